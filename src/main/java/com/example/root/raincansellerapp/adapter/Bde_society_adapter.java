/*
 * Backs a ListView of BuildingDTO items, each row showing a society name. A tap on the row is
 * reported through selectBuilding, and a tap on its button through selectCheckorder. The
 * constructor snapshots the starting list; getFilter matches society names from that snapshot and
 * swaps in the matches, and resetAdapter restores the snapshot into the shown list. Row views are
 * reused through a ViewHolder stored as the view's tag.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.BuildingDTO;

import java.util.ArrayList;
import java.util.List;

public class Bde_society_adapter extends BaseAdapter implements Filterable {

    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * buildings is the shown list, and buildingsBackup is the constructor-time snapshot that
     * filtering and reset read.
     */
    private ArrayList<BuildingDTO> buildings , buildingsBackup;
    private Listener listener;


    public Bde_society_adapter(Activity activity, ArrayList<BuildingDTO> buildings, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        this.layoutInflater = activity.getLayoutInflater();
        this.buildingsBackup = new ArrayList<BuildingDTO>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows rather than throwing.
        if (buildings != null)
            return buildings.size();
        else
            return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults oReturn = new FilterResults();
                List<BuildingDTO> results = new ArrayList<>();
                String filterString = charSequence.toString().toLowerCase();
                for (final BuildingDTO g : buildingsBackup) {
                    // Case-insensitive substring match: "park" keeps "Green Park", and an empty
                    // filter keeps every building. Every society name must be non-null.
                    if (g.getSocietyName().toLowerCase().contains(filterString)) {
                        results.add(g);
                    }
                }
                oReturn.count = results.size();
                oReturn.values = results;
                return oReturn;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list with the filter's new list, so the caller's list is no
                // longer shown.
                buildings = (ArrayList<BuildingDTO>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public BuildingDTO getItem(int i) {
        return buildings.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so they change when filtering removes rows.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new view is inflated, with its holder attached as the tag, only when the ListView has
        // none to reuse. Otherwise the holder is taken from the tag, which skips the findViewById
        // lookups.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_bde_society, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final BuildingDTO buildingsDTO = getItem(position);
        holder.tvName.setText(buildingsDTO.getSocietyName());

        // Handlers are reassigned on every call so a reused view reports its current position.
        // getItem runs at click time and reads the shown list as it is then.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout container = (RelativeLayout) v.findViewById(R.id.parent_item);
                ImageView tick = (ImageView) v.findViewById(R.id.selection_tick_imageview);

                listener.selectBuilding(getItem(position));
            }
        });

        holder.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectCheckorder(getItem(position));
            }
        });


        return view;
    }


    /**
     * Before a filter result is published, this clears and refills the caller's own list;
     * afterwards, it refills the filter's result list.
     */
    public void resetAdapter(){
        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }



    public interface Listener {
        void selectBuilding(BuildingDTO buildingsDTO);
        void selectCheckorder(BuildingDTO buildingsDTO);
    }

    private class ViewHolder {
        final RelativeLayout container;
        final TextView tvName;
        final Button tvAddress;

        public ViewHolder(View view) {
            container = (RelativeLayout) view.findViewById(R.id.parent_item);
            tvName = (TextView) view.findViewById(R.id.building_name);
            tvAddress = (Button) view.findViewById(R.id.building_address);
        }
    }
}
