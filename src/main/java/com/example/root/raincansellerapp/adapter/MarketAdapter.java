/*
 * Feeds a ListView with one item_my_subscription row per AddDatadto, showing the customer's name,
 * address and mobile number. The addstatus string from the caller decides whether the status and
 * date are also shown; "actual" hides them. Rows are reused through the holder stored in each
 * view's tag. The update, add and delete controls report the item at the row's position to
 * Listener, and removeItem and updateItem change or redraw the list after the screen acts on a
 * tap.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.AddDatadto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MarketAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Backing list. It may be null, in which case getCount reports 0 rows and removeItem and
     * updateItem do nothing.
     */
    private ArrayList<AddDatadto> mySubscriptions;
    private Listener listener;
    private App app;
    private GregorianCalendar mFromDate;
    private int year;
    private int month;
    private int dayOfMonth;
    private int yearTo;
    private int monthTo;
    private int dayOfMonthTo;
    private Calendar mDateToValidate;
    /**
     * Overwritten on each getView call, so it holds only the most recently bound item.
     */
    AddDatadto item;
    /**
     * Compared exactly with "actual" in getView, so it must be non-null; any other value, such as
     * "Actual", shows the status and date.
     */
    String actualAct;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverDateTime;
    static String serverHourShow;
    String status;
    static int pid;


    public MarketAdapter(Activity activity, ArrayList<AddDatadto> mySubscriptions, String addstatus,  Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.mySubscriptions = mySubscriptions;
        this.actualAct=addstatus;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return mySubscriptions != null ? mySubscriptions.size() : 0;
    }

    @Override
    public AddDatadto getItem(int position) {
        return mySubscriptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when items are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // On first use of a row view, this inflates it, builds its holder and stores the holder in
        // the tag. Later calls reuse the tag's holder and skip the view lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_my_subscription, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Done only at creation; reused views keep this background and enabled state.
            holder.btnUpdate.setBackgroundResource(R.drawable.bg_orange_rounded_corner);
            holder.btnUpdate.setEnabled(true);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        item = getItem(position);

        // The image view is hidden for every row.
        holder.ivImage.setVisibility(View.GONE);
        holder.tvName.setText("Customer Name:"+item.getName());
        holder.tvsubcatname.setText("Address: Flat No-"+item.getFlat()+",Block No-"+item.getBlock()+","+item.getSocietyname());
        holder.tvquntity.setText("Mobile No: "+item.getMobile());
        // Both branches set tvpurchasetype's visibility, so a reused view never keeps the setting
        // from the other mode.
        if(actualAct.equals("actual")){
            holder.tvpurchasetype.setVisibility(View.GONE);
            holder.tvdate.setVisibility(View.GONE);
        } else {
            holder.tvpurchasetype.setVisibility(View.VISIBLE);
            holder.tvpurchasetype.setText("Status: "+item.getStatus());
            holder.tvdate.setText("Date: "+item.getDate());
        }

        // The handlers call getItem(position) at click time, so they report whatever object is at
        // that index when the tap happens.
        holder.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onUpdateButtonClick(getItem(position));
            }
        });

        holder.btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdd(getItem(position));
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteSubscription(getItem(position));
            }
        });
        return convertView;
    }

    private class ViewHolder {
        final ImageView ivImage,ivDelete;
        final TextView tvName,tvsubcatname,tvquntity,tvdate,tvpurchasetype,apptext;
        final Button btnUpdate,btnadd;
        final RelativeLayout rlativelayout;


        public ViewHolder(View view) {
            ivImage = (ImageView) view.findViewById(R.id.item_imageview);
            tvName = (TextView) view.findViewById(R.id.product_name);
            tvsubcatname = (TextView) view.findViewById(R.id.price_frequency_textview);
            tvpurchasetype = (TextView) view.findViewById(R.id.price_frequency_textview2);
            rlativelayout = (RelativeLayout) view.findViewById(R.id.itemlayout);
            apptext = (TextView) view.findViewById(R.id.approvetext);
            tvquntity = (TextView) view.findViewById(R.id.price_frequency_textview1);
            tvdate = (TextView) view.findViewById(R.id.dates);
            btnUpdate = (Button) view.findViewById(R.id.update_button);
            btnadd=(Button)view.findViewById(R.id.add_button);
            ivDelete = (ImageView) view.findViewById(R.id.delete_subscription_icon);
        }
    }

    /**
     * Removes the first element that equals the given item. If nothing matches, the list is
     * unchanged but still redrawn.
     */
    public void removeItem(AddDatadto item) {
        if (mySubscriptions != null) {
            mySubscriptions.remove(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Redraws every row from the current list. The passed subscription is not stored, so any
     * change must already be made to the objects in the list.
     */
    public void updateItem(AddDatadto subscription) {
        if (mySubscriptions != null) {
            for (int i = 0; i < mySubscriptions.size(); i++) {
                AddDatadto mySubscriptionDto = mySubscriptions.get(i);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the screen to act on row taps; each method receives the item at the tapped
     * row.
     */
    public interface Listener {
        void onDeleteSubscription(AddDatadto item);

        void onUpdateButtonClick(AddDatadto item);
        void onAdd(AddDatadto item);
    }
}
