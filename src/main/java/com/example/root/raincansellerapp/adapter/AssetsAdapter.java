/*
 * Shows asset assignments in a RecyclerView, reusing the item_view_order_child row layout, and
 * filters them by comment. Each row shows who holds the asset, when it was assigned, its
 * identifier and quantity. An asset with a return date shows that date; an asset without one shows
 * a delete icon that passes the record to the Listener. A construction-time copy feeds filtering
 * and reset, while the displayed list is swapped for each filter result.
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

public class AssetsAdapter extends RecyclerView.Adapter<AssetsAdapter.ViewHolder> implements Filterable {

    /**
     * The records currently drawn; they start as the caller's list object and are replaced by each
     * published filter result.
     */
    private ArrayList<HrDto> announcements;
    Listener listner;
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * A construction-time copy of the record references, read by the filter and by resetAdapter.
     */
    private ArrayList<HrDto> buildingsBackup;

    public AssetsAdapter(Activity activity, ArrayList<HrDto> announcements, AssetsAdapter.Listener listner) {
        this.activity = activity;
        this.listner=listner;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        this.buildingsBackup.clear();
        this.buildingsBackup.addAll(announcements);
    }

    /**
     * Only forwards both page callbacks to WebViewClient's default behaviour.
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

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults result = new FilterResults();
                List<HrDto> filterBanks = new ArrayList<>();
                // Keeps a record only when its whole comment equals the constraint, ignoring case:
                // "laptop" keeps "Laptop" but not "Laptop bag". The constraint and every comment
                // must be non-null.
                String newChar = constraint.toString().toLowerCase();
                for (HrDto announcementdto : buildingsBackup) {
                    String name = announcementdto.getComment();
                    if (name.toLowerCase().equalsIgnoreCase(newChar.toString())) {
                        filterBanks.add(announcementdto);
                    }
                }
                result.count = filterBanks.size();
                result.values = filterBanks;
                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread and swaps the reference, so the caller's list keeps its
                // contents.
                announcements = (ArrayList<HrDto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps the holder out of the recycled pool, so the visibility set in this bind stays with
        // this row.
        holder.setIsRecyclable(false);
        final HrDto announcement = announcements.get(position);
        // Shows the delete container, which the shared layout presumably also uses for AppAdapter
        // rows.
        holder.lvdelete.setVisibility(View.VISIBLE);
        holder.tvHeader.setVisibility(View.VISIBLE);
        // The header joins the two names with a hyphen, e.g. "u12-Ravi".
        holder.tvHeader.setText(announcement.getUname()+"-"+announcement.getName());
        holder.tvProductName.setText("Assign Date : "+CommonUtils.getDMYFormattedDate(announcement.getAssigndate()));
        // The fulfil label and the general detail line are hidden; the three numbered detail views
        // carry identifier, quantity and return date instead.
        holder.tvfullfil.setVisibility(View.GONE);
        holder.tvOtherDetail.setVisibility(View.GONE);
        holder.tvcustomername.setText("Asset Identifier : "+announcement.getAssetidentify());
        holder.tvaddress.setText("Quantity : "+announcement.getQuantity());
        // A Java null and the literal text "null" both count as not returned. A returned asset
        // hides the delete icon and shows its formatted return date; an unreturned one shows the
        // icon and hides the return-date line.
        if(announcement.getReturndate()!=null&&!"null".equals(announcement.getReturndate())) {
            holder.deleteassets.setVisibility(View.GONE);
            holder.tvcontactno.setText("Return Date : "+CommonUtils.getDMYFormattedDate(announcement.getReturndate()));
        }
        else{
            holder.deleteassets.setVisibility(View.VISIBLE);
            holder.tvcontactno.setVisibility(View.GONE);
        }
        // The listener is attached in both cases, but it can only be tapped while the icon is
        // visible, which means only for unreturned assets.
        holder.deleteassets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectBuilding(announcement);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout as AppAdapter; the delete icon is the view with id fourty inside it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_order_child, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Resolves every view in the shared layout, adding the delete container (paus_layout) and the
     * delete icon (fourty) to the set that AppAdapter uses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivProductImage;
        final LinearLayout pauseLayout,pauseretLayout;
        final TextView tvProductName;
        final TextView tvOtherDetail,tvaddress,tvcontactno,tvcustomername;
        final ImageView ivDeletTopup,deleteassets;
        final RelativeLayout noProductLayout,container,productLayout;
        final TextView tvHeader,pause,pauseret,tvfullfil;
        final TextView tvTopupLabel;
        final LinearLayout lvdelete;

        public ViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.container);
            tvHeader = (TextView) view.findViewById(R.id.date_header_textview);

            productLayout = (RelativeLayout) view.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) view.findViewById(R.id.item_imageview);
            tvTopupLabel = (TextView) view.findViewById(R.id.topup_layout);

            tvProductName = (TextView) view.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) view.findViewById(R.id.pause_layout);
            pauseretLayout=(LinearLayout) view.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) view.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) view.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) view.findViewById(R.id.no_product_layout);
            pause = (TextView) view.findViewById(R.id.pause_button);
            pauseret = (TextView) view.findViewById(R.id.pauseret_button);
            lvdelete = (LinearLayout) view.findViewById(R.id.paus_layout);
            tvcustomername = (TextView) view.findViewById(R.id.other_textview1);
            tvaddress = (TextView) view.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) view.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) view.findViewById(R.id.fullfill_layout);
            deleteassets = (ImageView) view.findViewById(R.id.fourty);
        }
    }

    /**
     * Receives the record whose delete icon was tapped.
     */
    public interface Listener {
        void selectBuilding(HrDto announcementdto);
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which after filtering is the filter result and not the caller's
        // list.
        return announcements.size();
    }

    /**
     * Refills the current list in place from the snapshot; before any filter has run, this changes
     * the caller's list object too.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
