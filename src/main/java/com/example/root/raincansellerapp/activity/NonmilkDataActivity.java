/*
 * Shows the signed-in user's non-milk distributors in a list and lets the user change a
 * distributor's mobile number. onCreate binds the views, reads the stored user and calls
 * getContent. getContent either shows the offline panel or runs GetDetails, which fetches the
 * distributors and attaches a Nonmilkadapter. Tapping a row's name or mobile opens the edit dialog
 * in AddBillno1, whose update button passes the name, the old mobile and the typed mobile to
 * Submitdata. Submitdata sends them in the shared updatedto object and, unless the server reports
 * the number as taken, reloads the list through GetDetails.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.example.root.raincansellerapp.adapter.Nonmilkadapter;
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

public class NonmilkDataActivity extends AppCompatActivity {


    @BindView(R.id.parent_view)
    ViewGroup parentView;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;

    @BindView(R.id.empty_view)
    TextView emptyview;

    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;

    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private Activity mActivity;
    private App mApp;
    private Nonmilkadapter mAdapter;
    private UserDTO mUser;
    private ListPopupWindow popupWindow;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    ArrayList<DistributorDto> list;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private int year, month, dayOfMonth;
    private Calendar mDateToValidate;
    SimpleDateFormat simpleDateFormat;
    private Date mDateFromDate = null, mDateToDate = null;
    MySubscription MySubscription;
    ArrayAdapter<CharSequence> TypeAdapter;
    String areaid,valueA;
    static int serverYear;
    static String serverHourShow;
    public static String selectedType;
    Date startDate,endDate;
    static int serverMonth,serverDay;
    ProductDTO productDTO;
    /**
     * One request object reused by every Submitdata call; it is created at the end of onCreate,
     * and each call overwrites its name, both mobiles and the user id before sending.
     */
    Updatedto updatedto;
    Dialog dialog;
    /**
     * Mobile holds the original mobile of the row whose dialog was opened last; the dialog's
     * update button reads it as the old number.
     */
    String Mobile,valueB;

    /**
     * Opens a cancellable, title-less dialog with the distributor's name read-only and its mobile
     * editable. The update button reads the name field and the edited mobile and passes them, with
     * the original mobile kept in the Mobile field, to Submitdata. The other button only closes
     * the dialog.
     */
    private void AddBillno1(String Mobile, String Name) {

        this.Mobile = Mobile;
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.nameedit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        Button update = (Button)dialog. findViewById(R.id.update_permanently1);
        EditText id = (EditText)dialog. findViewById(R.id.etproductmrp1);
        EditText id1 = (EditText)dialog. findViewById(R.id.etproductmrp2);
        Button bname = (Button) dialog.findViewById(R.id.update_permanently);
        id.setText(Name);
        id1.setText(Mobile);
        // The name is locked, so an update always sends the name as shown, and Submitdata rejects
        // it if that is empty or "NO NAME".
        id.setEnabled(false);
        bname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText id = (EditText)dialog. findViewById(R.id.etproductmrp1);
                String valueA = id.getText().toString();
                // The old number comes from the field set when the dialog opened, the new one from
                // the edit box; opening on 9000000001 and typing 9000000002 sends old 9000000001
                // and new 9000000002.
                Submitdata(valueA, NonmilkDataActivity.this.Mobile, id1.getText().toString());
                dialog.dismiss();

            }
        });
    }


    /**
     * Shows the list panel, then fetches this user's non-milk distributors and builds a fresh
     * adapter on success; with no stored user nothing is requested and the list stays as it was.
     */
    private void GetDetails() {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);

        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().Getnonmilkdistributor(mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {

                    progressDialog.dismiss();
                    // On failure the offline panel is shown over the list; the list panel itself
                    // is not hidden here.
                    noInternetConnectionView.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, error);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    list = (ArrayList<DistributorDto>) result;
                    // A null result keeps whatever adapter was set before.
                    if (list != null) {

                        // Every successful load replaces the adapter with one over the new list,
                        // so a change made through Submitdata shows once its GetDetails call
                        // completes.
                        mAdapter = new Nonmilkadapter(mActivity, list, new Nonmilkadapter.Listener() {
                            @Override
                            public void onAddButton(DistributorDto list) {

                                // The distributor id is sent as a string extra, and this screen
                                // finishes, so pressing back from the area screen does not return
                                // here.
                                Intent i = new Intent(NonmilkDataActivity.this, AreaSelectionActivity.class);
                                i.putExtra("did", "" + list.getId());
                                i.putExtra("distributorname", list.getName());
                                startActivity(i);
                                finish();
                            }

                            @Override
                            public void onMobileText(DistributorDto list) {
                                // Name taps and mobile taps both open the same edit dialog.
                                AddBillno1(list.getMobile(), list.getName());
                            }

                            @Override
                            public void onNameText(DistributorDto list) {
                                AddBillno1(list.getMobile(), list.getName());
                            }
                        });

                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Copies the values into updatedto, then checks in order: network available, name non-empty
     * and not "NO NAME", both mobiles non-empty. The first failed check shows its snackbar and
     * nothing is sent. After a successful request the server message decides the outcome: the
     * exact text "Mobile number already exists." shows a warning naming who holds the number, and
     * any other message is shown as a snackbar before the list is reloaded.
     */
    private void Submitdata(String name, String Oldmobile, String Newmobile) {

        updatedto.setName(name);
        updatedto.setOldmobile(Oldmobile);
        updatedto.setNemobile(Newmobile);
        // updatedto must exist by now; onCreate creates it, and this method is reached only from
        // the dialog's update button.
        updatedto.setId(mUser.getId());

        if (CommonUtils.isInternetAvailable(mActivity)) {

            if (!TextUtils.isEmpty(name) && !name.equals("NO NAME")) {
                if (!TextUtils.isEmpty(Oldmobile)&&!TextUtils.isEmpty(Newmobile)){
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                mApp.getAPIHelper().updateDelivery(updatedto, new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String error) {
                        progressDialog.dismiss();
                        mApp.showSnackBar(parentView, error);
                    }
                    @Override
                    public boolean onSuccess(Object result) {
                        progressDialog.dismiss();
                        String statusCode = null;
                        Updatedto AddBilldto = (Updatedto) result;

                        try {
                            // If reading the message throws, statusCode stays null and the reload
                            // branch below runs.
                            statusCode = ((Updatedto) result).getMsg();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AddBilldto.setMsg(statusCode);
                        // The match is exact and case-sensitive; calling equals on the literal
                        // keeps a null statusCode from throwing.
                        if ("Mobile number already exists.".equals(statusCode)){
                            String name = null;
                            String mobile = null;
                            try {
                                // These are the name and mobile of the distributor that already
                                // holds the number, as returned by the server; this local name
                                // hides the name parameter.
                                name = ((Updatedto) result).getName();
                                mobile = ((Updatedto) result).getMobile();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AddBilldto.setName(name);
                            AddBilldto.setMobile(mobile);

                            final  SweetAlertDialog pDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Mobile No. Already Exist")
                                    .setContentText(name + " has already been assigned the no. " + mobile + ". You cannot assign to other.")
                                    .setConfirmText("Ok")
                                    .showCancelButton(true)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {

                                            sDialog.cancel();
                                            sDialog.dismiss();
                                        }
                                    });
                            pDialog.show();

                        }else {
                              mApp.showSnackBar(parentView, statusCode);
                        // Reloading rebuilds the adapter so the changed mobile appears in the
                        // list.
                        GetDetails();
                    }
                    return false;
                }
            });
        } else {

                    mApp.showSnackBar(parentView, "Please enter Valid Mobile Number");
                }
            } else {

                mApp.showSnackBar(parentView, "Please enter Valid name");
            }
        } else {

            mApp.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }


    /**
     * Loads the list when a network is available and otherwise hides the list and shows the
     * offline panel; it is also the click handler of the try-again view.
     */
    @OnClick(R.id.try_again)
    public void getContent() {

        if (CommonUtils.isInternetAvailable(mActivity)) {

            GetDetails();
        }else {

            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Views must be bound and mApp and mUser set before getContent runs, because GetDetails uses
     * all of them; getContent is called once before and once after the list's layout manager is
     * set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_nonmilk_data);
            mActivity = this;
            ButterKnife.bind(this);
            mApp = (App) mActivity.getApplication();

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            toolbarTitle.setText("Non-milk Distributor");
            mUser = mApp.getPreferences().getUser();
            popupWindow = new ListPopupWindow(mActivity);
            getContent();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(linearLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is null here unless a load has already finished; GetDetails attaches the real
        // adapter when its request succeeds.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();

        Intent i = getIntent();
        areaid = i.getStringExtra("areaid");
        i.getStringExtra("areaname");
        getContent();
        // Created last, and only needed once the user submits from the edit dialog.
        updatedto = new Updatedto();
    }

    /**
     * Tints every menu icon white; mutate gives each drawable its own state, so the tint does not
     * spread to other uses of the same icon resource.
     */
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        switch (id){

            // Both menu actions finish this screen before opening the next one with a slide
            // animation, so back does not return here.
            case R.id.add_subscription_menu:
                finish();
                intent = new Intent(mActivity, RecentnonmilkHistoryActivity.class);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                return true;

            case R.id.add_subscription_menu1:
                finish();
                intent = new Intent(mActivity, NonmilkDistributornamechangeActivity.class);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                return true;

            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
