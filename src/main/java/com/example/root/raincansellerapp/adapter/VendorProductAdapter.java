/*
 * Shows products as selectable rows in a RecyclerView and keeps the selection in step with static
 * collections on VendorMappingActivity. A tap toggles the product's selected flag, recolours the
 * row, shows or hides the tick, adds or removes the product id in Blocks and the product in
 * Products, and reports the item to the Listener. Name filtering and resetAdapter work from a
 * snapshot copied at construction.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.VendorMappingActivity;
import com.example.root.raincansellerapp.dto.ProductDTO;

import java.util.ArrayList;

public class VendorProductAdapter extends RecyclerView.Adapter<com.example.root.raincansellerapp.adapter.VendorProductAdapter.ViewHolder> implements Filterable {

    /**
     * Shared by all instances: false after the last tap selected a product, true after the last
     * tap cleared one.
     */
    public static boolean flag = true;
    private Activity activity;
    private LayoutInflater layoutInflater;
    private ArrayList<ProductDTO> buildings;
    private ArrayList<ProductDTO> buildingsBackup;
    private Listener listener;

    /**
     * Displays the caller's list by reference and copies its elements into the filter snapshot.
     */
    public VendorProductAdapter(Activity activity, ArrayList<ProductDTO> buildings, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        this.layoutInflater = activity.getLayoutInflater();

        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);

    }

    /**
     * Ids are positions, so an item's id changes when filtering shortens or reorders the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Any exception while binding is printed and swallowed, which leaves the row partly bound
        // instead of ending the app.
        try {
            final ProductDTO building = buildings.get(position);
            holder.setIsRecyclable(false);
            // Example: product name Water with pack size 20 displays as "Water  X (20)".
            holder.tvName.setText(building.getProductname() + "  X (" + building.getPacksize()+ ")" );


            holder.tvAddress.setText("Mrp : " + building.getProductmrp());

            // Colour and tick are restored from the item's own flag, so the selection look
            // survives redraws and filtering.
            if (building.isSelected()) {
                holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                holder.ivSelectinTick.setVisibility(View.VISIBLE);
            } else {
                holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                holder.ivSelectinTick.setVisibility(View.INVISIBLE);
            }

            holder.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // v is the clicked container itself, which carries the parent_item id, so
                    // findViewById returns it; the tick is found inside it.
                    RelativeLayout build = (RelativeLayout) v.findViewById(R.id.parent_item);
                    ImageView tick = (ImageView) v.findViewById(R.id.selection_tick_imageview);

                    if (!building.isSelected()) {
                        // The listener is called before the flag changes, so it sees the previous
                        // selection state.
                        listener.selectBuilding(building);
                        building.setSelected(true);
                        build.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                        tick.setVisibility(View.VISIBLE);

                        // Ids and products go into static lists shared with the activity; Products
                        // is only updated once it has been created.
                        VendorMappingActivity.Blocks.add(building.getProductid());

                        if (VendorMappingActivity.Products != null) {
                            VendorMappingActivity.Products.add(building);
                        }
                        flag = false;
                    } else {

                        // Deselecting mirrors the select path and removes the same entries,
                        // skipping either list when it is null.
                        listener.selectBuilding(building);
                        building.setSelected(false);
                        build.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        tick.setVisibility(View.INVISIBLE);

                        if (VendorMappingActivity.Blocks != null) {
                            VendorMappingActivity.Blocks.remove(building.getProductid());
                        }

                        if (VendorMappingActivity.Products != null) {
                            VendorMappingActivity.Products.remove(building);
                        }
                        flag = true;
                        building.setSelected(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_building, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return buildings.size();
    }

    public interface Listener {
        void selectBuilding(ProductDTO buyannouncemented);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override

            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<ProductDTO> filteredItems = new ArrayList<ProductDTO>();

                // Case-insensitive substring match on product name over the snapshot; an empty
                // constraint keeps every product. A null constraint or product name would throw.
                constraint = constraint.toString().toLowerCase();
                for (ProductDTO item : buildingsBackup) {
                    if (item.getProductname().toLowerCase().contains(constraint.toString())) {
                        filteredItems.add(item);
                    }
                }
                results.count = filteredItems.size();
                results.values = filteredItems;
                return results;
            }

            // On the main thread, the shown list is replaced with the filtered one and the list is
            // redrawn.
            @SuppressWarnings("unchecked")

            protected void publishResults(CharSequence constraint, FilterResults results) {
                buildings = (ArrayList<ProductDTO>) results.values;
                notifyDataSetChanged();
            }

        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout container;
        final TextView tvName;
        final TextView tvAddress;
        final ImageView ivSelectinTick;

        public ViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.parent_item);
            tvName = (TextView) view.findViewById(R.id.building_name);
            tvAddress = (TextView) view.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) view.findViewById(R.id.selection_tick_imageview);
        }
    }

    /**
     * Refills the list currently shown from the snapshot. After a filter, this is the filtered
     * list object rather than the caller's original.
     */
    public void resetAdapter(){
        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();

    }
}
