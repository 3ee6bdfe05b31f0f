/*
 * Backs a ListView with one row per distributor, showing name, area and a comma-joined list of its
 * subareas. Rows are built from the deliveryfinal layout and reuse views through a ViewHolder kept
 * in each view's tag. The list belongs to the caller and may be null, which getCount treats as
 * empty. removeItem changes that list in place and then redraws. Update, add and delete taps look
 * up the item at the row's position when tapped and pass it to the Listener.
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
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class NonmilkfinalAdapter extends BaseAdapter {


    String status;
    private int year, month, dayOfMonth;
    private int yearTo, monthTo, dayOfMonthTo;
    private Activity activity;
    private App app;
    private LayoutInflater layoutInflater;
    static String serverHourShow, serverDateTime;
    static int serverYear, serverMonth, serverDay, pid;
    /**
     * Caller-owned list, shared by reference; it may be null, which getCount, removeItem and
     * updateItem guard against.
     */
    private ArrayList<DistributorDto> nonmilkdelivery;
    private Listener listener;
    private GregorianCalendar mFromDate;
    private Calendar mDateToValidate;
    DistributorDto item;

    public NonmilkfinalAdapter(Activity activity, ArrayList<DistributorDto> nonmilkdelivery, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.nonmilkdelivery = nonmilkdelivery;
        this.listener = listener;
        this.layoutInflater = activity.getLayoutInflater();

    }

    @Override
    public int getCount() {
        int size=0;
        if  (nonmilkdelivery != null){
            size= nonmilkdelivery.size();}
        return  size;
    }

    @Override
    public DistributorDto getItem(int position) {

        // Reads the list directly, so the list must be non-null and position must be below
        // getCount().
        return nonmilkdelivery.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift when items are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position ;
    }

    /**
     * ArrayList.remove(Object) drops only the first element equal by equals; if none matches the
     * list is unchanged, but the ListView is still told to redraw.
     */
    public void removeItem(DistributorDto new_catalog) {
        if (nonmilkdelivery != null){
            nonmilkdelivery.remove(new_catalog);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;


        // New rows are inflated and their holder is stored in the tag; the orange background and
        // enabled state of the update button are set only here, so reused rows keep whatever they
        // had.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.deliveryfinal, parent, false);
            holder = new ViewHolder(view);

            view.setTag(holder);

            holder. btnUpdate.setBackgroundResource(R.drawable.bg_orange_rounded_corner);
           holder.btnUpdate.setEnabled(true);
        } else {
            holder = (ViewHolder) view.getTag();
        }
         // Stored in a field that every getView call overwrites, so it reflects only the row bound
         // last.
         item = getItem(position);

        // The image is hidden on every row.
        holder.ivImage.setVisibility(View.GONE);

        holder.tvName.setText("Distributor Name : "+item.getName());

        holder.tvquntity.setText("Area : "+item.getAreaname());

        // Join the subarea names with commas, dropping the trailing one
        StringBuilder strUserInfo = new StringBuilder();
        // Expects a non-null subarea list whose entries all have a non-null subarea, since
        // toString() is called on each.
        for(int i = 0; i<item.getSubarealist().size(); i++) {
            DistributorDto info = item.getSubarealist().get(i);
            strUserInfo.append(info.getSubarea().toString() + ",");
        }
        // Cuts the trailing comma: subareas North and East build "North,East," and become
        // "North,East"; an empty list builds "", and Math.max keeps the end index at 0 instead of
        // -1.
        String substr = strUserInfo.toString().substring(0, Math.max(0, strUserInfo.toString().length()-1));
        holder.tvsubcatname.setText("Subarea"+": "+substr);

            // Listeners are replaced on every call, so a reused view reports its current position,
            // and getItem(position) is read at tap time.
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
            return view;
        }



    /**
     * With a non-null list, this only prompts the ListView to redraw from the current data.
     */
    public void updateItem(AddDatadto new_catalog) {
        if ( nonmilkdelivery != null) {
            for (int i = 0; i <  nonmilkdelivery.size(); i++) {
                DistributorDto orderItem =  nonmilkdelivery.get(i);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Callbacks for a row's update, add and delete controls.
     */
    public interface Listener {
        void onUpdateButtonClick(DistributorDto product);
        void onAdd(DistributorDto product);
        void onDeleteSubscription(DistributorDto product);

    }

    /**
     * Holds the deliveryfinal views found once per inflated row; it is kept in the view's tag for
     * reuse.
     */
    private class ViewHolder {
         TextView tvName;
         TextView tvsubcatname;
         TextView tvpurchasetype;
         RelativeLayout  rlativelayout;
         TextView apptext;
         TextView tvquntity;
         TextView tvdate;
         Button btnUpdate;
         Button btnadd;
         ImageView ivImage;
         ImageView ivDelete;

        public ViewHolder(View view) {
            ivImage = (ImageView) view.findViewById(R.id.item_imageview);
            tvName = (TextView) view.findViewById(R.id.product_name);
            tvsubcatname=(TextView)view.findViewById(R.id.price_frequency_textview);
            tvpurchasetype=(TextView)view.findViewById(R.id.price_frequency_textview2);
            rlativelayout=(RelativeLayout)view.findViewById(R.id.itemlayout);
            apptext=(TextView)view.findViewById(R.id.approvetext);

            tvquntity=(TextView)view.findViewById(R.id.price_frequency_textview1);
            tvdate=(TextView)view.findViewById(R.id.dates);
            btnUpdate=(Button)view.findViewById(R.id.update_button);
            btnadd=(Button)view.findViewById(R.id.add_button);
            ivDelete= (ImageView)view.findViewById(R.id.delete_subscription_icon);
        }

    }
}
