/*
 * Shows stock entries through a BaseAdapter, one stock_layout row per AddProductdto with brand and
 * product name, quantity, date and an image loaded through Picasso. The caller's list is kept by
 * reference, and getCount treats a null list as empty. removeItem changes the list and redraws the
 * rows. Row views are reused through a ViewHolder stored as the view's tag, so getView looks up
 * views only when it inflates a new row. The update button and the delete icon pass the row's item
 * to the Listener.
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
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class StockAdapter extends BaseAdapter {
    private Activity activity;
    private App app;
    private ArrayList<AddProductdto> mySubscriptions;
    private LayoutInflater layoutInflater;
    AddProductdto item;
    private GregorianCalendar mFromDate;
    private Calendar mDateToValidate;
    private int dayOfMonth;
    private int month;
    private int year;
    private int dayOfMonthTo;
    private int monthTo;
    private int yearTo;
    private Listener listener;
    String status;
    static String serverDateTime;
    static String serverHourShow;
    static int pid;
    static int serverDay;
    static int serverMonth;
    static int serverYear;

    /**
     * Receives the item of the row whose delete icon or update button was tapped.
     */
    public interface Listener {

        public void onDeleteSubscription(AddProductdto product);

        public void onUpdateButtonClick(AddProductdto product);
    }

    /*private holder class  to contain inflater view (view lookup cache)*/
    private class ViewHolder {
        /**
         * Caches the views of one stock_layout row so that reused rows skip findViewById.
         */
        final ImageView ivImage,ivDelete;
        final TextView tvName,apptext,tvdate,tvquntity;
        final RelativeLayout rlativelayout;

        final Button btnUpdate;

        public ViewHolder(View view) {
            ivImage = (ImageView) view.findViewById(R.id.item_imageview);
            tvName = (TextView) view.findViewById(R.id.product_name);
            rlativelayout=(RelativeLayout)view.findViewById(R.id.itemlayout);
            apptext=(TextView)view.findViewById(R.id.approvetext);
            tvquntity=(TextView)view.findViewById(R.id.price_frequency_textview1);
            tvdate=(TextView)view.findViewById(R.id.dates);
            btnUpdate = (Button) view.findViewById(R.id.update_button);
            ivDelete=(ImageView) view.findViewById(R.id.delete_subscription_icon);

        }
    }

    public StockAdapter(Activity activity, ArrayList<AddProductdto> mySubscriptions, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.mySubscriptions = mySubscriptions;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list draws empty instead of throwing.
        return mySubscriptions != null ? mySubscriptions.size() : 0;
    }

    @Override
    public AddProductdto getItem(int position) {
        return mySubscriptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.stock_layout,
                    parent, false);
            // A new row's holder is built once and stored as the view's tag. Reused rows read it
            // back in the else branch.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // Button background and enabled state are set only when a row is first inflated. A
            // reused row keeps the state its view already has.
            holder.btnUpdate.setBackgroundResource(R.drawable.bg_orange_rounded_corner);
            holder.btnUpdate.setEnabled(true);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The shared item field is overwritten on every getView and ends up holding the last item
        // bound.
        item = getItem(position);
        holder.tvName.setText(item.getBrand_name() + "-" +item.getProductname());
        holder.tvquntity.setText("Quantity: "+item.getQuantity());
        holder.tvdate.setText("Date: " +item.getDate());

          // With a null image URL, any pending load is cancelled and the app icon is shown.
          if (item.getImageurl() != null) {
            // The app icon is shown as a placeholder while the image loads.
            Picasso.with(activity).load(item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.ivImage);
        } else {
            // A reused row may still have a load running for its earlier item. Cancelling keeps
            // that image from landing on this row.
            Picasso.with(activity).cancelRequest(holder.ivImage);
            holder.ivImage.setImageResource(R.mipmap.ic_raincan_icon);
        }

        holder.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is fetched when the click happens, using the position captured when the
                // row was bound.
                listener.onUpdateButtonClick(getItem(position));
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



    /**
     * List.remove(Object) drops the first element equal to product. If none is equal the list is
     * unchanged, but the rows are still redrawn.
     */
    public void removeItem(AddProductdto product) {
        if (mySubscriptions != null) {
            mySubscriptions.remove(product);
            notifyDataSetChanged();
        }
    }

    public void updateItem(AddProductdto product) {
        if (mySubscriptions != null) {
            for (int i = 0; i < mySubscriptions.size(); i++) {
                AddProductdto updatedSubscription = mySubscriptions.get(i);
            }
            notifyDataSetChanged();
        }
    }


}
