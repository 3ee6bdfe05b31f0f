/*
 * Shows one card per distributor entry with its name, an optional total, and delivered and
 * non-delivered counts, and passes taps to a Listener supplied by the hosting screen.
 * onCreateViewHolder inflates the cee_order_count layout, and ViewHolder caches its child views.
 * onBindViewHolder fills those views from the entry at that position and wires two click handlers.
 * Each bind also stores the bound entry and holder in the shared announcement and holders fields,
 * which the inner MyReceiver reads later, so the receiver acts on whichever row was bound last.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

public class Storemanageradapter extends RecyclerView.Adapter<Storemanageradapter.ViewHolder> implements UpdateData {

    /**
     * Entry from the most recent onBindViewHolder call; MyReceiver reads its process flag, so it
     * reflects the last row bound rather than a particular tapped row.
     */
    DistributorDto announcement;
    UpdateData updateData;
    int counter = 0;
    /**
     * Backing list, kept as the caller passed it; getItemCount and onBindViewHolder index into it
     * directly, so changes the caller makes appear after a notify call.
     */
    private ArrayList<DistributorDto> announcements;
    private Activity activity;
    private App app;
    private LayoutInflater layoutInflater;
    Listener listner;
    String Society, block;
    Blockdto blockdto;
    /**
     * Holder from the most recent bind, which MyReceiver uses to relabel that row's button.
     */
    ViewHolder holders;
    DistributorDto item;

    /**
     * The activity's application must be an App, since getApplication() is cast to App and the
     * cast throws ClassCastException otherwise.
     */
    public Storemanageradapter(Activity activity, ArrayList<DistributorDto> announcements, Listener listner,
                               UpdateData updateData) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.listner = listner;
        this.announcements = announcements;
        this.updateData = updateData;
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
    public void onBindViewHolder(final ViewHolder Holders, final int position) {
        holders=Holders;
        // Marks the holder as not recyclable, so RecyclerView will not hand it to another position
        // while this entry's views are set on it.
        Holders.setIsRecyclable(false);
        final DistributorDto announcement = announcements.get(position);
        // Overwritten on every bind; the click handlers below use the final local instead, so each
        // row reports its own entry.
        this.announcement = announcement;

        Log.d("position", position + "");
        // Entries without a CEE name are hidden by collapsing the card, name and click area, so
        // they take no space but still count in getItemCount.
        if (announcement.getCeeName() != null) {
            Holders.cardView.setVisibility(View.VISIBLE);
            Holders.tvName.setBackgroundColor(Color.WHITE);
            Holders.tvName.setTextColor(Color.BLACK);
            Holders.Linearlayout.setVisibility(View.VISIBLE);
            Holders.tvName.setVisibility(View.VISIBLE);
            // Example: name X with total 12 shows as "X ( Total : 12 ) "; with no total, only the
            // name is shown.
            if (announcement.getTotalCustomer() != null) {
                Holders.tvName.setText(announcement.getCeeName() + " ( " + "Total : " + announcement.getTotalCustomer() + " ) ");
            } else {
                Holders.tvName.setText(announcement.getCeeName());
            }
            // Counts are written only when present; a null count leaves whatever text the view
            // already had.
            if (announcement.getDeliveredcount() != null)
                Holders.tvafter.setText(announcement.getDeliveredcount() + "");

            if (announcement.getNonDelivered() != null)
                Holders.tvbefore.setText(announcement.getNonDelivered() + "");

        } else {
            Holders.tvName.setVisibility(View.GONE);
            Holders.Linearlayout.setVisibility(View.GONE);
            Holders.cardView.setVisibility(View.GONE);
        }

        Holders.tvPartialCount.setText(announcement.getPartialDelivered() + "");

        Holders.tvName.setGravity(Gravity.CENTER);
        Holders.tvbeforetext.setVisibility(View.VISIBLE);
        Holders.tvcurrenttext.setVisibility(View.VISIBLE);
        Holders.lvprocess.setVisibility(View.VISIBLE);
        Holders.tvbeforetext.setText("Non Delivered");
        Holders.tvcurrenttext.setText("Delivered");
        Holders.view1.setVisibility(View.VISIBLE);
        Holders.view2.setVisibility(View.GONE);
        Intent intent = new Intent(activity, MyReceiver.class); //Specify the name of the receiver
        activity.startService(intent);
        Holders.tvblocks.setVisibility(View.GONE);
        Holders.btstart.setVisibility(View.VISIBLE);
        Holders.btstart.setText("Delivered Orders");


        // Tapping the count area reports this row's captured entry through selectEndProcess.
        Holders.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listner.selectEndProcess(announcement);
            }
        });

        // The button reports the same captured entry through selectorderDelivered.
        Holders.btstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listner.selectorderDelivered(announcement);


            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cee_order_count, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Called through the UpdateData interface; it only logs and leaves the list and views
     * unchanged.
     */
    @Override
    public void updateAdapterData() {

        Log.v("Update--", "");



    }

    /**
     * Callbacks the hosting screen implements; row clicks in this adapter call selectEndProcess
     * and selectorderDelivered.
     */
    public interface Listener {

        void selectProcess(DistributorDto announcement, UpdateData updateData);

        void selectEndProcess(DistributorDto announcement);


        void selectorderDelivered(DistributorDto announcement);

    }

    /**
     * Looks up the card's child views once per inflated row, so binds do not search the view tree
     * again; the ids must exist in cee_order_count or the fields are null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvbefore, tvafter, tvblocks, tvbeforetext, tvcurrenttext, tvPartialCount;
        final Button btstart;
        final LinearLayout Linearlayout, lvprocess;
        final View view4, view1, view2;

        final CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.societyname);
            Linearlayout = (LinearLayout) itemView.findViewById(R.id.linear);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            tvbefore = (TextView) itemView.findViewById(R.id.before);
            tvafter = (TextView) itemView.findViewById(R.id.after);
            tvblocks = (TextView) itemView.findViewById(R.id.blocks);
            tvcurrenttext = (TextView) itemView.findViewById(R.id.current);
            tvbeforetext = (TextView) itemView.findViewById(R.id.beforetext);
            lvprocess = (LinearLayout) itemView.findViewById(R.id.process);
            view4 = itemView.findViewById(R.id.liness);
            btstart = (Button) itemView.findViewById(R.id.afters);
            tvPartialCount=(TextView) itemView.findViewById(R.id.partial_txt);
            view1 = itemView.findViewById(R.id.line);
            view2 = itemView.findViewById(R.id.lines);


        }
    }

    /**
     * On a broadcast, labels the last bound row's button Start or Stop from the last bound entry's
     * process flag, then asks for a full rebind.
     */
    public class MyReceiver extends BroadcastReceiver {

        MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            if (!announcement.isProcessflag()) {
                holders.btstart.setText("Start");
            } else {

                holders.btstart.setText("Stop");
            }

            notifyDataSetChanged();
        }
    }

}
