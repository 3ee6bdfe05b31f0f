/*
 * Binds a list of DeliveryBoydto items into cards that show one society header for each run of
 * consecutive items with the same society, with the basket text beside the name. Tapping a header
 * tints it and opens AllSocietyTotalActivity, passing that item's society and society id along
 * with the slot, mobile and sign-confirm values given to the constructor. Each row's directions
 * button hands its own item to the Listener supplied by the host, and the host decides what to do
 * with it.
 */
package com.example.root.raincansellerapp.deliveryseperation.adapter;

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
import com.example.root.raincansellerapp.adapter.Blockdto;
import com.example.root.raincansellerapp.deliveryseperation.AllSocietyTotalActivity;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

public class AllDeliverySocietyAdapter extends RecyclerView.Adapter<AllDeliverySocietyAdapter.ViewHolder> {

    private Activity activity;
    private LayoutInflater layoutInflater;
    private ArrayList<DeliveryBoydto> announcements ;
    private App app ;
    DistributorDto item ;
    Blockdto blockdto;
    /**
     * Slot id, slot name, mobile and sign-confirm value are fixed at construction and copied
     * unchanged into every intent that a header click builds.
     */
    String slotid,slotname,mobile,signconfirm;
    String block;
    StringBuilder sb;
    String prefix;
    Listener listener;

    /**
     * The list is kept by reference, so later changes to it reach the screen only after the caller
     * notifies the adapter. The activity's application must be an App instance, or the cast throws
     * ClassCastException.
     */
    public AllDeliverySocietyAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements,String id,String mob,
                                     String confirm,String slotnames,Listener listener)
    {
        this.activity = activity ;
        this.app = (App) activity.getApplication() ;
        this.slotid = id;
        this.mobile = mob;
        this.listener = listener;
        this.signconfirm = confirm;
        this.slotname = slotnames;
        this.announcements = announcements ;
        layoutInflater = activity.getLayoutInflater() ;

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

    // The holder is marked not recyclable, so the GONE and VISIBLE states set below for one
    // position are not inherited by another position through view reuse.
    holder.setIsRecyclable(false);
    final DeliveryBoydto announcement = announcements.get(position) ;
    Log.d("position",""+position);
        // A null society hides the name, header and card outright. Only items with a non-null
        // society take part in the grouping check.
        if(announcement.getSociety()!= null) {
            // only the first item of each society shows the header
            if(position > 0 &&announcement.getSociety().equals(announcements.get(position-1).getSociety())) {
                // Grouping compares only with the previous item, so the list must be ordered by
                // society. For example, A, A, B shows headers at positions 0 and 2, while A, B, A
                // shows A twice.
                holder.tvbasket.setVisibility(View.GONE);
                holder.tvName.setVisibility(View.GONE);
                holder.Linearlayout.setVisibility(View.GONE);
                holder.cardView.setVisibility(View.GONE);
            } else {
                // An empty society name hides the name and header but leaves the card and basket
                // text as they were. Only a non-empty name fills and shows the header.
                if (announcement.getSociety() != null&&!announcement.getSociety().equalsIgnoreCase("")) {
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
        }

        else {
            holder.tvName.setVisibility(View.GONE);
            holder.Linearlayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }
        // The click handler is attached on every bind, even when the header is hidden. It captures
        // this position's item, so the intent carries that item's society and id.
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight colours are applied before the activity starts, and nothing in
                // onBindViewHolder sets these backgrounds back.
                holder.Linearlayout.setBackground(ContextCompat.getDrawable(activity,R.drawable.listborder));
                holder.cardView.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorAccent));
                holder.tvName.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorAccent));
                holder.tvbasket.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorAccent));
                holder.tvbasket.setTextColor(ContextCompat.getColor(activity,R.color.white));
                holder.tvName.setTextColor(ContextCompat.getColor(activity,R.color.white));
                Intent intent = new Intent(activity,AllSocietyTotalActivity.class);
                // Mobile is added only when it is non-null. The other extras are put even when
                // their values are null, and their key names must stay exactly as written.
                if(mobile!= null) {
                    intent.putExtra("mobile",mobile);
                }
                intent.putExtra("Society",announcement.getSociety());
                intent.putExtra("socityId",announcement.getSocietyid());
                intent.putExtra("slotid",slotid);
                intent.putExtra("slots",slotname);
                intent.putExtra("signconfirm",signconfirm);
                activity.startActivity(intent);
                // The slide transition is requested right after startActivity, which is when
                // overridePendingTransition takes effect.
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // The directions button is shown on every row, including rows whose header was hidden as a
        // duplicate, and it reports that row's own item.
        holder.btdirections.setVisibility(View.VISIBLE);
        holder.btdirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectDirections(announcement);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.toup_societyitem, parent, false);
        return new ViewHolder(convertView);

    }

    /**
     * The host implements this callback to handle a directions request for one item. The adapter
     * does nothing else with the tap.
     */
    public interface Listener
    {
        void selectDirections(DeliveryBoydto deliveryBoy);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvName, tvbasket;
        final LinearLayout Linearlayout,lvtopup;
        final CardView cardView;
        final Button btdirections;

        public ViewHolder(View convertView) {
            super(convertView) ;

            tvName = (TextView) convertView.findViewById(R.id.price_frequency_textview1);
            cardView = (CardView)convertView.findViewById(R.id.cardview);
            Linearlayout = (LinearLayout)convertView.findViewById(R.id.linear);
            lvtopup = (LinearLayout) convertView.findViewById(R.id.linears);
            tvbasket = (TextView) convertView.findViewById(R.id.tvbasket1);
            btdirections = (Button)convertView.findViewById(R.id.directionsbtn);
        }
    }

}
