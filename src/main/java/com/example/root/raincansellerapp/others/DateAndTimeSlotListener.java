package com.example.root.raincansellerapp.others;

import com.example.root.raincansellerapp.dto.TimeSlot;

import java.util.ArrayList;

/**
 * Receives the choices made in the frequency and date sheets.
 */
public interface DateAndTimeSlotListener {

    /**
     * date is the chosen start date (yyyy-MM-dd) and timeSlot the slot for it. selectedDays holds
     * the chosen weekdays and selectedDates the chosen days of the month; each is null when the
     * frequency does not use it.
     */
    void getDateAndTimeSlot(String date, TimeSlot timeSlot, ArrayList<Integer> selectedDays, ArrayList<Integer> selectedDates);

    /**
     * Asks the screen to load its data again.
     */
    void getNewData();
}
