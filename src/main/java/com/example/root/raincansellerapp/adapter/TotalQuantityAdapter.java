/*
 * Binds a list of DistributorDto items into rows of the total_item layout. Each row shows the
 * product name, quantity and pack size, plus an image that Picasso loads. The Society string given
 * to the constructor picks the mode. "delivery", in any letter case, hides the header on every
 * row. Any other value compares each item's distributor id with the item before it and shows the
 * distributor name only where a new run of ids starts. In both modes the row's position parity
 * picks a white or a delivery-coloured scheme, and binding reads only the list passed in at
 * construction.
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

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Keeps the list it is given by reference, with no copy, so the row count and content always come
 * from that same list object.
 */
public class TotalQuantityAdapter extends RecyclerView.Adapter<TotalQuantityAdapter.ViewHolder> {

    private Activity activity;

    String block;
    Blockdto blockdto;
    private App app;
    String Society;
    String Block;
    private ArrayList<DistributorDto> announcements;
    private LayoutInflater layoutInflater;
    DistributorDto item;
    boolean Check;
    int counter = 0;
    DataSourceDeliveryboy dataSourceDeliveryboy;

    ArrayList<DeliveryBoydto> ci, mi;
    float quantity;

    /**
     * Caches the views of one total_item row. tvquantity (price_frequency_textview2) is later
     * filled with the pack size, and tvpacksize (price_frequency_textview3) with the quantity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvquantity, tvpacksize;
        final LinearLayout Linearlayout;
        final LinearLayout linear;
        final RelativeLayout rltive;
        final RelativeLayout rltive3;
        final RelativeLayout rltive2;
        final TextView tvheader;
        final ImageView imgproduct;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.price_frequency_textview1);
            tvquantity = (TextView) view.findViewById(R.id.price_frequency_textview2);
            tvpacksize = (TextView) view.findViewById(R.id.price_frequency_textview3);
            Linearlayout=(LinearLayout) view.findViewById(R.id.linear);
            linear=(LinearLayout) view.findViewById(R.id.linear2);
            rltive=(RelativeLayout)view.findViewById(R.id.relative);
            rltive2=(RelativeLayout)view.findViewById(R.id.relative1);
            rltive3=(RelativeLayout)view.findViewById(R.id.relative3);
            tvheader = (TextView) view.findViewById(R.id.date_header_textview);
            imgproduct =(ImageView)view.findViewById(R.id.item_imageview);

        }
    }

    /**
     * society sets the display mode used by every bind and must not be null, because
     * onBindViewHolder calls equalsIgnoreCase on it. The cast of getApplication() to App throws
     * ClassCastException if the activity's application is of another class.
     */
    public TotalQuantityAdapter(Activity activity, ArrayList<DistributorDto> announcements, String society, String block) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.Society = society;
        this.Block = block;
        this.announcements = announcements;
        this.layoutInflater = activity.getLayoutInflater();
    }


    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type for every position, so all rows share the single total_item
        // layout made in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps this holder from being recycled for other positions. Each branch below sets only
        // some colours, and white text set on an odd row would otherwise carry over to an even
        // row.
        holder.setIsRecyclable(false);

        // This local item hides the item field, so binding never touches the field.
        DistributorDto item = announcements.get(position);
        Log.d("position",""+announcements.size());
        // Delivery mode never checks distributor ids. The list is shown flat with no headers.
        if(Society.equalsIgnoreCase("delivery"))
        {
            holder.tvheader.setVisibility(View.GONE);
            // Rows alternate between a white and a delivery-coloured background
            if (position % 2 == 0) {

                    // The even branch sets white backgrounds only on rltive2 and the image.
                    // rltive, rltive3 and the text colours keep whatever the inflated layout gives
                    // them.
                    holder.Linearlayout.setVisibility(View.VISIBLE);
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvpacksize.setVisibility(View.VISIBLE);
                    holder.rltive2.setBackgroundColor(Color.WHITE);
                    holder.imgproduct.setBackgroundColor(Color.WHITE);
                    holder.tvquantity.setVisibility(View.VISIBLE);
                    holder.rltive.setVisibility(View.VISIBLE);
                    holder.linear.setVisibility(View.VISIBLE);
                    holder.tvName.setText(item.getProductname());
                    holder.tvpacksize.setText(item.getQuantity());
                    // A null pack size falls back to the literal "1pc". A non-null value, even an
                    // empty one, is shown as it is.
                    if(item.getPack_size()!=null)
                    {
                        holder.tvquantity.setText(item.getPack_size());
                    }
                    else
                    {
                        holder.tvquantity.setText("1pc");
                    }
                    holder.rltive2.setVisibility(View.VISIBLE);
                    holder.rltive3.setVisibility(View.VISIBLE);

                    holder.imgproduct.setVisibility(View.VISIBLE);
                    // Every view is already set up by this point, so returning early only skips
                    // the image load. The image view then shows its layout default, not the
                    // placeholder.
                    if (item.getImageurl() == null)
                        return;
                    // Picasso loads in the background, showing ic_raincan_icon until the image
                    // arrives. The URL is passed as stored, with no scheme added.
                    Picasso.with(activity).load(item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);

            } else {

                    holder.Linearlayout.setVisibility(View.VISIBLE);
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvpacksize.setVisibility(View.VISIBLE);
                    holder.rltive3.setVisibility(View.VISIBLE);
                    // Odd rows paint all three relative layouts and the image background in
                    // colorDelivery, then turn all three texts white for contrast.
                    holder.rltive.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.rltive3.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.tvquantity.setVisibility(View.VISIBLE);
                    holder.rltive.setVisibility(View.VISIBLE);
                    holder.linear.setVisibility(View.VISIBLE);
                    holder.tvName.setTextColor(Color.WHITE);
                    holder.tvquantity.setTextColor(Color.WHITE);
                    holder.tvpacksize.setTextColor(Color.WHITE);

                    holder.tvName.setText(item.getProductname());
                    holder.tvpacksize.setText(item.getQuantity());
                    if(item.getPack_size()!=null)
                    {
                        holder.tvquantity.setText(item.getPack_size());
                    }
                    else
                    {
                        holder.tvquantity.setText("1pc");
                    }
                    holder.rltive2.setVisibility(View.VISIBLE);
                    holder.imgproduct.setVisibility(View.VISIBLE);
                    // Same early exit as on even rows. Colours and texts are final before the
                    // image is requested.
                    if (item.getImageurl() == null)
                        return;
                    Picasso.with(activity).load(item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);

            }
        }
        else
            {
            // The distributor header is shown only on the first row of each distributor
            if (position > 0 && ("" + item.getDisid()).equalsIgnoreCase("" + announcements.get(position - 1).getDisid())) {
                // Both ids are turned into strings with "" + before comparing, so a null id
                // becomes "null" and matches another null. For example, ids [7, 7, 9] give a
                // header at position 0 (no previous row), none at 1, and one again at 2. Items of
                // one distributor that are not next to each other each start a new header.
                holder.tvheader.setVisibility(View.GONE);
                // Parity uses the absolute list position, not the position within the
                // distributor's run, so the colour alternation carries on across group boundaries.
                if (position % 2 == 0) {

                    holder.Linearlayout.setVisibility(View.VISIBLE);
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvpacksize.setVisibility(View.VISIBLE);
                    holder.rltive2.setBackgroundColor(Color.WHITE);
                    holder.imgproduct.setBackgroundColor(Color.WHITE);
                    holder.tvquantity.setVisibility(View.VISIBLE);
                    holder.rltive.setVisibility(View.VISIBLE);
                    holder.linear.setVisibility(View.VISIBLE);
                    holder.tvName.setText(item.getProductname());
                    holder.tvpacksize.setText(item.getQuantity());
                    if(item.getPack_size()!=null)
                    {
                        holder.tvquantity.setText(item.getPack_size());
                    }
                    else
                    {
                        holder.tvquantity.setText("1pc");
                    }
                    holder.rltive2.setVisibility(View.VISIBLE);
                    holder.rltive3.setVisibility(View.VISIBLE);

                    holder.imgproduct.setVisibility(View.VISIBLE);
                    // A null image URL leaves the row fully set but with no image load started.
                    if (item.getImageurl() == null)
                        return;
                    Picasso.with(activity).load(item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);

                } else {

                    holder.Linearlayout.setVisibility(View.VISIBLE);
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvpacksize.setVisibility(View.VISIBLE);
                    holder.rltive3.setVisibility(View.VISIBLE);
                    // Same delivery-coloured scheme as the odd rows in delivery mode, applied here
                    // to rows that continue a distributor run.
                    holder.rltive.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.rltive3.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.tvquantity.setVisibility(View.VISIBLE);
                    holder.rltive.setVisibility(View.VISIBLE);
                    holder.linear.setVisibility(View.VISIBLE);
                    holder.tvName.setTextColor(Color.WHITE);
                    holder.tvquantity.setTextColor(Color.WHITE);
                    holder.tvpacksize.setTextColor(Color.WHITE);

                    holder.tvName.setText(item.getProductname());
                    holder.tvpacksize.setText(item.getQuantity());
                    if(item.getPack_size()!=null)
                    {
                        holder.tvquantity.setText(item.getPack_size());
                    }
                    else
                    {
                        holder.tvquantity.setText("1pc");
                    }
                    holder.rltive2.setVisibility(View.VISIBLE);
                    holder.imgproduct.setVisibility(View.VISIBLE);
                    if (item.getImageurl() == null)
                        return;
                    Picasso.with(activity).load(item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);

                }
            } else {


                // Reached at position 0 and wherever the distributor id changes. The header text
                // is the item's distributor name.
                holder.tvheader.setVisibility(View.VISIBLE);
                holder.tvheader.setText(item.getDistributor());
                // A header row still alternates colours by absolute position like any other row.
                // The header itself gets no background or text colour here.
                if (position % 2 == 0) {

                    holder.Linearlayout.setVisibility(View.VISIBLE);
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvpacksize.setVisibility(View.VISIBLE);
                    holder.rltive2.setBackgroundColor(Color.WHITE);
                    holder.imgproduct.setBackgroundColor(Color.WHITE);
                    holder.tvquantity.setVisibility(View.VISIBLE);
                    holder.rltive.setVisibility(View.VISIBLE);
                    holder.linear.setVisibility(View.VISIBLE);
                    holder.tvName.setText(item.getProductname());
                    holder.tvpacksize.setText(item.getQuantity());
                    if(item.getPack_size()!=null)
                    {
                        holder.tvquantity.setText(item.getPack_size());
                    }
                    else
                    {
                        // Same "1pc" fallback as the other branches, for header rows with no pack
                        // size.
                        holder.tvquantity.setText("1pc");
                    }
                    holder.rltive2.setVisibility(View.VISIBLE);
                    holder.rltive3.setVisibility(View.VISIBLE);

                    holder.imgproduct.setVisibility(View.VISIBLE);
                    if (item.getImageurl() == null)
                        return;
                    Picasso.with(activity).load(item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);

                } else {

                    holder.Linearlayout.setVisibility(View.VISIBLE);
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvpacksize.setVisibility(View.VISIBLE);
                    holder.rltive3.setVisibility(View.VISIBLE);
                    // Odd header rows use the delivery colour for the row areas but leave
                    // tvheader's own colours untouched.
                    holder.rltive.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.rltive2.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.rltive3.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.imgproduct.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorDelivery));
                    holder.tvquantity.setVisibility(View.VISIBLE);
                    holder.rltive.setVisibility(View.VISIBLE);
                    holder.linear.setVisibility(View.VISIBLE);
                    holder.tvName.setTextColor(Color.WHITE);
                    holder.tvquantity.setTextColor(Color.WHITE);
                    holder.tvpacksize.setTextColor(Color.WHITE);

                    holder.tvName.setText(item.getProductname());
                    holder.tvpacksize.setText(item.getQuantity());
                    if(item.getPack_size()!=null)
                    {
                        holder.tvquantity.setText(item.getPack_size());
                    }
                    else
                    {
                        holder.tvquantity.setText("1pc");
                    }
                    holder.rltive2.setVisibility(View.VISIBLE);
                    holder.imgproduct.setVisibility(View.VISIBLE);
                    if (item.getImageurl() == null)
                        return;
                    // Last step for odd header rows. It runs only when an image URL is present.
                    Picasso.with(activity).load(item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.imgproduct);

                }
            }
        }

    }


    @Override
    public TotalQuantityAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it; RecyclerView attaches it itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.total_item, parent, false);
        return new TotalQuantityAdapter.ViewHolder(view);
    }

}
