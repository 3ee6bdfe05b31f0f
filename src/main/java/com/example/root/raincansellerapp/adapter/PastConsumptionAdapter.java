/*
 * Feeds a RecyclerView with past-consumption rows and lets a search filter narrow them by item
 * name. The adapter keeps two lists. announcements is read by every bind and by the item count.
 * buildingsBackup is a copy taken at construction, which the filter searches and resetAdapter
 * restores from. Each bind fills one item_pastconsumption row, may show a distributor header, and
 * wires the add and refund buttons to the Listener with that row's item; it also stores the holder
 * in holders, which the inner MyReceiver later reads to set its refund button state.
 */
package com.example.root.raincansellerapp.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.PastConsumption_dto;
import com.example.root.raincansellerapp.dto.Refunddto;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PastConsumptionAdapter extends RecyclerView.Adapter<PastConsumptionAdapter.ViewHolder> implements Filterable {

    private Activity activity;
    /**
     * List currently shown; it starts as the caller's own list and is replaced by a new filtered
     * list after each filter run.
     */
    private ArrayList<PastConsumption_dto> announcements;
    /**
     * Snapshot of the items present at construction; items added to the caller's list later are
     * not in it, so neither the filter nor resetAdapter sees them.
     */
    private ArrayList<PastConsumption_dto> buildingsBackup;
    private LayoutInflater layoutInflater;
    private Listener listener;
    /**
     * Holder from the most recent onBindViewHolder call, read by MyReceiver.
     */
    ViewHolder holders;
    /**
     * Mode string; only "pastbde" (case ignored) makes the distributor header visible.
     */
    String identify;
    /**
     * Refund record whose refund flag decides the button state set by MyReceiver.
     */
    Refunddto announcement;
    private ArrayList<PastConsumption_dto> announcemented;

    public PastConsumptionAdapter(Activity activity, ArrayList<PastConsumption_dto> announcement, String identify, Listener listener) {

        this.activity = activity;
        this.announcements = announcement;
        this.listener = listener;
        this.identify=identify;
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        // Copies the elements rather than keeping the reference, so replacing announcements during
        // filtering leaves this snapshot whole.
        buildingsBackup.addAll(announcement);
        layoutInflater = activity.getLayoutInflater();



    }




    @Override
    public Filter getFilter() {

        // A new Filter is built on each call; android.widget.Filter runs performFiltering off the
        // UI thread and publishResults on it.
        return new Filter() {

            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList arrayList = new ArrayList();
                // Matching is a case-insensitive substring test on getName, so the query "can"
                // keeps both "Rain Can" and "CANS", and an empty query keeps every item; the query
                // and each name must be non-null.
                String lowerCase = charSequence.toString().toLowerCase();
                for (PastConsumption_dto item : PastConsumptionAdapter.this.buildingsBackup) {
                    if (item.getName().toLowerCase().contains(lowerCase.toString())) {
                        arrayList.add(item);
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
                return filterResults;
            }

            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the new list instead of editing the old one, so filtering never changes
                // the caller's list.
                announcements = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // The count follows whichever list is current, filtered or not.
        return announcements.size();


    }

    @Override
    public int getItemViewType(final int position) {


        // Every row uses the default view type, so one layout serves all positions.
        return super.getItemViewType(position);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Overwritten on every bind, so it always refers to whichever row was bound last.
        holders = holder;
        // A holder marked non-recyclable is kept out of the recycled pool, so other positions get
        // newly created holders.
        holder.setIsRecyclable(false);
        final PastConsumption_dto announcement = announcements.get(position);
        if (identify != null && identify.equalsIgnoreCase("pastbde")) {
            // A header opens each run of consecutive rows with the same distributor name: names A,
            // A, B give headers at positions 0 and 2. TextUtils.equals treats two nulls as equal.
            if (position <= 0 || !TextUtils.equals(announcement.getDistributor_name(), announcements.get(position - 1).getDistributor_name())) {

                holder.tvcenterheader.setVisibility(View.VISIBLE);
                holder.tvcenterheader.setText(announcement.getDistributor_name() + " - " + announcement.getDelivery_by());
            } else {
                holder.tvcenterheader.setVisibility(View.GONE);
            }
        }else {

            // Outside pastbde mode the center header is hidden on every row, whichever branch
            // runs.
            if (position <= 0 || announcement.getDistributor_name() != announcements.get(position - 1).getDistributor_name()) {
                holder.tvcenterheader.setVisibility(View.GONE);
                holder.tvcenterheader.setText(announcement.getDistributor_name() + " - " + announcement.getDelivery_by());
            } else {
                holder.tvcenterheader.setVisibility(View.GONE);
            }
        }


        holder.lvbtn.setVisibility(View.GONE);
        holder.tvHeader.setVisibility(View.GONE);

        holder.tvHeader.setText("qty:" + announcement.getQuantity());


        final Intent it = new Intent(activity, Storemanageradapter.MyReceiver.class);

        activity.startService(it);

        // =======show view======
        holder.ivProductImage.setVisibility(View.VISIBLE);

        // Picasso loads the image only when a URL is present and shows the app icon until it
        // arrives.
        if (announcement.getImage_url() != null)
            Picasso.with(activity)
                    .load(announcement.getImage_url())
                    .placeholder(R.mipmap.ic_raincan_icon)
                    .into(holder.ivProductImage);
        holder.tvProductName.setTextColor(activity.getResources().getColor(R.color.black));
        // The empty-string prefix turns the value into a String before it reaches setText.
        holder.litrequ.setText(""+announcement.getLitre());
        holder.pickqty.setText(""+announcement.getQuantity());
        holder.tvProductName.setText(announcement.getName() + "  X " + announcement.getPack_size());
        holder.tvpacksize.setText(announcement.getLitre());

        holder.tvstartdate.setText(CommonUtils.getOrderItemDateFormat(announcement.getStart_date()+" "));

        holder.tvdiscountedbill.setText(""+announcement.getQuantity());

        holder.tvaddress.setText(announcement.getSub_area()+"-"+announcement.getSociety()+"-"+announcement.getBlock()+","+announcement.getFlat());
        // Only the value 1 shows Yes; 0 or any other number shows No.
        if(announcement.getIs_topup()==1){
            holder.tvistopup.setText("Yes");
        }else {
            holder.tvistopup.setText("No");
        }
        // Delivery status follows the same 1-means-Yes rule and is shown in the tvmrp view.
        if(announcement.getDelivery_status()==1){
            holder.tvmrp.setText("Yes");
        }else {
            holder.tvmrp.setText("No");
        }
        holder.tvtimimg.setText(announcement.getTiming());
        // The refund button is hidden on every row, though its click handler is still attached
        // below.
        holder.btrefund.setVisibility(View.GONE);

        // The handlers capture the item bound to this row, so each click reports that row's item
        // to the Listener.
        holder.btAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onAddButton(announcement);
            }
        });
        holder.btrefund.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listener.onRefundButton(announcement);
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {

        final View v;

        // Inflating against the parent gives the row its layout params; attachToRoot is false
        // because RecyclerView adds the view itself.
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pastconsumption, viewGroup, false);


        return new ViewHolder(v);
    }

    /**
     * Refills whichever list announcements refers to: after a filter run that is the filtered
     * copy, and before any filter it is the caller's own list, which is cleared and reloaded from
     * the snapshot.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
    /**
     * Reads the system airplane-mode setting, which moved from Settings.System to Settings.Global
     * in API 17; a missing value counts as off through the default 0.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        }
        else{
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }



    /**
     * Looks up each row view once when the holder is created, so binds do not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout container;
        final TextView tvHeader;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvProductName;
        final TextView tvpacksize;
        final RelativeLayout noProductLayout;
        final TextView pause;
        final TextView pauseret;
        final Button btrefund;
        final TextView tvmrp;
        final TextView tvaddress;
        final TextView tvcontactno;
        final TextView pickqty;
        final TextView litrequ;
        final LinearLayout lvbtn;
        final Button btAdd;
        final TextView tvdiscountedbill;
        final TextView tvstartdate;
        final TextView tvistopup;
        final TextView tvtimimg;
        final TextView tvcenterheader;

        public ViewHolder(final View v) {

            super(v);
            container = (RelativeLayout) v.findViewById(R.id.container);
            tvHeader = (TextView) v.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) v.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) v.findViewById(R.id.item_imageview);
            tvProductName = (TextView) v.findViewById(R.id.product_name);
            tvpacksize = (TextView) v.findViewById(R.id.tvpacksize);
            noProductLayout = (RelativeLayout) v.findViewById(R.id.no_product_layout);
            pause = (TextView) v.findViewById(R.id.pause_button);
            pauseret = (TextView) v.findViewById(R.id.pauseret_button);
            btrefund = (Button) v.findViewById(R.id.refund_button);
            tvmrp = (TextView) v.findViewById(R.id.mrp);
            tvaddress = (TextView) v.findViewById(R.id.Address);
            tvcontactno = (TextView) v.findViewById(R.id.other_textview3);
            pickqty =(TextView) v.findViewById(R.id.remainqty);
            litrequ = (TextView) v.findViewById(R.id.totalqty);
            lvbtn = (LinearLayout) v.findViewById(R.id.linearbtn);
            btAdd = (Button) v.findViewById(R.id.add_button);
            tvdiscountedbill = (TextView) v.findViewById(R.id.discountedbill);
            tvstartdate = (TextView) v.findViewById(R.id.startdate);
            tvistopup = (TextView) v.findViewById(R.id.istopup);
            tvtimimg = (TextView) v.findViewById(R.id.timimg);
            tvcenterheader = (TextView) v.findViewById(R.id.date_header_center);
        }
    }

    /**
     * Both callbacks only pass through to the WebViewClient defaults.
     */
    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {


            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
        }

    }
    /**
     * Sets the refund button of the holder in holders from the refund record's flag, then asks for
     * every row to be rebound.
     */
    public class MyReceiver extends BroadcastReceiver {

        MyReceiver() {
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            // The refund button stays enabled only while no refund has been made
            if(announcement.isRefundflag()) {
                holders.btrefund.setEnabled(false);
            }else {
                holders.btrefund.setEnabled(true);
            }

            // Rebinding runs onBindViewHolder again, and that method hides btrefund on every row.
            notifyDataSetChanged();

        }

    }


    /**
     * Row button callbacks; each receives the PastConsumption_dto bound to the clicked row.
     */
    public interface Listener {
        void onAddButton(PastConsumption_dto pastConsumption_dto);
        void onRefundButton(PastConsumption_dto pastConsumption_dto);
    }
}
