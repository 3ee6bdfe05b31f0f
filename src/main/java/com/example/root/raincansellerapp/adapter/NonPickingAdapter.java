/*
 * Shows basket contents (DeliveryBoydto) in a RecyclerView. A header with the basket number and
 * subarea starts each group, and each row shows quantity, product and pack size, MRP and weight.
 * The filter matches the basket number exactly, ignoring case, against a copy of the list taken at
 * construction, and resetAdapter puts that copy back. Items with delivery status "1" are greyed
 * out and disabled. Each holder saves its views' original text colours and backgrounds when it is
 * created, so binding can undo that styling when the holder is reused for another item. Items with
 * a null product name have their row views hidden.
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

public class NonPickingAdapter extends RecyclerView.Adapter<NonPickingAdapter.ViewHolder> implements Filterable, UpdateData {


    String Society;
    String Block;
    String block;
    String flat;
    Blockdto blockdto;
    DeliveryBoydto announcement;
    DistributorDto item;
    ViewHolder holders;
    private App app;
    /**
     * Full item list that the filter searches and resetAdapter restores from; the constructor
     * replaces it with a filled copy.
     */
    private ArrayList<DeliveryBoydto> buildingsBackup = new ArrayList<>();
    private Activity activity;
    Listener listener;
    private ArrayList<DeliveryBoydto> announcements;
    private LayoutInflater layoutInflater;

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                List<DeliveryBoydto> contacts = new ArrayList<DeliveryBoydto>();
                String charContacts = charSequence.toString().toLowerCase();
                for (DeliveryBoydto contact : buildingsBackup) {
                    // Whole-value match, not a prefix or substring: query "12" matches basket "12"
                    // and "12" in any case, but not "123".
                    if ((contact.getBasketno().toString().toLowerCase().equalsIgnoreCase(charContacts.toString()))) {

                        contacts.add(contact);
                    }
                }

                results.count = contacts.size();
                results.values = contacts;
                return results;
            }


            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Points announcements at the filtered list, so buildingsBackup still holds every
                // item.
                announcements = (ArrayList<DeliveryBoydto>) filterResults.values;
                notifyDataSetChanged();
            }


        };
    }


    public NonPickingAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
        // A separate list, so a later filter replacing announcements does not lose the full set.
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);

    }


    public interface Listener {
        void onDelete(DeliveryBoydto chat);

        void onlayoutClick(DeliveryBoydto chat);
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }


    @Override
    public int getItemViewType(int position) {

        int viewType;
        viewType = super.getItemViewType(position);
        return viewType;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holders = holder;
        // Holders are reused across positions, so every bind below must set each view's state
        // explicitly and not rely on what an earlier item left.
        holder.setIsRecyclable(true);
        DeliveryBoydto announcement = announcements.get(position);

        // An item with a null product name is not bound; its row views are hidden.
        if (announcement.getProductname() != null) {
            // All five views are shown again, because a reused holder may have hidden them for an
            // item without a product name.
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.linear.setVisibility(View.VISIBLE);
            holder.imgview.setVisibility(View.VISIBLE);
            holder.tvpname.setVisibility(View.VISIBLE);

            // The header is hidden only when both the basket number and the subarea id equal the
            // previous item's. Example: B1/s1, B1/s1, B2/s1 show headers at positions 0 and 2.
            if (position > 0 && (announcement.getBasketno().equals(announcements.get(position - 1).getBasketno())) &&
                    (announcement.getSubareaid() == announcements.get(position - 1).getSubareaid())) {
                holder.tvheader.setVisibility(View.GONE);
            } else {
                holder.tvheader.setVisibility(View.VISIBLE);
                holder.tvheader.setText("Bskt NO: " + announcement.getBasketno() + "-" + announcement.getSubarea());
            }

            holder.checkBox.setText("Quantity: " + announcement.getQuantity());
            holder.tvpname.setText(announcement.getProductname() + " x " + announcement.getPacksize());
            holder.tvquantity.setText("Mrp: " + announcement.getMrp());
            holder.tvrackno.setText("Weight: " + announcement.getWeight());
            // The row is first restored to its normal look; status "1" then greys out and disables
            // the row.
            restoreBackground(holder.linear, holder.linearBg);
            restoreBackground(holder.imgview, holder.imgBg);
            holder.checkBox.setTextColor(holder.checkBoxColors);
            holder.tvpname.setTextColor(holder.nameColors);
            holder.linear.setEnabled(true);
            holder.checkBox.setEnabled(true);
            holder.imgview.setEnabled(true);
            holder.tvpname.setEnabled(true);
            // A null status, or any status other than "1", keeps the normal look restored just
            // above.
            if (announcement.getDeliverystatus() != null) {
                if (announcement.getDeliverystatus().equals("1")) {
                    holder.linear.setBackgroundColor(Color.parseColor("#4D000000"));
                    holder.imgview.setBackgroundColor(Color.parseColor("#4D000000"));
                    holder.checkBox.setTextColor(Color.parseColor("#000000"));
                    holder.tvpname.setTextColor(Color.parseColor("#000000"));
                    holder.linear.setEnabled(false);
                    holder.checkBox.setEnabled(false);
                    holder.imgview.setEnabled(false);
                    holder.tvpname.setEnabled(false);
                } else {
                    holder.linear.setEnabled(true);
                    holder.checkBox.setEnabled(true);

                }
            }
            // With a null URL no load starts, and the ImageView keeps the drawable it already has.
            if (announcement.getImageurl() != null) {
                Picasso.with(activity).load(announcement.getImageurl())
                        .placeholder(R.mipmap.ic_raincan_icon)
                        .into(holder.imgview);
            }

        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);
            holder.linear.setVisibility(View.GONE);
            holder.imgview.setVisibility(View.GONE);
            holder.tvpname.setVisibility(View.GONE);
            // The header is hidden as well, so a skipped item leaves no visible trace in the list.
            holder.tvheader.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh Drawable from the saved ConstantState, so rows do not share one drawable
     * instance. A null state clears the background.
     */
    private static void restoreBackground(View view, Drawable.ConstantState state) {
        view.setBackgroundDrawable(state == null ? null : state.newDrawable());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.basket_item,
                        parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView checkBox;
        final CardView cardView;
        final LinearLayout linear;
        final ImageView imgview;
        final TextView tvpname;
        final TextView tvquantity;
        final TextView tvrackno;
        final TextView tvheader;
        final ColorStateList checkBoxColors;
        final ColorStateList nameColors;
        final Drawable.ConstantState linearBg;
        final Drawable.ConstantState imgBg;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.chkSelected);
            cardView = itemView.findViewById(R.id.card);
            linear = itemView.findViewById(R.id.relative1);
            imgview = itemView.findViewById(R.id.item_imageview);
            tvpname = itemView.findViewById(R.id.tvname);
            tvquantity = itemView.findViewById(R.id.tvpacksize);
            tvrackno = itemView.findViewById(R.id.tvrackno);
            tvheader = itemView.findViewById(R.id.date_header_textview);
            // These are captured at creation, before any bind changes colours or backgrounds.
            // restoreBackground and the colour reset depend on them being the original look.
            checkBoxColors = checkBox.getTextColors();
            nameColors = tvpname.getTextColors();
            // A view without a background saves null, and restoring it clears any grey colour set
            // later.
            linearBg = linear.getBackground() == null ? null : linear.getBackground().getConstantState();
            imgBg = imgview.getBackground() == null ? null : imgview.getBackground().getConstantState();

        }
    }


    /**
     * Fulfils the UpdateData interface with an empty body; calling it changes nothing.
     */
    @Override
    public void updateAdapterData() {
    }

    /**
     * Refills whichever list announcements points to, which is the filtered list object once a
     * filter has run.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }


    /**
     * Passes both page callbacks to WebViewClient without adding behaviour.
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


    public class MyReceiver extends BroadcastReceiver {

        MyReceiver() {
        }

        /**
         * Receiving a broadcast has no effect.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }


}
