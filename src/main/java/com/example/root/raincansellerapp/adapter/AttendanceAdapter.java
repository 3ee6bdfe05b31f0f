/*
 * Binds attendance records to RecyclerView rows. Each row shows its start time, end time and
 * distance, while a person's name, mobile and submit button appear only on the first of
 * consecutive rows that share both. Times come from ISO-style strings, are read in the IST zone
 * and are shown shifted by five and a half hours. Row controls forward the bound record to the
 * Listener, together with the UpdateData handed to the constructor. The last bound holder and
 * record are kept in fields, which MyReceiver reads when a broadcast arrives before it rebinds
 * every row.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.dto.Attendancedto;
import com.example.root.raincansellerapp.adapter.Blockdto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> implements UpdateData {

    /**
     * Row clicks are sent here without a null check, so it must be set before any row can be
     * clicked.
     */
    AttendanceAdapter.Listener listner;
    private App app;
    private ArrayList<Attendancedto> announcements;
    /**
     * Record from the most recent onBindViewHolder call; MyReceiver reads it, so it refers to
     * whichever row was bound last.
     */
    Attendancedto announcement;
    private Activity activity;
    private LayoutInflater layoutInflater;
    Blockdto blockdto;
    int counter=0;
    String block;
    String Society;
    Date date1;
    Date date2;
    /**
     * Holder from the most recent onBindViewHolder call, used by MyReceiver to write the distance
     * text.
     */
    ViewHolder holders;
    Attendancedto item;
    /**
     * Passed back unchanged to selectProcess and Removedistance; those calls receive this object,
     * not the adapter itself.
     */
    UpdateData updateData;
    public AttendanceAdapter(Activity activity, ArrayList<Attendancedto> announcements, AttendanceAdapter.Listener listner,UpdateData updateData) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.listner = listner;
        this.announcements = announcements;
        this.updateData = updateData;
        this.layoutInflater = activity.getLayoutInflater();

    }

    /**
     * One callback per row control: the start icon, the submit button and the delete icon.
     */
    public interface Listener {

        public void selectProcess(Attendancedto attendance,UpdateData updateData);

        public void selectEndProcess(Attendancedto attendancedto);
        public void Removedistance(Attendancedto attendancedto,UpdateData updateData);
    }



    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override

    public long getItemId(int position) {
        // Uses RecyclerView's default, which reports no stable ids.
        return super.getItemId(position);

    }

    @Override
    public int getItemViewType(int position) {

        // The default returns 0, so every row uses the single attendance_item layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(AttendanceAdapter.ViewHolder holders, int position) {

        this.holders = holders;
        // A holder marked not recyclable is not reused for another position, so visibility set
        // below for one row never carries into another row.
        holders.setIsRecyclable(false);

        // The click listeners capture this final local, so each row's controls report the record
        // bound to that row rather than the shared field.
        final Attendancedto announcement = announcements.get(position);
        this.announcement = announcement;
        Log.d("position", position+"");
        // Rows of the same person after the first one hide the header
        if (position == 0) {
            holders.lvrelative.setVisibility(View.VISIBLE);
            holders.lvheader.setVisibility(View.VISIBLE);
            holders.tvName.setText(announcement.getName());
            holders.tvmobile.setText(announcement.getMobile());
            holders.btsubmit.setVisibility(View.VISIBLE);

        } else if (announcement.getName().equals(announcements.get(position - 1).getName()) && announcement.getMobile().equals(announcements.get(position - 1).getMobile())) {
            holders.lvheader.setVisibility(View.GONE);
            holders.lvrelative.setVisibility(View.GONE);
            holders.btsubmit.setVisibility(View.GONE);
        } else {
            holders.lvrelative.setVisibility(View.VISIBLE);
            holders.lvheader.setVisibility(View.VISIBLE);

            holders.tvName.setText(announcement.getName());
            holders.tvmobile.setText(announcement.getMobile());
            holders.btsubmit.setVisibility(View.VISIBLE);
        }
        String starttime = announcement.getStarttime();
        TimeZone tz = TimeZone.getTimeZone("IST");

        // The quoted 'T' and 'Z' are matched as literal text, and the Z is not read as an offset,
        // so the digits are taken as wall-clock time in the formatter's IST zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("IST"));
        Calendar c = Calendar.getInstance(tz);
        try
        {
            // If parsing fails, including a null start time that becomes "nullIST", the exception
            // is printed and the calendar keeps the current time.
            c.setTime(formatter.parse(starttime+"IST")); //IST in format/pattern is just a string that will be ignored.
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        System.out.println(c.get(Calendar.HOUR));

        Date date = c.getTime();

        // Adds five and a half hours before display. For example, a parsed 04:15:00 is shown as
        // 9:45:0 because the fields are joined without zero padding; a parsed 20:00:00 is shown as
        // 1:30:0, and the day change is not shown.
        c.add(Calendar.HOUR_OF_DAY, 5);
        c.add(Calendar.MINUTE, 30);
        holders.tvstartdate.setText(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));


        String endtime = announcement.getEndtime();
        TimeZone tz1 = TimeZone.getTimeZone("IST");
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        formatter1.setTimeZone(TimeZone.getTimeZone("IST"));

        // A null end time hides the end field instead of parsing it; otherwise the end time gets
        // the same parse and 5:30 shift as the start time.
        if (announcement.getEndtime() != null) {
            Calendar c1 = Calendar.getInstance(tz1);


            try {
                c1.setTime(formatter1.parse(endtime + "IST")); //IST in format/pattern is just a string that will be ignored.
            } catch (Exception e) {
                e.printStackTrace();
            }

            System.out.println(c1.get(Calendar.HOUR));

            Date date1 = c1.getTime();

            c1.add(Calendar.HOUR_OF_DAY, 5);
            c1.add(Calendar.MINUTE, 30);
            holders.tvenddate.setText(c1.get(Calendar.HOUR_OF_DAY) + ":" + c1.get(Calendar.MINUTE) + ":" + c1.get(Calendar.SECOND));

        } else {
            holders.tvenddate.setVisibility(View.INVISIBLE);

        }

        // Distance is shown only for records whose process flag is set.
        if (announcement.isProcessflag() == false) {

            holders.tvdistance.setVisibility(View.INVISIBLE);
        } else {
            holders.tvdistance.setVisibility(View.VISIBLE);
            holders.tvdistance.setText(announcement.getDistance() + "");
        }

        // Listeners are attached again on each bind; the delete icon asks the listener to remove
        // the distance for this row's record.
        holders.lvheaders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listner.Removedistance(announcement,updateData);

            }
        });


        holders.btstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listner.selectProcess(announcement,updateData);
            }
        });
        // The submit button is hidden on grouped rows, so only the first row's record for a person
        // can reach selectEndProcess.
        holders.btsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listner.selectEndProcess(announcement);
            }
        });

    }

    @Override
    public AttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_item, parent, false);
        return new AttendanceAdapter.ViewHolder(view);
    }

    @Override
    public void updateAdapterData() {
        // Only logs; no rows are refreshed here.
        Log.v("Update--","");
    }

    /**
     * Holds the views of one attendance_item row; each cast assumes the layout's id has that view
     * type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvmobile;
        final TextView tvstartdate;
        final TextView tvenddate;
        final TextView tvdistance;
        final RelativeLayout lvheader;
        final LinearLayout lvrelative;
        final LinearLayout lvprocess;
        final LinearLayout Linearlayout;
        final CardView cardView;
        final View view4;
        final View view1;
        final View view2;
        final ImageView btstart;
        final ImageView lvheaders;
        final Button btsubmit;


        public ViewHolder(View v) {
            super(v);
            Linearlayout = (LinearLayout) v.findViewById(R.id.linear);
            tvName = (TextView) v.findViewById(R.id.select_end_date_tv);
            tvmobile = (TextView) v.findViewById(R.id.select_start_date_tv);
            tvstartdate = (TextView) v.findViewById(R.id.date1);
            tvenddate = (TextView) v.findViewById(R.id.debit1);
            tvdistance = (TextView) v.findViewById(R.id.credit1);
            lvrelative = (LinearLayout) v.findViewById(R.id.tr_header);
            cardView = (CardView) v.findViewById(R.id.card_view);
            view4 = v.findViewById(R.id.liness);
            btstart = (ImageView) v.findViewById(R.id.balance1);
            lvheader = (RelativeLayout) v.findViewById(R.id.headerlinearlv);
            lvprocess = (LinearLayout) v.findViewById(R.id.process);
            lvheaders = (ImageView) v.findViewById(R.id.delete_subscription_icon);
            view1 = v.findViewById(R.id.line);
            view2 = v.findViewById(R.id.lines);
            btsubmit = (Button) v.findViewById(R.id.submit);
        }


    }


    /**
     * As an inner class, each receiver is tied to one adapter and works on that adapter's last
     * bound record and holder.
     */
    public class MyReceiver extends BroadcastReceiver {

        MyReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // When the last bound record's flag is unset, its distance is written to the last
            // bound holder. notifyDataSetChanged then rebinds every row, which sets each distance
            // field again from its own record.
            if (announcement.isProcessflag() == false) {
                holders.tvdistance.setText(announcement.getDistance() + "");
            }
            notifyDataSetChanged();
        }
    }

}
