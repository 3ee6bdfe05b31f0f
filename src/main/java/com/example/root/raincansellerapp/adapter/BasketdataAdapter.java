/*
 * Lists Basketdto items in basket_item rows grouped under a name and mobile header, showing each
 * item's quantity, product name with pack size, and image. The constructor copies the starting
 * list into buildingsBackup. getFilter searches that copy by product name and shows a new list of
 * matches, and resetAdapter refills the shown list from the copy. A header appears when the name
 * or mobile differs from the row above, so one customer's items must be adjacent. Items with a
 * null product name are not bound, so their holder keeps what it last showed.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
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
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.dto.Basketdto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BasketdataAdapter extends RecyclerView.Adapter<BasketdataAdapter.ViewHolder> implements Filterable, UpdateData {
    private Activity activity;
    /**
     * Snapshot of the constructor's list, read by every filter pass and every reset. Later changes
     * to the caller's list don't reach it.
     */
    private ArrayList<Basketdto> buildingsBackup = new ArrayList<>();
    String Society,block,flat,Block;
    private LayoutInflater layoutInflater;
    BasketdataAdapter.Listener listener;
    DeliveryBoydto announcement;
    private App app;
    DistributorDto item;
    Blockdto blockdto;

    /**
     * The shown list: the caller's own list until a filter result is published, then the filter's
     * result list.
     */
    private ArrayList<Basketdto> announcements;
    public BasketdataAdapter(Activity activity, ArrayList<Basketdto> announcements, BasketdataAdapter.Listener listener) {
        this.activity = activity;
        this.listener = listener;
        this.announcements = announcements;
        this.layoutInflater = activity.getLayoutInflater();
        this.buildingsBackup = new ArrayList<Basketdto>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults oReturn = new FilterResults();
                List<Basketdto> results = new ArrayList<Basketdto>();
                String filterString = charSequence.toString().toLowerCase();
                for (final Basketdto g : buildingsBackup) {
                    // A null product name matches only an empty filter; otherwise the name must
                    // contain the filter text, ignoring case. So "" keeps every item, while "can"
                    // keeps "Rain Can 20L" and drops items with no name.
                    if (g.getProductname() == null ? filterString.isEmpty()
                            : g.getProductname().toString().toLowerCase().contains(filterString.toString())) {
                        results.add(g);
                    }
                }
                oReturn.count = results.size();
                oReturn.values = results;
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores an ArrayList. After this,
                // the caller's list is no longer the one shown.
                announcements = (ArrayList<Basketdto>) filterResults.values;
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

    ViewHolder holders;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holders = holder;
        holder.setIsRecyclable(true);
        final Basketdto announcement = announcements.get(position);

        if (announcement.getProductname() != null) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.linear.setVisibility(View.VISIBLE);
            holder.imgview.setVisibility(View.VISIBLE);
            holder.tvpname.setVisibility(View.VISIBLE);
            // The header is shown only for the first item of each customer name and mobile
            if(position>0 && announcement.getName().trim().equalsIgnoreCase(announcements.get(position-1).getName().trim()) &&
                    (announcement.getMobile().equalsIgnoreCase(announcements.get(position-1).getMobile()))){

                holder.tvheader.setVisibility(View.GONE);
            } else {
                holder.tvheader.setVisibility(View.VISIBLE);
                holder.tvheader.setText(announcement.getName() + "-" + announcement.getMobile());
            }
            // basket_item is the same layout BasketAdapter inflates. Here the pick quantity,
            // remaining quantity, MRP and weight fields are hidden on every bind, and only
            // quantity, name and image are shown.
            holder.tvtotalpickqty.setVisibility(View.GONE);
            holder.checkBox.setText("Quantity: " + announcement.getQuantity());
            holder.tvremainqty.setVisibility(View.GONE);
            holder.tvquantity.setVisibility(View.GONE);
            holder.tvpname.setText(announcement.getProductname() + " x " + announcement.getPacksize());
            holder.tvrackno.setVisibility(View.GONE);

            if (announcement.getImgurl() != null) {
                // Picasso shows the app icon until the image loads. With a null URL any pending
                // load for this view is cancelled and the app icon is shown.
                Picasso.with(activity).load(announcement.getImgurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgview);
            } else {
                // Without the cancel, a slower load started for this view's previous item could
                // finish later and replace the icon.
                Picasso.with(activity).cancelRequest(holder.imgview);
                holder.imgview.setImageResource(R.mipmap.ic_raincan_icon);
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.basket_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void updateAdapterData() {

    }

    /**
     * Before a filter result is published, this clears and refills the caller's own list; after
     * one, it fills the filter's result list. Either way, the shown items become the snapshot
     * again.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();

    }

    public class MyReceiver extends BroadcastReceiver {
        MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
        }

    }

    /**
     * Unlike BasketAdapter's holder, it saves no original colors, since binding here never dims a
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView checkBox;
        final TextView tvtotalpickqty;
        final TextView tvremainqty;

        final CardView cardView;
        final LinearLayout linear;
        final ImageView imgview;
        final TextView tvpname, tvquantity, tvrackno, tvheader;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (TextView) itemView.findViewById(R.id.chkSelected);
            tvtotalpickqty = (TextView) itemView.findViewById(R.id.chkSelected1);
            tvremainqty = (TextView) itemView.findViewById(R.id.chkSelected2);
            cardView = (CardView) itemView.findViewById(R.id.card);
            linear = (LinearLayout) itemView.findViewById(R.id.relative1);
            imgview = (ImageView) itemView.findViewById(R.id.item_imageview);
            tvpname = (TextView) itemView.findViewById(R.id.tvname);
            tvquantity = (TextView) itemView.findViewById(R.id.tvpacksize);
            tvrackno = (TextView) itemView.findViewById(R.id.tvrackno);
            tvheader = (TextView) itemView.findViewById(R.id.date_header_textview);

        }

    }

    public interface Listener {
        void onlayoutClick(DeliveryBoydto announcement);

        void onDelete(DeliveryBoydto announcement);

    }

}
