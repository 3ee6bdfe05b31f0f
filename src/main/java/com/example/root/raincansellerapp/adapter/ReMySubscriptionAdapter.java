/*
 * Shows subscriptions as RecyclerView rows with product, price and frequency, time slot, image,
 * and start, pause, update and delete controls. Each control's click is passed, with that row's
 * MySubscription1, to the Listener the caller supplies. A paused subscription gets an enabled
 * start button, a disabled update button and a note about its modified date range, while an active
 * one gets enabled pause and update buttons. Binding an active row also starts an asynchronous
 * server-date request whose reply fills static fields shared by all instances and a from date one
 * or two days after the server day. removeItem and updateItem change the caller's list in place
 * and then refresh every row.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ReMySubscriptionAdapter extends RecyclerView.Adapter<ReMySubscriptionAdapter.ViewHolder> {
    /**
     * Set to the server day plus one or two days on each successful server-date reply. year, month
     * and dayOfMonth are read back from it.
     */
    private GregorianCalendar mFromDate;
    private int year, month, dayOfMonth, yearTo, monthTo,
            dayOfMonthTo;
    private Calendar mDateToValidate;
    /**
     * Holds the last value returned by CommonUtils.getStatus.
     */
    String status;
    /**
     * Reassigned on every bind, so between binds it holds the most recently bound row rather than
     * any particular one.
     */
    MySubscription1 item;
    /**
     * These are static, so every adapter instance sees the last server date received by any of
     * them. Until the first reply arrives they are null or zero.
     */
    static String serverDateTime;
    static String serverHourShow;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    private Activity activity;
    private App app;
    private ArrayList<MySubscription1> mySubscriptions;
    private Listener listener;
    private LayoutInflater layoutInflater;

    public ReMySubscriptionAdapter(Activity activity, ArrayList<MySubscription1> mySubscriptions, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.mySubscriptions = mySubscriptions;
        this.listener = listener;
        this.layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemCount() {
        return mySubscriptions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        item = mySubscriptions.get(position);
        // the click listeners below act on this row's subscription, not the last bound one
        final MySubscription1 boundItem = item;
        holder.tvName.setText(item.getProductName() + " " + item.getPackSize() + " X " + item.getQuantity());

        // When the frequency id is 4, the week days take the place of the frequency name after the
        // price.
        if (item.getFrequencyId() == 4) {

            holder.tvPriceFrequency.setText(activity.getString(R.string.rupee) + " " + item.getPrice() + " | " + item.getWeek_days());
        } else {
            holder.tvPriceFrequency.setText(activity.getString(R.string.rupee) + " " + item.getPrice() + " | " + item.getFrequencyName());
        }

        holder.tvTimeSlot.setText(item.getTiming());
        if (item.getImageUrl() != null) {
            Picasso.with(activity).load(item.getImageUrl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.ivImage);
        }

        // A paused row can only be started: pause is hidden, update is greyed out and disabled,
        // and start is shown green and enabled.
        if (item.isPaused()) {
            holder.btnStart.setVisibility(View.VISIBLE);
            holder.btnPause.setVisibility(View.GONE);

            holder.btnUpdate.setBackgroundResource(R.drawable.bg_gray_disabled_rounded_corner);
            holder.btnUpdate.setEnabled(false);

            holder.tvStartDate.setVisibility(View.GONE);
            holder.tvStartDate.setVisibility(View.VISIBLE);
            // Prefixing with an empty string turns a null formatted date into the text "null"
            // instead of throwing.
            String startDate = "" + CommonUtils.getDMYFormattedDate(item.getStartDate());
            String endDate = "" + CommonUtils.getDMYFormattedDate(item.getEndDate());
            holder.tvStartDate.setText("The subscription is modified from " + startDate + " to " + endDate + ". Clicking on start will delete this modification. You can pause/update only after starting the service.");

            holder.btnStart.setBackgroundResource(R.drawable.bg_green_rounded_corner);
            holder.btnStart.setEnabled(true);
        } else {
            // Runs without a progress dialog, so a failed request shows no message. The reply
            // arrives later and does not touch this row's views.
            getServerDate(false);

            if (item.isPaused()) {
                // serverDateTime comes from the static field filled by an earlier reply, so on the
                // first bind it may still be null.
                status = CommonUtils.getStatus(item.getStartDate(), serverDateTime);
                app.getLogger().warn("status: " + status);
                if (status.equals("SERVICE_NOT_YET_STARTED")) {
                    holder.btnStart.setVisibility(View.GONE);
                    holder.btnPause.setVisibility(View.VISIBLE);
                    holder.btnPause.setBackgroundResource(R.drawable.bg_orange_rounded_corner_disabled);
                    holder.btnPause.setAlpha(0.5f);
                    holder.btnPause.setEnabled(false);

                    holder.btnUpdate.setBackgroundResource(R.drawable.bg_gray_disabled_rounded_corner);
                    holder.btnUpdate.setAlpha(0.5f);
                    holder.btnUpdate.setEnabled(false);

                    holder.tvStartDate.setVisibility(View.VISIBLE);
                    holder.tvStartDate.setText("This service will start on " + CommonUtils.getDMYFormattedDate(item.getStartDate()));
                }
            } else {
                // An active row hides the start button and date note and enables pause and update
                // with their normal backgrounds.
                holder.tvStartDate.setVisibility(View.GONE);
                holder.btnStart.setVisibility(View.GONE);

                holder.btnPause.setBackgroundResource(R.drawable.bg_orange_rounded_corner);
                holder.btnPause.setEnabled(true);
                holder.btnPause.setVisibility(View.VISIBLE);

                holder.btnUpdate.setBackgroundResource(R.drawable.bg_gray_rounded_corner);
                holder.btnUpdate.setEnabled(true);
            }
        }


        // Listeners are set again on each bind, replacing those from the holder's previous row.
        holder.btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPauseButtonClick(boundItem);
            }
        });

        holder.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onStartButtonClick(boundItem);
            }
        });

        holder.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onUpdateButtonClick(boundItem);
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteSubscription(boundItem);
                // This only tells RecyclerView that the row at the bind-time position is gone. The
                // list itself changes only if the listener calls removeItem.
                notifyItemRemoved(position);
            }
        });
    }

    /**
     * Creates the progress dialog on every call but shows and dismisses it only when showProgress
     * is true. The failure toast likewise appears only in that case.
     */
    private void getServerDate(final boolean showProgress) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (showProgress) {
            progressDialog.show();
        }
        app.getAPIHelper().getServerDate(new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object object) {
                if (showProgress) {
                    progressDialog.dismiss();
                }

                ServerDate serverDate = (ServerDate) object;
                // A null reply leaves all server fields and the from date as they were.
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();
                    serverDateTime = serverDate.getDate();

                    // GregorianCalendar reads the month as zero-based. A show value of "false", in
                    // any case, adds one day and any other value adds two. For example, server day
                    // 10 gives 11 or 12, and add() rolls over month and year ends.
                    mFromDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    if(serverHourShow.equalsIgnoreCase("false")){
                        mFromDate.add(Calendar.DATE, 1);
                    }
                    else {
                        mFromDate.add(Calendar.DATE, 2);
                    }

    // Read after the add, so these already reflect any month or year rollover.
    year = mFromDate.get(Calendar.YEAR);
    month = mFromDate.get(Calendar.MONTH);
    dayOfMonth = mFromDate.get(Calendar.DAY_OF_MONTH);
    Log.d("serverhr ",""+year);
    Log.d("servermnth ",""+month);
    Log.d("sw ",""+dayOfMonth);
                }
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                if (showProgress) {
                    progressDialog.dismiss();
                    app.showToast(errorMessage);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_subscription, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * ArrayList.remove drops the first element that equals the argument and does nothing if there
     * is none. The whole list is then redrawn, and a null list is left untouched.
     */
    public void removeItem(MySubscription1 mySubscription1) {
        if (mySubscriptions != null) {
            mySubscriptions.remove(mySubscription1);
            Log.v("Recycle in adapter", "" +  mySubscription1.getId());
            notifyDataSetChanged();
        }
    }

    /**
     * Matches on the numeric value of the id, so two distinct Long objects with the same value
     * still match. Only the first match is replaced, and every row is redrawn even when nothing
     * matched.
     */
    public void updateItem(MySubscription1 mySubscription1) {
        if (mySubscriptions != null) {
            for (int i = 0; i < mySubscriptions.size(); i++) {
                if (mySubscriptions.get(i).getId().longValue() == mySubscription1.getId().longValue()) {
                    mySubscriptions.set(i, mySubscription1);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the row's views once per inflated row, so binds only set content and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
            super(view);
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

    /**
     * Implemented by the caller. Each callback receives the subscription of the row whose control
     * was tapped, captured when that row was bound.
     */
    public interface Listener {

        void onPauseButtonClick(MySubscription1 mySubscription1);

        void onStartButtonClick(MySubscription1 mySubscription1);

        void onUpdateButtonClick(MySubscription1 mySubscription1);

        void onDeleteSubscription(MySubscription1 mySubscription1);
    }

}
