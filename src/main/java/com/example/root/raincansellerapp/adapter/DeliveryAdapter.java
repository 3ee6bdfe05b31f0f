/*
 * Lists CEE assignment rows (CeeAssignmentDetailsDto) in a RecyclerView. Consecutive rows that
 * share a mobile number are grouped under one header showing the CEE name, the mobile and an "Add
 * Society" button. Each row also shows its society name and its milk, non-milk and both block
 * lists joined with commas. The constructor keeps the caller's list as the live rows plus a backup
 * copy. The filter searches the backup by mobile or CEE name and replaces the live list,
 * resetAdapter refills the live list from the backup, and taps on the button, mobile text and
 * header go to the Listener.
 */
package com.example.root.raincansellerapp.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeAssignmentDetailsDto;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.ViewHolder> implements Filterable{

    /**
     * Live rows for counting and binding; starts as the caller's own list and is replaced by each
     * published filter result.
     */
    private ArrayList<CeeAssignmentDetailsDto> announcements;
    private LayoutInflater layoutInflater;
    private Activity activity;
    /**
     * Snapshot taken at construction that filtering and resetAdapter read, so each filter starts
     * again from every original row.
     */
    private ArrayList<CeeAssignmentDetailsDto> buildingsBackup;
    private App app;
    private Listener listener;
    String block;

    Blockdto blockdto;
    DistributorDto item;

    public DeliveryAdapter(Activity activity, ArrayList<CeeAssignmentDetailsDto> objects, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.listener = listener;
        this.announcements = objects;
        buildingsBackup = new ArrayList<CeeAssignmentDetailsDto>();
        buildingsBackup.clear();
        buildingsBackup.addAll(objects);
        layoutInflater = activity.getLayoutInflater();
    }

    /**
     * Before API 17 the airplane-mode flag is read from Settings.System and from API 17 on from
     * Settings.Global; a missing value defaults to 0 and so reads as off.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) != 0 : Settings.Global.getInt(
                context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<CeeAssignmentDetailsDto> FilteredArrCommercialArr = new ArrayList<CeeAssignmentDetailsDto>();

                // match the constraint against mobile number or CEE name
                constraint = constraint.toString().toLowerCase();
                for (int i = 0; i < buildingsBackup.size(); i++) {
                    CeeAssignmentDetailsDto dataNames = buildingsBackup.get(i);
                    // Substring match on either field, with null fields skipped. Both the
                    // constraint and each field are lowercased, so name matches ignore case; e.g.
                    // "987" keeps a row with mobile "9876543210" whatever its name.
                    if ((dataNames.getMobile() != null && dataNames.getMobile().toLowerCase().contains( constraint.toString()))  || (dataNames.getCeeName() != null && dataNames.getCeeName().toLowerCase().contains( constraint.toString())) ){
                        FilteredArrCommercialArr.add(dataNames);
                    }
                }

                results.count = FilteredArrCommercialArr.size();
                results.values = FilteredArrCommercialArr;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The live field now points at the filtered list, so later binding and
                // resetAdapter work on it rather than on the caller's list.
                announcements = (ArrayList<CeeAssignmentDetailsDto>) results.values;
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps this holder from being reused for another row, so visibility set below for one
        // group position is not carried into another row.
        holder.setIsRecyclable(false);
        final CeeAssignmentDetailsDto announcement = announcements.get(position);

        Log.d("position",""+position);
        // Grouping only compares neighbours, so rows must arrive ordered by mobile to get one
        // header per mobile. A row whose mobile equals the previous row's is a continuation and
        // hides the header, header layout, add button and mobile text. With mobiles A, A, B, row 0
        // shows a header, row 1 hides it and row 2 shows it again.
        if (position>0 && announcement.getMobile() != null && announcement.getMobile().equals(announcements.get(position - 1).getMobile())) {
            holder.tvHeader.setVisibility(View.GONE);
            holder.lvHeaderView.setVisibility(View.GONE);
            holder.btnadd.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.GONE);
            if (position  !=  announcements.size()) {

                // The viewsub divider shows only when the next row continues the same group, and
                // the position + 1 check stops the read at the last row. With A, A, B, row 1 hides
                // it because row 2 has B.
                if (position + 1 !=  announcements.size() && position > 0 && announcement.getMobile().equals(
                        announcements.get(position + 1).getMobile())) {
                    holder.viewsub.setVisibility(View.VISIBLE);
                } else {
                    holder.viewsub.setVisibility(View.GONE);
                }
            }
        } else{
            // Same divider rule for a group's first row: with A, A, B, row 0 shows it and row 2,
            // the last row, hides it.
            if (position  !=  announcements.size() && announcement.getMobile()!=null &&  position + 1 !=  announcements.size() && announcement.getMobile().equals(
                    announcements.get(position + 1).getMobile())) {
                holder.viewsub.setVisibility(View.VISIBLE);
            } else {
                holder.viewsub.setVisibility(View.GONE);
            }
            holder.btnadd.setText("Add Society");
            // Both branches show the header, header layout and add button and set the header to
            // the CEE name. The mobile text is made visible and filled only when the mobile is
            // non-null.
            if(announcement.getCeeName()!= null)
            {
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.lvHeaderView.setVisibility(View.VISIBLE);
                holder.tvHeader.setText(announcement.getCeeName());
                holder.btnadd.setVisibility(View.VISIBLE);
                if(announcement.getMobile() != null)
                {
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvName.setText(announcement.getMobile());
                }

            }else{
                if(announcement.getMobile() != null)
                {
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvName.setText(announcement.getMobile());
                }
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.lvHeaderView.setVisibility(View.VISIBLE);
                holder.tvHeader.setText(announcement.getCeeName());
                holder.btnadd.setVisibility(View.VISIBLE);
            }
        }

        // Each text is set only when its field is non-null; block lists are joined with commas,
        // e.g. blocks A and B show as "A,B".
        if (announcement.getSocietyName() != null) {
            holder.tvApartment.setText(announcement.getSocietyName());
        }

        if (announcement.getMilkBlock() != null) {
            holder.milkOrderText.setText(TextUtils.join(",", announcement.getMilkBlock()));
        }

        if (announcement.getNonmilkBlock() != null) {
            holder.nonmilkOrderText.setText(TextUtils.join(",", announcement.getNonmilkBlock()));
        }

        if (announcement.getBothBlock() != null) {
            holder.bothOrderText.setText(TextUtils.join(",", announcement.getBothBlock()));

        }
        // Wiring: the add button calls onAddButton, the mobile text (tvName) calls onNameText and
        // the CEE-name header calls onMobileText, each with this row's record.
        holder.btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.onAddButton(announcement);
            }
        });

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNameText(announcement);
            }
        });

        holder.tvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onMobileText(announcement);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cee_assigned_item, parent, false);
        return new ViewHolder(v);
    }


    /**
     * Before any filter, announcements is the caller's own list, so this also rewrites that list;
     * afterwards it rewrites the filter result. Either way the rows shown become the
     * construction-time snapshot.
     */
    public void resetAdapter(){
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
    /**
     * Caches the view lookups for one cee_assigned_item row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvName;
        final TextView tvsubcatname;
        final TextView tvpurchasetype;
        final RelativeLayout rlativelayout;
        final TextView apptext;
        final TextView tvHeader;
        final ImageView ivImage;
        final View viewsub;
        final TextView tvApartment;
        final TextView tvdate;
        final Button btnUpdate;
        final View lvHeaderView;
        final TextView milkOrderText;
        final TextView nonmilkOrderText;
        final TextView bothOrderText;
        final Button btnadd;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.product_names);
            tvsubcatname=(TextView) itemView.findViewById(R.id.price_frequency_textview);
            tvpurchasetype=(TextView) itemView.findViewById(R.id.price_frequency_textview2);
            rlativelayout=(RelativeLayout) itemView.findViewById(R.id.itemlayout);
                    apptext=(TextView) itemView.findViewById(R.id.approvetext);
            tvHeader = (TextView) itemView.findViewById(R.id.date_header_textview);
            tvApartment = (TextView) itemView.findViewById(R.id.apartment_label);
            tvdate = (TextView) itemView.findViewById(R.id.dates);
            btnUpdate = (Button) itemView.findViewById(R.id.update_button);
            milkOrderText =  (TextView) itemView.findViewById(R.id.milk_order_text);
            nonmilkOrderText  =  (TextView) itemView.findViewById(R.id.nonmilk_order_text);
            bothOrderText =  (TextView) itemView.findViewById(R.id.both_text);
            btnadd=  (Button) itemView.findViewById(R.id.add_button);
            ivImage = (ImageView) itemView.findViewById(R.id.item_imageview);
            viewsub =  itemView.findViewById(R.id.viewsub);
            lvHeaderView=itemView.findViewById(R.id.viewlayout);
        }

    }

    /**
     * Implemented by the owning screen; each callback gets the record of the row whose view was
     * tapped.
     */
    public interface Listener {

        void onAddButton(CeeAssignmentDetailsDto object);

        void onNameText(CeeAssignmentDetailsDto object);

        void onMobileText(CeeAssignmentDetailsDto object);
    }

}
