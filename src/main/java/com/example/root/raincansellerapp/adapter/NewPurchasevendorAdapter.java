/*
 * Supplies vendor-name suggestions for an auto-complete list of ProductDTO items. The filter
 * matches vendors by case-insensitive prefix against a snapshot of the list taken at construction,
 * sorts the matches by vendor, and replaces the adapter's contents with them. Choosing a
 * suggestion puts its vendor name in the input. getView hides a row whose vendor equals the
 * previous row's, so each run of equal adjacent vendors shows one row, and a click on a shown row
 * passes its product to the Listener.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Set;

public class NewPurchasevendorAdapter extends ArrayAdapter<ProductDTO> {


    ArrayList<ProductDTO> customers;
    String identity;
    Listener listener;
    Set<ProductDTO> productSet;
    public static ArrayList<ProductDTO> newlist;
    /**
     * Copy of the constructor's list that every filter pass searches, so a narrower query followed
     * by a wider one can bring items back.
     */
    ArrayList<ProductDTO> tempCustomer;
    ArrayList<ProductDTO> suggestions;

    public NewPurchasevendorAdapter(Context context, ArrayList<ProductDTO> customers, String identity, Listener listener) {
        super(context, android.R.layout.simple_list_item_1, customers);
        this.customers = customers;
        this.identity=identity;
        this.listener = listener;
        tempCustomer = new ArrayList<>(customers);
        suggestions = new ArrayList<>(customers);
    }


    @Override
    public Filter getFilter() {
        return myFilter;
    }

    /**
     * Held in a field, so getFilter hands out the same Filter instance on every call.
     */
    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((ProductDTO) resultValue).getVendor();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, which publishResults treats as
            // nothing to show and leaves the list as it was.
            if (constraint != null) {
                FilterResults filterResults = new FilterResults();
                ArrayList<ProductDTO> suggestions = new ArrayList<ProductDTO>();
                for (ProductDTO customer : tempCustomer) {
                    // Prefix match ignoring case: constraint "ab" matches vendor "Abc" but not
                    // "Cab". Items with a null vendor are never suggested.
                    if (customer.getVendor() != null && customer.getVendor().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(customer);
                    }
                }
                // Sorting puts equal vendors next to each other, which getView relies on to show
                // each vendor once. Every vendor here is non-null because of the check above.
                Collections.sort(suggestions, new Comparator<ProductDTO>() {
                    public int compare(ProductDTO c1, ProductDTO c2) {
                        return c1.getVendor().compareToIgnoreCase(c2.getVendor());
                    }
                });
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<ProductDTO> tc = (ArrayList<ProductDTO>) results.values;  // has the filtered values
            if (results != null) {
                try {
                    // With no matches the current contents stay; the list is not cleared.
                    if (results.count > 0) {
                        clear();
                        for (ProductDTO c : tc) {
                            add(c);     // add filtered results to the adapter
                            notifyDataSetChanged();
                        }
                    }
                } catch (ConcurrentModificationException e) {
                    e.printStackTrace();
                }
            }

        }
    };


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ProductDTO customer = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.customer_row, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.tvCustomer);
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.linear);
        View view = convertView.findViewById(R.id.view);

        if (customer.getVendor() != null) {

            // Compares with the previous entry of the list handed to the superclass. Example:
            // vendors A, A, B show rows at positions 0 and 2, and position 1 is hidden.
            if (position > 0 && customer.getVendor().equals(customers.get(position - 1).getVendor())) {

                textView.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(customer.getVendor());
            }
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectten(customer);

                }
            });

        }
        return convertView;
    }

    public interface Listener {
        void selectten(ProductDTO customer);
    }

}
