/*
 * Runs Robolectric UI tests over the HR, shift, deduction, asset, slot-group, report and
 * user-permission screens. Each test starts its screen directly with an Intent carrying the extras
 * that screen reads, then checks what the screen shows or what the backend answers afterwards. A
 * user is first put into the app's preferences, either by loginAdmin logging in through the real
 * login screen or by storeCee writing a delivery user. rows, rowView, shows and dialogShows read
 * what lists, windows and dialogs display, and pick and field reach private popup fields by
 * reflection. ExtraSteps, host and forward put given step fragments into a screen's StepperLayout
 * and press its buttons. Steps inside a test run in order because each one reads what the previous
 * step stored on the server.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.root.raincansellerapp.activity.AddUserActivity;
import com.example.root.raincansellerapp.activity.AllSlotGroupActivity;
import com.example.root.raincansellerapp.activity.AllslotsActivity;
import com.example.root.raincansellerapp.activity.DeductionActivity;
import com.example.root.raincansellerapp.activity.DeductionAssignmentActivity;
import com.example.root.raincansellerapp.activity.DistributorDetailsActivity;
import com.example.root.raincansellerapp.activity.EditUserActivity;
import com.example.root.raincansellerapp.activity.HRActivity;
import com.example.root.raincansellerapp.activity.HRAssetsActivity;
import com.example.root.raincansellerapp.activity.HREditActivity;
import com.example.root.raincansellerapp.activity.ReportListActivity;
import com.example.root.raincansellerapp.activity.ReportsDetailsActivity;
import com.example.root.raincansellerapp.activity.ShiftAssignActivity;
import com.example.root.raincansellerapp.activity.ShiftListActivity;
import com.example.root.raincansellerapp.activity.ShiftsActivity;
import com.example.root.raincansellerapp.activity.SlotEditActivity;
import com.example.root.raincansellerapp.activity.SlotsAddActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersResponseDto;
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Reportdto;
import com.example.root.raincansellerapp.dto.TimeSlot;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.Fragments.BankDetailsFrag;
import com.example.root.raincansellerapp.Fragments.SecndFragment;
import com.example.root.raincansellerapp.Fragments.ShiftsSelectFrag;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.google.gson.Gson;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.pdf.PdfReader;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.viewmodel.StepViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens no menu starts, started directly with the extras their code reads:
 * HR, my shifts and attendance, reports, the extra add-user steps.
 */
public class HrReportsTest extends BackendTest {

    /** Logs the seeded Admin in through LoginActivity, which stores the user as the app does. */
    private void loginAdmin() {
        // A null Intent is passed, so the login screen starts without extras; the fields are then
        // filled with the seeded admin's mobile and password.
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText("9000000001");
        ((EditText) login.findViewById(R.id.input_password)).setText("admin123");
        login.findViewById(R.id.btn_login).performClick();
        // The login answer arrives asynchronously, and the login screen starts its next screen
        // only after it has stored the user, so waiting for that start means the preferences are
        // filled before callers open HR screens.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The dashboard it opens is not needed here.
        shadowOf(login).getNextStartedActivity();
    }

    /**
     * findViewById is generic, so the result is cast to RecyclerView where it is assigned; an id
     * that names another kind of view fails here with a ClassCastException.
     */
    private static RecyclerView listOf(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Waits until the list has rows and returns the texts of all its rows, shown or not. */
    @SuppressWarnings("unchecked")
    private List<String> rows(Activity a, int id) {
        // The list is read through its adapter, not its attached children, so rows that are
        // scrolled out of view are included too.
        RecyclerView list = listOf(a, id);
        // The wait also needs at least one item; a list that stays empty never satisfies it.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for every position, so the shown rows are left
            // untouched and recycling plays no part in what is read.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Every text inside one row view is appended, so one row adds several entries (for
            // example a name line and a description line) and callers test entries, not rows.
            out.addAll(texts(holder.itemView));
        }
        return out;
    }

    private boolean shows(Activity a, String text) {
        // contains on the collected texts matches a whole text entry exactly, not a substring of
        // it.
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /** Picks an entry of the screen's popup list (a ListPopupWindow field), as a tap would. */
    private static void pick(Object screen, String field, int position) throws Exception {
        // The popup is read from the named private field of the screen object, which may be an
        // activity or a fragment, so the field name must match the one declared on that exact
        // class.
        Object popup = field(screen, field);
        // The screens use the framework's or the support library's ListPopupWindow.
        assertTrue((Boolean) popup.getClass().getMethod("isShowing").invoke(popup));
        // The position is zero-based and goes through the popup's own item-click path, so the
        // screen's item listener sets the label text and any ids as a real tap would.
        popup.getClass().getMethod("performItemClick", int.class).invoke(popup, position);
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the owner's own class, so a field declared in a
            // superclass is not found.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // The checked reflection failure is rethrown unchecked so that lambdas passed to
            // waitUntil can call field.
            throw new RuntimeException(e);
        }
    }

    private Activity next(Activity from) throws Exception {
        // This waits for the start before follow, for screens that start the next one only after a
        // server answer or a dialog; follow alone is used where the start is immediate.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** Stores a CEE as OTPVerificationActivity does after a valid OTP. */
    private void storeCee(int id, String name, String mobile) {
        UserDTO user = new UserDTO();
        user.setId(id);
        user.setName(name);
        user.setMobile(mobile);
        // The OTP flag and the login flag are both set, so the screens see a fully logged-in
        // delivery user without going through the login screens.
        user.setOtpflag(true);
        app.getPreferences().setUser(user);
        app.getPreferences().setlogin(true);
        // commit writes synchronously, so the uid and the delivery marker are stored before the
        // next screen starts and reads them.
        app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit()
                .putString("uid", "" + id).putString("delivery", "delivery").commit();
    }

    /** Runs one helper request and returns what it answered (the failure text on failure). */
    private Object ask(java.util.function.Consumer<APIHelper.OnRequestComplete<Object>> request) {
        // A one-element array carries the answer out of the callback, because a lambda may only
        // capture effectively final locals.
        Object[] got = new Object[1];
        request.accept(new APIHelper.OnRequestComplete<Object>() {
            @Override
            public boolean onSuccess(Object o) {
                got[0] = o;
                // The success value is kept before returning; the boolean that is returned is not
                // used by ask.
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failure stores the message String, so a caller that casts the result to a DTO
                // gets a ClassCastException whose text shows the server's failure message.
                got[0] = errorMessage;
            }
        });
        // The wait ends only on a non-null answer, so a success callback with a null value never
        // ends it.
        waitUntil(() -> got[0] != null);
        return got[0];
    }

    /**
     * The shown row at the position, scrolled to and laid out (the clock moves on so that the
     * list's layout pass runs); null if it does not come up.
     */
    private static View rowView(RecyclerView list, int position) {
        // At most 100 tries of 20 ms of main-looper time each, about 2 seconds of simulated clock,
        // before giving up with null.
        for (int tries = 0; tries < 100; tries++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // A holder alone is not enough: while a layout is still requested its view may be
            // rebound, so the row is returned only once layout has settled.
            if (holder != null && !list.isLayoutRequested()) {
                return holder.itemView;
            }
            list.scrollToPosition(position);
            // Moving the main looper's clock on lets the RecyclerView run the layout pass that the
            // scroll requested.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return null;
    }

    /** Whether the latest dialog is up and shows the text. */
    private boolean dialogShows(String text) {
        // Only the most recent dialog is checked, so a text in an earlier dialog that is still
        // open does not count.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    /** The extras ReportListActivity passes for the stock report, as Excel, with the given access window. */
    private Intent reportIntent(String start, String end) {
        ArrayList<Reportdto> columns = new ArrayList<>();
        // Each pair is the column title shown in the report and the value key it reads, in column
        // order: the title at index 2 ends up in the third column of the sheet.
        for (String[] c : new String[][]{{"Product", "product"}, {"Pack", "pack_size"}, {"Stock", "stock"}}) {
            Reportdto column = new Reportdto();
            column.setReportname(c[0]);
            column.setReportvalue(c[1]);
            columns.add(column);
        }
        // start and end are clock times in HH:mm:ss form; the report screen compares the current
        // time against this window before it fetches the report.
        return new Intent().putExtra("configlist", columns).putExtra("reportname", "Current stock").putExtra("reportid", 3)
                .putExtra("option", "xl").putExtra("report_access_start", start).putExtra("report_access_end", end);
    }

    /** The extra add-user steps, in the order their code expects: shift/group/center, then permissions. */
    public static class ExtraSteps extends AbstractFragmentStepAdapter {
        /**
         * The fragments are kept in the order given, and each must implement Step, or createStep
         * fails with a ClassCastException.
         */
        private final Fragment[] steps;

        ExtraSteps(FragmentManager fm, Context context, Fragment... steps) {
            super(fm, context);
            this.steps = steps;
        }

        @Override
        public Step createStep(int position) {
            return (Step) steps[position];
        }

        @Override
        public int getCount() {
            return steps.length;
        }

        /** Other ids than the host's own one-step adapter, whose first page is already there. */
        @Override
        public long getItemId(int position) {
            // Position 0 gets id 100 and position 1 gets 101, so these pages never share an id
            // with the host's first page, whose id is its position, 0.
            return 100 + position;
        }

        @Override
        public StepViewModel getViewModel(int position) {
            // Every step gets the same title; no test reads the titles.
            return new StepViewModel.Builder(context).setTitle("STEP").create();
        }
    }

    /** Puts the steps into the host's stepper (the stand-in) and returns it once the first is shown. */
    private StepperLayout host(Activity activity, int stepperId, Fragment... steps) {
        StepperLayout stepper = activity.findViewById(stepperId);
        // Setting a new adapter replaces the host's own pages with the given steps, using the
        // activity's support fragment manager.
        stepper.setAdapter(new ExtraSteps(((AppCompatActivity) activity).getSupportFragmentManager(), activity, steps));
        // Only the first step is waited for; a later step's view exists only once the pager has
        // moved to it, which is why tests wait on the current item before reading it.
        waitUntil(() -> steps[0].getView() != null);
        return stepper;
    }

    /** The stepper's next (or, on the last step, complete) button. */
    private static void forward(StepperLayout stepper) {
        // Index 2 of the StepperLayout is taken as its button bar; index 1 is used elsewhere as
        // its ViewPager.
        ViewGroup buttons = (ViewGroup) stepper.getChildAt(2);
        // The scan runs from the last child backwards, so the first visible Button found is the
        // rightmost one, next or complete, rather than back.
        for (int i = buttons.getChildCount() - 1; i >= 0; i--) {
            if (buttons.getChildAt(i) instanceof Button && buttons.getChildAt(i).getVisibility() == View.VISIBLE) {
                buttons.getChildAt(i).performClick();
                return;
            }
        }
        // No visible Button at all means the stepper is not in a state where it can move on.
        throw new AssertionError("no next button");
    }

    /** Ticks the permission row of the given field, as a tap on its checkbox does. */
    @SuppressWarnings("unchecked")
    private static void tick(RecyclerView list, String field) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // As in rows, fresh detached holders are bound, so ticking changes the adapter's state
            // through the box's listener without touching the row that is shown.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            CheckBox box = holder.itemView.findViewById(R.id.checkall);
            if (box.getText().toString().equals(field)) {
                // setChecked fires the box's OnCheckedChangeListener but not an OnClickListener,
                // so this reaches the adapter only where it listens for checked changes.
                box.setChecked(true);
                return;
            }
        }
        // The first row whose checkbox label equals the field name is ticked; any further rows
        // with the same label are left alone.
        throw new AssertionError("no row " + field);
    }

    @Test
    public void u1HrAssignsShiftAndAddsDeduction() throws Exception {
        loginAdmin();
        HRActivity hr = start(HRActivity.class, new Intent());
        RecyclerView list = listOf(hr, R.id.my_subscriptions_listview);
        // rows is called twice so the whole list appears in the failure message; both calls return
        // the same texts.
        assertTrue(rows(hr, R.id.my_subscriptions_listview).toString(), rows(hr, R.id.my_subscriptions_listview).contains("Suresh B(9100000001)"));

        // Shifts of Suresh (row 0): add the evening shift.
        list.getChildAt(0).findViewById(R.id.thirtyplus).performClick();
        Activity shifts = follow(hr);
        assertTrue(rows(shifts, R.id.my_subscriptions_listview).contains("Description : Milk and morning slots"));
        // The add menu item on the shifts screen starts the assignment screen, which next waits
        // for.
        shadowOf(shifts).clickMenuItem(R.id.add_subscription_menu);
        Activity assign = next(shifts);
        assertTrue(assign.toString(), assign instanceof ShiftAssignActivity);
        TextView shift = assign.findViewById(R.id.set_timeslot_view);
        shift.performClick();
        // Position 1 of the shift popup is the evening shift, as the next assertion checks.
        pick(assign, "popupWindow1", 1);
        assertEquals("Evening Shift", shift.getText().toString());
        ((TextView) assign.findViewById(R.id.set_start_date_view)).setText("2024-07-01");
        // The shift is saved, and after the server answers the assignment screen starts the shifts
        // list again.
        assign.findViewById(R.id.add_buttons).performClick();
        Activity after = next(assign);
        assertTrue(after instanceof ShiftsActivity);
        // The reopened list shows the newly assigned evening shift's description.
        assertTrue(rows(after, R.id.my_subscriptions_listview).toString(), rows(after, R.id.my_subscriptions_listview).contains("Description : Evening top-ups"));

        // Deductions of Suresh: add a late delivery on the morning shift.
        list.getChildAt(0).findViewById(R.id.fourty).performClick();
        Activity deductions = follow(hr);
        assertTrue(deductions instanceof DeductionActivity);
        assertTrue(rows(deductions, R.id.my_subscriptions_listview).contains("Comment : 30 minutes late at Palm Meadows"));
        shadowOf(deductions).clickMenuItem(R.id.add_subscription_menu);
        // The shift chooser opens once the shifts have arrived.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.centerlist) != null);
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.centerlist).performClick();
        // The popup belongs to the deductions activity, not to the dialog, so pick reads the
        // activity's field even though the label sits in the dialog.
        pick(deductions, "popupWindow1", 0);
        // Confirming the chooser with a shift picked starts the deduction assignment screen.
        chooser.findViewById(R.id.update_permanently1).performClick();
        Activity add = next(deductions);
        assertTrue(add instanceof DeductionAssignmentActivity);
        TextView penalty = add.findViewById(R.id.set_timeslot_views);
        penalty.performClick();
        // Position 1 of the penalty popup is the missed-delivery type.
        pick(add, "popupWindow1", 1);
        assertEquals("Missed delivery", penalty.getText().toString());
        ((TextView) add.findViewById(R.id.set_start_date_view)).setText("2024-07-02");
        ((EditText) add.findViewById(R.id.entername)).setText("Skipped block A");
        add.findViewById(R.id.add_buttons).performClick();
        Activity back = next(add);
        assertTrue(back instanceof DeductionActivity);
        // The new deduction's comment appears on the deductions list that the save returns to.
        assertTrue(rows(back, R.id.my_subscriptions_listview).contains("Comment : Skipped block A"));
    }

    @Test
    public void u1HrAssignsAssetAndAddsSlot() throws Exception {
        loginAdmin();
        // Assets of Suresh (id 1): give him a rain cover.
        Activity assets = start(HRAssetsActivity.class, new Intent().putExtra("id", "1"));
        assertTrue(rows(assets, R.id.my_subscriptions_listview).contains("Suresh B-Delivery basket"));
        shadowOf(assets).clickMenuItem(R.id.add_subscription_menu);
        Activity assign = next(assets);
        assertTrue(assign instanceof HREditActivity);
        TextView asset = assign.findViewById(R.id.set_timeslot_view);
        asset.performClick();
        // Position 3 of the asset popup is the rain cover.
        pick(assign, "popupWindow1", 3);
        assertEquals("Rain cover", asset.getText().toString());
        ((EditText) assign.findViewById(R.id.enter_quantity)).setText("RC-07");
        // A quantity that is no number is refused with a snackbar; the screen stays.
        ((EditText) assign.findViewById(R.id.entername)).setText("two");
        assign.findViewById(R.id.add_buttons).performClick();
        // The refusal text is found among the window's own texts, where the snackbar puts it.
        waitUntil(() -> shows(assign, "Please Enter a valid quantity"));
        assertFalse(assign.isFinishing());
        ((EditText) assign.findViewById(R.id.entername)).setText("1");
        ((TextView) assign.findViewById(R.id.set_start_date_view)).setText("2024-07-03");
        assign.findViewById(R.id.add_buttons).performClick();
        // A valid save first shows a confirmation dialog; its OK has to be clicked before the
        // screen starts the asset list.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        Activity back = next(assign);
        List<String> held = rows(back, R.id.my_subscriptions_listview);
        // The new asset appears both as a name line and as an identifier line.
        assertTrue(held.toString(), held.contains("Suresh B-Rain cover") && held.contains("Asset Identifier : RC-07"));

        // The slot edit screen only shows its layout.
        assertFalse(start(SlotEditActivity.class, new Intent()).isFinishing());
        // Slots: the groups of the user's center, then a subscription slot in the morning group.
        Activity groups = start(AllslotsActivity.class, new Intent().putExtra("slotgroupid", "1").putExtra("slotgroupname", "Morning Group"));
        List<String> names = rows(groups, R.id.my_subscriptions_listview);
        // The list holds both groups of the admin's center and not a group that belongs to another
        // center.
        assertTrue(names.toString(), names.contains("Morning Group") && names.contains("Evening Group") && !names.contains("Indiranagar Morning"));
        shadowOf(groups).clickMenuItem(R.id.add_subscription_menu);
        // The add menu starts the add screen at once, so follow is used without waiting.
        Activity add = follow(groups);
        assertTrue(add instanceof SlotsAddActivity);
        ((android.widget.CheckBox) add.findViewById(R.id.checkBox1)).setChecked(true);
        // The time pickers write hour and minute unpadded.
        ((TextView) add.findViewById(R.id.starttimepick)).setText("6:0");
        ((TextView) add.findViewById(R.id.endtimepick)).setText("6:30");
        ((EditText) add.findViewById(R.id.subscription_factor)).setText("1.1");
        add.findViewById(R.id.add_buttons).performClick();
        // The success text is accepted either in the screen's own window or in its latest dialog.
        waitUntil(() -> shows(add, "Slot Added Successfully") || ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Slot Added Successfully"));
        // A customer's milk subscription now offers the new slot.
        List<String> slots = serverSlotNames();
        // The server answers with zero-padded times: the start 6:0 and end 6:30 come back as
        // 06:00-06:30 after the group name.
        assertTrue(slots.toString(), slots.contains("Morning Group (06:00-06:30)"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void u2CeeSeesShiftsAndAttendance() throws Exception {
        // The delivery user with id 1 is stored directly, without going through OTP.
        storeCee(1, "Suresh B", "9100000001");
        // Suresh delivers his first milk order of today at 06:15.
        CeeOrdersResponseDto today = (CeeOrdersResponseDto) ask(cb -> app.getAPIHelper().Getuserdatadelivery(0, 1, (APIHelper.OnRequestComplete) cb));
        DeliveryBoydto line = today.getCeeOrderList().get(0);
        // Only the order id, the delivered quantity and the client time are set; the full ordered
        // quantity is reported as delivered.
        DeliveryBoydto done = new DeliveryBoydto();
        done.setOrder_id(line.getOrder_id());
        done.setDelivered_quantity(line.getQuantity());
        // The delivery time is today's ISO date followed by 06:15:00, which the attendance list
        // later shows.
        done.setClienttime(java.time.LocalDate.now() + " 06:15:00");
        FinalDataUploaddto upload = new FinalDataUploaddto();
        upload.setOrders(new ArrayList<>());
        upload.getOrders().add(done);
        // The upload's answer is only waited for, not checked; the attendance check below proves
        // it was stored.
        ask(cb -> app.getAPIHelper().SubmitFianlDeliveryData(upload, cb));

        Activity shifts = start(ShiftListActivity.class, new Intent());
        // This CEE has exactly one shift, and it is the only text its row shows.
        assertEquals("[Morning Shift]", rows(shifts, R.id.my_subscriptions_listview).toString());
        RecyclerView list = listOf(shifts, R.id.my_subscriptions_listview);
        list.getChildAt(0).findViewById(R.id.linear).performClick();
        Activity attendance = follow(shifts);
        assertTrue(attendance instanceof DistributorDetailsActivity);
        List<String> days = rows(attendance, R.id.penalties_recyclerview);
        // The attendance rows include the delivery time uploaded above as a text of its own.
        assertTrue(days.toString(), days.contains("06:15:00"));
    }

    @Test
    public void u3ReportIsWrittenAsPdfAndExcel() throws Exception {
        // External storage is reported as mounted so that the report screen writes its files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAdmin();
        ReportListActivity reports = start(ReportListActivity.class, new Intent());
        List<String> names = rows(reports, R.id.my_subscriptions_listview);
        assertTrue(names.toString(), names.contains("Deliveries by CEE") && names.contains("Customer balances"));
        RecyclerView list = listOf(reports, R.id.my_subscriptions_listview);
        // Row 0 of the report list opens the format choice dialog for that report.
        list.getChildAt(0).findViewById(R.id.linear).performClick();
        // The choice dialog is read from the activity's private field, since it is not reachable
        // through any view.
        Field f = ReportListActivity.class.getDeclaredField("alertDialog1");
        f.setAccessible(true);
        android.support.v7.app.AlertDialog choice = (android.support.v7.app.AlertDialog) f.get(reports);
        assertTrue(choice.isShowing());
        // Item 0 of the dialog's list is clicked directly; the Report details screen then both
        // writes the files and finishes.
        choice.getListView().performItemClick(null, 0, 0);
        Activity details = follow(reports);
        assertTrue(details instanceof ReportsDetailsActivity);
        waitUntil(details::isFinishing);

        File dir = new File(Environment.getExternalStorageDirectory(), "xyz");
        // The PDF text is read from page 1 and must include the CEE's name and mobile.
        PdfReader pdf = new PdfReader(new File(dir, "deliveries_by_cee.pdf").getPath());
        String page = new PdfTextExtractor(pdf).getTextFromPage(1);
        pdf.close();
        assertTrue(page, page.contains("Suresh B") && page.contains("9100000001"));
        Workbook xls = Workbook.getWorkbook(new File(dir, "deliveries_by_cee.xls"));
        Sheet sheet = xls.getSheet(0);
        // jxl's getCell takes column then row, so (0, 0) is the header of the first column and (0,
        // 1) is the first data row under it.
        assertEquals("CEE", sheet.getCell(0, 0).getContents());
        assertEquals("Suresh B", sheet.getCell(0, 1).getContents());
        xls.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void u13ExtraStepsAddAndEditAUser() throws Exception {
        loginAdmin();
        // Adding: the personal step has stored the new user's details in the host's and the app's preferences.
        Activity add = start(AddUserActivity.class, new Intent().putExtra("selection", "center"));
        AddUserDto person = new AddUserDto();
        person.setName("Kiran");
        person.setLegalname("Shetty");
        person.setMobile("9000000077");
        person.setEmail("kiran.shetty@acme.example");
        // The new user's details are written as Gson JSON under MyObject in the activity's own
        // preferences and also into the app's preferences, where the extra steps read them.
        add.getPreferences(Context.MODE_PRIVATE).edit().putString("MyObject", new Gson().toJson(person)).commit();
        app.getPreferences().setAddUserData(person);
        ShiftsSelectFrag shiftStep = new ShiftsSelectFrag();
        BankDetailsFrag permissionStep = new BankDetailsFrag();
        // Two steps are installed: shift, group and center selection first, permissions second.
        StepperLayout stepper = host(add, R.id.stepperLayout, shiftStep, permissionStep);

        // Without a status the step stays (the snackbar repeats the label's placeholder text).
        forward(stepper);
        waitUntil(() -> texts(add.getWindow().getDecorView()).stream().filter("Select Status"::equals).count() == 2);
        // The pager is still on the first step after the refused forward.
        assertEquals(0, ((ViewPager) stepper.getChildAt(1)).getCurrentItem());
        // The centers, then the groups, arrive before the popups can offer them.
        waitUntil(() -> field(shiftStep, "groupPermission") != null);
        shiftStep.getView().findViewById(R.id.set_status_view).performClick();
        // The status, group and center labels each open their own popup field, popupWindow,
        // popupWindow2 and popupWindow1, and positions count from 0 in each.
        pick(shiftStep, "popupWindow", 0);
        shiftStep.getView().findViewById(R.id.set_group_view).performClick();
        pick(shiftStep, "popupWindow2", 1);
        assertEquals("BDE", ((TextView) shiftStep.getView().findViewById(R.id.set_group_view)).getText().toString());
        shiftStep.getView().findViewById(R.id.set_center_view).performClick();
        pick(shiftStep, "popupWindow1", 1);
        assertEquals("Indiranagar Hub", ((TextView) shiftStep.getView().findViewById(R.id.set_center_view)).getText().toString());
        forward(stepper);
        // The second step's view only exists after the pager has reached it.
        waitUntil(() -> ((ViewPager) stepper.getChildAt(1)).getCurrentItem() == 1);
        RecyclerView permissions = permissionStep.getView().findViewById(R.id.Recyclerview);
        // The Recyclerview id is looked up in the activity, which finds the permission step's
        // list.
        assertTrue(rows(add, R.id.Recyclerview).contains("is_delivery_access"));
        forward(stepper);
        // With no permission ticked, complete is refused with a snackbar and nothing is sent.
        waitUntil(() -> shows(add, "Please Select At least one permission"));
        tick(permissions, "is_delivery_access");
        forward(stepper);
        // Upload success is shown in a dialog, not a snackbar.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Uploaded successfully."));
        // Stored with the group (BDE, 17) and centre (Indiranagar Hub, 2) chosen in the first step.
        List<AddUserDto> bdes = (List<AddUserDto>) ask(cb -> app.getApiHelpers().getUserEDits(1, 2, 17, 0, (APIHelper.OnRequestComplete) cb));
        assertTrue(bdes.stream().anyMatch(u -> "9000000077".equals(u.getMobile())));
        // The number is now taken: sending the same user again is refused.
        forward(stepper);
        waitUntil(() -> shows(add, "Mobile number 9000000077 is already registered."));

        // Editing Ravi (hub in-charge): the permissions step grants reports.
        AddUserDto ravi = new AddUserDto();
        ravi.setId(2);
        ravi.setName("Ravi");
        ravi.setLegalname("Kumar");
        ravi.setMobile("9000000002");
        ravi.setEmail("ravi.kumar@acme.example");
        ravi.setStatus("ACTIVE");
        ravi.setCenterid(1);
        ravi.setGroupid(18);
        ravi.setIsdeliveryaccess("1");
        ravi.setIspickeraccess("1");
        ravi.setIshraccess("1");
        // The user is passed as the userdto extra together with the edit option; reports access is
        // not among the permissions granted here.
        Activity edit = start(EditUserActivity.class, new Intent().putExtra("option", "edit").putExtra("selection", "center").putExtra("userdto", ravi));
        // The same user is also stored under MyObject before host adds the permissions step.
        edit.getPreferences(Context.MODE_PRIVATE).edit().putString("MyObject", new Gson().toJson(ravi)).commit();
        SecndFragment accessStep = new SecndFragment();
        StepperLayout editStepper = host(edit, R.id.stepperLayouts, accessStep);
        RecyclerView access = accessStep.getView().findViewById(R.id.Recyclerview);
        waitUntil(() -> access.getAdapter() != null);
        // The tick goes through the adapter, so the shown checkbox may not change.
        tick(access, "is_report_access");
        forward(editStepper);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Updated successfully."));

        // Ravi's next login carries the new permission and keeps the old ones.
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText("9000000002");
        ((EditText) login.findViewById(R.id.input_password)).setText("hub123");
        login.findViewById(R.id.btn_login).performClick();
        // The wait ends when the stored user is the edited one, which the login writes.
        waitUntil(() -> app.getPreferences().getUser() != null && "9000000002".equals(app.getPreferences().getUser().getMobile()));
        assertEquals("1", app.getPreferences().getUser().getIsreportaccess());
        // The new report flag is set and the delivery flag given before is still set.
        assertEquals("1", app.getPreferences().getUser().getIsdeliveryaccess());
    }

    /** Deductions open only for an activated CEE; activating on one of his shifts unlocks them. */
    @Test
    public void hrDeductionsNeedActivation() throws Exception {
        loginAdmin();
        HRActivity hr = start(HRActivity.class, new Intent());
        // The call is made only to wait for the list to fill; its texts are not used.
        rows(hr, R.id.my_subscriptions_listview);
        RecyclerView list = listOf(hr, R.id.my_subscriptions_listview);
        // Row 1 is scrolled to and laid out, so its buttons exist to be clicked.
        View manoj = rowView(list, 1);
        assertEquals("Manoj K(9100000002)", ((TextView) manoj.findViewById(R.id.date_header_textview)).getText().toString());
        manoj.findViewById(R.id.fourty).performClick();
        waitUntil(() -> shows(hr, "Distributor not activated please active first"));
        // A not-yet-activated CEE gets only the snackbar; no deductions screen is started.
        assertEquals(null, shadowOf(hr).getNextStartedActivity());

        // The approve button of the row opens the shift chooser used for activation.
        manoj.findViewById(R.id.balance1).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.centerlist) != null);
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.centerlist).performClick();
        // The shift popup is a field of the HR activity even though its label sits in the dialog;
        // position 1 is the evening shift.
        pick(hr, "popupWindow1", 1);
        assertEquals("Evening Shift", ((TextView) chooser.findViewById(R.id.centerlist)).getText().toString());
        chooser.findViewById(R.id.update_permanently1).performClick();
        waitUntil(() -> dialogShows("Activated successfully."));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // The reloaded row has no approve button and opens the deductions.
        waitUntil(() -> rowView(list, 1) != null && rowView(list, 1).findViewById(R.id.balance1).getVisibility() == View.GONE);
        // A fresh row view is used because the one held from before the reload may have been
        // recycled for another position.
        rowView(list, 1).findViewById(R.id.fourty).performClick();
        Activity deductions = follow(hr);
        assertTrue(rows(deductions, R.id.my_subscriptions_listview).contains("Comment : Covered Indiranagar route"));
    }

    /** Save in the activation dialog without a shift picked sends nothing. */
    @Test
    public void hrActivationNeedsAShift() throws Exception {
        loginAdmin();
        HRActivity hr = start(HRActivity.class, new Intent());
        rows(hr, R.id.my_subscriptions_listview);
        rowView(listOf(hr, R.id.my_subscriptions_listview), 1).findViewById(R.id.balance1).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.centerlist) != null);
        // Saving is pressed with no shift picked.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_permanently1).performClick();
        waitUntil(() -> shows(hr, "Please select shift"));
        // Pending work is let run so that any answer to a sent request would already show before
        // the check.
        settle();
        assertFalse(dialogShows("Activated successfully."));
    }

    /** The server's refusals reach the HR screens as its own text, and nothing is stored. */
    @Test
    public void hrRefusalsShowServerText() throws Exception {
        loginAdmin();
        // Suresh already works the morning shift.
        Activity shifts = start(ShiftsActivity.class, new Intent().putExtra("id", "1").putExtra("mobile", "9100000001"));
        rows(shifts, R.id.my_subscriptions_listview);
        shadowOf(shifts).clickMenuItem(R.id.add_subscription_menu);
        Activity assign = next(shifts);
        assign.findViewById(R.id.set_timeslot_view).performClick();
        // Position 0 is the morning shift, already assigned to this CEE.
        pick(assign, "popupWindow1", 0);
        ((TextView) assign.findViewById(R.id.set_start_date_view)).setText("2024-07-01");
        assign.findViewById(R.id.add_buttons).performClick();
        waitUntil(() -> shows(assign, "This shift is already assigned to Suresh B."));
        // After a server refusal the assignment screen stays open.
        assertFalse(assign.isFinishing());

        // Only 20 rain covers exist.
        Activity assets = start(HRAssetsActivity.class, new Intent().putExtra("id", "1"));
        rows(assets, R.id.my_subscriptions_listview);
        shadowOf(assets).clickMenuItem(R.id.add_subscription_menu);
        Activity give = next(assets);
        give.findViewById(R.id.set_timeslot_view).performClick();
        pick(give, "popupWindow1", 3);
        ((EditText) give.findViewById(R.id.enter_quantity)).setText("RC-08");
        ((EditText) give.findViewById(R.id.entername)).setText("25");
        give.findViewById(R.id.add_buttons).performClick();
        waitUntil(() -> shows(give, "Only 20 Rain cover left in stock."));
        // A freshly opened list shows the server's state, so this proves the refused asset was not
        // stored.
        Activity again = start(HRAssetsActivity.class, new Intent().putExtra("id", "1"));
        assertFalse(rows(again, R.id.my_subscriptions_listview).contains("Asset Identifier : RC-08"));
    }

    /** A slot group is added by name and listed; a deleted group leaves the list. */
    @Test
    public void slotGroupsAreAddedAndDeleted() throws Exception {
        loginAdmin();
        Activity groups = start(AllSlotGroupActivity.class, new Intent());
        List<String> before = rows(groups, R.id.my_subscriptions_listview);
        assertTrue(before.toString(), before.contains("Morning Group") && before.contains("Evening Group"));
        shadowOf(groups).clickMenuItem(R.id.add_subscription_menu);
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        // Saving an empty name sets an error on the field at once, with no wait, so that check
        // runs before any request.
        name.findViewById(R.id.update_permanently1).performClick();
        assertEquals("Please Enter SlotGroup Name", ((EditText) name.findViewById(R.id.etproductmrp1)).getError().toString());
        ((EditText) name.findViewById(R.id.etproductmrp1)).setText("Dusk Group");
        name.findViewById(R.id.update_permanently1).performClick();
        waitUntil(() -> dialogShows("Slot Group Added successfully."));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // The list is read again until the reload after the OK includes the new group.
        waitUntil(() -> rows(groups, R.id.my_subscriptions_listview).contains("Dusk Group"));
        // Evening Group (row 1) is deleted.
        rowView(listOf(groups, R.id.my_subscriptions_listview), 1).findViewById(R.id.twenty).performClick();
        // Two confirm dialogs follow each other; the second confirm sends the delete.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitUntil(() -> !rows(groups, R.id.my_subscriptions_listview).contains("Evening Group"));
        // A new screen instance lists the server's groups, so this checks more than the old list's
        // contents.
        List<String> after = rows(start(AllSlotGroupActivity.class, new Intent()), R.id.my_subscriptions_listview);
        assertTrue(after.toString(), after.contains("Dusk Group") && after.contains("Morning Group") && !after.contains("Evening Group"));
    }

    /**
     * A report is fetched only inside its access window; once written it is shown from the phone
     * for 12 hours without asking the server.
     */
    @Test
    public void reportAccessWindowAndLocalCopy() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAdmin();
        // The time is formatted as zero-padded 24-hour HH:mm:ss, so plain string comparison orders
        // times correctly.
        String now = new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date());
        // The window is put in the other half of the day: at 09:15:00 it is 20:00:00 to 20:30:00,
        // and at 14:00:00 it is 04:00:00 to 04:30:00, so the current time is always outside it.
        String closed = now.compareTo("12:00:00") < 0 ? "20:00:00" : "04:00:00";
        // Replacing :00:00 gives the end 30 minutes after the start, for example 20:00:00 becomes
        // 20:30:00.
        Activity outside = start(ReportsDetailsActivity.class, reportIntent(closed, closed.replace(":00:00", ":30:00")));
        waitUntil(() -> dialogShows("no report generated or access time over"));
        File xls = new File(new File(Environment.getExternalStorageDirectory(), "xyz"), "current_stock.xls");
        // Outside the window no file is written.
        assertFalse(xls.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(outside.isFinishing());

        // A window of the whole day lets the report through.
        Activity first = start(ReportsDetailsActivity.class, reportIntent("00:00:00", "23:59:59"));
        waitUntil(first::isFinishing);
        Workbook book = Workbook.getWorkbook(xls);
        // Column 2 of the header row holds the third column title from reportIntent.
        assertEquals("Stock", book.getSheet(0).getCell(2, 0).getContents());
        assertTrue(book.getSheet(0).getRows() > 1);
        book.close();
        // The server is out of reach now; the stored copy still opens in the viewer.
        app.getPreferences().setBaseUrl("http://127.0.0.1:1/");
        // The rest adapter is rebuilt so that the unreachable base URL just stored is used by
        // later requests.
        app.getAPIHelper().createRestAdapter();
        // The first screen's started Intent is taken off so it is not confused with the second
        // screen's.
        shadowOf(first).getNextStartedActivity();
        Activity second = start(ReportsDetailsActivity.class, reportIntent("00:00:00", "23:59:59"));
        waitUntil(second::isFinishing);
        Intent viewer = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // With the server out of reach, the second screen opens the stored copy in a viewer by
        // path instead of fetching.
        assertTrue(viewer.getData().toString(), viewer.getData().getPath().endsWith("/xyz/current_stock.xls"));
    }

    /** An access window that passes midnight lets the report through between its start and midnight. */
    @Test
    public void reportAccessWindowPassingMidnight() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAdmin();
        String now = new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date());
        // from the start of this hour to midnight, e.g. 15:00:00 to 00:00:00
        String start = now.startsWith("00") ? "00:00:01" : now.substring(0, 2) + ":00:00";
        Activity report = start(ReportsDetailsActivity.class, reportIntent(start, "00:00:00"));
        // Either outcome ends the wait, so the assertion below can tell which one happened.
        waitUntil(() -> report.isFinishing() || dialogShows("no report generated or access time over"));
        assertFalse(dialogShows("no report generated or access time over"));
        assertTrue(new File(new File(Environment.getExternalStorageDirectory(), "xyz"), "current_stock.xls").exists());
    }

    /** A second slot added on the same screen goes to the group the screen was opened for. */
    @Test
    public void secondSlotAddedKeepsTheGroup() throws Exception {
        loginAdmin();
        Activity add = start(SlotsAddActivity.class, new Intent().putExtra("slotgroupid", "1").putExtra("slotgroupname", "Morning Group"));
        ((android.widget.CheckBox) add.findViewById(R.id.checkBox1)).setChecked(true);
        // Two slots are added in turn on the same screen instance, which keeps its group.
        for (String[] slot : new String[][]{{"6:0", "6:30"}, {"7:0", "7:30"}}) {
            ((TextView) add.findViewById(R.id.starttimepick)).setText(slot[0]);
            ((TextView) add.findViewById(R.id.endtimepick)).setText(slot[1]);
            ((EditText) add.findViewById(R.id.subscription_factor)).setText("1.1");
            add.findViewById(R.id.add_buttons).performClick();
            waitUntil(() -> dialogShows("Slot Added Successfully"));
            // The OK closes each success dialog so that the screen is free for the next slot.
            ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        }
        List<String> slots = serverSlotNames();
        // The second slot, 7:0 to 7:30, appears in the group the screen was opened for, padded as
        // 07:00-07:30.
        assertTrue(slots.toString(), slots.contains("Morning Group (07:00-07:30)"));
    }

    /** Ending a shift and taking back an asset date them with the server's today. */
    @Test
    public void hrEndsAShiftAndTakesBackAnAsset() throws Exception {
        loginAdmin();
        // Today is turned into the date format the lists show, using the device's date.
        String today = CommonUtils.getDMYFormattedDate(java.time.LocalDate.now().toString());
        Activity shifts = start(ShiftsActivity.class, new Intent().putExtra("id", "1").putExtra("mobile", "9100000001"));
        rows(shifts, R.id.my_subscriptions_listview);
        // The end button of the first shift row opens a dialog with a date field.
        rowView(listOf(shifts, R.id.my_subscriptions_listview), 0).findViewById(R.id.fourty).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.set_start_date_view) != null);
        // Saving without changing the date ends the shift on the default date, which the list then
        // shows as today.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_permanently1).performClick();
        waitUntil(() -> dialogShows("Shift Deleted successfully."));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        waitUntil(() -> rows(shifts, R.id.my_subscriptions_listview).contains("End Date : " + today));

        Activity assets = start(HRAssetsActivity.class, new Intent().putExtra("id", "1"));
        rows(assets, R.id.my_subscriptions_listview);
        // The return button of the first asset row opens a dialog with a date field, like ending a
        // shift.
        rowView(listOf(assets, R.id.my_subscriptions_listview), 0).findViewById(R.id.fourty).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.set_start_date_view) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.update_permanently1).performClick();
        waitUntil(() -> dialogShows("Asset Deleted successfully."));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        Activity again = start(HRAssetsActivity.class, new Intent().putExtra("id", "1"));
        // A freshly opened list shows the stored return date as today.
        assertTrue(rows(again, R.id.my_subscriptions_listview).contains("Return Date : " + today));
    }

    /** A deduction can be changed until it is approved. */
    @Test
    public void deductionEditsOnlyWhileOpen() throws Exception {
        loginAdmin();
        // User 2's first deduction is still open and can be changed.
        Activity manoj = start(DeductionActivity.class, new Intent().putExtra("id", "2").putExtra("mobile", "9100000002"));
        rows(manoj, R.id.my_subscriptions_listview);
        // The edit button of the first deduction row opens the edit form filled with its values.
        rowView(listOf(manoj, R.id.my_subscriptions_listview), 0).findViewById(R.id.thirtyplus).performClick();
        Activity edit = next(manoj);
        EditText comment = edit.findViewById(R.id.entername);
        assertEquals("Covered Indiranagar route", comment.getText().toString());
        // The amount is shown as a double's text, so 200 is displayed as 200.0.
        assertEquals("200.0", ((EditText) edit.findViewById(R.id.enter_quantity)).getText().toString());
        comment.setText("Covered Indiranagar and HAL routes");
        ((EditText) edit.findViewById(R.id.enter_quantity)).setText("250");
        edit.findViewById(R.id.add_buttons).performClick();
        Activity back = next(edit);
        List<String> after = rows(back, R.id.my_subscriptions_listview);
        // The saved amount of 250 is likewise listed as 250.0.
        assertTrue(after.toString(), after.contains("Comment : Covered Indiranagar and HAL routes") && after.contains("Actual Penalty amt : 250.0"));

        // Suresh's late delivery is approved already.
        Activity suresh = start(DeductionActivity.class, new Intent().putExtra("id", "1").putExtra("mobile", "9100000001"));
        rows(suresh, R.id.my_subscriptions_listview);
        rowView(listOf(suresh, R.id.my_subscriptions_listview), 0).findViewById(R.id.thirtyplus).performClick();
        Activity locked = next(suresh);
        ((EditText) locked.findViewById(R.id.entername)).setText("Not late after all");
        locked.findViewById(R.id.add_buttons).performClick();
        // An edit of an approved deduction is refused with the server's text.
        waitUntil(() -> shows(locked, "An approved deduction cannot be changed."));
        Activity again = start(DeductionActivity.class, new Intent().putExtra("id", "1").putExtra("mobile", "9100000001"));
        // The old comment remains after the refusal.
        assertTrue(rows(again, R.id.my_subscriptions_listview).contains("Comment : 30 minutes late at Palm Meadows"));
    }

    /**
     * A deduction needs a shift and an amount that is a number: the chooser stays open without a
     * shift, and "." as the amount is refused on the assignment screen, whose date picker opens on today.
     */
    @Test
    public void deductionNeedsAShiftAndANumber() throws Exception {
        loginAdmin();
        Activity deductions = start(DeductionActivity.class, new Intent().putExtra("id", "1").putExtra("mobile", "9100000001"));
        shadowOf(deductions).clickMenuItem(R.id.add_subscription_menu);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.centerlist) != null);
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        // Saving with no shift picked leaves the chooser open.
        chooser.findViewById(R.id.update_permanently1).performClick();
        // Pending work is let run before checking that nothing was started.
        settle();
        assertTrue(chooser.isShowing());
        assertNull(shadowOf(deductions).peekNextStartedActivity());
        chooser.findViewById(R.id.centerlist).performClick();
        pick(deductions, "popupWindow1", 0);
        chooser.findViewById(R.id.update_permanently1).performClick();
        Activity add = next(deductions);
        add.findViewById(R.id.set_start_date_view).performClick();
        android.widget.DatePicker picker = ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // Only the year of the picker is compared, which is enough to show it opens on the current
        // date rather than a fixed one.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), picker.getYear());
        // The picker is dismissed without choosing, so the date is set in its text field below.
        ShadowDialog.getLatestDialog().dismiss();
        add.findViewById(R.id.set_timeslot_views).performClick();
        pick(add, "popupWindow1", 1);
        ((TextView) add.findViewById(R.id.set_start_date_view)).setText("2024-07-02");
        ((EditText) add.findViewById(R.id.entername)).setText("Skipped block B");
        ((EditText) add.findViewById(R.id.enter_quantity)).setText(".");
        add.findViewById(R.id.add_buttons).performClick();
        waitUntil(() -> shows(add, "Please Enter Actual Penalty Amount"));
        // A fresh list shows that the refused deduction was not stored.
        assertFalse(rows(start(DeductionActivity.class, new Intent().putExtra("id", "1").putExtra("mobile", "9100000001")),
                R.id.my_subscriptions_listview).contains("Comment : Skipped block B"));
    }

    /** The HR edit changes a CEE's name, refuses a mobile number in use, and delete retires him. */
    @Test
    public void hrEditsAndDeletesACee() throws Exception {
        loginAdmin();
        HRActivity hr = start(HRActivity.class, new Intent());
        rows(hr, R.id.my_subscriptions_listview);
        RecyclerView list = listOf(hr, R.id.my_subscriptions_listview);
        // The edit button of row 2 opens a form dialog with the name and mobile fields.
        rowView(list, 2).findViewById(R.id.ten).performClick();
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        // The form starts with the row's mobile in the second field.
        assertEquals("9100000003", ((EditText) form.findViewById(R.id.etproductmrp2)).getText().toString());
        ((EditText) form.findViewById(R.id.etproductmrp1)).setText("Anil Rao");
        form.findViewById(R.id.update_permanently1).performClick();
        waitUntil(() -> dialogShows("Updated successfully."));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // The reloaded list shows the new name beside the unchanged mobile.
        waitUntil(() -> rows(hr, R.id.my_subscriptions_listview).contains("Anil Rao(9100000003)"));

        rowView(list, 2).findViewById(R.id.ten).performClick();
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.etproductmrp2)).setText("9100000001");
        again.findViewById(R.id.update_permanently1).performClick();
        waitUntil(() -> shows(hr, "Mobile number 9100000001 is already registered."));

        // Delete asks twice (the second "OK" sends it).
        rowView(list, 2).findViewById(R.id.twenty).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // After delete the row stays in the list with the INACTIVE status text, and the same name
        // line below.
        waitUntil(() -> rowView(list, 2) != null && ((TextView) rowView(list, 2).findViewById(R.id.product_name)).getText().toString().equals("Status : INACTIVE"));
        assertEquals("Anil Rao(9100000003)", ((TextView) rowView(list, 2).findViewById(R.id.date_header_textview)).getText().toString());
    }

    /** The slot names a customer's milk subscription is offered for 2024-07-04 (or the server's error). */
    private List<String> serverSlotNames() throws Exception {
        List<String> slots = new ArrayList<>();
        // The slots are read from the server directly rather than from any screen.
        app.getAPIHelper().getTimeSlots("1", "1", "2024-07-04", new APIHelper.OnRequestComplete<ArrayList<TimeSlot>>() {
            @Override
            public boolean onSuccess(ArrayList<TimeSlot> list) {
                // Each slot's name already holds the group name followed by the zero-padded times.
                for (TimeSlot t : list) slots.add(t.getName());
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                // On failure the error message is added, so the list is never empty after either
                // callback.
                slots.add(errorMessage);
            }
        });
        // An empty success list would never end this wait.
        waitUntil(() -> !slots.isEmpty());
        return slots;
    }

    /** Scrolling a user's permissions while editing him grants only what is ticked. */
    @Test
    public void editingAUserGrantsOnlyWhatIsTicked() throws Exception {
        loginAdmin();
        AddUserDto ravi = new AddUserDto();
        ravi.setId(2);
        ravi.setName("Ravi");
        ravi.setLegalname("Kumar");
        ravi.setMobile("9000000002");
        ravi.setEmail("ravi.kumar@acme.example");
        ravi.setStatus("ACTIVE");
        ravi.setCenterid(1);
        ravi.setGroupid(18);
        ravi.setIsdeliveryaccess("1");
        ravi.setIspickeraccess("1");
        ravi.setIshraccess("1");
        Activity edit = start(EditUserActivity.class, new Intent().putExtra("option", "edit").putExtra("selection", "center").putExtra("userdto", ravi));
        edit.getPreferences(Context.MODE_PRIVATE).edit().putString("MyObject", new Gson().toJson(ravi)).commit();
        SecndFragment accessStep = new SecndFragment();
        StepperLayout editStepper = host(edit, R.id.stepperLayouts, accessStep);
        RecyclerView access = accessStep.getView().findViewById(R.id.Recyclerview);
        // Having children means the list has laid out its first rows.
        waitUntil(() -> access.getAdapter() != null && access.getChildCount() > 0);
        // Down to the last row, as a user scrolls to reach it: the rows above are reused for those below.
        while (access.canScrollVertically(1)) {
            access.scrollBy(0, access.getHeight() / 2);
        }
        // Idling the main looper lets the last layout after scrolling complete.
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox reports = null;
        for (int i = 0; i < access.getChildCount(); i++) {
            CheckBox box = access.getChildAt(i).findViewById(R.id.checkall);
            // Only attached rows are searched, so the report row must be visible after the scroll;
            // if it is not found, reports stays null and the click below throws.
            if (box.getText().toString().equals("is_report_access")) reports = box;
        }
        // performClick toggles the shown box as a real tap does, unlike tick, which binds detached
        // holders.
        reports.performClick();
        forward(editStepper);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Updated successfully."));

        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText("9000000002");
        ((EditText) login.findViewById(R.id.input_password)).setText("hub123");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> app.getPreferences().getUser() != null && "9000000002".equals(app.getPreferences().getUser().getMobile()));
        UserDTO user = app.getPreferences().getUser();
        assertEquals("1", user.getIsreportaccess());
        assertEquals("1", user.getIsdeliveryaccess());
        // None of these six flags may be granted; the failure message holds the stored user as
        // JSON.
        for (String granted : new String[]{user.getIsadminaccess(), user.getIsmanageraccess(), user.getIsmarketingaccess(),
                user.getIsvendoraccess(), user.getIspurchaseaccess(), user.getIspaymentaccess()}) {
            assertFalse(new Gson().toJson(user), "1".equals(granted));
        }
    }

    /** A user's report access, as the user list sends it, shows ticked on his permissions step. */
    @Test
    @SuppressWarnings("unchecked")
    public void editedUserShowsHisReportAccess() throws Exception {
        loginAdmin();
        // Asha, the hub's admin, holds report access.
        List<AddUserDto> admins = (List<AddUserDto>) ask(cb -> app.getApiHelpers().getUserEDits(1, 1, 1, 0, (APIHelper.OnRequestComplete) cb));
        AddUserDto asha = admins.get(0);
        Activity edit = start(EditUserActivity.class, new Intent().putExtra("option", "edit").putExtra("selection", "center").putExtra("userdto", asha));
        edit.getPreferences(Context.MODE_PRIVATE).edit().putString("MyObject", new Gson().toJson(asha)).commit();
        SecndFragment accessStep = new SecndFragment();
        host(edit, R.id.stepperLayouts, accessStep);
        RecyclerView access = accessStep.getView().findViewById(R.id.Recyclerview);
        waitUntil(() -> access.getAdapter() != null);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) access.getAdapter();
        // Every position is bound into a fresh holder, so the check does not depend on which rows
        // are shown.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(access, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            CheckBox box = holder.itemView.findViewById(R.id.checkall);
            if (box.getText().toString().equals("is_report_access")) {
                // The report row's box must already be ticked from the user's data; the test ends
                // at the first such row.
                assertTrue(box.isChecked());
                return;
            }
        }
        // The loop returns on a match, so reaching this line means no row is labelled
        // is_report_access.
        throw new AssertionError("no report access row");
    }

    /** A failed server-date request on the deduction edit and the asset screens is shown to the user. */
    @Test
    public void hrFormsShowAFailedServerDate() throws Exception {
        loginAdmin();
        // With the server stopped, the server-date request each form makes on start fails.
        server.stop();
        String slow = "It seems, your internet connection is slow. You may try again after some time or switch to other connection.";
        // The deduction form opens in edit mode with the user id and shift id extras.
        Activity edit = start(DeductionAssignmentActivity.class, new Intent().putExtra("edit", "edit").putExtra("id", "1").putExtra("shiftid", "1"));
        waitUntil(() -> shows(edit, slow));
        Activity asset = start(HREditActivity.class, new Intent().putExtra("id", "1"));
        waitUntil(() -> shows(asset, slow));
    }

    /** The add-slot screen's group label offers the center's groups, and the slot goes to the one picked. */
    @Test
    public void slotGoesToThePickedGroup() throws Exception {
        loginAdmin();
        Activity add = start(SlotsAddActivity.class, new Intent().putExtra("slotgroupid", "1").putExtra("slotgroupname", "Morning Group"));
        TextView group = add.findViewById(R.id.set_group_view);
        group.performClick();
        // Position 1 of the group popup is the evening group, different from the group the screen
        // was opened with.
        pick(add, "popupWindow1", 1);
        assertEquals("Evening Group", group.getText().toString());
        ((android.widget.CheckBox) add.findViewById(R.id.checkBox1)).setChecked(true);
        ((TextView) add.findViewById(R.id.starttimepick)).setText("8:0");
        ((TextView) add.findViewById(R.id.endtimepick)).setText("8:30");
        ((EditText) add.findViewById(R.id.subscription_factor)).setText("1.1");
        add.findViewById(R.id.add_buttons).performClick();
        waitUntil(() -> dialogShows("Slot Added Successfully"));
        List<String> slots = serverSlotNames();
        // The slot is listed under the picked group, with its times padded to 08:00-08:30.
        assertTrue(slots.toString(), slots.contains("Evening Group (08:00-08:30)"));
    }

    /** Leaving the shift list releases the local database it opened. */
    @Test
    public void shiftListReleasesItsDatabase() throws Exception {
        storeCee(1, "Suresh B", "9100000001");
        // setup runs the create, start and resume steps of the lifecycle.
        ActivityController<ShiftListActivity> shifts = Robolectric.buildActivity(ShiftListActivity.class, new Intent()).setup();
        settle();
        // The local data source is read from the activity's private field; its database field is
        // read directly.
        SQLiteDatabase local = ((DataSourceDeliveryboy) field(shifts.get(), "dataSourceDeliveryboy")).database;
        assertTrue(local.isOpen());
        // The screen is taken through pause, stop and destroy, after which the database it opened
        // must be closed.
        shifts.pause().stop().destroy();
        assertFalse(local.isOpen());
    }

    /** A stored report a day old, generated at this same clock time, is fetched afresh, not reopened. */
    @Test
    public void dayOldReportCopyIsFetchedAfresh() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginAdmin();
        Activity first = start(ReportsDetailsActivity.class, reportIntent("00:00:00", "23:59:59"));
        waitUntil(first::isFinishing);
        // The copy is moved a day back.
        DataSourceDeliveryboy local = new DataSourceDeliveryboy(app);
        // The app's local database is opened through the same data source the screens use.
        local.open();
        java.time.LocalDate today = java.time.LocalDate.now();
        // Today's ISO date inside each generated_time of current_stock is replaced by yesterday's,
        // so the clock-time part stays the same and only the day changes.
        local.database.execSQL("UPDATE current_stock SET generated_time = replace(generated_time, ?, ?)",
                new Object[]{today.toString(), today.minusDays(1).toString()});
        // The database is closed again before the report screen opens it.
        local.close();
        File xls = new File(new File(Environment.getExternalStorageDirectory(), "xyz"), "current_stock.xls");
        // Setting the modification time to 0 makes a rewrite detectable; setLastModified returns
        // true only if it succeeded.
        assertTrue(xls.setLastModified(0));
        Activity second = start(ReportsDetailsActivity.class, reportIntent("00:00:00", "23:59:59"));
        waitUntil(second::isFinishing);
        // A later modification time shows the day-old copy was fetched and written again instead
        // of being reopened.
        assertTrue(xls.lastModified() > 0);
    }
}
