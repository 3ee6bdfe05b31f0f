/*
 * Shows one row per product, each with a top-up total read from the local delivery database. For
 * each row whose item has a product name, onBindViewHolder queries DataSourceDeliveryboy by
 * society id, block id, slot id and product. It sums the quantity of the returned rows and writes
 * that sum, a product label, the basket value and a product image into the ViewHolder views. Rows
 * switch between a white style and a colorDelivery-tinted style by position, and a star appears
 * when the sum reaches 5. The data source is opened on the first bind that needs it and reused by
 * every later bind.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Society, block and slot are fixed when the adapter is built, so every row is filtered by the
 * same three values and rows differ only by product.
 */
public class TopupTotalAdapter extends RecyclerView.Adapter<TopupTotalAdapter.ViewHolder> {
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Rows to show, held as the list passed in. Its size is the item count, and each element
     * supplies the product name and id used for the total lookup.
     */
    private ArrayList<DeliveryBoydto> announcements;
    DistributorDto item;

    Blockdto blockdto;
    String Society;
    String Block;
    int counter = 0;
    String block;

    /**
     * Total for the row being bound. It is reset to 0 before each sum, so no value carries over
     * from the previous row.
     */
    double quantity;
    private App app;
    /**
     * societyId, blockId and idslot stay the same for the adapter's life and are passed as strings
     * to every total query.
     */
    private long societyId;
    private long blockId;
    String idslot;
    boolean Check;

    ArrayList<DeliveryBoydto> ci;
    ArrayList<DeliveryBoydto> mi;
    /**
     * Created and opened on the first bind of a named product, then shared by all later binds of
     * this adapter.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;

    /**
     * Stores the query context and the row list. Societyid, blok and idslot filter every total.
     * The activity's application is cast to App, so it must be of that class or construction
     * throws.
     */
    public TopupTotalAdapter(Activity activity, ArrayList<DeliveryBoydto> annoucements, String Society, long Societyid, String b, long blok, String idslot) {

        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.Society = Society;
        this.idslot = idslot;
        this.Block = b;
        this.societyId = Societyid;
        this.blockId = blok;
        this.announcements = annoucements;

        layoutInflater = activity.getLayoutInflater();

    }

    @Override
    public int getItemCount() {
        // One row per list element, including elements without a product name, which are bound as
        // hidden rows.
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Returns the default type, so every row uses the single layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps this holder out of the recycle pool. White text set on an odd row therefore never
        // reaches an even row, whose branches do not reset text colors.
        holder.setIsRecyclable(false);
        DeliveryBoydto item = announcements.get(position);
        Log.d("position", announcements.size() + "");

        // Only an item with a product name triggers a lookup. An item whose name is null has its
        // views hidden in the else branch at the end.
        if (item.getProductname()!=null)
        {
            // Lazy open: the first named row pays the cost of opening the database, and later rows
            // reuse the open source.
            if (dataSourceDeliveryboy == null) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(activity);
                dataSourceDeliveryboy.open();
            }
            ci = new ArrayList<>();

            // Numeric ids become strings by concatenation, e.g. societyId 12 and blockId 3 are
            // passed as "12" and "3", together with the product name, the slot and the product id
            // as a string.
            ci = dataSourceDeliveryboy.selecttopupDeliveryTotals(societyId + "", blockId + "", item.getProductname(), idslot, item.getProductid() + "");

            // Any exception from here to the end of the binding is caught and dropped. The row
            // keeps whatever views were set before the throw.
            try {
                // With no matching local rows, a toast asks the user to go online and the row
                // keeps its inflated state, with no text or image bound.
                if (ci.isEmpty())
                    Toast.makeText(activity, "no data in local db please on internet", Toast.LENGTH_SHORT).show();
                else {
                    quantity = 0;
                    // Adds the quantity of each matching row. For rows with 2 and 3 the total is
                    // 5.0, shown as "5.0" because the sum is a double.
                    for (int i = 0; i < ci.size(); i++) {
                        quantity = quantity + ci.get(i).getQuantity();
                        Log.d("cou", quantity + "");

                    }

                    // Even rows are white, odd rows tinted; the star marks a total of five or more
                    if (position % 2 == 0) {

                        // The star shows at 5.0 or more. A total of 4.5 takes the else branch,
                        // where the star is set to GONE.
                        if (quantity >= 5) {
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setText(item.getBaskets());
                            holder.lvbasket.setBackgroundColor(Color.WHITE);

                            holder.rltive2.setBackgroundColor(Color.WHITE);
                            holder.imgproduct.setBackgroundColor(Color.WHITE);

                            holder.imgstar.setVisibility(View.VISIBLE);
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);

                            holder.linear.setVisibility(View.VISIBLE);

                            // The label is brand, a space, product name, " x " and pack size, so
                            // the pack size always follows the x.
                            holder.tvName.setText(item.getBrand_name() + " " + item.getProductname() + " x " + item.getPacksize());
                            holder.tvquantity.setText(quantity + "");
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);

                            if (item.getImageurl() != null) {
                                {
                                    Log.d("imageurl", item.getImageurl());
                                    Picasso.with(activity).
                                            load("file://" + item.getImageurl())
                                            .placeholder(R.mipmap.ic_raincan_icon)
                                            .into(holder.imgproduct);

                                }
                            } else
                                return;


                        } else {
                            // Same white style as above, but the star is hidden because the total
                            // is under 5.
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setText(item.getBaskets());
                            holder.lvbasket.setBackgroundColor(Color.WHITE);

                            holder.rltive2.setBackgroundColor(Color.WHITE);
                            holder.imgproduct.setBackgroundColor(Color.WHITE);
                            holder.imgstar.setVisibility(View.GONE);
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);

                            holder.linear.setVisibility(View.VISIBLE);
                            holder.tvName.setText(item.getBrand_name() + " " + item.getProductname() + " x " + item.getPacksize());
                            holder.tvquantity.setText(quantity + "");
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl", item.getImageurl());
                            if (item.getImageurl() != null) {
                                Picasso.with(activity).
                                        load("file://" + item.getImageurl())
                                        .placeholder(R.mipmap.ic_raincan_icon)
                                        .into(holder.imgproduct);

                            } else return;

                        }
                    } else {
                        // Tinted rows use the same views as even rows, but every background uses
                        // colorDelivery and the name, quantity and basket texts turn white so they
                        // stay readable on it.
                        if (quantity >= 5) {
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setTextColor(Color.WHITE);
                            holder.tvbasket.setText(item.getBaskets());
                            holder.lvbasket.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.rltive.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            // The star gets the tint too, so its area matches the rest of the row
                            // when shown.
                            holder.imgstar.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.linear.setVisibility(View.VISIBLE);
                            holder.imgstar.setVisibility(View.VISIBLE);
                            holder.tvName.setTextColor(Color.WHITE);
                            holder.tvquantity.setTextColor(Color.WHITE);
                            holder.tvName.setText(item.getBrand_name() + " " + item.getProductname() + " x " + item.getPacksize());
                            holder.tvquantity.setText(quantity + "");
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl", item.getImageurl());

                            if (item.getImageurl() != null) {
                                Picasso.with(activity).
                                        load("file://" + item.getImageurl())
                                        .placeholder(R.mipmap.ic_raincan_icon)
                                        .into(holder.imgproduct);
                            } else
                                return;

                        } else {
                            // Tinted style without the star. The star's background is not changed
                            // here because the star is set to GONE below.
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setTextColor(Color.WHITE);
                            holder.tvbasket.setText(item.getBaskets());
                            holder.lvbasket.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.rltive.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.linear.setVisibility(View.VISIBLE);
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.imgstar.setVisibility(View.GONE);
                            holder.tvName.setTextColor(Color.WHITE);
                            holder.tvquantity.setTextColor(Color.WHITE);
                            holder.tvName.setText(item.getBrand_name() + " " + item.getProductname() + " x " + item.getPacksize());
                            holder.tvquantity.setText(quantity + "");
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl", item.getImageurl());
                            if (item.getImageurl() != null) {
                                Picasso.with(activity).
                                        load("file://" + item.getImageurl())
                                        .placeholder(R.mipmap.ic_raincan_icon)
                                        .into(holder.imgproduct);

                            } else
                                return;

                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        else {
            // A row without a product name gets no lookup. Its label, quantity, star, image and
            // container views are set to GONE.
            holder.tvName.setVisibility(View.GONE);
            holder.Linearlayout.setVisibility(View.GONE);
            holder.tvquantity.setVisibility(View.GONE);
            holder.imgstar.setVisibility(View.GONE);
            holder.rltive.setVisibility(View.GONE);
            holder.linear.setVisibility(View.GONE);
            holder.rltive2.setVisibility(View.GONE);
            holder.imgproduct.setVisibility(View.GONE);
        }
    }



    @Override
    public TopupTotalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates topuptotal_item without attaching it, because RecyclerView adds the holder's
        // view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topuptotal_item, parent, false);
        return new TopupTotalAdapter.ViewHolder(view);
}

    /**
     * Looks up each view once per inflated row. Because onBindViewHolder turns recycling off,
     * these holders are not taken back from the pool for other rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvName;
        final TextView tvquantity;
        final ImageView imgstar;
        final LinearLayout Linearlayout;
        final LinearLayout linear;
        final RelativeLayout rltive,rltive2;
        final ImageView  imgproduct;
        final RelativeLayout  lvbasket;
        final  TextView tvbasket;
        public ViewHolder(View v) {
            super(v);
            tvName =  v.findViewById(R.id.price_frequency_textview1);
            tvquantity =  v.findViewById(R.id.price_frequency_textview2);
            imgstar = (ImageView) v.findViewById(R.id.imgstar);
            // Linearlayout is the view with id linear and linear is the one with id linear2.
            // rltive, rltive2 and lvbasket map to relative, relative1 and relative2.
            Linearlayout= (LinearLayout) v.findViewById(R.id.linear);
            linear= (LinearLayout)v.findViewById(R.id.linear2);
            rltive= (RelativeLayout) v.findViewById(R.id.relative);
            rltive2= (RelativeLayout) v.findViewById(R.id.relative1);
            imgproduct= v.findViewById(R.id.item_imageview);
            lvbasket =(RelativeLayout)v.findViewById(R.id.relative2);
            tvbasket =(TextView)v.findViewById(R.id.basketno);
        }

    }
}
