/*
 * Fills the item_raincan layout with one row per OrderItem in a list. getView either shows an
 * empty-day placeholder and stops, or sets the header and the top-up and pause markers from the
 * item's flags and its parsed quantity. It then writes the product, customer and bill text and
 * starts a Picasso image load. Row taps and top-up delete taps reach the Listener passed to the
 * constructor. removeProduct drops an item from the list the adapter shares with its caller and
 * refreshes the view.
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

public class ViewRaincanAdapter extends BaseAdapter {

    private int selectedItem;
    Calendar mDay = Calendar.getInstance();
    Date date = mDay.getTime();

    String day = ""+new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime());

    String selectedDate;

    /**
     * Kept as the same list object the caller passed in; null is treated as an empty list by
     * getCount and removeProduct.
     */
    private ArrayList<OrderItem> orderProducts;
    private Activity activity;
    private LayoutInflater layoutInflater;

    private ViewRaincanAdapter.Listener listener;
    private App app;

    /**
     * The activity supplies the inflater, and its application must be an App or the cast throws
     * ClassCastException.
     */
    public ViewRaincanAdapter(Activity activity, String selectedDate, ArrayList<OrderItem> orderItems, ViewRaincanAdapter.Listener listener) {
        this.activity = activity;
        this.orderProducts = orderItems;
        this.listener = listener;
        this.selectedDate = selectedDate;
        layoutInflater = activity.getLayoutInflater();
        app = (App) activity.getApplication();
    }

    private boolean isHeaderView(String first, String second) {
        return first.equals(second);
    }


    @Override
    public int getCount() {
        if (orderProducts != null)
            return orderProducts.size();
        return 0;
    }

    @Override
    public OrderItem getItem(int position) {
        // Throws for an index outside 0 to getCount()-1; the list view asks only for positions
        // below getCount.
        return orderProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // One view type per position keeps recycled rows tied to the position that first inflated
        // them; every position is below getViewTypeCount, as that method requires.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewRaincanAdapter.ViewHolder viewHolder;

        // The first bind of a row inflates it and stores a holder in its tag; later binds read the
        // holder back instead of searching the view tree.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_raincan, parent, false);
            viewHolder = new ViewRaincanAdapter.ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewRaincanAdapter.ViewHolder) convertView.getTag();
        }

        final OrderItem productItem = getItem(position);

        /*------------------Set Date Header text-------------*/

        viewHolder.tvHeader.setText(CommonUtils.getOrderItemDateFormat(productItem.getDate()) + " ");


        // A no-product entry only reveals the empty-day layout and returns, skipping quantity
        // parsing and everything after it.
        if (productItem.isNoProduct()) {

            if (productItem.isShowDateHeader()) {
                viewHolder.tvHeader.setVisibility(View.VISIBLE);

            }

            viewHolder.noProductLayout.setVisibility(View.VISIBLE);
            viewHolder.productLayout.setVisibility(View.GONE);
            return convertView;
        }
        /*-----------------Handling Date Header visibility---------*/

        if (productItem.isShowDateHeader()) {

            viewHolder.tvHeader.setVisibility(View.VISIBLE);

        } else {
            viewHolder.tvHeader.setVisibility(View.GONE);
        }

        // The quantity string must parse as an int; null or a non-integer value makes parseInt
        // throw NumberFormatException.
        int sq = Integer.parseInt(productItem.getQty());
        Log.d("ISPAUSED", productItem.isPaused() + "");
        Log.d("ISPAUSEDqty", sq + "");
        Log.d("ISPAUSEDtopup", productItem.isTopup() + "");
        Log.d("ISPAUSEDtopup",productItem.getName()+"");


        // No marker is reset before these branches, so each view keeps its last state unless a
        // branch below sets it.
        if (productItem.isTopup()) {
            if(sq>0) {
                viewHolder.pauseLayout.setVisibility(View.GONE);
                viewHolder.tvTopupLabel.setVisibility(View.VISIBLE);
                viewHolder.ivDeletTopup.setVisibility(View.INVISIBLE);

                // Passes this row's item to removeTopupProduct when the delete icon is tapped.
                viewHolder.ivDeletTopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.removeTopupProduct(productItem);
                    }
                });}
            else if(sq<=0){
                // A top-up with quantity 0 or below shows the pause area and changes its label to
                // "*Returned".
                viewHolder.pauseLayout.setVisibility(View.VISIBLE);
                viewHolder.pause.setText("*Returned");
            }
        }else {
            // For non-top-up items the pause area is hidden first. Paused with quantity exactly 0
            // shows it again. Not paused with quantity 0 or below shows the returned area instead.
            // Paused with quantity 3 fits neither case and keeps the pause area hidden.
            viewHolder.pauseLayout.setVisibility(View.GONE);
            if (!productItem.isTopup() &&productItem.isPaused() &&  sq==0) {

                viewHolder.pauseLayout.setVisibility(View.VISIBLE);
                viewHolder.pauseretLayout.setVisibility(View.GONE);
            }
            else if(!productItem.isTopup() && sq<=0 && !productItem.isPaused()){
                Log.d("ISPAUSED","IN PAUSE FALSE");
                viewHolder.pauseLayout.setVisibility(View.GONE);
                viewHolder.pauseretLayout.setVisibility(View.VISIBLE);
                viewHolder.pause.setVisibility(View.GONE);
                viewHolder.pauseret.setText("*Returned");
            }


            // The top-up label and delete icon are hidden but keep their space in the row.
            viewHolder.tvTopupLabel.setVisibility(View.INVISIBLE);
            viewHolder.ivDeletTopup.setVisibility(View.INVISIBLE);

        }



        viewHolder.productLayout.setVisibility(View.VISIBLE);
        viewHolder.noProductLayout.setVisibility(View.GONE);

        // Replaced on every bind so the tap reports the item for this bind.
        viewHolder.productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickButton(productItem);
            }
        });

        // No image load starts when the URL is null.
        if (productItem.getProductUrl() != null) {

            Picasso.with(activity).load(productItem.getProductUrl())
                    .placeholder(R.mipmap.ic_raincan_icon).into(viewHolder.ivProductImage);

        }
        viewHolder.tvProductName.setText(productItem.getName() + " X"+" "+ productItem.getPackSize());
        viewHolder.tvcustomername.setText(productItem.getCustomername());
        viewHolder.tvaddress.setText(productItem.getAddress());

        viewHolder.tvcontactno.setText(productItem.getCustomercontact());



        // The service-charge part is added only when a price factor exists, and timing only when
        // present. Example: bill 80, quantity 1, no timing and price factor 5 give "<rupee> 80 |
        // Qty: 1 | Service charge: <rupee> 5", where <rupee> is the rupee string resource.
        String otherDetail = "";
        if (productItem.getPriceFactor() != null) {
            otherDetail += " | Service charge: " + activity.getString(R.string.rupee) + " " + productItem.getPriceFactor();
        }
        if(productItem.getTiming()!=null){
            viewHolder.tvOtherDetail.setText(activity.getString(R.string.rupee) + " " + productItem.getDiscountedBill() + " | Qty: " + productItem.getQty()+" | "+productItem.getTiming() + otherDetail);
        }
        else{
            viewHolder.tvOtherDetail.setText(activity.getString(R.string.rupee) + " " + productItem.getDiscountedBill() + " | Qty: " + productItem.getQty() + otherDetail);
        }


        return convertView;

    }

    @Override
    public int getViewTypeCount() {

        // This is at least 1, even when the list is null or empty.
        return Math.max(1, getCount());
    }




    /**
     * Removes the first element equal to the item, using equals, then redraws; a null list makes
     * this a no-op.
     */
    public void removeProduct(OrderItem orderItem) {

        if (orderProducts != null) {
            orderProducts.remove(orderItem);
            notifyDataSetChanged();
        }
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;

    }

    /**
     * Implemented by the owning screen to handle a top-up removal and a tap on a product row.
     */
    public interface Listener {

        void removeTopupProduct(OrderItem item);

        void onClickButton(OrderItem orderItem);
    }

    /**
     * Looks up each row's child views once when the row is inflated, so that getView can reach
     * them without searching again.
     */
    private class ViewHolder {

        final RelativeLayout container;
        final TextView tvHeader;

        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvTopupLabel;
        final TextView tvProductName;
        final LinearLayout pauseLayout;
        final LinearLayout pauseretLayout;
        final TextView tvOtherDetail;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final TextView pause;
        final TextView pauseret;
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
            pauseLayout = (LinearLayout) view.findViewById(R.id.pause_layout);
            pauseretLayout = (LinearLayout) view.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) view.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) view.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) view.findViewById(R.id.no_product_layout);
            pause = (TextView) view.findViewById(R.id.pause_button);
            pauseret=(TextView) view.findViewById(R.id.pauseret_button);
            tvcustomername = (TextView) view.findViewById(R.id.other_textview1);
            tvaddress = (TextView) view.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) view.findViewById(R.id.other_textview3);


        }
    }
}
