/*
 * Shows delivery rows grouped by block: only the first row of each run of equal block names draws
 * a header card, and every other row collapses to nothing. Grouping compares each row only with
 * the row above it, so the list must already be ordered by block for each block to get exactly one
 * header. Tapping a header opens RaincanDiliveryActivity with the society name and id given to the
 * constructor plus that row's block name and block id.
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
import com.example.root.raincansellerapp.activity.RaincanDiliveryActivity;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

public class BlockDeliveryAdapter extends RecyclerView.Adapter<BlockDeliveryAdapter.ViewHolder> {


    private ArrayList<DeliveryBoydto> announcements;
    private Activity activity;
    private LayoutInflater layoutInflater;
    private App app;
    private long societyId;
    String block;
    String Society;
    DistributorDto item;
    Blockdto blockdto;
    /**
     * Counts headers as they are bound, not their positions; rebinding a row after scrolling
     * counts it again, so a header's parity can change.
     */
    int counter =0;

    public BlockDeliveryAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, String Society, long societyId) {
        this.activity = activity;
        // The application object must be an App, or this cast throws ClassCastException.
        app =(App)activity.getApplication();
        this.Society= Society;
        this.societyId= societyId;
        this.announcements = announcements;
        this.layoutInflater = activity.getLayoutInflater();

    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are never recycled, so the visibility set here stays with this row and is not
        // inherited by another.
        holder.setIsRecyclable(false);

        final DeliveryBoydto announcement = announcements.get(position);
        Log.d("position",position+"");

         // only the first row of each block shows a header
         if (announcement.getBlock() == null || position > 0 && announcement.getBlock().equals(announcements.get(position - 1).getBlock())){

             holder.tvName.setVisibility(View.GONE);
             holder.Linearlayout.setVisibility(View.GONE);
             holder.cardView.setVisibility(View.GONE);
         }
         else {
             if (announcement.getBlock() != null) {
                 // Both branches show the card on a white name background; only an odd count also
                 // sets black text.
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

        // Hidden rows have this layout GONE, so only header rows can be tapped; the header is
        // recolored to the accent color before the next screen opens.
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.Linearlayout.setBackground(ContextCompat.getDrawable(activity,R.drawable.listborder));
                holder.cardView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorAccent));
                holder.tvName.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorAccent));
                holder.tvName.setTextColor(ContextCompat.getColor(activity,R.color.white));
                Intent intent = new Intent(activity, RaincanDiliveryActivity.class);
                intent.putExtra("Society",Society);
                intent.putExtra("Block",announcement.getBlock());
                intent.putExtra("societyId",societyId);
                intent.putExtra("blockId",announcement.getBlockid());
                activity.startActivity(intent);
                // Called directly after startActivity so the slide animation applies to this
                // transition.
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.delivered, viewGroup, false);
            return new ViewHolder(view);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
       final TextView tvName;
       final LinearLayout Linearlayout;
       final CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName =(TextView) itemView.findViewById(R.id.price_frequency_textview1);
            Linearlayout=(LinearLayout) itemView.findViewById(R.id.linear);
            cardView=(CardView) itemView.findViewById(R.id.cardview);
        }
    }

}
