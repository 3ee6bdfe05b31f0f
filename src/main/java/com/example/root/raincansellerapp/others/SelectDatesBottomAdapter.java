/*
 * Binds one check box per DaysSelectForBottomDTO entry of the shared list, using the
 * select_date_bottomsheet_item_layout row. A tick or untick is written straight into the entry and
 * then passed to the Listener with the row's position. The caller's list therefore holds the
 * selection, and the listener only reacts to it.
 */
package com.example.root.raincansellerapp.others;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.root.raincansellerapp.R;

import java.util.ArrayList;

/**
 * Horizontal strip of the days of the month, each a check box, for the frequency sheets.
 */
public class SelectDatesBottomAdapter extends RecyclerView.Adapter<SelectDatesBottomAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<DaysSelectForBottomDTO> dates;
    /**
     * Called on every tap that changes a box. It must not be null, since it is called without a
     * check.
     */
    private Listener listener;

    /**
     * The list is kept by reference: ticking a box writes the selection into that list's entry,
     * and changes the caller makes show after a notify call.
     */
    public SelectDatesBottomAdapter(Activity activity, ArrayList<DaysSelectForBottomDTO> dates, Listener listener) {
        this.activity = activity;
        this.dates = dates;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_date_bottomsheet_item_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The box shows the entry's state without calling the listener; a tap then stores the new
     * state in the entry before the listener hears of it, so the listener counts it.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final DaysSelectForBottomDTO date = dates.get(position);
        // Removed before setChecked so that setting a recycled box to this entry's state does not
        // fire the previous entry's listener and change that entry.
        holder.mDate.setOnCheckedChangeListener(null);
        holder.mDate.setText(date.getmDates());
        holder.mDate.setChecked(date.isSelected());
        holder.mDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Read at tap time, since the bound position can be stale after the list changes.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                date.setSelected(checked);
                listener.onDateSelectedFromBottom(date, adapterPosition);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox mDate;

        public ViewHolder(View view) {
            super(view);
            // date_icon must be a CheckBox in the row layout, or the cast fails.
            mDate = (CheckBox) view.findViewById(R.id.date_icon);
        }
    }

    public interface Listener {

        void onDateSelectedFromBottom(DaysSelectForBottomDTO date, int position);
    }
}
