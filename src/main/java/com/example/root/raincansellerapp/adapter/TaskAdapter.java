/*
 * Binds Taskdto rows into item_task cards, showing a date header and a type header only where a
 * row differs from the one above it. The constructor keeps a copy of the rows. The filter searches
 * that copy and swaps in a new list of matches, and resetAdapter refills the shown list from the
 * copy. Taps on a row's contact line go to the Listener given at construction. Headers compare
 * neighbours only, so the list must already be grouped by date and then type for each group to get
 * a single header.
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
import com.example.root.raincansellerapp.dto.Taskdto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> implements Filterable {
    Listener listner;
    private Activity activity;
    /**
     * Rows currently shown. This starts as the caller's own list object and is replaced by each
     * published filter result, so later in-place changes hit whichever list is held at that
     * moment.
     */
    private ArrayList<Taskdto> announcements;
    private LayoutInflater layoutInflater;
    /**
     * Holds the element references present at construction. Later additions to the caller's list
     * are not mirrored here, so filtering and reset always start from that initial set.
     */
    private ArrayList<Taskdto> buildingsBackup = null;

    public TaskAdapter(Activity activity, ArrayList<Taskdto> announcements, Listener listner) {
        this.activity = activity;
        this.listner = listner;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();

        /**
         * Backup all data into backup object
         * This would be used restore all data and to generate result as per keyword
         */
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so the scan only reads the backup and leaves the shown list alone until publishing.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Taskdto> FilteredArrList = new ArrayList<>();


                // Both the pattern and each field are lower-cased, so matching ignores case. A
                // null constraint would throw on toString. An empty constraint matches every row,
                // because every string contains the empty string.
                String filterPattern = constraint.toString().toLowerCase();

                for (Taskdto item : buildingsBackup) {
                    // A row matches if its date, mobile, society name, type or centre name
                    // contains the pattern. None of these getters is null-checked, so all five
                    // must be non-null for every row. Example: pattern "99" keeps a row whose
                    // mobile is "9912345678" even if no other field matches.
                    if (item.getDate().toLowerCase().contains(filterPattern.toString()) ||
                            item.getMobile().toLowerCase().contains(filterPattern.toString()) ||
                            item.getSocietyname().toLowerCase().contains(filterPattern.toString()) ||
                            item.getType().toLowerCase().contains(filterPattern.toString()) ||
                            item.getCentername().toLowerCase().contains(filterPattern.toString())) {
                        FilteredArrList.add(item);
                    }
                }

                results.count = FilteredArrList.size();
                results.values = FilteredArrList;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list becomes the match list itself, not a copy, so a later
                // resetAdapter clears and refills this same object.
                announcements = (ArrayList<Taskdto>) results.values;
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.setIsRecyclable(false);
        final Taskdto announcement = announcements.get(position);


        // The date header shows on the first row and wherever the date differs from the row above.
        // The type header follows the same rule on type alone, regardless of date. Example with
        // rows (d1,A),(d1,A),(d1,B),(d2,B): row 0 shows d1 and A, row 1 shows neither, row 2 shows
        // only B, and row 3 shows d2 but no type header because its type matches row 2. getDate
        // and getType must be non-null, since equals is called on them.
        if (position > 0 && announcement.getDate().equals(announcements.get(position - 1).getDate())) {
            holder.tvHeader.setVisibility(View.GONE);
            if (position > 0 && announcement.getType().equals(announcements.get(position - 1).getType())) {
                holder.tvtype.setVisibility(View.GONE);
            } else {
                holder.tvtype.setVisibility(View.VISIBLE);
                holder.tvtype.setText(announcement.getType());
            }

        } else {

            //this is for change the type header
            if (position > 0 && announcement.getType().equals(announcements.get(position - 1).getType())) {
                holder.tvtype.setVisibility(View.GONE);
            } else {
                holder.tvtype.setVisibility(View.VISIBLE);
                holder.tvtype.setText(announcement.getType());
            }


            holder.tvHeader.setVisibility(View.VISIBLE);
            //this is for change in header for date
            holder.tvHeader.setText(CommonUtils.getDMYFormattedDate(announcement.getDate()));

        }

        holder.tvProductName.setText("Customer Name : " + announcement.getCustomername());
        holder.tvcustomername.setText("Center : " + announcement.getCentername());
        holder.tvOtherDetail.setText("Balance : " + announcement.getBalance());
        holder.tvfullfil.setText("Balance : " + announcement.getBalance());
        holder.tvfullfil.setVisibility(View.GONE);
        holder.tvcustomername.setVisibility(View.VISIBLE);
        holder.tvOtherDetail.setVisibility(View.VISIBLE);
        holder.tvaddress.setText("Address : " + (announcement.getBlock()) + "-" + (announcement.getSocietyname()) + "," + (announcement.getFlatno()));
        // The contact line is hidden, yet it still gets the mobile text and a tap handler. The
        // item is captured as final, so the handler passes selectBuilding the row it was bound
        // with.
        holder.tvcontactno.setVisibility(View.GONE);

        holder.tvcontactno.setText("Mobile No : " + announcement.getMobile());
        holder.tvcontactno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listner.selectBuilding(announcement);

            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Clears and refills the list currently held. Before any search this is the caller's own list;
     * after one, it is the last published match list. Example: after a search leaves 2 of 10 rows,
     * reset puts all 10 backup rows back into that list.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host screen; the tapped row's whole Taskdto is passed.
     */
    public interface Listener {
        public void selectBuilding(Taskdto blockdto);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final ImageView ivProductImage;
        final TextView tvHeader;
        final TextView tvProductName;
        final TextView tvOtherDetail;
        final RelativeLayout productLayout;
        final TextView tvaddress;
        final TextView tvcontactno;
        final TextView tvTopupLabel;
        final LinearLayout pauseLayout;
        final LinearLayout pauseretLayout;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final TextView pause;
        final TextView pauseret;
        final TextView tvcustomername;
        final TextView tvtype;
        final TextView tvfullfil;

        public ViewHolder(View itemView) {
            super(itemView);


            container = (RelativeLayout) itemView.findViewById(R.id.container);
            tvHeader = (TextView) itemView.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) itemView.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) itemView.findViewById(R.id.item_imageview);
            tvTopupLabel = (TextView) itemView.findViewById(R.id.topup_layout);
            tvProductName = (TextView) itemView.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) itemView.findViewById(R.id.pause_layout);

            pauseretLayout = (LinearLayout) itemView.findViewById(R.id.pauseret_layout);

            tvOtherDetail = (TextView) itemView.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) itemView.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) itemView.findViewById(R.id.no_product_layout);

            pause = (TextView) itemView.findViewById(R.id.pause_button);

            pauseret = (TextView) itemView.findViewById(R.id.pauseret_button);

            tvtype = (TextView) itemView.findViewById(R.id.date_header_center);
            tvcustomername = (TextView) itemView.findViewById(R.id.other_textview1);


            tvaddress = (TextView) itemView.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) itemView.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) itemView.findViewById(R.id.fullfill_layout);
        }


    }

    /**
     * Both callbacks only defer to WebViewClient, so an instance acts like the default client.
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
