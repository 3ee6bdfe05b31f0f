/*
 * Feeds a list of AddProductdto products to an AdapterView and fills each attribute_item row with
 * labelled product details and an image loaded by Picasso. Rows are reused through a ViewHolder
 * stored in the view's tag. The update button, the add button and the delete icon each pass the
 * product at the row's position to the Listener. removeItem and updateItem both end in
 * notifyDataSetChanged, so the rows are redrawn after the host acts on a callback.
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
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class AttributAdapter extends BaseAdapter {

    static int pid;
    static String serverDateTime;
    static int serverDay;
    static String serverHourShow;
    static int serverMonth;
    static int serverYear;
    String actualAct;
    private int dayOfMonth;
    private int dayOfMonthTo;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private int month;
    private int monthTo;
    String status;
    private int year;
    private int yearTo;
    private Activity activity;
    private LayoutInflater layoutInflater;
    private App app;
    /**
     * The backing list is the caller's own list object; it may be null, which shows as an empty
     * list.
     */
    private ArrayList<AddProductdto> mySubscriptions;
       /**
        * Product most recently bound by getView.
        */
       AddProductdto item;
    private Listener listener;






    public AttributAdapter(Activity activity, ArrayList<AddProductdto> mySubscriptions, AttributAdapter.Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.mySubscriptions = mySubscriptions;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();

    }

    /**
     * Each callback receives the product found at the clicked row's position.
     */
    public interface Listener {
        void onDeleteSubscription(AddProductdto mySubscription);
        void onUpdateButtonClick(AddProductdto mySubscription);

        void onAdd(AddProductdto mySubscription);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        if (mySubscriptions != null) {
            return mySubscriptions.size();
        } else {
            return 0;
        }
    }

    @Override
    public AddProductdto getItem(int position) {
        return mySubscriptions.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes when an item before it is removed.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A view and holder are inflated only when no recycled view is offered. The update
        // button's background and enabled state are set only at inflation and are not set again
        // when the view is reused.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.attribute_item, parent, false);
            viewHolder = new AttributAdapter.ViewHolder(view);
            view.setTag(viewHolder);
            viewHolder.btnUpdate.setBackgroundResource(R.drawable.bg_orange_rounded_corner);
            viewHolder.btnUpdate.setEnabled(true);
        } else {
            viewHolder = (AttributAdapter.ViewHolder) view.getTag();
        }
         item = getItem(position);
        viewHolder.ivImage.setVisibility(View.VISIBLE);


        // Each label is joined to the raw value, so a null field shows as the text "null".
        viewHolder.tvName.setText("Product Name:"+item.getProductname());
        viewHolder.tvsubcatname.setText("Product Mrp: "+item.getMrp());
        viewHolder.tvquntity.setText("Product Weight: "+item.getWeight());
        viewHolder.tvpurchasetype.setText("Product Type: "+item.getType());
        viewHolder.tvdate.setText("Product Margin: "+item.getMargin());
        viewHolder.tvmindays.setText("Mindays: "+item.getMindays());
        viewHolder.tvmaxdays.setText("Maxdays: "+item.getMaxdays());
        viewHolder.tvrackno.setText("Rackno: "+item.getRackno());
        // Picasso shows the app icon until the image has loaded. Without a URL, any pending load
        // for this view is cancelled and the app icon is shown.
        if(item.getImageurl()!=null) {
            Picasso.with(activity).load(item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(viewHolder.ivImage);
        } else {
            Picasso.with(activity).cancelRequest(viewHolder.ivImage);
            viewHolder.ivImage.setImageResource(R.mipmap.ic_raincan_icon);
        }
        // Listeners are replaced on every bind so that a recycled view does not keep an old row's
        // listener. Each one calls getItem on click, so it reports whatever product is at that
        // position in the list when the click happens.
        viewHolder.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onUpdateButtonClick(getItem(position));

            }
        });
       viewHolder.btnadd.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               listener.onAdd(getItem(position));
           }
       });
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteSubscription(getItem(position));
            }
        });

        return view;
    }


    /**
     * Caches the row's views so that findViewById runs once per inflated view, not on every bind.
     */
    private class ViewHolder {
        final ImageView ivImage;
        final Button btnUpdate,btnadd;
        final ImageView ivDelete;
        final TextView tvName;
        final TextView tvsubcatname;
        final TextView tvquntity;
        final TextView tvrackno;
        final TextView tvpurchasetype,tvmindays;
        final TextView tvmaxdays,tvdate;
        final RelativeLayout rlativelayout;
         final TextView apptext;

        public ViewHolder(View v) {
            ivImage = (ImageView) v.findViewById(R.id.item_imageview);
            tvName = (TextView) v.findViewById(R.id.product_name);
            tvsubcatname= (TextView) v.findViewById(R.id.price_frequency_textview);
            tvpurchasetype= (TextView) v.findViewById(R.id.price_frequency_textview2);
            rlativelayout= (RelativeLayout) v.findViewById(R.id.itemlayout);
            apptext=(TextView)v.findViewById(R.id.approvetext);
            tvquntity=(TextView)v.findViewById(R.id.price_frequency_textview1);

            tvdate=(TextView)v.findViewById(R.id.dates);
            btnUpdate = (Button) v.findViewById(R.id.update_button);
            btnadd=(Button)v.findViewById(R.id.add_button);
            ivDelete = (ImageView) v.findViewById(R.id.delete_subscription_icon);
            tvmindays=(TextView)v.findViewById(R.id.mindays);
            tvmaxdays = (TextView) v.findViewById(R.id.maxdays);
            tvrackno= (TextView) v.findViewById(R.id.rackno);
        }
    }
    // to update the UI after remove
    public void removeItem(AddProductdto MySubscription) {
        // ArrayList.remove(Object) drops the first entry equal to the argument and does nothing if
        // there is none; the list is redrawn either way. A null list skips both steps.
        if (mySubscriptions != null) {

            mySubscriptions.remove(MySubscription);
            notifyDataSetChanged();
        }
    }

    // Refreshes the list view
    public void updateItem(AddDatadto newMySubscription) {
        // A null list skips the refresh.
        if (mySubscriptions != null) {

            for (int i = 0; i < mySubscriptions.size(); i++) {
                AddProductdto MySubscription = mySubscriptions.get(i);


            }
            notifyDataSetChanged();
        }
    }



}
