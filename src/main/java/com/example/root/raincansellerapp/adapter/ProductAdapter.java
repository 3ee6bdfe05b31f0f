/*
 * Backs a ListView of products with brand, name, pack size and MRP, and allows single selection by
 * tap. Selection is stored in each ProductDTO's selected flag, so it survives filtering and view
 * reuse. The constructor copies the caller's list into productsBackup. The filter searches that
 * copy by product name or brand, and resetAdapter restores from it. A tap clears the flag on every
 * product in the copy, reports the tapped one to Listener.selectBuilding, marks it selected and
 * redraws.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.ProductDTO;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends BaseAdapter implements Filterable {
    private ArrayList<ProductDTO> products, productsBackup;

    private LayoutInflater layoutInflater;
    private Activity activity;
    private Listener listener;

    @Override
    public int getCount() {
        // A null list is treated as empty.
        if (this.products != null) return this.products.size();
        else return 0;
    }

    public ProductAdapter(Activity activity, ArrayList<ProductDTO> products, Listener listener) {
        this.activity = activity;
        this.products = products;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
        productsBackup = new ArrayList<>();
        productsBackup.clear();
        // Only references are copied, so the two lists share the ProductDTO objects and their
        // selected flags.
        productsBackup.addAll(products);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<ProductDTO> tempList = new ArrayList<ProductDTO>();
                // constraint is the result from text you want to filter against.
                constraint = constraint.toString().toLowerCase();

                for (ProductDTO item : productsBackup) {

                    // Because && binds tighter than ||, this reads as (name non-null and contains
                    // the text) or (brand non-null and contains it). Example: "aqua" matches a
                    // product branded "AquaFresh" even if its name lacks "aqua".
                    if (item.getProductname() != null && item.getProductname().toLowerCase().contains(constraint.toString()) || (item.getBrand_name() != null && item.getBrand_name().toString().toLowerCase().contains(constraint.toString())))
                        tempList.add(item);

                }


                filterResults.count = tempList.size();
                filterResults.values = tempList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list becomes the filter's new list, so a later resetAdapter clears and
                // refills that list rather than the caller's original.
                products = (ArrayList<ProductDTO>) results.values;

                notifyDataSetChanged();
            }
        };
    }

    @Override
    public ProductDTO getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already holds its ViewHolder in its tag, which avoids repeating the view
        // lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_product, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ProductDTO item = getItem(position);

        // Example: brand "Aqua", name "Can", pack size "20L" and MRP 50 give "Aqua-Can -20L", two
        // spaces, the R.string.rupee text, a space, then "50".
        holder.tvName.setText(item.getBrand_name() + "-" + item.getProductname() + " -" + item.getPacksize() + "  " + activity.getString(R.string.rupee) + " " + item.getProductmrp());

        // The second line is blank when category or pack size is null or empty; otherwise it shows
        // name and pack size, such as "Can, 20L".
        if (TextUtils.isEmpty(item.getProductcategory())
                || TextUtils.isEmpty(item.getPacksize())
                )
            holder.tvAddress.setText("");
        else
            holder.tvAddress.setText(item.getProductname() + ", " + item.getPacksize());

        // Both branches set the background and tick, because a reused row may still show the
        // previous product's state.
        if (getItem(position).isSelected()) {
            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
            holder.ivSelectinTick.setVisibility(View.VISIBLE);
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            holder.ivSelectinTick.setVisibility(View.INVISIBLE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.parent_item);
                ImageView tickImage = (ImageView) view.findViewById(R.id.selection_tick_imageview);
                // Clears the flag on every item, shown or hidden by the filter, so at most one item
                // stays selected. The background and tick reset inside the loop touch only the
                // tapped row's views.
                for (ProductDTO product : productsBackup) {
                    product.setSelected(false);
                    layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    tickImage.setVisibility(View.INVISIBLE);
                }
                // The listener receives the product before its flag is set, so isSelected() still
                // returns false during that call.
                listener.selectBuilding(getItem(position));
                getItem(position).setSelected(true);
                layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                tickImage.setVisibility(View.VISIBLE);

                // The redraw rebinds every visible row from its flag, which clears the look of the
                // previously selected row.
                notifyDataSetChanged();
            }
        });


        return convertView;
    }

    /**
     * Clears the currently shown list, refills it from the constructor's copy, and redraws.
     */
    public void resetAdapter() {
        this.products.clear();
        this.products.addAll(productsBackup);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        final TextView tvName;
        final TextView tvAddress;
        final ImageView ivSelectinTick;
        final RelativeLayout container;


        public ViewHolder(View view) {
            container = (RelativeLayout) view.findViewById(R.id.parent_item);
            tvName = (TextView) view.findViewById(R.id.building_name);
            tvAddress = (TextView) view.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) view.findViewById(R.id.selection_tick_imageview);
        }
    }

    /**
     * Implemented by the owner screen to receive each product the user taps.
     */
    public interface Listener {
        void selectBuilding(ProductDTO product);
    }
}
