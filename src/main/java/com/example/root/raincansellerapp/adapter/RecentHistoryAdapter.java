/*
 * Shows RecentDto entries, one row each, with society name, before and after values, an optional
 * block, and a revert button that hands the entry to the Listener's onRevertClick. Each bind marks
 * its holder as not recyclable. onRevertClick is the only Listener method this adapter calls.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.RecentDto;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.util.ArrayList;

public class RecentHistoryAdapter extends RecyclerView.Adapter<RecentHistoryAdapter.ViewHolder> {

    private Activity activity;
    private App app;
    private LayoutInflater layoutInflater;
    private Listener listener;
    DistributorDto item;
    String block;
    Blockdto blockdto;
    /**
     * The caller's list instance, read directly by getItemCount and every bind.
     */
    private ArrayList<RecentDto> announcements;

    public RecentHistoryAdapter(Activity activity, ArrayList<RecentDto> announcements, Listener listener) {
        this.activity=activity;
        app=(App) activity.getApplication();
        this.listener=listener;
        this.announcements=announcements;
        layoutInflater=activity.getLayoutInflater();
    }

    public interface Listener {

        void onNameText(RecentDto dto);

        void onMobileText(RecentDto dto);

        void onAddButton(RecentDto dto);

        void onRevertClick(RecentDto dto);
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
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // While this flag is set, RecyclerView does not put the holder back into its pool for
        // reuse.
        viewHolder.setIsRecyclable(false);
        final RecentDto announcement = announcements.get(i);
        Log.d("position", i + "");
        // The process area is hidden on every row.
        viewHolder.lvbt.setVisibility(View.GONE);

        // Society name, before and after are set only when the society name is present. Otherwise
        // those three views are left untouched.
        if (announcement.getSocietyname()!=null) {
            viewHolder.tvsocietyname.setText(announcement.getSocietyname());
           viewHolder.tvbefore.setText(announcement.getBefore());
            viewHolder.tvafter.setText(announcement.getAfter());
        }

        // The block view appears only when the entry has a block.
        if (announcement.getBlock() !=  null){
            viewHolder.tvblocks.setVisibility(View.VISIBLE);
            viewHolder.tvblocks.setText(announcement.getBlock());
        }else {
            viewHolder.tvblocks.setVisibility(View.GONE);
        }

            // The revert button is shown and wired on every row, whatever the other fields hold.
            viewHolder.revertbutton.setVisibility(View.VISIBLE);
            viewHolder.revertbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRevertClick(announcement);
                }
            });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
       // Each row inflates the recent layout with attachToRoot false, leaving the attaching to
       // RecyclerView.
       View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recent, viewGroup, false);
        return new ViewHolder(v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        final TypefacedTextView tvsocietyname;
        final TypefacedTextView tvblocks;
        final TypefacedTextView tvbefore;
        final TypefacedTextView tvafter;
        final TypefacedButton revertbutton;
        final LinearLayout lvbt;

        public ViewHolder(View itemView) {
            super(itemView);
            tvsocietyname= (TypefacedTextView) itemView.findViewById(R.id.societyname);
            tvblocks= (TypefacedTextView) itemView.findViewById(R.id.blocks);
            tvbefore= (TypefacedTextView) itemView.findViewById(R.id.before);
            tvafter= (TypefacedTextView) itemView.findViewById(R.id.after);
            revertbutton= (TypefacedButton) itemView.findViewById(R.id.revert_button);
           lvbt=(LinearLayout)itemView.findViewById(R.id.process);

        }
    }
}
