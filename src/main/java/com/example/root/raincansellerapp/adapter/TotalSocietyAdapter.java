/*
 * Shows one total_item row per product for a society and delivery slot given at construction. For
 * each item with a product name, binding asks the local DataSourceDeliveryboy for matching top-up
 * delivery totals and adds up their quantities. The row then shows that sum with brand, name, pack
 * size, basket count and an image read from a local file path. A star appears when the sum reaches
 * 5, and position parity picks white or delivery colours. The data source, the last query result
 * (ci) and the running sum (quantity) live in fields that all rows share, so binds depend on each
 * other's reset steps.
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
 * Keeps the given list by reference. The row count is its current size, and the first bind lazily
 * opens the local data source that later binds reuse.
 */
public class TotalSocietyAdapter extends RecyclerView.Adapter<TotalSocietyAdapter.ViewHolder> {

    private Activity activity;

    String block;
    Blockdto blockdto;
    private App app;
    String Society,idslot;
    private long societyId;
    private ArrayList<DeliveryBoydto> announcements;
    private LayoutInflater layoutInflater;
    DistributorDto item;

    String Block;
    boolean Check;
    int counter = 0;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    double quantity;

    ArrayList<DeliveryBoydto> ci, mi;

    /**
     * Caches one topuptotal_item row: name, summed quantity, a star marker, the product image, and
     * a basket count shown in tvbasket inside lvbasket.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvquantity,tvbasket;
        final LinearLayout Linearlayout;
        final LinearLayout linear;
        final RelativeLayout rltive,lvbasket;
        final RelativeLayout rltive2;
        final ImageView imgstar;
        final ImageView imgproduct;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.price_frequency_textview1);
            tvquantity = (TextView) view.findViewById(R.id.price_frequency_textview2);
            imgstar = (ImageView) view.findViewById(R.id.imgstar);
            Linearlayout=(LinearLayout) view.findViewById(R.id.linear);
            linear=(LinearLayout) view.findViewById(R.id.linear2);
            rltive=(RelativeLayout)view.findViewById(R.id.relative);
            rltive2=(RelativeLayout)view.findViewById(R.id.relative1);
            imgproduct =(ImageView)view.findViewById(R.id.item_imageview);
            lvbasket =(RelativeLayout) view.findViewById(R.id.relative2);
            tvbasket=(TextView) view.findViewById(R.id.basketno);

        }
    }

    /**
     * societyid and slot are stored and passed, as strings, to every local totals query made
     * during binding.
     */
    public TotalSocietyAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements, String society, long societyid, String slot) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.Society = society;
        this.idslot=slot;
        this.societyId = societyid;
        this.announcements = announcements;
        this.layoutInflater = activity.getLayoutInflater();
    }


    @Override
    public int getItemCount() {
        // An empty list shows no rows and opens no data source.
        return this.announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single topuptotal_item layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stops holder reuse, so colours and GONE visibilities set for one position never show on
        // another.
        holder.setIsRecyclable(false);

        DeliveryBoydto item = announcements.get(position);
        Log.d("position",""+announcements.size());
        // Items with no product name skip the query entirely and go to the branch that hides the
        // row's views.
        if (item.getProductname() != null) {
            // The data source is opened once and then reused; every row shown is queried during
            // binding, and the ci field is overwritten each time.
            if (dataSourceDeliveryboy == null) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(activity);
                dataSourceDeliveryboy.open();
            }
            ci = new ArrayList<>();
            // Numbers are turned into strings with "" +, so a society id of 42 is passed as "42".
            // The result replaces ci on each bind.
            ci = dataSourceDeliveryboy.selecttopupDeliveryTotalsSociety("" + societyId, item.getProductname(), idslot, "" + item.getProductid());


            // Any exception from here to the view updates is caught by the empty catch below.
            // Binding of that row stops wherever the exception occurred.
            try {
                if (ci.isEmpty()) {


                    // With no local rows, a short toast is shown and binding returns before any
                    // view is changed. The row keeps its inflated defaults, and a toast appears
                    // for each such row bound.
                    Toast.makeText(activity, "no data in local db please on internet", Toast.LENGTH_SHORT).show();
                    return;
                } else {

                    // quantity is a field shared by all rows, so it must be reset here, or each
                    // row's sum would include the totals of rows bound earlier.
                    quantity = 0;

                    // Sum the quantities stored locally for this product
                    for (int i = 0; i < ci.size(); i++) {

                        // Adds numeric quantities into a double. Rows of 2, 3 and 1 give 6.0,
                        // which "" + quantity later shows as "6.0", not "6".
                        quantity = quantity + ci.get(i).getQuantity();

                        Log.d("cou", "" + quantity);


                    }
                    // Even positions use a white scheme. A sum of 4.5 hides the star, while 5.0
                    // shows it.
                    if (position % 2 == 0) {
                        // A quantity of 5 or more shows the star marker
                        if (quantity >= 5) {

                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            // The basket count is shown as returned by getBaskets, with no
                            // formatting.
                            holder.tvbasket.setText(item.getBaskets());
                            holder.lvbasket.setBackgroundColor(Color.WHITE);
                            holder.rltive2.setBackgroundColor(Color.WHITE);
                            holder.imgproduct.setBackgroundColor(Color.WHITE);
                            holder.imgstar.setVisibility(View.VISIBLE);
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.linear.setVisibility(View.VISIBLE);

                            // The name combines brand, product and pack size. Brand "B", product
                            // "P" and pack size 2 show as "B P x 2".
                            holder.tvName.setText(item.getBrand_name()+" "+item.getProductname()+ " x " + item.getPacksize());
                            holder.tvquantity.setText("" + quantity);
                            holder.rltive2.setVisibility(View.VISIBLE);

                            holder.imgproduct.setVisibility(View.VISIBLE);
                            if (item.getImageurl() == null)
                                return;
                            Log.d("imageurl",item.getImageurl());
                            Picasso.with(activity).load("file://"+item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);


                        } else {

                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);

                            holder.tvbasket.setText(item.getBaskets());
                            holder.lvbasket.setBackgroundColor(Color.WHITE);
                            holder.rltive2.setBackgroundColor(Color.WHITE);
                            holder.imgproduct.setBackgroundColor(Color.WHITE);
                            // Below the threshold the star is set to GONE, so its space in the row
                            // collapses.
                            holder.imgstar.setVisibility(View.GONE);
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.linear.setVisibility(View.VISIBLE);

                            holder.tvName.setText(item.getBrand_name()+" "+item.getProductname()+ " x " + item.getPacksize());
                            holder.tvquantity.setText("" + quantity);
                            holder.rltive2.setVisibility(View.VISIBLE);

                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl",item.getImageurl());
                            if (item.getImageurl() == null)
                                return;
                            Picasso.with(activity).load("file://"+item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);
                        }

                    } else {
                        if (quantity >= 5) {
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            // Odd rows turn the basket, name and quantity texts white on the
                            // delivery colour. In the star case the star's background is painted
                            // too.
                            holder.tvbasket.setTextColor(Color.WHITE);
                            holder.tvbasket.setText(item.getBaskets());
                            holder.lvbasket.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.rltive.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.imgstar.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.linear.setVisibility(View.VISIBLE);
                            holder.imgstar.setVisibility(View.VISIBLE);
                            holder.tvName.setTextColor(Color.WHITE);
                            holder.tvquantity.setTextColor(Color.WHITE);
                            // Same label format as even rows, now drawn in white text.
                            holder.tvName.setText(item.getBrand_name()+" "+item.getProductname()+ " x " + item.getPacksize());
                            holder.tvquantity.setText("" + quantity);
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl",item.getImageurl());
                            if (item.getImageurl() == null)
                                return;
                            Picasso.with(activity).load("file://"+item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);

                        }else {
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
                            // Odd rows below the threshold hide the star but keep the rest of the
                            // delivery-coloured scheme.
                            holder.imgstar.setVisibility(View.GONE);
                            holder.tvName.setTextColor(Color.WHITE);
                            holder.tvquantity.setTextColor(Color.WHITE);
                            holder.tvName.setText(item.getBrand_name()+" "+item.getProductname()+ " x " + item.getPacksize());
                            holder.tvquantity.setText("" + quantity);
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl",item.getImageurl());
                            if (item.getImageurl() == null)
                                return;
                            // Last step for odd, non-starred rows. It loads the local image file
                            // named by the item.
                            Picasso.with(activity).load("file://"+item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);

                        }

                    }

                }
            } catch (Exception e) {

            }

        }else {
            // Every view the holder tracks is set to GONE, so a product-less row shows no content
            // while its root view stays in the list.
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
    public TotalSocietyAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        // Each holder gets a fresh topuptotal_item view, not attached to parent, which
        // RecyclerView adds itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topuptotal_item, parent, false);
        return new TotalSocietyAdapter.ViewHolder(view);
    }

}
