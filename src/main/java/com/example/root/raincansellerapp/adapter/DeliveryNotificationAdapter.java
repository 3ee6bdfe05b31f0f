/*
 * Binds each Announcementdto of the list to a three-line row inflated from
 * item_delivery_notification. The ViewHolder looks its views up once, and onBindViewHolder then
 * sets every view on each bind, turning a null message or date into empty text. Because nothing is
 * left unset, a recycled row never keeps another row's content.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Announcementdto;

import java.util.ArrayList;

/**
 * Read-only list of the delivery notifications sent to the CEE: title, message and date of each.
 * The rows have no actions.
 */
public class DeliveryNotificationAdapter extends RecyclerView.Adapter<DeliveryNotificationAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<Announcementdto> notifications;

    /**
     * The list is kept by reference, so changes the caller makes to it show after a notify call.
     */
    public DeliveryNotificationAdapter(Activity activity, ArrayList<Announcementdto> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_notification, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A row without a title hides the title line. The date is the notification's date, or its
     * creation time when the date is empty, shown as the server sent it.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Announcementdto notification = notifications.get(position);

        if (TextUtils.isEmpty(notification.getTitle())) {
            // Visibility is set in both branches because holders are recycled; a row reused from a
            // titleless one would otherwise keep its title hidden.
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(notification.getTitle());
        }
        holder.tvMessage.setText(notification.getMsg() == null ? "" : notification.getMsg());

        // TextUtils.isEmpty covers both null and "". Example: date "" with createdatetime set
        // gives the creation time; both null gives an empty line.
        String date = TextUtils.isEmpty(notification.getDate()) ? notification.getCreatedatetime() : notification.getDate();
        holder.tvDate.setText(date == null ? "" : date);
    }

    /**
     * Looks up the three views once per holder, so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvMessage;
        final TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.notification_title);
            tvMessage = (TextView) view.findViewById(R.id.notification_message);
            tvDate = (TextView) view.findViewById(R.id.notification_date);
        }
    }
}
