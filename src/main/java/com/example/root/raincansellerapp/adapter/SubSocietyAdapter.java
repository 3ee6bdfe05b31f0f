/*
 * Shows selectable sub-area entries, each with a select-all checkbox and a button, supports search
 * by society name, and passes row events to a Listener. Each Subareadto carries two flags,
 * selectedall and selected. The checkbox sets selectedall and disables the button, tapping the row
 * toggles selected only while selectedall is on, and the button calls selectPartial only while
 * selectedall is off. Deselecting a row also removes matching entries from the static
 * SocietySubActivity.blockidlist and updates the static flag, so this adapter shares state with
 * that activity. A snapshot taken at construction backs filtering and resetAdapter.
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
import com.example.root.raincansellerapp.activity.SocietySubActivity;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubSocietyAdapter extends RecyclerView.Adapter<SubSocietyAdapter.ViewHolder> implements Filterable {

    /**
     * Set false when a row is selected and true when one is deselected; because it is static,
     * every instance and the rest of the app share it.
     */
    public static boolean flag = true;
    public static ViewHolder viewHolder;
    private ArrayList<Subareadto> buildings, buildingsBackup;
    private Activity activity;
    private Listener listener;
    private LayoutInflater layoutInflater;

    /**
     * buildings is used directly as the display list; buildingsBackup holds the same entries
     * captured here for filtering and reset.
     */
    public SubSocietyAdapter(Activity activity, ArrayList<Subareadto> buildings,
                             Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        this.layoutInflater = activity.getLayoutInflater();
        this.buildingsBackup = new ArrayList<>();
        this.buildingsBackup.clear();
        this.buildingsBackup.addAll(buildings);

    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<Subareadto> filteredList = new ArrayList<Subareadto>();
                // Case-insensitive substring match on the society name; the query "park" keeps
                // "Green Park", and an empty query keeps every entry. Society names must be
                // non-null.
                charSequence = charSequence.toString().toLowerCase();
                for (Subareadto address : buildingsBackup) {
                    if (address.getSocietyname().toLowerCase().contains(charSequence.toString())) {
                        filteredList.add(address);
                    }
                }
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list with the filtered one, so a later resetAdapter
                // clears this filtered list rather than the caller's.
                SubSocietyAdapter.this.buildings = (ArrayList<Subareadto>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public SubSocietyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subarea, viewGroup, false);
        return new ViewHolder(view);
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
        // Not recyclable, so this holder stays with its position while bound.
        holder.setIsRecyclable(false);
        final Subareadto building = buildings.get(position);

        // Views are set on every bind, so a rebind after notifyDataSetChanged shows the entry's
        // current state.
        holder.container.setVisibility(View.VISIBLE);
        holder.tvName.setText(building.getSocietyname());
        holder.btnext.setEnabled(true);
        holder.ivSelectinTick.setVisibility(View.GONE);
        holder.lvchilds.setVisibility(View.VISIBLE);
        holder.tvAddress.setVisibility(View.GONE);
        holder.tvAddress.setText(building.getSocietyname());
        holder.lvcheck.setVisibility(View.VISIBLE);
        // The old listener is removed before setChecked so that restoring the box from the entry
        // does not fire it; firing it would call listener.selectAll and change the button during
        // binding.
        holder.chall.setOnCheckedChangeListener(null);
        holder.chall.setChecked(building.isSelectedall());
        holder.chall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking disables the row button and unchecking enables it; listener.selectAll
                // is called in both cases, after the entry has been updated.
                if (!isChecked) {
                    building.setSelectedall(false);
                    holder.btnext.setEnabled(true);
                } else {
                    building.setSelectedall(true);
                    holder.btnext.setEnabled(false);
                }
                listener.selectAll(building);

            }
        });


        // The row background and tick follow the entry's selected flag.
        if (building.isSelected()) {
            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
            holder.ivSelectinTick.setVisibility(View.VISIBLE);
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            holder.ivSelectinTick.setVisibility(View.GONE);
        }

        // The tap is reported through selectBuilding first in every state; the toggle below runs
        // only while select-all is on.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // v is the container itself, whose id is parent_item, so findViewById returns it;
                // the tick is looked up inside it.
                RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.parent_item);
                ImageView imageView = (ImageView) v.findViewById(R.id.selection_tick_imageview);

                listener.selectBuilding(building);

                if (building.isSelectedall()) {

                    if (!building.isSelected()) {
                        holder.btnext.setEnabled(false);

                        building.setSelected(true);
                        relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                        imageView.setVisibility(View.VISIBLE);
                        flag = false;


                    } else {
                        // If the box was checked, unchecking it here fires the listener attached
                        // during binding. That listener clears selectedall, enables the button and
                        // calls listener.selectAll once before the direct call below.
                        holder.btnext.setEnabled(true);
                        holder.chall.setChecked(false);

                        // Removes every shared block-list entry whose society name matches this
                        // one, ignoring case and this name's outer spaces; Iterator.remove is used
                        // because removing through the list during iteration would throw
                        // ConcurrentModificationException.
                        for (Iterator<Subareadto> iterator = SocietySubActivity.blockidlist.iterator(); iterator.hasNext(); ) {
                            Subareadto value = iterator.next();
                            if (value.getSocietyname().equalsIgnoreCase(building.getSocietyname().trim())) {
                                iterator.remove();
                            }
                        }

                        Log.v("After size", SocietySubActivity.blockidlist.size() + "");

                        int index = SocietySubActivity.blockidlist.size();


                        // Second selectAll report, made after the removals, while selected is
                        // still true and selectedall is already false.
                        listener.selectAll(building);
                        building.setSelected(false);
                        relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        imageView.setVisibility(View.GONE);
                        flag = true;

                        building.setSelected(false);
                    }
                } else {
                    Toast.makeText(activity, "First check select all then select multiple", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The button reports a partial selection only while select-all is off; otherwise it shows
        // a message and calls nothing.
        holder.btnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!building.isSelectedall())
                    listener.selectPartial(building);
                else
                    Toast.makeText(activity, "First uncheck select all then select", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Clears the current display list and refills it from the construction-time snapshot, undoing
     * any filter.
     */
    public void resetAdapter() {
        this.buildings.clear();
        this.buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Implemented by the hosting screen; one row tap can lead to two selectAll calls, as traced in
     * the deselect path.
     */
    public interface Listener {
        void selectBuilding(Subareadto building);

        void selectPartial(Subareadto building);

        void selectAll(Subareadto building);

    }

    /**
     * Caches item_subarea row views; btnext is cast to TypefacedButton, so the refund_button view
     * must be of that type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final TextView tvName, tvAddress;
        final ImageView ivSelectinTick;
        final LinearLayout lvchilds, lvcheck;
        final CheckBox chall;
        final TypefacedButton btnext;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.parent_item);
            tvName = (TextView) itemView.findViewById(R.id.building_name);
            tvAddress = (TextView) itemView.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) itemView.findViewById(R.id.selection_tick_imageview);
            lvcheck = (LinearLayout) itemView.findViewById(R.id.allchecklv);
            lvchilds = (LinearLayout) itemView.findViewById(R.id.lvchild);
            chall = (CheckBox) itemView.findViewById(R.id.checkall);
            btnext = (TypefacedButton) itemView.findViewById(R.id.refund_button);

        }
    }


}
