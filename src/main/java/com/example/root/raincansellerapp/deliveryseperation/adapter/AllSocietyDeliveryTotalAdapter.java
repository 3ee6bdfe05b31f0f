/*
 * Shows one row per product in a RecyclerView, with the total quantity for a society and time slot
 * read from the local database. For each item whose product name is set, onBindViewHolder queries
 * DataSourceDeliveryboy with the society id and slot id given to the constructor plus the item's
 * product name and product id. It sums the quantities of the returned rows and writes the label,
 * basket text, total and image into the views cached by ViewHolder. Rows alternate between a white
 * and a coloured style by position, and a star appears when the total reaches 5. Items without a
 * product name have all of their row's views hidden.
 */
package com.example.root.raincansellerapp.deliveryseperation.adapter;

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
import com.example.root.raincansellerapp.adapter.Blockdto;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AllSocietyDeliveryTotalAdapter extends RecyclerView.Adapter<AllSocietyDeliveryTotalAdapter.ViewHolder> {

    String Society, Block;
    Blockdto blockdto;
    int counter = 0;
    DistributorDto item;
    boolean Check;
    private Activity activity;
    /**
     * idslot is passed unchanged as the slot argument of each total query in onBindViewHolder.
     */
    String idslot, block;
    private LayoutInflater layoutInflater;
    private App app;
    private ArrayList<DeliveryBoydto> announcements;
    /**
     * Running total for the row being bound; it is reset to 0 before each sum, so a value left
     * from an earlier bind never adds into the next row.
     */
    double quantity;


    DataSourceDeliveryboy dataSourceDeliveryboy;
    /**
     * Holds only the rows returned by the latest query; it is replaced on each bind that has a
     * product name.
     */
    ArrayList<DeliveryBoydto> deliveryTotals;
    ArrayList<DeliveryBoydto> deliveryList;

    /**
     * The activity supplies the context for the database, toasts, colours and Picasso, while Id
     * and idslot decide which totals each row shows. The announcements list is kept by reference,
     * so later changes to it appear once the adapter is notified.
     */
    public AllSocietyDeliveryTotalAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, String society, long Id, String idslot) {
        this.activity = activity;
        app = (App) activity.getApplication();
        Society = society;
        this.idslot = idslot;
        societyId = Id;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
    }

    /**
     * Society id as a number; before each query it is turned into text by concatenating it with an
     * empty string, so 12 becomes "12".
     */
    private long societyId;

    @Override
    public int getItemCount() {
        // One row per list entry, including entries without a product name, which are bound with
        // all their views hidden.
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the default type, so one layout serves all rows.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are kept out of the recycle pool, so a holder styled for one position is not
        // handed to another. This is why the even-row branches can leave alone the white text
        // colour that the odd-row branches set.
        holder.setIsRecyclable(false);
        final DeliveryBoydto deliveryBoydto = announcements.get(position);

        Log.d("position", "" + announcements.size());


        // Only items with a product name are looked up, because the name is part of the query key
        // together with the product id.
        if (deliveryBoydto.getProductname() != null) {

            // The data source is created and opened once and then reused; each bind that reaches
            // here still runs a fresh query.
            if (dataSourceDeliveryboy == null) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(activity);
                dataSourceDeliveryboy.open();
            }
            deliveryTotals = new ArrayList<>();
            // Matching rows are filtered by society id, product name, slot id and product id, with
            // both numeric ids passed as strings; the empty list created just above is replaced by
            // this result.
            deliveryTotals = dataSourceDeliveryboy.selectAllDeliveryTotalsSociety("" + societyId, deliveryBoydto.getProductname(), idslot, "" + deliveryBoydto.getProductid());

            // Any exception while handling the result or updating views is caught and discarded
            // with nothing logged, so the row stays as far as it was updated.
            try {

                if (deliveryTotals.isEmpty()) {


                    // When nothing matches, only a toast is shown, and the row's views keep
                    // whatever the layout or an earlier bind left in them.
                    Toast.makeText(activity, "no data in local db please on internet", Toast.LENGTH_SHORT).show();
                } else {

                    quantity = 0;


                    // Sums getQuantity over all matching rows; for example, rows of 2 and 3 give
                    // 5.0, which takes the star branch.
                    for (int j = 0; j < deliveryTotals.size(); j++)

                    {

                        quantity = quantity + deliveryTotals.get(j).getQuantity();
                        Log.d("cou", "" + quantity);

                    }

                    // Even rows use a white background, odd rows the delivery colour;
                    // the star marks a total quantity of at least 5.
                    if (position % 2 == 0) {

                        if (quantity >= 5) {


                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            // The basket text comes from the list item itself, not from the
                            // queried rows.
                            holder.tvbasket.setText(deliveryBoydto.getBaskets());
                            holder.lvbasket.setBackgroundColor(Color.WHITE);
                            holder.rltive2.setBackgroundColor(Color.WHITE);
                            holder.imgproduct.setBackgroundColor(Color.WHITE);
                            holder.imgstar.setVisibility(View.VISIBLE);
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.linear.setVisibility(View.VISIBLE);
                            // The label joins brand, product name and pack size; brand A, product
                            // B and size 20 give "A B x 20".
                            holder.tvName.setText(deliveryBoydto.getBrand_name() + " " + deliveryBoydto.getProductname() + " x " + deliveryBoydto.getPacksize());
                            // Concatenating the double always prints a decimal part, so a total of
                            // 4 shows as "4.0".
                            holder.tvquantity.setText("" + quantity);
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            if (deliveryBoydto.getImageurl() == null) {

                            } else {
                                Log.d("imageurl", deliveryBoydto.getImageurl());

                                Picasso.with(activity).load("file://" + deliveryBoydto.getImageurl()).
                                        placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);
                            }

                        } else {


                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setText(deliveryBoydto.getBaskets());
                            holder.lvbasket.setBackgroundColor(Color.WHITE);
                            holder.rltive2.setBackgroundColor(Color.WHITE);
                            holder.imgproduct.setBackgroundColor(Color.WHITE);
                            // Below 5 the star is set to GONE, so it takes no space, rather than
                            // being only hidden.
                            holder.imgstar.setVisibility(View.GONE);
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.linear.setVisibility(View.VISIBLE);
                            holder.tvName.setText(deliveryBoydto.getBrand_name() + " " + deliveryBoydto.getProductname() + " x " + deliveryBoydto.getPacksize());
                            holder.tvquantity.setText("" + quantity);
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl", deliveryBoydto.getImageurl());
                            if (deliveryBoydto.getImageurl() == null) {

                            } else {

                                Picasso.with(activity).load("file://" + deliveryBoydto.getImageurl()).
                                        placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);
                            }


                        }
                    } else {

                        if (quantity >= 5) {
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            // Odd rows switch the basket, name and quantity text to white against
                            // the delivery colour background.
                            holder.tvbasket.setTextColor(Color.WHITE);
                            holder.tvbasket.setText(deliveryBoydto.getBaskets());
                            holder.lvbasket.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.rltive.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            // Only this odd-row branch colours the star's background, since the
                            // other odd-row branch removes the star.
                            holder.imgstar.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));


                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.linear.setVisibility(View.VISIBLE);
                            holder.imgstar.setVisibility(View.VISIBLE);
                            holder.tvName.setTextColor(Color.WHITE);
                            holder.tvquantity.setTextColor(Color.WHITE);

                            holder.tvName.setText(deliveryBoydto.getBrand_name() + " " + deliveryBoydto.getProductname() + " x " + deliveryBoydto.getPacksize());
                            holder.tvquantity.setText("" + quantity);
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl", deliveryBoydto.getImageurl());
                            if (deliveryBoydto.getImageurl() == null) {

                            } else {

                                Picasso.with(activity).load("file://" + deliveryBoydto.getImageurl()).
                                        placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);
                            }
                        } else {


                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setTextColor(Color.WHITE);
                            holder.tvbasket.setText(deliveryBoydto.getBaskets());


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
                            holder.tvName.setText(deliveryBoydto.getBrand_name() + " " + deliveryBoydto.getProductname() + " x " + deliveryBoydto.getPacksize());
                            holder.tvquantity.setText("" + quantity);
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl", deliveryBoydto.getImageurl());
                            if (deliveryBoydto.getImageurl() == null) {

                            } else {

                                Picasso.with(activity).load("file://" + deliveryBoydto.getImageurl()).
                                        placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);
                            }


                        }

                    }


                }
            } catch (Exception e) {
            }
        } else {
            // Rows without a product name set every cached view to GONE, so none of them take
            // space inside the row.
            holder.tvName.setVisibility(View.GONE);
            holder.Linearlayout.setVisibility(View.GONE);
            holder.tvquantity.setVisibility(View.GONE);
            holder.imgstar.setVisibility(View.GONE);
            holder.lvbasket.setVisibility(View.GONE);
            holder.tvbasket.setVisibility(View.GONE);
            holder.rltive.setVisibility(View.GONE);
            holder.linear.setVisibility(View.GONE);
            holder.rltive2.setVisibility(View.GONE);
            holder.imgproduct.setVisibility(View.GONE);


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with the parent for its layout parameters but not attached, because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topuptotal_item, parent, false);
        return new ViewHolder(view);

    }


    /**
     * Looks up each row view once by id, so binding only touches these fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvquantity;
        final ImageView imgstar;
        final LinearLayout linear;
        final TextView tvbasket;
        final ImageView imgproduct;
        final RelativeLayout rltive2;
        final RelativeLayout rltive;
        final RelativeLayout lvbasket;
        final LinearLayout Linearlayout;

        public ViewHolder(View view) {
            super(view);

            tvName = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            tvquantity = (TextView) itemView.findViewById(R.id.price_frequency_textview2);

            imgstar = (ImageView) itemView.findViewById(R.id.imgstar);
            // Note the pairing: Linearlayout holds R.id.linear while linear holds R.id.linear2,
            // and rltive, rltive2 and lvbasket hold relative, relative1 and relative2.
            Linearlayout = (LinearLayout) itemView.findViewById(R.id.linear);
            linear = (LinearLayout) itemView.findViewById(R.id.linear2);
            rltive = (RelativeLayout) itemView.findViewById(R.id.relative);
            rltive2 = (RelativeLayout) itemView.findViewById(R.id.relative1);
            imgproduct = (ImageView) itemView.findViewById(R.id.item_imageview);
            lvbasket = (RelativeLayout) itemView.findViewById(R.id.relative2);
            tvbasket = (TextView) itemView.findViewById(R.id.basketno);

        }
    }
}
