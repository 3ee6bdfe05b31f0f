/*
 * Robolectric tests that open app screens no menu reaches by starting each activity directly, then
 * drive them the way a user would and check the result both on screen and on the test backend
 * server. Each test first logs a user in through the real login request and stores it in
 * preferences, so the screen finds a token and user when it starts. Fields are filled with type(),
 * buttons are pressed with performClick(), and waitUntil() polls until an asynchronous answer
 * shows in a dialog, a list or the window. Most tests then read the server's JSON over plain HTTP
 * with get() or change it with put(). Static fields that screens share across activities are reset
 * before use, because they outlive each screen and would otherwise carry data from one test into
 * the next.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.activity.AddMarchantActivity;
import com.example.root.raincansellerapp.activity.AddOfferActivity;
import com.example.root.raincansellerapp.activity.AreaSelectionActivity;
import com.example.root.raincansellerapp.activity.AttributeUpdateActivity;
import com.example.root.raincansellerapp.activity.BlocksubActivity;
import com.example.root.raincansellerapp.activity.DistributorNonmilkActivity;
import com.example.root.raincansellerapp.activity.DistributornamechangeActivity;
import com.example.root.raincansellerapp.activity.EditorActivity;
import com.example.root.raincansellerapp.activity.MarchantActivity;
import com.example.root.raincansellerapp.activity.MarketSampleEntrystep2Activity;
import com.example.root.raincansellerapp.activity.MarketingSampleEntryActivity;
import com.example.root.raincansellerapp.activity.NonPickingActivity;
import com.example.root.raincansellerapp.activity.NonmilkBlockhistoryActivity;
import com.example.root.raincansellerapp.activity.NonmilkDataActivity;
import com.example.root.raincansellerapp.activity.NonmilkDistributornamechangeActivity;
import com.example.root.raincansellerapp.activity.NonmilkSocietyAssignActivity;
import com.example.root.raincansellerapp.activity.NonmilkfinalActivity;
import com.example.root.raincansellerapp.activity.OfferActivity;
import com.example.root.raincansellerapp.activity.OfferAddActivity;
import com.example.root.raincansellerapp.activity.PickByDeliverymenuActivity;
import com.example.root.raincansellerapp.activity.PickerTimeSlotsActivity;
import com.example.root.raincansellerapp.activity.PickingAttributesActivity;
import com.example.root.raincansellerapp.activity.RecentHistoryActivity;
import com.example.root.raincansellerapp.activity.RecentnonmilkHistoryActivity;
import com.example.root.raincansellerapp.activity.RenderTestActivity;
import com.example.root.raincansellerapp.activity.SocietySubActivity;
import com.example.root.raincansellerapp.activity.SubareaSelectActivity;
import com.example.root.raincansellerapp.activity.SubareaSelectionActivity;
import com.example.root.raincansellerapp.activity.TimeSlotsActivity;
import com.example.root.raincansellerapp.activity.VendorFinalActivity;
import com.example.root.raincansellerapp.activity.VendorListActivity;
import com.example.root.raincansellerapp.activity.VendorMappingActivity;
import com.example.root.raincansellerapp.activity.VendorMenuActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.PayUAPIHelper;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.PayUDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import tech.seltabex.nbsdkconnector.NbPackageInstallReceiver;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens no menu starts (merchants, marketing samples, non-milk assignment,
 * old vendor and picker menus, product attributes, render test, PayU helper). Each test starts
 * the screen directly with the extras its code reads.
 */
public class LatentScreensTest extends BackendTest {

    /**
     * Logs a staff user in through the login route and stores it the way LoginActivity does
     * (stored user with the OTP flag, "ah_firebase" keys), without going through its screen.
     */
    private UserDTO loginStaff(String mobile, String password) {
        // A one-element array lets the anonymous callback hand the user back, since the callback
        // can only capture effectively final locals and cannot assign a plain local.
        final UserDTO[] got = new UserDTO[1];
        // Login answers asynchronously, so the result only exists once the callback has run;
        // nothing below may read got[0] before the wait.
        app.getApiHelpers().Login(mobile, null, password, new APIHelper.OnRequestComplete<UserDTO>() {
            public boolean onSuccess(UserDTO u) {
                got[0] = u;
                return false;
            }

            public void onFailure(String m) {
                // A refused login becomes an assertion error carrying the server's message, so a
                // wrong password shows why instead of the wait below simply never ending.
                throw new AssertionError(m);
            }
        });
        waitUntil(() -> got[0] != null);
        UserDTO user = got[0];
        // The flag is set before storing so the saved user matches what the login screen keeps
        // after a completed login.
        user.setOtpflag(true);
        // commit() writes synchronously, so the keys are in place before any screen started
        // afterwards reads them; ids are stored as strings, for example an id of 1 becomes "1".
        app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit()
                .putString("Token", user.getToken()).putString("uid", "" + user.getId())
                .putString("dc_id", "" + user.getDc_id()).putString("delivery", "store").commit();
        // The user is stored last, after the token keys, so every value a screen reads at start
        // exists together.
        app.getPreferences().setUser(user);
        return user;
    }

    /**
     * Most screens here are run as the admin; the sample-entry test logs in a different account
     * because it needs a user with a hub and a vendor.
     */
    private UserDTO loginAdmin() {
        return loginStaff("9000000001", "admin123");
    }

    /**
     * Plain GET against the test server, bypassing the app, so assertions see what the server
     * stored rather than what a screen shows.
     */
    private String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            // The "\A" delimiter matches only the start of input, so next() returns the whole body
            // as one token; an empty body makes Scanner throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The element of a JSON array whose key has this value. */
    private static JsonObject row(String json, String key, String value) {
        // The body must be a JSON array; each element's value is compared in string form, so a
        // numeric id of 3 matches the value "3".
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            // The first matching element wins; later elements with the same value are never looked
            // at.
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        // The whole JSON goes into the message so a failed lookup shows what the server actually
        // returned.
        throw new AssertionError("no " + key + "=" + value + " in " + json);
    }

    /**
     * Returns the value's string form; a key the object lacks gives a null from get() and so a
     * NullPointerException here.
     */
    private static String field(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** The texts of a list's rows, laid out as on a phone screen. */
    private static List<String> rows(View list) {
        // An unattached RecyclerView has no child rows until it is measured and laid out; the
        // exact 1080 by 20000 size lets many rows bind, for example about 100 rows of 200 pixels
        // each.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Layout must follow measure with the same size, or the children keep zero bounds and are
        // not placed.
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    private static List<String> dialogTexts() {
        // No dialog yet gives an empty list instead of an exception, so waitUntil can keep polling
        // until the expected text appears.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? new ArrayList<>() : texts(d.getWindow().getDecorView());
    }

    /**
     * The cast to TextView also covers EditText fields; an id the screen does not have gives a
     * NullPointerException.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Same as the activity form, but looks the id up inside a dialog's own views, for fields that
     * only exist while a dialog is open.
     */
    private static void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    /**
     * Changes server state directly, without any screen, to set up a case such as a transfer or a
     * picked line before a screen reads it.
     */
    private void put(String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes("UTF-8"));
        // getResponseCode() is what sends the request and waits for the answer; any status other
        // than 200 fails the test.
        assertEquals(200, c.getResponseCode());
    }

    /** Taps the view that shows this text (a dialog button, a list cell). */
    private static void clickText(View root, String text) {
        // The failure message lists every text under the root, so a changed button label is easy
        // to spot.
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        v.performClick();
    }

    private static View find(View view, String text) {
        // Only an exact, whole-text match counts, and only when this view itself is VISIBLE; a
        // hidden view with the same text is skipped.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // Depth-first in child order, so when several views show the text, the first one in the
        // hierarchy is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The laid-out row of a list that shows this text. */
    private static View rowWith(RecyclerView list, String text) {
        // Lays the list out first so getChildCount() covers the bound rows; rows beyond the
        // laid-out height are not searched.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row's texts are joined into one string, so this is a substring match: "Palm
            // Meadows A" finds a row whose text contains it anywhere.
            if (texts(list.getChildAt(i)).toString().contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** The row of a ListView that shows this text. */
    private static View listRow(ListView list, String text) {
        // Builds each row through the adapter with no recycled view instead of laying the list
        // out; the returned row is a fresh view, yet click listeners set while binding still act
        // on the screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Unlike rowWith, this needs one of the row's texts to equal the given text exactly.
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row with " + text);
    }

    private static View dialogView() {
        // Assumes a dialog has been shown; with none, getLatestDialog() returns null and this
        // throws.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A list's rows once its adapter has some. */
    private RecyclerView listOf(Activity a, int id) {
        // The list fills asynchronously after the screen's request returns, so its adapter may be
        // null or empty at first.
        RecyclerView rv = a.findViewById(id);
        // Waits for at least one item, so it cannot be used to wait on a list that is expected to
        // stay empty.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** A merchant added on the add screen shows in the merchant list. */
    @Test
    public void addedMerchantShowsInMerchantList() throws Exception {
        loginAdmin();
        Activity add = start(AddMarchantActivity.class, new Intent().putExtra("type", "add"));
        type(add, R.id.etcode, "BOOKNOOK");
        type(add, R.id.marchant_name, "Book Nook");
        type(add, R.id.enter_status, "ACTIVE");
        type(add, R.id.marchant_mobile, "9600000003");
        add.findViewById(R.id.add_buttons).performClick();
        // The success dialog means the server has answered, so the list opened next already gets
        // the new merchant from the server.
        waitUntil(() -> dialogTexts().contains("Merchant Added successfully."));

        MarchantActivity list = start(MarchantActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.my_subscriptions_listview);
        // Waits for the new row because the list loads asynchronously; the seeded merchant checked
        // next shows the list was not replaced by only the new one.
        waitUntil(() -> rv.getAdapter() != null && rows(rv).contains("Book Nook"));
        assertTrue(rows(rv).contains("Cafe Brew"));
    }

    /** A merchant is deleted only after both confirmations and then leaves the list. */
    @Test
    public void deletedMerchantLeavesList() throws Exception {
        loginAdmin();
        MarchantActivity list = start(MarchantActivity.class, new Intent());
        RecyclerView rv = listOf(list, R.id.my_subscriptions_listview);
        rowWith(rv, "Cafe Brew").findViewById(R.id.refund_button).performClick();
        // First confirmation only: the server check right after proves nothing is deleted until
        // the second dialog is accepted.
        clickText(dialogView(), "Yes,delete it!");
        assertTrue(get("api/merchant/all").contains("Cafe Brew"));
        clickText(dialogView(), "OK");
        // The row leaves the list only once the delete request has returned, hence the wait.
        waitUntil(() -> !rows(rv).contains("Cafe Brew"));
        assertTrue(rows(rv).contains("FitLife Gym"));
        // The server check confirms the removal is stored, not just hidden from the list.
        assertFalse(get("api/merchant/all").contains("Cafe Brew"));
    }

    /** An offer with its long description (editor screen) and dates shows in the merchant's offers. */
    @Test
    public void addedOfferWithDescriptionShowsInOffers() throws Exception {
        loginAdmin();
        // Both static HTML holders are cleared so text saved by an earlier test cannot become this
        // offer's description or terms.
        AddOfferActivity.mSerializedHtml = null;
        TermsActivity.mSerializedHtmlterms = null;
        Activity add = start(OfferAddActivity.class, new Intent().putExtra("type", "add").putExtra("marchantid", "2"));
        type(add, R.id.offer_title, "Free trial week");
        type(add, R.id.offer_start_date, "2026-01-01");
        type(add, R.id.offer_end_date, "2026-12-31");
        add.findViewById(R.id.offer_description).performClick();
        // The description field opens the add-mode editor; follow() brings up the activity the add
        // screen started.
        Activity editor = follow(add);
        assertTrue(editor instanceof AddOfferActivity);
        type(editor, R.id.editor_text, "Seven days free for new members.");
        editor.findViewById(R.id.editor_save).performClick();
        // Saving finishes the editor at once, returning to the add screen with the text kept for
        // the submit below.
        assertTrue(editor.isFinishing());
        add.findViewById(R.id.offer_submit).performClick();
        // The add screen finishes only after the server accepts the offer, which happens
        // asynchronously.
        waitUntil(add::isFinishing);

        Activity offers = start(OfferActivity.class, new Intent().putExtra("merchant_id", "2").putExtra("merchant_name", "FitLife Gym"));
        RecyclerView rv = listOf(offers, R.id.my_subscriptions_listview);
        // The row's texts are the assertion message so a failure shows what the row held; the end
        // date must appear among them.
        assertTrue(texts(rowWith(rv, "Free trial week")).toString(), texts(rowWith(rv, "Free trial week")).toString().contains("2026-12-31"));
        // The long description is not shown in the list, so it is checked in the server's offers
        // for merchant 2.
        assertTrue(get("api/merchant/partnerOffersAll/2").contains("Seven days free for new members."));
    }

    /** Editing an offer opens its stored description and terms in the editors; the changes are saved. */
    @Test
    public void editedOfferKeepsNewDescriptionAndTerms() throws Exception {
        loginAdmin();
        Activity offers = start(OfferActivity.class, new Intent().putExtra("merchant_id", "1").putExtra("merchant_name", "Cafe Brew"));
        // The row's add_button opens the edit screen for that offer rather than adding a new one.
        rowWith(listOf(offers, R.id.my_subscriptions_listview), "Free cookie").findViewById(R.id.add_button).performClick();
        Activity edit = follow(offers);
        assertEquals("Free cookie", ((TextView) edit.findViewById(R.id.offer_title)).getText().toString());
        edit.findViewById(R.id.offer_description).performClick();
        Activity editor = follow(edit);
        // In edit mode the plain editor opens, not its add-mode subclass, which is why both
        // instanceof checks are needed.
        assertTrue(editor instanceof EditorActivity && !(editor instanceof AddOfferActivity));
        // The editor starts with the description the server already stores for this offer.
        assertEquals("Show the app at the counter to get a free cookie with any coffee.", ((TextView) editor.findViewById(R.id.editor_text)).getText().toString());
        type(editor, R.id.editor_text, "Two cookies with any large coffee.");
        editor.findViewById(R.id.editor_save).performClick();
        // Terms open a separate editor; both texts must survive until the single submit below.
        edit.findViewById(R.id.offer_terms).performClick();
        Activity terms = follow(edit);
        assertTrue(terms instanceof TermsActivity);
        type(terms, R.id.editor_text, "Weekdays only");
        terms.findViewById(R.id.editor_save).performClick();
        edit.findViewById(R.id.offer_submit).performClick();
        waitUntil(edit::isFinishing);
        // The stored offer is looked up by its title and must carry both new texts.
        JsonObject saved = row(get("api/merchant/partnerOffersAll/1"), "title", "Free cookie");
        assertEquals("Two cookies with any large coffee.", field(saved, "longdescription"));
        assertEquals("Weekdays only", field(saved, "terms"));
    }

    /** The end date may not come before the start date; nothing is sent. */
    @Test
    public void offerEndingBeforeItStartsIsRefused() throws Exception {
        loginAdmin();
        Activity add = start(OfferAddActivity.class, new Intent().putExtra("type", "add").putExtra("marchantid", "2"));
        type(add, R.id.offer_title, "Backwards");
        type(add, R.id.offer_start_date, "2026-05-01");
        type(add, R.id.offer_end_date, "2026-04-01");
        // A refused submit neither finishes the screen nor sends a request, so both checks run
        // right after the click with no wait.
        add.findViewById(R.id.offer_submit).performClick();
        assertFalse(add.isFinishing());
        assertFalse(get("api/merchant/partnerOffersAll/2").contains("Backwards"));
    }

    /** The societies the dashboard loads before it opens the sample entry (DashboardFragment.getAllBuildings2). */
    private void loadMarketingSocieties(UserDTO user) {
        // Cleared first so the wait below can only end on this request's answer, not on a list
        // left by another test.
        DashboardFragment.marketingbuildinglist = null;
        // The callback is raw, so the result is cast to the building list the sample entry reads
        // from the static field.
        app.getApiHelpers().getAllBuildings(user.getCenterid(), user.getVendor_id(), new APIHelper.OnRequestComplete() {
            public boolean onSuccess(Object o) {
                DashboardFragment.marketingbuildinglist = (ArrayList<BuildingDTO>) o;
                return false;
            }

            public void onFailure(String m) {
                throw new AssertionError(m);
            }
        });
        waitUntil(() -> DashboardFragment.marketingbuildinglist != null);
    }

    /** A new mobile passes the lead check, step 2 registers the prospect; the same mobile is then refused. */
    @Test
    public void sampleEntryRegistersProspectOnce() throws Exception {
        // The sample entry needs a user with a hub and a vendor: the vendor in-charge.
        loadMarketingSocieties(loginStaff("9000000005", "vendor123"));
        // The sample entry reads the static society list loaded above, so that load must finish
        // before the screen starts.
        Activity step1 = start(MarketingSampleEntryActivity.class, new Intent());
        type(step1, R.id.nameEdt, "Priya N");
        type(step1, R.id.hospitalEdt, "Sunrise Towers");
        type(step1, R.id.contactEdt, "9811111111");
        // Typing the mobile starts a check against the server; the latest dialog existing and no
        // longer showing marks that check as done before Next is pressed.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        step1.findViewById(R.id.btnNextStepOne).performClick();
        Activity step2 = follow(step1);
        assertTrue(step2 instanceof MarketSampleEntrystep2Activity);
        type(step2, R.id.etblock, "C");
        type(step2, R.id.etflat, "304");
        step2.findViewById(R.id.btnSubmit).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> dialogTexts().contains("Thank You!"));

        Activity again = start(MarketingSampleEntryActivity.class, new Intent());
        type(again, R.id.contactEdt, "9811111111");
        // The second entry with the same mobile gets the refusal text in its window after the
        // check returns.
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("This mobile number is already registered."));
        again.findViewById(R.id.btnNextStepOne).performClick();
        // Next does nothing once the mobile is refused, so no activity is started.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** All non-milk blocks of one CEE move to another; the history lists the move and reverts it. */
    @Test
    public void nonMilkBlocksMoveToAnotherCeeAndRevert() throws Exception {
        loginAdmin();
        // The slot id and name extras select which slot's non-milk assignments are listed.
        Activity assign = start(NonmilkSocietyAssignActivity.class, new Intent().putExtra("slotid", "2").putExtra("slots", "Morning"));
        RecyclerView rv = listOf(assign, R.id.my_subscriptions_listview);
        // Tapping the CEE's header opens the chooser of the CEE to move all his blocks to.
        rowWith(rv, "Manoj K").findViewById(R.id.date_header_textview).performClick();
        android.support.v7.app.AlertDialog choose = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        waitUntil(() -> true); // the dialog's show listener attaches Confirm's handler
        ListView names = choose.getListView();
        int suresh = -1;
        // Finds the target CEE's position by name prefix; if none matches, suresh stays -1 and the
        // getView call below fails.
        for (int i = 0; i < names.getAdapter().getCount(); i++) if (names.getAdapter().getItem(i).toString().startsWith("Suresh B")) suresh = i;
        // Position is used as the item id too; the list's item-click handling needs the row view
        // along with them.
        names.performItemClick(names.getAdapter().getView(suresh, null, names), suresh, suresh);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> dialogTexts().contains("Data Updated Successfully"));
        // The target CEE now holds the moved blocks followed by his own, in the server's order.
        assertEquals("Palm Meadows A, Palm Meadows B, Green Residency Tower 1",
                field(row(get("api/distributor/nonMilkDistributorsDetailsNew/1/2"), "distributor_name", "Suresh B"), "blocks"));

        Activity history = start(NonmilkBlockhistoryActivity.class, new Intent().putExtra("slotid", "2").putExtra("slots", "Morning"));
        RecyclerView log = listOf(history, R.id.my_subscriptions_listview);
        // The move just made appears in the block history as a row naming a moved block; reverting
        // it sends the blocks back.
        View entry = rowWith(log, "Palm Meadows A");
        entry.findViewById(R.id.revert_button).performClick();
        clickText(dialogView(), "Confirm");
        waitUntil(() -> dialogTexts().contains("Data Updated"));
        // only the seeded (older) entry is left in the log
        assertEquals(1, new JsonParser().parse(get("api/distributor/nonmilkblockUpdateDetailsNew/1/2")).getAsJsonArray().size());
        // After the revert the target CEE's blocks field on the server is an empty string.
        assertEquals("", field(row(get("api/distributor/nonMilkDistributorsDetailsNew/1/2"), "distributor_name", "Suresh B"), "blocks"));
    }

    /** A CEE's name on the society-assign list opens the dialer with his number. */
    @Test
    public void nonMilkAssignCeeNameDialsHisNumber() throws Exception {
        loginAdmin();
        Activity assign = start(NonmilkSocietyAssignActivity.class, new Intent().putExtra("slotid", "2").putExtra("slots", "Morning"));
        rowWith(listOf(assign, R.id.my_subscriptions_listview), "Manoj K").findViewById(R.id.product_names).performClick();
        // The tap starts an activity instead of a request, so the intent is read without waiting.
        Intent dial = shadowOf(assign).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number must follow "tel:" with at least ten digits and nothing else; the data string
        // is the failure message.
        assertTrue(dial.getDataString(), dial.getDataString().matches("tel:\\d{10,}"));
    }

    /** All blocks of a sub-area picked for a CEE become that CEE's non-milk blocks. */
    @Test
    public void subAreaBlocksAssignedToCee() throws Exception {
        loginAdmin();
        // what NonmilkSocietyAssignActivity passes for the CEE whose Add was tapped
        Activity subs = start(SubareaSelectActivity.class, new Intent().putExtra("did", "3").putExtra("distributorname", "Anil R")
                .putExtra("slotid", "2").putExtra("slots", "Morning"));
        ((CheckBox) rowWith(listOf(subs, R.id.address_listview), "Koramangala 6th Block").findViewById(R.id.checkall)).setChecked(true);
        subs.findViewById(R.id.layer_save_address_button).performClick();
        // Completion shows a dialog holding an ok_button; waiting for that view avoids depending
        // on its wording.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
        assertEquals("Green Residency Tower 1, Lake View Apartments Main",
                field(row(get("api/distributor/nonMilkDistributorsDetailsNew/1/2"), "distributor_name", "Anil R"), "blocks"));
    }

    /** One block picked through sub-area and society goes to the CEE; its neighbour stays. */
    @Test
    public void singleBlockAssignedToCeeThroughSocietyAndBlockScreens() throws Exception {
        loginAdmin();
        Activity subs = start(SubareaSelectActivity.class, new Intent().putExtra("did", "3").putExtra("distributorname", "Anil R")
                .putExtra("slotid", "2").putExtra("slots", "Morning"));
        // The row's refund_button here opens the societies of that sub-area rather than selecting
        // it.
        rowWith(listOf(subs, R.id.address_listview), "Koramangala 5th Block").findViewById(R.id.refund_button).performClick();
        Activity socs = follow(subs);
        assertTrue(socs instanceof SocietySubActivity);
        rowWith(listOf(socs, R.id.address_listview), "Palm Meadows").findViewById(R.id.refund_button).performClick();
        Activity blocks = follow(socs);
        assertTrue(blocks instanceof BlocksubActivity);
        RecyclerView rv = listOf(blocks, R.id.address_listview);
        rows(rv);
        View blockB = null;
        // Takes the last laid-out row with a text exactly "B"; with no such row blockB stays null
        // and the click below throws.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains("B")) blockB = rv.getChildAt(i);
        // Tapping parent_item marks only this block for the CEE.
        blockB.findViewById(R.id.parent_item).performClick();
        blocks.findViewById(R.id.layer_save_address_button).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
        // Only block B moves to the chosen CEE; block A of the same society stays with its
        // previous CEE, as the next check shows.
        assertEquals("Palm Meadows B, Lake View Apartments Main",
                field(row(get("api/distributor/nonMilkDistributorsDetailsNew/1/2"), "distributor_name", "Anil R"), "blocks"));
        assertEquals("Palm Meadows A, Green Residency Tower 1",
                field(row(get("api/distributor/nonMilkDistributorsDetailsNew/1/2"), "distributor_name", "Manoj K"), "blocks"));
    }

    /** A sub-area picked for a CEE on the old screens goes to that CEE and shows in the area log. */
    @Test
    public void subAreaAssignedToCeeShowsInAreaLog() throws Exception {
        loginAdmin();
        Activity data = start(NonmilkDataActivity.class, new Intent());
        // The add_button on a CEE's row starts the older area-then-sub-area flow for that CEE.
        rowWith(listOf(data, R.id.my_subscriptions_listview), "Suresh B").findViewById(R.id.add_button).performClick();
        Activity areas = follow(data);
        assertTrue(areas instanceof AreaSelectionActivity);
        ListView areaList = areas.findViewById(R.id.address_listview);
        waitUntil(() -> areaList.getAdapter() != null && areaList.getAdapter().getCount() > 0);
        // Area rows come from the adapter, so listRow builds them directly instead of laying the
        // ListView out.
        listRow(areaList, "Koramangala").findViewById(R.id.parent_item).performClick();
        areas.findViewById(R.id.layer_save_address_button).performClick();
        // The static sub-area list is reset before follow() brings up the next screen, so it
        // starts with no sub-areas from other tests.
        SubareaSelectionActivity.dilevrysubarea = new ArrayList<>();
        Activity subs = follow(areas);
        // The chosen area's name is carried into the sub-area screen's header field.
        assertEquals("Koramangala", ((TextView) subs.findViewById(R.id.etselectproduct)).getText().toString());
        rowWith(listOf(subs, R.id.address_listview), "Koramangala 6th Block").findViewById(R.id.parent_item).performClick();
        subs.findViewById(R.id.layer_save_address_button1).performClick();
        // Saving asks for confirmation; only after Confirm does the final screen start.
        clickText(dialogView(), "Confirm");
        Activity fin = follow(subs);
        assertTrue(fin instanceof NonmilkfinalActivity);
        fin.findViewById(R.id.layer_save_address_button).performClick();
        // The final screen finishes once the server has stored the assignment, then returns to the
        // CEE list.
        waitUntil(fin::isFinishing);
        assertTrue(follow(fin) instanceof NonmilkDataActivity);
        // The server's sub-area details for this area now give the chosen CEE as the sub-area's
        // distributor.
        assertEquals("Suresh B", field(row(get("api/distributor/SubAreaDetails/1/1"), "sub_area_name", "Koramangala 6th Block"), "distributor_name"));

        Activity log = start(RecentnonmilkHistoryActivity.class, new Intent());
        List<String> entry = texts(rowWith(listOf(log, R.id.my_subscriptions_listview), "Koramangala 6th Block"));
        // The log entry names both the CEE the sub-area came from and the one it went to.
        assertTrue(entry.toString(), entry.contains("Manoj K") && entry.contains("Suresh B"));
    }

    /** The old area list opens the CEE screen of an area; a milk block move is listed in its log and reverted. */
    @Test
    public void oldMilkLogRevertsBlockMove() throws Exception {
        loginAdmin();
        Activity areas = start(DistributorNonmilkActivity.class, new Intent());
        // The area row's linear layout opens that area's CEE screen; the intent is checked without
        // following it.
        rowWith(listOf(areas, R.id.my_subscriptions_listview), "Koramangala").findViewById(R.id.linear).performClick();
        Intent next = shadowOf(areas).getNextStartedActivity();
        assertEquals(NonmilkDataActivity.class.getName(), next.getComponent().getClassName());
        // The area id travels as the string extra "areaid", "1" for this area.
        assertEquals("1", next.getStringExtra("areaid"));

        // the hub's milk blocks of Suresh B go to Manoj K (as the hub in-charge's transfer screen does)
        put("api/hubIncharge/v1_0_0/transferBlocks", "{\"before_cee_id\":1,\"after_cee_id\":2,\"mapping_type\":1,\"user_id\":1}");
        Activity log = start(RecentHistoryActivity.class, new Intent());
        // The transfer made through put() is listed by one of its moved blocks and reverted from
        // that row.
        rowWith(listOf(log, R.id.my_subscriptions_listview), "Palm Meadows A").findViewById(R.id.revert_button).performClick();
        clickText(dialogView(), "Confirm");
        waitUntil(() -> dialogTexts().contains("Data Updated"));
        // only the seeded (older) entry is left in the log
        assertEquals(1, new JsonParser().parse(get("api/distributor/blockUpdateDetails/1")).getAsJsonArray().size());
    }

    /** Once the last entry of the milk log is reverted, the log shows its empty message and no row. */
    @Test
    public void oldMilkLogEmptyAfterLastRevert() throws Exception {
        loginAdmin();
        Activity log = start(RecentHistoryActivity.class, new Intent());
        RecyclerView list = listOf(log, R.id.my_subscriptions_listview);
        // The seeded entry is the only row here, so reverting it empties the log.
        rowWith(list, "Suresh B").findViewById(R.id.revert_button).performClick();
        clickText(dialogView(), "Confirm");
        waitUntil(() -> dialogTexts().contains("Data Updated"));
        // The success dialog's ok_button is pressed before the empty view is expected to show.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        waitUntil(() -> log.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // The laid-out list must have no rows at all, not just a visible empty message.
        assertTrue(rows(list).toString(), rows(list).isEmpty());
    }

    /** A CEE's new mobile shows in the rename log and reverts; a mobile another CEE has is refused naming that CEE. */
    @Test
    public void ceeMobileChangeLoggedRevertedAndDuplicateRefused() throws Exception {
        loginAdmin();
        Activity data = start(NonmilkDataActivity.class, new Intent());
        RecyclerView ceeList = listOf(data, R.id.my_subscriptions_listview);
        rowWith(ceeList, "Suresh B").findViewById(R.id.date_header_textview).performClick();
        // The dialog's etproductmrp2 field takes the CEE's new mobile; update_permanently1 sends
        // it.
        type(ShadowDialog.getLatestDialog(), R.id.etproductmrp2, "9100000002");
        ShadowDialog.getLatestDialog().findViewById(R.id.update_permanently1).performClick();
        // A mobile another CEE already holds is refused, and the message names that CEE.
        waitUntil(() -> dialogTexts().contains("Manoj K has already been assigned the no. 9100000002. You cannot assign to other."));

        rowWith(ceeList, "Suresh B").findViewById(R.id.date_header_textview).performClick();
        type(ShadowDialog.getLatestDialog(), R.id.etproductmrp2, "9100000077");
        ShadowDialog.getLatestDialog().findViewById(R.id.update_permanently1).performClick();
        // A successful change shows its text in the screen's own window rather than in a dialog.
        waitUntil(() -> texts(data.getWindow().getDecorView()).contains("Delivery boy updated."));

        // the non-milk screens' rename log reads the same changes
        rowWith(listOf(start(NonmilkDistributornamechangeActivity.class, new Intent()), R.id.my_subscriptions_listview), "9100000077");
        Activity log = start(DistributornamechangeActivity.class, new Intent());
        rowWith(listOf(log, R.id.my_subscriptions_listview), "9100000077").findViewById(R.id.revert_button).performClick();
        clickText(dialogView(), "Confirm");
        waitUntil(() -> dialogTexts().contains("Data Updated"));
        // After the revert the server holds the CEE's earlier mobile again.
        assertEquals("9100000001", field(row(get("api/distributor/SubAreaDistributorsDetails/1"), "distributor_name", "Suresh B"), "mobile"));
    }

    /** The old vendor menu maps products to a vendor: vendor list, product pick, final list, saved on the server. */
    @Test
    public void oldVendorMenuMapsProductsToVendor() throws Exception {
        loginAdmin();
        Activity menu = start(VendorMenuActivity.class, new Intent());
        menu.findViewById(R.id.btvendormapping).performClick();
        Activity vendors = follow(menu);
        ListView list = vendors.findViewById(R.id.address_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Tapping the vendor's parent_item opens product mapping for that vendor.
        listRow(list, "Fresh Farms Produce").findViewById(R.id.parent_item).performClick();
        Activity mapping = follow(vendors);
        assertTrue(mapping instanceof VendorMappingActivity);
        rowWith(listOf(mapping, R.id.address_listview), "Curd 400 g").findViewById(R.id.parent_item).performClick();
        mapping.findViewById(R.id.layer_save_address_button1).performClick();
        // Saving the mapping asks for confirmation before the final list opens.
        clickText(dialogView(), "Confirm");
        Activity fin = follow(mapping);
        assertTrue(fin instanceof VendorFinalActivity);
        // The final list shows each product as "Product Name :", the name, " X " and the unit in
        // brackets.
        assertTrue(texts(fin.findViewById(R.id.my_subscriptions_listview)).contains("Product Name :Curd 400 g X (400 g)"));
        fin.findViewById(R.id.layer_save_address_button).performClick();
        waitUntil(fin::isFinishing);
        assertTrue(follow(fin) instanceof VendorListActivity);
        // The vendor's product_ids on the server now list product 3, the id the attribute tests
        // also pass for this product.
        assertEquals("3", field(row(get("api/vendor/all"), "name", "Fresh Farms Produce"), "product_ids"));
    }

    /**
     * Opens registration from the given menu, fills every field and presses Register, returning
     * the form so callers can check what it shows.
     */
    private Activity fillVendor(Activity menu, String mobile) throws Exception {
        menu.findViewById(R.id.btvendorregistration).performClick();
        Activity reg = follow(menu);
        // The time-slot view is filled once the screen's startup request returns; waiting for it
        // keeps that load from landing after the fields are typed.
        waitUntil(() -> ((TextView) reg.findViewById(R.id.set_timeslot_view)).getText().length() > 0);
        type(reg, R.id.etvendorname, "Sunrise Grocers");
        type(reg, R.id.etvendormobile, mobile);
        type(reg, R.id.etaddress1, "14 Park Street");
        type(reg, R.id.etaddress2, "Bengaluru");
        type(reg, R.id.etgst, "29AAACS4444N1Z4");
        type(reg, R.id.etvendoremail, "hello@sunrise.example");
        reg.findViewById(R.id.Register_button).performClick();
        return reg;
    }

    /** A vendor registered from the old vendor menu shows in its all-vendor list. */
    @Test
    public void oldVendorMenuRegistersVendor() throws Exception {
        loginAdmin();
        Activity menu = start(VendorMenuActivity.class, new Intent());
        // The mobile passed here is not held by any seeded vendor, so registration succeeds.
        fillVendor(menu, "9400000044");
        waitUntil(() -> dialogTexts().contains("Vendor Registered Successfully"));
        menu.findViewById(R.id.bt_vendor_edit).performClick();
        Activity all = follow(menu);
        // The list is waited for through listOf, then read again by id for the assertion itself.
        assertTrue(rows(listOf(all, R.id.address_listview)).toString(), rows(all.findViewById(R.id.address_listview)).contains("Sunrise Grocers"));
    }

    /** A vendor with another vendor's mobile is refused with the server's text; a 9-digit mobile is refused on the screen. */
    @Test
    public void vendorRegistrationRefusesTakenOrShortMobile() throws Exception {
        loginAdmin();
        Activity menu = start(VendorMenuActivity.class, new Intent());
        Activity reg = fillVendor(menu, "9400000001");
        // A taken mobile reaches the server, and its refusal text is shown in the form's window.
        waitUntil(() -> texts(reg.getWindow().getDecorView()).contains("Mobile number 9400000001 is already registered."));
        type(reg, R.id.etvendormobile, "940000004");
        reg.findViewById(R.id.Register_button).performClick();
        // A 9-digit mobile is caught on the screen as an error on the mobile field, with no
        // request sent.
        assertEquals("Enter Valid Mobile Number", ((EditText) reg.findViewById(R.id.etvendormobile)).getError().toString());
        // The server's full vendor list, active and inactive, holds no vendor of that name after
        // either attempt.
        assertFalse(get("api/vendor/allActiveNInactive").contains("Sunrise Grocers"));
    }

    /** The old picker menu's non-picked list shows the slot's unpicked lines; a picked line leaves it. */
    @Test
    public void oldPickerMenuListsUnpickedLines() throws Exception {
        loginAdmin();
        // The same extras serve both the menu and the non-picked screen started again below.
        Intent slot = new Intent().putExtra("slotid", "2").putExtra("slot", "Morning (7-10 AM)")
                .putExtra("centerid", "1").putExtra("centername", "Koramangala Hub").putExtra("signconfirm", "1");
        Activity menu = start(PickByDeliverymenuActivity.class, slot);
        menu.findViewById(R.id.btnonpick).performClick();
        Activity nonPicked = follow(menu);
        assertTrue(nonPicked instanceof NonPickingActivity);
        RecyclerView rv = listOf(nonPicked, R.id.address_listview);
        // The screen's item count must equal the number of lines the server returns for slot 2 at
        // hub 1.
        int before = rv.getAdapter().getItemCount();
        JsonObject line = new JsonParser().parse(get("api/distributor/pickupData/2/1")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(before, new JsonParser().parse(get("api/distributor/pickupData/2/1")).getAsJsonArray().size());

        // The line's pid is inserted as its JSON form, so a number stays a number; status "1"
        // marks it picked.
        put("api/distributor/updatePickupStatus", "{\"orders\":[{\"pid\":" + line.get("pid") + ",\"delivery_status\":\"1\",\"basket_no\":1}]}");
        // A new screen is started because the open one does not reload on its own; it should list
        // one line fewer.
        Activity again = start(NonPickingActivity.class, slot);
        RecyclerView after = listOf(again, R.id.address_listview);
        assertEquals(before - 1, after.getAdapter().getItemCount());
    }

    /** The old time-slot screens list the server's slots. */
    @Test
    public void oldTimeSlotScreensListSlots() throws Exception {
        loginAdmin();
        Activity slots = start(TimeSlotsActivity.class, new Intent());
        // The general slot list and the picker's slot list for hub 1 both read the same server
        // slots.
        assertTrue(rows(listOf(slots, R.id.my_subscriptions_listview)).toString().contains("Evening (5-8 PM)"));
        Activity picker = start(PickerTimeSlotsActivity.class, new Intent().putExtra("centerid", "1").putExtra("centername", "Koramangala Hub"));
        assertTrue(rows(listOf(picker, R.id.my_subscriptions_listview)).toString().contains("Evening (5-8 PM)"));
    }

    /** A product's attributes entered on the attribute screen are uploaded and stored on the product. */
    @Test
    public void productAttributesUploadToProduct() throws Exception {
        loginAdmin();
        // The static list collects entries between the form and the upload screen, so it starts
        // empty here.
        PickingAttributesActivity.attributeString = new ArrayList<>();
        // the extras SelectProductActivity passes in its "attributes" mode
        Activity form = start(PickingAttributesActivity.class, new Intent().putExtra("SelectedProduct", "Curd 400 g X400 g")
                .putExtra("pid", "3").putExtra("pimage", server.baseUrl() + "images/product-3.jpg").putExtra("mrp", "35").putExtra("weight", "0.4").putExtra("type", "S")
                .putExtra("rackno", "7").putExtra("margin", "12").putExtra("mindays", "1").putExtra("maxdays", "3")
                .putExtra("isoutofstock", "0").putExtra("ispacking", "1"));
        // The typed rack number 12 replaces the extra's 7; the server check at the end proves the
        // typed value is sent.
        type(form, R.id.enter_rackno, "12");
        form.findViewById(R.id.add_buttons).performClick();
        // Each press of add_buttons appends one entry to the static list, one here.
        assertEquals(1, PickingAttributesActivity.attributeString.size());
        form.findViewById(R.id.confirm_button1).performClick();
        Activity upload = follow(form);
        assertTrue(upload instanceof AttributeUpdateActivity);
        ListView added = upload.findViewById(R.id.my_subscriptions_listview);
        // The upload screen lists the collected entries; waiting for exactly one proves the list
        // was not filled twice.
        waitUntil(() -> added.getAdapter() != null && added.getAdapter().getCount() == 1);
        assertTrue(texts(added.getAdapter().getView(0, null, added)).toString().contains("Curd 400 g"));
        upload.findViewById(R.id.submit_view).performClick();
        waitUntil(() -> dialogTexts().contains("Uploaded successfully."));
        // Product 3's rack_no on the server is now 12.
        assertEquals(12, row(get("api/product/all/3/1"), "id", "3").get("rack_no").getAsInt());
    }

    /** An attribute entry without a type is refused and nothing is added. */
    @Test
    public void productAttributesNeedAType() throws Exception {
        loginAdmin();
        PickingAttributesActivity.attributeString = new ArrayList<>();
        Activity form = start(PickingAttributesActivity.class, new Intent().putExtra("SelectedProduct", "Curd 400 g X400 g")
                .putExtra("pid", "3").putExtra("mrp", "35").putExtra("isoutofstock", "0").putExtra("ispacking", "1"));
        // These extras carry no type, so adding is refused with a message in the window.
        form.findViewById(R.id.add_buttons).performClick();
        waitUntil(() -> texts(form.getWindow().getDecorView()).contains("Please Select Type"));
        form.findViewById(R.id.confirm_button1).performClick();
        // With nothing added, confirm_button1 starts no upload screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** The render test shows the passed text raw on the Serialized tab and as formatted text on the HTML tab. */
    @Test
    public void renderTestShowsContentRawAndFormatted() {
        Activity render = start(RenderTestActivity.class, new Intent().putExtra("content", "<b>Fresh</b> milk <i>daily</i>"));
        TabLayout tabs = render.findViewById(R.id.sliding_tabs);
        // Three tabs, with the HTML one at index 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals("HTML", tabs.getTabAt(2).getText().toString());
        ViewPager pager = render.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        // Tags are rendered away on the HTML tab, leaving the plain words once that page is shown.
        waitUntil(() -> texts(pager).contains("Fresh milk daily"));
        // The raw markup is also found among the pager's texts, so the other tab keeps the string
        // unformatted.
        assertTrue(texts(pager).contains("<b>Fresh</b> milk <i>daily</i>"));
    }

    /** The notice-board install receiver records only the notice-board app's install. */
    @Test
    public void noticeBoardInstallRecordedOnlyForItsPackage() {
        // The receiver records installs in its own preferences file, read here after each
        // broadcast.
        SharedPreferences nb = app.getSharedPreferences("tech.seltabex.nbsdkconnector", Context.MODE_PRIVATE);
        NbPackageInstallReceiver receiver = new NbPackageInstallReceiver();
        app.registerReceiver(receiver, new IntentFilter(Intent.ACTION_PACKAGE_ADDED));
        // onReceive is called directly, so the result does not depend on the broadcast being
        // delivered; another package leaves the flag unset.
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other.app")));
        assertFalse(nb.getBoolean("NB_APP_INSTALLED_1", false));
        // Only the notice-board package sets NB_APP_INSTALLED_1 to true.
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:tech.seltabex")));
        assertTrue(nb.getBoolean("NB_APP_INSTALLED_1", false));
    }

    /**
     * Nothing in the app asks for a PayU hash, so the test does. The helper always uses the
     * built-in base URL (R.string.base_url: this machine's port 8080), not the developer setting,
     * so a second stand-in listens there. The app's empty PayUDTO lacks the hash fields: the
     * server's refusal comes back through the helper.
     */
    @Test
    public void payUHashRequestReachesServerAndReportsMissingFields() throws Exception {
        // The server on the fixed port is stopped in finally, even when the assertion fails, so
        // the port is free for later runs.
        BackendServer builtIn = BackendServer.start(8080);
        try {
            // The callback fills the array from another thread; the wait below ends on either
            // success or failure.
            final String[] answer = new String[1];
            app.getPayUAPIHelper().getHashKey(new PayUDTO(), new PayUAPIHelper.OnRequestComplete<PayUDTO>() {
                public void onSuccess(PayUDTO d) {
                    answer[0] = "success";
                }

                public void onFailure(String m) {
                    answer[0] = m;
                }
            });
            waitUntil(() -> answer[0] != null);
            // The refusal must name the missing txnid; the whole answer is the failure message.
            assertTrue(answer[0], answer[0].contains("Mandatory param missing: txnid"));
        } finally {
            builtIn.stop();
        }
    }

    /** After one sub-area's select-all is ticked, another found by search shows its own box. */
    @Test
    public void subAreaFoundBySearchShowsItsOwnSelectAll() throws Exception {
        loginAdmin();
        Activity subs = start(SubareaSelectActivity.class, new Intent().putExtra("did", "3").putExtra("distributorname", "Anil R")
                .putExtra("slotid", "2").putExtra("slots", "Morning"));
        RecyclerView rv = listOf(subs, R.id.address_listview);
        // Lays the list out so its first two rows exist as children.
        rows(rv);
        ((CheckBox) rv.getChildAt(0).findViewById(R.id.checkall)).setChecked(true);
        // The second row's name becomes the search text, so the search leaves just that sub-area.
        String other = ((TextView) rv.getChildAt(1).findViewById(R.id.building_name)).getText().toString();
        type(subs, R.id.search_edittext, other);
        // The filter applies asynchronously; one remaining item means it has run.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // The found sub-area's box must not show the tick given to the other row, even when the
        // filtered list reuses that row's view.
        assertFalse(((CheckBox) rowWith(rv, other).findViewById(R.id.checkall)).isChecked());
    }
}
