/*
 * Binds vendor payment records into a RecyclerView, one row per VendorPaymentdto, and routes taps
 * on each row's image and buttons to a caller-supplied Listener. A row whose vendor name and bill
 * number match the row above hides its centre header, so consecutive entries read as one group.
 * Three string flags given at construction decide whether the edit, view and pay buttons show.
 * Filtering by vendor name or bill number swaps the shown list for matches from a snapshot taken
 * in the constructor, and resetAdapter copies that snapshot back.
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
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.example.root.raincansellerapp.dto.Refunddto;
import com.example.root.raincansellerapp.dto.VendorPaymentdto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VendorPaymentAdapter extends RecyclerView.Adapter<VendorPaymentAdapter.ViewHolder> implements Filterable {

    private LayoutInflater layoutInflater;
    private Activity activity;
    private Listener listener;
    /**
     * Last holder passed to onBindViewHolder; bind writes every view of the current row through
     * this field.
     */
    ViewHolder holders;
    /**
     * Copy of the constructor's list; filtering always searches this snapshot, never the list
     * currently shown.
     */
    private ArrayList<VendorPaymentdto> buildingsBackup;
    /**
     * List currently shown; it starts as the caller's list and is replaced by each filter result.
     */
    private ArrayList<VendorPaymentdto> buildings;
    String identify;
    Refunddto announcement;
    /**
     * Together with delete and add, these are flags compared against "1" during bind: edit shows
     * btedit, delete shows btAdd, add shows btrefund. All three must be non-null, since bind calls
     * equalsIgnoreCase on them.
     */
    String edit;
    String delete;
    String add;


    /**
     * Reads airplane mode from the settings store that matches the API level: Settings.System
     * before API 17 (JELLY_BEAN_MR1), Settings.Global from then on. A missing setting defaults to
     * 0 and reads as off; any non-zero value means on.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }

    /**
     * Returns the base value, so every row shares one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Keeps a reference to the caller's list for display and copies its current elements into
     * buildingsBackup, so items added to the caller's list later are not seen by the filter.
     */
    public VendorPaymentAdapter(Activity activity, ArrayList<VendorPaymentdto> buildings, String add, String edit, String delete, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        this.add = add;
        this.edit = edit;
        this.delete = delete;
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holders = holder;
        // Keeps this holder out of the RecyclerView reuse pool, so it is not handed to another
        // position.
        holders.setIsRecyclable(false);
        final VendorPaymentdto announcement = buildings.get(position);

        // Show the vendor/bill header only on the first row of each group
        if (position > 0) {
            // Example: rows (A, 12), (A, 12), (B, 7) show a header on rows 0 and 2 only. Grouping
            // depends on adjacent order, so matching rows that are not next to each other each get
            // their own header; TextUtils.equals also treats two nulls as equal.
            if (TextUtils.equals(announcement.getVendorname(), buildings.get(position - 1).getVendorname()) && TextUtils.equals(announcement.getBillno(), buildings.get(position - 1).getBillno())) {
                holders.tvcenterheader.setVisibility(View.GONE);
            } else {

                holders.tvcenterheader.setVisibility(View.VISIBLE);
                holders.tvcenterheader.setText(announcement.getVendorname() + " - " + announcement.getBillno());
            }
        } else {

            holders.tvcenterheader.setVisibility(View.VISIBLE);
            holders.tvcenterheader.setText(announcement.getVendorname() + " - " + announcement.getBillno());
        }
        holders.lvbtn.setVisibility(View.VISIBLE);
        holders.tvHeader.setVisibility(View.VISIBLE);
        holders.tvHeader.setText(announcement.getPurchasedate() );

        Intent intent = new Intent(activity,
                Storemanageradapter.MyReceiver.class);

        activity.startService(intent);
        holders.ivProductImage.setVisibility(View.VISIBLE);
        // A null URL skips the load. Otherwise Picasso resizes the image to 200x200 and shows the
        // app icon until the load finishes.
        if (announcement.getImgurl() != null) {
            Picasso.with(activity).load(
                    announcement.getImgurl()).resize(200,
                    200).placeholder(R.mipmap.ic_raincan_icon).into(holders.ivProductImage);
        }



          // Concatenating with an empty string turns the amount into text before it is displayed.
          holders.tvaddress.setText(""+ announcement.getAmt());
        // The whole transaction-type row is hidden when no type is set.
        if (announcement.getTxntype() != null) {
            holders.lvtxn.setVisibility(View.VISIBLE);
            holders.tvmrp.setText(announcement.getTxntype());
        }
        else {
            holders.lvtxn.setVisibility(View.GONE);
        }
        // A UTR that is null or "0" counts as absent and hides its row; any other value is shown.
        if (announcement.getUtr() != null && !(announcement.getUtr().equalsIgnoreCase("0"))) {
            holders.lvutr.setVisibility(View.VISIBLE);
            holders.tvdiscountedbill.setText(announcement.getUtr());
        }
        else {
            holders.lvutr.setVisibility(View.GONE);
        }
        // This paid-based choice for btAdd is not final: the delete flag check further down sets
        // btAdd's visibility again.
        if (announcement.getPaid() == 0) {
            holders.btAdd.setVisibility(View.GONE);
        }
        else {
            holders.btAdd.setVisibility(View.VISIBLE);
        }
        holders.tvstartdate.setText(announcement.getUsername());


        // Each click listener captures this row's record, so a tap reports the item bound at this
        // position.
        holders.ivProductImage.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                listener.onImageButton(announcement);
            }
        });
        // A flag equal to "1", ignoring case, shows its button; any other value hides it.
        if (edit.equalsIgnoreCase("1")) {
            holders.btedit.setVisibility(View.VISIBLE);
        }
        else {
            holders.btedit.setVisibility(View.GONE);
        }
        if (delete.equalsIgnoreCase("1")) {
            holders.btAdd.setVisibility(View.VISIBLE);
        }
        else {
            holders.btAdd.setVisibility(View.GONE);
        }
        if (add.equalsIgnoreCase("1")) {
            holders.btrefund.setVisibility(View.VISIBLE);
        }
        else {
            holders.btrefund.setVisibility(View.GONE);
        }
        holders.btedit.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                listener.oneditButton(announcement);
            }
        });
        // btAdd reports through onviewButton, and btrefund through onpayButton.
        holders.btAdd.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                listener.onviewButton(announcement);
            }
        });
        holders.btrefund.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                listener.onpayButton(announcement);
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vendorpayment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return buildings.size();
    }

    /**
     * Each callback receives the record of the tapped row; the adapter does no other work on
     * click.
     */
    public interface Listener {
        void oneditButton(VendorPaymentdto buyannouncemented);
        void onviewButton(VendorPaymentdto buyannouncemented);
        void onpayButton(VendorPaymentdto buyannouncemented);
        void onImageButton(VendorPaymentdto buyannouncemented);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            // Runs on Filter's worker thread. It keeps snapshot items whose lowercased vendor name
            // or bill number contains the lowercased constraint, so an empty constraint matches
            // every item. The constraint, vendor name and bill number must be non-null.
            @Override

            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<VendorPaymentdto> filteredItems = new ArrayList<VendorPaymentdto>();

                constraint = constraint.toString().toLowerCase();
                for (VendorPaymentdto item : buildingsBackup) {
                    if (item.getVendorname().toLowerCase().contains(constraint.toString()) || item.getBillno().toLowerCase().contains(constraint.toString())) {
                        filteredItems.add(item);
                    }
                }
                results.count = filteredItems.size();
                results.values = filteredItems;
                return results;
            }

            // Runs on the main thread. The shown list becomes the new filtered ArrayList, so later
            // changes to it do not reach the caller's original list.
            @SuppressWarnings("unchecked")

            protected void publishResults(CharSequence constraint, FilterResults results) {
                buildings = (ArrayList<VendorPaymentdto>) results.values;
                notifyDataSetChanged();
            }

        };
    }


    /**
     * Looks up each row view by id once, when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout container;
        final TextView tvHeader;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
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
        final Button btedit;
        final Button btAdd;
        final TextView tvdiscountedbill;
        final TextView tvstartdate;
        final TextView tvistopup;
        final TextView tvtimimg;
        final TextView tvcenterheader;
        final LinearLayout lvtxn;
        final LinearLayout lvutr;

        public ViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.container);
            tvHeader = (TextView) view.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) view.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) view.findViewById(R.id.item_imageview);
            lvtxn = (LinearLayout) view.findViewById((R.id.txnlayout));
            lvutr = (LinearLayout) view.findViewById((R.id.utrlayout));
            noProductLayout = (RelativeLayout) view.findViewById(R.id.no_product_layout);
            pause = (TextView) view.findViewById(R.id.pause_button);
            pauseret = (TextView) view.findViewById(R.id.pauseret_button);
            btrefund = (Button) view.findViewById(R.id.refund_button);
            tvmrp = (TextView) view.findViewById(R.id.mrp);
            tvaddress = (TextView) view.findViewById(R.id.Address);
            tvcontactno = (TextView) view.findViewById(R.id.other_textview3);
            pickqty = (TextView) view.findViewById(R.id.remainqty);
            litrequ = (TextView) view.findViewById(R.id.totalqty);
            lvbtn = (LinearLayout) view.findViewById(R.id.linearbtn);
            btedit = (Button) view.findViewById(R.id.edit_button);
            btAdd = (Button) view.findViewById(R.id.add_button);
            tvdiscountedbill = (TextView) view.findViewById(R.id.discountedbill);
            tvstartdate = (TextView) view.findViewById(R.id.startdate);
            tvistopup = (TextView) view.findViewById(R.id.istopup);
            tvtimimg = (TextView) view.findViewById(R.id.timimg);
            tvcenterheader = (TextView) view.findViewById(R.id.date_header_center);

        }

    }

    public class MyReceiver extends BroadcastReceiver {

        MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {



        }

    }

    /**
     * Because publishResults replaced buildings, this clears and refills whichever list is shown
     * (the filtered one after a search) with the snapshot, then redraws.
     */
    public void resetAdapter() {
        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();

    }


    /**
     * Both callbacks only call through to WebViewClient, so pages load with the default behaviour.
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
}
