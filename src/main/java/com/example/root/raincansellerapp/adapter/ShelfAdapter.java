/*
 * Backs a dropdown of ProductDTO items listed by sub-category name. The custom filter picks items
 * from a snapshot taken at construction whose sub-category begins with the typed text, sorts them
 * by name and swaps them into the adapter's list. Choosing a result writes its primary
 * sub-category id into a static field of MultiProductshelfActivity. getView shows each
 * sub-category name once, hiding a row whose name equals the one directly above it.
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
import com.example.root.raincansellerapp.activity.MultiProductshelfActivity;
import com.example.root.raincansellerapp.dto.ProductDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Set;

public class ShelfAdapter extends ArrayAdapter<ProductDTO> {
    public static ArrayList<ProductDTO> newlist;
    ArrayList<ProductDTO> customers;
    String identity;
    ArrayList<ProductDTO> suggestions;
    ArrayList<ProductDTO> tempCustomer;
    Set<ProductDTO> s;

    public ShelfAdapter(Context context, ArrayList<ProductDTO> customers, String id) {
        super(context, android.R.layout.simple_list_item_1, customers);
        this.customers = customers;
        identity = id;
        // tempCustomer is a separate copy of the starting items and the filter always searches it,
        // so each new query starts from the full set rather than from the previous result.
        tempCustomer = new ArrayList<ProductDTO>(customers);
        suggestions = new ArrayList<ProductDTO>(customers);
    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            ProductDTO customer = (ProductDTO) (resultValue);
            // Converting a chosen item to text also stores its primary sub-category id in the
            // activity's static userid, so the item converted last decides that value.
            MultiProductshelfActivity.userid = customer.getPrimarysubcatid();

            return customer.getSubcat();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint yields empty FilterResults with count 0, which publishResults
            // ignores.
            if (constraint != null) {
                FilterResults filterResults = new FilterResults();
                ArrayList<ProductDTO> suggestions = new ArrayList<ProductDTO>();
                for (ProductDTO customer : tempCustomer) {
                    // Matching is a case-insensitive prefix test: "ca" matches "Cans" and "CARTON"
                    // but not "Mineral Cans"; items with a null sub-category are skipped.
                    if (customer.getSubcat() != null && customer.getSubcat().toLowerCase().
                            startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(customer);
                    }
                }
                // Sorting by name, ignoring case, puts equal names next to each other, which
                // getView relies on to show each name once.
                Collections.sort(suggestions, new Comparator<ProductDTO>() {
                    @Override
                    public int compare(ProductDTO o1, ProductDTO o2) {
                        return o1.getSubcat().compareToIgnoreCase(o2.getSubcat());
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
            ArrayList<ProductDTO> list = (ArrayList<ProductDTO>) results.values;
            try {
                // When nothing matches, the adapter is not cleared, so the items from the last
                // non-empty result stay on screen.
                if (results != null && results.count > 0) {
                    clear();
                    for (ProductDTO cust : list) {
                        add(cust);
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
        ProductDTO customer = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.customer_row, parent, false);
        }


        TextView tvCustomer = (TextView) convertView.findViewById(R.id.tvCustomer);
        LinearLayout linear = (LinearLayout) convertView.findViewById(R.id.linear);
        View view = convertView.findViewById(R.id.view);
        // customers is the list handed to the superclass, so it holds the rows currently shown;
        // with names Cans, Cans, Jars, row 1 matches row 0 and is collapsed, leaving Cans and Jars
        // visible.
        if (position > 0 && customer.getSubcat().equals(customers.get(position - 1).getSubcat())) {
            tvCustomer.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            linear.setVisibility(View.GONE);
        } else {
            linear.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvCustomer.setVisibility(View.VISIBLE);
            tvCustomer.setText(customer.getSubcat());
        }
        return convertView;
    }

    public interface Listener {
        void selectten(ProductDTO seller);
    }
}
