/*
 * Lists delivery messages, grouping consecutive rows that share a mobile number under one header
 * showing the distributor name and that number. Each row shows whether the entry is a top-up and
 * its start time, the slot, the message, and the delivery message with its time. Tapping the
 * top-up/start-time line passes the row's entry to the Listener. A copy of the initial list is
 * kept alongside the live one. A nested WebViewClient subclass defers to the base class on page
 * start and finish.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Deliverymsgdto;

import java.util.ArrayList;

public class DeliverymsgsAdapter extends RecyclerView.Adapter<DeliverymsgsAdapter.ViewHolder> {
    private ArrayList<Deliverymsgdto> announcements;
    private ArrayList<Deliverymsgdto> buildingsBackup;
    private LayoutInflater layoutInflater;
    private Activity activity;
    Listener listner;

    public DeliverymsgsAdapter(Activity activity, ArrayList<Deliverymsgdto> announcements,  Listener listner) {
        this.activity = activity;
        this.listner = listner;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
        // buildingsBackup gets its own list holding the same entries at construction. Later
        // additions or removals in the caller's list show in the rows but not in this copy, while
        // the entry objects themselves are shared.
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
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
        // Recycling is turned off so the header visibility set for one row never carries over to
        // another.
        holder.setIsRecyclable(false);
        final Deliverymsgdto announcement = announcements.get(position);
        // The header appears only when the mobile differs from the previous row's. For mobiles
        // [111, 111, 222], rows 0 and 2 get headers. Every entry past position 0 needs a non-null
        // mobile, since equals is called on it.
        if (position > 0 && announcement.getMobile().equals(announcements.get(position - 1).getMobile())) {
            holder.tvHeader.setVisibility(View.GONE);
        } else {
            holder.tvHeader.setVisibility(View.VISIBLE);
            // The header joins the distributor name and mobile with a single space.
            holder.tvHeader.setText(announcement.getDistributorname() + " " + announcement.getMobile());
        }
        // The customer-name line is filled in but kept hidden.
        holder.tvProductName.setVisibility(View.GONE);
        holder.tvProductName.setText("Customer Name : " + announcement.getCustname());
        // Only an istopup value of exactly 1 reads as Yes. Zero or any other value reads as No.
        if (announcement.getIstopup() == 1) {
            holder.tvcontactno.setText("is topup : Yes || start time:" + announcement.getStarttime());
        } else {
            holder.tvcontactno.setText("is topup : No || start time:" + announcement.getStarttime());
        }
        // The address line is reused to show the delivery slot.
        holder.tvaddress.setVisibility(View.VISIBLE);
        holder.tvaddress.setText("Slot:" + announcement.getSlot());
        holder.tvOtherDetail.setText("msg : " + announcement.getMsgs());
        holder.tvcustomername.setText("delivery msg : " + announcement.getDeliverymsg() + "  ||  Time:" + announcement.getTime());

        // Only the top-up/start-time line is clickable, and it forwards this row's entry to the
        // Listener.
        holder.tvcontactno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.selectBuilding(announcement);
            }
        });
    }

    @Override
    public DeliverymsgsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_order_child, parent, false);
        return new DeliverymsgsAdapter.ViewHolder(view);
    }


    /**
     * Implemented by the host to receive the entry whose top-up/start-time line was tapped.
     */
    public interface Listener {
        void  selectBuilding(Deliverymsgdto building);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout pauseLayout;
        final LinearLayout pauseretLayout;
        final RelativeLayout container,noProductLayout,productLayout;
        final TextView tvHeader,tvfullfil,pause,pauseret;
        final TextView tvProductName;
        final TextView tvOtherDetail,tvTopupLabel,tvcontactno,tvaddress,tvcustomername;
        final ImageView ivProductImage,ivDeletTopup;

        /**
         * Looks up every view of item_view_order_child by id. The bind step writes only to the
         * header and five text lines, and the other views keep what the layout defines.
         */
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

    //webcontlient

    public class myWebClient extends WebViewClient {
        /**
         * Both callbacks pass straight to WebViewClient, so pages load with its default behaviour.
         */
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
