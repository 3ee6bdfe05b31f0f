/*
 * Shows transaction records in a RecyclerView, one row per Txndto, with a search filter over
 * transaction ids. The constructor keeps the caller's list as the live list and copies it into a
 * backup. The filter builds a new list from the backup and points the live reference at it, while
 * resetAdapter refills the live list from the backup and updateProductList replaces both. Each
 * bound row shows the id, a success flag, the parsed start time and an optional PG id, and passes
 * button and row taps to the Listener.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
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
import com.example.root.raincansellerapp.dto.Txndto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TxnAdapter extends RecyclerView.Adapter<TxnAdapter.ViewHolder> implements Filterable {


    private Activity activity;
    private LayoutInflater layoutInflater;
    // List of announcements to be shown
    private ArrayList<Txndto> announcements;
    /**
     * Snapshot of all rows, taken in the constructor or in updateProductList; the filter always
     * searches this list rather than the live one, so widening a search brings back rows that a
     * narrower search dropped.
     */
    private ArrayList<Txndto> buildingsBackup;
    Listener listener;
    Date d;
    /**
     * Shared by every bind: set to the current time, then replaced by the parsed start time when
     * parsing succeeds.
     */
    Date d1;
    String selection;
    int minutes;
    int hours;

    /**
     * The live list is the caller's own list, not a copy, so resetAdapter clears that same list in
     * place until a filter result replaces the reference.
     */
    public TxnAdapter(Activity activity, ArrayList<Txndto> announcements, Listener listener) {
        this.activity = activity;
        this.announcements = announcements;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);

    }

    /**
     * selectaddbag fires from a row's button and selectcustomer from a tap anywhere on the row
     * container; each receives that row's Txndto.
     */
    public interface Listener {
        void selectaddbag(Txndto distributorDto);

        void selectcustomer(Txndto distributorDto);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                final List<Txndto> fbackList = new ArrayList<Txndto>();
                // Matching is a case-insensitive substring test on the transaction id; an empty
                // constraint matches every row, because any string contains the empty string. The
                // constraint and every id must be non-null, since toString and toLowerCase are
                // called on them.
                final String filterPattern = constraint.toString().toLowerCase();
                for (final Txndto mWords : buildingsBackup) {
                    if (mWords.getTxn_id().toLowerCase().contains(filterPattern.toString())) {
                        fbackList.add(mWords);
                    }
                }
                filterResults.count = fbackList.size();
                filterResults.values = fbackList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The live reference now points to the filter's own list, so a later resetAdapter
                // fills this list rather than the one passed to the constructor.
                announcements = (ArrayList<Txndto>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        //get the number of announcements
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // These holders are kept out of the recycle pool, so every row keeps the views and
        // listeners set here.
        holder.setIsRecyclable(false);
        final Txndto announcement = announcements.get(position);
        holder.tvHeader.setVisibility(View.VISIBLE);
        holder.btnlayout.setVisibility(View.VISIBLE);
        holder.btaddbag.setVisibility(View.VISIBLE);
        holder.btaddbag.setText("Check Status");
        holder.tvHeader.setText("txn id :" + announcement.getTxn_id());


        holder.tvaddress.setVisibility(View.VISIBLE);
        holder.tvcontactno.setVisibility(View.VISIBLE);
        // Only the exact value 1 counts as success; 0, 2 or any other value shows NO.
        if (announcement.getIs_success() == 1) {
            holder.tvProductName.setText("Is Txn Successfull : YES");
        } else {
            holder.tvProductName.setText("Is Txn Successfull : NO");
        }


        SimpleDateFormat readDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000Z");
        // The input must contain the literal characters .000 followed by a zone such as +0530;
        // text in any other shape throws ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000Z");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));

        try {
            // Setting the current time first means that when parsing throws, d1 keeps this value
            // and the start-time line shows the current clock time. Concatenation turns a null
            // start time into the text null, which fails to parse and lands in the catch.
            d1 = new Date();
            d1 = sdf.parse("" + announcement.getTxn_start());
            // diff is the instant in milliseconds since the epoch, so the fields below are UTC
            // values. Example: 90,061,000 ms gives 1501 whole minutes, so minutes = 1501 % 60 = 1,
            // and 25 whole hours, so hours = 25 % 24 = 1, which becomes 0 after the decrement;
            // hours always lies in -1 to 22.
            long diff = d1.getTime();
            minutes = (int) (diff / (60 * 1000) % 60);
            hours = (int) (diff / (60 * 60 * 1000) % 24);
            hours = hours - 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Date.getHours, getMinutes and getSeconds read d1 in the device's default zone and are
        // not zero-padded, so 09:05:03 appears as 9 :5 :3.
        holder.tvcustomername.setText("Txn Start : " + CommonUtils.getOrderItemDateFormat(announcement.getTxn_start()) + "  " + d1.getHours() + " :" + d1.getMinutes() + " :" + d1.getSeconds());

        holder.tvaddress.setVisibility(View.GONE);
        holder.tvcontactno.setVisibility(View.GONE);

        // The PG ID row shows only when a PG id is present and is hidden otherwise.
        if (announcement.getPg_id() != null) {
            holder.tvOtherDetail.setVisibility(View.VISIBLE);
            holder.tvOtherDetail.setText("PG ID : " + announcement.getPg_id());
        } else {
            holder.tvOtherDetail.setVisibility(View.GONE);
        }


        // The anonymous listener captures this bind's final announcement, so each row's button
        // reports its own record.
        holder.btaddbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectaddbag(announcement);
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectcustomer(announcement);
            }
        });

        holder.viewline.setVisibility(View.VISIBLE);
        holder.btaddbag.setEnabled(true);


        // A View keeps a single click listener, so this assignment is the one in effect for the
        // button.
        holder.btaddbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectaddbag(announcement);
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // make a new row
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_order_child, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up each child view once per holder; findViewById returns null for an id the layout
     * lacks, and binding would then throw on that field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final TextView tvHeader;
        final LinearLayout btnlayout;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvTopupLabel;
        final TextView tvProductName;
        final LinearLayout pauseLayout;
        final LinearLayout pauseretLayout;
        final TextView pause;
        final TextView pauseret;
        final TextView tvOtherDetail;
        final Button btaddbag;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final View viewline;
        final TextView tvcustomername;
        final TextView tvaddress;
        final TextView tvcontactno;
        final TextView tvfullfil;


        public ViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.container);
            tvHeader = (TextView) view.findViewById(R.id.date_header_textview);
            btnlayout = (LinearLayout) view.findViewById(R.id.btnlayout);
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
            pauseret = (TextView) view.findViewById(R.id.pauseret_button);
            btaddbag = (Button) view.findViewById(R.id.refund_button);
            viewline = view.findViewById(R.id.line2);
            tvcustomername = (TextView) view.findViewById(R.id.other_textview1);
            tvaddress = (TextView) view.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) view.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) view.findViewById(R.id.fullfill_layout);
        }
    }


    /**
     * Empties the live list in place and refills it from the backup. Before any filter has run,
     * the live list is the caller's list, so the caller sees it cleared and refilled.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * The current list is emptied in place before the reference switches to products, unless it is
     * the same list. Nothing happens while the current list is null. The backup becomes a copy of
     * products.
     */
    public void updateProductList(ArrayList<Txndto> products) {
        if (announcements != null) {
            // The identity check stops products from being cleared when the caller passes the list
            // already held, which would empty the new data before it is shown.
            if (announcements != products) {
                announcements.clear();
            }
            announcements = products;
            buildingsBackup = new ArrayList<>(products);
            notifyDataSetChanged();
        }
    }

    /**
     * Both overrides only call the WebViewClient implementation.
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
