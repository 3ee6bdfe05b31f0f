/*
 * An autocomplete-style adapter over products that matches a typed prefix against the product
 * names, ignoring case, and shows each match's name in its own row. Filtering always searches
 * tempCustomer, a copy taken at construction. performFiltering builds the match list, and
 * publishResults replaces the adapter's contents with it. When a result is converted to text, its
 * product id is also written into a static field of one of two activities, chosen by identity.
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

public class CustomerAdapter extends ArrayAdapter<ProductDTO>
{
    public interface Listener
    {
        void selectten(ProductDTO item);
    }
    /**
     * Same instance as the adapter's backing list, so the clear and add calls in publishResults
     * also change this list and the list the caller passed in.
     */
    ArrayList<ProductDTO> customers;
    /**
     * Later changes to the displayed list do not change which items can match, because this
     * snapshot is what gets searched.
     */
    ArrayList<ProductDTO> tempCustomer;
    ArrayList<ProductDTO> suggestions;
    /**
     * Compared to "stock" ignoring case: a match targets StockEntryActivity and any other value
     * targets EntryProductActivity; a null value throws in convertResultToString.
     */
    String identity;




    /**
     * Keeps the passed list as the adapter's backing list and takes two copies: tempCustomer stays
     * the full set to filter from, suggestions holds the latest result.
     */
    public CustomerAdapter(Context context, ArrayList<ProductDTO> customers,String identity) {
        super(context, android.R.layout.simple_list_item_1, customers);
        this.customers = customers;
        this.identity = identity;
        tempCustomer = new ArrayList<ProductDTO>(customers);
        suggestions = new ArrayList<ProductDTO>(customers);
    }

    /**
     * The single filter instance handed out by getFilter.
     */
    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            ProductDTO customer = (ProductDTO) resultValue;
            // Side effect of picking a suggestion: the chosen product's id is stored statically
            // for the activity that identity selects.
            if(identity.equalsIgnoreCase("stock")){
                StockEntryActivity.productid = customer.getProductid();
            }else{
                EntryProductActivity.productid = customer.getProductid();
            }

            return customer.getProductname();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, so publishResults leaves the
            // shown list untouched.
            if(constraint != null) {
                // A fresh list each pass rather than clearing the old one, so the list handed to
                // an earlier publishResults is not changed while filtering.
                suggestions = new ArrayList<ProductDTO>();
                for (ProductDTO customer : tempCustomer) {
                    // Prefix match on lowercased text, e.g. "ca" matches "Can 20L" and "cane" but
                    // not "Big can"; a product with a null name throws here.
                    if(customer.getProductname().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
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
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            ArrayList<ProductDTO> tempValues = (ArrayList<ProductDTO>) filterResults.values;
            // With zero matches the adapter keeps showing the previous items instead of going
            // empty, e.g. typing "zz" leaves the last suggestions visible.
            if (filterResults != null && filterResults.count > 0) {
                try {
                    clear();
                    for (ProductDTO customer : tempValues) {
                        add(customer);
                        notifyDataSetChanged();
                    }
                } catch (ConcurrentModificationException e) {
                    // The exception is printed and ignored, so the shown list may be only partly
                    // refilled.
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductDTO customer = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.customer_row, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tvCustomer);
        textView.setText(customer.getProductname());
        return convertView;
    }

}
