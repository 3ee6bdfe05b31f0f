/*
 * Lists slot names from TopupDto entries. Tapping a row opens PartnerMenuActivity for that slot
 * and finishes the current activity. Before starting it, the tap sets the static
 * DashboardFragment.menu to "nonmilk". It also passes the slot id, the slot name, the sign-confirm
 * value as text, and the constructor's group list as extras. Each bind marks its holder as not
 * recyclable.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.PartnerMenuActivity;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.TopupDto;

import java.util.ArrayList;

public class RefundSlotAdapter extends RecyclerView.Adapter<RefundSlotAdapter.ViewHolder> {

    private Activity activity;
    private App app;
    private LayoutInflater layoutInflater;
    private Listener listener;
    DistributorDto item;
    String block, mobile;
    Blockdto blockdto;
    /**
     * Forwarded unchanged as the "grouplist" extra on every launch. It goes through
     * Intent.putExtra as a Serializable ArrayList, so its elements must be serializable when the
     * intent is built into a bundle.
     */
    ArrayList<Groupdto> grouplist;
    private ArrayList<TopupDto> announcements;


    public RefundSlotAdapter(Activity activity, ArrayList<TopupDto> announcements, String mobile, ArrayList<Groupdto> grouplist, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.listener = listener;
        this.mobile = mobile;
        this.grouplist = grouplist;
        this.announcements = announcements;
        layoutInflater = activity.getLayoutInflater();
    }

    public interface Listener {

        void onNameText(TopupDto dto);

        void onMobileText(TopupDto dto);

        void onAddButton(TopupDto dto);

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
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.setIsRecyclable(false);
        final TopupDto announcement = announcements.get(i);
        Log.d("position", i + "");

        // The name, card and layout are made visible only for entries that have a slot. Entries
        // without a slot keep the layout's own visibility and text.
        if (announcement.getSlot() != null) {
            viewHolder.tvName.setVisibility(View.VISIBLE);
            viewHolder.cardView.setVisibility(View.VISIBLE);
            viewHolder.Linearlayout.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(announcement.getSlot());
        }

        // The tap handler is attached on every row, including rows whose entry has no slot.
        viewHolder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PartnerMenuActivity.class);
                // menu is a static field, so the value is shared process-wide and stays set after
                // this activity finishes.
                DashboardFragment.menu = "nonmilk";
                intent.putExtra("slotid", announcement.getSlotid());
                intent.putExtra("slots", announcement.getSlot());
                // Appending an empty string turns the sign-confirm value into a String extra. For
                // example, 1 is sent as "1".
                intent.putExtra("signconfirm", announcement.getSignconfirm() +"");

                intent.putExtra("grouplist", grouplist);
               activity.startActivity(intent);
                // Finishing removes this activity from the back stack, so pressing back in the
                // opened menu does not return to this list.
                activity.finish();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the same blockditem row layout as ReportListAdapter, with the same view ids.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.blockditem, viewGroup, false);
        return new ViewHolder(v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final CardView cardView;
        final LinearLayout Linearlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            Linearlayout = (LinearLayout) itemView.findViewById(R.id.linear);

        }
    }
}
