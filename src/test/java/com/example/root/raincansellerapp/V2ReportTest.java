/*
 * Robolectric tests of the CEE and hub in-charge report screens and of the developer URL setting,
 * run against the server from BackendTest. Most tests first store the acting user in the app's
 * preferences and then start a screen. They poll with waitUntil for its asynchronous load, then
 * check its views, the screen a click opened, or raw server JSON read with get. Tests that stop
 * the server or lock its store do so around the request they are about, so an answer can only come
 * from the intended server or only after the screen is gone.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.root.raincansellerapp.activity.DeveloperPrefActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.deliveryseperation.CeeReportMenuActivity;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.epmodel.UiV2CeeDropPointMappingListActivity;
import com.example.root.raincansellerapp.epmodel.UiV2DateWiseOrderSummaryActivity;
import com.example.root.raincansellerapp.epmodel.UiV2OrderSummaryDateSelectionActivity;

import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.epmodel.UiV2CeeEarningProfileActivity;
import com.example.root.raincansellerapp.epmodel.UiV2HicEarningDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Kotlin earnings and CEE report screens; the developer settings. */
public class V2ReportTest extends BackendTest {

    /** Stores the CEE as OTPVerificationActivity does after a valid OTP. */
    private void storeCee(int id, String name, String mobile) {
        // Only these fields are set; otpflag and the login flag together mark a finished OTP
        // login, and uid is written as the id in text, so 1 becomes "1".
        UserDTO user = new UserDTO();
        user.setId(id);
        user.setName(name);
        user.setMobile(mobile);
        user.setOtpflag(true);
        app.getPreferences().setUser(user);
        app.getPreferences().setlogin(true);
        // commit writes synchronously, so the values are in place before the screen starts; apply
        // would finish in the background.
        app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit()
                .putString("uid", "" + id).putString("delivery", "delivery").commit();
    }

    /**
     * The \\A delimiter matches only at the start of input, so next() returns the whole body as
     * one token; an empty body throws NoSuchElementException, and an HTTP error status makes
     * openStream throw.
     */
    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void ceeSeesTodaysOrdersAndEarnings() throws Exception {
        storeCee(1, "Suresh B", "9100000001");
        UiV2CeeEarningProfileActivity profile = start(UiV2CeeEarningProfileActivity.class, new Intent());
        // The total is filled only once the screen's request returns, so the test polls for
        // non-empty text instead of reading it right after start.
        waitUntil(() -> {
            TextView total = profile.findViewById(R.id.tv_total_orders);
            return total != null && total.getText().length() > 0;
        });
        // The server JSON is read after the screen has loaded, and the trailing comma stops
        // partial matches: a shown 3 matches "total_orders":3, but not "total_orders":30,.
        String json = get("api/cee/v2_0_0/todayWiseCEEOrderStatus/1");
        TextView total = profile.findViewById(R.id.tv_total_orders);
        assertTrue(json, json.contains("\"total_orders\":" + total.getText() + ","));
    }

    /** The month list comes from the server date; a month opens its day-wise orders. */
    @Test
    public void orderSummaryByMonthOpensDayWiseOrders() throws Exception {
        storeCee(1, "Suresh B", "9100000001");
        // cee_id 1 is the CEE stored just above.
        Activity months = start(UiV2OrderSummaryDateSelectionActivity.class, new Intent().putExtra("cee_id", 1));
        RecyclerView list = months.findViewById(R.id.recyclerView_orders);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // measure with 0, which is MeasureSpec UNSPECIFIED, followed by a fixed layout makes the
        // RecyclerView create its rows; without a layout pass getChildAt(0) is null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.card_society_block).performClick();
        // follow gives the activity the click started, which must be the day-wise screen.
        Activity days = follow(months);
        assertTrue(days instanceof UiV2DateWiseOrderSummaryActivity);
        RecyclerView products = days.findViewById(R.id.products_rv);
        waitUntil(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
    }

    /** The hub in-charge's CEE list opens one CEE's earnings. */
    @Test
    public void hubInchargeOpensACeesEarnings() throws Exception {
        // Unlike storeCee, only the user object is written here: no login flag and no ah_firebase
        // values.
        UserDTO hic = new UserDTO();
        hic.setId(2);
        hic.setCenterid(1);
        hic.setGroupid(18);
        app.getPreferences().setUser(hic);
        Activity cees = start(UiV2CeeDropPointMappingListActivity.class, new Intent());
        RecyclerView list = cees.findViewById(R.id.all_cee_rv);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // texts collects the strings shown under the decor view, so this passes only when the row
        // for the CEE named Suresh B is on screen.
        assertTrue(texts(cees.getWindow().getDecorView()).contains("Suresh B"));
    }

    /** The CEE report lists each CEE's orders, the assignment report each CEE's blocks. */
    @Test
    public void ceeReportsListTheHubsCees() throws Exception {
        UserDTO admin = new UserDTO();
        admin.setId(1);
        admin.setCenterid(1);
        app.getPreferences().setUser(admin);
        Activity menu = start(CeeReportMenuActivity.class, new Intent());
        menu.findViewById(R.id.cee_report_text).performClick();
        Activity report = follow(menu);
        RecyclerView rows = report.findViewById(R.id.recyclerView_orders);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // An exact 1080 by 8000 pass leaves room for every row, since a RecyclerView lays out only
        // the rows that fit; with a short height the Non Milk title and its rows could be missing
        // from texts.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 8000);
        // Green Residency's Tower 1 has milk and non-milk orders: once under each title
        List<String> shown = texts(rows);
        int nonMilk = shown.indexOf("Non Milk");
        assertEquals(shown.toString(), "Milk", shown.get(0));
        // indexOf gives -1 when the title is missing, which nonMilk > 0 rejects along with a Non
        // Milk at the top; for [Milk, Tower 1, Non Milk, Tower 1] nonMilk is 2, the first slice
        // holds indexes 0 and 1, the second 2 and 3, so Tower 1 is found in each.
        assertTrue(shown.toString(), nonMilk > 0 && shown.subList(0, nonMilk).contains("Tower 1") && shown.subList(nonMilk, shown.size()).contains("Tower 1"));
        // The menu is still usable after the first report opened, so a second click starts the
        // block assignment report, which follow(menu) then returns.
        menu.findViewById(R.id.block_assignment_report).performClick();
        Activity blocks = follow(menu);
        RecyclerView blockRows = blocks.findViewById(R.id.recyclerView_orders);
        waitUntil(() -> blockRows.getAdapter() != null && blockRows.getAdapter().getItemCount() > 0);
    }

    /** A new base URL is stored and both REST adapters are rebuilt on it. */
    @Test
    public void developerSettingsSwitchTheServer() throws Exception {
        // A second server, so requests that go to the new URL can be told apart from those that go
        // to the old one.
        BackendServer other = BackendServer.start(0);
        try {
            DeveloperPrefActivity pref = start(DeveloperPrefActivity.class, new Intent());
            ((EditText) pref.findViewById(R.id.app_url)).setText(other.baseUrl());
            pref.findViewById(R.id.save_url).performClick();
            assertEquals(other.baseUrl(), app.getPreferences().getBaseUrl());
            // Saving also starts LoginActivity; getNextStartedActivity reads that intent from the
            // Robolectric shadow without running the screen.
            assertEquals(LoginActivity.class.getName(), shadowOf(pref).getNextStartedActivity().getComponent().getClassName());
            // Locals used in the anonymous callback must be effectively final, so the result goes
            // into a one-element array that the waitUntil lambda reads.
            String[] date = new String[1];
            app.getAPIHelper().getServerDate(new APIHelper.OnRequestComplete<ServerDate>() {
                @Override
                public boolean onSuccess(ServerDate serverDate) {
                    date[0] = serverDate.getDate();
                    return false;
                }

                @Override
                public void onFailure(String errorMessage) {
                    // The failure message is stored as well, so the wait ends and the assertion
                    // below shows the message instead of timing out.
                    date[0] = errorMessage;
                }
            });
            // Stopping the original server before the wait means a date can only come from other;
            // had the APIHelper kept the old URL, the call would fail and its message would not
            // match the pattern.
            server.stop();
            waitUntil(() -> date[0] != null);
            // Four, two and two digits joined by hyphens; an error message fails the match and
            // becomes the assertion text.
            assertTrue(date[0], date[0].matches("\\d{4}-\\d{2}-\\d{2}"));
        } finally {
            // Runs even when an assertion fails, so the second server never outlives the test.
            other.stop();
        }
    }

    /** The hub in-charge's today and month tabs show a part delivery under PWD, not MDNR. */
    @Test
    public void hubInchargeSeesPartDeliveriesUnderPwd() throws Exception {
        // the CEE opens today's milk orders and hands over 1 of the 2 packets of the first one
        get("api/cee/v1_0_0/fetchDeliveryData/0/1");
        // URL.openStream only sends GET, so the PUT is set up on the connection by hand;
        // setDoOutput must come before getOutputStream.
        HttpURLConnection put = (HttpURLConnection) new URL(server.baseUrl() + "api/distributor/v1_1/updateDeliveryDataByCee").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = put.getOutputStream()) {
            out.write("{\"orders\":[{\"order_id\":1,\"delivered_quantity\":1}]}".getBytes("UTF-8"));
        }
        // getResponseCode sends the request if it has not gone yet and reads the status, so the
        // delivery is stored before the screen below starts.
        assertEquals(200, put.getResponseCode());
        UserDTO hic = new UserDTO();
        hic.setId(2);
        hic.setCenterid(1);
        hic.setGroupid(18);
        app.getPreferences().setUser(hic);
        // cee_id 1 is the CEE whose order was just part delivered.
        UiV2HicEarningDetailsActivity earnings = start(UiV2HicEarningDetailsActivity.class, new Intent().putExtra("cee_id", 1));
        List<Fragment> tabs = earnings.getSupportFragmentManager().getFragments();
        // Exactly two fragments, the today and month tabs, so the loop checks both and a missing
        // tab cannot pass unnoticed.
        assertEquals(2, tabs.size());
        for (Fragment tab : tabs) {
            assertEquals("1", ((TextView) tab.getView().findViewById(R.id.tv_milk_pwd)).getText().toString());
            assertEquals("0", ((TextView) tab.getView().findViewById(R.id.tv_milk_mdnr)).getText().toString());
        }
    }

    /** Leaving the earnings screens before their summaries come back closes them quietly. */
    @Test
    public void leavingEarningsBeforeTheSummariesArrive() throws Exception {
        storeCee(1, "Suresh B", "9100000001");
        // a slow network: the stand-in answers only once its data is free, after the user has left
        Field data = BackendServer.class.getDeclaredField("store");
        data.setAccessible(true);
        synchronized (data.get(server)) {
            // Both screens are created, which sends their summary requests, and destroyed while
            // the lock is held, so any answer reaches a screen that is already gone.
            leave(Robolectric.buildActivity(UiV2CeeEarningProfileActivity.class, new Intent()));
            leave(Robolectric.buildActivity(UiV2HicEarningDetailsActivity.class, new Intent().putExtra("cee_id", 1)));
        }
        // settle, from BackendTest, gives the released responses their turn; there is no
        // assertion, so the test fails only if handling them throws.
        settle();
    }

    /**
     * setup runs create, start, postCreate, resume and visible; finish then marks the screen as
     * leaving before pause, stop and destroy, as when the user backs out.
     */
    private void leave(ActivityController<? extends AppCompatActivity> screen) {
        screen.setup();
        screen.get().finish();
        screen.pause().stop().destroy();
    }
}
