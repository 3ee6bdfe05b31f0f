/*
 * The constructor does all the setup from a Builder. It finds the RecyclerView, turns start and
 * end into a list of midnight Dates with both ends included, and attaches a horizontal layout
 * manager and the inner DaysAdapter. Selection is one shared index, selectedPosition, which both
 * selectDate and a tap change through select; select rebinds the old and new rows and tells the
 * listener. Dates are matched by their midnight value in the default time zone, so any time of day
 * finds its day.
 */
package com.example.root.raincansellerapp.others;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A one-line strip of days, from a start date to an end date, shown in a RecyclerView of the
 * layout (HorizontalCalendarView or any other RecyclerView). A fixed number of days fills the
 * width; each shows its day name, day number and, if asked, month name. A tapped day is marked
 * with the selected background and reported to the listener. Built with HorizontalCalendar.Builder.
 */
public class HorizontalCalendar {

    /**
     * The id must resolve to a RecyclerView: any other view fails the cast, and no view at all
     * fails at setLayoutManager.
     */
    private final RecyclerView calendarView;
    /**
     * Holds one midnight Date per day, in order, start first. An index here is both the adapter
     * position and the position the listener gets.
     */
    private final List<Date> dates;
    /**
     * At least 1, since each row's width is the strip's width divided by it.
     */
    private final int datesNumberOnScreen;
    private final SimpleDateFormat dayNameFormat;
    private final SimpleDateFormat dayNumberFormat;
    private final SimpleDateFormat monthFormat;
    private final boolean showDayName;
    private final boolean showMonthName;
    private final int selectedBackgroundColor;

    /**
     * NO_POSITION until a day is selected; after that, the index into dates of the one marked day.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(Builder builder) {
        Context context = builder.rootView.getContext();
        calendarView = (RecyclerView) builder.rootView.findViewById(builder.viewId);
        // Guards against 0 or a negative count, which would divide by zero or give negative widths
        // in onCreateViewHolder.
        datesNumberOnScreen = Math.max(1, builder.datesNumberOnScreen);
        dayNameFormat = new SimpleDateFormat(builder.dayNameFormat, Locale.getDefault());
        dayNumberFormat = new SimpleDateFormat(builder.dayNumberFormat, Locale.getDefault());
        monthFormat = new SimpleDateFormat(builder.monthFormat, Locale.getDefault());
        showDayName = builder.showDayName;
        showMonthName = builder.showMonthName;
        // A resource id of 0, the builder's default, means none was set, so light grey is used.
        selectedBackgroundColor = builder.selectedDateBackground != 0
                ? ContextCompat.getColor(context, builder.selectedDateBackground)
                : Color.LTGRAY;

        dates = new ArrayList<>();
        // Both ends are moved to midnight so the loop below steps in whole days and includes the
        // end day, whatever time the end Date carries.
        Calendar day = midnight(builder.startDate != null ? builder.startDate : new Date());
        Calendar end;
        if (builder.endDate != null) {
            end = midnight(builder.endDate);
        } else {
            // Cloned so that adding a month to end leaves day at the start. Example: starting on
            // the 7th of a 31-day month gives an end on the 7th of the next month and 32 days in
            // the list.
            end = (Calendar) day.clone();
            end.add(Calendar.MONTH, 1);
        }
        // The test is !after, so the end day itself is added; an end before the start leaves the
        // list empty.
        while (!day.after(end)) {
            dates.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Passing false keeps the start date at the left edge.
        calendarView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        calendarView.setAdapter(new DaysAdapter());

        // Today is matched by its midnight, so it is found only when it lies between start and
        // end. Centring selects nothing.
        if (builder.centerToday) {
            int today = positionOf(new Date());
            // Puts today in the middle of the visible days. With 5 on screen and today at index
            // 10, index 8 goes to the left edge and days 8 to 12 show. Near the start, max(0, …)
            // keeps the target from going negative.
            if (today != RecyclerView.NO_POSITION) {
                ((LinearLayoutManager) calendarView.getLayoutManager())
                        .scrollToPositionWithOffset(Math.max(0, today - datesNumberOnScreen / 2), 0);
            }
        }
    }

    /**
     * May be set at any time; selections made while it is null are marked but not reported.
     */
    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * Marks date (any time of that day) as selected and brings it into view, at once when
     * immediate is true, else with a smooth scroll. The listener, if one is set, hears of it. A
     * date outside the strip changes nothing.
     */
    public void selectDate(Date date, boolean immediate) {
        int position = positionOf(date);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        select(position);
        if (immediate) {
            calendarView.scrollToPosition(position);
        } else {
            calendarView.smoothScrollToPosition(position);
        }
    }

    /**
     * The single place the selection changes. Both rows are rebound so the old day loses its
     * background and the new one gains it. Selecting the day already selected rebinds it and tells
     * the listener again.
     */
    private void select(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        RecyclerView.Adapter adapter = calendarView.getAdapter();
        if (previous != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(previous);
        }
        adapter.notifyItemChanged(position);
        if (calendarListener != null) {
            // The listener gets the stored midnight Date, not the Date the caller passed.
            calendarListener.onDateSelected(dates.get(position), position);
        }
    }

    /**
     * Date.equals compares milliseconds, so indexOf matches only because both sides are midnight
     * in the same time zone. Its -1 for a missing day equals NO_POSITION, which the callers test.
     */
    private int positionOf(Date date) {
        return dates.indexOf(midnight(date).getTime());
    }

    private static Calendar midnight(Date date) {
        // Uses the default time zone, as the formats do, so a day is matched in device local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Reads the outer calendar's dates, formats and selectedPosition directly, so a change to them
     * shows after a notify call.
     */
    private class DaysAdapter extends RecyclerView.Adapter<DayHolder> {

        @Override
        public int getItemCount() {
            return dates.size();
        }

        /**
         * Each day takes an equal share of the strip's width, so datesNumberOnScreen days fill it.
         */
        @Override
        public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // The strip's own width is 0 before its first layout, so the parent's measured width
            // and then the screen width are tried. Example: a strip 1080 pixels wide with 5 days
            // on screen gives rows 216 pixels wide.
            int width = calendarView.getLayoutManager().getWidth();
            if (width <= 0) {
                width = parent.getMeasuredWidth();
            }
            if (width <= 0) {
                width = context.getResources().getDisplayMetrics().widthPixels;
            }
            // Converts 6 dp to pixels for the top and bottom padding; at a density of 3 that is 18
            // pixels.
            int padding = (int) (6 * context.getResources().getDisplayMetrics().density);

            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setLayoutParams(new RecyclerView.LayoutParams(width / datesNumberOnScreen,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView dayName = newText(context, 12);
            TextView dayNumber = newText(context, 18);
            TextView month = newText(context, 12);
            item.addView(dayName);
            item.addView(dayNumber);
            item.addView(month);
            return new DayHolder(item, dayName, dayNumber, month);
        }

        @Override
        public void onBindViewHolder(final DayHolder holder, int position) {
            Date date = dates.get(position);
            // Every row is set both ways, selected or not, because a recycled holder keeps the
            // colours of the day it showed before.
            boolean selected = position == selectedPosition;

            holder.dayName.setText(dayNameFormat.format(date));
            // Hidden views use GONE so they take no height.
            holder.dayName.setVisibility(showDayName ? View.VISIBLE : View.GONE);
            holder.dayNumber.setText(dayNumberFormat.format(date));
            holder.month.setText(monthFormat.format(date));
            holder.month.setVisibility(showMonthName ? View.VISIBLE : View.GONE);

            int textColor = selected ? Color.WHITE : Color.DKGRAY;
            holder.dayName.setTextColor(textColor);
            holder.dayNumber.setTextColor(textColor);
            holder.month.setTextColor(textColor);
            holder.itemView.setBackgroundColor(selected ? selectedBackgroundColor : Color.TRANSPARENT);

            // A new listener is set on every bind. It reads the holder's current adapter position
            // rather than the bound one, which can be stale after the list changes.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = holder.getAdapterPosition();
                    // The position is NO_POSITION while the row is being removed or before layout,
                    // and such a tap is ignored.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        select(adapterPosition);
                    }
                }
            });
        }

        /**
         * setTextSize with one argument takes scaled pixels (sp).
         */
        private TextView newText(Context context, int sizeSp) {
            TextView textView = new TextView(context);
            textView.setTextSize(sizeSp);
            textView.setGravity(Gravity.CENTER);
            return textView;
        }
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        final TextView dayName;
        final TextView dayNumber;
        final TextView month;

        DayHolder(View itemView, TextView dayName, TextView dayNumber, TextView month) {
            super(itemView);
            this.dayName = dayName;
            this.dayNumber = dayNumber;
            this.month = month;
        }
    }

    /**
     * Collects the settings of a HorizontalCalendar. Without startDate the strip starts today;
     * without endDate it runs one month from the start. Formats are SimpleDateFormat patterns.
     */
    public static class Builder {
        private final View rootView;
        private final int viewId;
        private Date startDate;
        private Date endDate;
        /**
         * Defaults: 5 days on screen, short day name, two-digit day, short month name, centred on
         * today, with day and month names shown.
         */
        private int datesNumberOnScreen = 5;
        private String dayNameFormat = "EEE";
        private String dayNumberFormat = "dd";
        private String monthFormat = "MMM";
        private boolean centerToday = true;
        private boolean showDayName = true;
        private boolean showMonthName = true;
        /**
         * 0 means unset; the HorizontalCalendar constructor then picks light grey.
         */
        private int selectedDateBackground;

        /**
         * viewId is the id, inside rootView, of the RecyclerView that shows the strip.
         */
        public Builder(View rootView, int viewId) {
            this.rootView = rootView;
            this.viewId = viewId;
        }

        public Builder startDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int datesNumberOnScreen) {
            this.datesNumberOnScreen = datesNumberOnScreen;
            return this;
        }

        public Builder dayNameFormat(String dayNameFormat) {
            this.dayNameFormat = dayNameFormat;
            return this;
        }

        public Builder dayNumberFormat(String dayNumberFormat) {
            this.dayNumberFormat = dayNumberFormat;
            return this;
        }

        public Builder monthFormat(String monthFormat) {
            this.monthFormat = monthFormat;
            return this;
        }

        /**
         * When true, the strip opens scrolled so that today (if it is in range) is in the middle.
         */
        public Builder centerToday(boolean centerToday) {
            this.centerToday = centerToday;
            return this;
        }

        public Builder showDayName(boolean showDayName) {
            this.showDayName = showDayName;
            return this;
        }

        public Builder showMonthName(boolean showMonthName) {
            this.showMonthName = showMonthName;
            return this;
        }

        /**
         * colorRes is a colour resource id, for example R.color.colorPrimary.
         */
        public Builder selectedDateBackground(int colorRes) {
            this.selectedDateBackground = colorRes;
            return this;
        }

        /**
         * Each call builds a new calendar, which replaces the layout manager and adapter of the
         * same RecyclerView.
         */
        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}
