/*
 * Shows a list of TopupDto entries as tappable slot rows in a RecyclerView and hands the tapped
 * entry to a Listener supplied by the caller. Each row is inflated from blockditem. Binding fills
 * the row text only when the entry has a slot, and it wires the row's LinearLayout click to
 * onAddButton. The adapter keeps the caller's list reference, not a copy, so caller changes appear
 * once the caller notifies the adapter.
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
import com.example.root.raincansellerapp.dto.TopupDto;

import java.util.ArrayList;

public class PickerTimeSlotAdapter extends RecyclerView.Adapter<PickerTimeSlotAdapter.ViewHolder> {


    private ArrayList<TopupDto> announcements;
    private LayoutInflater layoutInflater;
    private App app;
    DistributorDto item;
    Blockdto blockdto;
    private Activity activity;
    private Listener listener;
    String block, mobile;
    String centerid, centername;

    /**
     * The cast of activity.getApplication() to App requires the app's Application class to be App,
     * or construction throws ClassCastException.
     */
    public PickerTimeSlotAdapter(Activity activity, ArrayList<TopupDto> announcements, String centerid, String centername, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.listener = listener;
        this.centerid = centerid;
        this.centername = centername;
        this.announcements = announcements;

        layoutInflater = activity.getLayoutInflater();
    }


    @Override
    public int getItemCount() {
        return this.announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Taking the holder out of the recycled pool means a row that scrolls off is not handed to
        // another position. This matters because the block below only ever sets views to VISIBLE
        // and never hides or clears them.
        holder.setIsRecyclable(false);
        final TopupDto announcement = this.announcements.get(position);

        Log.d("position", "" + position);

        // When the slot is null, the row keeps the visibility and text that the inflated layout
        // gives it.
        if (announcement.getSlot() != null) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.tvName.setText(announcement.getSlot());
        }

        // The click is caught on the inner LinearLayout, not on the card. Of the three Listener
        // methods, only onAddButton is called from this adapter.
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        final CardView cardView;
        final TextView tvName;
        final LinearLayout Linearlayout;


        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            Linearlayout = (LinearLayout) itemView.findViewById(R.id.linear);

        }

    }

    /**
     * Implemented by the screen that owns the list. Each method receives the TopupDto behind the
     * row.
     */
    public interface Listener {
        void onAddButton(TopupDto announcement);

        void onNameText(TopupDto announcement);

        void onMobileText(TopupDto announcement);

    }
}
