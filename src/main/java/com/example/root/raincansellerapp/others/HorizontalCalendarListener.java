package com.example.root.raincansellerapp.others;

import java.util.Date;

/**
 * Told which date of a HorizontalCalendar was selected.
 */
public interface HorizontalCalendarListener {

    /**
     * date is the selected day (at midnight) and position its index in the strip, 0 being the
     * start date.
     */
    void onDateSelected(Date date, int position);
}
