/*
 * Shows a list of delivery entries grouped by society. Only the first row of each run of equal
 * society names is made visible, and the rest collapse. The hosting activity passes in the list
 * and a Listener. The directions button hands the row's entry to that Listener, while tapping a
 * visible society row highlights it and opens BlockDeliveredActivity with the society name and id.
 * Grouping compares each row only with the one before it, so the list must arrive ordered by
 * society for each society to appear once.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BlockDeliveredActivity;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

public class DeliveryFirstAdapter extends RecyclerView.Adapter<DeliveryFirstAdapter.ViewHolder> {
    private ArrayList<DeliveryBoydto> announcements;
    private LayoutInflater layoutInflater;
    private Activity activity;
    private App app;
    Listener listner;
    String block;
    Blockdto blockdto;
    DistributorDto item;

    /**
     * Keeps the caller's list by reference rather than copying it, so the item count and bindings
     * follow whatever that list holds at the next bind. The activity's application object must be
     * an App, or the cast throws.
     */
    public DeliveryFirstAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, Listener listner) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.listner = listner;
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Turns off recycling for this holder, so each row's visibility and colours start from the
        // freshly inflated layout. A highlight set by an earlier click can't show up on another
        // row.
        holder.setIsRecyclable(false);
        final DeliveryBoydto announcement = announcements.get(position);
        Log.d("position", position + "");
        // The society row shows when the society is non-null, not empty, and differs from the
        // previous row's. For societies [North, North, South], rows 0 and 2 show and row 1
        // collapses. A null society on the previous row compares unequal, so it also starts a new
        // group.
        if (announcement.getSociety() != null && (position <= 0 || !(announcement.getSociety().equals(announcements.get(position - 1).getSociety())))
                && !announcement.getSociety().equalsIgnoreCase("")) {
            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.tvName.setText(announcement.getSociety());
        } else {
            holder.tvName.setVisibility(View.GONE);
            holder.Linearlayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }
        // The basket label is hidden on every row, whatever the entry holds.
        holder.tvbasket.setVisibility(View.GONE);

        // Directions are left to the Listener, which receives this row's full entry.
        holder.btdirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.selectDirections(announcement);
            }
        });

        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the tapped row with the border drawable and accent colours before the next
                // screen is opened.
                holder.Linearlayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.listborder));
                holder.cardView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvName.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvName.setTextColor(ContextCompat.getColor(activity, R.color.white));
                Intent intent = new Intent(activity, BlockDeliveredActivity.class);
                // BlockDeliveredActivity receives the society name and its id under the keys
                // Society and societyId.
                intent.putExtra("Society", announcement.getSociety());
                intent.putExtra("societyId", announcement.getSocietyid());
                activity.startActivity(intent);
                // The slide-left transition is set right after startActivity, which is when
                // overridePendingTransition applies it to the screen change.
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public DeliveryFirstAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.toup_societyitem, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Implemented by the host to handle the directions button for one delivery entry.
     */
    public interface Listener {
        void selectDirections(DeliveryBoydto deliveryBoy);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvbasket;
        final CardView cardView;
        final LinearLayout Linearlayout;
        final Button btdirections;

        /**
         * Looks up the row views once by id in the inflated toup_societyitem layout. An id missing
         * from that layout leaves its field null, and binding then fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            Linearlayout = (LinearLayout) itemView.findViewById(R.id.linear);
            tvbasket = (TextView) itemView.findViewById(R.id.tvbasket1);
            btdirections = (Button) itemView.findViewById(R.id.directionsbtn);
        }
    }
}
