/*
 * A mutable holder with no checks. SelectDatesBottomAdapter binds a check box to each entry and
 * writes the tick back through setSelected.
 */
package com.example.root.raincansellerapp.others;

/**
 * One day of the month in the date picker of the frequency sheets: its text ("1" to "31") and
 * whether it is ticked.
 */
public class DaysSelectForBottomDTO {

    private String mDates;
    /**
     * False until set, so a new entry shows unticked.
     */
    private boolean selected;

    public String getmDates() {
        return mDates;
    }

    public void setmDates(String mDates) {
        this.mDates = mDates;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
