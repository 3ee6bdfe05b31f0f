/*
 * Lists sub-areas by name in a RecyclerView. Tapping an entry opens NonmilkDataActivity with that
 * area's id and name, then closes the current activity. The list given to the constructor is kept
 * by reference and shown as it is, with no filtering.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.NonmilkDataActivity;
import com.example.root.raincansellerapp.dto.DistributorDto;

import java.util.ArrayList;

/**
 * Description : Sub-area list recycler view adapter.
 * Type : Adapter
 */
public class DistrisubAdapter extends RecyclerView.Adapter<DistrisubAdapter.ViewHolder> {

    private Activity activity;
    private LayoutInflater layoutInflater;
    private App app;
    private ArrayList<DistributorDto> announcements;
    private Listener listener;
    String block;
    DistributorDto item;
    Blockdto blockdto;


    public interface Listener {
        void onAddButton(DistributorDto daywise);
        void onMobileText(DistributorDto daywise);
        void onNameText(DistributorDto daywise);

    }

    public DistrisubAdapter(Activity activity, ArrayList<DistributorDto> announcements, Listener listener) {
        this.activity = activity;
        app = (App) activity.getApplication();
        this.listener=listener;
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Keeps each bound holder out of the recycling pool, so a card is not reused for another
        // position while it exists.
        holder.setIsRecyclable(false);
        final DistributorDto announcement = announcements.get(position);
        Log.d("position", "" + position);
        holder.tvsubareaName.setVisibility(View.VISIBLE);
        holder.tvsubareaName.setText(announcement.getAreaname());
        holder.lvlinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, NonmilkDataActivity.class);
                // The area id becomes a String by being joined to empty text, so the next screen
                // reads areaid as a String extra; for example, id 7 arrives as 7.
                intent.putExtra("areaid",""+announcement.getAreaid());
                intent.putExtra("areaname", announcement.getAreaname());
                activity.startActivity(intent);
                // Finishing after starting the next screen removes this list from the back stack,
                // so pressing Back in NonmilkDataActivity does not return here.
                activity.finish();
            }
        });


    }

    @Override
    public DistrisubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the delivered layout, whose text view shows the area name.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivered, parent, false);

        return new ViewHolder(view);
    }


    /**
     * Holds the name label and the row container that receives the tap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvsubareaName;

        final LinearLayout lvlinear ;
        public ViewHolder(View itemView) {
            super(itemView);

            tvsubareaName = (TextView) itemView.findViewById(R.id.price_frequency_textview1);
            lvlinear = (LinearLayout) itemView.findViewById(R.id.linear);



        }
    }
}
