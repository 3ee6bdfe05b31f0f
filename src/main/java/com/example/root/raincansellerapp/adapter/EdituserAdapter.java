/*
 * Shows user entries as cards in a RecyclerView, with a name search, a status dot, and edit and
 * delete actions reported to a Listener. The constructor keeps a separate copy of the entries. The
 * filter searches that copy and replaces the displayed list, and resetAdapter refills the
 * displayed list from it. Each bind hides the account, bank, group and type rows, and shows the
 * centre and vendor rows only when their values are set.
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
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : User list recycler view adapter.
 * Type : Adapter
 */
public class EdituserAdapter extends RecyclerView.Adapter<EdituserAdapter.ViewHolder> implements Filterable {

    private Activity activity;
    private LayoutInflater layoutInflater;
    private App app;
    private ArrayList<AddUserDto> announcements;
    /**
     * Copy of the entries taken at construction, searched by every filter run and read by
     * resetAdapter.
     */
    private ArrayList<AddUserDto> buildingsBackup;
    private Listener listener;
    String block;
    DistributorDto item;
    Blockdto blockdto;
    String slotid;
    String signconfirm,typename;
    String mobile;

    /**
     * onAddButton fires on a tap on the card, oneditButton on the edit button, and onDeleteButton
     * on the delete button.
     */
    public interface Listener {
        void onAddButton(AddUserDto daywise);
        void oneditButton(AddUserDto daywise);
        void onDeleteButton(AddUserDto daywise);

    }

    public EdituserAdapter(Activity activity, ArrayList<AddUserDto> announcements,String typename, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.announcements = announcements;
        this.typename = typename;
        this.listener=listener;
        // Copies the entries so the full set stays available after a filter replaces
        // announcements.
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                List<AddUserDto> filteredList = new ArrayList<AddUserDto>();
                // Matches a case-insensitive substring of the name only, not the legal name. An
                // empty query keeps every entry.
                charSequence = charSequence.toString().toLowerCase();
                for (AddUserDto building : buildingsBackup) {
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
                // Replaces the displayed list reference with the result and redraws all rows.
                announcements = (ArrayList<AddUserDto>) results.values;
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
        // Normal recycling is kept, so each row's visibility below is set on every bind.
        holder.setIsRecyclable(true);
        final AddUserDto announcement = announcements.get(position);
        holder.tvName.setVisibility(View.VISIBLE);
        holder.cardView.setVisibility(View.VISIBLE);
        // Joins the number, name and legal name: position 0 with names Abc and Xyz gives 1)Abc
        // Xyz. A null legal name is joined as the word null.
        holder.tvName.setText(position + 1+")"+announcement.getName()+ " " + announcement.getLegalname());
        holder.tvemail.setText(announcement.getEmail());
        // A status matching INACTIVE, ignoring case, gives a red dot; any other value gives a
        // green one. The status must be non-null.
        if (announcement.getStatus().equalsIgnoreCase("INACTIVE")){
            holder.imgstatus.setImageResource(R.drawable.red_dot);
        }else{
            holder.imgstatus.setImageResource(R.drawable.green_dot);
        }
        holder.tvmobile.setText(announcement.getMobile());
            // These rows are hidden on every bind, though the group and type texts are still set
            // in them.
            holder.tvgroupname.setVisibility(View.GONE);
            holder.tvgroupname.setText("Group Name");
        holder.lvacc.setVisibility(View.GONE);
        holder.lvbank.setVisibility(View.GONE);
        holder.tvaccheadname.setVisibility(View.GONE);
        holder.tvaccheadname.setText(typename);
      holder.tvcentername.setVisibility(View.GONE);
        // The centre and vendor rows appear only with a non-null value and are hidden otherwise,
        // which clears what a recycled card showed.
        if (announcement.getCenter_name()!=null) {
            holder.lvtan.setVisibility(View.VISIBLE);
            holder.tvtan.setText(announcement.getCenter_name());
        }else{
            holder.lvtan.setVisibility(View.GONE);
        }
       holder.tvemail.setText(announcement.getEmail());
        if (announcement.getVendor_name()!=null) {
            holder.lvvendor.setVisibility(View.VISIBLE);
            holder.tvvendor.setText(announcement.getVendor_name());
        }else{
            holder.lvvendor.setVisibility(View.GONE);
        }
        // The listeners capture this bind's entry, so each click reports the user the card
        // currently shows.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddButton(announcement);
            }
        });
        holder.btedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.oneditButton(announcement);
            }
        });
        holder.btdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteButton(announcement);
            }
        });


    }

    @Override
    public EdituserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.useredt, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Refills the current list object in place from the copy. Before any filter this is the list
     * the caller passed in, so that list changes too.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    /**
     * Finds each card's views once. Names follow the data shown, not the ids: for example, tvtan
     * reads R.id.startdate and shows the centre name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvName,tvemail,tvmobile,tvaccheadname,tvcentername,tvaccno;
        final CardView cardView;
        final LinearLayout lvvendor,lvtan,lvbank,lvacc;
        final TextView tvbankname,tvtan,tvvendor,tvgroupname;
        final Button btedit,btdelete;
        final RelativeLayout relative;
        final ImageView imgstatus;
        public ViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.date_header_center);
            tvemail = (TextView) itemView.findViewById(R.id.product_name);
            tvmobile = (TextView) itemView.findViewById(R.id.date_header_textview);
            tvaccheadname = (TextView) itemView.findViewById(R.id.tvpacksize);
            tvcentername = (TextView) itemView.findViewById(R.id.Address);
            tvaccno = (TextView) itemView.findViewById(R.id.mrp);
            tvbankname = (TextView) itemView.findViewById(R.id.discountedbill);
            tvtan = (TextView) itemView.findViewById(R.id.startdate);
            lvvendor = (LinearLayout) itemView.findViewById(R.id.vendorlinear);
            tvvendor = (TextView) itemView.findViewById(R.id.tvvendor);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            relative = (RelativeLayout) itemView.findViewById(R.id.container);
            btedit= (Button) itemView.findViewById(R.id.add_button);
            btdelete= (Button) itemView.findViewById(R.id.delete_button);
            lvtan = (LinearLayout) itemView.findViewById(R.id.tanlinear);
            imgstatus = (ImageView) itemView.findViewById(R.id.imgstatus);
            lvbank = (LinearLayout) itemView.findViewById(R.id.banklinear);
            lvacc= (LinearLayout) itemView.findViewById(R.id.acclinear);
            tvgroupname = (TextView) itemView.findViewById(R.id.tvgroup);
        }
    }
}
