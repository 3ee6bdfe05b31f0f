/*
 * Shows one card per DistributorDto with a name and delivered, non-delivered and partial counts,
 * in a layout that depends on the identify string: "distributor", in any case, hides the count
 * sections and the action button and leaves the total out of the name. Each bind also stores its
 * holder and record in the holders and announcement fields, which MyReceiver reads when it fires
 * to label the button from the record's process flag. Taps on the row layout and on the button go
 * to the Listener.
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

public class NonmilkStoremanagerAdapter extends RecyclerView.Adapter<NonmilkStoremanagerAdapter.ViewHolder>implements UpdateData {

    /**
     * announcement here holds the record from the most recent bind, not a fixed row; MyReceiver
     * reads it together with holders.
     */
    DistributorDto item, announcement;
    String block;
    Blockdto blockdto;
    int counter = 0;
    Listener listner;
    String slotid;
    String Society, slotname;
    ViewHolder holders;
    String identify;
    UpdateData updateData;
    private LayoutInflater layoutInflater;
    private ArrayList<DistributorDto> announcements;

    private Activity activity;
    private App app;

    public NonmilkStoremanagerAdapter(Activity activity, ArrayList<DistributorDto> announcements,String slotid,String slotname,String identify,Listener listener, UpdateData updateData) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.listner = listener;
        this.announcements = announcements;
        this.slotid = slotid;
        this.identify = identify;
        this.slotname = slotname;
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Overwritten on each bind, so after a pass over the list these fields point to the last
        // bound row.
        this.holders = holder;
        holder.setIsRecyclable(false);
        final DistributorDto announcement = announcements.get(position);
        this.announcement = announcement;
        Log.d("position", position + "");

        // A record with no name hides the name, the clickable layout and the card, while the lines
        // further down still set the other views.
        if (announcement.getCeeName() != null) {

            holder.cardView.setVisibility(View.VISIBLE);
            holder.tvName.setBackgroundColor(Color.WHITE);

            holder.tvName.setTextColor(Color.BLACK);
            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);

            // The total is appended only when present and not in distributor mode, e.g. name A
            // with total 12 becomes "A ( Total : 12 ) ".
            if (announcement.getTotalCustomer() != null && !identify.equalsIgnoreCase("distributor") ) {
                holder.tvName.setText(announcement.getCeeName() + " ( Total : " +announcement.getTotalCustomer()+" ) " );
            } else {
                holder.tvName.setText(announcement.getCeeName());
            }

            // Counts are written only when present; the empty-string prefix turns them into text,
            // so 5 is shown as "5".
            if (announcement.getDeliveredcount() != null) {
                holder.tvafter.setText("" + announcement.getDeliveredcount());
            }
            if (announcement.getNonDelivered() != null) {
                holder.tvbefore.setText("" + announcement.getNonDelivered());
            }
        } else {
            holder.tvName.setVisibility(View.GONE);
            holder.Linearlayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
        }

        // Distributor mode hides both count sections and the action button; other modes show them,
        // and view4 is hidden in both.
        if (identify.equalsIgnoreCase("distributor")){
            holder.view4.setVisibility(View.GONE);
            holder.linearbefore.setVisibility(View.GONE);
            holder.linearcurrent.setVisibility(View.GONE);
            holder.btstart.setVisibility(View.GONE);

        }else {
            holder.view4.setVisibility(View.GONE);
            holder.linearbefore.setVisibility(View.VISIBLE);
            holder.linearcurrent.setVisibility(View.VISIBLE);
            holder.view4.setVisibility(View.GONE);
            holder.btstart.setVisibility(View.VISIBLE);

        }
        holder.tvName.setGravity(Gravity.CENTER);

        // These labels, the process layout and the separator lines are set the same way for every
        // row, whatever the mode.
        holder.tvbeforetext.setVisibility(View.VISIBLE);
        holder.tvcurrenttext.setVisibility(View.VISIBLE);
        holder.lvprocess.setVisibility(View.VISIBLE);
        holder.tvbeforetext.setText("Non Delivered");
        holder.tvcurrenttext.setText("Delivered");
        holder.view1.setVisibility(View.VISIBLE);
        holder.view2.setVisibility(View.GONE);

        Intent intent = new Intent(activity, Storemanageradapter.MyReceiver.class);
        activity.startService(intent);
        holder.tvblocks.setVisibility(View.GONE);

        holder.tvPartialCount.setText("" + announcement.getPartialDelivered());

        holder.btstart.setText("Delivered Orders");


        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listner.selectEndProcess(announcement);
            }
        });
        holder.btstart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button is already hidden in distributor mode, and this check also drops any
                // click there, so selectorderDelivered is reached only in other modes.
                if (identify.equalsIgnoreCase("distributor")) {
                    return;
                }

                listner.selectorderDelivered(announcement);
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cee_order_count, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void updateAdapterData() {

        Log.v("Update--","");


    }

    public class MyReceiver extends BroadcastReceiver {
        MyReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // Uses the last bound record and holder, so the Start or Stop label, chosen by that
            // record's process flag, goes on the most recently bound row's button before
            // notifyDataSetChanged rebinds all rows.
            if (announcement.isProcessflag() == false) {
                holders.btstart.setText("Start");
            } else {
                holders.btstart.setText("Stop");
            }
            notifyDataSetChanged();
        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        final TextView tvName, tvbefore, tvafter, tvblocks, tvcurrenttext, tvbeforetext,tvPartialCount;
        final LinearLayout Linearlayout;
        final CardView cardView;
        final Button btstart;
        final LinearLayout lvprocess, linearbefore, linearcurrent;
        final View view4;

        final View view1,view2;

        public ViewHolder(View v) {
            super(v);

            tvName = (TextView) v.findViewById(R.id.societyname);
            Linearlayout = (LinearLayout) v.findViewById(R.id.linear);
            cardView = (CardView) v.findViewById(R.id.card_view);
            tvbefore = (TextView) v.findViewById(R.id.before);
            tvafter = (TextView) v.findViewById(R.id.after);
            tvblocks = (TextView) v.findViewById(R.id.blocks);
            tvcurrenttext = (TextView) v.findViewById(R.id.current);
            tvbeforetext = (TextView) v.findViewById(R.id.beforetext);
            lvprocess = (LinearLayout) v.findViewById(R.id.process);
            linearbefore = (LinearLayout) v.findViewById(R.id.linearbefore);
            linearcurrent = (LinearLayout) v.findViewById(R.id.linearcurrent);
            view4 = v.findViewById(R.id.liness);
            btstart = (Button) v.findViewById(R.id.afters);
            tvPartialCount = (TextView) v.findViewById(R.id.partial_txt);

            view1 = v.findViewById(R.id.line);
            view2 = v.findViewById(R.id.lines);

        }
    }

    /**
     * Callbacks the host supplies; the row layout tap calls selectEndProcess and the button tap
     * calls selectorderDelivered, each with the row's record.
     */
    public interface Listener {
        void selectProcess(DistributorDto announcement, UpdateData updateData);

        void selectEndProcess(DistributorDto announcement);

        void selectorderDelivered(DistributorDto announcement);
    }


}
