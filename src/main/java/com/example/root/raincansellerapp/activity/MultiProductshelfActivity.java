/*
 * Lets a seller enter shelf stock quantities for several products of one sub category and upload
 * them in a single request. onCreate reads a product list stored as JSON under "listproduct" in
 * the default shared preferences, sets every quantity to "0", fills the autocomplete with it and
 * requests the server date. The select button takes the products whose primary sub category id
 * equals the static userid, sorts them by name and shows them through ShelfListAdapter. Tapping a
 * row opens a quantity dialog whose result goes into the static userString list. The upload button
 * sends that list with the user id, and the success dialog's OK button empties it and sets every
 * quantity back to "0".
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.adapter.ShelfAdapter;
import com.example.root.raincansellerapp.adapter.ShelfListAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.DataDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

public class MultiProductshelfActivity extends AppCompatActivity implements UpdateData {
    @BindView(R.id.parent_view) ViewGroup parentView;
    @BindView(R.id.promoapply)
    TypefacedButton Useridbt;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.set_timeslot_view)
    AutoCompleteTextView spinner;
    @BindView(R.id.layer_save_address_button)
    Button btupload;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Products read from preferences. The filtered lists shown on screen hold these same objects,
     * so a quantity set through the dialog is visible here too.
     */
    ArrayList<ProductDTO> arrayList;
    private Activity mActivity;
    private App mApp;
    public static String selectedType;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate, currentDate;
    private GregorianCalendar mToDate;
    private UserDTO mUser;
    private ProductDTO selectedCategory = null;
    /**
     * Created again on every product selection in getUploadedProducts and then attached to the
     * recycler view.
     */
    private ShelfListAdapter mAdapter;

    ArrayAdapter<CharSequence> categoryAdapter, TypeAdapter;

    /**
     * Suggestion adapter for the autocomplete, built over the full product list with the "stock"
     * mode string.
     */
    ShelfAdapter adapter = null;
    ProductDTO productDTO;
    private ListPopupWindow popupWindow;
    Dialog dialog;

    /**
     * Date formatted by CommonUtils.getYMDFormattedDate from the server date, or from the device
     * clock when that request fails. It is passed to the list adapter and stamped on each entry.
     */
    String Date;
    @Override
    public void updateAdapterData() {

    }
    /**
     * Sub category id that the select button filters on. This class only reads it.
     */
    public static int userid;
    private String[] categoryContent;

    MySubscription MySubscription;
    DataDto dto;
    /**
     * Parts of the server date from the last successful getServerDate call.
     */
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    private int year, month, dayOfMonth;

    public class Comparators implements Comparator<ProductDTO> {
        @Override
        public int compare(ProductDTO o1, ProductDTO o2) {
            return 0;
        }
    }
    ArrayList<ProductDTO> sortedarraylist;
    @OnClick(R.id.try_again)
    public void getContent() {
    }

    String date;

    SimpleDateFormat simpleDateFormat;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Plays the same slide-out animation as the toolbar up action.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_multi_productshelf);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Multi Product Shelf Stock");

        Intent i=getIntent();
        date=i.getStringExtra("date");
        // The list is stored as a JSON array and turned back into ProductDTO objects through a
        // Gson TypeToken for ArrayList<ProductDTO>.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = sharedPrefs.getString("listproduct", null);
        Type type = new TypeToken<ArrayList<ProductDTO>>() {}.getType();
        arrayList = gson.fromJson(json, type);
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);

        getContent();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(linearLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        dto = new DataDto();
        emptyview.setVisibility(View.VISIBLE);
        // Shows a progress dialog while the date request runs, and fills Date once the request
        // answers.
        getServerDate(true);
        // userString is static, so assigning a new list here discards entries left by an earlier
        // instance of the activity.
        userString = new ArrayList<>();
        // Every product starts at "0", which the quantity dialog reads as "no entry yet" together
        // with hasEntry.
        for (int j=0;j<arrayList.size();j++){
            arrayList.get(j).setQuantity("0");
        }

        adapter = new ShelfAdapter(this, arrayList, "stock");
        spinner.setAdapter(adapter);

        Useridbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text "Enter Sub Category Name" counts as nothing chosen, the same as an
                // empty field.
                if (TextUtils.isEmpty(spinner.getText().toString()) || spinner.getText().toString().equals("Enter Sub Category Name")) {
                    mApp.showSnackBar(parentView,"Please Select Product");
                } else {
                    ArrayList<ProductDTO>list=new ArrayList<>();
                    // For example, products with primary sub category ids 5, 7 and 5 and a userid
                    // of 5 give a two-item list.
                    for (int j=0;j<arrayList.size();j++){
                        if (userid==arrayList.get(j).getPrimarysubcatid()){
                            list.add(arrayList.get(j));
                        }
                    }
                    // Sorts by name ignoring case, so "apple" comes before "Banana".
                    Collections.sort(list, new Comparator<ProductDTO>() {
                        @Override
                        public int compare(ProductDTO o1, ProductDTO o2) {
                            return o1.getProductname().compareToIgnoreCase(o2.getProductname());
                        }
                    });
                    getUploadedProducts(list);
                }
            }
        });

        btupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload proceeds only after at least one quantity has been entered through the
                // dialog.
                if(userString.size()==0){
                    mApp.showSnackBar(findViewById(R.id.layer_save_address_button), "No Product Selected");
                }else {
                    AddBillno();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the activity the same way the back key does.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void AddBillno() {
        // Passes the static entry list straight on for upload.
        Submitdataproducts(userString);
    }
    public static ArrayList<AddProductdto> userString;
    AddProductdto adddto;

    /**
     * Puts the entries and the user id into the shared DataDto and posts it. The upload button
     * stays disabled until the request fails or the user confirms the success dialog, which blocks
     * a second submit of the same list.
     */
    private void Submitdataproducts(final ArrayList<AddProductdto> userString) {
        dto.setProductList(userString);
        dto.setUid(mUser.getId());
        btupload.setEnabled(false);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);

        progressDialog.show();
        mApp.getApiHelpers().Submitstockproducts(dto, new APIHelper.OnRequestComplete() {

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // The success dialog cannot be cancelled, so its OK button, which does the reset,
                // is the only way to close it.
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                // A fully transparent window background, so only the layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView title_message = (TextView) dialog.findViewById(R.id.title_textview);

                Button date = (Button) dialog.findViewById(R.id.ok_button);

                title_message.setText("Uploaded successfully.");
                date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        userString.clear();
                        MultiProductshelfActivity.userString.clear();
                        // Setting every quantity back to "0" makes each row count as new again,
                        // matching the emptied entry list.
                        for (int j=0;j<arrayList.size();j++){
                            arrayList.get(j).setQuantity("0");
                        }
                        // The adapter's items are the same objects as arrayList, so this refresh
                        // shows the zeroed quantities.
                        mAdapter.notifyDataSetChanged();
                        btupload.setEnabled(true);
                    }
                });
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                // Re-enables upload so the user can retry. userString is not cleared, so the same
                // entries go out again.
                progressDialog.dismiss();
                btupload.setEnabled(true);
                mApp.showSnackBar(findViewById(R.id.layer_save_address_button), errorMessage);
            }
        });
    }

    /**
     * Requests the server date. On success it stores the date parts and builds Date from them; on
     * failure it falls back to the device clock. The progress dialog is shown only when
     * isShowProgress is true.
     */
    private void getServerDate(final boolean isShowProgress) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        if (isShowProgress) {
            progressDialog.show();
        }
        mApp.getAPIHelper().getServerDate(new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                if (isShowProgress) {
                    progressDialog.dismiss();
                }
                ServerDate serverDate = (ServerDate) result;
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow = serverDate.getShow();
                    // The server values go unchanged into a lenient GregorianCalendar with a
                    // zero-based month, so out-of-range values roll over. For example, month 0 and
                    // day 32 read back as month 1, day 1.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    year=currentDate.get(Calendar.YEAR);
                    month=currentDate.get(Calendar.MONTH);
                    dayOfMonth=currentDate.get(Calendar.DAY_OF_MONTH);
                    Date=CommonUtils.getYMDFormattedDate(currentDate.getTime());
                }
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                Date=CommonUtils.getYMDFormattedDate(new Date());
                if (isShowProgress) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private boolean hasEntry(ProductDTO product) {
        // Linear scan that compares product ids as strings, ignoring case. For example, an entry
        // with id "12" matches a product whose id is 12.
        for (AddProductdto entry : userString) {
            if ((entry.getProductid()+"").equalsIgnoreCase(product.getProductid()+"")) {
                return true;
            }
        }
        return false;
    }

    ArrayList<AddProductdto> list;
    /**
     * Shows the list area and hides the empty and offline views, then attaches a new
     * ShelfListAdapter over the given products and the current Date. A null list only brings back
     * the empty view.
     */
    private void getUploadedProducts(final ArrayList<ProductDTO> mySubscriptions) {
        listLayout.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if(mySubscriptions!=null){
            mAdapter = new ShelfListAdapter(mActivity, mySubscriptions,Date, new ShelfListAdapter.Listener() {
                @Override
                public void onDelete(ProductDTO productDTO) {
                }

                @Override
                public void onlayoutClick(final ProductDTO position) {
                    // Reuses the dialoguepicker layout as a quantity prompt. The price field,
                    // image and vendor label are hidden, the amount field starts at "0" with the
                    // cursor at its end, and the keyboard is forced visible.
                    dialog = new Dialog(mActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialoguepicker);
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                    dialog.show();
                    // The width is six sevenths of the screen, using integer division. For
                    // example, 1080 px gives 6480 / 7 = 925 px.
                    dialog.getWindow().setLayout((mActivity.getResources().getDisplayMetrics().widthPixels * 6) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                    Button update_permanently = (Button)dialog.findViewById(R.id.update_permanently1);
                    final EditText etproductmrp1= (EditText)dialog.findViewById(R.id.etproductmrp1);
                    final EditText ettotalamount= (EditText)dialog.findViewById(R.id.ettotalamount);
                    TypefacedTextView set_qty = (TypefacedTextView)dialog.findViewById(R.id.set_vendor_view);
                    TypefacedTextView selecttext = (TypefacedTextView)dialog.findViewById(R.id.selecttext);
                    ImageView circularview_profile = (ImageView)dialog.findViewById(R.id.circularview_profile);
                    Button cancel = (Button)dialog.findViewById(R.id.update_permanently);
                    circularview_profile.setVisibility(View.GONE);
                    etproductmrp1.setVisibility(View.GONE);
                    selecttext.setText("Enter Quantity");
                    ettotalamount.setHint("Enter Number Of Quantity");
                    ettotalamount.setText("0");
                    ettotalamount.setSelection(ettotalamount.getText().length());
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    ettotalamount.requestFocus();
                    set_qty.setVisibility(View.GONE);
                    update_permanently.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // "0" with no matching entry means this product has no entry in
                            // userString yet. Otherwise an earlier entry exists and must go first,
                            // so the list holds one entry per product id.
                            if(position.getQuantity().equalsIgnoreCase("0") && !hasEntry(position)){
                                position.setQuantity(ettotalamount.getText().toString());
                                mAdapter.notifyDataSetChanged();
                                adddto=new AddProductdto();
                                adddto.setProductname(position.getProductname());
                                adddto.setProductid(position.getProductid()+"");
                                adddto.setDate(Date);
                                adddto.setQuantity(ettotalamount.getText().toString());
                                if (!TextUtils.isEmpty(position.getAvatar()))
                                    adddto.setImageurl(position.getAvatar());
                            }else{
                                // drop the earlier entry for this product before adding the new quantity
                                for (Iterator<AddProductdto> iterator1 = userString.iterator(); iterator1.hasNext(); ) {
                                    AddProductdto value1 = iterator1.next();
                                    if ((value1.getProductid()+"").equalsIgnoreCase(position.getProductid()+"")) {
                                        iterator1.remove();
                                    }
                                }
                                position.setQuantity(ettotalamount.getText().toString());
                                mAdapter.notifyDataSetChanged();
                                adddto=new AddProductdto();
                                adddto.setProductname(position.getProductname());
                                adddto.setProductid(position.getProductid()+"");
                                adddto.setDate(Date);
                                adddto.setQuantity(ettotalamount.getText().toString());
                                if (!TextUtils.isEmpty(position.getAvatar()))
                                    adddto.setImageurl(position.getAvatar());
                            }
                            // Both branches build one new entry holding the typed text as
                            // quantity, plus the product name, id, Date and avatar when one is
                            // set. The entry is appended here.
                            userString.add(adddto);
                        }
                    });
                }
            });
            // Replacing the adapter drops the rows of an earlier selection, but entries already in
            // userString stay and are uploaded with the next batch.
            lvMySubscription.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            emptyview.setVisibility(View.GONE);
        }else{
            emptyview.setVisibility(View.VISIBLE);
        }
    }
}
