/*
 * Robolectric tests that drive the delivery app's screens, its messaging and sync services and its
 * local SQLite store against the backend the base class runs. loginCee signs in through the app's
 * own OTP requests and stores the result where the screens read it; it also fills the shared cee
 * field that serverLine and the token test dereference, so it must run before them. The run
 * screens work from the rows that the menu's sync stores, so delivery tests call syncMilkOrders
 * before opening any of them. Tests act by clicking views inside laid-out RecyclerView rows and
 * following each started intent. They check results on the server through the app's API helpers or
 * directly in the local tables.
 */
package com.example.root.raincansellerapp;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.example.root.raincansellerapp.Fcm.MyFirebaseInstanceIDService;
import com.example.root.raincansellerapp.Fcm.MyFirebaseMessagingService;
import com.example.root.raincansellerapp.LocationService.LocationService;
import com.example.root.raincansellerapp.activity.BlockDeliveredActivity;
import com.example.root.raincansellerapp.activity.CustomerDeliveryActivity;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.DeliverystartfirstActivity;
import com.example.root.raincansellerapp.activity.MilkMenuActivity;
import com.example.root.raincansellerapp.activity.MultipleNavigationActivity;
import com.example.root.raincansellerapp.activity.NavigationActivity;
import com.example.root.raincansellerapp.activity.RaincanDiliveryActivity;
import com.example.root.raincansellerapp.activity.StoremanagertotalActivity;
import com.example.root.raincansellerapp.activity.TopupSocietyActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.AllDeliverySocietyActivity;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersResponseDto;
import com.example.root.raincansellerapp.dto.Announcementdto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VerifyDto;
import com.example.root.raincansellerapp.worker.SessionManager;
import com.example.root.raincansellerapp.worker.SyncTaskWorker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A delivery boy's milk run and the background work (FCM, the reply to a customer, token, periodic
 * and location-driven upload, the clock/network guard and the purge of other days' rows).
 *
 * <p>The delivery boy is logged in the way OTPVerificationActivity stores a verified CEE: the
 * user from the app's own OTP sign-in request, verified with the OTP the stand-in made, is stored
 * with setUser / setlogin(true) and the "ah_firebase" keys Token, uid and delivery.
 */
public class MilkRunTest extends BackendTest {

    /**
     * Mobile number the OTP sign-in and the delivery-data lookup are made with; the server's last
     * OTP for it is read back to verify.
     */
    private static final String CEE_MOBILE = "9100000001";
    /**
     * Null until loginCee runs; serverLine and the token check read its id, so any test using them
     * must log in first.
     */
    private UserDTO cee;

    // ---- helpers ----

    /** Sends one request through the app's helpers and waits for its result. */
    private <T> T request(Consumer<APIHelper.OnRequestComplete<T>> send) {
        // The callback may fire on another thread, so success and failure each go into an
        // AtomicReference that the wait below polls.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        send.accept(new APIHelper.OnRequestComplete<T>() {
            @Override
            public boolean onSuccess(T t) {
                result.set(t);
                // The result is kept in the reference above before this returns.
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                failure.set(errorMessage);
            }
        });
        // A success that delivers null leaves both references empty, so this condition never turns
        // true for that call.
        waitUntil(() -> result.get() != null || failure.get() != null);
        // Checking failure before returning turns a failed request into a test failure that
        // carries the server's message.
        assertEquals(null, failure.get());
        return result.get();
    }

    private void loginCee() {
        // The second argument asks the server to issue an OTP, which lastOtp then reads for the
        // matching verify call.
        UserDTO user = request(c -> app.getApiHelpers().OtpSignIn(CEE_MOBILE, "true", c));
        VerifyDto verify = request(c -> app.getApiHelpers().OtpVerify(user.getId(), server.lastOtp(CEE_MOBILE), CEE_MOBILE, c));
        assertTrue(verify.isValidate());
        // The verify response's token is copied onto the user so that the stored user carries it.
        user.setToken(verify.getToken());
        user.setOtpflag(true);
        app.getPreferences().setOTPVerify(true);
        app.getPreferences().setUser(user);
        app.getPreferences().setlogin(true);
        // clear() drops keys from any earlier login; commit() writes synchronously, so an activity
        // started right after already sees Token, uid and delivery.
        app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit().clear()
                .putString("Token", verify.getToken()).putString("uid", "" + user.getId())
                .putString("delivery", "delivery").commit();
        cee = user;
    }

    /**
     * A RecyclerView binds no children until measured and laid out, so this forces an exact 1080
     * by 4000 layout. Only the rows that fit are returned, not every adapter item.
     */
    private static List<View> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    private static View rowWithText(Activity activity, int listId, String text) {
        for (View row : rows(activity, listId)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        // The failure message lists every text in the list, which shows what was there instead.
        throw new AssertionError("no row \"" + text + "\" in " + texts(activity.findViewById(listId)));
    }

    /**
     * Searches the whole decor view, so a match can come from any view in the window, not only
     * from a list.
     */
    private boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** MILK DELIVERY tile > MilkMenuActivity > sync; waits for the stored-data message. */
    private MilkMenuActivity syncMilkOrders() {
        // A phone's shared storage is mounted; product pictures are kept there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Started with no intent, so the menu runs without extras.
        MilkMenuActivity menu = start(MilkMenuActivity.class, null);
        menu.findViewById(R.id.btsyncdata).performClick();
        // Sync finishes asynchronously; the "Data stored" text is the only completion signal the
        // test watches for.
        waitUntil(() -> shows(menu, "Data stored"));
        return menu;
    }

    /** Today's milk lines of the logged-in CEE as the server now has them. */
    private DeliveryBoydto serverLine(long customerId) {
        // Fetched again on every call, so a waitUntil around serverLine polls the server. The
        // first line with that customer id wins; a later line of the same customer is never
        // returned.
        CeeOrdersResponseDto orders = request(c -> app.getAPIHelper().Getuserdatadelivery(0, cee.getId(), c));
        for (DeliveryBoydto line : orders.getCeeOrderList()) {
            if (line.getCustomerid() == customerId) {
                return line;
            }
        }
        throw new AssertionError("no line of customer " + customerId);
    }

    private void grantLocation() {
        // Both location permissions are granted, GPS is enabled and one fix is fed to the location
        // manager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9352);
        here.setLongitude(77.6245);
        // The fix is stamped with the current time, as a fresh reading would be.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    // ---- The milk run ----

    /** CEE dashboard > MILK DELIVERY > sync stores today's milk orders for the run. */
    @Test
    public void syncStoresTodaysMilkOrders() throws Exception {
        loginCee();
        // The dashboard's tiles come from the logged-in user stored by loginCee.
        DashboardActivity dashboard = start(DashboardActivity.class, null);
        // The delivery boy's first tile is MILK DELIVERY.
        View tile = rows(dashboard, R.id.recycler_view).get(0);
        tile.findViewById(R.id.menu_photo).performClick();
        // Clicking the tile can start more than one activity, so started intents are drained until
        // one targets MilkMenuActivity. The component check covers implicit intents, and the loop
        // ends on null if none matches.
        Intent next;
        while ((next = shadowOf(dashboard).getNextStartedActivity()) != null
                && !MilkMenuActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
        }
        assertNotNull(next);
        // Storage is mounted before the sync, because the product picture checked at the end is
        // written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The captured intent is passed on, so the menu receives whatever extras the dashboard put
        // on it.
        MilkMenuActivity menu = start(MilkMenuActivity.class, next);
        menu.findViewById(R.id.btsyncdata).performClick();
        waitUntil(() -> shows(menu, "Data stored"));

        DeliverystartfirstActivity societies = start(DeliverystartfirstActivity.class, null);
        // Called only to force layout; texts below would otherwise see an empty list.
        rows(societies, R.id.my_subscriptions_listview);
        List<String> shown = texts(societies.findViewById(R.id.my_subscriptions_listview));
        // Suresh delivers milk to blocks A and B of Palm Meadows only.
        assertTrue(shown.toString(), shown.contains("Palm Meadows"));
        // The second society has no milk lines for this delivery boy, so sync must not have stored
        // it.
        assertFalse(shown.toString(), shown.contains("Green Residency"));
        // The product picture was fetched for the delivery screen.
        waitUntil(() -> new java.io.File(Environment.getExternalStorageDirectory(), "myappdata/download1.jpg").length() > 0);
    }

    /** Directions to one society and the whole route go to the maps app. */
    @Test
    public void startRunHandsSocietyAndRouteToMaps() throws Exception {
        loginCee();
        syncMilkOrders();
        DeliverystartfirstActivity societies = start(DeliverystartfirstActivity.class, null);
        // The directions button of a society row starts NavigationActivity rather than opening the
        // maps app directly.
        rowWithText(societies, R.id.my_subscriptions_listview, "Palm Meadows").findViewById(R.id.directionsbtn).performClick();
        // Waits until the start is recorded before following it.
        waitUntil(() -> shadowOf(societies).peekNextStartedActivity() != null);
        Activity nav = follow(societies);
        assertTrue(nav instanceof NavigationActivity);
        // NavigationActivity passes the society's coordinates on at once as a VIEW intent.
        Intent maps = shadowOf(nav).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertTrue(maps.getDataString(), maps.getDataString().contains("12.9352,77.6245"));

        // The toolbar item asks for the whole route instead of a single society.
        shadowOf(societies).clickMenuItem(R.id.add_subscription_menu);
        waitUntil(() -> shadowOf(societies).peekNextStartedActivity() != null);
        Activity route = follow(societies);
        assertTrue(route instanceof MultipleNavigationActivity);
        Intent dir = shadowOf(route).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dir.getAction());
        // The route link carries the destination URL-encoded, so the comma between latitude and
        // longitude appears as %2C.
        assertTrue(dir.getDataString(), dir.getDataString().contains("destination=12.9352%2C77.6245"));
    }

    /** Run screen > Palm Meadows > block A > start: the delivery screen of flat A-101. */
    private CustomerDeliveryActivity openFlatA101() throws Exception {
        // Walks society row, then block list, then block A, then its start button; each follow is
        // cast, so landing on any other screen throws a ClassCastException.
        DeliverystartfirstActivity societies = start(DeliverystartfirstActivity.class, null);
        rowWithText(societies, R.id.my_subscriptions_listview, "Palm Meadows").findViewById(R.id.linear).performClick();
        BlockDeliveredActivity blocks = (BlockDeliveredActivity) follow(societies);
        rowWithText(blocks, R.id.my_subscriptions_listview, "A").findViewById(R.id.linear).performClick();
        RaincanDiliveryActivity block = (RaincanDiliveryActivity) follow(blocks);
        block.findViewById(R.id.button_save).performClick();
        CustomerDeliveryActivity flat = (CustomerDeliveryActivity) follow(block);
        // Passing the screen's texts as the message shows what was on screen when the flat is
        // missing.
        assertTrue(texts(flat.getWindow().getDecorView()).toString(), shows(flat, "A-101"));
        return flat;
    }

    /** A delivery recorded per flat goes back to the block list and reaches the server. */
    @Test
    public void recordedDeliveryReachesServer() throws Exception {
        loginCee();
        // The location grant comes before the delivery screens are opened.
        grantLocation();
        syncMilkOrders();
        CustomerDeliveryActivity flat = openFlatA101();
        // The first row is flat A-101's line; clicking it marks the full ordered quantity before
        // save records it.
        rows(flat, R.id.contact_no_textview).get(0).findViewById(R.id.relative1).performClick();
        flat.findViewById(R.id.button_save).performClick();

        // The last flat of the block done: back to the society's blocks, where only B is left.
        BlockDeliveredActivity after = (BlockDeliveredActivity) follow(flat);
        rows(after, R.id.my_subscriptions_listview);
        List<String> left = texts(after.findViewById(R.id.my_subscriptions_listview));
        assertTrue(left.toString(), left.contains("B") && !left.contains("A"));

        // Back on the run screen the pending delivery is uploaded.
        start(DeliverystartfirstActivity.class, null);
        // The upload runs in the background after the run screen starts, so the server is polled.
        // Ordered 2 and delivered 2 gives status "1", while customer 2, not touched, stays "0".
        waitUntil(() -> serverLine(1).getDelivered_quantity() == 2.0);
        assertEquals("1", serverLine(1).getDeliverystatus());
        assertEquals("0", serverLine(2).getDeliverystatus());
    }

    /** Rules: a part quantity must lie in 1..ordered; a part delivery stays open on the device. */
    @Test
    public void partialDeliveryIsCheckedAndKeptOpen() throws Exception {
        loginCee();
        grantLocation();
        syncMilkOrders();
        CustomerDeliveryActivity flat = openFlatA101();
        rows(flat, R.id.contact_no_textview).get(0).findViewById(R.id.relative1).performClick();
        // The partial button opens a quantity dialog for the same row selected above.
        rows(flat, R.id.contact_no_textview).get(0).findViewById(R.id.btpartial).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        EditText qty = dialog.findViewById(R.id.ettotalamount);
        // The dialog is prefilled with the full ordered quantity.
        assertEquals("2.0", qty.getText().toString());
        // 3 exceeds the ordered 2, so the dialog shows the error and stays open.
        qty.setText("3");
        dialog.findViewById(R.id.update_permanently1).performClick();
        assertEquals("please enter valid quantity", String.valueOf(qty.getError()));
        assertTrue(dialog.isShowing());
        // 1 lies within 1..2, so this click accepts it and closes the dialog.
        qty.setText("1");
        dialog.findViewById(R.id.update_permanently1).performClick();
        assertFalse(dialog.isShowing());
        flat.findViewById(R.id.button_save).performClick();
        follow(flat);

        start(DeliverystartfirstActivity.class, null);
        waitUntil(() -> serverLine(1).getDelivered_quantity() == 1.0);
        // 1 of 2 delivered is reported as status "2", a partial delivery.
        assertEquals("2", serverLine(1).getDeliverystatus());
        // The undelivered piece keeps Palm Meadows' block A on the run.
        DeliverystartfirstActivity societies = start(DeliverystartfirstActivity.class, null);
        rowWithText(societies, R.id.my_subscriptions_listview, "Palm Meadows").findViewById(R.id.linear).performClick();
        BlockDeliveredActivity blocks = (BlockDeliveredActivity) follow(societies);
        rows(blocks, R.id.my_subscriptions_listview);
        // Block A stays listed because one unit of A-101's order is still open on the device.
        assertTrue(texts(blocks.findViewById(R.id.my_subscriptions_listview)).contains("A"));

        // The rest, delivered later, reaches the server as well.
        CustomerDeliveryActivity rest = openFlatA101();
        rows(rest, R.id.contact_no_textview).get(0).findViewById(R.id.relative1).performClick();
        // Selecting the row again delivers the remaining 1, bringing the server total to 2 and the
        // status to "1".
        rest.findViewById(R.id.button_save).performClick();
        follow(rest);
        start(DeliverystartfirstActivity.class, null);
        waitUntil(() -> serverLine(1).getDelivered_quantity() == 2.0);
        assertEquals("1", serverLine(1).getDeliverystatus());
    }

    /** Rule: what is left of a part-delivered order is delivered with the flat's next order of that milk. */
    @Test
    public void restOfAPartDeliveryFillsTheNextOrder() throws Exception {
        loginCee();
        grantLocation();
        syncMilkOrders();
        CustomerDeliveryActivity flat = openFlatA101();
        rows(flat, R.id.contact_no_textview).get(0).findViewById(R.id.relative1).performClick();
        rows(flat, R.id.contact_no_textview).get(0).findViewById(R.id.btpartial).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ettotalamount)).setText("1");
        dialog.findViewById(R.id.update_permanently1).performClick();
        flat.findViewById(R.id.button_save).performClick();
        follow(flat);
        // A-101 gets a second order of the same milk: a top-up of 1.
        android.database.sqlite.SQLiteDatabase sql = app.openOrCreateDatabase("TrackerInfo", Context.MODE_PRIVATE, null);
        // The first milk order of A-101 is copied as a template, so the top-up matches it in every
        // other column.
        android.database.Cursor first = sql.rawQuery("SELECT * FROM ceeTable WHERE Cee_flat = 'A-101' AND Cee_product_id = '1'", null);
        first.moveToFirst();
        android.content.ContentValues topup = new android.content.ContentValues();
        android.database.DatabaseUtils.cursorRowToContentValues(first, topup);
        first.close();
        // Removing _id lets the insert assign a new key instead of clashing with the copied row.
        topup.remove("_id");
        // Order id 999 makes the row a separate order; it is flagged as a top-up of quantity 1 and
        // litre 0.5 with nothing delivered yet.
        topup.put("Cee_order_id", "999");
        topup.put("Cee_is_topup", "1");
        topup.put("Cee_quantity", "1");
        topup.put("Cee_litre", "0.5");
        topup.put("Cee_delivered_quantity", "0");
        topup.put("Cee_delivered_litre", "0");
        topup.put("delivery_identification", "0");
        sql.insert("ceeTable", null, topup);

        // The rest (1 of the first order and the top-up's 1) is delivered in one go.
        CustomerDeliveryActivity rest = openFlatA101();
        rows(rest, R.id.contact_no_textview).get(0).findViewById(R.id.relative1).performClick();
        rest.findViewById(R.id.button_save).performClick();
        follow(rest);
        // Ordering by the top-up flag as an integer puts the first order ahead of the top-up.
        android.database.Cursor after = sql.rawQuery("SELECT Cee_order_id, Cee_quantity, Cee_delivered_quantity FROM ceeTable WHERE Cee_flat = 'A-101' AND Cee_product_id = '1' ORDER BY CAST(Cee_is_topup AS INTEGER)", null);
        List<String> orders = new ArrayList<>();
        while (after.moveToNext()) {
            orders.add(after.getString(1) + "/" + after.getString(2));
        }
        after.close();
        // Trace: the first order had 1 of 2 delivered, so the remaining 1 plus the top-up's 1 are
        // delivered together, giving 2.0/2.0 and 1/1.0. The quantities differ in format because
        // the top-up's was inserted as "1".
        assertEquals("[2.0/2.0, 1/1.0]", orders.toString());
    }

    /** The count screen shows today's milk totals per product. */
    @Test
    public void milkCountShowsProductTotals() throws Exception {
        loginCee();
        // No sync precedes this; the count screen gets its totals without today's stored rows.
        MilkMenuActivity menu = start(MilkMenuActivity.class, null);
        menu.findViewById(R.id.btuploaddata).performClick();
        StoremanagertotalActivity count = (StoremanagertotalActivity) follow(menu);
        // The list fills asynchronously, so the rows are polled until one exists.
        waitUntil(() -> !rows(count, R.id.my_subscriptions_listview).isEmpty());
        List<String> shown = texts(count.findViewById(R.id.my_subscriptions_listview));
        assertTrue(shown.toString(), shown.contains("Nandini-Toned Milk 500 ml"));
        assertTrue(shown.toString(), shown.contains("Nandini-Full Cream Milk 1 L"));
        // The curd product must not appear among today's milk totals.
        assertFalse(shown.toString(), shown.contains("Nandini-Curd 400 g"));
    }

    /** Rule: sync sends unsent deliveries first; when that fails they stay on the device. */
    @Test
    public void syncFailureKeepsPendingDeliveries() throws Exception {
        loginCee();
        syncMilkOrders();
        // Leaves exactly one unsent delivery on the device before the failing sync.
        deliverLocally();

        // With the server stopped, the upload that sync tries first cannot succeed.
        server.stop();
        MilkMenuActivity menu = start(MilkMenuActivity.class, null);
        menu.findViewById(R.id.btsyncdata).performClick();
        // The text, including its double space, is matched exactly as the screen shows it.
        waitUntil(() -> shows(menu, "Failed To Synchronize  please try again"));
        DataSourceDeliveryboy db = new DataSourceDeliveryboy(app);
        db.open();
        // The pending row survives the failed sync, so a later sync can still send it.
        assertEquals(1, db.selectDeliveryFinalDatasubmit().size());
    }

    // ---- Background work ----

    private void deliverMessage(Map<String, String> data) {
        // Each data entry becomes an intent extra, standing in for the message's data payload.
        Intent intent = new Intent(app, MyFirebaseMessagingService.class);
        for (Map.Entry<String, String> e : data.entrySet()) {
            intent.putExtra(e.getKey(), e.getValue());
        }
        // The service is created and given one start command, with flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        // Every notification posted so far, in the order the shadow manager recorded them.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The minutes the customer was told for an order line, from the customer's notifications. */
    private Integer answered(String customerMobile, long lineId) {
        // The customer's announcements are fetched fresh. The first one for this line that carries
        // minutes is returned, and null until then, which is what the waits poll for.
        ArrayList<Announcementdto> all = request(c -> app.getAPIHelper().getAnnouncement(customerMobile, c));
        for (Announcementdto n : all) {
            if (n.getLineid() != null && n.getLineid() == lineId && n.getDeliverymsg() != null) {
                return n.getDeliverymsg();
            }
        }
        return null;
    }

    /** A customer's "how long?" becomes a notification; its 5-minute button answers. */
    @Test
    public void etaRequestNotificationAnswersCustomer() throws Exception {
        loginCee();
        // The server's order line id of customer 1 ties the request to that line.
        long lineId = serverLine(1).getOrder_id();
        Map<String, String> data = new HashMap<>();
        data.put("title", "bbdaily Delivery");
        data.put("message", "Priya Nair, A-101");
        // tag carries the customer id and link_url the order line id.
        data.put("tag", "1");
        data.put("link_url", "" + lineId);
        deliverMessage(data);
        waitUntil(() -> !notifications().isEmpty());
        Notification n = notifications().get(0);
        assertEquals("bbdaily Delivery", n.extras.getString(Notification.EXTRA_TITLE));
        // An ETA request gets four answer buttons.
        assertEquals(4, n.actions.length);
        DataSourceDeliveryboy db = new DataSourceDeliveryboy(app);
        db.open();
        // The request is also kept in a local table until it is answered.
        assertEquals(1, db.selectAllNotifications().size());

        // "ten" is the 5-minute answer.
        n.actions[0].actionIntent.send();
        waitUntil(() -> answered("9300000001", lineId) != null);
        // The first action answers with 5 minutes, as the server then records.
        assertEquals(Integer.valueOf(5), answered("9300000001", lineId));
        // Answering removes the stored request, which happens asynchronously.
        waitUntil(() -> {
            DataSourceDeliveryboy d = new DataSourceDeliveryboy(app);
            d.open();
            return d.selectAllNotifications().isEmpty();
        });
    }

    /** A stored request is offered as a dialog on the slot's society list; 10 minutes answers it. */
    @Test
    public void storedRequestDialogAnswersCustomer() throws Exception {
        loginCee();
        // Uses customer 2's order line, so the dialog's text names that customer's flat.
        long lineId = serverLine(2).getOrder_id();
        Map<String, String> data = new HashMap<>();
        data.put("title", "bbdaily Delivery");
        data.put("message", "Rahul Mehta, B-204");
        data.put("tag", "2");
        data.put("link_url", "" + lineId);
        deliverMessage(data);
        waitUntil(() -> !notifications().isEmpty());

        Intent intent = new Intent(app, TopupSocietyActivity.class);
        // Slot 2, the signconfirm flag and the slot label are the extras the slot's society list
        // is opened with.
        intent.putExtra("slotid", "2");
        intent.putExtra("signconfirm", "1");
        intent.putExtra("slots", "Morning (7-10 AM)");
        // setup() takes the activity through create, start and resume.
        ActivityController<TopupSocietyActivity> screen = Robolectric.buildActivity(TopupSocietyActivity.class, intent).setup();
        // Lets pending work finish, so the stored request has been read and the dialog shown.
        settle();
        // Leaving for navigation and coming back resumes the screen with the dialog still open.
        screen.pause().stop().restart().resume();
        settle();
        android.app.Dialog dialog = null;
        int showing = 0;
        // Counts every showing dialog with this request's text, so a second copy made on resume
        // would fail the check of 1.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("Rahul Mehta, B-204")) {
                dialog = d;
                showing++;
            }
        }
        assertEquals(1, showing);
        // The twenty button answers with 10 minutes, as the assertion below confirms.
        dialog.findViewById(R.id.twenty).performClick();
        waitUntil(() -> answered("9300000002", lineId) != null);
        assertEquals(Integer.valueOf(10), answered("9300000002", lineId));
        // As before, answering clears the stored request.
        waitUntil(() -> {
            DataSourceDeliveryboy d = new DataSourceDeliveryboy(app);
            d.open();
            return d.selectAllNotifications().isEmpty();
        });
    }

    /** A customer's "how long?" without a customer tag still becomes the 4-button notification. */
    @Test
    public void etaRequestWithoutTagStillNotifies() {
        // Only title and message are sent; no customer tag or line id.
        Map<String, String> data = new HashMap<>();
        data.put("title", "bbdaily Delivery");
        data.put("message", "Priya Nair, A-101");
        deliverMessage(data);
        waitUntil(() -> !notifications().isEmpty());
        assertEquals(4, notifications().get(0).actions.length);
    }

    /** Any other message is a plain notification that opens the notifications screen. */
    @Test
    public void otherMessageShowsPlainNotification() {
        // A title and message of any other kind produce the plain notification.
        Map<String, String> data = new HashMap<>();
        data.put("title", "Holiday notice");
        data.put("message", "No deliveries on Sunday");
        deliverMessage(data);
        waitUntil(() -> !notifications().isEmpty());
        Notification n = notifications().get(0);
        assertEquals("Holiday notice", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The content intent's last saved intent is the one it opens.
        Intent opens = shadowOf(n.contentIntent).getSavedIntents()[shadowOf(n.contentIntent).getSavedIntents().length - 1];
        assertEquals("com.example.root.raincansellerapp.activity.NotificationsActivity", opens.getComponent().getClassName());
    }

    /** The CEE dashboard schedules the sync worker and registers the FCM token. */
    @Test
    public void dashboardSchedulesSyncAndRegistersToken() throws Exception {
        loginCee();
        DashboardActivity dashboard = start(DashboardActivity.class, null);
        // The dashboard saves the id of the work it enqueues under worker_uuid.
        String uuid = new SessionManager(app).getStringDataByKey("worker_uuid");
        // Exactly one work item under the unique name jobTag, matching the saved id, shows the
        // dashboard enqueues it once and keeps its id.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("jobTag").get();
        assertEquals(1, work.size());
        assertEquals(UUID.fromString(uuid), work.get(0).getId());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // The first service the dashboard started is the token service.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyFirebaseInstanceIDService.class.getName(), service.getComponent().getClassName());
        // Running the service by hand makes it store a token under regId.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, service).create().startCommand(0, 1);
        String token = app.getSharedPreferences("ah_firebase", 0).getString("regId", null);
        assertNotNull(token);

        // A second dashboard start finds the stored token and sends it to the server.
        start(DashboardActivity.class, null);
        // The cast picks the callback type for request, since the lambda alone does not fix T.
        waitUntil(() -> token.equals(request((Consumer<APIHelper.OnRequestComplete<UserDTO>>)
                c -> app.getApiHelpers().Getdeliverydata(cee.getId(), CEE_MOBILE, c)).getGcmToken()));
    }

    /** Marks customer 1's milk as delivered on the device, as the delivery screen does. */
    private void deliverLocally() {
        // Reads A-101's open milk line from the local store, as the delivery screen would before
        // saving.
        DataSourceDeliveryboy db = new DataSourceDeliveryboy(app);
        db.open();
        ArrayList<DeliveryBoydto> open = db.selectDeliveryUpdateData("1", "1", "A-101", "1");
        db.open();
        // Records 2.0 delivered with status "1", reusing the open line's product, order id and
        // top-up flag so the update hits that row.
        db.UpdatetoDelivery("1", "1", "A-101", open.get(0).getProductname(), "1.0", "2.0", "06:10:00", "1",
                "" + open.get(0).getOrder_id(), "0", "0", open.get(0).getIstopup());
    }

    /** The sync worker's run uploads pending deliveries. */
    @Test
    public void syncWorkerUploadsPendingDeliveries() throws Exception {
        loginCee();
        syncMilkOrders();
        deliverLocally();
        // WorkManager would run it every 15 minutes; here one run is made directly.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        // doWork() runs synchronously here and must report success.
        assertEquals(ListenableWorker.Result.success(), new SyncTaskWorker(app, params).doWork());
        waitUntil(() -> serverLine(1).getDelivered_quantity() == 2.0);
        assertEquals("1", serverLine(1).getDeliverystatus());
        // The uploaded row has left the device.
        DataSourceDeliveryboy db = new DataSourceDeliveryboy(app);
        db.open();
        // The delivery-submit table is empty once the upload succeeds.
        assertTrue(db.selectDeliveryFinalDatasubmit().isEmpty());
    }

    /** LocationService's upload loop sends pending deliveries. */
    @Test
    public void locationServiceUploadsPendingDeliveries() throws Exception {
        loginCee();
        syncMilkOrders();
        deliverLocally();
        // The service is created and sent one start command with no intent.
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // Idles the main looper through 101 seconds of scheduled callbacks, so the service's
        // posted upload has a chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
        waitUntil(() -> serverLine(1).getDelivered_quantity() == 2.0);
    }

    /** Rows of another day are purged when a delivery screen resumes; today's stay. */
    @Test
    public void resumePurgesOtherDaysRows() throws Exception {
        loginCee();
        syncMilkOrders();
        DataSourceDeliveryboy db = new DataSourceDeliveryboy(app);
        db.open();
        // A row for another day and another society is added beside today's synced rows.
        db.insertintoCeeTable("9", "3", "4", "1 L", "0", "2020-01-01", "Early", "", "Lake View Apartments", "Main", "M-12",
                "no", "999", "Nandini", "2", "Full Cream Milk 1 L", "1", "1", "0", "0", "1", "0", "0", "NA", "milkSlot", "NA",
                "NA", "0", "01-01-2020", "0");
        // Any delivery screen's resume purges; the next screen shows only today's orders.
        start(MilkMenuActivity.class, null);
        DeliverystartfirstActivity societies = start(DeliverystartfirstActivity.class, null);
        rows(societies, R.id.my_subscriptions_listview);
        List<String> shown = texts(societies.findViewById(R.id.my_subscriptions_listview));
        assertTrue(shown.toString(), shown.contains("Palm Meadows"));
        // Today's society stays while the other day's society is gone after the resume.
        assertFalse(shown.toString(), shown.contains("Lake View Apartments"));
    }

    /** After a restart (boot clock below the stored one): the service's cleanup and the resume purge keep today's rows. */
    @Test
    public void cleanupsAfterARestartKeepTodaysRows() throws Exception {
        loginCee();
        syncMilkOrders();
        // The server time was saved when the boot clock read two days more than it does now.
        app.getSharedPreferences("DeliveryAppSharedPrefs", Context.MODE_PRIVATE).edit()
                .putLong("serverDateTime", System.currentTimeMillis())
                .putLong("elapsedRealtime", SystemClock.elapsedRealtime() + Duration.ofDays(2).toMillis()).commit();
        // With the boot clock now two days below the saved reading, the service's cleanup runs
        // with a stored clock that looks ahead of the device.
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
        DataSourceDeliveryboy db = new DataSourceDeliveryboy(app);
        db.open();
        // A-101's line must survive the service's cleanup.
        assertEquals(1, db.selectDeliveryUpdateData("1", "1", "A-101", "1").size());
        start(MilkMenuActivity.class, null);
        // It must also survive the purge when a delivery screen resumes.
        assertEquals(1, db.selectDeliveryUpdateData("1", "1", "A-101", "1").size());
    }

    /** The clock guard sends the user to the date settings; airplane mode gets its alert. */
    @Test
    public void clockAndNetworkGuards() throws Exception {
        loginCee();
        // Automatic time is switched off, which the dashboard's clock check catches.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        DashboardActivity dashboard = start(DashboardActivity.class, null);
        Intent next;
        boolean dateSettings = false;
        // All started intents are drained and any one of them may be the date settings screen, so
        // the flag is OR-ed.
        while ((next = shadowOf(dashboard).getNextStartedActivity()) != null) {
            dateSettings |= Settings.ACTION_DATE_SETTINGS.equals(next.getAction());
        }
        assertTrue(dateSettings);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network together with airplane mode on makes the menu show its airplane alert.
        shadowOf(cm).setActiveNetworkInfo(null);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        start(MilkMenuActivity.class, null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Airplane mode is on."));
    }

    /** The all-delivery society list offers two stored requests in turn; both get an answer. */
    @Test
    public void allDeliveryListOffersEveryStoredRequest() throws Exception {
        loginCee();
        String[] asked = {"Priya Nair, A-101", "Rahul Mehta, B-204"};
        String[] customers = {"9300000001", "9300000002"};
        long[] lineIds = new long[asked.length];
        // Customers 1 and 2 each send one request, tagged with their id and carrying their own
        // line id.
        for (int k = 0; k < asked.length; k++) {
            lineIds[k] = serverLine(k + 1).getOrder_id();
            Map<String, String> data = new HashMap<>();
            data.put("title", "bbdaily Delivery");
            data.put("message", asked[k]);
            data.put("tag", "" + (k + 1));
            data.put("link_url", "" + lineIds[k]);
            deliverMessage(data);
        }
        // Both requests must have become notifications before the list screen opens.
        waitUntil(() -> notifications().size() == 2);

        Intent intent = new Intent(app, AllDeliverySocietyActivity.class);
        intent.putExtra("slotid", "2");
        intent.putExtra("signconfirm", "1");
        // The TOTAL label with slot 2 opens the all-delivery list.
        intent.putExtra("slots", "TOTAL");
        start(AllDeliverySocietyActivity.class, intent);
        for (int k = 0; k < asked.length; k++) {
            android.app.Dialog dialog = null;
            // The last showing dialog with this request's text is the one answered.
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(asked[k])) {
                    dialog = d;
                }
            }
            assertNotNull(asked[k], dialog);
            dialog.findViewById(R.id.twenty).performClick();
            // Copied into effectively final locals so the lambda below can read them.
            String customer = customers[k];
            long lineId = lineIds[k];
            waitUntil(() -> answered(customer, lineId) != null);
        }
    }
}
