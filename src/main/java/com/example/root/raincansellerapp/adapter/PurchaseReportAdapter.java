/*
 * Shows purchase records as RecyclerView rows, each inflated from the purchaseitem layout and
 * filled from one AddProductdto with brand and product name, cost with a rupee sign, quantity,
 * date, purchase type, MRP and a Picasso-loaded image. Consecutive records that share bill number
 * and user id are grouped under one header, which is shown only on the first of them. The grouping
 * therefore depends on the order of the list the caller passes in.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PurchaseReportAdapter extends RecyclerView.Adapter<PurchaseReportAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, and every count and bind reads it directly.
     */
    private ArrayList<AddProductdto> announcements;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public PurchaseReportAdapter(Activity activity, ArrayList<AddProductdto> announcements) {
        this.activity = activity;
        this.announcements = announcements;
        this.layoutInflater = activity.getLayoutInflater();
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A non-recyclable holder is discarded instead of being reused for another position, so
        // the header visibility and image set here do not carry over into a different row.
        holder.setIsRecyclable(false);
        AddProductdto item = announcements.get(position);
        // The header appears only on the first row of a run that shares bill number and user id.
        // A null bill number matches only another null bill number.
        if (position > 0 && TextUtils.equals(item.getBillNO(), announcements.get(position - 1).getBillNO()) &&
                item.getUserid().equals(announcements.get(position-1).getUserid())) {  // Show/Hide header
            holder.tvHeader.setVisibility(View.GONE);
        }
        else {
            // Example: bill number B7, user name X and id 12 give "Bill No:B7  X(12)". A null or
            // empty bill number drops the prefix and gives "X(12)".
            if(item.getBillNO()!=null && !(item.getBillNO().equalsIgnoreCase(""))){
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText("Bill No:"+item.getBillNO()+"  "+item.getUsername()+"("+item.getUserid()+")");
            }else {
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText(item.getUsername() + "("+item.getUserid()+")");
            }
        }
        // The MRP block is made visible on every bind, whatever the layout's default.
        holder.lvmrp.setVisibility(View.VISIBLE);
        holder.tvmrp.setText("Mrp: "+item.getMrp());
        holder.tvName.setText(item.getBrand_name() + "-" + item.getProductname());
        holder.tvsubcatname.setText("Product Cost: "+ activity.getString(R.string.rupee) + " " +item.getCost());
        holder.tvquntity.setText("Quantity: " +item.getQuantity());
        holder.tvdate.setText("Date: " + item.getDate());
        holder.tvpurchasetype.setText("Purchase Type: " + item.getProducttype());


        // With a null URL no load starts and the image view keeps what the layout gives it. The
        // placeholder shows only while a non-null URL loads.
        if (item.getImageurl() != null) {
            Picasso.with(activity).load(item.getImageurl()).placeholder(R.mipmap.ic_raincan_icon).into(holder.ivImage);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchaseitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up the row's views once per inflated row. By id, tvsubcatname shows the cost,
     * tvpurchasetype the purchase type, tvquntity the quantity and tvmrp the MRP.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;
        final TextView tvsubcatname;
        final TextView tvpurchasetype;
        final TextView tvmrp;
        final Button btnadd;
        final Button btnUpdate;
        final RelativeLayout rlativelayout;
        final TextView apptext;
        final TextView tvHeader;
        final TextView tvquntity;
        final TextView tvdate;
        final LinearLayout lvmrp;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.product_name);
            tvsubcatname = (TextView) view.findViewById(R.id.price_frequency_textview);
            tvpurchasetype = (TextView) view.findViewById(R.id.price_frequency_textview2);
            tvmrp = (TextView) view.findViewById(R.id.price_frequency_textview3);
            rlativelayout=(RelativeLayout) view.findViewById(R.id.itemlayout);
            apptext=(TextView)view.findViewById(R.id.approvetext);
            tvHeader=(TextView)view.findViewById(R.id.date_header_textview);
            tvquntity=(TextView)view.findViewById(R.id.price_frequency_textview1);
            tvdate = (TextView)view.findViewById(R.id.dates);
            btnUpdate = (Button) view.findViewById(R.id.update_button);
            btnadd = (Button) view.findViewById(R.id.add_button);
            ivImage = (ImageView) view.findViewById(R.id.item_imageview);
            lvmrp = (LinearLayout) view.findViewById(R.id.lvmrp);
        }
    }

}
