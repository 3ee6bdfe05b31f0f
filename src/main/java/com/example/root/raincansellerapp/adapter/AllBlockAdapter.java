/*
 * Shows the blocks of an area in a BaseAdapter list, each row with a status dot and optional edit
 * and delete buttons, and supports text search through getFilter. Filtering runs over a copy of
 * the items taken at construction and swaps the shown list for the matches. resetAdapter refills
 * the shown list from that copy. The edit and delete flags show their buttons only when equal to
 * "1", and a button click passes the row's Areadto to Listener.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.example.root.raincansellerapp.dto.Areadto;

import java.util.ArrayList;
import java.util.List;

/**
 * It is an adapter class for displaying list of all blocks
 */
public class AllBlockAdapter extends BaseAdapter implements Filterable {

    private ArrayList<Areadto> buildings;
    private Activity activity;
    private Listener listener;
    String areaname,areaid;
    /**
     * getView calls equalsIgnoreCase on both flags, so they must not be null.
     */
    String edit,delete;

    /**
     * Holds the unfiltered items that every search runs against, so narrowing one search never
     * limits the next.
     */
    private ArrayList<Areadto> buildingsBackup;
    private LayoutInflater layoutInflater;


    /**
     * Constructor for AllBlockAdapter to take reference for blocks, listener for click event and activity ref.
     */
    public AllBlockAdapter(Activity activity, ArrayList<Areadto> buildings, String areaname,String areaid,
                           String edit,String delete,Listener listener) {

        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        this.areaname=areaname;
        this.areaid=areaid;
        this.edit=edit;
        this.delete=delete;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);
    }

    @Override
    public int getCount() {
        if (buildings != null)
            return buildings.size();
        else
            return 0;
    }

    /**
     * Each call builds a new Filter. Android runs performFiltering on a worker thread and
     * publishResults on the UI thread.
     */
    @Override
    public Filter getFilter() {
        // search logic
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // From here on, buildings is the filter's own list rather than the caller's, and
                // resetAdapter writes into this list.
                buildings = (ArrayList<Areadto>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();

                List<Areadto> FilteredArrayList = new ArrayList<Areadto>();

                // perform the search on the backup list

                constraint = constraint.toString().toLowerCase();

                for (Areadto building : buildingsBackup) {
                    if (building.getBlock().toLowerCase().contains(constraint.toString()))
                        FilteredArrayList.add(building);
                }

                // pass results
                results.count = FilteredArrayList.size();
                results.values = FilteredArrayList;

                return results;
            }
        };
    }

    @Override
    public Areadto getItem(int position) {
        return buildings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id changes whenever filtering reorders or removes rows.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Reuses a recycled row and its ViewHolder from the view tag, and inflates item_area only
        // when no view is given.
        ViewHolder holder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_area, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final Areadto building = getItem(position);

        holder.tvName.setText(building.getBlock());
        holder.imgnext.setVisibility(View.GONE);

        // The status text fills the address field. The dot is green only for "ACTIVE" in any case
        // and red for every other value, so the status must not be null.
        holder.tvAddress.setText(building.getStatus());
        Drawable drawable;
        if (building.getStatus().equalsIgnoreCase("ACTIVE"))
            drawable = activity.getResources().getDrawable(R.drawable.green_dot);
        else
            drawable = activity.getResources().getDrawable(R.drawable.red_dot);

        holder.imgdot.setImageDrawable(drawable);

        if(edit.equalsIgnoreCase("1")){
            holder.btedit.setVisibility(View.VISIBLE);
        }
        else{
            holder.btedit.setVisibility(View.GONE);
        }

        if(delete.equalsIgnoreCase("1")){
            holder.btdelete.setVisibility(View.VISIBLE);
        }
        else{
            holder.btdelete.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so a recycled row always acts on its current
        // Areadto.
        holder.btdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.deleteBuilding(building);
            }
        });

        holder.btedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.editBuilding(building);
            }
        });

        return view;
    }


    /**
     * Restores every original item into the shown list in place. Before any filter has run, that
     * list is the caller's own, which is cleared and refilled with the same items.
     */
    public void resetAdapter() {
        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }


    /**
     * Contract to have listener interface methods for click event on adapter item
     */
    public interface Listener {
        /**
         * This adapter calls only deleteBuilding and editBuilding, from the row buttons.
         */
        void selectBuilding(Areadto building);

        void deleteBuilding(Areadto building);

        void editBuilding(Areadto building);
    }

    /**
     * Stored in each row view's tag, so lookups happen once per inflated view.
     */
    private class ViewHolder {

         final RelativeLayout container;
         final TextView tvName;
         final TextView tvAddress;
         final ImageView ivSelectinTick;
         final Button btedit;
         final Button btdelete;
         final ImageView imgdot;
         final ImageView imgnext;

        public ViewHolder(View view) {

            container = (RelativeLayout) view.findViewById(R.id.parent_item);
            tvName = (TextView) view.findViewById(R.id.building_name);
            tvAddress = (TextView) view.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) view.findViewById(R.id.selection_tick_imageview);
            btedit=(Button)view.findViewById(R.id.edit_button);
            btdelete=(Button)view.findViewById(R.id.delete_button);
            imgdot=(ImageView)view.findViewById(R.id.img) ;
            imgnext=(ImageView)view.findViewById(R.id.arrow) ;
        }
    }

}
