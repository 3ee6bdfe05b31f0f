/*
 * Drives the hub in-charge's side of the seller app end to end under Robolectric. Each test logs
 * in through the real login screen, walks from the dashboard's DELIVERY tile into one screen, and
 * checks what that screen lists, which activity it starts, or what the backend then holds. The
 * helpers chain: loginHub feeds openDeliveryMenu, which feeds openPartnerMenu and partnerTile,
 * while tapTile, rows and row lay RecyclerViews out so their rows exist before being clicked or
 * read. Some tests first act as another user's app through request(), sending API calls directly
 * to record deliveries, picks or replies. Every assertion relies on the seeded people, hubs and
 * orders, so changing that seed changes these expectations.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.root.raincansellerapp.activity.AddDistributorActivity;
import com.example.root.raincansellerapp.activity.AttendanceActivity;
import com.example.root.raincansellerapp.activity.BasketListActivity;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.DeliveryMsgsActivity;
import com.example.root.raincansellerapp.activity.DeliverystartfirstActivity;
import com.example.root.raincansellerapp.activity.DistributormenuActivity;
import com.example.root.raincansellerapp.activity.EveningOrderActivity;
import com.example.root.raincansellerapp.activity.MilkCenterCountActivity;
import com.example.root.raincansellerapp.activity.MorningOrderActivity;
import com.example.root.raincansellerapp.activity.NonmilkDistibutorsListActivity;
import com.example.root.raincansellerapp.activity.NonmilkRefundActivity;
import com.example.root.raincansellerapp.activity.NonmilkrefundslotActivity;
import com.example.root.raincansellerapp.activity.PartnerMenuActivity;
import com.example.root.raincansellerapp.activity.PastConsumptionList;
import com.example.root.raincansellerapp.activity.PastblocklistActivity;
import com.example.root.raincansellerapp.activity.PastconsumptionSocietyActivity;
import com.example.root.raincansellerapp.activity.RefundActivity;
import com.example.root.raincansellerapp.activity.StoremanagerListActivity;
import com.example.root.raincansellerapp.activity.TenderCoconutTotalActivity;
import com.example.root.raincansellerapp.activity.TopupSocietyActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.ceelist.CeeWiseProductListActivity;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.AllDeliverySocietyActivity;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersResponseDto;
import com.example.root.raincansellerapp.dto.Attendancedto;
import com.example.root.raincansellerapp.dto.Basketdto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.ItemObject;
import com.example.root.raincansellerapp.dto.Txndto;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hub in-charge's Delivery menu and the screens it leads to. */
public class HubTest extends BackendTest {

    // ---- shared steps ----

    /** Logs in through LoginActivity as the seeded hub in-charge and returns the dashboard. */
    private DashboardActivity loginHub() throws Exception {
        // The login screen is built with no intent extras; the mobile number and password are
        // those of the seeded hub in-charge account.
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText("9000000002");
        ((EditText) login.findViewById(R.id.input_password)).setText("hub123");
        // The tap starts an asynchronous login, so the dashboard is not started at once; the wait
        // below polls until an activity start is queued on the login screen.
        login.findViewById(R.id.btn_login).performClick();
        // peekNextStartedActivity leaves the queued intent in place so follow can still use it; if
        // login goes to any screen other than the dashboard, the cast below throws
        // ClassCastException.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (DashboardActivity) follow(login);
    }

    /**
     * Reads a private field by reflection so tests can see lists the screens keep internally. Only
     * fields declared on the runtime class itself are found, not inherited ones. A missing name is
     * rethrown unchecked, and the generic cast is unchecked, so asking for the wrong type fails
     * only where the value is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps the tile of that name in a grid of ItemObjects (the tile's view has the given id). */
    private void tapTile(RecyclerView grid, List<ItemObject> tiles, String name, int viewId) {
        // -1 marks "not found". The loop does not break, so with duplicate names the last matching
        // tile is the one tapped.
        int position = -1;
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getName().equals(name)) position = i;
        }
        // The failure message lists every tile name, which shows at once what the grid really held
        // when a tile is renamed.
        assertTrue(name + " not in " + names(tiles), position >= 0);
        // Scrolling alone only posts work; idling the main looper runs it, and the exact measure
        // and layout below make the RecyclerView bind its visible rows, since no real window sizes
        // it here.
        grid.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, so a
        // tile beyond the 4000-pixel-tall area fails here with a NullPointerException rather than
        // a clear assertion.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /**
     * Turns the tiles into their names, used in failure messages and in checks for whether a tile
     * is present.
     */
    private static List<String> names(List<ItemObject> tiles) {
        List<String> out = new ArrayList<>();
        for (ItemObject t : tiles) out.add(t.getName());
        return out;
    }

    /** Login, then the dashboard's DELIVERY tile: the hub in-charge's Delivery menu. */
    private DistributormenuActivity openDeliveryMenu() throws Exception {
        // The dashboard shows its tiles in a fragment placed in content_frame, and the tile list
        // is filled after the screen is created.
        DashboardActivity dashboard = loginHub();
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The field is read again on each poll instead of being captured once, so a list the
        // fragment assigns later is still seen; the wait ends once it holds at least one tile.
        waitUntil(() -> {
            List<?> tiles = field(fragment, "rowListItem");
            return tiles != null && !tiles.isEmpty();
        });
        // menu_photo is the clickable view inside each dashboard tile.
        tapTile(fragment.getView().findViewById(R.id.recycler_view), field(fragment, "rowListItem"), "DELIVERY", R.id.menu_photo);
        // The tap starts the Delivery menu through the dashboard, so the wait watches the
        // dashboard's queued starts before follow turns the intent into the activity.
        waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        return (DistributormenuActivity) follow(dashboard);
    }

    /** Delivery menu > a menu tile (milk / non-milk / both): the PartnerMenuActivity grid. */
    private PartnerMenuActivity openPartnerMenu(int menuTileId) throws Exception {
        // The menu tile id selects which grid opens: the tests use price_frequency_textview1 for
        // milk, price_frequency_textview2 for non-milk and both_text for both.
        DistributormenuActivity menu = openDeliveryMenu();
        // follow is called right after the click with no wait, so the test expects this tile to
        // start PartnerMenuActivity while the click runs.
        menu.findViewById(menuTileId).performClick();
        return (PartnerMenuActivity) follow(menu);
    }

    /** Taps a tile of the PartnerMenuActivity grid and builds the screen it starts. */
    private Activity partnerTile(PartnerMenuActivity partner, String name) throws Exception {
        // In this grid the clickable view of a tile is btupload, unlike menu_photo on the
        // dashboard.
        tapTile(partner.findViewById(R.id.recycler_view), field(partner, "rowListItem"), name, R.id.btupload);
        return follow(partner);
    }

    /** Lays a list out tall enough for all its rows and returns their texts. */
    private static List<String> rows(RecyclerView list) {
        // 8000 pixels tall gives every row of the short seeded lists room to be laid out, so texts
        // sees all of them and not only those a phone screen would hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return texts(list);
    }

    /** The row of a list whose texts contain the given text. */
    private static View row(RecyclerView list, String text) {
        // Lays the list out first so getChildCount counts every row, then returns the first row
        // where any text contains the given text as a substring; "Suresh B" therefore matches
        // "Suresh B ( Total : 2 ) ".
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            for (String t : texts(child)) if (t.contains(text)) return child;
        }
        // The failure message carries every text of the list, so a renamed or missing row shows
        // what was there instead.
        throw new AssertionError(text + " not in list " + texts(list));
    }

    /**
     * Searches the activity's own window; a dialog has a separate window and needs the Dialog
     * overload.
     */
    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow(), text);
    }

    private static boolean shows(Dialog d, String text) {
        return shows(d.getWindow(), text);
    }

    /**
     * A match is a substring of any text view under the window's decor view, so a shorter message
     * would also match a longer one that contains it.
     */
    private static boolean shows(android.view.Window w, String text) {
        for (String t : texts(w.getDecorView())) if (t.contains(text)) return true;
        return false;
    }

    /** Sends one request through the app's API helper (as another user's app would) and returns its answer. */
    @SuppressWarnings("unchecked")
    private <T> T request(java.util.function.Consumer<APIHelper.OnRequestComplete> send) {
        // answer[0] holds the result and answer[1] the outcome: "ok" on success, the error message
        // on failure. Array slots are used because the anonymous callback can only capture
        // effectively final locals.
        Object[] answer = new Object[2];
        send.accept(new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object o) {
                answer[0] = o;
                answer[1] = "ok";
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                // On failure answer[0] stays null, but the assertEquals below then fails with the
                // server's message as the actual value.
                answer[1] = errorMessage;
            }
        });
        // Waits until either callback has run; a request that never answers ends only through
        // whatever limit waitUntil applies.
        waitUntil(() -> answer[1] != null);
        assertEquals("ok", answer[1]);
        // The cast is unchecked, so the caller's declared type is trusted and a mismatch surfaces
        // only where the value is used.
        return (T) answer[0];
    }

    /**
     * The Delivery menu's title is found among all texts of its window, and the hub list it stores
     * in default shared preferences is checked.
     */
    @Test
    public void deliveryTileOpensDeliveryMenuWithOwnHubs() throws Exception {
        DistributormenuActivity menu = openDeliveryMenu();
        List<String> shown = texts(menu.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Delivery Menu"));
        // the hub list kept for the hub switch holds only the hubs of the user's centerin ("1")
        String centers = PreferenceManager.getDefaultSharedPreferences(app).getString("centerlist", null);
        // The centerlist preference is read as one string, so the checks below are substring tests
        // on hub names and not parsed entries.
        assertNotNull(centers);
        assertTrue(centers, centers.contains("Koramangala Hub"));
        assertFalse(centers, centers.contains("Indiranagar Hub"));
        // The grouplist extra must be in the intent that started the menu; the refund slot test
        // later passes it on to NonmilkrefundslotActivity.
        ArrayList<Groupdto> grouplist = (ArrayList<Groupdto>) menu.getIntent().getSerializableExtra("grouplist");
        assertNotNull(grouplist);
    }

    /** The hub switch confirmed without a pick keeps the hub the label shows (the user's own). */
    @Test
    public void hubSwitchWithoutPickKeepsTheShownHub() throws Exception {
        // Opening the menu item shows the hub switch dialog; the wait ends only once its label
        // shows Koramangala Hub, which means the list of hubs has loaded and the current hub is
        // shown.
        DistributormenuActivity menu = openDeliveryMenu();
        shadowOf(menu).clickMenuItem(R.id.add_subscription_menu);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && "Koramangala Hub".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.set_type_view)).getText().toString()));
        // update_permanently1 confirms without any hub having been picked, which is the case this
        // test covers.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_permanently1).performClick();
        // "Are you sure?" -> Yes, then OK
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The same confirm button is pressed twice on the same dialog, because the dialog turns
        // from its question into its success notice in place.
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // A separate dialog then carries "Hub Changed successfully.", and its OK closes the
        // exchange.
        waitUntil(() -> shows(ShadowDialog.getLatestDialog(), "Hub Changed successfully."));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // After confirming, the stored user still has center id 1 and the name shown in the label,
        // so confirming without a pick changed neither.
        assertEquals(Integer.valueOf(1), app.getPreferences().getUser().getCenterid());
        assertEquals("Koramangala Hub", app.getPreferences().getUser().getCenter_name());
    }

    @Test
    public void milkCeeListSyncsCeeOrdersAndOpensTheirDelivery() throws Exception {
        // The milk grid's "All CEE List" tile opens the list of CEEs with today's milk customers,
        // loaded after the screen is created, so the wait needs at least one row.
        PartnerMenuActivity partner = openPartnerMenu(R.id.price_frequency_textview1);
        StoremanagerListActivity list = (StoremanagerListActivity) partnerTile(partner, "All CEE List");
        RecyclerView rows = list.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // CEEs of hub 1 with today's milk customers; Anil R (hub 2) is not listed
        List<String> shown = rows(rows);
        // contains on the list is an exact match, so the label's spacing, including its trailing
        // space, must be exactly "Name ( Total : n ) ".
        assertTrue(shown.toString(), shown.contains("Suresh B ( Total : 2 ) "));
        assertTrue(shown.toString(), shown.contains("Manoj K ( Total : 2 ) "));
        assertFalse(shown.toString(), shown.toString().contains("Anil R"));

        // Mounted storage and the storage and camera permissions are granted before the tap that
        // leads toward the delivery screen.
        grantStorage();
        row(rows, "Suresh B").findViewById(R.id.linear).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, unlike the peek used in the
        // wait just before.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DeliverystartfirstActivity.class.getName(), next.getComponent().getClassName());
        // The next screen gets Suresh's mobile number and the "storemanager" option as extras.
        assertEquals("9100000001", next.getStringExtra("mobile"));
        assertEquals("storemanager", next.getStringExtra("option"));
    }

    /** Marks the locally stored order of a customer delivered, as the CEE delivery screens do. */
    private void deliverLocally(String customerId) {
        // Reads the first local order line of a customer from ceeTable and marks it delivered
        // through UpdatetoDelivery, as the delivery screens would. Only the first row is used, so
        // a customer with several lines gets just one delivered. The nine columns are read in the
        // order UpdatetoDelivery takes them, with a fixed time and fixed coordinates placed
        // between.
        DataSourceDeliveryboy ds = new DataSourceDeliveryboy(app);
        ds.open();
        String[] v;
        // The cursor is closed by try-with-resources before the update runs; the values are copied
        // into v first.
        try (Cursor c = ds.database.rawQuery("SELECT Cee_Address_id, Cee_block_id, Cee_flat, Cee_product_name, Cee_litre,"
                + " Cee_quantity, Cee_product_id, Cee_order_id, Cee_is_topup FROM ceeTable WHERE Cee_Customer_id = ?", new String[]{customerId})) {
            assertTrue("no local order of customer " + customerId, c.moveToFirst());
            v = new String[9];
            for (int i = 0; i < 9; i++) v[i] = c.getString(i);
        }
        // v[6], v[7] and v[8] are the product id, order id and top-up flag, passed after the time
        // argument to match the parameter order.
        assertTrue(ds.UpdatetoDelivery(v[0], v[1], v[2], v[3], v[4], v[5], "07:10:00", v[6], v[7], "12.93", "77.62", v[8]));
    }

    @Test
    public void deliveryRecordedForCeeIsUploadedBeforeNextSync() throws Exception {
        PartnerMenuActivity partner = openPartnerMenu(R.id.price_frequency_textview1);
        StoremanagerListActivity list = (StoremanagerListActivity) partnerTile(partner, "All CEE List");
        RecyclerView rows = list.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        grantStorage();
        row(rows, "Suresh B").findViewById(R.id.linear).performClick();
        waitUntil(() -> shadowOf(list).getNextStartedActivity() != null);

        // the hub in-charge delivers Priya's milk for Suresh, then syncs Suresh again
        deliverLocally("1");
        // Tapping Suresh again is expected to upload the local delivery before syncing, so the
        // server learns of it.
        row(rows, "Suresh B").findViewById(R.id.linear).performClick();
        waitUntil(() -> shadowOf(list).getNextStartedActivity() != null);

        // the server now counts one delivered and one open customer for Suresh
        StoremanagerListActivity again = start(StoremanagerListActivity.class, new Intent().putExtra("identify", "delivery list"));
        RecyclerView rows2 = again.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> rows2.getAdapter() != null && rows2.getAdapter().getItemCount() > 0);
        View suresh = row(rows2, "Suresh B");
        // With one of Suresh's two customers delivered, both the after and before counts are 1.
        assertEquals("1", ((TextView) suresh.findViewById(R.id.after)).getText().toString());
        assertEquals("1", ((TextView) suresh.findViewById(R.id.before)).getText().toString());
    }

    /** A phone's shared storage is mounted, and the app may use it and the camera. */
    private void grantStorage() {
        // Robolectric starts with no mounted storage and no granted runtime permissions, so both
        // are set here on the test application.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    /**
     * Opens a grid through the given menu tile, taps the named tile and waits until the non-milk
     * CEE list has at least one row, returning the screen ready for row().
     */
    private NonmilkDistibutorsListActivity nonMilkList(int menuTileId, String tile) throws Exception {
        PartnerMenuActivity partner = openPartnerMenu(menuTileId);
        NonmilkDistibutorsListActivity list = (NonmilkDistibutorsListActivity) partnerTile(partner, tile);
        RecyclerView rows = list.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void nonMilkCeeListSyncsSlotOrdersAndOpensTopupDelivery() throws Exception {
        // The non-milk list includes CEEs with no orders in the slot, so Suresh is shown with a
        // total of 0.
        NonmilkDistibutorsListActivity list = nonMilkList(R.id.price_frequency_textview2, "All Non-milk CEE");
        RecyclerView rows = list.findViewById(R.id.my_subscriptions_listview);
        // Manoj has today's two slot-1 top-ups of hub 1; Suresh none
        List<String> shown = rows(rows);
        assertTrue(shown.toString(), shown.contains("Manoj K ( Total : 2 ) "));
        assertTrue(shown.toString(), shown.contains("Suresh B ( Total : 0 ) "));

        grantStorage();
        row(rows, "Manoj K").findViewById(R.id.linear).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TopupSocietyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9100000002", next.getStringExtra("mobile"));
        // The slot id is passed to the top-up delivery screen as the string "1".
        assertEquals("1", next.getStringExtra("slotid"));
        // Manoj's orders are now on the device for the delivery screens
        DataSourceDeliveryboy ds = new DataSourceDeliveryboy(app);
        ds.open();
        try (Cursor c = ds.database.rawQuery("SELECT Cee_product_name FROM ceeTable", null)) {
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void bothCeeListOpensAllDeliveryForTheCee() throws Exception {
        // The both-products list taps through to AllDeliverySocietyActivity with slot id "2",
        // while the non-milk list passed slot "1".
        NonmilkDistibutorsListActivity list = nonMilkList(R.id.both_text, "Both CEE");
        RecyclerView rows = list.findViewById(R.id.my_subscriptions_listview);
        grantStorage();
        row(rows, "Manoj K").findViewById(R.id.linear).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AllDeliverySocietyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("slotid"));
    }

    @Test
    public void ceeWiseBasketsShowOnlyThatCeesBaskets() throws Exception {
        // the picker has put Manoj's slot-1 top-ups into basket 7
        CeeOrdersResponseDto manoj = request(cb -> app.getAPIHelper().TopupDeliveryData(1, 2, cb));
        List<DeliveryBoydto> lines = manoj.getCeeOrderList();
        for (DeliveryBoydto d : lines) {
            // the picker app's upload: the whole line picked, into basket 7
            d.setDeliverystatus("-1");
            d.setPicstatus("1");
            d.setBasketno(7);
        }
        FinalDataUploaddto picked = new FinalDataUploaddto();
        picked.setOrders(new ArrayList<>(lines));
        request(cb -> app.getAPIHelper().SubmitFianlPickerData(picked, cb));

        PartnerMenuActivity partner = openPartnerMenu(R.id.price_frequency_textview2);
        // This tile is found on the non-milk grid; its tap starts the list asynchronously, hence
        // the wait before follow.
        tapTile(partner.findViewById(R.id.recycler_view), field(partner, "rowListItem"), "Cee wise Basket Details", R.id.btupload);
        waitUntil(() -> shadowOf(partner).peekNextStartedActivity() != null);
        NonmilkDistibutorsListActivity list = (NonmilkDistibutorsListActivity) follow(partner);
        RecyclerView rows = list.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, "Manoj K").findViewById(R.id.linear).performClick();
        // No wait is needed here: the tap starts BasketListActivity while it runs, with the
        // baskets passed in the intent.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BasketListActivity.class.getName(), next.getComponent().getClassName());
        List<?> baskets = (List<?>) next.getSerializableExtra("listofbasket");
        // Manoj's two picked lines come back as two entries, the first in basket 7.
        assertEquals(2, baskets.size());
        assertEquals(Integer.valueOf(7), ((Basketdto) baskets.get(0)).getBasketno());
        // Suresh has no basket
        row(rows, "Suresh B").findViewById(R.id.linear).performClick();
        // Suresh had nothing picked, so his tap passes an empty basket list rather than no extra.
        assertTrue(((List<?>) shadowOf(list).getNextStartedActivity().getSerializableExtra("listofbasket")).isEmpty());
    }

    /** Name, quantity (tvpacksize) of each row of a product-count list. */
    private static List<String> productCounts(RecyclerView list) {
        rows(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            out.add(((TextView) r.findViewById(R.id.price_frequency_textview1)).getText() + "="
                    + ((TextView) r.findViewById(R.id.price_frequency_textview3)).getText());
        }
        return out;
    }

    @Test
    public void hubCountTotalsTodaysMilkOfTheHub() throws Exception {
        // The milk grid's "Hub Count" tile shows today's product totals of the hub; the wait needs
        // only an adapter, so an empty list would fail at the size check.
        PartnerMenuActivity partner = openPartnerMenu(R.id.price_frequency_textview1);
        MilkCenterCountActivity count = (MilkCenterCountActivity) partnerTile(partner, "Hub Count");
        RecyclerView list = count.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> list.getAdapter() != null);
        // hub 1: Toned Milk 2 + 1 + 1 packets, Full Cream 1; hub 2's customer is not counted
        List<String> shown = productCounts(list);
        assertTrue(shown.toString(), shown.contains("Nandini-Toned Milk 500 ml=4"));
        assertTrue(shown.toString(), shown.contains("Nandini-Full Cream Milk 1 L=1"));
        assertEquals(shown.toString(), 2, shown.size());
    }

    @Test
    public void nonMilkHubCountTotalsTheSlotsTopups() throws Exception {
        // The non-milk grid's count screen totals the slot's top-ups: two Brown Bread and one
        // Tender Coconut, with no other products.
        PartnerMenuActivity partner = openPartnerMenu(R.id.price_frequency_textview2);
        TenderCoconutTotalActivity count = (TenderCoconutTotalActivity) partnerTile(partner, "Non-milk Hub Count");
        RecyclerView list = count.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> list.getAdapter() != null);
        List<String> shown = productCounts(list);
        assertTrue(shown.toString(), shown.contains("Modern-Brown Bread 400 g=2"));
        assertTrue(shown.toString(), shown.contains("Fresh Farms-Tender Coconut=1"));
        assertEquals(shown.toString(), 2, shown.size());
    }

    @Test
    public void ceeProductCountOpensACeesProducts() throws Exception {
        PartnerMenuActivity partner = openPartnerMenu(R.id.price_frequency_textview1);
        // The "CEE Product Count" tile lists CEEs of the hub, here Suresh but not Anil R of hub 2,
        // with each CEE's products hidden until its thumbnail is tapped.
        CeeWiseProductListActivity count = (CeeWiseProductListActivity) partnerTile(partner, "CEE Product Count");
        RecyclerView list = count.findViewById(R.id.ceeDetails);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(rows(list).toString(), rows(list).contains("Suresh B"));
        assertFalse(rows(list).toString(), rows(list).contains("Anil R"));

        row(list, "Suresh B").findViewById(R.id.thumbnail_view).performClick();
        // The poll reads the screen's ceeList and the first row's nested list, prints their state,
        // lays the list out again on each pass and ends once a product name shows among the rows.
        waitUntil(() -> { List<?> m = field(count, "ceeList"); Object first = m.get(0); rows(list); RecyclerView nested = list.getChildAt(0).findViewById(R.id.productDetails); System.out.println("ROWS " + nested.getAdapter() + " " + nested.getChildCount() + " " + nested.getVisibility() + " " + nested.getHeight() + " " + list.getChildAt(0).getHeight()); return rows(list).contains("Nandini-Toned Milk 500 ml"); });
        // The row is looked up again after the wait because laying out can rebind rows to new
        // views.
        RecyclerView products = row(list, "Suresh B").findViewById(R.id.productDetails);
        assertEquals(View.VISIBLE, products.getVisibility());
        List<String> shown = new ArrayList<>();
        // Product rows keep the name in price_frequency_textview1 and the quantity in
        // price_frequency_textview2, unlike the count screens, which use view 3.
        for (int i = 0; i < products.getChildCount(); i++) {
            View r = products.getChildAt(i);
            shown.add(((TextView) r.findViewById(R.id.price_frequency_textview1)).getText() + "="
                    + ((TextView) r.findViewById(R.id.price_frequency_textview2)).getText());
        }
        // Suresh delivers Priya's 2 Toned Milk and Rahul's 1 Full Cream
        assertTrue(shown.toString(), shown.contains("Nandini-Toned Milk 500 ml=2"));
        assertTrue(shown.toString(), shown.contains("Nandini-Full Cream Milk 1 L=1"));
    }

    /** The colour a view's background is filled with, 0 when it has none. */
    private static int colour(View v) {
        return v.getBackground() instanceof ColorDrawable ? ((ColorDrawable) v.getBackground()).getColor() : 0;
    }

    /** Whether a CEE's product list shows open on the CEE Product Count screen. */
    private static boolean open(RecyclerView list, String cee) {
        return row(list, cee).findViewById(R.id.productDetails).getVisibility() == View.VISIBLE;
    }

    @Test
    public void ceeProductCountOpensOneCeeAtATimeWithStripedRows() throws Exception {
        // The same screen as above is used to check row striping and that only one CEE's products
        // are open at a time.
        PartnerMenuActivity partner = openPartnerMenu(R.id.price_frequency_textview1);
        CeeWiseProductListActivity count = (CeeWiseProductListActivity) partnerTile(partner, "CEE Product Count");
        RecyclerView list = count.findViewById(R.id.ceeDetails);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        row(list, "Suresh B").findViewById(R.id.thumbnail_view).performClick();
        waitUntil(() -> open(list, "Suresh B"));

        // a row holder of the second (striped) product, reused for the first, loses the stripe
        RecyclerView products = row(list, "Suresh B").findViewById(R.id.productDetails);
        // Position 1, the second product, carries the colorDelivery stripe, so odd positions are
        // striped.
        RecyclerView.ViewHolder striped = products.findViewHolderForAdapterPosition(1);
        assertEquals(count.getColor(R.color.colorDelivery), colour(striped.itemView.findViewById(R.id.relative)));
        // Rebinding that holder to position 0 must clear the background, so the adapter has to
        // reset the colour of unstriped rows and not only paint striped ones.
        products.getAdapter().bindViewHolder(striped, 0);
        assertEquals(0, colour(striped.itemView.findViewById(R.id.relative)));

        // opening Manoj closes Suresh; Suresh opens again with one tap, and so does Manoj after him
        row(list, "Manoj K").findViewById(R.id.thumbnail_view).performClick();
        waitUntil(() -> open(list, "Manoj K"));
        assertFalse(open(list, "Suresh B"));
        row(list, "Suresh B").findViewById(R.id.thumbnail_view).performClick();
        assertTrue(open(list, "Suresh B"));
        assertFalse(open(list, "Manoj K"));
        row(list, "Manoj K").findViewById(R.id.thumbnail_view).performClick();
        assertTrue(open(list, "Manoj K"));
        assertFalse(open(list, "Suresh B"));
    }

    /** Opens the refund dialog of a customer's row and enters a quantity. */
    private void refund(Activity screen, String mobile, String quantity) {
        // The refund dialog opens from the refund button of the customer's row; rows are found by
        // the label's "mobile(Refunded" prefix, such as "9300000001(Refunded qty:1.0)".
        RecyclerView list = screen.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        row(list, mobile + "(Refunded").findViewById(R.id.refund_button).performClick();
        // The latest dialog is taken to be the refund dialog just opened; its quantity field is
        // etproductmrp1 and update_permanently1 submits it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etproductmrp1)).setText(quantity);
        dialog.findViewById(R.id.update_permanently1).performClick();
    }

    @Test
    public void milkRefundCreditsPartOfAnOpenOrder() throws Exception {
        // The milk grid's "milk refund" tile lists customers' open orders that can be refunded.
        PartnerMenuActivity partner = openPartnerMenu(R.id.price_frequency_textview1);
        RefundActivity refunds = (RefundActivity) partnerTile(partner, "milk refund");
        // Priya's 2 Toned Milk are open: more than that is refused before anything is sent
        refund(refunds, "9300000001", "3");
        // The refusal message appears in the activity's window; no activity is queued afterwards,
        // so nothing moved past the check.
        waitUntil(() -> shows(refunds, "Please Enter valid  quantity it should be less than or equal to actual quantity"));
        assertNull(shadowOf(refunds).getNextStartedActivity());

        // Refunding 1 of the 2 open packets succeeds; the dialog's OK restarts the refund screen,
        // which follow builds.
        refund(refunds, "9300000001", "1");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog(), "Refunded Successfully"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        RefundActivity again = (RefundActivity) follow(refunds);
        // the reason shown in the dialog is the one recorded
        ArrayList<Txndto> txns = request(cb -> app.getAPIHelper().gettxndetails(1, cb));
        assertEquals("Credit: Refund: Leakage / Damage", txns.get(txns.size() - 1).getMsg());
        RecyclerView list = again.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View priya = row(list, "9300000001(Refunded");
        // The row now shows 1.0 refunded and 1.0 left, that is 2 − 1.
        assertTrue(texts(priya).toString(), texts(priya).contains("9300000001(Refunded qty:1.0)"));
        assertTrue(texts(priya).toString(), texts(priya).contains("Quantity :1.0"));
    }

    /** The milk refund list opened offline shows once a retry finds the connection; a lone "." is refused. */
    @Test
    public void milkRefundListAfterRetryRefusesADot() throws Exception {
        // Logging in stores the user the refund screen needs before the screen is started
        // directly, without the menus.
        loginHub();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so it can be put back after the offline start.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        RefundActivity refunds = start(RefundActivity.class, new Intent());
        // Started with no active network, the screen shows its no-internet view instead of the
        // list.
        assertEquals(View.VISIBLE, refunds.findViewById(R.id.no_internet_connection_view).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // try_again reloads once the network is back; refund() then waits for the list rows
        // itself.
        refunds.findViewById(R.id.try_again).performClick();
        // "." is entered as the quantity, and the refusal must come while the list layout stays
        // shown.
        refund(refunds, "9300000001", ".");
        assertEquals(View.VISIBLE, refunds.findViewById(R.id.list_layout).getVisibility());
        waitUntil(() -> shows(refunds, "Please Enter valid  quantity it should be less than or equal to actual quantity"));
    }

    @Test
    public void nonMilkRefundOfATopup() throws Exception {
        loginHub();
        // The screen is started directly with the slot id and the slot's time label as extras, as
        // the slot choice would pass them.
        NonmilkRefundActivity refunds = start(NonmilkRefundActivity.class,
                new Intent().putExtra("slotid", "1").putExtra("slots", "05:00 AM To 07:30 AM"));
        // Priya's 2 Brown Bread top-up of slot 1: refund both
        refund(refunds, "9300000001", "2");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog(), "Refunded Successfully"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        NonmilkRefundActivity again = (NonmilkRefundActivity) follow(refunds);
        // the reason shown in the dialog is the one recorded
        ArrayList<Txndto> txns = request(cb -> app.getAPIHelper().gettxndetails(1, cb));
        assertEquals("Credit: Refund: Leakage / Damage", txns.get(txns.size() - 1).getMsg());
        RecyclerView list = again.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // nothing of Priya's is left to refund; Rahul's coconut still is
        List<String> shown = rows(list);
        // Priya's number is gone from every row while Rahul's still appears, because his coconut
        // is still open.
        assertFalse(shown.toString(), shown.toString().contains("9300000001"));
        assertTrue(shown.toString(), shown.toString().contains("9300000002"));
    }

    /** A lone "." (the decimal keyboard allows it) is refused with the quantity message. */
    @Test
    public void nonMilkRefundOfALoneDecimalPointIsRefused() throws Exception {
        loginHub();
        NonmilkRefundActivity refunds = start(NonmilkRefundActivity.class,
                new Intent().putExtra("slotid", "1").putExtra("slots", "05:00 AM To 07:30 AM"));
        // A lone "." is rejected with the same message used for a quantity above the open amount.
        refund(refunds, "9300000001", ".");
        waitUntil(() -> shows(refunds, "Please Enter valid  quantity it should be less than or equal to actual quantity"));
        // No activity is queued, so the refund was not completed.
        assertNull(shadowOf(refunds).getNextStartedActivity());
    }

    /** The row view of a ListView whose texts contain the given text. */
    private static View listRow(ListView list, String text) {
        // getView with no recycled view builds a new row for each position, so the views searched
        // are not those on screen; clicking one still runs the listeners the adapter sets on it.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            // The match is a substring, so a short text such as "A" returns the first row whose
            // texts contain that letter anywhere.
            for (String t : texts(v)) if (t.contains(text)) return v;
        }
        throw new AssertionError(text + " not in list");
    }

    /** Suresh (CEE 1) has delivered all of a customer's milk, as recorded by his app. */
    private void ceeDelivers(long customerId) {
        // Fetches Suresh's order lines as the server gives them, uses only those of the one
        // customer, and marks each fully delivered before uploading them as his final delivery
        // data.
        CeeOrdersResponseDto suresh = request(cb -> app.getAPIHelper().Getuserdatadelivery(0, 1, cb));
        List<DeliveryBoydto> lines = suresh.getCeeOrderList();
        ArrayList<DeliveryBoydto> done = new ArrayList<>();
        for (DeliveryBoydto d : lines) {
            // Lines of other customers are left out of the upload, so they stay undelivered.
            if (d.getCustomerid() == customerId) {
                d.setDelivered_quantity(d.getQuantity());
                done.add(d);
            }
        }
        FinalDataUploaddto upload = new FinalDataUploaddto();
        upload.setOrders(done);
        request(cb -> app.getAPIHelper().SubmitFianlDeliveryData(upload, cb));
    }

    @Test
    public void deliveredOrdersOfACeeBySocietyAndBlock() throws Exception {
        loginHub();
        // Suresh first delivers all of Priya's (customer 1) milk through the API, so the delivered
        // list has one entry.
        ceeDelivers(1);
        StoremanagerListActivity ceeList = start(StoremanagerListActivity.class, new Intent().putExtra("identify", "delivery list"));
        RecyclerView rows = ceeList.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The afters view of Suresh's row opens his delivered orders grouped by society.
        row(rows, "Suresh B").findViewById(R.id.afters).performClick();

        PastconsumptionSocietyActivity societies = (PastconsumptionSocietyActivity) follow(ceeList);
        ListView societyList = societies.findViewById(R.id.address_listview);
        waitUntil(() -> societyList.getAdapter() != null);
        View palm = listRow(societyList, "Palm Meadows");
        // Palm Meadows lists blocks A and B as assigned to Suresh.
        assertTrue(texts(palm).toString(), texts(palm).contains("Block Assigned :A,B"));
        palm.findViewById(R.id.parent_item).performClick();

        PastblocklistActivity blocks = (PastblocklistActivity) follow(societies);
        ListView blockList = blocks.findViewById(R.id.address_listview);
        waitUntil(() -> blockList.getAdapter() != null);
        // Block A's row is picked by the substring "A", which is the first row containing that
        // letter.
        listRow(blockList, "A").findViewById(R.id.parent_item).performClick();

        PastConsumptionList delivered = (PastConsumptionList) follow(blocks);
        RecyclerView orders = delivered.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        // block A holds only Priya's delivered 2 Toned Milk; Rahul (block B) had no delivery
        List<String> shown = rows(orders);
        // The delivered row shows the product, the full address and the quantity 2; Rahul in block
        // B adds nothing, so block A has a single item.
        assertTrue(shown.toString(), shown.contains("Toned Milk 500 ml  X 500 ml"));
        assertTrue(shown.toString(), shown.contains("Koramangala 5th Block-Palm Meadows-A,A-101"));
        assertTrue(shown.toString(), shown.contains("2"));
        assertEquals(1, orders.getAdapter().getItemCount());
    }

    @Test
    public void morningAndEveningOrderSheetsOfTheHub() throws Exception {
        // The same Delivery menu opens both sheets; each follow(menu) builds the activity most
        // recently started from it.
        DistributormenuActivity menu = openDeliveryMenu();
        menu.findViewById(R.id.ordermorning).performClick();
        MorningOrderActivity morning = (MorningOrderActivity) follow(menu);
        RecyclerView am = morning.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> am.getAdapter() != null && am.getAdapter().getItemCount() > 0);
        // The morning sheet includes Full Cream Milk.
        assertTrue(rows(am).toString(), rows(am).contains("Product Name : Full Cream Milk 1 L"));

        menu.findViewById(R.id.orderevening).performClick();
        EveningOrderActivity evening = (EveningOrderActivity) follow(menu);
        RecyclerView pm = evening.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> pm.getAdapter() != null && pm.getAdapter().getItemCount() > 0);
        // only the evening slot's top-ups: Tender Coconut for Palm Meadows (2) and Green Residency (1)
        List<String> shown = rows(pm);
        assertFalse(shown.toString(), shown.contains("Product Name : Full Cream Milk 1 L"));
        // The evening sheet holds two rows, one per society, with Palm Meadows at quantity 2.
        assertEquals(shown.toString(), 2, pm.getAdapter().getItemCount());
        assertTrue(shown.toString(), texts(row(pm, "Society : Palm Meadows")).contains("Quantity : 2"));
    }

    /** The evening order sheet opened offline shows once a retry finds the connection. */
    @Test
    public void eveningOrderSheetOpenedOfflineShowsAfterRetry() throws Exception {
        // Log in, go offline, start the evening sheet directly and check its no-internet view,
        // then restore the saved network info and tap try_again.
        loginHub();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        EveningOrderActivity evening = start(EveningOrderActivity.class, new Intent());
        assertEquals(View.VISIBLE, evening.findViewById(R.id.no_internet_connection_view).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        evening.findViewById(R.id.try_again).performClick();
        RecyclerView pm = evening.findViewById(R.id.my_subscriptions_listview);
        // After the retry the list shows its two evening rows and the no-internet view is GONE.
        waitUntil(() -> pm.getAdapter() != null && pm.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, evening.findViewById(R.id.list_layout).getVisibility());
        assertEquals(View.GONE, evening.findViewById(R.id.no_internet_connection_view).getVisibility());
        assertEquals(2, pm.getAdapter().getItemCount());
    }

    /** Manoj (CEE 2) delivers a customer's lines of that product type today at that time. */
    private void manojDelivers(int productType, long customerId, String time) {
        // Fetches Manoj's lines for the given product type, keeps only the chosen customer's,
        // marks them fully delivered and stamps today's date with the given time.
        CeeOrdersResponseDto manoj = request(cb -> app.getAPIHelper().Getuserdatadelivery(productType, 2, cb));
        // The upload list starts empty, so a customer with no lines sends an empty upload.
        FinalDataUploaddto upload = new FinalDataUploaddto();
        upload.setOrders(new ArrayList<>());
        for (DeliveryBoydto d : manoj.getCeeOrderList()) {
            if (d.getCustomerid() != customerId) continue;
            d.setDelivered_quantity(d.getQuantity());
            // The client time is stored as "date time"; the attendance screen later shows these as
            // the CEE's first and last delivery times.
            d.setClienttime(java.time.LocalDate.now() + " " + time);
            upload.getOrders().add(d);
        }
        request(cb -> app.getAPIHelper().SubmitFianlDeliveryData(upload, cb));
    }

    @Test
    public void attendanceListsHubCeesAndSubmitsADistance() throws Exception {
        // today Manoj delivers at Green Residency at 06:12, then at Palm Meadows at 07:40; nothing was delivered yesterday
        manojDelivers(0, 3, "06:12:00");
        manojDelivers(2, 1, "07:40:00");
        DistributormenuActivity menu = openDeliveryMenu();
        // The Delivery menu's attendance tile starts the attendance screen asynchronously, hence
        // the wait before follow.
        menu.findViewById(R.id.attendance).performClick();
        waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        AttendanceActivity attendance = (AttendanceActivity) follow(menu);
        RecyclerView list = attendance.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains("Suresh B") && shown.contains("Manoj K"));
        assertFalse(shown.toString(), shown.contains("Anil R"));
        // the screen opens on yesterday: Manoj's distance is that day's route
        row(list, "Manoj K").findViewById(R.id.balance1).performClick();
        waitUntil(() -> texts(row(list, "Manoj K")).contains("0.0"));

        // picking today shows Manoj's first and last delivery times
        attendance.findViewById(R.id.set_start_date_view).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Times are shown without zero padding, as in "6:12:0" for 06:12:00.
        waitUntil(() -> texts(row(list, "Manoj K")).containsAll(java.util.Arrays.asList("6:12:0", "7:40:0")));

        View suresh = row(list, "Suresh B");
        // Suresh's distance is worked out, and idling the main looper lets the result be bound
        // before his row is found again and submitted.
        suresh.findViewById(R.id.balance1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The row is looked up again because laying out may have rebound the list to new views.
        row(list, "Suresh B").findViewById(R.id.submit).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog(), "Uploaded successfully."));

        // the server now holds Suresh's distance of the day as submitted (Manoj's is not)
        List<Attendancedto> day = request(cb -> app.getAPIHelper().getAttendance(1, attendance.getIntent().getStringExtra("date"), cb));
        assertEquals(2, day.size());
        for (Attendancedto a : day) {
            // Both CEEs have a record for the day; only Suresh's submit flag is "1".
            assertEquals(a.getName(), a.getName().equals("Suresh B") ? "1" : "0", a.getSubmitflag());
        }

        // picking today again keeps what was recorded for it: Suresh's distance stays shown
        RecyclerView.Adapter<?> before = list.getAdapter();
        attendance.findViewById(R.id.set_start_date_view).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter() != before);
        // credit1 is the view that stays visible with the recorded distance after the reload.
        assertEquals(View.VISIBLE, row(list, "Suresh B").findViewById(R.id.credit1).getVisibility());
    }

    /**
     * The newest dialog just before Register is tapped, so a test can tell whether the tap showed
     * a new one.
     */
    private Dialog dialogBeforeSubmit;

    /**
     * Opens the add screen from the Delivery menu, fills the name and mobile, notes the newest
     * dialog and taps Register, leaving the outcome to the caller.
     */
    private AddDistributorActivity registerCee(String name, String mobile) throws Exception {
        DistributormenuActivity menu = openDeliveryMenu();
        menu.findViewById(R.id.adddistributor).performClick();
        AddDistributorActivity add = (AddDistributorActivity) follow(menu);
        ((EditText) add.findViewById(R.id.etvendorname)).setText(name);
        ((EditText) add.findViewById(R.id.etvendormobile)).setText(mobile);
        dialogBeforeSubmit = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.Register_button).performClick();
        return add;
    }

    @Test
    public void registeredCeeJoinsTheHubsCeeList() throws Exception {
        AddDistributorActivity add = registerCee("Ramesh T", "9100000010");
        // On success a dialog confirms the registration, and its OK finishes the add screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog(), "Distributor Registered Successfully"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(add.isFinishing());

        StoremanagerListActivity ceeList = start(StoremanagerListActivity.class, new Intent().putExtra("identify", "delivery list"));
        RecyclerView rows = ceeList.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The new CEE joins the hub's delivery list with a total of 0.
        assertTrue(rows(rows).toString(), rows(rows).contains("Ramesh T ( Total : 0 ) "));
    }

    @Test
    public void registerRefusesShortOrTakenMobile() throws Exception {
        // A nine-digit number fails the local check: the mobile field shows the error text.
        AddDistributorActivity add = registerCee("Ramesh T", "910000001");
        assertEquals("Enter Valid Mobile Number", ((EditText) add.findViewById(R.id.etvendormobile)).getError().toString());
        // no progress dialog: nothing was sent
        assertSame(dialogBeforeSubmit, ShadowDialog.getLatestDialog());

        // Suresh's number belongs to a CEE already: the server's reason is shown, no CEE is added
        ((EditText) add.findViewById(R.id.etvendormobile)).setText("9100000001");
        // A ten-digit number that is already taken passes the local check, so the server answers,
        // and its message shows on the screen.
        add.findViewById(R.id.Register_button).performClick();
        waitUntil(() -> shows(add, "Mobile number 9100000001 is already registered."));
        // The add screen stays open after the refusal.
        assertFalse(add.isFinishing());
    }

    @Test
    public void lateDeliveryMessagesOfTheHubsCees() throws Exception {
        // Manoj answers Sneha (customer 3), who asked about her milk, with "15 minutes" from his app
        CeeOrdersResponseDto manoj = request(cb -> app.getAPIHelper().Getuserdatadelivery(0, 2, cb));
        List<DeliveryBoydto> lines = manoj.getCeeOrderList();
        DeliveryBoydto sneha = null;
        for (DeliveryBoydto d : lines) if (d.getCustomerid() == 3) sneha = d;
        long line = sneha.getOrder_id();
        // The reply goes out as Manoj's app would send it, with 15 as the minutes value shown
        // later in the message text.
        request(cb -> app.getAPIHelper().reply(15, 3, "9100000002", line, "Manoj K", cb));

        DistributormenuActivity menu = openDeliveryMenu();
        // The latedelivery tile opens the list of CEE replies to customers' late delivery
        // questions.
        menu.findViewById(R.id.latedelivery).performClick();
        DeliveryMsgsActivity messages = (DeliveryMsgsActivity) follow(menu);
        RecyclerView list = messages.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Suresh's reply of this morning (seeded) and Manoj's new one, each under its CEE
        List<String> shown = rows(list);
        // Rows are headed "name mobile" for each CEE.
        assertTrue(shown.toString(), shown.contains("Suresh B 9100000001"));
        assertTrue(shown.toString(), shown.contains("Manoj K 9100000002"));
        View manojRow = row(list, "Manoj K 9100000002");
        // Manoj's row shows the slot name, his reply with its time, and the customer's question.
        assertTrue(texts(manojRow).toString(), texts(manojRow).contains("Slot:Early Morning (5-7 AM)"));
        assertTrue(texts(manojRow).toString(), texts(manojRow).toString().contains("delivery msg : 15 minutes  ||  Time:"));
        // each reply shows the question its customer asked
        assertTrue(texts(manojRow).toString(), texts(manojRow).contains("msg : My milk has not come yet. How long will it take?"));
        // Suresh's seeded reply carries its own customer question in another row.
        assertTrue(rows(list).toString(), rows(list).contains("msg : Milk not here yet, will it come before 7?"));
    }

    // ---- NonmilkrefundslotActivity (started by DistributormenuActivity after the slots are stored) ----

    @Test
    public void refundSlotChoiceOpensNonMilkMenuOfThatSlot() throws Exception {
        // Opening the Delivery menu logs in, and the dashboard stores today's top-up slots on the
        // device after login.
        DistributormenuActivity menu = openDeliveryMenu();
        // the dashboard stores today's top-up slots on the device after login
        waitUntil(() -> {
            DataSourceDeliveryboy local = new DataSourceDeliveryboy(app);
            local.open();
            return local.selectTimeSlots().size() >= 2;
        });
        // The slot screen is started directly with the grouplist the Delivery menu received,
        // because the menu starts it only after the slots are stored.
        NonmilkrefundslotActivity slots = start(NonmilkrefundslotActivity.class,
                new Intent().putExtra("grouplist", menu.getIntent().getSerializableExtra("grouplist")));
        RecyclerView list = slots.findViewById(R.id.my_subscriptions_listview);
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains("Evening (5-8 PM)") && shown.contains("Morning (7-10 AM)"));

        // Tapping the evening slot starts PartnerMenuActivity with slot id "3".
        row(list, "Evening (5-8 PM)").findViewById(R.id.linear).performClick();
        Intent next = shadowOf(slots).getNextStartedActivity();
        assertEquals(PartnerMenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("slotid"));
        // Starting the queued intent directly shows that the non-milk refund tile appears in the
        // grid for that slot.
        PartnerMenuActivity partner = start(PartnerMenuActivity.class, next);
        assertTrue(names(field(partner, "rowListItem")).contains("nonmilk refund"));
    }
}
