/*
 * Binds a list of DeliveryBoydto items to basket_item rows in a RecyclerView. Each row shows pick,
 * remaining and ordered quantities, price, weight and an image under a basket and sub-area header.
 * The constructor copies the starting list into buildingsBackup, and both getFilter and
 * resetAdapter read from that copy: a published filter result replaces the shown list with a new
 * list of matches, and resetAdapter refills the shown list from the copy. Grouping compares each
 * row only with the row above it, so items of one basket and sub-area must be adjacent to share
 * one header. Items with a null product name are not bound, so their holder keeps what it last
 * showed.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.ViewHolder> implements Filterable, UpdateData {
    private Activity activity;
    /**
     * Snapshot of the constructor's list. Later additions to the caller's list don't reach it, and
     * every filter pass and every reset starts from it.
     */
    private ArrayList<DeliveryBoydto> buildingsBackup = new ArrayList<>();
    String Society,block,flat,Block;
    private LayoutInflater layoutInflater;
    Listener listener;
    DeliveryBoydto announcement;
    private App app;
    DistributorDto item;
    Blockdto blockdto;
    /**
     * The list currently shown. Until a filter result is published it is the very list the caller
     * passed in; after that it is the filter's own result list.
     */
    private ArrayList<DeliveryBoydto> announcements;
    public BasketAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        this.announcements = announcements;
        this.layoutInflater = activity.getLayoutInflater();
        this.buildingsBackup = new ArrayList<DeliveryBoydto>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults oReturn = new FilterResults();
                List<DeliveryBoydto> results = new ArrayList<DeliveryBoydto>();
                String filterString = charSequence.toString().toLowerCase();
                for (final DeliveryBoydto g : buildingsBackup) {
                    // An item matches when its basket number equals the whole filter text,
                    // ignoring case, or when its product name contains the text. With filter "b1",
                    // basket "B1" matches but "B12" doesn't, while a product named "Slab1 Can"
                    // matches by substring. An empty filter keeps every item with a non-null
                    // product name, plus any item whose basket number is empty.
                    if (g.getBasketno().toString().toLowerCase().equalsIgnoreCase(filterString.toString()) ||
                            (g.getProductname() != null && g.getProductname().toString().toLowerCase().contains(filterString.toString()))) {
                        results.add(g);
                    }
                }
                oReturn.count = results.size();
                oReturn.values = results;
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores an ArrayList. From here on
                // the caller's list is no longer the one shown, so resetAdapter changes only this
                // result list.
                announcements = (ArrayList<DeliveryBoydto>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        // Counts every shown item, including those with a null product name, which still take a
        // row.
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holder most recently passed to onBindViewHolder; it is overwritten on every bind.
     */
    ViewHolder holders;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holders = holder;
        holder.setIsRecyclable(true);
        final DeliveryBoydto announcement = announcements.get(position);

        if (announcement.getProductname() != null) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.linear.setVisibility(View.VISIBLE);
            holder.imgview.setVisibility(View.VISIBLE);
            holder.tvpname.setVisibility(View.VISIBLE);

            // The header is shown only for the first item of each basket and sub-area
            if(position>0 && announcement.getBasketno().equals(announcements.get(position-1).getBasketno())) {
                // Within one basket, a change of sub-area id starts a new header. For example,
                // (B1, area 5), (B1, area 5), (B1, area 7) gives headers at positions 0 and 2
                // only.
                if (announcement.getSubareaid() == (announcements.get(position-1).getSubareaid())) {
                    holder.tvheader.setVisibility(View.GONE);
                } else {
                    holder.tvheader.setVisibility(View.VISIBLE);
                    holder.tvheader.setText("Bskt NO: " + announcement.getBasketno() + "-" + announcement.getSubarea());
                }
            }else {
                holder.tvheader.setVisibility(View.VISIBLE);
                holder.tvheader.setText("Bskt NO: " + announcement.getBasketno() + "-" + announcement.getSubarea());
            }


            holder.tvtotalpickqty.setVisibility(View.VISIBLE);
            holder.tvtotalpickqty.setText("Pick Qty :" + announcement.getTotalpickqty());
            holder.checkBox.setText("Quantity: " + announcement.getQuantity());
            // Zero hides the line and any other value shows it, so 3 gives "Remain Qty :3". The
            // explicit GONE matters because holders are reused: without it, a zero row could keep
            // a previous row's visible text.
            if (announcement.getRemainingqty() != 0){
                holder.tvremainqty.setVisibility(View.VISIBLE);
                holder.tvremainqty.setText("Remain Qty :" + announcement.getRemainingqty());
            }
            else {
                holder.tvremainqty.setVisibility(View.GONE);
            }
            // tvquantity carries the MRP text and tvrackno the weight in grams.
            holder.tvquantity.setText("Mrp: " + announcement.getMrp());
            holder.tvpname.setText(announcement.getProductname() + " x " + announcement.getPacksize());
            holder.tvrackno.setText("Weight: " + announcement.getWeight() + " gm");


            // Status "1" dims the row with black at alpha 0x4D (77 of 255, about 30%) and disables
            // its views. Any other status, null included, restores the holder's original look.
            if (announcement.getDeliverystatus() != null
                    && announcement.getDeliverystatus().equals("1")) {
                holder.linear.setBackgroundColor(Color.parseColor("#4D000000"));
                holder.imgview.setBackgroundColor(Color.parseColor("#4D000000"));
                holder.checkBox.setTextColor(Color.parseColor("#000000"));
                holder.tvpname.setTextColor(Color.parseColor("#000000"));
                holder.linear.setEnabled(false);
                holder.checkBox.setEnabled(false);
                holder.imgview.setEnabled(false);
                holder.tvpname.setEnabled(false);

            } else {
                // Restoring is needed because a reused holder may still carry the dim background,
                // black text and disabled state of a status "1" row it showed earlier.
                holder.linear.setBackgroundDrawable(holder.linearBackground);
                holder.imgview.setBackgroundDrawable(holder.imgviewBackground);
                holder.checkBox.setTextColor(holder.checkBoxColors);
                holder.tvpname.setTextColor(holder.tvpnameColors);
                holder.linear.setEnabled(true);
                holder.checkBox.setEnabled(true);
                holder.imgview.setEnabled(true);
                holder.tvpname.setEnabled(true);

            }
            if (announcement.getImageurl() != null) {

                // Picasso shows the app icon until the image loads. With a null URL any pending
                // load for this view is cancelled and the app icon is shown.
                Picasso.with(activity).load(announcement.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgview);

            } else {
                // Without the cancel, a slower load started for the item this view showed before
                // could finish later and replace the icon.
                Picasso.with(activity).cancelRequest(holder.imgview);
                holder.imgview.setImageResource(R.mipmap.ic_raincan_icon);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.basket_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void updateAdapterData() {

    }

    /**
     * Before any filter result is published, this clears and refills the caller's own list; after
     * one, it fills the filter's result list. Either way, the shown items become the
     * constructor-time snapshot again.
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
     * Looks up each row's views once per inflated layout and records their starting backgrounds
     * and text colors.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView checkBox;
        final TextView tvtotalpickqty;
        final TextView tvremainqty;

        final CardView cardView;
        final LinearLayout linear;
        final ImageView imgview;
        final TextView tvpname, tvquantity, tvrackno, tvheader;
        final Drawable linearBackground, imgviewBackground;
        final ColorStateList checkBoxColors, tvpnameColors;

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
            // Captured in the constructor, while the views still have their layout defaults.
            // Capturing during a bind could record the dimmed look instead.
            linearBackground = linear.getBackground();
            imgviewBackground = imgview.getBackground();
            checkBoxColors = checkBox.getTextColors();
            tvpnameColors = tvpname.getTextColors();

        }

    }

    public interface Listener {
        void onlayoutClick(DeliveryBoydto announcement);

        void onDelete(DeliveryBoydto announcement);

    }

}
