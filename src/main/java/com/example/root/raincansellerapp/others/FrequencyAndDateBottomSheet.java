/*
 * A bottom sheet that lets a customer pick a delivery start date and, depending on the frequency,
 * a set of weekdays or dates of the month, then passes the choice to a DateAndTimeSlotListener.
 * setupDialog inflates the layout and runs init to bind the views and build the day and date
 * lists. It then asks the server for today's date to build the horizontal calendar, and reads
 * frequency, product and customer id from the fragment arguments. Picking a calendar date fetches
 * that date's time slots. The Done button checks selectedDate, timeSlot and the frequency-specific
 * choices before calling the listener and dismissing, while cancelling clears the state and asks
 * the listener for new data.
 */
package com.example.root.raincansellerapp.others;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.constant.RecyclerviewOffset;
import com.example.root.raincansellerapp.dto.Days;
import com.example.root.raincansellerapp.dto.Frequency;
import com.example.root.raincansellerapp.dto.Product;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

@SuppressLint("ValidFragment")
public class FrequencyAndDateBottomSheet extends BottomSheetDialogFragment {

    TypefacedTextView mSelectedDatesSummary, mTimeslotTitle, mStartDateTitle, mFrequencyTitle, DatesTitle, mDone, mDescription, mSelectDaysTitle;
    ArrayList<com.example.root.raincansellerapp.dto.TimeSlot> timeSlotsList;
    /**
     * First slot returned for selectedDate, or null when the request failed or returned no slots;
     * Done refuses to proceed while this is null.
     */
    com.example.root.raincansellerapp.dto.TimeSlot timeSlot;
    ListView mSlotsLayout;
    /**
     * Start date as formatted by CommonUtils.getYMDFormattedDate; it is null until the server date
     * arrives, and Done refuses to proceed while it is null or blank.
     */
    String selectedDate;
    TimeSlotAdapter timeSlotAdapter;
    private App app;
    private GregorianCalendar currentDate;
    HorizontalCalendar horizontalCalendar;
    RecyclerView mDates;
    /**
     * Seven weekday entries, Sunday at position 0 through Saturday at 6; the checkbox listeners
     * write into them by position.
     */
    ArrayList<Days> mDays;
    /**
     * Thirty-one month-day entries labelled "1" to "31", so the entry at position p stands for day
     * p + 1.
     */
    ArrayList<DaysSelectForBottomDTO> mmDates;
    SelectDatesBottomAdapter selectDatesBottomAdapter;
    RelativeLayout mDateSelectList;
    LinearLayout mWeekDaysSelect;
    CheckBox mSun, mMon, mTue, mWed, mThu, mFri, mSat;
    UserDTO user;
    /**
     * Filled by Done: weekday indexes for frequency 4 and day-of-month numbers for frequency 6.
     */
    ArrayList<Integer> mSelectedItems, mSelectedDates;
    /**
     * Receives the result; set by the second constructor or, failing that, taken from the hosting
     * activity in setupDialog, so such an activity must implement the interface or the cast
     * throws.
     */
    DateAndTimeSlotListener dateAndTimeSlotListener;
    String custid;
    Product product;
    Frequency frequency;
    View contentView;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Static, so shared by every instance of the sheet and overwritten by each successful
     * server-date response.
     */
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss();
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) { }
    };

    /**
     * The system needs this constructor to recreate the fragment. It leaves the listener null;
     * setupDialog then takes the hosting screen as the listener.
     */
    public FrequencyAndDateBottomSheet() {

    }

    /**
     * Keeps the caller's listener so setupDialog does not fall back to the activity.
     */
    @SuppressLint("ValidFragment")
    public FrequencyAndDateBottomSheet(DateAndTimeSlotListener dateAndTimeSlotListener) {
        this.dateAndTimeSlotListener = dateAndTimeSlotListener;
    }

    /**
     * Wires each weekday checkbox to the Days entry at the same position in mDays, so it must run
     * after init has filled mDays in Sunday-to-Saturday order; checking Wednesday, for example,
     * marks mDays.get(3) selected and unchecking clears it.
     */
    private void daysSelection() {

        mSun.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDays.get(0).setSelected(isChecked);
            }
        });

        mMon.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDays.get(1).setSelected(isChecked);
            }
        });

        mTue.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDays.get(2).setSelected(isChecked);
            }
        });

        mWed.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDays.get(3).setSelected(isChecked);
            }
        });

        mThu.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDays.get(4).setSelected(isChecked);
            }
        });

        mFri.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDays.get(5).setSelected(isChecked);
            }
        });

        mSat.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDays.get(6).setSelected(isChecked);
            }
        });

    }

    /**
     * Requests the server's date and, on success, uses it as the first selectable day of the
     * calendar; on failure the whole sheet is dismissed, since no calendar is built without it.
     */
    private void getServerDate() {
        app.getAPIHelper().getServerDate(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMsg) {
                dismiss();
            }

            @Override
            public boolean onSuccess(Object result) {
                ServerDate serverDate = (ServerDate) result;
                if (serverDate != null) {
                    FrequencyAndDateBottomSheet.serverYear = serverDate.getYear();
                    FrequencyAndDateBottomSheet.serverMonth = serverDate.getMonth();
                    FrequencyAndDateBottomSheet.serverDay = serverDate.getDay();
                    FrequencyAndDateBottomSheet.serverHourShow = serverDate.getShow();
                    // GregorianCalendar reads its month argument as zero-based, and serverMonth is
                    // passed straight through as that value.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    // The server's current day counts as the chosen start date before the user
                    // touches the calendar.
                    selectedDate = CommonUtils.getYMDFormattedDate(currentDate.getTime());

                    // The end of the range is two months from the device's current time, computed
                    // apart from the server date.
                    Calendar mEndDate = Calendar.getInstance();
                    mEndDate.add(Calendar.MONTH, 2);

                    horizontalCalendar = new HorizontalCalendar.Builder(contentView, R.id.calendarView).
                            startDate(currentDate.getTime())
                            .datesNumberOnScreen(7).dayNameFormat("EEE").dayNumberFormat("dd")
                            .monthFormat("MMM").centerToday(false).showDayName(true).
                                    endDate(mEndDate.getTime()).showMonthName(false).selectedDateBackground(R.color.colorPrimary).build();

                    horizontalCalendar.selectDate(currentDate.getTime(), true);
                    // Each date tap replaces selectedDate and fetches time slots for it; this
                    // listener exists only after a successful server-date response.
                    horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
                        @Override
                        public void onDateSelected(Date date, int position) {
                            selectedDate = CommonUtils.getYMDFormattedDate(date);
                            getTimeSlots(selectedDate);
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Fetches slots for the given formatted date using custid and product, which setupDialog reads
     * from the arguments; only the first slot is kept, and an empty list shows a message and
     * leaves timeSlot null so Done blocks.
     */
    private void getTimeSlots(String date) {
        app.getAPIHelper().getTimeSlots(custid, "" + product.getId(), date, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMsg) {
                // A failed request leaves no slot, so Done asks for a different date.
                timeSlot = null;
            }

            @Override
            public boolean onSuccess(Object result) {
                timeSlotsList = (ArrayList<com.example.root.raincansellerapp.dto.TimeSlot>) result;
                Log.d("datatime", "" + timeSlotsList.size());

                if (timeSlotsList != null) {
                    if (timeSlotsList.size() == 0) {
                        Log.d("datatimes", "" + timeSlotsList.size());
                        mDescription.setText("We can not deliver your order today, please select a different date");
                        mDescription.setVisibility(View.VISIBLE);

                        timeSlot = null;
                    } else {
                        // The first available slot is taken for the chosen date
                        timeSlot = timeSlotsList.get(0);
                        Log.d("datatime", "" + timeSlotsList.size());
                        mDescription.setText("");
                        mDescription.setVisibility(View.GONE);
                    }
                }

                return false;
            }
        });
    }

    /**
     * Binds the views, builds the 31 date entries and the 7 weekday entries, wires their
     * listeners, resets the selection and installs the Done handler; it relies on contentView
     * being inflated already, which setupDialog does first.
     */
    private void init() {

        app = (App) getActivity().getApplication();
        user = app.getPreferences().getUser();

        mSlotsLayout = (ListView) contentView.findViewById(R.id.slots_layout);
        mFrequencyTitle = (TypefacedTextView) contentView.findViewById(R.id.frequency_title);
        mStartDateTitle = (TypefacedTextView) contentView.findViewById(R.id.startDate_title);
        mTimeslotTitle = (TypefacedTextView) contentView.findViewById(R.id.timeslot_title);
        mSelectDaysTitle = (TypefacedTextView) contentView.findViewById(R.id.select_days_title);
        mDone = (TypefacedTextView) contentView.findViewById(R.id.submit);
        mWeekDaysSelect = (LinearLayout) contentView.findViewById(R.id.weekdays_select);
        mDateSelectList = (RelativeLayout) contentView.findViewById(R.id.date_select_list);

        mDates = (RecyclerView) contentView.findViewById(R.id.dates_recyclerview);
        mSelectedDatesSummary = (TypefacedTextView)contentView.findViewById(R.id.selected_dates);
        DatesTitle = (TypefacedTextView)contentView.findViewById(R.id.dates);
        mDescription = (TypefacedTextView) contentView.findViewById(R.id.slot_description);

        RecyclerviewOffset offset = new RecyclerviewOffset(getActivity(), R.dimen.margin1);
        mDates.addItemDecoration(offset);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mDates.setLayoutManager(mLayoutManager);

        mmDates = new ArrayList<>();
        mmDates.clear();

        for (int i = 1; i <= 31; i++) {
            DaysSelectForBottomDTO days = new DaysSelectForBottomDTO();
            days.setmDates("" + i);
            days.setSelected(false);
            mmDates.add(days);
        }

        // The adapter reports a tapped date by entry and position; the handler first counts how
        // many entries in mmDates are marked selected.
        selectDatesBottomAdapter = new SelectDatesBottomAdapter(getActivity(),mmDates, new SelectDatesBottomAdapter.Listener() {
            @Override
            public void onDateSelectedFromBottom(DaysSelectForBottomDTO days, int position) {

                int indexCount = 0;
                for (DaysSelectForBottomDTO dates: mmDates) {
                    if (dates.isSelected()){
                        indexCount += 1;
                    }
                }

                // Above five selected entries the tapped one is unmarked and the list redrawn, so
                // with six marked the entry at position is cleared back to five.
                if (indexCount > 5) {
                    Toast.makeText(getActivity(), "You can select maximum 5 days for this frequency, please close this option and select Everyday for daily delivery or other options", Toast.LENGTH_LONG).show();
                    mmDates.get(position).setSelected(false);
                    selectDatesBottomAdapter.notifyDataSetChanged();
                } else {
                    // Otherwise the reported entry replaces the one at position, and the summary
                    // lists every selected day: days 3 and 10 give " 3,  10, ".
                    mmDates.set(position, days);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (DaysSelectForBottomDTO dates : mmDates) {
                        if (dates.isSelected()) {
                            stringBuilder.append(" " + dates.getmDates() + ", ");
                        }
                    }
                    mSelectedDatesSummary.setVisibility(View.VISIBLE);
                    DatesTitle.setVisibility(View.VISIBLE);
                    mSelectedDatesSummary.setText(stringBuilder.toString());

                }
            }
        });

        mDates.setAdapter(selectDatesBottomAdapter);

        mSun = (CheckBox) contentView.findViewById(R.id.sunday);
        mMon = (CheckBox) contentView.findViewById(R.id.monday);
        mTue = (CheckBox) contentView.findViewById(R.id.tuesday);
        mWed = (CheckBox) contentView.findViewById(R.id.wednesday);
        mThu = (CheckBox) contentView.findViewById(R.id.thursday);
        mFri = (CheckBox) contentView.findViewById(R.id.friday);
        mSat = (CheckBox) contentView.findViewById(R.id.saturday);

        mDays = new ArrayList<>();
        Days days1 = new Days();
        Days days2 = new Days();
        Days days3 = new Days();
        Days days4 = new Days();
        Days days5 = new Days();
        Days days6 = new Days();
        Days days7 = new Days();

        days1.setDay("Sunday");
        days1.setIndex(0);
        days1.setSelected(false);

        days2.setDay("Monday");
        days2.setIndex(1);
        days2.setSelected(false);

        days3.setDay("Tuesday");
        days3.setIndex(2);
        days3.setSelected(false);

        days4.setDay("Wednesday");
        days4.setIndex(3);
        days4.setSelected(false);

        days5.setDay("Thursday");
        days5.setIndex(4);
        days5.setSelected(false);

        days6.setDay("Friday");
        days6.setIndex(5);
        days6.setSelected(false);

        days7.setDay("Saturday");
        days7.setIndex(6);
        days7.setSelected(false);

        mDays.add(days1);
        mDays.add(days2);
        mDays.add(days3);
        mDays.add(days4);
        mDays.add(days5);
        mDays.add(days6);
        mDays.add(days7);

        daysSelection();

        // Clearing both makes Done refuse until the server date and a slot have been loaded.
        selectedDate = null;
        timeSlot = null;

        mStartDateTitle.setPaintFlags(mStartDateTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTimeslotTitle.setPaintFlags(mTimeslotTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mSelectDaysTitle.setPaintFlags(mTimeslotTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a date first, then a slot, then the frequency-specific
                // choice; each failure only shows a toast and keeps the sheet open.
                if (selectedDate == null || selectedDate.trim().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please select a date", Toast.LENGTH_SHORT).show();
                } else  if(timeSlot == null) {
                    Toast.makeText(getActivity(),"Please select a different date", Toast.LENGTH_SHORT).show();
                } else {
                    // Frequency 4 needs chosen weekdays, frequency 6 chosen dates of the month
                    if (frequency.getId() == 4) {

                        // Collects the Days indexes of checked weekdays, so Monday and Wednesday
                        // give [1, 3].
                        mSelectedItems = new ArrayList<>();
                        for (int i = 0; i < mDays.size(); i++) {
                            if (mDays.get(i).isSelected()) {
                                mSelectedItems.add(mDays.get(i).getIndex());
                            }
                        }

                        if (mSelectedItems.size() == 0){
                            Toast.makeText(getActivity(), "Please select days", Toast.LENGTH_SHORT).show();
                        } else {

                            dateAndTimeSlotListener.getDateAndTimeSlot(selectedDate, timeSlot, mSelectedItems, null);
                            dismiss();
                        }

                    } else if (frequency.getId() == 6) {
                        // Turns each selected entry's label back into its day number, so dates 5
                        // and 20 give [5, 20].
                        mSelectedDates = new ArrayList<>();
                        for (int i = 0; i < mmDates.size(); i++) {
                            if (mmDates.get(i).isSelected()) {
                                mSelectedDates.add(Integer.parseInt(mmDates.get(i).getmDates()));
                            }
                        }

                        if (mSelectedDates.size() == 0){
                            Toast.makeText(getActivity(), "Please select dates", Toast.LENGTH_SHORT).show();
                        } else {

                            dateAndTimeSlotListener.getDateAndTimeSlot(selectedDate, timeSlot, mSelectedItems, mSelectedDates);
                            dismiss();
                        }

                    }else {

                        // Any other frequency needs no extra choice, so both lists are passed as
                        // null.
                        dateAndTimeSlotListener.getDateAndTimeSlot(selectedDate, timeSlot, null, null);
                        dismiss();
                    }
                }
            }
        });

    }


    /**
     * Shows the weekday checkboxes for frequency 4, the month-date list for 6, and hides both plus
     * the section title for any other id; the same two ids decide which checks Done runs.
     */
    private void setUIasPerFrequency(long frequency) {

        if (frequency == 4) {
            mWeekDaysSelect.setVisibility(View.VISIBLE);
            mDateSelectList.setVisibility(View.GONE);
            mSelectDaysTitle.setVisibility(View.VISIBLE);
            mSelectDaysTitle.setText("SELECT DAYS");
        }else if (frequency == 6) {
            mDateSelectList.setVisibility(View.VISIBLE);
            mWeekDaysSelect.setVisibility(View.GONE);
            mSelectDaysTitle.setVisibility(View.VISIBLE);
            mSelectDaysTitle.setText("SELECT DELIVERY DATES");
        }else {
            mDateSelectList.setVisibility(View.GONE);
            mWeekDaysSelect.setVisibility(View.GONE);
            mSelectDaysTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Unlike Done, which calls dismiss, a cancel clears the picked date, slot and both lists, then
     * tells the listener to reload through getNewData.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        selectedDate = null;
        timeSlot = null;
        mDays = null;
        mmDates = null;
        dateAndTimeSlotListener.getNewData();
    }


    /**
     * Order matters here: contentView must exist before init binds views, and init must run before
     * getServerDate, whose callback uses the app reference set by init and builds the calendar
     * inside contentView.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        contentView = View.inflate(getContext(), R.layout.bottomsheet_frequency_layout_new, null);
        dialog.setContentView(contentView);
        if (dateAndTimeSlotListener == null) {
            dateAndTimeSlotListener = (DateAndTimeSlotListener) getActivity();
        }
        // Touching outside the sheet does not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        init();
        getServerDate();

        // Arguments supply frequency, product, customer id and an initial slot list; any exception
        // while reading them, such as from a missing frequency, is printed, and
        // setUIasPerFrequency is then skipped.
        try {
            if (getArguments() != null) {
                Bundle bundle = getArguments();
                frequency = (Frequency) bundle.getSerializable("frequency");
                product = (Product) bundle.getSerializable("product");
                custid = (String) bundle.getSerializable("custid");
                timeSlotsList = (ArrayList<com.example.root.raincansellerapp.dto.TimeSlot>) bundle.getSerializable("timeslots");

                mFrequencyTitle.setText(frequency.getFrequency());
                setUIasPerFrequency(frequency.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
