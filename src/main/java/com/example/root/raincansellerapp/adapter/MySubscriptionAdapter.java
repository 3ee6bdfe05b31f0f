/*
 * Binds a list of MySubscription1 records to rows of the mysubscribe layout and reports pause,
 * start, update and delete taps to the host through Listener. getView chooses each row's controls
 * from three cases. Rows for another user (uid differs from userid) hide every action. Paused rows
 * offer Start and describe the modification range. The remaining rows refresh the static server
 * date fields through getServerDate and pass serverDateTime to CommonUtils.getStatus, which
 * separates a service that has not started yet from one that is running. removeItem and updateItem
 * edit the backing list in place and then redraw the list.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.model.MySubscription1;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MySubscriptionAdapter extends BaseAdapter {
    private ArrayList<MySubscription1> mySubscriptions;
    private LayoutInflater layoutInflater;
    private Listener listener;
    private Activity activity;
    private App app;
    String status;
    /**
     * These server date fields are static, so every instance of this adapter shares them; the
     * success callback in getServerDate is the only code here that writes them.
     */
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;
    static String serverDateTime;
    /**
     * mFromDate holds the server day moved one or two days ahead, and year, month and dayOfMonth
     * hold copies of its fields.
     */
    private GregorianCalendar mFromDate;
    private Calendar mDateToValidate;
    private int year, month, dayOfMonth, yearTo, monthTo, dayOfMonthTo;

    /**
     * getView compares these two ids: the row's action buttons are shown only when they are equal.
     */
    private int uid, userid;

    public MySubscriptionAdapter(Activity activity, ArrayList<MySubscription1> mySubscriptions, int uid, int userid, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.mySubscriptions = mySubscriptions;
        this.uid = uid;
        this.userid = userid;
        this.listener = listener;
        this.layoutInflater = activity.getLayoutInflater();
    }




    /**
     * The progress dialog is built on every call, but it is shown and dismissed only when
     * showProgressDialog is true, and errors are toasted only then. The silent call made from
     * getView therefore leaves a failure without any visible sign and leaves the static fields as
     * they were.
     */
    private void getServerDate(boolean showProgressDialog) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading,
                false);
        if (showProgressDialog) {
            progressDialog.show();
        }

        app.getAPIHelper().getServerDate(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(final String error) {
                if (showProgressDialog) {
                    progressDialog.dismiss();
                    app.showToast(error);
                }
            }

            @Override
            public boolean onSuccess(final Object data) {
                if (showProgressDialog) {
                    progressDialog.dismiss();
                }
                final ServerDate serverDate = (ServerDate) data;
                if (serverDate != null)
                {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow=serverDate.getShow();
                    serverDateTime=serverDate.getDate();
                    // The server month is passed unchanged to GregorianCalendar, which counts
                    // months from 0.
                    mFromDate = new GregorianCalendar(serverYear, serverMonth, serverDay);

                    // A show value of "false" moves the date one day ahead and any other value
                    // moves it two days. add rolls over month ends, so day 31 of a 31-day month
                    // plus 2 becomes day 2 of the next month.
                    if(serverHourShow.equalsIgnoreCase("false"))
                    {
                        mFromDate.add(Calendar.DATE, 1);
                    }
                    else {

                        mFromDate.add(Calendar.DATE, 2);
                    }
                    year = mFromDate.get(Calendar.YEAR);
                    month = mFromDate.get(Calendar.MONTH);
                    dayOfMonth = mFromDate.get(Calendar.DATE);

                    Log.d("serverhr ", "" + year);
                    Log.d("servermnth ", "" + month);
                    Log.d("sw ", "" + dayOfMonth);
                }

                return false;
            }
        });
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        if (mySubscriptions != null) {
            return mySubscriptions.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row keeps its ViewHolder in the view tag, so findViewById runs once per
        // inflated row. A recycled row also keeps whatever visibility, alpha and enabled state the
        // item it showed before left behind.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.mysubscribe, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final MySubscription1 mySubscription;
        mySubscription = mySubscriptions.get(position);
        viewHolder.tvName.setText(mySubscription.getProductName() + " " + mySubscription.getPackSize() + " X " + mySubscription.getQuantity());
        // For frequency id 4 the row shows the price, then " | ", then the chosen week days in
        // place of the frequency name.
        if (mySubscription.getFrequencyId().intValue() == 4) {
            viewHolder.tvPriceFrequency.setText(activity.getString(R.string.rupee) + " " + mySubscription.getPrice()
                    + " | " + mySubscription.getWeek_days());
        } else {
            viewHolder.tvPriceFrequency.setText(activity.getString(R.string.rupee) + " " + mySubscription.getPrice()
                    + " | " + mySubscription.getFrequencyName());
        }
        viewHolder.tvTimeSlot.setText(mySubscription.getTiming());
        // When there is no image URL, Picasso is not called and the image view is left as it is.
        if (mySubscription.getImageUrl() != null) {
            Picasso.with(activity).load(mySubscription.getImageUrl())
                    .placeholder(R.mipmap.ic_raincan_icon)
                    .into(viewHolder.ivImage);
        }

        if (uid == userid) {
            // A paused row enables Start and disables Update, and its message warns that starting
            // removes the modification between the formatted start and end dates.
            if (mySubscription.isPaused()) {

                viewHolder.btnStart.setVisibility(View.VISIBLE);
                viewHolder.btnPause.setVisibility(View.VISIBLE);
                viewHolder.btnUpdate.setBackgroundResource(R.drawable.bg_gray_disabled_rounded_corner);
                viewHolder.btnUpdate.setEnabled(false);
                viewHolder.tvStartDate.setVisibility(View.VISIBLE);
                viewHolder.tvStartDate.setVisibility(View.VISIBLE);
                String modstartday = "" + CommonUtils.getDMYFormattedDate(mySubscription.getStartDate());
                String modendday = "" + CommonUtils.getDMYFormattedDate(mySubscription.getEndDate());
                viewHolder.tvStartDate.setText("The subscription is modified from " + modstartday + " to " + modendday
                        + ". Clicking on start will delete this modification. You can pause/update only after starting the service.");
                viewHolder.btnStart.setBackgroundResource(R.drawable.bg_green_rounded_corner);
                viewHolder.btnStart.setEnabled(true);
            } else {
               // This silently refreshes the static server date, and getStatus below reads
               // serverDateTime as it stands at the moment of the call.
               getServerDate(false);

                status = CommonUtils.getStatus(mySubscription.getStartDate(), serverDateTime);
                app.getLogger().warn("status: " + status);
                // Only the exact string SERVICE_NOT_YET_STARTED counts as not started. Any other
                // value falls through to the else branch, which enables Pause and Update.
                if ("SERVICE_NOT_YET_STARTED".equals(status)) {


                    if (status.equals("SERVICE_NOT_YET_STARTED")) {
                        viewHolder.btnStart.setVisibility(View.GONE);

                        viewHolder.btnPause.setVisibility(View.VISIBLE);

                        // Disabled buttons get both a disabled drawable and half alpha, which is
                        // why the running branch sets alpha back to 1f when it reuses such a row.
                        viewHolder.btnPause.setBackgroundResource(R.drawable.bg_orange_rounded_corner_disabled);
                        viewHolder.btnPause.setAlpha((float) 0.5);
                        viewHolder.btnPause.setEnabled(false);
                        viewHolder.btnUpdate.setBackgroundResource(R.drawable.bg_gray_disabled_rounded_corner);
                        viewHolder.btnUpdate.setAlpha((float) 0.5);
                        viewHolder.btnUpdate.setEnabled(false);
                        viewHolder.tvStartDate.setVisibility(View.VISIBLE);
                        viewHolder.tvStartDate.setText("This service will start on "
                                + CommonUtils.getDMYFormattedDate(mySubscription.getStartDate()));
                    }



                } else {

                    viewHolder.tvStartDate.setVisibility(View.VISIBLE);

                    viewHolder.btnStart.setVisibility(View.GONE);

                    viewHolder.btnPause.setBackgroundResource(R.drawable.bg_orange_rounded_corner);
                    viewHolder.btnPause.setEnabled(true);
                    viewHolder.btnPause.setAlpha(1f);
                    viewHolder.btnPause.setVisibility(View.VISIBLE);
                    viewHolder.btnUpdate.setBackgroundResource(R.drawable.bg_gray_rounded_corner);
                    viewHolder.btnUpdate.setEnabled(true);
                    viewHolder.btnUpdate.setAlpha(1f);
                }

            }
        } else {
            // Another user's subscription shows its details only: both action buttons, the delete
            // icon and the Start button are hidden.
            viewHolder.tvStartDate.setVisibility(View.VISIBLE);
            viewHolder.btnStart.setVisibility(View.GONE);

            viewHolder.btnPause.setVisibility(View.GONE);
            viewHolder.btnUpdate.setVisibility(View.GONE);
            viewHolder.ivDelete.setVisibility(View.GONE);

        }

        // The listeners are attached again on every bind, so each click reports the subscription
        // at the row's current position and not the one the view first showed.
        viewHolder.btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPauseButtonClick(mySubscription);
            }
        });

        viewHolder.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onStartButtonClick(mySubscription);
            }
        });

        viewHolder.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onUpdateButtonClick(mySubscription);
            }
        });

        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteSubscription(mySubscription);
            }
        });

        return convertView;
    }

    /**
     * Holds the row's views looked up once by id, so rebinding a recycled row needs no further
     * lookups.
     */
    private class ViewHolder {
        final ImageView ivImage;
        final TextView tvName;
        final TextView tvPriceFrequency;
        final TextView tvStartDate;
        final TextView tvTimeSlot;
        final Button btnPause;
        final Button btnStart;
        final Button btnUpdate;
        final ImageView ivDelete;

        public ViewHolder(View view) {
            ivImage = (ImageView) view.findViewById(R.id.item_imageview);
            tvName = (TextView) view.findViewById(R.id.product_name);
            tvPriceFrequency = (TextView) view.findViewById(R.id.price_frequency_textview);
            tvStartDate = (TextView) view.findViewById(R.id.start_date_textview);
            tvTimeSlot = (TextView) view.findViewById(R.id.time_textview);
            btnPause = (Button) view.findViewById(R.id.pause_button);
            btnStart = (Button) view.findViewById(R.id.start_button);
            btnUpdate = (Button) view.findViewById(R.id.update_button);
            ivDelete = (ImageView) view.findViewById(R.id.delete_subscription_icon);
        }
    }

    public interface Listener {
        void onPauseButtonClick(MySubscription1 mySubscription);

        void onStartButtonClick(MySubscription1 mySubscription);

        void onUpdateButtonClick(MySubscription1 mySubscription);

        void onDeleteSubscription(MySubscription1 mySubscription);
    }


    /**
     * Removes the first element equal to the argument under MySubscription1.equals and redraws;
     * when the list is null nothing happens.
     */
    public void removeItem(MySubscription1 mySubscription) {
        if (mySubscriptions != null) {
            mySubscriptions.remove(mySubscription);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the first element whose id matches by long value, then redraws even if no element
     * matched. Both ids are unboxed, so a null id on either side throws.
     */
    public void updateItem(MySubscription1 mySubscription) {
        if (mySubscriptions != null) {
            for (int i = 0; i < mySubscriptions.size(); i++) {
                if (mySubscriptions.get(i).getId().longValue() == mySubscription.getId().longValue()) {
                    mySubscriptions.set(i, mySubscription);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }
}
