/*
 * Runs a delivery menu screen whose tiles open other screens, passing on the group list from the
 * launching intent. The purchase, market and both tiles also set the static DashboardFragment.menu
 * before starting PartnerMenuActivity. Every resume checks the app version with the server and
 * blocks use behind an upgrade dialog when the server reports a false status. Users with a
 * centerin value get a toolbar item that opens a hub picker over CenterLists, which comes from the
 * "centerlist" preference or is fetched and filtered from the server. Confirming a hub posts the
 * change, rebuilds the stored UserDTO and reloads it from the server. The attendance tile fetches
 * the server date and hands it to AttendanceActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.LoginActivity;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.CheckVersion;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.Trackdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.epmodel.UiV2CeeDropPointMappingListActivity;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DistributormenuActivity extends BaseActivity {
    private Activity activity;
    private App app;
    private Button btpurchase, btmarket, btdelivery;
    /**
     * Static, so it is shared by every instance; only the attendance path writes it, from the
     * server's show flag.
     */
    static String serverHourShow;
    private UserDTO mUser;
    /**
     * Raw year, month and day from the server, written only when the attendance tile's date
     * request succeeds; they stay static after this screen finishes.
     */
    static int serverYear, serverDay, serverMonth;
    private GregorianCalendar currentDate;
    /**
     * Id of the hub the picker currently shows; the value still held here is what gets submitted
     * when the user confirms.
     */
    int centerid;
    Dialog dialog;
    String sday, smonth, syr;
    String date;
    private ListPopupWindow popupWindow1;
    /**
     * Null when the "centerlist" preference is absent, because Gson returns null for a null JSON
     * string; the picker then fetches the list instead.
     */
    ArrayList<Centerdto> CenterLists;
    private String[] categoryContent;
    TypefacedTextView spinnertype;
    ArrayList<DeliveryBoydto> li, mi, zi, ci, ki, list;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    FinalDataUploaddto finalDataUploaddto;
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Outcome of the most recent local slot insert; an empty slot list leaves it unchanged, so it
     * can carry a value over from an earlier call.
     */
    String succeed;
    ArrayAdapter<CharSequence> categoryAdapter;
    ArrayList<Groupdto> grouplist;
    ArrayList<TopupDto> slotlist;
    /**
     * Bound from an id in another package's R class; ButterKnife.bind needs each bound view to
     * exist in the layout set in onCreate.
     */
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;

    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.price_frequency_textview1)
    TypefacedTextView tvpurchase;
    @BindView(R.id.price_frequency_textview2)
    TypefacedTextView tvmarket;
    @BindView(R.id.orderevening)
    TypefacedTextView tveveningorder;
    @BindView(R.id.ordermorning)
    TypefacedTextView tvmorningorder;
    @BindView(R.id.attendance)
    TypefacedTextView tvattendance;
    @BindView(R.id.adddistributor)
    TypefacedTextView tvdistributor;
    @BindView(R.id.both_text)
    TypefacedTextView tvboth;
    @BindView(R.id.latedelivery)
    TypefacedTextView tvlatedelivery;
    @BindView(R.id.cee_earning_profile)
    TypefacedTextView tvCeeEarningProfile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind below, or the @BindView fields cannot
        // be found.
        setContentView(R.layout.activity_distributormenu);
        // May be null when the launcher sent no list; it is forwarded as-is to the screens opened
        // from the tiles.
        grouplist = (ArrayList<Groupdto>) getIntent().getSerializableExtra("grouplist");
        activity = DistributormenuActivity.this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Delivery Menu");
        mUser = app.getPreferences().getUser();
        popupWindow1 = new ListPopupWindow(activity);


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        Gson gson = new Gson();
        String json1 = prefs.getString("centerlist", null);
        Type type1 = new TypeToken<ArrayList<Centerdto>>() {
        }.getType();
        // Type token needed so Gson builds Centerdto elements rather than generic maps.
        CenterLists = gson.fromJson(json1, type1);

        // The flag is toggled here, but onResume always runs checkVersion and sets it true. A
        // fresh create with the flag false therefore sends two version requests, and one with it
        // true sends one.
        if (!app.isVersionChecked) {
            try {
                // The result is discarded; the call only dereferences the id, so a missing user or
                // id throws here. Only NameNotFoundException is caught.
                mUser.getId().toString();
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                checkVersion(version);
                app.isVersionChecked = true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            app.isVersionChecked = false;
        }

        tvpurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DistributormenuActivity.this, PartnerMenuActivity.class);
                // The mode travels through a shared static, not an intent extra; it holds "milk"
                // until another tile overwrites it.
                DashboardFragment.menu = "milk";
                i.putExtra("grouplist", grouplist);
                DistributormenuActivity.this.startActivity(i);
            }
        });

        tvmarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent j = new Intent(activity, PartnerMenuActivity.class);
                DashboardFragment.menu = "nonmilk";
                // Slot id, slot label and signconfirm are all passed as strings.
                j.putExtra("slotid", "1");
                j.putExtra("slots", "05:00 AM To 07:30 AM");
                j.putExtra("signconfirm", "0");
                j.putExtra("grouplist", grouplist);
                activity.startActivity(j);
            }
        });
        tvboth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent k = new Intent(activity, PartnerMenuActivity.class);
                DashboardFragment.menu = "both";
                // Same extras as the market tile, but with slot "2" and the label "TOTAL".
                k.putExtra("slotid", "2");
                k.putExtra("slots", "TOTAL");
                k.putExtra("signconfirm", "0");
                k.putExtra("grouplist", grouplist);
                activity.startActivity(k);
            }
        });

        tvmorningorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent k = new Intent(DistributormenuActivity.this, MorningOrderActivity.class);
                startActivity(k);

            }
        });
        tveveningorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent k = new Intent(DistributormenuActivity.this, EveningOrderActivity.class);
                startActivity(k);
            }
        });
        tvdistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent k = new Intent(DistributormenuActivity.this, AddDistributorActivity.class);
                startActivity(k);
            }
        });
        tvattendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Attendance opens only after the server date returns; that path also finishes
                // this menu.
                getServerDate3(true);
            }
        });
        tvCeeEarningProfile.setOnClickListener(v -> {
            Intent main = new Intent(DistributormenuActivity.this, UiV2CeeDropPointMappingListActivity.class);
            startActivity(main);
        });
        tvlatedelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent main = new Intent(DistributormenuActivity.this, DeliveryMsgsActivity.class);
                startActivity(main);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The hub item appears only when centerin is non-null, not the literal text "NULL" in any
        // case, and not empty. ChangeCenter, and its split of centerin, is therefore reached only
        // with a usable string.
        if (mUser.getCenterin() != null &&
                !mUser.getCenterin().equalsIgnoreCase("NULL") &&
                !mUser.getCenterin().equalsIgnoreCase(""))
            getMenuInflater().inflate(R.menu.menu_center, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This item id opens the hub change dialog, not a subscription screen.
            case R.id.add_subscription_menu:
                ChangeCenter();
                return true;
            case android.R.id.home:
                finish();
                // Runs after finish so the exit uses the right-slide animation, the same as the
                // back button.
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the hub picker dialog. It is non-cancelable, so it closes only through its buttons or
     * the confirmation flow.
     */
    private void ChangeCenter() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setContentView(R.layout.purchase_newdialogue);
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        // Width is six sevenths of the screen, using integer math: 1080 px gives 6480 / 7 = 925
        // px. The height wraps the content.
        dialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The button bound as exit starts the confirmation and submit flow, while selectServer
        // below only dismisses the dialog.
        Button exit = (Button) dialog.findViewById(R.id.update_permanently1);
        spinnertype = (TypefacedTextView) dialog.findViewById(R.id.set_type_view);
        TypefacedTextView starttext = (TypefacedTextView) dialog.findViewById(R.id.set_start_date_view);
        Button selectServer = (Button) dialog.findViewById(R.id.update_permanently);
        starttext.setVisibility(View.GONE);
        selectServer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Placeholder kept when no center in the list matches the user's current centerid.
        spinnertype.setText("Select Hub");

        // With no cached list the hub names load asynchronously, and the label is filled in later
        // by the fetch callback.
        if (CenterLists == null || CenterLists.size() == 0) {
            CenterDatadelivery(mUser.getCenterin());
        } else {
            for (int u = 0; u < CenterLists.size(); u++) {

                // Ids are compared as strings, so both sides just need the same digits, e.g. 12
                // and 12 give "12" == "12". If several entries match, the last one wins.
                if (("" + CenterLists.get(u).getCenterid()).equalsIgnoreCase("" + mUser.getCenterid())) {
                    spinnertype.setText(CenterLists.get(u).getCentername());
                    centerid = CenterLists.get(u).getCenterid();
                }

            }
        }

        spinnertype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While CenterLists is null, such as during or after a failed fetch, tapping the
                // label does nothing.
                if (CenterLists != null) {
                    // Names are built in CenterLists order, so a popup position indexes
                    // CenterLists directly.
                    categoryContent = new String[CenterLists.size()];
                    for (int ui = 0; ui < CenterLists.size(); ui++) {
                        categoryContent[ui] = CenterLists.get(ui).getCentername();
                    }
                    categoryAdapter = new ArrayAdapter(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinnertype);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Log.d("posicat", "" + adapterView);
                            Log.d("posicatg", "" + position);

                            spinnertype.setText("" + CenterLists.get(position).getCentername());
                            // centerid changes when a hub is picked here, and also when the label
                            // is set to the user's current hub, so the id sent matches the name
                            // the label shows.
                            centerid = CenterLists.get(position).getCenterid();
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();
                }
            }
        });


        exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Two-step confirmation. "No" closes both the alert and the hub dialog. "Yes"
                // turns the alert into a success prompt, and only its OK submits.
                new SweetAlertDialog(DistributormenuActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("Do You Want To Change Hub")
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
                                dialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sDialog) {
                                sDialog.setTitleText("submit!")
                                        .setContentText("Click OK to Change Hub!")
                                        .setConfirmText("OK")
                                        .showCancelButton(false)
                                        .setCancelClickListener(null)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                                dialog.dismiss();
                                                // Submits whatever centerid and label text are
                                                // current at confirm time; the label text becomes
                                                // the stored center name.
                                                SubmitChangeCenter(centerid, mUser.getId(), spinnertype.getText().toString());
                                            }
                                        })
                                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Fetches every center and keeps only those whose ids appear in the comma-separated centerin,
     * then selects the user's current one.
     */
    private void CenterDatadelivery(String centerin) {
        if (CommonUtils.isInternetAvailable(activity)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity,
                    R.string.progress_loading, false);
            progressDialog.show();
            app.getAPIHelper().CenterData1(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    try {
                        // Dismissal is guarded so a failure arriving after the activity starts
                        // finishing does not touch a detached window.
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    app.showSnackBar(findViewById(R.id.containers), error);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    ArrayList<Centerdto> wal = (ArrayList<Centerdto>) result;
                    if (wal != null) {

                        ArrayList<Centerdto> CenterListsfather = new ArrayList<>();
                        // Splitting on an escaped comma is the same as splitting on ",". Parts are
                        // not trimmed, so "3, 7" yields " 7", which matches no id.
                        String[] out = centerin.split("\\,");

                        // keep only the centers listed in centerin
                        for (Integer out1 = 0; out1 < out.length; out1++) {
                            System.out.println(out[out1]);
                            for (int u = 0; u < wal.size(); u++) {

                                if (out[out1].equalsIgnoreCase(wal.get(u).getCenterid() + "")) {

                                    Centerdto q = new Centerdto();
                                    q.setCenterid(wal.get(u).getCenterid());
                                    q.setCentername(wal.get(u).getCentername());
                                    q.setStatus(wal.get(u).getStatus());
                                    CenterListsfather.add(q);

                                }

                            }
                        }

                        // Replaces the in-memory list only; the "centerlist" preference is not
                        // updated here.
                        CenterLists = CenterListsfather;
                        for (int u = 0; u < CenterLists.size(); u++) {

                            if ((CenterLists.get(u).getCenterid() + "").equalsIgnoreCase(mUser.getCenterid() + "")) {
                                spinnertype.setText(CenterLists.get(u).getCentername());
                                centerid = CenterLists.get(u).getCenterid();
                            }
                        }
                    }
                    return false;
                }
            });
        } else {
            app.showSnackBar(findViewById(R.id.containers), "No Internet Connection");
        }
    }

    /**
     * Posts the hub change for this user. On success it shows an OK dialog, and that dialog's
     * button rewrites the stored user.
     */
    private void SubmitChangeCenter(int centerid, int userId, String centername) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity,
                R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().SubmitdatCenterChange(centerid, userId,
                new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String error) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        app.showSnackBar(findViewById(R.id.price_frequency_textview1), error);
                    }

                    @Override
                    public boolean onSuccess(Object result) {
                        progressDialog.dismiss();
                        // A local dialog that shadows the hub-picker field of the same name, which
                        // has already been dismissed.
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                        Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                        title_textview.setText("Hub Changed successfully.");
                        ok_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // A fresh UserDTO copies every field from mUser except centerid
                                // and center name, which come from the chosen hub, and otpflag,
                                // which is forced true.
                                UserDTO user = new UserDTO();
                                user.setId(mUser.getId());
                                user.setName(mUser.getName());
                                user.setMobile(mUser.getMobile());
                                user.setEmail(mUser.getEmail());
                                user.setStatus(mUser.getStatus());
                                user.setLegalname(mUser.getLegalname());
                                user.setGroupid(mUser.getGroupid());
                                user.setIsadminaccess(mUser.getIsadminaccess());
                                user.setIsdeliveryaccess(mUser.getIsdeliveryaccess());
                                user.setIsmarketingaccess(mUser.getIsmarketingaccess());
                                user.setIspurchaseaccess(mUser.getIspurchaseaccess());
                                user.setIspaymentaccess(mUser.getIspaymentaccess());
                                user.setIspickeraccess(mUser.getIspickeraccess());
                                user.setIshraccess(mUser.getIshraccess());
                                user.setIsreportaccess(mUser.getIsreportaccess());
                                user.setIsmanageraccess(mUser.getIsmanageraccess());
                                user.setIsvendoraccess(mUser.getIsvendoraccess());
                                user.setOtpflag(true);
                                user.setCenterid(centerid);
                                user.setCenter_name(centername);
                                user.setCenterin(mUser.getCenterin());
                                user.setVendor_id(mUser.getVendor_id());
                                user.setCityid(mUser.getCityid());
                                user.setDc_id(mUser.getDc_id());
                                // The stored user is cleared first, then replaced with the rebuilt
                                // copy.
                                app.getPreferences().setUser(null);
                                app.getPreferences().setUser(user);
                                // mUser is re-read from preferences so later code uses what was
                                // stored. The server refresh then overwrites it again.
                                mUser = app.getPreferences().getUser();
                                GetUserData(mUser.getId());
                            }
                        });

                        return false;
                    }
                });
    }

    /**
     * Reloads the user from the server and either stores it, sends the user back to login, or
     * offers a reset-and-relaunch.
     */
    private void GetUserData(int id) {
        app.getApiHelpers().Getuserdata(id,
                new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String error) {
                        // Only this exact, case-sensitive message logs the user out; every other
                        // error just shows a snackbar.
                        if (error.equals("User does not exist.")) {
                            app.getPreferences().setUser(null);
                            Trackdto track = new Trackdto();
                            track.setTrackid(null);
                            // Logout clears the stored user and track and resets the top-up flag
                            // before opening LoginActivity and finishing this screen.
                            app.getPreferences().setTrack(null);
                            app.getPreferences().setTopUpCalled(false);
                            Intent intent = new Intent(DistributormenuActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            app.showSnackBar(findViewById(R.id.containers), error);
                        }

                    }

                    @Override
                    public boolean onSuccess(Object result) {
                        // user and result are the same object, so the block below reads each field
                        // into a local and writes it back. If a getter throws, the locals after it
                        // stay null and those fields are written back as null.
                        UserDTO user = (UserDTO) result;
                        Integer userId = null;
                        String centerin = null;
                        String legalname = null;
                        String status = null;
                        String Center_name = null;

                        Integer groupid = null;
                        String isadminaccess = null;
                        String isdeliveryaccess = null;
                        String ismarketingaccess = null;
                        String ispurchaseaccess = null;
                        String ispaymentaccess = null;
                        String ispickeraccess = null;
                        String ishraccess = null;
                        String isreportaccess = null;
                        String ismanageraccess = null;
                        String isvendoraccess = null;
                        Integer center_id = null;
                        String user_name = null;
                        String user_mobile_number = null;
                        String user_email_id = null;
                        Integer vendor_id1 = null;
                        Integer cityid = null;
                        try {
                            userId = ((UserDTO) result).getId();
                            user_name = ((UserDTO) result).getName();
                            user_mobile_number = ((UserDTO) result).getMobile();
                            user_email_id = ((UserDTO) result).getEmail();
                            status = ((UserDTO) result).getStatus();
                            legalname = ((UserDTO) result).getLegalname();
                            ((UserDTO) result).getPermision();
                            groupid = ((UserDTO) result).getGroupid();
                            ismarketingaccess = ((UserDTO) result).getIsmarketingaccess();
                            ispurchaseaccess = ((UserDTO) result).getIspurchaseaccess();
                            isadminaccess = ((UserDTO) result).getIsadminaccess();
                            isdeliveryaccess = ((UserDTO) result).getIsdeliveryaccess();
                            ispaymentaccess = ((UserDTO) result).getIspaymentaccess();
                            center_id = ((UserDTO) result).getCenterid();
                            ispickeraccess = ((UserDTO) result).getIspickeraccess();
                            ishraccess = ((UserDTO) result).getIshraccess();
                            centerin = ((UserDTO) result).getCenterin();
                            Center_name = ((UserDTO) result).getCenter_name();
                            isreportaccess = ((UserDTO) result).getIsreportaccess();
                            ismanageraccess = ((UserDTO) result).getIsmanageraccess();
                            isvendoraccess = ((UserDTO) result).getIsvendoraccess();
                            vendor_id1 = ((UserDTO) result).getVendor_id();
                            cityid = ((UserDTO) result).getCityid();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        user.setId(userId);
                        user.setName(user_name);
                        user.setMobile(user_mobile_number);
                        user.setEmail(user_email_id);
                        user.setStatus(status);
                        user.setLegalname(legalname);
                        user.setGroupid(groupid);
                        user.setIsadminaccess(isadminaccess);
                        user.setIsdeliveryaccess(isdeliveryaccess);
                        user.setIsmarketingaccess(ismarketingaccess);
                        user.setIspurchaseaccess(ispurchaseaccess);
                        user.setIspaymentaccess(ispaymentaccess);
                        user.setIspickeraccess(ispickeraccess);
                        user.setIshraccess(ishraccess);
                        user.setIsreportaccess(isreportaccess);
                        user.setIsmanageraccess(ismanageraccess);
                        user.setIsvendoraccess(isvendoraccess);
                        // otpflag is forced true whatever the server sent.
                        user.setOtpflag(true);
                        user.setCenter_name(Center_name);
                        user.setCenterid(center_id);
                        user.setCenterin(centerin);
                        user.setVendor_id(vendor_id1);
                        user.setCityid(cityid);

                        // Case-sensitive comparison against "INACTIVE"; status has to be non-null
                        // at this point. An inactive user is logged out exactly as in the failure
                        // path.
                        if (user.getStatus().equals("INACTIVE")) {
                            app.getPreferences().setUser(null);
                            Trackdto track = new Trackdto();
                            track.setTrackid(null);
                            app.getPreferences().setTrack(null);
                            app.getPreferences().setTopUpCalled(false);
                            Intent intent = new Intent(DistributormenuActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            if (user != null) {
                                // The user is stored only when both id and mobile are present;
                                // otherwise a blocking dialog offers a restart.
                                if (user.getId() != null && user.getMobile() != null) {
                                    app.getPreferences().setUser(null);
                                    app.getPreferences().setUser(user);
                                    mUser = app.getPreferences().getUser();

                                } else {
                                    final Dialog dialog = new Dialog(activity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.dialog_ok);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                    dialog.show();
                                    TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                    Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                                    title_textview.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                                    ok_button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // schedule a relaunch, wipe app data and exit
                                            Intent mStartActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                                            // Request code 0 with FLAG_CANCEL_CURRENT replaces any
                                            // earlier pending relaunch that used the same intent.
                                            PendingIntent mPendingIntent = PendingIntent.getActivity(app, 0, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                                            // RTC alarm one millisecond ahead, so the launcher
                                            // intent fires once this process is gone.
                                            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1, mPendingIntent);
                                            // clearApplicationUserData exists only from API 19
                                            // (KITKAT); older devices skip the wipe but still exit
                                            // and relaunch.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
                                            }
                                            // Ends the process with status 2; the alarm set above
                                            // brings the app back.
                                            System.exit(2);
                                        }
                                    });
                                }
                            }
                        }
                        return false;
                    }
                });
    }


    /**
     * Downloads the top-up slot list, replaces the locally stored slots with it, and opens the
     * refund slot screen when the stored slots were written.
     */
    private void TopupData() {
        if (CommonUtils.isInternetAvailable(DistributormenuActivity.this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity,
                    R.string.progress_loading, false);
            progressDialog.show();
            app.getAPIHelper().TopupData(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    app.showSnackBar(findViewById(R.id.price_frequency_textview1), error);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    slotlist = (ArrayList<TopupDto>) result;
                    if (slotlist != null) {
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(DistributormenuActivity.this);
                        // Existing slots are deleted before inserting, so the table holds only
                        // this response's rows.
                        dataSourceDeliveryboy.deleteslots();
                        for (int i = 0; i < slotlist.size(); i++) {
                            // The data source is opened again for every row before each insert.
                            dataSourceDeliveryboy.open();
                            Boolean didItWork = dataSourceDeliveryboy.insertintotopupDelivery(slotlist.get(i).getSlot(), slotlist.get(i).getSlotid(), slotlist.get(i).getStatus(), slotlist.get(i).getDatetime(), slotlist.get(i).getSignconfirm() + "");
                            if (didItWork) {
                                Log.d("insert", "Database inserted");
                                succeed = "success";
                            } else {
                                Log.d("failed", "Database failed");
                                succeed = "failed";
                            }
                        }
                        // Only the outcome of the last insert decides. With rows ok, ok and failed
                        // it is treated as a failure. An empty list keeps the previous value,
                        // which is null on the first call and so shows "No Data To store".
                        if ("success".equals(succeed)) {
                            app.showSnackBar(findViewById(R.id.price_frequency_textview1), "Data stored");
                            Intent k = new Intent(DistributormenuActivity.this, NonmilkrefundslotActivity.class);
                            k.putExtra("grouplist", grouplist);
                            startActivity(k);
                        } else {
                            app.showSnackBar(findViewById(R.id.price_frequency_textview1), "No Data To store");
                        }

                        // Set whenever the server returned a list, even if nothing was stored.
                        app.getPreferences().setTopUpCalled(true);
                    }
                    return false;
                }
            });
        } else {
            app.showSnackBar(findViewById(R.id.price_frequency_textview1), "No Internet Connection");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after super.onBackPressed so the right-slide transition below applies
        // to the exit.
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    private void checkVersion(String version) {
        // A "-debug" suffix is removed so debug builds report the same version as release builds,
        // e.g. "2.4-debug" becomes "2.4".
        String version1 = version.replace("-debug", "");
        version = "" + version1;
        app.getAPIHelper().checkVersion(version, mUser.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                // On failure this only shows a snackbar; no dialog is shown, so use is not
                // blocked.
                app.showSnackBar(findViewById(R.id.price_frequency_textview1), error);
            }

            @Override
            public boolean onSuccess(Object result) {
                CheckVersion version = (CheckVersion) result;
                if (version != null) {
                    // A false status means the installed version is not accepted. The
                    // non-cancelable dialog leaves only two ways out, and both finish this screen.
                    if (!version.isStatus()) {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_normal);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();

                        TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                        Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                        Button cancel_button = (Button) dialog.findViewById(R.id.cancel_button);
                        title_textview.setText("It seems you are running on old version of RainCan APP. You must upgrade to latest version  to continue using the APP. Please contact us for any issue");

                        ok_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The store page is opened first, then this screen finishes
                                // whether or not the store opened.
                                openAppOnPlayStore();
                                finish();
                            }
                        });
                        cancel_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });
                    }

                }
                return false;
            }
        });
    }

    private void openAppOnPlayStore() {
        // market: URI handled by an installed app store; without one, startActivity throws
        // ActivityNotFoundException.
        Uri uri = Uri.parse("market://details?id=raincan.raincanpurchase");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            app.showSnackBar(findViewById(R.id.price_frequency_textview1), "Unable to find market app");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen checks the version again and may show
        // another upgrade dialog.
        try {
            mUser.getId().toString();
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            checkVersion(version);
            app.isVersionChecked = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // getDateCee runs at once and is also the fallback in getServerDate when offline or when
        // the request fails.
        getDateCee();
        getServerDate(true);
        updateDeliveredOrderData(app, mUser);
    }

    /**
     * Fetches the server time, saves it, and purges earlier-day delivery data from the local store
     * when any is found for the server date.
     */
    private void getServerDate(final boolean showProgress) {
        if (CommonUtils.isInternetAvailable(this)) {
            app.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    getDateCee();
                }

                @Override
                public boolean onSuccess(Object result) {
                    ServerDate date = (ServerDate) result;
                    if (date != null) {
                        try {
                            // Date and time are joined with a space to fit "yyyy-MM-dd HH:mm:ss".
                            // A parse error is swallowed, so saveServerTime is skipped while the
                            // purge below still runs.
                            String mDate = date.getDate() + " " + date.getTime();
                            Date timestamp = null;
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            timestamp = format.parse(mDate);
                            Log.i("TIME TEST", String.valueOf(timestamp.getTime()));
                            saveServerTime(timestamp.getTime(), DistributormenuActivity.this);
                        } catch (Exception e) {

                        }
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(DistributormenuActivity.this);
                        dataSourceDeliveryboy.open();
                        ki = new ArrayList();
                        Intent in = getIntent();

                        // The server's date string is passed unchanged to the local store lookup;
                        // a non-empty result triggers the delete below.
                        ki = dataSourceDeliveryboy.selectCEEStartDate(date.getDate());
                        try {
                            // drop data left over from an earlier day
                            if (ki != null && !ki.isEmpty() && ki.size() != 0) {
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(DistributormenuActivity.this);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.delete_yesterday_data(date.getDate());
                                ki.clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
            });
        } else {
            getDateCee();
        }
    }

    /**
     * Fetches the server date and opens AttendanceActivity with it. showProgress controls both the
     * spinner and whether failures are shown.
     */
    private void getServerDate3(final boolean showProgress) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity,
                R.string.progress_loading, false);
        if (showProgress)
            progressDialog.show();
        app.getApiHelpers().getServerDate(new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                // With showProgress false, a failure is silent and nothing opens.
                if (showProgress) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    app.showSnackBar(findViewById(R.id.price_frequency_textview1), error);
                }
            }

            @Override
            public boolean onSuccess(Object result) {
                if (showProgress) {
                    progressDialog.dismiss();
                }
                ServerDate date = (ServerDate) result;
                if (date != null) {
                    serverYear = date.getYear();
                    serverMonth = date.getMonth();
                    serverDay = date.getDay();
                    serverHourShow = date.getShow();
                    // GregorianCalendar takes a zero-based month, so the server month is used as
                    // given. Reading the fields back normalises out-of-range values leniently: day
                    // 32 of month 0 reads as day 1 of month 1.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    if (serverHourShow.equalsIgnoreCase("false")) {
                    }

                    year = currentDate.get(Calendar.YEAR);
                    month = currentDate.get(Calendar.MONTH);
                    dayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH);
                    Log.d("date", CommonUtils.getYMDFormattedDate(currentDate.getTime()) + "");
                    // The stored manager list is cleared so the attendance screen does not start
                    // from an earlier list.
                    app.getPreferences().setStoremanagerlist(null);
                    Intent intent = new Intent(DistributormenuActivity.this, AttendanceActivity.class);
                    // The date extra uses the normalised calendar, while the year, month and day
                    // extras carry the raw server numbers as strings.
                    intent.putExtra("date", CommonUtils.getYMDFormattedDate(currentDate.getTime()) + "");
                    intent.putExtra("serveryear", serverYear + "");
                    intent.putExtra("servermonth", serverMonth + "");
                    intent.putExtra("serverday", serverDay + "");
                    startActivity(intent);
                    // This menu finishes after opening attendance, so it is not left on the back
                    // stack.
                    finish();
                }
                return false;
            }
        });
    }
}
