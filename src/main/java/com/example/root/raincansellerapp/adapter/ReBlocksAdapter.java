/*
 * Shows a list of Block objects in a RecyclerView, one item_block row per entry, with each block's
 * text in the row's timeslot view.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Block;

import java.util.ArrayList;

public class ReBlocksAdapter extends RecyclerView.Adapter<ReBlocksAdapter.ViewHolder> {

    private ArrayList<Block> announcements;
    private Activity activity;
    private LayoutInflater layoutInflater;

    public ReBlocksAdapter(Activity activity, ArrayList<Block> announcements) {
        this.activity = activity;
        this.announcements = announcements;
        this.layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getItemCount() {
        return announcements.size();
    }

    /**
     * Defers to the default, so every row uses the single item_block layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(announcements.get(position).getBlock() );
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_block, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Finds the title and clickable layout once per inflated row, so binds only set text and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        LinearLayout mLinearLayout;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.timeslot);
            mLinearLayout = (LinearLayout) view.findViewById(R.id.linear);
        }
    }

}
