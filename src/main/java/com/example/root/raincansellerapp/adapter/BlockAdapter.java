/*
 * Lists blocks in a RecyclerView, narrows them by a case-insensitive match on the block name, and
 * lets each row be toggled on or off. The selection is stored on the Block objects themselves, so
 * it survives filtering and rebinding. Each toggle is also mirrored into the static
 * DeliveryBlockActivity.Blocks collection and the static flag. Filtering always reads from a copy
 * taken in the constructor and swaps the shown list for the result, while resetAdapter refills the
 * shown list from that copy.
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
import com.example.root.raincansellerapp.activity.DeliveryBlockActivity;
import com.example.root.raincansellerapp.dto.Block;

import java.util.ArrayList;
import java.util.List;

public class BlockAdapter extends RecyclerView.Adapter<BlockAdapter.ViewHolder> implements Filterable {

    /**
     * buildings is what the RecyclerView shows and is replaced on every filter; buildingsBackup
     * holds the same Block objects as at construction, so a selection made on a filtered row is
     * also seen there.
     */
    private ArrayList<Block> buildings, buildingsBackup;
    private Listener listener;
    private Activity activity;
    private LayoutInflater layoutInflater;
    private String distributorId;
    /**
     * Static and shared by every instance: a select sets it false and any deselect sets it true,
     * so it reflects only the most recent tap, not whether any block is still selected.
     */
    public static boolean flag = true;
    private String societyId;

    public BlockAdapter(Activity activity, ArrayList<Block> buildings, String societyId, String distributorId, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        this.distributorId = distributorId;
        this.societyId = societyId;
        this.layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);
    }

    @Override
    public Filter getFilter() {

        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();
                List<Block> tempList = new ArrayList<Block>();
                // Both sides are lowercased, so "a" matches "Block A"; an empty query is contained
                // in every name and returns the whole backup list.
                CharSequence query = charSequence.toString().toLowerCase();

                for (Block block : buildingsBackup) {
                    if (block.getBlock().toLowerCase().contains(query.toString()))
                        tempList.add(block);
                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // The filtered list object itself becomes the shown list; resetAdapter later
                // clears and refills this same object.
                buildings = (ArrayList<Block>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public int getItemCount() {
        return buildings.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so the same block gets a different id after filtering.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // An exception while binding, such as an index past the end of the list, is printed and
        // the row keeps whatever the inflated layout showed.
        try {
            final Block building = buildings.get(position);
            // Keeps this holder out of the recycle pool, so a row's views and click listener are
            // never handed to another block.
            holder.setIsRecyclable(false);

            holder.tvName.setText(building.getBlock());

            // Colors and tick are taken from the stored flag, so rows rebuilt after a scroll or
            // filter show the current selection.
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
                    // v is the clicked container itself; View.findViewById returns the view when
                    // its own id matches, so both lookups reach this row and it is repainted
                    // directly without notifying the adapter.
                    RelativeLayout containerBackground = (RelativeLayout) v.findViewById(R.id.parent_item);
                    ImageView selectedImage = (ImageView) v.findViewById(R.id.selection_tick_imageview);

                    // The listener is called before setSelected in both branches, so it receives
                    // the block in its state before the tap. Example: with distributorId "12" and
                    // societyId "5" the block gets ceeId 12, societyId 5L and blockid from its id;
                    // a non-numeric id throws NumberFormatException from the click, outside the
                    // bind's try block.
                    if (!building.isSelected()) {
                        listener.selectBuilding(building);
                        building.setSelected(true);
                        containerBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                        selectedImage.setVisibility(View.VISIBLE);
                        if (distributorId != null)
                            building.setCeeId(Integer.parseInt(distributorId));
                        if (societyId != null)
                            building.setSocietyId(Long.parseLong(societyId));
                        building.setBlockid(building.getId().intValue());
                        // The same object added here is the one the other branch removes, after it
                        // has been given the same ids again.
                        DeliveryBlockActivity.Blocks.add(building);
                        flag = false;
                    } else {
                        listener.selectBuilding(building);
                        building.setSelected(false);
                        containerBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        selectedImage.setVisibility(View.INVISIBLE);
                        if (DeliveryBlockActivity.Blocks != null) {
                            if (distributorId != null)
                                building.setCeeId(Integer.parseInt(distributorId));
                            if (societyId != null)
                                building.setSocietyId(Long.parseLong(societyId));
                            building.setBlockid(building.getId().intValue());
                            DeliveryBlockActivity.Blocks.remove(building);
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
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false applies the RecyclerView's layout
        // params without attaching the row twice.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_building, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Receives the tapped block on every tap, whether it is being selected or deselected.
     */
    public interface Listener {
        void selectBuilding(Block building);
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

    /**
     * Clears whatever list is currently shown, which before any filter is the list passed to the
     * constructor, then refills it with every backed-up block.
     */
    public void resetAdapter() {
        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
