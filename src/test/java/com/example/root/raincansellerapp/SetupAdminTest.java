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
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Groupdto;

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
        // The dashboard is not opened: the job's screens are started with their callers' extras.
        assertEquals("DashboardActivity", shadowOf(login).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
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

    /** The extras of the ADD AREA tile: the add_area rights and the group's pages. */
    private Intent rights(Class<?> c) {
        final java.util.concurrent.atomic.AtomicReference<ArrayList<Groupdto>> pages = new java.util.concurrent.atomic.AtomicReference<>();
        app.getAPIHelper().GetGroupData(app.getPreferences().getUser().getGroupid(), new APIHelper.OnRequestComplete<ArrayList<Groupdto>>() {
            @Override
            public boolean onSuccess(ArrayList<Groupdto> groups) {
                pages.set(groups);
                return false;
            }

            @Override
            public void onFailure(String message) {
                throw new AssertionError(message);
            }
        });
        waitUntil(() -> pages.get() != null);
        Intent i = new Intent(app, c);
        i.putExtra("grouplist", pages.get());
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

    /** Area list > a drop point list of the area (row click, as AllareaAdapter starts it). */
    private SelectSubareaActivity openDropPoints() throws Exception {
        AreaSelectActivity areas = start(AreaSelectActivity.class, rights(AreaSelectActivity.class));
        waitFor(areas, "Koramangala");
        clickInRow(areas, "Koramangala", R.id.parent_item);
        SelectSubareaActivity subs = (SelectSubareaActivity) follow(areas);
        waitFor(subs, "Koramangala 5th Block", "Koramangala 6th Block");
        return subs;
    }

    /** J71: the drop points of an area; a new one is stored and listed. */
    @Test
    public void j71_dropPointsListAndAdd() throws Exception {
        loginAdmin();
        SelectSubareaActivity subs = openDropPoints();
        assertFalse(shows(subs, "Indiranagar 100ft Road"));
        shadowOf(subs).clickMenuItem(R.id.add_subscription_menu);
        AddSubareaActivity add = (AddSubareaActivity) follow(subs);
        type(add, R.id.subarea_name, "Koramangala 7th Block");
        type(add, R.id.description, "Behind the club");
        add.findViewById(R.id.subarea_submit).performClick();
        waitUntil(() -> dialogTexts().contains("Drop Point Added Successfully"));
        clickDialogOk();
        assertTrue(add.isFinishing());

        waitFor(openDropPoints(), "Koramangala 7th Block");
    }

    /** Drop point list > the societies of "Koramangala 5th Block". */
    private SocietySelectActivity openSocieties() throws Exception {
        SelectSubareaActivity subs = openDropPoints();
        clickInRow(subs, "Koramangala 5th Block", R.id.parent_item);
        SocietySelectActivity socs = (SocietySelectActivity) follow(subs);
        waitFor(socs, "Palm Meadows");
        return socs;
    }

    /**
     * J72: a society is added with its BDE and a place from the place picker
     * (MapsSearchActivity), and shows in the drop point's list.
     */
    @Test
    public void j72_societyAddedWithPlaceAndBde() throws Exception {
        loginAdmin();
        SocietySelectActivity socs = openSocieties();
        assertFalse(shows(socs, "Green Residency"));
        shadowOf(socs).clickMenuItem(R.id.add_subscription_menu);
        waitUntil(() -> shadowOf(socs).peekNextStartedActivity() != null);
        AddSocietyActivity add = (AddSocietyActivity) follow(socs);
        type(add, R.id.society_name, "Sobha Elite");
        add.findViewById(R.id.address_layout).performClick();
        MapsSearchActivity maps = (MapsSearchActivity) follow(add);
        assertTrue(add.isFinishing());
        assertEquals("Sobha Elite", ((EditText) maps.findViewById(R.id.search_edittext)).getText().toString());
        type(maps, R.id.search_edittext, "12.9301, 77.6102");
        maps.findViewById(R.id.btgetdata).performClick();
        AddSocietyActivity back = (AddSocietyActivity) follow(maps);
        assertTrue(screen(back).toString(), shows(back, "Latitude:12.9301\tLongitude:77.6102"));
        assertEquals("Sobha Elite", ((EditText) back.findViewById(R.id.society_name)).getText().toString());

        // Without a BDE the form is refused.
        back.findViewById(R.id.confirm_society).performClick();
        assertEquals("Please Select BDE Name", ((TextView) back.findViewById(R.id.set_area_view)).getError().toString());
        back.findViewById(R.id.set_area_view).performClick();
        java.lang.reflect.Field f = AddSocietyActivity.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        ((android.support.v7.widget.ListPopupWindow) f.get(back)).performItemClick(0);
        assertTrue(shows(back, "Meena S"));
        back.findViewById(R.id.confirm_society).performClick();
        waitUntil(() -> dialogTexts().contains("Society Added Successfully"));

        SocietySelectActivity again = openSocieties();
        waitFor(again, "Sobha Elite");
    }

    /** J73: blocks of a society; a new block is stored, a second block of the same name refused. */
    @Test
    public void j73_blocksListAddAndDuplicateRefused() throws Exception {
        loginAdmin();
        SocietySelectActivity socs = openSocieties();
        clickInRow(socs, "Palm Meadows", R.id.parent_item);
        BlockSelectActivity blocks = (BlockSelectActivity) follow(socs);
        waitFor(blocks, "A", "B");
        shadowOf(blocks).clickMenuItem(R.id.add_subscription_menu);
        AddBlockActivity add = (AddBlockActivity) follow(blocks);
        type(add, R.id.block_name, "C");
        type(add, R.id.min_floor, "0");
        type(add, R.id.max_floor, "10");
        add.findViewById(R.id.block_add).performClick();
        waitUntil(() -> dialogTexts().contains("Block Added Successfully"));
        clickDialogOk();
        assertTrue(add.isFinishing());

        shadowOf(blocks).clickMenuItem(R.id.add_subscription_menu);
        AddBlockActivity dup = (AddBlockActivity) follow(blocks);
        type(dup, R.id.block_name, "a");
        type(dup, R.id.min_floor, "0");
        type(dup, R.id.max_floor, "4");
        dup.findViewById(R.id.block_add).performClick();
        waitFor(dup, "Block a already exists.");
        assertFalse(dup.isFinishing());

        BlockSelectActivity again = start(BlockSelectActivity.class, blocks.getIntent());
        waitFor(again, "A", "B", "C");
    }
}
