/*
 * Binds a list of OrderItem rows to the item_productseller layout, one inflated row per item.
 * getView chooses between an empty-day placeholder and a product row. For a product row it decides
 * which date header, top-up, pause and returned markers to show from the top-up flag, the paused
 * flag and the parsed quantity. It then fills in the name, customer and bill text and loads the
 * image with Picasso. Taps on a row and on the top-up delete icon go to the Listener given in the
 * constructor, and removeProduct edits the list and asks the list view to redraw.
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

public class ViewOrderSellerAdapter extends BaseAdapter {

    private int selectedItem;
    Calendar mDay = Calendar.getInstance();
    Date date = mDay.getTime();

    String day = ""+new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime());

    String selectedDate;

    /**
     * The constructor stores the caller's list as given rather than a copy, so removeProduct
     * changes the caller's list too; a null list is allowed and counts as zero rows.
     */
    private ArrayList<OrderItem> orderProducts;
    private Activity activity;
    private LayoutInflater layoutInflater;

    private Listener listener;
    private App app;

    /**
     * The inflater and the App instance both come from the activity; the cast to App throws
     * ClassCastException if the activity's application is of another class.
     */
    public ViewOrderSellerAdapter(Activity activity, String selectedDate, ArrayList<OrderItem> orderItems, Listener listener) {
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
        // Valid only for 0 <= position < getCount(); the list view stays in that range, and
        // getCount reports 0 when the list is null.
        return orderProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Each position is its own view type, so a recycled row is only handed back for the same
        // position; the value stays below getViewTypeCount because positions run from 0 to
        // getCount()-1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A new row is inflated and its child views are looked up once; the holder is kept in the
        // view's tag so a recycled row skips findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_productseller, parent, false);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final OrderItem productItem = getItem(position);

        /*------------------Set Date Header text-------------*/

        viewHolder.tvHeader.setText(CommonUtils.getOrderItemDateFormat(productItem.getDate()) + " ");



        // Placeholder rows for a day with no products show only the empty-day layout and return
        // early, so the quantity parsing and product binding below never run for them.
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

        // getQty must hold a whole number; null or text such as "2.5" makes parseInt throw
        // NumberFormatException.
        int sq = Integer.parseInt(productItem.getQty());
        Log.d("ISPAUSED", productItem.isPaused() + "");
        Log.d("ISPAUSEDqty", sq + "");
        Log.d("ISPAUSEDtopup", productItem.isTopup() + "");
        Log.d("ISPAUSEDtopup",productItem.getName()+"");

        // Puts the pause markers back to the layout's first state before the branches below,
        // because an earlier bind of this row may have hidden the pause label or changed its text
        // to "*Returned".
        viewHolder.pauseretLayout.setVisibility(View.GONE);
        viewHolder.pause.setVisibility(View.VISIBLE);
        viewHolder.pause.setText(viewHolder.pauseText);


        // A top-up with a positive quantity shows the top-up label and hides the pause area, while
        // the delete icon stays INVISIBLE.
        if (productItem.isTopup()) {
            if(sq>0) {
                viewHolder.pauseLayout.setVisibility(View.GONE);
                viewHolder.tvTopupLabel.setVisibility(View.VISIBLE);
                viewHolder.ivDeletTopup.setVisibility(View.INVISIBLE);

                // Forwards this row's item to the listener so the owning screen can remove the
                // top-up.
                viewHolder.ivDeletTopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.removeTopupProduct(productItem);
                    }
                });}
                else if(sq<=0){
                // A top-up whose quantity is 0 or negative shows the pause area with its label
                // changed to "*Returned".
                viewHolder.pauseLayout.setVisibility(View.VISIBLE);
                viewHolder.pause.setText("*Returned");
            }
        }else {
            // Regular items start with the pause area hidden, and only the two cases below bring a
            // marker back. Example: paused with quantity 0 shows the pause area with its first
            // label; not paused with quantity -1 shows the returned area; paused with quantity -1
            // matches neither and shows no marker.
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


            // Regular items never show the top-up label or delete icon; INVISIBLE keeps their
            // space in the row.
            viewHolder.tvTopupLabel.setVisibility(View.INVISIBLE);
            viewHolder.ivDeletTopup.setVisibility(View.INVISIBLE);

        }



        viewHolder.productLayout.setVisibility(View.VISIBLE);
        viewHolder.noProductLayout.setVisibility(View.GONE);

        // A listener is set on each bind so that a tap reports the item bound now.
        viewHolder.productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickButton(productItem);
            }
        });

        // With a null URL no load starts, so the image view keeps whatever it already shows.
        if (productItem.getProductUrl() != null) {

            Picasso.with(activity).load(productItem.getProductUrl())
                    .placeholder(R.mipmap.ic_raincan_icon).into(viewHolder.ivProductImage);

        }
        viewHolder.tvProductName.setText(productItem.getName() +" X "+ productItem.getPackSize());
        viewHolder.tvProductName.setText(productItem.getName()+" X "+productItem.getPackSize());
        viewHolder.tvcustomername.setText(productItem.getCustomername());
        viewHolder.tvaddress.setText(productItem.getAddress());

        viewHolder.tvcontactno.setText(productItem.getCustomercontact());



        // otherDetail goes at the end and stays empty without a price factor. Example: bill 120,
        // quantity 2, timing Morning and price factor 10 give "<rupee> 120 | Qty: 2 | Morning |
        // Service charge: <rupee> 10", where <rupee> is the rupee string resource.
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

        // This returns at least 1, and one type per position, matching getItemViewType.
        return Math.max(1, getCount());
    }




    /**
     * Removes the first element equal to orderItem and redraws; it does nothing when the list is
     * null, and an item not in the list still causes a redraw.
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
     * Callbacks to the screen that owns the list: removeTopupProduct for the top-up delete icon
     * and onClickButton for a tap on the product row.
     */
    public interface Listener {

        void removeTopupProduct(OrderItem item);

        void onClickButton(OrderItem orderItem);
    }

    /**
     * Holds the row's child views, found once per inflated row; pauseText keeps the pause label as
     * inflated so getView can restore it after showing "*Returned".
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
        final CharSequence pauseText;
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
            pauseText = pause.getText();
            tvcustomername = (TextView) view.findViewById(R.id.other_textview1);
            tvaddress = (TextView) view.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) view.findViewById(R.id.other_textview3);

        }
    }
}
