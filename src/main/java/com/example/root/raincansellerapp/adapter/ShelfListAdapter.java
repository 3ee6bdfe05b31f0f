/*
 * Lists ProductDTO items as shelf cards with a product title, MRP, a shared date string, a
 * Picasso-loaded image and a quantity button. Tapping the button only reports the product to the
 * caller's Listener; the quantity shown always comes from the product itself. Each bind also
 * records the bound holder and product in fields. The inner MyReceiver reads those two fields to
 * refresh the button before redrawing the whole list. The static isAirplaneModeOn reads the
 * device's airplane-mode setting.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShelfListAdapter extends RecyclerView.Adapter<ShelfListAdapter.ViewHolder> implements UpdateData {
    String block;
    String date;
    /**
     * Holder and product from the most recent bind; MyReceiver reads them, so they refer to
     * whichever row was bound last, not to a particular product.
     */
    ViewHolder holders;
    ProductDTO announcement;
    Blockdto blockdto;
    private App app;
    DistributorDto item;
    /**
     * Reads the airplane-mode setting from Settings.System before API 17 and from Settings.Global
     * from API 17 on; a missing value defaults to 0, so the result is false unless a non-zero
     * value is stored.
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
    private Activity activity;
    Listener listener;
    private ArrayList<ProductDTO> announcements;
    private LayoutInflater layoutInflater;
    private ArrayList<ProductDTO> buildingsBackup;
    String Block,Society;

    public ShelfListAdapter(Activity activity, ArrayList<ProductDTO> list, String date1, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
         this.listener = listener;
        date = date1;
        this.announcements = list;
        layoutInflater = this.activity.getLayoutInflater();
        // A copy of the starting items, separate from announcements, which remains the caller's
        // own list by reference.
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(list);
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Remember this holder and product for MyReceiver.
        holders = holder;
        holder.setIsRecyclable(true);
        final ProductDTO announcement = announcements.get(position);
        this.announcement = announcement;

        Log.d("position", "" + position);
        // Title, price, date and image are set only for products that have a name.
        if(announcement.getProductname()!=null) {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.linear.setVisibility(View.VISIBLE);
            holder.imgview.setVisibility(View.VISIBLE);
            holder.tvpname.setVisibility(View.VISIBLE);
            // Title example: brand "Aqua", product "Can" and pack size 20 give "Aqua-Can x 20".
            holder.tvpname.setText(announcement.getBrand_name()+"-"+announcement.getProductname()+" x "+announcement.getPacksize());
            holder.tvquantity.setText("Mrp: "+announcement.getProductmrp());
            holder.tvdate.setText(date);
            if (announcement.getAvatar() != null) {
                Picasso.with(activity).load(announcement.getAvatar())
                        .placeholder(R.mipmap.ic_raincan_icon)
                        .into(holder.imgview);
            } else {
                // For a product without an avatar, any pending Picasso load into this reused
                // ImageView is cancelled first, so it cannot later replace the default icon.
                Picasso.with(activity).cancelRequest(holder.imgview);
                holder.imgview.setImageResource(R.mipmap.ic_raincan_icon);
            }
        }

            // A quantity other than null or "0" shows as a filled button with white text;
            // otherwise the button reads "0" on a white background with black text. Both branches
            // set background, text and colour, so a reused holder carries none of these over from
            // its previous row.
            if (announcement.getQuantity() != null && !"0".equals(announcement.getQuantity())) {
                holder.btadd.setBackgroundResource(R.drawable.bgpicker);
                holder.btadd.setTextColor(Color.parseColor("#ffffff"));
                holder.btadd.setText(announcement.getQuantity());

            } else {
                holder.btadd.setEnabled(true);
                holder.btadd.setText("0");
                holder.btadd.setBackgroundResource(R.drawable.bgpickerwhite);
                holder.btadd.setTextColor(Color.parseColor("#000000"));
            }
            holder.btadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the product captured for this bind, not the shared
                    // announcement field.
                    listener.onlayoutClick(announcement);
                }
            });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shelfitem, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final CardView cardView;
        final LinearLayout linear;
        final TextView tvquantity;
        final TypefacedButton btadd;
        final TextView tvdate;
        final ImageView imgview;
        final TextView tvpname;

        public ViewHolder(View v) {
            super(v);
            cardView = (CardView) v.findViewById(R.id.card);
            linear = (LinearLayout) v.findViewById(R.id.relative1);
            imgview = (ImageView) v.findViewById(R.id.item_imageview);
            tvpname = (TextView) v.findViewById(R.id.tvname);
            btadd = (TypefacedButton) v.findViewById(R.id.refund_button);
            tvquantity = (TextView) v.findViewById(R.id.tvpacksize);
            tvdate = (TextView) v.findViewById(R.id.tvdate);
        }
    }

    public interface Listener {
        /**
         * Called when a row's quantity button is tapped.
         */
        void onlayoutClick(ProductDTO announcement);
        void onDelete(ProductDTO announcement);
    }

    @Override
    public void updateAdapterData() {
    }

    public class MyReceiver extends BroadcastReceiver {
                MyReceiver() {
                }

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Uses the last bound product and holder, so only that row's button text is
                    // set directly; notifyDataSetChanged then rebinds every row from its own
                    // product.
                    if (announcement.getQuantity() != null && !"0".equals(announcement.getQuantity())) {
                        holders.btadd.setText(announcement.getQuantity());

                    } else {
                        holders.btadd.setEnabled(true);
                        holders.btadd.setText("0");
                    }
                    notifyDataSetChanged();
                }
            }
}
