/*
 * Binds a list of OrderItem records to list rows, inflating one layout per row and caching its
 * child views in a ViewHolder kept in the row's tag. getView picks one of three row states from
 * the item: a "no product" placeholder, a top-up row, or a regular row whose quantity and paused
 * flag decide which paused or returned banner shows. Taps on a product row and on the top-up
 * delete icon go to the Listener given to the constructor. removeProduct drops an item from the
 * list the adapter shares with its caller and asks the widget to redraw.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.util.Log;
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
import com.example.root.raincansellerapp.model.OrderItem;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ViewSellerAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so removeProduct also shrinks the caller's list.
     */
    private ArrayList<OrderItem> orderProducts;
    private Listener listener;
    private App app;
    private Activity activity;
    private LayoutInflater layoutInflater;

    private int selectedItem;
    Calendar mDay = Calendar.getInstance();

    Date date = mDay.getTime();

    /**
     * Short English weekday name of the moment the adapter was built, computed once at
     * construction.
     */
    String day = "" + new SimpleDateFormat("EE", Locale.ENGLISH).format(Long.valueOf(date.getTime()));

    String selectedDate;

    public ViewSellerAdapter(Activity activity, String selectedDate, ArrayList<OrderItem> orderProducts, Listener listener) {
        this.activity = activity;
        this.orderProducts = orderProducts;
        this.listener = listener;
        this.selectedDate = selectedDate;
        this.layoutInflater = activity.getLayoutInflater();
        this.app = (App) activity.getApplication();
    }

    /**
     * True only when the two date strings are equal; a null newDate throws NullPointerException.
     */
    private boolean isHeaderView(String newDate, String oldDate) {

        return newDate.equals(oldDate);

    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the widget shows no rows instead of failing.
        return (orderProducts != null) ? orderProducts.size() : 0;
    }

    @Override
    public OrderItem getItem(int i) {
        // No bounds check: i must lie in 0..getCount()-1.
        return orderProducts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {

        // Every position is its own view type, so a recycled row only comes back for the same
        // position. This must stay in step with getViewTypeCount, which returns getCount, or 1
        // when the list is empty.
        return position;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // Only a fresh row is inflated and has its child views looked up; a recycled row reuses
        // the ViewHolder stored in its tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_historyraincan, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final OrderItem orderItem = getItem(i);

        // The header text is set on every bind, but whether it shows depends on the row state
        // decided below.
        viewHolder.tvHeader.setText(CommonUtils.getOrderItemDateFormat(orderItem.getDate()) + " ");


        // Placeholder rows return here, so the product fields, click listeners and image are not
        // bound for them.
        if (orderItem.isNoProduct()) {

            if (orderItem.isShowDateHeader())
                viewHolder.tvHeader.setVisibility(View.VISIBLE);

            viewHolder.noProductLayout.setVisibility(View.VISIBLE);
            viewHolder.productLayout.setVisibility(View.GONE);
            return view;
        }

        if (orderItem.isShowDateHeader())
            viewHolder.tvHeader.setVisibility(View.VISIBLE);
        else
            viewHolder.tvHeader.setVisibility(View.GONE);

        // getQty must hold a decimal integer string; null or any other text makes parseInt throw
        // NumberFormatException and the bind fails.
        int qty = Integer.parseInt(orderItem.getQty());
        Log.d("ISPAUSED", orderItem.isPaused()+"");
        Log.d("ISPAUSEDqty", qty+"");
        Log.d("ISPAUSEDtopup", orderItem.isTopup()+"");
        Log.d("ISPAUSEDtopup", orderItem.getName()+"");

        // Top-up rows with a positive quantity hide the pause banner and show the top-up label,
        // and the delete icon forwards its tap to removeTopupProduct. A quantity of zero or less
        // shows the pause banner with the text "*Returned".
        if (orderItem.isTopup()) {
            if (qty > 0) {
                viewHolder.pauseLayout.setVisibility(View.GONE);
                viewHolder.tvTopupLabel.setVisibility(View.VISIBLE);
                viewHolder.ivDeletTopup.setVisibility(View.INVISIBLE);
                viewHolder.ivDeletTopup.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        listener.removeTopupProduct(orderItem);
                    }
                });
            } else if (qty <= 0) {

                viewHolder.pauseLayout.setVisibility(View.VISIBLE);
                viewHolder.pause.setText("*Returned");
            }
        } else {
            // The pause banner starts hidden for regular rows. Paused with qty 0 shows it and
            // hides the returned banner. Not paused with qty 0 or less shows the returned banner
            // instead. For example, paused with qty -1 matches neither branch, so the pause banner
            // stays hidden.
            viewHolder.pauseLayout.setVisibility(View.GONE);
            if (!orderItem.isTopup() && orderItem.isPaused() && qty==0) {
                viewHolder.pauseLayout.setVisibility(View.VISIBLE);
                viewHolder.pauseretLayout.setVisibility(View.GONE);


            }
            else if(!orderItem.isTopup() && qty<=0 && !orderItem.isPaused()){
                Log.d("ISPAUSED", "IN PAUSE FALSE");
                viewHolder.pauseLayout.setVisibility(View.GONE);
                viewHolder.pauseretLayout.setVisibility(View.VISIBLE);
                viewHolder.pause.setVisibility(View.GONE);
                viewHolder.pauseret.setText("*Returned");
            }

            viewHolder.tvTopupLabel.setVisibility(View.INVISIBLE);
            viewHolder.ivDeletTopup.setVisibility(View.INVISIBLE);
        }
        // Both top-up and regular rows reach this point, so the product section is shown and the
        // placeholder hidden here.
        viewHolder.productLayout.setVisibility(View.VISIBLE);
        viewHolder.noProductLayout.setVisibility(View.GONE);

        // Each bind installs a new listener that captures this row's orderItem, replacing the one
        // from any earlier bind.
        viewHolder.productLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                listener.onClickButton(orderItem);


            }
        });

        // The image is requested only when a URL exists; the app icon shows while it loads.
        if (orderItem.getProductUrl() != null)
            Picasso.with(activity).load(orderItem.getProductUrl()).placeholder(R.mipmap.ic_raincan_icon).into(viewHolder.ivProductImage);

        viewHolder.tvProductName.setText(orderItem.getName()  + " X "+ orderItem.getPackSize());
        viewHolder.tvProductName.setText(orderItem.getName() + " X " + orderItem.getPackSize());

        viewHolder.tvcustomername.setText(orderItem.getCustomername());
        viewHolder.tvaddress.setText(orderItem.getAddress());
        viewHolder.tvcontactno.setText(orderItem.getCustomercontact());

        // The service charge suffix is added only when a price factor exists; a factor of 5 yields
        // " | Service charge: <rupee> 5".
        String otherDetail = "";

        if (orderItem.getPriceFactor() != null) {
            otherDetail = " | Service charge: " + (activity.getString(R.string.rupee)) + " " + orderItem.getPriceFactor();
        }
        // With a timing and that factor, a bill of 120 and a qty of 2 read "<rupee> 120 | Qty: 2 |
        // <timing> | Service charge: <rupee> 5"; without a timing that segment is left out.
        if (orderItem.getTiming() != null)
            viewHolder.tvOtherDetail.setText((activity.getString(R.string.rupee)) + " " + orderItem.getDiscountedBill() + " | Qty: " + orderItem.getQty() + " | " + orderItem.getTiming() + otherDetail);
        else
            viewHolder.tvOtherDetail.setText((activity.getString(R.string.rupee)) + " " + orderItem.getDiscountedBill() + " | Qty: " + orderItem.getQty() + otherDetail);

        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Android adapters must report at least one view type, even when the list is empty.
        return Math.max(1, getCount());
    }

    /**
     * ArrayList.remove drops the first element equal to orderItem. When none matches, the list is
     * unchanged, but the widget is still told to redraw.
     */
    public void removeProduct(OrderItem orderItem) {

        if (orderProducts != null) {
            orderProducts.remove(orderItem);
            notifyDataSetChanged();
        }
    }

    /**
     * removeTopupProduct receives the item whose top-up delete icon was tapped; onClickButton
     * receives the item whose product section was tapped.
     */
    public interface Listener {
        void removeTopupProduct(OrderItem orderItem);

        void onClickButton(OrderItem orderItem);
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Child views of one row, looked up once at inflation so that rebinding a recycled row skips
     * the findViewById calls.
     */
    private class ViewHolder {
        final RelativeLayout container;
        final TextView tvHeader;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvTopupLabel;
        final TextView tvProductName;
        final TextView tvOtherDetail;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final LinearLayout pauseLayout;
        final TextView pause;

        final TextView pauseret;
        final LinearLayout pauseretLayout;
        final TextView tvcustomername;
        final TextView tvaddress;
        final TextView tvcontactno;


        public ViewHolder(View view) {
            container = (RelativeLayout) view.findViewById(R.id.container);
            tvHeader = (TextView) view.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) view.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) view.findViewById(R.id.item_imageview);
            tvTopupLabel = (TextView) view.findViewById(R.id.topup_layout);
            tvProductName = (TextView) view.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout)view.findViewById(R.id.pause_layout);
            pauseretLayout = (LinearLayout)view.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) view.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) view.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) view.findViewById(R.id.no_product_layout);
            pause = (TextView)view.findViewById(R.id.pause_button);

            pauseret = (TextView)view.findViewById(R.id.pauseret_button);
            tvcustomername = (TextView) view.findViewById(R.id.other_textview1);
            tvaddress = (TextView) view.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) view.findViewById(R.id.other_textview3);

        }
    }
}
