/*
 * Taps toggle an entry's selected flag and highlight, and the Listener's selectBuilding is told
 * before the flag flips. Filtering searches a snapshot made at construction and swaps in a new
 * list, which resetAdapter refills from that snapshot. The static flag is false after a tap
 * selects an entry and true after one deselects it.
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
import com.example.root.raincansellerapp.activity.SubareaSelectionActivity;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

/**
 * Lists distributors showing their subarea text, and the filter matches on that subarea text.
 * Selected items are collected in SubareaSelectionActivity.subarea.
 */
public class SubselectionAdapter extends RecyclerView.Adapter<SubselectionAdapter.ViewHolder> implements Filterable {


    private Listener listener;
    /**
     * Each filter result replaces buildings. buildingsBackup holds copies of the constructor-time
     * references and is the only list the filter searches.
     */
    private ArrayList<DistributorDto> buildings,buildingsBackup;
    private LayoutInflater layoutInflater;
    private Activity activity;
    public static boolean flag = true ;

    public SubselectionAdapter(Activity activity, ArrayList<DistributorDto> buildings, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults=new FilterResults();
                ArrayList<DistributorDto> filterList=new ArrayList<>();
                String filterPattern=charSequence.toString().toLowerCase();
                for (DistributorDto building:buildingsBackup){
                    // This is a case-insensitive substring match on subarea. An empty query returns
                    // the whole snapshot.
                    if (building.getSubarea().toLowerCase().contains(filterPattern.toString())){
                        filterList.add(building);
                    }
                }
                filterResults.count=filterList.size();
                filterResults.values=filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This replaces the reference rather than the contents, so filtering leaves the
                // caller's list untouched.
                buildings=(ArrayList<DistributorDto>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return buildings.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an entry's id changes when filtering moves it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            final DistributorDto building = buildings.get(position);
            // While this flag is set, RecyclerView does not return the holder to its pool for
            // reuse by another entry.
            holder.setIsRecyclable(false);
            holder.tvName.setText(building.getSubarea());

            // For example, a selected entry gets the detail_line background and a visible tick,
            // and an unselected one gets white and a hidden tick.
            if (building.isSelected()) {
                holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                holder.ivSelectinTick.setVisibility(View.VISIBLE);
            } else {
                holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                holder.ivSelectinTick.setVisibility(View.INVISIBLE);
            }



            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {


                    // v is the container with id parent_item, so this lookup returns the container
                    // itself.
                    RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.parent_item);
                    ImageView imageView = (ImageView) v.findViewById(R.id.selection_tick_imageview);

                    if (!building.isSelected()) {
                        // This is called before setSelected in both branches, so the listener sees
                        // the state from before the tap.
                        listener.selectBuilding(building);
                        building.setSelected(true);
                        relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                        imageView.setVisibility(View.VISIBLE);
                        // Each selecting tap appends the entry. The deselect branch removes the
                        // first equal element through ArrayList.remove(Object).
                        SubareaSelectionActivity.subarea.add(building);
                        flag = false;
                    } else {
                        listener.selectBuilding(building);
                        building.setSelected(false);
                        relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        imageView.setVisibility(View.INVISIBLE);
                        if (SubareaSelectionActivity.subarea != null) {
                            SubareaSelectionActivity.subarea.remove(building);
                        }

                        flag = true;
                        building.setSelected(false);
                    }

                }

            });
        }
        catch (Exception e)
        {
            // Any exception thrown while binding is printed here rather than propagated, so the
            // row can be left only partly bound.
            e.printStackTrace();
        }

    }

    @Override
    public SubselectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // from is static, so the inflater is built from the parent's context. Rows use the
        // item_building layout.
        View view = layoutInflater.from(parent.getContext()).inflate(R.layout.item_building, parent, false);
        return new ViewHolder(view);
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

    public interface Listener {

        /**
         * This is the only callback. It receives the tapped entry for both select and deselect
         * taps.
         */
        void selectBuilding(DistributorDto building);
    }
    /**
     * This refills the list buildings points to with the snapshot entries. That is the caller's
     * list before any filter and the last filter result after one.
     */
    public void resetAdapter() {

        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
