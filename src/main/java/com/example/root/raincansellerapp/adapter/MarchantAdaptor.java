/*
 * Shows a list of merchants in a RecyclerView, one merchant_item row per MarchantDto, and passes
 * row button taps back to the screen through Listener. A full copy of the starting list is kept in
 * buildingsBackup. The Filter builds a new list from that copy and swaps it into announcements,
 * which getItemCount and onBindViewHolder read. resetAdapter refills announcements from the copy
 * to undo a filter, and the edit, delete and offer buttons each hand the bound merchant to the
 * matching Listener method.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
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

public class MarchantAdaptor extends RecyclerView.Adapter<MarchantAdaptor.ViewHolder> implements Filterable{
    private LayoutInflater layoutInflater;
    /**
     * The list the rows are drawn from. It starts as the caller's own list object and is replaced
     * by a new list after each filter run.
     */
    private ArrayList<MarchantDto> announcements;
    /**
     * Snapshot of the merchants given to the constructor. Every filter run searches this copy, so
     * one filter is never narrowed by an earlier one.
     */
    private ArrayList<MarchantDto> buildingsBackup;
    private Activity activity;

    /**
     * Must be non-null, because every button click in onBindViewHolder calls it directly.
     */
    Listener listner;
    /**
     * Callbacks for the three row buttons; each receives the merchant bound to the row whose
     * button was tapped.
     */
    public interface Listener {
        void oneditButton(MarchantDto marchantDto);
        void ondeleteButton(MarchantDto marchantDto);
        void onofferButton(MarchantDto marchantDto);

    }

    public MarchantAdaptor(Activity act, ArrayList<MarchantDto> arraylist,Listener listner) {
        activity = act;
        this.listner=listner;
        announcements = arraylist;
        layoutInflater = activity.getLayoutInflater();
        // Copied element by element, so a filter that replaces announcements leaves this full set
        // intact for later filters and resets.
        buildingsBackup = new ArrayList<MarchantDto>();
        buildingsBackup.clear();
        buildingsBackup.addAll(arraylist);

    }

    @Override
    public Filter getFilter(){
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                final List<MarchantDto> strings = new ArrayList<MarchantDto>();

                // The match is on the whole name and ignores case: the filter "abc" keeps a
                // merchant named "ABC" but not one named "ABC Water".
                String filterString = constraint.toString().toLowerCase();

                for (MarchantDto marchant: buildingsBackup) {
                    if (marchant.getMarchantname().toLowerCase().equalsIgnoreCase(filterString.toString())) {
                        strings.add(marchant);
                    }
                }

                // An empty filter result gives a count of 0 and an empty list, so the RecyclerView
                // shows no rows.
                results.count = strings.size();
                results.values = strings;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the reference, not editing in place, leaves buildingsBackup untouched.
                announcements = (ArrayList<MarchantDto>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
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
        // Turns off reuse of this holder, so the row's views hold only what this bind sets and no
        // state from another merchant carries over.
        holder.setIsRecyclable(false);
        // Final so that each click handler below reports the merchant this row was bound to, not
        // whatever is at the position later.
        final MarchantDto currentItem = announcements.get(position);

        holder.tvcenterheader.setVisibility(View.VISIBLE);
        holder.tvcenterheader.setText(currentItem.getMarchantname());
        holder.tvpacksize.setText(currentItem.getMarchantcode());
        holder.tvstartdate.setText(currentItem.getMarchantcontact());
        holder.tvdiscountedbill.setText(currentItem.getRaincancontact());
        holder.tvmrp.setText(currentItem.getMarchantmail());
        holder.tvaddress.setText(currentItem.getMarchantcontact());




        // A null status leaves the status text and dot image as the inflated layout provides them.
        if(currentItem.getStatus()!=null){
            // Any value other than ACTIVE, in any letter case, counts as inactive: "active" shows
            // ACTIVE with a green dot, while "PAUSED" shows INACTIVE with a red dot.
            if(currentItem.getStatus().equalsIgnoreCase("ACTIVE")){

                holder.tvstatus.setText("ACTIVE");
                Drawable res = activity.getResources().getDrawable(R.drawable.green_dot);
                holder.ivProductImage.setImageDrawable(res);
            }else{
                holder.tvstatus.setText("INACTIVE");
                Drawable res = activity.getResources().getDrawable(R.drawable.red_dot);
                holder.ivProductImage.setImageDrawable(res);
            }
        }

        holder.btAdd.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.oneditButton(currentItem);
            }
        });

        holder.btrefund.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.ondeleteButton(currentItem);
            }
        });
        holder.btoffer.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.onofferButton(currentItem);
            }
        });
    }


    @Override
    public MarchantAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params, and RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.merchant_item, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Looks up every row view once when the row is created, so binding only sets text, images and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final RelativeLayout productLayout;
        final ImageView ivProductImage;
        final TextView tvpacksize;

        final RelativeLayout noProductLayout;
        final Button btrefund;
        final TextView tvmrp;
        final TextView tvaddress;
        final TextView tvcontactno;
        final LinearLayout lvbtn;
        final Button btAdd;
        final TextView tvdiscountedbill;
        final TextView tvstartdate;
        final TextView tvstatus;
        final Button btoffer;
        final TextView tvtimimg;
        final TextView tvcenterheader;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            productLayout = (RelativeLayout) itemView.findViewById(R.id.product_layout);
            ivProductImage = (ImageView) itemView.findViewById(R.id.img);
            tvpacksize = (TextView) itemView.findViewById(R.id.tvpacksize);
            noProductLayout = (RelativeLayout) itemView.findViewById(R.id.no_product_layout);
            btrefund= (Button) itemView.findViewById(R.id.refund_button);
            tvmrp= (TextView) itemView.findViewById(R.id.mrp);
            tvaddress= (TextView) itemView.findViewById(R.id.Address);
            tvcontactno= (TextView) itemView.findViewById(R.id.other_textview3);
            lvbtn=(LinearLayout)itemView.findViewById(R.id.linearbtn);
            btAdd= (Button) itemView.findViewById(R.id.add_button);
            tvdiscountedbill= (TextView) itemView.findViewById(R.id.discountedbill);
              tvstartdate= (TextView) itemView.findViewById(R.id.startdate);
            tvstatus= (TextView) itemView.findViewById(R.id.status);
            btoffer= (Button) itemView.findViewById(R.id.offer_button);
            tvtimimg=(TextView)itemView.findViewById(R.id.timimg);
            tvcenterheader=(TextView)itemView.findViewById(R.id.date_header_center);

        }
    }
    /**
     * Undoes a filter by copying buildingsBackup back into announcements. Before any filter has
     * run, announcements is the caller's list, so that list is the one cleared and refilled here.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
    /**
     * Both overrides only call the WebViewClient versions, so a WebView that uses it behaves as it
     * would with the default client.
     */
    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);


        }
    }
}
