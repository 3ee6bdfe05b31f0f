/*
 * RecyclerView adapter that shows VendorDto records as numbered cards with name, contact, centre
 * and address. Account, bank, PAN, GST, TAN and description rows appear only when their value is
 * not empty, and a red or green dot reflects the status. The option string picks the button
 * layout: "vendorlist" shows an "Assign Block" button and disables row taps. All taps on rows,
 * buttons and icons go to Listener callbacks with the bound record. A name filter searches a
 * snapshot taken at construction and replaces the displayed list.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.VendorDto;

import java.util.ArrayList;
import java.util.List;

public class VendorbymanagerAdapter extends RecyclerView.Adapter<VendorbymanagerAdapter.ViewHolder>
        implements Filterable {
    /**
     * Rows are bound from this list; the filter's publishResults swaps it for its own list.
     */
    private ArrayList<VendorDto> announcements;
    private Activity activity;
    private LayoutInflater layoutInflater;
    private App app;
    String slotid;
    String mobile;
    Blockdto blockdto;
    DistributorDto item;
    String block;
    /**
     * Compared ignoring case against "vendorlist" on each bind; null or any other value gives the
     * default layout.
     */
    String option;
    String signconfirm;

    private Listener listener;
    /**
     * Snapshot of the constructor's list; the filter always searches it, never the currently shown
     * list.
     */
    private ArrayList<VendorDto> buildingsBackup;

    /**
     * Listener with methods for events
     */
    public interface Listener {
        /**
         * Fired both by the edit button, labelled "Assign Block" in vendorlist mode, and by
         * tapping the row container.
         */
        void onAddButton(VendorDto distributor);

        void onViewButton(VendorDto distributor);

        void onEditButton(VendorDto distributor);

        void onDeleteButton(VendorDto distributor);

    }

    public VendorbymanagerAdapter(Activity activity, ArrayList<VendorDto> announcements, final String option, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.announcements = announcements;
        this.option = option;
        this.listener = listener;
        {
            buildingsBackup = new ArrayList<>();
            buildingsBackup.clear();
            // Copies references only, so a record is the same object in both lists.
            buildingsBackup.addAll(announcements);
        }
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vendorbyedt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        final VendorDto announcement = announcements.get(position);
        holder.tvName.setVisibility(View.VISIBLE);
        holder.cardView.setVisibility(View.VISIBLE);
        // Numbers come from the adapter position, so they restart after filtering; position 0
        // shows "1)" followed by the name with no space.
        holder.tvName.setText(((position + 1) + ")" + announcement.getName()));
        holder.tvmobile.setText(announcement.getMobile());
        // Each optional row below follows the same rule: shown with its value when the value is
        // non-null and not empty, otherwise GONE, so a reused holder never keeps another vendor's
        // value.
        if (announcement.getAccount_number()!= null && !announcement.getAccount_number().equalsIgnoreCase("")) {
            holder.lvacc.setVisibility(View.VISIBLE);
            holder.tvaccno.setText(announcement.getAccount_number());

        } else {
            holder.lvacc.setVisibility(View.GONE);
        }
        if (announcement.getBankname()!= null && !announcement.getBankname().equalsIgnoreCase("")) {
            holder.lvbank.setVisibility(View.VISIBLE);
            holder.tvbankname.setText(announcement.getBankname());

        } else {
            holder.lvbank.setVisibility(View.GONE);

        }
        if (announcement.getPan_number()!= null && !announcement.getPan_number().equalsIgnoreCase("")) {
            holder.lvpan.setVisibility(View.VISIBLE);
            holder.tvpan.setText(announcement.getPan_number());

        } else {
            holder.lvpan.setVisibility(View.GONE);
        }
        if (announcement.getGstno()!= null && !announcement.getGstno().equalsIgnoreCase("")) {
            holder.lvgst.setVisibility(View.VISIBLE);
            holder.tvgst.setText(announcement.getGstno());

        } else {
            holder.lvgst.setVisibility(View.GONE);
        }
        if (announcement.getTanno() != null && !announcement.getTanno().equalsIgnoreCase("")) {
            holder.lvtan.setVisibility(View.VISIBLE);
            holder.tvtan.setText(announcement.getTanno());

        } else {
            holder.lvtan.setVisibility(View.GONE);
        }

        // Status 0 shows the red dot, and any other value shows the green one.
        if (announcement.getStatus() == 0){
            holder.imgstatus.setImageResource(R.drawable.red_dot);
        }else {
            holder.imgstatus.setImageResource(R.drawable.green_dot);
        }
        holder.tvemail.setText(announcement.getEmail());
        // The label is fixed text, and the description itself goes into the row toggled through
        // lvpause.
        holder.tvdescription.setText("Description:");
        if (announcement.getDescription() != null && !announcement.getDescription().equalsIgnoreCase("")) {
            holder.lvpause.setVisibility(View.VISIBLE);
            holder.tvaccheadname.setText(announcement.getDescription());
        } else {
            holder.lvpause.setVisibility(View.GONE);
        }
        holder.tvcentername.setText(announcement.getCentername());
        holder.tvdaddress.setText(announcement.getAddress());
        // In vendorlist mode the row container is disabled so its tap does not fire, and the edit
        // button is shown as "Assign Block". Otherwise the row is tappable and the edit button is
        // INVISIBLE, so it still takes its space in the layout.
        if (option != null && option.equalsIgnoreCase("vendorlist")) {
            holder.relative.setEnabled(false);
            holder.btedit.setVisibility(View.VISIBLE);
            holder.btview.setVisibility(View.VISIBLE);
            holder.btedit.setText("Assign Block");
        } else {
            holder.relative.setEnabled(true);
            holder.btedit.setVisibility(View.INVISIBLE);
            holder.btview.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind so each one captures the record now in this
        // holder, not one left from an earlier position.
        holder.btedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddButton(announcement);
            }
        });
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddButton(announcement);
            }
        });

        holder.btview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onViewButton(announcement);
            }
        });
        // The edit and delete icons are wired in both modes, whatever the option.
        holder.imgedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEditButton(announcement);
            }
        });
        holder.imgdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteButton(announcement);

            }
        });
    }


    @Override
    public int getItemCount() {
        // Size of the list currently shown, which may be filtered.
        return announcements.size();
    }

    /**
     * Resource ids do not match field names (tvName reads date_header_center, tvdaddress reads
     * bankname), so the constructor below is the only reliable map from fields to views.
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
        final TextView tvpan;
        final TextView tvgst;
        final TextView tvdaddress;
        final CardView cardView;
        final RelativeLayout relative;
        final Button btedit;
        final Button btview;
        final ImageView imgedit;
        final ImageView imgdelete;
        final ImageView imgstatus;
        final TextView tvdescription;
        final LinearLayout lvpan;
        final LinearLayout lvtan;
        final LinearLayout lvgst;
        final LinearLayout lvacc;
        final LinearLayout lvpause;
        final LinearLayout lvbank;


        /**
         * Runs once per inflated card; every lookup must find a view of the cast type in
         * vendorbyedt or binding will fail.
         */
        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.date_header_center);
            tvemail = (TextView) view.findViewById(R.id.product_name);
            tvmobile = (TextView) view.findViewById(R.id.date_header_textview);
            tvaccheadname = (TextView) view.findViewById(R.id.tvpacksize);
            tvcentername = (TextView) view.findViewById(R.id.Address);
            tvaccno = (TextView) view.findViewById(R.id.mrp);
            tvbankname = (TextView) view.findViewById(R.id.discountedbill);
            tvtan = (TextView) view.findViewById(R.id.startdate);
            tvpan = (TextView) view.findViewById(R.id.istopup);
            tvgst = (TextView) view.findViewById(R.id.timimg);
            tvdaddress = (TextView) view.findViewById(R.id.bankname);
            cardView = (CardView) view.findViewById(R.id.card_view);
            relative = (RelativeLayout) view.findViewById(R.id.container);
            btedit = (Button) view.findViewById(R.id.add_button);
            btview = (Button) view.findViewById(R.id.view_button);
            lvpan = (LinearLayout) view.findViewById(R.id.panlinear);
            lvtan = (LinearLayout) view.findViewById(R.id.tanlinear);
            lvgst = (LinearLayout) view.findViewById(R.id.gstlinear);
            lvbank = (LinearLayout) view.findViewById(R.id.banklinear);
            lvacc = (LinearLayout) view.findViewById(R.id.acclinear);
            tvdescription = (TextView) view.findViewById(R.id.tvacc);
            imgedit = (ImageView) view.findViewById(R.id.edit);
            imgdelete = (ImageView) view.findViewById(R.id.delete);
            imgstatus = (ImageView) view.findViewById(R.id.img);
            lvpause = (LinearLayout) view.findViewById(R.id.pause_layout);
        }
    }

    //**************************************** Filter Start *****************************************//
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<VendorDto> tempList = new ArrayList<>();
                charSequence = charSequence.toString().toLowerCase();
                for (VendorDto announcement : buildingsBackup) {
                    // Matches on name only, ignoring case; a record whose getName is null throws
                    // here.
                    if (announcement.getName().toLowerCase().contains(charSequence.toString())) {
                        tempList.add(announcement);
                    }
                }

                filterResults.count = tempList.size();
                filterResults.values = tempList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Unchecked cast of the list made in performFiltering; the adapter keeps it until
                // the next filter or reset.
                announcements = (ArrayList<VendorDto>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Before any filter, announcements is the caller's list, so this empties it and refills it
     * from the snapshot in place.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);

        notifyDataSetChanged();
    }

    //**************************************** Filter End *******************************************//
}
