/*
 * Stand-in for the jjobes SlideDateTimePicker library, which has no published artifact: only the
 * members this app calls. The picking is handed to the framework's DatePickerDialog and
 * TimePickerDialog.
 */
package com.github.jjobes.slidedatetimepicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Asks for a date and then a time of day, starting from the initial date (or now), and reports the
 * result to the {@link SlideDateTimeListener}. Cancelling either dialog reports
 * {@link SlideDateTimeListener#onDateTimeCancel()}.
 */
public class SlideDateTimePicker {

    private static final String TAG = "SlideDateTimePicker";

    private final FragmentManager fragmentManager;
    private final SlideDateTimeListener listener;
    private final Date initialDate;
    private final Date minDate;
    private final Boolean is24HourTime;
    private final int theme;

    private SlideDateTimePicker(Builder builder) {
        fragmentManager = builder.fragmentManager;
        listener = builder.listener;
        initialDate = builder.initialDate;
        minDate = builder.minDate;
        is24HourTime = builder.is24HourTime;
        theme = builder.theme;
    }

    public void show() {
        PickerFragment fragment = new PickerFragment();
        fragment.picker = this;
        fragment.show(fragmentManager, TAG);
    }

    public static class Builder {

        private final FragmentManager fragmentManager;
        private SlideDateTimeListener listener;
        private Date initialDate;
        private Date minDate;
        private Boolean is24HourTime;
        private int theme;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setIs24HourTime(boolean is24HourTime) {
            this.is24HourTime = is24HourTime;
            return this;
        }

        /**
         * @param theme a style resource for the dialogs
         */
        public Builder setTheme(int theme) {
            // In this stub the value is passed straight to the framework DatePickerDialog and
            // TimePickerDialog as their style resource, unlike the library, whose setTheme takes
            // its own SlideDateTimePicker.HOLO_DARK or HOLO_LIGHT constant.
            this.theme = theme;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }
    }

    /**
     * Holds the date dialog. When a date is set it opens the time dialog, which ends the picking.
     * Re-created by the system (e.g. after rotation) it has no picker any more and reports nothing.
     */
    public static class PickerFragment extends DialogFragment {

        private SlideDateTimePicker picker;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar calendar = Calendar.getInstance();
            if (picker != null && picker.initialDate != null) {
                calendar.setTime(picker.initialDate);
            }
            final int theme = picker != null ? picker.theme : 0;
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), theme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            calendar.set(year, month, dayOfMonth);
                            askTime(getActivity(), theme, calendar);
                        }
                    },
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (picker != null && picker.minDate != null) {
                dialog.getDatePicker().setMinDate(picker.minDate.getTime());
            }
            return dialog;
        }

        private void askTime(Activity activity, int theme, final Calendar calendar) {
            if (picker == null || activity == null) {
                return;
            }
            final SlideDateTimeListener listener = picker.listener;
            boolean is24Hour = picker.is24HourTime != null ? picker.is24HourTime : DateFormat.is24HourFormat(activity);
            TimePickerDialog timeDialog = new TimePickerDialog(activity, theme,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            calendar.set(Calendar.MINUTE, minute);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            if (listener != null) {
                                listener.onDateTimeSet(calendar.getTime());
                            }
                        }
                    },
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
            timeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (listener != null) {
                        listener.onDateTimeCancel();
                    }
                }
            });
            timeDialog.show();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (picker != null && picker.listener != null) {
                picker.listener.onDateTimeCancel();
            }
        }
    }
}
