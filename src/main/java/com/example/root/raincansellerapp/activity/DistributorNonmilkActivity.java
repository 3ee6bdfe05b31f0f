/*
 * Fetches the current user's distributor list from the server and shows it in a RecyclerView, and
 * lets the user call a distributor or edit a distributor's name and mobile number. onCreate binds
 * the views, reads the stored user and calls getContent, which either shows the no-connection view
 * or runs GetDetails; each successful fetch builds a new adapter. Tapping a name opens AddBillno1,
 * which stores the current number in Mobile and passes the edited values to Submitdata. Submitdata
 * fills the shared updatedto, validates it, posts it and reloads the list unless the server
 * reports a duplicate number. Two toolbar menu items close this screen and open other activities.
 */
package com.example.root.raincansellerapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.DistrisubAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Updatedto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DistributorNonmilkActivity extends AppCompatActivity {

    public static String selectedType;

    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    private GregorianCalendar mToDate;
    private GregorianCalendar mFromDate;
    private ListPopupWindow popupWindow;
    private Calendar mDateToValidate;
    Date d1, d2;
    private App mApp;
    private UserDTO mUser;
    private Activity mActivity;
    MySubscription MySubscription;
    ArrayAdapter<CharSequence> TypeAdapter;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;

    /**
     * Assigned only in the GetDetails success callback, so it stays null until the first fetch
     * returns a non-null list; every reload replaces it with a new instance.
     */
    private DistrisubAdapter mAdapter;
    private int month;
    private int year;
    private int dayOfMonth;
    static String serverHourShow;
    static int serverDay;
    static int serverMonth;
    static int serverYear;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Latest server response; replaced on every successful fetch and handed to the adapter.
     */
    ArrayList<DistributorDto> list;
    SimpleDateFormat simpleDateFormat;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    Dialog dialog;
    String a,b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_nonmilk);

        mActivity = this;
        // Must run after setContentView and before the toolbar is used, because the bound fields
        // stay null until the binding fills them.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All CEE List");


        // Read once here; if it is null, GetDetails only switches views and never requests data,
        // so no list or edit dialog can appear.
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);



        // Starts the asynchronous fetch before the RecyclerView is set up; the result arrives
        // later through the callback, which installs its own adapter.
        getContent();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLinearLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        // updatedto is created here, before any user tap can open the edit dialog that leads to
        // Submitdata, which writes into it.
        productDTO = new ProductDTO();
        updatedto= new Updatedto();

    }

    /**
     * Also wired to the try_again view by the generated binding, so the same connectivity check
     * runs on first load and on retry.
     */
    @OnClick(R.id.try_again)
    public void getContent() {

        if (CommonUtils.isInternetAvailable(mActivity)) {
            this.GetDetails();

        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the list area and hides the no-connection view before requesting, so a retry after
     * going offline restores the normal layout.
     */
    private void GetDetails() {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);

        if (mUser != null) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();


            // Both callbacks dismiss the progress dialog first, so it closes whether the request
            // fails or succeeds.
            mApp.getAPIHelper().GetDetailnonmilk(mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String details) {
                    progressDialog.dismiss();
                    // listLayout stays visible from the step above, so on failure the
                    // no-connection view is shown on top of any list already loaded.
                    noInternetConnectionView.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, details);
                }

                @Override
                public boolean onSuccess(Object responseDto) {
                    progressDialog.dismiss();
                    // Unchecked cast; a response of any other type would throw ClassCastException
                    // here.
                    list = (ArrayList<DistributorDto>) responseDto;

                    // A null response leaves the earlier adapter and rows on screen unchanged.
                    if (list != null) {

                        // The listener supplies the row actions: the add button does nothing, the
                        // mobile text places a call, and the name text opens the edit dialog.
                        mAdapter = new DistrisubAdapter(mActivity,list, new DistrisubAdapter.Listener() {
                            @Override
                            public void onAddButton(DistributorDto distributorDto) {

                            }

                            @Override
                            public void onMobileText(DistributorDto distributorDto) {


                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                callIntent.setData(Uri.parse("tel:"+ distributorDto.getMobile()));
                                if (ActivityCompat.checkSelfPermission(DistributorNonmilkActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    // without the CALL_PHONE permission the call is skipped
                                    return;
                                }
                                startActivity(callIntent);
                            }

                            @Override
                            public void onNameText(DistributorDto distributorDto) {

                                // The current mobile number becomes the old number that Submitdata
                                // sends with the edit.
                                AddBillno1(distributorDto.getMobile(),distributorDto.getName());

                            }


                        });


                        // The adapter is a new object on every fetch, so it has to be attached
                        // again; attaching the previous adapter would not show the new list.
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }
    ProductDTO productDTO;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_recent, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    Updatedto updatedto;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent IS;

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.add_subscription_menu:
                finish();
                IS = new Intent(mActivity,RecentHistoryActivity.class);
                startActivity(IS);
                mActivity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                return true;


            case R.id.add_subscription_menu1:
                finish();
                IS = new Intent(mActivity,DistributornamechangeActivity.class);
                startActivity(IS);
                mActivity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the edit dialog with the name and number filled in; the number is also kept in Mobile
     * so Submitdata can send it as the old number even if the user edits the number field.
     */
    private void AddBillno1(final String Mobile1,final String Name) {
            Mobile = Mobile1;
            // Each call creates a new dialog and overwrites the shared field that the click
            // handlers below dismiss.
            dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.nameedit);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

            dialog.show();
            // set the custom dialog components - text fields and buttons
            Button hideButton= (Button) dialog.findViewById(R.id.update_permanently1);
            EditText productMrp = (EditText) dialog.findViewById(R.id.etproductmrp1);
             final EditText productMrp1 = (EditText) dialog.findViewById(R.id.etproductmrp2);

        Button addproduct = (Button) dialog.findViewById(R.id.update_permanently);
        productMrp.setText(Name);
        productMrp1.setText(Mobile1);

        hideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        addproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the name from the dialog at the moment of the click, so the edited text is
                // sent rather than the name passed in.
                EditText productMrp = (EditText) dialog.findViewById(R.id.etproductmrp1);
                Submitdata(productMrp.getText().toString(),Mobile,productMrp1.getText().toString());

                dialog.dismiss();
            }
        });
    }
    /**
     * Number of the distributor being edited; set when the dialog opens and sent as the old
     * number.
     */
    String Mobile;
    /**
     * Fills updatedto before validating, so even rejected input overwrites its fields. The checks
     * run in order (connectivity, empty name, the exact name "NO NAME", empty old number, empty
     * new number), and the first failure shows a snackbar and returns without a request. For
     * example, the name "NO NAME" stops at the second name check with "Please enter Valid name".
     */
    private void Submitdata(String Name, String Oldmobile,final String newmobile) {
        updatedto.setName(Name);
        updatedto.setOldmobile(Oldmobile);
        updatedto.setNemobile(newmobile);
        // mUser is non-null here, because the dialog can only be opened from an adapter that
        // GetDetails builds when mUser is not null.
        updatedto.setId(mUser.getId());
        if (!CommonUtils.isInternetAvailable(mActivity)) {

            mApp.showSnackBar(parentView, R.string.no_internet_connection);
            return;
        }
        if (TextUtils.isEmpty(Name)) {
            mApp.showSnackBar(parentView, "Please enter Valid name");
            return;
        }  if (Name.equals("NO NAME")) {
            mApp.showSnackBar(parentView, "Please enter Valid name");
            return;
        }
        if (TextUtils.isEmpty(Oldmobile)) {
            mApp.showSnackBar(parentView, "Please enter Valid Mobile Number");
            return;
        } if (TextUtils.isEmpty(newmobile)) {
            mApp.showSnackBar(parentView, "Please enter Valid Mobile Number");
            return;
        }
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().updateDelivery(updatedto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String details) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentView, details);
            }

            @Override
            public boolean onSuccess(Object responseDto) {
                progressDialog.dismiss();
                Updatedto response = (Updatedto) responseDto;
                String MSG = null;


                // If reading the message throws, MSG stays null; the exception is logged and the
                // code carries on.
                try {
                    MSG = ((Updatedto) responseDto).getMsg();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                response.setMsg(MSG);
                // Exact string match: only this message takes the warning path, which shows the
                // name and number returned in the response and does not reload the list.
                if("Mobile number already exists.".equals(MSG)){
                    String Name1=null;
                    String Mobile1 = null;
                    try {
                        Name1 = ((Updatedto) responseDto).getName();
                        Mobile1 = ((Updatedto) responseDto).getMobile();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    response.setName(Name1);
                    response.setMobile(Mobile1);
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Mobile No. Already Exist")
                            .setContentText(Name1+" has already been assigned the no."+" " +Mobile1+ ". You cannot assign to other.")
                            .setConfirmText("Ok")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                    sDialog.dismiss();
                                }

                            })

                            .show();
                }
               else{
                // Any other message, including null, goes to the snackbar, and the list is fetched
                // again so the edit is shown.
                mApp.showSnackBar(parentView, MSG);
                GetDetails();
                   }
            return false;
            }
        });
    }
}
