/*
 * RecyclerView adapter that lists Subareadto entries as selectable block rows, where only the
 * first of each run of adjacent entries with the same block is drawn. Tapping a row toggles its
 * selection, stamps it with the vendor name and id given to the constructor, and adds it to or
 * removes it from the static VendorblockActivity.blockidlist, which the activity and adapter
 * share. Each tap also calls Listener.selectBuilding and sets the static flag. The filter searches
 * a snapshot taken at construction, matches blocks by substring ignoring case, and swaps in a new
 * list for display.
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
import com.example.root.raincansellerapp.activity.VendorblockActivity;
import com.example.root.raincansellerapp.dto.Subareadto;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for showing the list of buildings
 *
 */
public class VendorblockAdapter extends RecyclerView.Adapter<VendorblockAdapter.ViewHolder> implements Filterable {

    /**
     * List the rows are bound from; publishResults replaces this reference with the filter's own
     * list.
     */
    private ArrayList<Subareadto> buildings;
    /**
     * Snapshot of the constructor's list that every filter pass searches, so widening a query
     * after narrowing it can bring rows back.
     */
    private ArrayList<Subareadto> buildingsBackup;
    private Activity activity;
    private LayoutInflater layoutInflater;
    private Listener listener;
    /**
     * Static, so every instance shares it: a tap that selects sets it to false, and a tap that
     * deselects sets it to true.
     */
    public static boolean flag = true;

    public static ViewHolder viewHolder;

    /**
     * Listener with methods for events
     */
    public interface Listener {
        /**
         * Called on every tap, for selecting and deselecting alike; the callee has to read
         * isSelected to tell which.
         */
        void selectBuilding(Subareadto building);

        void selectPartial(Subareadto building);

        void selectAll(Subareadto building);
    }

    /**
     * Must parse as an int when a row is tapped, because the select branch passes it to
     * Integer.parseInt.
     */
    final String disid;
    final String disname;

    public VendorblockAdapter(Activity activity, ArrayList<Subareadto> buildings, String disid, String disname, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        this.disid = disid;
        this.disname = disname;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        // The backup holds the same item objects, so selection flags set on a row stay in place
        // after filtering.
        buildingsBackup.addAll(buildings);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.from(parent.getContext()).inflate(R.layout.item_building, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Subareadto building = buildings.get(position);

        // Hides every part of a row whose block equals the row above, so the data must keep equal
        // blocks adjacent; for blocks A, A, B, position 1 is hidden and positions 0 and 2 show.
        if (position > 0 && building.getBlock().equals(buildings.get(position - 1).getBlock())) {
            holder.tvName.setVisibility(View.GONE);
            holder.tvAddress.setVisibility(View.GONE);
            holder.container.setVisibility(View.GONE);
            holder.ivSelectinTick.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            // The address text is filled in below, but on a visible row only the name is shown.
            holder.tvAddress.setVisibility(View.GONE);
            holder.tvName.setText(building.getBlock());
            holder.ivSelectinTick.setVisibility(View.INVISIBLE);
            holder.tvAddress.setText(building.getBlock());
        } // Selection state

        // Both branches reset background and tick because holders are reused, and a recycled row
        // would otherwise keep another item's selection look.
        if (building.isSelected()) {

            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
            holder.ivSelectinTick.setVisibility(View.VISIBLE);
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            holder.ivSelectinTick.setVisibility(View.INVISIBLE);

        } // Listener

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both views are looked up from the clicked view, which is the parent_item
                // container itself, so the tick image must be inside it.
                RelativeLayout parentItem = (RelativeLayout) v.findViewById(R.id.parent_item);
                ImageView selectionTick = (ImageView) v.findViewById(R.id.selection_tick_imageview);

                if (!building.isSelected()) {
                    listener.selectBuilding(building);

                    building.setSelected(true);
                    parentItem.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                    selectionTick.setVisibility(View.VISIBLE);

                    // The vendor name and id are written onto the item only when it is selected,
                    // and they are not cleared on deselect.
                    building.setVendor_name(disname);
                    building.setVendor_id(Integer.parseInt(disid));
                    VendorblockActivity.blockidlist.add(building);
                    flag = false;

                } else {
                    listener.selectBuilding(building);

                    building.setSelected(false);
                    parentItem.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    selectionTick.setVisibility(View.INVISIBLE);

                    // Removes the item from the shared activity list, so it stays in step with the
                    // isSelected flag.
                    VendorblockActivity.blockidlist.remove(building);
                    flag = true;

                    building.setSelected(false);
                }

            }
        });
    } // Filter

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<Subareadto> tempList = new ArrayList<>();
                // The query is lowercased once, and an empty query keeps every item because
                // contains("") is true.
                charSequence = charSequence.toString().toLowerCase();

                for (Subareadto building : buildingsBackup) {
                    if (building.getBlock().toLowerCase().contains(charSequence.toString())) {
                        tempList.add(building);
                    }
                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Unchecked cast of the list built in performFiltering; from then on the adapter
                // shows that list instead of the caller's.
                buildings = (ArrayList<Subareadto>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Before any filter runs, buildings is the caller's own list, so this clears it and refills it
     * in place from the snapshot.
     */
    public void resetAdapter() {
        buildings.clear();
        buildings.addAll(buildingsBackup);

        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout container;
        final TextView tvName;
        final TextView tvAddress;
        final ImageView ivSelectinTick;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.parent_item);
            tvName = (TextView) itemView.findViewById(R.id.building_name);
            tvAddress = (TextView) itemView.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) itemView.findViewById(R.id.selection_tick_imageview);
        }
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemCount() {
        // Counts the list currently shown, which is the filtered list after a filter has run.
        return buildings.size();
    }
}
