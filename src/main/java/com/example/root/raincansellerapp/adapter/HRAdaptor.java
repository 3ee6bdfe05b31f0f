/*
 * Lists HrDto records as rows showing name and mobile, status, center and a formatted joining
 * date, with five numbered image buttons and an approve button that forward the row's record to a
 * Listener. getFilter narrows the shown list to records whose mobile equals the query, and
 * resetAdapter restores the full set from the snapshot taken at construction. Filtering swaps the
 * announcements reference to a new list, while resetAdapter refills whichever list announcements
 * points to at that moment.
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
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HRAdaptor extends RecyclerView.Adapter<HRAdaptor.ViewHolder> implements Filterable {
    private Activity activity;
    /**
     * Called from the row buttons' click handlers without a null check.
     */
    Listener listner;
    private LayoutInflater layoutInflater;
    /**
     * announcements is what is displayed and may be replaced by the filter; buildingsBackup is the
     * full set copied at construction and is only read after that.
     */
    private ArrayList<HrDto> announcements, buildingsBackup;

    public HRAdaptor(Activity activity, ArrayList<HrDto> announcements, Listener listener) {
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
                // performFiltering runs on the Filter's worker thread, so it only reads
                // buildingsBackup and builds a new list; the shown list changes later in
                // publishResults.
                FilterResults filter = new FilterResults();
                List<HrDto> buildingList = new ArrayList<>();
                // A null query throws here, so callers must pass a non-null string.
                charSequence = charSequence.toString().toLowerCase();

                for (HrDto building : buildingsBackup) {
                    // Exact match on the whole mobile, ignoring case, not a substring search: the
                    // query 98765 keeps a record with mobile 98765 but drops one with 987650. A
                    // null mobile on any record throws.
                    if (building.getMobile().toLowerCase().equalsIgnoreCase(charSequence.toString())) {
                        buildingList.add(building);
                    }
                }
                filter.count = buildingList.size();
                filter.values = buildingList;

                return filter;
            }


            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the reference instead of copying into the old list, so the list given
                // to the constructor is left as it was.
                announcements = (ArrayList<HrDto>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        // Counts the list currently shown, whether or not it has been filtered.
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Recycling is off for this holder, so each row keeps its own views and click handlers.
        holder.setIsRecyclable(false);
        final HrDto announcement = announcements.get(position);
        // The header reads name(mobile) with no space, so a name N and mobile 900 give N(900).
        holder.tvheader.setText(announcement.getName() + "(" + announcement.getMobile() + ")");
        holder.tvProductName.setVisibility(View.VISIBLE);
        holder.tvProductName.setText("Status : " + announcement.getStatus());
        // The join date is passed through CommonUtils.getDMYFormattedDate before it is shown.
        holder.tvOtherDetail.setText("Center : " + announcement.getCentername() + " || Joining Date : " + CommonUtils.getDMYFormattedDate(announcement.getJoindate()));
        // Only an approveflag of exactly 1 hides approve; 0 or any other value shows it. Both
        // branches set visibility, so it is set explicitly on every bind.
        if (announcement.getApproveflag() == 1) {
            holder.approve.setVisibility(View.GONE);
        } else {
            holder.approve.setVisibility(View.VISIBLE);
        }


        // Each button passes the same captured record; which callback runs depends only on which
        // button was tapped.
        holder.ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectten(announcement);
            }
        });
        holder.twenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selecttwenty(announcement);
            }
        });
        holder.thirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectthirty(announcement);
            }
        });
        // thirtyplus calls selectfourty, and fifty, which is looked up from R.id.fourty, calls
        // selectfifty.
        holder.thirtyplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectfourty(announcement);
            }
        });
        holder.fifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectfifty(announcement);
            }
        });

        // approve is wired even when hidden, but a GONE view takes no taps, so an approved record
        // cannot reach listner.approve from this row.
        holder.approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.approve(announcement);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = layoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.hr_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Binds the hr_item views once; thirty, fifty and approve come from the ids thitry, fourty and
     * balance1.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvProductName;
        final TextView tvOtherDetail;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final ImageView ivProductImage;
        final ImageView ten;
        final ImageView twenty;
        final ImageView thirty;
        final ImageView thirtyplus;
        final ImageView fifty;
        final ImageView approve;
        final LinearLayout pauseLayout;
        final TextView tvheader;

        public ViewHolder(View v) {
            super(v);
            ivProductImage = (ImageView) v.findViewById(R.id.item_imageview);
            tvProductName = (TextView) v.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) v.findViewById(R.id.pause_layout);
            tvOtherDetail = (TextView) v.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) v.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) v.findViewById(R.id.no_product_layout);
            ten = (ImageView) v.findViewById(R.id.ten);
            twenty = (ImageView) v.findViewById(R.id.twenty);
            thirty = (ImageView) v.findViewById(R.id.thitry);
            thirtyplus = (ImageView) v.findViewById(R.id.thirtyplus);
            tvheader = (TextView) v.findViewById(R.id.date_header_textview);
            fifty = (ImageView) v.findViewById(R.id.fourty);
            approve = (ImageView) v.findViewById(R.id.balance1);
        }
    }

    /**
     * Clears and refills the current announcements list from the snapshot. Before any filter has
     * run, this is the caller's own list, which is changed in place; after a filter run it is the
     * filter's result list.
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
     * Callbacks for the row buttons; each one receives the record bound to the tapped row.
     */
    public interface Listener {
        public void selecttwenty(HrDto rainDto);

        public void selectten(HrDto rainDto);

        public void selectthirty(HrDto rainDto);

        public void selectfourty(HrDto rainDto);

        public void selectfifty(HrDto rainDto);

        public void approve(HrDto rainDto);
    }
}
