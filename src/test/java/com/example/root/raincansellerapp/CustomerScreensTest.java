/*
 * Robolectric tests that drive customer, address, product, purchase, lead and count screens
 * against a local HTTP backend and check what the screens show or what the backend then stores.
 * Each test first stores a staff user with storeStaff, because the screens read that user and the
 * "ah_firebase" preferences when they start, and only then starts a screen with extras. Async
 * loads are awaited with the inherited waitUntil, and lists are given a fixed size with rows so
 * their child views exist before a row is tapped. Results are checked against backend JSON fetched
 * with get, often by counting or cutting out a quoted key. Reflection reaches private screen
 * fields such as popup windows, currentDate and frequencies, and the camera test fills static
 * lists on other activities before starting its screen.
 */
package com.example.root.raincansellerapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.adroitandroid.chipcloud.ChipCloud;
import com.example.root.raincansellerapp.Fragments.BlocksDialog;
import com.example.root.raincansellerapp.Fragments.FrequencyAndDateDialog;
import com.example.root.raincansellerapp.activity.ActiveLeadsActivity;
import com.example.root.raincansellerapp.activity.AddAddressActivity;
import com.example.root.raincansellerapp.activity.AllDistributortotalCountActivity;
import com.example.root.raincansellerapp.activity.AppListActivity;
import com.example.root.raincansellerapp.activity.CameraActivity;
import com.example.root.raincansellerapp.activity.ContentListActivity;
import com.example.root.raincansellerapp.activity.CountDistributorListActivity;
import com.example.root.raincansellerapp.activity.CouponListActivity;
import com.example.root.raincansellerapp.activity.MarketLeadCountActivity;
import com.example.root.raincansellerapp.activity.MarketListActivity;
import com.example.root.raincansellerapp.activity.MySubscriptionsActivity;
import com.example.root.raincansellerapp.activity.ProductDetailActivityNew;
import com.example.root.raincansellerapp.activity.ProductListActivity;
import com.example.root.raincansellerapp.activity.PurchaseRecordActivity;
import com.example.root.raincansellerapp.activity.TxnDetailsActivity;
import com.example.root.raincansellerapp.activity.UpdateActivity;
import com.example.root.raincansellerapp.activity.UpdateProductActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.Taskdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.others.FrequencyAndDateBottomSheet;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer-app and count screens that nothing in the app starts. Each test stores a
 * seeded staff user the way LoginActivity stores it after a password login (stored user and the
 * "ah_firebase" keys) and starts the screen with the extras its code reads.
 */
public class CustomerScreensTest extends BackendTest {

    /** Customer 1 of the seed (Priya Nair, Palm Meadows block A, flat A-101). */
    private static final String CUSTOMER = "1";
    /**
     * Mobile of the seeded customer, sent in customerExtras and typed as the search text in the
     * coupon-list test.
     */
    private static final String CUSTOMER_MOBILE = "9300000001";

    /** As LoginActivity stores a staff user after a valid password. */
    private UserDTO storeStaff(int id, String name, String mobile, int centerId) {
        // The returned object is the same one that is stored, so a caller can set address or
        // balance fields on it and call setUser again to store the change.
        UserDTO user = new UserDTO();
        user.setId(id);
        user.setName(name);
        user.setEmail(name.toLowerCase().replace(' ', '.') + "@staff.example");
        user.setMobile(mobile);
        user.setCenterid(centerId);
        user.setOtpflag(true);
        // commit() writes synchronously, so a screen started right after this returns already sees
        // uid, dc_id and delivery. The uid is the user id as a string, while dc_id and delivery
        // are always "3" and "store" here.
        app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit()
                .putString("uid", "" + id).putString("dc_id", "3").putString("delivery", "store").commit();
        // The login flag and the stored user are reset before the new user is stored, so each call
        // stores a user over whatever an earlier call left.
        app.getPreferences().setlogin(false);
        app.getPreferences().setUser(null);
        app.getPreferences().setUser(user);
        return user;
    }

    /**
     * Reads the whole response body for a backend path and returns it as one string.
     */
    private String get(String path) throws Exception {
        // The path is appended directly to baseUrl, so every path in this class is written without
        // a leading slash. try-with-resources closes the stream even when the assertion that
        // follows the call fails.
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            // With "\A" (start of input) as the delimiter the whole stream is one token, so next()
            // returns the full body. An empty body makes next() throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /**
     * Posts an already-encoded form body. Callers encode it themselves, for example a space as
     * '+'.
     */
    private void postForm(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the status. Any status other than 200
        // fails the calling test at once, before it goes on to check screens.
        assertEquals(200, c.getResponseCode());
    }

    /**
     * Same request as postForm but with a JSON body. It is used to change backend data directly
     * before a screen is opened.
     */
    private void postJson(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // A non-200 answer fails here, so the test never runs against data the backend refused.
        assertEquals(200, c.getResponseCode());
    }

    /** Opens a product from the customer's product list, with its frequencies and the server date loaded. */
    private ProductDetailActivityNew openProduct(int row) throws Exception {
        // The customer's extras are what ProductListActivity reads to know whose products to list.
        ProductListActivity products = start(ProductListActivity.class, customerExtras());
        RecyclerView productList = products.findViewById(R.id.my_subscriptions_listview);
        // Only the adapter's item count is awaited here. The row views do not exist until rows
        // lays the list out.
        waitForRows(productList);
        // Without this layout pass the RecyclerView has no children, and getChildAt would return
        // null.
        rows(productList);
        // row is a child index among the laid-out rows, so 0 is the first product shown. The click
        // starts the detail screen, and follow is given the list screen so that screen can be
        // opened.
        productList.getChildAt(row).findViewById(R.id.subscribe_button).performClick();
        // The detail screen is returned only once its frequencies and server date are in, so
        // callers can tap a chip or open the date picker at once.
        return loaded((ProductDetailActivityNew) follow(products));
    }

    /** Waits for the detail screen's frequencies and for the server date its date picker opens on. */
    private ProductDetailActivityNew loaded(ProductDetailActivityNew detail) throws Exception {
        // Both conditions are needed: chips appear once the frequencies load, and currentDate is
        // set once the server's date arrives. The date picker opens on that date.
        ChipCloud frequencies = detail.findViewById(R.id.chip_cloud);
        // currentDate is private to the screen, so it is read by reflection on each poll.
        java.lang.reflect.Field today = ProductDetailActivityNew.class.getDeclaredField("currentDate");
        today.setAccessible(true);
        waitUntil(() -> {
            try {
                return frequencies.getChildCount() > 0 && today.get(detail) != null;
            } catch (IllegalAccessException e) {
                // The checked reflection error is rethrown unchecked so the wait ends and the test
                // fails, instead of the condition quietly reading false.
                throw new RuntimeException(e);
            }
        });
        return detail;
    }

    /** Lets the requests in flight answer. */
    private void idleRequests() {
        // Waits half a second of wall-clock time, not looper time, so background HTTP calls that
        // are running can answer before the next tap.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Lays a list out on a phone-sized area so its rows exist, and returns their texts. */
    private static List<String> rows(ViewGroup list) {
        // The list is measured at an exact 1080 by 6000 pixels and laid out at that size. The tall
        // height lets the RecyclerView bind many rows at once, but rows past 6000 pixels still get
        // no view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // texts is inherited and collects the strings of the laid-out views. The caller gets the
        // row texts, which many asserts use as their failure message.
        return texts(list);
    }

    /**
     * Waits for an adapter with at least one item. It does not create the row views, so rows must
     * still be called before a row is tapped.
     */
    private void waitForRows(RecyclerView list) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /**
     * Extras for the seeded customer, under the keys the customer screens read. Every value is a
     * string except balance, which is a double.
     */
    private Intent customerExtras() {
        return new Intent().putExtra("custid", CUSTOMER).putExtra("uid", "1").putExtra("mobile", CUSTOMER_MOBILE)
                .putExtra("option", "true").putExtra("Block", "A").putExtra("blockid", "1").putExtra("flat", "A-101")
                .putExtra("society", "Palm Meadows").putExtra("addressid", "1").putExtra("balance", 850.0);
    }

    // ---- subscriptions ----

    /**
     * The customer's subscriptions list; its add menu opens the products the customer can
     * subscribe to; a product subscribed daily from a chosen date is stored and listed.
     */
    @Test
    public void subscribingAProductAddsItToTheCustomersSubscriptions() throws Exception {
        // Staff user 1 of center 1. Most customer-screen tests use this user.
        storeStaff(1, "Asha Rao", "9000000001", 1);
        MySubscriptionsActivity subs = start(MySubscriptionsActivity.class, customerExtras());
        ListView list = subs.findViewById(R.id.my_subscriptions_listview);
        // ListView uses getCount where the RecyclerView lists use getItemCount. The wait ends once
        // the seeded subscriptions are listed.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The row texts are the failure message, so a failing run shows what the list held.
        assertTrue(rows(list).toString(), rows(list).toString().contains("Toned Milk 500 ml"));
        // The count before subscribing, compared with a freshly opened list at the end.
        int before = list.getAdapter().getCount();

        // The add menu item is expected to start the product list, and the next line waits for
        // that start.
        shadowOf(subs).clickMenuItem(R.id.add_subscription_menu);
        waitUntil(() -> shadowOf(subs).peekNextStartedActivity() != null);
        ProductListActivity products = (ProductListActivity) follow(subs);
        RecyclerView productList = products.findViewById(R.id.my_subscriptions_listview);
        waitForRows(productList);
        rows(productList);
        // Child index 1 is the second product in the laid-out list.
        productList.getChildAt(1).findViewById(R.id.subscribe_button).performClick();
        ProductDetailActivityNew detail = loaded((ProductDetailActivityNew) follow(products));
        ChipCloud frequencies = detail.findViewById(R.id.chip_cloud);
        // The first chip is the first frequency. Tapping it opens the screen's date picker, which
        // pickStartInFiveDays then answers.
        frequencies.getChildAt(0).performClick();
        LocalDate start = pickStartInFiveDays(detail);
        // The date-and-slot row appears only once a start date has been chosen, so confirm is
        // tapped after that.
        waitUntil(() -> detail.findViewById(R.id.selected_date_and_slot).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.confirm_subscription_button).performClick();
        // LocalDate prints as ISO yyyy-MM-dd, the form the server's start_date is matched in. The
        // loop keeps fetching the customer's subscriptions until one has that start.
        waitUntil(() -> {
            try {
                return get("api/subscription/customer/" + CUSTOMER).contains("\"start_date\":\"" + start + "\"");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // A new screen instance is started so the list is fetched again from the server and does
        // not show the first screen's loaded rows.
        MySubscriptionsActivity again = start(MySubscriptionsActivity.class, customerExtras());
        ListView list2 = again.findViewById(R.id.my_subscriptions_listview);
        // Exactly one more row: the new subscription and nothing else was added.
        waitUntil(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == before + 1);
    }

    /** Confirming before a frequency is chosen sends nothing; a wrong coupon shows the server's text. */
    @Test
    public void subscriptionNeedsAFrequencyAndAValidCoupon() throws Exception {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        ProductDetailActivityNew detail = openProduct(0);
        // Snapshot of the customer's subscriptions, compared with a second fetch after both
        // refused actions.
        String before = get("api/subscription/customer/" + CUSTOMER);

        // An earlier snackbar goes away first, so the text looked for is the new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // No chip has been tapped, so confirm is tapped with no frequency chosen.
        detail.findViewById(R.id.confirm_subscription_button).performClick();
        // One second of looper time lets the snackbar's text reach the window before the text
        // search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The whole window is searched because the snackbar is not part of the screen's content
        // layout.
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("Select frequency"));

        ((EditText) detail.findViewById(R.id.enter_promo_code_view)).setText("NOSUCHCODE");
        detail.findViewById(R.id.promoapply).performClick();
        // The dialog text is the server's answer for an unknown code.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Invalid coupon code."));
        // An identical body shows that neither the missing frequency nor the bad coupon created a
        // subscription.
        assertEquals(before, get("api/subscription/customer/" + CUSTOMER));
    }

    /**
     * "Selected Days" opens the frequency dialog: it needs a start date, then at least one week
     * day; the subscription is stored with the chosen days.
     */
    @Test
    public void selectedDaysSubscriptionStoresItsWeekDays() throws Exception {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        // Product row 1 is opened, a different product from the one in the refused-coupon test.
        ProductDetailActivityNew detail = openProduct(1);
        ChipCloud frequencies = detail.findViewById(R.id.chip_cloud);
        // Child 3 is the fourth chip, the "Selected Days" frequency, which opens
        // FrequencyAndDateDialog instead of the date picker.
        frequencies.getChildAt(3).performClick();
        waitUntil(() -> !detail.getSupportFragmentManager().getFragments().isEmpty());
        // The dialog is taken as the first fragment, since the wait ends as soon as any fragment
        // is added.
        FrequencyAndDateDialog dialog = (FrequencyAndDateDialog) detail.getSupportFragmentManager().getFragments().get(0);
        View days = dialog.getView();

        // Submitting with no start date is refused by a toast, and nothing reaches the screen.
        days.findViewById(R.id.submit).performClick();
        assertEquals("Please select a date", ShadowToast.getTextOfLatestToast());

        // The start-date view gets its click listener only some time after the dialog shows, so
        // tapping earlier would do nothing.
        waitUntil(() -> days.findViewById(R.id.startDate_sub).hasOnClickListeners());
        days.findViewById(R.id.startDate_sub).performClick();
        // The date picker opens on the activity's framework fragment manager, not the dialog's, so
        // the helper finds it through the detail screen.
        LocalDate start = pickStartInFiveDays(detail);
        idleRequests();
        days.findViewById(R.id.submit).performClick();
        // A date alone is still refused until at least one week day is checked.
        assertEquals("Please select days", ShadowToast.getTextOfLatestToast());

        ((CheckBox) days.findViewById(R.id.wednesday)).setChecked(true);
        ((CheckBox) days.findViewById(R.id.saturday)).setChecked(true);
        // With a date and two days chosen, the dialog hands the choice to the screen.
        days.findViewById(R.id.submit).performClick();
        waitUntil(() -> detail.findViewById(R.id.selected_date_and_slot).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.confirm_subscription_button).performClick();
        waitUntil(() -> {
            try {
                String subs = get("api/subscription/customer/" + CUSTOMER);
                // The two checked boxes are stored as the string "3,6". Both the date and the days
                // must be on one stored subscription for the wait to end.
                return subs.contains("\"start_date\":\"" + start + "\"") && subs.contains("\"week_days\":\"3,6\"");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** The frequency dialog, recreated with its screen on a rotation, still hands its choice to the screen. */
    @Test
    public void selectedDaysDialogWorksAfterARotation() throws Exception {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        ProductListActivity products = start(ProductListActivity.class, customerExtras());
        RecyclerView productList = products.findViewById(R.id.my_subscriptions_listview);
        waitForRows(productList);
        rows(productList);
        productList.getChildAt(1).findViewById(R.id.subscribe_button).performClick();
        // The detail screen is built through a controller, not the inherited start, so the test
        // can recreate it the way a rotation would.
        ActivityController<ProductDetailActivityNew> screen = Robolectric.buildActivity(ProductDetailActivityNew.class,
                shadowOf(products).getNextStartedActivity()).setup();
        // settle is inherited; here it lets the screen's first loads run before loaded polls.
        settle();
        ChipCloud frequencies = loaded(screen.get()).findViewById(R.id.chip_cloud);
        // Opens the Selected Days dialog before the rotation, so the dialog must come back with
        // the screen.
        frequencies.getChildAt(3).performClick();
        waitUntil(() -> !screen.get().getSupportFragmentManager().getFragments().isEmpty());

        // recreate destroys the activity and builds a new one from its saved state. The fragment
        // manager brings the dialog back attached to the new instance.
        screen.recreate();
        settle();
        // screen.get() now returns the new instance, which must load its frequencies and date
        // again.
        ProductDetailActivityNew detail = loaded(screen.get());
        // The restored dialog is a new fragment object, so its view is looked up again and not
        // kept from before.
        FrequencyAndDateDialog dialog = (FrequencyAndDateDialog) detail.getSupportFragmentManager().getFragments().get(0);
        View days = dialog.getView();
        // The restored dialog must again wire its start-date view before the tap.
        waitUntil(() -> days.findViewById(R.id.startDate_sub).hasOnClickListeners());
        days.findViewById(R.id.startDate_sub).performClick();
        LocalDate start = pickStartInFiveDays(detail);
        idleRequests();
        ((CheckBox) days.findViewById(R.id.wednesday)).setChecked(true);
        // The row appearing on the new screen shows that the restored dialog delivered its choice
        // to the live activity and not the destroyed one.
        days.findViewById(R.id.submit).performClick();
        waitUntil(() -> detail.findViewById(R.id.selected_date_and_slot).getVisibility() == View.VISIBLE);

        // The bottom sheet, recreated the same way, is closed with back.
        FrequencyAndDateBottomSheet sheet = new FrequencyAndDateBottomSheet(detail);
        // The sheet reuses the dialog's arguments, so it is set up for the same frequency, product
        // and customer.
        sheet.setArguments(dialog.getArguments());
        sheet.show(detail.getSupportFragmentManager(), "sheet");
        settle();
        screen.recreate();
        settle();
        // After the second recreate the sheet is a new fragment, found again by its tag.
        FrequencyAndDateBottomSheet again = (FrequencyAndDateBottomSheet) screen.get().getSupportFragmentManager().findFragmentByTag("sheet");
        // Back is sent to the sheet's own dialog, as the device back key would reach it.
        again.getDialog().onBackPressed();
        settle();
        // The sheet has left the fragment manager once back has been handled.
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("sheet") == null);
    }

    /**
     * The frequency bottom sheet offers days from the server's today on; the server refuses a
     * start before its earliest day and stores a later one.
     */
    @Test
    public void bottomSheetStartDateIsCheckedByTheServer() throws Exception {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        ProductDetailActivityNew detail = openProduct(0);
        // Splitting on the quoted key gives one piece more than the number of subscriptions. Two
        // subscriptions give three pieces, and the key is never at the very end of the body, so no
        // trailing piece is dropped.
        int before = get("api/subscription/customer/" + CUSTOMER).split("\"start_date\"").length;
        // The frequency chip is chosen first (its own date picker is closed unused).
        ((ChipCloud) detail.findViewById(R.id.chip_cloud)).getChildAt(0).performClick();
        // The chip opens the date picker under the tag "DP" on the framework fragment manager. It
        // is awaited and closed so only the sheet sets the date.
        waitUntil(() -> detail.getFragmentManager().findFragmentByTag("DP") != null);
        ((DatePickerDialog) detail.getFragmentManager().findFragmentByTag("DP")).dismiss();

        // Day 0 is the first day the sheet's calendar offers, which the server refuses as earlier
        // than its earliest start.
        pickInBottomSheet(detail, 0);
        // Five seconds of looper time let any earlier snackbar go, so the text found next is the
        // new refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        detail.findViewById(R.id.confirm_subscription_button).performClick();
        waitUntil(() -> texts(detail.getWindow().getDecorView()).toString().contains("The earliest start date is"));
        // Same piece count as before, so the refused start stored nothing.
        assertEquals(before, get("api/subscription/customer/" + CUSTOMER).split("\"start_date\"").length);

        // Day 3 is the fourth offered day, late enough for the server to store it.
        pickInBottomSheet(detail, 3);
        detail.findViewById(R.id.confirm_subscription_button).performClick();
        waitUntil(() -> {
            try {
                // One more piece means one more stored start_date, so exactly one subscription was
                // added.
                return get("api/subscription/customer/" + CUSTOMER).split("\"start_date\"").length == before + 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Shows the bottom sheet for the product's first frequency, as the detail screen shows its dialog, and picks a day. */
    private void pickInBottomSheet(ProductDetailActivityNew detail, int day) throws Exception {
        // frequencies is a private list on the screen. Its first entry is the frequency of the
        // first chip, and it must be Serializable to go in the Bundle.
        java.lang.reflect.Field f = ProductDetailActivityNew.class.getDeclaredField("frequencies");
        f.setAccessible(true);
        Bundle args = new Bundle();
        args.putSerializable("frequency", (Serializable) ((List<?>) f.get(detail)).get(0));
        // The product is the one the list screen passed under "PRODUCT", so the sheet works on the
        // product the screen shows.
        args.putSerializable("product", detail.getIntent().getSerializableExtra("PRODUCT"));
        // The customer id is a String, which putSerializable accepts.
        args.putSerializable("custid", CUSTOMER);
        // The sheet is built with the screen passed in, so its choice is handed straight to that
        // screen.
        FrequencyAndDateBottomSheet sheet = new FrequencyAndDateBottomSheet(detail);
        sheet.setArguments(args);
        sheet.show(detail.getSupportFragmentManager(), "sheet");
        // The sheet's dialog and its calendar adapter come later than show(), so both are awaited
        // before the calendar is laid out.
        waitUntil(() -> sheet.getDialog() != null
                && ((RecyclerView) sheet.getDialog().findViewById(R.id.calendarView)).getAdapter() != null);
        RecyclerView calendar = sheet.getDialog().findViewById(R.id.calendarView);
        // Laid out so the calendar has child views. The day index is a position among those
        // laid-out children.
        rows(calendar);
        calendar.getChildAt(day).performClick();
        // Picking a day may send a request, which gets time to answer before submit.
        idleRequests();
        sheet.getDialog().findViewById(R.id.submit).performClick();
        // The row appears on the screen, not on the sheet, once the sheet has delivered its date.
        waitUntil(() -> detail.findViewById(R.id.selected_date_and_slot).getVisibility() == View.VISIBLE);
    }

    // ---- address ----

    /** The block chooser lists the society's blocks from the server; keeping the stored block returns it. */
    @Test
    public void addressBlockChooserListsTheSocietysBlocks() throws Exception {
        UserDTO user = storeStaff(1, "Asha Rao", "9000000001", 1);
        // The address fields are set on the object returned by storeStaff and stored again with
        // setUser, so the address screen starts with a complete stored address.
        user.setAddressId(1);
        user.setSocietyname("Palm Meadows");
        user.setBlockId("1");
        user.setBlock("A");
        user.setFlatNo("A-101");
        app.getPreferences().setUser(user);
        AddAddressActivity address = start(AddAddressActivity.class, new Intent());
        // Tapping the block field opens a ListPopupWindow that the screen keeps in the private
        // field popupWindow.
        address.findViewById(R.id.spinner_block_no_textview).performClick();
        java.lang.reflect.Field f = AddAddressActivity.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        ListPopupWindow popup = (ListPopupWindow) f.get(address);
        // The popup shows only after the society's blocks arrive from the server.
        waitUntil(popup::isShowing);
        String blocks = get("api/block/societyblocks/1");
        // The quoted key "\"block\"" does not match block_id, so pieces minus one is the number of
        // blocks. Three pieces mean two blocks, and the popup must list that many.
        assertEquals(popup.getListView().getAdapter().getCount(), blocks.split("\"block\"").length - 1);
        assertEquals("A", popup.getListView().getAdapter().getItem(0).toString());
        // Choosing the first row keeps the stored block, so Save can finish without other changes.
        popup.performItemClick(0);

        address.findViewById(R.id.save_address_button).performClick();
        assertTrue(address.isFinishing());
        // PICK_ADDRESS true in the result marks an address inside the served society.
        assertTrue(shadowOf(address).getResultIntent().getBooleanExtra("PICK_ADDRESS", false));
    }

    /** The blocks dialog lists the society's blocks as the server gives them, under its heading. */
    @Test
    public void blocksDialogListsTheSocietysBlocks() throws Exception {
        UserDTO user = storeStaff(1, "Asha Rao", "9000000001", 1);
        user.setAddressId(1);
        user.setSocietyname("Palm Meadows");
        app.getPreferences().setUser(user);
        AddAddressActivity host = start(AddAddressActivity.class, new Intent());
        List<Block> blocks = new ArrayList<>();
        // The blocks are fetched through the app's own API helper, so the dialog gets the same
        // list the app would pass it.
        app.getAPIHelper().getBlocks("1", new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                // The result is cast to a list of Block without checking, which matches what
                // getBlocks delivers for this call.
                blocks.addAll((ArrayList<Block>) result);
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
        waitUntil(() -> !blocks.isEmpty());
        Bundle args = new Bundle();
        // The heading text goes under the key "date", and the test looks for it among the dialog's
        // texts.
        args.putString("date", "Palm Meadows");
        // A new ArrayList is used because putSerializable needs a Serializable list.
        args.putSerializable("blocks", new ArrayList<>(blocks));
        BlocksDialog dialog = new BlocksDialog();
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "blocks");
        waitUntil(() -> dialog.getView() != null);
        // rows lays the dialog's view out at phone size so every block row is there to read.
        List<String> shown = rows((ViewGroup) dialog.getView());
        assertTrue(shown.toString(), shown.contains("Palm Meadows"));
        // Each block the server gave must be shown. Order is not checked.
        for (Block b : blocks) {
            assertTrue(shown.toString(), shown.contains(b.getBlock()));
        }
    }

    /**
     * A customer of a building the service does not cover: the address screen takes the address
     * by hand and the subscription becomes a request to serve that address.
     */
    @Test
    public void otherBuildingAddressSendsAServiceRequest() throws Exception {
        UserDTO user = storeStaff(1, "Asha Rao", "9000000001", 1);
        // Address id 999 with a society not in the seed stands for a building the service does not
        // cover.
        user.setAddressId(999);
        user.setSocietyname("Other Building");
        app.getPreferences().setUser(user);
        ProductDetailActivityNew detail = openProduct(0);
        detail.findViewById(R.id.change_address_label).performClick();
        // The change-address tap starts the address screen for a result. The intent is captured so
        // the result can be sent back by hand.
        ShadowActivity.IntentForResult picking = shadowOf(detail).getNextStartedActivityForResult();
        // The address screen is started with the same intent, so it sees the extras the detail
        // screen sent.
        AddAddressActivity address = start(AddAddressActivity.class, picking.intent);
        saveOtherBuildingAddress(address);
        // The default is true, so a false here means the screen set PICK_ADDRESS to false for the
        // typed other building.
        assertFalse(shadowOf(address).getResultIntent().getBooleanExtra("PICK_ADDRESS", true));
        // Sends the address screen's result to the detail screen as the system would when the
        // address screen finishes.
        shadowOf(detail).receiveResult(picking.intent, Activity.RESULT_OK, shadowOf(address).getResultIntent());

        // With an other-building address, confirm shows the service-request dialog and not the
        // normal subscription path.
        detail.findViewById(R.id.confirm_subscription_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("You have selected other society!"));
    }

    /** A user with a stored block but no stored flat who types a flat and goes back is asked to save it. */
    @Test
    public void addressBackWithNewFlatAsksToSave() throws Exception {
        UserDTO user = storeStaff(1, "Asha Rao", "9000000001", 1);
        // A block but no flat is stored, so a typed flat is an unsaved change when back is
        // pressed.
        user.setAddressId(1);
        user.setSocietyname("Palm Meadows");
        user.setBlockId("1");
        user.setBlock("A");
        app.getPreferences().setUser(user);
        AddAddressActivity address = start(AddAddressActivity.class, new Intent());
        ((EditText) address.findViewById(R.id.house_flat_no_edittext)).setText("A-101");
        // Back is refused while the new flat is unsaved, so the screen stays open and asks to
        // save.
        address.onBackPressed();
        assertFalse(address.isFinishing());
        waitUntil(() -> texts(address.getWindow().getDecorView()).contains("Please Save Your Address"));
    }

    /** Types an other-building address (12, C, Lake View, Hebbal, Bengaluru 560024) and taps Save. */
    private void saveOtherBuildingAddress(AddAddressActivity address) {
        ((EditText) address.findViewById(R.id.house_flat_no_edittext)).setText("12");
        ((EditText) address.findViewById(R.id.block_no_edittext)).setText("C");
        ((EditText) address.findViewById(R.id.society_name_edittext)).setText("Lake View");
        ((EditText) address.findViewById(R.id.area_name_edittext)).setText("Hebbal");
        ((EditText) address.findViewById(R.id.city_name_edittext)).setText("Bengaluru");
        ((EditText) address.findViewById(R.id.pincode_name_edittext)).setText("560024");
        // Save is tapped right after the fields are typed. The caller checks finishing and the
        // result.
        address.findViewById(R.id.save_address_button).performClick();
    }

    /**
     * An other-building address is saved from the typed fields when the balance is not negative;
     * with a negative balance nothing is saved and the recharge-first alert shows.
     */
    @Test
    public void otherBuildingAddressSavedWithNonNegativeBalance() throws Exception {
        UserDTO user = storeStaff(1, "Asha Rao", "9000000001", 1);
        // Same uncovered-building user as the service-request test, with no balance set.
        user.setAddressId(999);
        user.setSocietyname("Other Building");
        app.getPreferences().setUser(user);
        AddAddressActivity address = start(AddAddressActivity.class, new Intent());
        saveOtherBuildingAddress(address);
        // A non-negative balance lets Save finish the screen.
        assertTrue(address.isFinishing());
        assertFalse(shadowOf(address).getResultIntent().getBooleanExtra("PICK_ADDRESS", true));
        // The typed society is stored as the other-address content in the preferences.
        assertEquals("Lake View", app.getPreferences().getOtherAddressContent().getSocietyName());

        // With a negative balance nothing is saved; only the recharge-first alert shows.
        app.getPreferences().setOtherAddressContent(null);
        // A negative balance is stored on the user before the second screen starts, since the
        // screen reads it from the stored user.
        user.setBalance(-50);
        app.getPreferences().setUser(user);
        AddAddressActivity negative = start(AddAddressActivity.class, new Intent());
        saveOtherBuildingAddress(negative);
        // The screen stays open because Save was refused.
        assertFalse(negative.isFinishing());
        assertNull(app.getPreferences().getOtherAddressContent());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Balance is Negative!"));
    }

    // ---- coupons, transactions ----

    /** One transaction's status, looked up by its id. */
    @Test
    public void txnDetailsShowsTheTransactionsStatus() {
        // The transaction screen reads its record id from "id" and the transaction id from
        // "txnid".
        storeStaff(1, "Asha Rao", "9000000001", 1);
        Activity txn = start(TxnDetailsActivity.class, new Intent().putExtra("id", "1").putExtra("txnid", "CASH-0001"));
        RecyclerView list = txn.findViewById(R.id.my_subscriptions_listview);
        waitForRows(list);
        // The row text joins its label and the txnid with no space after the colon.
        assertTrue(rows(list).toString(), rows(list).contains("Status of txn id :CASH-0001"));
    }

    /** Opened offline, the transaction shows once Try again finds the connection; no button on the screen is dead. */
    @Test
    public void txnDetailsTryAgainLoadsOnceOnline() {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the connection can be given back after the offline
        // start.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline when the screen starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity txn = start(TxnDetailsActivity.class, new Intent().putExtra("id", "1").putExtra("txnid", "CASH-0001"));
        // Started offline, the screen shows its no-connection view instead of loading.
        assertEquals(View.VISIBLE, txn.findViewById(R.id.no_internet_connection_view).getVisibility());
        // Each Button shown in the window must have a click listener. The button's text is the
        // failure message.
        for (View button : buttons(txn.getWindow().getDecorView())) {
            assertTrue(((Button) button).getText().toString(), button.hasOnClickListeners());
        }
        // The connection comes back before Try again, so its tap finds a network and loads.
        shadowOf(cm).setActiveNetworkInfo(online);
        txn.findViewById(R.id.try_again).performClick();
        RecyclerView list = txn.findViewById(R.id.my_subscriptions_listview);
        waitForRows(list);
        assertTrue(rows(list).toString(), rows(list).contains("Status of txn id :CASH-0001"));
    }

    /** The buttons on screen. */
    private static List<View> buttons(View view) {
        // Collects every Button in the view tree that is on screen, searching all child groups
        // depth first.
        List<View> out = new ArrayList<>();
        // isShown is true only when the view and all its ancestors are visible, so buttons in
        // hidden groups are left out. CheckBox and other CompoundButton views also count as
        // Button.
        if (view instanceof Button && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(buttons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The notifications screen shows the message it was started with. */
    @Test
    public void appListShowsItsMessage() {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        // The notifications screen takes its text from the "message" extra.
        Activity notifications = start(AppListActivity.class, new Intent().putExtra("message", "Your refund is on its way"));
        assertTrue(texts(notifications.getWindow().getDecorView()).contains("Your refund is on its way"));
    }

    /** The store manager's refund customers of the day. */
    @Test
    public void couponListShowsRefundCustomers() throws Exception {
        // Staff user 4 of center 3 is the store manager whose refund customers are listed.
        storeStaff(4, "Kiran P", "9000000004", 3);
        Activity coupons = start(CouponListActivity.class, new Intent());
        RecyclerView list = coupons.findViewById(R.id.my_subscriptions_listview);
        // The backend's own answer sets how many rows the screen must show.
        String json = get("api/distributor/storeManagerDistributorRefund/4");
        // Each refund customer carries one quoted "mobile" key, so pieces minus one is the number
        // of customers the list must hold.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == json.split("\"mobile\"").length - 1);
        // A search by a customer's mobile lists that customer.
        shadowOf(coupons).clickMenuItem(R.id.action_search);
        EditText search = ShadowDialog.getLatestDialog().findViewById(R.id.edt_tool_search);
        search.setText(CUSTOMER_MOBILE);
        // Only the key-down Enter event is sent; the field acts on it.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The row text is the customer's name and mobile joined by one space.
        waitUntil(() -> rows(list).contains("Priya Nair " + CUSTOMER_MOBILE));
    }

    // ---- product edit ----

    /** The edit screen saves the product's new name, pack size and MRP; a later product list shows them. */
    @Test
    public void productEditStoresTheNewDetails() throws Exception {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        MySubscription item = new MySubscription();
        item.setId(1);
        item.setProductName("Toned Milk 500 ml");
        item.setPackSize("500 ml");
        item.setDescription("Toned milk");
        item.setPrice(24);
        item.setCatid("1");
        item.setCatname("Milk");
        item.setSubcatname("Toned");
        item.setSubCatId(1);
        item.setIsSubscription("1");
        item.setIsTopup("1");
        item.setIsproductby("0");
        // The image points at a file on the backend, so the edit screen can load it from a real
        // address.
        item.setImageUrl(server.baseUrl() + "images/product-1.jpg");
        // The screen is given the product as the product list would, under "UPDATE_PRODUCT_DATA".
        Activity edit = start(UpdateProductActivity.class, new Intent().putExtra("UPDATE_PRODUCT_DATA", item));
        ((EditText) edit.findViewById(R.id.etproductname)).setText("Toned Milk Pouch");
        ((EditText) edit.findViewById(R.id.etproductmrp)).setText("26");
        edit.findViewById(R.id.UPLOAD_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Product updated successfully."));
        // The customer's subscription products are fetched again to check what the server now
        // stores.
        String products = get("api/product/subCategoryByCustomerId/0/" + CUSTOMER + "/subscription");
        // The MRP comes back as a string "26", not a number.
        assertTrue(products, products.contains("\"name\":\"Toned Milk Pouch\"") && products.contains("\"mrp\":\"26\""));
        // What the screen does not edit stays as it was.
        assertTrue(products, products.contains("\"weight\":0.5,"));
    }

    /** A product without a name is not sent. */
    @Test
    public void productEditNeedsAName() throws Exception {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        MySubscription item = new MySubscription();
        item.setId(1);
        item.setProductName("Toned Milk 500 ml");
        item.setPackSize("500 ml");
        item.setDescription("Toned milk");
        item.setCatid("1");
        item.setIsSubscription("1");
        item.setIsTopup("1");
        item.setIsproductby("0");
        Activity edit = start(UpdateProductActivity.class, new Intent().putExtra("UPDATE_PRODUCT_DATA", item));
        ((EditText) edit.findViewById(R.id.etproductname)).setText("");
        // Five seconds of looper time let any earlier snackbar go before the new text is looked
        // for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        edit.findViewById(R.id.UPLOAD_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> texts(edit.getWindow().getDecorView()).contains("Please Enter Productname"));
        // The server still has the old name, so nothing was sent.
        assertTrue(get("api/product/subCategoryByCustomerId/0/" + CUSTOMER + "/subscription").contains("\"name\":\"Toned Milk 500 ml\""));
    }

    /** A purchase bill photographed on the camera screen is stored with the bill's items. */
    @Test
    public void cameraUploadStoresThePurchaseBill() throws Exception {
        // Staff user 4 is the user whose vendors are loaded below.
        storeStaff(4, "Kiran P", "9000000004", 3);
        // What the purchase screens leave for this one: the bill's items and the user's vendors.
        AddProductdto item = new AddProductdto();
        // One bill line: product 1, 10 units, cost 210, MRP 24. The total typed later is the same
        // 210.
        item.setProductid("1");
        item.setQuantity("10");
        item.setCost("210");
        item.setMrp("24");
        // The item's date is today in ISO form.
        item.setDate(LocalDate.now().toString());
        // The camera screen reads the bill's items from this static list, so it must be filled
        // before the screen starts.
        PurchaseRecordActivity.purchaseList = new ArrayList<>(Collections.singletonList(item));
        // The static list is cleared first so the wait below ends on this request's vendors, not
        // on a list an earlier test left.
        UpdateActivity.categoryList = null;
        // The vendors of user 4 are fetched through the app's helper and put where the camera
        // screen looks for them.
        app.getApiHelpers().getVendorall(4, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                UpdateActivity.categoryList = (ArrayList<VendorDto>) result;
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
        waitUntil(() -> UpdateActivity.categoryList != null);
        // The storage and camera permissions are granted up front so the screen does not stop to
        // ask.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // A camera activity is registered with the package manager so an image-capture intent
        // resolves to a handler.
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        // The filter needs CATEGORY_DEFAULT for the capture intent to resolve to this activity.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cameraApp, capturing);

        Activity camera = start(CameraActivity.class, new Intent());
        // The photo view opens a chooser dialog, and its first item starts the capture.
        camera.findViewById(R.id.circularview_profile).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // The capture intent carries the file Uri where the photo must be written.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A 20 by 20 JPEG at quality 90 is written to that file, so the screen has a real image to
        // read when the result comes back.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data. The screen has to read the photo from the file it asked for.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);

        camera.findViewById(R.id.set_vendor_view).performClick();
        // The vendor list shows in the private popup field popupWindow1, and its first row is the
        // first loaded vendor.
        java.lang.reflect.Field f = CameraActivity.class.getDeclaredField("popupWindow1");
        f.setAccessible(true);
        ((ListPopupWindow) f.get(camera)).performItemClick(0);
        ((EditText) camera.findViewById(R.id.ettotalamount)).setText("210");
        ((EditText) camera.findViewById(R.id.etproductmrp1)).setText("B-77");
        camera.findViewById(R.id.update_permanently1).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Uploaded successfully."));
        // Bills are fetched for the first vendor, the one chosen in the popup.
        String bills = get("api/purchase/purchaseData/" + UpdateActivity.categoryList.get(0).getId() + "/0");
        // A matching bill_no and a bill_status of 1 show the bill was stored by the upload.
        assertTrue(bills, bills.contains("\"bill_no\":\"B-77\"") && bills.contains("\"bill_status\":1"));
    }

    // ---- content list ----

    /** A society's customers whose delivery is paused today. */
    @Test
    public void contentListShowsTheSocietysPausedCustomers() throws Exception {
        // Staff user 3 of center 1 sees the society's paused customers.
        storeStaff(3, "Meena S", "9000000003", 1);
        // Subscription 1 is set to quantity 0 over a span far before and after today, so its
        // delivery is paused today.
        postJson("api/subMod", "{\"sub_id\":1,\"quantity\":0,\"start_date\":\"2000-01-01\",\"end_date\":\"2099-12-31\"}");
        BuildingDTO society = new BuildingDTO();
        society.setSociety_id(1);
        society.setSocietyName("Palm Meadows");
        // The screen takes the society as a BuildingDTO under "societydto". Only the id and name
        // are set.
        Activity content = start(ContentListActivity.class, new Intent().putExtra("societydto", society));
        RecyclerView list = content.findViewById(R.id.my_subscriptions_listview);
        waitForRows(list);
        rows(list);
        // Tapping the first society row starts the next screen with that row's tasks.
        list.getChildAt(0).findViewById(R.id.linear).performClick();
        Intent tasks = shadowOf(content).getNextStartedActivity();
        // The started intent carries the paused customers as a serializable list under "tasklist".
        List<?> held = (List<?>) tasks.getSerializableExtra("tasklist");
        // Exactly one paused customer: the one whose subscription was just set to zero.
        assertEquals(1, held.size());
        assertEquals("Priya Nair", ((Taskdto) held.get(0)).getName());
    }

    // ---- market and lead lists ----

    /** A BDE's leads: the market list shows all of them, the active-leads list only the ACTIVE ones. */
    @Test
    public void leadListsShowTheBdesLeads() {
        storeStaff(3, "Meena S", "9000000003", 1);
        // The market list shows all of user 3's leads, whatever their state.
        Activity market = start(MarketListActivity.class, new Intent());
        RecyclerView all = market.findViewById(R.id.my_subscriptions_listview);
        waitForRows(all);
        String shown = rows(all).toString();
        // Both seeded leads appear, so no state filter applies here.
        assertTrue(shown, shown.contains("Kavya Reddy") && shown.contains("Imran Sheikh"));

        // The active-leads screen shows only leads in the ACTIVE state.
        Activity active = start(ActiveLeadsActivity.class, new Intent());
        RecyclerView leads = active.findViewById(R.id.my_subscriptions_listview);
        waitForRows(leads);
        String activeShown = rows(leads).toString();
        assertTrue(activeShown, activeShown.contains("Kavya Reddy"));
        // The second lead is not ACTIVE in the seed, so it must be left out of the active list.
        assertFalse(activeShown, activeShown.contains("Imran Sheikh"));
    }

    /** A lead added today counts on the lead-count screen. */
    @Test
    public void leadCountShowsTodaysLead() throws Exception {
        storeStaff(3, "Meena S", "9000000003", 1);
        // The lead is posted for user 3 with today's server time, so it counts toward today's
        // totals.
        postForm("api/marketing/customersLeads", "customer_name=Nisha+K&mobile=9500000099&society_id=1&society_name=Palm+Meadows"
                + "&block_id=1&block=A&flat_no=A-909&milk=1&coconut=0&user_id=3");
        Activity counts = start(MarketLeadCountActivity.class, new Intent());
        // The screen lists counts by staff member, so the staff name appearing shows today's lead
        // was counted.
        waitUntil(() -> texts(counts.getWindow().getDecorView()).contains("Meena S"));
    }

    /** Leaving or rotating the lead-count screen before its counts arrive closes it quietly. */
    @Test
    public void leavingLeadCountBeforeTheCountsArrive() throws Exception {
        storeStaff(3, "Meena S", "9000000003", 1);
        // The server's private store field is read so its object can be locked.
        Field data = BackendServer.class.getDeclaredField("store");
        data.setAccessible(true);
        // a slow network: the stand-in answers only once its data is free, after the user has left
        synchronized (data.get(server)) {
            // Closes this screen the way leaving it would: finish, then the pause, stop and
            // destroy callbacks, then its windows are removed.
            ActivityController<MarketLeadCountActivity> left = Robolectric.buildActivity(MarketLeadCountActivity.class, new Intent()).setup();
            left.get().finish();
            left.pause().stop().destroy();
            closeWindows(left.get());
            // Rotated with recreate while its counts are still pending, so any late answer reaches
            // the destroyed first instance.
            ActivityController<MarketLeadCountActivity> rotated = Robolectric.buildActivity(MarketLeadCountActivity.class, new Intent()).setup();
            Activity before = rotated.get();
            rotated.recreate();
            // The old instance is destroyed and a new one took its place.
            assertTrue(before.isDestroyed() && rotated.get() != before);
            closeWindows(before);
        }
        // Once the lock is released the pending answers arrive at the closed screens. The test
        // passes if handling them throws nothing.
        settle();
    }

    /** As the phone does once a screen is destroyed, takes its windows (and its dialogs') off the screen. */
    private static void closeWindows(Activity destroyed) {
        try {
            // mToken is the activity's window token. Every window of the activity, dialogs
            // included, is registered under it.
            Field token = Activity.class.getDeclaredField("mToken");
            token.setAccessible(true);
            // closeAll removes all windows under that token, as the device does once the screen is
            // destroyed.
            WindowManagerGlobal.getInstance().closeAll((IBinder) token.get(destroyed), null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // The main looper runs the window removals before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- counts ----

    /** The hub's CEEs with their non-milk counts of a slot, and the CEE product counts of the hub. */
    @Test
    public void countScreensListTheHubsCees() throws Exception {
        // Staff user 2 of center 1 is the hub user whose staff are counted.
        storeStaff(2, "Ravi Kumar", "9000000002", 1);
        // "identify" picks which counts the screen loads. The slot id and its label are given for
        // the non-milk counts.
        Activity ceeCounts = start(CountDistributorListActivity.class, new Intent().putExtra("identify", "nonmilk")
                .putExtra("slotid", "2").putExtra("slots", "Morning (7-10 AM)"));
        RecyclerView list = ceeCounts.findViewById(R.id.my_subscriptions_listview);
        waitForRows(list);
        assertTrue(rows(list).toString(), rows(list).toString().contains("Suresh B"));

        // The milk counts need no slot.
        Activity milkCounts = start(CountDistributorListActivity.class, new Intent().putExtra("identify", "milkcount"));
        RecyclerView milk = milkCounts.findViewById(R.id.my_subscriptions_listview);
        waitForRows(milk);
        assertTrue(rows(milk).toString(), rows(milk).toString().contains("Suresh B"));

        // In "store" mode the hub's product totals are loaded.
        Activity totals = start(AllDistributortotalCountActivity.class, new Intent().putExtra("store", "store"));
        RecyclerView products = totals.findViewById(R.id.my_subscriptions_listview);
        waitForRows(products);
        String json = get("api/distributor/nonMilkProductCountByUser/1/0");
        // Cuts out the first product name: the piece after the first quoted key starts with the
        // name, and splitting it on a quote keeps just the name. A body starting
        // "[{\"product_name\":\"X\"," gives X.
        String first = json.split("\"product_name\":\"")[1].split("\"")[0];
        assertTrue(json, rows(products).contains(first));

        // Delivery mode: the user's own hubs' counts, asked for with the user's id.
        Activity own = start(AllDistributortotalCountActivity.class, new Intent().putExtra("store", "delivery"));
        RecyclerView mine = own.findViewById(R.id.my_subscriptions_listview);
        waitForRows(mine);
        // The path holds 0 and then the user id 2, where store mode used 1 and 0.
        String counts = get("api/distributor/nonMilkProductCountByUser/0/2");
        assertTrue(counts, rows(mine).contains(counts.split("\"product_name\":\"")[1].split("\"")[0]));
    }

    /** A product moved to another category is saved only with a subcategory of that category. */
    @Test
    public void productEditAsksForTheNewCategorysSubcategory() throws Exception {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        // The base product is given a category and subcategory here so the move to another
        // category is a real change.
        MySubscription item = tonedMilkToEdit();
        item.setCatname("Dairy");
        item.setSubcatname("Milk");
        item.setSubCatId(1);
        Activity edit = start(UpdateProductActivity.class, new Intent().putExtra("UPDATE_PRODUCT_DATA", item));
        // One private popup field serves both the category and the subcategory spinner, so the
        // same object is awaited after each tap.
        java.lang.reflect.Field f = UpdateProductActivity.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        ListPopupWindow popup = (ListPopupWindow) f.get(edit);
        edit.findViewById(R.id.spinner_Category_textview).performClick();
        waitUntil(popup::isShowing);
        // Index 2 is the third category in the popup, a different one from the product's.
        popup.performItemClick(2);
        edit.findViewById(R.id.UPLOAD_button).performClick();
        // The wait also ends if a dialog shows, so a save that wrongly went through fails at the
        // assert instead of waiting.
        waitUntil(() -> texts(edit.getWindow().getDecorView()).contains("Please Select Product SubCategory")
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(edit.getWindow().getDecorView()).contains("Please Select Product SubCategory"));

        // The subcategory spinner now offers the new category's subcategories, in the same popup.
        edit.findViewById(R.id.spinner_SubCategory_textview).performClick();
        waitUntil(popup::isShowing);
        // The first subcategory of the new category is chosen.
        popup.performItemClick(0);
        edit.findViewById(R.id.UPLOAD_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Product updated successfully."));
        String products = get("api/product/subCategoryByCustomerId/0/" + CUSTOMER + "/subscription");
        // The body is cut just after the product's name and up to the next closing brace, which
        // leaves only that product's later fields. Its subcategory must now be "Breads".
        assertTrue(products, products.split("\"name\":\"Toned Milk 500 ml\"")[1].split("}")[0].contains("\"productsubcategory\":\"Breads\""));
    }

    /** The seller's list of a customer's subscriptions offers Pause on an active one, which opens the pause dialog. */
    @Test
    public void activeSubscriptionOffersPause() throws Exception {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        MySubscriptionsActivity subs = start(MySubscriptionsActivity.class, customerExtras());
        ListView list = subs.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        rows(list);
        // Child 0 is the first subscription after layout, which must be active to show Pause.
        View pause = list.getChildAt(0).findViewById(R.id.pause_button);
        assertEquals(View.VISIBLE, pause.getVisibility());
        pause.performClick();
        // The pause dialog is known by its from_date field.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.from_date) != null);
    }

    /** Pause tapped once the connection is gone says so on the screen. */
    @Test
    public void pauseWhileOfflineSaysThereIsNoConnection() throws Exception {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        MySubscriptionsActivity subs = start(MySubscriptionsActivity.class, customerExtras());
        ListView list = subs.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        rows(list);
        // The connection is removed after the list has loaded, so only the Pause tap meets the
        // offline check.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        list.getChildAt(0).findViewById(R.id.pause_button).performClick();
        // The offline message is looked for anywhere in the window.
        waitUntil(() -> texts(subs.getWindow().getDecorView()).contains("No internet connection"));
    }

    /** The first pack size the suggestions offer is the one a tap on it puts in the field and saves. */
    @Test
    public void productEditTakesTheFirstSuggestedPackSize() throws Exception {
        storeStaff(1, "Asha Rao", "9000000001", 1);
        MySubscription item = tonedMilkToEdit();
        Activity edit = start(UpdateProductActivity.class, new Intent().putExtra("UPDATE_PRODUCT_DATA", item));
        // Typing into the pack-size field brings up suggestions in the private popup field
        // popupWindows.
        EditText packSize = edit.findViewById(R.id.spinner_Autotextview);
        // "g" is matched against the seeded pack sizes.
        packSize.setText("g");
        java.lang.reflect.Field f = UpdateProductActivity.class.getDeclaredField("popupWindows");
        f.setAccessible(true);
        ListPopupWindow popup = (ListPopupWindow) f.get(edit);
        // The seeded pack sizes ending in g, in the products' order: 400 g, then 200 g.
        waitUntil(() -> popup.isShowing() && popup.getListView().getAdapter().getCount() == 2);
        popup.performItemClick(0);
        // The tap puts the suggestion's text into the field.
        assertEquals("400 g", packSize.getText().toString());
        edit.findViewById(R.id.UPLOAD_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Product updated successfully."));
        String products = get("api/product/subCategoryByCustomerId/0/" + CUSTOMER + "/subscription");
        // Product 1 comes first in the list.
        assertTrue(products, products.split("\"pack_size\":\"")[1].startsWith("400 g\""));
    }

    /** Product 1 as the product list hands it to the edit screen. */
    private static MySubscription tonedMilkToEdit() {
        // The fields the edit screen needs for product 1. Callers that change the category set it
        // themselves.
        MySubscription item = new MySubscription();
        item.setId(1);
        item.setProductName("Toned Milk 500 ml");
        item.setPackSize("500 ml");
        item.setDescription("Toned milk");
        item.setPrice(24);
        item.setCatid("1");
        item.setIsSubscription("1");
        item.setIsTopup("1");
        item.setIsproductby("0");
        return item;
    }

    /** Picks the day five days ahead in the screen's open date picker, and returns it. */
    private LocalDate pickStartInFiveDays(ProductDetailActivityNew detail) {
        // The picker is shown on the framework fragment manager under the tag "DP", and only after
        // a chip or date tap opens it.
        waitUntil(() -> detail.getFragmentManager().findFragmentByTag("DP") != null);
        DatePickerDialog picker = (DatePickerDialog) detail.getFragmentManager().findFragmentByTag("DP");
        // The date five days from the test JVM's today is the start that tests match in the stored
        // start_date.
        LocalDate start = LocalDate.now().plusDays(5);
        // LocalDate months run 1 to 12 and the picker's month is zero-based, so the third month is
        // passed as 2.
        picker.onDayOfMonthSelected(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        // Choosing the day does not reach the screen on its own; this call passes the chosen date
        // to the picker's date listener.
        picker.notifyOnDateListener();
        return start;
    }
}
