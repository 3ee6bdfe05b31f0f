/*
 * Shows one row per product with two totals read from the local delivery database: the summed
 * liters and the summed delivered quantity. For each row with a product name, onBindViewHolder
 * queries DataSourceDeliveryboy by society id, block id and product. It adds getLiter into
 * quantity and getQuantity into deliveryqty, then writes them to tvqty and tvquantity along with a
 * product label and image. Rows switch by position between a white style and a
 * colorDelivery-tinted style with white text. The data source is opened on the first bind that
 * needs it and shared by all later binds.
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
 * The query context here is only society and block. Unlike the top-up list, no slot id is taken or
 * passed to the totals query.
 */
public class TotalDeliveryAdapter extends RecyclerView.Adapter<TotalDeliveryAdapter.ViewHolder>  {
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Rows to show, held as the list passed in. Each element supplies the product name and id for
     * its lookup.
     */
    private ArrayList<DeliveryBoydto> announcements;
    DistributorDto item;

    Blockdto blockdto;
    String Society;
    String Block;
    int counter=0;
    String block;

    /**
     * Liter total for the row being bound, as a float. It is reset to 0 with deliveryqty before
     * each sum.
     */
    float quantity;
    private App app;
    private long societyId;
    private long blockId;
    boolean Check;
    /**
     * Delivered-quantity total for the same row, as a double.
     */
    double deliveryqty;


    ArrayList<DeliveryBoydto> ci;
    ArrayList<DeliveryBoydto> mi;
    /**
     * Created and opened on the first bind of a named product, then reused for every later row.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;

    /**
     * Stores the list and the society and block ids that filter every total. The activity's
     * application is cast to App, so it must be of that class or construction throws.
     */
    public TotalDeliveryAdapter(Activity activity, ArrayList<DeliveryBoydto> annoucements, String Society, long Societyid, String b, long blok) {

        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.Society = Society;
        this.Block =b;
        this.societyId = Societyid;
        this.blockId =blok;
        this.announcements = annoucements;

        layoutInflater = activity.getLayoutInflater();

    }

    @Override
    public int getItemCount() {
        // Counts every element, including rows without a product name, which are bound as hidden.
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default type is returned, so all rows share the totaldeliver layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps the holder out of the recycle pool. The white text set on odd rows therefore
        // cannot show up on even rows, whose branches never set a text color.
        holder.setIsRecyclable(false);
        DeliveryBoydto item = announcements.get(position);
        Log.d("position", announcements.size() + "");
        // Only an item with a product name is looked up. A null name sends the row to the hiding
        // branch at the end.
        if (item.getProductname()!=null)
        {
            if (dataSourceDeliveryboy==null) {
                dataSourceDeliveryboy=new DataSourceDeliveryboy(activity);
                dataSourceDeliveryboy.open();
            }
            ci=new ArrayList<>();

            // Ids are turned into strings by concatenation, e.g. societyId 12 becomes "12". The
            // product name and product id narrow the totals to this row's product.
            ci=dataSourceDeliveryboy.selectDeliveryTotals(societyId+"",blockId+"",item.getProductname(),item.getProductid()+"");

            // Any exception from here to the end of the binding is caught and discarded, leaving
            // the row partly bound.
            try {
                // An empty result shows a toast asking for a connection and leaves the row as
                // inflated.
                if (ci.isEmpty())
                    Toast.makeText(activity,"no data in local db please on internet",Toast.LENGTH_SHORT).show();
                else {
                    quantity=0;
                    deliveryqty=0;
                    // Both totals come from one pass. Rows with liters 2.5 and 3 and quantities 1
                    // and 2 give quantity 5.5 and deliveryqty 3.0.
                    for (int i = 0; i < ci.size(); i++) {
                        quantity+=ci.get(i).getLiter();
                        deliveryqty=deliveryqty+ci.get(i).getQuantity();
                        Log.d("cou", quantity + "");
                    }

                    // Even rows are white, odd rows tinted
                    if (position % 2 == 0) {
                        // Both branches for even rows hide the star and set the same views, so
                        // crossing 5 liters does not change how this row looks.
                        if (quantity>=5){
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.rltive2.setBackgroundColor(Color.WHITE);
                            holder.imgproduct.setBackgroundColor(Color.WHITE);
                            holder.rl_qty.setBackgroundColor(Color.WHITE);


                            holder.imgstar.setVisibility(View.GONE);
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.tvqty.setVisibility(View.VISIBLE);
                            holder.rl_qty.setVisibility(View.VISIBLE);

                            holder.linear.setVisibility(View.VISIBLE);
                            holder.tvqty.setVisibility(View.VISIBLE);
                            holder.tvName.setText(item.getBrand_name()+" "+item.getProductname()+" x "+item.getPacksize());
                            // tvqty gets the liter total and tvquantity the delivered count. For
                            // the example above they read "5.5" and "3.0".
                            holder.tvqty.setText(quantity+"");
                            holder.tvquantity.setText(deliveryqty+"");
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);

                            if(item.getImageurl()!=null)
                            {
                                {
                                    Log.d("imageurl",item.getImageurl());
                                    Picasso.with(activity).
                                            load("file://"+item.getImageurl())
                                            .placeholder(R.mipmap.ic_raincan_icon)
                                            .into(holder.imgproduct);
                                }
                            }else
                                return;



                        }else{
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.rltive2.setBackgroundColor(Color.WHITE);
                            holder.rl_qty.setBackgroundColor(Color.WHITE);
                            holder.imgproduct.setBackgroundColor(Color.WHITE);
                            holder.imgstar.setVisibility(View.GONE);
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.tvqty.setVisibility(View.VISIBLE);
                            holder.rl_qty.setVisibility(View.VISIBLE);

                            holder.linear.setVisibility(View.VISIBLE);
                            holder.tvName.setText(item.getBrand_name()+" "+item.getProductname()+" x "+item.getPacksize());
                            holder.tvqty.setText(quantity+"");
                            holder.tvquantity.setText(deliveryqty+"");
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            // The path is logged before the null check, so a null path can end the
                            // binding through the catch below.
                            Log.d("imageurl",item.getImageurl());
                            if(item.getImageurl()!=null){
                                Picasso.with(activity).
                                        load("file://"+item.getImageurl())
                                        .placeholder(R.mipmap.ic_raincan_icon)
                                        .into(holder.imgproduct);

                            }else
                                return;
                        }
                    }
                    else{
                        // Tinted rows give every background colorDelivery and turn the three texts
                        // white so they stay readable.
                        if (quantity>=5){
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.rltive.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.rl_qty.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            // The star's background is tinted to match the row even though the
                            // star is set to GONE a few lines later.
                            holder.imgstar.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.tvqty.setVisibility(View.VISIBLE);
                            holder.rl_qty.setVisibility(View.VISIBLE);

                            holder.linear.setVisibility(View.VISIBLE);
                            holder.imgstar.setVisibility(View.GONE);
                            holder.tvName.setTextColor(Color.WHITE);
                            holder.tvqty.setTextColor(Color.WHITE);
                            holder.tvquantity.setTextColor(Color.WHITE);
                            holder.tvName.setText(item.getBrand_name()+" "+item.getProductname()+" x "+item.getPacksize());
                            holder.tvqty.setText(quantity+"");
                            holder.tvquantity.setText(deliveryqty+"");
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl",item.getImageurl());

                            if(item.getImageurl()!=null){
                                Picasso.with(activity).
                                        load("file://"+item.getImageurl())
                                        .placeholder(R.mipmap.ic_raincan_icon)
                                        .into(holder.imgproduct);
                            }else
                                return;


                        }
                        else {
                            // Under 5 liters, the tinted style is the same as above except that
                            // the star's background is left untouched.
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.rltive.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.rl_qty.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.tvqty.setVisibility(View.VISIBLE);
                            holder.rl_qty.setVisibility(View.VISIBLE);

                            holder.linear.setVisibility(View.VISIBLE);
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.imgstar.setVisibility(View.GONE);
                            holder.tvName.setTextColor(Color.WHITE);
                            holder.tvqty.setTextColor(Color.WHITE);
                            holder.tvquantity.setTextColor(Color.WHITE);
                            holder.tvName.setText(item.getBrand_name()+" "+item.getProductname()+" x "+item.getPacksize());
                            holder.tvqty.setText(quantity+"");
                            holder.tvquantity.setText(deliveryqty+"");
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl",item.getImageurl());
                            if(item.getImageurl()!=null){
                                Picasso.with(activity).
                                        load("file://"+item.getImageurl())
                                        .placeholder(R.mipmap.ic_raincan_icon)
                                        .into(holder.imgproduct);

                            }else
                             return;
                        }
                    }
                }
            }catch (Exception e){

            }
        }

        else {
            // A row without a product name has its label, both totals, star, image and containers
            // set to GONE.
            holder.tvName.setVisibility(View.GONE);
            holder.Linearlayout.setVisibility(View.GONE);
            holder.tvquantity.setVisibility(View.GONE);
            holder.imgstar.setVisibility(View.GONE);
            holder.rltive.setVisibility(View.GONE);
            holder.linear.setVisibility(View.GONE);
            holder.rl_qty.setVisibility(View.GONE);
            holder.tvqty.setVisibility(View.GONE);
            holder.rltive2.setVisibility(View.GONE);
            holder.imgproduct.setVisibility(View.GONE);
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates totaldeliver without attaching it, because RecyclerView attaches the holder's
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.totaldeliver, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Finds each view once per inflated row. Recycling is turned off in onBindViewHolder, so each
     * holder keeps the styling of its own row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        final TextView tvName;
        final TextView tvquantity;
        final ImageView imgstar;
        final LinearLayout Linearlayout;
        final LinearLayout linear;
        final RelativeLayout rltive,rltive2,rl_qty;
        final ImageView  imgproduct;
        final TextView tvqty;
        public ViewHolder(View v) {
            super(v);
            tvName =  v.findViewById(R.id.price_frequency_textview1);
            tvquantity =  v.findViewById(R.id.price_frequency_textview2);
            imgstar = (ImageView) v.findViewById(R.id.imgstar);
            // Linearlayout is id linear and linear is id linear2. rltive, rltive2 and rl_qty map
            // to relative, relative1 and relative_qty.
            Linearlayout= (LinearLayout) v.findViewById(R.id.linear);
            linear= (LinearLayout)v.findViewById(R.id.linear2);
            rltive= (RelativeLayout) v.findViewById(R.id.relative);
            rltive2= (RelativeLayout) v.findViewById(R.id.relative1);
            imgproduct= v.findViewById(R.id.item_imageview);
            rl_qty =(RelativeLayout)v.findViewById(R.id.relative_qty);
            // tvqty holds the liter total, while tvquantity holds the delivered quantity.
            tvqty =(TextView)v.findViewById(R.id.price_frequency_textview3);
        }

    }
}
