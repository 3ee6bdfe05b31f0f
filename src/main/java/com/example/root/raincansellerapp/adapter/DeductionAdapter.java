/*
 * Shows deduction records (HrDto) in a RecyclerView, one card per record with a "name-mobile"
 * header, both penalty amounts, the shift name and the comment, and lets the screen narrow the
 * rows by comment. The constructor keeps the caller's list as the live rows and copies it into a
 * backup. Filtering always reads the backup and swaps in its result as the live list, while
 * resetAdapter refills the live list from the backup. Taps on a card's edit icon go to the
 * Listener passed to the constructor.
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

import java.util.ArrayList;
import java.util.List;

public class DeductionAdapter extends  RecyclerView.Adapter<DeductionAdapter.ViewHolder> implements Filterable  {

    /**
     * Live rows read by getItemCount and onBindViewHolder; it starts as the caller's own list and
     * is replaced by each published filter result.
     */
    private ArrayList<HrDto> announcements;
    private LayoutInflater layoutInflater;
    private Activity activity;
    /**
     * Snapshot of the rows taken at construction. Filtering and resetAdapter both read it, so a
     * new filter never runs on top of an earlier one, and later changes to the caller's list do
     * not reach it.
     */
    private ArrayList<HrDto> buildingsBackup;
    /**
     * Receives edit and delete taps; click handlers call it without a null check, so it must be
     * non-null.
     */
    Listener listner;


    public DeductionAdapter(Activity activity, ArrayList<HrDto> objects, Listener listner) {
        this.activity = activity;
        this.listner = listner;
        this.announcements = objects;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<HrDto>();
        buildingsBackup.clear();
        buildingsBackup.addAll(objects);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<HrDto> FilteredArrCommercialArr = new ArrayList<HrDto>();

                // keep only entries whose comment matches the constraint exactly (case-insensitive)
                constraint = constraint.toString().toLowerCase();
                for (int i = 0; i < buildingsBackup.size(); i++) {
                    HrDto dataNames = buildingsBackup.get(i);
                    // equalsIgnoreCase compares whole strings, so the constraint "late" keeps a
                    // comment "Late" but drops a comment "Late entry".
                    if (dataNames.getComment().toLowerCase().equalsIgnoreCase( constraint.toString())){
                        FilteredArrCommercialArr.add(dataNames);
                    }
                }

                results.count = FilteredArrCommercialArr.size();
                results.values = FilteredArrCommercialArr;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs after performFiltering; the live field now points at the new filtered list,
                // so the caller's original list is no longer the one displayed.
                announcements = (ArrayList<HrDto>) results.values;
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
        // Marking the holder not recyclable keeps RecyclerView from handing this card to another
        // row, so visibility set here is not carried into other rows.
        holder.setIsRecyclable(false);
        final HrDto announcement = announcements.get(position);

        // The edit icon and header are shown and the delete icon is hidden, so from a bound card
        // only the edit tap reaches the listener.
        holder.lvdelete.setVisibility(View.VISIBLE);
        holder.editassets.setVisibility(View.VISIBLE);
        holder.tvHeader.setVisibility(View.VISIBLE);
        // Joins name and mobile with a hyphen, e.g. disname "North" and mobile "9000000000" give
        // "North-9000000000".
        holder.tvHeader.setText(announcement.getDisname()+"-"+announcement.getMobile());
        holder.deleteassets.setVisibility(View.GONE);

        holder.tvProductName.setText("Actual Penalty amt : "+announcement.getActualpenaltyamt());
        holder.tvfullfil.setVisibility(View.GONE);
        holder.tvOtherDetail.setVisibility(View.GONE);

        holder.tvcustomername.setText("Penalty amt : "+announcement.getPenaltyamt());
        holder.tvaddress.setText("Shift Name : "+announcement.getShiftname());
        holder.tvcontactno.setText("Comment : "+announcement.getComment());

        // The record is captured as final, so the tap reports the record bound here even if the
        // list is filtered later.
        holder.editassets.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listner.selectBuilding(announcement);
            }
        });

        holder.deleteassets.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listner.deletededuction(announcement);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_order_child, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Until a filter is published, announcements is the same list passed to the constructor, so
     * this clear and addAll also change that list; after filtering they change the filter's result
     * list instead. Either way the rows shown become the construction-time snapshot.
     */
    public void resetAdapter(){
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Caches the view lookups for one item_view_order_child card, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout container;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvTopupLabel;
        final TextView tvProductName;
        final TextView tvOtherDetail;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final TextView pause;
        final TextView pauseret;
        final LinearLayout pauseLayout;
        final LinearLayout pauseretLayout;
        final TextView tvHeader;
        final LinearLayout lvdelete;
        final TextView tvcustomername;
        final TextView tvaddress;
        final TextView tvcontactno;
        final TextView tvfullfil;
        final ImageView deleteassets;
        final ImageView editassets;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            tvHeader = (TextView) itemView.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) itemView.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) itemView.findViewById(R.id.item_imageview);
            tvTopupLabel = (TextView) itemView.findViewById(R.id.topup_layout);
            tvProductName = (TextView) itemView.findViewById(R.id.product_name);
            pauseLayout =(LinearLayout) itemView.findViewById(R.id.pause_layout);
            pauseretLayout =(LinearLayout) itemView.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) itemView.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) itemView.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) itemView.findViewById(R.id.no_product_layout);
            pause=(TextView) itemView.findViewById(R.id.pause_button);
            pauseret=(TextView) itemView.findViewById(R.id.pauseret_button);
            lvdelete=(LinearLayout) itemView.findViewById(R.id.paus_layout);
            tvcustomername=(TextView) itemView.findViewById(R.id.other_textview1);
            tvaddress=(TextView) itemView.findViewById(R.id.other_textview2);
            tvcontactno=(TextView) itemView.findViewById(R.id.other_textview3);
            tvfullfil=(TextView) itemView.findViewById(R.id.fullfill_layout);
            deleteassets=(ImageView) itemView.findViewById(R.id.fourty);
            editassets=(ImageView) itemView.findViewById(R.id.thirtyplus);
        }

    }

    /**
     * Implemented by the screen that owns the list; selectBuilding is wired to the edit icon and
     * deletededuction to the delete icon.
     */
    public interface Listener {

        void deletededuction(HrDto object);

        void selectBuilding(HrDto object);
    }

    /**
     * WebViewClient whose page-started and page-finished hooks only defer to the base class.
     */
    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

        }

    }

}
