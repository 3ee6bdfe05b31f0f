/*
 * Lists the societies of one delivery slot, showing each society once with its basket text. The
 * list is read as grouped by society: a row whose society equals the previous row's is hidden, so
 * only the first of each run appears. Tapping a visible row highlights it and opens
 * TopupSocietyTotalActivity with the society, its id and the slot details given to the
 * constructor. The directions button hands the row's item to the Listener.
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
import com.example.root.raincansellerapp.activity.TopupSocietyTotalActivity;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

public class TopupSocietyAdapter extends RecyclerView.Adapter<TopupSocietyAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<DeliveryBoydto> announcements;
    private LayoutInflater layoutInflater;
    DistributorDto item;
    String block, mobile, signconfirm, slotname;
    private App app;
    Listener listener;
    Blockdto blockdto;
    StringBuilder sb;
    String prefix;
    String slotid;

    /**
     * slotid, slotname, signconfirm and mobile never appear in rows; they are only copied into the
     * Intent when a society is tapped.
     */
    public TopupSocietyAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, String slotid, String mobile, String signconfirm, String slotname, Listener listener) {
        this.activity = activity;
        app = (App) this.activity.getApplication();
        this.slotid = slotid;
        this.mobile = mobile;
        this.listener = listener;
        this.signconfirm = signconfirm;
        this.slotname = slotname;
        this.announcements = announcements;
        layoutInflater = this.activity.getLayoutInflater();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Holders are kept out of the recycle pool, so hidden or highlighted state from one
        // position does not leak into another.
        holder.setIsRecyclable(false);
        final DeliveryBoydto announcement = announcements.get(position);

        Log.d("position", "" + position);

        if (announcement.getSociety() != null) {
            // Only adjacent duplicates are folded. For societies A, A, B, rows 0 and 2 show and
            // row 1 is hidden, but A, B, A shows A twice.
            if (position > 0 && announcement.getSociety().equals(announcements.get(position - 1).getSociety())) {

                holder.tvbasket.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.GONE);
                holder.Linearlayout.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.GONE);
            } else {
                // An empty society name hides the name text and clickable layout, but leaves the
                // card and basket text as they were inflated.
                if (announcement.getSociety() != null && !announcement.getSociety().equalsIgnoreCase("")) {
                    holder.tvbasket.setVisibility(View.VISIBLE);
                    holder.tvbasket.setText(announcement.getBaskets());
                    holder.Linearlayout.setVisibility(View.VISIBLE);
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.cardView.setVisibility(View.VISIBLE);
                    holder.tvName.setText(announcement.getSociety());
                } else {
                    holder.tvName.setVisibility(View.GONE);
                    holder.Linearlayout.setVisibility(View.GONE);
                }
            }

        } else {
            // A null society hides the whole row, card included.
            holder.tvName.setVisibility(View.GONE);
            holder.Linearlayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight colours are set directly on the tapped views, and onBindViewHolder
                // never sets these colours back.
                holder.Linearlayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.listborder));
                holder.cardView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvName.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvbasket.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvbasket.setTextColor(ContextCompat.getColor(activity, R.color.white));
                holder.tvName.setTextColor(ContextCompat.getColor(activity, R.color.white));

                Intent intent = new Intent(activity, TopupSocietyTotalActivity.class);
                // A null mobile is simply not added; unlike TopupSlotAdapter, there is no check
                // for the text "0".
                if (mobile != null) {
                    intent.putExtra("mobile", mobile);
                }
                intent.putExtra("Society", announcement.getSociety());
                // The key is spelled socityId, so the receiving activity must read that exact key.
                intent.putExtra("socityId", announcement.getSocietyid());

                intent.putExtra("slotid", slotid);
                intent.putExtra("slots", slotname);
                intent.putExtra("signconfirm", signconfirm);
                activity.startActivity(intent);
                // This call comes after startActivity so that the slide-left animation applies to
                // the switch to the new screen.
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });
        // The directions button is made visible on every row, whatever the society checks above
        // decided.
        holder.btdirections.setVisibility(View.VISIBLE);

        holder.btdirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.selectDirections(announcement);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.toup_societyitem, parent, false);
        return new ViewHolder(view);
    }


    public interface Listener {

        void selectDirections(DeliveryBoydto announcement);

    }

    /**
     * Looks up the views of toup_societyitem once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvName, tvbasket;
        final CardView cardView;
        final LinearLayout Linearlayout, lvtopup;
        final Button btdirections;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            Linearlayout = (LinearLayout) itemView.findViewById(R.id.linear);
            lvtopup = (LinearLayout) itemView.findViewById(R.id.linears);
            tvbasket = (TextView) itemView.findViewById(R.id.tvbasket1);
            btdirections = (Button) itemView.findViewById(R.id.directionsbtn);


        }
    }
}
