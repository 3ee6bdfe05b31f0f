/*
 * Shows a list of Days as checkboxes in a bottom sheet and keeps each Days object's selected flag
 * in step with its checkbox. Each bind copies the flag into the checkbox. A change listener then
 * writes the new state back to the same object and reports it, with its position, to the Listener
 * the caller supplied.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.Days;

import java.util.ArrayList;

/**
 * Adapter for select date bottom sheet.
 */
public class SelectDaysBottomAdapter extends RecyclerView.Adapter<SelectDaysBottomAdapter.ViewHolder> {

    private Activity activity;
    Listener listener;
    private LayoutInflater layoutInflater;
    private ArrayList<Days> announcements;


    /**
     * The list is held by reference, so selection changes made here are visible to the caller
     * through its own Days objects.
     */
    public SelectDaysBottomAdapter(Activity activity, ArrayList<Days> list, Listener listener) {
        this.activity = activity;
        this.announcements = list;
        this.listener = listener;
        layoutInflater = this.activity.getLayoutInflater();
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
        // Marking the holder non-recyclable keeps RecyclerView from handing it to another row
        // through the recycle pool.
        holder.setIsRecyclable(false);
        final Days mDatess = announcements.get(position);
        holder.mDate.setText(mDatess.getDay());
        if (mDatess.isSelected()) {
            // The checked state is set before this bind attaches its listener, so restoring it
            // does not report a selection back to the caller.
            holder.mDate.setChecked(true);

        } else {
            holder.mDate.setChecked(false);
        }

        holder.mDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The model is updated before the callback, so the listener already sees the new
                // flag; for example, unticking row 2 marks its Days unselected and then calls
                // onDateSelectedFromBottom with that object and 2.
                mDatess.setSelected(b);
                listener.onDateSelectedFromBottom(mDatess, position);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.from(parent.getContext())
                .inflate(R.layout.select_date_bottomsheet_item_layout, parent, false);
        return new ViewHolder(v);
    }

    /**
     * View holder for adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox mDate;

        public ViewHolder(View v) {

            super(v);
            mDate = (CheckBox) v.findViewById(R.id.date_icon);

        }
    }

    public interface Listener {

        /**
         * Called after every checkbox change with the changed Days and the position it was bound
         * at.
         */
        void onDateSelectedFromBottom(Days mDatess, int position);

    }
}
