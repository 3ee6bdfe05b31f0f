/*
 * A RecyclerView adapter that shows TopupDto slots as rows the user can toggle on and off, and can
 * be narrowed by a case-insensitive search on slot text. The constructor keeps the caller's list
 * as the shown list and takes a snapshot of it into buildingsBackup. Filtering always searches
 * that snapshot and replaces the shown list with the result, and resetAdapter refills the shown
 * list from the snapshot. A tap flips the item's selected flag, recolours the row, adds or removes
 * the parsed slot id in the static SelectPickbydeliveryslotActivity.Slotidlist, sets the static
 * flag and calls listener.selectBuilding.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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
import com.example.root.raincansellerapp.activity.SelectPickbydeliveryslotActivity;
import com.example.root.raincansellerapp.dto.TopupDto;

import java.util.ArrayList;
import java.util.List;

public class PickDeliveryAdapter extends RecyclerView.Adapter<PickDeliveryAdapter.ViewHolder> implements Filterable {
    private Activity activity;
    private LayoutInflater layoutInflater;
    private ArrayList<TopupDto> buildings;
    /**
     * Snapshot of the constructor's list, used by both filtering and resetAdapter; it holds the
     * same TopupDto objects as the shown list, so a selection made on a filtered row is also
     * visible through the snapshot.
     */
    private ArrayList<TopupDto> buildingsBackup;
    private Listener listener;
    public static ViewHolder viewHolder;
    /**
     * Set to false when a tap selects a slot and to true when a tap deselects one, so it reflects
     * only the latest tap, not whether any slot is still selected.
     */
    public static boolean flag = true;

    public PickDeliveryAdapter(Activity activity, ArrayList<TopupDto> buildings, Listener listener) {
        this.activity = activity;
        // The caller's list itself is kept, not a copy, until the first filter result replaces
        // this reference.
        this.buildings = buildings;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
        // Later changes to the caller's list do not reach this snapshot; filter and reset only
        // ever return to the items present at construction.
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);
    }

    public interface Listener {
         void selectPartial(TopupDto building);

        void selectAll(TopupDto building);

        void selectBuilding(TopupDto building);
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
    public Filter getFilter() {
        Filter filter = new Filter() {

            /* (non-Javadoc)
             * @see android.widget.Filter#performFiltering(java.lang.CharSequence)
             */
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                final List<TopupDto> filteredList = new ArrayList<>();
                // The constraint is lower-cased and matched as a substring of the lower-cased
                // slot, so each slot must be non-null here; an empty constraint keeps every item.
                // For example "AM" becomes "am" and keeps a slot "10 AM - 12 PM".
                String constraint = charSequence.toString().toLowerCase();
                for (TopupDto p : buildingsBackup) {
                    if (p.getSlot().toLowerCase().contains(constraint.toString())) {
                        filteredList.add(p);
                    }
                }

                results.count = filteredList.size();
                results.values = filteredList;


                return results;
            }

            /* (non-Javadoc)
             * @see android.widget.Filter#publishResults(java.lang.CharSequence, android.widget.Filter.FilterResults)
             */
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // From here the adapter shows the filter's own new list, so the caller's list is
                // no longer the one displayed or refilled by resetAdapter.
                buildings = (ArrayList<TopupDto>) results.values;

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
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TopupDto building = buildings.get(position);



        // Every visibility is set on each bind because holders are reused for other positions; the
        // address view is filled but kept hidden.
        holder.container.setVisibility(View.VISIBLE);
        holder.tvName.setVisibility(View.VISIBLE);
        holder.tvAddress.setVisibility(View.GONE);
        holder.tvName.setText(building.getSlot());
       holder.ivSelectinTick.setVisibility(View.INVISIBLE);
        holder.tvAddress.setText(building.getSlot());

            // Background and tick are driven by isSelected, so a reused row shows the state of the
            // item now bound to it.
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

                // The clicked view is the container itself, so the parent_item lookup returns that
                // same layout and the tick is found inside it.
                RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.parent_item);
                ImageView imageView = (ImageView) v.findViewById(R.id.selection_tick_imageview);
                if (!building.isSelected()) {
                    listener.selectBuilding(building);
                    building.setSelected(true);
                    layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                    imageView.setVisibility(View.VISIBLE);
                    // The slot id must parse as an int, otherwise parseInt throws
                    // NumberFormatException before the id is recorded.
                    SelectPickbydeliveryslotActivity.Slotidlist.add(new Integer(Integer.parseInt(building.getSlotid())));
                    flag=false;

                } else {
                    listener.selectBuilding(building);
                    building.setSelected(false);
                    layout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    imageView.setVisibility(View.INVISIBLE);
                    // An Integer object is passed so List.remove(Object) removes by value; an int
                    // would be taken as an index.
                    SelectPickbydeliveryslotActivity.Slotidlist.remove(new Integer(Integer.parseInt(building.getSlotid())));
                    flag=true;
                    building.setSelected(false);

                }


            }

        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach false gives the row the parent's layout params
        // without adding it to the parent, which RecyclerView does itself.
        View view = layoutInflater.from(parent.getContext()).inflate(R.layout.item_pickerdelivery, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final TextView tvName;
        final TextView tvAddress;
        final ImageView ivSelectinTick;
       final CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);

            container = (RelativeLayout) itemView.findViewById(R.id.parent_item);
            tvName = (TextView) itemView.findViewById(R.id.building_name);
            tvAddress = (TextView) itemView.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) itemView.findViewById(R.id.selection_tick_imageview);
            cardView= (CardView)itemView.findViewById(R.id.cardview);
        }
    }

    /**
     * Clears and refills whatever list is currently shown, which after a filter is the filter
     * result list, with the construction-time snapshot.
     */
    public void resetAdapter() {

        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
