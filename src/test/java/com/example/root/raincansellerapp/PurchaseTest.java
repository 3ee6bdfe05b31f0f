/*
 * Drives the purchase side of the app end to end through its real screens: each test logs in,
 * opens the PRODUCTS tile's menu, then taps, types and picks its way through entry screens,
 * dialogs and reports, and asserts on the texts they end up showing. The helpers find views by
 * their visible text and walk up the view tree to whatever holds the click listener. Several
 * helpers read private activity or fragment fields by reflection to reach lists and popups.
 * Asynchronous loads are awaited through waitUntil conditions over the laid-out screen's texts.
 * Some tests reset static flags or read static lists of the activities, so they depend on that
 * shared state at the start of each run.
 */
package com.example.root.raincansellerapp;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.example.root.raincansellerapp.activity.CameraActivity;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.EntryProductActivity;
import com.example.root.raincansellerapp.activity.PurchaseRecordActivity;
import com.example.root.raincansellerapp.activity.PurchaseStockActivity;
import com.example.root.raincansellerapp.activity.SelectProductActivity;
import com.example.root.raincansellerapp.activity.UpdateActivity;
import com.example.root.raincansellerapp.activity.UploadStockActivity;
import com.example.root.raincansellerapp.activity.ExtraBillActivity;
import com.example.root.raincansellerapp.activity.MultiProductPurchaseEntry;
import com.example.root.raincansellerapp.activity.MultiProductshelfActivity;
import com.example.root.raincansellerapp.activity.PartnerMenuActivity;
import com.example.root.raincansellerapp.activity.PaymentViewActivity;
import com.example.root.raincansellerapp.activity.PurchaseReportActivity;
import com.example.root.raincansellerapp.activity.StockEntryActivity;
import com.example.root.raincansellerapp.activity.StockRecordActivity;
import com.example.root.raincansellerapp.activity.VendorPaymentDetailsActivity;
import com.example.root.raincansellerapp.activity.VendorPaymentEditActivity;
import com.example.root.raincansellerapp.dto.ItemObject;
import com.example.root.raincansellerapp.others.CustomImageVIew;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.imageio.ImageIO;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Product (purchase) menu, purchase and stock entry, their reports, extra bills and
 * vendor purchase bills. Every test logs in through LoginActivity and opens the PRODUCTS tile.
 */
public class PurchaseTest extends BackendTest {

    // ---- helpers ----

    /** Logs in on the login screen and opens the dashboard. */
    private DashboardActivity login(String mobile, String password) throws Exception {
        // Starts the login screen with no intent, fills mobile and password and taps the login
        // button; the dashboard is taken from whatever the login screen starts next.
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.input_email)).setText(mobile);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // peekNextStartedActivity only looks at the next started intent without taking it off the
        // queue, so follow can still consume it afterwards.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (DashboardActivity) follow(login);
    }

    /** Logs in and taps the dashboard's PRODUCTS tile: the Product menu. */
    private PartnerMenuActivity productMenu(String mobile, String password) throws Exception {
        // The menu is reached only through the dashboard, so every test pays for a full login
        // first.
        DashboardActivity dashboard = login(mobile, password);
        // the dashboard's tiles are pictures only: find PRODUCTS by its item and tap its picture
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The fragment's tile list fills in after the dashboard is built, so the PRODUCTS entry
        // must exist before its position can be read.
        waitUntil(() -> tiles(fragment).contains("PRODUCTS"));
        int position = tiles(fragment).indexOf("PRODUCTS");
        // Scrolling alone does not create the row; the forced layout makes the RecyclerView bind
        // the holder, otherwise findViewHolderForAdapterPosition would return null.
        RecyclerView grid = fragment.getView().findViewById(R.id.recycler_view);
        grid.scrollToPosition(position);
        laidOut(grid);
        // The tile's item view itself may not hold the listener, so the first visible view with a
        // click listener inside it is tapped.
        clickable(grid.findViewHolderForAdapterPosition(position).itemView).performClick();
        waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        return (PartnerMenuActivity) follow(dashboard);
    }

    /**
     * Reads the fragment's private rowListItem field and returns the tile names in adapter order,
     * so an index here equals an adapter position in the grid. A null field gives an empty list,
     * which keeps the waiting condition false instead of failing.
     */
    private static List<String> tiles(Fragment fragment) {
        List<String> names = new ArrayList<>();
        try {
            Object items = field(fragment, "rowListItem");
            if (items != null) {
                for (Object tile : (List<?>) items) {
                    names.add(((ItemObject) tile).getName());
                }
            }
        } catch (Exception e) {
            // Reflection failures are rethrown unchecked, so tiles can be called inside the
            // waitUntil condition lambdas without a try block.
            throw new RuntimeException(e);
        }
        return names;
    }

    /** Taps a tile of the Product menu and builds the screen it opens. */
    private Activity open(PartnerMenuActivity menu, String tile) throws Exception {
        // The whole decor view is searched, so a tile text that also appears elsewhere on the menu
        // would be matched at its first occurrence in tree order.
        click(menu.getWindow().getDecorView(), tile);
        waitUntil(() -> shadowOf(menu).peekNextStartedActivity() != null);
        return follow(menu);
    }

    /** Lays the window out, as a frame would: list rows exist only after layout. */
    private static View laidOut(View root) {
        // Layout is always done from the root view, whatever view is passed in, so the view that
        // is returned sits inside a freshly measured and positioned tree.
        View top = root.getRootView();
        // Both dimensions use EXACTLY, so the window is forced to 1080 by 1920 pixels regardless
        // of what its content asks for; rows beyond that height stay unbound.
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 1920);
        return root;
    }

    /**
     * Lays the window out first, so recycler rows that are not yet bound become searchable.
     */
    private static TextView find(View root, String text) {
        return findIn(laidOut(root), text);
    }

    /**
     * Searches depth first in child order and returns the first TextView whose whole text equals
     * the given text. Only that view's own visibility is checked, and partial matches never count.
     */
    private static TextView findIn(View root, String text) {
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findIn(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first order as findIn, but it returns the first visible view that has a click
     * listener, checking the root itself before its children; null when there is none.
     */
    private static View clickable(View root) {
        if (root.hasOnClickListeners() && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = clickable(((ViewGroup) root).getChildAt(i));
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or the clickable view of the list row that shows it. */
    private static void click(View root, String text) {
        // A missing text fails with every text on the screen in the message, which shows what was
        // there instead.
        TextView t = find(root, text);
        assertNotNull("no view shows " + text + " in " + texts(root), t);
        // A text view with its own listener is tapped directly; otherwise the loop climbs toward
        // the window root looking for a clickable ancestor.
        View target = t.hasOnClickListeners() ? t : null;
        View v = t;
        while (target == null && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            // When the parent is a RecyclerView, v is that list's row, so the first clickable view
            // inside the row is used. For example, a text inside a row whose button has the
            // listener resolves to that button, not to the list.
            if (parent instanceof RecyclerView || parent.hasOnClickListeners()) {
                target = parent instanceof RecyclerView ? clickable(v) : parent;
            }
            v = parent;
        }
        // Reaching the root without a listener or a list fails here rather than clicking nothing.
        assertNotNull("nothing to click for " + text, target);
        target.performClick();
    }

    /** Taps a view the user can see (performClick alone would also fire a hidden one). */
    private static void tap(View v) {
        // isShown requires the view and all its ancestors to be visible and attached to a window,
        // which a bare performClick does not check.
        assertTrue("not shown: " + v, v.isShown());
        v.performClick();
    }

    /** The screen's texts and those of the dialog on top, if any. */
    private static List<String> screen(Activity activity) {
        // The activity's texts come first, then those of the latest dialog; a dismissed dialog's
        // texts are left out because isShowing is checked.
        List<String> out = new ArrayList<>(texts(laidOut(activity.getWindow().getDecorView())));
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            out.addAll(texts(laidOut(d.getWindow().getDecorView())));
        }
        return out;
    }

    private void waitForText(Activity activity, String text) {
        // The screen is laid out again on every check, so rows that arrive after a load are picked
        // up once they are bound.
        waitUntil(() -> screen(activity).contains(text));
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, so the name
     * must be declared on that exact class. The field is read without any type check.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Picks row {@code position} of a ListPopupWindow kept in the activity field {@code name}. */
    private static void pick(Object owner, String name, int position) throws Exception {
        // The popup must already be open, so the anchor view that opens it has to be tapped before
        // pick is called; otherwise the assertion fails.
        ListPopupWindow popup = (ListPopupWindow) field(owner, name);
        assertTrue(popup.isShowing());
        popup.performItemClick(position);
    }

    @Test
    public void productTileCachesProductsAndShowsGroupPages() throws Exception {
        // The admin login is expected to see every tile of the product menu.
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        List<String> tiles = screen(menu);
        assertTrue(tiles.toString(), tiles.contains("Product Menu"));
        for (String t : new String[]{"Purchase/Damage Entry", "Multi Product Purchase Entry", "All Purchase Record",
                "Purchase Record By Product", "Shelf Stock Entry", "Multi product Shelf stock", "Shelf Stock Record",
                "Shelf Stock Record By Product", "Add Extra Bill", "Purchase Bill Data"}) {
            assertTrue(t + " in " + tiles, tiles.contains(t));
        }
        // the dark store's products are kept for the entry screens
        String cached = PreferenceManager.getDefaultSharedPreferences(app).getString("listproduct", "");
        // The empty default makes a missing cache fail with an empty message rather than throw.
        assertTrue(cached, cached.contains("Curd 400 g"));
    }

    @Test
    public void storeManagerSeesOnlyTheGroupsPages() throws Exception {
        // A second login whose menu must lack the two billing tiles while still offering the stock
        // entry.
        PartnerMenuActivity menu = productMenu("9000000004", "store123");
        List<String> tiles = screen(menu);
        assertTrue(tiles.toString(), tiles.contains("Shelf Stock Entry"));
        assertFalse(tiles.toString(), tiles.contains("Purchase Bill Data"));
        assertFalse(tiles.toString(), tiles.contains("Add Extra Bill"));
    }

    /** On a product entry screen: tap the product row, pick the product by its line, save. */
    private Activity pickProduct(Activity entry, String productLine) throws Exception {
        // Tapping the product row starts the picker screen, and follow builds it from that started
        // intent.
        entry.findViewById(R.id.address_layout).performClick();
        SelectProductActivity select = (SelectProductActivity) follow(entry);
        click(select.getWindow().getDecorView(), productLine);
        select.findViewById(R.id.layer_save_address_button).performClick();
        // Save on the picker starts the next screen, which callers then use as the entry screen
        // that shows the chosen product.
        return follow(select);
    }

    /**
     * Attaches a bill photo the way a user does: tap the picture, choose the camera, and the
     * camera app (registered here, as a phone has one) writes the picture where it was asked to.
     */
    private void photo(Activity activity, View picture) throws Exception {
        // All three storage and camera permissions are granted to the application before the
        // picture is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registering a handler for ACTION_IMAGE_CAPTURE in the shadow package manager makes
        // camera-intent resolution find an activity; without it no camera app would be found.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        picture.performClick();
        android.app.AlertDialog chooser = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Row 0 of the chooser's list is picked, with no item view and id 0.
        chooser.getListView().performItemClick(null, 0, 0);
        // Takes the intent the activity started for a result; its EXTRA_OUTPUT Uri is where the
        // activity expects the picture.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 64 by 48 RGB JPEG is written to that Uri's path, so a real file exists when the result
        // arrives.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        // Delivers RESULT_OK with an empty data intent; the request code is matched from the
        // captured intent, so the activity handles it as its own capture.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void purchaseEntryIsUploadedWithItsBillAndListed() throws Exception {
        PurchaseRecordActivity.flag = true; // a fresh process: no entries queued yet
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        Activity record = pickProduct(open(menu, "Purchase/Damage Entry"), "Curd 400 g, 400 g");
        // The selected line shows the brand and name, then X, then the pack size, all built from
        // the picked product.
        assertEquals("Nandini-Curd 400 g X400 g", ((TextView) record.findViewById(R.id.etselectproduct)).getText().toString());
        ((EditText) record.findViewById(R.id.enter_cost)).setText("300");
        ((EditText) record.findViewById(R.id.enter_quantity)).setText("10");
        // Adding must succeed before confirming; confirming with no added line is refused, as the
        // next test shows.
        record.findViewById(R.id.add_buttons).performClick();
        waitForText(record, "Product Added Successfully");
        record.findViewById(R.id.confirm_button1).performClick();

        UpdateActivity review = (UpdateActivity) follow(record);
        // Submit is pressed only after the review screen's static category list is loaded.
        waitUntil(() -> UpdateActivity.categoryList != null);
        review.findViewById(R.id.submit_view).performClick();
        CameraActivity bill = (CameraActivity) follow(review);
        ((EditText) bill.findViewById(R.id.etproductmrp1)).setText("NDS-2001");
        ((EditText) bill.findViewById(R.id.ettotalamount)).setText("300");
        bill.findViewById(R.id.set_vendor_view).performClick();
        // Row 0 of the activity's popupWindow1 is the vendor chosen for the bill.
        pick(bill, "popupWindow1", 0);
        photo(bill, bill.findViewById(R.id.circularview_profile));
        bill.findViewById(R.id.update_permanently1).performClick();
        waitForText(bill, "Uploaded successfully.");

        // the purchase report now starts with it
        PurchaseReportActivity report = (PurchaseReportActivity) open(menu, "All Purchase Record");
        // The report's bill line shows the entered bill number, the entering user and a count in
        // parentheses.
        waitUntil(() -> screen(report).contains("Bill No:NDS-2001  Asha Rao(1)"));
        assertTrue(screen(report).toString(), screen(report).contains("Nandini-Curd 400 g"));
    }

    @Test
    public void purchaseEntryChecksTheFormAndOneLinePerProduct() throws Exception {
        PurchaseRecordActivity.flag = true;
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        Activity record = open(menu, "Purchase/Damage Entry");
        // Confirming before any line is added only shows the message and stays on the screen.
        record.findViewById(R.id.confirm_button1).performClick();
        waitForText(record, "Please Select at least Single Product and first Click On Add Then submit");
        record = pickProduct(record, "Curd 400 g, 400 g");
        ((EditText) record.findViewById(R.id.enter_quantity)).setText("10");
        record.findViewById(R.id.add_buttons).performClick();
        // A quantity without a cost is refused.
        waitForText(record, "Please enter valid Product cost");
        ((EditText) record.findViewById(R.id.enter_cost)).setText("300");
        record.findViewById(R.id.add_buttons).performClick();
        waitForText(record, "Product Added Successfully");
        // Picking the same product again and adding it with a different cost and quantity must be
        // refused as a duplicate.
        record = pickProduct(record, "Curd 400 g, 400 g");
        ((EditText) record.findViewById(R.id.enter_cost)).setText("100");
        ((EditText) record.findViewById(R.id.enter_quantity)).setText("3");
        record.findViewById(R.id.add_buttons).performClick();
        waitForText(record, "You Can Not Add Same Product Again");
        // The static list still holds exactly the first line after the refusal.
        assertEquals(1, PurchaseRecordActivity.userString.size());
    }

    @Test
    public void multiProductBillIsUploadedWithItsLines() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        click(menu.getWindow().getDecorView(), "Multi Product Purchase Entry");
        // server date and the user's vendors, then the type/date dialog
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.set_type_view) != null);
        Dialog start = ShadowDialog.getLatestDialog();
        // The start dialog comes up with the type already set to Dairy, and it is accepted
        // unchanged.
        assertEquals("Dairy", ((TextView) start.findViewById(R.id.set_type_view)).getText().toString());
        start.findViewById(R.id.update_permanently1).performClick();
        // The entry screen is started by the menu, through the dialog shown over it, so it is
        // followed from the menu.
        MultiProductPurchaseEntry entry = (MultiProductPurchaseEntry) follow(menu);

        // products by supplier: pick the supplier, then enter cost and quantity of one product
        AutoCompleteTextView supplier = entry.findViewById(R.id.set_timeslot_view);
        supplier.requestFocus();
        supplier.setText("Fresh");
        // Suggestions load after typing, so the adapter is awaited before its first row is built.
        waitUntil(() -> supplier.getAdapter().getCount() > 0);
        // Row 0 is built detached from any window, so click can only reach listeners inside that
        // row view.
        click(supplier.getAdapter().getView(0, null, (ViewGroup) supplier.getParent()), "Fresh Farms Produce");
        waitUntil(() -> screen(entry).contains("Fresh Farms-Tender Coconut x 1 pc"));
        RecyclerView lines = entry.findViewById(R.id.my_subscriptions_listview);
        List<String> rows = screen(entry);
        // Row order on screen gives the adapter position. If the coconut text appears after the
        // bread text, the coconut is position 1; otherwise it is 0.
        int coconut = rows.indexOf("Fresh Farms-Tender Coconut x 1 pc") > rows.indexOf("Modern-Brown Bread 400 g x 400 g") ? 1 : 0;
        clickable(lines.findViewHolderForAdapterPosition(coconut).itemView).performClick();
        Dialog line = ShadowDialog.getLatestDialog();
        ((EditText) line.findViewById(R.id.etproductmrp1)).setText("700");
        ((EditText) line.findViewById(R.id.ettotalamount)).setText("20");
        line.findViewById(R.id.update_permanently1).performClick();
        // Confirming the line dialog with cost 700 and quantity 20 puts exactly one line into the
        // static list.
        assertEquals(1, MultiProductPurchaseEntry.userString.size());

        // the bill: number, P.O., total, vendor and photo
        entry.findViewById(R.id.layer_save_address_button).performClick();
        // The save button opens the bill dialog over the entry screen, and the fields are filled
        // in that dialog.
        Dialog bill = ShadowDialog.getLatestDialog();
        ((EditText) bill.findViewById(R.id.etproductmrp1)).setText("FFP-9001");
        ((EditText) bill.findViewById(R.id.etponumber)).setText("PO-77");
        ((EditText) bill.findViewById(R.id.ettotalamount)).setText("700");
        bill.findViewById(R.id.set_vendor_view).performClick();
        // Here the vendor is row 1 of the entry's popupWindow1, unlike row 0 in the single-product
        // bill.
        pick(entry, "popupWindow1", 1);
        photo(entry, bill.findViewById(R.id.circularview_profile));
        bill.findViewById(R.id.update_permanently1).performClick();
        waitForText(entry, "Uploaded successfully.");

        PurchaseReportActivity report = (PurchaseReportActivity) open(menu, "All Purchase Record");
        waitUntil(() -> screen(report).contains("Bill No:FFP-9001  Asha Rao(1)"));
        assertTrue(screen(report).toString(), screen(report).contains("Fresh Farms-Tender Coconut"));
    }

    @Test
    public void shelfStockCountIsUploadedAndBecomesTheStock() throws Exception {
        PurchaseStockActivity.flag = true; // a fresh process: no counts queued yet
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        Activity stock = pickProduct(open(menu, "Shelf Stock Entry"), "Curd 400 g, 400 g");
        // Adding without a quantity shows the message and adds nothing; the second add, with 12,
        // is the one that counts.
        stock.findViewById(R.id.add_buttons).performClick();
        waitForText(stock, "Please Enter Product Quantity");
        ((EditText) stock.findViewById(R.id.enter_quantity)).setText("12");
        stock.findViewById(R.id.add_buttons).performClick();
        stock.findViewById(R.id.confirm_button1).performClick();
        // Confirm starts the upload screen, whose submit sends the queued count.
        UploadStockActivity upload = (UploadStockActivity) follow(stock);
        upload.findViewById(R.id.submit_view).performClick();
        waitForText(upload, "Uploaded successfully.");

        // the count replaces the computed stock of Curd (65 before)
        StockRecordActivity record = (StockRecordActivity) open(menu, "Shelf Stock Record");
        waitUntil(() -> screen(record).contains("Nandini-Curd 400 g X 400 g"));
        List<String> rows = screen(record);
        // Each stock row puts its quantity text five texts after its product line in the screen's
        // text order. For example, if the product text is at index 10, the quantity is read from
        // index 21.
        assertEquals(rows.toString(), "Quantity: 12", rows.get(rows.indexOf("Nandini-Curd 400 g X 400 g") + 5));
    }

    /** Types into a product/supplier field and taps the first suggestion of its drop-down. */
    private void choose(AutoCompleteTextView field, String typed, String expected) throws Exception {
        field.requestFocus();
        field.setText(typed);
        // The adapter fills after the text changes, so the drop-down is shown only once it has a
        // row; otherwise showDropDown would have nothing to show.
        waitUntil(() -> field.getAdapter().getCount() > 0);
        field.showDropDown();
        assertTrue(field.isPopupShowing());
        // the drop-down's row tap (AutoCompleteTextView's own item click handler)
        Method tap = AutoCompleteTextView.class.getDeclaredMethod("performCompletion", View.class, int.class, long.class);
        tap.setAccessible(true);
        // The completion method is not public, so it is made accessible and called for position 0
        // with no row view and id 0, just as a tap on the first suggestion would be. The field's
        // text then has to become the expected completion.
        tap.invoke(field, null, 0, 0L);
        assertEquals(expected, field.getText().toString());
    }

    @Test
    public void multiProductShelfCountIsUploadedAndBecomesTheStock() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        MultiProductshelfActivity shelf = (MultiProductshelfActivity) open(menu, "Multi product Shelf stock");
        shelf.findViewById(R.id.layer_save_address_button).performClick();
        // Saving before any product has a count only shows the message.
        waitForText(shelf, "No Product Selected");
        // the products of a subcategory, then one product's counted quantity
        choose(shelf.findViewById(R.id.set_timeslot_view), "Mil", "Milk");
        // The apply button loads the chosen subcategory's products into the list.
        shelf.findViewById(R.id.promoapply).performClick();
        waitUntil(() -> screen(shelf).toString().contains("Full Cream Milk 1 L"));
        RecyclerView lines = shelf.findViewById(R.id.my_subscriptions_listview);
        // Row 0's refund_button opens the count dialog for that product.
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.refund_button).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.ettotalamount)).setText("18");
        count.findViewById(R.id.update_permanently1).performClick();
        shelf.findViewById(R.id.layer_save_address_button).performClick();
        waitForText(shelf, "Uploaded successfully.");

        StockRecordActivity record = (StockRecordActivity) open(menu, "Shelf Stock Record");
        waitUntil(() -> screen(record).contains("Nandini-Full Cream Milk 1 L X 1 L"));
        List<String> rows = screen(record);
        assertEquals(rows.toString(), "Quantity: 18", rows.get(rows.indexOf("Nandini-Full Cream Milk 1 L X 1 L") + 5));
    }

    /** A product confirmed at the prefilled 0 and counted again keeps one line for the upload. */
    @Test
    public void multiProductShelfRecountKeepsOneLine() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        MultiProductshelfActivity shelf = (MultiProductshelfActivity) open(menu, "Multi product Shelf stock");
        choose(shelf.findViewById(R.id.set_timeslot_view), "Mil", "Milk");
        shelf.findViewById(R.id.promoapply).performClick();
        waitUntil(() -> screen(shelf).toString().contains("Full Cream Milk 1 L"));
        RecyclerView lines = shelf.findViewById(R.id.my_subscriptions_listview);
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.refund_button).performClick();
        // The first dialog is confirmed without typing, so the product is recorded at its
        // prefilled 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_permanently1).performClick();
        // Pending work is run between the two dialogs, so the second tap finds row 0 in its
        // updated state.
        settle();
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.refund_button).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.ettotalamount)).setText("18");
        count.findViewById(R.id.update_permanently1).performClick();
        // After the recount the static list still has one entry, and that entry now carries 18.
        assertEquals(1, MultiProductshelfActivity.userString.size());
        assertEquals("18", MultiProductshelfActivity.userString.get(0).getQuantity());
    }

    @Test
    public void purchaseRecordByProductListsThatProductsBills() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        EntryProductActivity entry = (EntryProductActivity) open(menu, "Purchase Record By Product");
        choose(entry.findViewById(R.id.set_timeslot_view), "Toned", "Toned Milk 500 ml");
        entry.findViewById(R.id.promoapply).performClick();
        // The product's list must show its own bill and not the other vendor's bill of the same
        // user.
        waitUntil(() -> screen(entry).contains("Bill No:NDS-1042  Kiran P(4)"));
        assertFalse(screen(entry).toString(), screen(entry).contains("Bill No:FFP-877  Kiran P(4)"));
        // the search leaves the other purchase screens' product picker whole
        pickProduct(open(menu, "Shelf Stock Entry"), "Curd 400 g, 400 g");
    }

    @Test
    public void allPurchaseRecordListsTheDarkStoresPurchases() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        PurchaseReportActivity report = (PurchaseReportActivity) open(menu, "All Purchase Record");
        // newest first, entered by anyone of the same dark store (the seeded bills are Kiran's)
        waitUntil(() -> screen(report).contains("Fresh Farms-Tender Coconut"));
        List<String> rows = screen(report);
        // A smaller index means shown earlier, so this checks that the milk bill is listed above
        // the coconut bill.
        assertTrue(rows.toString(), rows.indexOf("Nandini-Full Cream Milk 1 L") < rows.indexOf("Fresh Farms-Tender Coconut"));
        assertTrue(rows.toString(), rows.contains("Bill No:NDS-1107  Kiran P(4)"));
    }

    @Test
    public void shelfStockRecordShowsCurrentStock() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        StockRecordActivity record = (StockRecordActivity) open(menu, "Shelf Stock Record");
        // Full Cream Milk: counted 25, bought 20 since (yesterday's seeded bill)
        waitUntil(() -> screen(record).toString().contains("Full Cream Milk 1 L"));
        // The shown quantity is computed, not counted, so it must equal the seeded count plus the
        // later purchase.
        assertTrue(screen(record).toString(), screen(record).contains("Quantity: 45"));
    }

    @Test
    public void shelfStockByProductListsTheProductsCounts() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        StockEntryActivity entry = (StockEntryActivity) open(menu, "Shelf Stock Record By Product");
        // no product picked: nothing is asked
        entry.findViewById(R.id.promoapply).performClick();
        waitForText(entry, "Please Select Product");

        choose(entry.findViewById(R.id.set_timeslot_view), "Curd", "Curd 400 g");
        entry.findViewById(R.id.promoapply).performClick();
        // The chosen product's count appears as a quantity line.
        waitForText(entry, "Quantity: 30");
        // the search leaves the other purchase screens' product picker whole
        pickProduct(open(menu, "Shelf Stock Entry"), "Toned Milk 500 ml, 500 ml");
    }

    @Test
    public void extraBillIsStoredAsVendorPurchaseBill() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        ExtraBillActivity bill = (ExtraBillActivity) open(menu, "Add Extra Bill");
        // validation comes first, nothing is sent
        bill.findViewById(R.id.update_permanently1).performClick();
        waitForText(bill, "Please Select Vendor");

        // Both the vendor and the account head lists are private fields filled by loads, so the
        // popups are used only after both are non-null.
        waitUntil(() -> {
            try {
                return field(bill, "vendorlist") != null && field(bill, "accheadlist") != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        bill.findViewById(R.id.set_vendor_view).performClick();
        // pickIn reads popupWindow, not popupWindow1, so the vendor and the account head share one
        // popup field that is reopened by each anchor.
        pickIn(bill, 1);
        bill.findViewById(R.id.set_acchead_view).performClick();
        // Row 3 of the account heads is expected to be Transport, as the assertion that follows
        // checks.
        pickIn(bill, 3);
        assertEquals("Transport", ((TextView) bill.findViewById(R.id.set_acchead_view)).getText().toString());
        ((EditText) bill.findViewById(R.id.etproductmrp1)).setText("TR-77");
        ((EditText) bill.findViewById(R.id.ettotalamount)).setText("450");
        bill.findViewById(R.id.update_permanently1).performClick();
        // A stored bill closes the screen, so finishing is the success signal here, unlike the
        // refused bill below.
        waitUntil(bill::isFinishing);

        // the bill is now one of the vendor's purchase bills
        VendorPaymentDetailsActivity bills = (VendorPaymentDetailsActivity) open(menu, "Purchase Bill Data");
        // The bill shows up as vendor name, a dash and the bill number, with its amount as a
        // decimal.
        waitUntil(() -> screen(bills).contains("Fresh Farms Produce - TR-77"));
        assertTrue(screen(bills).toString(), screen(bills).contains("450.0"));
    }

    @Test
    public void extraBillRefusedByServerStaysOpen() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        ExtraBillActivity bill = (ExtraBillActivity) open(menu, "Add Extra Bill");
        waitUntil(() -> {
            try {
                return field(bill, "vendorlist") != null && field(bill, "accheadlist") != null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        bill.findViewById(R.id.set_vendor_view).performClick();
        pickIn(bill, 0);
        bill.findViewById(R.id.set_acchead_view).performClick();
        pickIn(bill, 0);
        ((EditText) bill.findViewById(R.id.etproductmrp1)).setText("TR-78");
        ((EditText) bill.findViewById(R.id.ettotalamount)).setText("0");
        bill.findViewById(R.id.update_permanently1).performClick();
        waitForText(bill, "Enter the bill amount.");
        // The refused bill leaves the screen open for correction.
        assertFalse(bill.isFinishing());
    }

    /**
     * Picks from the activity's popupWindow field; see pick for the precondition that it is
     * showing.
     */
    private static void pickIn(Activity activity, int position) throws Exception {
        pick(activity, "popupWindow", position);
    }

    @Test
    public void purchaseBillPaymentIsRecordedAndListed() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        VendorPaymentDetailsActivity bills = (VendorPaymentDetailsActivity) open(menu, "Purchase Bill Data");
        waitUntil(() -> screen(bills).contains("Nandini Dairy Supplies - NDS-1107"));

        RecyclerView list = bills.findViewById(R.id.my_subscriptions_listview);
        // getChildAt(0) is the first laid-out row, not necessarily adapter position 0; tap also
        // requires it to be visible.
        tap(list.getChildAt(0).findViewById(R.id.refund_button));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.ettotalamount)).setText("500");
        ((EditText) pay.findViewById(R.id.etproductmrp1)).setText("UTR-9001");
        pay.findViewById(R.id.set_acchead_view).performClick();
        // The account head and transaction type popups are both kept in the list activity's
        // popupWindow field, so each pick follows its own anchor tap.
        pick(bills, "popupWindow", 0);
        pay.findViewById(R.id.set_transaction_view).performClick();
        pick(bills, "popupWindow", 1);
        pay.findViewById(R.id.update_permanently1).performClick();
        waitForText(bills, "Paid Successfully");
        // The OK button of the success dialog is tapped before the list is read again.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();

        // the bill's payments now hold it
        waitUntil(() -> ((RecyclerView) bills.findViewById(R.id.my_subscriptions_listview)).getChildCount() > 0);
        // The add_button of the first row opens that bill's payments screen.
        tap(((RecyclerView) bills.findViewById(R.id.my_subscriptions_listview)).getChildAt(0).findViewById(R.id.add_button));
        PaymentViewActivity payments = (PaymentViewActivity) follow(bills);
        waitUntil(() -> screen(payments).toString().contains("UTR-9001"));
    }

    @Test
    public void paymentAboveTheDueIsRefusedWithTheServersText() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        VendorPaymentDetailsActivity bills = (VendorPaymentDetailsActivity) open(menu, "Purchase Bill Data");
        waitUntil(() -> screen(bills).contains("Nandini Dairy Supplies - NDS-1107"));
        tap(((RecyclerView) bills.findViewById(R.id.my_subscriptions_listview)).getChildAt(0).findViewById(R.id.refund_button));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.ettotalamount)).setText("5000");
        ((EditText) pay.findViewById(R.id.etproductmrp1)).setText("UTR-9002");
        pay.findViewById(R.id.update_permanently1).performClick();
        // The first save without an account head only sets an error on that field, and no request
        // is made yet.
        assertEquals("Please Select Acc head", ((TextView) pay.findViewById(R.id.set_acchead_view)).getError().toString());
        pay.findViewById(R.id.set_acchead_view).performClick();
        pick(bills, "popupWindow", 0);
        pay.findViewById(R.id.set_transaction_view).performClick();
        pick(bills, "popupWindow", 0);
        pay.findViewById(R.id.update_permanently1).performClick();
        // With both picks made, the 5000 payment reaches the server, and its refusal text, which
        // names the amount still due, is shown.
        waitForText(bills, "Only 760.0 is due on this purchase.");
    }

    @Test
    public void purchaseBillEditChangesTheStoredBill() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        VendorPaymentDetailsActivity bills = (VendorPaymentDetailsActivity) open(menu, "Purchase Bill Data");
        waitUntil(() -> screen(bills).contains("Nandini Dairy Supplies - NDS-1107"));
        // Choosing a vendor through popupWindow1 row 0 filters the list before the edit button is
        // used.
        bills.findViewById(R.id.set_timeslot_view).performClick();
        pick(bills, "popupWindow1", 0);
        tap(((RecyclerView) bills.findViewById(R.id.my_subscriptions_listview)).getChildAt(0).findViewById(R.id.edit_button));
        VendorPaymentEditActivity edit = (VendorPaymentEditActivity) follow(bills);
        EditText billNo = edit.findViewById(R.id.etproductmrp1);
        // The edit screen opens prefilled with the stored bill number.
        assertEquals("NDS-1107", billNo.getText().toString());
        billNo.setText("NDS-1108");
        ((EditText) edit.findViewById(R.id.ettotalamount)).setText("1100");
        edit.findViewById(R.id.update_permanently1).performClick();
        waitForText(edit, "Updated successfully.");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        // OK on the success dialog finishes the edit screen and starts the list again.
        assertTrue(edit.isFinishing());

        // the list opens again for the chosen vendor, with its rows' buttons
        VendorPaymentDetailsActivity again = (VendorPaymentDetailsActivity) follow(edit);
        // field returns a boxed value compared with an Integer 1, so vendorid must be an int field
        // holding 1 for the same vendor.
        assertEquals(1, field(again, "vendorid"));
        waitUntil(() -> screen(again).contains("Nandini Dairy Supplies - NDS-1108"));
        assertTrue(screen(again).toString(), screen(again).contains("1100.0"));
    }

    @Test
    public void paymentEditChangesTheStoredPayment() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        VendorPaymentDetailsActivity bills = (VendorPaymentDetailsActivity) open(menu, "Purchase Bill Data");
        waitUntil(() -> screen(bills).contains("Nandini Dairy Supplies - NDS-1107"));
        tap(((RecyclerView) bills.findViewById(R.id.my_subscriptions_listview)).getChildAt(0).findViewById(R.id.add_button));
        PaymentViewActivity payments = (PaymentViewActivity) follow(bills);
        // The seeded payment of that bill is shown with its reference line.
        waitUntil(() -> screen(payments).contains("utr no : CASH-1107"));
        RecyclerView list = payments.findViewById(R.id.my_subscriptions_listview);
        // The row's first visible clickable view opens the edit dialog prefilled with the stored
        // amount.
        clickable(list.getChildAt(0)).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("300.0", ((EditText) edit.findViewById(R.id.etproductmrp1)).getText().toString());
        ((EditText) edit.findViewById(R.id.etproductmrp1)).setText("350");
        ((EditText) edit.findViewById(R.id.etutr)).setText("CASH-1107B");
        edit.findViewById(R.id.update_permanently1).performClick();
        // The success text must appear, and after OK the list must show the new reference and the
        // amount 350.0.
        waitForText(payments, "Updated Successfully");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        waitUntil(() -> screen(payments).contains("utr no : CASH-1107B"));
        assertTrue(screen(payments).toString(), screen(payments).contains("Amount : 350.0"));
    }

    @Test
    public void billPhotoOpensFullSize() throws Exception {
        PartnerMenuActivity menu = productMenu("9000000001", "admin123");
        VendorPaymentDetailsActivity bills = (VendorPaymentDetailsActivity) open(menu, "Purchase Bill Data");
        waitUntil(() -> screen(bills).contains("Nandini Dairy Supplies - NDS-1107"));
        // The first row's picture is tapped as a visible view and must open a dialog that shows it
        // in the app's own image view class.
        tap(((RecyclerView) bills.findViewById(R.id.my_subscriptions_listview)).getChildAt(0).findViewById(R.id.item_imageview));
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        assertTrue(photo.findViewById(R.id.customImageVIew1) instanceof CustomImageVIew);
    }
}
