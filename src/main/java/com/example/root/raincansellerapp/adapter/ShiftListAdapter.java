/*
 * Shows profile entries as a RecyclerView of shift-name cards and hides any row whose shift name
 * repeats the row just before it, so each run of equal names appears once. The activity passes in
 * the list and a Listener when it builds the adapter. getItemCount reads the list size,
 * onCreateViewHolder inflates the blockditem layout, and onBindViewHolder decides for each row
 * whether its card is shown. Tapping a card sends that row's Profiledto to the Listener. The list
 * is kept by reference, so after changing it the caller has to call a notify method on the
 * adapter.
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
import com.example.root.raincansellerapp.dto.Profiledto;

import java.util.ArrayList;

public class ShiftListAdapter extends RecyclerView.Adapter<ShiftListAdapter.ViewHolder> {
    /**
     * Callback for a tapped row. It receives the Profiledto bound to that row.
     */
    public interface Listener {
        public void onAddButton(Profiledto customer);
    }

    private LayoutInflater layoutInflater;
    private Activity activity;
    private Listener listener;
    private App app;
    private ArrayList<Profiledto> announcements;
    DistributorDto item;
    String block;
    String mobile;
    String signconfirm;
    String slotid,slotname;
    Blockdto blockdto;
    public ShiftListAdapter(Activity activity, ArrayList<Profiledto> announcements, Listener listener) {
        this.activity = activity;
        // The cast needs the activity's application to be an App instance. Otherwise construction
        // throws ClassCastException.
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
    /**
     * Holds the name text, the card and the clickable layout of one blockditem row, looked up once
     * when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final LinearLayout Linearlayout;
        final CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            cardView=(CardView)itemView.findViewById(R.id.cardview);
            Linearlayout=(LinearLayout)itemView.findViewById(R.id.linear);

        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position ) {
        // Holders stay reusable, so each branch below sets all three visibilities. A reused holder
        // then never keeps the hidden or shown state of the row it showed before.
        holder.setIsRecyclable(true);

        final Profiledto announcement = announcements.get(position);
        Log.d("position",""+position);

        // When the shift name is null, the row is shown with empty text. A row whose previous
        // entry has a null shift name is never treated as a duplicate. Names match after trimming
        // and ignoring case, so "Morning " and "morning" count as one shift.
        if (announcement.getShiftname() != null) {
            // Hide the row when it repeats the shift name of the previous row
            if (position > 0 && announcements.get(position - 1).getShiftname() != null && announcement.getShiftname().trim().equalsIgnoreCase(announcements.get(position - 1).getShiftname().trim())) {
                // Only the row just above is compared. In [Morning, "morning ", Evening, Morning]
                // row 1 is hidden, while rows 0, 2 and 3 stay visible.
                holder.tvName.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.GONE);
                holder.Linearlayout.setVisibility(View.GONE);


            } else {
                holder.tvName.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.VISIBLE);
                holder.Linearlayout.setVisibility(View.VISIBLE);
                holder.tvName.setText(""+announcement.getShiftname());


            }

        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.tvName.setText("");
        }

        // The listener is set again on every bind and replaces the one from the row this holder
        // showed before. The captured announcement is always the item at this position.
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddButton(announcement);
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false gives the row its layout params,
        // and RecyclerView still attaches the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blockditem, parent, false);

        return new ViewHolder(v);

    }
}
