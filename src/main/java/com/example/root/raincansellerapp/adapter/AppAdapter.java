/*
 * Lists coupon records in a RecyclerView using the item_view_order_child layout. Each row shows a
 * customer header, a balance line and a composed address, and other parts of the layout are
 * hidden. The adapter keeps no copy of its data: it draws the caller's list directly until
 * updateProductList adopts another one.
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
import com.example.root.raincansellerapp.dto.Coupondto;

import java.util.ArrayList;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {

    /**
     * The caller's list object, shared by reference and replaced only through updateProductList.
     */
    private ArrayList<Coupondto> announcements;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public AppAdapter(Activity activity, ArrayList<Coupondto> announcements) {
        this.activity = activity;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps the holder out of the recycled pool, so the visibility changes below stay with
        // this row.
        holder.setIsRecyclable(false);
        final Coupondto announcement = announcements.get(position);
        holder.tvHeader.setVisibility(View.VISIBLE);
        // The header joins customer name and mobile with a space, e.g. "Ravi 98765".
        holder.tvHeader.setText(announcement.getCustname() + " "+announcement.getMobile());
        // The product-name, address and contact views are hidden, and the customer-name view is
        // reused for the balance.
        holder.tvProductName.setVisibility(View.GONE);
        holder.tvaddress.setVisibility(View.GONE);
        holder.tvcontactno.setVisibility(View.GONE);
        holder.tvcustomername.setText("Balance : "+announcement.getBalance());
        // Builds block-society-area,flat; for block "A", society "Lake", area "North" and flat
        // "12" the text is "Address : A-Lake-North,12".
        holder.tvOtherDetail.setText("Address : "+announcement.getBlock() +"-"+announcement.getSocietyname() +"-"+announcement.getAreaname()+","+announcement.getFlatno());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout as AssetsAdapter, so both adapters look up the same view ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_order_child, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Resolves every view in the shared row layout, though this adapter binds only the header,
     * product name and four detail text views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivProductImage;
        final LinearLayout pauseLayout,pauseretLayout;
        final TextView tvProductName;
        final TextView tvOtherDetail,tvaddress,tvcontactno,tvcustomername;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout,container,productLayout;
        final TextView tvHeader,pause,pauseret,tvfullfil;
        final TextView tvTopupLabel;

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

            tvcustomername = (TextView) view.findViewById(R.id.other_textview1);
            tvaddress = (TextView) view.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) view.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) view.findViewById(R.id.fullfill_layout);

        }
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    /**
     * Does nothing while the current list is null. Otherwise it first empties the current list
     * object, unless it is the given list, which any other holder of that object also sees, and
     * then adopts the given list by reference.
     */
    public void updateProductList(ArrayList<Coupondto> list) {
        if (this.announcements != null) {
            if (this.announcements != list) {
                this.announcements.clear();
            }
            this.announcements = list;
            notifyDataSetChanged();
        }
    }
}
