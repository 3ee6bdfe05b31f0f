/*
 * Shows the logged-in seller's coupon customers in a RecyclerView and lets the seller search them
 * by mobile number or society through a full-screen dialog. onCreate binds the views, reads the
 * user from preferences, runs getContent and then getCouponCustomer. The success handler of
 * getCouponCustomer stores the refund records, builds two suggestion arrays and installs a
 * CouponAdapter. The dialog from loadToolBarSearch reads those arrays as the user types and keeps
 * entered terms in a saved history list. A submitted query goes to searchProduct, which closes the
 * dialog and replaces the RecyclerView adapter with an AppAdapter over Coupondto results.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.AppAdapter;
import com.example.root.raincansellerapp.adapter.CouponAdapter;
import com.example.root.raincansellerapp.adapter.SearchAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Coupondto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Refunddto;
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

public class CouponListActivity extends AppCompatActivity {
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;

    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.empty_view)
    TextView emptyview;

    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;

    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    MySubscription MySubscription;
    ArrayList<Refunddto> list;
    ArrayAdapter<CharSequence> TypeAdapter;
    public static String selectedType;
    Date startDate;
    Date endDate;
    String startDateString, endDateString;
    SimpleDateFormat simpleDateFormat;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;
    Dialog toolbarSearchDialog;
    private CouponAdapter mAdapter;
    ProductDTO productDTO;
/**
 * Filled by getCouponCustomer with one entry per customer in the form mobile/society/. The search
 * dialog offers these when the Mobile filter is selected, so the first slash segment is the mobile
 * number.
 */
String[] suggestions;
/**
 * Holds the same customers in society/mobile/ order and is used when the Society filter is
 * selected, so the first segment is the society name.
 */
String[] suggestions1;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private ListPopupWindow popupWindow;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate,mToDate;
    /**
     * Base list that the text watcher filters; beforeTextChanged reloads it from suggestions or
     * suggestions1 before each edit.
     */
    private ArrayList<String> mCountries;

    private int year;
    private int month;
    private int dayOfMonth;
Dialog dialog;




    /**
     * Resets the screen to show the list, then requests the customers for mUser's id. With no
     * logged-in user nothing is requested and the list keeps its current adapter. The progress
     * dialog is dismissed in both callbacks.
     */
    private void getCouponCustomer() {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();


            mApp.getAPIHelper().getRefundCustomer(mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String responseString) {
                    // A failed request shows the server message in a snackbar and swaps the list
                    // for the empty view.
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), responseString);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);

                }

                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    list = (ArrayList<Refunddto>) response;

                     // Both arrays are sized to the response, so index j lines up with list
                     // position j.
                     suggestions = new String[list.size()];
                     suggestions1 = new String[list.size()];


                    if (list != null) {

                        // Example: a customer with mobile M and society S yields M/S/ and S/M/.
                        // split("/") drops the trailing empty part and gives [M, S] or [S, M].
                        for (int j=0;j<list.size();j++){
                            suggestions[j] =list.get(j).getMobile()+"/"+list.get(j).getSocietyname()+"/";
                            suggestions1[j] =list.get(j).getSocietyname()+"/"+list.get(j).getMobile()+"/";
                            }



                        // A new adapter is created on each successful load, in delivery mode and
                        // with a refund listener that does nothing. It replaces whatever adapter
                        // the list had, including a search result adapter.
                        mAdapter = new CouponAdapter(mActivity, list,"delivery", new CouponAdapter.Listener() {


                            @Override
                            public void onRefundButton(Refunddto Refunddto) {

                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    return false;





                }
            });
        }
    }



    /**
     * Each caller passes the query in one argument and null in the other, depending on whether the
     * Mobile or Society filter is selected. The search dialog is cancelled before the request.
     * Results are shown with an AppAdapter, so the coupon customer list returns only through
     * getCouponCustomer.
     */
    private void searchProduct(final String society,final String mobile) {
        toolbarSearchDialog.cancel();
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_searching, false);
        progressDialog.show();
        mApp.getAPIHelper().getProductsBySearch(society, mobile, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String responseString) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), responseString);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                // This local list shadows the field, so the refund records and suggestion arrays
                // from getCouponCustomer stay intact for later searches.
                ArrayList<Coupondto> list = (ArrayList<Coupondto>) response;
                if (list != null) {
                    if (list != null) {
                        // Replacing the CouponAdapter means the RecyclerView now holds search
                        // results instead of coupon customers.
                        lvMySubscription.setAdapter(new AppAdapter(mActivity, list));
                    }
                    lvMySubscription.getAdapter().notifyDataSetChanged();
                    // An empty result swaps the list for the empty-view text. Rows or a null
                    // response instead show the list and hide the empty view.
                    if (list.size() == 0) {
                        lvMySubscription.setVisibility(View.GONE);
                        emptyview.setVisibility(View.VISIBLE);
                        emptyview.setText("No Data found");

                    } else {
                        lvMySubscription.setVisibility(View.VISIBLE);
                        emptyview.setVisibility(View.GONE);
                    }

                } else {
                    lvMySubscription.setVisibility(View.VISIBLE);
                    emptyview.setVisibility(View.GONE);

                }


                return false;
            }
        });
    }


    /**
     * Runs at the end of onCreate. It looks the toolbar up again, blanks its title text, sets the
     * title colour to white and installs it once more as the support action bar.
     */
    private void toolBarData() {
        this.toolbar = (Toolbar) findViewById(com.github.irshulx.R.id.toolbar);
        this.toolbar.setTitle("");
        this.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(this.toolbar);
    }

    /**
     * Bound to the try-again button. It switches to the offline view when no connection is
     * available. With a connection it shows a hidden list layout again and reloads.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        // Without a connection the whole list layout is hidden, not just the RecyclerView, so the
        // offline view takes the screen.
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        } else if (listLayout.getVisibility() != View.VISIBLE) {
            listLayout.setVisibility(View.VISIBLE);
            getCouponCustomer();
        }
    }
    /**
     * Builds a new search dialog each time the search menu item is chosen. The filter spinner
     * picks which field the query targets, and Enter or a tapped suggestion runs searchProduct.
     * The text watcher narrows suggestions built from the last successful customer load.
     */
    public void loadToolBarSearch() {
        // History is stored under the TAKEOFFANDROID / Countries keys. Every submitted term or
        // tapped entry is appended under the same keys, so it shows up the next time the dialog
        // opens.
        ArrayList<String> history = SharedPreference.loadList(mActivity,"TAKEOFFANDROID", "Countries");
        View content = mActivity.getLayoutInflater().inflate(R.layout.view_toolbar_search, null);
        LinearLayout parentToolbarSearch = (LinearLayout) content.findViewById(R.id.parent_toolbar_search);
        final ImageView imgToolBack = (ImageView) content.findViewById(R.id.img_tool_back);
        final EditText edtToolSearch = (EditText) content.findViewById(R.id.edt_tool_search);
        final ImageView imgToolMic = (ImageView) content.findViewById(R.id.img_tool_mic);
        final ListView listSearch = (ListView) content.findViewById(R.id.list_search);
        final TextView txtEmpty=(TextView)content.findViewById(R.id.txt_empty);
        final Spinner mFilter=(Spinner)content.findViewById(R.id.filter);
        // Mobile is position 0 and therefore the initial selection. The listeners below compare
        // the selected text, not the position.
        String[] spinnerNames={"Mobile","Society"};
        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerNames);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mFilter.setAdapter(dataAdapter);

        Utils.setListViewHeightBasedOnChildren(listSearch);
        edtToolSearch.setHint("Search Customer");
        mFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Mobile switches the field to a numeric keyboard; any other choice gives plain
                // text.
                if(mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")){
                    edtToolSearch.setInputType(InputType.TYPE_CLASS_NUMBER);

                }
                else{
                    edtToolSearch.setInputType(InputType.TYPE_CLASS_TEXT);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                edtToolSearch.setInputType(InputType.TYPE_CLASS_NUMBER);

            }
        });




        edtToolSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down of Enter runs a search, so the matching key-up does not send a
                // second request.
                if((i== KeyEvent.KEYCODE_ENTER)&&(keyEvent.getAction()==KeyEvent.ACTION_DOWN)){

                    String selectedJCode = edtToolSearch.getText().toString();
                    String[] separated = selectedJCode.split("/");
                    String selectedCode1 = separated[0];
                    // The raw text, slashes included, is saved to history before the search runs.
                    SharedPreference.addList(CouponListActivity.this.mActivity, "TAKEOFFANDROID", "Countries", selectedJCode);
                    listSearch.setVisibility(View.GONE);

                    if(mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")){
                        // With the Mobile filter, the trimmed text is sent as the mobile and
                        // society is null; the branch below does the reverse.
                        searchProduct(null, ""+edtToolSearch.getText().toString().trim());

                    }
                    else{
                        searchProduct(""+edtToolSearch.getText().toString().trim(), null);
                    }
                    edtToolSearch.setHint("");
                }


                // Returning false leaves the key event for the EditText to handle as well.
                return false;
            }
        });



        // The dialog is full-screen, anchored at the bottom and cancelable by back. The keyboard
        // is forced visible once the dialog is shown.
        this.toolbarSearchDialog = new Dialog(mActivity, R.style.MaterialSearch);
        this.toolbarSearchDialog.setContentView(content);
        this.toolbarSearchDialog.setCancelable(true);
        this.toolbarSearchDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.toolbarSearchDialog.getWindow().setGravity(Gravity.BOTTOM);
        this.toolbarSearchDialog.show();
        toolbarSearchDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ArrayList<String> historyList;

        // A null or empty saved history becomes a new empty list, so the adapter always receives a
        // list.
        if (history == null || history.size() <= 0) {
            historyList = new ArrayList<>();
        } else {
            historyList = history;
        }
        final SearchAdapter searchAdapter = new SearchAdapter(mActivity, historyList,false);
        listSearch.setVisibility(View.VISIBLE);
        listSearch.setAdapter(searchAdapter);
        listSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The tapped text is cut at the first slash. Example: with the Mobile filter,
                    // suggestion M/S/ gives separated[0] = M and calls searchProduct(null, M);
                    // with Society, S/M/ sends S as the society.
                    String selectedCode = String.valueOf(adapterView.getItemAtPosition(i));

                String[] separated = selectedCode.split("/");
                String selectedCode1 = separated[0];
                SharedPreference.addList(CouponListActivity.this.mActivity, "TAKEOFFANDROID", "Countries", selectedCode);
                // Clearing the text fires the watcher, whose onTextChanged hides the list for
                // empty text; the next line also hides it explicitly.
                edtToolSearch.setText("");
                listSearch.setVisibility(View.GONE);
                if(mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")){
                    searchProduct(null, selectedCode1);

                }
                else{
                    searchProduct(""+selectedCode1, null);
                }
                edtToolSearch.setHint("");


            }
        });


        edtToolSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                try {
                    if(mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")){
                        if (suggestions == null)
                            return;

                        mCountries= new ArrayList<>(Arrays.asList(suggestions));
                        listSearch.setVisibility(View.VISIBLE);
                        searchAdapter.updateList(mCountries,true);

                    }
                    else{
                        if (suggestions1 == null)
                            return;

                        mCountries= new ArrayList<>(Arrays.asList(suggestions1));
                        listSearch.setVisibility(View.VISIBLE);
                        searchAdapter.updateList(mCountries,true);


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                ArrayList<String> country = new ArrayList<>();

                try {
                    if (s.length() > 0) {
                        boolean flag = false;
                        for (int i = 0; i < mCountries.size(); i++) {

                            if (mCountries.get(i).toLowerCase().contains(s.toString().trim().toLowerCase())) {
                                country.add(mCountries.get(i));
                                listSearch.setVisibility(View.VISIBLE);
                                searchAdapter.updateList(country,true);
                                flag = true;
                            }

                        }
                        // When nothing matches, the suggestion list is hidden and No data found is
                        // shown in its place.
                        if (!flag) {
                            listSearch.setVisibility(View.GONE);
                            txtEmpty.setVisibility(View.VISIBLE);
                            txtEmpty.setText("No data found");
                        }
                    } else {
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
        // The back arrow closes the dialog. The mic icon clears the typed text rather than
        // starting voice input.
        imgToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbarSearchDialog.dismiss();
            }
        });
        imgToolMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtToolSearch.setText("");
            }
        });

        imgToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toolbarSearchDialog.dismiss();
            }
        });
        imgToolMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtToolSearch.setText("");
            }
        });




    }

    @Override
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        mActivity = this;

        // Binding needs the content view in place and must come before toolbar and toolbarTitle
        // are used below.
        ButterKnife.bind(this);
        // mApp has to be set before the user, API helper and snackbar calls that go through it.
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Coupon Customer");


        // Get details of logged in user
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);

        // getContent runs before the RecyclerView has a layout manager; getCouponCustomer is also
        // called directly further down.
        getContent();

        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager3);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here on a fresh start; the success handler of getCouponCustomer
        // installs the real adapter.
        lvMySubscription.setAdapter(mAdapter);
        productDTO=new ProductDTO();
        getCouponCustomer();

        toolBarData();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Search opens the dialog, and the home arrow finishes with the slide transition, as the
        // back key does.
        switch (item.getItemId()) {
            case R.id.action_search:
                loadToolBarSearch();
                return true;
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
