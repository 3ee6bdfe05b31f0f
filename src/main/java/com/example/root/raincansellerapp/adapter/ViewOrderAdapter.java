/*
 * ListView adapter that shows OrderProducts as order rows. A header with the formatted date and
 * timing appears only when an item's timing differs from the row above. Each row shows the product
 * image through Picasso, with name and pack size, quantity, fulfiller, customer, joined address
 * and mobile, and a tap on the product area goes to Listener.onClickButton. Row views are reused
 * through a tag-stored holder. removeProduct deletes an item from the list passed in and redraws.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.OrderProducts;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ViewOrderAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater layoutInflater;
    private ArrayList<OrderProducts> orderProducts;
    private Listener listener;
    private int selectedItem;

    public static boolean flag = true;

    private App app;
    String selectedDate;
    public static String dates;
    Calendar mDay = Calendar.getInstance();
    Date date = mDay.getTime();
    String day = "" + new SimpleDateFormat("EE", Locale.ENGLISH).format(date
            .getTime());

    public interface Listener {

        void onClickButton(OrderProducts orderProducts);

        void removeTopupProduct(OrderProducts orderItem);

    }

    /**
     * Keeps the caller's list by reference, so removeProduct changes that same list.
     */
    public ViewOrderAdapter(Activity activity, String selectedDate, ArrayList<OrderProducts> orderProducts, Listener listener) {
        this.activity = activity;
        this.orderProducts = orderProducts;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
        app = (App) activity.getApplication();
    }

    private boolean isHeaderView(String currentDate, String previousDate) {
        return currentDate.equals(previousDate);
    }

    /**
     * Built once per inflated row and stored as the view's tag, so reused rows skip the
     * findViewById lookups.
     */
    private class ViewHolder {
        final RelativeLayout container;
        final TextView tvHeader;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvTopupLabel;
        final TextView tvProductName;
        final TextView tvOtherDetail;
        final TextView pause;
        final TextView pauseret;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final LinearLayout pauseLayout;
        final LinearLayout pauseretLayout;
        final TextView tvcustomername;
        final TextView tvfullfil;
        final TextView tvaddress;
        final TextView tvcontactno;

        public ViewHolder(View v) {
            container = (RelativeLayout) v.findViewById(R.id.container);
            tvHeader = (TextView) v.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) v.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) v.findViewById(R.id.item_imageview);
            tvTopupLabel = (TextView) v.findViewById(R.id.topup_layout);
            tvProductName = (TextView) v.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) v.findViewById(R.id.pause_layout);
            pauseretLayout = (LinearLayout) v.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) v.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) v.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) v.findViewById(R.id.no_product_layout);
            pause = (TextView) v.findViewById(R.id.pause_button);
            pauseret = (TextView) v.findViewById(R.id.pauseret_button);
            tvcustomername = (TextView) v.findViewById(R.id.other_textview1);
            tvaddress = (TextView) v.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) v.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) v.findViewById(R.id.fullfill_layout);
        }
    }

    @Override
    public int getCount() {
        // A null list yields no rows instead of failing.
        if (orderProducts != null) {
            return orderProducts.size();
        } else {
            return 0;
        }
    }

    @Override
    public OrderProducts getItem(int position) {
        // No bounds check; it relies on ListView asking only for positions below getCount.
        return orderProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * All rows share one view type, so ListView may reuse a row view for any position.
     */
    @Override
    public int getViewTypeCount() {
        // With a single type, any recycled row view can be bound to any item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Inflates only when ListView has no view to reuse; otherwise the holder comes back from
        // the tag set here.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_view_order_child, parent, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderProducts item = getItem(position);


        // Headers group by timing alone, so the list must keep equal timings adjacent. For timings
        // 7AM, 7AM, 6PM, headers show on rows 0 and 2. Two dates with the same timing next to each
        // other share one header, and getTiming must be non-null.
        if (position > 0 && (getItem(position).getTiming()).equals(getItem(position - 1).getTiming())) {
            holder.tvHeader.setVisibility(View.GONE);
        } else {
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(CommonUtils.getOrderItemDateFormat(item.getDate()) + "  " + item.getTiming());
        }

        // Set on every bind so a reused row always shows the product block and hides the
        // empty-state block.
        holder.productLayout.setVisibility(View.VISIBLE);
        holder.noProductLayout.setVisibility(View.GONE);
        // Set again on each bind so the click reports the item now at this position.
        holder.productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickButton(item);
            }
        });

        if (item.getImageUrl() != null) {
            Picasso.with(activity)
                    .load(item.getImageUrl())
                    .placeholder(R.mipmap.ic_raincan_icon)
                    .into(holder.ivProductImage);
        } else {
            // Loading a null path still goes through Picasso, so the reused ImageView shows the
            // placeholder instead of the previous row's image.
            Picasso.with(activity)
                    .load((String) null)
                    .placeholder(R.mipmap.ic_raincan_icon)
                    .into(holder.ivProductImage);
        }
        holder.tvProductName.setText("Product : " + item.getName() + " X " + item.getPackSize());
        holder.tvfullfil.setText("Fulfilled By : " + item.getFullfilledby());
        holder.tvOtherDetail.setText("Quantity : " + item.getQty());
        holder.tvcustomername.setText("Customer Name : " + item.getCustomername());
        // Joins the fields as block-flat, then society, subarea, area and city separated by
        // commas, for example "B-101 Lake View,North,Sector 5,Pune"; a null field appears as
        // "null".
        holder.tvaddress.setText("Address : " + item.getBlock() + "-" + item.getFlatno() + " " + item.getSocietyname() + "," + item.getSubareaname() + "," + item.getAreaname() + "," + item
                .getCityname());
        holder.tvcontactno.setText("Mobile No : " + item.getMobile());
        return convertView;
    }

    /**
     * Removes the first equal item from the shared list and redraws; does nothing when the adapter
     * was given no list.
     */
    public void removeProduct(OrderProducts orderItem) {
        if (orderProducts != null) {
            orderProducts.remove(orderItem);
            notifyDataSetChanged();
        }
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }
}
