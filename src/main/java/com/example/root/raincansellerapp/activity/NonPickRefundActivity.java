/*
 * Shows refund records fetched from the server in a searchable list and lets the user refund a
 * quantity or record a pick against each one. The "type" extra decides the source:
 * "pickdeliveryboy" loads by slot ids and distributor, anything else loads by one slot and centre.
 * Each loader builds a NonPickAdapter whose listener opens either a refund dialog or a
 * basket-and-quantity pick dialog. A refund goes to updatRefundpast or updatRefundtopup depending
 * on the record's istopup flag. A pick is wrapped in a DeliveryBoydto and uploaded by
 * Submitdataproducts1 through the shared finalDataUploaddto. After any successful change the same
 * loader runs again, so the list always comes from the server rather than from local edits.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.NonPickAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Refunddto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Expects these intent extras: centerid, centername, type, distributor_id, distributor_name,
 * slotidlist, slot, grouplist and slotid. Several fields are written by one dialog and read by
 * later callbacks, so the order in which dialogs open matters.
 */
public class NonPickRefundActivity extends AppCompatActivity {
    /**
     * Choices offered in the refund dialog's reason popup. The first entry is the label shown when
     * the dialog opens, and the popup's click position indexes straight into this array, so with
     * one entry the position is always 0.
     */
    String[] comments = {"not available"};
    /**
     * Hosts whichever adapter the last successful load created. Every snackbar in this class is
     * anchored to this view through findViewById.
     */
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    /**
     * Search box whose text changes are passed to the adapter's filter. Each load clears it first,
     * so a fresh list always starts unfiltered.
     */
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private ListPopupWindow popupWindow;
    /**
     * Popup that the refund dialog's reason selector shows. It is created once in onCreate and
     * gets a new anchor, adapter and click listener on every selector click.
     */
    private ListPopupWindow popupWindow1;
    /**
     * Shown in place of the list when a load fails.
     */
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    /**
     * Shown by getContent when no connection is available, with the whole list layout hidden.
     */
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    /**
     * Taken from the intent as strings. getRefundCustomer parses centerid with Integer.parseInt,
     * so a missing or non-numeric value throws NumberFormatException there.
     */
    String centerid, centername;
    /**
     * Compared without case against "pickdeliveryboy" to choose the delivery-boy loader. A null or
     * any other value selects the slot-and-centre loader.
     */
    String type;
    /**
     * Null until the first successful load. Each load replaces it with a new adapter, and the
     * search watcher checks for null before using it.
     */
    private NonPickAdapter mAdapter;
    private Activity mActivity;
    private App mApp;
    /**
     * Read from preferences in onCreate, before the first load. Both loaders skip the request
     * entirely when it is null, and the refund and pick uploads read its id.
     */
    private UserDTO mUser;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private ArrayList<String> mCountries;
    private Calendar mDateToValidate;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    SimpleDateFormat simpleDateFormat;
    String mobile;
    /**
     * Defaults to 0 when the intent has no distributor_id extra. Only the delivery-boy loader
     * sends it.
     */
    int distributorid;
    String distributorname;
    /**
     * Slot ids sent by the delivery-boy loader. The other loader uses the single slotid string
     * instead.
     */
    ArrayList<Integer> slotidlist;
    ArrayList<DeliveryBoydto> deliveryString;
    /**
     * Sent with every refund request. It is reset to 2 both when a refund dialog opens and when a
     * reason is picked from the popup.
     */
    int catid;

    MySubscription MySubscription;
    String slotname;

    String slot_id;
    /**
     * Upload envelope created once in onCreate and reused by every pick submission.
     * Submitdataproducts1 fills it before each request and empties its delivered data after a
     * success.
     */
    FinalDataUploaddto finalDataUploaddto;
    /**
     * Holds the refund or pick dialog opened most recently. Button listeners and request callbacks
     * reach it through this field rather than a local, so opening another dialog changes which one
     * they dismiss or read.
     */
    Dialog dialog;
    Dialog toolbarSearchDialog;
    /**
     * Rebuilt on each successful load. For a record with mobile M and society S, suggestions holds
     * "M/S/" and suggestions1 holds "S/M/".
     */
    String[] suggestions, suggestions1;
    /**
     * Page-permission entries from the intent. onCreate iterates over it, so the extra must be
     * present.
     */
    ArrayList<Groupdto> grouplist;
    /**
     * slotid is parsed to an int by getRefundCustomer. refundbt is "yes" or "no", as worked out in
     * onCreate, and is handed to every adapter this class builds.
     */
    String slotid,refundbt,slot;
    ArrayAdapter<CharSequence> TypeAdapter;
    String a, b;
    Date d1, d2;

    /**
     * Records from the most recent successful load. The adapter receives this same list.
     */
    ArrayList<Refunddto> list;
    ArrayAdapter<CharSequence> categoryAdapter;
    ProductDTO productDTO;
    public static String selectedType;
    private int dayOfMonth;
    private int year;
    private int month;

    /**
     * Bound to refresh_button and also called once from onCreate. When online it runs the loader
     * chosen by type; when offline it only swaps the list layout for the no-connection view and
     * sends no request.
     */
    @OnClick(R.id.refresh_button)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            if (type != null && type.equalsIgnoreCase("pickdeliveryboy")) {
                getRefundCustomerpickbydelivery();
            } else {
                getRefundCustomer();
            }

        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Closes the screen with the same right-side transition that the toolbar home button uses.
     */
    @Override
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_pick_refund);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is fixed; the centre and distributor names taken from the intent are not shown
        // here.
        toolbarTitle.setText("All Missing Products");
        Intent intent = getIntent();
        centerid = intent.getStringExtra("centerid");
        centername = intent.getStringExtra("centername");
        type = intent.getStringExtra("type");
        // getIntExtra returns 0 when the extra is absent, so a missing distributor is sent as 0.
        distributorid = intent.getIntExtra("distributor_id", 0);

        distributorname = intent.getStringExtra("distributor_name");
        // The cast is unchecked. Whatever was stored under "slotidlist" is passed unchanged to the
        // delivery-boy request.
        slotidlist = (ArrayList<Integer>) intent.getSerializableExtra("slotidlist");
        slot = intent.getStringExtra("slot");
        grouplist = (ArrayList<Groupdto>) getIntent().getSerializableExtra("grouplist");
        slotid = intent.getStringExtra("slotid");
        // The refund button is enabled only when both the pick_by_delivery and ds_refund pages are viewable
        refundbt="no";
        // The inner loop scans the whole list again, so the order of the two entries does not
        // matter. For example, pick_by_delivery with view 1 and ds_refund with view 0 leaves "no",
        // while both with view 1 give "yes". A list with only one of the two pages also leaves
        // "no".
        for (int i = 0; i < grouplist.size(); i++) {
            if (grouplist.get(i).getPage_name().equalsIgnoreCase("pick_by_delivery")) {
                if (grouplist.get(i).getGroup_view() == 1) {
                    for (int j = 0; j < grouplist.size(); j++) {
                        if (grouplist.get(j).getPage_name().equalsIgnoreCase("ds_refund")) {
                            if (grouplist.get(j).getGroup_view() == 1) {
                                refundbt = "yes";
                            }
                        }
                    }
                }
            }
        }
        // Created before any pick dialog can open, because Submitdataproducts1 writes into this
        // instance and never creates one.
        finalDataUploaddto=new FinalDataUploaddto();
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);
        // Starts the first load. The loaders assign mAdapter and attach it to the list themselves
        // in their success callbacks.
        getContent();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        // A fresh ProductDTO kept in a field.
        productDTO = new ProductDTO();
        // Filters the list as the user types. A non-empty query goes to the adapter's filter, and
        // clearing the box restores the full list through resetAdapter.
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text can change before any load has finished, and each loader also clears this
                // box, so the null check keeps the first clear from touching a missing adapter. On
                // later loads that clear resets the previous adapter before it is replaced.
                if (mAdapter != null) {
                    if (s != null && s.length() >= 1) {
                        mAdapter.getFilter().filter(s);
                    } else if (s == null || s.length() < 1) {
                        mAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Loads refund records for one slot and one centre. Views are reset to the list state first,
     * even when mUser is null and no request is sent. A failure shows the server message and the
     * empty view. A success builds an adapter in "pick" mode whose refund success dialog reloads
     * through this same method.
     */
    private void getRefundCustomer() {
        // Clearing the search first means the new data is shown unfiltered. The text watcher fires
        // on this change.
        etSerarch.setText("");
        listLayout.setVisibility(View.VISIBLE);
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            // One progress dialog per request, dismissed at the start of both callbacks.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();

            // Integer.parseInt throws NumberFormatException for a null or non-numeric slotid or
            // centerid, so both extras must hold whole numbers, for example "12" and "3".
            mApp.getAPIHelper().getRefundnonpicked(Integer.parseInt(slotid), Integer.parseInt(centerid), new
                    APIHelper.OnRequestComplete() {
                        @Override
                        public void onFailure(String message) {
                            progressDialog.dismiss();
                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                            lvMySubscription.setVisibility(View.GONE);
                            emptyview.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public boolean onSuccess(Object data) {
                            progressDialog.dismiss();
                            list = (ArrayList<Refunddto>) data;
                            // Both suggestion arrays are the same size as the list, one entry per
                            // record.
                            suggestions = new String[list.size()];
                            suggestions1 = new String[list.size()];
                            if (list != null) {
                                // For a record with mobile M and society S, the first array gets
                                // "M/S/" and the second "S/M/".
                                for (int i = 0; i < list.size(); i++) {
                                    suggestions[i] = list.get(i).getMobile() + "/" + list.get(i).getSocietyname() + "/";
                                    suggestions1[i] = list.get(i).getSocietyname() + "/" + list.get(i).getMobile() + "/";
                                }
                                // "pick" tells the adapter which mode it is in, and refundbt
                                // passes on the permission worked out in onCreate. The listener
                                // below handles both row buttons.
                                mAdapter = new NonPickAdapter(mActivity, list, "pick",refundbt, new NonPickAdapter.Listener() {
                                    @Override
                                    public void onRefundButton(final Refunddto DistributorDto) {
                                        if (DistributorDto.isRefundflag() != true) {
                                            // Stored in the field so the buttons below can read
                                            // and close it.
                                            dialog = new Dialog(mActivity);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            dialog.setContentView(R.layout.dialog_uddate_subscription);
                                            dialog.setCancelable(true);
                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                            dialog.show();
                                            // Integer arithmetic, multiplying before dividing: a
                                            // 1080-pixel-wide screen gives 1080 * 6 / 7 = 925
                                            // pixels.
                                            int width = getResources().getDisplayMetrics().widthPixels * 6 / 7;
                                            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            // update_permanently1 submits the refund, while
                                            // update_permanently only closes the dialog.
                                            Button update = (Button) dialog.findViewById(R.id.update_permanently1);
                                            final EditText et = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            final TextView text = (TextView) dialog.findViewById(R.id.selecttext);
                                            final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                            final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                            ImageView imageViewProfilePic = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                            Button updatePermanently = (Button) dialog.findViewById(R.id.update_permanently);
                                            // A phone keypad is used for the quantity. The
                                            // remaining refundable amount is prefilled so the
                                            // common case is a full refund.
                                            et.setInputType(InputType.TYPE_CLASS_PHONE);
                                            et.setHint("Enter Number of quantity");
                                            et.setText(DistributorDto.getRemainrefund() + "");

                                            // The dialog layout is shared with other screens, so
                                            // the picture, total amount and select label are
                                            // hidden and only the reason selector and the quantity
                                            // box stay visible.
                                            imageViewProfilePic.setVisibility(View.GONE);
                                            tv.setVisibility(View.VISIBLE);
                                            ettotalamount.setVisibility(View.GONE);
                                            text.setVisibility(View.GONE);
                                            tv.setText(comments[0].toString());
                                            // Every refund starts with catid 2, even when the
                                            // reason popup is never opened.
                                            catid = 2;
                                            // A click on the reason label shows the popup of
                                            // choices under it. Picking one writes the choice back
                                            // to the label and closes the popup.
                                            tv.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // A new adapter is built on every click from the
                                                    // same comments array.
                                                    categoryAdapter = new ArrayAdapter<>(mActivity, R.layout.item_popup_list, comments);
                                                    popupWindow1.setAnchorView(tv);
                                                    popupWindow1.setAdapter(categoryAdapter);
                                                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                        @Override
                                                        public void onItemClick(AdapterView<?> arg0, View arg1, final int pos, long id) {
                                                            Log.d("posicat", "" + arg0);
                                                            Log.d("posicatg", "" + pos);
                                                            tv.setText("" + comments[pos].toString());
                                                            comments[pos].toString().equals("not available");
                                                            catid = 2;
                                                            popupWindow1.dismiss();
                                                        }
                                                    });
                                                    popupWindow1.show();
                                                }
                                            });
                                            // Closes the dialog without sending anything.
                                            updatePermanently.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    dialog.cancel();
                                                }
                                            });
                                            // The dialog is closed first, then the quantity is
                                            // read from it again through the dialog field. A
                                            // dismissed Dialog still holds its content views, so
                                            // the typed text is still readable.
                                            update.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    dialog.cancel();
                                                    final EditText et = (EditText) dialog.findViewById(R.id.etproductmrp1);

                                                    // First gate on the refund quantity. It must be
                                                    // non-empty, at most the remaining refundable
                                                    // amount, and non-zero. With 3 remaining, 2 passes
                                                    // while 0 and 4 are refused. The input uses a phone
                                                    // keyboard, so text that is not a number is also
                                                    // refused.
                                                    if (!TextUtils.isEmpty(et.getText().toString()) && isNumeric(et.getText().toString().trim()) && Double.parseDouble(et.getText().toString().trim()) <= DistributorDto.getRemainrefund() && Double.parseDouble(et.getText().toString().trim()) != 0.0) {
                                                        // Checked only after the quantity passes. When
                                                        // offline, a snackbar asks the user to retry, and
                                                        // the dialog is already closed, so the refund must
                                                        // be started again.
                                                        boolean isInternet = CommonUtils.isInternetAvailable(mActivity);
                                                        if (isInternet) {
                                                            // istopup chooses the endpoint: 0 calls
                                                            // updatRefundpast and 1 calls updatRefundtopup. Any
                                                            // other value sends nothing and shows no message.
                                                            if (DistributorDto.getIstopup() == 0) {
                                                                // A second bound, against delivered plus
                                                                // already-refunded quantity. With quantity 2 and
                                                                // refundedquantity 1, entries up to 3 pass and 3.5
                                                                // shows "Enter valid quantity".
                                                                if (DistributorDto.getQuantity() + DistributorDto.getRefundedquantity() >= Double.parseDouble(et.getText().toString().trim()) && Double.parseDouble(et.getText().toString().trim()) > 0.0) {
                                                                    final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                                                                    progressDialog.show();
                                                                    // The quantity is parsed again from the text. The
                                                                    // request carries the consumption id, that quantity,
                                                                    // the current user id, the customer id and catid.
                                                                    mApp.getAPIHelper().updatRefundpast(DistributorDto.getPconsumptionid(), Double.parseDouble(et.getText().toString().trim()), mUser.getId(), DistributorDto.getCustid(), catid,new APIHelper.OnRequestComplete() {
                                                                        @Override
                                                                        public void onFailure(String message) {
                                                                            progressDialog.dismiss();
                                                                            dialog.dismiss();
                                                                            dialog.cancel();
                                                                            DistributorDto.setRefundflag(false);
                                                                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                                                                        }

                                                                        @Override
                                                                        public boolean onSuccess(Object data) {
                                                                            progressDialog.dismiss();
                                                                            DistributorDto.setRefundflag(true);
                                                                            final Dialog dialog=new Dialog(mActivity);
                                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                            dialog.setContentView(R.layout.dialog_ok);
                                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                            // The confirmation cannot be dismissed by back or by
                                                                            // an outside tap; only OK closes it, and OK also
                                                                            // reloads the list.
                                                                            dialog.setCancelable(false);
                                                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                                                            dialog.show();
                                                                            TextView title=(TextView)dialog.findViewById(R.id.title_textview);
                                                                            Button ok=(Button)dialog.findViewById(R.id.ok_button);
                                                                            title.setText("Refunded Successfully");
                                                                            ok.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    dialog.dismiss();
                                                                                    // Reloading fetches fresh remaining amounts and
                                                                                    // refund flags from the server rather than changing
                                                                                    // the row locally.
                                                                                    getRefundCustomer();
                                                                                }
                                                                            });

                                                                            return false;
                                                                        }
                                                                    });
                                                                } else {
                                                                    // Shown when the entry is more than the record's
                                                                    // quantity plus already-refunded quantity.
                                                                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Enter valid quantity");

                                                                }

                                                            } else if (DistributorDto.getIstopup() == 1) {
                                                                // The top-up path applies the same two bounds as the
                                                                // non-top-up path; only the endpoint it calls
                                                                // differs.
                                                                if (DistributorDto.getQuantity() + DistributorDto.getRefundedquantity() >= Double.parseDouble(et.getText().toString().trim()) && Double.parseDouble(et.getText().toString().trim()) > 0.0) {
                                                                    final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                                                                    progressDialog.show();
                                                                    // Top-up refunds send the same arguments as other
                                                                    // refunds, in the same order.
                                                                    mApp.getAPIHelper().updatRefundtopup(DistributorDto.getPconsumptionid(), Double.parseDouble(et.getText().toString().trim()), mUser.getId(), DistributorDto.getCustid(), catid, new APIHelper.OnRequestComplete() {
                                                                        @Override
                                                                        public void onFailure(String message) {
                                                                            progressDialog.dismiss();
                                                                            dialog.dismiss();
                                                                            dialog.cancel();
                                                                            DistributorDto.setRefundflag(false);
                                                                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                                                                        }

                                                                        @Override
                                                                        public boolean onSuccess(Object data) {
                                                                            progressDialog.dismiss();
                                                                            dialog.dismiss();
                                                                            dialog.cancel();
                                                                            DistributorDto.setRefundflag(true);
                                                                            final Dialog dialog=new Dialog(mActivity);
                                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                            dialog.setContentView(R.layout.dialog_ok);
                                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                            dialog.setCancelable(false);
                                                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                                                            dialog.show();
                                                                            TextView title=(TextView)dialog.findViewById(R.id.title_textview);
                                                                            Button ok=(Button)dialog.findViewById(R.id.ok_button);
                                                                            title.setText("Refunded Successfully");
                                                                            ok.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    dialog.dismiss();
                                                                                    getRefundCustomer();
                                                                                }
                                                                            });

                                                                            return false;
                                                                        }
                                                                    });
                                                                } else {
                                                                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Enter valid quantity");
                                                                }

                                                            }
                                                        } else {
                                                            // Reached when the quantity was valid but no
                                                            // connection was available.
                                                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "No Internet Connection please try again");
                                                        }
                                                    } else {
                                                        // Reached for an empty, non-numeric, zero or
                                                        // too-large quantity. For example, with 3 remaining,
                                                        // 4 or "abc" lands here.
                                                        mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Please Enter valid  quantity it should be less than or equal to actual quantity");

                                                    }
                                                }
                                            });
                                        } else {
                                            // The flag is set to true again before the message is
                                            // shown.
                                            DistributorDto.setRefundflag(true);
                                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Already Refunded.");
                                        }

                                    }

                                    @Override
                                    public void onAddButton(Refunddto deliveryDetailsdto) {
                                        AddBillno1(deliveryDetailsdto);
                                    }

                                });
                                // Each load attaches its new adapter, so the list always shows the
                                // latest request's data.
                                lvMySubscription.setAdapter(mAdapter);
                            }

                            // Runs on the adapter just attached above.
                            mAdapter.notifyDataSetChanged();

                            return false;
                        }
                    });
        }

    }
    /**
     * Same flow as getRefundCustomer, except that records are requested by the list of slot ids
     * and the distributor id. The adapter is built in "pickdeliveryboy" mode, and the refund
     * confirmation reloads through this method, so the user stays on the delivery-boy data.
     */
    private void getRefundCustomerpickbydelivery() {
        // Clears the search for the same reason as the other loader, and this also triggers the
        // text watcher.
        etSerarch.setText("");
        listLayout.setVisibility(View.VISIBLE);
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();

            // slotidlist and distributorid come from the intent unchanged; no parsing happens on
            // this path.
            mApp.getAPIHelper().getRefundnonpickedbydeliveryboy(slotidlist, distributorid, new
                    APIHelper.OnRequestComplete() {
                        @Override
                        public void onFailure(String message) {
                            // On failure the list is hidden and the empty view shown, exactly as
                            // in the other loader.
                            progressDialog.dismiss();
                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                            lvMySubscription.setVisibility(View.GONE);
                            emptyview.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public boolean onSuccess(Object data) {
                            progressDialog.dismiss();
                            list = (ArrayList<Refunddto>) data;
                            // Suggestions are built in the same "mobile/society/" and
                            // "society/mobile/" shapes as in the other loader.
                            suggestions = new String[list.size()];
                            suggestions1 = new String[list.size()];
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    suggestions[i] = list.get(i).getMobile() + "/" + list.get(i).getSocietyname() + "/";
                                    suggestions1[i] = list.get(i).getSocietyname() + "/" + list.get(i).getMobile() + "/";
                                }
                                // "pickdeliveryboy" tells the adapter which mode it is in;
                                // refundbt is the same value passed in the other loader.
                                mAdapter = new NonPickAdapter(mActivity, list, "pickdeliveryboy",refundbt, new NonPickAdapter.Listener() {
                                    @Override
                                    public void onRefundButton(final Refunddto DistributorDto) {
                                        // Already-refunded records skip the dialog, as in the
                                        // other loader.
                                        if (DistributorDto.isRefundflag() != true) {
                                            dialog = new Dialog(mActivity);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            dialog.setContentView(R.layout.dialog_uddate_subscription);
                                            dialog.setCancelable(true);
                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                            dialog.show();
                                            // Same sizing: six sevenths of the screen width,
                                            // truncated to whole pixels.
                                            int width = getResources().getDisplayMetrics().widthPixels * 6 / 7;
                                            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            Button update = (Button) dialog.findViewById(R.id.update_permanently1);
                                            final EditText et = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            final TextView text = (TextView) dialog.findViewById(R.id.selecttext);
                                            final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                            final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                            ImageView imageViewProfilePic = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                            Button updatePermanently = (Button) dialog.findViewById(R.id.update_permanently);
                                            et.setInputType(InputType.TYPE_CLASS_PHONE);
                                            et.setHint("Enter Number of quantity");
                                            // Prefilled with the remaining refundable amount.
                                            et.setText(DistributorDto.getRemainrefund() + "");

                                            imageViewProfilePic.setVisibility(View.GONE);
                                            tv.setVisibility(View.VISIBLE);
                                            ettotalamount.setVisibility(View.GONE);
                                            text.setVisibility(View.GONE);
                                            tv.setText(comments[0].toString());
                                            // catid starts at 2 for every refund opened here too.
                                            catid = 2;
                                            // Reason selector using the shared popup and the
                                            // comments array.
                                            tv.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    categoryAdapter = new ArrayAdapter<>(mActivity, R.layout.item_popup_list, comments);
                                                    popupWindow1.setAnchorView(tv);
                                                    popupWindow1.setAdapter(categoryAdapter);
                                                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                        @Override
                                                        public void onItemClick(AdapterView<?> arg0, View arg1, final int pos, long id) {
                                                            Log.d("posicat", "" + arg0);
                                                            Log.d("posicatg", "" + pos);
                                                            tv.setText("" + comments[pos].toString());
                                                            comments[pos].toString().equals("not available");
                                                            catid = 2;
                                                            popupWindow1.dismiss();
                                                        }
                                                    });
                                                    popupWindow1.show();
                                                }
                                            });
                                            updatePermanently.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    dialog.cancel();
                                                }
                                            });
                                            // Closes the dialog, then reads the quantity from it
                                            // through the dialog field.
                                            update.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    dialog.cancel();
                                                    final EditText et = (EditText) dialog.findViewById(R.id.etproductmrp1);

                                                    // First gate on the refund quantity. It must be
                                                    // non-empty, at most the remaining refundable
                                                    // amount, and non-zero. With 3 remaining, 2 passes
                                                    // while 0 and 4 are refused. The input uses a phone
                                                    // keyboard, so text that is not a number is also
                                                    // refused.
                                                    if (!TextUtils.isEmpty(et.getText().toString()) && isNumeric(et.getText().toString().trim()) && Double.parseDouble(et.getText().toString().trim()) <= DistributorDto.getRemainrefund() && Double.parseDouble(et.getText().toString().trim()) != 0.0) {
                                                        // The connection is checked after the quantity
                                                        // passes the first gate.
                                                        boolean isInternet = CommonUtils.isInternetAvailable(mActivity);
                                                        if (isInternet) {
                                                            // The same istopup dispatch: 0 goes to
                                                            // updatRefundpast, 1 to updatRefundtopup, and any
                                                            // other value does nothing.
                                                            if (DistributorDto.getIstopup() == 0) {
                                                                // Delivered plus refunded quantity bounds the entry.
                                                                // With quantity 1 and refundedquantity 0, only
                                                                // entries up to 1 are sent.
                                                                if (DistributorDto.getQuantity() + DistributorDto.getRefundedquantity() >= Double.parseDouble(et.getText().toString().trim()) && Double.parseDouble(et.getText().toString().trim()) > 0.0) {
                                                                    final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                                                                    progressDialog.show();
                                                                    // Same arguments as the non-delivery-boy path.
                                                                    mApp.getAPIHelper().updatRefundpast(DistributorDto.getPconsumptionid(), Double.parseDouble(et.getText().toString().trim()), mUser.getId(), DistributorDto.getCustid(), catid,new APIHelper.OnRequestComplete() {
                                                                        @Override
                                                                        public void onFailure(String message) {
                                                                            progressDialog.dismiss();
                                                                            dialog.dismiss();
                                                                            dialog.cancel();
                                                                            // Clearing the flag lets the row's refund button
                                                                            // open the dialog again.
                                                                            DistributorDto.setRefundflag(false);
                                                                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                                                                        }

                                                                        @Override
                                                                        public boolean onSuccess(Object data) {
                                                                            progressDialog.dismiss();
                                                                            // Marks the record refunded before showing a
                                                                            // confirmation that cannot be dismissed by back or
                                                                            // an outside tap.
                                                                            DistributorDto.setRefundflag(true);
                                                                            final Dialog dialog=new Dialog(mActivity);
                                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                            dialog.setContentView(R.layout.dialog_ok);
                                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                            dialog.setCancelable(false);
                                                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                                                            dialog.show();
                                                                            TextView title=(TextView)dialog.findViewById(R.id.title_textview);
                                                                            Button ok=(Button)dialog.findViewById(R.id.ok_button);
                                                                            title.setText("Refunded Successfully");
                                                                            ok.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    dialog.dismiss();
                                                                                    // OK reloads the delivery-boy list, not the
                                                                                    // slot-and-centre list.
                                                                                    getRefundCustomerpickbydelivery();
                                                                                }
                                                                            });

                                                                            return false;
                                                                        }
                                                                    });
                                                                } else {
                                                                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Enter valid quantity");

                                                                }

                                                            } else if (DistributorDto.getIstopup() == 1) {
                                                                // Top-up branch with the same two bounds.
                                                                if (DistributorDto.getQuantity() + DistributorDto.getRefundedquantity() >= Double.parseDouble(et.getText().toString().trim()) && Double.parseDouble(et.getText().toString().trim()) > 0.0) {
                                                                    final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                                                                    progressDialog.show();
                                                                    // Top-up refund endpoint.
                                                                    mApp.getAPIHelper().updatRefundtopup(DistributorDto.getPconsumptionid(), Double.parseDouble(et.getText().toString().trim()), mUser.getId(), DistributorDto.getCustid(), catid, new APIHelper.OnRequestComplete() {
                                                                        @Override
                                                                        public void onFailure(String message) {
                                                                            progressDialog.dismiss();
                                                                            dialog.dismiss();
                                                                            dialog.cancel();
                                                                            DistributorDto.setRefundflag(false);
                                                                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                                                                        }

                                                                        @Override
                                                                        public boolean onSuccess(Object data) {
                                                                            progressDialog.dismiss();
                                                                            dialog.dismiss();
                                                                            dialog.cancel();
                                                                            // Marks the record refunded after closing the refund
                                                                            // dialog.
                                                                            DistributorDto.setRefundflag(true);
                                                                            final Dialog dialog=new Dialog(mActivity);
                                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                            dialog.setContentView(R.layout.dialog_ok);
                                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                            dialog.setCancelable(false);
                                                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                                                            dialog.show();
                                                                            TextView title=(TextView)dialog.findViewById(R.id.title_textview);
                                                                            Button ok=(Button)dialog.findViewById(R.id.ok_button);
                                                                            title.setText("Refunded Successfully");
                                                                            ok.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {
                                                                                    dialog.dismiss();
                                                                                    // Reloads through this delivery-boy loader.
                                                                                    getRefundCustomerpickbydelivery();
                                                                                }
                                                                            });

                                                                            return false;
                                                                        }
                                                                    });
                                                                } else {
                                                                    // The entry was above quantity plus refunded
                                                                    // quantity.
                                                                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Enter valid quantity");
                                                                }

                                                            }
                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "No Internet Connection please try again");
                                                        }
                                                    } else {
                                                        // The quantity failed the first gate: empty, not a
                                                        // number, zero or above the remaining amount.
                                                        mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Please Enter valid  quantity it should be less than or equal to actual quantity");
                                                    }
                                                }
                                            });

                                        } else {
                                            // Sets the flag to true again and only shows the
                                            // message.
                                            DistributorDto.setRefundflag(true);
                                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Already Refunded.");
                                        }

                                    }

                                    @Override
                                    public void onAddButton(Refunddto deliveryDetailsdto) {
                                        // Opens the pick dialog for this row.
                                        AddBillno1(deliveryDetailsdto);
                                    }

                                });
                                // Attaches the adapter just built.
                                lvMySubscription.setAdapter(mAdapter);
                            }

                            mAdapter.notifyDataSetChanged();

                            return false;
                        }
                    });
        }

    }

    /**
     * Lets the user record a picked quantity and basket number for one record. On a valid entry it
     * builds a single DeliveryBoydto from the record and hands it to Submitdataproducts1. Invalid
     * input only shows a snackbar and closes the dialog.
     */
    private void AddBillno1(final Refunddto deliveryDetailsdto) {
        // Stored in the shared dialog field, replacing whichever dialog was there, because the
        // update handler reads the inputs back through that field.
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.nameedit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        Button update = (Button) dialog.findViewById(R.id.update_permanently1);
        final EditText et = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText productquantity = (EditText) dialog.findViewById(R.id.etproductmrp2);
        TextView basket = (TextView) dialog.findViewById(R.id.txt_basket);
        TextView quantity = (TextView) dialog.findViewById(R.id.txt_qty);
        Button updatePermanently = (Button) dialog.findViewById(R.id.update_permanently);
        // Whole numbers are shown without a decimal part and fractions are kept: 2.0 shows as "2"
        // and 2.5 as "2.5". The int cast only runs when the remainder is 0, so nothing is
        // truncated.
        productquantity.setText(deliveryDetailsdto.getRemainingqty() % 1 == 0 ? "" + (int) deliveryDetailsdto.getRemainingqty() : "" + deliveryDetailsdto.getRemainingqty());
        // Places the cursor after the prefilled quantity so typing edits from the end.
        productquantity.setSelection(productquantity.getText().length());

        // The basket number is prefilled from the record, so an unchanged value is sent back as
        // is.
        et.setText("" + deliveryDetailsdto.getBasketno());
        basket.setVisibility(View.VISIBLE);
        quantity.setVisibility(View.VISIBLE);
        et.setHint("Enter Basket No");
        productquantity.setHint("Enter Quantity");
        // The basket field takes digits only, while the quantity field also allows a decimal
        // point.
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        productquantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Closes the dialog without sending anything.
        updatePermanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Closes the dialog and reads both inputs back through the dialog field. It then checks
        // the quantity before the basket, so a bad quantity is reported first.
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final EditText et = (EditText) dialog.findViewById(R.id.etproductmrp1);
                final EditText et1 = (EditText) dialog.findViewById(R.id.etproductmrp2);
                // The quantity must be numeric, non-zero and no more than the remaining quantity.
                // With 5 remaining, 5 and 2.5 pass while 6 and 0 show "Enter valid quantity".
                if (!TextUtils.isEmpty(et1.getText().toString()) && isNumeric(et1.getText().toString().trim()) && Double.parseDouble(et1.getText().toString().trim()) <= deliveryDetailsdto.getRemainingqty() && Double.parseDouble(et1.getText().toString().trim()) != 0) {
                    // The basket number must be non-empty and not zero.
                    if (!TextUtils.isEmpty(et.getText().toString()) && Double.parseDouble(et.getText().toString()) != 0.0) {
                        // Copies the record's identity, product and location fields into the
                        // upload record.
                        DeliveryBoydto delivereddata = new DeliveryBoydto();
                        delivereddata.setFlat(deliveryDetailsdto.getFlat() + "");
                        delivereddata.setProductname(deliveryDetailsdto.getProductname());
                        // The quantity goes through its string form into a float.
                        delivereddata.setLiter(Float.parseFloat(deliveryDetailsdto.getQuantity() + ""));
                        delivereddata.setImageurl(deliveryDetailsdto.getImageurl());
                        Log.d("remainingqty:", et1.getText().toString() + "," + deliveryDetailsdto.getRemainingqty());
                        // "-1" marks the whole remaining quantity as picked; otherwise the new picked total is sent
                        if (Double.parseDouble(et1.getText().toString().trim()) == deliveryDetailsdto.getRemainingqty()) {
                            delivereddata.setDeliverystatus("-1");
                        } else if (Double.parseDouble(et1.getText().toString()) < deliveryDetailsdto.getRemainingqty() && Double.parseDouble(et1.getText().toString()) != 0.0) {
                            // Partial pick: the new cumulative picked amount is sent rather than
                            // just this entry.
                            Log.d("remainingqty:", et1.getText().toString() + "," + deliveryDetailsdto.getRemainingqty());
                            if (Double.parseDouble(et1.getText().toString().trim()) != deliveryDetailsdto.getRemainingqty()) {
                                // The record's pickstatus must hold a number. With pickstatus "2"
                                // and an entry of 1.5 the status becomes "3.5"; with an entry of 1
                                // it becomes "3.0", because a Double always prints with a decimal.
                                Double qty = Double.parseDouble(et1.getText().toString().trim()) + Double.parseDouble(deliveryDetailsdto.getPickstatus().trim());
                                Log.d("addition", "" + qty);
                                delivereddata.setDeliverystatus(qty + "");
                            } else {
                                delivereddata.setDeliverystatus("-1");
                            }
                        } else if (Double.parseDouble(et1.getText().toString()) == 0.0) {
                            delivereddata.setDeliverystatus("0");
                        }
                        // Ties the upload to the same consumption id that the refund requests use.
                        delivereddata.setPid(deliveryDetailsdto.getPconsumptionid());
                        delivereddata.setProductid(deliveryDetailsdto.getProductid());
                        // The top-up flag is sent as text, for example "0" or "1".
                        delivereddata.setIstopup(deliveryDetailsdto.getIstopup() + "");
                        delivereddata.setSignstatus("6");
                        delivereddata.setMobile(deliveryDetailsdto.getMobile());
                        // Society and block ids pass through their string forms and must parse as
                        // longs.
                        delivereddata.setSocietyid(Long.parseLong(deliveryDetailsdto.getSocietyid() + ""));
                        delivereddata.setBlockid(Long.parseLong(deliveryDetailsdto.getBlockid() + ""));
                        // Client time is the current time formatted as hours, minutes and seconds,
                        // for example "14:05:09".
                        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00"));
                        Date currentLocalTime = cal.getTime();
                        SimpleDateFormat date = new SimpleDateFormat("HH:mm:ss");
                        String localTime = date.format(currentLocalTime.getTime());
                        delivereddata.setClienttime(localTime);
                        delivereddata.setTiming(deliveryDetailsdto.getTiming());
                        delivereddata.setStartdate(deliveryDetailsdto.getStartdate());
                        delivereddata.setCenterid(deliveryDetailsdto.getCenterid() + "");
                        delivereddata.setSubareaid(deliveryDetailsdto.getSubareaid() + "");
                        // The basket number is stored in the record's error field.
                        // Integer.parseInt requires it to be a whole number.
                        delivereddata.setError(Integer.parseInt(et.getText().toString()));
                        delivereddata.setComment(deliveryDetailsdto.getComment());
                        delivereddata.setPacksize(deliveryDetailsdto.getPacksize());
                        // A new one-element list for each submission, also kept in the field.
                        deliveryString = new ArrayList<DeliveryBoydto>();
                        deliveryString.add(delivereddata);
                        // Uploads the pick. The list reloads only after the server accepts it.
                        Submitdataproducts1(deliveryString);
                    } else {
                        // The quantity was valid but the basket number was empty or zero.
                        mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Enter Basket No");

                    }
                } else {
                    // Shown when the quantity is empty, not a number, zero or more than the
                    // remaining quantity.
                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Enter valid quantity");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns true for any text Double.parseDouble accepts, such as "2", "2.5" or "1e1", and false
     * for text such as "2a" or an empty string. Only NumberFormatException is caught, so callers
     * pass text that is never null.
     */
    private boolean isNumeric(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Sends one batch of pick records. On success it empties the batch, reloads with the same
     * loader getContent would choose, broadcasts "Picking" and clears the envelope. On failure it
     * only shows the server message and leaves the envelope as it is until the next submission
     * overwrites it.
     */
    private void Submitdataproducts1(final ArrayList<DeliveryBoydto> deliveryString) {
        // The envelope holds the same list object the caller passed in.
        finalDataUploaddto.setDelivereddata(deliveryString);
        // mUser must be set here. The user's mobile and id are filled only when the mobile is
        // non-null; otherwise whatever an earlier submission stored stays.
        if (mUser.getMobile() != null) {
            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());
        }

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        // The progress dialog is dismissed in both callbacks.
        mApp.getAPIHelper().SubmitFianlPickerData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                Log.d("Failure2", "fails");
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
            }

            @Override
            public boolean onSuccess(Object data) {
                progressDialog.dismiss();
                // Empties the list that is still attached to the envelope, before the envelope's
                // reference is cleared below.
                deliveryString.clear();
                // Uses the same type check as getContent, so the reload matches the list the user
                // opened.
                if(type!=null && type.equalsIgnoreCase("pickdeliveryboy")){
                    getRefundCustomerpickbydelivery();
                }else{
                    getRefundCustomer();
                }

                Log.d("succses2", "succses");
                // Broadcasts an intent with action "Picking" and no extras to any receiver
                // registered for that action.
                sendBroadcast(new Intent("Picking"));
                // Leaves the envelope without delivered data between submissions.
                finalDataUploaddto.setDelivereddata(null);
                return false;
            }
        });
    }
}
