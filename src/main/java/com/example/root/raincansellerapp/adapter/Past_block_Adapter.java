/*
 * Backs a ListView of Block items and filters them by block name. buildings is the list that is
 * shown. buildingsBackup is a copy taken at construction, and both filtering and resetAdapter draw
 * from it. getView reuses rows through a tagged ViewHolder, shows only the block name, and reports
 * row clicks to the Listener.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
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
import com.example.root.raincansellerapp.dto.Block;

import java.util.ArrayList;

public class Past_block_Adapter extends BaseAdapter implements Filterable {

    private Activity activity;
    private ArrayList<Block> buildings;
    private ArrayList<Block> buildingsBackup;
    private LayoutInflater layoutInflater;
    private Listener listener;

    public Past_block_Adapter(Activity activity, ArrayList<Block> buildings, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);
    }

    @Override
    public int getCount() {
        // A null list reads as empty instead of failing.
        return buildings != null ? buildings.size() : 0;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList arrayList = new ArrayList();
                // Case-insensitive substring match on getBlock over the snapshot, so "a" keeps
                // "A1" and "Tower A", and an empty query keeps every block; the query and each
                // block name must be non-null.
                String lowerCase = charSequence.toString().toLowerCase();
                for (Block block : Past_block_Adapter.this.buildingsBackup) {
                    if (block.getBlock().toLowerCase().contains(lowerCase.toString())) {
                        arrayList.add(block);
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
                return filterResults;
            }

            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the reference to the shown list, so the caller's list is left as it
                // was.
                buildings = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public Block getItem(int i) {
        return buildings.get(i);
    }

    public long getItemId(int i) {
        // The id is the position, so it shifts when filtering reorders or removes rows.
        return i;
    }

    public View getView(final int position, final View view, final ViewGroup viewGroup) {
        View rowView;
        final ViewHolder viewHolder;

        // Inflates only when no recycled view is offered; a recycled view carries its holder in
        // the tag.
        if (view == null) {
            rowView = layoutInflater.inflate(R.layout.item_blocks, viewGroup, false);

            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            rowView = view;
            viewHolder = (ViewHolder) view.getTag();
        }

        final Block item = getItem(position);
        viewHolder.tvName.setText(item.getBlock());
        // The address line is hidden on every row; blocks show their name alone.
        viewHolder.tvAddress.setVisibility(View.GONE);
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The block is read from the current list when the click happens, not when the row
                // was bound.
                Past_block_Adapter.this.listener.selectBuilding(Past_block_Adapter.this.getItem(position));
            }
        });

        return rowView;
    }

    /**
     * Reloads the snapshot into the list object currently shown, which before any filter is the
     * caller's list.
     */
    public void resetAdapter() {
        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Caches the views of one row so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        final RelativeLayout container;
        final ImageView ivSelectinTick;
        final TextView tvAddress;
        final TextView tvName;

        public ViewHolder(View view) {
            container = (RelativeLayout) view.findViewById(R.id.parent_item);
            tvName = (TextView) view.findViewById(R.id.building_name);
            tvAddress = (TextView) view.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) view.findViewById(R.id.selection_tick_imageview);
        }
    }

    /**
     * Receives the Block of the clicked row.
     */
    public interface Listener {
        void selectBuilding(Block block);
    }
}
