/*
 * Shows AddProductdto entries in a BaseAdapter-backed list, caching each row's view lookups in a
 * holder stored as the row's tag. A row shows brand and product name, cost with the rupee sign,
 * quantity, date, purchase type and an optional image. Its update, add and delete controls pass
 * the row's item to the Listener given by the host. The caller's list is shown directly, and
 * removeItem edits that same list before refreshing.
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

public class MyProductAdapter extends BaseAdapter {

    private Activity activity;
    private App app;
    /**
     * Held by reference, not copied. A null list shows as empty because getCount returns 0, but
     * getItem needs a non-null list.
     */
    private ArrayList<AddProductdto> mySubscriptions;
    private LayoutInflater layoutInflater;
    private Listener listener;
    static int pid;
    static int serverDay, serverMonth, serverYear;
    static String serverHourShow, serverDateTime;
    private int dayOfMonth, monthTo, year, yearTo, month, dayOfMonthTo;
    private GregorianCalendar mFromDate;
    private Calendar mDateToValidate;
    /**
     * Overwritten on every getView call; the click handlers don't read it and look up
     * getItem(position) instead.
     */
    AddProductdto item;
    String status;

    public interface Listener {
        void onUpdateButtonClick(AddProductdto item);

        void onDeleteSubscription(AddProductdto item);

        void onAdd(AddProductdto item);
    }

    public MyProductAdapter(Activity activity, ArrayList<AddProductdto> mySubscriptions, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.mySubscriptions = mySubscriptions;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        if (mySubscriptions != null) {
            return mySubscriptions.size();
        } else {
            return 0;
        }
    }

    @Override
    public AddProductdto getItem(int i) {
        return mySubscriptions.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the id, so an entry's id shifts when an earlier entry is removed.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // The holder goes into the view's tag, and the update button's orange rounded background
        // and enabled state are set only for a newly inflated row. A reused row keeps whatever
        // state its button had.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_my_subscription, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            holder.btnUpdate.setBackgroundResource(R.drawable.bg_orange_rounded_corner);
            holder.btnUpdate.setEnabled(true);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        item = getItem(position);
        holder.tvName.setText(item.getBrand_name()+"-"+item.getProductname());
        holder.tvsubcatname.setText("Product Cost: "+activity.getString(R.string.rupee) +" "+item.getCost());
        holder.tvquntity.setText("Quantity: "+item.getQuantity());
        holder.tvdate.setText("Date: "+item.getDate());
        holder.tvpurchasetype.setText("Purchase Type: "+item.getProducttype());

        // An item without an image URL starts no load, so a reused row keeps showing the image it
        // last had.
        if(item.getImageurl()!=null) {
            Picasso.with(activity)
                    .load(item.getImageurl())
                    .placeholder(R.mipmap.ic_raincan_icon)
                    .into(holder.ivImage);
        }
        // The three listeners are replaced on every bind and capture only the position. At click
        // time they pass whichever entry is at that index in the list.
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
        final ImageView ivImage;
        final TextView tvName;
        final TextView tvsubcatname;
        final TextView tvpurchasetype;
        final TextView tvquntity;
        final Button btnUpdate;
        final Button btnadd;
        final ImageView ivDelete;
        final RelativeLayout rlativelayout;
        final TextView apptext;
        final TextView tvdate;

        /**
         * A plain cache kept in the row's tag, not a RecyclerView holder, with every id looked up
         * in item_my_subscription.
         */
        public ViewHolder(View convertView) {
            ivImage = (ImageView) convertView.findViewById(R.id.item_imageview);
            tvName = (TextView) convertView.findViewById(R.id.product_name);
            tvsubcatname = (TextView) convertView.findViewById(R.id.price_frequency_textview);
            tvpurchasetype = (TextView) convertView.findViewById(R.id.price_frequency_textview2);
            rlativelayout=(RelativeLayout)convertView.findViewById(R.id.itemlayout);
            apptext=(TextView)convertView.findViewById(R.id.approvetext);
            tvquntity=(TextView)convertView.findViewById(R.id.price_frequency_textview1) ;
            tvdate=(TextView)convertView.findViewById(R.id.dates);
                btnUpdate= (Button) convertView.findViewById(R.id.update_button);
            btnadd=(Button)convertView.findViewById(R.id.add_button);
            ivDelete = (ImageView) convertView.findViewById(R.id.delete_subscription_icon);
        }
    }

    /**
     * ArrayList.remove(Object) removes the first element equal to the argument, which means the
     * same object unless AddProductdto overrides equals. With no match the list is unchanged but
     * the view still refreshes, and a null list does nothing.
     */
    public void removeItem(AddProductdto itemToBeRemoved) {
        if (mySubscriptions != null) {
            mySubscriptions.remove(itemToBeRemoved);
            notifyDataSetChanged();
        }
    }

    public void updateItem(AddProductdto updatedItem) {
        if (mySubscriptions != null) {
            for (int i = 0; i < mySubscriptions.size(); i++) {
                AddProductdto existingItem = mySubscriptions.get(i);
            }

            notifyDataSetChanged();
        }
    }

}
