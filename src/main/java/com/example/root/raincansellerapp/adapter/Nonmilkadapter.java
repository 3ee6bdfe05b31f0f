/*
 * Binds a list of distributor rows into RecyclerView cards that read as grouped sections. Each row
 * is compared only with the row just before it. The name header, the Add Subarea button and the
 * mobile number show once per run of rows with the same mobile. The area name shows once per run
 * with the same area and mobile, while the subarea shows on every row. Grouping therefore depends
 * on the caller ordering the list so that rows of one distributor sit together, and taps on the
 * header, the mobile number and the add button hand that row's DistributorDto to the Listener
 * given at construction.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

/**
 * RecyclerView adapter whose holders are inflated from the deliveryitem layout and bound from the
 * shared announcements list.
 */
public class Nonmilkadapter extends RecyclerView.Adapter<Nonmilkadapter.ViewHolder> {

    private Activity activity;
    private App app;
    private Listener listener;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list itself, not a copy; item count and every bind read it, so the caller must
     * notify the adapter after changing it.
     */
    private ArrayList<DistributorDto> announcements;
    Blockdto blockdto;
    String block;
    DistributorDto item;

    public Nonmilkadapter(Activity activity, ArrayList<DistributorDto> announcements, Listener listener) {
        this.activity = activity;
        this.app = (App) activity.getApplication();

        this.listener = listener;
        this.announcements = announcements;
        this.layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    /**
     * Null-safe equality: two nulls count as equal, and null against a non-null value does not.
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Marks the holder as not recyclable, so when it scrolls off it is not put back in the
        // pool for reuse at another position.
        holder.setIsRecyclable(false);
        final DistributorDto announcement = this.announcements.get(position);
        Log.d("position", position+"");
        // Rows of the same distributor (same mobile) only show the header on the first row
        if (position > 0 && same(announcement.getMobile(), announcements.get(position-1).getMobile())) {
            holder.Linearlayout.setVisibility(View.GONE);
            holder.tvHeader.setVisibility(View.GONE);
            holder.btnadd.setVisibility(View.GONE);
        } else {
            holder.btnadd.setText("Add Subarea");
            announcement.getName();
            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(announcement.getName());
            holder.btnadd.setVisibility(View.VISIBLE);
        }
        // A null mobile hides the number outright; the null test comes first, so equals is never
        // called on null.
        if (announcement.getMobile()==null ||(position > 0 && announcement.getMobile().equals(announcements.get(position-1).getMobile()))) {
            holder.tvName.setVisibility(View.GONE);
        } else {
            if (announcement.getMobile()!=null) {
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(announcement.getMobile());
            }
        }
        // Area and mobile must both match the row above to hide the area; with rows (A, North)
        // then (B, North) the area shows again for B.
        if (position > 0 && same(announcement.getAreaname(), announcements.get(position-1).getAreaname()) && same(announcement.getMobile(), announcements.get(position-1).getMobile())) {
            holder.tvquntity.setVisibility(View.GONE);
        } else {
            // A null area that starts a new group leaves the view's visibility and text as they
            // were.
            if (announcement.getAreaname()!=null) {
                holder.tvquntity.setVisibility(View.VISIBLE);
                holder.tvquntity.setText(announcement.getAreaname());
            }
        }
        // Subarea is not grouped: any row with a non-null subarea shows it, and the text is set
        // even when it is null.
        if (announcement.getSubarea()!=null){
            holder.tvsubcatname.setVisibility(View.VISIBLE);

        }else {
            holder.tvsubcatname.setVisibility(View.GONE);

        }
        holder.tvsubcatname.setText(announcement.getSubarea());


        // Each bind installs fresh listeners that capture this row's DistributorDto, so a tap
        // reports the item bound at that moment.
        holder.btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddButton(announcement);
            }
        });
        holder.tvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNameText(announcement);
            }
        });
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMobileText(announcement);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deliveryitem, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Callbacks for a row's mobile number, header name and Add Subarea button.
     */
    public  interface Listener {
        void onMobileText(DistributorDto announcement);
        void onNameText(DistributorDto announcement);
        void onAddButton(DistributorDto announcement);
    }

    /**
     * Caches views from deliveryitem by id once per holder, so binding does not repeat the
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvsubcatname;
        final TextView tvpurchasetype;
        final RelativeLayout  rlativelayout;
        final TextView apptext;
        final TextView tvquntity;
        final TextView tvdate;
        final Button btnUpdate;
        final Button btnadd;
        final ImageView ivImage;
        final TextView tvHeader;
        final LinearLayout Linearlayout;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.product_names);
            tvsubcatname=(TextView)view.findViewById(R.id.price_frequency_textview);
            tvpurchasetype=(TextView)view.findViewById(R.id.price_frequency_textview2);
            rlativelayout=(RelativeLayout)view.findViewById(R.id.itemlayout);
            apptext=(TextView)view.findViewById(R.id.approvetext);
            tvHeader=(TextView)view.findViewById(R.id.date_header_textview);
            tvquntity=(TextView)view.findViewById(R.id.price_frequency_textview1);
            tvdate=(TextView)view.findViewById(R.id.dates);
            btnUpdate=(Button)view.findViewById(R.id.update_button);
            btnadd=(Button)view.findViewById(R.id.add_button);
            ivImage = (ImageView) view.findViewById(R.id.item_imageview);
            Linearlayout=(LinearLayout)view.findViewById(R.id.Linearlayout);
        }
    }
}
