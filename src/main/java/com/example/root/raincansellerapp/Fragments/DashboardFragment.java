/*
 * Shows a home grid of tiles in a two-column RecyclerView and turns a tile tap into a server
 * request, a new screen, or both. When the stored preferences report a login, three fixed delivery
 * tiles are shown. Otherwise Getgroupdata fetches the user's group permissions and adds a tile for
 * each entry whose page_name matches a checked name and whose group_view is 1. Tap handlers in
 * GridviewAdapter.Listener check connectivity, fetch centers, buildings, products or categories,
 * and start the next activity, keeping results in public static fields and default
 * SharedPreferences. Some permissions also trigger local database upkeep: pending rows are
 * uploaded, rows tied to the server date are deleted, and top-up slots are reloaded.
 */
package com.example.root.raincansellerapp.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.AreaSelectActivity;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseFragment;
import com.example.root.raincansellerapp.activity.BasketTimeslotActivity;
import com.example.root.raincansellerapp.activity.BdeSocietiesActivity;
import com.example.root.raincansellerapp.activity.DistributorActivity;
import com.example.root.raincansellerapp.activity.DistributorViewListActivity;
import com.example.root.raincansellerapp.activity.DistributormenuActivity;
import com.example.root.raincansellerapp.activity.EdituserListActivity;
import com.example.root.raincansellerapp.activity.HRActivity;
import com.example.root.raincansellerapp.activity.ListVendorActivity;
import com.example.root.raincansellerapp.activity.MarchantActivity;
import com.example.root.raincansellerapp.activity.MarketingSampleEntryActivity;
import com.example.root.raincansellerapp.activity.MilkMenuActivity;
import com.example.root.raincansellerapp.activity.PartnerMenuActivity;
import com.example.root.raincansellerapp.activity.PastconsumptionSocietyActivity;
import com.example.root.raincansellerapp.activity.ReportListActivity;
import com.example.root.raincansellerapp.activity.SelectPickbydeliveryslotActivity;
import com.example.root.raincansellerapp.activity.ShiftListActivity;
import com.example.root.raincansellerapp.activity.TimeSlotsActivity;
import com.example.root.raincansellerapp.activity.TopupStartActivity;
import com.example.root.raincansellerapp.adapter.GridviewAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.CeeReportMenuActivity;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.CheckVersion;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.ItemObject;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The public static fields are shared by every instance and outlive the view. A value such as
 * menu, set just before startActivity, stays in place until a later tap overwrites it, so any code
 * reading it sees the most recent choice made here.
 */
public class DashboardFragment extends BaseFragment {

    /**
     * Application object taken from the host activity in onCreateView. It supplies the preferences
     * store, both API helper objects and the showSnackBar method used for the messages shown by
     * this fragment.
     */
    private App app;
    View view;
    private Activity activity;
    /**
     * Stored user read in onCreateView. The permission-based listener reloads it from preferences
     * at the start of most callbacks. Its centerin, centerid, id, dc_id, vendor_id, groupid and
     * mobile values decide which requests are sent and what falls back to the user's own center.
     */
    private UserDTO mUser;
    RecyclerView rView;
    private GridLayoutManager lLayout;
    ArrayList<ItemObject> rowListItem;
    /**
     * Permission rows assigned only in Getgroupdata's success callback. Tile building reads
     * page_name and group_view. selectaddarea reads group_add, group_update and group_delete.
     * Several handlers pass the whole list to the next activity as the "grouplist" extra.
     */
    ArrayList<Groupdto> grouplist;
    /**
     * Product list from the last successful getAllProducts call. The same list is also serialized
     * to JSON under the "listproduct" key in default SharedPreferences before the category request
     * starts.
     */
    public static ArrayList<ProductDTO> productlist;
    /**
     * Category list from getPurchaseType. It is replaced on every successful call, even with null.
     * A null result means PartnerMenuActivity is not started for the purchase flow.
     */
    public static ArrayList<Category> purchasetype;
    /**
     * Buildings for the marketing and payment flows. Callers reset it to an empty list before
     * getAllBuildings1, so a failed request leaves it empty rather than holding stale data.
     * getAllBuildings1 and getAllBuildings2 replace it with the server list on success.
     */
    public static ArrayList<BuildingDTO> marketingbuildinglist;
    /**
     * Mode string written just before an activity is started. Values set here are
     * "deliveryboymilk", "deliveryboynonmilk", "deliveryboyall", "delivery", "picker", "market",
     * "payment" and "purchase".
     */
    public static String menu;
    LinearLayout lvlinear;
    /**
     * Handle to the local delivery database. The code builds it again and calls open() before each
     * group of queries instead of holding one open instance.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    /**
     * Upload payload shared by Submitdataproducts and Submitdataproducts1. It is created in
     * Getgroupdata before either upload, and its orders or delivered data are set to null again
     * after a successful upload.
     */
    FinalDataUploaddto finalDataUploaddto;
    /**
     * Row lists read from the local database. zi holds picker rows waiting for upload, li holds
     * delivery rows waiting for upload, and ki holds rows whose start date matches the server date
     * during cleanup.
     */
    ArrayList<DeliveryBoydto> zi, li, ki;
    private GregorianCalendar currentDate;
    /**
     * Server date parts written by getServerDate and getServerDate2. They are static, so the last
     * values fetched are kept across instances until another fetch replaces them.
     */
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;
    /**
     * Calendar fields read back from currentDate after it is built from the server parts. They can
     * differ from serverMonth and serverDay when lenient rollover moves the date.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Top-up slot rows from TopupData. Each row is inserted into the local database in response
     * order.
     */
    ArrayList<TopupDto> list;
    /**
     * Permission flags for the add-area screen, each "1" or "0". They are set in selectaddarea and
     * sent as the "add", "edit" and "delete" extras. They keep earlier values, or null, when no
     * add_area row exists.
     */
    String Views;
    String edit;
    String delete;
    /**
     * Result of the last local insert or update, "success" or "failed". It is overwritten per row
     * in TopupData and once in Submitdataproducts.
     */
    String succeed;
    /**
     * Full center list from the last CenterDatadelivery or CenterData request. It is stored before
     * any filtering, so it can hold centers the user is not assigned to.
     */
    public static ArrayList<Centerdto> centerlist;
    /**
     * Filtered centers sent as the "hublist" extra by CenterDatadelivery1 and CenterDatadelivery2.
     * It is never left empty after a success, because a one-entry fallback built from the user's
     * own center replaces an empty filter result.
     */
    ArrayList<Centerdto> CenterLists;

    /**
     * Inflates the layout and chooses between the fixed delivery grid and the permission-driven
     * grid. The permission grid's adapter is attached only later, in Getgroupdata's callback, so
     * the RecyclerView starts empty in that branch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.frag_dashboard, container, false);
        activity = getActivity();
        app = (App) activity.getApplication();
        // mUser is read once here. The fixed-grid listener below uses this copy for every tap,
        // unlike the permission listener, which reloads it.
        mUser = app.getPreferences().getUser();

        lvlinear = (LinearLayout) view.findViewById(R.id.parent);

        // A logged-in state shows three hard-coded delivery tiles with no server call. Otherwise
        // the group permissions are fetched to decide which tiles appear.
        if (app.getPreferences().islogin()) {


            // Two columns. The same layout manager setup is repeated in the else branch, because
            // rView must have a layout manager before an adapter can show items.
            lLayout = new GridLayoutManager(getActivity(), 2);
            rView = (RecyclerView) view.findViewById(R.id.recycler_view);
            // Declares that item changes do not alter the RecyclerView's own size, which lets it
            // skip a full relayout when the adapter's contents change.
            rView.setHasFixedSize(true);
            rView.setLayoutManager(lLayout);

            // Labels and drawables for the fixed grid. GridviewAdapter decides which listener
            // callback a tile invokes, so the three labels here must match what that adapter
            // expects.
            rowListItem = new ArrayList<ItemObject>();
            rowListItem.add(new ItemObject("MILK DELIVERY", R.drawable.milk));
            rowListItem.add(new ItemObject("NON-MILK DELIVERY", R.drawable.nonmilk));
            rowListItem.add(new ItemObject("All DELIVERY", R.drawable.all_delivery));


            // Implements every Listener method, although only the delivery callbacks fit the three
            // tiles above. Empty bodies such as selectvendoraddbymanager and selectadd_ops_head do
            // nothing if invoked.
            GridviewAdapter rcAdapter = new GridviewAdapter(getActivity(), rowListItem, new GridviewAdapter.Listener() {
                @Override
                public void selectsales(ItemObject object) {

                    // The connectivity check runs before the list is reset, so an offline tap
                    // leaves marketingbuildinglist as it was and shows only the snackbar.
                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        marketingbuildinglist = new ArrayList<>();
                        getAllBuildings1("market");
                    } else {
                        if (rView != null) {
                            app.showSnackBar(rView, "No Internet Connection");
                        }
                    }
                }

                @Override
                public void selectmilkdelivery(ItemObject object) {

                    // No connectivity check here. The milk flow opens at once and records
                    // "deliveryboymilk" in the static menu before the activity starts.
                    Intent i = new Intent(getActivity(), MilkMenuActivity.class);
                    menu = "deliveryboymilk";
                    startActivity(i);
                }

                @Override
                public void selectnonmilkdelivery(ItemObject object) {

                    // Non-milk delivery sends slot id "1", a fixed slot label and signconfirm "0"
                    // to TopupStartActivity. It starts through the activity rather than the
                    // fragment and sets menu to "deliveryboynonmilk".
                    Intent i = new Intent(activity, TopupStartActivity.class);
                    i.putExtra("slotid", "1");
                    i.putExtra("slots", "05:00 AM To 07:30 AM");
                    i.putExtra("signconfirm", "0");
                    menu = "deliveryboynonmilk";
                    activity.startActivity(i);
                }
                @Override
                public void selectAllDelivery(ItemObject object) {

                    // Same launch as non-milk delivery, but with slot id "2" and the label
                    // "TOTAL", and menu "deliveryboyall". It also skips the connectivity check.
                    Intent i = new Intent(activity, TopupStartActivity.class);
                    i.putExtra("slotid", "2");
                    i.putExtra("slots", "TOTAL");
                    i.putExtra("signconfirm", "0");
                    menu = "deliveryboyall";
                    activity.startActivity(i);
                }

                @Override
                public void selectmerchant(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        Intent i = new Intent(getActivity(), MarchantActivity.class);
                        startActivity(i);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void selectmarketingsampleentry(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        getAllBuildings2();
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void selectuseraddbymanager(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        Intent intent = new Intent(getActivity(), EdituserListActivity.class);
                        intent.putExtra("selection", "manager");
                        startActivity(intent);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void selectvendoraddbymanager(ItemObject object) {
                }

                @Override
                public void selectadd_ops_head(ItemObject object) {
                }

                @Override
                public void selectadd_user_store_manager_dark_store(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {
                        // The ""+ prefix turns a null centerin into the text "null".
                        // CenterDatadelivery1 treats that text as "no center restriction" and
                        // filters all centers by level alone. Type 20 keeps level_id 2 centers.
                        CenterDatadelivery1(""+mUser.getCenterin(), 20);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void selectadd_use_vendor_incharge(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {
                        // Type 19 keeps level_id 1 centers and is the one type that opens
                        // ListVendorActivity instead of EdituserListActivity.
                        CenterDatadelivery1(""+mUser.getCenterin(), 19);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void selectadd_sales_head(ItemObject object) {
                }

                @Override
                public void selectadd_user_BDE(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {
                        // Type 17 keeps level_id 1 centers and opens EdituserListActivity with
                        // selection "manager" and the filtered hublist.
                        CenterDatadelivery1(""+mUser.getCenterin(), 17);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }
                @Override
                public void selectadd_cee(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        // Both add_cee and distributor-by-manager open DistributorViewListActivity
                        // with choose "manager". The extra type "add_cee" is the only difference
                        // between the two launches.
                        Intent intent = new Intent(getActivity(), DistributorViewListActivity.class);
                        intent.putExtra("choose", "manager");
                        intent.putExtra("type", "add_cee");
                        startActivity(intent);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void selectadd_user_segregartor(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {
                        CenterDatadelivery1(""+mUser.getCenterin(), 21);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void selectadd_user_hub_incharge(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {
                        CenterDatadelivery1(""+mUser.getCenterin(), 18);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }


                @Override
                public void selectdistributoraddbymanager(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {
                        Intent intent = new Intent(getActivity(), DistributorViewListActivity.class);
                        intent.putExtra("choose", "manager");
                        startActivity(intent);

                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }

                }

                @Override
                public void selectdistributoraddbyvendor(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        Intent intent = new Intent(getActivity(), DistributorViewListActivity.class);
                        intent.putExtra("choose", "vendor");
                        startActivity(intent);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }

                }

                @Override
                public void selectuseraddbyvendor(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        Intent intent = new Intent(getActivity(), EdituserListActivity.class);
                        intent.putExtra("selection", "vendor");
                        startActivity(intent);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void selectpurchase(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        getAllProducts();
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void selectpayments(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        // Payment reuses the market building fetch. The "payment" argument decides
                        // only which menu value is stored before PartnerMenuActivity starts.
                        marketingbuildinglist = new ArrayList<>();
                        getAllBuildings1("payment");
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }


                @Override
                public void selectorders(ItemObject object) {

                    // Opens past consumption directly, with no connectivity check and no data
                    // fetched first.
                    Intent intent = new Intent(getActivity(), PastconsumptionSocietyActivity.class);
                    startActivity(intent);

                }

                @Override
                public void selectaddarea(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        // Scans every permission row for add_area and copies its add, update and
                        // delete bits into "1"/"0" strings. The inner page-name checks repeat the
                        // outer test, so all three flags come from the same row. If several rows
                        // match, the last one wins. Example: group_add 1, group_update 0,
                        // group_delete 1 gives add "1", edit "0", delete "1".
                        for (int i = 0; i < grouplist.size(); i++) {

                            if ("add_area".equalsIgnoreCase(grouplist.get(i).getPage_name())) {

                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_area")) {
                                    if (grouplist.get(i).getGroup_add() == 1) {

                                        Views = "1";

                                    } else {

                                        Views = "0";
                                    }
                                }
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_area")) {
                                    if (grouplist.get(i).getGroup_update() == 1) {

                                        edit = "1";

                                    } else {

                                        edit = "0";
                                    }
                                }
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_area")) {
                                    if (grouplist.get(i).getGroup_delete() == 1) {

                                        delete = "1";

                                    } else {

                                        delete = "0";
                                    }
                                }
                            }
                            }

                        // The three flags and the full permission list travel as extras. Flags not
                        // set by the loop are sent with their previous values.
                        Intent i = new Intent(getActivity(), AreaSelectActivity.class);

                        i.putExtra("edit",edit);
                        i.putExtra("delete",delete);
                        i.putExtra("add",Views);
                        i.putExtra("grouplist", grouplist);
                        startActivity(i);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }



                @Override
                public void selectdelivery(ItemObject object) {

                    // A non-empty centerin sends the tap through CenterDatadelivery, which filters
                    // and saves centers before opening the menu. A null or empty centerin skips
                    // the request and opens DistributormenuActivity at once, without a
                    // connectivity check.
                    if (mUser.getCenterin() != null && !mUser.getCenterin().isEmpty() && mUser.getCenterin() != "") {

                        if (CommonUtils.isInternetAvailable(getActivity())) {

                            CenterDatadelivery(mUser.getCenterin());

                        } else {

                            app.showSnackBar(rView, "No Internet Connection");

                        }
                    } else {

                        Intent i = new Intent(activity, DistributormenuActivity.class);
                        menu = "delivery";
                        i.putExtra("grouplist", grouplist);
                        startActivity(i);
                    }
                }

                @Override
                public void selectpickbydelivery(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        Intent i = new Intent(getActivity(), SelectPickbydeliveryslotActivity.class);
                        startActivity(i);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void selectpicker(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        // menu is set to "picker" before the basket time-slot screen starts. This
                        // listener passes no grouplist, unlike the permission listener's version.
                        Intent i = new Intent(getActivity(), BasketTimeslotActivity.class);
                        menu = "picker";
                        startActivity(i);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void selectreports(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        Intent intent = new Intent(getActivity(), ReportListActivity.class);
                        startActivity(intent);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }

                @Override
                public void blockAssignment(ItemObject object) {
                }

                @Override
                public void selectCeeReport(ItemObject object) {
                }

                @Override
                public void selectVendor(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        // The vendor list needs the level_id 1 centers first, so the tap goes
                        // through CenterDatadelivery2, which opens ListVendorActivity once the
                        // request ends.
                        CenterDatadelivery2(mUser.getCenterin());

                    } else {

                        app.showSnackBar(rView, "No Internet Connection");

                    }
                }

                @Override
                public void selecttask(ItemObject object) {

                    if (CommonUtils.isInternetAvailable(getActivity())) {

                        Intent intent = new Intent(getActivity(), BdeSocietiesActivity.class);
                        startActivity(intent);
                    } else {
                        app.showSnackBar(rView, "No Internet Connection");
                    }
                }
            });
            // The adapter is attached immediately because the fixed tile list needs no server
            // data.
            rView.setAdapter(rcAdapter);
        } else {

            // The layout manager is attached now so the RecyclerView is ready when Getgroupdata's
            // success callback sets the adapter.
            lLayout = new GridLayoutManager(getActivity(), 2);
            rView = (RecyclerView) view.findViewById(R.id.recycler_view);
            rView.setHasFixedSize(true);
            rView.setLayoutManager(lLayout);
            // Starts the permission fetch. Nothing appears in the grid until that request succeeds
            // with a non-empty list.
            Getgroupdata();
        }

        return view;

    }

    /**
     * Only delegates to the superclass. The grid is not rebuilt on resume, so permission changes
     * appear only when the view is created again.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches all centers, keeps the ones whose ids appear in the comma-separated centerin, saves
     * them as JSON under "centerlist" in default SharedPreferences, and opens the distributor menu
     * with menu "delivery". It repeats the connectivity check because it is private and may be
     * called on its own.
     */
    private void CenterDatadelivery(final String centerin) {

        if (CommonUtils.isInternetAvailable(getActivity())) {
            // Non-cancelable progress dialog. Both callbacks must dismiss it, or it stays on
            // screen over the fragment.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            app.getAPIHelper().CenterData1(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String s) {

                    try {
                        // Dismiss is guarded because the response can arrive after the activity
                        // begins finishing. Any exception from the check, such as a null activity
                        // after detach, is caught and printed so the snackbar still shows.
                        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    app.showSnackBar(rView, s);
                }

                @Override
                public boolean onSuccess(Object o) {

                    // Dismissed before parsing so the dialog is gone even if the cast or the later
                    // steps throw.
                    progressDialog.dismiss();


                    // The unfiltered server list is kept in the static centerlist. Only the
                    // filtered copy is written to preferences.
                    centerlist = (ArrayList<Centerdto>) o;

                    Intent intent;
                    // With a null list, the same activity still opens. The preference key
                    // "centerlist" then keeps whatever an earlier call stored.
                    if (centerlist != null) {

                        ArrayList<Centerdto> circledto = new ArrayList<>();
                        // centerin is split on commas with no trimming. Each piece is compared,
                        // ignoring case, with the string form of a center id. Example: "4,9"
                        // against server ids 2, 4 and 9 gives 4 then 9, in centerin order. A piece
                        // such as " 9" matches nothing, and a repeated id adds the center twice.
                        String[] your_array = centerin.split("\\,");

                        for (Integer c = 0; c < your_array.length; c++) {
                            System.out.println(your_array[c]);

                            for (int j = 0; j < centerlist.size(); j++) {
                                // Matching copies only id, name and status into fresh objects.
                                // Fields such as level_id are not carried into the saved JSON.
                                if (your_array[c].equalsIgnoreCase("" + centerlist.get(j).getCenterid())) {
                                    Centerdto dto = new Centerdto();
                                    dto.setCenterid(centerlist.get(j).getCenterid());
                                    dto.setCentername(centerlist.get(j).getCentername());
                                    dto.setStatus(centerlist.get(j).getStatus());

                                    circledto.add(dto);
                                }
                            }
                        }

                        // commit() writes synchronously, so the JSON is stored before
                        // startActivity runs below.
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        String circlestringbject = new Gson().toJson(circledto);
                        editor.putString("centerlist", circlestringbject);
                        editor.commit();

                        intent = new Intent(activity, DistributormenuActivity.class);
                    } else {

                        // The intent is the same in both branches. Only the preference write
                        // depends on the list being non-null.
                        intent = new Intent(activity, DistributormenuActivity.class);
                    }

                    // menu and the grouplist extra are set after the branch so both paths carry
                    // them. grouplist is null when this runs from the fixed-grid listener.
                    menu = "delivery";
                    intent.putExtra("grouplist", grouplist);
                    startActivity(intent);
                    return false;
                }
            });
        } else {

            app.showSnackBar(rView, "No Internet Connection");


        }
    }
    /**
     * Requests centers for the user's id, stores the result in the static centerlist without
     * filtering, and then opens HRActivity.
     */
    private void CenterData() {

        if (CommonUtils.isInternetAvailable(getActivity())) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            // Unlike CenterData1 in the other methods, this request is scoped by the user id.
            app.getAPIHelper().CenterData(mUser.getId(),new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String s) {

                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    app.showSnackBar(rView, s);
                }

                @Override
                public boolean onSuccess(Object o) {

                    progressDialog.dismiss();

                    // The cast result is stored even if null. HRActivity opens either way once the
                    // request succeeds.
                    centerlist = (ArrayList<Centerdto>) o;
                    Intent intent  = new Intent(getActivity(), HRActivity.class);
                    startActivity(intent);
                    return false;
                }
            });
        } else {

            app.showSnackBar(rView, "No Internet Connection");


        }
    }
    /**
     * Fetches all centers and keeps those allowed for the given type. The filter checks membership
     * in centerin when centerin names centers, and level_id in every case. The result, or a
     * fallback built from the user's own center, is sent as "hublist" to a type-specific screen.
     * type selects both the level filter and the target activity.
     */
    private void CenterDatadelivery1(final String centerin, final int type) {

        if (CommonUtils.isInternetAvailable(activity)) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            app.getAPIHelper().CenterData1(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String s) {

                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    app.showSnackBar(rView, s);
                }

                @Override
                public boolean onSuccess(Object o) {

                    progressDialog.dismiss();

                    // A local list shadows the static centerlist, so this method leaves the shared
                    // field unchanged.
                    ArrayList<Centerdto> centerlist = (ArrayList<Centerdto>) o;
                    ArrayList<Centerdto> circledto;
                    // A null response ends the method after the dialog is dismissed. No screen
                    // opens and no message appears.
                    if (centerlist != null) {

                        circledto = new ArrayList<>();

                        // Null centerin, or the text "null" produced by ""+null, means no center
                        // restriction. Any other value limits the result to listed ids. Example:
                        // centerin "3,8" with type 20 keeps center 3 or 8 only if its level_id is
                        // 2.
                        if (centerin != null && !centerin.equalsIgnoreCase("null")) {

                            String[] your_array = centerin.split("\\,");
                            for (Integer c = 0; c < your_array.length; c++) {
                                System.out.println(your_array[c]);

                                for (int j = 0; j < centerlist.size(); j++) {
                                    if (your_array[c].equalsIgnoreCase("" + centerlist.get(j).getCenterid())) {

                                                // Types 17, 18, 19, 22 and 23 accept level_id 1.
                                                // Types 20 and 21 accept level_id 2. Any other type
                                                // adds nothing, so it ends with the fallback entry
                                                // and opens no screen.
                                                if(type == 17) {
                                                    if(centerlist.get(j).getLevel_id() == 1){
                                                        Centerdto dto = new Centerdto();
                                                        dto.setCenterid(centerlist.get(j).getCenterid());
                                                        dto.setCentername(centerlist.get(j).getCentername());
                                                        dto.setStatus(centerlist.get(j).getStatus());
                                                        dto.setLevel_id(centerlist.get(j).getLevel_id());
                                                        circledto.add(dto);
                                                    }
                                                }

                                        // Each type test is separate rather than else-if, but
                                        // because type is one value, at most one block adds per
                                        // matching center.
                                        if(type == 18) {
                                            if(centerlist.get(j).getLevel_id() == 1){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(j).getCenterid());
                                                dto.setCentername(centerlist.get(j).getCentername());
                                                dto.setStatus(centerlist.get(j).getStatus());
                                                dto.setLevel_id(centerlist.get(j).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }
                                        if(type == 19) {
                                            if(centerlist.get(j).getLevel_id() == 1){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(j).getCenterid());
                                                dto.setCentername(centerlist.get(j).getCentername());
                                                dto.setStatus(centerlist.get(j).getStatus());
                                                dto.setLevel_id(centerlist.get(j).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }
                                        // Level 2 is accepted here, while the neighbouring types
                                        // accept level 1. Changing a level changes which centers
                                        // the target screen offers.
                                        if(type == 20) {
                                            if(centerlist.get(j).getLevel_id() == 2){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(j).getCenterid());
                                                dto.setCentername(centerlist.get(j).getCentername());
                                                dto.setStatus(centerlist.get(j).getStatus());
                                                dto.setLevel_id(centerlist.get(j).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }
                                        if(type == 21) {
                                            if(centerlist.get(j).getLevel_id() == 2){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(j).getCenterid());
                                                dto.setCentername(centerlist.get(j).getCentername());
                                                dto.setStatus(centerlist.get(j).getStatus());
                                                dto.setLevel_id(centerlist.get(j).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }
                                        // Types 22 and 23 come only from the permission listener's
                                        // sales-head and ops-head tiles.
                                        if(type == 22) {
                                            if(centerlist.get(j).getLevel_id() == 1){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(j).getCenterid());
                                                dto.setCentername(centerlist.get(j).getCentername());
                                                dto.setStatus(centerlist.get(j).getStatus());
                                                dto.setLevel_id(centerlist.get(j).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }
                                        if(type == 23) {
                                            if(centerlist.get(j).getLevel_id() == 1){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(j).getCenterid());
                                                dto.setCentername(centerlist.get(j).getCentername());
                                                dto.setStatus(centerlist.get(j).getStatus());
                                                dto.setLevel_id(centerlist.get(j).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                        else {
                                    // The unrestricted branch applies the same type-to-level rule
                                    // to every center, in server order.
                                    for (int i = 0; i < centerlist.size(); i++) {

                                        if(type == 17) {
                                            if(centerlist.get(i).getLevel_id() == 1){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(i).getCenterid());
                                                dto.setCentername(centerlist.get(i).getCentername());
                                                dto.setStatus(centerlist.get(i).getStatus());
                                                dto.setLevel_id(centerlist.get(i).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }

                                        if(type == 18) {
                                            if(centerlist.get(i).getLevel_id() == 1){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(i).getCenterid());
                                                dto.setCentername(centerlist.get(i).getCentername());
                                                dto.setStatus(centerlist.get(i).getStatus());
                                                dto.setLevel_id(centerlist.get(i).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }
                                        if(type == 19) {
                                            if(centerlist.get(i).getLevel_id() == 1){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(i).getCenterid());
                                                dto.setCentername(centerlist.get(i).getCentername());
                                                dto.setStatus(centerlist.get(i).getStatus());
                                                dto.setLevel_id(centerlist.get(i).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }
                                        if(type == 20) {
                                            if(centerlist.get(i).getLevel_id() == 2){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(i).getCenterid());
                                                dto.setCentername(centerlist.get(i).getCentername());
                                                dto.setStatus(centerlist.get(i).getStatus());
                                                dto.setLevel_id(centerlist.get(i).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }
                                        if(type == 21) {
                                            if(centerlist.get(i).getLevel_id() == 2){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(i).getCenterid());
                                                dto.setCentername(centerlist.get(i).getCentername());
                                                dto.setStatus(centerlist.get(i).getStatus());
                                                dto.setLevel_id(centerlist.get(i).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }
                                        if(type == 22) {
                                            if(centerlist.get(i).getLevel_id() == 1){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(i).getCenterid());
                                                dto.setCentername(centerlist.get(i).getCentername());
                                                dto.setStatus(centerlist.get(i).getStatus());
                                                dto.setLevel_id(centerlist.get(i).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }
                                        if(type == 23) {
                                            if(centerlist.get(i).getLevel_id() == 1){
                                                Centerdto dto = new Centerdto();
                                                dto.setCenterid(centerlist.get(i).getCenterid());
                                                dto.setCentername(centerlist.get(i).getCentername());
                                                dto.setStatus(centerlist.get(i).getStatus());
                                                dto.setLevel_id(centerlist.get(i).getLevel_id());
                                                circledto.add(dto);
                                            }
                                        }

                            }
                        }

                        // circledto is always non-null here. When the filter kept nothing, one
                        // entry with the user's own center id and name, and no status or level, is
                        // added so the next screen has at least one hub. Example: type 20 where
                        // every center is level 1 gives that single fallback entry.
                        if (circledto != null && circledto.size() != 0 ) {

                            CenterLists =   new ArrayList<>();
                            CenterLists = circledto;

                        } else {
                            // The fallback uses centerid and center_name from the stored user, not
                            // from centerin, so it can differ from the listed centers.
                            Centerdto dto = new Centerdto();
                            dto.setCenterid(mUser.getCenterid());
                            dto.setCentername(mUser.getCenter_name());
                            circledto.add(dto);
                            CenterLists =   new ArrayList<>();
                            CenterLists = circledto;
                        }

                        // Types 17, 18 and 20 to 23 open EdituserListActivity with selection
                        // "manager", the numeric type and the hub list.
                        if(type == 17) {
                            Intent intent = new Intent(getActivity(), EdituserListActivity.class);
                            intent.putExtra("selection", "manager");
                            intent.putExtra("type", 17);
                            intent.putExtra("hublist", CenterLists);
                            startActivity(intent);
                        }
                        if(type == 18) {
                            Intent intent = new Intent(getActivity(), EdituserListActivity.class);
                            intent.putExtra("selection", "manager");
                            intent.putExtra("type", 18);
                            intent.putExtra("hublist", CenterLists);
                            startActivity(intent);
                        }
                        // Type 19 alone opens the vendor list in user-add mode, with the display
                        // name "Vendor Incharge" passed as Typename.
                        if(type == 19) {

                            Intent intent = new Intent(getActivity(), ListVendorActivity.class);
                            intent.putExtra("selection","vendoradd");
                            intent.putExtra("option","useradd");
                            intent.putExtra("type",19);
                            intent.putExtra("Typename","Vendor Incharge");
                            intent.putExtra("hublist", CenterLists);
                            startActivity(intent);
                        }
                        if(type == 20) {
                            Intent intent = new Intent(getActivity(), EdituserListActivity.class);
                            intent.putExtra("selection", "manager");
                            intent.putExtra("type",20);
                            intent.putExtra("hublist", CenterLists);
                            startActivity(intent);
                        }
                        if(type == 21) {
                            Intent intent = new Intent(getActivity(), EdituserListActivity.class);
                            intent.putExtra("selection", "manager");
                            intent.putExtra("type", 21);
                            intent.putExtra("hublist", CenterLists);
                            startActivity(intent);
                        }
                        if(type == 22) {
                            Intent intent = new Intent(getActivity(), EdituserListActivity.class);
                            intent.putExtra("selection", "manager");
                            intent.putExtra("type", 22);
                            intent.putExtra("hublist", CenterLists);
                            startActivity(intent);
                        }
                        if(type == 23) {
                            Intent intent = new Intent(getActivity(), EdituserListActivity.class);
                            intent.putExtra("selection", "manager");
                            intent.putExtra("type", 23);
                            intent.putExtra("hublist", CenterLists);
                            startActivity(intent);
                        }

                    }
                    return false;
                }
            });
        } else {

            app.showSnackBar(rView, "No Internet Connection");


        }
    }

    /**
     * Builds the level_id 1 center list, limited to centerin when it names centers, and opens
     * ListVendorActivity with option "vendorlist" and menu "manager". Unlike the other center
     * loaders, a failed request still opens the screen, using the user's own center as the only
     * hub.
     */
    private void CenterDatadelivery2(final String centerin) {

        if (CommonUtils.isInternetAvailable(activity)) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            app.getAPIHelper().CenterData1(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String s) {

                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // After the error snackbar, the failure path builds the same one-entry
                    // fallback used for an empty filter, so the vendor list opens even without
                    // server data.
                    app.showSnackBar(rView, s);
                    // The fallback entry carries only the user's center id and name.
                    ArrayList<Centerdto> circledto = new ArrayList<>();
                            Centerdto dto = new Centerdto();
                            dto.setCenterid(mUser.getCenterid());
                            dto.setCentername(mUser.getCenter_name());
                            circledto.add(dto);

                            CenterLists =   new ArrayList<>();
                            CenterLists = circledto;

                    Intent intent = new Intent(getActivity(), ListVendorActivity.class);
                    intent.putExtra("option","vendorlist");
                    intent.putExtra("menu","manager");
                    intent.putExtra("hublist", CenterLists);
                    startActivity(intent);
                }

                @Override
                public boolean onSuccess(Object o) {

                    progressDialog.dismiss();

                    ArrayList<Centerdto> centerlist = (ArrayList<Centerdto>) o;
                    ArrayList<Centerdto> circledto;
                    // A null response opens nothing. Only a failure callback triggers the fallback
                    // launch.
                    if (centerlist != null) {

                        circledto = new ArrayList<>();

                        // Same null and "null" rule as CenterDatadelivery1. Listed ids are matched
                        // without trimming, in centerin order.
                        if (centerin != null && !centerin.equalsIgnoreCase("null")) {

                            String[] your_array = centerin.split("\\,");
                            for (Integer c = 0; c < your_array.length; c++) {

                                        for (int i = 0; i < centerlist.size(); i++) {
                                            if (your_array[c].equalsIgnoreCase("" + centerlist.get(i).getCenterid())) {

                                                // Only level_id 1 centers are kept for the vendor
                                                // list. Matching ids at other levels are dropped.
                                                if(centerlist.get(i).getLevel_id() == 1){
                                                    //Level 1 Allow

                                                    Centerdto dto1 = new Centerdto();
                                                    dto1.setCenterid(centerlist.get(i).getCenterid());
                                                    dto1.setCentername(centerlist.get(i).getCentername());
                                                    dto1.setStatus(centerlist.get(i).getStatus());
                                                    dto1.setLevel_id(centerlist.get(i).getLevel_id());
                                                    circledto.add(dto1);
                                                }
                                            }
                                    }
                            }

                        }
                        else {

                                    // Without a center restriction, every level_id 1 center from
                                    // the server is kept, in server order.
                                    for (int i = 0; i < centerlist.size(); i++) {
                                                if(centerlist.get(i).getLevel_id() == 1){
                                                    //Level 1 Allow
                                                    Centerdto dto1 = new Centerdto();
                                                    dto1.setCenterid(centerlist.get(i).getCenterid());
                                                    dto1.setCentername(centerlist.get(i).getCentername());
                                                    dto1.setStatus(centerlist.get(i).getStatus());
                                                    dto1.setLevel_id(centerlist.get(i).getLevel_id());
                                                    circledto.add(dto1);
                                                }
                            }
                        }

                        // An empty result is replaced with the user's own center, so the hublist
                        // extra always has at least one entry.
                        if (circledto != null && circledto.size() != 0 ) {

                            CenterLists =   new ArrayList<>();
                            CenterLists = circledto;

                        } else{

                            Centerdto dto = new Centerdto();
                            dto.setCenterid(mUser.getCenterid());
                            dto.setCentername(mUser.getCenter_name());
                            circledto.add(dto);

                            CenterLists =   new ArrayList<>();
                            CenterLists = circledto;
                        }

                        // The launch happens only when the server returned a list. It sits inside
                        // the non-null branch.
                        Intent intent = new Intent(getActivity(), ListVendorActivity.class);
                        intent.putExtra("option","vendorlist");
                        intent.putExtra("menu","manager");
                        intent.putExtra("hublist", CenterLists);
                        startActivity(intent);
                    }
                    return false;
                }
            });
        } else {

            app.showSnackBar(rView, "No Internet Connection");


        }
    }

    /**
     * Fetches the permission rows for the user's group and builds one tile per recognized page
     * with group_view 1. It also starts database upkeep for pick_by_delivery and
     * hub_incharge_delivery, and then attaches a listener where most taps reload the user first.
     * Offline, it does nothing and shows no message.
     */
    private void Getgroupdata() {

        if (CommonUtils.isInternetAvailable(getActivity())) {

            // A fresh dialog is created for this call. The guarded dismiss before show mirrors the
            // callbacks and catches failures from a finishing or missing activity.
            Dialog progressDialog = CommonUtils.getCircularProgressDialog(getActivity(), R.string.progress_loading, false);
            if (progressDialog != null) {
                try {
                    if (progressDialog.isShowing() && !getActivity().isFinishing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            progressDialog.show();
            // Permissions are scoped by the user's group id. The grid stays empty until this
            // succeeds.
            app.getAPIHelper().GetGroupData(mUser.getGroupid(), new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(String msg) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    app.showSnackBar(view.findViewById(R.id.parent), msg);

                }

                @Override
                public boolean onSuccess(Object o) {

                    // The tile list is rebuilt from scratch on each success, so a later call does
                    // not append to earlier tiles.
                    rowListItem = new ArrayList<ItemObject>();


                    // Stored in the field before the checks, so even an empty result replaces the
                    // previous permissions.
                    grouplist = (ArrayList<Groupdto>) o;

                    // A null or empty list shows "No Access" and sets no adapter, leaving the grid
                    // blank.
                    if(grouplist != null && grouplist.size() != 0){


                        // Tiles follow the order of the permission rows. The page-name tests are
                        // independent, so a row adds at most one tile, and two rows with the same
                        // page add two tiles.
                        for (int i=0;i<grouplist.size(); i++)
                        {
                            // Rows without a page name are skipped, since the tests below call
                            // equalsIgnoreCase on it.
                            if (grouplist.get(i).getPage_name() != null) {



                                // The purchase permission appears under the label "PRODUCTS". Its
                                // tap goes to getAllProducts and then the category fetch.
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("purchase") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("PRODUCTS", R.drawable.products));

                                }

                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("sales") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("SALES", R.drawable.sales));

                                }

                                // pick_by_delivery adds a tile and starts picker upkeep at once:
                                // the local database is opened, a new upload payload is made, the
                                // server date is requested, stored picker rows are uploaded, and
                                // top-up slots are reloaded.
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("pick_by_delivery") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("PICK BY DELIVERY", R.drawable.pick_by_delivery));
                                    // The payload must exist before Submitdataproducts1 runs
                                    // below, because that method writes the rows into
                                    // finalDataUploaddto.
                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                                    dataSourceDeliveryboy.open();
                                    finalDataUploaddto = new FinalDataUploaddto();
                                    getDatePicker();
                                    // The date request runs independently of the upload below. On
                                    // success it may delete local rows tied to the server date.
                                    getServerDate1(true);
                                    zi = new ArrayList<>();
                                    // Reads picker rows marked for final submission. An empty
                                    // result only logs, and a non-empty one is uploaded by
                                    // Submitdataproducts1.
                                    zi = dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                                    try {
                                        // Exceptions from the check or the upload call are printed
                                        // and ignored, so tile building continues.
                                        if (zi.isEmpty()) {
                                            Log.d("Nodata1", "empty");
                                        } else {
                                            if (zi != null) {

                                                Submitdataproducts1(zi);
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Top-up slots are reloaded without waiting for the upload or
                                    // the date request.
                                    TopupData();

                                }

                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("picker") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("PICKER", R.drawable.picker));


                                }

                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("payment") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("PAYMENT", R.drawable.payment));


                                }
                                // hub_incharge_delivery adds the DELIVERY tile and runs the
                                // delivery-side upkeep: CEE date cleanup through getServerDatenew,
                                // upload of stored delivery rows, and a top-up reload.
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("hub_incharge_delivery") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("DELIVERY", R.drawable.delivery));
                                            // getDateCee runs before the server request.
                                            // getServerDatenew calls it again only on failure or
                                            // when offline.
                                            getDateCee();
                                            getServerDatenew(true);
                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                                            dataSourceDeliveryboy.open();
                                            finalDataUploaddto = new FinalDataUploaddto();
                                            li = new ArrayList<>();
                                           // Reads delivery rows marked for final submission. A
                                           // non-empty list goes to Submitdataproducts, whose
                                           // success clears li and opens the purchase menu through
                                           // getServerDate.
                                           li = dataSourceDeliveryboy.selectDeliveryFinalDatasubmit();
                                            try {
                                                if (li.isEmpty()) {
                                                    Log.d("Nodata1", "empty");
                                                } else {
                                                    if (li != null) {
                                                        Submitdataproducts(li);
                                                    }
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // If both delivery permissions are present, TopupData
                                            // is called twice. Each call deletes and reinserts the
                                            // slot rows.
                                            TopupData();

                                }
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_area") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("ADD AREA", R.drawable.area));


                                }

                                // These add_user_* tiles use the raw page name as the label.
                                // GridviewAdapter matches the label to decide which callback
                                // fires.
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_user_BDE") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("add_user_BDE",R.drawable.add_bde));


                                }
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_user_hub_incharge") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("add_user_hub_incharge", R.drawable.add_hub_incharge));


                                }
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_user_store_manager_dark_store") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("add_user_store_manager_dark_store", R.drawable.add_sm_ds));


                                }
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_user_vendor_incharge") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("add_user_vendor_incharge", R.drawable.add_vendor_incharge));


                                }
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_user_segregator") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("add_user_segregator", R.drawable.add_segregator));


                                }
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_cee") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("add_cee", R.drawable.add_cee));


                                }
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_vendor") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("add_vendor", R.drawable.vendor_by_manager));

                                } if (grouplist.get(i).getPage_name().equalsIgnoreCase("sales_head") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("sales_head", R.drawable.add_sales));

                                }
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("cee_report") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("cee_report", R.drawable.ceereport));

                                }
                                if (grouplist.get(i).getPage_name().equalsIgnoreCase("block_assignment") && grouplist.get(i).getGroup_view() == 1) {
                                    rowListItem.add(new ItemObject("block_assignment", R.drawable.hic_block_assignment));

                                }
                            }
                        }

                        // Second listener, for the permission grid. Most callbacks set mUser to
                        // null and reload it from preferences before acting, so a user saved after
                        // onCreateView is picked up. Several routes differ from the fixed-grid
                        // listener.
                        GridviewAdapter rcAdapter = new GridviewAdapter(getActivity(), rowListItem, new GridviewAdapter.Listener() {
                            @Override
                            public void selectsales(ItemObject object) {

                                // Clearing before reloading means mUser holds the current stored
                                // user, or null if preferences return none.
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    marketingbuildinglist = new ArrayList<>();
                                    getAllBuildings1("market");
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectmarketingsampleentry(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    getAllBuildings2();
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectuseraddbymanager(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    Intent intent = new Intent(getActivity(), EdituserListActivity.class);
                                    intent.putExtra("selection", "manager");
                                    startActivity(intent);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectvendoraddbymanager(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {


                                    // Here vendor-by-manager loads level_id 1 centers and opens
                                    // the vendor list, while the fixed-grid listener leaves this
                                    // callback empty.
                                    CenterDatadelivery2(mUser.getCenterin());

                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }


                            @Override
                            public void selectdistributoraddbymanager(ItemObject object) {


                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {
                                    Intent intent = new Intent(getActivity(), DistributorViewListActivity.class);
                                    intent.putExtra("choose", "manager");
                                    startActivity(intent);

                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectdistributoraddbyvendor(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    Intent intent = new Intent(getActivity(), DistributorViewListActivity.class);
                                    intent.putExtra("choose", "vendor");
                                    startActivity(intent);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectpurchase(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    getAllProducts();
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectpayments(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    marketingbuildinglist = new ArrayList<>();
                                    getAllBuildings1("payment");
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }
                            @Override
                            public void selectorders(ItemObject object) {

                                Intent intent = new Intent(getActivity(), PastconsumptionSocietyActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void selectaddarea(ItemObject object) {

                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    for (int i = 0; i < grouplist.size(); i++) {

                                        if ("add_area".equalsIgnoreCase(grouplist.get(i).getPage_name())) {

                                            if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_area")) {
                                                if (grouplist.get(i).getGroup_add() == 1) {

                                                    Views = "1";

                                                } else {

                                                    Views = "0";
                                                }
                                            }
                                            if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_area")) {
                                                if (grouplist.get(i).getGroup_update() == 1) {

                                                    edit = "1";

                                                } else {

                                                    edit = "0";
                                                }
                                            }
                                            if (grouplist.get(i).getPage_name().equalsIgnoreCase("add_area")) {
                                                if (grouplist.get(i).getGroup_delete() == 1) {

                                                    delete = "1";

                                                } else {

                                                    delete = "0";
                                                }
                                            }
                                        }
                                    }

                                    Intent i = new Intent(getActivity(), AreaSelectActivity.class);
                                    i.putExtra("edit",edit);
                                    i.putExtra("delete",delete);
                                    i.putExtra("add",Views);
                                    i.putExtra("grouplist", grouplist);
                                    startActivity(i);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }

                            }

                            @Override
                            public void selectdelivery(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (mUser.getCenterin() != null && !mUser.getCenterin().isEmpty() && mUser.getCenterin() != "") {

                                    if (CommonUtils.isInternetAvailable(getActivity())) {

                                        CenterDatadelivery(mUser.getCenterin());

                                    } else {

                                        app.showSnackBar(rView, "No Internet Connection");

                                    }
                                } else {

                                    Intent i = new Intent(activity, DistributormenuActivity.class);
                                    menu = "delivery";
                                    i.putExtra("grouplist", grouplist);
                                    startActivity(i);
                                }

                            }

                            @Override
                            public void selectpickbydelivery(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    Intent i = new Intent(getActivity(), SelectPickbydeliveryslotActivity.class);
                                    // This version passes the permission list to the slot screen.
                                    // The fixed-grid version does not.
                                    i.putExtra("grouplist", grouplist);
                                    startActivity(i);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectpicker(ItemObject object) {

                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    Intent i = new Intent(getActivity(), BasketTimeslotActivity.class);
                                    menu = "picker";
                                    i.putExtra("grouplist", grouplist);
                                    startActivity(i);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectreports(ItemObject object) {

                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    Intent intent = new Intent(getActivity(), ReportListActivity.class);
                                    startActivity(intent);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selecttask(ItemObject object) {

                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    Intent intent = new Intent(getActivity(), BdeSocietiesActivity.class);
                                    startActivity(intent);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectadd_sales_head(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {
                                    // The sales-head tile uses type 22: level_id 1 centers and
                                    // EdituserListActivity.
                                    CenterDatadelivery1(""+mUser.getCenterin(), 22);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }

                            }

                            @Override
                            public void selectadd_ops_head(ItemObject object) {
                                // No reload and no connectivity check here. mUser keeps its last
                                // value, and CenterDatadelivery1 does its own connectivity check
                                // before requesting. Type 23 keeps level_id 1 centers.
                                CenterDatadelivery1(""+mUser.getCenterin(), 23);
                            }

                            @Override
                            public void selectmerchant(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    Intent i = new Intent(getActivity(), MarchantActivity.class);
                                    startActivity(i);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }


                            }

                            @Override
                            public void selectadd_user_hub_incharge(ItemObject object) {

                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {
                                    CenterDatadelivery1(""+mUser.getCenterin(), 18);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }



                            }

                            @Override
                            public void selectadd_user_BDE(ItemObject object) {

                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {
                                    CenterDatadelivery1(""+mUser.getCenterin(), 17);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }
                            @Override
                            public void selectadd_cee(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    Intent intent = new Intent(getActivity(), DistributorViewListActivity.class);
                                    intent.putExtra("choose", "manager");
                                    intent.putExtra("type", "add_cee");
                                    startActivity(intent);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectadd_user_segregartor(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    CenterDatadelivery1(""+mUser.getCenterin(), 21);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }


                            }

                            @Override
                            public void selectadd_user_store_manager_dark_store(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {
                                    CenterDatadelivery1(""+mUser.getCenterin(), 20);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectadd_use_vendor_incharge(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {
                                    CenterDatadelivery1(""+mUser.getCenterin(), 19);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectuseraddbyvendor(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    Intent intent = new Intent(getActivity(), EdituserListActivity.class);
                                    intent.putExtra("selection", "vendor");
                                    startActivity(intent);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectmilkdelivery(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    Intent i = new Intent(getActivity(), MilkMenuActivity.class);
                                    menu = "deliveryboymilk";
                                    startActivity(i);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectnonmilkdelivery(ItemObject object) {
                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    // Non-milk delivery here opens TimeSlotsActivity, not the
                                    // TopupStartActivity used by the fixed grid, and sends no slot
                                    // extras.
                                    Intent i = new Intent(getActivity(), TimeSlotsActivity.class);
                                    menu = "deliveryboynonmilk";
                                    startActivity(i);
                                } else {
                                    app.showSnackBar(rView, "No Internet Connection");
                                }
                            }

                            @Override
                            public void selectAllDelivery(ItemObject object) {
                            }

                            @Override
                            public void selectCeeReport(ItemObject object) {
                                // The CEE report and block-assignment tiles open their screens
                                // directly, with no reload or connectivity check.
                                Intent intent = new Intent(getActivity(), CeeReportMenuActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void blockAssignment(ItemObject object) {
                                // Block assignment opens DistributorActivity with no extras.
                                Intent intent = new Intent(getActivity(), DistributorActivity.class);

                                startActivity(intent);
                            }

                            @Override
                            public void selectVendor(ItemObject object) {

                                mUser = null;
                                mUser = app.getPreferences().getUser();

                                if (CommonUtils.isInternetAvailable(getActivity())) {

                                    CenterDatadelivery2(mUser.getCenterin());

                                } else {

                                    app.showSnackBar(rView, "No Internet Connection");

                                }
                            }
                        });
                        // The dialog is dismissed after the adapter is set, so it covers the grid
                        // until the tiles are ready.
                        rView.setAdapter(rcAdapter);
                        progressDialog.dismiss();
                    } else{

                        // The empty-permission path still dismisses the dialog before showing the
                        // message.
                        progressDialog.dismiss();
                        app.showSnackBar(view.findViewById(R.id.parent), "No Access");
                    }

                    return false;
                }
            });
        }

    }


    /**
     * Sends the app's version name, with a "-debug" suffix removed, and the user id to the server.
     * A false status in the reply shows a blocking upgrade dialog.
     */
    private void checkVersion(String versionName) {

        // Example: "X.Y-debug" is sent as "X.Y". A name without the suffix is sent unchanged. The
        // trailing +"" does not change the value.
        app.getAPIHelper().checkVersion((versionName.replace("-debug", "")+""), mUser.getId(),new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {

                app.showSnackBar(view.findViewById(R.id.parent), msg);
            }

            @Override
            public boolean onSuccess(Object o) {
                CheckVersion checkVersion = (CheckVersion) o;
                if (checkVersion != null) {
                    // A null reply or a true status does nothing. Only an explicit false shows the
                    // dialog.
                    if (!checkVersion.isStatus()) {

                        // The dialog is built only when an activity is attached and not finishing,
                        // because a Dialog needs a live window context.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_normal);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            // Non-cancelable, so back and outside taps do not close it. The Cancel
                            // listener below is empty, so the dialog stays on screen until the
                            // store opens.
                            dialog.setCancelable(false);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;

                            dialog.show();

                            TextView tvTitle = (TextView) dialog.findViewById(R.id.title_textview);


                            Button btnOk = (Button) dialog.findViewById(R.id.ok_button);
                            Button btnCancel = (Button) dialog.findViewById(R.id.cancel_button);

                            // The fixed message goes into the title view of the shared
                            // dialog_normal layout.
                            tvTitle.setText("It seems you are running on old version of Employee APP. You must upgrade to latest version  to continue using the APP. Please contact us for any issue");

                            btnOk.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {

                                    openAppOnPlayStore();

                                }
                            });

                            // Cancel has an empty click handler, so it neither dismisses the
                            // dialog nor leaves the screen.
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {

                                }
                            });
                        }

                    }
                }
                return false;
            }
        });
    }

    /**
     * Opens the store listing for a fixed package id through the market: URI scheme.
     */
    private void openAppOnPlayStore() {

        Uri uri = Uri.parse("market://details?id=" + "com.example.staffapp");

        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // With no app registered for the market: scheme, startActivity throws
            // ActivityNotFoundException. It is turned into a snackbar instead of a crash.
            app.showSnackBar(rView, "Unable to find market app");
        }

    }

    /**
     * Loads buildings for the user's center and vendor, stores them in marketingbuildinglist, sets
     * menu "market" and opens the marketing sample entry screen. Missing center or vendor ids show
     * a specific message, and a null user does nothing.
     */
    private void getAllBuildings2() {

        // The checks are nested so the first missing value decides the message: a missing center
        // id is reported before the vendor id is checked.
        if (mUser != null) {
            if (mUser.getCenterid() != null) {
                if (mUser.getVendor_id() != null) {

                    final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
                    progressDialog.show();
                    // Uses the ApiHelpers instance, not APIHelper, with center id and vendor id as
                    // keys.
                    this.app.getApiHelpers().getAllBuildings(mUser.getCenterid(), mUser.getVendor_id(), new ApiHelpers.OnRequestComplete() {
                        @Override
                        public void onFailure(String msg) {

                            try {
                                if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            app.showSnackBar(rView, msg);
                        }

                        @Override
                        public boolean onSuccess(Object o) {

                            progressDialog.dismiss();

                            // The cast server list replaces the shared buildings, even if null,
                            // before the screen opens.
                            marketingbuildinglist = (ArrayList<BuildingDTO>) o;
                            Intent intent = new Intent(getActivity(), MarketingSampleEntryActivity.class);
                            menu = "market";
                            startActivity(intent);
                            return false;
                        }
                    });
                } else {
                    app.showSnackBar(rView, "Vendor id not available");
                }
            } else {
                app.showSnackBar(rView, "Center id not available");
            }
        }

    }


    /**
     * Loads the societies for the user's id and opens PartnerMenuActivity for "market" or
     * "payment". The parameter shadows the static menu field, so writes go through
     * DashboardFragment.menu. Any other value opens nothing.
     */
    private void getAllBuildings1(final String menu) {

        // A null user id skips the request with no message.
        if (mUser.getId() != null) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            this.app.getApiHelpers().getBde_society(mUser.getId(), new ApiHelpers.OnRequestComplete() {
                @Override
                public void onFailure(String msg) {

                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A failed request still opens the partner menu, with marketingbuildinglist
                    // left as the empty list the caller set.
                    if (menu != null && menu.equalsIgnoreCase("market")) {
                        Intent i = new Intent(getActivity(), PartnerMenuActivity.class);
                        DashboardFragment.menu = "market";
                        i.putExtra("grouplist", grouplist);
                        startActivity(i);
                    }

                    if (menu != null && menu.equalsIgnoreCase("payment")) {
                        Intent i = new Intent(getActivity(), PartnerMenuActivity.class);
                        DashboardFragment.menu = "payment";
                        i.putExtra("grouplist", grouplist);
                        startActivity(i);
                    }

                }

                @Override
                public boolean onSuccess(Object o) {

                    progressDialog.dismiss();

                    // The fresh and cleared list is replaced right away, so after this line the
                    // shared list is the server result, which may be null.
                    marketingbuildinglist = new ArrayList<>();
                    marketingbuildinglist.clear();
                    marketingbuildinglist = (ArrayList<BuildingDTO>) o;
                    // The screen and stored menu come from the argument. Example: "payment" stores
                    // "payment" and opens PartnerMenuActivity with the permission list.
                    if (menu != null && menu.equalsIgnoreCase("market")) {

                        Intent i = new Intent(getActivity(), PartnerMenuActivity.class);
                        DashboardFragment.menu = "market";
                        i.putExtra("grouplist", grouplist);
                        startActivity(i);
                    }

                    if (menu != null && menu.equalsIgnoreCase("payment")) {

                        Intent i = new Intent(getActivity(), PartnerMenuActivity.class);
                        DashboardFragment.menu = "payment";
                        i.putExtra("grouplist", grouplist);
                        startActivity(i);
                    }

                    return false;
                }
            });
        }

    }

    /**
     * Loads products for the user's dc_id, caches them as JSON under "listproduct", and then
     * chains into getPurchaseType. The purchase screen opens only after both requests succeed. A
     * null dc_id shows a message instead.
     */
    private void getAllProducts() {

        if (mUser.getDc_id() != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            // The ApiHelpers instance is used here, but the callback type is
            // APIHelper.OnRequestComplete.
            this.app.getApiHelpers().getAllProducts(mUser.getDc_id(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String msg) {

                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    app.showSnackBar(rView, msg);
                }

                @Override
                public boolean onSuccess(Object o) {

                    // The new empty list is replaced at once by the server result, so productlist
                    // can end up null.
                    productlist = new ArrayList<>();

                    productlist = (ArrayList<ProductDTO>) o;

                    progressDialog.dismiss();
                    // A null product list stops the chain: nothing is cached and no categories are
                    // requested.
                    if (productlist != null) {

                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        String stringbject = new Gson().toJson(productlist);
                        editor.putString("listproduct", stringbject);
                        editor.commit();
                        // Passing true shows a progress dialog for the category request and
                        // reports its failure with a snackbar.
                        getPurchaseType(true);
                    }
                    return false;
                }
            });
        } else {
            app.showSnackBar(rView,"DC id is null");
        }
    }

    /**
     * Fetches categories into purchasetype and opens PartnerMenuActivity in "purchase" mode when
     * the list is non-null. b controls both the progress dialog and whether a failure shows a
     * message. With b false, failures are silent.
     */
    private void getPurchaseType(final boolean b) {

        Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        // The dialog is created in both cases but shown only when b is true. The dismiss calls
        // below use the same flag.
        if (b) progressDialog.show();
        app.getApiHelpers().getCategory(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                if (b) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    app.showSnackBar(rView, msg);
                }
            }

            @Override
            public boolean onSuccess(Object o) {

                // Stored before the dismiss, so purchasetype holds the result even if the launch
                // below is skipped.
                purchasetype = (ArrayList<Category>) o;
                if (b) progressDialog.dismiss();

                // A null category list ends the flow with no message.
                if (purchasetype != null) {

                    Intent intent = new Intent(getActivity(), PartnerMenuActivity.class);
                    menu = "purchase";
                    intent.putExtra("grouplist", grouplist);
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    /**
     * Fetches the server date, stores it in the static parts and currentDate, and opens
     * PartnerMenuActivity in "purchase" mode with the date as separate extras and as a formatted
     * string. Submitdataproducts calls it after a successful upload.
     */
    private void getServerDate(final boolean b) {
        Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (b) progressDialog.show();
        app.getApiHelpers().getServerDate(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                if (b) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    app.showSnackBar(rView, msg);
                }
            }

            @Override
            public boolean onSuccess(Object o) {

                // A null reply leaves the stored date parts unchanged and opens nothing.
                ServerDate serverDate = (ServerDate) o;
                if (b) progressDialog.dismiss();
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();
                    // GregorianCalendar takes the month as zero-based and is lenient, so values
                    // past a month's end roll over. Example: month 3 with day 31 becomes month 4,
                    // day 1, and year, month and dayOfMonth read back those rolled values.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);

                    // The extras carry the raw server parts, not the rolled calendar fields. Only
                    // "date" is formatted from currentDate.
                    Intent intent = new Intent(getActivity(), PartnerMenuActivity.class);
                    menu = "purchase";
                    intent.putExtra("serveryear", serverYear + "");
                    intent.putExtra("servermonth", serverMonth + "");
                    intent.putExtra("serverday", serverDay + "");
                    intent.putExtra("grouplist", grouplist);
                    // The "date" extra is currentDate formatted by
                    // CommonUtils.getYMDFormattedDate.
                    intent.putExtra("date", CommonUtils.getYMDFormattedDate(currentDate.getTime()) + "");
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    /**
     * Same server-date handling as getServerDate, but the result opens ShiftListActivity with the
     * date extras only: no menu change and no permission list.
     */
    private void getServerDate2(final boolean b) {
        Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (b) progressDialog.show();
        app.getApiHelpers().getServerDate(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                if (b) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    app.showSnackBar(rView, msg);
                }
            }

            @Override
            public boolean onSuccess(Object o) {

                ServerDate serverDate = (ServerDate) o;
                if (b) progressDialog.dismiss();
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    serverHourShow.equalsIgnoreCase("false");
                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);

                    // The date extras use the same keys as getServerDate so the receiving screen
                    // reads them the same way.
                    Intent intent = new Intent(getActivity(), ShiftListActivity.class);
                    intent.putExtra("serveryear", serverYear + "");
                    intent.putExtra("servermonth", serverMonth + "");
                    intent.putExtra("serverday", serverDay + "");
                    intent.putExtra("date", CommonUtils.getYMDFormattedDate(currentDate.getTime()) + "");
                    startActivity(intent);
                }
                return false;
            }
        });
    }



    /**
     * Without a dialog, requests the server date and time, saves the time through saveServerTime,
     * and deletes local picker rows whose start date equals the server date. A failure, or no
     * connection, calls getDatePicker instead.
     */
    private void getServerDate1(boolean b) {

        if (CommonUtils.isInternetAvailable(getActivity())) {

            // Uses getServerDateNew on APIHelper, whose reply carries separate date and time
            // strings.
            app.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String msg) {
                    // The failure path calls only getDatePicker. No rows are deleted.
                    getDatePicker();
                }

                @Override
                public boolean onSuccess(Object o) {

                    final ServerDate serverDate = (ServerDate) o;

                    if (serverDate != null) {

                        try {
                            // The date, in yyyy-MM-dd form, and a time such as 07:05:00 join with
                            // one space to match the pattern. A mismatch throws, the empty catch
                            // skips saveServerTime, and the row cleanup below still runs.
                            String dateTime = serverDate.getDate() + " " + serverDate.getTime();
                            // Locale.ENGLISH keeps parsing independent of the device language.
                            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            Date date = formatter.parse(dateTime);
                            Log.i("TIME TEST", String.valueOf(date.getTime()));
                            saveServerTime(date.getTime(), getActivity());
                        } catch (Exception e) {

                        }

                        // A new database handle is opened before the query, and ki is replaced by
                        // the query result.
                        ki = new ArrayList<>();
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                        dataSourceDeliveryboy.open();
                        // Finds delivery rows whose start date equals the server date string. If
                        // any exist, deletes1 is called with that same date.
                        ki = dataSourceDeliveryboy.selectDeliveryStartDate(serverDate.getDate());

                        try {

                            // Any exception from the check or the delete is printed and ignored.
                            if (ki.isEmpty() || ki == null || ki.size() == 0) {

                            } else {

                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.deletes1(serverDate.getDate());
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            });
        } else {
            getDatePicker();
        }

    }
    /**
     * Same server-date flow as getServerDate1, but for the CEE tables. A match calls
     * delete_yesterday_data with the server date, and the fallback is getDateCee.
     */
    private void getServerDatenew(boolean b) {
        if (CommonUtils.isInternetAvailable(getActivity())) {
            app.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String msg) {
                    // The failure path calls only getDateCee. No rows are deleted.
                    getDateCee();
                }

                @Override
                public boolean onSuccess(Object o) {

                    final ServerDate serverDate = (ServerDate) o;

                    if (serverDate != null) {

                        try {
                            String dateTime = serverDate.getDate() + " " + serverDate.getTime();
                            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            Date date = formatter.parse(dateTime);
                            Log.i("TIME TEST", String.valueOf(date.getTime()));
                            saveServerTime(date.getTime(), getActivity());
                        } catch (Exception e) {

                        }

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                        dataSourceDeliveryboy.open();
                        ki = new ArrayList<>();
                        // selectCEEStartDate uses the server date string. A non-empty result leads
                        // to delete_yesterday_data for that date and then empties ki.
                        ki = dataSourceDeliveryboy.selectCEEStartDate(serverDate.getDate());

                        try {

                            if (ki.isEmpty() || ki == null || ki.size() == 0) {

                            } else {

                                dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                                dataSourceDeliveryboy.open();
                                // A fresh handle is opened for the delete, separate from the one
                                // used for the query.
                                dataSourceDeliveryboy.delete_yesterday_data(serverDate.getDate());

                                ki.clear();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            });
        } else {
            getDateCee();
        }

    }

    /**
     * Uploads delivery rows as the payload's orders. On success it deletes local rows, marks
     * partial status, clears the payload and li, and opens the purchase menu through
     * getServerDate(true). The parameter named zi receives li from Getgroupdata.
     */
    private void Submitdataproducts(final ArrayList<DeliveryBoydto> zi) {
        finalDataUploaddto.setOrders(zi);
        // Mobile and uid are set only when the user has a mobile number. Otherwise the payload
        // keeps earlier values or none.
        if (mUser.getMobile() != null) {
            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());
        }

        // A failure only logs. The local rows stay in place and can be uploaded on a later
        // Getgroupdata run.
        this.app.getAPIHelper().SubmitFianlDeliveryData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {

                Log.d("Failure1", "fails");
            }

            @Override
            public boolean onSuccess(Object o) {


                // Local rows are deleted only after the server accepts the upload, so a failed
                // upload does not lose them.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletes();

                dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                dataSourceDeliveryboy.open();
                // Updatetopartialstatus reports success as a Boolean, and succeed records the
                // outcome.
                Boolean updated = dataSourceDeliveryboy.Updatetopartialstatus();
                if (updated) {
                    Log.d("insert", "Database inserted");
                    succeed = "success";
                } else {
                    Log.d("failed", "Database failed");
                    succeed = "failed";
                }

                // Orders are cleared from the shared payload so a later picker upload does not
                // resend them.
                finalDataUploaddto.setOrders(null);

                // Clears the li field, which is the same list passed in as the parameter.
                li.clear();

                // A successful upload continues to the server-date fetch, which opens
                // PartnerMenuActivity in purchase mode.
                getServerDate(true);
                Log.d("sucseess1", "succses");
                return false;
            }
        });
    }

    /**
     * Uploads picker rows as the payload's delivered data. On success it deletes the local picker
     * rows and clears the zi field. A failure only logs, so the rows stay local.
     */
    private void Submitdataproducts1(final ArrayList<DeliveryBoydto> zi) {
        finalDataUploaddto.setDelivereddata(zi);

        if (mUser.getMobile() != null) {
            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());
        }
        // Uses SubmitFianlPickerData. The delivery upload uses SubmitFianlDeliveryData with the
        // same payload object.
        app.getAPIHelper().SubmitFianlPickerData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {

                Log.d("Failure1", "fails");
            }

            @Override
            public boolean onSuccess(Object o) {

                // deletespickernew runs only after the server accepted the upload.
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletespickernew();

                // The parameter shadows the field, so DashboardFragment.this.zi names the field.
                // Both refer to the same list when called from Getgroupdata.
                DashboardFragment.this.zi.clear();

                finalDataUploaddto.setDelivereddata(null);

                Log.d("succses1", "succses");
                return false;
            }
        });
    }


    /**
     * Fetches top-up slot rows and replaces the local slot table with them, then records in
     * preferences that the top-up load was done. Failures, and the offline case, do nothing.
     */
    private void TopupData() {
        if (CommonUtils.isInternetAvailable(getActivity())) {
            // The failure callback is empty, so a failed fetch leaves the local slots and the
            // preference flag unchanged.
            app.getAPIHelper().TopupData(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String s) {
                }

                @Override
                public boolean onSuccess(Object o) {

                    // A null reply skips the replace and the preference flag.
                    list = (ArrayList<TopupDto>) o;
                    if (list != null) {

                        // deleteslots runs before the loop, so the table ends up holding just this
                        // response's rows.
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getActivity());
                        dataSourceDeliveryboy.deleteslots();

                        // Each slot is inserted with its slot label, id, status, datetime and
                        // signconfirm as text. succeed ends up holding the result of the last
                        // insert only.
                        for (int i = 0; i < list.size(); i++){
                            dataSourceDeliveryboy.open();
                            Boolean inserted = dataSourceDeliveryboy.insertintotopupDelivery(list.get(i).getSlot(),list.get(i).getSlotid(),
                                    list.get(i).getStatus(),list.get(i).getDatetime(),list.get(i).getSignconfirm()+"");
                            if (inserted) {
                                Log.d("insert", "Database inserted");
                                succeed = "success";
                            } else {
                                Log.d("failed", "Database failed");
                                succeed = "failed";
                            }

                        }

                        "success".equals(succeed);
                        // The flag is set once the loop finishes, whatever the individual insert
                        // results were.
                        app.getPreferences().setTopUpCalled(true);
                    }
                    return false;
                }
            });
        }
    }
}
