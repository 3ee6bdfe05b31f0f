/*
 * Lists recharge payments, each row showing how the payment was made, its amount, transaction id,
 * previous balance and an address, and passes the tapped payment to a Listener. A copy of the
 * starting list feeds the filter by society name and resetAdapter. updateProductList can swap in a
 * new list from outside.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Vendor_recharge_dto;

import java.util.ArrayList;
import java.util.List;

public class Vendor_recharge_Adapter  extends RecyclerView.Adapter<Vendor_recharge_Adapter.ViewHolder> implements Filterable {

    /**
     * The list drawn now. It starts as the caller's list, held by reference, and is replaced by
     * each filter result or by updateProductList.
     */
    private ArrayList<Vendor_recharge_dto> announcements;
    Listener listener;
    private LayoutInflater layoutInflater;
    /**
     * Copied once in the constructor. Filtering and resetting read from it, so later changes to
     * the caller's list are not seen.
     */
    private ArrayList<Vendor_recharge_dto> buildingsBackup;
    private Activity activity;

    /**
     * Keeps a payment when its lowercased society name contains the lowercased query, always
     * scanning the full backup. For example, "GRE" keeps "Green Park". Matching runs off the UI
     * thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                List<Vendor_recharge_dto> filteredList = new ArrayList<>();
                String filterPattern = constraint.toString().toLowerCase();

                for (Vendor_recharge_dto item : buildingsBackup) {
                    if (item.getSociety_name().toLowerCase().contains(filterPattern.toString())) {
                        filteredList.add(item);
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps the shown list for the filtered one by reference and redraws every row.
                announcements = (ArrayList<Vendor_recharge_dto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

  /**
   * Called with the payment whose row was tapped.
   */
  public interface Listener {
      void selectcustomer(final Vendor_recharge_dto dto);

    }

    /**
     * listener is not checked for null, and a tap calls it directly, so it must be set before any
     * row is tapped.
     */
    public Vendor_recharge_Adapter(final Activity activity, final ArrayList<Vendor_recharge_dto> buildings, Listener listener) {
        this.activity = activity;
        this.announcements = buildings;
        this.listener = listener;
       layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);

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
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Holders bound here are marked not recyclable, so RecyclerView creates new holders
        // instead of reusing these while the flag stays false.
        viewHolder.setIsRecyclable(false);
        final Vendor_recharge_dto announcement = announcements.get(position);
        viewHolder.tvHeader.setVisibility(View.VISIBLE);
        viewHolder.tvHeader.setText("Payment Through: "+announcement.getPaymentThrough());
        viewHolder.tvProductName.setVisibility(View.GONE);
        viewHolder.tvaddress.setVisibility(View.VISIBLE);
        viewHolder.tvcontactno.setVisibility(View.VISIBLE);
        viewHolder.tvcustomername.setText("Amount : "+announcement.getAmount());
        viewHolder.tvaddress.setText("Txn id:"+announcement.getTxn_id());
        viewHolder.tvcontactno.setText("Previous Balance:"+announcement.getPre_balance());
        // Joins three fields with hyphens. For example, society "Green", block "A" and block name
        // "Tower" show as "Address : Green-A-Tower".
        viewHolder.tvOtherDetail.setText("Address : "+announcement.getSociety_name() +"-"+announcement.getBlock()+"-"+announcement.getBlock_name());

        // A new listener is set on each bind so that a tap reports the payment shown in this row.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.selectcustomer(announcement);

            }
        });



    }

    /**
     * Inflates item_view_order_child without attaching it, leaving RecyclerView to add it to the
     * parent.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_order_child, parent, false);


        return new ViewHolder(view);
    }

    /**
     * Refills the list held now from the backup. Before any filter or update, that list is the
     * caller's own list, which is changed in place.
     */
    public void resetAdapter() {
        this.announcements.clear();
        this.announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
    /**
     * Nothing happens when no list is held. Otherwise the old list, unless it is filterList itself,
     * is emptied, which can be the caller's list, and filterList is then held by reference.
     */
    public void updateProductList(ArrayList<Vendor_recharge_dto> filterList)
    {
        if (this.announcements != null) {
            if (this.announcements != filterList) {
                this.announcements.clear();
            }
            this.announcements = filterList;
            notifyDataSetChanged();
        }
    }
    /**
     * Finds each view in the row layout once per holder. Binding then sets the header, the three
     * detail lines and the address, and hides the product name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final TextView tvHeader;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvTopupLabel;
        final TextView tvProductName;
        final LinearLayout pauseLayout;
        final LinearLayout pauseretLayout;
        final TextView tvOtherDetail;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final TextView pause;
        final TextView pauseret;
        final TextView tvcustomername,tvcontactno,tvaddress,tvfullfil;
        public ViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.container);
            tvHeader = (TextView) view.findViewById(R.id.date_header_textview);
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
            tvcustomername = (TextView)view.findViewById(R.id.other_textview1);
            tvcontactno = (TextView)view.findViewById(R.id.other_textview3);
            tvaddress = (TextView)view.findViewById(R.id.other_textview2);
            tvfullfil = (TextView)view.findViewById(R.id.fullfill_layout);
        }
    }

    /**
     * Both overrides only forward to WebViewClient, so page loads behave as the default client
     * does.
     */
    public class myWebClient extends WebViewClient
    {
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
