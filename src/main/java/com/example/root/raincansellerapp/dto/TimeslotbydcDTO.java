/*
 * Wraps a response holding a date, a minimum date and a list of TimeSlot entries. Each entry can
 * hold nested slots of its own. Gson maps the keys, and the accessors give direct access to the
 * stored values.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TimeslotbydcDTO implements Serializable {
    /**
     * Package-private, and the getter returns this same list. When the slots key is missing it is
     * null, not empty.
     */
    @SerializedName("slots")
    ArrayList<TimeSlot> slots;
    @SerializedName("date")
    String date;

    public String getDate() {
        return date;
    }

    public String getMinDate() {
        return minDate;
    }

    /**
     * Read from the key min_date. It is kept apart from date, and nothing here compares the two.
     */
    @SerializedName("min_date")
    private String minDate;

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<TimeSlot> getSlots() {
        return slots;
    }

    public void setSlots(ArrayList<TimeSlot> slots) {
        this.slots = slots;
    }
}
