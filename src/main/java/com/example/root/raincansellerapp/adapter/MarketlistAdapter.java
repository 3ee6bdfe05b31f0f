/*
 * Lists customers in a RecyclerView using item_view_order_child rows, grouping consecutive rows
 * under a date header and showing name, status, address and mobile number. A copy of the starting
 * list in buildingsBackup serves the Filter. The Filter keeps customers whose status matches the
 * filter text and swaps that result into announcements, and resetAdapter puts the full set back.
 * Tapping a row's mobile number passes that customer to Listener.selectBuilding.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketlistAdapter extends RecyclerView.Adapter<MarketlistAdapter.ViewHolder> implements Filterable{
    private LayoutInflater layoutInflater;
    /**
     * The list rows are drawn from. It starts as the caller's list object, and each filter run
     * replaces it with a new list.
     */
    private ArrayList<AddDatadto> announcements;
    /**
     * Full copy taken at construction. Filtering always searches this copy, so later changes to
     * the caller's list are not seen by the filter.
     */
    private ArrayList<AddDatadto> buildingsBackup;
    private Activity activity;

    Listener listner;
    /**
     * Called when a row's mobile number is tapped, with the customer bound to that row.
     */
    public interface Listener {
        void selectBuilding(AddDatadto addDatadto);

    }

    public MarketlistAdapter(Activity act, ArrayList<AddDatadto> arraylist,Listener listner) {
        activity = act;
        this.listner=listner;
        announcements = arraylist;
        layoutInflater = activity.getLayoutInflater();
        // Copied element by element, so replacing announcements during filtering keeps the full
        // set available.
        buildingsBackup = new ArrayList<AddDatadto>();
        buildingsBackup.clear();
        buildingsBackup.addAll(arraylist);

    }

    @Override
    public Filter getFilter(){
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                final List<AddDatadto> strings = new ArrayList<AddDatadto>();

                // Matches the whole status text and ignores case: the filter "inactive" keeps both
                // "Inactive" and "INACTIVE" but not "Inactive soon". Every item's status must be
                // non-null for the loop to run.
                String filterString = constraint.toString().toLowerCase();

                for (AddDatadto marchant: buildingsBackup) {
                    if (marchant.getStatus().toLowerCase().equalsIgnoreCase(filterString.toString())) {
                        strings.add(marchant);
                    }
                }

                results.count = strings.size();
                results.values = strings;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the reference leaves buildingsBackup unchanged for the next filter or
                // reset.
                announcements = (ArrayList<AddDatadto>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }
        };
    }
    @Override
    public int getItemCount() {
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Turns off holder reuse, so visibility changes made below, such as hiding the email line,
        // never carry over to another customer's row.
        holder.setIsRecyclable(false);
        final AddDatadto currentItem = announcements.get(position);
        // A header shows only on the first row and wherever the date differs from the row above,
        // so rows with the same date share one header only when they are next to each other. For
        // example, dates D1, D1, D2 give headers on rows 0 and 2.
        if (position > 0 && currentItem.getDate().equals(announcements.get(position - 1).getDate())) {
            holder.tvHeader.setVisibility(View.GONE);
        } else {
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(CommonUtils.getOrderItemDateFormat(currentItem.getDate()) + "  ");
        }

        holder.tvProductName.setText("Customer Name : "+currentItem.getName());
        holder.tvfullfil.setText("Status : " + currentItem.getStatus());

        // With a non-empty email, the email line is filled in. Without one, that line is hidden,
        // and the status, address and mobile number are filled the same way in both branches.
        if(currentItem.getEmail() != null && !currentItem.getEmail().equals("")){

            holder.tvOtherDetail.setText("Email : "+currentItem.getEmail());
            holder.tvcustomername.setText("Status : "+currentItem.getStatus());
            // In this branch, the text is red only when the status is exactly "Inactive"; any
            // other value, including "INACTIVE", is shown green.
            if (currentItem.getStatus().equals("Inactive")) {
                holder.tvcustomername.setTextColor(Color.RED);
            } else {
                holder.tvcustomername.setTextColor(Color.GREEN);
            }
            // The address is built as block, a dash, society name, a comma, then flat; for
            // example, block A, society Green, flat 12 gives "A-Green,12".
            holder.tvaddress.setText("Address : " + currentItem.getBlock() + "-" + currentItem.getSocietyname() + "," + currentItem.getFlat());

            holder.tvcontactno.setText("Mobile No : " + currentItem.getMobile());
        } else{
            holder.tvOtherDetail.setVisibility(View.GONE);
            holder.tvcustomername.setText("Status : "+currentItem.getStatus());
            // In this branch, red is used only for exactly "INACTIVE"; "Inactive" is shown green.
            if (currentItem.getStatus().equals("INACTIVE")) {
                holder.tvcustomername.setTextColor(Color.RED);
            } else {
                holder.tvcustomername.setTextColor(Color.GREEN);
            }
            holder.tvaddress.setText("Address : " + currentItem.getBlock() + "-" + currentItem.getSocietyname() + "," + currentItem.getFlat());

            holder.tvcontactno.setText("Mobile No : " + currentItem.getMobile());
        }

        // Only the mobile number text reacts to taps, and it reports the customer captured for
        // this row at bind time.
        holder.tvcontactno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectBuilding(currentItem);
            }
        });
    }


    @Override
    public MarketlistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself while the row still
        // gets the parent's layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_order_child, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Finds every row view once at creation, so binding only sets text, colours, visibility and
     * the click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final TextView tvHeader;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvTopupLabel;
        final TextView tvProductName;
        final LinearLayout pauseLayout;
        final LinearLayout pauseretLayout;
        final TextView tvOtherDetail;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final TextView pause;
        final TextView pauseret;
        final TextView tvcustomername;
        final TextView tvaddress;
        final TextView tvcontactno;
        final TextView tvfullfil;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            tvHeader = (TextView) itemView.findViewById(R.id.date_header_textview);
            productLayout = (RelativeLayout) itemView.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) itemView.findViewById(R.id.item_imageview);
            tvTopupLabel = (TextView) itemView.findViewById(R.id.topup_layout);
            tvProductName = (TextView) itemView.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) itemView.findViewById(R.id.pause_layout);
            pauseretLayout = (LinearLayout) itemView.findViewById(R.id.pauseret_layout);
            tvOtherDetail = (TextView) itemView.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) itemView.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) itemView.findViewById(R.id.no_product_layout);
            pause = (TextView) itemView.findViewById(R.id.pause_button);
            pauseret= (TextView) itemView.findViewById(R.id.pauseret_button);
            tvcustomername= (TextView) itemView.findViewById(R.id.other_textview1);
            tvaddress= (TextView) itemView.findViewById(R.id.other_textview2);
            tvcontactno= (TextView) itemView.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) itemView.findViewById(R.id.fullfill_layout);

        }
    }
    /**
     * Undoes a filter by copying buildingsBackup back into announcements. Before any filter has
     * run, this clears and refills the caller's own list.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
    /**
     * Both overrides only delegate to WebViewClient, so page loading behaves as it does with the
     * default client.
     */
    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);


        }
    }

}
