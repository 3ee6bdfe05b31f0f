/*
 * Shows Taskdto rows in item_view_order_child cards whose labels, visible lines and header text
 * depend on the selection mode given at construction: "cash", "unsubscribe" or anything else. A
 * construction-time copy of the rows backs the search filter and resetAdapter, while
 * updateProductList swaps in a new list without touching that copy. Taps on the action button, the
 * whole card and the header go to three different Listener callbacks, each with the row's Taskdto.
 * The cash_btn value decides, in every mode, whether the action button and its layout are shown.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Taskdto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> implements Filterable {
    Listener listener;
    /**
     * Only "1" shows the action button; any other value hides it. It must be non-null, since
     * equalsIgnoreCase is called on it in every bind.
     */
    String cash_btn;
    /**
     * Picks the row mode and is compared case-insensitively with "cash" and "unsubscribe". It must
     * be non-null for the same reason.
     */
    String selection;
    private Activity activity;
    /**
     * Becomes null only if updateProductList is given null, because the constructor's addAll needs
     * a non-null list. getItemCount, resetAdapter and updateProductList each guard against null.
     */
    private ArrayList<Taskdto> announcements;
    private LayoutInflater layoutInflater;
    /**
     * Neither the filter nor updateProductList changes this copy, so search and reset always work
     * from the rows passed to the constructor.
     */
    private ArrayList<Taskdto> buildingsBackup = null;


    public TaskListAdapter(Activity activity, ArrayList<Taskdto> announcements, String selection, String cash_btn, Listener listener) {
        this.activity = activity;
        this.announcements = announcements;
        this.listener = listener;
        this.selection = selection;
        this.cash_btn = cash_btn;
        layoutInflater = activity.getLayoutInflater();

        /**
         * Backup all data into backup object
         * This would be used restore all data and to generate result as per keyword
         */
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
    }


    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<Taskdto> FilteredArrList = new ArrayList<>();


                // Lower-casing both sides makes the search case-insensitive. An empty constraint
                // matches every row that has at least one non-null searched field.
                String filterPattern = constraint.toString().toLowerCase();

                for (Taskdto item : buildingsBackup) {
                    // The search covers date, mobile, society name, block and flat, and skips null
                    // fields instead of failing on them. Example: pattern "b2" matches a row whose
                    // block is "B2" even when its date and mobile are null.
                    if ((item.getDate() != null && item.getDate().toLowerCase().contains(filterPattern.toString())) ||
                            (item.getMobile() != null && item.getMobile().toLowerCase().contains(filterPattern.toString())) ||
                            (item.getSocietyname() != null && item.getSocietyname().toLowerCase().contains(filterPattern.toString())) ||
                            (item.getBlock() != null && item.getBlock().toLowerCase().contains(filterPattern.toString())) ||
                            (item.getFlat() != null && item.getFlat().toLowerCase().contains(filterPattern.toString()))) {
                        FilteredArrList.add(item);
                    }
                }

                results.count = FilteredArrList.size();
                results.values = FilteredArrList;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list becomes the match list itself, so a later resetAdapter or
                // updateProductList clears this object rather than the caller's original.
                announcements = (ArrayList<Taskdto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return announcements != null ? announcements.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.setIsRecyclable(false);
        final Taskdto announcement = announcements.get(position);

        // The header is shown in every mode; only its text differs below.
        holder.tvHeader.setVisibility(View.VISIBLE);

        String mobile = announcement.getMobile();

        String mobileno = mobile;

        // The pattern "(?!^)" splits the number into single characters. A null number or one
        // shorter than 10 characters is left unmasked. Example:
        // "9876543210" becomes "987XXXX210". Any characters past the tenth are dropped.
        if (mobile != null && mobile.length() >= 10) {
            String[] split2 = mobile.split("(?!^)");

            mobileno = split2[0] + "" + split2[1] + "" + split2[2] + "XXXX" + split2[7] + "" + split2[8] + "" + split2[9];
        }

        // In "cash" mode the contact and address lines are hidden and the product line shows the
        // amount. The header is the name, a space, then the unmasked mobile.
        if (selection.equalsIgnoreCase("cash")) {


            holder.tvcontactno.setVisibility(View.GONE);
            holder.tvProductName.setVisibility(View.VISIBLE);

            // The same cash_btn check is repeated in every branch, so the button's visibility
            // never depends on the mode.
            if (cash_btn.equalsIgnoreCase("1")) {
                holder.btnlayout.setVisibility(View.VISIBLE);
                holder.btaddbag.setVisibility(View.VISIBLE);


            } else {
                holder.btnlayout.setVisibility(View.GONE);
                holder.btaddbag.setVisibility(View.GONE);
            }
            holder.btaddbag.setText("Click here for cash recharge");

            holder.tvProductName.setText("Amount to Collect : " + announcement.getAmount());
            holder.tvaddress.setVisibility(View.GONE);
            holder.tvHeader.setText(announcement.getName() + " " + mobile);


        } else if (selection.equalsIgnoreCase("unsubscribe")) {
            holder.tvcontactno.setVisibility(View.GONE);
            holder.tvProductName.setVisibility(View.VISIBLE);

            if (cash_btn.equalsIgnoreCase("1")) {
                holder.btnlayout.setVisibility(View.VISIBLE);
                holder.btaddbag.setVisibility(View.VISIBLE);


            } else {
                holder.btnlayout.setVisibility(View.GONE);
                holder.btaddbag.setVisibility(View.GONE);
            }

            holder.btaddbag.setText("Click here for cash recharge");

            holder.tvProductName.setText("Coupon : " + announcement.getCoupon());
            holder.tvaddress.setVisibility(View.VISIBLE);
            holder.tvaddress.setText("Comment :" + announcement.getComment());
            holder.tvHeader.setText(CommonUtils.getDMYFormattedDate(announcement.getDate()) + "   " + announcement.getName() + " " + mobile);

        } else {
            holder.tvProductName.setVisibility(View.VISIBLE);
            if (cash_btn.equalsIgnoreCase("1")) {
                holder.btnlayout.setVisibility(View.VISIBLE);
                holder.btaddbag.setVisibility(View.VISIBLE);


            } else {
                holder.btnlayout.setVisibility(View.GONE);
                holder.btaddbag.setVisibility(View.GONE);
            }
            holder.btaddbag.setText("Click here for cash recharge");

            holder.tvProductName.setText("Amount to Collect : " + announcement.getAmount());
            holder.tvaddress.setVisibility(View.GONE);
            holder.tvHeader.setText(announcement.getName() + " " + mobile);
            holder.tvcontactno.setVisibility(View.VISIBLE);

            holder.tvcontactno.setText("Days :" + announcement.getDays());
        }


        // These lines are set the same way in every mode: tvcustomername carries the balance and
        // tvOtherDetail the address. The address joins society, block and flat with dashes, e.g.
        // "Address : Palm-A-101". A null part prints as the word null through string
        // concatenation.
        holder.tvcustomername.setText("Balance : " + announcement.getBalance());

        holder.tvOtherDetail.setText("Address : " + (announcement.getSociety()) + "-" + (announcement.getBlock()) + "-" + announcement.getFlat());

        // The item is captured as final, so each handler reports the row it was bound with.
        holder.btaddbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectaddbag(announcement);//for add bag
            }
        });
        // A tap anywhere on the card goes to selectcustomer.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.selectcustomer(announcement);

            }
        });

        holder.viewline.setVisibility(View.VISIBLE);


        // Re-enabled on every bind, so the button accepts taps whatever state its view held
        // before.
        holder.btaddbag.setEnabled(true);


        // setOnClickListener keeps only the latest handler, and this one makes the same
        // selectaddbag call as the one above.
        holder.btaddbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectaddbag(announcement);//for add bag
            }
        });


        // Header taps go to selectcall with the whole row.
        holder.tvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.selectcall(announcement);
            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_order_child, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Does nothing while the shown list is null. After a search this refills the match list
     * object, so 3 matches out of 12 become 12 rows again.
     */
    public void resetAdapter() {
        if (announcements != null) {
            announcements.clear();
            announcements.addAll(buildingsBackup);
            notifyDataSetChanged();
        }
    }

    /**
     * The old list, unless it is the one passed, is cleared in place before the new one is
     * adopted. While the shown list is null, the new list is ignored. The
     * backup is not updated, so a later search or reset goes back to the construction-time rows.
     */
    public void updateProductList(ArrayList<Taskdto> announcements) {
        if (this.announcements != null) {
            // Clearing the incoming list itself would empty the rows about to be shown, hence the
            // identity check.
            if (this.announcements != announcements) {
                this.announcements.clear();
            }
            this.announcements = announcements;
            notifyDataSetChanged();
        }
    }


    /**
     * Implemented by the host screen; each callback receives the tapped row's Taskdto.
     */
    public interface Listener {
        public void selectaddbag(Taskdto taskdto);

        public void selectcall(Taskdto s);

        public void selectcustomer(Taskdto s);

    }

    /**
     * Caches the card's views once per holder. The action button is the view with id refund_button
     * and the divider is line2.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        final RelativeLayout container;
        final TextView tvHeader;
        final TextView tvProductName;
        final ImageView ivProductImage;
        final TextView tvOtherDetail;
        final RelativeLayout productLayout;
        final TextView tvaddress;
        final TextView tvcontactno;
        final TextView tvTopupLabel;
        final LinearLayout pauseLayout;
        final LinearLayout pauseretLayout;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;
        final TextView pause;
        final TextView pauseret;
        final TextView tvcustomername;

        final TextView tvfullfil;
        final Button btaddbag;

        final View viewline;
        final LinearLayout btnlayout;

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

            pauseret = (TextView) itemView.findViewById(R.id.pauseret_button);

            btaddbag = (Button) itemView.findViewById(R.id.refund_button);
            btnlayout = (LinearLayout) itemView.findViewById(R.id.btnlayout);

            viewline = itemView.findViewById(R.id.line2);
            tvcustomername = (TextView) itemView.findViewById(R.id.other_textview1);


            tvaddress = (TextView) itemView.findViewById(R.id.other_textview2);
            tvcontactno = (TextView) itemView.findViewById(R.id.other_textview3);
            tvfullfil = (TextView) itemView.findViewById(R.id.fullfill_layout);
        }


    }

    /**
     * Both overrides only defer to WebViewClient, so an instance acts like the default client.
     */
    public class myWebClient extends WebViewClient {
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
