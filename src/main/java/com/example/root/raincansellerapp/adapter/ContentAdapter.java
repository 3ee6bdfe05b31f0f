/*
 * Lists tasks grouped by status, showing a status header card only at the start of each run of
 * equal statuses. Binding compares each task's status with the previous item's, ignoring case, and
 * shows or hides the header views to match. Tapping a visible header passes that row's task to the
 * listener's onAddButton.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.Taskdto;

import java.util.ArrayList;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {

    private Listener listener;
    private ArrayList<Taskdto> announcements;
    private App app;
    private LayoutInflater layoutInflater;
    private Activity activity;
    DistributorDto item;
    Blockdto blockdto;
    String block,mobile,slotname,slotid,signconfirm;

    public ContentAdapter(Activity activity, ArrayList<Taskdto> announcements, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.listener = listener;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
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
        // Unlike the other adapters, holders here are recycled, so both status branches set
        // visibility explicitly to undo whatever a reused row showed.
        holder.setIsRecyclable(true);
        final Taskdto announcement = announcements.get(position);
        Log.d("position", "" + position);
        // A task with a null status leaves the views as the layout or a recycled row left them.
        if (announcement.getStatus() != null) {
            // only the first item of each status group shows the status header
            if (position > 0 && announcement.getStatus().equalsIgnoreCase(announcements.get(position - 1).getStatus())) {

                // For statuses "Open", "open", "Done" at positions 0 to 2, row 1 matches row 0 and
                // is hidden here, while rows 0 and 2 show "Open" and "Done". Grouping depends on
                // the list already being ordered by status, since the adapter does not sort.
                holder.tvName.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.GONE);
                holder.Linearlayout.setVisibility(View.GONE);

            } else {
                holder.tvName.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.VISIBLE);
                holder.Linearlayout.setVisibility(View.VISIBLE);
                holder.tvName.setText(""+announcement.getStatus());
            }

        }

        // The click handler sits on the header layout, so rows hidden as repeats of a status
        // cannot be tapped.
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           // Called without a null check, so the constructor needs a non-null listener.
           listener.onAddButton(announcement);
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blockditem, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final CardView cardView;
        final LinearLayout Linearlayout;
        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.price_frequency_textview1);
            cardView = (CardView) view.findViewById(R.id.cardview);
            Linearlayout = (LinearLayout) view.findViewById(R.id.linear);

        }
    }

    public interface Listener {
        void onAddButton(Taskdto announcements);

    }



}
