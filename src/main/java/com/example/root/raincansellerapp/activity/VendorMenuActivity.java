/*
 * Shows a vendor menu whose three buttons open the vendor edit list, vendor registration and
 * vendor product mapping screens. On creation it may show or hide the vendor table according to
 * the user's purchase access, and may check the installed version against the server, using the
 * App-wide isVersionChecked flag to skip one check. onResume runs the check again on every resume.
 * A failed check shows a dialog that cannot be cancelled, and both of its buttons close this
 * screen, one after opening the store listing.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.CheckVersion;
import com.example.root.raincansellerapp.dto.UserDTO;

public class VendorMenuActivity extends AppCompatActivity {
    private Activity activity;
    private App app;
    private UserDTO user;
    Toolbar toolbar;
    TextView toolbarTitle;
    private Button btvendorRegister,btvendorproduct,btvendoredit;
    TableLayout vendortab;

    /**
     * Plays the right_in/right_out transition as the screen closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_menu);
        activity=this;
        app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        vendortab=(TableLayout)findViewById(R.id.vendor);
        btvendorRegister = (Button) findViewById(R.id.btvendorregistration);
        btvendorproduct=(Button)findViewById(R.id.btvendormapping);
        btvendoredit=(Button) findViewById(R.id.bt_vendor_edit);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The menu section runs only when preferences report not logged in and
        // DashboardFragment.menu has been set.
        if(!app.getPreferences().islogin() && DashboardFragment.menu != null){
            if(DashboardFragment.menu.equals("vendorregistration")){
                // With null purchase access the table keeps its layout visibility; "1" shows it
                // and any other value hides it.
                if(user.getIspurchaseaccess() != null){
                    String ispurchaseadmin =  user.getIspurchaseaccess();
                    if(ispurchaseadmin.equals("1")){
                        vendortab.setVisibility(View.VISIBLE);
                    }
                    else if(!ispurchaseadmin.equals("1")){
                        vendortab.setVisibility(View.GONE);
                    }
                }
            }
            // The title is set only inside this branch; otherwise the toolbar shows no title,
            // since the default title display is turned off above.
            toolbarTitle.setText("Vendor Menu");

            // isVersionChecked lives on the App object and is shared across screens; a true value
            // is consumed here, skipping this check once, while false triggers a check and sets
            // it.
            if(app.isVersionChecked){
                app.isVersionChecked = false;
            } else {
                try {
                    // Reading the id first means a null id throws NullPointerException before any
                    // request is built; only NameNotFoundException is caught.
                    user.getId().toString();
                    // Flag 0 asks only for basic package info, which includes the versionName
                    // passed to checkVersion.
                    PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    checkVersion(pinfo.versionName);
                    app.isVersionChecked = true;

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        btvendoredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VendorMenuActivity.this,AllVendorListActivity.class);
                startActivity(intent);
            }
        });

        btvendorRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VendorMenuActivity.this,VendorRegistrationActivity.class);
                startActivity(intent);
            }
        });

        btvendorproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(VendorMenuActivity.this,VendorListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Calls the superclass back handling directly, so the up arrow closes the screen
                // without the transition set in onBackPressed.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends the installed version name and the user id to the server; every "-debug" in the name
     * is removed first, so "x-debug" is sent as "x".
     */
    private void checkVersion(String currentVersion) {
        currentVersion = currentVersion.replace("-debug","");
        app.getAPIHelper().checkVersion(currentVersion+"", user.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                app.showSnackBar(findViewById(R.id.btvendorregistration), message);
            }

            @Override
            public boolean onSuccess(Object result) {
                // Only a non-null result whose status is false shows the upgrade dialog; a true
                // status leaves the screen as it is.
                CheckVersion checkVersion = (CheckVersion)result;
                if(checkVersion != null){
                    if(!checkVersion.isStatus()){
                        // version mismatch
                        Dialog dialog1 = new Dialog(activity);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.dialog_normal);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // Not cancelable, so back or an outside tap cannot dismiss it; the user
                        // must pick one of the two buttons, and both finish the screen.
                        dialog1.setCancelable(false);
                        dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog1.show();
                /*
                Dialog Elements
                 */
                        TextView titleTextview = (TextView) dialog1.findViewById(R.id.title_textview);
                        Button okBtn = (Button) dialog1.findViewById(R.id.ok_button);
                        Button cancelButton = (Button) dialog1.findViewById(R.id.cancel_button);
                        titleTextview.setText("It seems you are running on old version of RainCan APP. You must upgrade to latest version  to continue using the APP. Please contact us for any issue");

                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the store listing, then finishes this screen whether or
                                // not a store app was found.
                                openAppOnPlayStore();
                                finish();
                            }
                        });

                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

                    }
                }
                return false;
            }
        });
    }

    /**
     * Views a market: URI with ACTION_VIEW; when no installed app handles it, startActivity throws
     * ActivityNotFoundException and a snackbar is shown instead.
     */
    private void openAppOnPlayStore() {
        Uri uri = Uri.parse("market://details?id=raincan.raincanpurchase");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            app.showSnackBar(findViewById(R.id.btvendorregistration),"Unable to find market app");
        }
    }

    @Override
    protected void onResume() {
        // Runs the version check on every resume, whatever isVersionChecked holds, and then sets
        // the flag to true.
        super.onResume();
        try {
            user.getId().toString();
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            checkVersion(pinfo.versionName);
            app.isVersionChecked = true;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
