/*
 * Lists the pick points for one slot and center (drop points, societies, blocks or delivery boys,
 * chosen by the "option" extra), reading the rows from the local DataSourceDeliveryboy store and
 * showing them in a RecyclerView through PickerSubareaAdapter. The search field passes its text to
 * the adapter's filter, or resets the adapter when the text is cleared. Tapping a row's add button
 * opens a dialog that asks for a basket number. A non-empty number starts PickingActivity with the
 * launching extras, the ids of the chosen row and the basket number. All setup happens once, in
 * onCreate, in a fixed order: inflate, bind views, read the intent, open the data source, query
 * it, then build the adapter.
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
 * Activity that lets the user pick one row and hand it, with a basket number, to the picking
 * screen; most of its state is filled in onCreate from the launching intent.
 */
public class SubArealistActivity extends AppCompatActivity {
    Context context;
    private int month, year, dayOfMonth;
    private Bundle bundle;
    private Bundle bundle1;
    /**
     * Bound to the thread that creates the activity, which is the main thread.
     */
    private Handler handler = new Handler();
    JSONObject jsonObject;
    /* Adapter*/
    private PickerSubareaAdapter mAdapter;

    /**
     * The application object; it supplies the stored user and the snackbar helper used when the
     * basket number is empty.
     */
    private App mApp;
    /**
     * Read from the app preferences in onCreate.
     */
    private UserDTO mUser;
    List<DeliveryBoydto> movieList;


    SimpleDateFormat simpleDateFormat;
    public static String selectedType;
    static int serverDay;
    static String serverHourShow;
    static int serverMonth;
    static int serverYear;

    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;

    /**
     * Shows the picker rows; its adapter is set again each time a PickerSubareaAdapter is built.
     */
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.near_by_building_title)
    TextView tvlist;
    /**
     * Search box whose text drives the adapter's filter; it is hidden when the option is
     * "subarea".
     */
    @BindView(R.id.search_edittext)
    EditText etSerarch;

    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    ArrayList<DeliveryBoydto> deliveryBoys;
    ArrayList<DeliveryBoydto> filteredList;
    ArrayList<String> data, data2, data3;
    ArrayList<TopupDto> list;
    ArrayList<DeliveryBoydto> list3;
    /**
     * Slot and center ids from the launching intent, defaulting to 0 when the extra is absent.
     * They are passed as strings to the data-source queries and forwarded as ints to
     * PickingActivity.
     */
    int slotid, centerid;
    private RecyclerView recyclerView;

    /**
     * Set to this in onCreate and used wherever an Activity or Context is needed, including inside
     * the anonymous listeners.
     */
    private Activity mActivity;
    private Context loCont;
    private String mParamStartDate = "";
    private String mParamEndDate = "";

    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    Date d1, d2;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Calendar mDateToValidate;
    ArrayAdapter<String> adapter;
    private ListPopupWindow popupWindow;
    private TopupDto topupDto;
    String centername;
    Dialog dialog;
    ArrayAdapter<CharSequence> TypeAdapter;
    /**
     * Intent extras forwarded unchanged to PickingActivity; option also chooses which query runs,
     * the titles and hints, and which row ids are forwarded.
     */
    String slot, signconfirm, option;
    /**
     * Local data source opened in onCreate and queried once for the list that matches the option.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    ProductDTO productDTO;
    Intent nextIntent;
    String degree, succeed, dipl, cllgname;
    String valueA, valueB;
    FinalDataUploaddto finalDataUploaddto;
    Integer cid;
    /**
     * Rows returned by the query for the current option; they back the adapter and each row is
     * passed to onAddButton.
     */
    ArrayList<DeliveryBoydto> pickerList;
    ArrayAdapter arrayAdapter;
    MySubscription MySubscription;


    /**
     * After the superclass handles back, finish() is called and the right-in/right-out transition
     * is applied, the same exit used by the toolbar home button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();  //kill the activity
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Builds the whole screen at once: layout and bindings first, then the intent extras, then the
     * data query for the option, and last the adapter with its basket-number dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_arealist);
        mActivity = this;

        // Must run after setContentView, because ButterKnife looks up the @BindView ids in the
        // inflated layout.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden and the text goes into toolbarTitle; the home-as-up
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(myLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());

        // mAdapter has not been built yet at this point; the list gets its real adapter later in
        // this method, once pickerList is loaded.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        Intent i = getIntent();
        // getIntExtra returns 0 when the extra is missing, so a launch without ids queries with
        // "0".
        slotid = i.getIntExtra("slotid", 0);
        slot = i.getStringExtra("slots");

        signconfirm = i.getStringExtra("signconfirm");
        centerid = i.getIntExtra("centerid", 0);
        centername = i.getStringExtra("centername");

        option = i.getStringExtra("option");


        // The data source is opened here, before any of the select calls below use it.
        dataSourceDeliveryboy = new DataSourceDeliveryboy(SubArealistActivity.this);

        dataSourceDeliveryboy.open();


        data = new ArrayList<>();
        movieList = new ArrayList<>();
        // Picks the query and labels by option. "subarea" and "society" are compared ignoring
        // case, while "block" and "deliveryboy" must match exactly.
        if (option.equalsIgnoreCase("subarea")) {
            toolbarTitle.setText("All Drop Point");
            etSerarch.setHint("Search By Drop Point");
            tvlist.setText("Drop Point");
            pickerList = new ArrayList<>();
            pickerList.clear();
            // Both ids are turned into strings by concatenation, so slotid 3 and centerid 12 are
            // queried as "3" and "12". The result replaces the empty list created just above.
            pickerList = dataSourceDeliveryboy.selectPickerSubarea("" + slotid, "" + centerid);

            // For drop points the search box and its label are hidden, so the watcher added below
            // only runs if the box is shown some other way.
            etSerarch.setVisibility(View.GONE);
            tvlist.setVisibility(View.GONE);

            etSerarch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cursor is only shown after the user taps the field.
                    etSerarch.setCursorVisible(true);
                }
            });


            etSerarch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // mAdapter is null until the list has loaded, so typing before then, or when
                    // the query gave no rows, does nothing. One or more characters are sent to the
                    // adapter's filter; an empty or null text resets the adapter.
                    if (null != mAdapter) {
                        if (null != s && s.length() >= 1) {
                            mAdapter.getFilter().filter(s);
                        } else if (null == s || s.length() < 1) {
                            mAdapter.resetAdapter();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else if (option.equalsIgnoreCase("society")) {
            toolbarTitle.setText("All Society");
            tvlist.setText("Society");
            etSerarch.setHint("Search By Societyname");
            pickerList = new ArrayList<>();
            pickerList.clear();
            // Same pattern as the drop point case, with the society query; the search box stays
            // visible here.
            pickerList = dataSourceDeliveryboy.selectPickerSociety("" + slotid, "" + centerid);

            etSerarch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etSerarch.setCursorVisible(true);
                }
            });

            etSerarch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (null != mAdapter) {
                        if (null != s && s.length() >= 1) {
                            mAdapter.getFilter().filter(s);
                        } else if (null == s || s.length() < 1) {
                            mAdapter.resetAdapter();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


        } else if (option.equals("block")) {
            toolbarTitle.setText("All Blocks");
            tvlist.setText("Blocks");
            // The block screen reuses the society search hint.
            etSerarch.setHint("Search By Societyname");

            pickerList = new ArrayList<>();
            pickerList.clear();
            // Queries blocks for the same slot and center ids.
            pickerList = dataSourceDeliveryboy.selectPickerBlocks("" + slotid, "" + centerid);

            etSerarch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etSerarch.setCursorVisible(true);
                }
            });

            etSerarch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (null != mAdapter) {
                        if (null != s && s.length() >= 1) {
                            mAdapter.getFilter().filter(s);
                        } else if (null == s || s.length() < 1) {
                            mAdapter.resetAdapter();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else if (option.equals("deliveryboy")) {

            toolbarTitle.setText("All Delivery Boy");
            tvlist.setText("Delivery Boy");
            etSerarch.setHint("Search By Delivery Boy name");

            pickerList = new ArrayList<>();
            pickerList.clear();
            // Queries delivery boys; each row later forwards its delivery id and name instead of
            // area ids.
            pickerList = dataSourceDeliveryboy.selectPickerdeliveryboy("" + slotid, "" + centerid);

            etSerarch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etSerarch.setCursorVisible(true);
                }
            });

            etSerarch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (null != mAdapter) {
                        if (null != s && s.length() >= 1) {
                            mAdapter.getFilter().filter(s);
                        } else if (null == s || s.length() < 1) {
                            mAdapter.resetAdapter();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


        }
        // Any exception while building or attaching the adapter is caught and printed at the end
        // of this method, leaving the screen as already laid out.
        try {

            // An empty result leaves mAdapter null and the empty view showing; the search watchers
            // then skip their work.
            if (pickerList.isEmpty()) {
                // nothing to list for this option


            } else if (pickerList != null) {
                emptyview1.setVisibility(View.GONE);
                // The adapter gets the rows, the center id as a string, the center name and the
                // option. Its listener calls onAddButton with the row whose add button was tapped.
                mAdapter = new PickerSubareaAdapter(mActivity, pickerList, "" + centerid, centername, option, new PickerSubareaAdapter.Listener() {

                    @Override
                    public void onAddButton(final DeliveryBoydto DistributorDto) {
                        dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Asks for the keyboard to be shown whenever the dialog window takes
                        // focus, so the user can type the number at once.
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        dialog.onWindowFocusChanged(true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialoguepicker);
                        // Not cancelable, so back and outside taps do not close it; only the two
                        // buttons below dismiss it.
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                        dialog.show();
                        // Width is set after show(), at six sevenths of the screen width using
                        // integer division. A 1080 pixel screen gives 6480 / 7 = 925 pixels.
                        // Height wraps the content.
                        dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);

                        final Button save = (Button) dialog.findViewById(R.id.update_permanently1);
                        final EditText edittext = (EditText) dialog.findViewById(R.id.etproductmrp1);
                        final EditText ettotalproductamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                        final TypefacedTextView tvname = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                        final TypefacedTextView tvtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                        final ImageView ivproductimage = (ImageView) dialog.findViewById(R.id.circularview_profile);
                        final Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                        // The dialog layout is shared: the image, the total amount field and the
                        // name text are hidden, and the first field is relabelled as the basket
                        // number.
                        ivproductimage.setVisibility(View.GONE);
                        ettotalproductamount.setVisibility(View.GONE);
                        tvtext.setText("Enter Basket No.");
                        edittext.setHint("Enter Basket No");
                        // Phone input type brings up a numeric keypad for the basket number.
                        edittext.setInputType(InputType.TYPE_CLASS_PHONE);
                        edittext.requestFocus();
                        tvname.setVisibility(View.GONE);
                        // This button only closes the dialog; nothing is sent.
                        update_permanently.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        });
                        save.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Looks up the same field again from the current dialog.
                                final EditText edittext = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                // The dialog is closed before the text is checked, so an empty
                                // number closes it as well and the user has to tap add again.
                                dialog.dismiss();
                                // Only an empty string is rejected. The text is trimmed later,
                                // when it is put in the intent.
                                if (!TextUtils.isEmpty(edittext.getText().toString())) {
                                    // The slot, center and confirmation extras this screen
                                    // received are passed on unchanged, so PickingActivity sees
                                    // the same context.
                                    Intent nextIntent = new Intent(SubArealistActivity.this, PickingActivity.class);
                                    nextIntent.putExtra("slotid", slotid);
                                    nextIntent.putExtra("slots", slot);
                                    nextIntent.putExtra("signconfirm", signconfirm);
                                    nextIntent.putExtra("centerid", centerid);
                                    nextIntent.putExtra("centername", centername);
                                    // Each option forwards the ids of its own level and the levels
                                    // above it. A block row, for example, sends its subarea id,
                                    // society id and block id, with the society and block ids
                                    // turned into strings.
                                    if (option.equalsIgnoreCase("subarea")) {
                                        nextIntent.putExtra("option", "subarea");
                                        nextIntent.putExtra("subareaid", DistributorDto.getSubareaid());


                                    } else if (option.equalsIgnoreCase("society")) {

                                        nextIntent.putExtra("option", "society");

                                        nextIntent.putExtra("subareaid", DistributorDto.getSubareaid());
                                        nextIntent.putExtra("societyid", DistributorDto.getSocietyid() + "");
                                    } else if (option.equals("block")) {
                                        nextIntent.putExtra("option", "block");
                                        nextIntent.putExtra("subareaid", DistributorDto.getSubareaid());

                                        nextIntent.putExtra("societyid", DistributorDto.getSocietyid() + "");
                                        nextIntent.putExtra("blockid", DistributorDto.getBlockid() + "");

                                    } else if (option.equalsIgnoreCase("deliveryboy")) {
                                        nextIntent.putExtra("option", "deliveryboy");
                                        // For delivery boys only the delivery id, as a string, and
                                        // the name are sent; no area ids are sent.
                                        nextIntent.putExtra("deliveryboyid", DistributorDto.getDeliveryid() + "");
                                        nextIntent.putExtra("deliveryboyname", DistributorDto.getDeliveryboyname());
                                    }
                                    // The basket number is trimmed, so " 17 " is sent as "17".
                                    nextIntent.putExtra("basketno", edittext.getText().toString().trim());
                                    startActivity(nextIntent);


                                } else {

                                    // Shows the message on the activity's root view, since the
                                    // dialog is already dismissed.
                                    mApp.showSnackBar(parentView, "Please Enter Basket No");
                                }


                            }

                        });

                    }

                });

                // Replaces the adapter set earlier, which was still null, so the loaded rows
                // appear and the search watchers start filtering them.
                lvMySubscription.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

            } else {
                // Builds the same adapter and basket-number dialog as the branch above, with the
                // same extras forwarded to PickingActivity.
                mAdapter = new PickerSubareaAdapter(mActivity, pickerList, "" + centerid, centername, option, new PickerSubareaAdapter.Listener() {

                    @Override
                    public void onAddButton(final DeliveryBoydto DistributorDto) {
                        dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.onWindowFocusChanged(true);
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialoguepicker);
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                        dialog.show();
                        dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);

                        final Button save = (Button) dialog.findViewById(R.id.update_permanently1);
                        final EditText edittext = (EditText) dialog.findViewById(R.id.etproductmrp1);
                        final EditText ettotalproductamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                        final TypefacedTextView tvname = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                        final TypefacedTextView tvtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                        final ImageView ivproductimage = (ImageView) dialog.findViewById(R.id.circularview_profile);
                        final Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                        ivproductimage.setVisibility(View.GONE);
                        ettotalproductamount.setVisibility(View.GONE);
                        tvtext.setText("Enter Basket No.");
                        edittext.setHint("Enter Basket No");
                        edittext.setInputType(InputType.TYPE_CLASS_PHONE);
                        edittext.requestFocus();
                        // Closes the dialog without starting anything.
                        update_permanently.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvname.setVisibility(View.GONE);
                        save.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                final EditText edittext = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                dialog.dismiss();
                                // Only an empty string is rejected here as well; the text is
                                // trimmed when it is put in the intent.
                                if (!TextUtils.isEmpty(edittext.getText().toString())) {
                                    Intent nextIntent = new Intent(SubArealistActivity.this, PickingActivity.class);
                                    nextIntent.putExtra("slotid", slotid);
                                    nextIntent.putExtra("slots", slot);
                                    nextIntent.putExtra("signconfirm", signconfirm);
                                    nextIntent.putExtra("centerid", centerid);
                                    nextIntent.putExtra("centername", centername);
                                    // Option dispatch for the extras, matching the branch above
                                    // case by case.
                                    if (option.equalsIgnoreCase("subarea")) {
                                        nextIntent.putExtra("option", "subarea");
                                        nextIntent.putExtra("subareaid", DistributorDto.getSubareaid());


                                    } else if (option.equalsIgnoreCase("society")) {
                                        nextIntent.putExtra("option", "society");
                                        nextIntent.putExtra("subareaid", DistributorDto.getSubareaid());
                                        nextIntent.putExtra("societyid", DistributorDto.getSocietyid() + "");
                                    } else if (option.equals("block")) {
                                        nextIntent.putExtra("option", "block");
                                        nextIntent.putExtra("subareaid", DistributorDto.getSubareaid());
                                        nextIntent.putExtra("societyid", DistributorDto.getSocietyid() + "");
                                        nextIntent.putExtra("blockid", DistributorDto.getBlockid() + "");

                                    } else if (option.equalsIgnoreCase("deliveryboy")) {
                                        nextIntent.putExtra("option", "deliveryboy");
                                        nextIntent.putExtra("deliveryboyid", DistributorDto.getDeliveryid() + "");
                                        nextIntent.putExtra("deliveryboyname", DistributorDto.getDeliveryboyname());
                                    }
                                    nextIntent.putExtra("basketno", edittext.getText().toString().trim());
                                    startActivity(nextIntent);
                                } else {

                                    // Here the message is anchored on the submit_view found in the
                                    // activity layout instead of on parentView.
                                    mApp.showSnackBar(findViewById(R.id.submit_view), "Please Enter Basket No");
                                }


                            }

                        });

                    }

                });

                // Attaches the new adapter to the RecyclerView so its rows are shown.
                lvMySubscription.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds no menu items and returns the superclass result.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow is handled here; every other item goes to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                // Closes the screen with the same transition as the back button, but without
                // calling onBackPressed.
                finish();  //kill the activity
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }

        // Items not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }


}
