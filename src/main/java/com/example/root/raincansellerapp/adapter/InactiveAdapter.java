/*
 * Lists AddDatadto records as rows with a header of name, mobile and formatted date, an address
 * line, balance with comment, last subdelivery date and mobile. A tap on the mobile line is
 * reported to a Listener. getFilter keeps records whose comment equals the query, ignoring case,
 * and resetAdapter restores the full set captured at construction. announcements points to the
 * caller's list until a filter runs and to the filter's new list afterwards.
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
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class InactiveAdapter extends RecyclerView.Adapter<InactiveAdapter.ViewHolder> implements Filterable {
    private Activity activity;
    /**
     * Notified from the mobile line's click handler without a null check.
     */
    Listener listner;
    private LayoutInflater layoutInflater;
    /**
     * announcements is what is shown and may be replaced by filtering; buildingsBackup is a copy
     * made at construction and is only read after that.
     */
    private ArrayList<AddDatadto> announcements, buildingsBackup;

    public InactiveAdapter(Activity activity, ArrayList<AddDatadto> announcements, Listener listener) {
        this.activity = activity;
        this.listner = listener;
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
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filter = new FilterResults();
                List<AddDatadto> buildingList = new ArrayList<>();
                // A null query throws here.
                charSequence = charSequence.toString().toLowerCase();

                for (AddDatadto building : buildingsBackup) {
                    // Whole-string match on the comment, ignoring case: the query paid keeps a
                    // comment PAID but not one reading paid late. A null comment throws.
                    if (building.getComment().toLowerCase().equalsIgnoreCase(charSequence.toString())) {
                        buildingList.add(building);
                    }
                }
                filter.count = buildingList.size();
                filter.values = buildingList;

                return filter;
            }


            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the new list; the list given to the constructor stays unchanged.
                announcements = (ArrayList<AddDatadto>) filterResults.values;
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Recycling is off for this holder, so fresh holders are created for rows as they scroll
        // in.
        holder.setIsRecyclable(false);
        final AddDatadto announcement = announcements.get(position);
        holder.tvHeader.setVisibility(View.VISIBLE);
        // The header joins name, mobile and date with hyphens, and the date is formatted by
        // CommonUtils.getOrderItemDateFormat.
        holder.tvHeader.setText(announcement.getName() + "-" + announcement.getMobile()+" - " + CommonUtils.getOrderItemDateFormat(announcement.getDate()));
        // For example, flat 101, block B and society S show as Address : 101-B,S.
        holder.tvProductName.setText("Address : " + announcement.getFlat() +"-" +announcement.getBlock()+"," +announcement.getSocietyname());

        // These two views from the shared layout are hidden on every bind because this adapter
        // never fills them.
        holder.tvfullfil.setVisibility(View.GONE);
        holder.tvOtherDetail.setVisibility(View.GONE);

        // Balance and comment share one line; the comment shown is the same field the filter
        // matches on.
        holder.tvcustomername.setText("Balance : "+ announcement.getBalance()+"  ||  Comment :"+ announcement.getComment());
        holder.tvaddress.setText("Last Subdelivery Date : " + announcement.getLastsub());
        holder.tvcontactno.setText("Mobile No : " + announcement.getMobile());
        // The mobile line is the only clickable view bound in this row, and it hands the record to
        // selectBuilding.
        holder.tvcontactno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectBuilding(announcement);
            }
        });



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = layoutInflater.from(parent.getContext());
        // Uses the shared item_view_order_child layout, so the holder looks up more views than
        // this adapter fills.
        View view = inflater.inflate(R.layout.item_view_order_child, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvProductName;
        final TextView pauseret;
        final TextView pause;
        final TextView tvOtherDetail;
        final TextView tvcustomername;
        final TextView tvaddress;
        final TextView tvcontactno;
        final TextView tvfullfil;
        final RelativeLayout productLayout;
        final LinearLayout pauseLayout;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final TextView tvHeader, tvTopupLabel;
        final ImageView ivProductImage;
        final RelativeLayout container;
        final LinearLayout pauseretLayout;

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
            tvaddress = (TextView) v.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) v.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) v.findViewById(R.id.fullfill_layout);


        }
    }

    /**
     * Clears and refills the current announcements list from the snapshot. Before any filter has
     * run, this changes the caller's list in place.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Both overrides only delegate to WebViewClient, so it behaves as a default client.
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
     * Single callback, fired when a row's mobile line is tapped, carrying that row's record.
     */
    public interface Listener {
        public void selectBuilding(AddDatadto addDatadto);
    }
}
