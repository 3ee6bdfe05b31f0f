/*
 * Shows product rows (brand and product name, quantity, pack) with alternating row colours and a
 * product image, and supports text search over them. The constructor copies the incoming list into
 * a backup that is never filtered. getFilter matches against that backup and swaps the displayed
 * list for the result, while resetAdapter copies the backup back into the displayed list. Binding
 * picks a white or delivery-coloured style by row parity, fills the texts with fallbacks for
 * missing values, and loads the image with Picasso only when a URL exists.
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

public class CenterMilkCountAdapter extends RecyclerView.Adapter<CenterMilkCountAdapter.ViewHolder> implements Filterable {

    private ArrayList<DistributorDto> announcements;
    private ArrayList<DistributorDto> buildingsBackup;
    private App app;
    private LayoutInflater layoutInflater;
    private Activity activity;
    DistributorDto item;
    int counter=0;
     Blockdto blockdto;
     String block,Block;
     DataSourceDeliveryboy dataSourceDeliveryboy;
     ArrayList<DeliveryBoydto> selectedDeliveryBoys;
     ArrayList<DeliveryBoydto> deliveryBoys;
    boolean Check;
    float quantity;
    String Society;

    public CenterMilkCountAdapter(Activity activity, ArrayList<DistributorDto> announcements,String society,String blockName) {
        this.activity = activity;
        app = (App) activity.getApplication();
        // The society string is compared case-insensitively with "milkcount" during binding; null
        // is allowed and takes the other branch.
        Society = society;
        Block = blockName;
        this.announcements = announcements;
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        // The backup is a separate copy, so filtering can narrow the displayed list and later
        // widen it again; every search starts from the full set, not from the previous result.
        buildingsBackup.addAll(announcements);
        layoutInflater = activity.getLayoutInflater();

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<DistributorDto> tempList = new ArrayList<DistributorDto>();
                // match on product name or brand name, ignoring case
                String query = charSequence.toString().toLowerCase();
                // Each item is kept when the lowercased query appears anywhere in its product or
                // brand name, and an empty query keeps every item since every string contains "".
                // For example, query "MILK" becomes "milk" and keeps brand "Fresh" with product
                // "Toned Milk".
                for (DistributorDto object : buildingsBackup) {
                    if (object.getProductname().toLowerCase().contains(query.toString().toLowerCase())|| object.getBrandName().toLowerCase().contains(query.toString().toLowerCase()))
                        tempList.add(object);
                }
                filterResults.count = tempList.size();
                filterResults.values = tempList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The displayed list is replaced by the filter's new list rather than changed in
                // place, so neither the backup nor the caller's original list is altered by
                // filtering.
                announcements = (ArrayList<DistributorDto>) filterResults.values;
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are not recycled, so each row keeps the colours set for it; the even branch sets
        // backgrounds but not text colours, and this keeps white text set on an odd row from
        // appearing on an even one.
        holder.setIsRecyclable(false);
        final DistributorDto announcement = announcements.get(position);
        Log.d("position", "" + announcements.size());

        // The date header view from the shared layout is hidden for every row.
        holder.tvheader.setVisibility(View.GONE);


        // even rows use a white background, odd rows the delivery colour with white text
        if (position%2==0){

            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvpacksize.setVisibility(View.VISIBLE);
            holder.rltive2.setBackgroundColor(Color.WHITE);
            holder.imgproduct.setBackgroundColor(Color.WHITE);
            holder.tvquantity.setVisibility(View.VISIBLE);
            holder.rltive.setVisibility(View.VISIBLE);
            holder.linear.setVisibility(View.VISIBLE);
            // The title joins brand and product with a hyphen, e.g. brand "Fresh" and product
            // "Toned Milk" give "Fresh-Toned Milk".
            holder.tvName.setText(announcement.getBrandName()+"-"+announcement.getProductname());

          // Both society cases show the quantity text, falling back to "0" when the item has no
          // quantity.
          if (Society!=null&&Society.equalsIgnoreCase("milkcount")){

                if (announcement.getQuantity()!=null){
                    holder.tvpacksize.setText(announcement.getQuantity());
                }
                else {
                    holder.tvpacksize.setText("0");
                }
            }
            else {
              if (announcement.getQuantity()!=null){
                  holder.tvpacksize.setText(announcement.getQuantity());
              }
              else {
                  holder.tvpacksize.setText("0");
              }
          }

            // The packet count is shown when present, otherwise the pack size.
            if (announcement.getPacket()!=null){
                holder.tvquantity.setText(announcement.getPacket());
            }
            else {
                holder.tvquantity.setText(announcement.getPack_size());

            }
            holder.rltive2.setVisibility(View.VISIBLE);
            holder.rltive3.setVisibility(View.VISIBLE);
            holder.imgproduct.setVisibility(View.VISIBLE);
            // With no image URL, binding ends here and Picasso is not called, so the image view
            // keeps whatever the layout gives it.
            if (announcement.getImageurl()==null){
                return;
            }

        }else {
            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvpacksize.setVisibility(View.VISIBLE);
            holder.rltive3.setVisibility(View.VISIBLE);
            // Odd rows colour all three relative layouts and the image background with the
            // delivery colour and switch the three texts to white.
            holder.rltive.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
            holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
            holder.rltive3.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
            holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
            holder.tvquantity.setVisibility(View.VISIBLE);
            holder.rltive.setVisibility(View.VISIBLE);
            holder.linear.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(Color.WHITE);
            holder.tvquantity.setTextColor(Color.WHITE);
            holder.tvpacksize.setTextColor(Color.WHITE);
            holder.tvName.setText(announcement.getBrandName()+"-"+announcement.getProductname());
            if (Society!=null&&Society.equalsIgnoreCase("milkcount")){

                if (announcement.getQuantity()!=null){
                    holder.tvpacksize.setText(announcement.getQuantity());
                }
                else {
                    holder.tvpacksize.setText("0");
                }
            }
            else {

                if (announcement.getQuantity()!=null){
                    holder.tvpacksize.setText(announcement.getQuantity());
                }
                else {
                    holder.tvpacksize.setText("0");
                }
            }
            if (announcement.getPacket()!=null){
                holder.tvquantity.setText(announcement.getPacket());
            }
            else {
                holder.tvquantity.setText(announcement.getPack_size());

            }
            holder.rltive2.setVisibility(View.VISIBLE);
            holder.imgproduct.setVisibility(View.VISIBLE);
            if (announcement.getImageurl()==null){
                return;
            }

        }

        // Reached only with a non-null URL; Picasso loads it asynchronously into the image view
        // and shows the app icon as a placeholder until it arrives.
        Picasso.with(activity)
                .load(announcement.getImageurl())
                .placeholder(R.mipmap.ic_raincan_icon)
                .into(holder.imgproduct);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.total_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the views of the total_item layout; tvheader is looked up but only ever hidden by the
     * binder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvquantity,tvheader;
        final TextView tvpacksize;
        final LinearLayout Linearlayout,linear;
        final RelativeLayout rltive,rltive2,rltive3;
        final ImageView imgproduct;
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
            tvheader = view.findViewById(R.id.date_header_textview);



        }
    }


    /**
     * Copies the full backup into the currently displayed list and redraws. Before any search that
     * list is the one passed to the constructor, so the caller's list is refilled; after a search
     * it is the filter's own list. Clearing first keeps the result free of duplicates.
     */
    public void resetAdapter(){
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();

    }

}
