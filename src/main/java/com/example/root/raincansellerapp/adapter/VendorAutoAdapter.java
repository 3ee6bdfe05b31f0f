/*
 * Supplies a drop-down list of vendors that narrows by typed name prefix, sorts matches by name
 * and reports a tapped vendor through Listener. The Filter searches tempCustomer, a copy taken at
 * construction. publishResults rewrites the adapter's own list with clear and add. getView hides a
 * row whose name equals the row before it in customers, so it relies on the sort placing equal
 * names side by side.
 */
package com.example.root.raincansellerapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.VendorDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Set;

public class VendorAutoAdapter extends ArrayAdapter<VendorDto> {
    /**
     * Same list object handed to ArrayAdapter, so clear and add in publishResults change it too,
     * and getView's look-back at position minus one sees the filtered rows.
     */
    ArrayList<VendorDto> customers;
    ArrayList<VendorDto> suggestions;
    /**
     * Snapshot of the starting vendors; filtering always searches this copy, so a vendor cleared
     * from the shown list can still match a later query.
     */
    ArrayList<VendorDto> tempCustomer;
    Set<ProductDTO> products;
    String identity;
    Listener listener;
    public static ArrayList<VendorDto> newlist;

    public VendorAutoAdapter(Context context, ArrayList<VendorDto> objects, Listener listener) {
        super(context, android.R.layout.simple_list_item_1, objects);
        customers = objects;
        this.identity = identity;
        this.listener = listener;
        tempCustomer = new ArrayList<>(objects);
        suggestions = new ArrayList<>(objects);
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final VendorDto customer = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.customer_row, parent, false);

        }
        TextView tvCustomer = (TextView) convertView.findViewById(R.id.tvCustomer);
        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.linear);
        View view = convertView.findViewById(R.id.view);
        // Rows for vendors without a name get no text and no new click handler, keeping whatever
        // an inflated or recycled view had.
        if (customer.getName() != null) {
            // Example: sorted names Ram, Ram, Ravi at positions 0, 1, 2; position 1 matches
            // position 0 and is collapsed, so Ram appears once and a tap reports the first Ram.
            if (position > 0 && customer.getName().equals(customers.get(position - 1).getName())) {
                tvCustomer.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                tvCustomer.setVisibility(View.VISIBLE);
                tvCustomer.setText(customer.getName());
            }
            // Set on every bind so a recycled row reports the vendor now at this position.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectten(customer);
                }
            });
        }
        return convertView;
    }

    public interface Listener {
        void selectten(VendorDto building);
    }

    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            VendorDto customer = (VendorDto) resultValue;
            return customer.getName();
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, which publishResults treats as
            // no change.
            if (constraint != null) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                ArrayList<VendorDto> dataFetched = new ArrayList<>();
                for (VendorDto customer : tempCustomer) {

                    // Case-insensitive prefix match: "ra" matches "Ravi" and "RAM" but not
                    // "Kiran". Null names are excluded, so the comparator below never sees one.
                    if (customer.getName() != null && customer.getName().toLowerCase().
                            startsWith(constraint.toString().toLowerCase())) {
                        dataFetched.add(customer);
                    }
                }
                Collections.sort(dataFetched, new Comparator<VendorDto>() {
                    @Override
                    public int compare(VendorDto lhs, VendorDto rhs) {
                        return lhs.getName().compareToIgnoreCase(rhs.getName());

                    }
                });
                filterResults.values = dataFetched;
                filterResults.count = dataFetched.size();
                return filterResults;
            } else {
                return new Filter.FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            ArrayList<VendorDto> customer = (ArrayList<VendorDto>) results.values;
            // Zero matches leave the previous suggestions in place rather than emptying the list.
            if (results != null && results.count > 0) {
                try {
                    clear();
                    for (VendorDto customers : customer) {
                        add(customers);
                        notifyDataSetChanged();
                    }
                } catch (ConcurrentModificationException ex) {
                    ex.printStackTrace();
                }
            }
        }
    };

}
