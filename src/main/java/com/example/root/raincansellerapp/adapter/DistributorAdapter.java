/*
 * Lists distributors grouped by mobile number, with a search filter over name and mobile. Each row
 * is compared with the row before it: a new mobile opens a header block with the distributor and
 * vendor details, and a new society or mobile shows the society name. The block name shows
 * whenever it is present. Filtering always searches the copy taken at construction and swaps the
 * displayed list for the matches, and resetAdapter puts the full copy back. Taps on the header,
 * the mobile text and the add button go to the three Listener methods. A static helper reports
 * whether airplane mode is on.
 */
package com.example.root.raincansellerapp.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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

public class DistributorAdapter extends RecyclerView.Adapter<DistributorAdapter.ViewHolder> implements Filterable {
    private ArrayList<DistributorDto> announcements, buildingsBackup;
    private LayoutInflater layoutInflater;
    private Activity activity;
    private App app;
    private Listener listener;
    String block;
    Blockdto blockdto;
    DistributorDto item;

    /**
     * Holds the caller's list for display and copies its entries into buildingsBackup, the fixed
     * source that every search starts from. The activity's application object must be an App, or
     * the cast throws.
     */
    public DistributorAdapter(Activity activity, ArrayList<DistributorDto> announcements, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();
        this.listener = listener;
        this.announcements = announcements;

        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
        layoutInflater = activity.getLayoutInflater();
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
        // Recycling is off, so a view left hidden or shown by one row's bind can't leak into
        // another row. Some branches below only show views and never hide them.
        holder.setIsRecyclable(false);
        final DistributorDto announcement = announcements.get(position);
        Log.d("position", position + "");
        // A row that repeats the previous row's mobile hides the header block and add button, so
        // only the first row of each mobile run carries the distributor details. For mobiles [111,
        // 111, 222], rows 0 and 2 show them. Rows past 0 need a non-null mobile, since equals is
        // called on it.
        if (position > 0 && announcement.getMobile().equals(announcements.get(position - 1).getMobile())) {
            holder.Linearlayout.setVisibility(View.GONE);
            holder.tvHeader.setVisibility(View.GONE);
            holder.btnadd.setVisibility(View.GONE);
        } else {
            holder.btnadd.setText("Add Society");
            // With a name present, both header blocks show the name, vendor name and vendor
            // mobile. Without one, only the first block is shown, with the header text set from
            // the null name.
            if(announcement.getName() != null){
                holder.Linearlayout1.setVisibility(View.VISIBLE);
                holder.Linearlayout.setVisibility(View.VISIBLE);
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText(announcement.getName());

                holder.tvHeader2.setVisibility(View.VISIBLE);
                holder.tvHeader2.setText(announcement.getVendor_name());

                holder.tvmobile.setVisibility(View.VISIBLE);
                holder.tvmobile.setText(announcement.getVendor_mobile());

            }else{
                holder.Linearlayout.setVisibility(View.VISIBLE);
                holder.tvHeader.setVisibility(View.VISIBLE);
                holder.tvHeader.setText(announcement.getName());
            }
            holder.btnadd.setVisibility(View.VISIBLE);
        }

        // The mobile text follows the same first-of-run rule, but a null mobile keeps it hidden
        // even on a new run.
        if (announcement.getMobile() != null && (position <= 0 || !(announcement.getMobile().equals(announcements.get(position - 1).getMobile())))) {
            if (announcement.getMobile() != null) {
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(announcement.getMobile());
            }
        }else {
            holder.tvName.setVisibility(View.GONE);
        }

        // The society name shows on row 0, or when either the society or the mobile changes from
        // the previous row, so the same society under a new mobile is shown again. For (111, Oak),
        // (111, Oak), (222, Oak), it shows on rows 0 and 2. Rows past 0 need a non-null society
        // name, since equals is called on it.
        if (position <=0 || (!(announcement.getSocietyname().equals(announcements.get(position - 1).getSocietyname()))) || (!(announcement.getMobile().equals(announcements.get(position - 1).getMobile())))) {
            if (announcement.getSocietyname() != null) {
                holder.tvquntity.setVisibility(View.VISIBLE);
                holder.tvquntity.setText(announcement.getSocietyname());
            }
        } else {
            holder.tvquntity.setVisibility(View.GONE);
        }
        // Visibility depends only on whether a block is present, and the text is set either way.
        if (announcement.getBlock()!= null) {
            holder.tvsubcatname.setVisibility(View.VISIBLE);
        } else {
            holder.tvsubcatname.setVisibility(View.GONE);
        }
        holder.tvsubcatname.setText(announcement.getBlock());

        holder.btnadd.setVisibility(View.GONE);

        // Each clickable view forwards this row's entry to a different Listener method. The mobile
        // text (tvName) calls onNameText, and the header calls onMobileText.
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
    public DistributorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vendoritem, parent, false);
        return new DistributorAdapter.ViewHolder(view);
    }


    /**
     * Implemented by the host to act on the add button, the mobile text and the header of a
     * distributor row.
     */
    public interface Listener {
        void onAddButton(DistributorDto vendor);
        void onNameText(DistributorDto vendor);
        void onMobileText(DistributorDto vendor);
    }

    /**
     * Reads the airplane-mode flag from Settings.System below API 17 and from Settings.Global from
     * API 17 on, where the setting lives. A missing value defaults to 0 and reads as off, and any
     * non-zero value reads as on.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAirplaneModeOn(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }


    @Override
    public Filter getFilter() {
        // Matching is a case-insensitive substring search. The query is lowercased once, then each
        // backed-up entry matches on its mobile or, failing that, on its non-null name, and the
        // else-if keeps any entry from being added twice. An empty query matches every entry,
        // since every string contains the empty string. Every backed-up entry needs a non-null
        // mobile.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charString) {
                FilterResults results = new FilterResults();
                List<DistributorDto> bulkOrderDTOList = new ArrayList<>();
                charString = charString.toString().toLowerCase();

                for (DistributorDto buildingsBackup2 : buildingsBackup) {
                    if (buildingsBackup2.getMobile().toLowerCase().contains(charString.toString())) {
                        bulkOrderDTOList.add(buildingsBackup2);
                    }else if(buildingsBackup2.getName() != null && buildingsBackup2.getName().toLowerCase().contains(charString.toString())){
                        bulkOrderDTOList.add(buildingsBackup2);
                    }
                }
                // The match count and list are handed together to publishResults, which uses only
                // the list.
                results.count = bulkOrderDTOList.size();
                results.values = bulkOrderDTOList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence arg0, FilterResults results) {
                // Replaces the displayed list with the new match list. After the first search, the
                // caller's original list is no longer the one shown.
                announcements = (ArrayList<DistributorDto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Clears whichever list is displayed and refills it from the backup, then redraws. After a
     * search the cleared list is the match list, and before any search it is the caller's own
     * list.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout Linearlayout,Linearlayout1;
        final RelativeLayout rlativelayout;
        final TextView tvName, tvHeader,tvHeader2,tvmobile, tvsubcatname,tvquntity, tvpurchasetype, apptext,tvdate;
        final Button btnUpdate;
        final Button btnadd;
        final ImageView ivImage;

        /**
         * Looks up every view of the vendoritem layout by id once, when the holder is created.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.product_names);
            tvsubcatname = (TextView) itemView.findViewById(R.id.price_frequency_textview);
            tvpurchasetype = (TextView) itemView.findViewById(R.id.price_frequency_textview2);
            rlativelayout = (RelativeLayout) itemView.findViewById(R.id.itemlayout);
            apptext = (TextView) itemView.findViewById(R.id.approvetext);
            tvHeader = (TextView) itemView.findViewById(R.id.date_header_textview);
            tvHeader2 = (TextView) itemView.findViewById(R.id.date_header_textview1);
            tvmobile = (TextView) itemView.findViewById(R.id.mobile);
            tvquntity = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            tvdate = (TextView) itemView.findViewById(R.id.dates);
            btnUpdate = (Button) itemView.findViewById(R.id.update_button);
            btnadd = (Button) itemView.findViewById(R.id.add_button);
            ivImage = (ImageView) itemView.findViewById(R.id.item_imageview);
            Linearlayout = (LinearLayout) itemView.findViewById(R.id.Linearlayout);
            Linearlayout1 = (LinearLayout) itemView.findViewById(R.id.Linearlayout1);
        }
    }
}
