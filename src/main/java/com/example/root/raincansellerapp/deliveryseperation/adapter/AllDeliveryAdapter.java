/*
 * Shows one product row per DeliveryBoydto and lets the user tick rows to mark them for delivery.
 * Ticking a row sets its temporary delivered quantity and liters to the full amount, flags it
 * checked and adds it to the static AllDeliveryActivity.products list. Unticking removes entries
 * with the same product id from that list and zeroes those values. Rows with a quantity above one
 * get a partial-delivery button that hands the item to the Listener. Each bind also records the
 * holder and item in fields, which MyReceiver reads to refresh the delivering count.
 */
package com.example.root.raincansellerapp.deliveryseperation.adapter;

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
import com.example.root.raincansellerapp.adapter.Blockdto;
import com.example.root.raincansellerapp.deliveryseperation.AllDeliveryActivity;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AllDeliveryAdapter extends RecyclerView.Adapter<AllDeliveryAdapter.ViewHolder> implements UpdateData {

    private Activity activity;
    private ArrayList<DeliveryBoydto> announcements;
    private LayoutInflater layoutInflater;
    private App app;
    /**
     * Both fields are overwritten on every bind, so they point at the most recently bound row, not
     * at a chosen one.
     */
    ViewHolder holders;
    DeliveryBoydto announcement;
    UpdateData updateData;

    Listener listener;
    DistributorDto item;
    String Society;
    String Block;
    String block;
    String flat;
    Blockdto blockdto;


    /**
     * The list is kept by reference, so changes the caller makes to it appear after a notify.
     */
    public AllDeliveryAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, String Society, String Block, String flat, Listener listener, UpdateData updateData) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.Society = Society;
        this.Block = Block;
        this.listener = listener;
        this.flat = flat;
        this.updateData = updateData;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
    }

    /**
     * Reads the airplane-mode setting from Settings.System before API 17 and from Settings.Global
     * on API 17 and later. A missing setting counts as 0, meaning off, and any nonzero value means
     * on.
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
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but without attaching, because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.deliveryboyitem_topup, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void updateAdapterData() {
    }

    /**
     * Caches the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final CardView cardView;
        final LinearLayout linear;
        final ImageView imgview;
        final TextView tvpname;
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

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Keeps the holder where MyReceiver can reach it.
        this.holders = holder;
        // With recycling off, each row keeps its own holder, so visibility and enabled state set
        // for one item are not carried into another item's row.
        holder.setIsRecyclable(false);
        // This final local shadows the field of the same name, so the click listeners below act on
        // this row's item rather than on whatever was bound last.
        final DeliveryBoydto announcement = announcements.get(position);
        this.announcement = announcement;
        Log.d("position", position + "");
        // Rows with a null product name get none of the setup below, only the click listeners.
        if (announcement.getProductname() != null) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.linear.setVisibility(View.VISIBLE);
            holder.imgview.setVisibility(View.VISIBLE);
            holder.tvpname.setVisibility(View.VISIBLE);
            // The checkbox label is the ordered count; for example, quantity 3 gives "3 pc".
            holder.checkBox.setText(announcement.getQuantity() + " pc");
            holder.tvpname.setText(announcement.getBrand_name() + " " + announcement.getProductname() + " x " + announcement.getPacksize());
            // Adding and then subtracting the delivered quantity leaves just the quantity. This
            // branch therefore takes items with quantity 0 and some already delivered, for example
            // quantity 0 and delivered 2, and such rows are greyed out and disabled.
            if ((announcement.getQuantity() + announcement.getDelivered_quantity()) - announcement.getDelivered_quantity() == 0 && announcement.getDelivered_quantity() > 0) {
                if (announcement.isIschecked()) {
                    holder.tvDeliveredQty.setText(" Delivering Qty:" + "(" + announcement.getTempDeliveredQty() + " )");
                    holder.checkBox.setChecked(true);
                    if (announcement.getQuantity() > 1) {
                        holder.btPartialDelivery.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkBox.setChecked(false);
                        holder.btPartialDelivery.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvDeliveredQty.setText(" Delivering Qty:" + "(" + announcement.getTempDeliveredQty() + " )");
                    holder.checkBox.setChecked(false);
                    holder.btPartialDelivery.setVisibility(View.GONE);
                }
                // #4D000000 is black at about 30 percent alpha, laid over the row to grey it out.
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
                    holder.tvDeliveredQty.setText(" Delivering Qty:" + "(" + announcement.getTempDeliveredQty() + " )");
                    holder.checkBox.setChecked(true);
                    // The partial button shows only for a quantity of 2 or more; a single piece
                    // gets no partial option.
                    if (announcement.getQuantity() > 1) {
                        holder.btPartialDelivery.setVisibility(View.VISIBLE);
                    } else {
                        holder.btPartialDelivery.setVisibility(View.GONE);

                    }

                } else {
                    holder.tvDeliveredQty.setText(" Delivering Qty:" + "(" + announcement.getTempDeliveredQty() + " )");
                    holder.checkBox.setChecked(false);
                    holder.btPartialDelivery.setVisibility(View.GONE);

                    // Unchecked open rows are re-enabled and painted white here; checked open rows
                    // keep the colours they already have.
                    holder.linear.setEnabled(true);
                    holder.checkBox.setEnabled(true);
                    holder.imgview.setEnabled(true);
                    holder.tvpname.setEnabled(true);
                    holder.linear.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.imgview.setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.checkBox.setTextColor(Color.parseColor("#000000"));
                    holder.tvpname.setTextColor(Color.parseColor("#000000"));
                }
                // Both open cases end up enabled, whatever the checked state.
                holder.linear.setEnabled(true);
                holder.checkBox.setEnabled(true);
            }

            if (!isAirplaneModeOn(activity)) {
                if (announcement.getImageurl() != null) {
                    Picasso.with(activity).load("file://" + announcement.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgview);
                }
            }
        }
        // Tapping the row toggles selection based on the checkbox's current state, not on the
        // item's flag.
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(true);
                    if (announcement.getQuantity() > 1) {
                        holder.btPartialDelivery.setVisibility(View.VISIBLE);
                    } else {
                        holder.btPartialDelivery.setVisibility(View.GONE);
                    }
                    // Selecting sets the temporary values to the full quantity and liters.
                    announcement.setTempDeliveredQty(announcement.getQuantity());
                    announcement.setTempDeliveredLtr(announcement.getLiter());
                    announcement.setIschecked(true);
                    // This rebinds all rows, and the bind then shows the same count from
                    // getTempDeliveredQty as the text set just after.
                    notifyDataSetChanged();
                    AllDeliveryActivity.products.add(announcement);
                    holder.tvDeliveredQty.setText(" Delivering Qty:" + "(" + announcement.getQuantity() + ")");
                } else {
                    holder.checkBox.setChecked(false);
                    holder.btPartialDelivery.setVisibility(View.GONE);
                    // Unticking removes entries whose product id matches this item's id.
                    if(AllDeliveryActivity.products != null) {
                        for (int i = 0; i < AllDeliveryActivity.products.size(); i++) {
                            if (AllDeliveryActivity.products.get(i).getProductid() == announcement.getProductid()) {
                                AllDeliveryActivity.products.remove(i);
                            }
                        }
                    }
                    // Zeroing the temporary values and the flag makes later binds show the row
                    // unselected with a count of 0.
                    announcement.setTempDeliveredQty(0);
                    announcement.setTempDeliveredLtr(0);
                    announcement.setIschecked(false);
                    notifyDataSetChanged();
                    holder.tvDeliveredQty.setText(" Delivering Qty:" + "(" + 0 + ")");
                }
            }
        });
        holder.btPartialDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the item to the Listener for partial delivery; this adapter does not
                // change the item here.
                listener.onPartialDelivery(announcement);
            }
        });
    }

    /**
     * Refreshes the delivering count of the row held in the holders and announcement fields, which
     * is the last one bound, then rebinds all rows. A bind must have run first, since both fields
     * start out null.
     */
    public class MyReceiver extends BroadcastReceiver {
        MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("tempqty", announcement.getTempDeliveredQty() + "");
            holders.tvDeliveredQty.setText(" Delivering Qty:" + "(" + announcement.getTempDeliveredQty() + " )");
            announcement.setIschecked(announcement.isIschecked());
            notifyDataSetChanged();
        }
    }

    /**
     * Callbacks supplied by the hosting screen; only onPartialDelivery is called in this adapter.
     */
    public interface Listener {
        void onDelete(DeliveryBoydto item);

        void onlayoutClick(DeliveryBoydto item);

        void onPartialDelivery(DeliveryBoydto item);
    }
}
