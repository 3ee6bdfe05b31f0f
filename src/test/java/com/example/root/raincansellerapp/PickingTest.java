package com.example.root.raincansellerapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.activity.BasketActivity;
import com.example.root.raincansellerapp.activity.BasketTimeslotActivity;
import com.example.root.raincansellerapp.activity.CenterListActivity;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.NonPickRefundActivity;
import com.example.root.raincansellerapp.activity.OrderWisePickingActivity;
import com.example.root.raincansellerapp.activity.PickBydeliverySocietyActivity;
import com.example.root.raincansellerapp.activity.PickDeliveryListActivity;
import com.example.root.raincansellerapp.activity.PickerMenuActivity;
import com.example.root.raincansellerapp.activity.PickerOptionActivity;
import com.example.root.raincansellerapp.activity.PickingActivity;
import com.example.root.raincansellerapp.activity.SelectPickbydeliveryslotActivity;
import com.example.root.raincansellerapp.adapter.OrderwisePickingAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.ItemObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Segregating (picking) today's order lines into baskets, baskets and non-picked items. */
public class PickingTest extends BackendTest {

    @Before
    public void mountStorage() {
        // A phone has its shared storage mounted; the picker keeps the product pictures there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Logs in through the login screen, as LoginTest does, and opens the dashboard. */
    private DashboardActivity login(String mobile, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText(mobile);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (DashboardActivity) follow(login);
    }

    /** Taps the dashboard tile of this name (tiles show only a picture). */
    private void tapTile(DashboardActivity dashboard, String name) throws Exception {
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        Field field = DashboardFragment.class.getDeclaredField("rowListItem");
        field.setAccessible(true);
        waitUntil(() -> {
            try {
                List<?> tiles = (List<?>) field.get(fragment);
                return tiles != null && !tiles.isEmpty();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
        int index = 0;
        for (Object tile : (List<?>) field.get(fragment)) {
            if (((ItemObject) tile).getName().equals(name)) break;
            index++;
        }
        RecyclerView grid = fragment.getView().findViewById(R.id.recycler_view);
        int position = index;
        waitUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        clickable(grid.findViewHolderForAdapterPosition(position).itemView).performClick();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The text view showing exactly this text, or null. */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    /** Taps the row (or tile) showing this text: the nearest clickable view around the text. */
    private void tap(Activity a, String text) {
        try {
            waitUntil(() -> find(root(a), text) != null);
        } catch (AssertionError e) {
            fail(text + " not in " + texts(root(a)));
        }
        View v = find(root(a), text);
        while (v != null) {
            View c = clickable(v);
            if (c != null) {
                c.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        fail("nothing to tap at " + text);
    }

    private Activity next(Activity from) throws Exception {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /**
     * The next screen, once the server-date refresh it starts on resume is through. The menu and
     * delivery-boy screens touch the local tables in that answer while their download thread
     * writes them, so the test waits as a user would before tapping on.
     */
    private Activity nextSettled(Activity from) throws Exception {
        SharedPreferences times = app.getSharedPreferences("DeliveryAppSharedPrefs", Context.MODE_PRIVATE);
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        times.edit().remove("serverDateTime").commit();
        Activity next = follow(from);
        waitUntil(() -> times.contains("serverDateTime"));
        return next;
    }

    /**
     * The segregator's path as the store manager: PICKER tile → slot → hub → segregator menu; "Segregating"
     * uploads pending picks, downloads the hub's lines into the local tables and opens the options.
     */
    private PickerMenuActivity openSegregatorMenu() throws Exception {
        DashboardActivity dashboard = login("9000000004", "store123");
        tapTile(dashboard, "PICKER");
        Activity slots = next(dashboard);
        assertTrue(slots instanceof BasketTimeslotActivity);
        tap(slots, "Morning (7-10 AM)");
        Activity hubs = next(slots);
        assertTrue(hubs instanceof CenterListActivity);
        tap(hubs, "Koramangala Hub");
        Activity menu = nextSettled(hubs);
        assertTrue(menu instanceof PickerMenuActivity);
        return (PickerMenuActivity) menu;
    }

    /** The segregator reaches the menu of the chosen slot and hub and downloads its lines. */
    @Test
    public void segregatorChoosesSlotAndHubAndDownloadsPickerData() throws Exception {
        PickerMenuActivity menu = openSegregatorMenu();
        List<String> tiles = texts(root(menu));
        assertTrue(tiles.toString(), tiles.contains("Segregating") && tiles.contains("Basket") && tiles.contains("Missing"));
        tap(menu, "Segregating");
        Activity option = next(menu);
        assertTrue(option instanceof PickerOptionActivity);
        assertEquals(2, option.getIntent().getIntExtra("slotid", 0));
        assertEquals(1, option.getIntent().getIntExtra("centerid", 0));
        // The downloaded lines are grouped by drop point from the local tables; only this hub's.
        option.findViewById(R.id.cardviewsubarea).performClick();
        Activity dropPoints = next(option);
        List<String> shown = texts(root(dropPoints));
        assertTrue(shown.toString(), shown.contains("Koramangala 5th Block"));
        assertFalse(shown.toString(), shown.contains("Indiranagar 100ft Road"));
    }

    /** Types into the field of the dialog on top and presses its save button. */
    private void answerDialog(int field, String value) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(field)).setText(value);
        d.findViewById(R.id.update_permanently1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pick a drop point's curd into basket 7; the refresh uploads it and the server keeps it. */
    @Test
    public void pickedItemsReachServerInTheirBasket() throws Exception {
        PickerMenuActivity menu = openSegregatorMenu();
        tap(menu, "Segregating");
        Activity option = next(menu);
        option.findViewById(R.id.cardviewsubarea).performClick();
        Activity dropPoints = next(option);
        tap(dropPoints, "Koramangala 5th Block");
        answerDialog(R.id.etproductmrp1, "7");
        PickingActivity picking = (PickingActivity) next(dropPoints);
        List<String> shown = texts(root(picking));
        assertTrue(shown.toString(), shown.contains("Bskt No:7  wt:0.0kg"));
        assertTrue(shown.toString(), shown.contains("Curd 400 g x 400 g (  ) "));
        tap(picking, "Add");
        // The quantity asked for starts at the lines' total: customers 1 and 2 take one each.
        assertEquals("2", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ettotalamount)).getText().toString());
        answerDialog(R.id.ettotalamount, "2");
        assertTrue(texts(root(picking)).contains("Remove"));

        shadowOf(picking).clickMenuItem(R.id.refresh);
        waitUntil(() -> baskets().size() == 2);
        List<String> baskets = baskets();
        assertTrue(baskets.toString(), baskets.contains("7:Curd 400 g:1:1") && baskets.contains("7:Curd 400 g:2:1"));
    }

    /** The list row (item view of a RecyclerView) showing this text. */
    private View row(Activity a, String text) {
        try {
            waitUntil(() -> find(root(a), text) != null);
        } catch (AssertionError e) {
            fail(text + " not in " + texts(root(a)));
        }
        View v = find(root(a), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Waits for an app request's answer on the main looper. */
    private <T> T fetch(Consumer<APIHelper.OnRequestComplete> request) {
        Object[] answer = new Object[1];
        request.accept(new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                answer[0] = result;
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                answer[0] = errorMessage;
            }
        });
        waitUntil(() -> answer[0] != null);
        @SuppressWarnings("unchecked")
        T t = (T) answer[0];
        return t;
    }

    /** Baskets of slot 2 at hub 1 as the server keeps them: "basket:product:customer:picked". */
    private List<String> baskets() {
        List<String> out = new ArrayList<>();
        List<DeliveryBoydto> rows = fetch(c -> app.getAPIHelper().getBasketData(2, 1, c));
        for (DeliveryBoydto d : rows) {
            out.add(d.getBasketno() + ":" + d.getProductname() + ":" + d.getCustomerid() + ":" + d.getDeliverystatus());
        }
        return out;
    }

    /** Baskets of a delivery boy for slot 2 as the server keeps them: "basket:product:customer:picked". */
    private List<String> deliveryBoyBaskets(int ceeId) {
        List<String> out = new ArrayList<>();
        List<DeliveryBoydto> rows = fetch(c -> app.getAPIHelper().getBasketDatapickbydelivery(new ArrayList<>(Collections.singletonList(2)), ceeId, c));
        for (DeliveryBoydto d : rows) {
            out.add(d.getBasketno() + ":" + d.getProductname() + ":" + d.getCustomerid() + ":" + d.getDeliverystatus());
        }
        return out;
    }

    /** A line picked into basket 5 shows under that basket and its drop point. */
    @Test
    public void basketScreenShowsServerBaskets() throws Exception {
        PickerMenuActivity menu = openSegregatorMenu();
        // One line goes up the way the picker uploads it: the whole line ("-1") in basket 5.
        List<DeliveryBoydto> lines = fetch(c -> app.getAPIHelper().PickerData(2, 1, c));
        DeliveryBoydto line = null;
        for (DeliveryBoydto d : lines) {
            if (d.getCustomerid() == 1) line = d;
        }
        line.setDeliverystatus("-1");
        line.setSignstatus("6");
        line.setError(5);
        line.setBasketno(5);
        FinalDataUploaddto upload = new FinalDataUploaddto();
        upload.setDelivereddata(new ArrayList<>(Collections.singletonList(line)));
        upload.setUid(app.getPreferences().getUser().getId());
        fetch(c -> app.getAPIHelper().SubmitFianlPickerData(upload, c));

        tap(menu, "Basket");
        Activity basket = next(menu);
        assertTrue(basket instanceof BasketActivity);
        waitUntil(() -> texts(root(basket)).contains("Bskt NO: 5-Koramangala 5th Block"));
        List<String> shown = texts(root(basket));
        assertTrue(shown.toString(), shown.contains("Curd 400 g x 400 g"));
        assertTrue(shown.toString(), shown.contains("Weight: 400.0 gm"));
    }

    /** A missing item is picked from the list into a basket; it leaves the list. */
    @Test
    public void missingItemIsPickedIntoBasket() throws Exception {
        PickerMenuActivity menu = openSegregatorMenu();
        tap(menu, "Missing");
        Activity missing = next(menu);
        assertTrue(missing instanceof NonPickRefundActivity);
        View priya = row(missing, "Koramangala 5th Block-Palm Meadows-A,A-101");
        // Picking lists only offer the pick; refunds are for the pick-by-delivery-boy path.
        assertEquals(View.GONE, priya.findViewById(R.id.refund_button).getVisibility());
        priya.findViewById(R.id.add_button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("1", ((EditText) d.findViewById(R.id.etproductmrp2)).getText().toString());
        ((EditText) d.findViewById(R.id.etproductmrp1)).setText("9");
        d.findViewById(R.id.update_permanently1).performClick();
        // The reloaded list no longer holds the picked line; the next one takes its place.
        waitUntil(() -> find(root(missing), "Koramangala 5th Block-Palm Meadows-A,A-101") == null
                && texts(root(missing)).contains("Add"));
        assertEquals(Collections.singletonList("9:Curd 400 g:1:1"), baskets());
    }

    /**
     * PICK BY DELIVERY → slot → delivery boy (his lines download) → "By Society" → society →
     * basket 3 → pick; the refresh uploads it and the server lists it under his basket.
     */
    @Test
    public void pickByDeliveryBoyPerSociety() throws Exception {
        DashboardActivity dashboard = login("9000000004", "store123");
        tapTile(dashboard, "PICK BY DELIVERY");
        Activity slots = next(dashboard);
        assertTrue(slots instanceof SelectPickbydeliveryslotActivity);
        tap(slots, "Morning (7-10 AM)");
        slots.findViewById(R.id.layer_save_address_button).performClick();
        Activity boys = nextSettled(slots);
        assertTrue(boys instanceof PickDeliveryListActivity);
        View manoj = row(boys, "Manoj K ( 9100000002 ) ");
        assertTrue(texts(manoj).toString(), texts(manoj).contains("Center: Koramangala Hub"));
        manoj.findViewById(R.id.linearpick).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 1, 1);
        Activity societies = next(boys);
        assertTrue(societies instanceof PickBydeliverySocietyActivity);
        tap(societies, "Palm Meadows");
        answerDialog(R.id.etproductmrp1, "3");
        PickingActivity picking = (PickingActivity) next(societies);
        assertTrue(texts(root(picking)).toString(), texts(root(picking)).contains("Curd 400 g x 400 g (  ) "));
        tap(picking, "Add");
        answerDialog(R.id.ettotalamount, "2");
        shadowOf(picking).clickMenuItem(R.id.refresh);
        waitUntil(() -> deliveryBoyBaskets(2).size() == 2);
        List<String> baskets = deliveryBoyBaskets(2);
        assertTrue(baskets.toString(), baskets.contains("3:Curd 400 g:1:1") && baskets.contains("3:Curd 400 g:2:1"));
    }

    /** "Pick By Order": the items marked Add go up in the chosen basket, the others stay out. */
    @Test
    public void orderWisePickingUploadsMarkedItems() throws Exception {
        login("9000000004", "store123");
        // The extras PickDeliveryListActivity passes for Manoj K (CEE 2, hub 1) and slot 2.
        Intent intent = new Intent(app, OrderWisePickingActivity.class)
                .putExtra("slotidlist", new ArrayList<>(Collections.singletonList(2)))
                .putExtra("centerid", 1).putExtra("centername", "Koramangala Hub").putExtra("option", "orderwise")
                .putExtra("deliveryboyid", "2").putExtra("deliveryboyname", "Manoj K").putExtra("basketno", "4");
        OrderWisePickingActivity orders = start(OrderWisePickingActivity.class, intent);
        View priya = row(orders, "order) A-101-A-Palm Meadows,Koramangala 5th Block");
        assertTrue(texts(priya).toString(), texts(priya).contains("Curd 400 g x 400 g (  ) "));
        // A holder that last showed a delivered row, bound again to an undelivered one, looks as a fresh row.
        RecyclerView list = orders.findViewById(R.id.my_subscriptions_listview);
        OrderwisePickingAdapter adapter = (OrderwisePickingAdapter) list.getAdapter();
        OrderwisePickingAdapter.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        Field rows = OrderWisePickingActivity.class.getDeclaredField("list");
        rows.setAccessible(true);
        @SuppressWarnings("unchecked")
        DeliveryBoydto first = ((List<DeliveryBoydto>) rows.get(orders)).get(0);
        String status = first.getDeliverystatus();
        first.setDeliverystatus("1");
        adapter.bindViewHolder(holder, 0);
        first.setDeliverystatus("0");
        adapter.bindViewHolder(holder, 0);
        first.setDeliverystatus(status);
        assertTrue("name stays disabled", holder.itemView.findViewById(R.id.tvname).isEnabled());
        assertNull("row stays grey", holder.itemView.findViewById(R.id.relative1).getBackground());
        find(priya, "Add").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(priya).contains("Remove"));
        orders.findViewById(R.id.layer_save_address_button).performClick();
        waitUntil(orders::isFinishing);
        assertEquals("Basket 4 submitted", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("4:Curd 400 g:1:1"), deliveryBoyBaskets(2));
    }

    /** Picking refuses more than the lines ordered: nothing goes into the basket. */
    @Test
    public void pickingMoreThanOrderedIsRefused() throws Exception {
        PickerMenuActivity menu = openSegregatorMenu();
        tap(menu, "Segregating");
        Activity option = next(menu);
        option.findViewById(R.id.cardviewsubarea).performClick();
        Activity dropPoints = next(option);
        tap(dropPoints, "Koramangala 5th Block");
        // A basket number is required before picking starts.
        answerDialog(R.id.etproductmrp1, "");
        assertNull(shadowOf(dropPoints).getNextStartedActivity());
        tap(dropPoints, "Koramangala 5th Block");
        answerDialog(R.id.etproductmrp1, "7");
        PickingActivity picking = (PickingActivity) next(dropPoints);
        tap(picking, "Add");
        answerDialog(R.id.ettotalamount, "3");
        assertTrue(texts(root(picking)).contains("Quantity should be less than or equal to given quantity"));
        assertTrue(texts(root(picking)).contains("Add"));
        shadowOf(picking).clickMenuItem(R.id.refresh);
        waitUntil(() -> texts(root(picking)).contains("No data to update"));
        assertTrue(baskets().isEmpty());
    }

    /**
     * From the delivery boy list: with ds_refund a missing item may be refunded instead; more
     * than is left is refused, the rest is refunded and the line leaves the list.
     */
    @Test
    public void missingItemOfDeliveryBoyIsRefunded() throws Exception {
        login("9000000004", "store123");
        ArrayList<Groupdto> pages = fetch(c -> app.getAPIHelper().GetGroupData(20, c));
        Intent intent = new Intent(app, NonPickRefundActivity.class)
                .putExtra("distributor_id", 2).putExtra("distributor_name", "Manoj K")
                .putExtra("slotidlist", new ArrayList<>(Collections.singletonList(2)))
                .putExtra("centerid", "1").putExtra("centername", "Koramangala Hub")
                .putExtra("type", "pickdeliveryboy").putExtra("grouplist", pages);
        NonPickRefundActivity missing = start(NonPickRefundActivity.class, intent);
        View priya = row(missing, "Koramangala 5th Block-Palm Meadows-A,A-101");
        priya.findViewById(R.id.refund_button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("1.0", ((EditText) d.findViewById(R.id.etproductmrp1)).getText().toString());
        answerDialog(R.id.etproductmrp1, "2");
        assertTrue(texts(root(missing)).contains("Please Enter valid  quantity it should be less than or equal to actual quantity"));
        assertTrue(find(root(missing), "Koramangala 5th Block-Palm Meadows-A,A-101") != null);

        row(missing, "Koramangala 5th Block-Palm Meadows-A,A-101").findViewById(R.id.refund_button).performClick();
        answerDialog(R.id.etproductmrp1, "1");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Refunded Successfully") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        waitUntil(() -> find(root(missing), "Koramangala 5th Block-Palm Meadows-A,A-101") == null
                && texts(root(missing)).contains("Add"));
    }

    /**
     * A missing item's quantity that is not a number gets the screen's message: "1#" from the
     * refund's phone keyboard, a lone "." from the pick's decimal one.
     */
    @Test
    public void missingItemQuantityThatIsNoNumberIsRefused() throws Exception {
        login("9000000004", "store123");
        ArrayList<Groupdto> pages = fetch(c -> app.getAPIHelper().GetGroupData(20, c));
        NonPickRefundActivity refund = start(NonPickRefundActivity.class, new Intent(app, NonPickRefundActivity.class)
                .putExtra("distributor_id", 2).putExtra("distributor_name", "Manoj K")
                .putExtra("slotidlist", new ArrayList<>(Collections.singletonList(2)))
                .putExtra("centerid", "1").putExtra("centername", "Koramangala Hub")
                .putExtra("type", "pickdeliveryboy").putExtra("grouplist", pages));
        row(refund, "Koramangala 5th Block-Palm Meadows-A,A-101").findViewById(R.id.refund_button).performClick();
        answerDialog(R.id.etproductmrp1, "1#");
        assertTrue(texts(root(refund)).contains("Please Enter valid  quantity it should be less than or equal to actual quantity"));

        NonPickRefundActivity pick = start(NonPickRefundActivity.class, new Intent(app, NonPickRefundActivity.class)
                .putExtra("slotid", "2").putExtra("centerid", "1").putExtra("centername", "Koramangala Hub")
                .putExtra("grouplist", pages));
        row(pick, "Koramangala 5th Block-Palm Meadows-A,A-101").findViewById(R.id.add_button).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etproductmrp1)).setText("9");
        answerDialog(R.id.etproductmrp2, ".");
        assertTrue(texts(root(pick)).contains("Enter valid quantity"));
    }
}
