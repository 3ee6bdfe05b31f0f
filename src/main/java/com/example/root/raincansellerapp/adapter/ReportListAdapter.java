/*
 * Lists report names, lets a text filter narrow them, and hands a tapped row's report to the
 * Listener's onAddButton. When option equals "online" in any case, every named report is shown.
 * Otherwise a report is shown only if a matching .xls file exists under the xyz folder of external
 * storage. The constructor copies the starting list into reportsBackup, which filtering searches
 * and resetAdapter restores from, while announcements holds what is on screen.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.Reportdto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ViewHolder> implements Filterable {

    private Activity activity;
    private App app;
    private LayoutInflater layoutInflater;
    private Listener listener;
    DistributorDto item;
    String block, mobile, option;
    Blockdto blockdto;
    /**
     * announcements starts as the caller's list and is replaced by the filter's result list after
     * each filter. reportsBackup is filled once in the constructor and is not changed by the shown
     * code after that.
     */
    private ArrayList<Reportdto> announcements, reportsBackup;


    public ReportListAdapter(Activity activity, ArrayList<Reportdto> announcements, String option, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.listener = listener;
        this.option = option;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
        reportsBackup = new ArrayList<>();
        reportsBackup.clear();
        reportsBackup.addAll(announcements);
    }

    public interface Listener {

        void onNameText(Reportdto dto);

        void onMobileText(Reportdto dto);

        void onAddButton(Reportdto dto);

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
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.setIsRecyclable(false);
        final Reportdto announcement = announcements.get(i);
        // Online reports need no file check. Only a non-null name is required to show them.
        if (option.equalsIgnoreCase("online")) {
            if (announcement.getName() != null) {
                viewHolder.tvName.setVisibility(View.VISIBLE);
                viewHolder.cardView.setVisibility(View.VISIBLE);
                viewHolder.Linearlayout.setVisibility(View.VISIBLE);
                viewHolder.tvName.setText(announcement.getName());
            }
        } else if (announcement.getName() != null) {


            // Spaces become underscores and the name is lowercased. For example, "Daily Sales" is
            // looked up as daily_sales.xls inside the xyz folder of external storage.
            String fileName = announcement.getName().replaceAll(" ", "_").toLowerCase() + ".xls";

            File fp = new File(Environment.getExternalStorageDirectory(), "xyz");
            File file = new File(Environment.getExternalStorageDirectory() + "/xyz/" + fileName);
            // Offline reports are only listed when their exported file exists
            if (file.exists()) {
                Log.d("file", file + "");
                viewHolder.tvName.setVisibility(View.VISIBLE);
                viewHolder.cardView.setVisibility(View.VISIBLE);
                viewHolder.Linearlayout.setVisibility(View.VISIBLE);
                viewHolder.tvName.setText(announcement.getName());

            } else {
                Log.d("file1", file + "");
                viewHolder.tvName.setVisibility(View.GONE);
                viewHolder.cardView.setVisibility(View.GONE);
                viewHolder.Linearlayout.setVisibility(View.GONE);
            }
        }
        // The tap handler is set on every row. Rows hidden because their file is missing have this
        // layout GONE, so they cannot be tapped.
        viewHolder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddButton(announcement);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.blockditem, viewGroup, false);
        return new ViewHolder(v);
    }

    /*
     * Filters reports by name, ignoring case.
     */

    @Override
    public Filter getFilter() {

        // A new Filter is built on every call, so no filter state carries over between getFilter
        // calls.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<Reportdto> tempList = new ArrayList<>();

                // The query is lowercased once, and each name is lowercased before a substring
                // match. "sal" matches "Daily Sales", and an empty query matches every report that
                // has a name.
                constraint = constraint.toString().toLowerCase();

                // Searching the backup instead of the current list lets a broader query bring back
                // rows that an earlier, narrower query removed. Reports with a null name never
                // match.
                for (Reportdto news : reportsBackup) {
                    if (news.getName() != null && news.getName().toLowerCase().contains(constraint.toString())) {
                        tempList.add(news);
                    }
                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;
                return filterResults;
            }


            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering runs on a worker thread and publishResults on the main thread,
                // so the swap and redraw happen on the UI thread. After this the adapter no longer
                // refers to the caller's original list.
                announcements = (ArrayList<Reportdto>) results.values;
                notifyDataSetChanged();
            }
        };

        return filter;
    }

    /*
       Use to reset adapter list.
     */
    public void resetAdapter() {
        // Clears whatever list announcements points to at the time. Before any filtering that is
        // the caller's own list, and afterwards it is the last filter result. The list is then
        // refilled from the backup.
        announcements.clear();
        announcements.addAll(reportsBackup);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final CardView cardView;
        final LinearLayout Linearlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            Linearlayout = (LinearLayout) itemView.findViewById(R.id.linear);

        }
    }
}
