/*
 * Shows a list of AddUserDto users as cards, each with name, contact details, Yes/No access flags
 * and an optional center name, and reports taps to a Listener. A copy of the starting list is kept
 * so that the name filter and resetAdapter can both work from the full set. The adapter holds one
 * list at a time. That list is the caller's list until a filter result replaces it. How a row
 * reaches the Listener depends on the option string given to the constructor.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;
import java.util.List;

public class Vendor_List_Adapter extends RecyclerView.Adapter<Vendor_List_Adapter.ViewHolder> implements Filterable {

    String signconfirm;
    /**
     * Rows are drawn from this list. The constructor holds the caller's list by reference, and
     * each filter run replaces it with a new list.
     */
    private ArrayList<AddUserDto> announcements;
    private Listener listener;
    private LayoutInflater layoutInflater;
    /**
     * A snapshot copied once in the constructor. Items the caller adds to or removes from its own
     * list later are not seen by the filter or by resetAdapter.
     */
    private ArrayList<AddUserDto> buildingsBackup;
    private Activity activity;
    String option;
    DistributorDto item;
    String slotname;
    String mobile;
    Blockdto blockdto;
    String block;
    private App app;


    /**
     * Each call returns a new Filter whose matching runs on the Filter's worker thread, while
     * publishResults runs on the UI thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                List<AddUserDto> filteredList = new ArrayList<>();

                    String filterPattern = constraint.toString().toLowerCase();

                    // The filter always scans the full backup rather than the rows now shown, so
                    // queries do not narrow each other. For example, "RA" is lowercased to "ra"
                    // and keeps "Ravi". A later query of "r" brings back every name containing
                    // "r".
                    for (AddUserDto item : buildingsBackup) {
                        if (item.getName().toLowerCase().contains(filterPattern.toString())) {
                            filteredList.add(item);
                        }
                    }
                    results.count = filteredList.size();
                    results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is swapped for the filtered list by reference and every row is
                // redrawn.
                announcements = (ArrayList<AddUserDto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The only callback, used both by the row and by the edit button.
     */
    public interface Listener {
        public void onAddButton(final AddUserDto dto);
    }

    /**
     * option must not be null, because onBindViewHolder calls equalsIgnoreCase on it. The
     * activity's Application is cast to App, so it must be of that type.
     */
    public Vendor_List_Adapter(final Activity activity, final ArrayList<AddUserDto> buildings, String option, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.announcements = buildings;
        this.option = option;
        this.listener = listener;
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(buildings);

        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemCount() {
        // This counts the list now held, so after a filter it is the number of matches.
        return announcements.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.setIsRecyclable(true);
        final AddUserDto announcement = announcements.get(position);

        viewHolder.tvName.setVisibility(View.VISIBLE);
        viewHolder.cardView.setVisibility(View.VISIBLE);
        viewHolder.tvName.setText(announcement.getName() + " " + announcement.getLegalname());
        for (int i = 0; i < 2; i++) {
            viewHolder.tvemail.setText(announcement.getEmail());

        }
        viewHolder.tvmobile.setText(announcement.getMobile());
        // A flag reads "Yes" only for the string "1", ignoring case. Null and any other value read
        // "No". In both cases the row stays visible.
        if (announcement.getIsmarketingaccess() != null && announcement.getIsmarketingaccess().equalsIgnoreCase("1")) {
            viewHolder.lvacc.setVisibility(View.VISIBLE);
            viewHolder.tvaccno.setText("Yes");
        } else {
            viewHolder.lvacc.setVisibility(View.VISIBLE);
            viewHolder.tvaccno.setText("No");
        }


        if (announcement.getIspaymentaccess() != null && announcement.getIspaymentaccess().equalsIgnoreCase("1")) {
            viewHolder.lvbank.setVisibility(View.VISIBLE);
            viewHolder.tvbankname.setText("Yes");
        } else {
            viewHolder.lvbank.setVisibility(View.VISIBLE);
            viewHolder.tvbankname.setText("No");
        }
        if (announcement.getIspurchaseaccess() != null && announcement.getIspurchaseaccess().equalsIgnoreCase("1")) {
            viewHolder.tvaccheadname.setText("Yes");
        } else {
            viewHolder.tvaccheadname.setText("No");
        }
        if (announcement.getIsdeliveryaccess() != null && announcement.getIsdeliveryaccess().equalsIgnoreCase("1")) {
            viewHolder.tvcentername.setText("Yes");
        } else {
            viewHolder.tvcentername.setText("No");
        }
        // When the center name is null, lvtan is hidden and tvtan is cleared.
        if (announcement.getCenter_name() != null) {
            viewHolder.lvtan.setVisibility(View.VISIBLE);
            viewHolder.tvtan.setText(announcement.getCenter_name());
        } else {
            viewHolder.lvtan.setVisibility(View.GONE);
            viewHolder.tvtan.setText("");
        }
        viewHolder.tvemail.setText(announcement.getEmail());


        // In "vendorlist" mode the button is shown with the label "Block Assign". In any other
        // mode the button is hidden and the whole row is tappable instead.
        if (option.equalsIgnoreCase("vendorlist")) {
            viewHolder.relative.setEnabled(false);

            viewHolder.btedit.setVisibility(View.VISIBLE);
            viewHolder.btedit.setText("Block Assign");
        } else {
            viewHolder.relative.setEnabled(true);
            viewHolder.btedit.setVisibility(View.GONE);
            viewHolder.btedit.setText("Edit");
        }


        // These are set again on each bind so they carry the current row's dto. A disabled view does
        // not perform clicks, so in "vendorlist" mode only the Block Assign button reaches the
        // listener.
        viewHolder.btedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddButton(announcement);
            }
        });
        viewHolder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddButton(announcement);
            }
        });

    }

    /**
     * The row is inflated against the parent for its layout params but not attached, because
     * RecyclerView adds it itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.useredt, parent, false);


        return new ViewHolder(view);
    }

    /**
     * Empties the list held now and refills it from the backup. Before any filter has run, the
     * list held is the caller's own list, so that list is changed in place. After a filter, the
     * list refilled is the last filter result.
     */
    public void resetAdapter() {
        this.announcements.clear();
        this.announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Looks up every row view once per holder, so binding only sets text and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvemail;
        final TextView tvmobile;
        final TextView tvaccheadname;
        final TextView tvcentername;
        final TextView tvaccno;
        final TextView tvbankname;
        final TextView tvtan;
        final CardView cardView;
        final RelativeLayout relative;
        final Button btedit;
        final LinearLayout lvtan;
        final LinearLayout lvbank;
        final LinearLayout lvacc;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView)view.findViewById(R.id.date_header_center);
            tvemail = (TextView)view.findViewById(R.id.product_name);
            tvmobile = (TextView)view.findViewById(R.id.date_header_textview);
            tvaccheadname = (TextView)view.findViewById(R.id.tvpacksize);
            tvcentername = (TextView)view.findViewById(R.id.Address);
            tvaccno = (TextView)view.findViewById(R.id.mrp);
            tvbankname = (TextView)view.findViewById(R.id.discountedbill);
            tvtan = (TextView)view.findViewById(R.id.startdate);
            cardView = (CardView) view.findViewById(R.id.card_view);
            relative=(RelativeLayout)view.findViewById(R.id.container);
            btedit=(Button)view.findViewById(R.id.add_button);
            lvtan=(LinearLayout)view.findViewById(R.id.tanlinear);
            lvbank=(LinearLayout)view.findViewById(R.id.banklinear);
            lvacc=(LinearLayout)view.findViewById(R.id.acclinear);
        }
    }
}
