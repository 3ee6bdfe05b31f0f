/*
 * Lists vendors from VendorDto records in a RecyclerView and filters them by name. The caller's
 * list is kept as the live list and copied into a backup. The filter searches the backup and
 * points the live reference at its result, and resetAdapter refills the live list from the backup.
 * Each bound row shows the vendor's contact, account and address text, hides the account, bank,
 * PAN, GST and TAN rows whose value is null, and sends edit-button taps to the Listener.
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
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.VendorDto;

import java.util.ArrayList;
import java.util.List;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.ViewHolder> implements Filterable {


    private Listener listener;
    Blockdto blockdto;

    String block;


    private LayoutInflater layoutInflater;
    // List of announcements to be shown
    private ArrayList<VendorDto> announcements;
    /**
     * Snapshot of all vendors taken in the constructor; the filter always searches it, so widening
     * a search brings back vendors a narrower one dropped.
     */
    private ArrayList<VendorDto> buildingsBackup;

    private Activity activity;
    private App app;

    String mobile;
    String signconfirm;
    String slotname;
    String slotid;
    DistributorDto item;

    /**
     * The activity's Application must be an App, or the cast throws ClassCastException. The live
     * list is the caller's own list, while the backup is a separate list holding the same
     * elements.
     */
    public VendorAdapter(Activity activity, ArrayList<VendorDto> announcements, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.announcements = announcements;
        this.listener = listener;

        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
        layoutInflater = activity.getLayoutInflater();
    }

    /**
     * onAddButton receives the vendor whose row's edit button was tapped.
     */
    public interface Listener {
        void onAddButton(VendorDto distributorDto);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                final List<VendorDto> fbackList = new ArrayList<VendorDto>();
                // Case-insensitive substring match on the name: the text ven matches both Vendor
                // One and Raven, and empty text matches every vendor. Neither the constraint nor
                // any name may be null.
                final String filterPattern = constraint.toString().toLowerCase();
                for (final VendorDto mWords : buildingsBackup) {
                    if (mWords.getName().toLowerCase().contains(filterPattern.toString())) {
                        fbackList.add(mWords);
                    }
                }
                filterResults.count = fbackList.size();
                filterResults.values = fbackList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The live reference now points to the filter's list, so the caller's list no
                // longer backs the display, and resetAdapter refills this list instead.
                announcements = (ArrayList<VendorDto>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        //get the number of announcements
        return announcements.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are recycled here, so each optional row below is set to VISIBLE or GONE on every
        // bind; dropping either branch would let a reused holder keep the previous vendor's
        // visibility.
        holder.setIsRecyclable(true);

        final VendorDto announcement = announcements.get(position);


        holder.tvName.setVisibility(View.VISIBLE);
        holder.cardView.setVisibility(View.VISIBLE);


        // Concatenating with an empty string shows a null name as the text null.
        holder.tvName.setText("" + announcement.getName());
        holder.tvmobile.setText(announcement.getMobile());
        // Each optional row appears only when its value is non-null; an empty string still shows
        // the row.
        if (announcement.getAccno() != null) {
            holder.lvacc.setVisibility(View.VISIBLE);
            holder.tvaccno.setText(announcement.getAccno());
        } else {
            holder.lvacc.setVisibility(View.GONE);
        }
        if (announcement.getBankname() != null) {
            holder.lvbank.setVisibility(View.VISIBLE);
            holder.tvbankname.setText(announcement.getBankname());
        } else {
            holder.lvbank.setVisibility(View.GONE);
        }
        if (announcement.getPanno() != null) {
            holder.lvpan.setVisibility(View.VISIBLE);
            holder.tvpan.setText(announcement.getPanno());
        } else {
            holder.lvpan.setVisibility(View.GONE);
        }
        if (announcement.getGstno() != null) {
            holder.lvgst.setVisibility(View.VISIBLE);
            holder.tvgst.setText(announcement.getGstno());
        } else {
            holder.lvgst.setVisibility(View.GONE);
        }
        if (announcement.getTanno() != null) {
            holder.lvtan.setVisibility(View.VISIBLE);
            holder.tvtan.setText(announcement.getTanno());
        } else {
            holder.lvtan.setVisibility(View.GONE);
        }
        holder.tvemail.setText(announcement.getEmail());
        holder.tvaccheadname.setText(announcement.getAccheadname());
        holder.tvcentername.setText(announcement.getCentername());
        // The two address parts are joined with a dash, and a null part prints as null, e.g. Main
        // Road - null.
        holder.tvdaddress.setText(announcement.getAddress1() + " - " + announcement.getAddress2());

        // Each bind replaces the button's listener, so a recycled holder reports the vendor it now
        // shows, not the one it showed before.
        holder.btedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddButton(announcement);
            }
        });

    }

    /**
     * Inflates the vendoredt layout without attaching it; the RecyclerView attaches the row.
     */
    @Override
    public VendorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vendoredt, parent, false);
        return new VendorAdapter.ViewHolder(view);
    }


    /**
     * Field names do not always match the layout ids they read (the email text comes from
     * product_name, the mobile from date_header_textview), so the ids decide where each value
     * appears.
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
        final LinearLayout lvpan;
        final LinearLayout lvtan;
        final LinearLayout lvgst;
        final LinearLayout lvbank;
        final LinearLayout lvacc;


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
            lvpan = (LinearLayout) view.findViewById(R.id.panlinear);
            lvtan = (LinearLayout) view.findViewById(R.id.tanlinear);
            lvgst = (LinearLayout) view.findViewById(R.id.gstlinear);
            lvbank = (LinearLayout) view.findViewById(R.id.banklinear);
            lvacc = (LinearLayout) view.findViewById(R.id.acclinear);
        }
    }


    /**
     * Clears the live list in place and refills it from the backup; before any filter has run,
     * this is the caller's own list.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();

    }

}
