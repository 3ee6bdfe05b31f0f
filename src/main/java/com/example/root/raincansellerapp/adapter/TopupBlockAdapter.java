/*
 * Lists DeliveryBoydto rows as block cards, showing a card only for the first row of each run of
 * equal block names and hiding rows that have no block. Tapping a shown card highlights it and
 * opens TopupTotalActivity. The society, slot, mobile and confirmation values given at
 * construction are passed as extras, together with that row's block and block id. A counter field
 * shared across binds chooses between two header stylings.
 */
package com.example.root.raincansellerapp.adapter;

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
import com.example.root.raincansellerapp.activity.TopupTotalActivity;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

public class TopupBlockAdapter extends RecyclerView.Adapter<TopupBlockAdapter.ViewHolder> {
    String Society;
    String idslot, mobile, signconfirm, slotname;
    /**
     * Counts shown headers across all bind calls and is never reset, so its parity follows the
     * order in which rows are bound, not their positions. Scrolling back re-binds rows and
     * advances it.
     */
    int counter = 0;
    Blockdto blockdto;
    String block;
    DistributorDto item;
    private App app;
    private Activity activity;
    private ArrayList<DeliveryBoydto> announcements;
    private LayoutInflater layoutInflater;
    private long societyId;

    /**
     * Stores the values unchanged for later use as intent extras. The list is kept by reference,
     * not copied.
     */
    public TopupBlockAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, String sName, long societyId, String slotId, String mobile, String signconfirm, String slotname) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.Society = sName;
        this.idslot = slotId;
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
        // Returns the base class result, RecyclerView.NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.setIsRecyclable(false);

        final DeliveryBoydto announcement = announcements.get(position);

        Log.d("position", "" + position);


        // A row is hidden when its block is null or equals the block of the row above. Only the
        // previous row is compared, so the list must be grouped by block. Example: blocks A, A,
        // null, B, A show cards for rows 0, 3 and 4.
        if (announcement.getBlock() == null || (position > 0 && announcement.getBlock().equals(announcements.get(position - 1).getBlock()))) {
            holder.tvName.setVisibility(View.GONE);
            holder.Linearlayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        } else {
            if (announcement.getBlock() != null) {
                // Both parities show the card with a white header background; odd counts also set
                // black text.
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

        }

        // Hidden rows get this handler too, but a GONE layout takes no taps. The highlight colours
        // are applied before the activity starts and are not undone here.
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.Linearlayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.listborder));
                holder.cardView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvName.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));

                holder.tvName.setTextColor(ContextCompat.getColor(activity, R.color.white));


                Intent intent = new Intent(activity, TopupTotalActivity.class);
                // mobile is added only when non-null; the other extras are put even when null.
                if (mobile != null) {
                    intent.putExtra("mobile", mobile);
                }
                intent.putExtra("Society", Society);//topup
                intent.putExtra("societyId", societyId);//topup
                intent.putExtra("Block", announcement.getBlock());//topup
                intent.putExtra("blockId", announcement.getBlockid());//topup
                intent.putExtra("slotid", idslot);//topup
                intent.putExtra("signconfirm", signconfirm);
                intent.putExtra("slots", slotname);
                activity.startActivity(intent);
                // Sets the slide animations for the transition just started, so this call must
                // follow startActivity.
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching to the parent; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivered, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Holds the block-name text, its clickable layout and the card around them.
     */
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


}
