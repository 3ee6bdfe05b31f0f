/*
 * Drives the admin app's setup and admin screens end to end under Robolectric, the way a user
 * would. Each test logs in through the login screen, then starts a list screen with the extras its
 * caller would pass. It follows each started activity into add, edit or delete forms, and checks
 * the result by restarting the list or by reading the backend through the API helpers. Small
 * helpers find views by their visible text and climb to the enclosing list row. Others wait for
 * screen or dialog texts, or turn a callback-style API request into a blocking call. Login must
 * come first, because rights, hubs and the backend reads all take the group, centres and id from
 * the stored user.
 */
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
import com.example.root.raincansellerapp.activity.SocietyEditActivity;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.activity.AddUserActivity;
import com.example.root.raincansellerapp.activity.DeliveryBlockActivity;
import com.example.root.raincansellerapp.activity.DeliveryFinalActivity;
import com.example.root.raincansellerapp.activity.DeliverySocietyActivity;
import com.example.root.raincansellerapp.activity.DistributorActivity;
import com.example.root.raincansellerapp.activity.DistributorAddActivity;
import com.example.root.raincansellerapp.activity.DistributorListActivity;
import com.example.root.raincansellerapp.activity.DistributorViewListActivity;
import com.example.root.raincansellerapp.activity.EditUserActivity;
import com.example.root.raincansellerapp.activity.EdituserListActivity;
import com.example.root.raincansellerapp.activity.ListVendorActivity;
import com.example.root.raincansellerapp.activity.VendorAddActivity;
import com.example.root.raincansellerapp.activity.VendorAreaActivity;
import com.example.root.raincansellerapp.activity.VendorSocietyActivity;
import com.example.root.raincansellerapp.activity.VendorblockActivity;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeAssignmentDetailsDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeAssignmentDetailsResponseDto;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.Subareadto;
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
 * SETUP (areas, drop points, societies, blocks) and ADMIN (staff users,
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
        // Login answers asynchronously, so the wait polls with peekNextStartedActivity, which does
        // not consume the intent; getNextStartedActivity on the next line can then still read and
        // remove it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The dashboard is not opened: the job's screens are started with their callers' extras.
        assertEquals("DashboardActivity", shadowOf(login).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The stored user is where rights, hubs and the backend reads later take the group id, the
        // centre list and the user id, so those helpers fail with a null user unless this login
        // ran first.
        assertNotNull(app.getPreferences().getUser());
    }

    private void loginAdmin() {
        // Every test begins here, so the group, centres and user id used by the helpers are those
        // of this one seeded account.
        login("9000000001", "admin123");
    }

    private static List<String> screen(Activity a) {
        // Collects texts from the activity's own window, so list rows, the toolbar and inline
        // error views count, but dialogs, which have their own windows, are read separately
        // through dialogTexts.
        return texts(a.getWindow().getDecorView());
    }

    private static boolean shows(Activity a, String text) {
        // List.contains compares whole entries, so a wanted text must equal one view's text
        // exactly, not be part of it; a block named "A" matches only a view whose whole text is
        // "A".
        return screen(a).contains(text);
    }

    /** Waits until the screen shows all the texts; on failure says what it shows. */
    private void waitFor(Activity a, String... wanted) {
        // Every wanted text must be present at the same poll; texts that appear at different
        // moments do not satisfy the wait.
        try {
            waitUntil(() -> {
                for (String w : wanted) if (!shows(a, w)) return false;
                return true;
            });
        } catch (AssertionError e) {
            // Rethrows with the activity's class name, everything it currently shows and the
            // latest dialog's texts, keeping the timeout as cause, so a failed wait reports what
            // was on screen instead of only timing out.
            throw new AssertionError(a.getClass().getSimpleName() + " shows " + screen(a) + " / dialog " + dialogTexts(), e);
        }
    }

    /** Texts of the dialog shown last (the app's OK dialogs and confirmations). */
    private static List<String> dialogTexts() {
        // getLatestDialog can return a dialog that has already been dismissed; the isShowing check
        // makes such a dialog read as no texts, as does having no dialog at all.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? new ArrayList<>() : texts(d.getWindow().getDecorView());
    }

    private static void clickDialogOk() {
        // Assumes the latest dialog is one of the app's OK dialogs; on any dialog without
        // ok_button, findViewById gives null and the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
    }

    /** The first view under root whose text is the given one, else null. */
    private static View viewWithText(View root, String text) {
        // Depth-first and pre-order: a node is tested before its children. Any TextView subclass
        // (Button, EditText, CheckBox) can match, but only if its own visibility is VISIBLE; the
        // parent's visibility is not checked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        // Children are searched in index order and the first hit is returned, so when a text
        // occurs twice the one earlier in layout order wins.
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
        // The text must be on screen, since the assertion below stops the test with the screen's
        // texts otherwise.
        View v = viewWithText(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + screen(a), v);
        // Climbs until the direct parent is a list, so the view left is the row item itself,
        // whatever nesting the row layout has; the text must sit inside a list row for the loop to
        // end on a row.
        while (!(v.getParent() instanceof android.widget.AdapterView) && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the view with the given id inside the row holding the text. */
    private static void clickInRow(Activity a, String text, int id) {
        // findViewById runs inside that row only, so ids repeated in every row reach the button of
        // the row that holds the text.
        rowWithText(a, text).findViewById(id).performClick();
    }

    /**
     * setText on an EditText fires its TextWatchers, which is how the search tests filter lists
     * without a keyboard.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The extras of the ADD AREA tile: the add_area rights and the group's pages. */
    private Intent rights(Class<?> c) {
        // The reference carries the callback's value out to the polling lambda below; null means
        // no answer has come yet.
        final java.util.concurrent.atomic.AtomicReference<ArrayList<Groupdto>> pages = new java.util.concurrent.atomic.AtomicReference<>();
        // Asks for the pages of the logged-in user's group, the same data the ADD AREA tile hands
        // on as "grouplist".
        app.getAPIHelper().GetGroupData(app.getPreferences().getUser().getGroupid(), new APIHelper.OnRequestComplete<ArrayList<Groupdto>>() {
            @Override
            public boolean onSuccess(ArrayList<Groupdto> groups) {
                pages.set(groups);
                return false;
            }

            @Override
            public void onFailure(String message) {
                // A failed request fails the test from inside the callback instead of leaving the
                // wait to time out.
                throw new AssertionError(message);
            }
        });
        // Blocks until the group pages arrive, because the intent must carry them before the list
        // screen starts.
        waitUntil(() -> pages.get() != null);
        Intent i = new Intent(app, c);
        // putExtra takes the ArrayList as a Serializable, so the screen reads back a list of equal
        // Groupdto entries.
        i.putExtra("grouplist", pages.get());
        // All three rights are granted as the string "1", so one intent serves tests that add,
        // edit and delete on the same screen.
        i.putExtra("add", "1");
        i.putExtra("edit", "1");
        i.putExtra("delete", "1");
        return i;
    }

    /** The area list of the user's dark store; a new area shows in the list afterwards. */
    @Test
    public void areasListAndAdd() throws Exception {
        // The rights request reads the stored user's group, so the login must come first.
        loginAdmin();
        AreaSelectActivity areas = start(AreaSelectActivity.class, rights(AreaSelectActivity.class));
        // Both seeded areas must be listed before the add menu is used, so the add starts from a
        // loaded list.
        waitFor(areas, "Koramangala", "HSR Layout");
        // clickMenuItem calls the activity's options-item handling directly, as a tap on the
        // toolbar item would.
        shadowOf(areas).clickMenuItem(R.id.add_subscription_menu);
        AddAreaActivity add = (AddAreaActivity) follow(areas);
        type(add, R.id.Area_name, "Bellandur");
        type(add, R.id.pin, "560103");
        add.findViewById(R.id.confirm_area).performClick();
        // Ends on whichever comes first, the success dialog or the add screen finishing, so either
        // way of ending the add counts.
        waitUntil(() -> dialogTexts().contains("Area Added Successfully") || add.isFinishing());

        // A new list screen loads again from the backend, so the new area appears only if it was
        // stored.
        AreaSelectActivity again = start(AreaSelectActivity.class, rights(AreaSelectActivity.class));
        waitFor(again, "Bellandur");
    }

    /** Area list > a drop point list of the area (row click, as AllareaAdapter starts it). */
    private SelectSubareaActivity openDropPoints() throws Exception {
        // Each call starts a fresh area list, so calling it again after an add reloads the drop
        // points from the backend.
        AreaSelectActivity areas = start(AreaSelectActivity.class, rights(AreaSelectActivity.class));
        waitFor(areas, "Koramangala");
        // parent_item is the clickable part of the row that opens the drop points of that area.
        clickInRow(areas, "Koramangala", R.id.parent_item);
        SelectSubareaActivity subs = (SelectSubareaActivity) follow(areas);
        // The two seeded drop points of the area; waiting for both means the list has loaded
        // before a row is clicked.
        waitFor(subs, "Koramangala 5th Block", "Koramangala 6th Block");
        return subs;
    }

    /** The drop points of an area; a new one is stored and listed. */
    @Test
    public void dropPointsListAndAdd() throws Exception {
        loginAdmin();
        SelectSubareaActivity subs = openDropPoints();
        // A drop point of another area must not be listed, so the list is limited to the clicked
        // area.
        assertFalse(shows(subs, "Indiranagar 100ft Road"));
        shadowOf(subs).clickMenuItem(R.id.add_subscription_menu);
        AddSubareaActivity add = (AddSubareaActivity) follow(subs);
        type(add, R.id.subarea_name, "Koramangala 7th Block");
        type(add, R.id.description, "Behind the club");
        add.findViewById(R.id.subarea_submit).performClick();
        // The add screen stays open until the OK of its success dialog is pressed, which the next
        // two steps check.
        waitUntil(() -> dialogTexts().contains("Drop Point Added Successfully"));
        clickDialogOk();
        assertTrue(add.isFinishing());

        // A fresh path from the area list rereads the stored drop points, so the new one must come
        // from the backend.
        waitFor(openDropPoints(), "Koramangala 7th Block");
    }

    /** Drop point list > the societies of "Koramangala 5th Block". */
    private SocietySelectActivity openSocieties() throws Exception {
        // With no arguments, opens the first seeded drop point and waits for its first society.
        return openSocieties("Palm Meadows");
    }

    private SocietySelectActivity openSocieties(String shown) throws Exception {
        return openSocieties("Koramangala 5th Block", shown);
    }

    private SocietySelectActivity openSocieties(String dropPoint, String shown) throws Exception {
        SelectSubareaActivity subs = openDropPoints();
        // The drop point row's parent_item opens the societies of that drop point.
        clickInRow(subs, dropPoint, R.id.parent_item);
        SocietySelectActivity socs = (SocietySelectActivity) follow(subs);
        // Waiting for a given society name makes sure the list is loaded and is the expected drop
        // point's.
        waitFor(socs, shown);
        return socs;
    }

    /**
     * A society is added with its BDE and a place from the place picker
     * (MapsSearchActivity), and shows in the drop point's list.
     */
    @Test
    public void societyAddedWithPlaceAndBde() throws Exception {
        loginAdmin();
        // drop point 2 of area 1, so the two ids cannot stand in for each other
        SocietySelectActivity socs = openSocieties("Koramangala 6th Block", "Green Residency");
        // A society of the other drop point must not show, so the list belongs only to the picked
        // drop point.
        assertFalse(shows(socs, "Palm Meadows"));
        shadowOf(socs).clickMenuItem(R.id.add_subscription_menu);
        // The add screen may start after the click has returned, so the start is awaited before
        // follow reads it.
        waitUntil(() -> shadowOf(socs).peekNextStartedActivity() != null);
        AddSocietyActivity add = (AddSocietyActivity) follow(socs);
        type(add, R.id.society_name, "Sobha Elite");
        // The address row opens the place picker instead of a text field.
        add.findViewById(R.id.address_layout).performClick();
        MapsSearchActivity maps = (MapsSearchActivity) follow(add);
        // The add screen finishes itself when the picker opens, and the name typed so far travels
        // to the picker's search field, as the next assertion checks.
        assertTrue(add.isFinishing());
        assertEquals("Sobha Elite", ((EditText) maps.findViewById(R.id.search_edittext)).getText().toString());
        // Coordinates typed as "latitude, longitude"; the picker returns by starting a new add
        // screen that shows them.
        type(maps, R.id.search_edittext, "12.9301, 77.6102");
        maps.findViewById(R.id.btgetdata).performClick();
        AddSocietyActivity back = (AddSocietyActivity) follow(maps);
        // The returned screen writes the place as "Latitude:" and "Longitude:" separated by a tab,
        // and keeps the society name typed before the picker.
        assertTrue(screen(back).toString(), shows(back, "Latitude:12.9301\tLongitude:77.6102"));
        assertEquals("Sobha Elite", ((EditText) back.findViewById(R.id.society_name)).getText().toString());

        // Without a BDE the form is refused.
        back.findViewById(R.id.confirm_society).performClick();
        // Confirming without a BDE sets an error on the BDE field and sends nothing.
        assertEquals("Please Select BDE Name", ((TextView) back.findViewById(R.id.set_area_view)).getError().toString());
        back.findViewById(R.id.set_area_view).performClick();
        // The BDE list is a private ListPopupWindow field read by reflection; the field name must
        // stay "popupWindow" or getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field f = AddSocietyActivity.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        ((android.support.v7.widget.ListPopupWindow) f.get(back)).performItemClick(0);
        // Picking entry 0 writes the first BDE's name into the field, which the form then accepts.
        assertTrue(shows(back, "Meena S"));
        back.findViewById(R.id.confirm_society).performClick();
        waitUntil(() -> dialogTexts().contains("Society Added Successfully"));

        // Reopening the second drop point and waiting for the new name shows that the society was
        // stored under that drop point.
        openSocieties("Koramangala 6th Block", "Sobha Elite");
    }

    /** Blocks of a society; a new block is stored, a second block of the same name refused. */
    @Test
    public void blocksListAddAndDuplicateRefused() throws Exception {
        loginAdmin();
        SocietySelectActivity socs = openSocieties();
        // The society row opens the block list of that society.
        clickInRow(socs, "Palm Meadows", R.id.parent_item);
        BlockSelectActivity blocks = (BlockSelectActivity) follow(socs);
        // Single-letter block names are matched as whole texts, so society names containing the
        // letter do not satisfy the wait.
        waitFor(blocks, "A", "B");
        shadowOf(blocks).clickMenuItem(R.id.add_subscription_menu);
        AddBlockActivity add = (AddBlockActivity) follow(blocks);
        type(add, R.id.block_name, "C");
        // Floors 0 to 10 give a range where the minimum does not exceed the maximum, which the
        // form accepts.
        type(add, R.id.min_floor, "0");
        type(add, R.id.max_floor, "10");
        add.findViewById(R.id.block_add).performClick();
        waitUntil(() -> dialogTexts().contains("Block Added Successfully"));
        clickDialogOk();
        // The add screen finishes only after the OK of its success dialog is pressed.
        assertTrue(add.isFinishing());

        shadowOf(blocks).clickMenuItem(R.id.add_subscription_menu);
        AddBlockActivity dup = (AddBlockActivity) follow(blocks);
        // A lower-case "a" beside the stored "A" is refused, so the duplicate check on block names
        // ignores letter case.
        type(dup, R.id.block_name, "a");
        type(dup, R.id.min_floor, "0");
        type(dup, R.id.max_floor, "4");
        dup.findViewById(R.id.block_add).performClick();
        // The refusal is shown on the add screen itself, not in a dialog, and the screen stays
        // open.
        waitFor(dup, "Block a already exists.");
        assertFalse(dup.isFinishing());

        // Restarting with the list's own intent reloads the same society's blocks: the two seeded
        // ones and the new "C", without the refused duplicate.
        BlockSelectActivity again = start(BlockSelectActivity.class, blocks.getIntent());
        waitFor(again, "A", "B", "C");
    }

    /** Waits for the answer of one helper request made the way the screens make them. */
    @SuppressWarnings("unchecked")
    private <T> T fetch(java.util.function.Consumer<APIHelper.OnRequestComplete<T>> request) {
        // The reference carries either the answer or an AssertionError out of the callback, so a
        // failure is thrown on the test thread after the wait rather than inside the helper.
        final java.util.concurrent.atomic.AtomicReference<Object> out = new java.util.concurrent.atomic.AtomicReference<>();
        request.accept(new APIHelper.OnRequestComplete<T>() {
            @Override
            public boolean onSuccess(T t) {
                out.set(t);
                return false;
            }

            @Override
            public void onFailure(String message) {
                out.set(new AssertionError(message));
            }
        });
        // A success whose value is null leaves the reference empty, so the wait runs until it
        // gives up.
        waitUntil(() -> out.get() != null);
        if (out.get() instanceof AssertionError) throw (AssertionError) out.get();
        // The unchecked cast is trusted to the caller: T is whatever the request's callback type
        // names.
        return (T) out.get();
    }

    /** The hubs the dashboard hands on ("hublist"): the user's level-1 centres. */
    private ArrayList<Centerdto> hubs() {
        // Reads every centre, then keeps only those the dashboard would hand on as hubs.
        ArrayList<Centerdto> all = fetch(cb -> app.getAPIHelper().CenterData1(cb));
        ArrayList<Centerdto> out = new ArrayList<>();
        for (Centerdto c : all) {
            // Both sides are wrapped in commas so ids match whole: for a centre list "1,12" and
            // centre id 2, ",1,12," does not contain ",2,", while a plain contains("2") would
            // wrongly match "12". Only level 1 centres pass.
            if (c.getLevel_id() == 1 && ("," + app.getPreferences().getUser().getCenterin() + ",").contains("," + c.getCenterid() + ",")) out.add(c);
        }
        return out;
    }

    private static View button(View root, String text) {
        // Unlike viewWithText, a missing text fails the test at once with the button's text.
        View v = viewWithText(root, text);
        assertNotNull("no button " + text, v);
        return v;
    }

    /** The BDE list of the hub; a BDE is added through the stepper, then edited. */
    @Test
    public void staffUsersAddAndEdit() throws Exception {
        loginAdmin();
        Intent tile = new Intent(app, EdituserListActivity.class);
        // The same extras the dashboard tile passes, so the list opens on the BDE user type for
        // the logged-in user's hubs.
        tile.putExtra("selection", "manager");
        tile.putExtra("type", 17);
        tile.putExtra("hublist", hubs());
        EdituserListActivity list = start(EdituserListActivity.class, tile);
        // List rows are numbered "1)", "2)" before the name; a seeded user who must not be listed
        // is checked on the next line.
        waitFor(list, "All BDE", "1)Meena S");
        assertFalse(shows(list, "1)Old User"));

        shadowOf(list).clickMenuItem(R.id.add_subscription_menu);
        AddUserActivity add = (AddUserActivity) follow(list);
        // The add screen's title follows the user type chosen on the list.
        assertTrue(shows(add, "Add BDE"));
        type(add, R.id.first_name, "Divya");
        type(add, R.id.last_name, "Menon");
        type(add, R.id.mobile, "9000000011");
        type(add, R.id.email, "divya.menon@acme.example");
        // FINISH is the last step of the stepper and submits the new user.
        button(add.getWindow().getDecorView(), "FINISH").performClick();
        waitUntil(() -> dialogTexts().contains("Uploaded successfully."));

        // A fresh list with the same tile rereads the users; the new user is numbered second and
        // its email shows in the row.
        EdituserListActivity again = start(EdituserListActivity.class, tile);
        waitFor(again, "1)Meena S", "2)Divya Menon", "divya.menon@acme.example");
        // In this list, add_button on a row opens the edit screen of that user.
        clickInRow(again, "2)Divya Menon", R.id.add_button);
        EditUserActivity edit = (EditUserActivity) follow(again);
        assertEquals("Divya", ((EditText) edit.findViewById(R.id.first_name)).getText().toString());
        type(edit, R.id.last_name, "Nair");
        // On the edit screen, NEXT submits the change directly.
        button(edit.getWindow().getDecorView(), "NEXT").performClick();
        waitUntil(() -> dialogTexts().contains("Updated successfully."));
        EdituserListActivity edited = start(EdituserListActivity.class, tile);
        waitFor(edited, "2)Divya Nair");

        // a deleted user leaves the list
        clickInRow(edited, "2)Divya Nair", R.id.delete_button);
        // Delete asks for confirmation first; "Yes" is the confirming button of that dialog.
        confirm("Yes");
        waitUntil(() -> dialogTexts().contains("user deleted Successfully"));
        clickDialogOk();
        EdituserListActivity after = start(EdituserListActivity.class, tile);
        waitFor(after, "1)Meena S");
        // The remaining user keeps number 1 and the deleted one is gone after a reload.
        assertFalse(screen(after).toString(), shows(after, "2)Divya Nair"));
    }

    /** A mobile number that is already registered is refused with the server's text. */
    @Test
    public void duplicateMobileRefused() throws Exception {
        loginAdmin();
        Intent intent = new Intent(app, AddUserActivity.class);
        // A different selection and type from the BDE tile; the refusal below depends only on the
        // mobile number, not on the user type.
        intent.putExtra("selection", "center");
        intent.putExtra("type", 18);
        intent.putExtra("hublist", hubs());
        AddUserActivity add = start(AddUserActivity.class, intent);
        type(add, R.id.first_name, "Second");
        type(add, R.id.last_name, "Ravi");
        // The mobile of an already registered user, so the backend refuses the new user.
        type(add, R.id.mobile, "9000000002");
        type(add, R.id.email, "second.ravi@acme.example");
        button(add.getWindow().getDecorView(), "FINISH").performClick();
        // The server's refusal text is shown on the add screen itself.
        waitFor(add, "Mobile number 9000000002 is already registered.");
        // Passes when no dialog is showing or the dialog is not the success one.
        assertTrue(dialogTexts().isEmpty() || !dialogTexts().contains("Uploaded successfully."));
    }

    private Intent vendorTile() {
        Intent i = new Intent(app, ListVendorActivity.class);
        // "option" and "menu" choose the plain vendor list as the manager's tile opens it.
        i.putExtra("option", "vendorlist");
        i.putExtra("menu", "manager");
        i.putExtra("hublist", hubs());
        return i;
    }

    /** The manager's vendors; a vendor is registered and listed. */
    @Test
    public void vendorsListAndAdd() throws Exception {
        loginAdmin();
        ListVendorActivity vendors = start(ListVendorActivity.class, vendorTile());
        // The two seeded vendors, numbered in the order the list shows them.
        waitFor(vendors, "1)FastRoute Logistics", "2)QuickDrop Services");
        shadowOf(vendors).clickMenuItem(R.id.add_subscription_menu);
        VendorAddActivity add = (VendorAddActivity) follow(vendors);
        type(add, R.id.etvendorname, "Metro Movers");
        type(add, R.id.etvendormobile, "9200000003");
        type(add, R.id.etaddress1, "7 Residency Road");
        type(add, R.id.etvendoremail, "desk@metromovers.example");
        type(add, R.id.etifscno, "HDFC000123");
        // A ten-character IFSC code is refused on the field before anything is sent; the
        // eleven-character code two lines down is accepted.
        add.findViewById(R.id.Register_button).performClick();
        assertEquals("Enter Valid IFSC code", ((TextView) add.findViewById(R.id.etifscno)).getError().toString());
        type(add, R.id.etifscno, "HDFC0001234");
        add.findViewById(R.id.Register_button).performClick();
        waitUntil(() -> dialogTexts().contains("Vendor Registered Successfully"));

        // The new vendor is listed third on a fresh list, with its email in the row.
        waitFor(start(ListVendorActivity.class, vendorTile()), "3)Metro Movers", "desk@metromovers.example");
    }

    /** A vendor's coverage: all blocks of a drop point are handed to the vendor. */
    @Test
    public void vendorCoverageOfDropPoint() throws Exception {
        loginAdmin();
        ListVendorActivity vendors = start(ListVendorActivity.class, vendorTile());
        waitFor(vendors, "2)QuickDrop Services");
        // In the vendor list, add_button opens the coverage screen of that vendor, starting at its
        // drop points.
        clickInRow(vendors, "2)QuickDrop Services", R.id.add_button);
        VendorAreaActivity area = (VendorAreaActivity) follow(vendors);
        waitFor(area, "Koramangala 5th Block", "Koramangala 6th Block");
        ((android.widget.CheckBox) rowWithText(area, "Koramangala 5th Block").findViewById(R.id.checkall)).setChecked(true);
        area.findViewById(R.id.layer_save_address_button).performClick();
        waitUntil(() -> dialogTexts().contains("Data Updated"));

        // Blocks are read back as the logged-in user sees them, not through the coverage screen.
        int me = app.getPreferences().getUser().getId();
        ArrayList<Subareadto> blocks = fetch(cb -> app.getApiHelpers().getnonmilsubarea(me, cb));
        List<String> quickDrop = new ArrayList<>();
        // Keeps the ids of the blocks now given to the vendor, in the order the backend returns
        // them.
        for (Subareadto b : blocks) if ("QuickDrop Services".equals(b.getVendor_name())) quickDrop.add(b.getBlockid() + "");
        // Both blocks of the ticked drop point, and no others, are now the vendor's.
        assertEquals("[1, 2]", quickDrop.toString());
    }

    /** A vendor's incharge users (vendor-incharge tile) and a vendor's CEEs with their blocks. */
    @Test
    public void vendorInchargeUsersAndDistributors() throws Exception {
        loginAdmin();
        Intent tile = new Intent(app, ListVendorActivity.class);
        // These extras make the vendor list open the vendor-incharge users of a vendor instead of
        // its coverage.
        tile.putExtra("selection", "vendoradd");
        tile.putExtra("option", "useradd");
        tile.putExtra("type", 19);
        tile.putExtra("Typename", "Vendor Incharge");
        tile.putExtra("hublist", hubs());
        EdituserListActivity users = vendorUsers(tile, "1)FastRoute Logistics");
        waitFor(users, "All Vendor Incharge", "1)Vikram N");
        // A BDE must not appear here, so the list shows only the vendor-incharge user type.
        assertFalse(shows(users, "1)Meena S"));

        ListVendorActivity list = start(ListVendorActivity.class, vendorTile());
        waitFor(list, "1)FastRoute Logistics");
        // From the plain vendor list, view_button opens the vendor's CEEs with their societies and
        // blocks; blocks of a society are joined as "A, B".
        clickInRow(list, "1)FastRoute Logistics", R.id.view_button);
        DistributorListActivity cees = (DistributorListActivity) follow(list);
        waitFor(cees, "Vendor Block Details", "Suresh B", "Manoj K", "Anil R", "Palm Meadows", "A, B", "Lake View Apartments");
        // A CEE that must not be listed is absent from the vendor's CEEs.
        assertFalse(shows(cees, "Former CEE"));
    }

    /** Vendor-incharge tile > a vendor's "view": the vendor's incharge users. */
    private EdituserListActivity vendorUsers(Intent tile, String vendor) throws Exception {
        ListVendorActivity vendors = start(ListVendorActivity.class, tile);
        waitFor(vendors, vendor);
        // On the vendor-incharge tile, view_button opens that vendor's incharge users.
        clickInRow(vendors, vendor, R.id.view_button);
        return (EdituserListActivity) follow(vendors);
    }

    /** An incharge user added from a vendor's user list belongs to that vendor only. */
    @Test
    public void vendorInchargeAddedToVendor() throws Exception {
        loginAdmin();
        Intent tile = new Intent(app, ListVendorActivity.class);
        tile.putExtra("selection", "vendoradd");
        tile.putExtra("option", "useradd");
        tile.putExtra("type", 19);
        tile.putExtra("Typename", "Vendor Incharge");
        tile.putExtra("hublist", hubs());
        // The second vendor starts with no incharge users, so none from the first vendor may show.
        EdituserListActivity users = vendorUsers(tile, "2)QuickDrop Services");
        waitFor(users, "All Vendor Incharge");
        assertFalse(shows(users, "1)Vikram N"));
        shadowOf(users).clickMenuItem(R.id.add_subscription_menu);
        AddUserActivity add = (AddUserActivity) follow(users);
        // The add screen's title follows "Typename" from the tile.
        assertTrue(shows(add, "Add Vendor Incharge"));
        type(add, R.id.first_name, "Farah");
        type(add, R.id.last_name, "Khan");
        type(add, R.id.mobile, "9000000012");
        type(add, R.id.email, "farah.khan@quickdrop.example");
        button(add.getWindow().getDecorView(), "FINISH").performClick();
        waitUntil(() -> dialogTexts().contains("Uploaded successfully."));

        // Reopened through the same vendor, the new user is listed first.
        waitFor(vendorUsers(tile, "2)QuickDrop Services"), "1)Farah Khan");
        EdituserListActivity other = vendorUsers(tile, "1)FastRoute Logistics");
        waitFor(other, "1)Vikram N");
        // The first vendor's list must not gain the new user, so a user added from a vendor's list
        // belongs to that vendor only.
        assertFalse(shows(other, "2)Farah Khan"));
    }

    private Intent ceeTile() {
        Intent i = new Intent(app, DistributorViewListActivity.class);
        // "choose" and "type" open the CEE list as the manager's add-CEE tile does.
        i.putExtra("choose", "manager");
        i.putExtra("type", "add_cee");
        return i;
    }

    /** The CEEs of the user's hubs; a CEE is registered and then appears in the list. */
    @Test
    public void ceesListAndAdd() throws Exception {
        loginAdmin();
        DistributorViewListActivity cees = start(DistributorViewListActivity.class, ceeTile());
        // The three listed CEEs are numbered in order; a fourth seeded CEE must not show.
        waitFor(cees, "All CEE", "1)Suresh B", "2)Manoj K", "3)Anil R");
        assertFalse(shows(cees, "4)Former CEE"));
        shadowOf(cees).clickMenuItem(R.id.add_subscription_menu);
        DistributorAddActivity add = (DistributorAddActivity) follow(cees);
        type(add, R.id.etvendorname, "Prakash T");
        type(add, R.id.etvendormobile, "9100000001");
        add.findViewById(R.id.Register_button).performClick();
        // The mobile of a registered CEE is refused inline, and the screen stays open for a new
        // try.
        waitFor(add, "Mobile number 9100000001 is already registered.");
        type(add, R.id.etvendormobile, "9100000021");
        add.findViewById(R.id.Register_button).performClick();
        waitUntil(() -> dialogTexts().contains("CEE Registered Successfully"));

        // The new CEE is listed fourth on a fresh list, with its mobile in the row.
        waitFor(start(DistributorViewListActivity.class, ceeTile()), "4)Prakash T", "9100000021");
    }

    /**
     * A CEE gets a society's block for milk: CEE list > society > blocks > review > submit;
     * the CEE mapping read afterwards holds it.
     */
    @Test
    public void assignBlockToCee() throws Exception {
        loginAdmin();
        DistributorActivity mapping = start(DistributorActivity.class, new Intent(app, DistributorActivity.class));
        // The mapping screen lists each CEE with the societies already assigned, so a seeded
        // society shows beside a CEE before any change.
        waitFor(mapping, "Block Assignment", "Anil R", "Lake View Apartments");

        // add_button on a CEE's row opens the choice of order type.
        clickInRow(mapping, "Anil R", R.id.add_button);
        // the dialog's Confirm gets its listener when the dialog has been shown
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v7.app.AlertDialog choice = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView options = choice.getListView();
        // Entry 0 of the single-choice list is Milk.
        assertEquals("Milk", options.getAdapter().getItem(0).toString());
        // performItemClick with the row view, position and id marks the choice as a tap does,
        // which the checked-position assertion confirms.
        options.performItemClick(options.getChildAt(0), 0, options.getItemIdAtPosition(0));
        assertEquals(0, options.getCheckedItemPosition());
        choice.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        DeliverySocietyActivity socs = (DeliverySocietyActivity) follow(mapping);
        // The society screen receives the CEE's id as the string "did", and orderType 0 for the
        // Milk entry picked at position 0.
        assertEquals("3", socs.getIntent().getStringExtra("did"));
        assertEquals(0, socs.getIntent().getIntExtra("orderType", -1));
        waitFor(socs, "Palm Meadows", "Green Residency");
        clickInRow(socs, "Palm Meadows", R.id.parent_item);
        // The save button moves on from the picked society to its blocks.
        socs.findViewById(R.id.layer_save_address_button).performClick();
        DeliveryBlockActivity blocks = (DeliveryBlockActivity) follow(socs);
        waitFor(blocks, "A", "B");
        clickInRow(blocks, "A", R.id.parent_item);
        blocks.findViewById(R.id.layer_save_address_button1).performClick();
        // The blocks' Add step asks for confirmation in a dialog whose button reads "Confirm".
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm").performClick();
        DeliveryFinalActivity review = (DeliveryFinalActivity) follow(blocks);
        // The review screen lists the picked society before anything is sent.
        assertTrue(screen(review).toString(), shows(review, "Society : Palm Meadows"));
        review.findViewById(R.id.layer_save_address_button).performClick();
        waitUntil(() -> shadowOf(review).peekNextStartedActivity() != null);
        // Submitting returns to the mapping screen by starting a new DistributorActivity.
        assertEquals(DistributorActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());

        int me = app.getPreferences().getUser().getId();
        // The CEE mapping as the logged-in user reads it, fetched after the submit.
        CeeAssignmentDetailsResponseDto now = fetch(cb -> app.getAPIHelper().GetDetail(me, cb));
        List<String> anil = new ArrayList<>();
        for (CeeAssignmentDetailsDto d : now.getCeeassignedReportDetailsList()) {
            // Each entry is written as society, milk blocks and both blocks, so the expected text
            // shows where every block landed.
            if ("Anil R".equals(d.getCeeName())) anil.add(d.getSocietyName() + " milk " + d.getMilkBlock() + " both " + d.getBothBlock());
        }
        // The new society has block A under milk only, and the CEE's earlier society keeps its
        // block under both.
        assertEquals("[Palm Meadows milk [A] both [], Lake View Apartments milk [] both [Main]]", anil.toString());
    }

    /** Clicks the button with this text in the dialog shown last (SweetAlert confirmations). */
    private static void confirm(String text) {
        // The confirmation's button is found by its text, since the text differs between dialogs:
        // "Yes" for users and CEEs, "Yes,delete it!" for areas and vendors.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /**
     * Rules: an edited area needs a six-digit pin when one is given; the edit is stored; a
     * deleted area stays listed as INACTIVE.
     */
    @Test
    public void areaEditNeedsValidPinThenDeleteMarksInactive() throws Exception {
        loginAdmin();
        AreaSelectActivity areas = start(AreaSelectActivity.class, rights(AreaSelectActivity.class));
        waitFor(areas, "HSR Layout");
        // edit_button opens an edit dialog over the list instead of a new screen.
        clickInRow(areas, "HSR Layout", R.id.edit_button);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.Area_name)).setText("HSR Sector 2");
        EditText pin = (EditText) edit.findViewById(R.id.pin);
        // A four-digit pin is refused with a field error, and the update is not sent.
        pin.setText("5601");
        edit.findViewById(R.id.confirm_area).performClick();
        assertEquals("Enter Valid Pin Number", pin.getError().toString());

        // The dialog is opened again and the latest one is read, so the second attempt uses a new
        // dialog.
        clickInRow(areas, "HSR Layout", R.id.edit_button);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.Area_name)).setText("HSR Sector 2");
        ((EditText) again.findViewById(R.id.pin)).setText("560095");
        again.findViewById(R.id.confirm_area).performClick();
        // The list refreshes only after the success dialog's OK has been pressed.
        waitUntil(() -> dialogTexts().contains("Area Updated successfully."));
        clickDialogOk();
        // The edit sends the editing user's own centre (see AreaSelectActivity.showUpdateArea).
        waitFor(areas, "HSR Sector 2", "Koramangala Hub - 560095");
        // The old name is gone, so the area was renamed rather than added as a new one.
        assertFalse(shows(areas, "HSR Layout"));

        clickInRow(areas, "HSR Sector 2", R.id.delete_button);
        confirm("Yes,delete it!");
        waitUntil(() -> dialogTexts().contains("Area deleted Successfully"));
        clickDialogOk();
        // Deletion keeps the row and changes its status, so the wait reads the texts of that row
        // only.
        waitUntil(() -> texts(rowWithText(areas, "HSR Sector 2")).contains("INACTIVE"));
        // Whole-text matching matters here: a row showing "INACTIVE" does not contain the entry
        // "ACTIVE".
        assertTrue(texts(rowWithText(areas, "Koramangala")).contains("ACTIVE"));
    }

    /** Rule: the min floor may not be above the max floor; nothing is stored then. */
    @Test
    public void minFloorAboveMaxRefused() throws Exception {
        loginAdmin();
        Intent intent = new Intent(app, AddBlockActivity.class);
        // The block screens take the society id as a string extra.
        intent.putExtra("societyid", "2");
        intent.putExtra("societyname", "Green Residency");
        AddBlockActivity add = start(AddBlockActivity.class, intent);
        type(add, R.id.block_name, "Tower 2");
        type(add, R.id.min_floor, "5");
        type(add, R.id.max_floor, "3");
        add.findViewById(R.id.block_add).performClick();
        // A minimum of 5 above a maximum of 3 is refused on screen, and no success dialog follows.
        assertTrue(screen(add).toString(), shows(add, "Min Floor Should be less than or equal to max floor and should be greater than -11"));
        assertFalse(dialogTexts().contains("Block Added Successfully"));

        // Block list extras: the rights plus the society, so the list opens on the same society.
        Intent list = rights(BlockSelectActivity.class);
        list.putExtra("societyid", "2");
        list.putExtra("societyname", "Green Residency");
        BlockSelectActivity blocks = start(BlockSelectActivity.class, list);
        waitFor(blocks, "Tower 1");
        // The refused block was not stored, while the society's seeded block is listed.
        assertFalse(shows(blocks, "Tower 2"));
    }

    /** A deleted CEE leaves the list. */
    @Test
    public void deletedCeeLeavesList() throws Exception {
        loginAdmin();
        DistributorViewListActivity cees = start(DistributorViewListActivity.class, ceeTile());
        waitFor(cees, "2)Manoj K");
        // In the CEE list, view_button on a row starts the delete, behind a confirmation.
        clickInRow(cees, "2)Manoj K", R.id.view_button);
        confirm("Yes");
        waitUntil(() -> dialogTexts().contains("CEE deleted Successfully"));
        clickDialogOk();
        DistributorViewListActivity after = start(DistributorViewListActivity.class, ceeTile());
        // Numbers follow list order, so the CEE after the deleted one moves from 3) to 2).
        waitFor(after, "1)Suresh B", "2)Anil R");
        assertFalse(shows(after, "Manoj K"));
    }

    /** Rules: blocks must be picked before Add; an empty review sends nothing. */
    @Test
    public void blocksNeededBeforeAssignment() throws Exception {
        loginAdmin();
        Intent intent = new Intent(app, DeliveryBlockActivity.class);
        intent.putExtra("SelectedProduct", "Green Residency");
        intent.putExtra("addid", "2");
        // orderType 1 opens the block step as for the second order type, with no choice dialog.
        intent.putExtra("orderType", 1);
        intent.putExtra("disid", "1");
        intent.putExtra("disname", "Suresh B");
        DeliveryBlockActivity blocks = start(DeliveryBlockActivity.class, intent);
        waitFor(blocks, "Tower 1");
        // Add without any block picked is refused on the screen and nothing is started.
        blocks.findViewById(R.id.layer_save_address_button1).performClick();
        waitFor(blocks, "Please Select Blocks");

        // dilevryblock is a static list, so picks from an earlier screen or test would otherwise
        // remain; clearing it makes the review empty.
        DeliveryBlockActivity.dilevryblock.clear();
        Intent review = new Intent(app, DeliveryFinalActivity.class);
        review.putExtra("did", "1");
        review.putExtra("distributorname", "Suresh B");
        review.putExtra("orderType", 1);
        DeliveryFinalActivity fin = start(DeliveryFinalActivity.class, review);
        fin.findViewById(R.id.layer_save_address_button).performClick();
        // An empty review is refused on screen, and no screen is started.
        waitFor(fin, "Please add at least one society or block");
        assertNull(shadowOf(fin).getNextStartedActivity());
    }

    /** A society is renamed and moved to a place picked in edit mode of the place picker. */
    @Test
    public void societyEditedWithNewPlace() throws Exception {
        loginAdmin();
        SocietySelectActivity socs = openSocieties();
        clickInRow(socs, "Palm Meadows", R.id.edit_button);
        SocietyEditActivity edit = (SocietyEditActivity) follow(socs);
        // The edit screen shows the stored place as "Latitude:" and "Longitude:" joined by " || ",
        // unlike the tab of the add screen.
        assertTrue(screen(edit).toString(), shows(edit, "Latitude:12.9352 || Longitude:77.6245"));
        type(edit, R.id.Area_name, "Palm Meadows Phase 2");
        edit.findViewById(R.id.address_layout).performClick();
        MapsSearchActivity maps = (MapsSearchActivity) follow(edit);
        // The picker also reads coordinates typed without a space after the comma.
        type(maps, R.id.search_edittext, "12.9401,77.6302");
        maps.findViewById(R.id.btgetdata).performClick();
        assertTrue(maps.isFinishing());
        // In edit mode the picker finishes without starting a new screen, so the edit screen that
        // started it gets the place.
        assertNull(shadowOf(maps).getNextStartedActivity());
        edit.findViewById(R.id.confirm_area).performClick();
        waitUntil(() -> dialogTexts().contains("Society Updated successfully."));

        openSocieties("Palm Meadows Phase 2");
        // The societies of drop point 1 as stored; the edited one is first in what is returned.
        ArrayList<Areadto> stored = fetch(cb -> app.getApiHelpers().getsociety(1, cb));
        assertEquals("Palm Meadows Phase 2", stored.get(0).getSociety_name());
        // The coordinates are compared as doubles within 1e-9, since a parsed number may differ
        // from the literal in its last bits.
        assertEquals(12.9401, stored.get(0).getLatitude(), 1e-9);
        assertEquals(77.6302, stored.get(0).getLongitude(), 1e-9);
    }

    /** A vendor's details are edited, then the vendor is deleted and leaves the list. */
    @Test
    public void vendorEditedThenDeleted() throws Exception {
        loginAdmin();
        ListVendorActivity vendors = start(ListVendorActivity.class, vendorTile());
        waitFor(vendors, "2)QuickDrop Services");
        clickInRow(vendors, "2)QuickDrop Services", R.id.edit);
        VendorAddActivity edit = (VendorAddActivity) follow(vendors);
        // The edit screen opens on the vendor's stored mobile.
        assertEquals("9200000002", ((EditText) edit.findViewById(R.id.etvendormobile)).getText().toString());
        type(edit, R.id.etvendorname, "QuickDrop Express");
        type(edit, R.id.etvendoremail, "express@quickdrop.example");
        edit.findViewById(R.id.Register_button).performClick();
        waitUntil(() -> dialogTexts().contains("Vendor Updated Successfully"));

        ListVendorActivity after = start(ListVendorActivity.class, vendorTile());
        waitFor(after, "2)QuickDrop Express", "express@quickdrop.example");
        clickInRow(after, "2)QuickDrop Express", R.id.delete);
        confirm("Yes,delete it!");
        waitUntil(() -> dialogTexts().contains("vendor deleted Successfully"));
        ListVendorActivity last = start(ListVendorActivity.class, vendorTile());
        waitFor(last, "1)FastRoute Logistics");
        // Checks the whole screen's joined texts for the old name as a substring, so neither the
        // old nor the edited name is left.
        assertFalse(screen(last).toString(), screen(last).toString().contains("QuickDrop"));
    }

    /** One block picked through drop point > society > blocks goes to the vendor. */
    @Test
    public void vendorCoverageOfOneBlock() throws Exception {
        loginAdmin();
        ListVendorActivity vendors = start(ListVendorActivity.class, vendorTile());
        waitFor(vendors, "2)QuickDrop Services");
        clickInRow(vendors, "2)QuickDrop Services", R.id.add_button);
        VendorAreaActivity area = (VendorAreaActivity) follow(vendors);
        waitFor(area, "Koramangala 6th Block");
        // In the coverage screen, refund_button on a drop point row opens that drop point's
        // societies.
        clickInRow(area, "Koramangala 6th Block", R.id.refund_button);
        VendorSocietyActivity society = (VendorSocietyActivity) follow(area);
        waitFor(society, "Green Residency");
        // Only the clicked drop point's societies are listed.
        assertFalse(shows(society, "Palm Meadows"));
        clickInRow(society, "Green Residency", R.id.refund_button);
        VendorblockActivity blocks = (VendorblockActivity) follow(society);
        waitFor(blocks, "Tower 1");
        blocks.findViewById(R.id.layer_save_address_button).performClick();
        // Saving with no block picked is refused on the screen.
        waitFor(blocks, "Please Select Single block at least");
        clickInRow(blocks, "Tower 1", R.id.parent_item);
        blocks.findViewById(R.id.layer_save_address_button).performClick();
        waitUntil(() -> dialogTexts().contains("Data Updated"));

        int me = app.getPreferences().getUser().getId();
        ArrayList<Subareadto> all = fetch(cb -> app.getApiHelpers().getnonmilsubarea(me, cb));
        List<String> quickDrop = new ArrayList<>();
        for (Subareadto b : all) if ("QuickDrop Services".equals(b.getVendor_name())) quickDrop.add(b.getBlockid() + "");
        // Exactly the one picked block, with id 3, is now the vendor's; the blocks of other drop
        // points are not.
        assertEquals("[3]", quickDrop.toString());
    }

    /** A drop point's select-all box shows that drop point's state after a search. */
    @Test
    public void searchKeepsSelectAllBoxOfEachDropPoint() throws Exception {
        loginAdmin();
        ListVendorActivity vendors = start(ListVendorActivity.class, vendorTile());
        waitFor(vendors, "2)QuickDrop Services");
        clickInRow(vendors, "2)QuickDrop Services", R.id.add_button);
        VendorAreaActivity area = (VendorAreaActivity) follow(vendors);
        waitFor(area, "Koramangala 5th Block", "Koramangala 6th Block");
        ((android.widget.CheckBox) rowWithText(area, "Koramangala 5th Block").findViewById(R.id.checkall)).setChecked(true);
        // The search keeps only rows containing the typed text, which hides the ticked drop point.
        type(area, R.id.search_edittext, "6th");
        waitUntil(() -> !shows(area, "Koramangala 5th Block"));
        // The remaining row's box stays unticked, so the box shows its own drop point's state and
        // not the state of whatever row held that position before the search.
        assertFalse(((android.widget.CheckBox) rowWithText(area, "Koramangala 6th Block").findViewById(R.id.checkall)).isChecked());
    }

    /** Picking a society, searching, then picking another leaves one society ticked. */
    @Test
    public void societyPickedAfterSearchIsTheOnlyOneTicked() throws Exception {
        loginAdmin();
        Intent pick = new Intent(app, DeliverySocietyActivity.class);
        pick.putExtra("did", "3");
        // orderType 0 with a CEE id, as the Milk choice on the mapping screen passes it.
        pick.putExtra("orderType", 0);
        DeliverySocietyActivity socs = start(DeliverySocietyActivity.class, pick);
        waitFor(socs, "Palm Meadows", "Green Residency");
        clickInRow(socs, "Palm Meadows", R.id.parent_item);
        // The search hides the first society, which is already picked, before the second is
        // picked.
        type(socs, R.id.search_edittext, "Green");
        waitUntil(() -> !shows(socs, "Palm Meadows"));
        clickInRow(socs, "Green Residency", R.id.parent_item);
        // Clearing the search brings back the full list for the check.
        type(socs, R.id.search_edittext, "");
        waitFor(socs, "Palm Meadows", "Green Residency");
        // An unticked society's mark is INVISIBLE, not GONE, so rows keep their layout; only the
        // society picked last is ticked.
        assertEquals(View.INVISIBLE, rowWithText(socs, "Palm Meadows").findViewById(R.id.selection_tick_imageview).getVisibility());
        assertEquals(View.VISIBLE, rowWithText(socs, "Green Residency").findViewById(R.id.selection_tick_imageview).getVisibility());
    }
}
