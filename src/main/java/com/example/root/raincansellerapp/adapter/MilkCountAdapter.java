/*
 * Shows product counts per delivery boy in a RecyclerView. Each adapter item is one
 * HicCeeProductCountDetailsDto: a header with the delivery boy's name, then one row per product
 * inside that item's view. The adapter keeps two lists. buildings is the list on screen, and
 * buildingsBackup is a copy taken at construction, which the filter searches and resetAdapter
 * restores from. getFilter swaps a new list of matching entries into buildings, and binding always
 * reads whichever list is current.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.model.HicCeeProductCountDetailsDto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MilkCountAdapter extends RecyclerView.Adapter<MilkCountAdapter.ViewHolder> implements Filterable {

    private Activity activity;
    private App app;
    /**
     * buildings starts as the caller's own list reference. buildingsBackup is a separate list
     * owned by the adapter, so later add or remove calls on the caller's list do not change what
     * the filter searches.
     */
    private ArrayList<HicCeeProductCountDetailsDto> buildings, buildingsBackup;
    private LayoutInflater layoutInflater;
    float quantity;
    String Society, Block;
    int counter = 0;
    boolean Check;
    ArrayList<DeliveryBoydto> ci;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    String block;
    Blockdto blockdto;
    ArrayList<DeliveryBoydto> mi;
    DistributorDto item;

    /**
     * The backup is filled only here. Entries added to the caller's list afterwards still show,
     * but the filter never finds them and resetAdapter drops them.
     */
    public MilkCountAdapter(Activity activity, ArrayList<HicCeeProductCountDetailsDto> buildings,
                            String Society, String Block) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.Society = Society;
        this.Block = Block;
        this.buildings = buildings;
        this.buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        this.buildingsBackup.addAll(buildings);
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemCount() {
        // Counts delivery-boy entries, not products: an entry with four products is one item that
        // holds three nested rows.
        return buildings.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder entry, int position) {
        // Keeps this holder out of RecyclerView's reuse pool, so a bound entry view is never
        // handed to another position.
        entry.setIsRecyclable(false);
        final HicCeeProductCountDetailsDto item = buildings.get(position);
        Log.d("position", "" + buildings.size());
        entry.tvheader.setVisibility(View.VISIBLE);
        entry.tvheader.setText(item.getDeliveryBoyName());
        // The first product fills the entry's own views; each further product gets a row of its
        // own, without the header, in the entry's linear2 list. Each is styled by its product's
        // index parity. An empty or null product list leaves the layout defaults untouched.
        entry.linear.removeAllViews();
        if (item.getProductCountList() != null && item.getProductCountList().size() != 0) {
            for (int i = 0; i < item.getProductCountList().size(); i++) {
                // Example: with products A, B and C, A fills the entry's own views, while B and C
                // each get a freshly inflated total_item added to linear2. That gives three rows
                // in one adapter item.
                ViewHolder holder = entry;
                if (i > 0) {
                    // Inflated without attaching so that the header can be hidden first; the next
                    // lines then add it to linear2 by hand.
                    holder = new ViewHolder(layoutInflater.inflate(R.layout.total_item, entry.linear, false));
                    holder.tvheader.setVisibility(View.GONE);
                    entry.linear.addView(holder.itemView);
                }
                // Even indices (0, 2, ...) keep the layout's text colours on a white image and
                // relative1 background. Odd indices (1, 3, ...) get colorDelivery on all three
                // relative layouts and the image, with white text. In the example above, B is the
                // coloured band between A and C.
                if (i % 2 == 0) {
                    holder.Linearlayout.setVisibility(View.VISIBLE);
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvpacksize.setVisibility(View.VISIBLE);
                    holder.rltive2.setBackgroundColor(Color.WHITE);
                    holder.imgproduct.setBackgroundColor(Color.WHITE);
                    holder.tvquantity.setVisibility(View.VISIBLE);
                    holder.rltive.setVisibility(View.VISIBLE);
                    holder.linear.setVisibility(View.VISIBLE);
                    // The brand comes from the entry and is shared by all of its products, so
                    // brand X with product Y shows "X-Y".
                    holder.tvName.setText(item.getBrandName() + "-" + item.getProductCountList().get(i).getProductname());
                    // Litre wins whenever it is non-null, even if it is empty; quantity is used
                    // only when litre is null. Likewise packet wins over pack_size below.
                    if (item.getProductCountList().get(i).getLitre() != null) {
                        holder.tvpacksize.setText(item.getProductCountList().get(i).getLitre());
                    } else {
                        holder.tvpacksize.setText(item.getProductCountList().get(i).getQuantity());
                    }
                    if (item.getProductCountList().get(i).getPacket() != null) {
                        holder.tvquantity.setText(item.getProductCountList().get(i).getPacket());
                    } else {
                        holder.tvquantity.setText(item.getProductCountList().get(i).getPack_size());
                    }
                    holder.rltive2.setVisibility(View.VISIBLE);
                    holder.rltive3.setVisibility(View.VISIBLE);
                    holder.imgproduct.setVisibility(View.VISIBLE);
                    // With no URL, no load starts and the view keeps the layout's drawable. With a
                    // URL, Picasso shows the app icon until the image arrives.
                    if (item.getProductCountList().get(i).getImageurl() != null) {
                        Picasso.with(activity)
                                .load(item.getProductCountList().get(i).getImageurl())
                                .placeholder(R.mipmap.ic_raincan_icon)
                                .into(holder.imgproduct);
                    }
                } else {
                    holder.Linearlayout.setVisibility(View.VISIBLE);
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvpacksize.setVisibility(View.VISIBLE);
                    holder.rltive3.setVisibility(View.VISIBLE);
                    holder.rltive.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                    holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                    holder.rltive3.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                    holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                    holder.tvquantity.setVisibility(View.VISIBLE);
                    holder.rltive.setVisibility(View.VISIBLE);
                    holder.linear.setVisibility(View.VISIBLE);
                    // Only nested rows ever reach this branch, because index 0 is even. Those rows
                    // are newly inflated on each bind, so this white text never carries over into
                    // another row.
                    holder.tvName.setTextColor(Color.WHITE);
                    holder.tvquantity.setTextColor(Color.WHITE);
                    holder.tvpacksize.setTextColor(Color.WHITE);
                    holder.tvName.setText(item.getBrandName() + "-" + item.getProductCountList().get(i).getProductname());
                    if (item.getProductCountList().get(i).getLitre() != null) {
                        holder.tvpacksize.setText(item.getProductCountList().get(i).getLitre());
                    } else {
                        holder.tvpacksize.setText(item.getProductCountList().get(i).getQuantity());
                    }
                    if (item.getProductCountList().get(i).getPacket() != null) {
                        holder.tvquantity.setText(item.getProductCountList().get(i).getPacket());
                    } else {
                        holder.tvquantity.setText(item.getProductCountList().get(i).getPack_size());
                    }
                    holder.rltive2.setVisibility(View.VISIBLE);
                    holder.imgproduct.setVisibility(View.VISIBLE);
                    if (item.getProductCountList().get(i).getImageurl() != null) {
                        Picasso.with(activity)
                                .load(item.getProductCountList().get(i).getImageurl())
                                .placeholder(R.mipmap.ic_raincan_icon)
                                .into(holder.imgproduct);
                    }
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The same total_item layout also serves as each nested product row, which is why every
        // row has its own header and linear2.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.total_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. It scans buildingsBackup rather than the displayed
        // list, so one search does not narrow the next.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final List<HicCeeProductCountDetailsDto> buildingsOriginal = new ArrayList<>();
                // constraint must be non-null, and so must every entry's delivery boy name, since
                // both are converted and lower-cased. The match is a case-insensitive substring
                // test: "ab" keeps "Abc" and "xAB".
                String filterString = constraint.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                for (final HicCeeProductCountDetailsDto building : buildingsBackup) {
                    if (building.getDeliveryBoyName().toLowerCase().contains(filterString.toString().toLowerCase())) {
                        buildingsOriginal.add(building);
                    }
                }
                filterResults.count = buildingsOriginal.size();
                filterResults.values = buildingsOriginal;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering runs on a worker thread and this method runs on the UI thread,
                // so the list swap and the refresh happen on the UI thread. From now on buildings
                // is the filter's own list, not the caller's.
                buildings = (ArrayList<HicCeeProductCountDetailsDto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Linearlayout holds R.id.linear, and linear holds R.id.linear2. Only linear (linear2)
     * receives nested rows. Every id must exist in total_item, or the matching field is null when
     * binding uses it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvquantity;
        final TextView tvpacksize;
        final LinearLayout Linearlayout;
        final LinearLayout linear;
        final RelativeLayout rltive;
        final RelativeLayout rltive2;
        final RelativeLayout rltive3;
        final ImageView imgproduct;
        final TextView tvheader;

        public ViewHolder(View convertView) {
            super(convertView);
            tvName = (TextView) convertView.findViewById(R.id.price_frequency_textview1);
            tvquantity = (TextView) convertView.findViewById(R.id.price_frequency_textview2);
            tvpacksize = (TextView) convertView.findViewById(R.id.price_frequency_textview3);
            Linearlayout = (LinearLayout) convertView.findViewById(R.id.linear);
            linear = (LinearLayout) convertView.findViewById(R.id.linear2);
            rltive = (RelativeLayout) convertView.findViewById(R.id.relative);
            rltive2 = (RelativeLayout) convertView.findViewById(R.id.relative1);
            rltive3 = (RelativeLayout) convertView.findViewById(R.id.relative3);
            imgproduct = (ImageView) convertView.findViewById(R.id.item_imageview);
            tvheader = (TextView) convertView.findViewById(R.id.date_header_textview);
        }
    }

    /**
     * Clears and refills whatever list buildings currently points to. Before any filter that is
     * the caller's list; after a filter it is the last result list. In both cases the
     * construction-time entries come back in their original order.
     */
    public void resetAdapter() {
        this.buildings.clear();
        this.buildings.addAll(this.buildingsBackup);
        notifyDataSetChanged();
    }
}
