/*
 * Shows one vendor's purchase payments over a number of recent days and lets the user record a
 * payment against any of them. On start it reads a vendor id, a day count and add/edit/delete
 * strings from the launching intent, fetches all vendors, then loads that vendor's payments into a
 * RecyclerView through VendorPaymentAdapter. The vendor popup writes the vendorid field and the
 * days picker writes the spinnerdays text; every reload reads both as they stand at that moment.
 * Row callbacks open view or edit screens, a full-size image, or a pay dialog whose validated
 * submit posts a payment and, after the user confirms, reloads the list. Two search inputs narrow
 * the adapter's rows through its filter.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.VendorPaymentAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.dto.VendorPaymentdto;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.model.SharedPreference;
import com.example.root.raincansellerapp.others.CustomImageVIew;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Implements NumberPicker.OnValueChangeListener so the days picker in show() can register the
 * activity itself as its change listener; that callback only logs.
 */
public class VendorPaymentDetailsActivity extends AppCompatActivity implements NumberPicker.OnValueChangeListener {

    static int serverMonth, serverDay, serverYear;
    static String serverHourShow;
    MySubscription MySubscription;
    ArrayAdapter<CharSequence> TypeAdapter, categoryAdapter;
    Date date1, date2;
    SimpleDateFormat simpleDateFormat;
    ArrayList<DeliveryBoydto> deliveryString;
    FinalDataUploaddto finalDataUploaddto;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.set_days_view)
    TextView spinnerdays;
    @BindView(R.id.set_timeslot_view)
    TextView spinner;
    /**
     * add, edit and delete are taken from the intent and handed unchanged to each new adapter;
     * vendorids and days hold raw intent text that onCreate turns into the vendorid field and the
     * spinnerdays label.
     */
    String slot, slotid, days, add, edit, delete, vendorids, mobile, slot_id, slotname, centerid, centername, valueA, valueB;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.btgetdata)
    Button btgetdata;
    /**
     * popupWindow is shared by the transaction-type and account-head pickers in the pay dialog, so
     * each tap re-sets its anchor, adapter and item listener before showing it; popupWindow1
     * serves only the vendor picker.
     */
    ListPopupWindow popupWindow, popupWindow1;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    private Activity mActivity;
    private App mApp;
    private VendorPaymentAdapter mAdapter;
    /**
     * Holds the rows from the latest successful payment load and is replaced on every load.
     */
    ArrayList<VendorPaymentdto> list;
    private ArrayList<String> mCountries;
    private GregorianCalendar mFromDate, mToDate;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private int dayOfMonth, month, year;
    private Calendar mDateToValidate;
    String[] suggestions, suggestions1;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.empty_view)
    TextView emptyview;
    private UserDTO mUser;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private String[] categoryContent;
    private String[] categoryContent1;
    /**
     * Filled by getAllVendor; its positions match categoryContent, so a position picked in the
     * vendor popup maps straight back to a vendor here.
     */
    public static ArrayList<VendorDto> vendorlist;
    ProductDTO productDTO;
    /**
     * Written by the transaction-type popup; the payment request itself sends the text of the
     * transaction field, not this value.
     */
    public static String selectedType;
    /**
     * Id of the account head last picked in a pay dialog; it starts at 0 and, being a field, keeps
     * its value from one pay dialog to the next.
     */
    int accheadid;
    /**
     * Vendor whose payments are requested: set in onCreate from the intent (0 when the extra is
     * absent) and changed by the vendor popup.
     */
    int catid,vendorid;
    /**
     * dialog holds the pay dialog currently open so the listeners built inside onpayButton can
     * close it, and each pay tap replaces it; toolbarSearchDialog is kept so the Enter key and
     * back icon can close the search view.
     */
    Dialog toolbarSearchDialog,dialog;

    /**
     * Labels for the transaction-type popup; the popup position indexes straight into this array,
     * and the picked label becomes the transaction text that is sent.
     */
    String[] type = {
            "CASH", "ONLINE"};

    /**
     * Posts one payment with its arguments forwarded in the same order, keeping a non-cancelable
     * spinner up until either callback arrives.
     */
    private void Vendorpayment(int accheadid1, int userid, int approvedby, String transactiontype, String UTRno, double amount, int purchaseid) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_sign_up, false);
        progressDialog.show();
        mApp.getApiHelpers().Vendorpayment(accheadid1, userid, approvedby, transactiontype, UTRno, amount, purchaseid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                // On failure the message appears as a snackbar over the list and nothing is
                // reloaded.
                mApp.showSnackBar(lvMySubscription, message);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();

                // The confirmation dialog cannot be cancelled, so the user leaves it through OK,
                // and that is what triggers the reload.
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView tvDialog = (TextView) dialog.findViewById(R.id.title_textview);
                Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                tvDialog.setText("Paid Successfully");
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The reload reads vendorid and the spinnerdays text at the moment OK is
                        // pressed, so any vendor or day pick made meanwhile is used.
                        getVendorPayments(vendorid,Integer.parseInt(spinnerdays.getText().toString()));
                    }
                });

                return false;
            }
        });

    }

    /**
     * Fetches all vendors, builds the name array for the vendor popup, then loads payments; the
     * payment load runs only after a non-null vendor list, while a failure shows a snackbar and
     * loads nothing.
     */
    private void getAllVendor() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().getAllVendorsedt(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);

            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                vendorlist = (ArrayList<VendorDto>) result;
                if (vendorlist != null) {
                    // For example, three vendors give a three-slot array whose index 2 is the
                    // third vendor's name, the same index the vendor popup later uses on
                    // vendorlist.
                    categoryContent = new String[vendorlist.size()];
                    for (int i = 0; i < vendorlist.size(); i++) {
                        categoryContent[i] = vendorlist.get(i).getName();
                    }


                    // The day count is parsed from spinnerdays, which onCreate fills from the
                    // intent or with "3" and which the picker overwrites only with whole numbers
                    // from 0 to 100.
                    getVendorPayments(vendorid,Integer.parseInt(spinnerdays.getText().toString()));


                }
                return false;
            }
        });
    }

    /**
     * Resets the views first, so an empty view left by an earlier failure is hidden again; the
     * request is sent only when a stored user exists, and otherwise only these visibility changes
     * happen.
     */
    private void getVendorPayments(int vendorId, int days) {
        listLayout.setVisibility(View.VISIBLE);
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getvendorpaymentdetails(vendorId, days, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), message);
                    // A failed load hides the list and shows the empty view, while the surrounding
                    // list layout stays visible.
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    // The result is cast straight to a list; when it is non-null a fresh adapter
                    // is built on each load, carrying the rights strings and the row callbacks
                    // below.
                    list = (ArrayList<VendorPaymentdto>) result;


                    if (list != null) {
                        mAdapter = new VendorPaymentAdapter(mActivity, list, add, edit, delete, new VendorPaymentAdapter.Listener() {
                            @Override
                            public void onviewButton(VendorPaymentdto purchasepaymentdto) {
                                Intent intent=new Intent(VendorPaymentDetailsActivity.this,PaymentViewActivity.class);
                                // Only the purchase id travels to the view screen.
                                intent.putExtra("purchaseid",purchasepaymentdto.getPurchaseid());
                                startActivity(intent);
                            }

                            @Override
                            public void onImageButton(VendorPaymentdto VendorPaymentdto) {
                                // The image is requested at a fixed 400 by 400 pixels.
                                loadPhoto(VendorPaymentdto.getImgurl(), 400, 400);
                            }

                            @Override
                            public void onpayButton(final VendorPaymentdto paymentdto) {

                                // The pay dialog has no title, forces the keyboard visible, uses a
                                // transparent background and cannot be cancelled, so it closes
                                // through its cancel button or a submit that passes every check.
                                dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialoguevendorpay);
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                dialog.show();
                                // Width uses integer math with the multiply first: a 1080 px wide
                                // screen gives 6 * 1080 / 7 = 925 px, while the height wraps the
                                // content; it is applied after show().
                                dialog.getWindow().setLayout(6 * getResources().getDisplayMetrics().widthPixels / 7, WindowManager.LayoutParams.WRAP_CONTENT);
                                final Button button=(Button)dialog.findViewById(R.id.update_permanently1);
                                final EditText utrno=(EditText)dialog.findViewById(R.id.etproductmrp1);
                                final EditText amount=(EditText)dialog.findViewById(R.id.ettotalamount);
                                final TextView tvtransaction = (TextView) dialog.findViewById(R.id.set_transaction_view);
                                final TextView tvacchead = (TextView) dialog.findViewById(R.id.set_acchead_view);
                                // The update_permanently button only closes the dialog; nothing is
                                // sent.
                                Button btdelete = (Button) dialog.findViewById(R.id.update_permanently);

                                btdelete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();


                                    }
                                });

                                tvtransaction.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // The adapter is rebuilt and the shared popup re-anchored
                                        // on every tap, and its item listener is replaced so picks
                                        // land in the transaction field rather than the
                                        // account-head field.
                                        TypeAdapter =new ArrayAdapter<CharSequence>(mActivity,R.layout.item_popup_list,type);
                                        popupWindow.setAnchorView(tvtransaction);
                                        popupWindow.setAdapter(TypeAdapter);
                                        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> arg0, View arg1,
                                                                    int pos, long arg3) {
                                                // For example, position 1 shows "ONLINE" in the
                                                // field and stores it in selectedType.
                                                tvtransaction.setText("" + type[pos]);
                                                selectedType=type[pos];
                                                try{
                                                    // The selection is already applied before this
                                                    // dismiss, so an exception here is only printed.
                                                    popupWindow.dismiss();
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                        popupWindow.show();

                                    }

                                });

                                tvacchead.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Account heads come from the static list on
                                        // PartnerMenuActivity; when it is null the tap does
                                        // nothing. The names are rebuilt on each tap, so the popup
                                        // reflects the list's current contents.
                                        if (PartnerMenuActivity.accheadlist != null) {
                                            categoryContent1 = new String[PartnerMenuActivity.accheadlist.size()];
                                            for (int i = 0; i < PartnerMenuActivity.accheadlist.size(); i++) {
                                                categoryContent1[i] = PartnerMenuActivity.accheadlist.get(i).getAccheadname();
                                            }
                                            categoryAdapter = new ArrayAdapter<CharSequence>(mActivity,R.layout.item_popup_list,categoryContent1);
                                            popupWindow.setAnchorView(tvacchead);
                                            popupWindow.setAdapter(categoryAdapter);
                                            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> arg0, View arg1,
                                                                        int pos, long arg3) {
                                                    Log.d("posicat","" +arg0);
                                                    Log.d("posicatg","" +pos);
                                                    // The names array was built in the same order as
                                                    // accheadlist, so the picked position gives both the
                                                    // visible name and the id that will be sent.
                                                    tvacchead.setText("" + PartnerMenuActivity.accheadlist.get(pos).getAccheadname());
                                                    accheadid = PartnerMenuActivity.accheadlist.get(pos).getAccheadid();
                                                    popupWindow.dismiss();
                                                }
                                            });
                                            popupWindow.show();
                                        }

                                    }
                                });

                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Checks run in order: amount, UTR number, account head,
                                        // transaction type. The first one that fails sets an error
                                        // on its field and stops, so at most one error is added
                                        // per tap; the prompt texts "Select Acc head" and "Select
                                        // Transaction Type", matched ignoring case, count as no
                                        // selection.
                                        if(!amount.getText().toString().isEmpty()) {
                                            amount.setError(null);
                                            if (!utrno.getText().toString().isEmpty()) {
                                                utrno.setError(null);
                                                if (!tvacchead.getText().toString().trim().isEmpty() && !tvacchead.getText().toString().trim().equalsIgnoreCase("Select Acc head")) {
                                                    tvacchead.setError(null);
                                                    if (!tvtransaction.getText().toString().trim().isEmpty() && !tvtransaction.getText().toString().trim().equalsIgnoreCase("Select Transaction Type")) {
                                                        tvtransaction.setError(null);
                                                        // The dialog closes before the request is sent, so
                                                        // if the request fails the entered values are gone
                                                        // and the user must reopen the dialog.
                                                        dialog.dismiss();
                                                        // The amount is parsed from trimmed text, the user
                                                        // id comes from the stored user, the approver and
                                                        // purchase id come from the tapped row, and the
                                                        // transaction type is the text shown in its field.
                                                        Vendorpayment(accheadid, mUser.getId(), paymentdto.getApprovedby(), tvtransaction.getText().toString(),utrno.getText().toString(), Double.parseDouble(amount.getText().toString().trim()), paymentdto.getPurchaseid());

                                                    } else {
                                                        tvtransaction.setError("Please Select Transaction Type");
                                                    }

                                                } else {
                                                    tvacchead.setError("Please Select Acc head");
                                                }


                                            } else {
                                                utrno.setError("Please Enter UTR No");
                                            }

                                        } else {
                                            amount.setError("Please Enter Amount");
                                        }
                                    }
                                });

                            }

                            @Override
                            public void oneditButton(final VendorPaymentdto purchasepaymentdto) {

                                Intent intent=new Intent(VendorPaymentDetailsActivity.this,VendorPaymentEditActivity.class);
                                // This screen's extras (the add, edit and delete rights among
                                // them) go along; vendor id goes as text and days as the text
                                // shown in spinnerdays.
                                intent.putExtras(getIntent());
                                // The row object itself goes in as an extra, which Intent.putExtra
                                // accepts only for a Serializable or Parcelable type.
                                intent.putExtra("purchasepaymentdto",purchasepaymentdto);
                                intent.putExtra("vendorid",String.valueOf(vendorid));
                                intent.putExtra("days",spinnerdays.getText().toString());
                                startActivity(intent);


                            }

                        });
                        // Attaching the new adapter replaces the previous one, and later search
                        // input reaches it through mAdapter.
                        lvMySubscription.setAdapter(mAdapter);
                    }
                    mAdapter.notifyDataSetChanged();
                    return false;
                }
            });
        }

    }

    /**
     * Shows an image in an alert dialog with a custom layout; Picasso loads the URL resized to the
     * given size and shows the app icon while loading, and a null URL skips the load entirely.
     */
    private void loadPhoto(String imageURL, int IMAGE_WIDTH, int IMAGE_HEIGHT) {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View imageLayout = inflater.inflate(R.layout.custom_fullimage_dialog,
                (ViewGroup) findViewById(R.id.layout_root));
        CustomImageVIew image = (CustomImageVIew) imageLayout.findViewById(R.id.customImageVIew1);
        if (imageURL != null) {
            Picasso.with(mActivity).load(imageURL).resize(IMAGE_WIDTH, IMAGE_HEIGHT).placeholder(R.mipmap.ic_raincan_icon).into(image);
        }

        builder.setView(imageLayout);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        // builder.show() builds and shows the dialog, so the previous create() call does not
        // change what appears.
        builder.create();
        builder.show();

    }
    /**
     * Replaces the bound toolbar field with the view found under the library's toolbar id, clears
     * its title, makes the title text white and sets it as the action bar.
     */
    private void toolBarData() {
        toolbar = (Toolbar) findViewById(com.github.irshulx.R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
    }


    /**
     * Bound to the get-data button through ButterKnife, but onCreate later sets its own click
     * listener on the same button, and a view keeps one click listener, so button taps go straight
     * to getVendorPayments and this method runs from onCreate. When offline it hides the list
     * layout, shows the no-internet view and sends no request.
     */
    @OnClick(R.id.btgetdata)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getAllVendor();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a full-screen search dialog whose typing filters the same adapter as etSerarch.
     */
    public void loadToolBarSearch() {
        SharedPreference.loadList(mActivity, "TAKEOFFANDROID", "Countries");
        View view = mActivity.getLayoutInflater().inflate(R.layout.view_toolbar_search, null);

        LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.parent_toolbar_search);
        ImageView imgBack = (ImageView) view.findViewById(R.id.img_tool_back);
        final EditText edtToolSearch = (EditText) view.findViewById(R.id.edt_tool_search);
        ImageView imgMicRec = (ImageView) view.findViewById(R.id.img_tool_mic);
        TextView txtEmpty = (TextView) view.findViewById(R.id.txt_empty);
        edtToolSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtToolSearch.setHint("Search by billno or vendor");

        edtToolSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A key press of Enter closes the dialog and clears the hint; returning false lets
                // the key event continue through its normal handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    toolbarSearchDialog.cancel();
                    edtToolSearch.setHint("");
                }
                return false;
            }

        });

        toolbarSearchDialog = new Dialog(mActivity, R.style.MaterialSearch);
        toolbarSearchDialog.setContentView(view);
        toolbarSearchDialog.setCancelable(true);
        // The dialog fills the screen and sits at the bottom, and the keyboard is forced visible
        // once it is showing.
        toolbarSearchDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        toolbarSearchDialog.getWindow().setGravity(Gravity.BOTTOM);
        toolbarSearchDialog.show();
        toolbarSearchDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        edtToolSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                // When user changed the Text
                if (mAdapter != null) {
                    // Non-empty text is passed to the adapter's filter and empty text resets the
                    // adapter; until a load has built an adapter, typing does nothing.
                    if (cs != null && cs.length() >= 1) {
                        mAdapter.getFilter().filter(cs);
                    } else if (cs == null || cs.length() < 1) {
                        mAdapter.resetAdapter();
                    }
                }


            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolbarSearchDialog.dismiss();

            }
        });

        imgMicRec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mic icon clears the text, which fires onTextChanged with empty text and so
                // resets the adapter.
                edtToolSearch.setText("");
            }
        });
    }

    /**
     * Closes the screen with the same right-in/right-out animation used by the toolbar's home
     * button.
     */
    @Override
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_payment_details);
        mActivity = this;
        // Views must be bound before the toolbar, spinnerdays and other bound fields are used
        // below.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Purchase payment");
        Intent mIntent = getIntent();
        centerid = mIntent.getStringExtra("centerid");
        centername = mIntent.getStringExtra("centername");
        edit = mIntent.getStringExtra("edit");
        delete = mIntent.getStringExtra("delete");
        add = mIntent.getStringExtra("add");
        vendorids = mIntent.getStringExtra("vendorid");
        days = mIntent.getStringExtra("days");

        // An extra of "12" gives vendorid 12, and an absent extra gives 0; an absent days extra
        // makes the first load cover 3 days.
        vendorid = vendorids != null ? Integer.parseInt(vendorids) : 0;
        spinnerdays.setText(days != null ? days : "3");
        slot = mIntent.getStringExtra("slot");
        slotid = mIntent.getStringExtra("slotid");


        finalDataUploaddto = new FinalDataUploaddto();
        // The user and both popups are set before getContent, since the load chain checks mUser
        // and the pay dialog uses popupWindow.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);
        getContent();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is assigned by a successful load in getVendorPayments; here the list receives
        // whatever mAdapter holds at this point.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        // Same filtering rule as the toolbar search: non-empty text filters and empty text resets,
        // and nothing happens before an adapter exists.
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                if (mAdapter != null) {
                    if (cs != null && cs.length() >= 1) {
                        mAdapter.getFilter().filter(cs);
                    } else if (cs == null || cs.length() < 1) {
                        mAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btgetdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reloads payments with the current vendorid and day count without fetching the
                // vendor list again.
                getVendorPayments(vendorid,Integer.parseInt(spinnerdays.getText().toString()));
            }
        });
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the vendor fetch succeeds categoryContent is null and the tap is ignored.
                if (categoryContent == null) {
                    return;
                }
                categoryAdapter=new ArrayAdapter<CharSequence>(mActivity,R.layout.item_popup_list,categoryContent);
                popupWindow1.setAnchorView(spinner);
                popupWindow1.setAdapter(categoryAdapter);
                popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int pos, long arg3) {
                        Log.d("posicat","" +arg0);
                        Log.d("posicatg","" +pos);
                        // Picking position p shows vendorlist[p]'s name and stores its id; the
                        // payments are reloaded on the next get-data tap, not right away.
                        spinner.setText(""+vendorlist.get(pos).getName());
                        vendorid = vendorlist.get(pos).getId();
                        popupWindow1.dismiss();

                    }
                });
                popupWindow1.show();
            }
        });
        spinnerdays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the days label opens the number picker dialog.
                show();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item opens the search dialog and the home button closes the screen with an
        // animation; any other item goes to the default handling.
        int id = item.getItemId();
        switch (id) {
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
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

        // Only logs; spinnerdays changes only when the picker's OK button is pressed.
        Log.i("value is", "" + newVal);
    }
    /**
     * Opens a number picker limited to 0–100 with no wrap-around; OK writes the value into
     * spinnerdays and Cancel leaves it unchanged. For example, scrolling to 15 and pressing OK
     * sets "15", and the next load requests 15 days.
     */
    public void show() {

        final Dialog d = new Dialog(this);
        d.setTitle("Number of days picker");
        d.setContentView(R.layout.dialog);
        Button ok = (Button) d.findViewById(R.id.button1);
        Button cancel = (Button) d.findViewById(R.id.button2);
        final NumberPicker np = (NumberPicker) d.findViewById(R.id.numberPicker1);
        np.setMaxValue(100);
        np.setMinValue(0);
        np.setWrapSelectorWheel(false);

        np.setOnValueChangedListener(this);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerdays.setText(String.valueOf(np.getValue()));
                d.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();


    }

}
