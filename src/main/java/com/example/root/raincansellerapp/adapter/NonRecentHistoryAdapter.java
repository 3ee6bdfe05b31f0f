/*
 * Binds a list of RecentDto records into rows inflated from the recent layout, one row per entry,
 * showing an area name with its before and after values and, when present, a sub area. The list
 * passed in is kept by reference, so a caller that changes it must also call the RecyclerView
 * notify methods for the rows to follow.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.RecentDto;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.util.ArrayList;

public class NonRecentHistoryAdapter extends RecyclerView.Adapter<NonRecentHistoryAdapter.ViewHolder> {

    DistributorDto item;
    String block;
    Blockdto blockdto;
    private LayoutInflater layoutInflater;
    private ArrayList<RecentDto> announcements;
    private Listener listener;
    private Activity activity;
    private App app;

    public NonRecentHistoryAdapter(Activity activity, ArrayList<RecentDto> announcements, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.listener = listener;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemCount() {
        // The row count is read straight from the shared list, so it always matches that list's
        // current size.
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base value, so every row uses one view type and the single layout inflated
        // below.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Keeps this holder out of the recycle pool while the flag is set, so a row's views are
        // not handed to another position.
        holder.setIsRecyclable(false);
        final RecentDto announcement = announcements.get(position);
        Log.d("position", position + "");


        // The before and after values are written only together with an area name; an entry
        // without an area leaves all three text views as they were inflated.
        if (announcement.getAreaname() != null) {
            holder.tvsocietyname.setText(announcement.getAreaname());
            holder.tvbefore.setText(announcement.getBefore());
            holder.tvafter.setText(announcement.getAfter());
        }
        // The blocks view is hidden rather than emptied when there is no sub area, so the row
        // gives up that space.
        if (announcement.getSubarea() != null) {
            holder.tvblocks.setVisibility(View.VISIBLE);
            holder.tvblocks.setText(announcement.getSubarea());
        } else {
            holder.tvblocks.setVisibility(View.GONE);
        }


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout parameters without attaching, since RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        final TypefacedTextView tvsocietyname, tvblocks, tvbefore, tvafter;

        public ViewHolder(View v) {
            super(v);

            tvsocietyname = (TypefacedTextView) v.findViewById(R.id.societyname);
            tvblocks = (TypefacedTextView) v.findViewById(R.id.blocks);
            tvbefore = (TypefacedTextView) v.findViewById(R.id.before);
            tvafter = (TypefacedTextView) v.findViewById(R.id.after);


        }
    }

    /**
     * Callbacks the host supplies for row actions, each receiving the RecentDto of the row
     * concerned.
     */
    public interface Listener {

        void onMobileText(RecentDto announcement);

        void onNameText(RecentDto announcement);

        void onAddButton(RecentDto announcement);
    }


}
