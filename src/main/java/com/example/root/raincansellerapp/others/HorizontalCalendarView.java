/*
 * A RecyclerView subclass with the three standard view constructors so layouts can inflate it. It
 * adds no behaviour, and HorizontalCalendar accepts any RecyclerView in its place.
 */
package com.example.root.raincansellerapp.others;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The view a layout declares for a HorizontalCalendar strip. HorizontalCalendar sets its layout
 * manager and adapter.
 */
public class HorizontalCalendarView extends RecyclerView {

    public HorizontalCalendarView(Context context) {
        super(context);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
