/*
 * Shows Subareadto entries by block name, with a text filter over block names, and shows only the
 * first row of each run of equal consecutive blocks. Tapping a row toggles its selection.
 * Selecting stamps the entry with the distributor name and id given to the constructor and adds it
 * to BlocksubActivity.blockidlist, and deselecting removes it again. The filter searches a
 * snapshot taken at construction, and the Listener's selectBuilding hears about every tap.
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
import com.example.root.raincansellerapp.activity.BlocksubActivity;
import com.example.root.raincansellerapp.dto.Subareadto;

import java.util.ArrayList;

public class SubblockAdapter extends RecyclerView.Adapter<SubblockAdapter.ViewHolder> implements Filterable {


    private Listener listener;
    private ArrayList<Subareadto> buildings,buildingsBackup;
    private LayoutInflater layoutInflater;
    private Activity activity;
    /**
     * Each entry gets this value when it is selected. disid must parse as a decimal int, or the
     * tap throws NumberFormatException.
     */
    final String disid;
    final String disname;
    /**
     * This is static and shared by all instances. A tap that selects an entry sets it to false,
     * and a tap that deselects one sets it to true.
     */
    public static boolean flag = true ;
    public static ViewHolder viewHolder;

    public SubblockAdapter(Activity activity, ArrayList<Subareadto> buildings,String disid,String disname, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        this.disid = disid;
        this.disname = disname;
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
                ArrayList<Subareadto> filterList=new ArrayList<>();
                String filterPattern=charSequence.toString().toLowerCase();
                for (Subareadto building:buildingsBackup){
                    // This is a lower-cased substring test on the block. For example, the query
                    // "b1" keeps "Block B1" and "B12" but drops "C1", and an empty query keeps all
                    // entries.
                    if (building.getBlock().toLowerCase().contains(filterPattern.toString())){
                        filterList.add(building);
                    }
                }
                filterResults.count=filterList.size();
                filterResults.values=filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This swaps in the result list, so the hiding rule in onBindViewHolder compares
                // neighbours within the filtered list.
                buildings=(ArrayList<Subareadto>) filterResults.values;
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
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Subareadto building = buildings.get(position);

        // hide rows repeating the block of the previous row
        if(position > 0 && building.getBlock().equals(buildings.get(position-1).getBlock()))
        {
            // Only an adjacent repeat is hidden. Blocks A, A, B, A show rows 0, 2 and 3 and hide
            // row 1, and the hidden row still counts in getItemCount.
            holder.tvName.setVisibility(View.GONE);
            holder.tvAddress.setVisibility(View.GONE);
            holder.container.setVisibility(View.GONE);
            holder.ivSelectinTick.setVisibility(View.GONE);

        }
        else {
            // These resets are needed because a holder hidden as a repeat may be reused for the
            // first row of a run.
            holder.container.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvAddress.setVisibility(View.GONE);
            holder.tvName.setText(building.getBlock());
            holder.ivSelectinTick.setVisibility(View.INVISIBLE);
            holder.tvAddress.setText(building.getBlock());
        }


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

                RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.parent_item);
                ImageView imageView = (ImageView) v.findViewById(R.id.selection_tick_imageview);

                // selectBuilding is called before the flag flips in both branches, so the listener
                // sees the state from before the tap.
                if (!building.isSelected()) {
                    listener.selectBuilding(building);
                    building.setSelected(true);
                    relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                    imageView.setVisibility(View.VISIBLE);
                    building.setName(disname);
                    // This sets fields on the entry object itself, so the name and id stay on it
                    // after it is deselected.
                    building.setId(Integer.parseInt(disid));
                    BlocksubActivity.blockidlist.add(building);
                    flag = false ;
                } else {
                    listener.selectBuilding(building);
                    building.setSelected(false);
                    relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    imageView.setVisibility(View.INVISIBLE);
                    // ArrayList.remove(Object) drops the first element equal to this entry.
                    BlocksubActivity.blockidlist.remove(building);
                    flag = true;
                    building.setSelected(false);
                }


            }

        });



    }

    @Override
    public SubblockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The static LayoutInflater.from uses the parent's context. attachToRoot is false so that
        // RecyclerView attaches the item_building row.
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
        void selectAll(Subareadto building);
        void selectBuilding(Subareadto building);
        void selectPartial(Subareadto building);
    }
    /**
     * This refills whichever list buildings points to at the time with the snapshot entries. That
     * is the caller's list before any filter and the last result list after one.
     */
    public void resetAdapter() {

        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
