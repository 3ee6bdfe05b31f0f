/*
 * Supplies view holders to a SectionedRecyclerAdapter: item_subscription_new rows wrapped in
 * SubscriptionProduct, and item_header_subscription subheaders wrapped in HeaderView. The item
 * count is the size of the Product list given to the constructor, kept by reference. Each holder
 * looks up its child views once when it is created, so later work on a row reuses those
 * references.
 */
package com.example.root.raincansellerapp.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Product;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.util.ArrayList;

public class ProductSectionAdapter extends SectionedRecyclerAdapter<ProductSectionAdapter.HeaderView, ProductSectionAdapter.SubscriptionProduct> {
    ArrayList<Product> products;

    public ProductSectionAdapter(ArrayList<Product> products) {
        this.products = products;

    }

    @Override
    public int getCount() {
        // Reads the list on each call, so items the caller adds or removes change the count once
        // the adapter is notified.
        return products.size();
    }

    @Override
    public SubscriptionProduct onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subscription_new, parent, false);
        return new SubscriptionProduct(view);
    }

    @Override
    public void onBindItemViewHolder(final SubscriptionProduct holder, int position) {

    }

    @Override
    public boolean onPlaceSubheaderBetweenItems(int position, int itemCount) {

        // Returns false for every pair of position and item count.
        return false;
    }

    @Override
    public HeaderView onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_subscription, parent, false);
        return new HeaderView(view);
    }

    @Override
    public void onBindSubheaderViewHolder(HeaderView subheaderHolder, int position) {

    }

    /**
     * The casts must match the view types in item_subscription_new; a mismatch throws
     * ClassCastException when the holder is created.
     */
    public static class SubscriptionProduct extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvName, tvPrice, tvPackSize, tvDiscPrice;
        TypefacedTextView mSubText;
        RelativeLayout btnSubcription;
        RelativeLayout mMain;


        public SubscriptionProduct(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.item_imageview);
            tvName = (TextView) itemView.findViewById(R.id.item_name);
            tvPackSize = (TextView) itemView.findViewById(R.id.item_packsize);
            tvDiscPrice = (TextView) itemView.findViewById(R.id.disc_price);
            tvPrice = (TextView) itemView.findViewById(R.id.item_price);
            mSubText = (TypefacedTextView) itemView.findViewById(R.id.sub_text);
            btnSubcription = (RelativeLayout) itemView.findViewById(R.id.subscribe_button);
            mMain = (RelativeLayout) itemView.findViewById(R.id.main);

        }
    }

    /**
     * Holds the single subheader text view found in item_header_subscription.
     */
    public static class HeaderView extends RecyclerView.ViewHolder {

        public TypefacedTextView subheaderText;

        public HeaderView(View view) {
            super(view);
            subheaderText = (TypefacedTextView) view.findViewById(R.id.subheaderText);

        }

        private static Typeface meduiumTypeface = null;
    }
}
