/*
 * Lists refund entries in a RecyclerView for packing, filterable by mobile number or product name,
 * with a center header above each run of rows that share center and subarea. The constructor keeps
 * the caller's list as the live data and copies it into buildingsBackup. The filter searches only
 * the copy and replaces the live list with its result, and resetAdapter refills the live list from
 * the copy. Each bind stores the holder and item in shared fields that MyReceiver reads, and it
 * sends Add and Refund presses to the Listener with the row's own item.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Refunddto;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PackerAdapter extends RecyclerView.Adapter<PackerAdapter.ViewHolder> implements Filterable {


    private Activity activity;
    private ArrayList<Refunddto> announcements;
    private Listener listener;
    private ArrayList<Refunddto> buildingsBackup;

    private ArrayList<Refunddto> announcemented;
    /**
     * Last item bound, read by MyReceiver; it follows whichever row was bound most recently.
     */
    Refunddto announcement;
    private LayoutInflater layoutInflater;
    ViewHolder holders;
    String identify;

    public PackerAdapter(Activity activity, ArrayList<Refunddto> announcementslist, String identify, Listener listener) {

        this.activity = activity;
        this.announcements = announcementslist;
        this.listener = listener;
        this.identify = identify;
        // A separate copy, so replacing announcements during filtering never loses the full set of
        // entries.
        buildingsBackup = new ArrayList<Refunddto>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcementslist);
        this.layoutInflater = activity.getLayoutInflater();
    }

    /**
     * Below API 17 this reads Settings.System, and from API 17 on Settings.Global; a missing
     * setting defaults to 0, which means false.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.System.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0 : Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                List<Refunddto> results = new ArrayList<Refunddto>();
                // Lowercasing the query and both fields makes matching case-insensitive; an empty
                // query keeps every entry.
                constraint = constraint.toString().toLowerCase();
                for (Refunddto item : buildingsBackup) {
                    // An entry is kept when either its mobile number or its product name contains
                    // the query, so query 98 keeps a row whose mobile contains 98 whatever its
                    // product.
                    if (item.getMobile().toLowerCase().contains(constraint.toString()) || item.getProductname().toLowerCase().contains(constraint.toString())) {
                        results.add(item);
                    }
                }
                oReturn.count = results.size();
                oReturn.values = results;
                return oReturn;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // From here on the live list is the filter's own list, so a later resetAdapter no
                // longer touches the caller's list.
                announcements = ((ArrayList<Refunddto>) results.values); // has the
                // filtered
                // values
                notifyDataSetChanged(); // notifies the data with new filtered
                // values
            }
        };
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holders, int position) {
        this.holders = holders;
        // Recycling is turned off, so RecyclerView does not reuse these holders for other
        // positions. Views skipped below, such as the image when the URL is null, therefore do not
        // carry over content from another row.
        holders.setIsRecyclable(false);
        final Refunddto announcement = announcements.get(position);
        this.announcement = announcement;


        // The center header shows on the first row and wherever the center id or subarea id
        // differs from the row above. Rows (center 1, subarea 2), (1, 2), (1, 3) show it at
        // positions 0 and 2.
        if (position > 0 && announcement.getCenterid() == announcements.get(position - 1).getCenterid() && announcement.getSubareaid() == announcements.get(position - 1).getSubareaid()) {
            holders.tvcenterheader.setVisibility(View.GONE);
        } else {
            holders.tvcenterheader.setVisibility(View.VISIBLE);
            holders.tvcenterheader.setText(announcement.getCentername() + " - " + announcement.getSubarea());
        }

        holders.tvHeader.setVisibility(View.VISIBLE);
        // Only the text after the first minus sign is shown: -3 becomes 3. For 5 there is no
        // minus, so indexOf gives -1, the substring starts at 0 and keeps 5.
        String line2 = "" + announcement.getRefundedquantity();
        String result = line2.substring(line2.indexOf("-") + 1);

        holders.tvHeader.setText(announcement.getMobile() + " (Refunded qty:" + result + ")");
        // An explicit intent for Storemanageradapter.MyReceiver is passed to startService each
        // time a row is bound.
        Intent intent = new Intent(activity,Storemanageradapter.MyReceiver.class);
        activity.startService(intent);

        holders.ivProductImage.setVisibility(View.VISIBLE);
        // Picasso is asked to load only when a URL is present; the URL is used as given, with no
        // file scheme added.
        if (announcement.getImageurl() != null) {
            Picasso.with(activity).load(announcement.getImageurl())
                    .placeholder(R.mipmap.ic_raincan_icon)
                    .into(holders.ivProductImage);
        }

        holders.tvProductName.setTextColor(activity.getResources().getColor(R.color.black));
        holders.litrequ.setText("" + announcement.getQuantity());
        holders.pickqty.setText("" + announcement.getRemainingqty());
        holders.tvProductName.setText(announcement.getProductname());
        holders.tvpacksize.setText(announcement.getPacksize());
        holders.tvstartdate.setText(CommonUtils.getOrderItemDateFormat(announcement.getStartdate() + " "));
        holders.tvdiscountedbill.setText("" + announcement.getDiscountedbill());
        holders.tvmrp.setText("" + announcement.getMrp());
        holders.tvaddress.setText(announcement.getSubarea() + "-" + announcement.getSocietyname() + "-" + announcement.getBlock() + "," + announcement.getFlat());
        // Only the value 1 reads as Yes; any other value, such as 0 or 2, shows No.
        if (announcement.getIstopup() == 1)
            holders.tvistopup.setText("Yes");
        else
            holders.tvistopup.setText("No");

        holders.tvtimimg.setText(announcement.getTiming());
        // The refund button is enabled only while the entry's refund flag is false.
        if (!announcement.isRefundflag()) {
            holders.btrefund.setEnabled(true);
        } else {
            holders.btrefund.setEnabled(false);
        }

        // Both click handlers capture this row's own entry, so they report the right one even
        // after the shared announcement field has moved on to later binds.
        holders.btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddButton(announcement);
            }
        });

        holders.btrefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRefundButton(announcement);
            }
        });
    }

    @Override
    public PackerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.packer_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Refills the live list in place from the backup. Before any filter has run, this is the
     * caller's list, so that list is refilled too.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Callbacks to the hosting screen for a row's Refund and Add buttons, each given the row's
     * entry.
     */
    public interface Listener {
        void onRefundButton(Refunddto dto);

        void onAddButton(Refunddto dto);
    }

    /**
     * Resolves every row view once, when the packer row layout is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout container, noProductLayout, productLayout;
        final ImageView ivProductImage;
        final TextView tvpacksize;
        final TextView tvHeader;
        final TextView tvProductName, tvmrp, tvaddress;
        final TextView pause, tvcenterheader;
        final TextView pauseret, tvstartdate, tvdiscountedbill, tvistopup, tvtimimg;
        final TextView tvcontactno, pickqty, litrequ;
        final Button btrefund, btAdd;

        public ViewHolder(View v) {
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
            pickqty = (TextView) v.findViewById(R.id.remainqty);
            litrequ = (TextView) v.findViewById(R.id.totalqty);
            btAdd = (Button) v.findViewById(R.id.add_button);
            tvdiscountedbill = (TextView) v.findViewById(R.id.discountedbill);
            tvstartdate = (TextView) v.findViewById(R.id.startdate);
            tvistopup = (TextView) v.findViewById(R.id.istopup);
            tvtimimg = (TextView) v.findViewById(R.id.timimg);
            tvcenterheader = (TextView) v.findViewById(R.id.date_header_center);
        }
    }

    /**
     * Forwards page start and page finish to WebViewClient without adding any behaviour of its
     * own.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    }

    /**
     * On a broadcast, enables or disables the refund button of the last bound holder from the last
     * bound entry, then rebinds all rows, which sets each row's button again from its own entry.
     */
    public class MyReceiver extends BroadcastReceiver {

        MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!announcement.isRefundflag()) {
                holders.btrefund.setEnabled(true);
            } else {
                holders.btrefund.setEnabled(false);
            }
            notifyDataSetChanged();
        }
    }


}
