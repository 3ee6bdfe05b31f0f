/*
 * Shows a read-only stock report in a RecyclerView, one purchaseitem card per AddProductdto. Each
 * card shows the user name as a header and brand, product and pack size on one line. It also shows
 * the quantity, the date and the fixed stock type "Current Stock", plus an image loaded through
 * Picasso when a URL is present. The list is kept by reference and never changed here, and the
 * rows have no click handlers.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StockReportAdapter extends RecyclerView.Adapter<StockReportAdapter.ViewHolder> {



    private LayoutInflater layoutInflater;
    private Activity activity;
    private ArrayList<AddProductdto> announcements;


    /**
     * The activity serves as the context for Picasso image loads.
     */
    public StockReportAdapter(Activity activity, ArrayList<AddProductdto> announcements) {
        this.activity = activity;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
    }



    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }



    /**
     * Looks up the views of one purchaseitem card once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName,apptext,tvHeader,tvquntity,tvdate,tvpurchasetype,tvsubcatname;
        final RelativeLayout rlativelayout;

        final Button btnUpdate,btnadd;


        public ViewHolder(View itemView) {

            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.product_name);
            tvsubcatname= (TextView) itemView.findViewById(R.id.price_frequency_textview);
            tvpurchasetype= (TextView) itemView.findViewById(R.id.price_frequency_textview2);
            rlativelayout=(RelativeLayout)itemView.findViewById(R.id.itemlayout);
            apptext=(TextView)itemView.findViewById(R.id.approvetext);
            tvHeader = (TextView) itemView.findViewById(R.id.date_header_textview);
            tvquntity=(TextView)itemView.findViewById(R.id.price_frequency_textview1);
            tvdate=(TextView)itemView.findViewById(R.id.dates);
            btnUpdate = (Button) itemView.findViewById(R.id.update_button);
            btnadd = (Button) itemView.findViewById(R.id.add_button);
            ivImage = (ImageView) itemView.findViewById(R.id.item_imageview);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stops RecyclerView from putting this holder back in its pool for reuse by another
        // position.
        holder.setIsRecyclable(false);

        final AddProductdto announcement = announcements.get(position);
        String bill = null;
        if (announcement.getBillNO() != null) {
            bill=announcement.getBillNO();
            if(bill.equalsIgnoreCase("")){

            }

        }

        holder.tvHeader.setVisibility(View.VISIBLE);
        holder.tvHeader.setText(announcement.getUsername());
        // For brand "Fresh", product "Can" and pack size 20 the line reads "Fresh-Can X 20".
        holder.tvName.setText(announcement.getBrand_name() + "-" +announcement.getProductname()+" X "+announcement.getPacksize());
        // The sub-category line is hidden on every card.
        holder.tvsubcatname.setVisibility(View.GONE);
        holder.tvquntity.setText("Quantity: "+announcement.getQuantity());
        holder.tvdate.setText("Date: " +announcement.getDate());
        holder.tvpurchasetype.setText("Stock Type: Current Stock");

        // With a null URL no load starts, and the image view is left as it is.
        if (announcement.getImageurl() != null) {
            Picasso.with(activity).load(announcement.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.ivImage);
        }





    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false gives the card its layout params,
        // and RecyclerView still attaches the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.purchaseitem, parent, false);

        return new ViewHolder(v);

    }

}
