/*
 * Lists distributors as cards with delivered and non-delivered counts, and a tap on a card
 * switches to StoremanagertotalActivity for that distributor. Each bind writes the current holder
 * and DistributorDto into the shared fields holders and announcement, so those fields always hold
 * the most recently bound row. MyReceiver reads those fields to relabel the Start/Stop button and
 * then asks for a full redraw. identify and slotid come from the constructor and are passed on to
 * the next activity, but a slot id of "NA" is left out.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.StoremanagertotalActivity;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

/**
 * Adapter for dynamic populate data in recyclerview
 */
public class CountDistributorAdapter extends RecyclerView.Adapter<CountDistributorAdapter.ViewHolder> implements UpdateData {


    private final LayoutInflater layoutInflater;
    private ArrayList<DistributorDto> announcements;
    private Activity activity;
    String block;
    String Society;
    String identify;
    String slotid;
    Listener listner;
    int  counter=0;
    UpdateData updateData;

    private App app;

    DistributorDto announcement;

    public CountDistributorAdapter(Activity activity, ArrayList<DistributorDto> announcements,String identify,String slotid,Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.identify=identify;
        this.slotid=slotid;
        this.listner=listener;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // These two assignments decide which row MyReceiver updates. With several rows on screen,
        // the fields point at whichever bind ran last.
        holders=holder;
        holder.setIsRecyclable(false);
        final DistributorDto announcement = announcements.get(position);
        this.announcement = announcement;
        Log.d("position",""+position);

        // A DistributorDto without a name hides the card, its text and its inner layout. A named
        // one sets all three back to visible, so the row shows whatever state it had before.
        if (announcement.getName() != null) {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.tvName.setBackgroundColor(Color.WHITE);
            holder.tvName.setTextColor(Color.BLACK);
            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            // For example, name A with total 12 shows "A ( Total : 12 ) ". With a null total only
            // the name is shown.
            if (announcement.getTotal() != null) {
                holder.tvName.setText(announcement.getName() + " ( Total : " + announcement.getTotal() + " ) ");
            } else {
                holder.tvName.setText(announcement.getName());
            }

            // Each count is written only when it is present. A null count leaves whatever text the
            // view already has.
            if (announcement.getDeliveredcount() != null) {
                holder.tvafter.setText("" + announcement.getDeliveredcount());
            }
            if (announcement.getNonDeliveredcount() != null) {
                holder.tvbefore.setText("" + announcement.getNonDeliveredcount());
            }
        }else{
            holder.tvName.setVisibility(View.GONE);
            holder.Linearlayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }
        // Named and unnamed rows both get these settings: the two labels are fixed, and the
        // divider views and the blocks text are hidden.
        holder.tvName.setGravity(Gravity.CENTER);
        holder.tvbeforetext.setVisibility(View.VISIBLE);
        holder.tvcurrenttext.setVisibility(View.VISIBLE);
        holder.lvprocess.setVisibility(View.VISIBLE);
        holder.tvbeforetext.setText("Non Delivered");
        holder.tvcurrenttext.setText("Delivered");
        holder.view1.setVisibility(View.GONE);
        holder.view2.setVisibility(View.GONE);
        Intent intent = new Intent(activity, Storemanageradapter.MyReceiver.class);
        activity.startService(intent);

        holder.tvblocks.setVisibility(View.GONE);

        // The button is hidden, but its label still follows processflag: false gives Start and
        // true gives Stop.
        holder.btstart.setVisibility(View.GONE);


        if(!announcement.isProcessflag()){
            holder.btstart.setText("Start");
        }else{
            holder.btstart.setText("Stop");
        }

        // Inside the listeners, announcement is the final local for this position, not the shared
        // field, so a tap on each card uses that card's own distributor.
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped card is recoloured to the accent colour with white text before the
                // screen changes.
                holder.Linearlayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvName.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvName.setTextColor(ContextCompat.getColor(activity, R.color.white));
                holder.tvafter.setTextColor(ContextCompat.getColor(activity, R.color.white));
                holder.tvbefore.setTextColor(ContextCompat.getColor(activity, R.color.white));
                Intent intent = new Intent(activity, StoremanagertotalActivity.class);
                intent.putExtra("Distributorname",announcement.getName());
                intent.putExtra("distributorid",""+announcement.getId());
                intent.putExtra("mobile",""+announcement.getMobile());
                intent.putExtra("identify", identify);
                // slotid is compared without regard to case, so "NA" and "na" both leave the extra
                // out and the next activity receives no slotid key.
                if(!slotid.equalsIgnoreCase("NA")) {
                    intent.putExtra("slotid", "" + slotid);
                }
                activity.startActivity(intent);
                // Finishes this activity so that going back does not return to this list, then
                // applies the slide-left transition.
                activity.finish();
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        holder.btstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands this row's distributor and the adapter's updateData field to the host
                // listener, which decides what starting the process does.
                listner.selectProcess(announcement,updateData);

            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.recent, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void updateAdapterData() {
        // Only writes a log entry; no data is reloaded here.
        Log.v("Update--","");
    }

    public class MyReceiver extends BroadcastReceiver {

        MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the shared announcement and holders fields, so the label change applies to the
            // last bound row. notifyDataSetChanged then rebinds every row, and each row's label is
            // set again from its own processflag.
            if(!announcement.isProcessflag()){
                holders.btstart.setText("Start");
            }else{
                holders.btstart.setText("Stop");
            }
            notifyDataSetChanged();
        }
    }


    // Class to hold the UI data
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvblocks;
        final TextView tvbefore;
        final TextView tvafter;
        final TextView tvbeforetext;
        final TextView tvcurrenttext;
        final LinearLayout Linearlayout;
        final Button btstart;
        final View view1;
        final View view4;
        final View view2;
        final CardView cardView;
        final LinearLayout lvprocess;

        // Initialize the views
        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.societyname);
            Linearlayout = (LinearLayout) view.findViewById(R.id.linear);
            cardView = (CardView) view.findViewById(R.id.card_view);
            tvbefore= (TextView) view.findViewById(R.id.before);
            tvafter= (TextView) view.findViewById(R.id.after);
            tvblocks= (TextView) view.findViewById(R.id.blocks);
            tvcurrenttext= (TextView) view.findViewById(R.id.current);
            tvbeforetext= (TextView) view.findViewById(R.id.beforetext);
            lvprocess= (LinearLayout) view.findViewById(R.id.process);
            view4= view.findViewById(R.id.liness);
            btstart = (Button) view.findViewById(R.id.afters);
            view1 = view.findViewById(R.id.line);
            view2= view.findViewById(R.id.lines);


        }
    }

    /**
     * The holder from the latest bind. It is null until onBindViewHolder has run once.
     */
    ViewHolder holders;

    /**
     * Callbacks the host supplies to start or end a distributor's process.
     */
    public interface Listener{
        void selectProcess(DistributorDto announcement, final UpdateData updateData);
        void selectEndProcess(DistributorDto announcement);
    }



    }
