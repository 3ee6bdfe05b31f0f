/*
 * Lists OrderDto orders in a RecyclerView under subarea headers, using the item_view_order_child
 * row layout. The constructor copies the incoming orders into buildingsBackup. getFilter keeps the
 * orders whose subarea equals the query and makes them the shown list, and resetAdapter copies the
 * backup back. onBindViewHolder compares each order's subarea with the one just before it to
 * decide where headers appear, so equal subareas need to sit next to each other in the list.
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

public class EveningOrderAdapter extends RecyclerView.Adapter<EveningOrderAdapter.ViewHolder> implements Filterable {

    private Activity activity;
    /**
     * announcements is what the list shows and is replaced by filter results. buildingsBackup is
     * the copy taken at construction, which filtering and resetAdapter read from.
     */
    private ArrayList<OrderDto> announcements,buildingsBackup;
    private LayoutInflater layoutInflater;
    Listener listner;

    public EveningOrderAdapter(Activity activity, ArrayList<OrderDto> announcements, Listener listener) {
        this.activity = activity;
        listner = listener;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<OrderDto> filtered = new ArrayList<>();
                // Unlike a substring search, the test below keeps only orders whose whole subarea
                // equals the query, ignoring case. For example, "north" keeps "North" but not
                // "North East", and an empty query keeps only orders with an empty subarea.
                constraint = constraint.toString().toLowerCase();
                for (OrderDto sub : buildingsBackup) {
                    String subarea = sub.getSubarea().toLowerCase();
                    if (subarea.equalsIgnoreCase(constraint.toString())) {
                        filtered.add(sub);
                    }
                }
                results.count = filtered.size();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Runs on the main thread. The filtered list becomes the shown list, so the next
                // resetAdapter refills this list rather than the caller's.
                announcements = (ArrayList<OrderDto>) results.values;
                notifyDataSetChanged();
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
    public void onBindViewHolder(ViewHolder vh, int position) {
        // Non-recyclable holders are kept out of RecyclerView's reuse pool, so each one serves
        // only the position it was bound for.
        vh.setIsRecyclable(false);
        OrderDto item = announcements.get(position);

        // The subarea header is shown only on the first item of each subarea group
        if (position > 0 && item.getSubarea().equals(announcements.get(position - 1).getSubarea())) {
            vh.tvHeader.setVisibility(View.GONE);
        } else {
            // For example, subareas A, A, B produce headers at positions 0 and 2. An A that
            // appears again after B gets a second header, because only the immediately preceding
            // order is compared.
            vh.tvHeader.setVisibility(View.VISIBLE);
            vh.tvHeader.setText(item.getSubarea());

        }
        vh.tvOtherDetail.setVisibility(View.VISIBLE);
        // The row's text views carry different labels from their names: other_textview shows the
        // product name, product_name shows the society, and other_textview1 shows the quantity.
        vh.tvOtherDetail.setText("Product Name : " + item.getProductname());
        vh.tvProductName.setText("Society : " + item.getSocietyName());
        // The fulfil, address and contact views are hidden, leaving each row with only product,
        // society and quantity.
        vh.tvfullfil.setVisibility(View.GONE);
        vh.tvcustomername.setText("Quantity : " + item.getQuantity());
        vh.tvaddress.setVisibility(View.GONE);
        vh.tvcontactno.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attach set to false because RecyclerView attaches the row to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_order_child, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }
    /**
     * Viewholder to hold list item content similar to listview
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every view of item_view_order_child is looked up once per holder, and onBindViewHolder
         * sets only some of them.
         */
        final TextView tvHeader, tvProductName, tvTopupLabel, tvOtherDetail;
        final ImageView ivProductImage, ivDeletTopup;
        final RelativeLayout container, productLayout,noProductLayout;
        final LinearLayout pauseLayout, pauseretLayout;
        final TextView pause, pauseret;
        final TextView tvcustomername,tvaddress,tvcontactno;
        final TextView tvfullfil;


        public ViewHolder(View v) {
            super(v);
            container = (RelativeLayout) v.findViewById(R.id.container);
            tvHeader = (TextView) v.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) v.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) v.findViewById(R.id.item_imageview);
            tvTopupLabel = (TextView) v.findViewById(R.id.topup_layout);
            tvProductName = (TextView) v.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) v.findViewById(R.id.pause_layout);
            pauseretLayout = (LinearLayout) v.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) v.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) v.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) v.findViewById(R.id.no_product_layout);
            pause = (TextView) v.findViewById(R.id.pause_button);
            pauseret = (TextView) v.findViewById(R.id.pauseret_button);
            tvcustomername = (TextView) v.findViewById(R.id.other_textview1);
            tvaddress= (TextView) v.findViewById(R.id.other_textview2);
            tvcontactno= (TextView) v.findViewById(R.id.other_textview3);
            tvfullfil= (TextView) v.findViewById(R.id.fullfill_layout);
        }

    }

    /**
     * The host implements this callback and passes it to the constructor; it receives an OrderDto
     * through selectBuilding.
     */
    public interface Listener {
        void selectBuilding(OrderDto announcement);

    }
    /**
     * Refills the current list from the backup. Before any filter this is the caller's own list,
     * rewritten in place; after a filter it is the filtered list.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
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
