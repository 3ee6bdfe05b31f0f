/*
 * Shows distributor entries as cards in a RecyclerView, with a name search, and passes edit and
 * delete taps to a Listener. The constructor copies the given entries into a backup list. The
 * filter always searches that backup and replaces the displayed list with its result, while
 * resetAdapter refills the displayed list from the backup. onCreateViewHolder inflates one card
 * layout and the ViewHolder finds its views once. onBindViewHolder then shows or hides each
 * optional detail row depending on whether its field is null, and wires the buttons to the entry
 * at that position.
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
import com.example.root.raincansellerapp.dto.DistriDto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : Distributor list recycler view adapter.
 * Type : Adapter
 */
public class DistributorListAdapter extends RecyclerView.Adapter<DistributorListAdapter.ViewHolder> implements Filterable {

    private Activity activity;
    private LayoutInflater layoutInflater;
    private App app;
    /**
     * The list currently shown. It starts as the caller's own list and is replaced by each filter
     * result.
     */
    private ArrayList<DistriDto> announcements;
    /**
     * Copy of the entries taken at construction. The filter and resetAdapter read from it, so
     * filtering never shrinks the set that can be searched.
     */
    private ArrayList<DistriDto> buildingsBackup;
    private Listener listener;
    String block;
    String mobile;
    DistributorDto item;
    Blockdto blockdto;
    String slotid;
    String signconfirm,option;

    /**
     * Card actions: onAddButton fires from the EDIT button and from a tap on the card, and
     * onViewButton fires from the button labelled DELETE.
     */
    public interface Listener {
        void onAddButton(DistriDto daywise);
        void onViewButton(DistriDto daywise);

    }

    public DistributorListAdapter(Activity activity, ArrayList<DistriDto> announcements,String option, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.announcements = announcements;
        this.option = option;
        this.listener=listener;
        // Copies the entries instead of keeping the same reference, so later replacing or clearing
        // announcements leaves this snapshot unchanged.
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. Android runs performFiltering off the main thread and
        // publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                List<DistriDto> filteredList = new ArrayList<DistriDto>();
                // Lower-cases the query so the match is a case-insensitive substring test: the
                // query ab matches the name Abc. An empty query matches every entry.
                charSequence = charSequence.toString().toLowerCase();
                // Scans the backup, not the shown list, so narrowing a query and then widening it
                // brings removed entries back.
                for (DistriDto building : buildingsBackup) {
                    if (building.getName().toLowerCase().contains(charSequence.toString())) {
                        filteredList.add(building);
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
                return results;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Swaps in the new list object instead of editing the old one, then redraws every
                // row.
                announcements = (ArrayList<DistriDto>) results.values;
                notifyDataSetChanged();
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
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Keeps the holder in the normal recycling pool, so every view state below must be set on
        // each bind to overwrite values left by a previous entry.
        holder.setIsRecyclable(true);
        final DistriDto announcement = announcements.get(position);
        holder.tvName.setVisibility(View.VISIBLE);
        holder.cardView.setVisibility(View.VISIBLE);
        // position + 1 is added as integers before the text is joined, so the entry at position 2
        // named Abc shows as 3)Abc.
        holder.tvName.setText(position + 1+")"+announcement.getName());
        holder.tvmobile.setText(announcement.getMobile());
        // Each optional detail row is shown with its value when the field is non-null and hidden
        // otherwise. Both branches are needed because a recycled card may keep the previous
        // entry's visibility.
        if (announcement.getAccount_number()!=null) {
            holder.lvacc.setVisibility(View.VISIBLE);
            holder.tvaccno.setText(announcement.getAccount_number());
        }else{
            holder.lvacc.setVisibility(View.GONE);
        }
        if (announcement.getBankname()!=null) {
            holder.lvbank.setVisibility(View.VISIBLE);
            holder.tvbankname.setText(announcement.getBankname());
        }else{
            holder.lvbank.setVisibility(View.GONE);
        }
        if (announcement.getPan_number()!=null) {
            holder.lvpan.setVisibility(View.VISIBLE);
            holder.tvpan.setText(announcement.getPan_number());
        }else{
            holder.lvpan.setVisibility(View.GONE);
        }
        if (announcement.getGstno()!=null) {
            holder.lvgst.setVisibility(View.VISIBLE);
            holder.tvgst.setText(announcement.getGstno());
        }else{
            holder.lvgst.setVisibility(View.GONE);
        }
        if (announcement.getTanno()!=null) {
            holder.lvtan.setVisibility(View.VISIBLE);
            holder.tvtan.setText(announcement.getTanno());
        }else{
            holder.lvtan.setVisibility(View.GONE);
        }
        if (announcement.getEmail()!=null) {
            holder.lvemail.setVisibility(View.VISIBLE);
            holder.tvemail.setText(announcement.getEmail());
        }else{
            holder.lvemail.setVisibility(View.GONE);
        }
           // The address row is always shown, and the centre name is set whether or not it is
           // null.
           holder.lvaddress.setVisibility(View.VISIBLE);
        // The IFSC value goes into the view named tvaccheadname, and tvifsc holds its label.
        if (announcement.getIfsccode()!=null){
            holder.lvifsc.setVisibility(View.VISIBLE);
            holder.tvifsc.setText("IFSC CODE:");
            holder.tvaccheadname.setText(announcement.getIfsccode());
        }else{
            holder.lvifsc.setVisibility(View.GONE);
        }
        holder.tvcentername.setText(announcement.getCentername());

            holder.lvbtn.setVisibility(View.VISIBLE);

        // The icon actions are hidden; the two buttons below carry edit and delete instead.
        holder.imgedit.setVisibility(View.GONE);
        holder.imgdelete.setVisibility(View.GONE);

        holder.btedit.setText("EDIT");
        holder.btview.setText("DELETE");

        // Each listener captures the entry for this bind, so a click reports the entry the card
        // currently shows.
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
        holder.tvadd.setText("Status : ");
        // The status text is INACTIVE only when the status matches that word, ignoring case; any
        // other value shows ACTIVE. The dot is hidden in both branches, so only the text shows the
        // state. Expects a non-null status.
        if (announcement.getStatus().equalsIgnoreCase("INACTIVE")){
            holder.imgstatus.setVisibility(View.GONE);
            holder.imgstatus.setImageResource(R.drawable.red_dot);
            holder.tvdaddress.setText("INACTIVE");
        }else{
            holder.imgstatus.setVisibility(View.GONE);
            holder.imgstatus.setImageResource(R.drawable.green_dot);
            holder.tvdaddress.setText("ACTIVE");
        }

    }

    @Override
    public DistributorListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context without attaching, because RecyclerView attaches the
        // card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vendorbyedt, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Refills the current list object in place from the backup. Before any filter this is the
     * caller's own list; after a filter it is the filter's result list.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Finds every card view once so binding does not search the layout again. Field names do not
     * follow the ids: for example, tvdaddress reads R.id.bankname and shows the status text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvName,tvemail,tvmobile,tvaccheadname,tvifsc,tvcentername,tvadd,tvaccno;
        final CardView cardView;
        final LinearLayout lvpan,lvtan,lvgst,lvbank,lvacc,lvemail,lvaddress,lvifsc,lvbtn;
        final TextView tvbankname,tvtan,tvpan,tvgst,tvdaddress;
        final Button btview,btedit;

        final RelativeLayout relative;
        final ImageView imgstatus,imgdelete,imgedit;
        public ViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.date_header_center);
            tvemail = (TextView) itemView.findViewById(R.id.product_name);
            tvmobile = (TextView) itemView.findViewById(R.id.date_header_textview);
            tvaccheadname = (TextView) itemView.findViewById(R.id.tvpacksize);
            tvifsc = (TextView) itemView.findViewById(R.id.tvacc);
            tvcentername = (TextView) itemView.findViewById(R.id.Address);
            tvadd = (TextView) itemView.findViewById(R.id.tvaddress);
            lvifsc = (LinearLayout) itemView.findViewById(R.id.lvacc);
            tvaccno = (TextView) itemView.findViewById(R.id.mrp);
            tvbankname = (TextView) itemView.findViewById(R.id.discountedbill);
            tvtan = (TextView) itemView.findViewById(R.id.startdate);
            tvpan = (TextView) itemView.findViewById(R.id.istopup);
            tvgst = (TextView) itemView.findViewById(R.id.timimg);
            tvdaddress=(TextView) itemView.findViewById(R.id.bankname);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            relative = (RelativeLayout) itemView.findViewById(R.id.container);
            btedit= (Button) itemView.findViewById(R.id.add_button);
            btview= (Button) itemView.findViewById(R.id.view_button);
            lvpan = (LinearLayout) itemView.findViewById(R.id.panlinear);
            lvtan = (LinearLayout) itemView.findViewById(R.id.tanlinear);
            lvgst = (LinearLayout) itemView.findViewById(R.id.gstlinear);
            lvbank = (LinearLayout) itemView.findViewById(R.id.banklinear);
            lvacc= (LinearLayout) itemView.findViewById(R.id.acclinear);
            lvemail = (LinearLayout) itemView.findViewById(R.id.lvemail);
            lvaddress = (LinearLayout) itemView.findViewById(R.id.lvaddres);
            lvbtn = (LinearLayout) itemView.findViewById(R.id.linearbtn);
            imgedit = (ImageView) itemView.findViewById(R.id.edit);
            imgdelete = (ImageView) itemView.findViewById(R.id.delete);
            imgstatus=(ImageView) itemView.findViewById(R.id.imgstatus);
        }
    }
}
