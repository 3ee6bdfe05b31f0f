/*
 * Drives the login, session and dashboard screens under Robolectric against the server inherited
 * from BackendTest. The tests tap views, then read back screen texts, stored preferences and
 * started intents. A staff or CEE login ends in followDashboard, which builds the dashboard from
 * the started intent and keeps its controller so resumeDashboard can replay a pause and resume.
 * Started activities are read from the shadow's queue: waitForNext only peeks, while nextClass,
 * followDashboard and assertOnlyStarted take entries off, so each test consumes them in the order
 * the app started them. Private state such as the dashboard tiles or the hub popup is read by
 * reflection, and call() runs API requests outside the UI to change or check what the server
 * holds.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.Fragments.ProfileFragment;
import com.example.root.raincansellerapp.activity.AnnouncementActivity;
import com.example.root.raincansellerapp.activity.ChangePasswordActivity;
import com.example.root.raincansellerapp.activity.ContactActivity;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.DistributormenuActivity;
import com.example.root.raincansellerapp.activity.Forget_PasswordActivity;
import com.example.root.raincansellerapp.activity.MilkMenuActivity;
import com.example.root.raincansellerapp.activity.NotificationsActivity;
import com.example.root.raincansellerapp.activity.OTPPasswordActivity;
import com.example.root.raincansellerapp.activity.PasswordChangeActivity;
import com.example.root.raincansellerapp.activity.TermsandCondActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.ItemObject;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.DrawerMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.io.File;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import tech.seltabex.nbsdkconnector.NbSdkConnectorActivity;
import tech.seltabex.nbsdkconnector.apkdownloaderinstaller.DecisionDialog;
import tech.seltabex.nbsdkconnector.apkdownloaderinstaller.apkDownloader.ApkDownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login variants, session and the dashboard shell. Every user logs in
 * through LoginActivity, as on a phone: staff with mobile and password, a CEE with mobile and the
 * OTP the stand-in server made.
 */
public class AuthShellTest extends BackendTest {

    /**
     * The tests expect this mobile to log in as user 1, with the employee code CEE001 in the
     * notice-board extras.
     */
    private static final String CEE_MOBILE = "9100000001";

    // ---- helpers ----

    private ActivityController<? extends Activity> dashboardController;

    /**
     * Sets the text directly without firing any button, so each flow still needs its own
     * performClick to submit.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void waitForNext(Activity from) {
        // Peeks without removing, so the started intent stays on the queue for follow, nextClass
        // or followDashboard to take.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** The class of the next started activity, taken off the queue of started activities. */
    private Class<?> nextClass(Activity from) {
        return className(shadowOf(from).getNextStartedActivity());
    }

    /**
     * Takes every started activity off the queue and checks they are all this screen. The profile
     * read of the first resume may still be on its way when the test changes the server, so it
     * can see the change as well and start the screen a second time: it is given a second to come.
     */
    private void assertOnlyStarted(Activity from, Class<?> screen) {
        // A fixed one-second window measured from now, long enough for a late second start to
        // reach the queue before it is drained.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        List<Class<?>> started = new ArrayList<>();
        // Drains the queue until it returns null, collecting the class of every start.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            started.add(className(i));
        }
        // At least one start is required, and every one must be the expected screen: two
        // LoginActivity starts pass, but a LoginActivity plus any other screen fails.
        assertFalse(started.isEmpty());
        for (Class<?> c : started) {
            assertEquals(screen, c);
        }
    }

    private static Class<?> className(Intent intent) {
        try {
            // Needs an intent with an explicit component; the checked ClassNotFoundException is
            // rethrown unchecked so callers and lambdas need not declare it.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Builds the next started activity and keeps its controller, for later pause/resume. */
    private DashboardActivity followDashboard(Activity from) {
        // Takes the intent off the queue, so a later nextClass on the same activity sees only what
        // was started after the dashboard.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(DashboardActivity.class, className(next));
        // A phone draws the first frame, which builds the options menu, long before the first
        // answers of the server arrive: show the screen and let a frame pass before resuming it.
        ActivityController<DashboardActivity> c = Robolectric.buildActivity(DashboardActivity.class, next)
                .create().start().postCreate(null).visible();
        // Runs 100 ms of main-looper time, letting the callbacks posted for the first frame,
        // including the options-menu build, happen before onResume fires its requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        c.resume();
        settle();
        // Only the most recent dashboard is kept, so after a second login in the same test,
        // resumeDashboard acts on the newer one.
        dashboardController = c;
        return c.get();
    }

    private DashboardActivity loginStaff(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.input_email, mobile);
        type(login, R.id.input_password, password);
        login.findViewById(R.id.btn_login).performClick();
        waitForNext(login);
        return followDashboard(login);
    }

    private OTPVerificationActivity ceeOtpScreen(String mobile) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // The CEE button leads to the same mobile-number screen that the forgotten-password link
        // opens, but it continues to OTPVerificationActivity instead of OTPPasswordActivity.
        login.findViewById(R.id.LogindeliveryBoy).performClick();
        Forget_PasswordActivity screen = (Forget_PasswordActivity) follow(login);
        type(screen, R.id.mobile_number_edittext, mobile);
        screen.findViewById(R.id.layer_continue_button).performClick();
        waitForNext(screen);
        return (OTPVerificationActivity) follow(screen);
    }

    private static void typeOtp(Activity a, String otp) {
        // Needs at least four characters and puts one per box: "5821" becomes 5, 8, 2 and 1; a
        // shorter text throws StringIndexOutOfBoundsException.
        type(a, R.id.first_number_edittext, otp.substring(0, 1));
        type(a, R.id.second_number_edittext, otp.substring(1, 2));
        type(a, R.id.third_number_edittext, otp.substring(2, 3));
        type(a, R.id.fourth_number_edittext, otp.substring(3, 4));
    }

    private DashboardActivity loginCee(String mobile) throws Exception {
        OTPVerificationActivity otp = ceeOtpScreen(mobile);
        // The OTP is read only after ceeOtpScreen has made the server issue it for this mobile.
        typeOtp(otp, server.lastOtp(mobile));
        waitForNext(otp);
        return followDashboard(otp);
    }

    private static List<String> tiles(DashboardActivity dashboard) throws Exception {
        // The tiles are a private list of the DashboardFragment shown in content_frame, so the
        // helper reads it by reflection; a list still null yields no names.
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Field field = DashboardFragment.class.getDeclaredField("rowListItem");
        field.setAccessible(true);
        List<String> names = new ArrayList<>();
        List<?> items = (List<?>) field.get(fragment);
        if (items != null) {
            for (Object tile : items) {
                names.add(((ItemObject) tile).getName());
            }
        }
        return names;
    }

    private void waitForTiles(DashboardActivity dashboard) {
        // The tiles arrive with a server answer after the dashboard shows, so the test waits until
        // the list is filled; the reflection exceptions are rethrown unchecked because the lambda
        // cannot throw checked ones.
        waitUntil(() -> {
            try {
                return !tiles(dashboard).isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Taps the picture of the grid tile with this name. */
    private static void tapTile(DashboardActivity dashboard, String name) throws Exception {
        // The tile's index in the fragment's list is used as its adapter position in the grid.
        int index = tiles(dashboard).indexOf(name);
        assertTrue(name, index >= 0);
        RecyclerView grid = (RecyclerView) dashboard.findViewById(R.id.recycler_view);
        // Measuring and laying out at 1080 by 4000 pixels makes the RecyclerView bind holders for
        // every tile in a short grid, so findViewHolderForAdapterPosition has a row to return.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(index);
        assertNotNull(name, holder);
        holder.itemView.findViewById(R.id.menu_photo).performClick();
    }

    /** The texts of the screen once laid out, as a phone's next frame would draw it (lists fill their rows then). */
    private static List<String> screenTexts(Activity a) {
        View root = a.getWindow().getDecorView();
        // A phone-sized 1080 by 1920 layout makes list adapters create their rows before texts()
        // walks the view tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }

    private static List<String> drawerLabels(DashboardActivity dashboard) {
        ListView list = (ListView) dashboard.findViewById(R.id.drawer_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The drawer adapter's items are DrawerMenu entries, and their menu names are the
            // labels the tests look up.
            out.add(((DrawerMenu) list.getAdapter().getItem(i)).getMenuName());
        }
        return out;
    }

    private static void tapDrawer(DashboardActivity dashboard, String label) {
        ListView list = (ListView) dashboard.findViewById(R.id.drawer_list);
        int position = drawerLabels(dashboard).indexOf(label);
        assertTrue(label + " in " + drawerLabels(dashboard), position >= 0);
        // getView with a null convertView builds a fresh row for the click, and the position
        // doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when there is no dialog, when the latest dialog is no longer showing, or when
        // it has no title_textview.
        TextView title = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.title_textview);
        return title == null ? null : title.getText().toString();
    }

    /** Runs one request of the app's API helpers and waits for its answer: the result, or the failure text. */
    private <T> Object call(BiConsumer<App, APIHelper.OnRequestComplete<T>> request) {
        // An AtomicReference carries the answer from the callback to the waiting test thread.
        AtomicReference<Object> answer = new AtomicReference<>();
        request.accept(app, new APIHelper.OnRequestComplete<T>() {
            @Override
            public boolean onSuccess(T t) {
                // A null result becomes "ok", so a finished request never leaves the reference
                // null and the wait below still ends.
                answer.set(t == null ? "ok" : t);
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                // The "failed: " prefix makes a failure a String, so instanceof checks on the
                // answer separate it from a real result.
                answer.set("failed: " + errorMessage);
            }
        });
        waitUntil(() -> answer.get() != null);
        return answer.get();
    }

    /** Whether the server accepts this staff password now (a fresh password login). */
    private boolean passwordAccepted(String mobile, String password) {
        // Only a successful login that returns a UserDTO counts as accepted; any failure text
        // gives false.
        return call((App a, APIHelper.OnRequestComplete<UserDTO> cb) -> a.getApiHelpers().Login(mobile, null, password, cb)) instanceof UserDTO;
    }

    private void resumeDashboard() {
        // A pause followed by a resume replays the dashboard's onResume, which reads the profile
        // from the server again.
        dashboardController.pause().resume();
    }

    // ---- CEE login with mobile + OTP; CEE dashboard ----

    @Test
    public void ceeLogsInWithOtpAndGetsThreeDeliveryTiles() throws Exception {
        DashboardActivity dashboard = loginCee(CEE_MOBILE);
        // A CEE login stores the session and the user, and writes the "delivery" mode and a token
        // into the ah_firebase preferences.
        assertTrue(app.getPreferences().islogin());
        assertEquals(Integer.valueOf(1), app.getPreferences().getUser().getId());
        assertEquals("delivery", app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("delivery", null));
        assertNotNull(app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("Token", null));
        // The exact order of the three tiles is checked, not only that they are present.
        assertEquals("[MILK DELIVERY, NON-MILK DELIVERY, All DELIVERY]", tiles(dashboard).toString());

        tapTile(dashboard, "MILK DELIVERY");
        assertEquals(MilkMenuActivity.class, nextClass(dashboard));
    }

    @Test
    public void ceeDashboardResumeStoresServerTimeAndTodaysSlots() throws Exception {
        loginCee(CEE_MOBILE);
        SharedPreferences clock = app.getSharedPreferences("DeliveryAppSharedPrefs", Context.MODE_PRIVATE);
        // serverDateTime defaults to -1 here, so a positive value shows that the resume wrote the
        // server's clock; the top-up flag shows the slot request has run.
        waitUntil(() -> app.getPreferences().isTopUpCalled() && clock.getLong("serverDateTime", -1) > 0);
        // The stored server time must lie within 60 seconds of the device clock.
        assertTrue(Math.abs(clock.getLong("serverDateTime", -1) - System.currentTimeMillis()) < 60000);
        DataSourceDeliveryboy db = new DataSourceDeliveryboy(app);
        db.open();
        List<String> slots = new ArrayList<>();
        for (TopupDto slot : db.selectTimeSlots()) {
            slots.add(slot.getSlotid() + " " + slot.getSlot());
        }
        // the server's top-up slots, not its subscription-only one
        assertEquals("[2 Morning (7-10 AM), 3 Evening (5-8 PM)]", slots.toString());
    }

    @Test
    public void ceeOtpErrors() throws Exception {
        // an unknown or inactive CEE gets the server's text and no OTP screen
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.LogindeliveryBoy).performClick();
        Forget_PasswordActivity screen = (Forget_PasswordActivity) follow(login);
        // An unknown mobile reaches the server and shows its error text.
        type(screen, R.id.mobile_number_edittext, "9100000077");
        screen.findViewById(R.id.layer_continue_button).performClick();
        waitUntil(() -> texts(screen.getWindow().getDecorView()).contains("Delivery Boy not Found !"));
        // Nine digits fail the screen's own ten-digit check.
        type(screen, R.id.mobile_number_edittext, "910000000");
        screen.findViewById(R.id.layer_continue_button).performClick();
        waitUntil(() -> texts(screen.getWindow().getDecorView()).contains(app.getString(R.string.plz_ent_10_digit_mobile_no)));
        // Neither error started another screen.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // a wrong OTP keeps the CEE on the OTP screen, logged out
        OTPVerificationActivity otp = ceeOtpScreen(CEE_MOBILE);
        String right = server.lastOtp(CEE_MOBILE);
        // Picks a code guaranteed to differ from the real one: "4321" when the server issued
        // "1234", otherwise "1234".
        String wrong = right.equals("1234") ? "4321" : "1234";
        typeOtp(otp, wrong);
        waitUntil(() -> texts(otp.getWindow().getDecorView()).contains(app.getString(R.string.wrong_otp_try_again)));
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertFalse(app.getPreferences().islogin());
    }

    // ---- Forgotten password via OTP ----

    @Test
    public void forgottenPasswordIsResetWithOtp() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.forgettext).performClick();
        Forget_PasswordActivity screen = (Forget_PasswordActivity) follow(login);
        type(screen, R.id.mobile_number_edittext, "9000000003");
        screen.findViewById(R.id.layer_continue_button).performClick();
        waitForNext(screen);
        OTPPasswordActivity otp = (OTPPasswordActivity) follow(screen);

        String right = server.lastOtp("9000000003");
        typeOtp(otp, right.equals("1234") ? "4321" : "1234");
        waitUntil(() -> texts(otp.getWindow().getDecorView()).contains(app.getString(R.string.wrong_otp_try_again)));
        assertNull(shadowOf(otp).getNextStartedActivity());
        typeOtp(otp, right);
        waitForNext(otp);
        PasswordChangeActivity change = (PasswordChangeActivity) follow(otp);
        // A confirmation that differs in one character is refused on the screen before anything is
        // sent.
        type(change, R.id.password_edittext, "fresh42");
        type(change, R.id.confirmpass_edittext, "fresh43");
        change.findViewById(R.id.layer_continue_button).performClick();
        waitUntil(() -> texts(change.getWindow().getDecorView()).contains("Confirm Password Does not match"));

        type(change, R.id.confirmpass_edittext, "fresh42");
        change.findViewById(R.id.layer_continue_button).performClick();
        waitUntil(() -> "Password Changed successfully.".equals(dialogTitle()));
        // The OK button of the success dialog leads back to LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertEquals(LoginActivity.class, nextClass(change));

        // Fresh logins then prove that the server took the new password and no longer takes the
        // old one.
        assertTrue(passwordAccepted("9000000003", "fresh42"));
        assertFalse(passwordAccepted("9000000003", "bde123"));
    }

    // ---- Change password from the drawer ----

    @Test
    public void staffChangesPasswordFromDrawer() throws Exception {
        DashboardActivity dashboard = loginStaff("9000000002", "hub123");
        tapDrawer(dashboard, "Change Password");
        ChangePasswordActivity screen = (ChangePasswordActivity) follow(dashboard);

        type(screen, R.id.etoldpass, "wrong1");
        type(screen, R.id.etnewpass, "newhub1");
        type(screen, R.id.etconfirmpass, "newhub1");
        screen.findViewById(R.id.btchangepass).performClick();
        waitUntil(() -> texts(screen.getWindow().getDecorView()).contains("Old password is incorrect."));
        // A refused change leaves the old password working.
        assertTrue(passwordAccepted("9000000002", "hub123"));

        type(screen, R.id.etoldpass, "hub123");
        type(screen, R.id.etnewpass, "newhub1");
        type(screen, R.id.etconfirmpass, "newhub1");
        screen.findViewById(R.id.btchangepass).performClick();
        waitUntil(() -> texts(screen.getWindow().getDecorView()).contains("Password Changed Successfully"));
        // A successful change empties the old-password field.
        assertEquals("", ((EditText) screen.findViewById(R.id.etoldpass)).getText().toString());
        assertTrue(passwordAccepted("9000000002", "newhub1"));
        assertFalse(passwordAccepted("9000000002", "hub123"));
    }

    // ---- Sign-up ----

    @Test
    public void signUpThenLogInWithTheNewAccount() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.link_signup).performClick();
        Registration registration = (Registration) follow(login);

        type(registration, R.id.input_name, "Lata M");
        type(registration, R.id.input_email, "lata.m@acme.example");
        type(registration, R.id.input_mobile, "9000000042");
        type(registration, R.id.input_password, "lata42");
        type(registration, R.id.input_legal_name, "Lata Stores");
        registration.findViewById(R.id.btn_signup).performClick();
        waitForNext(registration);
        // After sign-up the app returns to LoginActivity, where the new account logs in at once.
        login = (LoginActivity) follow(registration);
        type(login, R.id.input_email, "9000000042");
        type(login, R.id.input_password, "lata42");
        login.findViewById(R.id.btn_login).performClick();
        waitForNext(login);
        DashboardActivity dashboard = followDashboard(login);
        assertEquals("Lata M", ((TextView) dashboard.findViewById(R.id.name_textview)).getText().toString());
        assertEquals("9000000042", app.getPreferences().getUser().getMobile());

        // the same mobile can't sign up twice
        Registration again = start(Registration.class, null);
        type(again, R.id.input_name, "Someone Else");
        type(again, R.id.input_email, "someone@acme.example");
        type(again, R.id.input_mobile, "9000000042");
        type(again, R.id.input_password, "other1");
        type(again, R.id.input_legal_name, "Other");
        again.findViewById(R.id.btn_signup).performClick();
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("This mobile number is already registered."));
        // The duplicate sign-up is refused and no other screen opens.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    // ---- Log out ----

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() throws Exception {
        DashboardActivity dashboard = loginStaff("9000000002", "hub123");
        assertNotNull(app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("Token", null));
        tapDrawer(dashboard, "Logout");
        assertEquals(LoginActivity.class, nextClass(dashboard));
        assertTrue(dashboard.isFinishing());
        assertNull(app.getPreferences().getUser());
        // Logout empties the whole ah_firebase file, not only the token checked above.
        assertTrue(app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getAll().isEmpty());

        // a CEE's logout also ends the CEE mode
        DashboardActivity cee = loginCee(CEE_MOBILE);
        tapDrawer(cee, "Logout");
        assertEquals(LoginActivity.class, nextClass(cee));
        assertTrue(cee.isFinishing());
        assertNull(app.getPreferences().getUser());
    }

    // ---- Profile refresh on resume, forced logout ----

    @Test
    public void resumeReadsTheProfileAgainFromTheServer() {
        DashboardActivity dashboard = loginStaff("9000000001", "admin123");
        assertEquals("Koramangala Hub", ((TextView) dashboard.findViewById(R.id.toolbar_title)).getText().toString());
        // another device moves the user to hub 2
        call((App a, APIHelper.OnRequestComplete<Object> cb) -> a.getApiHelpers().SubmitdatCenterChange(2, 1, cb));
        resumeDashboard();
        // The test waits on the stored centre id because the toolbar title updates only after that
        // read returns.
        waitUntil(() -> Integer.valueOf(2).equals(app.getPreferences().getUser().getCenterid()));
        assertEquals("Indiranagar Hub", ((TextView) dashboard.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void resumeLogsOutUsersRemovedOnTheServer() throws Exception {
        DashboardActivity dashboard = loginStaff("9000000002", "hub123");
        // Removes the logged-in hub user on the server while the dashboard stays open.
        call((App a, APIHelper.OnRequestComplete<Object> cb) -> a.getAPIHelper().deleteUser(2, cb));
        resumeDashboard();
        waitUntil(() -> app.getPreferences().getUser() == null);
        // The resume's profile read may start LoginActivity more than once, so every queued start
        // is checked.
        assertOnlyStarted(dashboard, LoginActivity.class);
        assertTrue(dashboard.isFinishing());

        // a CEE set inactive is logged out the same way
        DashboardActivity cee = loginCee(CEE_MOBILE);
        // the first profile read has come back once it has set up the notice board
        waitForNext(cee);
        // Takes the notice-board start off the queue first, so the later assertOnlyStarted sees
        // only login screens.
        assertEquals(NbSdkConnectorActivity.class, nextClass(cee));
        call((App a, APIHelper.OnRequestComplete<Object> cb) -> a.getAPIHelper().deletedistributor(1, cb));
        resumeDashboard();
        waitUntil(() -> app.getPreferences().getUser() == null);
        assertOnlyStarted(cee, LoginActivity.class);
    }

    // ---- Version gate ----

    @Test
    public void outdatedAppMustBeUpgraded() {
        // The installed version name is lowered before login, so the dashboard's version check
        // sees an old build.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        DashboardActivity dashboard = loginStaff("9000000001", "admin123");
        waitUntil(() -> dialogTitle() != null && dialogTitle().startsWith("It seems you are running on old version"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        // The OK button opens the store page for the app's package.
        assertEquals("market://details?id=raincan.raincanpurchase", store.getDataString());
    }

    // ---- Staff grid tile ----

    @Test
    public void hubInchargeDeliveryTileOpensTheDeliveryMenu() throws Exception {
        DashboardActivity dashboard = loginStaff("9000000002", "hub123");
        waitForTiles(dashboard);
        assertTrue(tiles(dashboard).toString(), tiles(dashboard).contains("DELIVERY"));
        assertNull(dialogTitle());
        tapTile(dashboard, "DELIVERY");
        waitForNext(dashboard);
        assertEquals(DistributormenuActivity.class, nextClass(dashboard));
        String hubs = PreferenceManager.getDefaultSharedPreferences(app).getString("centerlist", "");
        // The centre list saved in the default preferences holds only the hub user's own hub.
        assertTrue(hubs, hubs.contains("Koramangala Hub") && !hubs.contains("Indiranagar Hub"));
    }

    // ---- Hub switch ----

    @Test
    public void multiHubUserSwitchesHub() {
        DashboardActivity dashboard = loginStaff("9000000001", "admin123");
        // The add_subscription_menu item opens the hub chooser dialog.
        shadowOf(dashboard).clickMenuItem(R.id.add_subscription_menu);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.set_type_view) != null);
        Dialog chooser = ShadowDialog.getLatestDialog();
        TextView hub = (TextView) chooser.findViewById(R.id.set_type_view);
        assertEquals("Koramangala Hub", hub.getText().toString());
        hub.performClick();
        // the popup lists hubs 1, 2, 3 of the user's centre list; pick the second
        ListPopupWindow popup = field(dashboard, "popupWindow1");
        // Popup index 1 is the second entry of the centre list.
        popup.performItemClick(1);
        assertEquals("Indiranagar Hub", hub.getText().toString());
        chooser.findViewById(R.id.update_permanently1).performClick();
        // "Are you sure?" -> Yes, then OK
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The same SweetAlertDialog shows the result after the confirmation, so its confirm button
        // is pressed twice.
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitUntil(() -> "Hub Changed successfully.".equals(dialogTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertEquals("Indiranagar Hub", ((TextView) dashboard.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(Integer.valueOf(2), app.getPreferences().getUser().getCenterid());

        // the server kept it: a fresh profile read says hub 2 as well
        Object profile = call((App a, APIHelper.OnRequestComplete<UserDTO> cb) -> a.getApiHelpers().Getuserdata(1, cb));
        assertEquals("Indiranagar Hub", ((UserDTO) profile).getCenter_name());
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) {
        try {
            // getDeclaredField looks only at the target's own class, not its superclasses; the
            // cast to T is unchecked, so a wrong type surfaces at the caller.
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- Drawer ----

    @Test
    public void drawerShowsTheUserAndOpensProfileContactShareAndTerms() throws Exception {
        DashboardActivity dashboard = loginStaff("9000000001", "admin123");
        assertEquals("Asha", ((TextView) dashboard.findViewById(R.id.name_textview)).getText().toString());
        // The staff drawer has six entries; the CEE drawer checked later adds Announcements and
        // Notifications.
        assertEquals("[Home, Rate Card, Contact Us, Change Password, Share, Logout]", drawerLabels(dashboard).toString());

        dashboard.findViewById(R.id.profile_stuff).performClick();
        waitUntil(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ProfileFragment);
        // Tapping the profile picture shows the picture-source AlertDialog.
        dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.circularview_profile).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("Select picture", shadowOf((android.app.AlertDialog) picker).getTitle().toString());
        picker.dismiss();

        tapDrawer(dashboard, "Contact Us");
        ContactActivity contact = (ContactActivity) follow(dashboard);
        contact.findViewById(R.id.call_label).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent must carry a tel: number of at least ten digits.
        assertTrue(dial.getDataString(), dial.getDataString().matches("tel:\\d{10,}"));

        tapDrawer(dashboard, "Share");
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://acme.example/app"));

        tapDrawer(dashboard, "Rate Card");
        TermsandCondActivity terms = (TermsandCondActivity) follow(dashboard);
        String url = shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl();
        // The WebView must load the server's terms path, and the page is then fetched over HTTP
        // outside the WebView to check that it serves HTML.
        assertEquals(server.baseUrl() + "terms", url);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));
        try (InputStream in = page.getInputStream()) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html, html.contains("Terms"));
        }
    }

    // ---- Announcements, delivery notifications ----

    @Test
    public void ceeReadsAnnouncements() throws Exception {
        DashboardActivity dashboard = loginCee(CEE_MOBILE);
        assertEquals("[Home, Rate Card, Contact Us, Announcements, Notifications, Share, Logout]", drawerLabels(dashboard).toString());

        tapDrawer(dashboard, "Announcements");
        AnnouncementActivity announcements = (AnnouncementActivity) follow(dashboard);
        // the CEE's own message and those for all CEEs, not the staff's
        waitUntil(() -> screenTexts(announcements).contains("Address : Block B of Palm Meadows moves to your morning route."));
        List<String> shown = screenTexts(announcements);
        assertTrue(shown.toString(), shown.contains("Address : Carry rain covers for the baskets this week."));
        // The staff-only announcement must not appear for a CEE.
        assertFalse(shown.toString(), shown.contains("Address : Monthly stock audit on Saturday."));

    }

    @Test
    public void ceeReadsDeliveryNotifications() throws Exception {
        DashboardActivity dashboard = loginCee(CEE_MOBILE);
        tapDrawer(dashboard, "Notifications");
        NotificationsActivity notifications = (NotificationsActivity) follow(dashboard);
        // The notification title and its body are both drawn.
        waitUntil(() -> screenTexts(notifications).contains("Route change"));
        assertTrue(screenTexts(notifications).contains("Block B of Palm Meadows moves to your morning route."));
    }

    /** A notification tapped after logging out opens its screen, which asks for nothing. */
    @Test
    public void notificationsOpenWithNoUserStored() throws Exception {
        NotificationsActivity notifications = start(NotificationsActivity.class, new Intent());
        // Starting with an empty intent and no stored user, the screen stays open.
        assertFalse(notifications.isFinishing());
    }

    // ---- Notice board ----

    @Test
    public void ceeOpensTheNoticeBoardWithEmployeeCode() throws Exception {
        DashboardActivity dashboard = loginCee(CEE_MOBILE);
        // the profile read on resume brings the employee code, which initialises the board
        waitForNext(dashboard);
        Intent init = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NbSdkConnectorActivity.class, className(init));
        // The first start only initialises the board, and its login key begins with the employee
        // code followed by '@'.
        assertTrue(init.getBooleanExtra("INITIALIZE_ONLY", false));
        assertTrue(init.getStringExtra("NB_LOGIN_KEY").startsWith("CEE001@"));

        // The bell menu item opens the board for real.
        shadowOf(dashboard).clickMenuItem(R.id.action_noti);
        Intent open = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NbSdkConnectorActivity.class, className(open));
        // The default of true means this passes only if the extra is explicitly false.
        assertFalse(open.getBooleanExtra("INITIALIZE_ONLY", true));
        assertEquals("CEE001", open.getBundleExtra("NB_METADATA_KEY").getString("employeeId"));

        // without the notice-board app, initialising shows nothing; opening asks to install it,
        // and the download (an address this machine can't reach) ends in the downloader's message
        assertTrue(start(NbSdkConnectorActivity.class, init).isFinishing());
        NbSdkConnectorActivity connector = start(NbSdkConnectorActivity.class, open);
        android.app.AlertDialog question = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Install the notice board", shadowOf(question).getTitle().toString());
        // Yes starts the download, and the unreachable address ends in the downloader's toast.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "There seems to be some problem with the connection".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(connector.isFinishing());
        // a finished download goes to the package installer through the connector's file provider
        NbSdkConnectorActivity downloaded = start(NbSdkConnectorActivity.class, open);
        // An empty file under ApkDownloader.FILE_NAME in the external files directory is what
        // onDownloadSuccess hands to the installer.
        new File(downloaded.getExternalFilesDir(null), ApkDownloader.FILE_NAME).createNewFile();
        downloaded.onDownloadSuccess();
        Intent install = shadowOf(downloaded).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file's URI uses the authority made of the app's package name plus ".nbfileprovider".
        assertEquals(app.getPackageName() + ".nbfileprovider", install.getData().getAuthority());

        // with its SDK build on the phone, the bell starts that app with the login key
        PackageInfo board = new PackageInfo();
        board.packageName = "tech.seltabex";
        board.versionName = "3.2SDK";
        shadowOf(app.getPackageManager()).installPackage(board);
        ComponentName boardMain = new ComponentName("tech.seltabex", "tech.seltabex.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(boardMain);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(boardMain, launcher);
        shadowOf(dashboard).clickMenuItem(R.id.action_noti);
        Activity handedOn = follow(dashboard);
        // The connector forwards the same login key to the board's main activity and then
        // finishes.
        Intent started = shadowOf(handedOn).getNextStartedActivity();
        assertEquals(boardMain, started.getComponent());
        assertEquals(open.getStringExtra("NB_LOGIN_KEY"), started.getStringExtra("NB_LOGIN_KEY"));
        assertTrue(handedOn.isFinishing());
    }

    /**
     * Turning the phone, or the process dying, while the install question shows asks it again, and
     * its Yes answers the screen now showing; only Back closes it.
     */
    @Test
    public void noticeBoardQuestionOutlivesRotation() throws Exception {
        Intent open = new Intent(app, NbSdkConnectorActivity.class);
        // setup runs the whole start-up, and recreate stands for a rotation.
        ActivityController<NbSdkConnectorActivity> turned = Robolectric.buildActivity(NbSdkConnectorActivity.class, open).setup();
        NbSdkConnectorActivity before = turned.get();
        turned.recreate();
        // The old instance was destroyed for a configuration change, not finished.
        assertFalse(before.isFinishing());
        android.app.AlertDialog question = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        assertEquals("Install the notice board", shadowOf(question).getTitle().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "There seems to be some problem with the connection".equals(ShadowToast.getTextOfLatestToast()));
        // Yes acts on the new instance that recreate produced.
        assertTrue(turned.get().isFinishing());

        // a new process restores the question without the listener the old one kept
        ActivityController<NbSdkConnectorActivity> died = Robolectric.buildActivity(NbSdkConnectorActivity.class, open).setup();
        Bundle saved = new Bundle();
        died.saveInstanceState(saved);
        // Clearing the static listener reproduces a new process, where the restored dialog has no
        // listener from the old one.
        Field listener = DecisionDialog.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        listener.set(null, null);
        // setup(saved) restores the saved state, which brings the question back tied to the new
        // activity.
        NbSdkConnectorActivity reborn = Robolectric.buildActivity(NbSdkConnectorActivity.class, open).setup(saved).get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(reborn, ShadowDialog.getLatestDialog().getOwnerActivity());

        NbSdkConnectorActivity connector = start(NbSdkConnectorActivity.class, open);
        // Back on the dialog finishes the connector.
        ShadowDialog.getLatestDialog().onBackPressed();
        waitUntil(connector::isFinishing);
    }
}
