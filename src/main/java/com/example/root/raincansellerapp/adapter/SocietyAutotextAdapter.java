/*
 * Feeds a filtered dropdown of buildings, matching society names by prefix and saving the chosen
 * society's id in static fields of two activities. The ArrayAdapter superclass keeps the caller's
 * list as its data. tempCustomer holds a copy taken at construction, and every search scans that
 * copy. Filtering collects matches into suggestions. Publishing clears the adapter and adds the
 * matches back, which also rewrites the caller's list. Each row drawn shows "society(area)" and
 * passes its building to the Listener.
 */
package com.example.root.raincansellerapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.AddSocietyActivity;
import com.example.root.raincansellerapp.activity.MarketingSampleEntryActivity;
import com.example.root.raincansellerapp.dto.BuildingDTO;

import java.util.ArrayList;

public class SocietyAutotextAdapter extends ArrayAdapter<BuildingDTO> {
    Listener listner;
    /**
     * Called from getView with each building as its row is drawn. It fires on every redraw, not
     * only when a row is chosen.
     */
    public interface Listener {
        public void selectten(BuildingDTO customer);
    }
    ArrayList<BuildingDTO> customers;
    /**
     * Fixed copy made at construction. Searches run against it, so matches are not lost after
     * publishResults shrinks the adapter's own list.
     */
    ArrayList<BuildingDTO> tempCustomer;
    ArrayList<BuildingDTO>suggestions;

    public SocietyAutotextAdapter(Context context, ArrayList<BuildingDTO> customers,Listener  listner) {
        super(context, android.R.layout.simple_list_item_1, customers);
        this.customers = customers;
        this.listner=listner;
       tempCustomer = new ArrayList<BuildingDTO>(customers);
        suggestions = new ArrayList<BuildingDTO>(customers);
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    /**
     * One instance, returned by every getFilter call.
     */
    Filter myFilter = new Filter() {

        // Gives the text placed in the field for a picked result. The id goes into static fields,
        // so both activities see the id of the most recently converted building.
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            BuildingDTO society = (BuildingDTO)(resultValue);
            // Remember the chosen society for the screens that use it
            MarketingSampleEntryActivity.societyid=society.getId();
            AddSocietyActivity.societyid=society.getId();

            return society.getSocietyName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns an empty FilterResults with count 0. publishResults
            // ignores it and leaves the list unchanged.
            if(constraint != null) {
                suggestions = new ArrayList<BuildingDTO>();
                for(BuildingDTO customer:tempCustomer){
                    // Prefix match that ignores case: "gre" matches "Green Park" but not
                    // "Evergreen".
                    if(customer.getSocietyName().toLowerCase()
                            .startsWith(constraint.toString().toLowerCase())){
                        suggestions.add(customer);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<BuildingDTO> c = (ArrayList<BuildingDTO>)results.values;
            // With no matches the old rows are kept, so text that matches nothing still shows the
            // previous suggestions.
            if(results != null && results.count > 0) {
                // clear and add change the list passed to the constructor, because ArrayAdapter
                // keeps that list as its data.
                clear();
                for(BuildingDTO cust: c){
                    add(cust);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BuildingDTO customer = getItem(position);
        // A recycled row view is reused as it is; only a missing one is inflated from
        // customer_row.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.customer_row, parent, false);
        }
        TextView tvCustomer = (TextView)convertView.findViewById(R.id.tvCustomer);
        // A society "Green Park" in area "North" is shown as "Green Park(North)".
        tvCustomer.setText(customer.getSocietyName() +"("+customer.getAreaName()+")");
        listner.selectten(customer);

        return convertView;
    }

}
