/*
 * A RecyclerView adapter that lists PickDeliverydto records as cards showing distributor, mobile,
 * center and pick, partial, delivered and non-delivered counts. Three tap targets per card hand
 * the row's record to the Listener: the pick area to selectProcess, the refund button to
 * selectEndProcess and the add button to selectBasket. The list can be filtered by mobile number
 * or center name, searching a snapshot taken in the constructor, and resetAdapter refills the
 * shown list from that snapshot. Records without a distributor name stay in the count but are
 * collapsed so they take no space.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.PickDeliverydto;

import java.util.ArrayList;
import java.util.List;

public class PickDeliveryboyAdapter extends RecyclerView.Adapter<PickDeliveryboyAdapter.ViewHolder> implements Filterable, UpdateData {
    private Activity activity;
    private LayoutInflater layoutInflater;
    private ArrayList<PickDeliverydto> announcements;
    private ArrayList<PickDeliverydto> buildingsBackup;
    private App app;

    Listener listner;
    DistributorDto item;
    DistributorDto announcement;
    UpdateData updateData;
    ArrayList<Integer> slotidlist;
    int counter = 0;
    /**
     * Overwritten on every bind, so it refers only to the most recently bound holder.
     */
    ViewHolder holders;

    Blockdto blockdto;

    String block;
    String Society;

    /**
     * The activity's application must be an App instance, or the cast below throws
     * ClassCastException; the announcements list is kept by reference while the backup is a
     * separate snapshot.
     */
    public PickDeliveryboyAdapter(Activity activity, ArrayList<PickDeliverydto> announcements, ArrayList<Integer> slotidlist, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.listner = listener;
        this.announcements = announcements;
        this.slotidlist = slotidlist;
        layoutInflater = activity.getLayoutInflater();
        buildingsBackup = new ArrayList<>();
        buildingsBackup.clear();
        buildingsBackup.addAll(announcements);
    }

    /**
     * Each callback receives the record of the card that was tapped; the adapter itself does not
     * change the list in response.
     */
    public interface Listener {
        void selectProcess(PickDeliverydto guard);

        void selectEndProcess(PickDeliverydto guard);

        void selectBasket(PickDeliverydto guard);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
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
                final List<PickDeliverydto> filteredList = new ArrayList<>();
                String constraint = charSequence.toString().toLowerCase();
                for (PickDeliverydto p : buildingsBackup) {

                    // A record matches when its mobile contains the constraint or its lower-cased
                    // center name contains it; the text "null" counts as no value and never
                    // matches. Mobile is compared without lower-casing, so "98" matches
                    // "9876543210", while "Main" becomes "main" and matches a center "Main Road".
                    if ((p.getMobile() != null && !p.getMobile().equalsIgnoreCase("null") && p.getMobile().contains(constraint.toString())) || (p.getCentername() != null && !p.getCentername().equalsIgnoreCase("null") && p.getCentername().toLowerCase().contains(constraint.toString()))) {
                        filteredList.add(p);
                    }
                }

                results.count = filteredList.size();
                results.values = filteredList;


                return results;
            }

            /* (non-Javadoc)
             * @see android.widget.Filter#publishResults(java.lang.CharSequence, android.widget.Filter.FilterResults)
             */
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list becomes the filter's new list, leaving the constructor's list out
                // of later resets.
                announcements = (ArrayList<PickDeliverydto>) results.values;

                notifyDataSetChanged();
            }
        };

        return filter;
    }

    @Override
    public int getItemCount() {
        return (announcements.size());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holders = holder;
        // Marking the holder non-recyclable keeps the accent colours set by a pick-area tap on
        // this card instead of carrying them to another record's row.
        holder.setIsRecyclable(false);
        final PickDeliverydto announcement = announcements.get(position);
        Log.d("position", "" + position);
        // Without a distributor name the card, title and layout are set to GONE, so the row still
        // counts in getItemCount but shows nothing.
        if (announcement.getDistributor_name() != null) {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.tvName.setBackgroundColor(Color.WHITE);
            holder.tvName.setTextColor(Color.BLACK);
            holder.Linearlayout.setVisibility(View.VISIBLE);

            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvblocks.setText("Center: " + announcement.getCentername());
            holder.tvpicknon.setText("Non Pick : " + announcement.getNon_pick());
            // The title reads as name followed by the mobile in brackets, centred by the gravity
            // set below.
            holder.tvName.setText(announcement.getDistributor_name() + " ( " + announcement.getMobile() + " ) ");
            // Concatenating with an empty string turns each count into text; a null value is shown
            // as "null".
            holder.tvafter.setText("" + announcement.getPickcount());
            holder.tvdeliveredpick.setText("" + announcement.getDelivered());
            holder.tvnondeliveredpick.setText("" + announcement.getNondelivered());
            holder.tvbefore.setText("" + announcement.getPartial_count());


        } else {
            holder.tvName.setVisibility(View.GONE);
            holder.Linearlayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.GONE);


        }
        // The labels and divider visibility are applied on every bind, whichever branch ran above.
        holder.tvName.setGravity(Gravity.CENTER);
        holder.tvbeforetext.setVisibility(View.VISIBLE);
        holder.tvcurrenttext.setVisibility(View.VISIBLE);
        holder.tvbeforetext.setText("Partial Count");
        holder.tvcurrenttext.setText("Pick Count");

        holder.view1.setVisibility(View.GONE);
        holder.view2.setVisibility(View.GONE);


        Intent intent1 = new Intent(activity, PickDeliveryboyAdapter.MyReceiver.class);
        activity.startService(intent1);


        // Only tvName has its colours put back on the next bind; the layout background and the two
        // count colours set here are left as they are.
        holder.picklinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.Linearlayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvName.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
                holder.tvName.setTextColor(ContextCompat.getColor(activity, R.color.white));
                holder.tvafter.setTextColor(ContextCompat.getColor(activity, R.color.white));
                holder.tvbefore.setTextColor(ContextCompat.getColor(activity, R.color.white));
                listner.selectProcess(announcement);


            }
        });
        holder.btrefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.selectEndProcess(announcement);
            }
        });
        holder.btbasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.selectBasket(announcement);


            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pickbydelivery, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Required by UpdateData; it only logs and leaves the data and the display unchanged.
     */
    @Override
    public void updateAdapterData() {
        Log.v("Update--", "");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvafter;
        final LinearLayout Linearlayout;
        final TextView tvpicknon;
        final LinearLayout picklinear;

        final View view4;

        final CardView cardView;
        final TextView tvbefore;
        final TextView tvblocks;
        final Button btrefund;
        final Button btbasket;

        final View view1;
        final View view2;


        final TextView tvdeliveredpick;
        final TextView tvnondeliveredpick;

        final TextView tvcurrenttext;
        final TextView tvbeforetext;


        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.societyname);
            Linearlayout = (LinearLayout) itemView.findViewById(R.id.linear);
            picklinear = (LinearLayout) itemView.findViewById(R.id.linearpick);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            tvbefore = (TextView) itemView.findViewById(R.id.before);
            tvafter = (TextView) itemView.findViewById(R.id.after);
            tvblocks = (TextView) itemView.findViewById(R.id.blocks);


            tvcurrenttext = (TextView) itemView.findViewById(R.id.current);
            tvbeforetext = (TextView) itemView.findViewById(R.id.beforetext);
            btrefund = (Button) itemView.findViewById(R.id.refund_button);
            btbasket = (Button) itemView.findViewById(R.id.add_button);
            view4 = itemView.findViewById(R.id.liness);


            tvpicknon = (TextView) itemView.findViewById(R.id.nonpick);
            tvdeliveredpick = (TextView) itemView.findViewById(R.id.deliveredpick);
            tvnondeliveredpick = (TextView) itemView.findViewById(R.id.nondeliveredpick);

            view1 = itemView.findViewById(R.id.line);
            view2 = itemView.findViewById(R.id.lines);
        }
    }

    /**
     * The null check guards the clear; after a filter the list refilled is the filter result, not
     * the one given to the constructor.
     */
    public void resetAdapter() {

        if (announcements != null) {
            announcements.clear();
            announcements.addAll(buildingsBackup);
            notifyDataSetChanged();
        }
    }

    /**
     * onReceive is empty, and being an inner class it can only be created with an adapter
     * instance.
     */
    public class MyReceiver extends BroadcastReceiver {
        MyReceiver() {


        }

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
