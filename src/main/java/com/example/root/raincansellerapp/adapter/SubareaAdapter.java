/*
 * Shows a list of subarea entries, each row with a select-all checkbox and a button, plus a text
 * filter over subarea names. The constructor copies the given list as a snapshot. Filtering
 * searches that snapshot and swaps in a new list, and resetAdapter refills the current list from
 * it. A row tap changes selection only while that entry's select-all is checked, and a deselecting
 * tap removes entries with a matching name from SubareaSelectActivity.blockidlist. The Listener
 * hears about every tap, checkbox change and button press.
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
import com.example.root.raincansellerapp.activity.SubareaSelectActivity;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;
import java.util.Iterator;

public class SubareaAdapter extends RecyclerView.Adapter<SubareaAdapter.ViewHolder> implements Filterable {


    private Listener listener;
    /**
     * buildings is the list the rows read, and each filter result replaces it. buildingsBackup
     * keeps the entries present at construction and is the only list the filter searches, so
     * entries added to the caller's list later never appear in filter results.
     */
    private ArrayList<Subareadto> buildings,buildingsBackup;
    private LayoutInflater layoutInflater;
    private Activity activity;
    /**
     * This is static, so every instance of this adapter shares it. A tap that selects an entry
     * sets it to false, and a tap that deselects one sets it to true.
     */
    public static boolean flag = true ;
    public static ViewHolder viewHolder;

    public SubareaAdapter(Activity activity, ArrayList<Subareadto> buildings, Listener listener) {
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
                ArrayList<Subareadto> filterList=new ArrayList<>();
                // The query is lower-cased and tested as a substring of each lower-cased snapshot
                // name. For example, "NOR" becomes "nor", which keeps "North Zone" and drops
                // "South". An empty query keeps every snapshot entry.
                String filterPattern=charSequence.toString().toLowerCase();
                for (Subareadto building:buildingsBackup){
                    if (building.getSubareaname().toLowerCase().contains(filterPattern.toString())){
                        filterList.add(building);
                    }
                }
                filterResults.count=filterList.size();
                filterResults.values=filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This points buildings at the new result list rather than editing the old list,
                // so filtering leaves the caller's list unchanged. getItemCount and binding then
                // read the filtered list.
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

        // Every visibility, text and enabled state below is set again because a reused holder
        // still carries whatever the previous entry left on it.
        final Subareadto building = buildings.get(position);

        holder.container.setVisibility(View.VISIBLE);
        holder.tvName.setVisibility(View.VISIBLE);
        holder.tvAddress.setVisibility(View.GONE);
        holder.tvName.setText(building.getSubareaname());
        holder.btnext.setVisibility(View.VISIBLE);
        holder.chall.setVisibility(View.VISIBLE);
        holder.btnext.setEnabled(true);
        holder.ivSelectinTick.setVisibility(View.INVISIBLE);
        holder.lvchilds.setVisibility(View.VISIBLE);
        holder.tvAddress.setText(building.getSubareaname());
        holder.lvcheck.setVisibility(View.VISIBLE);


        // This is attached again on every bind. The checkbox's checked state is set from the
        // building here, with the old listener detached first, so a reused view shows this
        // building's state.
        holder.chall.setOnCheckedChangeListener(null);
        holder.chall.setChecked(building.isSelectedall());
        holder.btnext.setEnabled(!building.isSelectedall());
        holder.chall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(!b){
                    building.setSelectedall(false);
                    holder.btnext.setEnabled(true);
                }
                else{
                    holder.btnext.setEnabled(false);
                    building.setSelectedall(true);

                }
                // This runs on both check and uncheck, after the entry's flag has been updated, so
                // the listener sees the new state.
                listener.selectAll(building);
            }
        });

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

                // v is the container, and its own id is parent_item, so this lookup returns the
                // container itself.
                RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.parent_item);
                ImageView imageView = (ImageView) v.findViewById(R.id.selection_tick_imageview);
                // This is called before the selected flag is toggled, so the listener sees the
                // entry's state from before the tap. It is also called for taps that the
                // select-all check below rejects.
                listener.selectBuilding(building);
                if(building.isSelectedall()){
                    holder.btnext.setEnabled(false);

                    if (!building.isSelected()) {
                        building.setSelected(true);
                        relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.detail_line));
                        imageView.setVisibility(View.VISIBLE);
                        flag = false ;
                    } else {

                        // When the box is checked, this fires the change listener attached above.
                        // That listener clears select-all, re-enables the button and calls
                        // listener.selectAll, and then the next two lines repeat the first two of
                        // those steps.
                        holder.chall.setChecked(false);
                        holder.btnext.setEnabled(true);
                        building.setSelectedall(false);
                        // drop every selected entry with the same subarea name
                        Iterator<Subareadto> iter = SubareaSelectActivity.blockidlist.iterator();
                        // The name is trimmed, but list entries are only compared ignoring case,
                        // not trimmed. For " Block A ", entries "block a" and "BLOCK A" are
                        // removed while "Block A " is kept. Removing through the iterator lets the
                        // list shrink inside the loop without a ConcurrentModificationException.
                        String codetoRm = building.getSubareaname().trim();
                        while (iter.hasNext()) {

                            if (iter.next().getSubareaname().equalsIgnoreCase(codetoRm)) {
                                iter.remove();
                            }

                        }

                        Log.v("After size", "" + SubareaSelectActivity.blockidlist.size());
                        building.setSelected(false);
                        relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        imageView.setVisibility(View.INVISIBLE);

                        flag = true ;
                        building.setSelected(false);
                    }
                }

                else{

                    holder.btnext.setEnabled(true);
                    Toast.makeText(activity,"First check select all then select multiple",Toast.LENGTH_SHORT).show();

                }


            }

        });

        holder.btnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(building.isSelectedall()){
                    Toast.makeText(activity,"First uncheck select all then select",Toast.LENGTH_SHORT).show();

                }


                else{

                    listener.selectPartial(building);


                }

            }
        });


    }

    @Override
    public SubareaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater.from is static, so the inflater comes from the parent's context, not from
        // the stored field. attachToRoot is false because RecyclerView attaches the row itself.
        View view = layoutInflater.from(parent.getContext()).inflate(R.layout.item_subarea, parent, false);
        return new ViewHolder(view);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        final RelativeLayout container;
        final TextView tvName;
        final CheckBox chall;
        final TypefacedButton btnext;
        final TextView tvAddress;
        final LinearLayout lvchilds;
        final ImageView ivSelectinTick;
        final LinearLayout lvcheck;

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

    /**
     * selectBuilding fires on every row tap, selectAll fires after each checkbox change, and
     * selectPartial fires from the button only when select-all is off.
     */
    public interface Listener {

        void selectBuilding(Subareadto building);

        void selectAll(Subareadto building);
        void selectPartial(Subareadto building);
    }
    /**
     * This refills whichever list buildings points to at the time. Before any filter that is the
     * caller's own list, and after a filter it is the last result list. Either way the list ends
     * up holding the snapshot entries.
     */
    public void resetAdapter() {

        buildings.clear();
        buildings.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
