/*
 * Lists orders in a RecyclerView under subarea headings. A heading appears only on the first of
 * consecutive orders that share a subarea, so the list must be grouped by subarea to get one
 * heading per group. announcements is the displayed list, and buildingsBackup is a copy taken at
 * construction that getFilter searches and resetAdapter restores. Filtering keeps only orders
 * whose subarea equals the query, ignoring case.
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
import com.example.root.raincansellerapp.dto.OrderDto;

import java.util.ArrayList;
import java.util.List;

public class MorningOrderAdapter  extends RecyclerView.Adapter<MorningOrderAdapter.ViewHolder> implements Filterable {

    private Activity activity;
    Listener listner;
    private ArrayList<OrderDto> announcements,buildingsBackup;
    private LayoutInflater layoutInflater;

    public interface Listener {
        void selectBuilding(OrderDto Announcement);
    }

    public MorningOrderAdapter(Activity activity, ArrayList<OrderDto> announcements, Listener listner) {
        this.activity = activity;
        this.listner = listner;
        this.announcements=announcements;
        layoutInflater = activity.getLayoutInflater();

        // The backup is taken once, here, so filtering and resetting always work from the orders
        // as they were at construction.
        this.buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        this.buildingsBackup.addAll(announcements);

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
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        final OrderDto item = announcements.get(position);
            // A heading shows when this order's subarea differs from the previous row's, compared
            // with equals. Subareas A, A, B, A get headings at rows 0, 2 and 3, so unsorted input
            // repeats a heading. Every row after the first needs a non-null subarea for this
            // comparison.
            if (position > 0 && item.getSubarea().equals(announcements.get(position - 1).getSubarea())) {
                holder.tvHeader.setVisibility(View.GONE);
            } else {
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText(item.getSubarea());
            }
        // View names and contents don't match: tvOtherDetail shows the product name, tvProductName
        // shows the society, and tvcustomername shows the quantity.
        holder.tvOtherDetail.setText("Product Name : "+ item.getProductname());
        holder.tvProductName.setText("Society : "+ item.getSocietyName());
        // The fulfil, address and contact views of item_view_order_child are hidden, so each row
        // shows only product, society and quantity.
        holder.tvfullfil.setVisibility(View.GONE);
        holder.tvcustomername.setText("Quantity : "+ item.getQuantity());
        holder.tvaddress.setVisibility(View.GONE);
        holder.tvcontactno.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_order_child,viewGroup,false);
        return new ViewHolder(itemView);
    }

    /**
     * Looks up every id in item_view_order_child, but onBindViewHolder touches only the header,
     * the three detail texts and the three views it hides.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvHeader;
        final RelativeLayout container;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final RelativeLayout noProductLayout;
        final TextView tvTopupLabel;
        final TextView tvProductName, tvfullfil;
        final TextView tvOtherDetail;
        final TextView tvcustomername, tvaddress, tvcontactno;
        final LinearLayout pauseLayout;
        final LinearLayout pauseretLayout;
        final TextView pause;
        final TextView pauseret;
        final ImageView ivDeletTopup;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            tvHeader = (TextView) itemView.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) itemView.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) itemView.findViewById(R.id.item_imageview);
            tvTopupLabel = (TextView) itemView.findViewById(R.id.topup_layout);
            tvProductName = (TextView) itemView.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) itemView.findViewById(R.id.pause_layout);
            pauseretLayout = (LinearLayout) itemView.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) itemView.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) itemView.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) itemView.findViewById(R.id.no_product_layout);
            pause = (TextView) itemView.findViewById(R.id.pause_button);
            pauseret = (TextView) itemView.findViewById(R.id.pauseret_button);
            tvcustomername = (TextView) itemView.findViewById(R.id.other_textview1);
            tvaddress = (TextView) itemView.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) itemView.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) itemView.findViewById(R.id.fullfill_layout);
        }
    }

    /**
     * Refills whatever list announcements currently points to: the caller's list before any
     * filter, or the last filter result afterwards.
     */
    public void resetAdapter() {
        this.announcements.clear();
        this.announcements.addAll(this.buildingsBackup);
        notifyDataSetChanged();
    }
    @Override
    public Filter getFilter() {
        // Each call builds a new Filter over buildingsBackup. The match is on the whole string:
        // "north" keeps "North" and "NORTH" but not "North East". The extra lower-casing does not
        // change the result, because equalsIgnoreCase already ignores case. constraint and every
        // subarea must be non-null.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final List<OrderDto> buildingsOriginal = new ArrayList<>();
                String filterString = constraint.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                for (final OrderDto building : buildingsBackup) {
                    if (building.getSubarea().toLowerCase().equalsIgnoreCase(filterString.toString())) {
                        buildingsOriginal.add(building);
                    }
                }
                filterResults.count = buildingsOriginal.size();
                filterResults.values = buildingsOriginal;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. announcements now points at the filter's own list, which
                // a later resetAdapter will clear and refill.
                announcements = (ArrayList<OrderDto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Both callbacks only forward to WebViewClient, so a WebView using this client behaves as it
     * would with a plain WebViewClient.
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
