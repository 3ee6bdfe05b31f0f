/*
 * Runs a customer lookup screen that searches in one of two ways. The first is a 10-digit mobile
 * number, typed or picked from history in a full-screen dialog opened from the toolbar. The second
 * is a society, block and flat number entered in the main layout. Both routes build a
 * CustomerSearchRequestdto carrying the stored user's id and hand it to searchCustomer. That
 * method calls the server, fills the RecyclerView with a new CashAdapter and switches between the
 * list and the empty-state texts. The society id comes from the "addid" extra, and getBlock loads
 * its blocks into categoryList, which the block popup reads to set blockId.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.CashAdapter;
import com.example.root.raincansellerapp.adapter.SearchAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.Coupondto;
import com.example.root.raincansellerapp.dto.CustomerSearchRequestdto;
import com.example.root.raincansellerapp.dto.CustomerSearchResponseDto;
import com.example.root.raincansellerapp.dto.PaymentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.model.SharedPreference;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PaymentSearchActivity extends AppCompatActivity {
    @BindView(R.id.btgetdata)
    Button btgetdata;
    Dialog dialog;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.empty_view1)
    TextView emptyviewstart;
    TextView etselectproduct;
    @BindView(R.id.enter_flatno)
    EditText flatno;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    String searchValue;
    ProductDTO productDTO;
    /**
     * Read from the "alpha" extra: 1 makes the flat number field accept text, and any other value,
     * including the default 0, limits it to digits.
     */
    int alpha;

    static int serverDay, serverMonth, serverYear;
    static String serverHourShow;
    public static String selectedType;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    private Activity mActivity;
    ArrayList<PaymentDto> mItems;
    ArrayList<PaymentDto> cartItems;
    ArrayList<Coupondto> list;
    private UserDTO mUser;
    private App mApp;
    MySubscription MySubscription;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private int year;
    private int month;
    private int dayOfMonth;
    SearchAdapter searchAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Suggestion list filtered by the search text watcher; beforeTextChanged resets it from
     * suggestions on each edit when suggestions is non-null.
     */
    private ArrayList<String> mCountries;
    /**
     * Block names rebuilt from categoryList each time the block popup opens; entry i names
     * categoryList entry i, and the popup click handler relies on that order.
     */
    private String[] categoryContent;
    /**
     * Set only by getBlock's success callback; while it is null, tapping the block view does
     * nothing.
     */
    private ArrayList<Block> categoryList;
    ArrayAdapter<CharSequence> TypeAdapter;
    /**
     * Dialog built by loadToolBarSearch; searchCustomer cancels it before each request so the
     * progress dialog and results underneath are visible.
     */
    Dialog toolbarSearchDialog;
    private LinearLayout lvblock;
    private LinearLayout lvflat;
    /**
     * Null until the first successful search; onCreate attaches this null value, and each search
     * with a non-null list replaces it with a new CashAdapter.
     */
    private CashAdapter mAdapter;
    /**
     * Society id as a string from the "addid" extra, re-read in onResume and parsed as a long when
     * searching by flat.
     */
    String addressid;
    private ListPopupWindow popupWindow;
    /**
     * Id of the block picked in popupWindow1; stays null until a block is chosen.
     */
    Long blockId;
    private ListPopupWindow popupWindow1;
    /**
     * TextView that anchors the block popup and shows the chosen block name; the text "Select
     * Block" counts as no choice in the flat search checks.
     */
    TextView spinner;
    ArrayAdapter<CharSequence> categoryAdapter;


    Date startDate;
    Date endDate;
    SimpleDateFormat simpleDateFormat;
    String societyname, searchText, option;
    Spinner mFilter;
    ListView listSearch;
    String[] suggestions, suggestions1;
    RelativeLayout relative;


    /**
     * Loads the blocks of the selected society from the server.
     */

    private void getBlock(boolean showProgressDialog) {
        // One final dialog is created even when it won't be shown, so both callbacks can refer to
        // the same instance.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);

        if (showProgressDialog)
            progressDialog.show();

        // The request is asynchronous, so categoryList is only filled later in onSuccess; every
        // call replaces the list with the newest reply.
        mApp.getApiHelpers().getBlocks(addressid, new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                // With showProgressDialog false, a failure is dropped silently and categoryList
                // keeps its previous value.
                if (showProgressDialog) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.set_timeslot_view), error);
                }
            }

            @Override
            public boolean onSuccess(Object result) {
                if (showProgressDialog)
                    progressDialog.dismiss();
                // Unchecked cast: the helper's result for this request is taken to be an ArrayList
                // of Block.
                categoryList = (ArrayList<Block>) result;
                return false;

            }

        });

    }

    /**
     * Sends one customer search and shows the outcome. A status of 200 with a non-empty list shows
     * the RecyclerView with a fresh CashAdapter. A 200 with a null or empty list, or any other
     * status, hides the list and shows empty_view, holding "No Data found" or the server's
     * message. A failed request only swaps the empty-state texts and leaves the list's visibility
     * as it was. Callers fill either the mobile field or the society, block and flat fields, and
     * always uid.
     */
    private void searchCustomer(CustomerSearchRequestdto customerSearchRequestdto) {

        // The dialog may be null, for example when the search comes from the flat form or from
        // onCreate before any toolbar search.
        if (toolbarSearchDialog != null) {
            toolbarSearchDialog.cancel();
        }
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_searching, false);
        progressDialog.show();

        mApp.getAPIHelper().getCustomerBySearch(customerSearchRequestdto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
               mApp.showSnackBar(findViewById(R.id.toolbar_title), error);
                emptyviewstart.setVisibility(View.GONE);
                emptyview.setVisibility(View.VISIBLE);
                emptyview.setText("No Data found");
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                CustomerSearchResponseDto customerSearchResponseDto = (CustomerSearchResponseDto) result;
                // Only status 200 counts as success; for other statuses a null message leaves
                // empty_view with whatever text it already had.
                if (customerSearchResponseDto.getStatus() == 200) {

                    ArrayList<PaymentDto> customerList = customerSearchResponseDto.getCustomersList();
                    if (customerList != null) {
                        // A new adapter is made per search so results never merge with earlier
                        // ones; tapping a row opens AllTransactionActivity with that customer's id
                        // under the "custid" extra.
                        mAdapter = new CashAdapter(mActivity, customerList, new CashAdapter.Listener() {
                            @Override
                            public void selecttxn(PaymentDto account) {
                                Intent i = new Intent(mActivity, AllTransactionActivity.class);
                                i.putExtra("custid", account.getCustid());
                                mActivity.startActivity(i);
                                mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        });

                        lvMySubscription.setAdapter(mAdapter);

                        mAdapter.notifyDataSetChanged();
                    }
                    // A 200 reply with zero customers lands here, as does a null list; with a null
                    // list the previous adapter stays attached but hidden.
                    if (customerList == null || customerList.size() == 0) {
                        lvMySubscription.setVisibility(View.GONE);
                        emptyview.setVisibility(View.VISIBLE);
                        emptyviewstart.setVisibility(View.GONE);
                        emptyview.setText("No Data found");

                    } else {
                        lvMySubscription.setVisibility(View.VISIBLE);
                        emptyview.setVisibility(View.GONE);
                        emptyviewstart.setVisibility(View.GONE);

                    }

                } else {
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                    emptyviewstart.setVisibility(View.GONE);

                    if (customerSearchResponseDto.getMsg() != null)
                        emptyview.setText(customerSearchResponseDto.getMsg());
                }

                return false;
            }
        });
    }

    /**
     * Looks the toolbar up again through the library R class id and makes it the action bar, after
     * onCreate already did so with the bound toolbar; the title is cleared because toolbar_title
     * carries the screen name.
     */
    private void toolBarData() {
        toolbar = (Toolbar) findViewById(com.github.irshulx.R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
    }


    /**
     * Used for load search view in toolbar
     **/
    public void loadToolBarSearch() {

        // History of earlier search strings, appended by addList on every search below; a missing
        // or empty list is replaced further down.
        ArrayList<String> tokenList = SharedPreference.loadList(mActivity, "TAKEOFFANDROID", "Countries");
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.view_toolbar_search, null);
        LinearLayout parentSearchView = (LinearLayout) view.findViewById(R.id.parent_toolbar_search);
        ImageView imgToolBack = (ImageView) view.findViewById(R.id.img_tool_back);
        final EditText edtToolSearch = (EditText) view.findViewById(R.id.edt_tool_search);
        ImageView imgToolMic = (ImageView) view.findViewById(R.id.img_tool_mic);
        listSearch = (ListView) view.findViewById(R.id.list_search);
        final TextView txtEmpty = (TextView) view.findViewById(R.id.txt_empty);
        mFilter = (Spinner) view.findViewById(R.id.filter);
        // The filter spinner has a single option, so each "Mobile" check in this method is true
        // whenever an item is selected.
        String item[] = {"Mobile"};
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(PaymentSearchActivity.this,
                android.R.layout.simple_spinner_item, item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mFilter.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(listSearch);
        edtToolSearch.setHint("Search Customer");
        mFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Limits input to digits and at most 10 characters, matching the length check made
                // before a mobile search.
                if (mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")) {
                    edtToolSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(10);
                    edtToolSearch.setFilters(filterArray);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                edtToolSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        });
        edtToolSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN runs the search once per Enter press; returning
                // false lets the key event continue to the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    String st = edtToolSearch.getText().toString();
                    String phone_number = st.split("/")[0];
                    // The raw text is handed to the history before the length check, regardless of
                    // whether it is a valid number.
                    SharedPreference.addList(mActivity, "TAKEOFFANDROID", "Countries", st);
                    listSearch.setVisibility(View.GONE);
                    if (mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")) {
                        // Hides the block and flat form so that the screen shows only the mobile
                        // search outcome.
                        lvblock.setVisibility(View.GONE);
                        lvflat.setVisibility(View.GONE);
                        btgetdata.setVisibility(View.GONE);

                        // Exactly 10 characters after trimming are required: "0123456789"
                        // searches, while "01234" cancels the dialog and shows a snackbar.
                        if (edtToolSearch.getText().toString().trim() != null && edtToolSearch.getText().toString().trim().length() == 10) {

                            CustomerSearchRequestdto customerSearchRequestdto = new CustomerSearchRequestdto();
                            customerSearchRequestdto.setMobile("" + edtToolSearch.getText().toString().trim());
                            // uid is the id of the user read from preferences in onCreate,
                            // narrowed with intValue().
                            customerSearchRequestdto.setUid(mUser.getId().intValue());
                            searchCustomer(customerSearchRequestdto);
                        } else {
                            if (toolbarSearchDialog != null) {
                                toolbarSearchDialog.cancel();
                            }
                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "please enter mobile");
                        }


                    }
                    edtToolSearch.setHint("");
                }
                return false;
            }
        });

        //Creating the instance of Dialog
        toolbarSearchDialog = new Dialog(mActivity, R.style.MaterialSearch);
        toolbarSearchDialog.setContentView(view);
        toolbarSearchDialog.setCancelable(true);
        // Makes the dialog fill the screen from the bottom and keeps the keyboard open while it is
        // shown.
        toolbarSearchDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        toolbarSearchDialog.getWindow().setGravity(Gravity.BOTTOM);
        toolbarSearchDialog.show();
        toolbarSearchDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Gives SearchAdapter an empty list instead of a missing or empty history.
        if (tokenList == null || tokenList.size() <= 0)
            tokenList = new ArrayList<>();

        searchAdapter = new SearchAdapter(mActivity, tokenList, false);
        listSearch.setVisibility(View.VISIBLE);
        listSearch.setAdapter(searchAdapter);
        listSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String st = String.valueOf(parent.getItemAtPosition(position));
                // Only the text before the first "/" is searched: "0123456789/note" gives
                // "0123456789", and an entry without "/" is used whole.
                String map_no = st.split("/")[0];
                SharedPreference.addList(mActivity, "TAKEOFFANDROID", "Countries", st);
                // Clears the field so the picked entry does not stay in the search box.
                edtToolSearch.setText("");
                listSearch.setVisibility(View.GONE);

                if (mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")) {
                    lvblock.setVisibility(View.GONE);
                    lvflat.setVisibility(View.GONE);
                    btgetdata.setVisibility(View.GONE);

                    // Same 10-character rule as the Enter key path; a shorter entry cancels the
                    // dialog and asks for a mobile number.
                    if (map_no != null && map_no.length() == 10) {


                        CustomerSearchRequestdto customerSearchRequestdto = new CustomerSearchRequestdto();
                        customerSearchRequestdto.setMobile(map_no);
                        customerSearchRequestdto.setUid(mUser.getId().intValue());
                        searchCustomer(customerSearchRequestdto);
                    } else {
                        if (toolbarSearchDialog != null) {
                            toolbarSearchDialog.cancel();
                        }
                        mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "please enter mobile");
                    }
                }

                edtToolSearch.setHint("");
            }
        });
        edtToolSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Before each edit, mCountries is reset to the full suggestions array and shown
                // unfiltered; any exception is printed and the dialog stays open.
                try {
                    if (mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")) {
                        if (suggestions != null) {
                            String[] cat = suggestions;
                            mCountries = new ArrayList<>(Arrays.asList(cat));
                            listSearch.setVisibility(View.VISIBLE);
                            searchAdapter.updateList(mCountries, true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Keeps entries of mCountries containing the trimmed query, ignoring case, and
                // updates the adapter after each match so the final update holds all matches. For
                // example, query "12" against ["0123", "4567"] keeps only "0123".
                ArrayList<String> tempTokenList = new ArrayList<>();
                boolean isFound = false;
                try {
                    if (s.length() > 0) {
                        for (int j = 0; j < mCountries.size(); j++) {

                            if (mCountries.get(j).toLowerCase().contains(s.toString().trim().toLowerCase())) {
                                tempTokenList.add(mCountries.get(j));
                                listSearch.setVisibility(View.VISIBLE);
                                searchAdapter.updateList(tempTokenList, true);
                                isFound = true;

                            }
                        }
                        // No entry matched, so the list is hidden and txtEmpty shows "No data
                        // found".
                        if (!isFound) {

                            listSearch.setVisibility(View.GONE);
                            txtEmpty.setVisibility(View.VISIBLE);
                            txtEmpty.setText("No data found");

                        }
                    } else {
                        // An empty query hides both the suggestion list and the empty text.
                        listSearch.setVisibility(View.GONE);
                        txtEmpty.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /**
         * When Click on back arrow button
         */
        imgToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbarSearchDialog.dismiss();
            }
        });
        /**
         * When click on mic image button
         */
        imgToolMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button only clears the query text; no speech input is started here.
                edtToolSearch.setText("");
            }
        });
    }


    /**
     * Binds views, reads the intent extras and wires the society row, block popup and search
     * button. "addid" is the society id and "alpha" sets the flat input type. "mobile" together
     * with "option" starts an immediate search, and "SelectedProduct" or "societyname" sets the
     * society label.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_search);
        mActivity = PaymentSearchActivity.this;
        // Binding must follow setContentView so the @BindView fields resolve; the bound toolbar is
        // used on the next lines.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Customer Search");
        // Stored user whose id becomes the uid in every search request.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);
        etselectproduct = (TextView) findViewById(R.id.etselectproduct);
        relative=(RelativeLayout)findViewById(R.id.address_layout);
        lvflat = (LinearLayout) findViewById(R.id.layer_eight);
        lvblock = (LinearLayout) findViewById(R.id.layer_four);
        spinner = (TextView) findViewById(R.id.set_timeslot_view);
        Intent intent = getIntent();
        addressid = intent.getStringExtra("addid");
        alpha = intent.getIntExtra("alpha", 0);
        String mobileSearch = intent.getStringExtra("mobile");
        String SelectedProduct = intent.getStringExtra("SelectedProduct");
         option = intent.getStringExtra("option");
         societyname = intent.getStringExtra("societyname");
        // A non-null SelectedProduct also reveals the block, flat and search controls; with only
        // societyname the label is set and the controls keep the layout's visibility.
        if (SelectedProduct != null) {
            etselectproduct.setText(SelectedProduct);
            lvblock.setVisibility(View.VISIBLE);
            lvflat.setVisibility(View.VISIBLE);
            btgetdata.setVisibility(View.VISIBLE);


        } else if (societyname != null) {
            etselectproduct.setText(societyname);
        }
        // Because onResume also runs after onCreate and reloads blocks when "addid" is set, a
        // fresh launch with that extra sends two block requests.
        if (addressid != null) {
            getBlock(true);
        }
        if (alpha == 1) {
            flatno.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            flatno.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Opens SelectSocietyActivity with "searchpayment" under "actual" and finishes this
        // screen, so it is no longer on the back stack.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(PaymentSearchActivity.this, SelectSocietyActivity.class);
                i.putExtra("actual", "searchpayment");
                startActivity(i);
                finish();

            }
        });

         spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            // Does nothing until getBlock has filled categoryList; each tap rebuilds the names and
            // adapter, so a newer block list shows at once.
            if(categoryList!=null) {
               categoryContent = new String[categoryList.size()];
                for (int i = 0; i < categoryList.size(); i++) {
                   categoryContent[i] = categoryList.get(i).getBlock();


              }

               categoryAdapter = new ArrayAdapter<>(mActivity, R.layout.item_popup_list, categoryContent);

                popupWindow1.setAnchorView(spinner);
                popupWindow1.setAdapter(categoryAdapter);
                popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.d("posicat",""+parent);
                        Log.d("posicatg",""+position);
                        spinner.setTextColor(getResources().getColor(R.color.black));
                        spinner.setText("" + categoryList.get(position).getBlock());
                        // position indexes categoryList directly because categoryContent was built
                        // in the same order; the id is converted to a Long through its string
                        // form.
                        blockId = Long.parseLong(categoryList.get(position).getId().toString());
                        popupWindow1.dismiss();

                    }
                });
                popupWindow1.show();
            }
            }
        });


       // Checks run in order: the society label is set and is not "Select Society", addressid is
       // non-empty, the flat number is non-empty, and a block is chosen. The first failed check
       // shows its snackbar and no request is sent.
       btgetdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(etselectproduct.getText().toString()) && !etselectproduct.getText().toString().equals("Select Society")) {
                    if (!TextUtils.isEmpty(addressid) && !addressid.equals("")) {
                        if (!TextUtils.isEmpty(flatno.getText().toString()) && !flatno.getText().toString().equals("")) {
                            if (!TextUtils.isEmpty(spinner.getText().toString()) && !spinner.getText().toString().equals("") && !spinner.getText().toString().equals("Select Block")) {

                                CustomerSearchRequestdto customerSearchRequestdto = new CustomerSearchRequestdto();
                                if (addressid != null) {
                                    // addressid is parsed as a decimal long, and the flat number
                                    // is sent trimmed.
                                    customerSearchRequestdto.setSocietyId(Long.parseLong(addressid));
                                    customerSearchRequestdto.setFlat(""+flatno.getText().toString().trim());
                                    customerSearchRequestdto.setBlockId(blockId);
                                    customerSearchRequestdto.setUid(mUser.getId().intValue());
                                }

                                searchCustomer(customerSearchRequestdto);
                            } else {
                               mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Please Select Block");
                            }

                        } else {
                            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Please Enter Flat no.");
                        }

                    } else {
                        mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Address id is null");
                    }

                } else {
                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Please Select at least one Society");
                }
            }
        });



        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();

        // The start prompt stays visible until a search outcome replaces it.
        emptyviewstart.setVisibility(View.VISIBLE);

        toolBarData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here, so the list is empty until the first search.
        lvMySubscription.setAdapter(mAdapter);


        // With option "actualupdate", the "mobile" extra is searched at once under the same
        // 10-character rule; otherwise a snackbar asks for a mobile number.
        if (option!=null&&option.equalsIgnoreCase("actualupdate")){

            if (mobileSearch != null && mobileSearch.length() == 10) {
                lvblock.setVisibility(View.GONE);
                lvflat.setVisibility(View.GONE);
                btgetdata.setVisibility(View.GONE);


                CustomerSearchRequestdto customerSearchRequestdto = new CustomerSearchRequestdto();
                customerSearchRequestdto.setMobile(mobileSearch);
                customerSearchRequestdto.setUid(mUser.getId().intValue());
                searchCustomer(customerSearchRequestdto);
            } else {
                if (toolbarSearchDialog != null) {
                    toolbarSearchDialog.cancel();
                }
                mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "please enter mobile");
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Home closes the screen with a slide-back transition, the search item opens the toolbar
     * search dialog, and other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case android.R.id.home:
                finish();
                // Called after finish so that the exit uses these animations.
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            case R.id.action_search:
                loadToolBarSearch();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-reads "addid" from the launching intent and reloads blocks each time the screen returns
     * to the foreground. categoryList takes the newest reply, while the shown block name and
     * blockId are left unchanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        addressid = intent.getStringExtra("addid");


        if (addressid != null) {
            getBlock(true);
        }

    }
}
