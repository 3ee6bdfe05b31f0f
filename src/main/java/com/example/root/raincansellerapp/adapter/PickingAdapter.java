/*
 * Lists DeliveryBoydto products for picking in a RecyclerView. Each row shows litres, name with
 * pack size and time, MRP and rack number, plus an optional local image and an Add/Remove button
 * whose label follows the item's processflag. A button tap passes the item to
 * Listener.onlayoutClick; the caller changes state and asks for a redraw. The constructor keeps
 * the caller's list as the shown list and copies it into buildingsBackup. getFilter replaces the
 * shown list with a name-matched subset of that copy, and resetAdapter refills the shown list from
 * it. onBindViewHolder also records the last bound holder and item in fields that MyReceiver
 * reads.
 */
package com.example.root.raincansellerapp.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class PickingAdapter extends RecyclerView.Adapter<PickingAdapter.ViewHolder> implements Filterable, UpdateData {

    /**
     * announcements is what is drawn. buildingsBackup is the copy taken at construction that
     * filtering and resetting start from, so items the caller adds to its list later never appear
     * in a filter result.
     */
    private ArrayList<DeliveryBoydto> announcements, buildingsBackup;
    /**
     * Overwritten on every bind, so this holds whichever row was bound last, not any chosen row.
     */
    ViewHolder holders;

    String Society, Block, flat;

    private LayoutInflater layoutInflater;
    private App app;
    Listener listener;
    DistributorDto item;
    /**
     * Like holders, this holds the item of the most recently bound row.
     */
    DeliveryBoydto announcement;
    Blockdto blockdto;
    String block;
    private Activity activity;


    /**
     * On any broadcast, sets the last bound button's label from the last bound item's flag, then
     * redraws. Both fields stay null until the first bind, so a broadcast must not arrive before
     * any row is bound.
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

            // The full redraw rebinds every visible row from its own item, which resets each
            // button's label and colours.
            notifyDataSetChanged();
        }

    }


    public PickingAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, String societyname, String buildingname, String flatno, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.Society = societyname;
        this.Block = buildingname;
        this.listener = listener;
        this.flat = flatno;

        this.announcements = announcements;

        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        // Only the item references are copied. The two lists are separate, but they share the
        // DTOs, so a processflag change on an item shows in both.
        buildingsBackup.addAll(announcements);
    }


    /**
     * Empty, so calls made through the UpdateData interface have no effect on this adapter.
     */
    @Override
    public void updateAdapterData() {

    }

    /**
     * Before API 17 the airplane setting is read from Settings.System, and from API 17 on from
     * Settings.Global. Both reads default to 0 when the value is absent, so a missing value counts
     * as off.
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
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<DeliveryBoydto> tempList = new ArrayList<DeliveryBoydto>();
                // constraint is the result from text you want to filter against.
                constraint = constraint.toString().toLowerCase();

                for (DeliveryBoydto item : buildingsBackup) {
                    // Items with a null product name never match. An empty constraint matches
                    // every other item, since every string contains "". Example: "can" matches
                    // "Rain CAN" because both sides are lowercased.
                    if (item.getProductname() != null && item.getProductname().toLowerCase().contains(constraint.toString())) tempList.add(item);

                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list becomes the filter's fresh list. After a filter, resetAdapter
                // clears and refills that list rather than the caller's original one; before any
                // filter, it clears and refills the caller's own list.
                announcements = (ArrayList<DeliveryBoydto>) results.values;

                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.announcements.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when filtering moves it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holders = holder;
        // Holders are reused across positions. That is why the branches below restore the saved
        // backgrounds and colours instead of assuming a fresh layout.
        holder.setIsRecyclable(true);
        final DeliveryBoydto announcement = this.announcements.get(position);
        this.announcement = announcement;

        Log.d("position", "" + position);

        if (announcement.getProductname() != null) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.linear.setVisibility(View.VISIBLE);
            holder.imgview.setVisibility(View.VISIBLE);
            holder.tvpname.setVisibility(View.VISIBLE);
            // A remainder of 0 means a whole number, which is shown without decimals. 20.0 is
            // shown as "20"; 1.5 falls to the else branch and is shown as "1.5".
            if (announcement.getLiter() % 1 == 0) {
                int value = (int) announcement.getLiter();
                holder.checkBox.setText(value + "");
            } else {
                holder.checkBox.setText(announcement.getLiter() + "");
            }
            holder.tvpname.setText(announcement.getProductname() + " x " + announcement.getPacksize() + " ( " + announcement.getTime() + " ) ");
            holder.tvquantity.setText("Mrp: " + announcement.getMrp());
            holder.tvrackno.setText("Rack No: " + announcement.getComment());

            // Status "1" greys out and disables the row. Any other non-null status restores the
            // row's original look. A null status changes nothing, so a reused holder keeps the
            // look of whatever item it showed before.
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
                    // Puts back the drawables and colours captured when the holder was created,
                    // undoing the greyed look that a delivered item may have left on this reused
                    // holder.
                    holder.linear.setBackgroundDrawable(holder.linearBackground);
                    holder.imgview.setBackgroundDrawable(holder.imgBackground);
                    holder.checkBox.setTextColor(holder.checkBoxColors);
                    holder.tvpname.setTextColor(holder.nameColors);
                    holder.linear.setEnabled(true);
                    holder.checkBox.setEnabled(true);
                    holder.imgview.setEnabled(true);
                    holder.tvpname.setEnabled(true);
                }

            }


            if (announcement.getImageurl() != null)
                Picasso.with(activity).load("file://" + announcement.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgview);
            else {
                Picasso.with(activity).cancelRequest(holder.imgview);
                holder.imgview.setImageResource(R.mipmap.ic_raincan_icon);
            }

        }

        // Runs for every row, even one without a product name, so the button always reflects
        // processflag.
        if (!announcement.isProcessflag()) {
            holder.btadd.setText("Add");
            holder.btadd.setBackgroundResource(R.drawable.bgpickerwhite);
            holder.btadd.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.btadd.setBackgroundResource(R.drawable.bgpicker);
            holder.btadd.setTextColor(Color.parseColor("#ffffff"));
            holder.btadd.setText("Remove");
        }
        holder.btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the item captured for this position, not the shared field, which may
                // belong to another row by the time of the tap.
                listener.onlayoutClick(announcement);

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picking_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final CardView cardView;
        final TextView checkBox;
        final LinearLayout linear;
        final TextView tvpname;
        final TextView tvquantity;
        final TypefacedButton btadd;
        final ImageView imgview;
        final TextView tvrackno;
        /**
         * Captured right after inflation, before any bind changes them, these four values are the
         * defaults that non-delivered rows restore.
         */
        final Drawable linearBackground;
        final Drawable imgBackground;
        final ColorStateList checkBoxColors;
        final ColorStateList nameColors;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = (TextView) itemView.findViewById(R.id.chkSelected);
            cardView = (CardView) itemView.findViewById(R.id.card);
            linear = (LinearLayout) itemView.findViewById(R.id.relative1);
            imgview = (ImageView) itemView.findViewById(R.id.item_imageview);
            tvpname = (TextView) itemView.findViewById(R.id.tvname);
            btadd = (TypefacedButton) itemView.findViewById(R.id.refund_button);
            tvquantity = (TextView) itemView.findViewById(R.id.tvpacksize);
            tvrackno = (TextView) itemView.findViewById(R.id.tvrackno);
            linearBackground = linear.getBackground();
            imgBackground = imgview.getBackground();
            checkBoxColors = checkBox.getTextColors();
            nameColors = tvpname.getTextColors();

        }

    }

    public interface Listener {
        void onlayoutClick(DeliveryBoydto announcement);

        void onDelete(DeliveryBoydto announcement);
    }

    /**
     * Clears and refills whichever list is currently shown from the construction-time copy, then
     * redraws.
     */
    public void resetAdapter() {
        this.announcements.clear();
        this.announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
