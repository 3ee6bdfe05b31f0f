/*
 * Shows each product of a top-up delivery as a checkable row and keeps the activity's shared
 * selection list in step with taps. onBindViewHolder paints a row from its DeliveryBoydto. A row
 * with nothing left to deliver but some units already delivered is greyed and disabled; other rows
 * stay tappable. Tapping a row toggles it: it writes or clears the item's temporary delivering
 * quantity and litres, adds the item to or removes it from TopupDeliveryActivity.products, and
 * redraws the list. The partial-delivery button hands the item to the Listener, and MyReceiver
 * redraws the quantity text using the holder and item saved by the latest bind.
 */
package com.example.root.raincansellerapp.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.TopupDeliveryActivity;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TopupDeliveryAdapter extends RecyclerView.Adapter<TopupDeliveryAdapter.ViewHolder> implements UpdateData {

    private Activity activity;
    private ArrayList<DeliveryBoydto> announcements;
    private LayoutInflater layoutInflater;
    DistributorDto item;
    String block;
    private App app;
    Listener listener;
    String Society, Block, flat;
    UpdateData updateData;
    Blockdto blockdto;
    /**
     * Holder and item from the most recent onBindViewHolder call; MyReceiver reads these, so they
     * point at whichever row was bound last, not at a chosen row.
     */
    ViewHolder holders;
    DeliveryBoydto announcement;

    public TopupDeliveryAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, String society, String block, String flat, Listener listener, UpdateData updateData) {
        this.activity = activity;
        app = (App) this.activity.getApplication();
        this.Society = society;
        this.Block = block;
        this.listener = listener;
        this.flat = flat;
        this.updateData = updateData;
        this.announcements = announcements;
        layoutInflater = this.activity.getLayoutInflater();

    }

    /**
     * Reads the airplane-mode flag from Settings.System below API 17 and from Settings.Global from
     * API 17 on; a missing setting defaults to 0 and so counts as off.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so ids shift whenever items are inserted or removed
        // before a row.
        return position;
    }





    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        this.holders = holder;
        // Keeping holders out of the recycle pool stops checked, enabled and colour state bound
        // for one position from showing up on another.
        holder.setIsRecyclable(false);
        final DeliveryBoydto announcement = announcements.get(position);
        this.announcement = announcement;
        Log.d("position", "" + position);
        // A row whose item has no product name keeps the inflated layout as it is, but still gets
        // both click listeners below.
        if (announcement.getProductname() != null) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.linear.setVisibility(View.VISIBLE);
            holder.imgview.setVisibility(View.VISIBLE);
            holder.tvpname.setVisibility(View.VISIBLE);

            holder.checkBox.setText(announcement.getQuantity() + " pc");
            holder.tvpname.setText(announcement.getBrand_name() + " " + announcement.getProductname() + " x " + announcement.getPacksize());

            // Adding and then subtracting the delivered quantity leaves the ordered quantity, so
            // db is the amount still to deliver. For example, quantity 0 and delivered 4 give db 0
            // and a greyed row, while quantity 2 and delivered 4 give db 2.
            double db = (announcement.getQuantity() + announcement.getDelivered_quantity()) - announcement.getDelivered_quantity();

            // Nothing left but something already delivered: the row gets a translucent black
            // background and all its controls are disabled.
            if (db == 0.0 && announcement.getDelivered_quantity() > 0) {
                if (announcement.isIschecked()) {
                    holder.tvDeliveredQty.setText(" Delivering Qty:(" + announcement.getTempDeliveredQty() + " )");
                    holder.checkBox.setChecked(true);
                    // The partial-delivery button only appears when more than one unit is being
                    // delivered.
                    if (announcement.getQuantity() > 1) {
                        holder.btPartialDelivery.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.checkBox.setChecked(false);
                        holder.btPartialDelivery.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvDeliveredQty.setText(" Delivering Qty:(" +announcement.getTempDeliveredQty()+ " )");
                    holder.checkBox.setChecked(false);
                    holder.btPartialDelivery.setVisibility(View.GONE);
                }
                holder.linear.setBackgroundColor(Color.parseColor("#4D000000"));
                holder.imgview.setBackgroundColor(Color.parseColor("#4D000000"));
                holder.checkBox.setTextColor(Color.parseColor("#000000"));
                holder.tvpname.setTextColor(Color.parseColor("#000000"));
                holder.linear.setEnabled(false);
                holder.checkBox.setEnabled(false);
                holder.imgview.setEnabled(false);
                holder.tvpname.setEnabled(false);
            } else {
                if (announcement.isIschecked()) {
                    holder.tvDeliveredQty.setText(" Delivering Qty:(" + announcement.getTempDeliveredQty() + " )");
                    holder.checkBox.setChecked(true);
                    if (announcement.getQuantity() > 1) {
                        holder.btPartialDelivery.setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.btPartialDelivery.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvDeliveredQty.setText(" Delivering Qty:(" + announcement.getTempDeliveredQty() + " )");
                    holder.checkBox.setChecked(false);
                    holder.btPartialDelivery.setVisibility(View.GONE);
                    holder.linear.setEnabled(true);
                    holder.checkBox.setEnabled(true);
                    holder.imgview.setEnabled(true);
                    holder.tvpname.setEnabled(true);
                    holder.linear.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.imgview.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.checkBox.setTextColor(Color.parseColor("#000000"));
                    holder.tvpname.setTextColor(Color.parseColor("#000000"));
                }
                // Whatever the checked state, a row that still has quantity to deliver keeps its
                // layout and box tappable.
                holder.linear.setEnabled(true);
                holder.checkBox.setEnabled(true);

            }
            // Images load from a local file path through Picasso, with the app icon as
            // placeholder, and are skipped entirely while airplane mode is on.
            if (isAirplaneModeOn(activity)) {
            } else {
                if (announcement.getImageurl() != null) {
                    Picasso.with(activity).load("file://" + announcement.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgview);
                }
            }
        }
        // The checkbox state, not the item's flag, decides whether this tap selects or deselects
        // the row.
        holder.linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(true);
                    if (announcement.getQuantity() > 1) {
                        holder.btPartialDelivery.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.btPartialDelivery.setVisibility(View.GONE);
                    }
                    // Selecting takes the full quantity and litres as the amounts being delivered,
                    // then appends the row's own item to the activity's static list.
                    announcement.setTempDeliveredQty(announcement.getQuantity());
                    announcement.setTempDeliveredLtr(announcement.getLiter());
                    announcement.setIschecked(true);
                    notifyDataSetChanged();
                    TopupDeliveryActivity.products.add(announcement);
                    holder.tvDeliveredQty.setText(" Delivering Qty:(" + announcement.getQuantity() + ")");
                } else {
                    holder.checkBox.setChecked(false);
                    holder.btPartialDelivery.setVisibility(View.GONE);
                    // Deselecting drops list entries whose product id matches this item and zeroes
                    // its temporary amounts, so it carries no pending quantity.
                    if (TopupDeliveryActivity.products != null) {
                        for (int i = 0; i < TopupDeliveryActivity.products.size(); i++) {
                            if (TopupDeliveryActivity.products.get(i).getProductid() == announcement.getProductid()) {
                                TopupDeliveryActivity.products.remove(i);
                            }
                        }
                    }
                    announcement.setTempDeliveredQty(0);
                    announcement.setTempDeliveredLtr(0);
                    announcement.setIschecked(false);
                    notifyDataSetChanged();
                    holder.tvDeliveredQty.setText(" Delivering Qty:(" + 0 + ")");

                }

            }
        });
        holder.btPartialDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Partial amounts are chosen outside the adapter; the listener receives this row's
                // item, not the last bound one.
                listener.onPartialDelivery(announcement);

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deliveryboyitem_topup, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void updateAdapterData() {

    }

    /**
     * Redraws the quantity text of the last bound holder from the last bound item, then refreshes
     * the whole list. It relies on at least one bind having happened, since both fields start
     * null.
     */
    public class MyReceiver extends BroadcastReceiver {

        MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d("tempqty", "" + announcement.getTempDeliveredQty());
            holders.tvDeliveredQty.setText(" Delivering Qty:(" + announcement.getTempDeliveredQty() + " )");
            announcement.setIschecked(announcement.isIschecked());
            notifyDataSetChanged();

        }
    }

    //Listener
    public interface Listener {
        void onDelete(DeliveryBoydto announcement);

        void onlayoutClick(DeliveryBoydto announcement);

        void onPartialDelivery(DeliveryBoydto announcement);
    }

    /**
     * Looks up the views of deliveryboyitem_topup once per holder, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvpname;
        final CheckBox checkBox;
        final ImageView imgview;
        final LinearLayout linear;
        final CardView cardView;
        final Button btPartialDelivery;
        final LinearLayout lvpartial;
        final TextView tvDeliveredQty;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.chkSelected);
            cardView = (CardView) itemView.findViewById(R.id.card);
            linear = (LinearLayout) itemView.findViewById(R.id.relative1);
            imgview = (ImageView) itemView.findViewById(R.id.item_imageview);
            tvpname = (TextView) itemView.findViewById(R.id.tvname);
            btPartialDelivery = (Button) itemView.findViewById(R.id.btpartial);
            lvpartial = (LinearLayout) itemView.findViewById(R.id.lvpartial);
            tvDeliveredQty = (TextView) itemView.findViewById(R.id.txtDeliveredQty);

        }
    }
}
