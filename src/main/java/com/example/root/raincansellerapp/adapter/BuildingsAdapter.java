/*
 * Backs a ListView of buildings that can be narrowed by a case-insensitive match on society name
 * and allows a single selection. Filtering reads from a copy taken in the constructor and swaps
 * the shown list for the result, while resetAdapter refills the shown list from that copy. A tap
 * clears the selection on every backed-up building, reports the tapped one to the listener, marks
 * it and redraws the list so the old highlight disappears.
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
import com.example.root.raincansellerapp.dto.BuildingDTO;

import java.util.ArrayList;
import java.util.List;

public class BuildingsAdapter extends BaseAdapter implements Filterable {

    /**
     * buildingsBackup holds the same objects as the constructor's list, so clearing selection
     * there also clears it on filtered rows.
     */
    private ArrayList<BuildingDTO> buildings, buildingsBackup;
    private Listener listener;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public BuildingsAdapter(Activity activity, ArrayList<BuildingDTO> buildings, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        this.layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);
    }

    @Override
    public int getCount() {
        // getItem and getView read the list without this null check, so only the count tolerates a
        // null list.
        if (buildings != null)
            return buildings.size();
        return 0;
    }

    @Override
    public Filter getFilter() {

        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();
                List<BuildingDTO> tempList = new ArrayList<BuildingDTO>();
                // An empty query matches every society name and restores the full backup list.
                CharSequence query = charSequence.toString().toLowerCase();

                for (BuildingDTO building : buildingsBackup) {
                    if (building.getSocietyName().toLowerCase().contains(query.toString()))
                        tempList.add(building);
                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // The filtered list becomes the shown list, and getItem reads from it from then
                // on.
                buildings = (ArrayList<BuildingDTO>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public BuildingDTO getItem(int i) {
        return buildings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // The ListView passes back an old row as view when it can; the holder is kept in the
        // view's tag so the child lookups run only on first inflation.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_building, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();

        BuildingDTO building = getItem(i);
        viewHolder.tvName.setText(building.getSocietyName());
        // Both parts must be non-empty: area "North" and city "Metro" give "North, Metro";
        // otherwise the text is cleared so a reused row does not keep an earlier building's
        // address.
        if (!TextUtils.isEmpty(building.getAreaName()) && !TextUtils.isEmpty(building.getCityName()))
            viewHolder.tvAddress.setText(building.getAreaName() + ", " + building.getCityName());
        else
            viewHolder.tvAddress.setText("");

        // Both branches set background and tick because a reused row may still carry another
        // building's highlight.
        if (getItem(i).isSelected()) {
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
            viewHolder.ivSelectinTick.setVisibility(View.VISIBLE);
        } else {
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            viewHolder.ivSelectinTick.setVisibility(View.INVISIBLE);
        }

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout containerBackground = (RelativeLayout) v.findViewById(R.id.parent_item);
                ImageView selectedImage = (ImageView) v.findViewById(R.id.selection_tick_imageview);

                //clear all selected, also those hidden by the filter
                for (BuildingDTO build : buildingsBackup) {
                    build.setSelected(false);
                    containerBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    selectedImage.setVisibility(View.INVISIBLE);
                }
                // The listener runs after every building has been cleared and before the tapped
                // one is marked, so it sees none selected.
                listener.selectBuilding(getItem(i));
                getItem(i).setSelected(true);
                containerBackground.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                selectedImage.setVisibility(View.VISIBLE);
                // Rebinds every visible row so each highlight follows the stored selection, not
                // just the row repainted above.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    public interface Listener {
        void selectBuilding(BuildingDTO building);
    }

    private class ViewHolder {
        final RelativeLayout container;
        final TextView tvName;
        final TextView tvAddress;
        final ImageView ivSelectinTick;

        public ViewHolder(View itemView) {
            container = (RelativeLayout) itemView.findViewById(R.id.parent_item);
            tvName = (TextView) itemView.findViewById(R.id.building_name);
            tvAddress = (TextView) itemView.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) itemView.findViewById(R.id.selection_tick_imageview);
        }
    }

    /**
     * Clears whatever list is currently shown, which before any filter is the constructor's list,
     * then refills it with every backed-up building.
     */
    public void resetAdapter() {
        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
