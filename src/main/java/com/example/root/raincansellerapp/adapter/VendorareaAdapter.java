/*
 * Shows subareas as rows, each with a "select all" checkbox, a tick for selection and a button,
 * and reports changes to a Listener. Each Subareadto carries two flags. selectedall follows the
 * checkbox. selected follows the row tick and can only be set while selectedall is true. A row tap
 * toggles selected. Clearing a selected row also unchecks it and removes matching entries from
 * VendorAreaActivity.blockidlist. The button asks for partial selection and is refused while
 * selectedall is set. A backup copy of the starting list serves the filter by subarea name and
 * resetAdapter.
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
import com.example.root.raincansellerapp.activity.VendorAreaActivity;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VendorareaAdapter extends RecyclerView.Adapter<VendorareaAdapter.ViewHolder>  implements Filterable{

    /**
     * The rows shown now. It starts as the caller's list, held by reference, and is replaced by
     * each filter result.
     */
    private ArrayList<Subareadto> buildings;
    private Listener listener;
    private Activity activity;
    private LayoutInflater layoutInflater;
    private ArrayList<Subareadto> buildingsBackup;
    public static ViewHolder viewHolder;
    /**
     * Static, so this value is shared by every instance of the adapter. A row tap sets it to false
     * when it selects a subarea and back to true when it clears one.
     */
    public static boolean flag = true;

    /**
     * Keeps subareas whose lowercased name contains the lowercased query, scanning the full backup
     * each time. For example, "NO" keeps "North Zone".
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                List<Subareadto> filteredList = new ArrayList<>();

                String filterPattern = constraint.toString().toLowerCase();

                for (Subareadto item : buildingsBackup) {
                    if (item.getSubareaname().toLowerCase().contains(filterPattern.toString())) {
                        filteredList.add(item);
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                buildings = (ArrayList<Subareadto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * selectBuilding fires on every row tap, selectAll on every checkbox change, and selectPartial
     * when the button is tapped without select all.
     */
    public interface Listener {
        void selectBuilding(Subareadto subareadto);
        void selectAll(Subareadto subareadto);
        void selectPartial(Subareadto subareadto);
    }

    public VendorareaAdapter(final Activity activity, final ArrayList<Subareadto> buildings, Listener listener) {
        this.activity = activity;
        this.buildings = buildings;
        this.listener = listener;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);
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

    /**
     * Every view state is set on each bind from the dto's two flags, so a reused row never keeps
     * the checkbox, tick or color of an earlier subarea.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        final Subareadto building = buildings.get(position);
        viewHolder.container.setVisibility(View.VISIBLE);
        viewHolder.tvName.setVisibility(View.VISIBLE);
        viewHolder.tvAddress.setVisibility(View.GONE);
        viewHolder.tvName.setText(building.getSubareaname());
        viewHolder.btnext.setVisibility(View.VISIBLE);
        viewHolder.chall.setVisibility(View.VISIBLE);
        // The button is enabled here whatever selectedall is, which is why its click handler
        // checks selectedall again.
        viewHolder.btnext.setEnabled(true);
        viewHolder.ivSelectinTick.setVisibility(View.INVISIBLE);
        viewHolder.lvchilds.setVisibility(View.VISIBLE);
        viewHolder.tvAddress.setText(building.getSubareaname());
        viewHolder.lvcheck.setVisibility(View.VISIBLE);
        // Bind sets the checked state from selectedall with no listener attached. The only other
        // programmatic change is setChecked(false) on a row tap, which fires this listener before
        // the code that follows it runs.
        viewHolder.chall.setOnCheckedChangeListener(null);
        viewHolder.chall.setChecked(building.isSelectedall());
        viewHolder.chall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // An unchecked box clears selectedall and enables the button. A checked box sets
                // selectedall and disables the button.
                if(!b){
                    building.setSelectedall(false);
                    viewHolder.btnext.setEnabled(true);
                }else {
                    viewHolder.btnext.setEnabled(false);
                    building.setSelectedall(true);

                }
                // Called on both check and uncheck, after the dto flag has been updated.
                listener.selectAll(building);


            }
        });

        // A selected row gets the detail_line background and a visible tick. Any other row gets
        // white and a hidden tick.
        if(building.isSelected()){
            viewHolder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
            viewHolder.ivSelectinTick.setVisibility(View.VISIBLE);

        }
        else {

            viewHolder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            viewHolder.ivSelectinTick.setVisibility(View.INVISIBLE);
        }



        // The outcome of a tap depends on both flags. With selectedall false, the tap only shows a
        // hint. With selectedall true, a first tap selects the row and a second tap clears both
        // flags.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // view is the container found by parent_item, and View.findViewById matches the
                // view itself, so relativelayout is that same container.
                RelativeLayout relativelayout = (RelativeLayout)view.findViewById(R.id.parent_item);
                ImageView imageView= (ImageView)view.findViewById(R.id.selection_tick_imageview);
                // The listener is called before any flag changes and even when the tap is refused,
                // so it sees the dto in its state before the tap.
                listener.selectBuilding(building);

             if(building.isSelectedall()){
                 viewHolder.btnext.setEnabled(false);
                 // First tap on a checked row: the row is marked selected and highlighted, and the
                 // box stays checked.
                 if(!building.isSelected()) {

                     building.setSelected(true);
                     relativelayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                     imageView.setVisibility(View.VISIBLE);
                     flag =  false;

                 } else {
                     // This fires the checkbox listener at once, which clears selectedall, enables
                     // the button and calls selectAll. The lines after it then set the same values
                     // again.
                     viewHolder.chall.setChecked(false);
                     viewHolder.btnext.setEnabled(true);
                     building.setSelectedall(false);
                    // Removal goes through the iterator so the list can shrink during the loop.
                    // Only this building's name is trimmed. For example, " North " matches an
                    // entry "north" but not " north".
                    for (Iterator<Subareadto> iterator = VendorAreaActivity.blockidlist.iterator(); iterator.hasNext(); ) {
                        Subareadto model = iterator.next();
                        if (model.getSubareaname().equalsIgnoreCase(building.getSubareaname().trim())) {
                            iterator.remove();
                        }
                    }
                     Log.v("After size",VendorAreaActivity.blockidlist.size()+"");

                     building.setSelected(false);
                     relativelayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                     imageView.setVisibility(View.INVISIBLE);
                     flag =  true;


                     building.setSelected(false);

                 }
                }else {
                 // Without select all, the tap changes no flags and only shows a hint.
                 viewHolder.btnext.setEnabled(true);

                 Toast.makeText(activity,"First check select all then select multiple",Toast.LENGTH_SHORT).show();

             }

            }
        });

        viewHolder.btnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Partial selection is refused while select all is set, because bind can leave the
                // button enabled in that state.
                if(building.isSelectedall()){

                    Toast.makeText(activity,"First uncheck select all then select",Toast.LENGTH_SHORT).show();
                }else {
                    listener.selectPartial(building);
                }
            }
        });

    }

    /**
     * Inflates item_subarea without attaching it to the parent.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subarea, parent, false);


        return new ViewHolder(view);
    }

    /**
     * Refills the list held now from the backup. Before any filter, that list is the caller's
     * list, which is changed in place.
     */
    public void resetAdapter() {
        this.buildings.clear();
        this.buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once. container is the parent_item layout that the click handler also
     * finds.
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
            lvcheck = (LinearLayout)view.findViewById(R.id.allchecklv) ;
            lvchilds = (LinearLayout)view.findViewById(R.id.lvchild) ;
            chall = (CheckBox) view.findViewById(R.id.checkall);
            btnext = (TypefacedButton) view.findViewById(R.id.refund_button);
        }
    }
}
