/*
 * Lists vendors with single selection and a text filter. buildingsBackup is a copy of the starting
 * list that the filter searches and that resetAdapter restores from. buildings is what getCount,
 * getItem and getView read: first the caller's list, then after filtering a new list from
 * publishResults. A tap clears the selected flag on every vendor, sets it on the tapped one, tells
 * the Listener and redraws, and getView paints each row from its flag. Filtered lists hold the
 * same vendor objects as the backup, so they share the flag.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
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
import com.example.root.raincansellerapp.dto.VendorDto;

import java.util.ArrayList;
import java.util.List;

public class VendorListAdapter extends BaseAdapter implements Filterable {

    private Activity activity;
    private ArrayList<VendorDto> buildings;
    private LayoutInflater layoutInflater;
    private Listener listener;
    private ArrayList<VendorDto> buildingsBackup;

    /**
     * buildings is kept by reference, so calling resetAdapter before any filtering rewrites the
     * caller's list; the backup is a separate list filled once here.
     */
    public VendorListAdapter(Activity activity, ArrayList<VendorDto> buildings, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
        this.buildingsBackup = new ArrayList<VendorDto>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);
    }

    @Override
    public int getCount() {
        if (buildings != null) {
            return buildings.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            // Invoked in a worker thread to filter the data
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matches any vendor whose lowercased name contains the lowercased text, so "AN"
                // matches "Anand" and "Sharan"; empty text matches every vendor.
                FilterResults results = new FilterResults();
                List<VendorDto> filteredList = new ArrayList<>();
                CharSequence fil = constraint.toString().toLowerCase();

                for (VendorDto vendorDto : buildingsBackup) {
                    if (vendorDto.getName().toLowerCase().contains(fil.toString())) {
                        filteredList.add(vendorDto);
                    }
                }

                results.count = filteredList.size();
                results.values = filteredList;
                return results;
            }

            // publish the results on the UI thread.
            // filtered data is unwrapped from 'results.values' object,
            // and becomes available to getCount() and getView()
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the list reference rather than its contents, so the caller's list and
                // buildingsBackup stay unchanged.
                buildings = (ArrayList<VendorDto>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public VendorDto getItem(int position) {
        return buildings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_building, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Background and tick come only from isSelected, which lets notifyDataSetChanged after a
        // tap repaint every row correctly, recycled ones included.
        VendorDto building = getItem(position);
        viewHolder.tvName.setText(building.getName());

        if (getItem(position).isSelected()) {
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
            viewHolder.ivSelectinTick.setVisibility(View.VISIBLE);
        } else {
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            viewHolder.ivSelectinTick.setVisibility(View.INVISIBLE);
        }

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These views belong to the tapped row only; the loop below resets that one row
                // each pass, and the real repaint of all rows comes from notifyDataSetChanged.
                RelativeLayout backgroundLayout = (RelativeLayout) v.findViewById(R.id.parent_item);
                ImageView ivSelectionTick = (ImageView) v.findViewById(R.id.selection_tick_imageview);
                // Clears the flag on every vendor, shown or hidden by the filter, so that only one
                // stays selected.
                for (VendorDto vendorDto : buildingsBackup) {
                    vendorDto.setSelected(false);
                }
                for (VendorDto vendorDto : buildings) {
                    vendorDto.setSelected(false);
                    backgroundLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    ivSelectionTick.setVisibility(View.INVISIBLE);
                }
                // The listener runs before the flag is set, so it sees the vendor with selected
                // still false.
                listener.selectBuilding(getItem(position));
                getItem(position).setSelected(true);
                backgroundLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                ivSelectionTick.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    public interface Listener {
        void selectBuilding(VendorDto building);
    }

    /**
     * Copies the backup taken at construction into the current list. After filtering, this refills
     * the filtered list. Vendors added to the caller's list after construction are not brought
     * back.
     */
    public void resetAdapter() {
        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    private class ViewHolder {

        final TextView tvName, tvAddress;
        final RelativeLayout container;
        final ImageView ivSelectinTick;

        /**
         * Looks up the row's views once at inflation so later binds reuse them through the tag.
         */
        public ViewHolder(View v) {
            container = (RelativeLayout) v.findViewById(R.id.parent_item);
            tvName = (TextView) v.findViewById(R.id.building_name);
            tvAddress = (TextView) v.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) v.findViewById(R.id.selection_tick_imageview);
        }
    }
}
