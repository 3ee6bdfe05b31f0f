/*
 * Lists areas as filterable Areadto rows, showing name, center with pincode, and status, and opens
 * SelectSubareaActivity for a tapped area. A copy of the rows taken at construction backs every
 * search, and the filter result replaces the buildings reference that the list reads. The add,
 * edit and delete flags and grouplist come from the caller; edit and delete decide which row
 * buttons show, and all of them travel on to the next screen with the chosen area. Edit and delete
 * taps go back to the host through Listener.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.example.root.raincansellerapp.activity.SelectSubareaActivity;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.Groupdto;

import java.util.ArrayList;
import java.util.List;

public class AllareaAdapter extends BaseAdapter implements Filterable {

    ArrayList<Groupdto> grouplist;
    /**
     * Each flag enables its action only when it equals "1", ignoring case.
     */
    String add, edit, delete;
    /**
     * Rows shown now: the caller's list at first, then each filter result.
     */
    private ArrayList<Areadto> buildings;
    private LayoutInflater layoutInflater;
    private Activity activity;
    private Listener listener; // Listener object
    /**
     * Snapshot filled once in the constructor and read by every filter pass.
     */
    private ArrayList<Areadto> buildingsBackup;

    public AllareaAdapter(Activity activity, ArrayList<Areadto> buildings, String add, String edit, String delete, ArrayList<Groupdto> grouplist, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;

        this.add = add;
        this.edit = edit;
        this.delete = delete;
        this.grouplist = grouplist;


        this.layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);
    }

    @Override
    public int getCount() {
        // A null list means an empty view.
        return buildings != null ? buildings.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();
                List<Areadto> filteredList = new ArrayList<Areadto>();
                final String filterString = charSequence.toString().toLowerCase();

                for (Areadto data : buildingsBackup) {
                    // Rows with a null name or the literal text "null" are left out of every
                    // result, even for an empty query.
                    if (data.getArea_name() != null && !data.getArea_name().equalsIgnoreCase("null")) {
                        // Case-insensitive substring test; e.g. "par" keeps "West Park" as "west
                        // park". An empty query keeps all rows that passed the name check above.
                        if (data.getArea_name().toLowerCase().contains(filterString.toString())) {
                            filteredList.add(data);
                        }
                    }
                }

                results.count = filteredList.size();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the result list itself, so a later resetAdapter refills that list.
                buildings = (ArrayList<Areadto>) filterResults.values;
                notifyDataSetChanged();
            }
        };


    }

    @Override
    public Areadto getItem(int position) {
        return buildings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id and changes after filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated from area_item and get a ViewHolder in their tag; recycled rows
        // reuse it.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.area_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Areadto building = getItem(position);
        holder.tvName.setText(building.getArea_name());

        // Center and pincode are joined with " - ", e.g. "Central" and 600001 give "Central -
        // 600001".
        holder.tvcentername.setText(building.getCenter_name() + " - " + building.getPincode());


        if (building.getStatus() != null) {

            Drawable myFabSrc;
            // Status "1" gives the label ACTIVE with a green dot. Any other value gives INACTIVE
            // with a red dot. A null status clears both the label and the dot.
            if (building.getStatus().equalsIgnoreCase("1")) {
                holder.tvAddress.setText("ACTIVE");
                myFabSrc = activity.getResources().getDrawable(R.drawable.green_dot);
            } else {
                holder.tvAddress.setText("INACTIVE");
                myFabSrc = activity.getResources().getDrawable(R.drawable.red_dot);
            }
            holder.imgdot.setImageDrawable(myFabSrc);
        } else {
            holder.tvAddress.setText("");
            holder.imgdot.setImageDrawable(null);
        }


        // Both branches set visibility so a recycled row matches the current flags.
        if (edit.equalsIgnoreCase("1")) {
            holder.btedit.setVisibility(View.VISIBLE);
        } else {
            holder.btedit.setVisibility(View.GONE);
        }

        if (delete.equalsIgnoreCase("1")) {
            holder.btdelete.setVisibility(View.VISIBLE);
        } else {
            holder.btdelete.setVisibility(View.GONE);
        }


        holder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(activity, SelectSubareaActivity.class);
                i.putExtra("Areaname", building.getArea_name());
                // Passes the list being shown now, so after a search only the matching areas
                // travel with the Intent.
                i.putExtra("Arealist", buildings);
                // The "" prefix turns the area id into a String extra.
                i.putExtra("areaid", "" + building.getArea_id());
                i.putExtra("edit", edit);
                i.putExtra("delete", delete);
                i.putExtra("add", add);
                i.putExtra("grouplist", grouplist);

                activity.startActivity(i);
            }
        });
        // Listeners are set on every bind so they point at this row's item.
        holder.btdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.deleteBuilding(building);
            }
        });
        holder.btedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.editBuilding(building);
            }
        });

        return convertView;
    }

    private class ViewHolder {

        final RelativeLayout container;
        final TextView tvName;
        final TextView tvAddress;
        final ImageView ivSelectinTick;
        final Button btedit, btdelete;
        final TextView tvcentername;
        final ImageView imgdot;

        public ViewHolder(View convertView) {
            container = (RelativeLayout) convertView.findViewById(R.id.parent_item);
            tvName = (TextView) convertView.findViewById(R.id.building_name);
            tvAddress = (TextView) convertView.findViewById(R.id.building_address);
            ivSelectinTick = (ImageView) convertView.findViewById(R.id.selection_tick_imageview);
            btedit = (Button) convertView.findViewById(R.id.edit_button);
            btdelete = (Button) convertView.findViewById(R.id.delete_button);
            tvcentername = (TextView) convertView.findViewById(R.id.center_name);
            imgdot = (ImageView) convertView.findViewById(R.id.img);
        }
    }

    /**
     * Clears the list buildings refers to now, the caller's list or the last filter result, and
     * refills it from the snapshot.
     */
    public void resetAdapter() {
        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Host callbacks; getView triggers editBuilding and deleteBuilding from the row buttons.
     */
    public interface Listener {

        void selectBuilding(Areadto building);

        void editBuilding(Areadto building);

        void deleteBuilding(Areadto building);
    }
}
