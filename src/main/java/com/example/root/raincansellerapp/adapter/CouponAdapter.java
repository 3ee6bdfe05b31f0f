/*
 * Lists refund entries as product cards with a Refund button, and lets the list be filtered by
 * mobile number or product name. The constructor copies the starting list into buildingsBackup,
 * and the filter always searches that copy. Because the shown list is replaced with the matches
 * each time, both narrowing and widening the query start from the full set. Binding builds each
 * card's text from a Refunddto, picks the second detail line by the identify mode, and enables
 * Refund only for entries not yet refunded. Each bind also stores the last holder and entry in
 * shared fields that MyReceiver reads.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import com.example.root.raincansellerapp.dto.Refunddto;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> implements Filterable {
    private final LayoutInflater layoutInflater;
    private ArrayList<Refunddto> announcements;
    Refunddto announcement;
    private Activity activity;
    private Listener listener;
    String identify;
    // Clone data to backup for filter
    private ArrayList<Refunddto> buildingsBackup;
    public CouponAdapter(Activity activity, ArrayList<Refunddto> announcements,String identify,Listener listener) {
        this.activity = activity;
        this.announcements = announcements;
        this.listener=listener;
        this.identify=identify;

        // The backup is a new list holding the same Refunddto objects, so later changes to the
        // shown list's membership do not affect it.
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
        layoutInflater = activity.getLayoutInflater();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(
                    CharSequence query) {
                FilterResults filterResults = new FilterResults();
                List<Refunddto> matches = new ArrayList<Refunddto>();

                    // The query is lowercased once. Product names are lowercased before comparing,
                    // so that match ignores case, while mobile numbers are compared as stored. For
                    // example, "Milk" becomes "milk" and matches the product "Cow MILK".
                    query = query.toString().toLowerCase();

                    for (Refunddto refunddto : buildingsBackup) {

                        // A null field or the literal text "null" is skipped per field, so an
                        // entry can still match on its other field. Either field containing the
                        // query keeps the entry. An empty query matches every entry that has a
                        // usable mobile number or product name.
                        if ((refunddto.getMobile() != null && !refunddto.getMobile().equalsIgnoreCase("null") &&
                                refunddto.getMobile().contains(query.toString())) ||
                                ((refunddto.getProductname() != null && !refunddto.getProductname().equalsIgnoreCase("null")) && refunddto.getProductname().toLowerCase().contains(query.toString()))) {
                            matches.add(refunddto);
                        }
                    }

                filterResults.count = matches.size();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list becomes the new matches list instead of being refilled in place.
                // After a filter, the caller's original list is no longer the one the adapter
                // displays.
                announcements = (ArrayList<Refunddto>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (announcements != null) {
            return announcements.size();
        } else return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(ViewHolder holders, int position) {
        // Stores the holder and entry being bound in shared fields for MyReceiver, so they always
        // refer to the last row bound.
        this.holders=holders;
        holders.setIsRecyclable(false);

        final Refunddto announcement = announcements.get(position);
        this.announcement = announcement;


        holders.tvHeader.setVisibility(View.VISIBLE);
        // Drops everything up to and including the first minus sign. "-3" gives index 0 and shows
        // "3". "5" has no minus, so indexOf returns -1 and substring(0) keeps "5".
        String count=""+announcement.getRefundedquantity();
        int index=count.indexOf("-");
        count=count.substring(index+1);

        holders.tvHeader.setText(announcement.getMobile()+"(Refunded qty:"+count+")");

        Intent intent = new Intent(activity, Storemanageradapter.MyReceiver.class);
        activity.startService(intent);

        holders.ivProductImage.setVisibility(View.VISIBLE);
        // The image is loaded only when a URL exists. Without one, the view keeps whatever image
        // it already had.
        if(announcement.getImageurl()!=null) {
            Picasso.with(activity).load(announcement.getImageurl()).placeholder(R.mipmap.ic_raincan_icon)
                    .into(holders.ivProductImage);
        }

        holders.btrefund.setVisibility(View.VISIBLE);
        holders.litrequ.setVisibility(View.VISIBLE);
        holders.refundquant.setVisibility(View.VISIBLE);
        // The modes "pick" and "nonmilkrefund", in any case, both show the remaining refund
        // quantity. Every other identify value shows litres.
        if(identify.equalsIgnoreCase("pick")) {
            holders.litrequ.setText("Remaining Refund qty:"+announcement.getRemainrefund()+"");
        }else if(!identify.equalsIgnoreCase("nonmilkrefund")) {
            holders.litrequ.setText("Litre : " + announcement.getLitre() + "");
        }else{
            holders.litrequ.setText("Remaining Refund qty:" + announcement.getRemainrefund() + "");
        }

        holders.refundquant.setText("Quantity :"+announcement.getQuantity()+"");
        String text="Product : "+announcement.getProductname()+" X "+ announcement.getPacksize() ;
        holders.tvProductName.setText(text);
        // The concatenation with a space turns a null start date into the text "null " before it
        // reaches the formatter.
        text="Start Date : "+ CommonUtils.getOrderItemDateFormat(announcement.getStartdate()+" ");
        holders.tvaddress.setText(text);
        text="Mrp : "+announcement.getMrp() +
                "  | discounted bill : "+announcement.getDiscountedbill();
        holders.tvcustomername.setText(text);
        text="Address : "+ announcement.getSubarea()+"-"+
                announcement.getSocietyname()+"-"+announcement.getBlock()+","+announcement.getFlat();
        holders.tvOtherDetail.setText(text);

        // Only an istopup value of exactly 1 counts as a top-up; any other value shows No.
        if(announcement.getIstopup()==1){
            text="Is Topup : yes  | Timing : "+announcement.getTiming() +"";
        }else{
            text="Is Topup : No  | Timing : "+announcement.getTiming() +"";
        }

        holders.tvcontactno.setText(text);

        // The button is disabled once refundflag is set, so an entry already refunded cannot be
        // sent again from this row.
        if(!announcement.isRefundflag()){
            holders.btrefund.setEnabled(true);
        }else{
            holders.btrefund.setEnabled(false);
        }

        holders.btrefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // announcement here is the final local for this position, so each button reports
                // its own entry.
                listener.onRefundButton(announcement);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_refund, parent, false);

        return new ViewHolder(itemView);
    }

    // Class to hold the UI data
    public class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container, productLayout, noProductLayout;

        final ImageView ivProductImage, ivDeletTopup;
        final TextView tvcontactno;

        final TextView tvHeader, tvTopupLabel
                , tvProductName, tvOtherDetail;
        final TextView tvcustomername, tvaddress;

        final LinearLayout pauseLayout,pauseretLayout;
        final TextView pause,pauseret;

        final TypefacedButton btrefund;
        final TextView tvfullfil,litrequ,refundquant;

        public ViewHolder(View view) {
            super(view);

            container = (RelativeLayout) view.findViewById(R.id.container);
            tvHeader = (TextView) view.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) view.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) view.findViewById(R.id.item_imageview);
            tvTopupLabel = (TextView) view.findViewById(R.id.topup_layout);
            tvProductName = (TextView) view.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) view.findViewById(R.id.pause_layout);
            pauseretLayout = (LinearLayout) view.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) view.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) view.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) view.findViewById(R.id.no_product_layout);
            pause = (TextView) view.findViewById(R.id.pause_button);
            pauseret = (TextView) view.findViewById(R.id.pauseret_button);
            btrefund = (TypefacedButton) view.findViewById(R.id.refund_button);

            tvcustomername = (TextView) view.findViewById(R.id.other_textview1);
            tvaddress = (TextView) view.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) view.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) view.findViewById(R.id.fullfill_layout);
            litrequ= (TextView) view.findViewById(R.id.litreq);
            refundquant= (TextView) view.findViewById(R.id.quantiyrefund);

        }
    }

    /**
     * After a filter, announcements is the matches list. This clears it and fills it with the full
     * backup, bringing back every entry held at construction. Nothing happens when the list is
     * null.
     */
    public void resetAdapter() {
        if (announcements != null) {
            announcements.clear();
            announcements.addAll(buildingsBackup);
            notifyDataSetChanged();
        }
    }


    /**
     * The holder from the latest bind. It is null until onBindViewHolder has run once.
     */
    ViewHolder holders;


    public class MyReceiver extends BroadcastReceiver {

        MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the shared fields, so only the last bound row's button is enabled or disabled
            // here. notifyDataSetChanged then rebinds every row from its own refundflag.
            if(!announcement.isRefundflag()){
                holders.btrefund.setEnabled(true);
            }else{
                holders.btrefund.setEnabled(false);
            }

            notifyDataSetChanged();
        }
    }


    /**
     * Interface give method needed to listen to click events
     */
    public interface Listener {
        /**
         * Called with a row's entry when that row's Refund button is pressed.
         */
        void onRefundButton(Refunddto refunddto);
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
