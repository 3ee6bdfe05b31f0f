/*
 * A BaseAdapter that shows each TimeSlot's name in a platform single-choice row. Which row is
 * checked is left to the ListView's choice mode.
 */
package com.example.root.raincansellerapp.others;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.root.raincansellerapp.dto.TimeSlot;

import java.util.ArrayList;

/**
 * Time slots of a date for the slots list of the frequency sheets, one row per slot name.
 */
public class TimeSlotAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<TimeSlot> timeSlots;

    /**
     * The list is kept by reference.
     */
    public TimeSlotAdapter(Activity activity, ArrayList<TimeSlot> timeSlots) {
        this.activity = activity;
        this.timeSlots = timeSlots;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows, so getItem and getView are then not called.
        return timeSlots == null ? 0 : timeSlots.size();
    }

    @Override
    public TimeSlot getItem(int position) {
        return timeSlots.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a slot when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of simple_list_item_single_choice is a CheckedTextView, so both the recycled
        // and the new row cast to TextView.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = (TextView) activity.getLayoutInflater()
                    .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        row.setText(timeSlots.get(position).getName());
        return row;
    }
}
