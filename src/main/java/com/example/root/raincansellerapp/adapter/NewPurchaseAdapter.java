/*
 * Offers ProductDTO subcategories as autocomplete rows and reports a tapped row to
 * Listener.selectten. The filter searches tempCustomer, a copy of the list taken at construction,
 * so every query runs against the full set even after the rows shown have been replaced.
 * publishResults clears the adapter and adds the sorted matches. Choosing a suggestion also writes
 * its primary subcategory id into MultiProductPurchaseEntry.userid.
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
import com.example.root.raincansellerapp.activity.MultiProductPurchaseEntry;
import com.example.root.raincansellerapp.dto.ProductDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Set;

public class NewPurchaseAdapter extends ArrayAdapter<ProductDTO> {

	ArrayList<ProductDTO> customers;
	ArrayList<ProductDTO> suggestions;
	ArrayList<ProductDTO> tempCustomer;
	String identity;
	Listener listener;
	View convertViews;
	Set<ProductDTO> productSet;
	TextView txtCustomer;
	LinearLayout linear;
	View view;

	public static ArrayList<ProductDTO> newlist = null;

	public NewPurchaseAdapter(Context context, ArrayList<ProductDTO> customers, String identity,Listener listener) {
		super(context,android.R.layout.simple_list_item_1, customers);
		this.customers = customers;
		this.identity = identity;
		this.listener=listener;
		// tempCustomer is the unfiltered source that every query in performFiltering reads.
		tempCustomer = new ArrayList(customers);
		suggestions = new ArrayList(customers);


	}

	@Override
	public Filter getFilter() {
		return myFilter;
	}

	Filter myFilter = new Filter() {
		@Override
		public CharSequence convertResultToString(Object resultValue) {
			ProductDTO customer = (ProductDTO) resultValue;
			// When a suggestion is chosen, the product's primary subcategory id is stored in a
			// static field of the purchase screen before the subcategory text is returned for the
			// input field.
			MultiProductPurchaseEntry.userid = customer.getPrimarysubcatid();
			return customer.getSubcat();
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// A null constraint returns empty results, and publishResults ignores those, so the
			// current rows stay.
			if (constraint != null && constraint != " " && constraint != "") {
				FilterResults filterResults = new FilterResults();
				ArrayList<ProductDTO> suggestions = new ArrayList<ProductDTO>();

				for (ProductDTO customer : tempCustomer) {
					// Matching is a case-insensitive prefix test, so typing "ca" keeps "Can" and
					// drops "Jar". Items whose subcategory is null are skipped, which also keeps
					// null out of the sort below.
					if (customer.getSubcat() != null
							&& customer
							.getSubcat()
							.toLowerCase()
							.startsWith(
									constraint.toString().toLowerCase())) {
						suggestions.add(customer);
					}
				}
				Collections.sort(suggestions, new Comparator<ProductDTO>() {
					@Override
					public int compare(ProductDTO t1, ProductDTO t2) {
						return t1.getSubcat().compareToIgnoreCase(t2.getSubcat());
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
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			ArrayList<ProductDTO> filterList = (ArrayList<ProductDTO>) results.values;
			// When there are no matches, the previous rows stay in place and are not cleared.
			if (results != null && results.count > 0) {
				try {
					clear();
					for (ProductDTO c : filterList) {
						{
							add(c);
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

	public View getView(final int position, View convertView, ViewGroup parent) {

		final ProductDTO customer = getItem(position);
		View rowView = convertView;
		if (rowView == null) {
			rowView = LayoutInflater.from(getContext()).inflate(
                    R.layout.customer_row, parent, false);

		}


		txtCustomer = (TextView) rowView.findViewById(R.id.tvCustomer);
		linear=(LinearLayout) rowView.findViewById(R.id.linear);
		view = rowView.findViewById(R.id.view);

		// Rows are compared with customers, the list handed to the superclass, and sorting places
		// equal subcategories next to each other. For example, the order Can, Can, Jar hides the
		// second Can row. A row with a null subcategory gets neither text nor a click listener.
		if (customer.getSubcat() != null){

				// rows repeating the previous row's subcategory are hidden
				if(position > 0 && customer.getSubcat().equals(customers.get(position - 1).getSubcat())){
					txtCustomer.setVisibility(View.GONE);
					view.setVisibility(View.GONE);
				    linear.setVisibility(View.GONE);
				}else{
					linear.setVisibility(View.VISIBLE);
					view.setVisibility(View.VISIBLE);
					txtCustomer.setVisibility(View.VISIBLE);
					txtCustomer.setText(customer.getSubcat());
				}
			// The whole row layout is the tap target and passes this row's product to the
			// listener.
			linear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {


					listener.selectten(customer);
				}
			});

		}

		return rowView;
	}



    public interface Listener {
		void selectten(ProductDTO product);

    }


}
