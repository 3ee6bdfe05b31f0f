/*
 * Runs the main dashboard screen. It binds the toolbar and navigation drawer, swaps the content
 * frame between a dashboard fragment and a profile fragment, and starts other screens from drawer
 * entries. Most behaviour splits on the islogin preference. When it is true, onResume prunes
 * stored notifications, refreshes the delivery record, registers the stored firebase token, syncs
 * the server date and top-up slots, and reads an Nb unread count. When it is false, onResume
 * refreshes the full user record and the menu offers a hub change. The mUser field caches the user
 * held in AppPreferences and is re-read from there at several points, including at the end of
 * onResume. A periodic WorkManager job is scheduled at creation, and its UUID is kept in
 * SessionManager so that logout can cancel it.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.AppPreferences;
import com.example.root.raincansellerapp.Fcm.MyFirebaseInstanceIDService;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.Fragments.DrawerFragment;
import com.example.root.raincansellerapp.Fragments.ProfileFragment;
import com.example.root.raincansellerapp.LocationService.LocationService;
import com.example.root.raincansellerapp.LoginActivity;
import com.example.root.raincansellerapp.OTPVerificationActivity;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.TopupSlotAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.CheckVersion;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.NotificationDto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.Trackdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.epmodel.UiV2CeeEarningProfileActivity;
import com.example.root.raincansellerapp.model.DrawerMenu;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.example.root.raincansellerapp.worker.SessionManager;
import com.example.root.raincansellerapp.worker.SyncTaskWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import tech.seltabex.nbsdkconnector.NbSdkConnector;
import tech.seltabex.nbsdkconnector.nbUserActivity.NBUserActivity;

public class DashboardActivity extends BaseActivity {
    @BindView(R.id.containers)
    RelativeLayout container;
    /**
     * Notifications read from the local store in onResume. The list is cleared once the matching
     * rows have been deleted.
     */
    ArrayList<NotificationDto> ni;
    /**
     * Hub id chosen in the ChangeCenter dialog. SubmitChangeCenter reads it when the second
     * confirmation is accepted.
     */
    int centerid;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Dialog dialog;
    ArrayAdapter<CharSequence> categoryAdapter;
    TypefacedTextView spinnertype;
    private Activity activity;
    String From;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    private int dayOfMonth;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private long seconds;
    private int hour, minute, year, month;
    private GregorianCalendar currentDate;
    private DrawerFragment drawerFragment;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Tag of the drawer entry most recently dispatched through displayFragment.
     * showProfileFragment hands it back to the drawer so the drawer keeps its highlight.
     */
    private DrawerMenu.Tag currentMenuTag = null;
    private DrawerMenu.Tag defaultMenuTag = null;
    private App app;
    private AppPreferences preferences;
    private Fragment fragment = null;
    private UserDTO mUser;
    private TopupSlotAdapter mAdapter;
    /**
     * Scratch lists of delivery rows. zi and li are cleared after their upload succeeds, and ki
     * holds the rows selected by server date in getServerDate.
     */
    ArrayList<DeliveryBoydto> ci;
    ArrayList<DeliveryBoydto> zi;
    private WorkManager mWorkManager;
    protected SessionManager session;
    ArrayList<DeliveryBoydto> ki;
    ArrayList<DeliveryBoydto> li;
    /**
     * Hubs this user may switch to, filtered from the server list by the user's centerin string.
     * The field is null until CenterDatadelivery succeeds, and each success replaces it with a new
     * list.
     */
    ArrayList<Centerdto> CenterLists;
    ArrayList<TopupDto> list;
    UserDTO userDTO;
    private String[] categoryContent;
    /**
     * Created once in onCreate and reused by every tap on the hub selector. Its anchor, adapter
     * and item listener are replaced on each tap.
     */
    private ListPopupWindow popupWindow1;
    /**
     * OTP is copied from mUser in onResume so that GetDeliveryData can put it back on the user
     * object that replaces the stored one. succeed records only the result of the most recent
     * local insert or update.
     */
    String OTP, succeed;
    static int serverDay, serverMonth, serverYear;
    static String serverHourShow;
    FinalDataUploaddto finalDataUploaddto;


    /**
     * Builds the hub-change dialog, which needs CenterLists to label and fill the selector. When
     * the list is null or empty, the dialog is still shown and CenterDatadelivery is asked to load
     * the list. On a non-empty result that method calls ChangeCenter again. Confirming goes
     * through two SweetAlert steps before SubmitChangeCenter is called with the chosen id and the
     * selector's label text.
     */
    private void ChangeCenter() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.purchase_newdialogue);
        dialog.setCancelable(false);
        // The layout is resized only after show(), to six sevenths of the screen width with
        // integer division. For example, a 1080 px wide screen gives 1080 * 6 / 7 = 925 px.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        dialog.getWindow().setLayout((getResources().getDisplayMetrics().widthPixels) * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT);
        Button UpdatePermanently = (Button) dialog.findViewById(R.id.update_permanently1);
        spinnertype = (TypefacedTextView) dialog.findViewById(R.id.set_type_view);
        TypefacedTextView setStartView = (TypefacedTextView) dialog.findViewById(R.id.set_start_date_view);
        // In this layout the update_permanently button acts as cancel, and update_permanently1
        // starts the confirmation flow.
        Button cancelbutton = (Button) dialog.findViewById(R.id.update_permanently);
        setStartView.setVisibility(View.GONE);
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // This placeholder stays unless a hub matches. Ids are compared as strings, so a null user
        // centerid becomes "null" and matches no hub. When several entries share the id, the last
        // match sets both the label and centerid.
        spinnertype.setText("Select Hub");
        if (CenterLists != null && CenterLists.size() != 0) {
            for (int i = 0; i < CenterLists.size(); i++) {
                String ss = CenterLists.get(i).getCenterid() + "";
                if (ss.equalsIgnoreCase(mUser.getCenterid() + "")) {
                    spinnertype.setText(CenterLists.get(i).getCentername());
                    centerid = CenterLists.get(i).getCenterid();
                }
            }
        } else {
            CenterDatadelivery(mUser.getCenterin());
        }
        spinnertype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The names array is rebuilt from the current CenterLists on every tap, so popup
                // position posicat indexes CenterLists directly. When CenterLists is null the tap
                // does nothing.
                if (CenterLists != null) {
                    categoryContent = new String[CenterLists.size()];
                    for (int i = 0; i < CenterLists.size(); i++) {
                        categoryContent[i] = CenterLists.get(i).getCentername();
                    }
                    categoryAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinnertype);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int posicat, long arg3) {
                            Log.d("posicat", arg0 + "");

                            Log.d("posicatg", posicat + "");

                            spinnertype.setText(CenterLists.get(posicat).getCentername() + "");
                            // centerid holds the pick. If the user confirms without picking, it
                            // holds the current hub's id when one matched the label.
                            centerid = CenterLists.get(posicat).getCenterid();
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();
                }
            }
        });
        // The first alert asks for confirmation. Yes turns it into a success-styled prompt, and
        // only that prompt's OK dismisses both the alert and the hub dialog and then submits.
        UpdatePermanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(DashboardActivity.this, SweetAlertDialog.WARNING_TYPE)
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
                                // Declining also closes the hub dialog, so the user must reopen it
                                // from the menu to try again.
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
                                            public void onClick(SweetAlertDialog dialog) {
                                                sDialog.dismiss();
                                                DashboardActivity.this.dialog.dismiss();
                                                // The hub name sent along is whatever text the
                                                // selector shows at this moment: a picked name, the
                                                // matched current hub, or the placeholder.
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
     * Loads every hub from the server and keeps those whose id appears in the comma-separated
     * centerin string. For example, centerin "3,7" against server ids 3, 5 and 7 keeps 3 and then
     * 7, in the order of centerin. A repeated id in centerin adds that hub twice, and a token with
     * spaces such as " 7" matches no id because tokens are not trimmed. When offline, only a
     * snackbar is shown.
     */
    private void CenterDatadelivery(final String centerin) {
        if (CommonUtils.isInternetAvailable(activity)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            app.getAPIHelper().CenterData1(new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(String message) {
                    try {
                        // The isFinishing check and the surrounding try stop a late failure
                        // callback from throwing while the activity is closing. The snackbar is
                        // still requested afterwards.
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception x) {
                        x.printStackTrace();
                    }
                    app.showSnackBar(findViewById(R.id.containers), message);
                }

                @Override
                public boolean onSuccess(Object responseDto) {
                    progressDialog.dismiss();
                    // A null response leaves CenterLists as it was, and no dialog is reopened.
                    ArrayList<Centerdto> Cenlist = (ArrayList<Centerdto>) responseDto;
                    if (Cenlist != null) {

                        ArrayList<Centerdto> newlist1 = new ArrayList<>();

                        String[] centerln = centerin.split("\\,");

                        for (Integer i = 0; i < centerln.length; i++) {

                            System.out.println(centerln[i]);

                            for (int j = 0; j < Cenlist.size(); j++) {

                                if (centerln[i].equalsIgnoreCase(Cenlist.get(j).getCenterid() + "")) {
                                    Centerdto value = new Centerdto();
                                    value.setCenterid(Cenlist.get(j).getCenterid());
                                    value.setCentername(Cenlist.get(j).getCentername());
                                    value.setStatus(Cenlist.get(j).getStatus());
                                    newlist1.add(value);
                                }
                            }

                        }
                        CenterLists = new ArrayList<Centerdto>();
                        CenterLists = newlist1;
                        // The dialog is reopened only after the filtered list is in place, and
                        // only when some id in centerin matched, so ChangeCenter sees a non-empty
                        // list.
                        if (CenterLists.size() != 0) {
                            ChangeCenter();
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
     * Sends the new hub id and the user id. On success it shows an OK dialog, and the stored user
     * is rebuilt only when OK is pressed. Failures dismiss the progress dialog and show the server
     * message.
     */
    private void SubmitChangeCenter(final int strnce, int uid, final String center_name) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().SubmitdatCenterChange(strnce, uid, new APIHelper.OnRequestComplete() {


            @Override
            public void onFailure(String message) {
                try {
                    if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception x) {
                    x.printStackTrace();
                }
                app.showSnackBar(findViewById(R.id.containers), message);
            }

            @Override
            public boolean onSuccess(Object responseDto) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                title.setText("Hub Changed successfully.");
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The new user copies mUser field by field, replaces centerid and
                        // center_name, and forces otpflag to true. Fields without a setter call
                        // here, such as avatar, the permission list or the OTP, are not carried
                        // into the stored user.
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
                        user.setCenterid(strnce);
                        user.setCenter_name(center_name);
                        user.setCenterin(mUser.getCenterin());
                        user.setVendor_id(mUser.getVendor_id());
                        user.setCityid(mUser.getCityid());
                        user.setDc_id(mUser.getDc_id());
                        app.getPreferences().setUser(null);
                        app.getPreferences().setUser(user);
                        // mUser is re-read so that later code sees the value as preferences return
                        // it, not the local object.
                        mUser = app.getPreferences().getUser();
                        if (center_name != null) {
                            toolbarTitle.setText(center_name);
                        } else {
                            toolbarTitle.setText(R.string.drawer_menu_home);
                        }

                    }
                });
                return false;
            }
        });
    }

    /**
     * Set from the delivery record in GetDeliveryData. Until then the notification action shows a
     * toast instead of opening the Nb screen.
     */
    private String mEmpCode = null;
    /**
     * Makes intializeNbApp run at most once per activity instance, even though GetDeliveryData
     * runs on every resume.
     */
    private Boolean isNbIntiated = false;

    /**
     * Looked up when the islogin menu is inflated. It stays null otherwise, which is why
     * setupCount checks it.
     */
    private TextView textNotiCount;
    /**
     * Last unread count reported by the Nb connector.
     */
    private int noticeBoardNotiCount = 0;
    /**
     * Kept only in the islogin branch of onCreateOptionsMenu. GetDeliveryData reads it to toggle
     * the notification item.
     */
    private Menu optionMenu;

    /**
     * The order of steps matters. The layout must be set before ButterKnife.bind fills toolbar and
     * the other views, and the bound toolbar must exist before setSupportActionBar. mUser is read
     * before anything that uses it for the title. showDefaultFragment runs last because it needs
     * both mUser and toolbarTitle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        activity = this;
        app = (App) activity.getApplication();
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mUser = app.getPreferences().getUser();
        popupWindow1 = new ListPopupWindow(activity);
        if (app.getPreferences().islogin()) {
            if (mUser.getCenter_name() != null) {
                toolbarTitle.setText(mUser.getCenter_name());
            } else {
                toolbarTitle.setText(R.string.drawer_menu_home);
            }
        } else {
            if (mUser.getCenter_name() != null) {
                toolbarTitle.setText(mUser.getCenter_name());
            } else {
                toolbarTitle.setText(R.string.drawer_menu_home);
            }
        }

        mWorkManager = WorkManager.getInstance();
        session = new SessionManager(DashboardActivity.this);
        // A sync job is scheduled only when no worker UUID is recorded and the is_day_completed
        // flag is false. cancelWorkByUUID resets the UUID to an empty value, so the job is
        // scheduled again on the next creation after a logout.
        if (session.getStringDataByKey("worker_uuid").equals("") && !session.getBooleanDataByKey("is_day_completed")) {
            setSyncTaskWorker();
        } else {
            Log.e("Stored Worker UUID", session.getStringDataByKey("worker_uuid"));
        }

        defaultMenuTag = currentMenuTag = DrawerMenu.Tag.HOME;

        // The drawer fragment is declared in the layout, so it is found by id rather than added
        // here.
        drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.drawer_fragment);
        drawerFragment.setDrawerMenuClickListener(new DrawerFragment.DrawerMenuClickListener() {
            @Override
            public void closeDrawer() {
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }

            @Override
            public void onDrawerMenuClick(int position, DrawerMenu drawerMenu) {
                // Position -1 opens the profile fragment. Any other position is dispatched on the
                // tag of the clicked menu entry.
                if (position == -1) {
                    showProfileFragment();
                } else {
                    displayFragment(drawerMenu);
                }
            }
        });

        // The toggle links the toolbar's drawer icon to drawerLayout. Each time the drawer opens
        // it re-reads the stored user, so the header shows the latest name and avatar.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (drawerFragment != null) {
                    mUser = app.getPreferences().getUser();
                    try {
                        // The name falls back to "No Name". Exceptions are printed and swallowed,
                        // so a missing user does not crash the drawer.
                        drawerFragment.setNameAndProfile(mUser.getAvatar() != null ? mUser.getAvatar() : null,
                                mUser.getName() != null ? mUser.getName() : "No Name");
                    } catch (Exception x) {
                        x.printStackTrace();
                    }
                }
            }
        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        showDefaultFragment();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Forwarded so the toggle can refresh its icon after a configuration change handled by
        // this activity.
        actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * With islogin true, this inflates the profile menu, whose notification item has a custom
     * action view. A custom action view does not route taps through onOptionsItemSelected, so a
     * listener forwards them. Otherwise the hub menu appears only when centerin is non-null,
     * non-empty and not the text "NULL" in any case. When none of these apply, no items are added.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (app.getPreferences().islogin()) {
            getMenuInflater().inflate(R.menu.cee_profile_menu, menu);
            optionMenu = menu;
            final MenuItem menuItem = menu.findItem(R.id.action_noti);
            View actionView = menuItem.getActionView();
            textNotiCount = (TextView) actionView.findViewById(R.id.noti_count);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(menuItem);
                }
            });

        } else {
            if (mUser.getCenterin() != null && !mUser.getCenterin().equalsIgnoreCase("NULL") && !mUser.getCenterin().equalsIgnoreCase("")) {
                getMenuInflater().inflate(R.menu.menu_center, menu);
            } else {
                Log.d("null data", "centerin null");
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    // Alerts

    private boolean isLocationEnabled() {
        // True when either the GPS or the network location provider is enabled. Either one is
        // enough to skip the prompt.
        android.location.LocationManager locationManager = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Shows a non-cancelable prompt whose only button opens the system location settings. onResume
     * calls it again on every resume while location stays off.
     */
    private void showAlerts() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to " +
                        "use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.cancel();
                        Intent myIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * With islogin true, the notification item opens the Nb screen when an emp code is known and
     * otherwise shows a toast; it is consumed in both cases. The profile item opens the earning
     * profile screen. With islogin false, add_subscription_menu starts the hub fetch, which opens
     * ChangeCenter on success. Any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (app.getPreferences().islogin()) {
            int id = item.getItemId();
            if (id == R.id.action_noti) {
                if (!TextUtils.isEmpty(mEmpCode)) {
                    launchNbApp(mEmpCode);
                    return true;
                } else {
                    Toast.makeText(this, "Emp code not available", Toast.LENGTH_LONG).show();
                }
                return true;
            } else if (id == R.id.profile_menu) {
                startActivity(new Intent(this, UiV2CeeEarningProfileActivity.class));
                return true;
            }
        } else {
            int id = item.getItemId();
            if (id == R.id.add_subscription_menu) {
                CenterDatadelivery(mUser.getCenterin());

                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes the full user record by id and replaces the stored user with it. Only the exact
     * failure message "User does not exist." logs the user out. Other failures show a snackbar. An
     * INACTIVE status also logs out and returns before anything is stored.
     */
    private void GetUserData(int id) {

        app.getApiHelpers().Getuserdata(id, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                if (message.equals("User does not exist.")) {
                    // Clears the stored user, the track and the top-up flag, then replaces this
                    // screen with the login screen.
                    app.getPreferences().setUser(null);
                    new Trackdto().setTrackid(null);
                    app.getPreferences().setTrack(null);
                    app.getPreferences().setTopUpCalled(false);

                    Intent in = new Intent(DashboardActivity.this, LoginActivity.class);
                    startActivity(in);
                    finish();
                } else {
                    app.showSnackBar(findViewById(R.id.containers), message);
                }

            }

            @Override
            public boolean onSuccess(Object ResponseDto) {

                UserDTO responsedto = (UserDTO) ResponseDto;
                // The stored user is cleared before the response is examined, so preferences hold
                // no user until the setUser call below or the logout path runs.
                app.getPreferences().setUser(null);

                Integer idg = null;
                String name = null;
                String mobile = null;
                String email = null;
                String status = null;
                String legalname = null;
                ArrayList<String> permision = null;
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
                String center_name = null;
                Integer centerin_id = null;
                String centerin = null;
                Integer vendor_id = null;
                Integer city_id = null;
                Integer dc_id = null;


                // Each field is read into a local inside the try. If a getter throws, that local
                // and all locals read after it stay null and are written back onto responsedto as
                // null below.
                try {
                    idg = ((UserDTO) ResponseDto).getId();
                    name = ((UserDTO) ResponseDto).getName();
                    mobile = ((UserDTO) ResponseDto).getMobile();
                    email = ((UserDTO) ResponseDto).getEmail();
                    status = ((UserDTO) ResponseDto).getStatus();
                    legalname = ((UserDTO) ResponseDto).getLegalname();
                    permision = ((UserDTO) ResponseDto).getPermision();
                    groupid = ((UserDTO) ResponseDto).getGroupid();
                    ismarketingaccess = ((UserDTO) ResponseDto).getIsmarketingaccess();
                    ispurchaseaccess = ((UserDTO) ResponseDto).getIspurchaseaccess();
                    isadminaccess = ((UserDTO) ResponseDto).getIsadminaccess();
                    isdeliveryaccess = ((UserDTO) ResponseDto).getIsdeliveryaccess();
                    ispaymentaccess = ((UserDTO) ResponseDto).getIspaymentaccess();
                    centerin_id = ((UserDTO) ResponseDto).getCenterid();
                    ispickeraccess = ((UserDTO) ResponseDto).getIspickeraccess();
                    ishraccess = ((UserDTO) ResponseDto).getIshraccess();
                    centerin = ((UserDTO) ResponseDto).getCenterin();
                    center_name = ((UserDTO) ResponseDto).getCenter_name();
                    isreportaccess = ((UserDTO) ResponseDto).getIsreportaccess();
                    ismanageraccess = ((UserDTO) ResponseDto).getIsmanageraccess();
                    isvendoraccess = ((UserDTO) ResponseDto).getIsvendoraccess();
                    vendor_id = ((UserDTO) ResponseDto).getVendor_id();
                    city_id = ((UserDTO) ResponseDto).getCityid();
                    dc_id = ((UserDTO) ResponseDto).getDc_id();


                } catch (Exception x) {
                    x.printStackTrace();
                }
                responsedto.setId(idg);
                responsedto.setName(name);
                responsedto.setMobile(mobile);
                responsedto.setEmail(email);
                responsedto.setStatus(status);
                responsedto.setLegalname(legalname);
                responsedto.setGroupid(groupid);
                responsedto.setIsadminaccess(isadminaccess);
                responsedto.setIsdeliveryaccess(isdeliveryaccess);
                responsedto.setIsmarketingaccess(ismarketingaccess);
                responsedto.setIspurchaseaccess(ispurchaseaccess);
                responsedto.setIspaymentaccess(ispaymentaccess);
                responsedto.setIspickeraccess(ispickeraccess);
                responsedto.setIshraccess(ishraccess);
                responsedto.setIsreportaccess(isreportaccess);
                responsedto.setIsmanageraccess(ismanageraccess);
                responsedto.setIsvendoraccess(isvendoraccess);
                responsedto.setOtpflag(true);
                responsedto.setCenter_name(center_name);
                responsedto.setCenterid(centerin_id);
                responsedto.setCenterin(centerin);
                responsedto.setVendor_id(vendor_id);
                responsedto.setCityid(city_id);
                responsedto.setDc_id(dc_id);

                // The comparison is exact and case-sensitive, so only the text "INACTIVE" triggers
                // logout.
                if (responsedto.getStatus().equals("INACTIVE")) {
                    app.getPreferences().setUser(null);
                    new Trackdto().setTrackid(null);
                    app.getPreferences().setTrack(null);
                    app.getPreferences().setTopUpCalled(false);
                    Intent in = new Intent(DashboardActivity.this, LoginActivity.class);
                    startActivity(in);
                    finish();
                    return false;
                }


                if (responsedto != null) {


                    String id1 = responsedto.getId().toString();
                    final String mobile1 = responsedto.getMobile().toString();

                    if (id1.equalsIgnoreCase(responsedto.getId().toString()) && mobile1.equalsIgnoreCase(responsedto.getMobile().toString())) {
                        app.getPreferences().setUser(null);
                        app.getPreferences().setUser(responsedto);
                        // Logged at error level through the app logger. The value written is the
                        // manager-access flag.
                        app.getLogger().error("----------------Yo your otp is: " + responsedto.getIsmanageraccess());
                        mUser = app.getPreferences().getUser();
                        if (mUser.getCenter_name() != null) {
                            toolbarTitle.setText(mUser.getCenter_name());
                        } else {
                            toolbarTitle.setText(R.string.drawer_menu_home);
                        }
                    } else {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                        Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                        title.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Restart path: the launch intent is wrapped in a PendingIntent
                                // with request code 0, and FLAG_CANCEL_CURRENT replaces any
                                // earlier one with that code. An RTC alarm 1 ms ahead fires it.
                                Intent mStartActivity = app.
                                        getPackageManager().
                                        getLaunchIntentForPackage(app.
                                                getPackageName());
                                int mPendingIntentId = 0;
                                PendingIntent mPendingIntent = PendingIntent.getActivity(app, mPendingIntentId, mStartActivity,
                                        PendingIntent.FLAG_CANCEL_CURRENT);
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1,
                                        mPendingIntent);

                                // On KitKat and later, clearApplicationUserData wipes this app's
                                // stored data. The process then exits with status 2, and the alarm
                                // relaunches the app.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    ((ActivityManager) app.getSystemService(ACTIVITY_SERVICE))
                                            .clearApplicationUserData();
                                System.exit(2);
                            }
                        });

                    }

                }

                return false;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        automaticTimeZone();
        if (!isLocationEnabled()) {
            showAlerts();
        }
        app.getPreferences().isCustomerCareContactSaved();

        // The two branches pull different records: GetUserData for the full user, or the
        // delivery-side refresh sequence. Both are asynchronous, so their results arrive after
        // onResume returns.
        if (!app.getPreferences().islogin()) {
            GetUserData(mUser.getId());
        } else {
            getDateCee();

            // Uses the pattern dd-MM-yyyy in the default locale. The same string both selects the
            // notification rows and deletes them.
            final String todayday = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            dataSourceDeliveryboy = new DataSourceDeliveryboy(DashboardActivity.this);
            dataSourceDeliveryboy.open();
            ni = new ArrayList<NotificationDto>();
            ni.clear();
            ni = dataSourceDeliveryboy.selectAllNotificationsyesterday(todayday);
            try {
                // Deletion runs only when the selection found at least one row. Errors are printed
                // and do not stop the rest of onResume.
                if (ni != null && !ni.isEmpty()) {
                    if (ni != null && ni.size() != 0) {
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(DashboardActivity.this);
                        dataSourceDeliveryboy.open();
                        dataSourceDeliveryboy.delete_yesterday_notify(todayday);


                        ni.clear();

                    }

                }
            } catch (Exception x) {
                x.printStackTrace();
            }
            Intent intent = new Intent(DashboardActivity.this, MyFirebaseInstanceIDService.class);
            // The Firebase service is started only when it is not already among the running
            // services.
            if (!isMyServiceRunning(MyFirebaseInstanceIDService.class)) {
                startService(intent);
            }
            OTP = mUser.getOtp();
            // The delivery record is fetched only when both id and mobile are present.
            // GetDeliveryData also fills mEmpCode and the notification item.
            if (mUser.getId() != null && mUser.getMobile() != null) {
                GetDeliveryData(mUser.getMobile(), mUser.getId());
            }

            getServerDate(true);
            updateDeliveredOrderData(app, mUser);
            TopupData();
            // The token is read from the ah_firebase preferences under regId and sent on every
            // resume while it is present. One logout path clears these preferences.
            SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
            String token = pref.getString("regId", null);
            if (token != null) {
                Log.d("token", token);
                RegisterFirebasetoken(mUser.getMobile(), token);
            }

            getNbNotificationCount();


        }
        mUser = null;
        // Re-reads the stored user after the branch above. Asynchronous writes from the refresh
        // calls may land after this read.
        mUser = app.getPreferences().getUser();
        // Within this class the flag toggles on each resume, so a first resume checks and sets it,
        // the next clears it and skips, and the third checks again. The check therefore runs every
        // other resume unless other code changes the flag.
        if (app.isVersionChecked) {
            app.isVersionChecked = false;
        } else {
            try {
                if (mUser.getId() != null) {
                    String userids = mUser.getId().toString();
                }
                checkVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                app.isVersionChecked = true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes the stored user from the delivery record identified by id and mobile. Only the
     * failure message "Delivery Boy not Found !" logs out, and other failures are ignored. On
     * success the response object itself becomes the stored user, with id, name, mobile and status
     * reset from its own getters and the local OTP restored. mUser is not updated here; it picks
     * up the change the next time it is read from preferences.
     */
    private void GetDeliveryData(String mobile, int id) {


        app.getApiHelpers().Getdeliverydata(id, mobile, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                if (message.equals("Delivery Boy not Found !")) {
                    app.getPreferences().setUser(null);
                    new Trackdto().setTrackid(null);
                    app.getPreferences().setTrack(null);
                    app.getPreferences().setTopUpCalled(false);

                    Intent in = new Intent(DashboardActivity.this, LoginActivity.class);
                    startActivity(in);
                    finish();
                }

            }

            @Override
            public boolean onSuccess(Object ResponseDto) {

                UserDTO responsedto = (UserDTO) ResponseDto;
                String mobile = null;
                String name = null;
                Integer id = null;
                String status = null;

                try {
                    id = ((UserDTO) ResponseDto).getId();
                    name = ((UserDTO) ResponseDto).getName();
                    mobile = ((UserDTO) ResponseDto).getMobile();
                    status = ((UserDTO) ResponseDto).getStatus();

                    // This block runs inside the try. If optionMenu is still null when the
                    // response arrives, the visibility update and the Nb initialization are
                    // skipped for this response, but mEmpCode stays set.
                    mEmpCode = responsedto.getEmpCode();
                    if (!TextUtils.isEmpty(mEmpCode)) {
                        optionMenu.findItem(R.id.action_noti).setVisible(true);
                        if (!isNbIntiated) {
                            intializeNbApp(mEmpCode);
                            isNbIntiated = true;
                        }
                    } else {
                        optionMenu.findItem(R.id.action_noti).setVisible(false);
                    }
                } catch (Exception x) {
                    x.printStackTrace();
                }
                responsedto.setId(id);
                responsedto.setName(name);
                responsedto.setMobile(mobile);
                responsedto.setStatus(status);
                responsedto.setOtp(OTP);
                responsedto.setOtpflag(true);


                // An INACTIVE status clears the user, track and top-up flag and goes to login
                // before anything is stored.
                if (responsedto.getStatus().equals("INACTIVE")) {
                    app.getPreferences().setUser(null);
                    new Trackdto().setTrackid(null);
                    app.getPreferences().setTrack(null);
                    app.getPreferences().setTopUpCalled(false);
                    Intent in = new Intent(DashboardActivity.this, LoginActivity.class);
                    startActivity(in);
                    finish();
                    return false;
                }


                if (responsedto != null) {


                    String id1 = responsedto.getId().toString();

                    String mobile1 = responsedto.getMobile().toString();

                    if (id1.equalsIgnoreCase(responsedto.getId().toString()) && mobile1.equalsIgnoreCase(responsedto.getMobile().toString())) {

                        // Unlike GetUserData, this stores without clearing first. The OTP restored
                        // above keeps the locally entered value across the refresh.
                        app.getPreferences().setUser(responsedto);
                        app.getLogger().error("----------------Yo your otp is stored");
                        return false;
                    } else {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                        Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                        title.setText("It seems there is some problem in retrieving your data, please start the app again with registered mobile number !");
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same restart sequence as in GetUserData: schedule a relaunch 1
                                // ms ahead, wipe app data on KitKat and later, then exit with
                                // status 2.
                                Intent mStartActivity = app.
                                        getPackageManager().
                                        getLaunchIntentForPackage(app.
                                                getPackageName());
                                int mPendingIntentId = 0;
                                PendingIntent mPendingIntent = PendingIntent.getActivity(app, mPendingIntentId, mStartActivity,
                                        PendingIntent.FLAG_CANCEL_CURRENT);
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
                                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1,
                                        mPendingIntent);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                    ((ActivityManager) app.getSystemService(ACTIVITY_SERVICE))
                                            .clearApplicationUserData();
                                System.exit(2);
                            }
                        });

                    }

                }

                return false;
            }
        });
    }

    /**
     * Sends the mobile number and token to the server. Both outcomes are only logged, with no
     * retry beyond the next onResume.
     */
    private void RegisterFirebasetoken(String mobile, String token) {


        app.getApiHelpers().FirebaseToken(mobile, token, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                Log.d("Failure", "failed");

            }

            @Override
            public boolean onSuccess(Object ResponseDto) {

                Log.d("firesu", "succeed");


                return false;
            }
        });
    }

    /**
     * Replaces the content frame with a new DashboardFragment without adding to the back stack, so
     * back leaves the activity. The title falls back to the home string when there is no hub name.
     */
    public void showDefaultFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new DashboardFragment()).commit();
        if (mUser.getCenter_name() != null) {
            toolbarTitle.setText(mUser.getCenter_name());
        } else {
            toolbarTitle.setText(R.string.drawer_menu_home);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (OTPVerificationActivity.diliveryboy != null) {
            String diliveryboyed = OTPVerificationActivity.diliveryboy;
            diliveryboyed.equals("dilvered");
        }
    }

    /**
     * Compares class names against the running services. From Android O on, getRunningServices
     * returns only the caller's own services, which is enough for checking one of this app's
     * services.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("isMyServiceRunning?", true + "");
                return true;
            }
        }
        Log.i("isMyServiceRunning?", false + "");
        return false;
    }

    /**
     * Only HOME assigns the fragment field. Other tags start an activity, share, or log out. The
     * replace at the end commits whatever the field holds at that time.
     */
    private void displayFragment(DrawerMenu drawerMenu) {
        currentMenuTag = drawerMenu.getTag();
        Intent intent = null;
        // Each case starts its screen and breaks. The drawer is closed separately through the
        // closeDrawer callback set in onCreate.
        switch (currentMenuTag) {
            case NOTIFICATION:
                 intent = new Intent(DashboardActivity.this, NotificationsActivity.class);
                    startActivity(intent);
                break;

            case HOME:
                fragment = new DashboardFragment();
                toolbarTitle.setText(getString(R.string.drawer_menu_home));
                break;


            case TERMS_AND_CONDITIONS:
                 intent = new Intent(this, TermsandCondActivity.class);
                startActivity(intent);
                break;


            case CONTACT_US:
                intent = new Intent(this, ContactActivity.class);
                startActivity(intent);
                break;


            case PROFILE:
                 intent = new Intent(this, ShiftListActivity.class);
                startActivity(intent);
                break;

            case CHANGE_PASSWORD:
                 intent= new Intent(DashboardActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                break;


            case SHARE:
                shareIt();
                break;

            case ANNOUNCEMENT:
                intent = new Intent(this, AnnouncementActivity.class);
                startActivity(intent);
                break;


            // Logout differs by islogin. Both branches clear the two local tables, cancel the sync
            // job, clear the user and track, and go to login. The false branch also resets the
            // top-up flag, clears the static block list and wipes the ah_firebase preferences. The
            // true branch instead stops LocationService and logs out of the Nb connector after
            // finish().
            case LOGOUT:
                if (!app.getPreferences().islogin()) {
                    // A fresh DataSourceDeliveryboy is created and opened before each delete call.
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(DashboardActivity.this);
                    dataSourceDeliveryboy.open();
                    dataSourceDeliveryboy.deletesdata();

                    dataSourceDeliveryboy = new DataSourceDeliveryboy(DashboardActivity.this);
                    dataSourceDeliveryboy.open();
                    dataSourceDeliveryboy.deletesdatas();


                    app.getPreferences().setUser(null);

                    new Trackdto().setTrackid(null);
                    app.getPreferences().setTrack(null);
                    app.getPreferences().setTopUpCalled(false);
                    if (DeliveryBlockActivity.dilevryblock != null) {
                        DeliveryBlockActivity.dilevryblock.clear();
                    }
                    SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.clear();
                    editor.commit();
                    // Cancelling before leaving ensures the stored worker UUID is reset, so the
                    // next creation of this activity schedules a new job.
                    cancelWorkByUUID();
                    startActivity(new Intent(this, LoginActivity.class));
                    this.finish();

                } else {

                    dataSourceDeliveryboy = new DataSourceDeliveryboy(DashboardActivity.this);
                    dataSourceDeliveryboy.open();
                    dataSourceDeliveryboy.deletesdata();
                    cancelWorkByUUID();
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(DashboardActivity.this);
                    dataSourceDeliveryboy.open();
                    dataSourceDeliveryboy.deletesdatas();


                    app.getPreferences().setUser(null);
                    stopService(new Intent(activity, LocationService.class));
                    new Trackdto().setTrackid(null);
                    app.getPreferences().setTrack(null);

                    startActivity(new Intent(this, LoginActivity.class));
                    this.finish();
                    // The connector logout runs after finish(), which only schedules this
                    // activity's destruction, so this call still runs.
                    NbSdkConnector.logout(this);

                }

                break;


            default:
                break;
        }

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
        }
    }

    /**
     * Shares a fixed invitation text with a subject line as text/plain through the system chooser.
     */
    private void shareIt() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent
                .putExtra(
                        Intent.EXTRA_SUBJECT,
                        "Install Acme Team App");
        sendIntent
                .putExtra(
                        Intent.EXTRA_TEXT, "Hey! I am currently using Acme Employee, which delivers right at your " +
                                "doorstep, milk packets, bread, fruits, vegetables & more daily." +
                                " There is no service charge, even for orders as small as Rs.10! " +
                                "They have an awesome app to manage your monthly bills and payments. " +
                                "It's made me tension free!!" +
                                " Try them out @ http://acme.example/app \ud83e\udd5b\ud83c\udf45\ud83d\ude0e");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Schedules the sync worker every 15 minutes, the WorkManager minimum, with a 5-minute flex
     * window, so each run falls in the last 5 minutes of its period. The unique name "jobTag" with
     * REPLACE cancels any job already queued under that name. The new request's UUID is stored so
     * that cancelWorkByUUID can find it.
     */
    public void setSyncTaskWorker() {
        PeriodicWorkRequest.Builder syncSolaceWorkRequest =
                new PeriodicWorkRequest.Builder(SyncTaskWorker.class, 15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES);

        syncSolaceWorkRequest.addTag("sync_work");
        PeriodicWorkRequest syncBuild = syncSolaceWorkRequest.build();

        WorkManager.getInstance().enqueueUniquePeriodicWork("jobTag", ExistingPeriodicWorkPolicy.REPLACE, syncBuild);
        UUID syncUUID = syncBuild.getId();
        new SessionManager(getApplication()).setStringDataByKey("worker_uuid", syncUUID.toString());
        Log.e("Save Worker UUID", syncUUID.toString());
    }

    /**
     * Cancels every job tagged sync_work, the tag set in setSyncTaskWorker.
     */
    void cancelWorkByTag(String TAG) {
        mWorkManager.cancelAllWorkByTag("sync_work");
    }

    /**
     * Cancels the job whose UUID was stored and prunes finished work records. The stored UUID is
     * always reset to empty afterwards, even when nothing was recorded.
     */
    public void cancelWorkByUUID() {
        SessionManager session = new SessionManager(DashboardActivity.this.getApplication());
        String workerUUID = session.getStringDataByKey("worker_uuid");
        Log.e("Canceling Worker UUID", workerUUID);
        if (workerUUID != null && workerUUID.length() > 0) {
            mWorkManager.cancelWorkById(UUID.fromString(workerUUID));
            mWorkManager.pruneWork();
        }
        session.setStringDataByKey("worker_uuid", "");
    }


    /**
     * When online, fetches the server date and time, and on failure falls back to getDateCee. When
     * offline, getDateCee is used directly.
     */
    private void getServerDate(boolean refresh) {
        if (CommonUtils.isInternetAvailable(this)) {
            app.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(String message) {
                    getDateCee();
                }

                @Override
                public boolean onSuccess(Object responseDto) {

                    ServerDate sd = (ServerDate) responseDto;
                    if (sd != null) {
                        try {
                            // Date and time are joined with one space and parsed as yyyy-MM-dd
                            // HH:mm:ss in English. For example, date 2024-01-31 and time 08:05:00
                            // parse to that instant in the device time zone. A parse failure is
                            // swallowed, and the cleanup below still runs.
                            String dateString = "" + sd.getDate() + " " + sd.getTime();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                            Date date = sdf.parse(dateString);
                            Log.i("TIME TEST", String.valueOf(date.getTime()));
                            saveServerTime(date.getTime(), DashboardActivity.this);
                        } catch (Exception x) {
                        }
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(DashboardActivity.this);
                        dataSourceDeliveryboy.open();

                        ki = new ArrayList<DeliveryBoydto>();
                        Intent dpfintent = getIntent();
                        // Rows are selected by the server's date string. When any are found,
                        // delete_yesterday_data is called with the same string.
                        ki=dataSourceDeliveryboy.selectCEEStartDate(sd.getDate());
                        try {
                        if (ki != null && !ki.isEmpty()) {
                            if (ki != null && ki.size() != 0) {
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(DashboardActivity.this);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.delete_yesterday_data(sd.getDate());
                                ki.clear();
                            }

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
     * When online, replaces the local top-up slots with the server list. The table is emptied
     * first and each slot is inserted in turn. succeed keeps only the last insert's result, and
     * the top-up flag is set whenever a non-null list arrives. Failures and the offline case do
     * nothing.
     */
    private void TopupData() {

        if (CommonUtils.isInternetAvailable(this)) {

            app.getAPIHelper().TopupData(new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(String message) {

                }

                @Override
                public boolean onSuccess(Object responseDto) {
                    list = (ArrayList<TopupDto>) responseDto;
                    if (list != null) {
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(DashboardActivity.this);
                        dataSourceDeliveryboy.deleteslots();

                        for (int i = 0; i < list.size(); i++) {
                            dataSourceDeliveryboy.open();
                            if (dataSourceDeliveryboy.insertintotopupDelivery(list.get(i).getSlot(),
                                    list.get(i).getSlotid(), list.get(i).getStatus(),
                                    list.get(i).getDatetime(), list.get(i).getSignconfirm() + "")) {
                                Log.d("insert", "Database inserted");
                                succeed = "success";
                            } else {
                                Log.d("failed", "Database failed");
                                succeed = "failed";
                            }

                        }
                        "success".equals(succeed);
                        app.getPreferences().setTopUpCalled(true);

                    }

                    return false;
                }
            });

        }

    }


    /**
     * Uploads the given orders in the shared payload, adding mobile and user id when a mobile is
     * known. On success it deletes the local delivery rows, marks rows partial through
     * Updatetopartialstatus, and clears the orders and li. On failure only a log line is written
     * and nothing local is removed.
     */
    private void Submitdataproducts(final ArrayList<DeliveryBoydto> orders) {


        finalDataUploaddto.setOrders(orders);
        if (mUser.getMobile() != null) {
            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());
        }
        app.getAPIHelper().SubmitFianlDeliveryData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {

                Log.d("Failure1", "fails");

            }

            @Override
            public boolean onSuccess(Object o) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(DashboardActivity.this);
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletes();


                dataSourceDeliveryboy = new DataSourceDeliveryboy(DashboardActivity.this);
                dataSourceDeliveryboy.open();
                if (dataSourceDeliveryboy.Updatetopartialstatus()) {
                    Log.d("insert", "Database inserted");
                    succeed = "success";
                } else {
                    Log.d("failed", "Database failed");
                    succeed = "failed";
                }
                finalDataUploaddto.setOrders(null);
                li.clear();
                Log.d("sucseess1", "succses");
                return false;
            }
        });


    }


    /**
     * Same pattern for delivered data: upload through SubmitFianlPickerData, then on success clear
     * the picker table, zi and the payload's delivered data. A failure only logs.
     */
    private void Submitdataproducts1(final ArrayList<DeliveryBoydto> deliereddata) {

        finalDataUploaddto.setDelivereddata(deliereddata);
        if (mUser.getMobile() != null) {
            finalDataUploaddto.setMobile(mUser.getMobile());
            finalDataUploaddto.setUid(mUser.getId());
        }
        app.getAPIHelper().SubmitFianlPickerData(finalDataUploaddto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {

                Log.d("Failure1", "fails");

            }

            @Override
            public boolean onSuccess(Object o) {
                dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                dataSourceDeliveryboy.open();
                dataSourceDeliveryboy.deletespickernew();


                zi.clear();
                finalDataUploaddto.setDelivereddata(null);
                Log.d("succses1", "succses");

                return false;
            }
        });


    }
    /**
     * Sends the version name without its "-debug" suffix, for example "2.4-debug" becomes "2.4",
     * together with the user id. When the server answers with status false and the activity is
     * still alive, a non-cancelable upgrade dialog is shown whose OK opens the store listing.
     */
    private void checkVersion(String strVersion) {
        app.getAPIHelper().checkVersion("" + (strVersion.replace("-debug", "")), mUser.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                app.showSnackBar(findViewById(R.id.containers), message);
            }

            @Override
            public boolean onSuccess(Object responseDto) {
                CheckVersion checkVersion = (CheckVersion) responseDto;
                if (checkVersion != null && !checkVersion.isStatus()) {

                    if (activity != null && !activity.isFinishing()) {
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_normal);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                        Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
                        title.setText("It seems you are running on old version of Employee APP. You must upgrade to latest version  to continue using the APP. Please contact us for any issue");
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openAppOnPlayStore();
                            }
                        });

                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                }
                return false;
            }
        });


    }

    /**
     * Opens the store listing through a market: URI. Without an app that handles it,
     * ActivityNotFoundException is caught and a snackbar is shown.
     */
    private void openAppOnPlayStore() {

        Uri uri = Uri.parse("market://details?id=raincan.raincanpurchase");
        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            app.showSnackBar(findViewById(R.id.containers),"Unable to find market app");
        }
    }

    /**
     * Initializes the Nb connector with an identifier built from the emp code plus a fixed suffix,
     * and with the emp code in the bundle under employeeId. launchNbApp must use the same
     * identifier.
     */
    private void intializeNbApp(String mEmpCode) {
        Bundle bundle = new Bundle();
        bundle.putString("employeeId",mEmpCode);
        NbSdkConnector.initNoticeboardWithMetadata(this, mEmpCode + "@bbdaily.nb", bundle);
    }

    /**
     * Opens the Nb screen for the same identifier and metadata used at initialization.
     */
    private void launchNbApp(String mEmpCode) {
        Bundle bundle = new Bundle();
        bundle.putString("employeeId",mEmpCode);
        NbSdkConnector.openNoticeboardWithMetadata(this, mEmpCode + "@bbdaily.nb", bundle);
    }
    /**
     * Asks the connector for activity asynchronously. Only activityPresent updates the stored
     * count and the badge; no activity or an error leaves the badge as it was.
     */
    private void getNbNotificationCount() {
        NbSdkConnector.getActivity(this, new NBUserActivity() {
            @Override
            public void activityPresent(int unReadCount) {
                noticeBoardNotiCount = unReadCount;
                setupCount(unReadCount);
            }

            @Override
            public void noActivity() {


            }

            @Override
            public void activityError(int i, String s) {

            }
        });
    }

    /**
     * A count of 0 hides the badge, and any other count is shown as its decimal text. Nothing
     * happens until the islogin menu has been inflated.
     */
    private void setupCount(int count) {
        if (textNotiCount != null) {
            if (count == 0) {
                textNotiCount.setVisibility(View.GONE);
            } else {
                textNotiCount.setVisibility(View.VISIBLE);
                textNotiCount.setText(String.valueOf(count));
            }
        }
    }

    /**
     * Adds the profile fragment to the back stack, so back returns to the previous content. The
     * drawer is then re-selected to currentMenuTag, which opening the profile does not change.
     */
    private void showProfileFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ProfileFragment()).addToBackStack(null).commit();
        if (mUser.getCenter_name() != null) {
            toolbarTitle.setText(mUser.getCenter_name());
        } else {
            toolbarTitle.setText(R.string.drawer_menu_home);
        }
        drawerFragment.setSelectedMenuTag(currentMenuTag);
    }
}
