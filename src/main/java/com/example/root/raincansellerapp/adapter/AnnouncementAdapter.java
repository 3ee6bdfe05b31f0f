/*
 * Shows announcement entries in a RecyclerView, one announcement_item row per entry, and can
 * narrow the rows by message text. The list shown is first the caller's own list object; a copy
 * taken at construction is the source for both filtering and reset. Each row has four tappable
 * labels, and each one passes the row's entry to a different method of the Listener given to the
 * constructor. Filtering swaps in a new list, and resetAdapter refills whatever list is current
 * from the copy.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Announcementdto;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ViewHolder> implements Filterable {

    /**
     * The list currently drawn; it starts as the caller's list object and is replaced by a new
     * list each time a filter result is published.
     */
    private ArrayList<Announcementdto> announcements;
    Listener listner;
    private Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * A snapshot of the entries taken at construction; later changes to the caller's list do not
     * reach it.
     */
    private ArrayList<Announcementdto> buildingsBackup;

    public AnnouncementAdapter(Activity activity, ArrayList<Announcementdto> announcements, AnnouncementAdapter.Listener listner) {
        this.activity = activity;
        this.listner=listner;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
        // Copies references into a new list, so a later clear of the displayed list cannot empty
        // this snapshot.
        buildingsBackup = new ArrayList<>();
        this.buildingsBackup.clear();
        this.buildingsBackup.addAll(announcements);
    }

    /**
     * Only forwards both page callbacks to WebViewClient's default behaviour.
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

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering on a worker thread and publishResults on the UI thread, so
        // only the second step touches the adapter's list.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults result = new FilterResults();
                List<Announcementdto> filterBanks = new ArrayList<>();
                // The constraint must be non-null, and so must each message. The test is
                // whole-message equality ignoring case, not a substring match: "leak" keeps "Leak"
                // but drops "Leak at gate", and an empty constraint keeps only empty messages.
                String newChar = constraint.toString().toLowerCase();
                for (Announcementdto announcementdto : buildingsBackup) {
                    String name = announcementdto.getMsg();
                    if (name.toLowerCase().equalsIgnoreCase(newChar.toString())) {
                        filterBanks.add(announcementdto);
                    }
                }
                result.count = filterBanks.size();
                result.values = filterBanks;
                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps the reference instead of editing in place, so the caller's original list
                // keeps its contents.
                announcements = (ArrayList<Announcementdto>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keeps this holder out of the recycled pool, which ties the bound views and click
        // listeners to this position.
        holder.setIsRecyclable(false);
        final Announcementdto announcement = announcements.get(position);

        holder.tvProductName.setVisibility(View.VISIBLE);
        // The message is labelled as an address and the delivery message as a reply.
        holder.tvProductName.setText("Address : "+announcement.getMsg());
        holder.tvOtherDetail.setText("Reply Msg : "+announcement.getDeliverymsg());
        // The four labels each route the same captured entry to a different Listener method; note
        // that thirtyplus calls selectfourty.
        holder.ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectten(announcement);
            }
        });
        holder.twenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selecttwenty(announcement);
            }
        });

        holder.thirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectthirty(announcement);
            }
        });

        holder.thirtyplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.selectfourty(announcement);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the parent's context rather than the stored inflater, attaching later
        // via RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.announcement_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivProductImage;
        final LinearLayout pauseLayout;
        final TextView tvProductName,ten,twenty,thirty,thirtyplus;
        final TextView tvOtherDetail;
        final ImageView ivDeletTopup;
        final RelativeLayout noProductLayout;

        public ViewHolder(View view) {
            super(view);
            ivProductImage = (ImageView) view.findViewById(R.id.item_imageview);
            tvProductName = (TextView) view.findViewById(R.id.product_name);
            pauseLayout = (LinearLayout) view.findViewById(R.id.pause_layout);
            tvOtherDetail = (TextView) view.findViewById(R.id.other_textview);
            ivDeletTopup = (ImageView) view.findViewById(R.id.delete_topup);
            noProductLayout = (RelativeLayout) view.findViewById(R.id.no_product_layout);
            ten = (TextView) view.findViewById(R.id.ten);
            twenty = (TextView) view.findViewById(R.id.twenty);
            thirty = (TextView) view.findViewById(R.id.thitry);
            thirtyplus=(TextView)view.findViewById(R.id.thirtyplus);
        }
    }

    /**
     * One callback per tappable label in a row, each receiving the bound entry.
     */
    public interface Listener {
        void selectten(Announcementdto announcementdto);
        void selecttwenty(Announcementdto announcementdto);
        void selectthirty(Announcementdto announcementdto);
        void selectfourty(Announcementdto announcementdto);
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    /**
     * Refills the current list in place from the snapshot. Before any filter has run, that list is
     * the caller's object, so the caller sees the reset too.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }
}
