/*
 * Lists customer payment records, each row showing the customer's name with a partly masked mobile
 * number, the balance, whether they use the app or are coupon customers, and an address line. The
 * transaction button hands the row's PaymentDto to the listener. Tapping the rest of the row opens
 * PaymentDetailsActivity with the record's fields as string extras and finishes the current
 * screen. updateProductList replaces the whole list and redraws it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.PaymentDetailsActivity;
import com.example.root.raincansellerapp.dto.PaymentDto;

import java.util.ArrayList;

public class CashAdapter extends RecyclerView.Adapter<CashAdapter.ViewHolder> {


    /**
     * Rows are read from this list by position; updateProductList replaces it.
     */
    private ArrayList<PaymentDto> announcements;
    private Activity activity;
    Listener listener;
    private LayoutInflater layoutInflater;

    public CashAdapter(Activity activity, ArrayList<PaymentDto> announcements, Listener listener) {
        this.activity = activity;
        this.announcements = announcements;
        this.listener = listener;
        this.layoutInflater = activity.getLayoutInflater();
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are never recycled, so each row keeps its own texts and listeners.
        holder.setIsRecyclable(false);

        final PaymentDto announcement = announcements.get(position);
        // The mobile number must be non-null, since split is called on it directly.
        final String text = announcement.getMobile();
        holder.btnlayout.setVisibility(View.VISIBLE);
        holder.bttxn.setVisibility(View.VISIBLE);
        // split the mobile number into single characters
        String[] separated = text.split("(?!^)");
        holder.tvHeader.setVisibility(View.VISIBLE);
        // mask the middle digits of the mobile number
        int len = separated.length;
         // Example: "1234567890" splits into 10 characters and shows "123XXXX890"; the mask is
         // always four X whatever the length, so a 12-digit number still shows three digits at
         // each end, and six characters or fewer show only "XXXX".
         String number = len > 6 ? separated[0]+separated[1]+separated[2]+"XXXX"+separated[len-3]+separated[len-2]+separated[len-1] : "XXXX";
        holder.tvHeader.setText(announcement.getCustname() + " " + number);
        holder.tvProductName.setVisibility(View.GONE);
        holder.tvaddress.setVisibility(View.VISIBLE);
        holder.tvcontactno.setVisibility(View.VISIBLE);
        holder.tvcustomername.setText("Balance : " + announcement.getBalance());
        // getApp returns an Integer that may be null, and then the line keeps the text of the
        // inflated layout; any value other than 1 counts as No.
        if (announcement.getApp() != null) {
            if (announcement.getApp() == 1) {
                holder.tvaddress.setText("Is App: Yes " + "");
            } else {
                holder.tvaddress.setText("Is App: No " + "");
            }
        }
        // The coupon flag follows the same rule: null leaves the text alone, 1 means Yes, anything
        // else No.
        if (announcement.getIscouponcust() != null) {
            if (announcement.getIscouponcust() == 1) {
                holder.tvcontactno.setText("Is Coupon Customer: Yes " + "");
            } else {
                holder.tvcontactno.setText("Is Coupon Customer: No " + "");
            }
        }
        // String concatenation prints any null field as the word "null".
        holder.tvOtherDetail.setText("Address : " + announcement.getBlock() + "-" + announcement.getSocietyname() + "-" + announcement.getAreaname() + "," + announcement.getFlat());
        holder.bttxn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button reaches the listener; the container tap below is handled
                // separately.
                listener.selecttxn(announcement);

            }
        });
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Numeric fields are passed as strings by prefixing "", so a null value
                    // arrives as the text "null".
                    Intent intent = new Intent(activity, PaymentDetailsActivity.class);
                    intent.putExtra("flat", "" + announcement.getFlat());
                    intent.putExtra("Block", announcement.getBlock());
                    intent.putExtra("mobile", announcement.getMobile());
                    intent.putExtra("name", announcement.getCustname());
                    intent.putExtra("app", "" + announcement.getApp());
                    intent.putExtra("Balance", "" + announcement.getBalance());
                    intent.putExtra("amount", "" + announcement.getAmount());
                    intent.putExtra("type", announcement.getPaymenttype());
                    intent.putExtra("emai", announcement.getEmail());
                    intent.putExtra("areaname", announcement.getAreaname());
                    intent.putExtra("subareaname",announcement.getSubarea());
                    intent.putExtra("society", announcement.getSocietyname());
                    intent.putExtra("coupon", "" + announcement.getIscouponcust());
                    intent.putExtra("email", "" + announcement.getEmail());
                    intent.putExtra("custid", "" + announcement.getCustid());
                    intent.putExtra("pin", "" + announcement.getPin());
                    activity.startActivity(intent);
                    // Finishing removes this screen from the back stack, so leaving the details
                    // screen does not return to this list.
                    activity.finish();
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });

        }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_order_child, viewGroup, false);
        return new ViewHolder(view);

    }

    /**
     * Both overrides only call the WebViewClient defaults, so it behaves like a plain
     * WebViewClient.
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
     * Looks up each child of item_view_order_child once per holder; binding touches only the
     * header, the detail texts, the button, its layout and the container.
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
        final LinearLayout btnlayout;
        final Button bttxn;
        final TextView tvcustomername, tvaddress, tvcontactno;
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
            pauseretLayout = (LinearLayout) itemView.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) itemView.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) itemView.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) itemView.findViewById(R.id.no_product_layout);
            pause = (TextView) itemView.findViewById(R.id.pause_button);
            pauseret = (TextView) itemView.findViewById(R.id.pauseret_button);
            btnlayout=(LinearLayout) itemView.findViewById(R.id.btnlayout);
            bttxn=(Button) itemView.findViewById(R.id.txn_button);
            tvcustomername=(TextView) itemView.findViewById(R.id.other_textview1);
            tvaddress=(TextView) itemView.findViewById(R.id.other_textview2);
            tvcontactno=(TextView) itemView.findViewById(R.id.other_textview3);
            tvfullfil=(TextView) itemView.findViewById(R.id.fullfill_layout);
        }
    }


    /**
     * Receives the record whose transaction button was tapped.
     */
    public interface Listener {
        void selecttxn(PaymentDto paymentDto);

    }

    /**
     * Clears the current list before swapping in the new one; this also empties the list the
     * caller originally passed. If productList is that same list, it is kept as is. Nothing
     * happens while the current list is null.
     */
    public void updateProductList(ArrayList<PaymentDto> productList) {
        if (announcements != null) {
            if (announcements != productList) {
                announcements.clear();
            }
            announcements = productList;
            // Every row is redrawn because the list object itself may have changed.
            notifyDataSetChanged();
        }
    }
}
