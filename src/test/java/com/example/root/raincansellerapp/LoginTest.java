/*
 * Drives the login screen through its mobile and password fields and checks three outcomes. A
 * valid staff login stores the server's user and opens the dashboard, whose fragment lists only
 * the tiles the seeded group may see. A wrong password shows the server's own message and keeps
 * the screen open. An empty password is refused on the device before anything is sent. Every test
 * first calls type, which starts a fresh login activity and clicks the button, so each assertion
 * reads the state that click left.
 */
package com.example.root.raincansellerapp;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.dto.ItemObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A staff user logs in with mobile and password and gets the tiles of the group's pages. */
public class LoginTest extends BackendTest {

    /**
     * Set by type; every later check reads this same activity instance, so a test must call type
     * before touching it.
     */
    private LoginActivity login;

    private void type(String mobile, String password) {
        login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText(mobile);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void staffLoginOpensDashboardWithGroupTiles() throws Exception {
        type("9000000001", "admin123");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The server's user (id 1) is stored, yet this login path leaves the login flag false.
        assertEquals(Integer.valueOf(1), app.getPreferences().getUser().getId());
        assertFalse(app.getPreferences().islogin());

        DashboardActivity dashboard = (DashboardActivity) follow(login);
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(fragment instanceof DashboardFragment);
        // rowListItem is private, so it is read by reflection; renaming that field in
        // DashboardFragment makes getDeclaredField throw and the test fail.
        Field field = DashboardFragment.class.getDeclaredField("rowListItem");
        field.setAccessible(true);
        // The tiles may only arrive after the fragment is attached, so the field is polled until
        // it is non-null and non-empty; IllegalAccessException cannot occur after setAccessible,
        // but the lambda cannot throw it, hence the wrap.
        waitUntil(() -> {
            try {
                List<?> tiles = (List<?>) field.get(fragment);
                return tiles != null && !tiles.isEmpty();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        // The names are gathered so that a failing assertion prints every tile in its message.
        List<String> names = new ArrayList<>();
        for (Object tile : (List<?>) field.get(fragment)) {
            names.add(((ItemObject) tile).getName());
        }
        // The seeded Admin group may view purchase and sales but not reports.
        assertTrue(names.toString(), names.contains("PRODUCTS") && names.contains("SALES"));
        assertFalse(names.toString(), names.contains("REPORTS"));
    }

    @Test
    public void wrongPasswordShowsServerTextAndStays() {
        type("9000000001", "wrong99");
        // The text comes from the server's reply, so the test waits until it appears in any view
        // of the window.
        waitUntil(() -> texts(login.getWindow().getDecorView()).contains("Invalid mobile number or password."));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A rejected password stores no user.
        assertNull(app.getPreferences().getUser());
    }

    @Test
    public void emptyFieldShowsErrorAndSendsNothing() {
        type("9000000001", "");
        // There is no wait here: the empty-field error is already set when the click returns.
        assertNotNull(((EditText) login.findViewById(R.id.input_password)).getError());
        // The progress dialog opens only when a request goes out.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
