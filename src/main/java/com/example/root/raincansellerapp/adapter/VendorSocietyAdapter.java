/*
 * Lists societies in a RecyclerView. Each row has a select-all checkbox, a tappable container and
 * a button for partial selection, and each action is reported to a Listener. Ticking select-all
 * marks the society fully selected and disables the button. Only a fully selected society can then
 * be toggled by tapping its row, and clearing that toggle also unticks select-all and drops the
 * society's entries from the static VendorSocietyActivity.blockidlist. The button asks for partial
 * selection only when select-all is off, and name filtering and resetAdapter use a snapshot copied
 * in the constructor.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.VendorSocietyActivity;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;
import java.util.Iterator;

public class VendorSocietyAdapter extends RecyclerView.Adapter<com.example.root.raincansellerapp.adapter.VendorSocietyAdapter.ViewHolder> implements Filterable {

    /**
     * Shared by all instances: set false when a tap selects a society and true when one is
     * cleared.
     */
    public static boolean flag = true;
    private Activity activity;
    private LayoutInflater layoutInflater;
    private ArrayList<Subareadto> buildings;
    private ArrayList<Subareadto> buildingsBackup;
    private Listener listener;

    public static ViewHolder viewHolder;

    public VendorSocietyAdapter(Activity activity, ArrayList<Subareadto> buildings, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        this.layoutInflater = activity.getLayoutInflater();

        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);

    }

    @Override
    public long getItemId(int position) {
        // Uses the base id, so rows have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Keeps the holder out of the reuse pool, so the listeners set below stay with this row.
        holder.setIsRecyclable(false);
        final Subareadto building = buildings.get(position);

        holder.container.setVisibility(View.VISIBLE);
        holder.tvName.setText(building.getSocietyname());
        holder.btnext.setEnabled((true));
        holder.ivSelectinTick.setVisibility(View.GONE);
        holder.lvchilds.setVisibility(View.VISIBLE);
        holder.tvAddress.setVisibility(View.GONE);
        holder.tvAddress.setText(building.getSocietyname() );
        holder.lvcheck.setVisibility(View.VISIBLE);
        // The old listener is removed before setChecked; otherwise restoring the saved state would
        // fire it and report a change the user never made.
        holder.chall.setOnCheckedChangeListener(null);
        holder.chall.setChecked(building.isSelectedall());

        holder.chall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking sets selectedall and disables the partial button, and unticking does the
                // reverse; selectAll is called in both cases with the updated item.
                if (!isChecked) {
                    building.setSelectedall(false);
                    holder.btnext.setEnabled((true));

                } else {
                    building.setSelectedall(true);
                    holder.btnext.setEnabled((false));

                }
                listener.selectAll(building);

            }
        });



        // Background and tick are rebuilt from the item's selected flag on every bind.
        if (building.isSelected()) {
            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
            holder.ivSelectinTick.setVisibility(View.VISIBLE);
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            holder.ivSelectinTick.setVisibility(View.GONE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {


                // v is the container, which matches its own parent_item id, so build is the row
                // itself.
                RelativeLayout build = (RelativeLayout) v.findViewById(R.id.parent_item);
                ImageView tick = (ImageView) v.findViewById(R.id.selection_tick_imageview);


                // selectBuilding fires on every tap before any check, including taps that end in
                // the toast.
                listener.selectBuilding(building);

                if (building.isSelectedall()) {
                    if (!building.isSelected()) {
                        holder.btnext.setEnabled((false));
                        (building).setSelected(true);
                        build.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                        tick.setVisibility(View.VISIBLE);

                        flag = false;
                    } else {
                        holder.btnext.setEnabled((true));
                        // If the box is ticked, unticking it fires the checkbox listener above.
                        // That clears selectedall, enables the button and calls selectAll, and
                        // selectAll is then called again below.
                        holder.chall.setChecked(false);
                        // Removing through the iterator avoids a ConcurrentModificationException.
                        // An entry matches when its society name equals this one's trimmed name
                        // ignoring case, so every duplicate is removed.
                        Iterator<Subareadto> iter = VendorSocietyActivity.blockidlist.iterator();

                        while (iter.hasNext()) {
                            if (iter.next().getSocietyname().equalsIgnoreCase(building.getSocietyname().trim()))
                                iter.remove();
                        }
                        Log.v("After size", "" + VendorSocietyActivity.blockidlist.size());

                        VendorSocietyActivity.blockidlist.size();

                        listener.selectAll(building);
                        building.setSelected(false);
                        build.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        tick.setVisibility(View.GONE);

                        flag = true;
                        building.setSelected(false);
                    }
                }
                else
                {
                    // Row taps change nothing until select-all is ticked.
                    Toast.makeText(activity, "First check select all then select multiple", Toast.LENGTH_SHORT).show();

                }

            }

        });
       holder.btnext.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Partial selection is refused while select-all is on, in line with the button
                // being disabled by the checkbox.
                if (building.isSelectedall()) {
                    Toast.makeText(activity, "First uncheck select all then select", Toast.LENGTH_SHORT).show();
                }
                else {

                    listener.selectPartial(building);
                }
            }
        });




    }

    @Override
    public VendorSocietyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subarea, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return buildings.size();
    }

    /**
     * selectBuilding fires on row taps, selectPartial from the button, and selectAll when the
     * checkbox changes or a selected row is cleared.
     */
    public interface Listener {
        void selectBuilding(Subareadto subarea);
        void selectPartial(Subareadto subarea);
        void selectAll(Subareadto subarea);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {

            // Runs on Filter's worker thread and keeps snapshot societies whose lowercased name
            // contains the lowercased constraint; an empty constraint keeps all of them, and a
            // null name would throw.
            @Override

            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<Subareadto> filteredItems = new ArrayList<Subareadto>();

                constraint = constraint.toString().toLowerCase();

                {
                    for (Subareadto item : buildingsBackup) {
                        if (item.getSocietyname().toLowerCase().contains(constraint.toString())) {
                            filteredItems.add(item);
                        }
                    }
                    results.count = filteredItems.size();
                    results.values = filteredItems;
                    return results;
                }

            }


            // On the main thread, replaces the shown list with the filtered ArrayList and redraws.
            @SuppressWarnings("unchecked")

            protected void publishResults(CharSequence constraint, FilterResults results) {
                buildings = (ArrayList<Subareadto>) results.values;
                notifyDataSetChanged();
            }

        };
    }

    /**
     * The partial-selection button is the view with id refund_button, cast to TypefacedButton.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout container;
        final TextView tvName;
        final TextView tvAddress;
        final ImageView ivSelectinTick;
        final LinearLayout lvcheck;
        final LinearLayout lvchilds;
        final CheckBox chall;
        final TypefacedButton btnext;


        public ViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.parent_item);
            tvName = (TextView) view.findViewById(R.id.building_name);
            tvAddress = (TextView) view.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) view.findViewById(R.id.selection_tick_imageview);
            lvcheck = (LinearLayout) view.findViewById(R.id.allchecklv);
            lvchilds= (LinearLayout) view.findViewById(R.id.lvchild);
            chall = (CheckBox) view.findViewById(R.id.checkall);
            btnext = (TypefacedButton) view.findViewById(R.id.refund_button);
        }
    }

    /**
     * Clears the list currently shown (the filtered one after a search) and refills it from the
     * snapshot before redrawing.
     */
    public void resetAdapter() {
        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
