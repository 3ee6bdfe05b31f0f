/*
 * Lists HrDto shift records, each showing distributor name and mobile, description, formatted
 * start date, start and end times, and either the end date or a delete icon. A shift with no end
 * date gets the delete icon, and tapping it hands the record to the caller's Listener. A copy of
 * the starting records is kept. The filter selects from that copy by exact comment text and
 * replaces the displayed list, and resetAdapter restores the copy into whatever list is displayed.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShiftAdapter extends RecyclerView.Adapter<ShiftAdapter.ViewHolder> implements Filterable {
    private Activity activity;
    Listener listner;
    private LayoutInflater layoutInflater;
    private ArrayList<HrDto> announcements;
    private ArrayList<HrDto> buildingsBackup;

    /**
     * announcements is the caller's list itself, while buildingsBackup is a separate copy, so
     * later changes to one do not reach the other.
     */
    public ShiftAdapter(Activity activity, ArrayList<HrDto> list, final Listener listner) {
        this.activity = activity;
        this.listner = listner;
        this.announcements = list;
        layoutInflater = this.activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(list);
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Marking the holder non-recyclable keeps RecyclerView from handing it to another row
        // through the recycle pool.
        holder.setIsRecyclable(false);
        final HrDto announcement = announcements.get(position);

        holder.lvdelete.setVisibility(View.VISIBLE);
        holder.tvHeader.setVisibility(View.VISIBLE);
        holder.tvHeader.setText(announcement.getDisname() + "-" + announcement.getMobile());
        holder.tvProductName.setText("Description : "+announcement.getDescription());
        // The fulfil label is hidden for every shift in this list.
        holder.tvfullfil.setVisibility(View.GONE);
        holder.tvcustomername.setText("Start Date : "+CommonUtils.getDMYFormattedDate(announcement.getStartdate()));

                // An end date counts as missing when it is null or the text "null". Open shifts
                // show the delete icon and hide the end-date line; closed shifts show "End Date :
                // " plus the date and hide the icon. Both branches set both views, so nothing
                // carries over from a previous bind.
                if(announcement.getEnddate()!=null && !"null".equals(announcement.getEnddate())){
                    holder.deleteassets.setVisibility(View.GONE);
                    holder.tvaddress.setVisibility(View.VISIBLE);
                    holder.tvaddress.setText("End Date : "+CommonUtils.getDMYFormattedDate(announcement.getEnddate()));
                }else{
                    holder.deleteassets.setVisibility(View.VISIBLE);
                    holder.tvaddress.setVisibility(View.GONE);
                }

        holder.tvcontactno.setText("Start Time : "+announcement.getStarttime());
        holder.tvOtherDetail.setText("End Time :"+announcement.getEndtime());
        holder.deleteassets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the record captured for this row, so the callback gets the shift whose
                // icon was tapped.
                listner.selectBuilding(announcement);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_order_child, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Clears whatever list is displayed and refills it from the backup. Before any filter that
     * list is the caller's own, which this call empties and refills; after a filter it is the
     * filter's result list.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        this.notifyDataSetChanged();
    }


    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

    }


    /**
     * ViewHolder for {@link ShiftAdapter}
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout container;
        final TextView tvHeader;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvTopupLabel;
        final TextView tvProductName;
        final LinearLayout pauseLayout;
        final LinearLayout pauseretLayout;
        final TextView tvOtherDetail;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final TextView pause;
        final TextView pauseret;
        final LinearLayout lvdelete;
        final TextView tvcustomername;
        final TextView tvaddress;
        final TextView tvcontactno;
        final TextView tvfullfil;
        final ImageView deleteassets;


        public ViewHolder(View v) {
            super(v);

            container = (RelativeLayout) v.findViewById(R.id.container);
            tvHeader = (TextView) v.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) v.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) v.findViewById(R.id.item_imageview);
            tvTopupLabel = (TextView) v.findViewById(R.id.topup_layout);
            tvProductName = (TextView) v.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) v.findViewById(R.id.pause_layout);
            pauseretLayout = (LinearLayout) v.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) v.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) v.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) v.findViewById(R.id.no_product_layout);
            pause = (TextView) v.findViewById(R.id.pause_button);
            pauseret = (TextView) v.findViewById(R.id.pauseret_button);
            lvdelete = (LinearLayout) v.findViewById(R.id.paus_layout);
            tvcustomername = (TextView) v.findViewById(R.id.other_textview1);
            tvaddress = (TextView) v.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) v.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) v.findViewById(R.id.fullfill_layout);
            deleteassets = (ImageView) v.findViewById(R.id.fourty);


        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                final List<HrDto> list = new ArrayList<>();
                CharSequence filterPattern = constraint.toString().toLowerCase();
                // Always searches the backup taken at construction, so successive queries do not
                // narrow each other.
                int count = buildingsBackup.size();
                for (int i = 0; i < count; i++) {
                    final HrDto model = buildingsBackup.get(i);
                    // Whole-string match ignoring case: "night" selects a comment "Night" but not
                    // "Night shift", and an empty query matches only empty comments.
                    if (model.getComment().toLowerCase().equalsIgnoreCase(filterPattern.toString())) {
                        list.add(model);
                    }
                }
                results.count = list.size();
                results.values = list;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The displayed list is replaced by the result list rather than refilled, so the
                // caller's original list is no longer the one shown, and resetAdapter later writes
                // into this result list.
                announcements = ((ArrayList<HrDto>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Listener for {@link ShiftAdapter}.
     */
    public interface Listener {
        /**
         * Called with the shift whose delete icon was tapped.
         */
        void selectBuilding(HrDto announcement);

    }
}
