/*
 * Lists centers as tappable cards and opens the picker menu screen for the tapped one. The
 * constructor keeps the activity, the slot name and id, the sign-confirm string and the group
 * list. Each tap bundles these, together with the row's center id and name, into an Intent for
 * PickerMenuActivity, so the next screen gets both the chosen center and the shared slot context.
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
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.PickerMenuActivity;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.Groupdto;

import java.util.ArrayList;

public class CenterAdapter extends RecyclerView.Adapter<CenterAdapter.ViewHolder> {

    private Listener listener;
    private ArrayList<Centerdto> announcements;
    private App app;
    private LayoutInflater layoutInflater;
    private Activity activity;
    DistributorDto item;
     Blockdto blockdto;
     String block,mobile,slotname,slotid;
     ArrayList<Groupdto> grouplist;
     String signconfirm;

    public CenterAdapter(Activity activity, ArrayList<Centerdto> announcements, String slotname, String slotid, String signconfirm, ArrayList<Groupdto> grouplist, Listener listener) {
        this.activity = activity;
        // Casting to App throws ClassCastException unless the host application class is App.
        app = (App) activity.getApplication();
        this.listener = listener;
        mobile=mobile;
        this.slotname = slotname;
        this.slotid = slotid;
        this.grouplist = grouplist;
        this.signconfirm = signconfirm;


        this.announcements = announcements;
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Non-recyclable holders are not reused for other positions, so each row keeps the views
        // and click handler set for its own center.
        holder.setIsRecyclable(false);
        final Centerdto announcement = announcements.get(position);
        Log.d("position", "" + position);
        // Card, name and layout are made visible only when the center has a name; with a null name
        // the views keep whatever visibility the layout gives them.
        if (announcement.getCentername() != null) {

            holder.tvName.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.Linearlayout.setVisibility(View.VISIBLE);
            holder.tvName.setText(announcement.getCentername());


        }
        holder.Linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity,PickerMenuActivity.class);
                // The center id is sent as a string, so the receiver reads it with getStringExtra;
                // for example id 7 arrives as "7".
                intent.putExtra("centerid",""+announcement.getCenterid());
                intent.putExtra("centername",announcement.getCentername());
                intent.putExtra("signconfirm",signconfirm);
                intent.putExtra( "slotid", slotid );
                intent.putExtra( "slot", slotname);
                // An ArrayList goes through the Serializable overload of putExtra, so every
                // Groupdto in the list has to be serializable for the Intent to be delivered.
                intent.putExtra("grouplist",grouplist);
                activity.startActivity(intent);

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blockditem, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the name text, card and clickable layout looked up from the blockditem layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final CardView cardView;
        final LinearLayout Linearlayout;

        public ViewHolder(View view) {
            super(view);
          tvName = (TextView) view.findViewById(R.id.price_frequency_textview1);
            cardView = (CardView) view.findViewById(R.id.cardview);
            Linearlayout = (LinearLayout) view.findViewById(R.id.linear);


         }
    }

    /**
     * Callbacks a host supplies for a center row, each receiving that row's Centerdto.
     */
    public interface Listener {
        void onAddButton(Centerdto announcements);
        void onNameText(Centerdto announcements);
        void onMobileText(Centerdto announcements);
    }



}
