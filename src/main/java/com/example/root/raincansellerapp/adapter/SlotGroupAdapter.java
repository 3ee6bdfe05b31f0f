/*
 * Lists slot groups in a RecyclerView, with a filter that cuts the list down to groups whose name
 * equals a search text. The constructor shows the caller's list and copies its items into
 * buildingsBackup. The filter always searches that copy, and resetAdapter restores from it. Each
 * bound row shows the group name and status and hides the detail line and all six icons. Tapping
 * the row body opens AllslotsActivity with the group's id and name. Each icon's click goes to its
 * own Listener method.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.example.root.raincansellerapp.activity.AllslotsActivity;
import com.example.root.raincansellerapp.dto.Slotdto;

import java.util.ArrayList;
import java.util.List;

public class SlotGroupAdapter extends RecyclerView.Adapter<SlotGroupAdapter.ViewHolder> implements Filterable {

    /**
     * Receives the icon clicks of every row.
     */
    Listener listner;

    /**
     * Each method gets the Slotdto of the row whose icon was tapped. The thirtyplus icon calls
     * selectfourty and the fifty icon calls selectfifty.
     */
    public interface Listener {
        public void selectten(Slotdto customer);
        public void selecttwenty(Slotdto customer);
        public void selectthirty(Slotdto customer);
        public void selectfourty(Slotdto customer);
        public void selectfifty(Slotdto customer);
        public void approve(Slotdto customer);
    }
    private Activity activity;
    private ArrayList<Slotdto> announcements;
    private LayoutInflater layoutInflater;
    /**
     * Copy of the items present at construction. Items added to the caller's list later are never
     * searched by the filter and never restored by resetAdapter.
     */
    private ArrayList<Slotdto> buildingsBackup;

    public SlotGroupAdapter(Activity activity, ArrayList<Slotdto> announcements,Listener listner) {
        this.activity = activity;
        this.listner=listner;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
    }
    @Override
    public Filter getFilter() {
        // A new Filter is built on every call. It keeps no state of its own and reads only
        // buildingsBackup.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence searchTxt) {
                FilterResults filterResults = new FilterResults();
                final List<Slotdto> listData = new ArrayList<>();
                // Both the search text and each name are lower-cased and then compared with
                // equalsIgnoreCase. The match is therefore on the whole name and ignores case:
                // "slot a" matches "Slot A" but not "Slot AB".
                String searchTxt1 = searchTxt.toString().toLowerCase();

                for (Slotdto complaintDTO : buildingsBackup) {
                    if (complaintDTO.getSlotname().toLowerCase().equalsIgnoreCase(searchTxt1.toString())) {

                        listData.add(complaintDTO);
                    }
                }

                filterResults.count = listData.size();
                filterResults.values = listData;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Points announcements at the filter's new list instead of changing the caller's
                // list, so the caller's list keeps all its items. Filter delivers this call on the
                // UI thread.
                announcements = (ArrayList<Slotdto>) filterResults.values;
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stops RecyclerView from putting this holder back in its pool for reuse by another
        // position.
        holder.setIsRecyclable(false);
        final Slotdto slotdto = announcements.get(position);
        holder.tvheader.setText(slotdto.getSlotname());
        holder.tvProductName.setVisibility(View.VISIBLE);
        holder.tvProductName.setText("Status : " + slotdto.getStatus());
        // Every row hides the detail line and all six icons. Nothing in this adapter makes them
        // visible again.
        holder.tvOtherDetail.setVisibility(View.GONE);
        holder.thirty.setVisibility(View.GONE);
        holder.thirtyplus.setVisibility(View.GONE);
        holder.fifty.setVisibility(View.GONE);
        holder.ten.setVisibility(View.GONE);
        holder.twenty.setVisibility(View.GONE);
        holder.approve.setVisibility(View.GONE);

        holder.productlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The group id is sent in its string form under slotgroupid, next to the name
                // under slotgroupname.
                Intent in = new Intent(activity, AllslotsActivity.class);
                in.putExtra("slotgroupid", "" + slotdto.getId());
                in.putExtra("slotgroupname", slotdto.getSlotname());
                activity.startActivity(in);
            }
        });

        holder.ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectten(slotdto);
            }
        });
        holder.twenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selecttwenty(slotdto);
            }
        });
        holder.thirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectthirty(slotdto);
            }
        });
        holder.thirtyplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectfourty(slotdto);
            }
        });
        holder.fifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectfifty(slotdto);
            }
        });


        holder.approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.approve(slotdto);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hr_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Both callbacks only pass on to WebViewClient's own behaviour.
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
     * Looks up the views of one hr_item row once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvProductName;
        final LinearLayout pauseLayout;
        final RelativeLayout noProductLayout;
        final RelativeLayout productlayout;
        final ImageView ivDeletTopup;
        final ImageView twenty,ten,fifty;
        final ImageView thirty,thirtyplus,approve;
        final ImageView ivProductImage;
        final TextView tvheader,tvOtherDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ivProductImage = (ImageView) itemView.findViewById(R.id.item_imageview);
            tvProductName = (TextView) itemView.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) itemView.findViewById(R.id.pause_layout);

            tvOtherDetail = (TextView) itemView.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) itemView.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) itemView.findViewById(R.id.no_product_layout);
            productlayout = (RelativeLayout) itemView.findViewById(R.id.product_layout);
            ten=(ImageView)itemView.findViewById(R.id.ten);
            twenty=(ImageView)itemView.findViewById(R.id.twenty);
            thirty=(ImageView)itemView.findViewById(R.id.thitry);
            thirtyplus=(ImageView)itemView.findViewById(R.id.thirtyplus);
            tvheader = (TextView) itemView.findViewById(R.id.date_header_textview);
            fifty=(ImageView)itemView.findViewById(R.id.fourty);
            approve=(ImageView)itemView.findViewById(R.id.balance1);

        }
    }


    /**
     * Refills the list on screen with the construction-time copy. Before any filtering that list
     * is the caller's own, so the caller's list is overwritten too. After a filter has run it is
     * the filter's list, and the caller's list stays as it was.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
