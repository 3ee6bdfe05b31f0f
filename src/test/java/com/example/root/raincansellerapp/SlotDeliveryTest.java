/*
 * Runs the delivery person's slot flow end to end against the test backend. Each test logs a CEE
 * in through the OTP calls and opens TopupStartActivity for slot 1 or 2. It then syncs the slot's
 * lines into the local DataSourceDeliveryboy store and walks the society, block, total and
 * delivery screens by tapping rows and following each started activity. Assertions check both what
 * the views show and what the local tables still hold, and a second sync shows what the server
 * kept. The helpers share app, server, start, follow, texts and waitUntil from BackendTest.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.example.root.raincansellerapp.activity.MultipleNavigationActivity;
import com.example.root.raincansellerapp.activity.NavigationActivity;
import com.example.root.raincansellerapp.activity.TopupBlocksActivity;
import com.example.root.raincansellerapp.activity.TopupDeliveryActivity;
import com.example.root.raincansellerapp.activity.TopupStartActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.AllDeliveryActivity;
import com.example.root.raincansellerapp.deliveryseperation.AllDeliveryBlocksActivity;
import com.example.root.raincansellerapp.deliveryseperation.AllDeliverySocietyActivity;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeOrdersResponseDto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VerifyDto;
import com.example.root.raincansellerapp.dto.Waypointdto;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A CEE's non-milk (slot 1) and all-delivery (slot 2) slots. */
public class SlotDeliveryTest extends BackendTest {

    /** Manoj K: the non-milk CEE of Palm Meadows and Green Residency. */
    private static final String CEE = "9100000002";

    /**
     * Logs the CEE in through the stand-in's OTP routes and stores the user the way
     * OTPVerificationActivity does after a valid OTP (stored user, "ah_firebase" keys, login flag).
     */
    private UserDTO loginCee(String mobile) {
        // A phone's shared storage is mounted; the sync keeps product images there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The array carries results out of the anonymous callbacks: slot 0 holds the signed-in
        // user and slot 1 the verify result. waitUntil polls each slot until it is no longer null.
        final Object[] got = new Object[2];
        app.getApiHelpers().OtpSignIn(mobile, "true", new APIHelper.OnRequestComplete<UserDTO>() {
            public boolean onSuccess(UserDTO u) {
                got[0] = u;
                return false;
            }

            // A failed call becomes an AssertionError carrying the server's message.
            public void onFailure(String m) {
                throw new AssertionError(m);
            }
        });
        waitUntil(() -> got[0] != null);
        UserDTO user = (UserDTO) got[0];
        // This call needs the user id from sign-in and the OTP the server last issued for this
        // mobile, so it must run only after got[0] is filled.
        app.getApiHelpers().OtpVerify(user.getId(), server.lastOtp(mobile), mobile, new APIHelper.OnRequestComplete<VerifyDto>() {
            public boolean onSuccess(VerifyDto v) {
                got[1] = v;
                return false;
            }

            public void onFailure(String m) {
                throw new AssertionError(m);
            }
        });
        waitUntil(() -> got[1] != null);
        VerifyDto verify = (VerifyDto) got[1];
        assertTrue(verify.isValidate());
        // The sign-in user gets the mobile, the verified token and the OTP flag before it is
        // stored, so the stored user carries the session token.
        user.setMobile(mobile);
        user.setToken(verify.getToken());
        user.setOtpflag(true);
        SharedPreferences.Editor editor = app.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).edit();
        // clear() drops keys left by an earlier login in the same preferences. commit() writes
        // synchronously, so activities started next already find the token, the uid and the
        // delivery marker.
        editor.clear().putString("Token", verify.getToken()).putString("uid", "" + user.getId()).putString("delivery", "delivery").commit();
        app.getPreferences().setOTPVerify(true);
        app.getPreferences().setUser(user);
        app.getPreferences().setlogin(true);
        return user;
    }

    /** TopupStartActivity as the CEE dashboard's NON-MILK DELIVERY (1) / All DELIVERY (2) tile opens it. */
    private TopupStartActivity openSlot(String slot) {
        // Slot "1" is labelled with its morning window and any other slot with TOTAL. signconfirm
        // is passed as "0".
        Intent i = new Intent(app, TopupStartActivity.class);
        i.putExtra("slotid", slot);
        i.putExtra("slots", "1".equals(slot) ? "05:00 AM To 07:30 AM" : "TOTAL");
        i.putExtra("signconfirm", "0");
        return start(TopupStartActivity.class, i);
    }

    /**
     * Clicks the slot's sync button and waits until the expected message appears anywhere in the
     * window.
     */
    private void sync(TopupStartActivity slot, String expected) {
        // An earlier snackbar goes away first, so the text looked for is the new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The text must be absent before the click. Otherwise a leftover copy of the same message
        // from an earlier sync would end the wait at once.
        assertFalse(texts(slot.getWindow().getDecorView()).contains(expected));
        slot.findViewById(R.id.btopupsyncdata).performClick();
        waitUntil(() -> texts(slot.getWindow().getDecorView()).contains(expected));
    }

    /**
     * Turns each laid-out row into its visible texts joined with "|". For example, a count row
     * reads name|size|ordered quantity. Only child views are read, so rows scrolled off screen are
     * not included.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join("|", texts(list.getChildAt(i))));
        }
        return out;
    }

    /**
     * Returns a newly opened store on every call, so each query reads the tables as they are at
     * that moment.
     */
    private DataSourceDeliveryboy db() {
        DataSourceDeliveryboy d = new DataSourceDeliveryboy(app);
        d.open();
        return d;
    }

    /** The list's rows as they show, once it has laid some out. */
    private List<String> shownRows(Activity screen, int listId) {
        // The list fills asynchronously. The wait ends as soon as one row exists, so rows laid out
        // later may be missing.
        RecyclerView list = screen.findViewById(listId);
        waitUntil(() -> list.getChildCount() > 0);
        return rows(list);
    }

    /** Taps the view with the given id inside row n of the list. */
    private void tapRow(Activity screen, int listId, int n, int viewId) {
        // The wait needs child count > n, which makes n a zero-based row index.
        RecyclerView list = screen.findViewById(listId);
        waitUntil(() -> list.getChildCount() > n);
        list.getChildAt(n).findViewById(viewId).performClick();
    }

    /** Opens the first block of the first society through the society, block and total screens. */
    private Activity toDelivery(TopupStartActivity slot) throws Exception {
        // Path: start button to the societies list, then row 0 to the society total, save to the
        // blocks list, row 0 to the block total, and save to the delivery screen. Each follow
        // takes the activity the previous screen started. The last screen depends on the slot:
        // TopupDeliveryActivity for 1 and AllDeliveryActivity for 2, as the tests assert.
        slot.findViewById(R.id.bttopupdeliverystart).performClick();
        Activity societies = follow(slot);
        tapRow(societies, R.id.my_subscriptions_listview, 0, R.id.linear);
        Activity societyTotal = follow(societies);
        societyTotal.findViewById(R.id.button_save).performClick();
        Activity blocks = follow(societyTotal);
        tapRow(blocks, R.id.my_subscriptions_listview, 0, R.id.linear);
        Activity blockTotal = follow(blocks);
        blockTotal.findViewById(R.id.button_save).performClick();
        return follow(blockTotal);
    }

    /**
     * Block names still pending in the slot-1 tables for a society id and slot. A block drops out
     * once its flats are delivered, so the tests see [A, B] shrink to [B].
     */
    private List<String> blocksLeft(String society, String slot) {
        List<String> out = new ArrayList<>();
        for (DeliveryBoydto d : db().selecttopupDeliveryBlock(society, slot)) {
            out.add(d.getBlock());
        }
        return out;
    }

    /**
     * The same query over the all-delivery tables, used for slot 2.
     */
    private List<String> allBlocksLeft(String society, String slot) {
        List<String> out = new ArrayList<>();
        for (DeliveryBoydto d : db().selectAllDeliveryBlock(society, slot)) {
            out.add(d.getBlock());
        }
        return out;
    }

    /**
     * Society names in the order the store returns them, compared as the list's string form.
     */
    private List<String> societiesLeft(List<DeliveryBoydto> rows) {
        List<String> out = new ArrayList<>();
        for (DeliveryBoydto d : rows) {
            out.add(d.getSociety());
        }
        return out;
    }

    /** The sync downloads the CEE's lines of the slot, and only those, into the phone's store. */
    @Test
    public void syncStoresTheSlotOrders() {
        loginCee(CEE);
        TopupStartActivity slot = openSlot("1");
        sync(slot, "Data stored");
        // Slot 1 holds the Palm Meadows top-ups (blocks A and B); Green Residency has slot 2 lines only.
        assertEquals("[Palm Meadows]", societiesLeft(db().selecttopupDeliverySociety("1")).toString());
        // Both arguments are "1": the society id and then the slot.
        assertEquals("[A, B]", blocksLeft("1", "1").toString());
        // The empty slot-2 result shows the slot-1 sync stored none of that slot's lines.
        assertTrue(db().selecttopupDeliverySociety("2").isEmpty());
    }

    /** A phone without mounted shared storage stores the slot's orders too. */
    @Test
    public void syncWithoutMountedStorageStoresTheSlotOrders() {
        loginCee(CEE);
        // Storage is unmounted after login, which had mounted it, so only the sync runs without
        // it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        TopupStartActivity slot = openSlot("1");
        sync(slot, "Data stored");
        assertEquals("[Palm Meadows]", societiesLeft(db().selecttopupDeliverySociety("1")).toString());
    }

    /** A CEE with no lines in the slot is told so and sees no society. */
    @Test
    public void emptySlotStoresNothing() throws Exception {
        // This mobile has no slot-1 lines, so the sync reports that nothing was stored.
        loginCee("9100000003");
        TopupStartActivity slot = openSlot("1");
        sync(slot, "No Data To store");
        slot.findViewById(R.id.bttopupdeliverystart).performClick();
        Activity societies = follow(slot);
        // The societies screen shows an empty slot through empty_view1 and no laid-out rows.
        assertEquals(View.VISIBLE, societies.findViewById(R.id.empty_view1).getVisibility());
        assertEquals(0, ((RecyclerView) societies.findViewById(R.id.my_subscriptions_listview)).getChildCount());
    }

    /** The count button lists the slot's products with their ordered quantities. */
    @Test
    public void slotCountListsTheSlotProducts() throws Exception {
        loginCee(CEE);
        TopupStartActivity slot = openSlot("1");
        // No sync runs before this, so the count screen does not depend on lines already in the
        // local store.
        slot.findViewById(R.id.btuploaddata).performClick();
        Activity counts = follow(slot);
        RecyclerView list = counts.findViewById(R.id.my_subscriptions_listview);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // getItemCount checks the adapter's full size. The row text checks only the first laid-out
        // row, which reads product|size|ordered quantity.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Modern-Brown Bread 400 g|400 g|2", rows(list).get(0));
    }

    /** After the picker has put the slot's lines into baskets 23 and 31 by turns, the CEE sees each basket once and its contents. */
    @Test
    public void basketsOfTheSlotAndTheirContents() throws Exception {
        UserDTO cee = loginCee(CEE);
        final Object[] got = new Object[2];
        // Reads slot 2's lines for this CEE straight from the API: the same lines the picker packs
        // below.
        app.getAPIHelper().TopupDeliveryData(2, cee.getId(), new APIHelper.OnRequestComplete<CeeOrdersResponseDto>() {
            public boolean onSuccess(CeeOrdersResponseDto r) {
                got[0] = r;
                return false;
            }

            public void onFailure(String m) {
                throw new AssertionError(m);
            }
        });
        waitUntil(() -> got[0] != null);
        FinalDataUploaddto picks = new FinalDataUploaddto();
        picks.setOrders(new ArrayList<>());
        ArrayList<DeliveryBoydto> lines = ((CeeOrdersResponseDto) got[0]).getCeeOrderList();
        for (DeliveryBoydto line : lines) {
            DeliveryBoydto pick = new DeliveryBoydto();
            pick.setOrder_id(line.getOrder_id());
            // Status "1" goes with every pick, so all of the slot's lines are submitted as picked.
            pick.setDeliverystatus("1");
            // The basket follows the pick's index: even positions go to 23 and odd ones to 31.
            // Four lines would give 23, 31, 23, 31, so each basket repeats.
            pick.setBasketno(picks.getOrders().size() % 2 == 0 ? 23 : 31);
            picks.getOrders().add(pick);
        }
        // The picks must reach the server before the basket screen opens, because that screen
        // lists baskets from the submitted picks.
        app.getAPIHelper().SubmitFianlPickerData(picks, new APIHelper.OnRequestComplete<Object>() {
            public boolean onSuccess(Object r) {
                got[1] = r;
                return false;
            }

            public void onFailure(String m) {
                throw new AssertionError(m);
            }
        });
        waitUntil(() -> got[1] != null);

        TopupStartActivity slot = openSlot("2");
        slot.findViewById(R.id.btbasket).performClick();
        Activity baskets = follow(slot);
        // One row per basket line; the repeated basket's row is hidden.
        List<String> basketRows = shownRows(baskets, R.id.my_subscriptions_listview);
        // Hidden duplicate rows contribute empty text. Removing them leaves one entry per distinct
        // basket, in first-seen order.
        basketRows.removeIf(String::isEmpty);
        assertEquals("[23, 31]", basketRows.toString());
        // Row 0 is basket 23, the first pick's basket, so its contents screen is titled with 23.
        tapRow(baskets, R.id.my_subscriptions_listview, 0, R.id.linear);
        Activity contents = follow(baskets);
        List<String> shown = texts(contents.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("23-Basket Content"));
        assertTrue(shown.toString(), shown.contains("Curd 400 g x 400 g"));
    }

    /** The non-milk slot's delivery is recorded flat by flat and reaches the server on the next sync. */
    @Test
    public void nonMilkSlotDeliveryIsRecordedAndUploaded() throws Exception {
        loginCee(CEE);
        TopupStartActivity slot = openSlot("1");
        sync(slot, "Data stored");
        Activity delivery = toDelivery(slot);
        // Slot 1 ends on TopupDeliveryActivity. Its header shows the society with the block in
        // parentheses, and then the flat.
        assertTrue(delivery instanceof TopupDeliveryActivity);
        List<String> shown = texts(delivery.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Palm Meadows (A)") && shown.contains("A-101"));
        // Each item row shows the ordered quantity, the product and a delivering quantity that
        // stays 0.0 until the item is checked.
        assertEquals("[2.0 pc|Modern Brown Bread 400 g x 400 g| Delivering Qty:(0.0 )]",
                shownRows(delivery, R.id.contact_no_textview).toString());
        // Tapping relative1 checks the item, and save then records the flat as delivered.
        tapRow(delivery, R.id.contact_no_textview, 0, R.id.relative1);
        delivery.findViewById(R.id.button_save).performClick();
        // The block's only flat is done: back to the blocks, where A is no longer listed.
        Activity blocks = follow(delivery);
        // With no flat left in block A, save returns to the blocks screen rather than another
        // flat.
        assertTrue(blocks instanceof TopupBlocksActivity);
        assertEquals("[B]", blocksLeft("1", "1").toString());

        // The next sync uploads the delivery before it downloads the slot again from the server.
        sync(slot, "Data stored");
        // An empty pending-upload table shows the sync sent the stored delivery.
        assertTrue(db().selectDeliveryFinalDatasubmit().isEmpty());
        // Block A stays gone after the download, so the server kept it as delivered.
        assertEquals("[B]", blocksLeft("1", "1").toString());
    }

    /** The all-delivery slot, same steps through its own screens. */
    @Test
    public void allDeliverySlotIsRecordedAndUploaded() throws Exception {
        loginCee(CEE);
        TopupStartActivity slot = openSlot("2");
        sync(slot, "Data stored");
        // Slot 2 holds lines from both societies, unlike slot 1.
        assertEquals("[Palm Meadows, Green Residency]", societiesLeft(db().selectAllDeliverySociety("2")).toString());
        Activity delivery = toDelivery(slot);
        assertTrue(delivery instanceof AllDeliveryActivity);
        List<String> shown = texts(delivery.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Palm Meadows (A)") && shown.contains("A-101"));
        assertEquals("[1.0 pc|Nandini Curd 400 g x 400 g| Delivering Qty:(0.0 )]",
                shownRows(delivery, R.id.contact_no_textview).toString());
        tapRow(delivery, R.id.contact_no_textview, 0, R.id.relative1);
        delivery.findViewById(R.id.button_save).performClick();
        Activity blocks = follow(delivery);
        assertTrue(blocks instanceof AllDeliveryBlocksActivity);
        // Society id "1" in slot "2": only block B is left.
        assertEquals("[B]", allBlocksLeft("1", "2").toString());

        sync(slot, "Data stored");
        assertTrue(db().selectDeliveryFinalDatasubmit().isEmpty());
        assertEquals("[B]", allBlocksLeft("1", "2").toString());

        // Block B done too: the society's blocks are over, back to this slot's society screen.
        tapRow(blocks, R.id.my_subscriptions_listview, 0, R.id.linear);
        Activity blockTotal = follow(blocks);
        blockTotal.findViewById(R.id.button_save).performClick();
        Activity lastBlock = follow(blockTotal);
        tapRow(lastBlock, R.id.contact_no_textview, 0, R.id.relative1);
        lastBlock.findViewById(R.id.button_save).performClick();
        Activity noBlocks = follow(lastBlock);
        // Saving the last flat returns to a blocks screen with nothing left, which itself starts
        // the society screen. That is why follow is taken twice.
        assertTrue(follow(noBlocks) instanceof AllDeliverySocietyActivity);
    }

    /**
     * Rules: a partial quantity must be more than 0 and at most the ordered quantity; the part
     * delivered is what the server stores, so the flat still shows the rest after the next sync.
     */
    @Test
    public void partialDeliveryKeepsTheRestOpen() throws Exception {
        loginCee(CEE);
        TopupStartActivity slot = openSlot("1");
        sync(slot, "Data stored");
        Activity delivery = toDelivery(slot);
        tapRow(delivery, R.id.contact_no_textview, 0, R.id.relative1);
        tapRow(delivery, R.id.contact_no_textview, 0, R.id.btpartial);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText quantity = dialog.findViewById(R.id.ettotalamount);
        // The dialog opens pre-filled with the ordered quantity, 2.0.
        assertEquals("2.0", quantity.getText().toString());
        // "3" is above the ordered 2, "0" is not above zero, and "" is empty. Each one sets the
        // field error and leaves the dialog open.
        for (String wrong : new String[]{"3", "0", ""}) {
            quantity.setText(wrong);
            dialog.findViewById(R.id.update_permanently1).performClick();
            assertEquals("please enter valid quantity", String.valueOf(quantity.getError()));
            assertTrue(dialog.isShowing());
        }
        // 1 of the 2 ordered is accepted and the dialog closes.
        quantity.setText("1");
        dialog.findViewById(R.id.update_permanently1).performClick();
        assertFalse(dialog.isShowing());
        delivery.findViewById(R.id.button_save).performClick();
        follow(delivery);

        sync(slot, "Data stored");
        assertTrue(db().selectDeliveryFinalDatasubmit().isEmpty());
        // From the server again: A-101 has 1 of its 2 loaves left.
        ArrayList<DeliveryBoydto> left = db().selecttopupDeliveryFinal("1", "1", "A-101", "1");
        assertEquals(1, left.size());
        assertEquals(1.0, left.get(0).getQuantity(), 0);
        assertEquals(1.0, left.get(0).getDelivered_quantity(), 0);

        // The rest, delivered on the next round, is stored too: nothing is left after the sync after it.
        Activity rest = toDelivery(slot);
        tapRow(rest, R.id.contact_no_textview, 0, R.id.relative1);
        rest.findViewById(R.id.button_save).performClick();
        follow(rest);
        sync(slot, "Data stored");
        // Once the rest is uploaded, the download brings back no line for A-101.
        assertTrue(db().selecttopupDeliveryFinal("1", "1", "A-101", "1").isEmpty());
    }

    /**
     * Navigation: a society's directions open the maps hand-off at its stored location; the
     * route takes the slot's societies, and a slot with a single society gets no route.
     */
    @Test
    public void navigationToASocietyAndAlongTheSlotRoute() throws Exception {
        loginCee(CEE);
        TopupStartActivity all = openSlot("2");
        sync(all, "Data stored");
        all.findViewById(R.id.bttopupdeliverystart).performClick();
        Activity societies = follow(all);
        // The directions button on row 0 starts NavigationActivity with the society's name and
        // stored coordinates.
        tapRow(societies, R.id.my_subscriptions_listview, 0, R.id.directionsbtn);
        // The peek waits without taking the intent, and get then removes it, so the menu check
        // below sees only the route intent.
        waitUntil(() -> shadowOf(societies).peekNextStartedActivity() != null);
        Intent nav = shadowOf(societies).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals("Palm Meadows", nav.getStringExtra("societyname"));
        assertEquals(12.9352, nav.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(77.6245, nav.getDoubleExtra("longitude", 0), 1e-6);

        // The menu item starts MultipleNavigationActivity with a waypoint list holding the slot's
        // societies in list order.
        shadowOf(societies).clickMenuItem(R.id.add_subscription_menu);
        waitUntil(() -> shadowOf(societies).peekNextStartedActivity() != null);
        Intent route = shadowOf(societies).getNextStartedActivity();
        assertEquals(MultipleNavigationActivity.class.getName(), route.getComponent().getClassName());
        List<String> stops = new ArrayList<>();
        for (Waypointdto w : (ArrayList<Waypointdto>) route.getSerializableExtra("waypoint")) {
            stops.add(w.getSocietyname());
        }
        assertEquals("[Palm Meadows, Green Residency]", stops.toString());

        // Slot 1 has a single society, so the same menu item shows the message and starts no
        // activity. assertNull confirms no intent is queued.
        TopupStartActivity nonMilk = openSlot("1");
        sync(nonMilk, "Data stored");
        nonMilk.findViewById(R.id.bttopupdeliverystart).performClick();
        Activity single = follow(nonMilk);
        shadowOf(single).clickMenuItem(R.id.add_subscription_menu);
        waitUntil(() -> texts(single.getWindow().getDecorView()).contains("Lat long not found"));
        assertNull(shadowOf(single).getNextStartedActivity());
    }

    /** Error path: while the server can't be reached the sync says so and keeps the delivery for later. */
    @Test
    public void failedUploadKeepsTheDeliveryPending() throws Exception {
        loginCee(CEE);
        TopupStartActivity slot = openSlot("1");
        sync(slot, "Data stored");
        Activity delivery = toDelivery(slot);
        tapRow(delivery, R.id.contact_no_textview, 0, R.id.relative1);
        // The server stops after the item is checked but before save. The delivery is still
        // recorded locally and the flow moves on, but the later sync fails.
        server.stop();
        delivery.findViewById(R.id.button_save).performClick();
        follow(delivery);
        sync(slot, "Failed To Synchronize  please try again");
        // The one pending row is kept for a later upload, while block A stays gone locally.
        assertEquals(1, db().selectDeliveryFinalDatasubmit().size());
        assertEquals("[B]", blocksLeft("1", "1").toString());
    }

    /** After a rejected partial quantity is cancelled, saving still delivers the checked item. */
    @Test
    public void rejectedPartialQuantityKeepsTheCheckedItem() throws Exception {
        loginCee(CEE);
        TopupStartActivity slot = openSlot("1");
        sync(slot, "Data stored");
        Activity delivery = toDelivery(slot);
        tapRow(delivery, R.id.contact_no_textview, 0, R.id.relative1);
        tapRow(delivery, R.id.contact_no_textview, 0, R.id.btpartial);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ettotalamount)).setText("3");
        dialog.findViewById(R.id.update_permanently1).performClick();
        dialog.findViewById(R.id.update_permanently).performClick();
        assertFalse(dialog.isShowing());
        // The check from the earlier tap survives the cancelled dialog, so save delivers the flat
        // and block A leaves the list.
        delivery.findViewById(R.id.button_save).performClick();
        assertEquals("[B]", blocksLeft("1", "1").toString());
        assertTrue(follow(delivery) instanceof TopupBlocksActivity);
    }
}
