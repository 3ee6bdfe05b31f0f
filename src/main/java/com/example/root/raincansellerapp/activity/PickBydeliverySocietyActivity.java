/*
 * Lists the societies assigned to one delivery boy in a searchable RecyclerView, and opens
 * PickingActivity for the society the user chooses. The launching Intent supplies the delivery boy
 * id and name, the center id and name, slot ids and a PickDeliverydto. onCreate and onResume each
 * query DataSourceDeliveryboy with the delivery boy id and build a PickerSubareaAdapter over the
 * result. Typing in the search field filters that adapter, and clearing the field restores the
 * full list. Tapping a row's add button opens a dialog that asks for a basket number. Confirming a
 * non-empty value forwards the Intent's values, the society's subarea and society ids, and the
 * basket number to PickingActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.PickerSubareaAdapter;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.PickDeliverydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen state is kept in fields: the ButterKnife-bound views, the extras copied from the
 * launching Intent in onCreate, and the society list ci with its adapter. The list and dialog
 * listeners read these fields later, when they fire.
 */
public class PickBydeliverySocietyActivity extends AppCompatActivity {
    MySubscription MySubscription;

    /**
     * Fields annotated with BindView stay null until ButterKnife.bind runs in onCreate. They are
     * not private because the generated binding code assigns them directly.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.parent_view)
    ViewGroup parentView;

    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;

    @BindView(R.id.empty_view)
    TextView emptyview;

    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;

    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    /**
     * Basket-number dialog. Each add-button tap builds a new one and stores it here, so the close
     * and confirm listeners always act on the latest dialog.
     */
    Dialog dialog;
    private App mApp;
    private UserDTO mUser;
    private Context loCont;
    private Activity mActivity;
    private RecyclerView recyclerView;
    private ListPopupWindow popupWindow;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    ArrayAdapter<String> adapter;
    @BindView(R.id.near_by_building_title)
    TextView tvlist;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Adapter over ci. It stays null until a non-empty list has been loaded, which is why the
     * search watcher checks it before filtering.
     */
    private PickerSubareaAdapter mAdapter;
    ProductDTO productDTO;
    /**
     * Value of the option extra, passed to the adapter. The Intents built on confirm write their
     * own option values rather than forwarding this one.
     */
    String option;
    String degree;
    String dipl;
    String succeed;
    String centername;
    String distributorname;
    /**
     * Delivery boy id taken from the deliveryboyid extra. It is the key for the society query and
     * is forwarded unchanged to PickingActivity.
     */
    String distributorid;
    /**
     * Local data source, opened once in onCreate and queried again on every onResume.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    ArrayList<DeliveryBoydto> mi;
    ArrayList<DeliveryBoydto> li;
    private TopupDto topupDto;
    ArrayList<TopupDto> list;
    /**
     * Societies returned by selectPickerbydeliverySociety for distributorid. Each load replaces
     * this list rather than adding to it.
     */
    ArrayList<DeliveryBoydto> ci;
    List<DeliveryBoydto> movieList;
    /**
     * Center id from the centerid extra, or 0 when the extra is absent. The adapter receives it as
     * a string and PickingActivity receives it as an int.
     */
    int centerid;
    String a, b;
    private Bundle bundle;
    SimpleDateFormat simpleDateFormat;
    ArrayList<DeliveryBoydto> list3;
    ArrayList<String> data;
    ArrayList<String> data2;
    Integer cid;
    ArrayList<String> data3;
    String cllgname;
    ArrayAdapter arrayAdapter;
    Context context;
    private int year;
    private int month;
    private int dayOfMonth;
    Intent intent;
    JSONObject jsonObject;
    String slot;
    int slotid;
    /**
     * Slot ids received as a Serializable extra and forwarded as they are to PickingActivity.
     */
    ArrayList<Integer> slotidlist;
    String signconfirm;
    public static String selectedType;
    static int serverDay;
    static String serverHourShow;
    static int serverMonth;
    static int serverYear;
    Date d1;
    Date d2;

    FinalDataUploaddto finalDataUploaddto;
    /**
     * Pick details received with the Intent and passed on to PickingActivity with each confirmed
     * basket number.
     */
    PickDeliverydto pickdto;
    ArrayAdapter<CharSequence> TypeAdapter;
    private Bundle bundle1;
    private Calendar mDateToValidate;

    private String mParamStartDate = "";
    private String mParamEndDate = "";

    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. The transition is overridden afterwards so
        // the screen closes with the right_in and right_out slide instead of the default
        // animation.
        super.onBackPressed();
        finish();

        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_bydelivery_society);

        mActivity = PickBydeliverySocietyActivity.this;
        // Binding must follow setContentView, because ButterKnife looks the annotated ids up in
        // the inflated layout. Every bound view used below depends on this call.
        ButterKnife.bind(PickBydeliverySocietyActivity.this);

        // The App instance supplies the stored user through its preferences, and the snackbar
        // helper that shows the validation messages.
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden because toolbarTitle shows the text. The up arrow
        // enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null at this point, so the list starts with no adapter. A real adapter
        // is attached further down once the societies have been read.
        lvMySubscription.setAdapter(mAdapter);


        productDTO = new ProductDTO();

        Intent intent = getIntent();

        // Unchecked cast. If the extra is missing, slotidlist is null and is forwarded to
        // PickingActivity as null.
        slotidlist = (ArrayList<Integer>) intent.getSerializableExtra("slotidlist");
        slot = intent.getStringExtra("slots");
        signconfirm = intent.getStringExtra("signconfirm");
        centerid = intent.getIntExtra("centerid", 0);
        centername = intent.getStringExtra("centername");
        distributorid = intent.getStringExtra("deliveryboyid");
        distributorname = intent.getStringExtra("deliveryboyname");
        option = intent.getStringExtra("option");
        pickdto = (PickDeliverydto) intent.getSerializableExtra("pickdto");

        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickBydeliverySocietyActivity.this);
        // The data source is opened here, before any select call. onResume queries it later
        // without opening it again.
        dataSourceDeliveryboy.open();

        data = new ArrayList<String>();


        movieList = new ArrayList<DeliveryBoydto>();
        toolbarTitle.setText("All Society");
        tvlist.setText("Society");
        etSerarch.setHint("Search By Societyname");
        ci = new ArrayList<DeliveryBoydto>();
        ci.clear();
        // Loads every society linked to this delivery boy id. Whether the result is empty decides
        // whether an adapter is built below.
        ci = dataSourceDeliveryboy.selectPickerbydeliverySociety(distributorid);
        etSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the search box makes its cursor visible.
                etSerarch.setCursorVisible(true);

            }

        });
        etSerarch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Before an adapter exists, for example when no societies were found, typing
                // changes nothing.
                if (mAdapter != null) {
                    // Any non-empty text, even a single letter, runs the adapter's filter. Android
                    // filters publish their results on the UI thread after filtering. Clearing the
                    // box to zero length calls resetAdapter, which brings back the full list.
                    if (s != null && s.length() >= 1) {
                        mAdapter.getFilter().filter(s);
                    } else if (s == null || s.length() < 1) {
                        mAdapter.resetAdapter();
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Any exception while building the list is caught and printed below, leaving the screen
        // without an adapter. This includes calling isEmpty on a null result.
        try {


            // An empty result builds no adapter, so empty_view1 keeps its layout state and the
            // search box has nothing to filter.
            if (ci.isEmpty()) {
                // no societies to list
            } else if (ci != null) {
                // The empty-state message is hidden once there is at least one society to show.
                emptyview1.setVisibility(View.GONE);
                // Appending an empty string turns the center id into text, so 12 becomes "12". The
                // adapter calls this listener when a row's add button is tapped, passing that
                // row's DeliveryBoydto.
                mAdapter = new PickerSubareaAdapter(mActivity, ci, centerid + "", centername, option,
                        new PickerSubareaAdapter.Listener() {
                            @Override
                            public void onAddButton(final DeliveryBoydto DistributorDto) {
                                // A fresh dialog is created on every tap and stored in the field
                                // that the close and confirm listeners read.
                                dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // Asks for the soft keyboard to stay visible, so the basket number
                                // can be typed as soon as the dialog opens.
                                dialog.getWindow().setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                dialog.onWindowFocusChanged(true);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialoguepicker);
                                // Back presses and touches outside the dialog do not close it.
                                // Only the close button or confirm dismisses it.
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                dialog.show();
                                // Width is six sevenths of the screen, using integer division. On
                                // a 1080-pixel-wide display that is 6480 / 7 = 925 pixels. The
                                // height wraps the content, and the size is set after show.
                                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                EditText etmrp = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                EditText ettotal = (EditText) dialog.findViewById(R.id.ettotalamount);
                                TypefacedTextView Mrp = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                TypefacedTextView eq = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                ImageView closebtn = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                Button close = (Button) dialog.findViewById(R.id.update_permanently);

                                // The shared dialoguepicker layout is reduced to a single field.
                                // The close icon, the total field and the MRP label are hidden,
                                // and the remaining field is relabelled for a basket number.
                                closebtn.setVisibility(View.GONE);
                                ettotal.setVisibility(View.GONE);
                                eq.setText("Enter Basket No.");
                                etmrp.setHint("Enter Basket No");
                                // The phone input type brings up the dial keypad, so digits are
                                // the expected entry.
                                etmrp.setInputType(InputType.TYPE_CLASS_PHONE);
                                etmrp.requestFocus();

                                Mrp.setVisibility(View.GONE);


                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                // Confirm looks the field up again in the dialog, dismisses the
                                // dialog, and only then validates. An empty value just shows a
                                // snackbar, so the user must tap the add button again to retry.
                                confirmButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EditText etmrp = (EditText) dialog.findViewById(R.id.etproductmrp1);

                                        dialog.dismiss();


                                        // Only zero-length text is rejected here. Whitespace-only
                                        // text passes this check and is sent as an empty string
                                        // once trimmed.
                                        if (!TextUtils.isEmpty(etmrp.getText().toString())) {


                                            Intent intent1 = new Intent(PickBydeliverySocietyActivity.this, PickingActivity.class);
                                            intent1.putExtra("slotidlist", slotidlist);
                                            intent1.putExtra("centerid", centerid);
                                            intent1.putExtra("centername", centername);
                                            intent1.putExtra("pickdto", pickdto);
                                            // Extras are keyed, so the later option put replaces
                                            // this one. PickingActivity receives "society".
                                            intent1.putExtra("option", "deliveryboybyaddressid");
                                            intent1.putExtra("deliveryboyid", distributorid);
                                            intent1.putExtra("deliveryboyname", distributorname);
                                            intent1.putExtra("option", "society");
                                            intent1.putExtra("subareaid", DistributorDto.getSubareaid());
                                            // The society id is sent as a string, while subareaid
                                            // keeps whatever type its getter returns.
                                            intent1.putExtra("societyid", DistributorDto.getSocietyid() + "");
                                            // The basket number is trimmed before sending, so " 42
                                            // " arrives as "42".
                                            intent1.putExtra("basketno", etmrp.getText().toString().trim());
                                            // This screen stays on the back stack, so returning
                                            // from PickingActivity calls onResume, which reloads
                                            // the list.
                                            startActivity(intent1);
                                        } else {
                                            mApp.showSnackBar(parentView, "Please Enter Basket No");


                                        }


                                    }
                                });

                            }
                        });
                // Attaching the adapter replaces the null one set earlier. notifyDataSetChanged
                // then redraws the rows from ci.
                lvMySubscription.setAdapter(mAdapter);


                mAdapter.notifyDataSetChanged();

            } else {

                // Builds the same adapter and dialog as above. Here the confirm Intent carries
                // different option values, and the snackbar is anchored on submit_view.
                mAdapter = new PickerSubareaAdapter(mActivity, ci, centerid + "", centername, option,
                        new PickerSubareaAdapter.Listener() {
                            @Override
                            public void onAddButton(final DeliveryBoydto DistributorDto) {
                                dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.onWindowFocusChanged(true);
                                dialog.getWindow().setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialoguepicker);
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                dialog.show();
                                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                EditText etmrp = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                EditText ettotal = (EditText) dialog.findViewById(R.id.ettotalamount);
                                TypefacedTextView Mrp = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                TypefacedTextView eq = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                ImageView closebtn = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                Button close = (Button) dialog.findViewById(R.id.update_permanently);

                                closebtn.setVisibility(View.GONE);
                                ettotal.setVisibility(View.GONE);
                                eq.setText("Enter Basket No.");
                                etmrp.setHint("Enter Basket No");
                                etmrp.setInputType(InputType.TYPE_CLASS_PHONE);
                                etmrp.requestFocus();

                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();


                                    }
                                });

                                Mrp.setVisibility(View.GONE);


                                confirmButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EditText etmrp = (EditText) dialog.findViewById(R.id.etproductmrp1);

                                        dialog.dismiss();


                                        if (!TextUtils.isEmpty(etmrp.getText().toString())) {

                                            Intent intent = new Intent(PickBydeliverySocietyActivity.this, PickingActivity.class);
                                            intent.putExtra("slotidlist", slotidlist);
                                            intent.putExtra("centerid", centerid);
                                            intent.putExtra("centername", centername);
                                            intent.putExtra("pickdto", pickdto);
                                            intent.putExtra("option", "deliveryboy");
                                            intent.putExtra("deliveryboyid", distributorid);
                                            intent.putExtra("deliveryboyname", distributorname);
                                            // This second option put replaces "deliveryboy", so
                                            // PickingActivity receives "deliveryboybyaddressid".
                                            intent.putExtra("option", "deliveryboybyaddressid");
                                            intent.putExtra("subareaid", DistributorDto.getSubareaid());
                                            intent.putExtra("societyid", DistributorDto.getSocietyid() + "");
                                            intent.putExtra("basketno", etmrp.getText().toString().trim());

                                            startActivity(intent);
                                        } else {
                                            // The snackbar is anchored on the view with id
                                            // submit_view, looked up in the activity's own layout
                                            // rather than in the dialog.
                                            mApp.showSnackBar(findViewById(R.id.submit_view), "Please Enter Basket No");

                                        }


                                    }
                                });
                            }
                        });


                lvMySubscription.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            // Errors are only printed to the log. The user sees no message and the list keeps
            // whatever adapter it already had.
            ex.printStackTrace();


        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no menu items. The toolbar shows only the up arrow enabled in onCreate.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen with the same slide transition as the back
            // button.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        // onResume runs right after onCreate on first start, and again whenever the screen comes
        // back to the foreground. Each time, the societies are read again and a new adapter
        // replaces the old one.
        super.onResume();
        ci = new ArrayList<DeliveryBoydto>();
        ci.clear();
        // Re-reads the current societies for the same delivery boy id, using the data source that
        // onCreate opened.
        ci = dataSourceDeliveryboy.selectPickerbydeliverySociety(distributorid);
        etSerarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSerarch.setCursorVisible(true);

            }

        });
        // The watcher reads the mAdapter field at the moment the text changes, so it always
        // filters the most recently built adapter.
        etSerarch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                if (mAdapter != null) {
                    if (s != null && s.length() >= 1) {
                        mAdapter.getFilter().filter(s);
                    } else if (s == null || s.length() < 1) {
                        mAdapter.resetAdapter();
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // If an exception is thrown before setAdapter, the adapter from the previous load stays
        // attached and the error is only printed.
        try {


            // An empty result here leaves the adapter from the earlier load in place. The rows
            // shown are then those of that earlier load.
            if (ci.isEmpty()) {
                // no societies to list
            } else if (ci != null) {
                emptyview1.setVisibility(View.GONE);
                // A fresh adapter is built over the list just read, so rows added or removed since
                // the last load show up.
                mAdapter = new PickerSubareaAdapter(mActivity, ci, centerid + "", centername, option,
                        new PickerSubareaAdapter.Listener() {
                            @Override
                            public void onAddButton(final DeliveryBoydto DistributorDto) {
                                dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                dialog.onWindowFocusChanged(true);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialoguepicker);
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                dialog.show();
                                // Same six-sevenths width. A 720-pixel-wide screen gives 4320 / 7
                                // = 617 pixels.
                                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                EditText etmrp = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                EditText ettotal = (EditText) dialog.findViewById(R.id.ettotalamount);
                                TypefacedTextView Mrp = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                TypefacedTextView eq = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                ImageView closebtn = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                Button close = (Button) dialog.findViewById(R.id.update_permanently);

                                closebtn.setVisibility(View.GONE);
                                ettotal.setVisibility(View.GONE);
                                eq.setText("Enter Basket No.");
                                etmrp.setHint("Enter Basket No");
                                etmrp.setInputType(InputType.TYPE_CLASS_PHONE);
                                etmrp.requestFocus();

                                Mrp.setVisibility(View.GONE);

                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                confirmButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // This lookup reads the field from whatever dialog is
                                        // currently stored in the dialog field, and shadows the
                                        // outer etmrp of the same name.
                                        EditText etmrp = (EditText) dialog.findViewById(R.id.etproductmrp1);

                                        dialog.dismiss();


                                        // Zero-length text goes to the snackbar branch. Any other
                                        // text, including spaces, starts PickingActivity.
                                        if (!TextUtils.isEmpty(etmrp.getText().toString())) {


                                            Intent intent = new Intent(PickBydeliverySocietyActivity.this, PickingActivity.class);
                                            intent.putExtra("slotidlist", slotidlist);
                                            intent.putExtra("pickdto", pickdto);
                                            intent.putExtra("centerid", centerid);
                                            intent.putExtra("centername", centername);
                                            intent.putExtra("option", "deliveryboybyaddressid");
                                            intent.putExtra("deliveryboyid", distributorid);
                                            intent.putExtra("deliveryboyname", distributorname);
                                            // The second option put overwrites
                                            // "deliveryboybyaddressid", so "society" is the value
                                            // delivered.
                                            intent.putExtra("option", "society");
                                            intent.putExtra("subareaid", DistributorDto.getSubareaid());
                                            intent.putExtra("societyid", DistributorDto.getSocietyid() + "");
                                            // Trimmed basket number. For example, "7 " is sent as
                                            // "7".
                                            intent.putExtra("basketno", etmrp.getText().toString().trim());

                                            startActivity(intent);
                                        } else {
                                            mApp.showSnackBar(parentView, "Please Enter Basket No");


                                        }


                                    }
                                });
                            }
                        });
                // Setting the new adapter drops the previous one and its rows.
                lvMySubscription.setAdapter(mAdapter);


                mAdapter.notifyDataSetChanged();

            } else {

                // Same construction as the branch above, except that the confirm Intent ends with
                // option set to "deliveryboybyaddressid".
                mAdapter = new PickerSubareaAdapter(mActivity, ci, centerid + "", centername, option,
                        new PickerSubareaAdapter.Listener() {
                            @Override
                            public void onAddButton(final DeliveryBoydto DistributorDto) {
                                dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.onWindowFocusChanged(true);
                                dialog.getWindow().setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialoguepicker);
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                dialog.show();
                                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                EditText etmrp = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                EditText ettotal = (EditText) dialog.findViewById(R.id.ettotalamount);
                                TypefacedTextView Mrp = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                TypefacedTextView eq = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                ImageView closebtn = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                Button close = (Button) dialog.findViewById(R.id.update_permanently);

                                closebtn.setVisibility(View.GONE);
                                ettotal.setVisibility(View.GONE);
                                eq.setText("Enter Basket No.");
                                etmrp.setHint("Enter Basket No");
                                etmrp.setInputType(InputType.TYPE_CLASS_PHONE);
                                etmrp.requestFocus();

                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();


                                    }
                                });

                                Mrp.setVisibility(View.GONE);


                                confirmButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EditText etmrp = (EditText) dialog.findViewById(R.id.etproductmrp1);

                                        dialog.dismiss();


                                        if (!TextUtils.isEmpty(etmrp.getText().toString())) {

                                            Intent intent = new Intent(PickBydeliverySocietyActivity.this, PickingActivity.class);
                                            intent.putExtra("slotidlist", slotidlist);
                                            intent.putExtra("centerid", centerid);
                                            intent.putExtra("centername", centername);
                                            intent.putExtra("pickdto", pickdto);
                                            intent.putExtra("option", "deliveryboy");
                                            intent.putExtra("deliveryboyid", distributorid);
                                            intent.putExtra("deliveryboyname", distributorname);
                                            // Overwrites the earlier "deliveryboy" value under the
                                            // same key.
                                            intent.putExtra("option", "deliveryboybyaddressid");
                                            intent.putExtra("subareaid", DistributorDto.getSubareaid());
                                            intent.putExtra("societyid", DistributorDto.getSocietyid() + "");
                                            intent.putExtra("basketno", etmrp.getText().toString().trim());
                                            startActivity(intent);
                                        } else {
                                            // The snackbar is anchored on submit_view from the
                                            // activity layout, since the dialog has already been
                                            // dismissed.
                                            mApp.showSnackBar(findViewById(R.id.submit_view), "Please Enter Basket No");

                                        }


                                    }
                                });
                            }
                        });


                lvMySubscription.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            // As in onCreate, a failure is only logged, and the screen keeps its current list.
            ex.printStackTrace();


        }


    }
}
