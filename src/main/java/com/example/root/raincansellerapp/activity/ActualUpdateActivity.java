/*
 * Lists the customers held in the static list ActualCustomerActivity.userString1, lets the user
 * delete entries from it, and submits one customer record to the server. onCreate reads the
 * customer's details from intent extras, loads the list only when the static
 * ActualCustomerActivity.flag is true, and wires the submit view to a chain of checks that ends in
 * Submitdataproducts1. A successful upload leads on to UserSearchActivity, while the back key and
 * the toolbar home button return to ActualCustomerActivity. The upload's success dialog, the back
 * key and the home button each clear the shared list, set flag to true and forward the customer
 * extras to the next screen.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.MarketAdapter;
import com.example.root.raincansellerapp.adapter.MyProductAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.ActualCustomerDto;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.DataDto;
import com.example.root.raincansellerapp.dto.Marketdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.others.CircleImageView;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.PictureSourceChooser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ActualUpdateActivity extends AppCompatActivity {
    ArrayAdapter<CharSequence> categoryAdapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    private Calendar mDateToValidate;
    /**
     * mActivity and activity, like mApp and app below, are set in onCreate to this same activity
     * and its App object, and the code uses each pair interchangeably.
     */
    private Activity mActivity;
    private App mApp;
    private GregorianCalendar mFromDate, mToDate;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    /**
     * Created only in getUploadedProducts1, so it stays null when onCreate skips the list. The
     * delete flow is reached only through this adapter's own callback, so it is set whenever
     * removeItem runs.
     */
    private MarketAdapter Adapter;
    @BindView(R.id.my_subscriptions_listview)
    ListView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView tvEmptyView;
int catid;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    /**
     * Read from the app preferences in onCreate; the submit check and the uploaded record's uid
     * both use its id.
     */
    private UserDTO mUser;
    private int year, month, dayOfMonth;

    String[] twotype={"subscription","topup"};
    String[] twotype1={"subscription"};
    String[] twotype2={"topup"};
    String a;
    String b;
    public static String selectedType;
    ProductDTO productDTO;
    static String serverHourShow;
    MySubscription MySubscription;
    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;

    private MyProductAdapter mAdapter;
    private PictureSourceChooser logoChooser;
    private File logoFile;
    private String[] categoryContent;
    private ArrayList<VendorDto> categoryList;
    private Activity activity;
    private App app;
    private VendorDto selectedCategory = null;
    String name;
    String mobile;
    String block;
    CircleImageView billimage;
    String flat;
    String email;
    String societyid,societyname;
    DataDto dto;
    String blockid;
    Marketdto dto1;
    Dialog dialog;
    static int serverDay;
    static int serverMonth;
    Date d1,d2;
    private String mParamStartDate = "", mParamEndDate = "";
    private Date mDateFromDate = null, mDateToDate = null;
    static int serverYear;
    RelativeLayout rlsubmit;
    SimpleDateFormat simpleDateFormat;

    /**
     * Builds one ActualCustomerDto from the given values plus the societyname and email fields,
     * uploads it through the App's API helper and reports the outcome. The society id doubles as
     * the address id, so a societyid extra of "12" is sent as addressid "12".
     */
    private void Submitdataproducts1(String name, String mobile, String flat, String blockid, String societyid, String userId, String block) {

        final ActualCustomerDto dto=new ActualCustomerDto();
        dto.setName(name);
        dto.setMobile(mobile);
        dto.setSocietyname(societyname);
        dto.setBlockid(blockid);
        dto.setBlock_no(block);
        dto.setFlat(flat);
        dto.setUid(userId);
        // Email is optional: when the extra was missing the setter is skipped entirely.
        if(email!=null)
        {
            dto.setEmail(email);
        }
        dto.setAddressid(societyid);
        // The progress dialog is shown before the request and is dismissed first in both
        // callbacks.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();

        app.getApiHelpers()
                .Submitcustomer(dto, new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String message) {
                        progressDialog.dismiss();


                        app.showSnackBar(findViewById(R.id.submit_view),message);
                    }

                    @Override
                    public boolean onSuccess(Object data) {
                        progressDialog.dismiss();
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Not cancelable, so the user leaves it only through the OK button, which
                        // carries out the navigation below.
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;

                        dialog.show();

                        TextView titleTextView = (TextView) dialog.findViewById(R.id.title_textview);
                        final Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                        titleTextView.setText("Uploaded successfully.");

                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // userString1 and flag are static, so clearing the list and
                                // setting flag here change what the next screens see, including
                                // this activity's own onCreate the next time it runs.
                                ActualCustomerActivity.userString1.clear();
                                ActualCustomerActivity.flag=true;
                                // Name, mobile, blockid and flat are qualified with
                                // ActualUpdateActivity.this to read the fields instead of the
                                // same-named method parameters, while unqualified block reads the
                                // parameter. Both hold the same values here because the submit
                                // handler passes the fields in.
                                Intent intent_profile = new Intent(ActualUpdateActivity.this, UserSearchActivity.class);
                                intent_profile.putExtra("mobile",ActualUpdateActivity.this.mobile);
                                intent_profile.putExtra("name",ActualUpdateActivity.this.name);
                                intent_profile.putExtra("addid",ActualUpdateActivity.this.societyid);
                                intent_profile.putExtra("societyname",societyname);
                                intent_profile.putExtra("block",block);
                                intent_profile.putExtra("blockid",ActualUpdateActivity.this.blockid);
                                intent_profile.putExtra("flat",ActualUpdateActivity.this.flat);
                                intent_profile.putExtra("email",email);
                                // The option extra "actualupdate" is sent only on this path. The
                                // society id goes out under the key "addid", while onCreate reads
                                // it from "societyid".
                                intent_profile.putExtra("option","actualupdate");
                                startActivity(intent_profile);
                                finish();
                                // Called right after finish, this sets the animation used for the
                                // switch to the new screen.
                                mActivity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            }
                        });


                        return false;
                    }
                });

    }
    /**
     * Asks for confirmation before removing one customer from the list adapter. Cancel turns the
     * same dialog into an error-type notice with its listeners cleared; confirm removes the item
     * at once and turns the dialog into a success notice whose OK button dismisses it.
     */
    private void deleteSubscription1(final AddDatadto mySubscription) {

        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Do You Want To Delete Customer?")
                .setCancelText("No,cancel plz!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.setTitleText("Cancelled!")
                                .setContentText("Your Data is safe :)")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(null)
                                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        // The item leaves the adapter as soon as the user confirms, before the
                        // success notice is acknowledged; nothing is sent to the server here.
                        Adapter.removeItem(mySubscription);
                        sDialog.setTitleText("Deleted!")
                                .setContentText("Your Data has been deleted!")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        // Navigate back only when no item was handed in
                                        if(mySubscription!=null)
                                        {
                                            return;
                                        }
                                        // Unlike the back and home paths, this return to
                                        // ActualCustomerActivity sets flag but does not clear
                                        // userString1.
                                        Intent intent_profile = new Intent(ActualUpdateActivity.this, ActualCustomerActivity.class);
                                        ActualCustomerActivity.flag=true;

                                        intent_profile.putExtra("mobile",mobile);
                                        intent_profile.putExtra("name",name);
                                        intent_profile.putExtra("addid",societyid);
                                        intent_profile.putExtra("societyname",societyname);

                                        intent_profile.putExtra("block",block);
                                        intent_profile.putExtra("blockid",blockid);

                                        intent_profile.putExtra("flat",flat);
                                        if(email!=null)
                                        {
                                            intent_profile.putExtra("email",email);
                                        }


                                        startActivity(intent_profile);
                                        finish();
                                        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

                                    }
                                })
                                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    }
                })
                .show();

    }


    /**
     * Shows the list layout and binds a MarketAdapter in "actual" mode over the shared userString1
     * list. Only the delete callback does anything; update and add clicks are ignored.
     */
    private void getUploadedProducts1() {

        listLayout.setVisibility(View.VISIBLE);
        Adapter = new MarketAdapter(mActivity,ActualCustomerActivity.userString1, "actual", new MarketAdapter.Listener() {
            @Override
            public void onUpdateButtonClick(AddDatadto mySubscription) {

            }

            @Override
            public void onAdd(AddDatadto dataDto) {

            }

            @Override
            public void onDeleteSubscription(AddDatadto mySubscription) {
                deleteSubscription1(mySubscription);
            }
        });
        lvMySubscription.setAdapter(Adapter);
        Adapter.notifyDataSetChanged();

    }




    /**
     * super.onBackPressed runs first, and then the code takes the same return path as the toolbar
     * home button: it clears the shared list, sets flag and opens ActualCustomerActivity with the
     * customer extras.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActualCustomerActivity.userString1.clear();
        ActualCustomerActivity.flag=true;
        Intent intent_profile = new Intent(ActualUpdateActivity.this, ActualCustomerActivity.class);
        intent_profile.putExtra("mobile",mobile);
        intent_profile.putExtra("name",name);
        intent_profile.putExtra("addid",societyid);
        intent_profile.putExtra("societyname",societyname);
        intent_profile.putExtra("block",block);
        intent_profile.putExtra("blockid",blockid);

        intent_profile.putExtra("flat",flat);
        if(email!=null)
        {
            intent_profile.putExtra("email",email);
        }


        startActivity(intent_profile);
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Binds the layout, sets up the toolbar with an up arrow and no built-in title, caches the app
     * and user, loads the customer list when flag allows it, reads the extras and wires the submit
     * view.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actual_update);
        // Must follow setContentView, because the bound views such as toolbar and listLayout exist
        // only once the layout is inflated.
        ButterKnife.bind(this);
        mActivity = this;
        dto=new DataDto();
        dto1=new Marketdto();
        mApp = (App) mActivity.getApplication();
        rlsubmit=(RelativeLayout)findViewById(R.id.submit_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        app = (App) activity.getApplication();
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(activity);


        // The list is loaded only when the shared flag is true; otherwise listLayout keeps the
        // visibility set in its layout and Adapter stays null. The title is the same either way.
        if(ActualCustomerActivity.flag)
        {
            toolbarTitle.setText("All Added Customers");
            getUploadedProducts1();
        }
        else {

            toolbarTitle.setText("All Added Customers");
            ActualCustomerActivity.flag=false;

        }
        productDTO=new ProductDTO();
        MySubscription=new MySubscription();

        // Any of these extras may be missing and come back null; the submit checks catch the
        // required ones, and email alone is optional.
        Intent intent = getIntent();
        mobile=intent.getStringExtra("mobile");
        name=intent.getStringExtra("name");
        societyid=intent.getStringExtra("societyid");
        societyname=intent.getStringExtra("societyname");
        block=intent.getStringExtra("block");
        blockid=intent.getStringExtra("blockid");

        flat=intent.getStringExtra("flat");
        email=intent.getStringExtra("email");

        rlsubmit.setEnabled(true);
        rlsubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Checks run in a fixed order and stop at the first failure with a snackbar:
                // non-empty list, society id, name, mobile, user id, flat, block id, block. For
                // example, with customers listed but no flat extra, the user sees "Flat no should
                // not be empty" and nothing is uploaded. The list items themselves are not sent;
                // the list only has to be non-empty.
                if(ActualCustomerActivity.userString1.size()==0)
                {
                    app.showSnackBar(findViewById(R.id.submit_view),"No User Added");

                }

                else if(TextUtils.isEmpty(societyid)||societyid.equals("")) {
                    app.showSnackBar(findViewById(R.id.submit_view),"society id is undefined");

                }
                else if(TextUtils.isEmpty(name)||name.equals("")) {
                    app.showSnackBar(findViewById(R.id.submit_view)," name should not be empty");


                }
                else  if(TextUtils.isEmpty(mobile)||mobile.equals("")) {
                    app.showSnackBar(findViewById(R.id.submit_view),"mobile no should not be empty");

                }

                else  if(TextUtils.isEmpty(""+mUser.getId())||(""+mUser.getId()).equals("")) {
                    app.showSnackBar(findViewById(R.id.submit_view),"User id undefined");

                }
                else   if(TextUtils.isEmpty(flat)||flat.equals("")) {
                    app.showSnackBar(findViewById(R.id.submit_view),"Flat no should not be empty");

                }
                else   if(TextUtils.isEmpty(blockid)||blockid.equals("")) {
                    app.showSnackBar(findViewById(R.id.submit_view),"Block Id undefined");

                }
                else   if(TextUtils.isEmpty(block)||block.equals("")) {
                    app.showSnackBar(findViewById(R.id.submit_view),"Block should not be null");

                }

                else
                {

                    // The user id is turned into a string by concatenation so it can travel as the
                    // dto's uid.
                    Submitdataproducts1(name,mobile,flat,blockid,societyid,""+mUser.getId(),block);
                }






            }
        });

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar up arrow clears the shared list, sets flag and returns to ActualCustomerActivity
     * with the customer extras, like onBackPressed but without calling super first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:
                ActualCustomerActivity.userString1.clear();
                ActualCustomerActivity.flag=true;
                Intent intent_profile = new Intent(ActualUpdateActivity.this, ActualCustomerActivity.class);
                intent_profile.putExtra("mobile",mobile);
                intent_profile.putExtra("name",name);
                intent_profile.putExtra("addid",societyid);
                intent_profile.putExtra("societyname",societyname);
                intent_profile.putExtra("block",block);
                intent_profile.putExtra("blockid",blockid);

                intent_profile.putExtra("flat",flat);
                if(email!=null)
                {
                    intent_profile.putExtra("email",email);
                }
                startActivity(intent_profile);
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                // Returning true marks the click as handled, so the default up handling does not
                // also run.
                return true;

            // Any other item gets the default handling; onCreateOptionsMenu here only calls super.
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


}
