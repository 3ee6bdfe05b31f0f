/*
 * Lists product entries as rows showing brand, product name, pack size, quantity and a product
 * image, and supports text search over them. The constructor snapshots the incoming entries into
 * buildingsBackup. getFilter matches against that snapshot and swaps the displayed list for the
 * matches, and resetAdapter refills the displayed list from the snapshot. onBindViewHolder
 * alternates row styling by position and loads each image with Picasso. Filtering and resetting
 * both start from the entries present at construction, so entries added to the caller's list later
 * are not searchable.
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
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class StorequantityAdapter extends RecyclerView.Adapter<StorequantityAdapter.ViewHolder> implements Filterable {

    DistributorDto item;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    float quantity;
    boolean Check;
    String block, Block;
    int counter = 0;
    ArrayList<DeliveryBoydto> ci, mi;
    /**
     * announcements is what is displayed and indexed by position; buildingsBackup is the full set
     * captured at construction and is only read after that.
     */
    private ArrayList<DistributorDto> announcements, buildingsBackup;
    private Activity activity;
    private App app;
    private LayoutInflater layoutInflater;
    Blockdto blockdto;
    String Society;

    /**
     * Society is compared with "milkcount" when binding; the activity's application must be an
     * App, or the cast below throws ClassCastException.
     */
    public StorequantityAdapter(Activity activity, ArrayList<DistributorDto> DeliveryBoydtos,
                                String Society, String Block) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.Society = Society;
        this.Block = Block;
        this.announcements = DeliveryBoydtos;
        // A separate list keeps the snapshot intact when filtering replaces announcements or
        // resetAdapter clears it; it holds the same entry objects, so edits to an entry show in
        // both.
        buildingsBackup = new ArrayList<DistributorDto>();
        buildingsBackup.clear();
        buildingsBackup.addAll(this.announcements);
        layoutInflater = activity.getLayoutInflater();

    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<DistributorDto> filteredList = new ArrayList<DistributorDto>();
                // Matching is a case-insensitive substring search on product name or brand name.
                // For example, the query "Milk" becomes "milk" and keeps an entry whose product
                // name is "Cow Milk". An empty query matches every entry, since every string
                // contains the empty string. Both names must be non-null.
                charSequence = charSequence.toString().toLowerCase();
                for (DistributorDto distributorDto : buildingsBackup) {
                    if (distributorDto.getProductname().toLowerCase().contains(charSequence.toString().toLowerCase()) ||
                            distributorDto.getBrandName().toLowerCase().contains(charSequence.toString().toLowerCase()))
                        filteredList.add(distributorDto);
                }

                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The displayed list becomes the filter's new list, so a later resetAdapter clears
                // and refills that list rather than the one the caller passed in.
                StorequantityAdapter.this.announcements = (ArrayList<DistributorDto>) filterResults.values;
                notifyDataSetChanged();

            }
        };

    }


    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder Holder, final int position) {
        // Not recyclable, so this holder is not handed to another position while bound.
        Holder.setIsRecyclable(false);

        final DistributorDto item = announcements.get(position);

        Log.d("position", announcements.size() + "");
        // Even positions (0, 2, 4…) get white backgrounds, and odd positions get the colorDelivery
        // background with white text, so row colors alternate.
        if (position % 2 == 0) {
            Holder.Linearlayout.setVisibility(View.VISIBLE);
            Holder.tvName.setVisibility(View.VISIBLE);
            Holder.tvpacksize.setVisibility(View.VISIBLE);
            Holder.rltive2.setBackgroundColor(Color.WHITE);
            Holder.imgproduct.setBackgroundColor(Color.WHITE);
            Holder.tvquantity.setVisibility(View.VISIBLE);
            Holder.rltive.setVisibility(View.VISIBLE);
            Holder.linear.setVisibility(View.VISIBLE);
            // Example: brand A and product B show as "A-B".
            Holder.tvName.setText(item.getBrandName() + "-" + item.getProductname());
            Holder.tvquantity.setText(item.getPack_size());
            // The quantity is shown as text, or as "0" when it is null.
            if (Society != null && Society.equalsIgnoreCase("milkcount")) {
                if (item.getQuantity() != null) {
                    Holder.tvpacksize.setText(item.getQuantity() + "");
                } else
                    Holder.tvpacksize.setText("0");
            } else {
                if (item.getQuantity() != null) {
                    Holder.tvpacksize.setText(item.getQuantity() + "");

                } else
                    Holder.tvpacksize.setText("0");
            }
            Holder.rltive2.setVisibility(View.VISIBLE);
            Holder.rltive3.setVisibility(View.VISIBLE);
            Holder.imgproduct.setVisibility(View.VISIBLE);
            // Without an image URL the bind ends here and Picasso is not called, so this bind sets
            // no image on the view.
            if (item.getImageurl() == null) {
                return;
            }
        } else {
            Holder.Linearlayout.setVisibility(View.VISIBLE);
            Holder.tvName.setVisibility(View.VISIBLE);
            Holder.tvpacksize.setVisibility(View.VISIBLE);
            Holder.rltive3.setVisibility(View.VISIBLE);
            Holder.rltive.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
            Holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
            Holder.rltive3.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
            Holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
            Holder.tvquantity.setVisibility(View.VISIBLE);
            Holder.rltive.setVisibility(View.VISIBLE);
            Holder.linear.setVisibility(View.VISIBLE);
            Holder.tvName.setTextColor(Color.WHITE);
            Holder.tvquantity.setTextColor(Color.WHITE);
            Holder.tvpacksize.setTextColor(Color.WHITE);
            Holder.tvName.setText(item.getBrandName() + "-" + item.getProductname());
            Holder.tvquantity.setText(item.getPack_size());
            if (Society != null && Society.equalsIgnoreCase("milkcount")) {
                if (item.getQuantity() != null) {
                    Holder.tvpacksize.setText(item.getQuantity() + "");
                } else
                    Holder.tvpacksize.setText("0");
            } else {
                if (item.getQuantity() != null) {
                    Holder.tvpacksize.setText(item.getQuantity() + "");

                } else
                    Holder.tvpacksize.setText("0");
            }
            Holder.rltive2.setVisibility(View.VISIBLE);
            Holder.imgproduct.setVisibility(View.VISIBLE);
            if (item.getImageurl() == null) {
                return;
            }

        }

        // Loads the image asynchronously into the row and shows the app icon placeholder until it
        // arrives.
        Picasso.with(activity).load(item.getImageurl()).
                placeholder(R.mipmap.ic_raincan_icon).into(Holder.imgproduct);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stormanager_total, viewGroup, false);
        return new ViewHolder(view);

    }

    /**
     * Clears the currently displayed list and refills it with every entry from the
     * construction-time snapshot, undoing any filter; before any filter has run, the list cleared
     * is the caller's own.
     */
    public void resetAdapter() {
        this.announcements.clear();
        this.announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Caches the stormanager_total row views; the ids must be present in that layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvName;
        final TextView tvquantity, tvpacksize;
        final LinearLayout Linearlayout, linear;
        final ImageView imgproduct;
        final RelativeLayout rltive, rltive2, rltive3;


        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.price_frequency_textview1);
            tvquantity = (TextView) view.findViewById(R.id.price_frequency_textview2);
            tvpacksize = (TextView) view.findViewById(R.id.price_frequency_textview3);
            Linearlayout = (LinearLayout) view.findViewById(R.id.linear);
            linear = (LinearLayout) view.findViewById(R.id.linear2);
            rltive = (RelativeLayout) view.findViewById(R.id.relative);
            rltive2 = (RelativeLayout) view.findViewById(R.id.relative1);
            rltive3 = (RelativeLayout) view.findViewById(R.id.relative3);
            imgproduct = (ImageView) view.findViewById(R.id.item_imageview);

        }
    }


}
