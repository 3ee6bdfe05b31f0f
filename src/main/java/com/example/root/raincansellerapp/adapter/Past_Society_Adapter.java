/*
 * Backs a ListView of societies taken from PastConsumption_dto items, with a filter on society
 * name. buildings is what getCount, getItem and getView read. buildingsBackup, copied at
 * construction, is the source for filtering and for resetAdapter. getView reuses recycled rows
 * through a ViewHolder kept in the view tag and sends row and header clicks to the Listener.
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
import com.example.root.raincansellerapp.dto.PastConsumption_dto;

import java.util.ArrayList;

public class Past_Society_Adapter extends BaseAdapter implements Filterable {

    private Activity activity;
    private ArrayList<PastConsumption_dto> buildings;
    private ArrayList<PastConsumption_dto> buildingsBackup;
    private LayoutInflater layoutInflater;
    private Listener listener;

    public Past_Society_Adapter(Activity activity, ArrayList<PastConsumption_dto> buildings, Listener listener) {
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
                // Case-insensitive substring match on society name against the snapshot: "park"
                // keeps "Green Park", and an empty query keeps every item.
                String lowerCase = charSequence.toString().toLowerCase();
                for (PastConsumption_dto item : Past_Society_Adapter.this.buildingsBackup) {
                    if (item.getSociety_name().toLowerCase().contains(lowerCase.toString())) {
                        arrayList.add(item);
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
                return filterResults;
            }

            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the list reference, so filtering leaves the caller's list unchanged.
                buildings = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public PastConsumption_dto getItem(int i) {
        return buildings.get(i);
    }

    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when a filter moves it.
        return i;
    }

    public View getView(final int position, final View view, final ViewGroup viewGroup) {
        View rowView;
        final ViewHolder viewHolder;

        // A null convertView means a new row is inflated and its holder is stored in the tag;
        // otherwise the tag already holds the holder made for that recycled row.
        if (view == null) {
            rowView = layoutInflater.inflate(R.layout.item_pastsociety, viewGroup, false);

            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            rowView = view;
            viewHolder = (ViewHolder) view.getTag();
        }

        final PastConsumption_dto item = getItem(position);
        viewHolder.tvName.setText(item.getSociety_name());
        viewHolder.tvAddress.setText("Block Assigned :" + item.getBlocks());
        // Compares the mobile number with the previous row, ignoring case; the header is hidden in
        // both branches, and getMobile must be non-null for the comparison.
        if (position <= 0 || !item.getMobile().equalsIgnoreCase(getItem(position - 1).getMobile())) {
            viewHolder.tvheader.setVisibility(View.GONE);
            viewHolder.tvheader.setText(item.getDistributors_name() + " " + item.getMobile());
        } else {
            viewHolder.tvheader.setVisibility(View.GONE);
        }
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.parent_item);
                ImageView imageView = (ImageView) view.findViewById(R.id.selection_tick_imageview);
                // The item is looked up at click time from the current list, so it reflects any
                // filter applied after the bind.
                Past_Society_Adapter.this.listener.selectBuilding(Past_Society_Adapter.this.getItem(position));
            }
        });


        viewHolder.tvheader.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Header clicks report the row's item through the separate selectmobile callback.
                Past_Society_Adapter.this.listener.selectmobile(Past_Society_Adapter.this.getItem(position));
            }
        });

        return rowView;
    }

    /**
     * Restores the snapshot into the current list object, which before any filter is the caller's
     * own list.
     */
    public void resetAdapter() {
        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Caches the row views so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        final RelativeLayout container;
        final ImageView ivSelectinTick;
        final TextView tvAddress;
        final TextView tvName;
        final TextView tvheader;

        public ViewHolder(View view) {
            container = (RelativeLayout) view.findViewById(R.id.parent_item);
            tvName = (TextView) view.findViewById(R.id.building_name);
            tvAddress = (TextView) view.findViewById(R.id.building_address);
            tvheader = (TextView) view.findViewById(R.id.date_header_center);
            ivSelectinTick = (ImageView) view.findViewById(R.id.selection_tick_imageview);
        }
    }

    /**
     * selectBuilding fires on row clicks and selectmobile on header clicks.
     */
    public interface Listener {
        void selectBuilding(PastConsumption_dto pastConsumption_dto);
        void selectmobile(PastConsumption_dto pastConsumption_dto);



    }
}
