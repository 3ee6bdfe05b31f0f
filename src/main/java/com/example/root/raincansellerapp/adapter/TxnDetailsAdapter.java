/*
 * Lists Txndto rows for the status of one transaction, whose id is passed in and printed in every
 * row's header. The caller's list serves as the live list and is copied into a backup.
 * resetAdapter refills the live list from the backup, and updateProductList replaces both. The
 * filter points the live reference at its own result list. A tap on a row's container reaches the
 * Listener with that row's record.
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

import java.util.ArrayList;
import java.util.List;

public class TxnDetailsAdapter extends RecyclerView.Adapter<TxnDetailsAdapter.ViewHolder> implements Filterable {

    private Activity activity;
    private LayoutInflater layoutInflater;

    private ArrayList<Txndto> announcements;
    private ArrayList<Txndto> buildingsBackup;

    Listener listener;
    /**
     * Printed in every header; no field of the row's record is displayed, so rows differ only in
     * the record their taps report.
     */
    String txnid;

    /**
     * The live list is the caller's list itself; only the backup is a separate list.
     */
    public TxnDetailsAdapter(Activity activity, ArrayList<Txndto> announcements, String txnid, Listener listener) {
        this.activity = activity;
        this.announcements = announcements;
        this.listener = listener;
        this.txnid = txnid;

        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);

    }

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
                final String filterPattern = constraint.toString().toLowerCase();
                // no item matches; the result is always empty
                for (final Txndto mWords : buildingsBackup) {
                }
                filterResults.count = fbackList.size();
                filterResults.values = fbackList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // From here getItemCount follows the filter's list, and a later resetAdapter
                // refills that list from the backup.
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
    public void onBindViewHolder(final TxnDetailsAdapter.ViewHolder holder, int position) {
        // Holders are kept out of the recycle pool, so each row keeps its own views and listeners.
        holder.setIsRecyclable(false);
        final Txndto announcement = announcements.get(position);
        holder.tvHeader.setVisibility(View.VISIBLE);
        // The button and its layout are gone on every row, so on screen taps reach the Listener
        // only through the container.
        holder.btnlayout.setVisibility(View.GONE);
        holder.btaddbag.setVisibility(View.GONE);
        holder.btaddbag.setText("Transaction Details");
        holder.tvHeader.setText("Status of txn id :" + txnid);
        holder.tvcustomername.setVisibility(View.GONE);
        holder.tvaddress.setVisibility(View.GONE);
        holder.tvcontactno.setVisibility(View.GONE);


        holder.tvOtherDetail.setVisibility(View.GONE);


        holder.btaddbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectaddbag(announcement);
            }
        });



        // The container passes this bind's record to selectcustomer; the record is captured per
        // bind, so each row reports its own.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectcustomer(announcement);
            }
        });


        holder.viewline.setVisibility(View.VISIBLE);
        holder.btaddbag.setEnabled(true);


        holder.btaddbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectaddbag(announcement);
            }
        });

    }


    /**
     * Uses the same row layout as the transaction list and inflates it without attaching it,
     * leaving the RecyclerView to attach the row.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // make a new row
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_order_child, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up each child view of a row once; a field whose id the layout lacks holds null.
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
     * Clears the live list in place and refills it from the backup; before any filter has run,
     * this is the caller's own list.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * An old list other than the given one is emptied in place before the reference is replaced.
     * Nothing happens while the current list is null. The backup becomes a copy of products.
     */
    public void updateProductList(ArrayList<Txndto> products) {
        if (announcements != null) {
            // Skipping the clear when the same list is passed keeps the new data from being
            // emptied before it is shown.
            if (announcements != products) announcements.clear();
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
