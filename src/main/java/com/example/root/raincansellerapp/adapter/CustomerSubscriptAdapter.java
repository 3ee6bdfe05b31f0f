/*
 * A RecyclerView adapter that lists customer payment records. Each row shows the name with a
 * partly masked mobile number, the bag count, the balance, app and coupon-customer flags, and an
 * address. A tap on the row, the add-bag button or the transaction button calls the matching
 * Listener method with that row's PaymentDto. updateProductList swaps in a new list and redraws.
 * myWebClient only calls through to WebViewClient.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.PaymentDto;

import java.util.ArrayList;

public class CustomerSubscriptAdapter extends RecyclerView.Adapter<CustomerSubscriptAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<PaymentDto> announcements;
    private LayoutInflater layoutInflater;
    Listener listener;

    /**
     * Throws if the adapter holds a null list.
     */
    @Override
    public int getItemCount() {
        return announcements.size();
    }

    /**
     * Each callback receives the record of the row that was tapped.
     */
    public interface Listener {
        void selectcustomer(PaymentDto item);

        void selectaddbag(PaymentDto item);
        void selecttxn(PaymentDto item);
    }

    public CustomerSubscriptAdapter(Activity activity, ArrayList<PaymentDto> announcements, Listener listener) {
        this.activity = activity;
        this.announcements = announcements;
        this.listener = listener;
        this.layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_view_order_child, viewGroup, false);

        return new ViewHolder(v);

    }

    /**
     * Clears the current list before swapping in the new one; passing the same list instance
     * keeps it as is. Nothing happens if no list was set.
     */
    public void updateProductList(ArrayList<PaymentDto> products) {
        if (announcements != null) {
            if (announcements != products) {
                // Empties the old list object, which the caller may still hold a reference to.
                announcements.clear();
            }
            announcements = products;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       // Holders are kept out of the recycle pool, so views left unset below keep their inflated
       // defaults rather than another row's text.
       holder.setIsRecyclable(false);
        final PaymentDto announcement = announcements.get(position);
        holder.tvHeader.setVisibility(View.VISIBLE);
        holder.btnlayout.setVisibility(View.VISIBLE);
        holder.btaddbag.setVisibility(View.VISIBLE);
        holder.bttxn.setVisibility(View.VISIBLE);

        // Mask the middle digits of the mobile number
        String mobile=announcement.getMobile();
        // Splits into single characters. A mobile with fewer than 10 characters is shown as is,
        // and a missing one as empty. Otherwise characters
        // 0-2 and 7-9 are kept and 3-6 become XXXX, e.g. 9876543210 becomes 987XXXX210; anything
        // past index 9 is dropped.
        String showText = mobile == null ? "" : mobile;
        if (showText.length() >= 10) {
            String[] spName = mobile.split("(?!^)");
            showText = spName[0]+ spName[1] +spName[2] + "XXXX" +spName[7]+ spName[8] +spName[9];
        }
        holder.tvHeader.setText(announcement.getCustname() +" "+showText);

        holder.tvProductName.setVisibility(View.VISIBLE);
        holder.tvaddress.setVisibility(View.VISIBLE);
        holder.tvcontactno.setVisibility(View.VISIBLE);
        // Values are concatenated as is, so a null bag count or balance shows as "null".
        holder.tvProductName.setText("Bag Count : "+announcement.getBag_count());
        holder.tvcustomername.setText("Balance : "+announcement.getBalance());

        // A boxed value: 1 shows Yes and any other number shows No; when null, the text is not set
        // here.
        if(announcement.getApp()!=null){
            if(announcement.getApp()==1){
                holder.tvaddress.setText("Is App: Yes ");
            }else{
                holder.tvaddress.setText("Is App: No ");
            }

        }

        // Same rule as the app flag: 1 is Yes, any other number is No, and null leaves the text
        // unset.
        if(announcement.getIscouponcust()!=null){
            if(announcement.getIscouponcust()==1){
                holder.tvcontactno.setText("Is Coupon Customer: Yes ");
            }else{
                holder.tvcontactno.setText("Is Coupon Customer: No ");
            }

        }
        // Formatted as block-society-area,flat; any null part prints as "null".
        holder.tvOtherDetail.setText("Address : "+announcement.getBlock()+"-"+announcement.getSocietyname()+"-"+announcement.getAreaname()+","+announcement.getFlat());

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectcustomer(announcement);
            }
        });
        holder.btaddbag.setVisibility(View.VISIBLE);
        holder.viewline.setVisibility(View.VISIBLE);
        holder.btaddbag.setEnabled(true);
        // The add-bag button is forced visible and enabled on every bind.
        holder.btaddbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectaddbag(announcement);
            }
        });
        holder.bttxn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selecttxn(announcement);
            }
        });


    }

 /**
  * Only some of these views are written in onBindViewHolder; the rest keep what the
  * item_view_order_child layout gives them.
  */
 public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout container;
        final TextView tvHeader;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvTopupLabel;
        final TextView tvProductName;
        final LinearLayout pauseLayout;
        final LinearLayout btnlayout;
        final LinearLayout pauseretLayout;
        final TextView tvOtherDetail;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final TextView pause;
        final TextView pauseret;
        final Button btaddbag;
        final Button bttxn;
        final View viewline;
        final TextView tvcustomername;
        final TextView tvaddress;
        final TextView tvcontactno;
        final TextView tvfullfil;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            tvHeader = (TextView) itemView.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) itemView.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) itemView.findViewById(R.id.item_imageview);
            tvTopupLabel = (TextView) itemView.findViewById(R.id.topup_layout);
            tvProductName = (TextView) itemView.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) itemView.findViewById(R.id.pause_layout);
            btnlayout = (LinearLayout) itemView.findViewById(R.id.btnlayout);
            pauseretLayout = (LinearLayout) itemView.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) itemView.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) itemView.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) itemView.findViewById(R.id.no_product_layout);
            pause = (TextView) itemView.findViewById(R.id.pause_button);
            pauseret = (TextView) itemView.findViewById(R.id.pauseret_button);
            btaddbag = (Button) itemView.findViewById(R.id.refund_button);
            bttxn = (Button) itemView.findViewById(R.id.txn_button);
            viewline = itemView.findViewById(R.id.line2);
            tvcustomername=(TextView) itemView.findViewById(R.id.other_textview1);
            tvaddress=(TextView) itemView.findViewById(R.id.other_textview2);
            tvcontactno=(TextView) itemView.findViewById(R.id.other_textview3);
            tvfullfil=(TextView) itemView.findViewById(R.id.fullfill_layout);

        }
    }

    /**
     * Both overrides only call super, so it behaves like a plain WebViewClient.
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
