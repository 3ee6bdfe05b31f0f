/*
 * Lists top-up delivery slots and opens TopupStartActivity for the slot the user taps. Each row
 * shows the slot name. The tap handler forwards the slot id, the slot name, the sign-confirm value
 * as text and the constructor's mobile number, unless that number is the text "0".
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.example.root.raincansellerapp.activity.TopupStartActivity;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.TopupDto;

import java.util.ArrayList;

public class TopupSlotAdapter extends RecyclerView.Adapter<TopupSlotAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<TopupDto> announcements;
    private LayoutInflater layoutInflater;
    DistributorDto item;
    String block,mobile;
    private App app;
    private Listener listener;
    Blockdto blockdto;


    /**
     * mobile is only read by the tap handler, where the exact text "0" means no number is
     * forwarded.
     */
    public TopupSlotAdapter(Activity activity, ArrayList<TopupDto> announcements, String mobile, Listener listener) {
        this.activity = activity;
        app = (App) this.activity.getApplication();
        this.listener = listener;
        this.mobile = mobile;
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
        // Holders are kept out of the recycle pool, so visibility set for one slot is not reused
        // for another position.
        holder.setIsRecyclable(false);
        final TopupDto announcement = announcements.get(position);
        Log.d("position", "" + position);

        // Views are only made visible when the slot has a name; otherwise they keep the visibility
        // set in the layout.
        if (announcement.getSlot() != null) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.tvName.setText(announcement.getSlot());
        }
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TopupStartActivity.class);
                intent.putExtra("slotid", announcement.getSlotid());
                intent.putExtra("slots",announcement.getSlot());
                // Concatenating with an empty string sends the value as a String extra whatever
                // its type, so the receiver must read it as a string.
                intent.putExtra("signconfirm",""+announcement.getSignconfirm());

                // A null mobile also passes this check and is put as a null extra; only the exact
                // text "0" is left out.
                if(!"0".equals(mobile)) {
                    intent.putExtra("mobile", mobile);

                }
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.blockditem, parent, false);
        return new ViewHolder(view);
    }


    //Listener
    public interface Listener {
        void onAddButton(TopupDto announcement);
        void onNameText(TopupDto announcement);
        void onMobileText(TopupDto announcement);

    }
    /**
     * Holds the slot text, card and clickable layout from blockditem.
     */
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
