/*
 * Drives the app by taps alone from the login screen through the staff dashboard, its navigation
 * drawer and the CEE one-time-code path, and checks at each screen that every visible control has
 * a size and lies on the display. touch first checks its target, then sends a down and an up event
 * at the target's centre to the root view and runs the main looper, so that clicks and started
 * activities go through. assertNextFits waits for the activity a tap started, follows it and walks
 * its view tree. assertFits recurses through visible views, and assertControlFits relaxes the
 * vertical and cut-off checks for views inside scrolling containers.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.root.raincansellerapp.activity.ChangePasswordActivity;
import com.example.root.raincansellerapp.activity.DashboardActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * On a phone of 360 by 740 dp, with real text measuring, a user goes in from the first screen by
 * touch alone: staff sign-in, every dashboard tile, the drawer, and the CEE's OTP sign-in with its
 * tiles. Each screen on the way must show its controls with a size, on the screen, and take the
 * touches that lead on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneWalkTest extends BackendTest {

    @Test
    public void everyScreenFromTheStartFitsAndTakesTouches() throws Exception {
        // The sign-in goes through a real tap on the login button, so the button must itself pass
        // assertControlFits before the credentials are sent.
        LoginActivity login = start(LoginActivity.class, null);
        assertFits(login);
        ((EditText) login.findViewById(R.id.input_email)).setText("9000000001");
        ((EditText) login.findViewById(R.id.input_password)).setText("admin123");
        touch(login.findViewById(R.id.btn_login));
        // The dashboard starts only once the sign-in has been answered, so the test polls for a
        // started activity instead of following at once.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        DashboardActivity dashboard = (DashboardActivity) follow(login);
        assertFits(dashboard);
        // The staff dashboard must list exactly fourteen tiles; touchEveryTile fails on any other
        // count before it taps anything.
        touchEveryTile(dashboard, 14);

        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        // The drawer toggle has no id here, so it is found by type: each ImageButton among the
        // toolbar's children gets a tap.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                touch(toolbar.getChildAt(i));
            }
        }
        // The drawer slides in as frames are drawn.
        DrawerLayout drawerLayout = dashboard.findViewById(R.id.drawer_layout);
        View root = dashboard.getWindow().getDecorView();
        // The bitmap has the decor view's size, so each draw pass lays out and animates the whole
        // window as a real frame would.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // At most 100 frames of 16 ms each, about 1.6 s of looper time, are drawn; the loop stops
        // as soon as the drawer reports itself open.
        for (int i = 0; i < 100 && !drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            root.draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        ListView drawer = dashboard.findViewById(R.id.drawer_list);
        assertFits(drawer);
        touch(childWithText(drawer, "Change Password"));
        // The Change Password row must open ChangePasswordActivity, and that screen is checked to
        // fit as well.
        assertEquals(ChangePasswordActivity.class, assertNextFits(dashboard).getClass());

        // A second login screen is started for the CEE path instead of signing out of the staff
        // dashboard.
        LoginActivity cee = start(LoginActivity.class, null);
        touch(cee.findViewById(R.id.LogindeliveryBoy));
        Activity mobile = follow(cee);
        assertFits(mobile);
        ((EditText) mobile.findViewById(R.id.mobile_number_edittext)).setText("9100000001");
        touch(mobile.findViewById(R.id.layer_continue_button));
        waitUntil(() -> shadowOf(mobile).peekNextStartedActivity() != null);
        Activity otp = follow(mobile);
        assertFits(otp);
        // The code the test server issued for this number is read back from it.
        String code = server.lastOtp("9100000001");
        // Each field takes one digit: digit i of the code goes into field i, so "4821" fills 4, 8,
        // 2 and 1. No button is pressed, so typing the last digit is what leads on to the next
        // screen.
        int[] digits = {R.id.first_number_edittext, R.id.second_number_edittext, R.id.third_number_edittext, R.id.fourth_number_edittext};
        for (int i = 0; i < digits.length; i++) {
            ((EditText) otp.findViewById(digits[i])).setText(code.substring(i, i + 1));
        }
        waitUntil(() -> shadowOf(otp).peekNextStartedActivity() != null);
        DashboardActivity ceeDashboard = (DashboardActivity) follow(otp);
        // This phone has no Google Play services; their library's notice may come first, closed by its button.
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice.isShowing() && notice.findViewById(android.R.id.button1) != null) {
            touch(notice.findViewById(android.R.id.button1));
        }
        assertFits(ceeDashboard);
        // The CEE dashboard offers exactly three tiles.
        touchEveryTile(ceeDashboard, 3);
    }

    /** Touches each tile of the dashboard's grid in turn; each must open a screen that fits. */
    private void touchEveryTile(DashboardActivity dashboard, int tiles) throws Exception {
        RecyclerView grid = dashboard.findViewById(R.id.recycler_view);
        assertEquals(tiles, grid.getAdapter().getItemCount());
        for (int i = 0; i < tiles; i++) {
            // Scrolling and then running the looper lets the grid bind the holder, because
            // findViewHolderForAdapterPosition gives null for positions that are not laid out.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // The tap goes to the tile's picture, which must itself fit.
            touch(grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.menu_photo));
            // Each opened screen is finished right after its check, so the next tile is tapped on
            // the dashboard again.
            assertNextFits(dashboard).finish();
        }
    }

    /** Starts the screen the touch opened and checks it. */
    private Activity assertNextFits(Activity from) throws Exception {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity next = follow(from);
        assertFits(next);
        return next;
    }

    /** A finger's tap at the middle of the view, given to its window. */
    private void touch(View view) {
        // The view is checked before any event is sent, so a tap never lands where a zero-sized or
        // off-screen control would be.
        assertControlFits(view);
        int[] at = new int[2];
        // Window coordinates are used because the events go to the root view. For a 120 by 48 px
        // button at (20, 300), the tap lands at (80, 324).
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share the down time and the same point, with the up 50 ms later, so they
        // form one tap and not a move.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // lists answer a tap once its pressed state has been shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settle();
    }

    /**
     * Returns the first direct child whose texts include the string; the failure lists every text
     * in the group, to show what was there instead.
     */
    private static View childWithText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(group));
    }

    private static void assertFits(Activity activity) {
        assertFits(activity.getWindow().getDecorView());
    }

    /** Every control shown in the view has a size and lies on the screen. */
    private static void assertFits(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (isControl(view)) {
            assertControlFits(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertFits(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Plain TextViews count only when they show text, so empty labels with no size pass. EditTexts
     * and Buttons always count, as do images, spinners, checkable views and clickable views that
     * are not groups. The children of a clickable group are walked instead of the group.
     */
    private static boolean isControl(View view) {
        if (view instanceof TextView && !(view instanceof EditText) && !(view instanceof Button)) {
            return ((TextView) view).getText().length() > 0;
        }
        return view instanceof TextView || view instanceof ImageView || view instanceof Spinner
                || view instanceof CompoundButton || view.isClickable() && !(view instanceof ViewGroup);
    }

    /**
     * A zero width or height fails at once. The view must lie within the display width. Its height
     * is checked against the display only when no ancestor scrolls, because rows may sit below the
     * fold. The cut-off check compares the visible width with the view's width, so a 300 px label
     * clipped to 250 px fails.
     */
    private static void assertControlFits(View view) {
        String name = name(view);
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            fail(name + " is " + view.getWidth() + " x " + view.getHeight() + " px");
        }
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        boolean scrolls = inScroller(view);
        assertTrue(name + " is off the screen at " + at[0] + "," + at[1],
                at[0] >= 0 && at[0] + view.getWidth() <= screenWidth
                        && (scrolls || at[1] >= 0 && at[1] + view.getHeight() <= screenHeight));
        assertTrue(name + " is cut off", scrolls || view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth());
    }

    /**
     * Walks the ancestors up to the view root. NestedScrollView is matched by its simple class
     * name, so any class with that name counts.
     */
    private static boolean inScroller(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof AdapterView || p instanceof RecyclerView
                    || p.getClass().getSimpleName().equals("NestedScrollView")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the failure label from the class name, the resource entry name (empty when the view
     * has no id) and, for text views, the quoted text.
     */
    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }
}
