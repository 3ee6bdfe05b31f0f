/*
 * Shows merchant offers in a RecyclerView and lets them be narrowed by merchant name. At
 * construction the adapter keeps the caller's list as the displayed list and copies its elements
 * into a backup list. Filtering always searches the backup and swaps the displayed list for the
 * matches, and resetAdapter refills the displayed list from the backup. Each card shows the offer
 * fields and an active or inactive status dot. Its two buttons pass the offer to the Listener for
 * edit and delete.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.MarchantDto;

import java.util.ArrayList;
import java.util.List;

public class OfferAdaptor extends RecyclerView.Adapter<OfferAdaptor.ViewHolder> implements Filterable {

    private Activity activity;
    Listener listner;
    private LayoutInflater layoutInflater;
    /**
     * announcements is what the adapter displays; buildingsBackup is the full set captured at
     * construction and is not changed afterwards.
     */
    private ArrayList<MarchantDto> announcements,buildingsBackup;


    public OfferAdaptor(Activity activity, ArrayList<MarchantDto> announcements, Listener listener)
    {
        this.activity = activity;
        this.listner = listener;
        this.announcements = announcements;
        this.layoutInflater = activity.getLayoutInflater();
        // A new ArrayList, so clearing the displayed list in resetAdapter cannot empty the backup;
        // the MarchantDto objects themselves are shared between both lists.
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Counts whichever list is currently displayed, which after filtering is the filter's
        // result list.
        return announcements.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        // Marks the holder as not recyclable, so when it scrolls off it is not pooled for reuse at
        // another position.
        holder.setIsRecyclable(false);
        final MarchantDto announcement = this.announcements.get(position);

        // Fields go to views by the layout's ids, not by matching names: username to tvpacksize,
        // offer code to tvstartdate, category to tvdiscountedbill, terms to tvmrp and merchant
        // name to tvaddress.
        holder.tvcenterheader.setVisibility(View.VISIBLE);
        holder.tvcenterheader.setText(announcement.getTitle());
       holder.tvpacksize.setText(announcement.getUsername());
        holder.tvstartdate.setText(announcement.getOffercode());
        holder.tvdiscountedbill.setText(announcement.getCategory());
        holder.tvmrp.setText(announcement.getTerms());
        holder.tvaddress.setText(announcement.getMarchantname());
        holder.tvlongdescription.setText(announcement.getLongdescription());
        holder.tvshortdescription.setText(announcement.getShortdescription());

        holder.tvstartdates.setText(announcement.getStartdate());
        holder.tvenddate.setText(announcement.getEnddate());
        // Status is matched case-insensitively: "active" shows ACTIVE with the green dot, any
        // other non-null value shows INACTIVE with the red dot, and a null status leaves text and
        // icon as they were.
        if(announcement.getStatus()!=null){
            if(announcement.getStatus().equalsIgnoreCase("ACTIVE")){
                holder.tvstatus.setText("ACTIVE");
                Drawable myIcon = activity.getResources().getDrawable(R.drawable.green_dot);
                holder.ivProductImage.setImageDrawable(myIcon);

            }else {
                holder.tvstatus.setText("INACTIVE");
                Drawable myIcon = activity.getResources().getDrawable(R.drawable.red_dot);
                holder.ivProductImage.setImageDrawable(myIcon);

            }


        }
        // btAdd raises the edit callback and btrefund raises the delete callback, each with the
        // offer bound at this position.
        holder.btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listner.oneditButton(announcement);
            }

        });
        holder.btrefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listner.ondeleteButton(announcement);
            }

        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Before any filtering this clears and refills the caller's own list; after a filter it
     * refills the list the filter published, since publishResults replaced the reference.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread, so the list swap and the notify happen on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<MarchantDto> tempList=new ArrayList<MarchantDto>();
                // Lower-casing here and equalsIgnoreCase below both make the match
                // case-insensitive; the constraint must be non-null.
                String s = constraint.toString().toLowerCase();
                // Keep only merchants whose name matches the query exactly (case-insensitive)
                for (MarchantDto center : buildingsBackup) {
                    // Example: the query "ram stores" matches merchant "Ram Stores" but not "Ram
                    // Stores Ltd"; every merchant name in the backup must be non-null.
                    if (center.getMarchantname().toLowerCase().equalsIgnoreCase(s.toString())) {
                        tempList.add(center);
                    }
                }
                    // A query with no match yields an empty list and count 0, which then empties
                    // the display.
                    filterResults.count = tempList.size();
                    filterResults.values = tempList;
                    return filterResults;
                }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the displayed list reference instead of copying into it, and leaves the
                // backup untouched, so later queries still search every offer.
                announcements = (ArrayList<MarchantDto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * WebViewClient whose page-start and page-finish hooks only call the default behavior.
     */
    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
    /**
     * Callbacks that receive an offer; the card's buttons raise oneditButton and ondeleteButton.
     */
    public interface Listener {
        void onofferButton(MarchantDto getanoucement);
        void oneditButton(MarchantDto getanoucement);
        void ondeleteButton(MarchantDto getanoucement);
    }

    /**
     * Looks up the offer_item views by id once per holder for reuse during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder

    {
        final ImageView ivProductImage;
        final TextView tvpacksize;
        final RelativeLayout container, product_layout, no_product_layout;
        final Button btAdd, btrefund;
        final TextView tvmrp,tvaddress, tvcontactno, tvdiscountedbill, tvstartdate, tvstatus, tvstartdates,tvenddate,tvshortdescription,tvlongdescription,tvtimimg,tvcenterheader;
        final LinearLayout lvbtn ;
        public ViewHolder(View view) {
            super(view);
            container = (RelativeLayout) view.findViewById(R.id.container);
            product_layout = (RelativeLayout) view.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) view.findViewById(R.id.img);
            tvpacksize = (TextView) view.findViewById(R.id.tvpacksize);
            no_product_layout = (RelativeLayout) view.findViewById(R.id.no_product_layout);
            btrefund=(Button)view.findViewById(R.id.refund_button) ;
            tvmrp = (TextView) view.findViewById(R.id.mrp);
            tvaddress = (TextView) view.findViewById(R.id.Address);
            tvcontactno = (TextView) view.findViewById(R.id.other_textview3);
            lvbtn = (LinearLayout) view.findViewById(R.id.linearbtn);
            btAdd = view.findViewById(R.id.add_button);
            tvdiscountedbill= view.findViewById(R.id.discountedbill);
            tvstartdate = view.findViewById(R.id.startdate);
            tvstatus = view.findViewById(R.id.status);
           tvstartdates = view.findViewById(R.id.startdates);
            tvenddate=view.findViewById(R.id.enddate);
            tvshortdescription = view.findViewById(R.id.shortdescription);
            tvlongdescription = view.findViewById(R.id.longdescription);

            tvtimimg = view.findViewById(R.id.timimg);
            tvcenterheader = view.findViewById(R.id.date_header_center);
        }

    }
}
