/*
 * Shows a dialog for setting up a product subscription. The user picks a start date, and for two
 * frequency ids also weekdays or days of the month, and the result goes back to a
 * DateAndTimeSlotListener. onCreateView binds the views and builds fresh selection lists through
 * init, reads the frequency, product, customer id and start date from the arguments, then asks the
 * server for time slots for that date. Each server reply sets the picker's opening and earliest
 * dates and keeps its first slot, and choosing a date in the picker stores it and asks again. Done
 * checks that a date and slot exist, plus any weekday or day-of-month choice the frequency needs,
 * before passing them on and dismissing.
 */
package com.example.root.raincansellerapp.Fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.SelectDaysBottomAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.constant.RecyclerviewOffset;
import com.example.root.raincansellerapp.dto.Days;
import com.example.root.raincansellerapp.dto.Frequency;
import com.example.root.raincansellerapp.dto.Product;
import com.example.root.raincansellerapp.dto.TimeSlot;
import com.example.root.raincansellerapp.dto.TimeslotRequest;
import com.example.root.raincansellerapp.dto.TimeslotbydcDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.others.DateAndTimeSlotListener;
import com.example.root.raincansellerapp.others.DaysSelectForBottomDTO;
import com.example.root.raincansellerapp.others.HorizontalCalendar;
import com.example.root.raincansellerapp.others.SelectDatesBottomAdapter;
import com.example.root.raincansellerapp.others.TimeSlotAdapter;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * All selection state lives in fields shared by the click callbacks and the server callback;
 * onCreateView ignores savedInstanceState and init resets the selections, so a recreated dialog
 * starts again from its arguments.
 */
public class FrequencyAndDateDialog extends DialogFragment {
    View contentView;
    TypefacedTextView mSelectDaysTitle, mFrequencyTitle, mStartDateTitle, mTimeslotTitle, mDescription, mSubscriptionStartdate;
    TypefacedButton mDone;
    ListView mSlotsLayout;
    CheckBox mSun, mMon, mTue, mWed, mThu, mFri, mSat;
    LinearLayout mWeekDaysSelect;
    RelativeLayout mDateSelectList;
    RecyclerView mDates, mDaysRecyclerview;
    TypefacedTextView mSelectedDatesSummary;
    private App app;
    UserDTO user;
    /**
     * First slot of the latest non-empty server reply; an empty reply, a failed request, init,
     * cancel and dismiss set it to null, and Done will not go on while it is null.
     */
    TimeSlot timeSlot;
    Frequency frequency;
    Product product;
    /**
     * Seven entries, Sunday at position 0 through Saturday at 6; the checkboxes and the days
     * adapter both change this same list.
     */
    ArrayList<Days> mDays;
    /**
     * Thirty-one entries holding the strings "1" to "31" in order, so position p holds day p + 1.
     */
    ArrayList<DaysSelectForBottomDTO> mmDates;
    ArrayList<TimeSlot> timeSlotsList;
    HorizontalCalendar horizontalCalendar;
    /**
     * selectedDate holds CommonUtils.getYMDFormattedDate text and is set only when the user picks
     * a date in the picker, so Done needs a pick even after the first request for the argument
     * date.
     */
    String selectedDate, custid;
    ArrayList<Integer> mSelectedItems, mSelectedDates;
    private RecyclerView.LayoutManager mLayoutManager;
    TimeSlotAdapter timeSlotAdapter;
    SelectDatesBottomAdapter selectDatesBottomAdapter;
    SelectDaysBottomAdapter selectDaysBottomAdapter;
    /**
     * Date the picker opens on: first the "date" argument, then the date of each non-null server
     * reply.
     */
    private GregorianCalendar currentDate;
    /**
     * Earliest date the picker allows, taken from each server reply's min date.
     */
    private GregorianCalendar minDate;
    static String serverHourShow;
    static int serverYear, serverMonth, serverDay;
    TypefacedTextView DatesTitle;
    DateAndTimeSlotListener dateAndTimeSlotListener;

    /**
     * Done, onCancel and onDismiss all call the listener without a null check, so the dialog is
     * meant to be created through this constructor. The no-argument constructor, through which the
     * system recreates the dialog (after a rotation, say), leaves the listener null; onCreateView
     * then takes the hosting screen as the listener.
     */
    public FrequencyAndDateDialog(DateAndTimeSlotListener dateAndTimeSlotListener) {
        this.dateAndTimeSlotListener = dateAndTimeSlotListener;
    }

    public FrequencyAndDateDialog() {

    }

    /**
     * Ties each checkbox to the mDays entry of its weekday by position, Sunday at 0 to Saturday at
     * 6. The list is looked up on each toggle, so the entries init builds must stay at these
     * positions.
     */
    private void daysSelection() {
        mSun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mDays.get(0).setSelected(b);
            }
        });
        mMon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mDays.get(1).setSelected(b);
            }
        });
        mTue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mDays.get(2).setSelected(b);
            }
        });
        mWed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mDays.get(3).setSelected(b);
            }
        });
        mThu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mDays.get(4).setSelected(b);
            }
        });
        mFri.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mDays.get(5).setSelected(b);
            }
        });
        mSat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mDays.get(6).setSelected(b);
            }
        });
    }

    /**
     * Requests slots for one date using the customer id and product read from the arguments, so it
     * must run after onCreateView has read them.
     */
    private void getTimeSlots(String date) {
        app = (App) getActivity().getApplication();
        user = app.getPreferences().getUser();
        TimeslotRequest body = new TimeslotRequest();
        body.setCustomerID(custid);
        body.setProductID(product.getId());
        body.setDate(date);
        app.getAPIHelper().getTimeSlotsDcID(body, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object response) {
                TimeslotbydcDTO timeslotbydcDTO = (TimeslotbydcDTO) response;
                if (timeslotbydcDTO != null) {
                    SimpleDateFormat dt1 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // Both server dates are rebuilt as calendars from year, month and day
                        // only, so their time of day is midnight; a parse failure is only printed
                        // and leaves the earlier currentDate and minDate in place.
                        Calendar serverStartDate = Calendar.getInstance();
                        serverStartDate.setTime(dt1.parse(timeslotbydcDTO.getDate()));
                        Calendar cStartMinDate = Calendar.getInstance();
                        cStartMinDate.setTime(dt1.parse(timeslotbydcDTO.getMinDate()));
                        currentDate = new GregorianCalendar(serverStartDate.get(Calendar.YEAR),
                                serverStartDate.get(Calendar.MONTH), serverStartDate.get(Calendar.DATE));
                        minDate = new GregorianCalendar(cStartMinDate.get(Calendar.YEAR),
                                cStartMinDate.get(Calendar.MONTH), cStartMinDate.get(Calendar.DATE));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // The picker is wired only once a non-null reply arrives, so tapping the start
                    // date label does nothing before that; later replies set the listener again,
                    // and it reads currentDate and minDate at the moment of the tap.
                    mSubscriptionStartdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The latest selectable date is two months after the device's current
                            // time, while the earliest comes from the server.
                            Calendar maxDate = Calendar.getInstance();
                            maxDate.add(Calendar.MONTH, 2);
                            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                                    new DatePickerDialog.OnDateSetListener() {
                                        @Override
                                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                                            // Calendar.getInstance keeps the current time of day
                                            // and only year, month and day are replaced;
                                            // monthOfYear is zero-based like Calendar.MONTH, so it
                                            // is passed unchanged.
                                            Calendar c = Calendar.getInstance();
                                            c.set(year, monthOfYear, dayOfMonth);

                                            SimpleDateFormat dateFormatOne = new SimpleDateFormat("yyyy-MM-dd");
                                            SimpleDateFormat dateFormatSec = new SimpleDateFormat("E, MMM dd, yyyy");
                                            try {
                                                Calendar calendar = Calendar.getInstance();
                                                // The date goes through getYMDFormattedDate and back
                                                // through yyyy-MM-dd parsing before display, giving
                                                // an abbreviated weekday, abbreviated month,
                                                // two-digit day and four-digit year; if the two
                                                // formats disagree the ParseException is printed and
                                                // the label keeps its text, while selectedDate is
                                                // still set below.
                                                calendar.setTime(dateFormatOne.parse(CommonUtils.getYMDFormattedDate(c.getTime())));
                                                String date = dateFormatSec.format(calendar.getTime());
                                                mSubscriptionStartdate.setText(date);

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // Storing the pick and then requesting its slots makes
                                            // timeSlot follow the chosen date; until that reply
                                            // comes, timeSlot still holds the value from the
                                            // previous reply.
                                            selectedDate = CommonUtils.getYMDFormattedDate(c.getTime());
                                            getTimeSlots(selectedDate);
                                        }
                                    },
                                    currentDate.get(Calendar.YEAR),
                                    currentDate.get(Calendar.MONTH),
                                    currentDate.get(Calendar.DAY_OF_MONTH)
                            );
                            datePickerDialog.setMinDate(minDate);
                            datePickerDialog.setMaxDate(maxDate);
                            datePickerDialog.setAccentColor(getActivity().getResources().getColor(R.color.bbd_primary));
                            datePickerDialog.show(getActivity().getFragmentManager(), "DP");
                        }
                    });

                    // An empty slot list shows the message and clears timeSlot, so Done answers
                    // "Please select a different date" until a date with slots is picked.
                    if (timeslotbydcDTO.getSlots().size() == 0) {
                        mDescription.setText("We can not deliver your order for selected date, please select a different date");
                        mDescription.setVisibility(View.VISIBLE);
                        timeSlot = null;
                        return false;
                    }
                    // Only the first slot of the reply is kept.
                    timeSlot = timeslotbydcDTO.getSlots().get(0);
                    mDescription.setText("");
                    mDescription.setVisibility(View.GONE);
                }
                // A null reply changes nothing, so timeSlot and the picker listener keep what the
                // previous reply set.
                return false;
            }

            @Override
            public void onFailure(String error) {
                // A failed request clears timeSlot, so Done cannot go on with a slot that belonged
                // to an earlier date.
                timeSlot = null;
            }
        });
    }


    /**
     * Binds the views and resets every selection, so it must run after contentView is inflated and
     * before setUIasPerFrequency touches the views.
     */
    private void init() {
        app = (App) getActivity().getApplication();
        user = app.getPreferences().getUser();
        mSlotsLayout = (ListView) contentView.findViewById(R.id.slots_layout);
        mFrequencyTitle = (TypefacedTextView) contentView.findViewById(R.id.frequency_title);
        mStartDateTitle = (TypefacedTextView) contentView.findViewById(R.id.startDate_title);
        mTimeslotTitle = (TypefacedTextView) contentView.findViewById(R.id.timeslot_title);
        mSelectDaysTitle = (TypefacedTextView) contentView.findViewById(R.id.select_days_title);
        mDone = (TypefacedButton) contentView.findViewById(R.id.submit);
        mWeekDaysSelect = (LinearLayout) contentView.findViewById(R.id.weekdays_select);
        mDateSelectList = (RelativeLayout) contentView.findViewById(R.id.date_select_list);
        mDates = (RecyclerView) contentView.findViewById(R.id.dates_recyclerview);
        mSelectedDatesSummary = (TypefacedTextView) contentView.findViewById(R.id.selected_dates);
        DatesTitle = (TypefacedTextView) contentView.findViewById(R.id.dates);
        mDescription = (TypefacedTextView) contentView.findViewById(R.id.slot_description);
        mSubscriptionStartdate = (TypefacedTextView) contentView.findViewById(R.id.startDate_sub);
        mDaysRecyclerview = (RecyclerView) contentView.findViewById(R.id.days_recyclerview);
        mSubscriptionStartdate.setText("Select date");
        // One offset decoration is shared by both horizontal lists, but each gets its own
        // LinearLayoutManager because a layout manager can be attached to only one RecyclerView.
        RecyclerviewOffset decoration = new RecyclerviewOffset(getActivity(), R.dimen.margin1);
        mDates.addItemDecoration(decoration);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false);
        mDates.setLayoutManager(mLayoutManager);
        mDaysRecyclerview.addItemDecoration(decoration);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false);
        mDaysRecyclerview.setLayoutManager(mLayoutManager);
        mmDates = new ArrayList<>();
        mmDates.clear();
        // Builds the same thirty-one unselected day-of-month entries whatever month the start date
        // falls in.
        for (int i = 1; i <= 31; i++) {
            DaysSelectForBottomDTO temp = new DaysSelectForBottomDTO();
            temp.setmDates("" + i);
            temp.setSelected(false);
            mmDates.add(temp);
        }
        selectDatesBottomAdapter = new SelectDatesBottomAdapter(getActivity(), mmDates, new SelectDatesBottomAdapter.Listener() {
            @Override
            public void onDateSelectedFromBottom(DaysSelectForBottomDTO slotsBottomDTO, int position) {
                // Counts the entries mmDates reports as selected; more than five, such as a sixth
                // selected day, is undone by clearing the tapped position and redrawing the list,
                // and the summary is left as it was.
                int k = 0;
                for (DaysSelectForBottomDTO temp : mmDates) {
                    if (temp.isSelected()) {
                        k++;
                    }
                }
                if (k > 5) {
                    Toast.makeText(getActivity(), "You can select maximum 5 days for this frequency, please close this option and select Everyday for daily delivery or other options", Toast.LENGTH_LONG).show();
                    mmDates.get(position).setSelected(false);
                    selectDatesBottomAdapter.notifyDataSetChanged();
                } else {
                    mmDates.set(position, slotsBottomDTO);
                    // Rebuilds the summary from scratch in list order, each day written as a
                    // space, its number and a comma and space: days 3 and 12 give " 3,  12, ".
                    StringBuilder builder = new StringBuilder();
                    for (DaysSelectForBottomDTO temp : mmDates) {
                        if (temp.isSelected()) {
                            builder.append(" " + temp.getmDates() + ", ");
                        }
                    }
                    mSelectedDatesSummary.setVisibility(View.VISIBLE);
                    DatesTitle.setVisibility(View.VISIBLE);
                    mSelectedDatesSummary.setText(builder.toString());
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
        // Weekday entries in Sunday-first order; each index equals its position, which
        // daysSelection uses by position and Done passes on by index.
        mDays = new ArrayList<>();
        Days mSunDay = new Days();
        mSunDay.setDay("Sun");
        mSunDay.setIndex(0);
        mSunDay.setSelected(false);
        Days mMonDay = new Days();
        mMonDay.setDay("Mon");
        mMonDay.setIndex(1);
        mMonDay.setSelected(false);
        Days mTueDay = new Days();
        mTueDay.setDay("Tue");
        mTueDay.setIndex(2);
        mTueDay.setSelected(false);
        Days mWedDay = new Days();
        mWedDay.setDay("Wed");
        mWedDay.setIndex(3);
        mWedDay.setSelected(false);
        Days mThuDay = new Days();
        mThuDay.setDay("Thu");
        mThuDay.setIndex(4);
        mThuDay.setSelected(false);
        Days mFriDay = new Days();
        mFriDay.setDay("Fri");
        mFriDay.setIndex(5);
        mFriDay.setSelected(false);
        Days mSatDay = new Days();
        mSatDay.setDay("Sat");
        mSatDay.setIndex(6);
        mSatDay.setSelected(false);
        mDays.add(mSunDay);
        mDays.add(mMonDay);
        mDays.add(mTueDay);
        mDays.add(mWedDay);
        mDays.add(mThuDay);
        mDays.add(mFriDay);
        mDays.add(mSatDay);
        daysSelection();
        selectDaysBottomAdapter = new SelectDaysBottomAdapter(getActivity(), mDays, new SelectDaysBottomAdapter.Listener() {
            @Override
            public void onDateSelectedFromBottom(Days weekDays, int position) {
                // Stores the adapter's entry back at its position; setSelected with its own value
                // keeps whatever flag the adapter set.
                weekDays.setSelected(weekDays.isSelected());
                mDays.set(position, weekDays);
            }
        });
        mDaysRecyclerview.setAdapter(selectDaysBottomAdapter);
        // Clears the date and slot so each newly created view starts with nothing chosen.
        selectedDate = null;
        timeSlot = null;
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a picked date, a slot for it, then the frequency's extra
                // choice; the first failing check shows its toast and keeps the dialog open.
                if (selectedDate != null && !selectedDate.trim().equalsIgnoreCase("")) {
                    if (timeSlot != null) {
                        if (frequency.getId() == 4) {
                            mSelectedItems = new ArrayList<>();
                            // Collects the index of each ticked weekday, 0 for Sunday to 6 for
                            // Saturday, so ticking Monday and Friday gives [1, 5].
                            for (int i = 0; i < mDays.size(); i++) {
                                if (mDays.get(i).isSelected()) {
                                    mSelectedItems.add(mDays.get(i).getIndex());
                                }
                            }
                            if (mSelectedItems.size() != 0) {
                                // The listener gets the result before dismiss, and onDismiss then
                                // calls getNewData while the fragment is still added.
                                dateAndTimeSlotListener.getDateAndTimeSlot(selectedDate, timeSlot, mSelectedItems, null);
                                dismiss();
                            } else {
                                Toast.makeText(getActivity(), "Please select days", Toast.LENGTH_SHORT).show();
                            }
                        } else if (frequency.getId() == 6) {
                            mSelectedDates = new ArrayList<>();
                            // Each day string is parsed back to its number, so picking days 1 and
                            // 15 gives [1, 15].
                            for (int i = 0; i < mmDates.size(); i++) {
                                if (mmDates.get(i).isSelected()) {
                                    mSelectedDates.add(Integer.parseInt(mmDates.get(i).getmDates()));
                                }
                            }
                            if (mSelectedDates.size() != 0) {
                                dateAndTimeSlotListener.getDateAndTimeSlot(selectedDate, timeSlot, mSelectedItems, mSelectedDates);
                                dismiss();
                            } else {
                                Toast.makeText(getActivity(), "Please select dates", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Other frequency ids need only the date and slot, so both lists are
                            // passed as null.
                            dateAndTimeSlotListener.getDateAndTimeSlot(selectedDate, timeSlot, null, null);
                            dismiss();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Please select a different date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please select a date", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Ids 4 and 6 show the weekday or day-of-month chooser under a matching title; any other id
     * hides both choosers and the title. Done branches on the same two ids.
     */
    private void setUIasPerFrequency(long freq) {
        if (freq == 4) {
            mWeekDaysSelect.setVisibility(View.VISIBLE);
            mDateSelectList.setVisibility(View.GONE);
            mSelectDaysTitle.setVisibility(View.VISIBLE);
            mSelectDaysTitle.setText("SELECT DAYS");
        } else if (freq == 6) {
            mDateSelectList.setVisibility(View.VISIBLE);
            mWeekDaysSelect.setVisibility(View.GONE);
            mSelectDaysTitle.setVisibility(View.VISIBLE);
            mSelectDaysTitle.setText("SELECT DELIVERY DATES");
        } else {
            mDateSelectList.setVisibility(View.GONE);
            mWeekDaysSelect.setVisibility(View.GONE);
            mSelectDaysTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the selection and asks the listener to reload. A cancel also dismisses the dialog, so
     * onDismiss follows, clears the same fields again and, while the fragment is added, calls
     * getNewData a second time.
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
     * init runs before the arguments are read, since its callbacks read frequency, product and
     * custid only when they fire, while setUIasPerFrequency needs the views that init binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.layout_frequency_date_subscription, container, false);
        if (dateAndTimeSlotListener == null) {
            dateAndTimeSlotListener = (DateAndTimeSlotListener) getActivity();
        }
        init();
        try {
            // Any exception while reading the arguments is only printed, and fields not yet read
            // keep their previous values.
            if (getArguments() != null) {
                Bundle bundle = getArguments();
                frequency = (Frequency) bundle.getSerializable("frequency");
                product = (Product) bundle.getSerializable("product");
                custid = (String) bundle.getSerializable("custid");
                timeSlotsList = (ArrayList) bundle.getSerializable("timeslots");
                currentDate = (GregorianCalendar) bundle.getSerializable("date");
                mFrequencyTitle.setText(frequency.getFrequency());
                setUIasPerFrequency(frequency.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first request uses the date from the arguments; its reply sets currentDate, minDate
        // and timeSlot but never selectedDate.
        getTimeSlots(CommonUtils.getYMDFormattedDate(currentDate.getTime()));
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both lists are built again by init the next time a view is created for this fragment.
        super.onDismiss(dialog);
        selectedDate = null;
        timeSlot = null;
        mDays = null;
        mmDates = null;
        // When the screen is recreated (a rotation), the old dialog is dismissed after its screen
        // is gone; the new screen loads its data itself.
        if (isAdded()) {
            dateAndTimeSlotListener.getNewData();
        }
    }
}
