package com.example.root.raincansellerapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.root.raincansellerapp.activity.AddAreaActivity;
import com.example.root.raincansellerapp.activity.AddBlockActivity;
import com.example.root.raincansellerapp.activity.AddSocietyActivity;
import com.example.root.raincansellerapp.activity.AddSubareaActivity;
import com.example.root.raincansellerapp.activity.AreaSelectActivity;
import com.example.root.raincansellerapp.activity.BlockSelectActivity;
import com.example.root.raincansellerapp.activity.MapsSearchActivity;
import com.example.root.raincansellerapp.activity.SelectSubareaActivity;
import com.example.root.raincansellerapp.activity.SocietySelectActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SETUP (J70-J73: areas, drop points, societies, blocks) and ADMIN (J80-J85: staff users,
 * vendors, vendor coverage, CEEs, CEE block assignment), through the real screens and the
 * backend stand-in.
 * A tall screen keeps every row of the short seeded lists laid out.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class SetupAdminTest extends BackendTest {

    /** Logs in through LoginActivity, as LoginTest does; the dashboard is not opened. */
    private void login(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText(mobile);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertNotNull(app.getPreferences().getUser());
    }

    private void loginAdmin() {
        login("9000000001", "admin123");
    }

    private static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static boolean shows(Activity a, String text) {
        return screen(a).contains(text);
    }

    /** Waits until the screen shows all the texts; on failure says what it shows. */
    private void waitFor(Activity a, String... wanted) {
        try {
            waitUntil(() -> {
                for (String w : wanted) if (!shows(a, w)) return false;
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows " + screen(a) + " / dialog " + dialogTexts(), e);
        }
    }

    /** Texts of the dialog shown last (the app's OK dialogs and confirmations). */
    private static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? new ArrayList<>() : texts(d.getWindow().getDecorView());
    }

    private static void clickDialogOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
    }

    /** The first view under root whose text is the given one, else null. */
    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The list row (a child of an AdapterView/RecyclerView) that holds the text. */
    private static View rowWithText(Activity a, String text) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + screen(a), v);
        while (!(v.getParent() instanceof android.widget.AdapterView) && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the view with the given id inside the row holding the text. */
    private static void clickInRow(Activity a, String text, int id) {
        rowWithText(a, text).findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private Intent rights(Class<?> c) {
        Intent i = new Intent(app, c);
        i.putExtra("add", "1");
        i.putExtra("edit", "1");
        i.putExtra("delete", "1");
        return i;
    }

    /** J70: the area list of the user's dark store; a new area shows in the list afterwards. */
    @Test
    public void j70_areasListAndAdd() throws Exception {
        loginAdmin();
        AreaSelectActivity areas = start(AreaSelectActivity.class, rights(AreaSelectActivity.class));
        waitFor(areas, "Koramangala", "HSR Layout");
        shadowOf(areas).clickMenuItem(R.id.add_subscription_menu);
        AddAreaActivity add = (AddAreaActivity) follow(areas);
        type(add, R.id.Area_name, "Bellandur");
        type(add, R.id.pin, "560103");
        add.findViewById(R.id.confirm_area).performClick();
        waitUntil(() -> dialogTexts().contains("Area Added Successfully") || add.isFinishing());

        AreaSelectActivity again = start(AreaSelectActivity.class, rights(AreaSelectActivity.class));
        waitFor(again, "Bellandur");
    }
}
