/*
 * Turns a list of delivery items into one tappable header per run of equal block names, so a block
 * that appears in two separate runs gets two headers. Only the first item of each run is shown,
 * and the rest collapse to nothing. Tapping a header highlights it and opens
 * AllDeliveryTotalActivity for that block. The new screen receives the society, slot and
 * confirmation values given to the constructor, along with the block name and id.
 */
package com.example.root.raincansellerapp.deliveryseperation.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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
import com.example.root.raincansellerapp.adapter.Blockdto;
import com.example.root.raincansellerapp.deliveryseperation.AllDeliveryTotalActivity;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

public class AllDeliveryBlockAdapter extends RecyclerView.Adapter<AllDeliveryBlockAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<DeliveryBoydto> announcements;
    private LayoutInflater layoutInflater;
    private App app;

    DistributorDto item;
    String Society;
    String block;
    Blockdto blockdto;
    private long societyId;
    String idslot, slotname;
    String signconfirm;
    String mobile;
    /**
     * Counts the headers bound so far across all binds. Its parity picks the branch below, so the
     * choice depends on bind order rather than on position.
     */
    int counter = 0;

      public AllDeliveryBlockAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, String Society,
                                     long societyId, String idslot, String mobile, String signconfirm, String slotname) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.Society = Society;
        this.idslot = idslot;
        this.mobile = mobile;
        this.signconfirm = signconfirm;
        this.slotname = slotname;
        this.societyId = societyId;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public long getItemId(int position) {
        // Leaves ids at the default, which is NO_ID unless stable ids are set.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.delivered, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final LinearLayout Linearlayout;
        final CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            Linearlayout = (LinearLayout) itemView.findViewById(R.id.linear);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With recycling off, a row hidden here is never reused for a header, so its GONE state
        // cannot carry into another item.
        holder.setIsRecyclable(false);
        final DeliveryBoydto announcement = announcements.get(position);
        Log.d("position", position + "");
        // Only the first item of each block is shown, as the block header
        if (announcement.getBlock() != null && (position <= 0 || !announcement.getBlock().equals(announcements.get(position - 1).getBlock()))) {
            if (announcement.getBlock() != null) {
                // Both branches show the card on white; the odd branch also forces black text.
                if (counter % 2 == 0) {
                    holder.cardView.setVisibility(View.VISIBLE);
                    holder.tvName.setBackgroundColor(Color.WHITE);
                } else {
                    holder.cardView.setVisibility(View.VISIBLE);
                    holder.tvName.setBackgroundColor(Color.WHITE);
                    holder.tvName.setTextColor(Color.BLACK);
                }
                holder.Linearlayout.setVisibility(View.VISIBLE);
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(announcement.getBlock());
                counter++;
            }
        } else {
            // For blocks A, A, B, positions 0 and 2 show headers A and B, and position 1 is hidden
            // here; an item with a null block is hidden as well.
            holder.tvName.setVisibility(View.GONE);
            holder.Linearlayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }
        // The listener is set on every row, but hidden rows are GONE and so cannot be tapped.
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restyles the tapped header in the accent colour with white text before leaving
                // the screen.
                holder.Linearlayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.listborder));
                holder.cardView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvName.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvName.setTextColor(ContextCompat.getColor(activity, R.color.white));
                Intent intent = new Intent(activity, AllDeliveryTotalActivity.class);
                // mobile is sent only when present; the other extras are sent even if they are
                // null.
                if(mobile != null) {
                    intent.putExtra("mobile", mobile);
                }
                intent.putExtra("Society", Society);
                intent.putExtra("societyId", societyId);
                intent.putExtra("Block", announcement.getBlock());
                // The target screen gets both the block name and the block id from this row's
                // item.
                intent.putExtra("blockId", announcement.getBlockid());
                intent.putExtra("slotid", idslot);
                intent.putExtra("signconfirm", signconfirm);
                intent.putExtra("slots", slotname);
                activity.startActivity(intent);
                // Applies the push_left_in and push_left_out animations to the screen change.
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }
}
