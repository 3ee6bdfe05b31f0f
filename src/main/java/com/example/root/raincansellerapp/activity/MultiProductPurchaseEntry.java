/*
 * Lets the user build one multi-product purchase bill and upload it. Products come from a JSON
 * list in the default SharedPreferences. The radio group picks whether the dropdown filters them
 * by subcategory or by supplier, and the matching products are shown sorted by name. Tapping a
 * product opens a dialog for cost, MRP and quantity, and each confirmed entry goes into the static
 * userString list. The upload button then opens a bill dialog for bill number, PO number, total,
 * vendor and bill image. The entered total is checked against the sum of entry costs before the
 * data and image go to the API helper, and a successful upload clears the entries and zeroes the
 * product lists.
 */
package com.example.root.raincansellerapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.adapter.NewPurchaseAdapter;
import com.example.root.raincansellerapp.adapter.NewPurchaseListAdapter;
import com.example.root.raincansellerapp.adapter.NewPurchasevendorAdapter;
import com.example.root.raincansellerapp.adapter.VendorAutoAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.DataDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.PictureSourceChooser;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

public class MultiProductPurchaseEntry extends AppCompatActivity implements UpdateData {
    /**
     * Request codes handed to startActivityForResult by the picture chooser callbacks and matched
     * again in onActivityResult, so the two values must stay different.
     */
    private final int PICK_IMAGE = 1;
    private final int CAPTURE_IMAGE = 2;
    private String selectedImagePath = "";
    /**
     * The order matters: onRequestPermissionsResult reads grantResults[0], [1] and [2] as read
     * storage, write storage and camera, in this order.
     */
    private static String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public boolean mPermissionRationaleDialogShown = false;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private Bitmap mImageBitmap;
    /**
     * Set just before the camera intent starts, then read by onActivityResult to decode the
     * captured photo and by Submitdataproducts as the file to upload.
     */
    private String mCurrentPhotoPath;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.set_timeslot_view)
    AutoCompleteTextView spinner;
    @BindView(R.id.promoapply)
    TypefacedButton Useridbt;
    AutoCompleteTextView spinnertext;
    ArrayAdapter<CharSequence> categoryAdapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    String Date;
    /**
     * Set by onActivityResult to "gallary" or "Camera" after an image comes back, and read in the
     * bill dialog to choose between Submitdataproducts1 (gallery) and Submitdataproducts (camera).
     */
    public static String selection;
    String Mrp;
    private Calendar mDateToValidate;
    ImageView billimage;
    /**
     * Reset to false each time the bill dialog opens and set to true by onActivityResult once an
     * image arrives, so each bill needs its own image before it can be submitted.
     */
    public static boolean imageflag;
    Dialog dialog;
    DataDto dto;
    @BindView(R.id.layer_save_address_button)
    Button btupload;
    Button btnUpdatePermanently;
    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;
    String valueA, valueB;
    private RadioGroup radioGroup;
    /**
     * Filled from the "type" intent extra. Inside onCreate a local Gson Type with the same name
     * hides it after the TypeToken lines, but getUploadedProducts uses this field for the list
     * adapter and for each entry's product type.
     */
    String type;
    RadioButton rbsubcategory;
    RadioButton rbvendor;
    int selectedId;
    ProductDTO productDTO;
    /**
     * The "date" intent extra. Every AddProductdto built in the entry dialog copies it, and the
     * submit methods read the purchase date from the first entry.
     */
    String date;
    SimpleDateFormat simpleDateFormat;
    VendorAutoAdapter vendoradapter;
    AddProductdto adddto;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private GregorianCalendar currentDate;
    MySubscription MySubscription;
    private int year, month, dayOfMonth;
    /**
     * Entries waiting to be uploaded, one per confirmed product. The entry dialog adds to it,
     * editing a product replaces that product's entry, and a successful upload clears it. Because
     * it is static, onCreate gives it a new empty list.
     */
    public static ArrayList<AddProductdto> userString;
    /**
     * Points at user_pic.jpg in CommonUtils.getDataDir(). It is set when the bill image is tapped
     * or when permissions come back, decodeUri writes the scaled gallery image into it, and
     * Submitdataproducts1 uploads it.
     */
    private File logoFile;
    /**
     * Stays null until the first dropdown selection. getUploadedProducts then replaces it with a
     * new adapter over the filtered products.
     */
    private NewPurchaseListAdapter mAdapter;
    /**
     * Read from the "vendorlist" preference. Its names fill the vendor popup in the bill dialog,
     * and the picked position gives vendorids.
     */
    ArrayList<VendorDto> VendorList;
    /**
     * A value of 0 means no vendor has been picked, and the submit checks reject it. It goes back
     * to 0 after each successful upload, so the next bill needs a vendor again.
     */
    int vendorids;
    Date startDate, endDate;
    /**
     * arrayList, arrayListvendor and arrayListvendor1 are each deserialized separately from the
     * same "listproduct" JSON. Changing quantity or cost on an object in one list does not change
     * the others.
     */
    ArrayList<ProductDTO> arrayList, newlist, arrayListvendor, arrayListvendor1;
    ArrayList<AddProductdto> list;
    private PictureSourceChooser logoChooser;
    /**
     * Overwritten only when the PO field has text, and copied into the DTO only when it is not
     * null.
     */
    String po_no;
    ArrayList<ProductDTO> sortedarraylist;
    public static int userid;
    public static String selectedType;

    static int serverDay;
    static int serverMonth;
    static String serverHourShow;
    static int serverYear;
    String amounttotal;
    private ProductDTO selectedCategory = null;
    private String[] categoryContent;
    NewPurchaseAdapter adapter = null;
    NewPurchasevendorAdapter adapter1 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_multi_product_purchase_entry);
        mActivity = this;
        // Must run after setContentView, because the @BindView fields are looked up in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        radioGroup = (RadioGroup) findViewById(R.id.myRadioGroup);
        rbsubcategory = (RadioButton) findViewById(R.id.subcategory);
        rbvendor = (RadioButton) findViewById(R.id.vendor);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The built-in title is hidden because toolbarTitle shows the screen's own caption.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle.setText("Multi Product Purchase Entry");
        Intent intent = getIntent();
        date = intent.getStringExtra("date");
        type=intent.getStringExtra("type");

        popupWindow1 = new ListPopupWindow(mActivity);
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        // The product list is stored as JSON. The TypeToken keeps the generic
        // ArrayList<ProductDTO> type that Gson needs, since a plain class literal would lose the
        // element type.
        String josnString = mPrefs.getString("listproduct", null);
        Type type = new TypeToken<ArrayList<ProductDTO>>() {
        }.getType();
        arrayList = gson.fromJson(josnString, type);
        SharedPreferences mPrefss = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gsons = new Gson();
        // Same pattern for the vendor list, deserialized as ArrayList<VendorDto>.
        String josnStrings = mPrefss.getString("vendorlist", null);
        Type types = new TypeToken<ArrayList<VendorDto>>() {
        }.getType();
        VendorList = gsons.fromJson(josnStrings, types);
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        getContent();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here, so the RecyclerView shows nothing and the empty view below
        // stays visible until a dropdown selection calls getUploadedProducts.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        dto = new DataDto();
        emptyview.setVisibility(View.VISIBLE);


        // Fires only when the checked button changes. The block after this listener sets up the
        // dropdown for whichever button is checked at start.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.subcategory) {
                    selectedId = radioGroup.getCheckedRadioButtonId();
                    spinner.setHint("Enter Sub Category Name");
                    // In subcategory mode the dropdown is built over arrayList, the list zeroed in
                    // onCreate, so quantities and costs typed earlier on these objects carry over
                    // when the user switches back to this mode.
                    adapter = new NewPurchaseAdapter(MultiProductPurchaseEntry.this, arrayList, "stock", new NewPurchaseAdapter.Listener() {
                        @Override
                        public void selectten(ProductDTO sublistdto) {
                            spinner.setText(sublistdto.getSubcat());
                            spinner.dismissDropDown();
                            // The text was just set from the picked item's subcategory, so this
                            // guard rejects an empty name and the literal hint text.
                            if (!TextUtils.isEmpty(spinner.getText().toString()) && !spinner.getText().toString().equals("Enter Sub Category Name")) {
                                ArrayList<ProductDTO> subcatproductlist = new ArrayList<>();

                                for (int i = 0; i < arrayList.size(); i++) {


                                    // Keeps the products whose primary subcategory id equals the
                                    // static userid.
                                    if (userid == arrayList.get(i).getPrimarysubcatid()) {

                                        subcatproductlist.add(arrayList.get(i));

                                    }

                                }
                                // Sorts by product name ignoring case, so "apple", "Banana",
                                // "cherry" stay in that order instead of putting the capitalised
                                // name first.
                                Collections.sort(subcatproductlist, new Comparator<ProductDTO>() {
                                    @Override
                                    public int compare(ProductDTO s1, ProductDTO s2) {
                                        return s1.getProductname().compareToIgnoreCase(s2.getProductname());
                                    }
                                });
                                // Replaces the shown list and the adapter with these filtered
                                // products.
                                getUploadedProducts(subcatproductlist);
                            } else {
                                mApp.showSnackBar(parentView, "Please Select Product");
                            }
                        }
                    });
                    spinner.setAdapter(adapter);
                } else {
                    // In supplier mode the product list is read again from preferences on every
                    // switch and all quantities and costs are set to "0", so values typed on an
                    // earlier copy are left behind.
                    spinner.setHint("Enter Supplier Name");
                    selectedId = radioGroup.getCheckedRadioButtonId();
                    SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(MultiProductPurchaseEntry.this);
                    Gson gson = new Gson();
                    String josnString = mPrefs.getString("listproduct", null);
                    Type type = new TypeToken<ArrayList<ProductDTO>>() {
                    }.getType();
                    arrayListvendor = gson.fromJson(josnString, type);
                    // The entry dialog treats a product with quantity "0" and cost "0" as not yet
                    // added, so this reset decides which branch the dialog takes.
                    for (int i = 0; i < arrayListvendor.size(); i++) {
                        arrayListvendor.get(i).setQuantity("0");
                        arrayListvendor.get(i).setCost("0");
                    }


                adapter1 = new NewPurchasevendorAdapter(MultiProductPurchaseEntry.this, arrayListvendor, "stock", new NewPurchasevendorAdapter.Listener() {
                    @Override
                    public void selectten(ProductDTO userdto) {
                        spinner.setText(userdto.getVendor());
                        spinner.dismissDropDown();
                        if (!TextUtils.isEmpty(spinner.getText().toString()) && !spinner.getText().toString().equals("Enter Sub Category Name")) {
                            ArrayList<ProductDTO> vendorproductlist = new ArrayList<>();

                            for (int i = 0; i < arrayListvendor.size(); i++) {


                                // Supplier names match ignoring case, so products listed under
                                // "abc" and "ABC" end up in the same group.
                                if (userdto.getVendor().equalsIgnoreCase(arrayListvendor.get(i).getVendor())) {

                                    vendorproductlist.add(arrayListvendor.get(i));

                                }

                            }
                            Collections.sort(vendorproductlist, new Comparator<ProductDTO>() {
                                @Override
                                public int compare(ProductDTO s1, ProductDTO s2) {
                                    return s1.getProductname().compareToIgnoreCase(s2.getProductname());
                                }
                            });
                            getUploadedProducts(vendorproductlist);
                        } else {
                            mApp.showSnackBar(parentView, "Please Select Product");
                        }
                    }
                });
                spinner.setAdapter(adapter1);
            }
        }});


        // The static list can still hold entries from an earlier instance, so a new empty list
        // starts each screen.
        userString = new ArrayList<AddProductdto>();


        // Zeroing quantity and cost marks every product as not yet entered before any adapter
        // shows them.
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setQuantity("0");
            arrayList.get(i).setCost("0");
        }

            // The change listener above does not run for the initial checked state, so this block
            // builds the first dropdown adapter from the button checked in the layout.
            selectedId = radioGroup.getCheckedRadioButtonId();

            if (selectedId == rbsubcategory.getId()) {
                SharedPreferences mPrefs1 = PreferenceManager.getDefaultSharedPreferences(this);
                Gson gson1 = new Gson();
                String josnString1 = mPrefs1.getString("listproduct", null);
                Type type1 = new TypeToken<ArrayList<ProductDTO>>() {
                }.getType();
                // The subcategory mode at start works on its own copy, arrayListvendor1, not on
                // arrayList.
                arrayListvendor1 = gson1.fromJson(josnString1, type1);
                for (int i = 0; i < arrayListvendor1.size(); i++) {
                    arrayListvendor1.get(i).setQuantity("0");
                    arrayListvendor1.get(i).setCost("0");
                }

                adapter = new NewPurchaseAdapter(MultiProductPurchaseEntry.this, arrayListvendor1, "stock", new NewPurchaseAdapter.Listener() {
                    @Override
                    public void selectten(ProductDTO subcatdto) {
                        spinner.setText(subcatdto.getSubcat());
                        spinner.dismissDropDown();
                        if (!TextUtils.isEmpty(spinner.getText().toString()) && !spinner.getText().toString().equals("Enter Sub Category Name")) {
                            ArrayList<ProductDTO> subcatproductlist = new ArrayList<>();

                            for (int i = 0; i < arrayListvendor1.size(); i++) {

                                // Uses the same subcategory id filter as the listener, applied to
                                // arrayListvendor1.
                                if (userid == arrayListvendor1.get(i).getPrimarysubcatid()) {

                                    subcatproductlist.add(arrayListvendor1.get(i));

                                }

                            }
                            Collections.sort(subcatproductlist, new Comparator<ProductDTO>() {
                                @Override
                                public int compare(ProductDTO s1, ProductDTO s2) {
                                    return s1.getProductname().compareToIgnoreCase(s2.getProductname());
                                }
                            });
                            getUploadedProducts(subcatproductlist);
                        } else {
                            mApp.showSnackBar(parentView, "Please Select Product");
                        }
                    }
                });
                spinner.setAdapter(adapter);
            } else {
                // The supplier mode at start reads and zeroes arrayListvendor the same way the
                // listener does.
                SharedPreferences mPrefs1 = PreferenceManager.getDefaultSharedPreferences(this);

                Gson gson1 = new Gson();
                String josnString1 = mPrefs1.getString("listproduct", null);
                Type type1 = new TypeToken<ArrayList<ProductDTO>>() {
                }.getType();
                arrayListvendor = gson1.fromJson(josnString1, type1);
                for (int i = 0; i < arrayListvendor.size(); i++) {
                    arrayListvendor.get(i).setQuantity("0");
                    arrayListvendor.get(i).setCost("0");
                }


                adapter1 = new NewPurchasevendorAdapter(MultiProductPurchaseEntry.this, arrayListvendor, "stock", new NewPurchasevendorAdapter.Listener() {
                    @Override
                    public void selectten(ProductDTO userdto) {
                        spinner.setText(userdto.getVendor());
                        spinner.dismissDropDown();
                        if (!TextUtils.isEmpty(spinner.getText().toString()) && !spinner.getText().toString().equals("Enter Sub Category Name")) {
                            ArrayList<ProductDTO> vendorproductlist = new ArrayList<>();

                            for (int i = 0; i < arrayListvendor.size(); i++) {


                                if (userdto.getVendor().equalsIgnoreCase(arrayListvendor.get(i).getVendor())) {

                                    vendorproductlist.add(arrayListvendor.get(i));

                                }

                            }
                            Collections.sort(vendorproductlist, new Comparator<ProductDTO>() {
                                @Override
                                public int compare(ProductDTO s1, ProductDTO s2) {
                                    return s1.getProductname().compareToIgnoreCase(s2.getProductname());
                                }
                            });
                            getUploadedProducts(vendorproductlist);
                        } else {
                            mApp.showSnackBar(parentView, "Please Select Product");
                        }
                    }
                });
                spinner.setAdapter(adapter1);

            }


        // The bill dialog opens only after at least one product entry has been confirmed.
        // Otherwise a snackbar reports that nothing is selected.
        btupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userString.size() != 0) {

                    AddBillno();


                } else {
                    mApp.showSnackBar(findViewById(R.id.layer_save_address_button), "No Product Selected");
                }
            }
        });

    }

    /**
     * Builds the bill dialog. It collects bill number, PO number, total and vendor, lets the user
     * attach a bill image, validates everything in order, and hands off to one of the two submit
     * methods.
     */
    private void AddBillno() {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_uddate_subscription);
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();

        // The dialog is six sevenths of the screen width, in integer pixels. For example, a 1080
        // px screen gives 1080 * 6 / 7 = 925 px.
        dialog.getWindow().setLayout((getResources().getDisplayMetrics().widthPixels * 6) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
        btnUpdatePermanently = (Button) dialog.findViewById(R.id.update_permanently1);
        // Despite the variable names, quantity holds the bill number and totalamount holds the
        // total written on the bill, as the validation messages below show.
        EditText quantity = (EditText) dialog.findViewById(R.id.etproductmrp1);
        EditText etpono = (EditText) dialog.findViewById(R.id.etponumber);
        EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
        TypefacedTextView spinnervendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
        spinnertext = (AutoCompleteTextView) dialog.findViewById(R.id.set_vendors_view);
        billimage = (ImageView) dialog.findViewById(R.id.circularview_profile);
        Button cancel1 = (Button) dialog.findViewById(R.id.update_permanently);
        imageflag = false;
        // The picture chooser is created again for each dialog, before any tap on the bill image
        // can call logoChooser.show().
        initLogoChooserDialog();

        spinnervendor.setVisibility(View.VISIBLE);
        etpono.setVisibility(View.VISIBLE);


        // This field stays hidden, but the vendor validation below still sets its error.
        spinnertext.setVisibility(View.GONE);

        spinnervendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VendorList != null) {
                    // The names array is built by index from VendorList, so the popup position
                    // picked by the user maps straight back to the same VendorDto for its id.
                    categoryContent = new String[VendorList.size()];
                    for (int i = 0; i < VendorList.size(); i++) {
                        categoryContent[i] = VendorList.get(i).getName();
                    }
                    categoryAdapter = new ArrayAdapter<>(mActivity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinnervendor);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + position);

                            spinnervendor.setText("" + VendorList.get(position).getName());
                            // Keeps the id for the submit step. The visible name and this id must
                            // stay in step, and both are checked before upload.
                            vendorids = VendorList.get(position).getId();

                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();
                }

            }
        });



        billimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This outer branch runs only when none of the three permissions is granted. If
                // any one of them is granted, the else branch opens the chooser directly.
                if (ContextCompat.checkSelfPermission(mActivity,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(mActivity,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                    // With no rationale pending for read storage, an explanation dialog appears
                    // first, and its OK button asks for all three permissions with request code 1.
                    // The reply goes to onRequestPermissionsResult.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(MultiProductPurchaseEntry.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
                        alertDialog.setTitle("Welcome to RainCan. ");
                        alertDialog.setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\nPlease allow these permissions to the APP in next step.");
                        alertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                ActivityCompat.requestPermissions(MultiProductPurchaseEntry.this, PERMISSIONS, 1);
                            }
                        });

                        Dialog dialog = alertDialog.create();
                        dialog.show();
                        return;
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(MultiProductPurchaseEntry.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(MultiProductPurchaseEntry.this,
                                    Manifest.permission.CAMERA)
                    ) {

                        // The chooser is created when this dialog opens, so this guard only
                        // matters if that setup did not run.
                        if (logoChooser == null) {
                            return;
                        }

                        // The parent directory is created so decodeUri can later save the gallery
                        // image into this file.
                        logoFile = new File(CommonUtils.getDataDir(), "user_pic.jpg");
                        if (!logoFile.exists()) {
                            logoFile.getParentFile().mkdirs();
                        }


                    } else {
                        return;
                    }


                } else {

                    if (logoChooser == null) {
                        return;
                    }

                    // Same file setup as above, for the path where permissions are already
                    // granted.
                    logoFile = new File(CommonUtils.getDataDir(), "user_pic.jpg");
                    if (!logoFile.exists()) {
                        logoFile.getParentFile().mkdirs();
                    }
                }
                // Reached only through the two branches that set logoFile. The other branches
                // return before this line.
                logoChooser.show();

            }
        });





        cancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnUpdatePermanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so a second tap cannot start a second upload. Each failed check
                // below turns it back on.
                btnUpdatePermanently.setEnabled(false);
                Double result = 0.0;
                // Adds up the cost text of every pending entry. Each cost must be numeric text,
                // because it is passed straight to Double.parseDouble. For example, costs "120"
                // and " 80.5" give 200.5.
                for (int j = 0; j < userString.size(); j++) {
                    Double no1 = Double.parseDouble(userString.get(j).getCost().trim());
                    result = result + no1;
                }


                // Checks run in this order: PO number, total, bill number, bill image, vendor.
                // Only the first failing check reports, so the user fixes one field at a time.
                if (TextUtils.isEmpty(etpono.getText().toString())) {
                    btnUpdatePermanently.setEnabled(true);
                    totalamount.setText("Please Enter P.O Number");
                } else {
                    etpono.setError(null);
                    if (TextUtils.isEmpty(totalamount.getText().toString())) {
                        btnUpdatePermanently.setEnabled(true);
                        totalamount.setText("Please Enter Total amount written on the bill");
                    } else {
                        totalamount.setError(null);
                        if (TextUtils.isEmpty(quantity.getText().toString())) {
                            btnUpdatePermanently.setEnabled(true);
                            quantity.setError("Please Enter Bill No");
                        } else {
                            quantity.setError(null);
                            if (imageflag) {

                                // A vendor counts as picked only if the label is not empty, not
                                // the "Select Vendor" placeholder, and vendorids is not 0.
                                if (TextUtils.isEmpty(spinnervendor.getText().toString()) || vendorids == 0 || spinnervendor.getText().toString().equalsIgnoreCase("Select Vendor")) {

                                    btnUpdatePermanently.setEnabled(true);
                                    spinnertext.setError("Please Select Vendor");
                                } else {
                                    spinnertext.setError(null);
                                    try {
                                        amounttotal = totalamount.getText().toString().trim();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The comparison is exact. With costs summing to 200.5, an
                                    // entered "200.5" submits at once, while "200" opens the
                                    // confirmation dialog showing both amounts. Because of binary
                                    // fractions, costs 0.1 and 0.2 sum to 0.30000000000000004 and
                                    // also take the confirmation path for an entered 0.3.
                                    if (result == Double.parseDouble(amounttotal)) {
                                        dialog.dismiss();


                                        // A gallery image was saved into logoFile and is uploaded
                                        // from there. A camera image is uploaded from
                                        // mCurrentPhotoPath by the other method.
                                        if (selection == "gallary") {
                                            if (!TextUtils.isEmpty(etpono.getText().toString())) {

                                                po_no = etpono.getText().toString().trim();

                                            }

                                            Submitdataproducts1(userString, quantity.getText().toString(), logoFile, Double.parseDouble(amounttotal),
                                                    vendorids, spinnervendor.getText().toString());
                                        } else {
                                            if (!TextUtils.isEmpty(etpono.getText().toString())) {

                                                po_no = etpono.getText().toString().trim();

                                            }
                                            Submitdataproducts(userString, quantity.getText().toString(), logoFile, Double.parseDouble(amounttotal),
                                                    vendorids, spinnervendor.getText().toString());
                                        }

                                    } else {
                                        // The user may still submit a total that differs from the
                                        // sum of costs, but only after confirming here.
                                        new SweetAlertDialog(MultiProductPurchaseEntry.this, SweetAlertDialog.WARNING_TYPE)
                                                .setTitleText("Are you sure?")
                                                .setContentText("Sum of Total Bill is " + result + " but you have entered a diffrent amount " + Double.parseDouble(amounttotal) + " do you want to confirm? ")
                                                .setCancelText("No")
                                                .setConfirmText("Yes")
                                                .showCancelButton(true)
                                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        sDialog.dismiss();
                                                        sDialog.setTitleText("Cancelled!")
                                                                .setContentText("Your Data is safe :)")
                                                                .setConfirmText("OK")
                                                                .showCancelButton(false)
                                                                .setCancelClickListener(null)
                                                                .setConfirmClickListener(null)
                                                                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                        btnUpdatePermanently.setEnabled(true);
                                                    }
                                                })
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(final SweetAlertDialog sDialog) {
                                                        sDialog.setTitleText("submit!")
                                                                .setContentText("Your Data is submitting!")
                                                                .setConfirmText("OK")
                                                                .showCancelButton(false)
                                                                .setCancelClickListener(null)
                                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                    @Override
                                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                        // Closes the alert and the bill dialog, then runs
                                                                        // the same gallery/camera choice as the direct path
                                                                        // above.
                                                                        sDialog.dismiss();
                                                                        sweetAlertDialog.dismiss();
                                                                        dialog.dismiss();
                                                                        if (selection == "gallary") {
                                                                            if (!TextUtils.isEmpty(etpono.getText().toString())) {

                                                                                po_no = etpono.getText().toString().trim();

                                                                            }

                                                                            Submitdataproducts1(userString, quantity.getText().toString(), logoFile, Double.parseDouble(amounttotal),
                                                                                    vendorids, spinnervendor.getText().toString());
                                                                        } else {
                                                                            if (!TextUtils.isEmpty(etpono.getText().toString())) {

                                                                                po_no = etpono.getText().toString().trim();

                                                                            }
                                                                            Submitdataproducts(userString, quantity.getText().toString(), logoFile, Double.parseDouble(amounttotal),
                                                                                    vendorids, spinnervendor.getText().toString());
                                                                        }


                                                                    }
                                                                })
                                                                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                                    }
                                                })
                                                .show();


                                    }
                                }


                            } else {
                                btnUpdatePermanently.setEnabled(true);
                                final Dialog myDialog = new Dialog(mActivity);
                                myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                myDialog.setContentView(R.layout.dialog_ok);
                                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                myDialog.setCancelable(false);
                                myDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                myDialog.show();
                                TextView login_now = (TextView) myDialog.findViewById(R.id.title_textview);
                                Button ok = (Button) myDialog.findViewById(R.id.ok_button);
                                login_now.setText("Please upload Bill Image");
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myDialog.dismiss();
                                    }
                                });


                            }
                        }
                    }
                }


            }
        });

    }

    /**
     * Uploads a bill whose image came from the camera. It fills the shared DataDto, sends it with
     * the file at mCurrentPhotoPath, and on success clears the pending entries and zeroes the
     * product lists.
     */
    private void Submitdataproducts(final ArrayList<AddProductdto> userstringsUpdate, String billno, File logo, double TotalAMount, int vendorid, String vendorname) {
        // The DTO object is reused across uploads, so po_no and any other field not set here keep
        // their value from the previous bill.
        dto.setProductList(userstringsUpdate);
        dto.setUid(mUser.getId());
        dto.setBillNO(billno);
        dto.setTotalamount(TotalAMount);
        dto.setVendorname(vendorname);
        dto.setVendorid(vendorid);
        if (po_no != null) {
            dto.setPo_no(po_no);

        }
        // Every entry carries the same intent date, so the first one stands for the whole bill.
        // The list cannot be empty here, because the upload button checks that first. If the date
        // is null, the method stops before any request is sent.
        if (userstringsUpdate.get(0).getDate() != null) {
            dto.setPurchasedate(userstringsUpdate.get(0).getDate());
        } else {
            mApp.showSnackBar(parentView, "Purchase Date is null");
            return;
        }

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        // The upload file is built from the camera path recorded when the capture intent started.
        mApp.getApiHelpers().Submitdataproducts(dto, new File(mCurrentPhotoPath), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                // On failure the progress dialog closes, the message is shown, and the submit
                // button works again so the user can retry.
                progressDialog.dismiss();
                mApp.showSnackBar(parentView, message);
                btnUpdatePermanently.setEnabled(true);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // Cleared so the next bill must pick a vendor again.
                vendorids = 0;

                final Dialog myDialog = new Dialog(mActivity);
                myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                myDialog.setContentView(R.layout.dialog_ok);
                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog.setCancelable(false);
                myDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                myDialog.show();
                TextView login_now = (TextView) myDialog.findViewById(R.id.title_textview);
                Button ok = (Button) myDialog.findViewById(R.id.ok_button);
                login_now.setText("Uploaded successfully.");

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                        // When called from the bill dialog, userstringsUpdate is the same list as
                        // userString, so both calls empty one list.
                        userString.clear();
                        userstringsUpdate.clear();
                        // Sets arrayList products back to the not-entered state, so the entry
                        // dialog treats them as new again.
                        for (int k = 0; k < arrayList.size(); k++) {
                            arrayList.get(k).setQuantity("0");
                            arrayList.get(k).setCost("0");

                        }

                        SharedPreferences sharedPrefence=PreferenceManager.getDefaultSharedPreferences(MultiProductPurchaseEntry.this);
                        Gson gson = new Gson();
                        String josnString = sharedPrefence.getString("listproduct",null);
                        Type type = new TypeToken<ArrayList<ProductDTO>>(){}.getType();
                        // The two mode lists are replaced by fresh zeroed copies from preferences
                        // rather than reset in place.
                        arrayListvendor = gson.fromJson(josnString,type);
                        for (int j = 0; j < arrayListvendor.size(); j++) {
                            arrayListvendor.get(j).setQuantity("0");
                            arrayListvendor.get(j).setCost("0");

                        }

                        SharedPreferences sharedPrefence1=PreferenceManager.getDefaultSharedPreferences(MultiProductPurchaseEntry.this);
                        Gson gson1 = new Gson();
                        String josnString1 = sharedPrefence1.getString("listproduct",null);
                        Type type1 = new TypeToken<ArrayList<ProductDTO>>(){}.getType();
                        arrayListvendor1 = gson1.fromJson(josnString1,type1);
                        for (int i = 0; i < arrayListvendor1.size(); i++) {
                            arrayListvendor1.get(i).setQuantity("0");
                            arrayListvendor1.get(i).setCost("0");

                        }

                        // Refreshes the list that is showing so it redraws with the values after
                        // the reset.
                        mAdapter.notifyDataSetChanged();

                    }
                });


                return false;


            }

        });
    }

    /**
     * Same flow as Submitdataproducts, except that the uploaded image is logoFile, where decodeUri
     * saved the scaled gallery picture.
     */
    private void Submitdataproducts1(final ArrayList<AddProductdto> userstringsUpdate, String billno, File logo, double TotalAMount, int vendorid, String vendorname) {
        dto.setProductList(userstringsUpdate);
        dto.setUid(mUser.getId());
        dto.setBillNO(billno);
        dto.setTotalamount(TotalAMount);
        dto.setVendorname(vendorname);
        dto.setVendorid(vendorid);
        if (po_no != null) {
            dto.setPo_no(po_no);

        }
        if (userstringsUpdate.get(0).getDate() != null) {
            dto.setPurchasedate(userstringsUpdate.get(0).getDate());
        } else {
            mApp.showSnackBar(parentView, "Purchase Date is null");
            return;
        }

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        // Uploads logoFile, not mCurrentPhotoPath, which is why onActivityResult records which
        // source the image came from.
        mApp.getApiHelpers().Submitdataproducts(dto, logoFile, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                btnUpdatePermanently.setEnabled(true);
                mApp.showSnackBar(parentView, message);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // Cleared after success so the next bill needs a vendor again.
                vendorids = 0;

                final Dialog myDialog = new Dialog(mActivity);
                myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                myDialog.setContentView(R.layout.dialog_ok);
                myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog.setCancelable(false);
                myDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                myDialog.show();
                TextView login_now = (TextView) myDialog.findViewById(R.id.title_textview);
                Button ok = (Button) myDialog.findViewById(R.id.ok_button);
                login_now.setText("Uploaded successfully.");

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                        // As in the camera path, both clears act on the same pending list when
                        // called from the bill dialog.
                        userString.clear();
                        userstringsUpdate.clear();
                        for (int k = 0; k < arrayList.size(); k++) {
                            arrayList.get(k).setQuantity("0");
                            arrayList.get(k).setCost("0");

                        }

                        SharedPreferences sharedPrefence=PreferenceManager.getDefaultSharedPreferences(MultiProductPurchaseEntry.this);
                        Gson gson = new Gson();
                        String josnString = sharedPrefence.getString("listproduct",null);
                        Type type = new TypeToken<ArrayList<ProductDTO>>(){}.getType();
                        arrayListvendor = gson.fromJson(josnString,type);
                        for (int j = 0; j < arrayListvendor.size(); j++) {
                            arrayListvendor.get(j).setQuantity("0");
                            arrayListvendor.get(j).setCost("0");

                        }

                        SharedPreferences sharedPrefence1=PreferenceManager.getDefaultSharedPreferences(MultiProductPurchaseEntry.this);
                        Gson gson1 = new Gson();
                        String josnString1 = sharedPrefence1.getString("listproduct",null);
                        Type type1 = new TypeToken<ArrayList<ProductDTO>>(){}.getType();
                        arrayListvendor1 = gson1.fromJson(josnString1,type1);
                        for (int i = 0; i < arrayListvendor1.size(); i++) {
                            arrayListvendor1.get(i).setQuantity("0");
                            arrayListvendor1.get(i).setCost("0");

                        }

                        mAdapter.notifyDataSetChanged();

                    }
                });


                return false;


            }

        });
    }

    /**
     * Shows the given products and lets the user enter cost, MRP and quantity for each one.
     */
    private void getUploadedProducts(ArrayList<ProductDTO> list) {
        listLayout.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (list != null) {
            // The adapter gets the intent date and type along with the filtered products. Its row
            // tap callback below is where entries for userString are made.
            mAdapter = new NewPurchaseListAdapter(mActivity, list, date, type,new NewPurchaseListAdapter.Listener() {
                @Override
                public void onDelete(ProductDTO taskDTO) {

                }

                @Override
                public void onlayoutClick(final ProductDTO mySubscription) {
                    // Opens the per-product dialog. It is not cancelable, so it closes only
                    // through its two buttons.
                    dialog = new Dialog(mActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialoguemultipurchase);
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                    dialog.show();

                    dialog.getWindow().setLayout((getResources().getDisplayMetrics().widthPixels * 6) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                    Button btnUpdatePermanently1 = (Button) dialog.findViewById(R.id.update_permanently1);
                    // Field roles differ from their names: quantity takes the cost, totalamount
                    // takes the quantity, and totalmrp takes the MRP, as the hints and error texts
                    // show.
                    final EditText quantity = (EditText) dialog.findViewById(R.id.etproductmrp1);
                    final EditText totalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                    final EditText totalmrp = (EditText) dialog.findViewById(R.id.ettotalmrp);
                    final TextView tvcost=(TextView)dialog.findViewById(R.id.tvcost);
                    final TextView tvmrp=(TextView)dialog.findViewById(R.id.tvmrp);
                    final TextView tvqtyt=(TextView)dialog.findViewById(R.id.tvqtyt);
                    tvqtyt.setVisibility(View.VISIBLE);
                    tvcost.setVisibility(View.VISIBLE);
                    tvmrp.setVisibility(View.VISIBLE);


                    Button cancel1 = (Button) dialog.findViewById(R.id.update_permanently);
                    // Pre-fills MRP and quantity from the product and puts the cursor at the end
                    // of each field.
                    totalmrp.setText(mySubscription.getProductmrp());
                    totalmrp.setSelection(totalmrp.getText().length());
                    totalamount.setHint("Enter Number Of Quantity");
                    totalamount.setText(mySubscription.getQuantity());
                    totalamount.setSelection(totalamount.getText().length());
                    cancel1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                        }
                    });
                    totalamount.requestFocus();

                    btnUpdatePermanently1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Quantity and cost both "0" means this product has no pending entry
                            // yet, so a new entry is added. Otherwise the old entry is replaced.
                            if (mySubscription.getQuantity().equalsIgnoreCase("0") && mySubscription.getCost().equalsIgnoreCase("0")) {
                                if (TextUtils.isEmpty(quantity.getText().toString())) {
                                    quantity.setError("Please Enter Cost");
                                } else {
                                    quantity.setError(null);
                                    if (TextUtils.isEmpty(totalmrp.getText().toString())) {
                                        totalmrp.setError("Please Enter Mrp");
                                    } else {
                                        totalmrp.setError(null);
                                        if (TextUtils.isEmpty(totalamount.getText().toString().trim())) {
                                            totalamount.setError("Please Enter Quantity");
                                        } else {
                                            totalamount.setError(null);
                                            dialog.dismiss();
                                            // The values are first written back onto the shown
                                            // ProductDTO, so the row shows them and the next tap
                                            // takes the replace branch.
                                            mySubscription.setQuantity(totalamount.getText().toString());
                                            mySubscription.setCost(quantity.getText().toString());
                                            mySubscription.setProductmrp(totalmrp.getText().toString());
                                            mAdapter.notifyDataSetChanged();
                                            // The entry sent to the server copies name, id, cost,
                                            // MRP, quantity, the screen's date and type, and the
                                            // avatar URL when the product has one.
                                            adddto = new AddProductdto();
                                            adddto.setProductname(mySubscription.getProductname());
                                            adddto.setProductid("" + mySubscription.getProductid());
                                            adddto.setCost(mySubscription.getCost());
                                            adddto.setProducttype(type);
                                            adddto.setQuantity(mySubscription.getQuantity());
                                            adddto.setMrp(mySubscription.getProductmrp());
                                            adddto.setDate(date);
                                            adddto.setQuantity(totalamount.getText().toString());
                                            if (!TextUtils.isEmpty(mySubscription.getAvatar())){
                                                adddto.setImageurl(mySubscription.getAvatar());
                                            }

                                            userString.add(adddto);
                                        }

                                    }
                                }

                            } else {

                                if (TextUtils.isEmpty(quantity.getText().toString())) {
                                    quantity.setError("Please Enter Cost");
                                } else {
                                    quantity.setError(null);
                                    if (TextUtils.isEmpty(totalmrp.getText().toString())) {
                                        totalmrp.setError("Please Enter Mrp");
                                    } else {
                                        totalmrp.setError(null);
                                        if (TextUtils.isEmpty(totalamount.getText().toString())) {
                                            totalamount.setError("Please Enter Quantity");
                                        } else {
                                            totalamount.setError(null);
                                            // Removes any earlier entry for this product id,
                                            // comparing ids as text ignoring case, before the new
                                            // one is added. Repeated edits therefore keep one
                                            // entry per product. For example, editing id 42 twice
                                            // leaves a single id 42 entry with the latest values.
                                            for (Iterator<AddProductdto> iterator = userString.iterator(); iterator.hasNext(); ) {
                                                AddProductdto value = iterator.next();

                                                if (("" + value.getProductid()).equalsIgnoreCase("" + mySubscription.getProductid())) {
                                                    // Remove the current element from the iterator and the list.
                                                    iterator.remove();
                                                }
                                            }
                                            dialog.dismiss();
                                            mySubscription.setQuantity(totalamount.getText().toString());
                                            mySubscription.setCost(quantity.getText().toString());
                                            mySubscription.setProductmrp(totalmrp.getText().toString());
                                            mAdapter.notifyDataSetChanged();
                                            adddto = new AddProductdto();
                                            adddto.setProductname(mySubscription.getProductname());
                                            adddto.setProductid("" + mySubscription.getProductid());
                                            adddto.setCost(mySubscription.getCost());
                                            adddto.setProducttype(type);
                                            adddto.setQuantity(mySubscription.getQuantity());
                                            adddto.setMrp(mySubscription.getProductmrp());
                                            adddto.setDate(date);
                                            adddto.setQuantity(totalamount.getText().toString());
                                            if (!TextUtils.isEmpty(mySubscription.getAvatar())){
                                                adddto.setImageurl(mySubscription.getAvatar());
                                            }

                                            // Adds the replacement entry after the old one has
                                            // been removed.
                                            userString.add(adddto);
                                        }

                                    }
                                }


                            }
                        }
                    });

                }


            });
            // Setting the new adapter replaces whatever list was showing from an earlier
            // selection.
            lvMySubscription.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            emptyview.setVisibility(View.GONE);
        } else {
            // A null list leaves the empty view showing instead of products.
            emptyview.setVisibility(View.VISIBLE);

        }

    }

    @OnClick(R.id.promoapply)
    public void getContent() {


    }

    @Override
    public void updateAdapterData() {

    }

    /**
     * Connects the chooser's camera and gallery options to activity launches whose results return
     * to onActivityResult.
     */
    private void initLogoChooserDialog() {


        logoChooser = new PictureSourceChooser(mActivity, true);

        logoChooser.setOnCameraSource(new PictureSourceChooser.OnCameraSource() {
            @Override
            public void onCameraSelected() {
                // resolveActivity returns null when no app can take the picture, and then nothing
                // is launched.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    //Create a file to store the image
                    File photoFile = new File(Environment.getExternalStorageDirectory() + "/image.jpg");

                    // For a file path the parent directory is created before the camera app is
                    // asked to write into it.
                    if (!photoFile.isDirectory()) {
                        photoFile.getParentFile().mkdirs();
                    }
                    // The path is stored before launching, because the camera result intent is not
                    // read for it. onActivityResult and Submitdataproducts rely on this field.
                    mCurrentPhotoPath = "" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                    startActivityForResult(takePictureIntent, CAPTURE_IMAGE);
                }
            }
        });

        logoChooser.setOnGallerySource(new PictureSourceChooser.OnGallerySource() {
            @Override
            public void onGallerySelected() {
                // Picks from the external-storage image table, and the result comes back to
                // onActivityResult with PICK_IMAGE.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_IMAGE);


            }
        });

        logoChooser.setOnCloseButton(new PictureSourceChooser.OnCloseButton() {
            @Override
            public void onCloseClick() {
            }
        });

    }

    /**
     * Decodes the image at filePath in two passes. The first pass reads only the size, and the
     * second decodes at a power-of-two reduction. Any error, including running out of memory, is
     * printed and null is returned.
     */
    public Bitmap decodeFile(String filePath) {
        try {


            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, o);

            // The new size we want to scale to
            final int REQUIRED_SIZE = 400;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // The scale doubles while both sides, divided by the doubled scale, stay at 400 or
            // more. For example, 3000x2000 goes 1 → 2 (1500, 1000) → 4 (750, 500), then stops
            // because 375 < 400, and decodes at about 750x500.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            return BitmapFactory.decodeFile(filePath, o2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows a preview of the picked gallery image and saves a smaller copy into logoFile for
     * upload. The preview comes from the content descriptor, and the saved copy comes from the
     * file path found through MediaStore.
     */
    public void decodeUri(Uri selectedImage) {

        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedImage, "r");

            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            // With inJustDecodeBounds only outWidth and outHeight are filled in, and no bitmap is
            // allocated.
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, o);

            // The new size we want to scale to
            final int REQUIRED_SIZE = 1024;

            // Find the correct scale value. It should be the power of 2.
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            // Halves both sides until both fall below 1024. For example, 4000x3000 goes to
            // 2000x1500 (scale 2) and then 1000x750 (scale 4), where it stops.
            while (true) {
                if (width_tmp < REQUIRED_SIZE && height_tmp < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale = scale * 2;
            }


            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;

            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, o2);
            // The preview is shown in the bill dialog's image view, which AddBillno must have set
            // up before the gallery was opened.
            billimage.setImageBitmap(bitmap);

            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Looks up the file path in the DATA column, so the saved copy can be decoded from the
            // file with the 400 target of decodeFile.
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

            String yourRealPath = cursor.getString(columnIndex);
            cursor.close();


            // logoFile must already be set by the bill image tap or the permission result, because
            // this is where the upload copy is written.
            CommonUtils.saveBitmapToFile(decodeFile(yourRealPath), logoFile);
        } catch (FileNotFoundException e) {
            // Ignored
        } finally {
            // The descriptor is closed on every path, including when the file is not found. Errors
            // while closing are ignored.
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    // Ignored
                }
            }
        }

    }

    /**
     * Returns the DATA column of the first row for the given URI, or null when the query gives no
     * cursor.
     */
    public String getAbsolutePath(Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // managedQuery ties the cursor to the activity lifecycle, so it is not closed here.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }

    public class Comparators implements Comparator<ProductDTO> {
        @Override
        public int compare(ProductDTO productDTO, ProductDTO t1) {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A gallery pick is accepted for any non-cancelled result, but a camera capture only for
        // RESULT_OK. Other request codes go to the superclass and leave imageflag unchanged.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == PICK_IMAGE) {
                Uri uri = intent.getData();
                decodeUri(uri);
                selection="gallary";
            } else if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
                // The camera photo is decoded at full size from the path recorded before launch,
                // without the scaling that decodeFile applies.
                mImageBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
                billimage.setImageBitmap(mImageBitmap);
                selection="Camera";
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            // Reached only for an accepted gallery or camera result, since the other branch
            // returns first. This is what lets the bill dialog pass its image check.
            imageflag = true;

        }
    }

    @Override
    public void onBackPressed() {
        // The slide-out animation runs after finish, so leaving this screen looks the same as the
        // toolbar home action below.
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {


            // The toolbar's up arrow closes the screen with the same animation as the back button.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // Code 1 matches the requestPermissions call made from the bill image tap.
            case 1: {


                // The indexes follow the PERMISSIONS order (0 read, 1 write, 2 camera), and this
                // check assumes three results came back.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED
                        || grantResults[1] != PackageManager.PERMISSION_GRANTED
                        || grantResults[2] != PackageManager.PERMISSION_GRANTED) {

                    // The warning dialog appears only when the system still offers a rationale for
                    // all three permissions and mPermissionRationaleDialogShown is false. Both of
                    // its buttons just close it.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MultiProductPurchaseEntry.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            !mPermissionRationaleDialogShown &&
                            ActivityCompat.shouldShowRequestPermissionRationale(MultiProductPurchaseEntry.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            !mPermissionRationaleDialogShown &&
                            ActivityCompat.shouldShowRequestPermissionRationale(MultiProductPurchaseEntry.this,
                                    Manifest.permission.CAMERA) &&
                            !mPermissionRationaleDialogShown) {

                        final Dialog dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_normal);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        TextView login_now = (TextView) dialog.findViewById(R.id.title_textview);
                        Button ok = (Button) dialog.findViewById(R.id.ok_button);
                        Button cancel = (Button) dialog.findViewById(R.id.cancel_button);
                        login_now.setText("Denying permissions may cause it to no longer function it as intended.");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();


                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.cancel();
                            }
                        });


                    }


                }

                // Runs whether or not the grant check above passed. It opens the chooser when a
                // rationale is offered for all three permissions and the chooser exists.
                if (ActivityCompat.shouldShowRequestPermissionRationale(MultiProductPurchaseEntry.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !mPermissionRationaleDialogShown &&
                        ActivityCompat.shouldShowRequestPermissionRationale(MultiProductPurchaseEntry.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        !mPermissionRationaleDialogShown &&
                        ActivityCompat.shouldShowRequestPermissionRationale(MultiProductPurchaseEntry.this,
                                Manifest.permission.CAMERA) &&
                        !mPermissionRationaleDialogShown
                        && logoChooser != null) {

                    // Same file setup as the image tap, so decodeUri has a target with an existing
                    // parent directory.
                    logoFile = new File(CommonUtils.getDataDir(), "user_pic.jpg");
                    if (!logoFile.isDirectory()) {
                        logoFile.getParentFile().mkdirs();
                    }

                    logoChooser.show();
                }
                break;
            }

        }
    }

}
