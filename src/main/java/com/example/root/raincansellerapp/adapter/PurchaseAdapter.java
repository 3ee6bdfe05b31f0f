/*
 * Feeds an autocomplete field with ProductDTO suggestions whose names start with the typed text.
 * The caller's list is the ArrayAdapter's backing store, and tempCustomer is a fixed copy used as
 * the search source. When a suggestion is chosen, convertResultToString stores its product id in a
 * static field on StockEntryActivity or EntryProductActivity, chosen by identity, and returns the
 * product name as the field text. publishResults replaces the adapter's contents with the matches.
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
import com.example.root.raincansellerapp.activity.EntryProductActivity;
import com.example.root.raincansellerapp.activity.StockEntryActivity;
import com.example.root.raincansellerapp.dto.ProductDTO;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public class PurchaseAdapter extends ArrayAdapter<ProductDTO> {


    ArrayList<ProductDTO> suggestions, tempCustomer;
    ArrayList<ProductDTO> customers;
    String identity;

    public PurchaseAdapter(Context context, ArrayList<ProductDTO> cust, String identity) {
        // ArrayAdapter keeps the passed list as its storage, so the clear() and add() calls in
        // publishResults change the caller's cust list as well.
        super(context, android.R.layout.simple_list_item_1, cust);
        customers = cust;
        this.identity = identity;
        // Separate copy, so the clearing in publishResults never shrinks the pool that
        // performFiltering searches.
        tempCustomer = new ArrayList<ProductDTO>(cust); // Copy the complete customer list
        suggestions = new ArrayList<ProductDTO>(cust);  // Copy the complete customer list into new arraylist
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    /**
     * Custom Filter implementation for custom suggestions we provide.
     */
    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            ProductDTO product = (ProductDTO) resultValue;

            // Compared ignoring case: "stock" or "Stock" sets StockEntryActivity.productid; any
            // other value sets EntryProductActivity.productid.
            if (identity.equalsIgnoreCase("stock")) {

                StockEntryActivity.productid = product.getProductid();
            } else {
                EntryProductActivity.productid = product.getProductid();
            }
            return product.getProductname();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each call builds its own list, so a later pass on the worker thread never
                // changes the list that publishResults iterates on the UI thread.
                ArrayList<ProductDTO> suggestions = new ArrayList<ProductDTO>();
                for (ProductDTO customer : tempCustomer) {
                    // A case-insensitive prefix match: "aq" matches "Aqua 20L" but not "Fresh
                    // Aqua".
                    if (customer.getProductname().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(customer);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                // A null constraint gives empty results with count 0, so publishResults leaves the
                // current suggestions untouched.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<ProductDTO> filterList = (ArrayList<ProductDTO>) results.values;


            try {

                // With no matches the previous suggestions stay in place rather than being
                // cleared.
                if (results != null && results.count > 0) {

                    clear();
                    for (ProductDTO customer : filterList) {

                        add(customer);
                        notifyDataSetChanged();
                    }
                }
            } catch (ConcurrentModificationException e) {

                e.printStackTrace();

            }

        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductDTO cust = getItem(position);

        if (convertView == null) {
            // Inflated only when no recycled row is given; reused rows already have this layout,
            // so only the text is set.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.customer_row, parent, false);
        }
        TextView textName = (TextView) convertView.findViewById(R.id.tvCustomer);

        textName.setText(cust.getProductname());

        return convertView;
    }

    public interface Listener {
        void selectten(ProductDTO product);
    }
}
