/*
 * Lists the products for one society, block and slot, showing each product's name, pack size,
 * baskets, image and a total quantity summed from a local delivery store. For each row that has a
 * product name, binding queries DataSourceDeliveryboy with the society id, block id, product name,
 * slot id and product id, then adds up the returned quantities. The row is styled by the parity of
 * its position and by whether the total reaches 5. The data source, the last query result and the
 * running total are kept in fields shared by all binds, and rows without a product name are
 * collapsed.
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

public class AllDeliveryTotalAdapter extends RecyclerView.Adapter<AllDeliveryTotalAdapter.ViewHolder> {

    private Activity activity;
    private LayoutInflater layoutInflater;
    private ArrayList<DeliveryBoydto> announcements ;
    private App app ;
    DistributorDto item ;
    Blockdto blockdto;
ArrayList<DeliveryBoydto> ci,mi;
    /**
     * Running total for the row being bound. It is reset to 0 only when the query returns rows.
     */
    double quantity;
    int counter = 0;
    String Society,idslot;
    String Block,block;
    /**
     * Created and opened on the first bind of a row with a product name, then kept open and reused
     * for every later bind.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    boolean Check;
    /**
     * Passed to the query as decimal strings, so a society id of 12 becomes "12".
     */
    private long societyId,blockId;

    /**
     * The society and block names are stored, but the query uses only the ids and the slot string.
     * The activity's application must be an App instance, or the cast throws ClassCastException.
     */
    public AllDeliveryTotalAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements
            ,String society,long societyid,String block,long blockid,String idslot)
    {
        this.activity = activity ;
        this.app = (App) activity.getApplication() ;
        this.Society = society ;
        this.idslot = idslot;
        this.Block = block ;
        this.societyId = societyid;
        this.blockId = blockid;
        this.announcements = announcements ;
        layoutInflater = activity.getLayoutInflater() ;

    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {

        // The holder is marked not recyclable, so styling set for one position, such as white text
        // on odd rows, is not carried into another position through reuse.
        holder.setIsRecyclable(false);
    DeliveryBoydto announcement = announcements.get(position) ;
        // This logs the list size, not the position being bound.
        Log.d("position",""+announcements.size());
        // Rows without a product name skip the query and go to the collapsing branch at the end.
        if(announcement.getProductname()!= null) {
            // The data source is opened once and then reused; scrolling through n rows still runs
            // n queries.
            if (dataSourceDeliveryboy == null) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(activity);
                dataSourceDeliveryboy.open();
            }
            ci = new ArrayList<>();
            // The argument order is society id, block id, product name, slot id, product id, all
            // as strings. The product id is converted with a string concatenation.
            ci = dataSourceDeliveryboy.selectAllDeliveryTotals(""+societyId,""+blockId,
                    announcement.getProductname(),idslot,""+announcement.getProductid());
            // Any exception raised in this block, including the one that a null query result
            // causes at isEmpty, is caught and ignored, and the row's views keep whatever state
            // they already had.
            try {
                if (!ci.isEmpty()) {
                    // Worked example: quantities 2, 1.5 and 3 sum to 6.5, so the star shows; 2 and
                    // 2 sum to 4.0, so it stays hidden. The double is shown as text, so a total of
                    // 5 displays as "5.0".
                    quantity = 0;
                    for(int i=0;i<ci.size();i++) {
                        quantity = quantity + ci.get(i).getQuantity();
                        Log.d("cou",""+quantity);
                    }
                    // alternate row styling; star marks quantities of 5 or more
                    if(position%2 == 0) {
                       // Even rows get white backgrounds. Text colours are not set in this branch,
                       // so they keep their inflated values.
                       if(quantity>=5)
                       {
                           holder.Linearlayout.setVisibility(View.VISIBLE);
                           holder.tvName.setVisibility(View.VISIBLE);
                           holder.lvbasket.setVisibility(View.VISIBLE);
                           holder.tvbasket.setVisibility(View.VISIBLE);
                           holder.tvbasket.setText(announcement.getBaskets());
                           holder.lvbasket.setBackgroundColor(Color.WHITE);
                           holder.rltive2.setBackgroundColor(Color.WHITE);
                           holder.imgproduct.setBackgroundColor(Color.WHITE);
                           holder.imgstar.setVisibility(View.VISIBLE);
                           holder.tvquantity.setVisibility(View.VISIBLE);
                           holder.rltive.setVisibility(View.VISIBLE);
                           holder.linear.setVisibility(View.VISIBLE);
                           // The name reads brand, a space, the product name, " x " and the pack
                           // size, joined in that order.
                           holder.tvName.setText(announcement.getBrand_name()+" "+announcement.getProductname()+" x "+
                                   announcement.getPacksize());
                           holder.tvquantity.setText(""+quantity);
                           holder.rltive2.setVisibility(View.VISIBLE);
                           holder.imgproduct.setVisibility(View.VISIBLE);
                           if (announcement.getImageurl() != null) {
                               Log.d("imageurl", announcement.getImageurl());
                               Picasso.with(activity).load("file://" + announcement.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);
                           }
                       }
                       else
                       {
                           holder.Linearlayout.setVisibility(View.VISIBLE);
                           holder.tvName.setVisibility(View.VISIBLE);
                           holder.lvbasket.setVisibility(View.VISIBLE);
                           holder.tvbasket.setVisibility(View.VISIBLE);
                           holder.tvbasket.setText(announcement.getBaskets());
                           holder.lvbasket.setBackgroundColor(Color.WHITE);
                           holder.rltive2.setBackgroundColor(Color.WHITE);
                           holder.imgproduct.setBackgroundColor(Color.WHITE);
                           // Below 5 the branch matches the one above except that the star is
                           // hidden.
                           holder.imgstar.setVisibility(View.GONE);
                           holder.tvquantity.setVisibility(View.VISIBLE);
                           holder.rltive.setVisibility(View.VISIBLE);
                           holder.linear.setVisibility(View.VISIBLE);
                           holder.tvName.setText(announcement.getBrand_name()+" "+announcement.getProductname()+" x "+
                                   announcement.getPacksize());
                           holder.tvquantity.setText(""+quantity);
                           holder.rltive2.setVisibility(View.VISIBLE);
                           holder.imgproduct.setVisibility(View.VISIBLE);
                           Log.d("imageurl", announcement.getImageurl());
                           if (announcement.getImageurl() != null) {
                               Picasso.with(activity).load("file://" + announcement.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);
                           }
                       }
                    }
                    else
                    {
                        // Odd rows get colorDelivery backgrounds with white text for the name,
                        // quantity and basket number.
                        if(quantity>=5)
                        {
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setTextColor(Color.WHITE);
                            holder.tvbasket.setText(announcement.getBaskets());
                            holder.lvbasket.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.rltive.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            // The star background is tinted only in this branch, because the
                            // odd-row branch below 5 hides the star.
                            holder.imgstar.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.linear.setVisibility(View.VISIBLE);
                            holder.imgstar.setVisibility(View.VISIBLE);
                            holder.tvName.setTextColor(Color.WHITE);
                            holder.tvquantity.setTextColor(Color.WHITE);
                            holder.tvName.setText(announcement.getBrand_name()+" "+announcement.getProductname()+" x "+
                                    announcement.getPacksize());
                            holder.tvquantity.setText(""+quantity);
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl", announcement.getImageurl());
                            if (announcement.getImageurl() != null) {
                                Picasso.with(activity).load("file://" + announcement.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);
                            }
                        }
                        else
                        {
                            holder.Linearlayout.setVisibility(View.VISIBLE);
                            holder.tvName.setVisibility(View.VISIBLE);
                            holder.lvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setVisibility(View.VISIBLE);
                            holder.tvbasket.setTextColor(Color.WHITE);
                            holder.tvbasket.setText(announcement.getBaskets());
                            holder.lvbasket.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.rltive.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity,R.color.colorDelivery));
                            holder.rltive.setVisibility(View.VISIBLE);
                            holder.linear.setVisibility(View.VISIBLE);
                            holder.tvquantity.setVisibility(View.VISIBLE);
                            // Same as the odd-row branch for 5 or more, except that the star is
                            // hidden and its background is not tinted.
                            holder.imgstar.setVisibility(View.GONE);
                            holder.tvName.setTextColor(Color.WHITE);
                            holder.tvquantity.setTextColor(Color.WHITE);
                            holder.tvName.setText(announcement.getBrand_name()+" "+announcement.getProductname()+" x "+
                                    announcement.getPacksize());
                            holder.tvquantity.setText(""+quantity);
                            holder.rltive2.setVisibility(View.VISIBLE);
                            holder.imgproduct.setVisibility(View.VISIBLE);
                            Log.d("imageurl", announcement.getImageurl());
                            if (announcement.getImageurl() != null) {
                                Picasso.with(activity).load("file://" + announcement.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);
                            }
                        }
                    }
                } else {
                    // When the local store has no totals for this product, a toast asks the user
                    // to go online. The toast appears on every bind of such a row, and the row's
                    // views are left untouched.
                    Toast.makeText(activity, "no data in local db please on internet", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        }
        else {
            // Collapses the name, header, quantity, star, both relative layouts, the second linear
            // layout and the image. The basket block, lvbasket and tvbasket, is not in this list
            // and keeps its current visibility.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.topuptotal_item, parent, false);
        return new ViewHolder(convertView);
    }

    /**
     * Field names do not match the layout ids one to one. For example, Linearlayout is
     * R.id.linear, linear is R.id.linear2, and lvbasket is R.id.relative2, so check the id before
     * changing a field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvName,tvquantity,tvbasket;
        final LinearLayout Linearlayout,linear;
        final RelativeLayout rltive,rltive2,lvbasket;
        final ImageView imgstar,imgproduct;
        public ViewHolder(View convertView) {
            super(convertView) ;

            tvName = (TextView) convertView.findViewById(R.id.price_frequency_textview1);
            tvquantity = (TextView) convertView.findViewById(R.id.price_frequency_textview2);
            imgstar = (ImageView)convertView.findViewById(R.id.imgstar);
            Linearlayout = (LinearLayout) convertView.findViewById(R.id.linear);
            linear = (LinearLayout) convertView.findViewById(R.id.linear2);
            rltive = (RelativeLayout) convertView.findViewById(R.id.relative);
            rltive2 = (RelativeLayout)convertView.findViewById(R.id.relative1);
            imgproduct = (ImageView)convertView.findViewById(R.id.item_imageview);
            lvbasket = (RelativeLayout)convertView.findViewById(R.id.relative2);
            tvbasket = (TextView)convertView.findViewById(R.id.basketno);
        }
    }

}
