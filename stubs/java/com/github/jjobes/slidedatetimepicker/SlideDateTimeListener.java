/*
 * Stand-in for the jjobes SlideDateTimePicker library, which has no published artifact: only the
 * members this app calls.
 */
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/**
 * Hears the outcome of a {@link SlideDateTimePicker}: the chosen date and time, or that the user
 * backed out.
 */
public abstract class SlideDateTimeListener {

    public abstract void onDateTimeSet(Date date);

    public void onDateTimeCancel() {
    }
}
