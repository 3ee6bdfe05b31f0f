/*
 * Shows distributor records in a list grouped by mobile number, with a case-insensitive text
 * filter over mobile and name. The constructor copies the incoming records into a backup list; the
 * filter searches that backup, publishes its matches as the new displayed list, and resetAdapter
 * copies the backup back. Binding compares each row with the one before it, so rows that share a
 * mobile number must sit next to each other for the header, mobile and area lines to appear once
 * per group. Taps on the add button, the name header and the mobile text go to the Listener with
 * the row's record.
 */
package com.example.root.raincansellerapp.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

public class NonblockAdapter extends RecyclerView.Adapter<NonblockAdapter.ViewHolder> implements Filterable {

    DistributorDto item;
    String block;
    Blockdto blockdto;
    private LayoutInflater layoutInflater;
    private ArrayList<DistributorDto> announcements;
    private Listener listener;
    private Activity activity;
    private App app;
    /**
     * Snapshot of all records taken at construction; filtering reads it and resetAdapter restores
     * from it, so records later added to or removed from the caller's list are not reflected here.
     */
    private ArrayList<DistributorDto> buildingsBackup;

    public NonblockAdapter(Activity activity, ArrayList<DistributorDto> announcements, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.listener = listener;
        this.announcements = announcements;
        // A separate list, so replacing or clearing the displayed list never changes the backup.
        this.buildingsBackup = new ArrayList<DistributorDto>();
        this.buildingsBackup.clear();
        this.buildingsBackup.addAll(announcements);
        layoutInflater = activity.getLayoutInflater();
    }

    /**
     * Before API 17 the flag is read from System settings, from API 17 on from Global settings; a
     * missing setting defaults to 0, which counts as off.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressWarnings("deprecation")
    public static boolean isAirplaneModeOn(Context context) {

        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) != 0 : Settings.Global.getInt(
                context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            // Automatic on background thread
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<DistributorDto> tempList = new ArrayList<DistributorDto>();
                // The constraint and each candidate field are lowercased, so "ABC" matches a name
                // "xabcy"; a match on either mobile or name keeps the record, and a record with
                // both fields null is never kept.
                String prefix = constraint.toString().toLowerCase();
                // Always scans the full backup rather than the current list, so narrowing from
                // "ab" back to "a" widens the results again instead of searching within the
                // earlier matches.
                for (DistributorDto distributorDto : buildingsBackup) {
                    if ((distributorDto.getMobile() != null && distributorDto.getMobile().toLowerCase().contains(prefix.toString())) || (distributorDto.getName() != null && distributorDto.getName().toLowerCase().contains(prefix.toString()))) {
                        tempList.add(distributorDto);
                    }
                }
                filterResults.count = tempList.size();
                filterResults.values = tempList;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the list reference with the filter's new list, so after the first
                // filter the caller's list is no longer the one shown.
                announcements = (ArrayList<DistributorDto>) results.values;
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setIsRecyclable(false);
        final DistributorDto announcement = announcements.get(position);
        Log.d("position", position + "");

        // Rows are grouped by mobile: when this mobile equals the previous row's, the layout,
        // header and add button are hidden, so for mobiles 111, 111, 222 the header shows at
        // positions 0 and 2 only. A null mobile always counts as a new group.
        if (position > 0 && announcement.getMobile() != null && announcement.getMobile().equals(announcements.get(position - 1).getMobile())) {

            holder.Linearlayout.setVisibility(View.GONE);
            holder.tvHeader.setVisibility(View.GONE);
            holder.btnadd.setVisibility(View.GONE);

        } else {
            holder.btnadd.setText("Add Block");
            announcement.getName();
            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(announcement.getName());
            holder.btnadd.setVisibility(View.VISIBLE);
        }
        // The mobile text follows the same grouping rule as the header, and a null mobile hides
        // it.
        if (announcement.getMobile() != null) {
            if (position > 0 && announcement.getMobile().equals(announcements.get(position - 1).getMobile())) {
                holder.tvName.setVisibility(View.GONE);
            } else {
                if (announcement.getMobile() != null) {
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvName.setText(announcement.getMobile());
                }
            }
        } else {
            holder.tvName.setVisibility(View.GONE);
        }
        if (announcement.getAreaname() != null) {
            // The area is hidden only when both the area and the mobile match the previous row, so
            // the same area under a different distributor is shown again; a null area leaves the
            // view untouched.
            if (position > 0 && announcement.getAreaname().equals(announcements.get(position - 1).getAreaname()) && announcement.getMobile() != null && announcement.getMobile().equals(announcements.get(position - 1).getMobile())) {
                holder.tvquntity.setVisibility(View.GONE);
            } else {
                if (announcement.getAreaname() != null) {
                    holder.tvquntity.setTextColor(Color.BLACK);
                    holder.tvquntity.setVisibility(View.VISIBLE);
                    holder.tvquntity.setText(announcement.getAreaname());
                    holder.view1.setVisibility(View.VISIBLE);
                }
            }
        }
        if (announcement.getAreaname() != null && announcement.getSubareaname() != null) {
            // The sub area line is hidden when mobile, area and sub area all match the previous
            // row; if area or sub area is null this block is skipped entirely.
            if (position > 0 && announcement.getMobile() != null && announcement.getMobile().equals(announcements.get(position - 1).getMobile()) && announcement.getAreaname().equals(announcements.get(position - 1).getAreaname()) && announcement.getSubareaname().equals(announcements.get(position - 1).getSubareaname())) {
                holder.tvsubcatname.setVisibility(View.GONE);
            } else {
                if (announcement.getSubareaname() != null) {
                    holder.tvsubcatname.setVisibility(View.VISIBLE);
                    holder.tvsubcatname.setText("Sub Area :" + announcement.getSubareaname());
                } else {
                    holder.tvsubcatname.setVisibility(View.GONE);
                    holder.tvsubcatname.setText(announcement.getSubareaname());
                }
            }
        }

        if (announcement.getAreaname() != null && announcement.getSubareaname() != null && announcement.getSocietyname() != null) {
            // When mobile, area, sub area and society all match the previous row, only the block
            // is shown; for two rows of society S with blocks B1 and B2, the first shows "Society
            // :S || Blocks :B1" and the second just "B2". A null block hides the line in either
            // case.
            if (position > 0 && announcement.getMobile() != null && announcement.getMobile().equals(announcements.get(position - 1).getMobile()) && announcement.getAreaname().equals(announcements.get(position - 1).getAreaname()) && announcement.getSubareaname().equals(announcements.get(position - 1).getSubareaname()) && announcement.getSocietyname().equals(announcements.get(position - 1).getSocietyname())) {
                if (announcement.getBlock() != null) {
                    holder.tvpurchasetype.setVisibility(View.VISIBLE);
                    holder.tvpurchasetype.setText(announcement.getBlock());
                } else {
                    holder.tvpurchasetype.setVisibility(View.GONE);
                }
            } else {
                if (announcement.getBlock() == null) {
                    holder.tvpurchasetype.setVisibility(View.GONE);
                } else {
                    holder.tvpurchasetype.setVisibility(View.VISIBLE);
                    holder.tvpurchasetype.setText("Society :" + announcement.getSocietyname() + " || " + "Blocks :" + announcement.getBlock());
                }
            }
        }

        // Click handlers are set on every bind and capture this row's record, so a tap reports the
        // record bound at that moment.
        holder.btnadd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onAddButton(announcement);
            }
        });
        holder.tvHeader.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onNameText(announcement);
            }
        });

        holder.tvName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onMobileText(announcement);
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deliveryitem, parent, false);
        return new ViewHolder(view);
    }

    public void resetAdapter() {
        // Before any filter has run, announcements is still the caller's list, so this empties and
        // refills that list; after a filter it works on the filter's list. Either way the full set
        // returns in construction order.
        announcements.clear();
        announcements.addAll(buildingsBackup); // revert the filtered results to show all the data we have

        notifyDataSetChanged(); // refresh the list
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        final TextView tvName, tvpurchasetype, apptext, tvHeader, tvquntity, tvdate, tvsubcatname;
        final LinearLayout Linearlayout;
        final RelativeLayout rlativelayout;
        final Button btnUpdate, btnadd;
        final ImageView ivImage;
        final View view1;

        public ViewHolder(View v) {
            super(v);

            tvName = (TextView) v.findViewById(R.id.product_names);
            tvsubcatname = (TextView) v.findViewById(R.id.price_frequency_textview);
            tvpurchasetype = (TextView) v.findViewById(R.id.price_frequency_textview2);
            rlativelayout = (RelativeLayout) v.findViewById(R.id.itemlayout);
            apptext = (TextView) v.findViewById(R.id.approvetext);
            tvHeader = (TextView) v.findViewById(R.id.date_header_textview);
            tvquntity = (TextView) v.findViewById(R.id.price_frequency_textview1);
            tvdate = (TextView) v.findViewById(R.id.dates);
            view1 = v.findViewById(R.id.viewsub);
            btnUpdate = (Button) v.findViewById(R.id.update_button);
            btnadd = (Button) v.findViewById(R.id.add_button);
            ivImage = (ImageView) v.findViewById(R.id.item_imageview);
            Linearlayout = (LinearLayout) v.findViewById(R.id.Linearlayout);
        }
    }

    /**
     * Callbacks the host supplies, each receiving the DistributorDto of the tapped row.
     */
    public interface Listener {

        void onMobileText(DistributorDto announcement);

        void onNameText(DistributorDto announcement);


        void onAddButton(DistributorDto announcement);
    }


}
