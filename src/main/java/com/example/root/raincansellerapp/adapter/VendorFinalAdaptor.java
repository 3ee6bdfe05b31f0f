/*
 * Shows a list of products, one row each with name, pack size and MRP, and routes each row's
 * update, add and delete taps to a Listener supplied by the caller. Rows are recycled through a
 * ViewHolder stored as the view's tag, and each bind rewrites the text and replaces the three
 * click handlers. removeItem keeps the product list and a parallel list of product ids in step and
 * refreshes the rows.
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
import com.example.root.raincansellerapp.dto.ProductDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class VendorFinalAdaptor extends BaseAdapter {

    private Activity activity;
    private ArrayList<ProductDTO> delivery;
    private LayoutInflater layoutInflater;
    private ArrayList<Integer> productvendor;
    private App app;
    private GregorianCalendar mFromDate;
    private int year, month, dayOfMonth, dayOfMonthTo, yearTo, monthTo;
    private Calendar mDateToValidate;
    static int pid;
    String status;
    static String serverDateTime, serverHourShow;
    static int serverDay, serverMonth, serverYear;
    private Listener listener;
    ProductDTO item;

    /**
     * Both lists are kept by reference, not copied, so removeItem changes the caller's lists, and
     * changes the caller makes show up on the next refresh.
     */
    public VendorFinalAdaptor(Activity activity, ArrayList<ProductDTO> productlist, ArrayList<Integer> proId, Listener listener) {
        this.activity = activity;
        app = (App) this.activity.getApplication();
        this.productvendor = proId;
        this.delivery = productlist;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        if (delivery != null) {
            return delivery.size();
        } else {
            return 0;
        }
    }

    @Override
    public ProductDTO getItem(int position) {
        return delivery.get(position);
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
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Only a newly inflated row gets the orange background and enabled state on btnUpdate;
        // recycled rows keep what they already had.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.deliveryfinal, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            viewHolder.btnUpdate.setBackgroundResource(R.drawable.bg_orange_rounded_corner);
            viewHolder.btnUpdate.setEnabled(true);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // item is a shared field overwritten on every bind, so it holds only the row bound last;
        // the click handlers below look up their product by position instead.
        item = getItem(position);
        viewHolder.ivImage.setVisibility(View.GONE);
        // For a product named Water Can with pack size 20 this reads "Product Name :Water Can X
        // (20)".
        viewHolder.tvName.setText("Product Name :" + item.getProductname() + " X (" + item.getPacksize() + ")");
        viewHolder.tvsubcatname.setVisibility(View.VISIBLE);
        viewHolder.tvsubcatname.setText("Mrp : " + item.getProductmrp());
        // Quantity, purchase type, approval and date views stay hidden, leaving only name and MRP
        // visible.
        viewHolder.tvquntity.setVisibility(View.GONE);
        viewHolder.tvpurchasetype.setVisibility(View.GONE);
        viewHolder.apptext.setVisibility(View.GONE);
        viewHolder.tvquntity.setVisibility(View.GONE);
        viewHolder.tvdate.setVisibility(View.GONE);
        viewHolder.tvdate.setVisibility(View.GONE);
        StringBuilder apptext = new StringBuilder();

        // getItem(position) runs at tap time, so a tap reports whatever product sits at that
        // position when clicked.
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
     * Each list is touched only if it exists. The product is removed from delivery by equality,
     * and its id is passed to remove on productvendor.
     */
    public void removeItem(ProductDTO dto) {
        if (delivery != null) {
            delivery.remove(dto);
            notifyDataSetChanged();
        }
        if (productvendor != null) {
            productvendor.remove(dto.getProductid());
            notifyDataSetChanged();
        }
    }

    /**
     * Walks the list without changing any entry, then refreshes so the rows redraw from the
     * current DTO values.
     */
    public void updateItem(ProductDTO dto) {
        if (delivery != null) {
            for (int i = 0; i < delivery.size(); i++) {
                ProductDTO sub = delivery.get(i);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Each method receives the product of the tapped row.
     */
    public interface Listener {
        void onDeleteSubscription(ProductDTO subscription);

        void onUpdateButtonClick(ProductDTO subscription);

        void onAdd(ProductDTO productDTO);
    }

    /**
     * Holds the row's views, found once at inflation, so later binds skip findViewById.
     */
    private class ViewHolder {

        final ImageView ivImage, ivDelete;
        final TextView tvName, tvsubcatname, tvpurchasetype, apptext, tvquntity, tvdate;
        final RelativeLayout rlativelayout;
        final Button btnUpdate, btnadd;

        public ViewHolder(View v) {
            ivImage = (ImageView) v.findViewById(R.id.item_imageview);
            tvName = (TextView) v.findViewById(R.id.product_name);
            tvsubcatname = (TextView) v.findViewById(R.id.price_frequency_textview);
            tvpurchasetype = (TextView) v.findViewById(R.id.price_frequency_textview2);
            rlativelayout = (RelativeLayout) v.findViewById(R.id.itemlayout);
            apptext = (TextView) v.findViewById(R.id.approvetext);
            tvquntity = (TextView) v.findViewById(R.id.price_frequency_textview1);
            tvdate = (TextView) v.findViewById(R.id.dates);
            btnUpdate = (Button) v.findViewById(R.id.update_button);
            btnadd = (Button) v.findViewById(R.id.add_button);
            ivDelete = (ImageView) v.findViewById(R.id.delete_subscription_icon);
        }
    }
}
