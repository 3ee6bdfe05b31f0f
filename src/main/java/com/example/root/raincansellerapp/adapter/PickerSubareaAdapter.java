/*
 * A RecyclerView adapter that lists DeliveryBoydto rows either as location groups (subarea,
 * society, block) or as numbered delivery boy names, and forwards a tapped row to
 * Listener.onAddButton. Grouping is done in onBindViewHolder by comparing each row with the one
 * before it, so headings repeated from the previous row are hidden. The option string given to the
 * constructor picks the field the filter searches, and like the sibling adapters the filter reads
 * a constructor snapshot and replaces the shown list. resetAdapter refills the shown list from the
 * snapshot when there is one.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;
import java.util.List;

public class PickerSubareaAdapter extends RecyclerView.Adapter<PickerSubareaAdapter.ViewHolder>
        implements Filterable {
    private Activity activity;
   private ArrayList<DeliveryBoydto> announcements;
    private LayoutInflater layoutInflater;

    private ArrayList<DeliveryBoydto> buildingsBackup;
    private App app;
    private Listener listener;
    DistributorDto item;
    String mobile;
    Blockdto blockdto;
    String block;
    String centerid;
    String centername;
    /**
     * Chooses the filter field in performFiltering; it must be non-null because methods are called
     * on it there.
     */
    String option;

    /**
     * The list is kept by reference and also copied into buildingsBackup, which every filter run
     * searches.
     */
    public PickerSubareaAdapter(Activity activity, ArrayList<DeliveryBoydto> announcements,String centerid,String centername,String option,
                                Listener listener) {
        this.activity = activity;
        app = (App)activity.getApplication();
        this.listener =listener;
this.centerid=centerid;
this.centername=centername;
this.option=option;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
    }

    public interface Listener{

        void onAddButton(DeliveryBoydto item);
    }

@Override
public Filter getFilter() {
    Filter filter = new Filter() {

        /* (non-Javadoc)
         * @see android.widget.Filter#performFiltering(java.lang.CharSequence)
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // "subarea" and "society" are matched in any case; the "block" branch is matched
            // case-sensitively and tests the society field. For any other option no values are
            // set, so publishResults sets the shown list to null and getItemCount then reports 0.
            if( option.equalsIgnoreCase("subarea")){
                final List<DeliveryBoydto> filteredList = new ArrayList<>();
                String constraint = charSequence.toString().toLowerCase();
                for (DeliveryBoydto p : buildingsBackup) {

                    // Rows with a null subarea are dropped; an empty constraint keeps every row
                    // with a subarea.
                    if (p.getSubarea()!= null && p.getSubarea().toLowerCase().contains(constraint.toString())) {
                        filteredList.add(p);

                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            }

            else if(option.equalsIgnoreCase("society")){
                final List<DeliveryBoydto> filteredList = new ArrayList<>();
                String constraint = charSequence.toString().toLowerCase();
                for (DeliveryBoydto p : buildingsBackup) {

                    if (p.getSociety() != null && p.getSociety().toLowerCase().contains(constraint.toString())) {
                        filteredList.add(p);

                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            }
            else if(option.equals("block")){
                final List<DeliveryBoydto> filteredList = new ArrayList<>();
                String constraint = charSequence.toString().toLowerCase();
                for (DeliveryBoydto p : buildingsBackup) {

                    if (p.getSociety() != null && p.getSociety().toLowerCase().contains(constraint.toString())) {
                        filteredList.add(p);

                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            }



            return results;
        }

        /* (non-Javadoc)
         * @see android.widget.Filter#publishResults(java.lang.CharSequence, android.widget.Filter.FilterResults)
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This can be null when no option branch matched, which getItemCount and resetAdapter
            // both check for.
            announcements = (ArrayList<DeliveryBoydto>) results.values;

            notifyDataSetChanged();
        }
    };

    return filter;
}

    @Override
    public int getItemCount() {

        // The null check covers the case of a filter run with an unknown option.
        return announcements !=null ? announcements.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Non-recyclable holders keep the visibilities set below with their own rows, which
        // matters because different branches hide different views.
        holder.setIsRecyclable(false);
        final DeliveryBoydto announcement = announcements.get(position);
        Log.d("position",""+position);

        // Rows with a subarea are location rows; otherwise rows with a delivery boy name are
        // numbered name rows; if both are null nothing is set on the holder.
        if (announcement.getSubarea() != null) {

            holder.tvName.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.pickerlinear.setVisibility(View.VISIBLE);

            // The text "null" is treated the same as a missing society.
            if ( announcement.getSociety() != null && !announcement.getSociety().equals("null")) {
                // Headings depend on the previous row in the current list, so groups only merge
                // when equal subareas and societies are adjacent. For rows (A,S1,B1), (A,S1,B2),
                // (A,S2,B1): row 0 shows A, S1 and B1, row 1 shows only B2, row 2 shows S2 and B1
                // with A hidden.
                if ( announcement.getBlock() != null && !announcement.getBlock().equals("null")){
                    // Headers repeated from the previous row are hidden
                    if (position >0 && announcement.getSubarea().equals(announcements.get(position-1).getSubarea()) && announcement.getSociety().equalsIgnoreCase(announcements.get(position-1).getSociety())) {

                        holder.tvsociety.setVisibility(View.GONE);
                        holder.tvblock.setVisibility(View.VISIBLE);
                        holder.tvName.setVisibility(View.GONE);
                        holder.tvsociety.setVisibility(View.GONE);
                    }
                    else if(position >0 && announcement.getSubarea().equals(announcements.get(position-1).getSubarea()) && !announcement.getSociety().equals(announcements.get(position-1).getSociety())){
                            holder.tvsociety.setVisibility(View.VISIBLE);
                        holder.tvblock.setVisibility(View.VISIBLE);
                        holder.tvName.setVisibility(View.GONE);

                        }
                    else {
                            holder.tvsociety.setVisibility(View.VISIBLE);
                            holder.tvblock.setVisibility(View.VISIBLE);
                        holder.tvName.setVisibility(View.VISIBLE);
                            }
                        holder.tvName.setText(announcement.getSubarea());
                        holder.tvblock.setText(announcement.getBlock());
                        holder.tvsociety.setText(announcement.getSociety());
                    }
                else{
                    // Without a block the block view is hidden and the society always shown; the
                    // subarea is hidden only when it equals the previous row's subarea.
                    if (position >0 && announcement.getSubarea().equals(announcements.get(position-1).getSubarea())) {
                        holder.tvsociety.setVisibility(View.VISIBLE);
                        holder.tvblock.setVisibility(View.GONE);
                        holder.tvName.setVisibility(View.GONE);

                    } else {
                        holder.tvsociety.setVisibility(View.VISIBLE);
                        holder.tvblock.setVisibility(View.GONE);
                        holder.tvName.setVisibility(View.VISIBLE);
                    }
                        holder.tvName.setText(announcement.getSubarea());
                        holder.tvsociety.setText(announcement.getSociety());
            }}else {
                // With no society only the subarea text is set; tvblock and tvName visibility stay
                // as set earlier for this holder.
                holder.tvsociety.setVisibility(View.GONE);
                holder.tvName.setText(announcement.getSubarea());
            }
        }

        else if (announcement.getDeliveryboyname() != null) {

                holder.tvName.setVisibility(View.VISIBLE);
                holder.cardView.setVisibility(View.VISIBLE);
                holder.Linearlayout.setVisibility(View.VISIBLE);
                holder.pickerlinear.setVisibility(View.VISIBLE);
                holder.tvsociety.setVisibility(View.GONE);
                // Numbering follows the current, possibly filtered, order: position 0 shows "1)"
                // before the name.
                holder.tvName.setText((position + 1) + ")"+announcement.getDeliveryboyname());

            }

        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// The whole row is the tap target, and the listener receives the record bound at this position.
listener.onAddButton(announcement);
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item,parent,false);
        return new ViewHolder(view);
    }

    /**
     * When a filter left the list null there is nothing to refill, so the adapter stays empty
     * after the notify.
     */
    public void resetAdapter() {
        if (announcements != null) {
            announcements.clear();
            announcements.addAll(buildingsBackup);

        }
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        final TextView tvName;
        final LinearLayout Linearlayout;
        final LinearLayout pickerlinear;
        final TextView tvsociety;
        final TextView tvblock;
        final CardView cardView;


        public ViewHolder(View itemView) {
            super(itemView);
            tvName=(TextView)itemView.findViewById(R.id.price_frequency_textview1);
            cardView=(CardView)itemView.findViewById(R.id.cardview);
            Linearlayout=(LinearLayout)itemView.findViewById(R.id.linear);
            pickerlinear=(LinearLayout)itemView.findViewById(R.id.pickerlinear);
            tvsociety=(TextView)itemView.findViewById(R.id.price_frequency_textview2);
            tvblock=(TextView)itemView.findViewById(R.id.price_frequency_textview3);

        }
    }

}
