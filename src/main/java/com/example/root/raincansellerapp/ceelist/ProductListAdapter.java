/*
 * Binds a list of ProductModel rows, showing each row's brand-and-product name, pack size,
 * quantity and a Picasso-loaded image, with alternate rows striped. The list is the one passed to
 * the constructor, so the row count follows its size. Each inflated row's views are looked up once
 * in ViewHolder and reused by onBindViewHolder when rows are recycled.
 */
package com.example.root.raincansellerapp.ceelist;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.ceelist.model.ProductModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {
    /**
     * Stored by reference, so changes the caller makes to this list show up after the adapter is
     * notified.
     */
    ArrayList<ProductModel> productModels;
    Context context;
    public ProductListAdapter(Context context, ArrayList<ProductModel> productModels) {
        this.context = context;
        this.productModels = productModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stormanager_total, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Brand and product are joined with a hyphen; brand "Aqua" and product "Can 20L" show as
        // "Aqua-Can 20L".
        holder.tvName.setText(productModels.get(position).getBrandName() + "-"+ productModels.get(position).getProductname());
        holder.tvpacksize.setText((productModels.get(position).getPack_size()));
        holder.tvquantity.setText(productModels.get(position).getQuantity());
        // With a URL, the placeholder shows until the image loads. Without one, any pending load
        // for this recycled holder is cancelled and the image cleared, so an earlier row's picture
        // cannot land here.
        if (productModels.get(position).getImageurl()!=null){
            Picasso.with(context)
                    .load(productModels.get(position).getImageurl())
                    .placeholder(R.mipmap.ic_raincan_icon)
                    .into(holder.imgproduct);
            } else {
                Picasso.with(context).cancelRequest(holder.imgproduct);
                holder.imgproduct.setImageDrawable(null);
            }
        // Odd positions (1, 3, 5…) get colorDelivery on the three layouts and the image, which
        // stripes the list. Even positions are cleared, so a recycled holder loses its stripe.
        if (position % 2 != 0) {
            holder.rltive.setBackgroundColor(ContextCompat.getColor(context,R.color.colorDelivery));
            holder.rltive2.setBackgroundColor(ContextCompat.getColor(context,R.color.colorDelivery));
            holder.rltive3.setBackgroundColor(ContextCompat.getColor(context,R.color.colorDelivery));
            holder.imgproduct.setBackgroundColor(ContextCompat.getColor(context,R.color.colorDelivery));

        } else {
            holder.rltive.setBackgroundColor(Color.TRANSPARENT);
            holder.rltive2.setBackgroundColor(Color.TRANSPARENT);
            holder.rltive3.setBackgroundColor(Color.TRANSPARENT);
            holder.imgproduct.setBackgroundColor(Color.TRANSPARENT);
        }
    }
    @Override
    public int getItemCount() {
        return productModels.size();
    }

    /**
     * Caches the row's views at inflation time so each bind only sets text, images and colours.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvquantity, tvpacksize;
        final ImageView imgproduct;
        final LinearLayout Linearlayout, linear;
        final RelativeLayout rltive, rltive2, rltive3;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            tvquantity= (TextView)itemView.findViewById(R.id.price_frequency_textview2);
            tvpacksize= (TextView)itemView.findViewById(R.id.price_frequency_textview3);
            Linearlayout =(LinearLayout)itemView.findViewById(R.id.linear);
            linear =(LinearLayout)itemView.findViewById(R.id.linear2);
            rltive =(RelativeLayout)itemView.findViewById(R.id.relative);
            rltive2=(RelativeLayout)itemView.findViewById(R.id.relative1);
            rltive3 =(RelativeLayout)itemView.findViewById(R.id.relative3);
            imgproduct=(ImageView)itemView.findViewById(R.id.item_imageview);

        }
    }
}
