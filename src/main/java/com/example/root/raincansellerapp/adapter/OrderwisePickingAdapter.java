/*
 * Shows picking rows for delivery orders in a RecyclerView, putting an order header above each run
 * of rows for the same customer and letting the user filter by product name. The constructor keeps
 * the given list as the live data and copies it into buildingsBackup. The filter searches only
 * that copy and swaps the live list for its result, while resetAdapter refills the live list from
 * the copy. Each bind stores the holder and item in shared fields that MyReceiver later reads, and
 * each button press is passed to the Listener with that row's item.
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
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class OrderwisePickingAdapter extends RecyclerView.Adapter<OrderwisePickingAdapter.ViewHolder> implements Filterable, UpdateData {

    public static boolean flag = true;
    /**
     * Last item bound by onBindViewHolder; MyReceiver reads it, so it reflects whichever row was
     * bound most recently, not any particular row.
     */
    DeliveryBoydto announcement;
    Blockdto blockdto;
    /**
     * Last holder bound by onBindViewHolder, kept for MyReceiver in the same way as announcement.
     */
    ViewHolder holders;
    String Block, Society, flat;
    String block;
    DistributorDto item;
    Listener listener;
    private Activity activity;
    private App app;
    private ArrayList<DeliveryBoydto> announcements;
    private LayoutInflater layoutInflater;
    /**
     * Snapshot of the constructor list; filtering reads only this copy, so an item hidden by a
     * narrow query comes back when the query widens.
     */
    private ArrayList<DeliveryBoydto> buildingsBackup;

    public OrderwisePickingAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, String Society, String Block, String flat, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.Society = Society;
        this.Block = Block;
        this.listener = listener;
        this.flat = flat;

        this.announcements = announcements;
        this.layoutInflater = activity.getLayoutInflater();
        // A separate list is used so that replacing announcements during filtering leaves the full
        // set of items intact here.
        this.buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
    }


    /**
     * Below API 17 the flag is read from Settings.System, and from API 17 on from Settings.Global;
     * a missing setting defaults to 0, which gives false.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.System.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0 : Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }


    @Override
    public Filter getFilter() {
        // Per the Filter contract, performFiltering runs on a worker thread and publishResults on
        // the main thread, so the live list is only replaced on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                List<DeliveryBoydto> results = new ArrayList<DeliveryBoydto>();

                // Lowercasing both the query and each name makes the match case-insensitive; an
                // empty query matches every item with a non-null product name, because contains of
                // an empty string is true.
                constraint = constraint.toString().toLowerCase();
                for (DeliveryBoydto item : buildingsBackup) {
                    // Items with a null product name never match, so any filter call drops them,
                    // while resetAdapter brings them back.
                    if (item.getProductname() != null && item.getProductname().toLowerCase().contains(constraint.toString())) {
                        results.add(item);
                    }
                }
                oReturn.count = results.size();
                oReturn.values = results;
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // The live list becomes the filter's own new list, so later resetAdapter calls
                // clear this result rather than the list the caller passed in.
                announcements = ((ArrayList<DeliveryBoydto>) results.values); // has
                // the
                // filtered
                // values
                notifyDataSetChanged();

            }
        };
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is the current position, so an item's id changes when filtering moves it.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holders, int position) {
        // Stored for MyReceiver; with several rows on screen this holds only the latest one bound.
        this.holders = holders;
        // Recycling stays allowed, so each view touched below must be set or reset on every bind,
        // or values from another row show through.
        holders.setIsRecyclable(true);
        final DeliveryBoydto announcement = announcements.get(position);
        this.announcement = announcement;
        Log.d("position", position + "");
        // When the product name is null this whole block is skipped, and the product views keep
        // whatever the recycled holder last showed.
        if (announcement.getProductname() != null) {
            holders.checkBox.setVisibility(View.VISIBLE);
            holders.cardView.setVisibility(View.VISIBLE);
            holders.linear.setVisibility(View.VISIBLE);
            holders.imgview.setVisibility(View.VISIBLE);
            holders.tvpname.setVisibility(View.VISIBLE);
            // Whole liter values print without a decimal part: 20.0 shows as 20, while 20.5 shows
            // as 20.5.
            if (announcement.getLiter() % 1 == 0) {
                int liters = (int) announcement.getLiter();
                holders.checkBox.setText(liters + "");
            } else {
                holders.checkBox.setText(announcement.getLiter() + "");
            }
            holders.tvpname.setText(announcement.getProductname() + " x " + announcement.getPacksize() + " ( " + announcement.getTime() + " ) ");
            holders.tvquantity.setText("Mrp: " + announcement.getMrp());
            holders.tvrackno.setText("Rack No: " + announcement.getComment());
            // Status "1" greys and disables the row; any other status restores it; a null status
            // leaves whatever state the recycled holder had.
            if (announcement.getDeliverystatus() != null) {
                if (announcement.getDeliverystatus().equals("1")) {
                    holders.linear.setBackgroundColor(Color.parseColor("#4D000000"));
                    holders.imgview.setBackgroundColor(Color.parseColor("#4D000000"));
                    holders.checkBox.setTextColor(Color.parseColor("#000000"));
                    holders.tvpname.setTextColor(Color.parseColor("#000000"));
                    holders.linear.setEnabled(false);
                    holders.checkBox.setEnabled(false);
                    holders.imgview.setEnabled(false);
                    holders.tvpname.setEnabled(false);
                } else {
                    holders.linear.setBackground(null);
                    holders.imgview.setBackground(null);
                    holders.checkBox.setTextColor(activity.getResources().getColor(R.color.black));
                    holders.tvpname.setTextColor(activity.getResources().getColor(R.color.black));
                    holders.linear.setEnabled(true);
                    holders.checkBox.setEnabled(true);
                    holders.imgview.setEnabled(true);
                    holders.tvpname.setEnabled(true);
                }
            }
            if (announcement.getImageurl() != null) {
                Picasso.with(activity).load("file://" + announcement.getImageurl())
                        .placeholder(R.mipmap.ic_raincan_icon)
                        .into(holders.imgview);
            } else {
                // Cancelling any pending load stops an earlier row's image from arriving in this
                // recycled view after the placeholder has been set.
                Picasso.with(activity).cancelRequest(holders.imgview);
                holders.imgview.setImageResource(R.mipmap.ic_raincan_icon);
            }
        }
        // The button reads Add on a white background while the process flag is false, and Remove
        // in white text on the filled background while it is true.
        if (!announcement.isProcessflag()) {
            holders.btadd.setText("Add");
            holders.btadd.setBackgroundResource(R.drawable.bgpickerwhite);
            holders.btadd.setTextColor(Color.parseColor("#000000"));
        } else {
            holders.btadd.setBackgroundResource(R.drawable.bgpicker);
            holders.btadd.setTextColor(Color.parseColor("#ffffff"));
            holders.btadd.setText("Remove");
        }
        // A header shows only on the first row of each run with the same customer id. Customer ids
        // 7, 7, 9 give headers at positions 0 and 2, so rows for one customer are grouped only
        // when they sit next to each other in the list.
        if (position > 0 && announcement.getCustomerid() == announcements.get(position - 1).getCustomerid()) {
            holders.tvheader.setVisibility(View.GONE);
        } else {
            holders.tvheader.setVisibility(View.VISIBLE);
            holders.tvheader.setText("order) " + announcement.getFlat() + "-" + announcement.getBlock() + "-" + announcement.getSociety()+","+announcement.getSubarea());
        }
        // The listener gets the item captured for this row at bind time, not the shared
        // announcement field, which later binds overwrite.
        holders.btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onlayoutClick(announcement);
            }
        });
    }

    @Override
    public OrderwisePickingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.orderwisepicking_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Refills the live list in place from the backup. Before any filter has run, the live list is
     * the one passed to the constructor, so that list is changed as well.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Satisfies UpdateData without doing anything.
     */
    @Override
    public void updateAdapterData() {

    }

    /**
     * Callbacks to the hosting screen; onlayoutClick is fired by a row's Add/Remove button.
     */
    public interface Listener {
        void onlayoutClick(DeliveryBoydto dto);

        void onDelete(DeliveryBoydto dto);
    }

    /**
     * On any broadcast, relabels the button of the last bound holder from the last bound item,
     * then rebinds every visible row, which sets each label again from that row's own item.
     */
    public class MyReceiver extends BroadcastReceiver {
        MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!announcement.isProcessflag()) {
                holders.btadd.setText("Add");
            } else {
                holders.btadd.setText("Remove");
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up each row view once, when the row layout is inflated; checkBox is a TextView that
     * shows the liter count.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvheader, tvquantity, tvrackno;
        final TextView checkBox;
        final TypefacedButton btadd;
        final LinearLayout linear;
        final ImageView imgview;
        final TextView tvpname;
        final CardView cardView;

        public ViewHolder(View v) {
            super(v);
            checkBox = (TextView) v.findViewById(R.id.chkSelected);
            cardView = (CardView) v.findViewById(R.id.card);
            linear = (LinearLayout) v.findViewById(R.id.relative1);
            imgview = (ImageView) v.findViewById(R.id.item_imageview);
            tvpname = (TextView) v.findViewById(R.id.tvname);
            btadd = (TypefacedButton) v.findViewById(R.id.refund_button);
            tvquantity = (TextView) v.findViewById(R.id.tvpacksize);
            tvrackno = (TextView) v.findViewById(R.id.tvrackno);
            tvheader = (TextView) v.findViewById(R.id.date_header_textview);
        }
    }
}
