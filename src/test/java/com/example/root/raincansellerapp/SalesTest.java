/*
 * Robolectric tests that drive the sales, lead, customer and payment screens by clicking views,
 * typing into fields and reading back what the screens show. They reach private popup windows and
 * lists through reflection instead of real touches. The helpers join the texts gathered from a
 * view into one "|"-separated string, so most checks are substring matches. Lists are laid out at
 * a fixed size so that RecyclerView and ListView create their rows before they are searched. login
 * must run before openTile, because it stores the dashboard intent that openTile starts from, and
 * static queues on two screens are reset before each test.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.activity.ActualCustomerActivity;
import com.example.root.raincansellerapp.activity.ActualUpdateActivity;
import com.example.root.raincansellerapp.activity.AllTransactionActivity;
import com.example.root.raincansellerapp.activity.BdeSocietiesActivity;
import com.example.root.raincansellerapp.activity.CashRechargeActivity;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.InactiveCustomerActivity;
import com.example.root.raincansellerapp.activity.MarketActivity;
import com.example.root.raincansellerapp.activity.PartnerMenuActivity;
import com.example.root.raincansellerapp.activity.PaymentDetailsActivity;
import com.example.root.raincansellerapp.activity.PaymentSearchActivity;
import com.example.root.raincansellerapp.activity.SelectSocietyActivity;
import com.example.root.raincansellerapp.activity.TaskActivity;
import com.example.root.raincansellerapp.activity.UpdateMarketActivity;
import com.example.root.raincansellerapp.activity.UserSearchActivity;
import com.example.root.raincansellerapp.activity.VendorrechargedetailsActivity;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.ItemObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Sales and Payment menus, sales leads, new customers, the BDE's follow-up lists,
 * customer subscriptions and collecting a customer's payment. Every test logs in through
 * LoginActivity (as LoginTest does) and then opens the screen from its menu or with the extras
 * its caller passes.
 */
public class SalesTest extends BackendTest {

    /**
     * Mobile numbers used as login names for the three staff roles the tests sign in as; each test
     * pairs one with its password when calling login.
     */
    private static final String ADMIN = "9000000001";
    private static final String BDE = "9000000003";
    private static final String VENDOR = "9000000005";

    /**
     * Kept after login so its queue of started activities can be read.
     */
    private LoginActivity login;
    /**
     * Dashboard intent taken from the login screen's start queue; it stays null until login has
     * run, and openTile starts DashboardActivity with it.
     */
    private Intent dashboard;

    /** The lead and new-customer queues are static (they outlive their screens): start each test empty. */
    @Before
    public void emptyQueues() {
        // Both screens keep these fields statically, so without this reset a lead or customer
        // added in one test would still be counted in the next, and the size checks (for example,
        // exactly 2 after two adds) would fail.
        MarketActivity.flag = true;
        MarketActivity.userString1 = null;
        ActualCustomerActivity.flag = true;
        ActualCustomerActivity.userString1 = null;
        ActualCustomerActivity.custstatus = null;
    }

    private void login(String mobile, String password) {
        login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText(mobile);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Waits for both a saved user and a queued start; peek leaves the intent on the queue so
        // the next line can remove it.
        waitUntil(() -> app.getPreferences().getUser() != null && shadowOf(login).peekNextStartedActivity() != null);
        // Robolectric keeps one queue of started activities: take the dashboard off it.
        dashboard = shadowOf(login).getNextStartedActivity();
    }

    /**
     * Joins the texts gathered from the window's decor view with "|", so screens are checked with
     * contains, e.g. texts "Sales Menu" and "SALES" become "Sales Menu|SALES".
     */
    private static String screen(Activity a) {
        return String.join("|", texts(a.getWindow().getDecorView()));
    }

    /**
     * Matches any substring of the whole screen, so a message already shown by an earlier step
     * also satisfies it.
     */
    private void waitText(Activity a, String text) {
        waitUntil(() -> screen(a).contains(text));
    }

    /**
     * Measures exactly 1080 pixels wide and up to 20000 tall, then lays out at the measured
     * height; RecyclerView creates child rows only during layout, so without this getChildCount
     * stays at zero, and the tall cap lets a long list bind many rows in one pass.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The row of a list (RecyclerView or ListView) showing the text, laid out so it exists. */
    private static View row(ViewGroup list, String text) {
        // Only direct children are scanned, and the first row whose joined text contains the
        // string is returned.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("|", texts(list.getChildAt(i))).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every text the list held, so a failing test shows which rows were
        // there.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /**
     * Looks up the list again and lays it out on every poll, because rows bound from data that
     * arrives later appear only after another layout.
     */
    private void waitRow(Activity a, int listId, String text) {
        waitUntil(() -> {
            ViewGroup list = a.findViewById(listId);
            layout(list);
            return String.join("|", texts(list)).contains(text);
        });
    }

    /** Picks an entry of one of the screen's ListPopupWindow fields after tapping its anchor. */
    private static void choose(Activity a, String popupField, View anchor, int position) throws Exception {
        // The popup is shown by the anchor's click, so it must be tapped before the field is read;
        // position is the index in the popup's list, e.g. 1 on the block popup gives "B" in
        // leadsAreQueuedThenUploadedTogether.
        anchor.performClick();
        // The popup is a private field of the activity, read by the name passed in, so a renamed
        // field fails here with NoSuchFieldException.
        Field f = a.getClass().getDeclaredField(popupField);
        f.setAccessible(true);
        ListPopupWindow popup = (ListPopupWindow) f.get(a);
        // Fails with the field's name when the anchor click opened nothing, instead of a later and
        // less clear failure.
        assertTrue(popupField + " not shown", popup.isShowing());
        popup.performItemClick(position);
    }

    /**
     * May return null before any dialog has been shown, so callers test for null before reading
     * its text.
     */
    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText(Dialog d) {
        return String.join("|", texts(d.getWindow().getDecorView()));
    }

    /** Opens a dashboard tile of the logged-in staff user and returns the partner menu it opens. */
    private PartnerMenuActivity openTile(String tile) throws Exception {
        // Uses the intent stored by login, so a staff user must already be logged in.
        DashboardActivity home = start(DashboardActivity.class, dashboard);
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        RecyclerView grid = fragment.getView().findViewById(R.id.recycler_view);
        // The adapter is attached and filled only once the tiles load, so the count must be above
        // zero before the positions are searched.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // The tiles are pictures: find the tile's position by its name.
        Field field = DashboardFragment.class.getDeclaredField("rowListItem");
        field.setAccessible(true);
        List<?> items = (List<?>) field.get(fragment);
        int position = -1;
        // Keeps the last tile whose name matches exactly; -1 remains if none matches, and the
        // assertion below reports the name.
        for (int i = 0; i < items.size(); i++) {
            if (((ItemObject) items.get(i)).getName().equals(tile)) position = i;
        }
        assertTrue(tile + " not a tile", position >= 0);
        // Without layout, findViewHolderForAdapterPosition returns null and the click below would
        // throw.
        layout(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.menu_photo).performClick();
        // Waits for the tile's click to queue the next screen, then follow returns it as a
        // PartnerMenuActivity.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return (PartnerMenuActivity) follow(home);
    }

    /**
     * Callers compare the list's toString, e.g. "[Payment Start]", so both the order and the
     * number of tiles matter.
     */
    private static List<String> tiles(PartnerMenuActivity menu) {
        RecyclerView grid = menu.findViewById(R.id.recycler_view);
        layout(grid);
        return texts(grid);
    }

    /** Picks a society in SelectSocietyActivity and returns the caller it reopens. */
    private Activity pickSociety(Activity caller, String society) throws Exception {
        // The caller must have just queued SelectSocietyActivity (by tapping its address field);
        // the return value is whatever the save button starts, cast by the caller to its own
        // screen type.
        SelectSocietyActivity select = (SelectSocietyActivity) follow(caller);
        waitRow(select, R.id.address_listview, society);
        // The society row is selected first; the save button below then starts the screen that
        // receives the choice.
        row(select.findViewById(R.id.address_listview), society).findViewById(R.id.parent_item).performClick();
        select.findViewById(R.id.layer_save_address_button).performClick();
        return follow(select);
    }

    // ---- Sales menu, Payment menu ----

    @Test
    public void salesAndPaymentTilesOpenMenusOfTheGroupPages() throws Exception {
        login(ADMIN, "admin123");
        // An admin's sales menu shows seven tiles in a fixed order.
        PartnerMenuActivity menu = openTile("SALES");
        assertTrue(screen(menu).contains("Sales Menu"));
        assertEquals("[Sales Lead, Add New Customer, INACTIVE CUSTOMER, Customer Subscription, TASK, Cash Recharge, Unsubscribed Customers]",
                tiles(menu).toString());

        // Only the class of the queued intent is checked; the lead screen itself is not started
        // here.
        row(menu.findViewById(R.id.recycler_view), "Sales Lead").findViewById(R.id.btupload).performClick();
        assertEquals(MarketActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // A second dashboard is started from the same intent kept by login.
        PartnerMenuActivity payment = openTile("PAYMENT");
        assertEquals("[Payment Start]", tiles(payment).toString());
        row(payment.findViewById(R.id.recycler_view), "Payment Start").findViewById(R.id.btupload).performClick();
        assertEquals(PaymentSearchActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vendorInchargeSeesOnlyTheRechargesOfTheirVendor() throws Exception {
        // A vendor login sees one payment tile, and its record list is limited to that vendor.
        login(VENDOR, "vendor123");
        PartnerMenuActivity menu = openTile("PAYMENT");
        assertEquals("[Vendor recharge details]", tiles(menu).toString());
        row(menu.findViewById(R.id.recycler_view), "Vendor recharge details").findViewById(R.id.btupload).performClick();
        VendorrechargedetailsActivity records = (VendorrechargedetailsActivity) follow(menu);
        // Waits for the second record to load, then checks that one record is present and another
        // is absent.
        waitRow(records, R.id.my_subscriptions_listview, "CASH-0002");
        String list = String.join("|", texts(records.findViewById(R.id.my_subscriptions_listview)));
        assertTrue(list, list.contains("CASH-0001") && !list.contains("CASH-0060"));
    }

    // ---- Sales leads ----

    /** From a fresh lead screen: pick Palm Meadows, wait for its blocks and the date, choose block B. */
    private MarketActivity leadForm(MarketActivity market) throws Exception {
        // Tapping the address field queues the society picker; pickSociety returns a new
        // MarketActivity instance, so the local must be reassigned.
        market.findViewById(R.id.address_layout).performClick();
        market = (MarketActivity) pickSociety(market, "Palm Meadows");
        // Effectively final copy so the lambda below can use it.
        MarketActivity m = market;
        waitUntil(() -> {
            try {
                Field f = MarketActivity.class.getDeclaredField("categoryList");
                f.setAccessible(true);
                // A non-null categoryList means the society's blocks have loaded, and a non-empty
                // start date shows the date was set; the block popup is opened only after both.
                return f.get(m) != null && ((TextView) m.findViewById(R.id.set_start_date_view)).length() > 0;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        // Entry 1 of the block popup is block B, as the next test asserts.
        choose(market, "popupWindow1", market.findViewById(R.id.set_timeslot_view), 1);
        return market;
    }

    /**
     * Entries 0 and 3 are indexes into the status and comment popups; the mobile is typed into
     * enter_cost, and add_buttons queues the lead.
     */
    private void fillLead(MarketActivity market, String name, String mobile) throws Exception {
        ((EditText) market.findViewById(R.id.entername)).setText(name);
        ((EditText) market.findViewById(R.id.enter_quantity)).setText("305");
        choose(market, "popupWindow", market.findViewById(R.id.enter_status), 0);
        choose(market, "popupWindow2", market.findViewById(R.id.enter_comment), 3);
        ((EditText) market.findViewById(R.id.enter_cost)).setText(mobile);
        market.findViewById(R.id.add_buttons).performClick();
    }

    @Test
    public void leadsAreQueuedThenUploadedTogether() throws Exception {
        login(BDE, "bde123");
        MarketActivity market = leadForm(start(MarketActivity.class, new Intent()));
        assertEquals("B", ((TextView) market.findViewById(R.id.set_timeslot_view)).getText().toString());
        fillLead(market, "Ravi Shankar", "9500000101");
        // The first add shows a success message.
        waitText(market, "Customer Added Successfully");
        fillLead(market, "Uma Devi", "9500000102");
        // The first success text may still be on screen, so the static queue's size, not waitText,
        // confirms the second add.
        waitUntil(() -> MarketActivity.userString1.size() == 2);

        // Confirm opens UpdateMarketActivity, which lists the queued leads.
        market.findViewById(R.id.confirm_button1).performClick();
        UpdateMarketActivity queue = (UpdateMarketActivity) follow(market);
        String rows = String.join("|", texts(row(queue.findViewById(R.id.my_subscriptions_listview), "Uma Devi")));
        assertTrue(rows, rows.contains("Uma Devi"));
        // Submitting uploads the whole queue; the dialog with the success text appears once the
        // server has answered.
        queue.findViewById(R.id.submit_view).performClick();
        waitUntil(() -> latestDialog() != null && dialogText(latestDialog()).contains("Uploaded successfully."));
        latestDialog().findViewById(R.id.ok_button).performClick();
        // After OK the static queue is empty, so a later add starts from zero.
        assertTrue(MarketActivity.userString1.isEmpty());

        // The server now knows the number: adding it again is refused with its reason.
        market = leadForm((MarketActivity) follow(queue));
        // The same mobile is now refused with the server's message and is not queued.
        fillLead(market, "Ravi Shankar", "9500000101");
        waitText(market, "This mobile number is already registered.");
        assertTrue(MarketActivity.userString1.isEmpty());
    }

    @Test
    public void leadFormRefusesKnownCustomersRepeatsAndEmptySubmit() throws Exception {
        // The mobile of a known customer is refused and nothing is queued.
        login(BDE, "bde123");
        MarketActivity market = leadForm(start(MarketActivity.class, new Intent()));
        fillLead(market, "Priya Nair", "9300000001");
        waitText(market, "This mobile number is already registered.");
        assertTrue(MarketActivity.userString1.isEmpty());

        // Submitting with an empty queue shows a message and starts no screen.
        market.findViewById(R.id.confirm_button1).performClick();
        waitText(market, "Please Fill all required data and first Click On Add Then submit");
        assertNull(shadowOf(market).getNextStartedActivity());

        // A mobile that is already in the local queue is refused with a different message, and the
        // queue keeps one entry.
        fillLead(market, "Hari Prasad", "9500000103");
        waitText(market, "Customer Added Successfully");
        fillLead(market, "Hari Prasad", "9500000103");
        waitText(market, "Customer Already Exist!Please Change Number");
        assertEquals(1, MarketActivity.userString1.size());
    }

    // ---- New customer ----

    @Test
    public void newCustomerIsStoredAndFoundInCustomerSubscription() throws Exception {
        // actualsociety is static and emptyQueues does not reset it, so it is set here before the
        // picker opens.
        login(BDE, "bde123");
        SelectSocietyActivity.actualsociety = "customer";
        ActualCustomerActivity form = start(ActualCustomerActivity.class, new Intent());
        form.findViewById(R.id.address_layout).performClick();
        ActualCustomerActivity f = (ActualCustomerActivity) pickSociety(form, "Green Residency");
        // The chosen society's name is shown in etselectproduct.
        assertEquals("Green Residency", ((TextView) f.findViewById(R.id.etselectproduct)).getText().toString());
        waitUntil(() -> {
            try {
                Field fl = ActualCustomerActivity.class.getDeclaredField("categoryList");
                fl.setAccessible(true);
                return fl.get(f) != null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        ((EditText) f.findViewById(R.id.entername)).setText("Neha Kapoor");
        // Block entry 0 is chosen once the blocks have loaded.
        choose(f, "popupWindow1", f.findViewById(R.id.set_timeslot_view), 0);
        ((EditText) f.findViewById(R.id.enter_quantity)).setText("904");
        ((EditText) f.findViewById(R.id.enter_cost)).setText("9300000077");
        // Typing the mobile starts a look-up; its message for an unknown number must appear before
        // the add.
        waitText(f, "No customer with this mobile number.");
        // Add starts ActualUpdateActivity, where the customer is uploaded.
        f.findViewById(R.id.add_buttons).performClick();

        ActualUpdateActivity update = (ActualUpdateActivity) follow(f);
        update.findViewById(R.id.submit_view).performClick();
        waitUntil(() -> latestDialog() != null && dialogText(latestDialog()).contains("Uploaded successfully."));
        latestDialog().findViewById(R.id.ok_button).performClick();

        // After OK on the success dialog, the user search opens and lists the new customer with
        // its society.
        UserSearchActivity search = (UserSearchActivity) follow(update);
        waitRow(search, R.id.my_subscriptions_listview, "Neha Kapoor");
        String card = String.join("|", texts(search.findViewById(R.id.my_subscriptions_listview)));
        assertTrue(card, card.contains("Green Residency"));
    }

    /** Leaving the app and coming back keeps the mobile, handed in or typed; a society pick restores it. */
    @Test
    public void newCustomerMobileOutlivesLeavingTheApp() throws Exception {
        // ActivityController is used instead of start so the lifecycle can be driven step by step.
        login(BDE, "bde123");
        SelectSocietyActivity.actualsociety = "customer";
        ActivityController<ActualCustomerActivity> form = Robolectric.buildActivity(ActualCustomerActivity.class,
                new Intent().putExtra("mobile", "9300000077")).setup();
        settle();
        EditText mobile = form.get().findViewById(R.id.enter_cost);
        assertEquals("9300000077", mobile.getText().toString());
        mobile.setText("9300000078");
        settle();
        // Pausing, stopping, restarting and resuming the same instance mimics leaving and
        // returning; the typed number must still be there.
        form.pause().stop().restart().resume();
        assertEquals("9300000078", mobile.getText().toString());

        form.get().findViewById(R.id.address_layout).performClick();
        SelectSocietyActivity select = (SelectSocietyActivity) follow(form.get());
        waitRow(select, R.id.address_listview, "Green Residency");
        row(select.findViewById(R.id.address_listview), "Green Residency").findViewById(R.id.parent_item).performClick();
        select.findViewById(R.id.layer_save_address_button).performClick();
        // The picker's queued intent is built into a new controlled instance instead of followed,
        // so its lifecycle can be driven as well.
        ActivityController<ActualCustomerActivity> picked = Robolectric.buildActivity(ActualCustomerActivity.class,
                shadowOf(select).getNextStartedActivity()).setup();
        settle();
        EditText again = picked.get().findViewById(R.id.enter_cost);
        // The new instance shows the number typed before the society was picked.
        assertEquals("9300000078", again.getText().toString());
        again.setText("9300000079");
        settle();
        picked.pause().stop().restart().resume();
        assertEquals("9300000079", again.getText().toString());
    }

    @Test
    public void existingCustomerMobileIsRefusedByLookupAndByServer() throws Exception {
        login(BDE, "bde123");
        // These extras give the form a society and flags up front, so no picker is opened.
        Intent intent = new Intent().putExtra("SelectedProduct", "Palm Meadows").putExtra("addid", "1").putExtra("flag", "1");
        SelectSocietyActivity.actualsociety = "customer";
        ActualCustomerActivity f = start(ActualCustomerActivity.class, intent);
        ((EditText) f.findViewById(R.id.entername)).setText("Priya Nair");
        ((TextView) f.findViewById(R.id.set_timeslot_view)).setText("A");
        ((EditText) f.findViewById(R.id.enter_quantity)).setText("101");
        ((EditText) f.findViewById(R.id.enter_cost)).setText("9300000001");
        // Waits for the look-up to set the "Customer Already Exist" error on the mobile field
        // before adding.
        waitUntil(() -> "Customer Already Exist".equals(String.valueOf(((EditText) f.findViewById(R.id.enter_cost)).getError())));
        f.findViewById(R.id.add_buttons).performClick();
        // The add is refused with its own message and no screen is started.
        waitText(f, "Customer Alredy Exist");
        assertNull(shadowOf(f).getNextStartedActivity());

        // A number that became a customer after the look-up is refused when the customer is sent.
        ActualCustomerActivity.userString1 = new ArrayList<>();
        // The static queue gets one empty entry before the update screen starts; the extras
        // describe the customer to send.
        ActualCustomerActivity.userString1.add(new AddDatadto());
        ActualUpdateActivity update = start(ActualUpdateActivity.class, new Intent().putExtra("mobile", "9300000002")
                .putExtra("name", "Rahul Mehta").putExtra("societyid", "1").putExtra("societyname", "Palm Meadows")
                .putExtra("block", "B").putExtra("blockid", "2").putExtra("flat", "204").putExtra("Flag", "1"));
        update.findViewById(R.id.submit_view).performClick();
        waitText(update, "This mobile number is already a customer.");
        // The last dialog shown must not carry the success text; latestDialog must be non-null
        // here, or this line throws.
        assertFalse(dialogText(latestDialog()).contains("Uploaded successfully."));
    }

    // ---- Inactive customers ----

    @Test
    public void inactiveCustomersFilterByFollowUpComment() throws Exception {
        // The list holds inactive customers only, each with its last delivery date.
        login(BDE, "bde123");
        InactiveCustomerActivity inactive = start(InactiveCustomerActivity.class, new Intent());
        waitRow(inactive, R.id.my_subscriptions_listview, "Vinod Rao");
        String all = String.join("|", texts(inactive.findViewById(R.id.my_subscriptions_listview)));
        assertTrue(all, all.contains("Gone Customer") && !all.contains("Priya Nair"));
        assertTrue(all, all.contains("Last Subdelivery Date : 2024-06-10"));
        ((ViewGroup) inactive.findViewById(R.id.my_subscriptions_listview)).getChildAt(0).findViewById(R.id.other_textview3).performClick();
        Intent dial = shadowOf(inactive).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().matches("tel:\\d{10,}"));

        // Status entry 1 filters the list; the loop lays out again until one customer remains and
        // the other is gone.
        choose(inactive, "popupWindow", inactive.findViewById(R.id.enter_status), 1);
        waitUntil(() -> {
            ViewGroup list = inactive.findViewById(R.id.my_subscriptions_listview);
            layout(list);
            String t = String.join("|", texts(list));
            return t.contains("Gone Customer") && !t.contains("Vinod Rao");
        });
    }

    // ---- BDE tasks ----

    @Test
    public void taskListOfASocietyShowsCustomersOnHoldAndOpensTheirPayment() throws Exception {
        login(BDE, "bde123");
        // The cash_btn extra "1" is passed as the caller passes it; the screen lists the BDE's
        // societies.
        BdeSocietiesActivity societies = start(BdeSocietiesActivity.class, new Intent().putExtra("cash_btn", "1"));
        waitRow(societies, R.id.address_listview, "Palm Meadows");
        row(societies.findViewById(R.id.address_listview), "Palm Meadows").findViewById(R.id.parent_item).performClick();
        // A society with no customers on hold shows "Data not found".
        waitText(societies, "Data not found");

        row(societies.findViewById(R.id.address_listview), "Green Residency").findViewById(R.id.parent_item).performClick();
        // A society with customers on hold starts TaskActivity, titled with the status and
        // society.
        waitUntil(() -> shadowOf(societies).peekNextStartedActivity() != null);
        TaskActivity tasks = (TaskActivity) follow(societies);
        assertTrue(screen(tasks).contains("onhold-Green Residency"));
        View deepa = row(tasks.findViewById(R.id.my_subscriptions_listview), "Deepa Joshi");
        // A task row's refund_button opens the payment search, which lists that customer.
        deepa.findViewById(R.id.refund_button).performClick();

        PaymentSearchActivity search = (PaymentSearchActivity) follow(tasks);
        waitRow(search, R.id.my_subscriptions_listview, "Deepa Joshi");
    }

    // ---- Cash recharge and unsubscribed customers ----

    @Test
    public void cashRechargeListsLowBalancesAndUnsubscribedListsEndedSubscriptions() throws Exception {
        login(BDE, "bde123");
        // The identify extra picks the mode; "cash Recharge" lists customers with low balances.
        CashRechargeActivity cash = start(CashRechargeActivity.class,
                new Intent().putExtra("identify", "cash Recharge").putExtra("cash_btn", "1"));
        waitRow(cash, R.id.my_subscriptions_listview, "Fatima Khan");
        String low = String.join("|", texts(cash.findViewById(R.id.my_subscriptions_listview)));
        assertTrue(low, low.contains("Vinod Rao") && !low.contains("Priya Nair"));
        // Tapping a low-balance row starts TaskActivity; row throws if the expected customer is
        // missing, so it serves as the assertion.
        row(cash.findViewById(R.id.my_subscriptions_listview), "Fatima Khan").findViewById(R.id.container).performClick();
        waitUntil(() -> shadowOf(cash).peekNextStartedActivity() != null);
        TaskActivity tasks = (TaskActivity) follow(cash);
        row(tasks.findViewById(R.id.my_subscriptions_listview), "Deepa Joshi");

        // The same activity with identify "unsubscribed customer" has another title and lists
        // ended subscriptions with their comment and coupon.
        CashRechargeActivity unsub = start(CashRechargeActivity.class,
                new Intent().putExtra("identify", "unsubscribed customer").putExtra("cash_btn", "1"));
        assertTrue(screen(unsub).contains("UnSubscribed Customers"));
        waitRow(unsub, R.id.my_subscriptions_listview, "Vinod Rao");
        String ended = String.join("|", texts(unsub.findViewById(R.id.my_subscriptions_listview)));
        assertTrue(ended, ended.contains("Comment :Moving out") && ended.contains("Coupon : WELCOME50") && !ended.contains("Fatima Khan"));
    }

    // ---- Customer subscription look-up ----

    @Test
    public void customerSubscriptionFindsByMobileAndAddsABag() throws Exception {
        login(BDE, "bde123");
        UserSearchActivity search = start(UserSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.enter_flatno)).setText("930000000");
        search.findViewById(R.id.btgetdata).performClick();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.my_subscriptions_listview)).getChildCount());

        ((EditText) search.findViewById(R.id.enter_flatno)).setText("9300000002");
        search.findViewById(R.id.btgetdata).performClick();
        // The customer starts with a bag count of 0; the row's refund_button adds one bag, and the
        // count is shown as 1 after reloading.
        waitRow(search, R.id.my_subscriptions_listview, "Bag Count : 0");
        row(search.findViewById(R.id.my_subscriptions_listview), "Rahul Mehta").findViewById(R.id.refund_button).performClick();
        waitRow(search, R.id.my_subscriptions_listview, "Bag Count : 1");

        ((EditText) search.findViewById(R.id.enter_flatno)).setText("9399999999");
        search.findViewById(R.id.btgetdata).performClick();
        // An unknown number shows the empty_view message instead of rows.
        waitUntil(() -> ((TextView) search.findViewById(R.id.empty_view)).getText().toString().equals("No customer found."));
    }

    // ---- Collect a payment ----

    @Test
    public void paymentCollectedForAFlatRaisesBalanceAndShowsInTransactions() throws Exception {
        login(BDE, "bde123");
        PaymentSearchActivity search = start(PaymentSearchActivity.class, new Intent());
        search.findViewById(R.id.address_layout).performClick();
        // The payment search uses the same picker; blocks load before block B (entry 1) is chosen
        // and the flat is typed.
        PaymentSearchActivity s = (PaymentSearchActivity) pickSociety(search, "Palm Meadows");
        waitUntil(() -> {
            try {
                Field fl = PaymentSearchActivity.class.getDeclaredField("categoryList");
                fl.setAccessible(true);
                return fl.get(s) != null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        choose(s, "popupWindow1", s.findViewById(R.id.set_timeslot_view), 1);
        ((EditText) s.findViewById(R.id.enter_flatno)).setText("B-204");
        s.findViewById(R.id.btgetdata).performClick();
        // The flat's customer is listed with a balance of 420.0.
        waitRow(s, R.id.my_subscriptions_listview, "Balance : 420.0");
        row(s.findViewById(R.id.my_subscriptions_listview), "Rahul Mehta").findViewById(R.id.container).performClick();

        // Tapping the row opens the details with the balance and the society's address.
        PaymentDetailsActivity details = (PaymentDetailsActivity) follow(s);
        assertTrue(screen(details).contains("Balance: 420.0"));
        assertTrue(screen(details), screen(details).contains("Palm Meadows, Koramangala 5th Block, Koramangala 560034"));
        ((EditText) details.findViewById(R.id.etamount)).setText("250");
        // Saving an amount without a bill number is refused with a message.
        details.findViewById(R.id.button_save).performClick();
        waitText(details, "Please Enter Bill No.");
        ((EditText) details.findViewById(R.id.etbillno)).setText("RCPT-77");
        ((EditText) details.findViewById(R.id.etcomment)).setText("Paid at door");
        // With a bill number and comment the save succeeds and the details screen finishes.
        details.findViewById(R.id.button_save).performClick();
        waitUntil(details::isFinishing);

        // The mobile and option extras make the search run at once, without the picker.
        PaymentSearchActivity again = start(PaymentSearchActivity.class,
                new Intent().putExtra("mobile", "9300000002").putExtra("option", "actualupdate"));
        // 420.0 plus the 250 collected gives the new balance of 670.0.
        waitRow(again, R.id.my_subscriptions_listview, "Balance : 670.0");
        row(again.findViewById(R.id.my_subscriptions_listview), "Rahul Mehta").findViewById(R.id.txn_button).performClick();
        AllTransactionActivity txns = (AllTransactionActivity) follow(again);
        waitRow(txns, R.id.my_subscriptions_listview, "RCPT-77");
        // Tapping the receipt's row in the transaction list shows a dialog with the comment after
        // "Credit: ".
        row(txns.findViewById(R.id.my_subscriptions_listview), "RCPT-77").findViewById(R.id.refund_button).performClick();
        waitUntil(() -> latestDialog() != null && dialogText(latestDialog()).contains("Credit: Paid at door"));
    }

    @Test
    public void toolbarSearchFindsByMobileAndOffersEarlierSearches() throws Exception {
        login(BDE, "bde123");
        PaymentSearchActivity search = start(PaymentSearchActivity.class, new Intent());
        // The search menu item opens a dialog holding the search field.
        shadowOf(search).clickMenuItem(R.id.action_search);
        Dialog dialog = latestDialog();
        EditText field = dialog.findViewById(R.id.edt_tool_search);
        field.setText("9300000004");
        // A single ENTER key-down on the field runs the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitRow(search, R.id.my_subscriptions_listview, "Arjun Das");

        // The number typed is kept: the next search offers it, and picking it searches again.
        PaymentSearchActivity next = start(PaymentSearchActivity.class, new Intent());
        shadowOf(next).clickMenuItem(R.id.action_search);
        ListView history = latestDialog().findViewById(R.id.list_search);
        layout(history);
        // Item 0 of the history list is the number just searched; tapping it runs that search
        // again.
        assertEquals("9300000004", history.getAdapter().getItem(0));
        history.performItemClick(history.getChildAt(0), 0, 0);
        waitRow(next, R.id.my_subscriptions_listview, "Arjun Das");
    }

    @Test
    public void paymentDetailsEmailsTheMonthlyBill() throws Exception {
        login(BDE, "bde123");
        // The "emai" key is used as the screen reads it; Balance is passed as text.
        Intent intent = new Intent().putExtra("custid", "1").putExtra("name", "Priya Nair").putExtra("mobile", "9300000001")
                .putExtra("emai", "priya.nair@mail.example").putExtra("Balance", "850.0");
        PaymentDetailsActivity details = start(PaymentDetailsActivity.class, intent);
        // ok_button sends the bill and shows the address it went to.
        details.findViewById(R.id.ok_button).performClick();
        waitText(details, "Bill sent to priya.nair@mail.example");

        ((EditText) details.findViewById(R.id.editbillmonth)).setText("June");
        details.findViewById(R.id.ok_button).performClick();
        waitText(details, "Please choose the bill month.");
    }
}
