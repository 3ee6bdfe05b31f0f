/*
 * Shows a numbered list of per-user lead counts in a RecyclerView, with one count_item row per
 * Countdto and alternating row colours. The constructor keeps the caller's own ArrayList as the
 * shown list and also builds a separate copy of its starting items. resetAdapter later refills the
 * shown list from that copy, so the change is visible to the adapter and to the caller alike.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Countdto;

import java.util.ArrayList;

/**
 * Adapter for dynamic populate data in recyclerview
 */
public class CountAdapter extends RecyclerView.Adapter<CountAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private ArrayList<Countdto> announcements;
    private Activity activity;
    Listener listner;
    // Clone data to backup for reset
    private ArrayList<Countdto> buildingsBackup;

    public CountAdapter(Activity activity, ArrayList<Countdto> announcements, Listener listner) {
        this.activity = activity;
        this.listner=listner;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
        // The backup is a new list that holds the same Countdto objects. Later clears or additions
        // on the shown list leave it untouched, but changes made inside a Countdto appear in both
        // lists.
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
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
        // Marks the holder as not recyclable, so a bound row is not handed back for reuse at
        // another position.
        holder.setIsRecyclable(false);

        final Countdto countdto = announcements.get(position);

        // Alternate row colours
        if(position%2==0){
            // Parity picks the colour: positions 0 and 2 are white and position 1 is gray. The
            // image background is set to match its row.
            holder.lvlayout.setBackgroundColor(ContextCompat.getColor(activity,R.color.white));
            holder.ivProductImage.setBackgroundColor(ContextCompat.getColor(activity,R.color.white));
        }else {
            holder.lvlayout.setBackgroundColor(ContextCompat.getColor(activity,R.color.address_screen_gray));
            holder.ivProductImage.setBackgroundColor(ContextCompat.getColor(activity,R.color.address_screen_gray));
        }

        // Serial numbers start at 1, so position 0 shows "1". Joining with the empty string turns
        // the numbers into text, because setText with a plain int would be read as a resource id.
        holder.serialno.setText(""+(position+1));
        holder.tvcustomername.setText(countdto.getUsername());
        holder.totalleadcount.setText(""+countdto.getTotalleads());
        holder.activeleadcount.setText(""+countdto.getActiveleads());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.count_item, parent, false);

        return new ViewHolder(itemView);
    }

    // Class to hold the UI data
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivProductImage;
        final TextView serialno;
        final TextView tvcustomername;
        final TextView totalleadcount;
        final TextView activeleadcount;
        final LinearLayout lvlayout;

        public ViewHolder(View view) {
            super(view);

            ivProductImage = (ImageView) view.findViewById(R.id.item_imageview);
            serialno=(TextView) view.findViewById(R.id.serialno);
            tvcustomername = (TextView) view.findViewById(R.id.custname);
            totalleadcount = (TextView) view.findViewById(R.id.total);
            activeleadcount = (TextView) view.findViewById(R.id.activecount);
            lvlayout = (LinearLayout) view.findViewById(R.id.card_view);

        }
    }

    /**
     * Empties the shown list, copies back every item held at construction and redraws all rows.
     * Items added to the shown list after construction are dropped.
     */
    public void resetAdapter() {
        announcements.clear();
        announcements.addAll(buildingsBackup);
        notifyDataSetChanged();
    }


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

    public interface Listener {
        void selectBuilding(Countdto countdto);
    }
}
