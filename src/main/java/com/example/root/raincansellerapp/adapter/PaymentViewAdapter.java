/*
 * Shows vendor payment records in a RecyclerView, one paymentviewitem row per entry, grouped under
 * Pay By headers. Each bind fills the invoice number, UTR, amount, transaction type and account
 * head labels from the row's item. Pressing a row's button passes that item to the Listener. The
 * list given to the constructor is the one shown, and a copy of its items is kept in
 * buildingsBackup.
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
import com.example.root.raincansellerapp.dto.VendorPaymentviewdto;

import java.util.ArrayList;

public class PaymentViewAdapter extends RecyclerView.Adapter<PaymentViewAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<VendorPaymentviewdto> announcements;
    private ArrayList<VendorPaymentviewdto> buildingsBackup;
    private LayoutInflater layoutInflater;

    /**
     * Receives the payment item of the row whose button was pressed.
     */
    Listener listner;

    public PaymentViewAdapter(Activity activity, ArrayList<VendorPaymentviewdto> announcement, Listener listner) {

        this.activity = activity;
        this.listner = listner;
        this.announcements = announcement;
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        // Copies the items present at construction into a separate list.
        buildingsBackup.addAll(announcement);
        layoutInflater = activity.getLayoutInflater();



    }

    @Override
    public int getItemCount() {
        // Row count is the size of the list passed to the constructor.
        return announcements.size();


    }

    @Override
    public int getItemViewType(final int position) {


        // Every row uses the default view type, so one layout serves all positions.
        return super.getItemViewType(position);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Non-recyclable holders are kept out of the recycled pool, so each position gets its own
        // holder.
        holder.setIsRecyclable(false);
        final VendorPaymentviewdto announcement = announcements.get(position);
        // A header opens each run of consecutive equal payers: payers X, X, Y give headers at rows
        // 0 and 2. getPayby must be non-null for equals.
        if(position > 0 && announcement.getPayby().equals(announcements.get(position-1).getPayby())) {
            holder.tvHeader.setVisibility(View.GONE);
        }else{
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText("Pay By : "+announcement.getPayby());
        }

        // Each value is shown with a fixed text label in front of it.
        holder.tvProductName.setText("Invoice No : "+ announcement.getInvoiceid());
        holder.tvfullfil.setText("utr no : "+ announcement.getUtr());

        // The extra detail line is hidden on every row.
        holder.tvOtherDetail.setVisibility(View.GONE);
        holder.tvcustomername.setText("Amount : " + announcement.getAmt());
        holder.tvaddress.setText("txn type : " + announcement.getTxntype());
        holder.tvcontactno.setText("acchaed name : " +announcement.getAccheadname());



        // The click hands over the item bound to this row.
        holder.btedit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                listner.selectBuilding(announcement);
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {

        final View v;

        // Inflating against the parent gives the row its layout params; attachToRoot is false
        // because RecyclerView adds the view itself.
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.paymentviewitem, viewGroup, false);


        return new ViewHolder(v);
    }

    /**
     * Looks up every row view once when the holder is created.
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
        final Button btedit;
        final TextView tvcustomername;
        final TextView tvaddress;
        final TextView tvcontactno;
        final TextView tvfullfil ;

        public ViewHolder(final View v) {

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
            btedit = (Button) v.findViewById(R.id.add_button);
            tvcustomername = (TextView) v.findViewById(R.id.other_textview1);
            tvaddress = (TextView) v.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) v.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) v.findViewById(R.id.fullfill_layout);
        }
    }

    /**
     * Both callbacks only pass through to the WebViewClient defaults.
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
     * Called with the payment item of the row whose button was pressed.
     */
    public interface Listener{
        void selectBuilding(VendorPaymentviewdto vendorPayment);
    }

}
