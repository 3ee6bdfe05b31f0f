/*
 * Shows a customer list screen in a RecyclerView, with a full-screen search dialog. onCreate binds
 * the views, sets up the toolbar, checks connectivity through getContent and puts the message from
 * the launching intent into the empty view. Customer data fetched by getAppCustomer fills the list
 * and two suggestion arrays, one mobile-first and one society-first. The dialog built by
 * loadToolBarSearch filters those suggestions as the user types. On Enter or a picked row it calls
 * searchProduct, which closes the dialog and puts the results into a new AppAdapter. Submitted
 * search strings are stored as a history list in shared preferences and shown when the dialog
 * opens.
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.example.root.raincansellerapp.adapter.SearchAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Coupondto;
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

public class AppListActivity extends AppCompatActivity {

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    private ListPopupWindow popupWindow;
    private UserDTO mUser;
    MySubscription MySubscription;
    static String serverHourShow;
    static int serverDay;
    static int serverMonth;
    static int serverYear;
    String firstValue;
    String secondValue;
    Date d1;
    Date d2;
    private int dayOfMonth;
    private int month;
    private int year;
    Dialog dialog;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    SimpleDateFormat simpleDateFormat;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private App mApp;
    /**
     * Replaced by a new AppAdapter each time results arrive. It is still unset when onCreate
     * attaches it, so the list starts with no adapter.
     */
    private AppAdapter mAdapter;
    private Activity mActivity;
    ProductDTO productDTO;
    //filter
    private ArrayList<String> mCountries;
    ArrayAdapter<CharSequence> TypeAdapter;
    public static String selectedType;
    /**
     * Created by loadToolBarSearch and cancelled by searchProduct, so a search can run only after
     * the dialog has been built.
     */
    Dialog toolbarSearchDialog;
    /**
     * Built as "mobile/society/" per customer, in the same order as list. It is used when the
     * filter spinner is on Mobile.
     */
    String[] suggestions;
    /**
     * Same customers as suggestions, but written as "society/mobile/" and used when the filter
     * spinner is on Society.
     */
    String[] suggestions1;
    /**
     * Last customer list received by getAppCustomer. It is shared with the suggestion arrays by
     * index.
     */
    ArrayList<Coupondto> list;

    /**
     * Bound to the try_again view. When online it shows the list layout and hides the no-internet
     * view. When offline
     * it hides the list layout and shows the no-internet view.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        // onCreate also calls this once, so the first screen matches the current connectivity
        // before any tap.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            listLayout.setVisibility(View.VISIBLE);
            noInternetConnectionView.setVisibility(View.GONE);
            return;
        }
        listLayout.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.VISIBLE);
    }

    private void getAppCustomer(int userId) {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        // Without a stored user, no request is made and the list stays visible but empty.
        if (mUser != null) {
            // The dialog is non-cancelable, so it blocks the screen until one of the callbacks
            // dismisses it.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getAppCustomer(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                    // On failure the list is hidden behind the empty view, after the error is
                    // shown in a snackbar.
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object object) {
                    progressDialog.dismiss();
                    list = (ArrayList<Coupondto>) object;
                    suggestions = new String[list.size()];
                    suggestions1 = new String[list.size()];
                    if (list != null) {
                        // Both arrays are filled from the same index. For a customer with mobile
                        // 12345 and society Alpha, this gives "12345/Alpha/" and "Alpha/12345/".
                        for (int i = 0; i < list.size(); i++) {
                            suggestions[i] = list.get(i).getMobile() + "/" + list.get(i).getSocietyname() + "/";
                            suggestions1[i] = list.get(i).getSocietyname() + "/" + list.get(i).getMobile() + "/";
                        }
                        // A fresh adapter is created instead of updating the old one, so earlier
                        // search results are discarded.
                        mAdapter = new AppAdapter(mActivity, list);
                        lvMySubscription.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();

                    return false;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    private void searchProduct(String name, String mobile) {
        // Closes the search dialog before the request starts, so results are shown on the list
        // behind it.
        toolbarSearchDialog.cancel();
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_searching, false);
        progressDialog.show();
        // Exactly one of name and mobile is non-null, depending on the spinner choice in the
        // search dialog.
        mApp.getAPIHelper().getProductsBySearch(name, mobile, new APIHelper.OnRequestComplete() {

            @Override
            public void onFailure(String message) {
                // On failure only the progress dialog is closed; the list keeps whatever it showed
                // before.
                progressDialog.dismiss();
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                ArrayList<Coupondto> productsList = (ArrayList<Coupondto>) result;
                if (productsList != null) {
                    if (productsList != null) {
                        mAdapter = new AppAdapter(mActivity, productsList);
                        lvMySubscription.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    // An empty result hides the list and shows "No Data found". A null result
                    // falls to the else branch and leaves the previous adapter showing.
                    if (productsList.size() == 0) {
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


    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks the
        // annotated views up in this layout.
        setContentView(R.layout.activity_app_list);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = ((App) mActivity.getApplication());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Notifications");
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        getContent();
        LinearLayoutManager appLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(appLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still unset here, so the RecyclerView stays empty until a result sets an
        // adapter.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        // Replaces the toolbar set up a few lines above: the view is looked up again and
        // registered as the action bar a second time.
        toolBarData();
        // The empty view carries the "message" extra from the launching intent, so that text is
        // what the screen shows first.
        emptyview.setVisibility(View.VISIBLE);
        String msg = getIntent().getStringExtra("message");
        emptyview.setText(msg);

        Log.d("msgnotify", msg);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow does the same as back: finish with the right-slide animation.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void toolBarData() {
        // Looks the toolbar up by a resource id from another library's R class rather than the
        // app's own R.
        toolbar = (Toolbar)findViewById(com.github.irshulx.R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
    }

    public void loadToolBarSearch() {
        // Loads the saved search history. Each submitted search is appended to this list, and it
        // fills the suggestion list when the dialog opens.
        ArrayList<String> countries = SharedPreference.loadList(mActivity, "TAKEOFFANDROID", "Countries");
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View searchLayout = inflater.inflate(R.layout.view_toolbar_search, null);
        LinearLayout ll = (LinearLayout) searchLayout.findViewById(R.id.parent_toolbar_search);
        ImageView imgBack = (ImageView) searchLayout.findViewById(R.id.img_tool_back);
        final EditText edtToolSearch = (EditText) searchLayout.findViewById(R.id.edt_tool_search);
        ImageView imgMic = (ImageView) searchLayout.findViewById(R.id.img_tool_mic);
        final ListView listSearch = (ListView) searchLayout.findViewById(R.id.list_search);
        final TextView txtEmpty = (TextView) searchLayout.findViewById(R.id.txt_empty);
        final Spinner mFilter = (Spinner) searchLayout.findViewById(R.id.filter);
        String[] arraySpinner = new String[]{
                "Mobile", "Society"
        };
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mFilter.setAdapter(adapter);
        // Called while the list has no adapter yet; the adapter is set further down.
        Utils.setListViewHeightBasedOnChildren(listSearch);
        edtToolSearch.setHint("Search Customer");

        mFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mobile switches the field to a numeric keyboard, and Society to text. If nothing
                // is selected, the field is numeric.
                if (mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")) {
                    edtToolSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    edtToolSearch.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                edtToolSearch.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        });
        edtToolSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down of Enter, so one press starts one search. Returning
                // false lets the key event go on to the field.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    String str = edtToolSearch.getText().toString();
                    String value = str.split("/")[0];
                    // The raw typed text is saved to history, while the search gets the trimmed
                    // text as a whole, not split on "/".
                    SharedPreference.addList(mActivity, "TAKEOFFANDROID", "Countries", str);
                    listSearch.setVisibility(View.GONE);
                    if (mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")) {
                        searchProduct(null, "" + edtToolSearch.getText().toString().trim());
                    } else {
                        searchProduct("" + edtToolSearch.getText().toString().trim(), null);
                    }
                    edtToolSearch.setHint("");
                }
                return false;
            }
        });
        toolbarSearchDialog = new Dialog(mActivity, R.style.MaterialSearch);
        toolbarSearchDialog.setContentView(searchLayout);
        toolbarSearchDialog.setCancelable(true);
        // Full-size window at bottom gravity, with the soft keyboard forced visible, so the dialog
        // covers the screen like a search page.
        toolbarSearchDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        toolbarSearchDialog.getWindow().setGravity(Gravity.BOTTOM);
        toolbarSearchDialog.show();
        toolbarSearchDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ArrayList<String> products = new ArrayList<>();
        // With no saved history, the list starts with an empty ArrayList.
        if (countries != null && countries.size() > 0) {
            products = countries;
        }
        // Shadows the activity's mAdapter field. This adapter only feeds the suggestion ListView,
        // never the RecyclerView.
        final SearchAdapter mAdapter = new SearchAdapter(mActivity, products, false);
        listSearch.setVisibility(View.VISIBLE);
        listSearch.setAdapter(mAdapter);
        listSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                String str = String.valueOf(parent.getItemAtPosition(position));
                // Takes the text before the first "/". With Mobile, "12345/Alpha/" gives "12345";
                // with Society, "Alpha/12345/" gives "Alpha". The key matches the active filter
                // because the suggestions come from the array for that filter.
                String value = str.split("/")[0];
                SharedPreference.addList(mActivity, "TAKEOFFANDROID", "Countries", str);
                edtToolSearch.setText("");
                listSearch.setVisibility(View.GONE);
                if (mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")) {
                    searchProduct(null, value);
                } else {
                    searchProduct("" + value, null);
                }
                edtToolSearch.setHint("");
            }
        });
        edtToolSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so a change of spinner choice takes effect on the next
                // keystroke. If no customers have loaded yet, the array is null and nothing is
                // shown.
                try {

                    if (mFilter.getSelectedItem().toString().equalsIgnoreCase("Mobile")) {
                        final String[] suggestions = AppListActivity.this.suggestions;
                        if (suggestions == null) {
                            return;
                        }
                        mCountries = new ArrayList<>(Arrays.asList(suggestions));
                        listSearch.setVisibility(View.VISIBLE);
                        mAdapter.updateList(mCountries, true);
                    } else {
                        final String[] suggestions1 = AppListActivity.this.suggestions1;
                        if (suggestions1 == null) {
                            return;
                        }
                        mCountries = new ArrayList<>(Arrays.asList(suggestions1));
                        listSearch.setVisibility(View.VISIBLE);
                        mAdapter.updateList(mCountries, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Case-insensitive substring match on the trimmed input. Typing "AL" keeps
                // "Alpha/12345/". The adapter is refreshed after each hit, so after the loop it
                // holds every match.
                ArrayList<String> filterList = new ArrayList<>();
                try {
                    if (s.length() > 0) {
                        boolean isFound = false;
                        for (int i = 0; i < mCountries.size(); i++) {
                            String product = mCountries.get(i).toLowerCase();
                            if (product.contains(s.toString().trim().toLowerCase())) {
                                filterList.add(mCountries.get(i));
                                isFound = true;
                                listSearch.setVisibility(View.VISIBLE);
                                mAdapter.updateList(filterList, true);
                            }
                        }
                        // When nothing matches, the list hides and the "No data found" text shows.
                        // Clearing the field hides both.
                        if (!isFound) {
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
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbarSearchDialog.dismiss();
            }
        });
        imgMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mic icon only clears the search field.
                edtToolSearch.setText("");
            }
        });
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
