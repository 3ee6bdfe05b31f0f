/*
 * Binds a list of products into RecyclerView rows that show name, pack size, image and price, and
 * reports taps through Listener. Every bind resets the subscribe button to its unselected look
 * (white background, primary-colored text, no border), and a tap on it paints the selected look
 * and calls onSubcribeClick. Taps on the image, name, pack size or price call onProductClick. The
 * adapter reads the caller's list directly, so updateProductList swaps that list and redraws every
 * row.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Product;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ReProductListAdapter extends RecyclerView.Adapter<ReProductListAdapter.ViewHolder> {
    private Activity activity;
    private App app;
    private LayoutInflater layoutInflater;
    /**
     * The instance passed to the constructor, not a copy. getItemCount and every bind read it
     * directly, so outside changes show up only after a notify call.
     */
    private ArrayList<Product> products;
    private Listener listener;

    public ReProductListAdapter(Activity activity, ArrayList<Product> products, Listener listener) {
        this.activity = activity;
        this.products = products;
        this.listener = listener;
        app = (App) activity.getApplication();
        layoutInflater = activity.getLayoutInflater();
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // The selected look painted by this tap lasts only until the row is bound again, because
        // the steps below reset it on every bind.
        viewHolder.btnSubcription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onSubcribeClick(products.get(position));
                viewHolder.btnSubcription.setBackgroundColor(activity.getResources()
                        .getColor(R.color.colorPrimary));

                viewHolder.mSubText.setTextColor(activity.getResources()
                        .getColor(R.color.white));

                viewHolder.mMain.setBackgroundResource(R.drawable.border_square_blue_subscription);
            }
        });

        final Product product = products.get(position);

        viewHolder.tvName.setText(product.getName());
        viewHolder.tvPackSize.setText(product.getPackSize());

        // Resetting to the unselected look on every bind keeps a reused row from showing another
        // product's selected state.
        viewHolder.btnSubcription.setBackgroundColor(activity.getResources()
                .getColor(R.color.white));

        viewHolder.mSubText.setTextColor(activity.getResources()
                .getColor(R.color.colorPrimary));

        // Resource id 0 removes the background drawable, which drops the blue border that a
        // subscribe tap sets.
        viewHolder.mMain.setBackgroundResource(0);

        Log.v("BindViewHolder", "");

        // When there is no image URL, any pending load for this row is cancelled and the
        // placeholder is shown.
        if (product.getImageUrl() != null) {
            // Picasso loads the image asynchronously and shows the placeholder until the load
            // finishes.
            Picasso.with(activity)
                    .load(product.getImageUrl())
                    .placeholder(R.mipmap.ic_raincan_icon_new)
                    .into(viewHolder.ivImage);
        } else {
            Picasso.with(activity).cancelRequest(viewHolder.ivImage);
            viewHolder.ivImage.setImageResource(R.mipmap.ic_raincan_icon_new);
        }
        viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductClick(products.get(position));
            }
        });
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onProductClick(products.get(position));
            }
        });
        viewHolder.tvPackSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductClick(products.get(position));
            }
        });

        viewHolder.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductClick(products.get(position));
            }
        });

        // With a discount, the MRP is struck through in gray and the discounted price is shown in
        // red. For example, MRP 40 and discounted 35 give the rupee string plus " 40" struck
        // through, next to the rupee string plus " 35". When the discounted price is equal or
        // higher, only the MRP is shown, in black, in the discounted-price view.
        if (product.getMrp() > product.getDiscountedPrice()) {
            viewHolder.tvDiscPrice.setVisibility(View.VISIBLE);
            viewHolder.tvPrice.setVisibility(View.VISIBLE);
            // The strike-through flag set below stays on tvPrice after this row is bound. The else
            // branch hides tvPrice rather than clearing the flag.
            viewHolder.tvPrice.setText(activity.getString(R.string.rupee) + " " + product.getMrp());
            viewHolder.tvPrice.setTextColor(activity.getResources().getColor(R.color.gray_btn_bg_pressed_color));
            viewHolder.tvDiscPrice.setTextColor(activity.getResources().getColor(R.color.red_btn_bg_color));
            viewHolder.tvPrice.setPaintFlags(viewHolder.tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tvDiscPrice.setText(activity.getString(R.string.rupee) + " " + product.getDiscountedPrice());
        } else {
            viewHolder.tvPrice.setVisibility(View.GONE);
            viewHolder.tvDiscPrice.setVisibility(View.VISIBLE);
            viewHolder.tvDiscPrice.setTextColor(activity.getResources().getColor(R.color.black));
            viewHolder.tvDiscPrice.setText(activity.getString(R.string.rupee) + " " + product.getMrp());
            // The flags are read from tvPrice and applied to tvDiscPrice with only the
            // strike-through bit cleared.
            viewHolder.tvDiscPrice.setPaintFlags(viewHolder.tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView still does the attaching itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subscription_new, viewGroup, false));
    }


    /**
     * Looks up each child view once per holder so binds do not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout btnSubcription, mMain;
        ImageView ivImage;

        TextView tvName,  tvPrice;
        TypefacedTextView mSubText;

        TextView tvPackSize;
        TextView tvDiscPrice;

        public ViewHolder(View container) {
            super(container);

            ivImage = (ImageView) container.findViewById(R.id.item_imageview);
            tvName = (TextView) container.findViewById(R.id.item_name);
            tvPackSize = (TextView) container.findViewById(R.id.item_packsize);
            tvDiscPrice = (TextView) container.findViewById(R.id.disc_price);
            tvPrice = (TextView) container.findViewById(R.id.item_price);
            mSubText = (TypefacedTextView) container.findViewById(R.id.sub_text);
            btnSubcription = (RelativeLayout) container.findViewById(R.id.subscribe_button);
            mMain = (RelativeLayout) container.findViewById(R.id.main);
        }
    }

    /**
     * Callbacks for row taps. Each receives the product at the position passed to that bind.
     */
    public interface Listener {
        public void onProductClick(Product product);

        public void onSubcribeClick(Product product);

    }

    /**
     * Nothing happens while no list is held. Otherwise the held list, unless it is the same
     * instance, is emptied before the new one is adopted. That held list is the caller's own
     * instance from the constructor, not a copy.
     */
    public void updateProductList(ArrayList<Product> products) {
        if (this.products != null) {
            if (this.products != products) {
                this.products.clear();
            }
            this.products = products;
            // Redraws every row because no finer change information is kept.
            notifyDataSetChanged();
        }

    }
}
