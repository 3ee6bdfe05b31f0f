/*
 * Shows a list of DistributorDto products in a RecyclerView, one total_item row per entry, with
 * even and odd positions styled differently. The constructor copies the incoming list into
 * buildingsBackup. getFilter matches product names against that copy and makes the result the
 * shown list. resetAdapter copies the backup back into whichever list is currently shown.
 * onCreateViewHolder inflates a row, the ViewHolder looks up its views once, and onBindViewHolder
 * fills them from the item at each position.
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

public class EggsCountAdapter extends RecyclerView.Adapter<EggsCountAdapter.ViewHolder> implements Filterable {
    int counter=0;
    private Activity activity;

    private App app;
    boolean Check;
    /**
     * announcements is the list on screen and is replaced whenever a filter publishes.
     * buildingsBackup is the fixed copy that every filter searches and that resetAdapter restores
     * from.
     */
    private ArrayList<DistributorDto> announcements,buildingsBackup;
    private LayoutInflater layoutInflater;
    ArrayList<DeliveryBoydto> mi;
    String Society,Block;

    DataSourceDeliveryboy dataSourceDeliveryboy;
    float quantity;
    ArrayList<DeliveryBoydto>ci;
    Blockdto blockdto;
    DistributorDto item;
    String block;

    public EggsCountAdapter(Activity activity, ArrayList<DistributorDto> announcements,String Societyname,String blockname) {
        this.activity = activity;
        app = (App) activity.getApplication();
        Society=Societyname;
        Block=blockname;
        this.announcements = announcements;
        // The backup is a separate list, so a filter that reassigns announcements does not shrink
        // the set that later filters search.
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
        layoutInflater = activity.getLayoutInflater();

    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<DistributorDto> filtered = new ArrayList<>();
                // Both sides are lower-cased, so the match ignores case. For example, the query
                // "EGG" becomes "egg" and keeps a product named "Brown Eggs", because contains
                // finds a substring anywhere in the name. An empty query keeps every product.
                constraint = constraint.toString().toLowerCase();
                for (DistributorDto buildings : buildingsBackup) {
                    if (buildings.getProductname().toLowerCase().contains(constraint.toString()))
                        filtered.add(buildings);
                }
                results.count = filtered.size();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Runs on the main thread. The filtered list itself becomes the shown list, so a
                // later resetAdapter refills this list rather than the one the caller passed in.
                announcements = (ArrayList<DistributorDto>) results.values;
                notifyDataSetChanged();
            }

        };
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list is current, so it drops to the filtered size after a
        // filter publishes.
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        // The holder is marked non-recyclable, so RecyclerView does not return it to its pool for
        // reuse at other positions.
        vh.setIsRecyclable(false);
        DistributorDto item = announcements.get(position);
        Log.d("position",""+announcements.size() );


        // These rows never use the date header from the layout, so it is hidden on every bind.
        vh.tvheader.setVisibility(View.GONE);
        // Even positions (0, 2, …) get white backgrounds. Odd positions (1, 3, …) get
        // colorDelivery backgrounds with white text, which gives alternating stripes.
        if (position % 2 == 0) {
            vh.Linearlayout.setVisibility(View.VISIBLE);
            vh.tvName.setVisibility(View.VISIBLE);
            vh.tvpacksize.setVisibility(View.VISIBLE);
            vh.rltive2.setBackgroundColor(Color.WHITE);
            vh.imgproduct.setBackgroundColor(Color.WHITE);


            vh.tvquantity.setVisibility(View.VISIBLE);

            vh.rltive.setVisibility(View.VISIBLE);
            vh.linear.setVisibility(View.VISIBLE);
            vh.tvName.setText(item.getProductname());
            // The view named for pack size receives the item's quantity, and tvquantity receives
            // the pack size.
            vh.tvpacksize.setText(item.getQuantity());
            if(item.getPack_size()!=null)
            {
                vh.tvquantity.setText(item.getPack_size());
            }
            else
            {
                // A null pack size is shown as "1pc".
                vh.tvquantity.setText("1pc");
            }


            vh.rltive2.setVisibility(View.VISIBLE);

            vh.rltive3.setVisibility(View.VISIBLE);
            vh.imgproduct.setVisibility(View.VISIBLE);
            // Picasso shows the app icon as a placeholder while the image loads. With a null URL
            // no request is made, and the image view keeps what the layout gives it.
            if (item.getImageurl() != null) {
                Picasso.with(activity).load(item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(vh.imgproduct);
            }


        } else {
            vh.Linearlayout.setVisibility(View.VISIBLE);
            vh.tvName.setVisibility(View.VISIBLE);
            vh.tvpacksize.setVisibility(View.VISIBLE);
            vh.rltive3.setVisibility(View.VISIBLE);

            vh.rltive.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
            vh.rltive2.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
            vh.rltive3.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
            vh.imgproduct.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));

            vh.tvquantity.setVisibility(View.VISIBLE);

            vh.rltive.setVisibility(View.VISIBLE);
            vh.linear.setVisibility(View.VISIBLE);
            vh.tvName.setTextColor(Color.WHITE);
            vh.tvquantity.setTextColor(Color.WHITE);
            vh.tvpacksize.setTextColor(Color.WHITE);
            vh.tvName.setText(item.getProductname());
            vh.tvpacksize.setText(item.getQuantity());
            if(item.getPack_size()!=null)
            {
                vh.tvquantity.setText(item.getPack_size());
            }
            else
            {
                vh.tvquantity.setText("1pc");
            }
            vh.rltive2.setVisibility(View.VISIBLE);
            vh.imgproduct.setVisibility(View.VISIBLE);
            if (item.getImageurl() != null) {
                Picasso.with(activity).load(item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(vh.imgproduct);
            }
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with attach set to false because RecyclerView adds it to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.total_item, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvquantity,tvpacksize,tvheader;
        final LinearLayout Linearlayout,linear;
        final RelativeLayout rltive,rltive3,rltive2;
        final ImageView imgproduct;

        public ViewHolder(View v) {
            super(v);
                tvName = (TextView) v.findViewById(R.id.price_frequency_textview1);
                tvquantity = (TextView) v.findViewById(R.id.price_frequency_textview2);
                tvpacksize = (TextView) v.findViewById(R.id.price_frequency_textview3);
            Linearlayout= (LinearLayout)v.findViewById(R.id.linear);
            linear= (LinearLayout)v.findViewById(R.id.linear2);
            rltive= (RelativeLayout)v.findViewById(R.id.relative);
            rltive2= (RelativeLayout)v.findViewById(R.id.relative1);
            rltive3= (RelativeLayout)v.findViewById(R.id.relative3);
            imgproduct=(ImageView)v.findViewById(R.id.item_imageview);
            tvheader = (TextView) v.findViewById(R.id.date_header_textview);
        }
    }
    /**
     * Refills the current list with every product from the backup. Before any filter has run, that
     * list is the one passed to the constructor, so the caller's list is rewritten in place. After
     * a filter, it is the filtered list that gets refilled.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }


}
