/*
 * A RecyclerView adapter for one customer's delivery items, where each row shows a quantity, a
 * product name, an image and a check box. Tapping a row toggles the item: checking sets its
 * temporary delivered quantity and litres to the full amounts and adds it to the static
 * CustomerDeliveryActivity.products list, and unchecking removes it and zeroes those values. Items
 * with zero quantity left after an earlier delivery are greyed out and disabled. The
 * partial-delivery button, shown only for checked items with quantity above 1, passes the item to
 * the listener. The fields holders and announcement always point at the most recently bound row,
 * and MyReceiver reads them.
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
import com.example.root.raincansellerapp.activity.CustomerDeliveryActivity;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomerDeliveryAdapter extends RecyclerView.Adapter<CustomerDeliveryAdapter.ViewHolder> implements UpdateData {
    public interface Listener {
        void onDelete(DeliveryBoydto products);
        void onlayoutClick(DeliveryBoydto item);
        void onPartialDelivery(DeliveryBoydto item);
    }

    String Society;
    String Block;
    String flat;
    String block;
    DistributorDto item;
    private Activity activity;
    private ArrayList<DeliveryBoydto> announcements;
    private LayoutInflater layoutInflater;
    private App app;
    Listener listener;
    Blockdto blockdto;
    UpdateData updateData;
    /**
     * Overwritten on every bind, so this refers to the last bound row, not to any particular item.
     */
    ViewHolder holders;
    DeliveryBoydto announcement;

    /**
     * On any broadcast it rewrites the delivering-quantity text of the last bound row and then
     * rebinds every row.
     */
    public class MyReceiver extends BroadcastReceiver {

        MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("tempqty",""+announcement.getTempDeliveredQty());
            holders.tvDeliveredQty.setText(" Delivering Qty:("+ announcement.getTempDeliveredQty()+" )");
            announcement.setIschecked(announcement.isIschecked());
            notifyDataSetChanged();
        }
    }

    /**
     * The activity's Application must be an App instance, or the cast throws. The listener
     * receives the partial-delivery taps.
     */
    public CustomerDeliveryAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, String Society, String Block, String flat, Listener listener, UpdateData updateData) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.Society = Society;
        this.Block = Block;
        this.listener = listener;
        this.flat = flat;
        this.updateData = updateData;
        this.announcements = announcements;

        this.layoutInflater = activity.getLayoutInflater();

    }


    /**
     * Ids are positions, so they change whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.deliveryboyitem_topup, viewGroup, false);

        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        this.holders = holder;
        // Holders are kept out of the recycle pool, so a row's views are not reused for another
        // item.
        holder.setIsRecyclable(false);
        // The click handlers below capture this final local rather than the field, so each handler
        // acts on its own row's item even after the field moves on.
        final DeliveryBoydto announcement = announcements.get(position);
        this.announcement = announcement;
        Log.d("position", "" + position);

        // A row whose product name is null keeps its layout defaults but still gets the click
        // handlers below.
        if (announcement.getProductname() != null) {

            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.linear.setVisibility(View.VISIBLE);
            holder.imgview.setVisibility(View.VISIBLE);
            holder.tvpname.setVisibility(View.VISIBLE);
            double qty = announcement.getQuantity();
            // Shown as a double, e.g. a quantity of 2 reads "2.0 pc".
            holder.checkBox.setText(qty+" pc");
            holder.tvpname.setText(announcement.getBrand_name()+" "+announcement.getProductname()+" x " + announcement.getPacksize());

            // Reduces to quantity == 0 with something already delivered, e.g. quantity 0 and
            // delivered 3 give (0+3)-3 = 0 and 3 > 0, so the row is greyed; quantity 2 with
            // delivered 3 goes to the normal branch.
            if (((announcement.getQuantity() + announcement.getDelivered_quantity()) - (announcement.getDelivered_quantity())) == 0 && announcement.getDelivered_quantity() > 0) {
                if (announcement.isIschecked()) {
                    holder.tvDeliveredQty.setText(" Delivering Qty:("+ announcement.getTempDeliveredQty()+" )");
                    holder.checkBox.setChecked(true);
                    if (announcement.getQuantity() > 1) {
                        holder.btPartialDelivery.setVisibility(View.VISIBLE);

                    } else {
                        holder.checkBox.setChecked(false);
                        holder.btPartialDelivery.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvDeliveredQty.setText(" Delivering Qty:("+ announcement.getTempDeliveredQty()+" )");
                    holder.checkBox.setChecked(false);
                    holder.btPartialDelivery.setVisibility(View.GONE);
                }
                // A translucent black background marks the row as finished.
                holder.linear.setBackgroundColor(Color.parseColor("#4D000000"));
                holder.imgview.setBackgroundColor(Color.parseColor("#4D000000"));
                holder.checkBox.setTextColor(Color.parseColor("#000000"));
                holder.tvpname.setTextColor(Color.parseColor("#000000"));
                // Disabled views do not fire the row click handler set below, so a finished item
                // cannot be toggled by touch.
                holder.linear.setEnabled(false);
                holder.checkBox.setEnabled(false);
                holder.imgview.setEnabled(false);
                holder.tvpname.setEnabled(false);
            } else {

                if (announcement.isIschecked()) {
                    holder.tvDeliveredQty.setText(" Delivering Qty:("+ announcement.getTempDeliveredQty()+" )");
                    holder.checkBox.setChecked(true);
                    if (announcement.getQuantity() > 1) {
                        holder.btPartialDelivery.setVisibility(View.VISIBLE);

                    } else {
                        holder.btPartialDelivery.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvDeliveredQty.setText(" Delivering Qty:("+ announcement.getTempDeliveredQty()+" )");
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
                // Checked rows keep the row and check box enabled so they can be tapped again to
                // uncheck.
                holder.linear.setEnabled(true);
                holder.checkBox.setEnabled(true);
            }

            // Images are loaded from a local file path, and only when airplane mode is off;
            // otherwise the view keeps its current image.
            if (!isAirplaneModeOn(activity)) {
                if (announcement.getImageurl() != null) {
                    Picasso.with(activity)
                            .load("file://" + announcement.getImageurl())
                            .placeholder(R.mipmap.ic_raincan_icon)
                            .into(holder.imgview);
                }
            }

        }

        // The handler branches on the check box's current state, not on the item's flag.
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
                    announcement.setTempDeliveredQty(announcement.getQuantity());
                    announcement.setTempDeliveredLtr(announcement.getLiter());
                    // The flag is set before notifyDataSetChanged so that the rebind, which reads
                    // isIschecked, shows the row as checked.
                    announcement.setIschecked(true);
                    notifyDataSetChanged();
                    // Adds to the static list shared with CustomerDeliveryActivity, which collects
                    // the items being delivered.
                    CustomerDeliveryActivity.products.add(announcement);
                    holder.tvDeliveredQty.setText(" Delivering Qty:(" + announcement.getQuantity() + ")");

                } else {
                    holder.checkBox.setChecked(false);
                    holder.btPartialDelivery.setVisibility(View.GONE);
                    if (CustomerDeliveryActivity.products != null) {
                        for (int i = 0; i < CustomerDeliveryActivity.products.size(); i++) {
                            // Entries are matched by product id, not by object identity.
                            if (CustomerDeliveryActivity.products.get(i).getProductid() == announcement.getProductid()) {
                                CustomerDeliveryActivity.products.remove(i);
                            }
                        }
                    }
                    announcement.setTempDeliveredQty(0);
                    announcement.setTempDeliveredLtr(0);
                    announcement.setIschecked(false);
                    notifyDataSetChanged();
                    holder.tvDeliveredQty.setText(" Delivering Qty:(0)");
                }

            }
        });

        // Hands this row's item, not the last bound one, to the listener.
        holder.btPartialDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPartialDelivery(announcement);
            }
        });
    }

    /**
     * Below API 17 it reads Settings.System, otherwise Settings.Global. A missing setting defaults
     * to 0, and any non-zero value counts as on.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {
        int isAirplane = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isAirplane = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
        } else {
            isAirplane = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        }
        if (isAirplane == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Required by UpdateData; the body does nothing.
     */
    @Override
    public void updateAdapterData() {

    }


    /**
     * Looks up each row view from the deliveryboyitem_topup layout once, when the holder is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final ImageView imgview;
        final CardView cardView;
        final LinearLayout linear;
        final TextView tvpname, tvDeliveredQty;
        final Button btPartialDelivery;
        final LinearLayout lvpartial;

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


    /**
     * Throws if the adapter was built with a null list.
     */
    @Override
    public int getItemCount() {
        return announcements.size();
    }
}
