/*
 * Backs a list-style view of area entries drawn from building records, with single selection and a
 * filter on society name. A snapshot taken at construction is the source for both filtering and
 * reset, and getView reuses row views through a holder stored in the view tag. Selection lives in
 * each record's own flag: a tap clears every flag in the snapshot, sets the tapped one, tells the
 * listener, and redraws.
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

public class AreaAdapter extends BaseAdapter implements Filterable {

    /**
     * The records currently drawn; they start as the caller's list object and are replaced by the
     * list from each published filter result.
     */
    private ArrayList<BuildingDTO> buildings;
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Typed as BuildingsAdapter.Listener, not this class's own Listener interface, so callers pass
     * that type.
     */
    private BuildingsAdapter.Listener listener;

    /**
     * A construction-time copy of the record references; filtering and resetAdapter read from it.
     */
    private ArrayList<BuildingDTO> buildingsBackup;

    public AreaAdapter(Activity activity, ArrayList<BuildingDTO> buildings, BuildingsAdapter.Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();

        buildingsBackup = new ArrayList<>();
        this.buildingsBackup.clear();
        this.buildingsBackup.addAll(buildings);

    }

    @Override
    public int getCount() {
        if (this.buildings != null) {
            return this.buildings.size();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults result = new FilterResults();
                List<BuildingDTO> filterBanks = new ArrayList<>();
                // Substring match ignoring case on society name, so an empty constraint keeps
                // every record; e.g. "lake" keeps "Green Lake Towers". Both the constraint and
                // each society name must be non-null.
                String newChar = constraint.toString().toLowerCase();
                for (BuildingDTO buildingDTO : buildingsBackup) {
                    String name = buildingDTO.getSocietyName();
                    if (name.toLowerCase().contains(newChar.toString())) {
                        filterBanks.add(buildingDTO);
                    }
                }
                result.count = filterBanks.size();
                result.values = filterBanks;
                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread and replaces the list reference; the caller's original
                // list is not altered.
                buildings = (ArrayList<BuildingDTO>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public BuildingDTO getItem(int position) {
        // No bounds check, so a position at or past getCount throws.
        return this.buildings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when filtering reorders the list.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A new row is inflated only when no view is offered for reuse, and its holder is stored
        // in the tag so later calls skip the id lookups.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_building, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        BuildingDTO buildingDTO = getItem(position);
        // The area name goes into both text views. The second view gets an explicit empty string
        // when the name is null or empty.
        holder.tvName.setText(buildingDTO.getAreaName());
        if (!TextUtils.isEmpty(buildingDTO.getAreaName())) {
            holder.tvAddress.setText(buildingDTO.getAreaName());
        } else {
            holder.tvAddress.setText("");
        }
        // The background colour and tick come from the record's own selected flag, so selection
        // survives scrolling and redraws.
        if (getItem(position).isSelected()) {
            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
            holder.ivSelectinTick.setVisibility(View.VISIBLE);
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            holder.ivSelectinTick.setVisibility(View.INVISIBLE);
        }

        // A tap clears the flag on every item in the displayed list, reports the tapped item,
        // marks it selected and redraws. Items hidden by the current filter are cleared too, so at
        // most one item stays selected.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view is the container, whose id is parent_item, so this lookup
                // returns that same view.
                RelativeLayout roundContainer = (RelativeLayout) view.findViewById(R.id.parent_item);
                ImageView ivTick = (ImageView) view.findViewById(R.id.selection_tick_imageview);
                for (BuildingDTO buildingDTO : buildingsBackup) {
                    buildingDTO.setSelected(false);
                    roundContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    ivTick.setVisibility(View.INVISIBLE);
                }
                listener.selectBuilding(getItem(position));
                getItem(position).setSelected(true);
                roundContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                ivTick.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Caches the four row views looked up from item_building.
     */
    private class ViewHolder {
        final RelativeLayout container;
        final TextView tvName;
        final TextView tvAddress;
        final ImageView ivSelectinTick;

        public ViewHolder(View view) {
            container = (RelativeLayout) view.findViewById(R.id.parent_item);
            tvName = (TextView) view.findViewById(R.id.building_name);
            tvAddress = (TextView) view.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) view.findViewById(R.id.selection_tick_imageview);
        }
    }

    /**
     * The constructor does not take this type; it accepts BuildingsAdapter.Listener instead.
     */
    public interface Listener {
        void selectBuilding(BuildingDTO buildingDTO);
    }

    /**
     * Refills the current list in place from the snapshot; before any filter has run, this writes
     * into the caller's list object.
     */
    public void resetAdapter() {
        this.buildings.clear();
        this.buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
