/*
 * Backs a ListView of DeliveryDto entries, each showing the distributor name, the society and its
 * blocks joined with commas, with update, add and delete controls. getView reuses row views
 * through a ViewHolder stored in the view's tag. It reports taps to the Listener, looking up the
 * row's entry when the tap happens. removeItem edits the list the caller passed in and then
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
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.DeliveryDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DeliveryFinalAdapter extends BaseAdapter {

    /**
     * The caller's list, held directly so removeItem changes it too; it may be null, which
     * getCount treats as zero rows.
     */
    private ArrayList<DeliveryDto> delivery;
    private LayoutInflater layoutInflater;
    private Activity activity;
    private App app;
    private Listener listener;
    String status;

    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    /**
     * Overwritten by each getView call with the entry being drawn, so it holds only the last row
     * bound.
     */
    DeliveryDto item;
    static String serverDateTime;
    static String serverHourShow;
    static int serverYear, serverMonth, serverDay, pid;
    private int dayOfMonth,dayOfMonthTo,month,monthTo,year,yearTo;
    public DeliveryFinalAdapter(Activity activity, ArrayList<DeliveryDto> delivery, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.delivery = delivery;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        if (delivery != null)
            return delivery.size();
        return 0;
    }

    @Override
    public DeliveryDto getItem(int position) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and tags a view only when no recycled one is given; the orange background and
        // enabled state are set once here and kept when the view is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.deliveryfinal, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            holder.btnUpdate.setBackgroundResource(R.drawable.bg_orange_rounded_corner);
            holder.btnUpdate.setEnabled(true);
        } else
            holder = (ViewHolder) convertView.getTag();

        item = getItem(position);
        holder.ivImage.setVisibility(View.GONE);
        holder.tvName.setText("Distributor Name : " + item.getName());
        holder.tvquntity.setText("Society : " + item.getSocietyname());
        StringBuilder builder = new StringBuilder();
        // Expects getBlock() to return a non-null list; each entry's block value is appended
        // followed by a comma.
        for (int i = 0; i < item.getBlock().size(); i++) {

            builder.append(item.getBlock().get(i).getBlock().toString() + ",");

        }
        // drop the trailing comma, if any
        String result = builder.length() > 0 ? builder.toString().substring(0, builder.toString().length() - 1) : "";
        // For blocks A and B the builder holds "A,B," and the row shows "Block: A,B"; with no
        // blocks it shows "Block: ".
        holder.tvsubcatname.setText("Block: " +result);

        // Each handler calls getItem(position) when tapped, not when bound, so it reports whatever
        // entry sits at that position at tap time.
        holder.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onUpdateButtonClick(getItem(position));
            }
        });
        holder.btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onAdd(getItem(position));
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteSubscription(getItem(position));
            }
        });
        return convertView;
    }

    /**
     * Removes the first entry equal to the object and redraws; it does nothing when the list is
     * null.
     */
    public void removeItem(DeliveryDto object) {
        if (delivery != null) {
            delivery.remove(object);
            notifyDataSetChanged();
        }
    }

    public void updateItem(AddDatadto object) {
        if (delivery != null) {
            for (int i = 0; i < delivery.size(); i++) {
                DeliveryDto temp = delivery.get(i);
                    }
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the owning screen: the update button calls onUpdateButtonClick, the add
     * button calls onAdd and the delete icon calls onDeleteSubscription.
     */
    public interface Listener {

        void onUpdateButtonClick(DeliveryDto object);

        void onDeleteSubscription(DeliveryDto object);

        void onAdd(DeliveryDto object);
    }

    /**
     * Caches the view lookups for one deliveryfinal row and is kept in the row view's tag.
     */
    private class ViewHolder {

        final TextView tvName;
        final TextView tvsubcatname;
        final TextView tvpurchasetype;
        final RelativeLayout rlativelayout;
        final TextView apptext;
        final TextView tvquntity;
        final ImageView ivDelete;
        final ImageView ivImage;
        final TextView tvdate;
        final Button btnUpdate;
        final Button btnadd;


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
            btnadd=(Button) v.findViewById(R.id.add_button);
          ivDelete = (ImageView) v.findViewById(R.id.delete_subscription_icon);
        }

    }

}
