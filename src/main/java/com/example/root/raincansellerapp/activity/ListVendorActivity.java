/*
 * Lists the vendors belonging to the logged-in user and lets them be searched, edited, deleted,
 * opened or assigned areas. Each time the screen resumes, getAllListvendor fetches the vendors by
 * the stored user's id and installs a new VendorbymanagerAdapter. That adapter's listener
 * callbacks launch the edit, area, distributor or user-list screens and start the delete flow. The
 * intent extras "option" and "menu" decide which screens are opened and whether the add item
 * appears, and the "hublist" center list is carried on to the next screens. Two center helpers
 * fetch all centers, keep those of level 1 or level 2 named in a comma-separated id list, and
 * store the result as that hub list.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.VendorbymanagerAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class ListVendorActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.parent_view)
    View parentView;
    @BindView(R.id.address_listview)
    RecyclerView listView;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    /**
     * Holds this instance so the anonymous callbacks below can use it as a context.
     */
    private Activity activity;
    private App app;
    private UserDTO user;
    private VendorbymanagerAdapter buildingsAdapter;
    private VendorDto selectedbuilding = null;
    private boolean isFromRegistration = true;
    /**
     * Option comes from the "option" extra and menus from "menu"; either may be null, which every
     * comparison below guards against.
     */
    String Option,menus;
    /**
     * Read from the "type" extra with a default of 0 and passed unchanged to EdituserListActivity.
     */
    int  type;
    /**
     * Center list from the "hublist" extra, forwarded to VendorAddActivity and
     * EdituserListActivity and replaced by the center helpers.
     */
    ArrayList<Centerdto> CenterLists;
    String typename;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the default back handling so the closing screen slides out to the right.
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__vendor);
        activity = this;

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        app = (App) activity.getApplication();
        Intent i = getIntent();
        Option = i.getStringExtra("option");
        menus = i.getStringExtra("menu");
        typename = i.getStringExtra("Typename");

        CenterLists=(ArrayList<Centerdto>) i.getSerializableExtra("hublist");

        type=i.getIntExtra("type",0);






        setSupportActionBar(toolbar);
        // Hides the default title so only the custom toolbar title text is shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("All Vendor");



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow is shown either way; the registration-flow extra only adds the custom
        // back icon and records the flag.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);

        }
        // Must be set here, before onResume runs the first fetch, which reads the user's id.
        user = app.getPreferences().getUser();



        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter is null until the first fetch succeeds, so text typed earlier
                // filters nothing.
                if (buildingsAdapter != null) {
                    // Any non-empty text filters the list and clearing the field restores it in
                    // full; for example typing "ra" filters on "r" then "ra", and deleting both
                    // characters filters on "r" again and then calls resetAdapter.
                    if (charSequence != null && charSequence.length() >= 1) {
                        buildingsAdapter.getFilter().filter(charSequence);
                    } else if (charSequence == null || charSequence.length() < 1) {
                        buildingsAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(mLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        // On first creation buildingsAdapter is still null here, so the list stays empty until
        // getAllListvendor sets a new adapter.
        listView.setAdapter(buildingsAdapter);



    }


    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
        // Offline shows a no-connection message; online it prompts only when selectedbuilding is
        // null.
        if (CommonUtils.isInternetAvailable(activity)) {
            if (selectedbuilding == null) {
                app.showSnackBar(parentView, R.string.select_building);
            }
        } else {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add item appears only when the "menu" extra equals "manager" exactly; otherwise no
        // menu is inflated.
        if(menus!=null && menus.equals("manager")){
            getMenuInflater().inflate(R.menu.menu_add_subscription, menu);
            for (int i = 0; i < menu.size(); i++) {
                Drawable drawable = menu.getItem(i).getIcon();
                if (drawable != null) {
                    // mutate gives this icon its own drawable state so the white tint does not
                    // spread to other users of the same resource.
                    drawable.mutate();
                    drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
            }

        }


        return super.onCreateOptionsMenu(menu);
    }

    private void backToFlow() {
        // Clears both stored address entries before finishing, then plays the right-slide exit
        // transition.
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }

    private void startDashboard() {
        // Starts the dashboard before finishing this screen, with the left-slide transition.
        startActivity(new Intent(activity, DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With Option "vendorlist" in any letter case, home closes the screen and the add item
        // opens VendorAddActivity with the hub list; otherwise only home is handled here, and
        // every other item falls through to the default handling.
        if(Option!=null && Option.equalsIgnoreCase("vendorlist")) {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            } else if (id == R.id.add_subscription_menu) {
                // The add item exists only when the menu extra was "manager", so this branch needs
                // both extras set.
                Intent i = new Intent(this, VendorAddActivity.class);
                i.putExtra("hublist", CenterLists);
                startActivity(i);
                return true;
            }
        }else {
            if (item.getItemId() == android.R.id.home) {
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Hides the soft keyboard if a view still holds focus as the screen is destroyed.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made in the edit or add screens show up when
        // returning here.
        getAllListvendor();

    }

    private void getAllListvendor() {
        // The progress dialog stays up for the whole request and is dismissed first thing in both
        // callbacks.
        final Dialog dialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        dialog.show();


        app.getApiHelpers().getAllListvendorbymanager(user.getId(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                dialog.dismiss();
                app.showSnackBar(parentView, message);
            }

            @Override
            public boolean onSuccess(Object result) {
                dialog.dismiss();
                // A null result leaves the previously shown adapter and list untouched.
                ArrayList<VendorDto> buildingDTOs = (ArrayList<VendorDto>) result;
                if (buildingDTOs != null) {
                    // A new adapter is built on every successful fetch and replaces the old one,
                    // so the listener below is tied to the latest data.
                    buildingsAdapter = new VendorbymanagerAdapter(activity,
                            buildingDTOs,Option, new VendorbymanagerAdapter.Listener() {

                        @Override
                        public void onEditButton(VendorDto useredit) {
                            // Opens VendorAddActivity in edit mode, passing the vendor plus the
                            // option, menu and hub list extras.
                            Intent in = new Intent(ListVendorActivity.this, VendorAddActivity.class);
                            in.putExtra("option", Option);
                            in.putExtra("operation", "edit");
                            in.putExtra("menu", menus);
                            in.putExtra("vendordto", useredit);
                            in.putExtra("hublist", CenterLists);

                            startActivity(in);

                        }

                        @Override
                        public void onDeleteButton(VendorDto areadto) {
                            deleteVendor(areadto);
                        }

                        @Override
                        public void onAddButton(VendorDto useredit) {
                            // Only acts when Option is "vendorlist"; in any other mode the add
                            // button does nothing.
                            if(Option!=null && Option.equalsIgnoreCase("vendorlist")) {
                                Intent in = new Intent(ListVendorActivity.this, VendorAreaActivity.class);
                                in.putExtra("option", Option);
                                in.putExtra("menu", menus);
                                in.putExtra("dummy", useredit.getDummy_distibutor());
                                in.putExtra("useredit", useredit);
                                // The id is converted to a String, so the receiving screen reads a
                                // string extra; for example 42 is sent as "42".
                                in.putExtra("vendorid", "" + useredit.getId());
                                in.putExtra("vendorname", useredit.getName());

                                startActivity(in);
                                // Finishing here removes the list from the back stack, so leaving
                                // the area screen does not return to it.
                                finish();
                            }

                        }

                        @Override
                        public void onViewButton(VendorDto useredit) {
                            Intent in;
                            // In "vendorlist" mode only the vendor id goes to the distributor
                            // list; otherwise the user list gets the vendor, the "vendoriduser"
                            // selection and the type, type name and hub list extras.
                            if(Option!=null && Option.equalsIgnoreCase("vendorlist")) {
                                in = new Intent(ListVendorActivity.this, DistributorListActivity.class);
                                in.putExtra("vendorid", "" + useredit.getId());
                            }else{
                                in = new Intent(ListVendorActivity.this, EdituserListActivity.class);
                                in.putExtra("selection","vendoriduser");
                                in.putExtra("useredit",useredit);
                                in.putExtra("vendorid", "" + useredit.getId());
                                in.putExtra("Typename", typename);
                                in.putExtra("type", type);
                                in.putExtra("hublist", CenterLists);

                            }
                            startActivity(in);

                        }
                    });
                    listView.setAdapter(buildingsAdapter);
                    buildingsAdapter.notifyDataSetChanged();


                }
                return false;
            }
        });

    }


    private void deleteVendor(final VendorDto _addr) {
        // Asks for confirmation before any request is sent; only the confirm button reaches the
        // API.
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText(getString(R.string.are_u_sure_u_want_to_delete_vendor))
                .setCancelText("No,cancel plz!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Cancelling reuses the same dialog, turning it into an error-style notice
                        // with both listeners removed instead of closing it.
                        sDialog.setTitleText("Cancelled!")
                                .setContentText("Your vendor is safe :)")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(null)
                                .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }
                })

                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The confirmation dialog is dismissed before the progress dialog appears,
                        // so only one is on screen.
                        sweetAlertDialog.dismiss();
                        final Dialog dialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_removing_area, false);
                        dialog.show();
                        // The delete is sent by vendor id through APIHelper, a different helper
                        // from the one used for fetching.
                        app.getAPIHelper().deleteVendor(_addr.getId(), new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String message) {
                                // On failure nothing is reloaded, so the list keeps showing the
                                // vendor.
                                dialog.dismiss();
                                app.showToast(message);
                            }

                            @Override
                            public boolean onSuccess(Object result) {
                                dialog.dismiss();

                                // This local dialog shadows the progress dialog of the same name,
                                // which has already been dismissed.
                                final Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // Not cancelable, so the only way out is the OK button, which also
                                // triggers the reload.
                                dialog.setCancelable(false);
                                // The window animation is set before show so it applies to this
                                // dialog's entrance.
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();
                                final TextView titleTextView = (TextView) dialog.findViewById(R.id.title_textview);

                                Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                                titleTextView.setText("vendor deleted Successfully");

                                okButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        dialog.dismiss();
                                        // Reloads the list so the deleted vendor disappears.
                                        getAllListvendor();

                                    }
                                });
                                return false;
                            }
                        });

                    }
                })
                .show();
    }




    /**
     * Fetches every center, keeps the level 1 centers whose ids appear in centerin, stores them as
     * the hub list and opens VendorAddActivity with it.
     */
    private void CenterDatadelivery(String centerin,int type) {
        if (CommonUtils.isInternetAvailable(activity)) {
            final Dialog dialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            dialog.show();
            app.getAPIHelper().CenterData1(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    dialog.dismiss();
                    app.showSnackBar(parentView, message);
                }

                @Override
                public boolean onSuccess(Object result) {
                    dialog.dismiss();

                    ArrayList<Centerdto> Centerdata = null;
                    Centerdata = (ArrayList<Centerdto>) result;
                    if (Centerdata != null) {
                        ArrayList<Centerdto> CenterList = new ArrayList<>();
                        // centerin must be non-null, because split is called on it.
                        // keep only the level 1 centers whose ids appear in the comma separated list
                        String[] s = centerin.split("\\,");
                        // Each id is compared with each center's id as text, ignoring case; for
                        // example centerin "3,7" with center 3 at level 1 and center 7 at level 2
                        // keeps only center 3, and an id listed twice is added twice.
                        for (Integer i = 0; i < s.length; i++) {
                            System.out.println(s[i]);
                            for (int k = 0; k < Centerdata.size(); k++) {
                                if (s[i].equalsIgnoreCase("" + Centerdata.get(k).getCenterid()) && Centerdata.get(k).getLevel_id() == 1) {
                                    // A fresh Centerdto receives only the id, name, status and
                                    // level of the match.
                                    Centerdto list = new Centerdto();
                                    list.setCenterid(Centerdata.get(k).getCenterid());
                                    list.setCentername(Centerdata.get(k).getCentername());
                                    list.setStatus(Centerdata.get(k).getStatus());
                                    list.setLevel_id(Centerdata.get(k).getLevel_id());
                                    CenterList.add(list);

                                }
                            }
                        }

                        // CenterList is never null at this point, so only its size chooses between
                        // the matches and the fallback.
                        if (CenterList != null && CenterList.size() != 0) {
                            CenterLists = new ArrayList<>();
                            CenterLists = CenterList;
                        } else {
                            // fall back to the user's own center
                            Centerdto list = new Centerdto();
                            list.setCenterid(user.getCenterid());
                            list.setCentername(user.getCenter_name());
                            CenterList.add(list);
                            CenterLists = new ArrayList<>();
                            CenterLists = CenterList;

                        }
                        // Runs only when the fetch returned data; a null result opens nothing and
                        // keeps the old hub list.
                        Intent in = new Intent(ListVendorActivity.this, VendorAddActivity.class);
                        in.putExtra("hublist", CenterLists);
                        startActivity(in);
                    }
                    return false;

                }
            });

        } else {
            // Offline, nothing is fetched and the hub list stays as it was.
            app.showSnackBar(parentView, "No Internet Connection");

        }
    }


    /**
     * Same fetch and filtering as CenterDatadelivery but keeping level 2 centers, and it only
     * updates the hub list without opening any screen.
     */
    private void CenterDatadelivery1(String centerin,int type,final VendorDto vendor) {
        if (CommonUtils.isInternetAvailable(activity)) {
            final Dialog dialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            dialog.show();
            app.getAPIHelper().CenterData1(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    dialog.dismiss();
                    app.showSnackBar(parentView, message);
                }

                @Override
                public boolean onSuccess(Object result) {
                    dialog.dismiss();

                    ArrayList<Centerdto> Centerdata = null;
                    Centerdata = (ArrayList<Centerdto>) result;
                    if (Centerdata != null) {
                        ArrayList<Centerdto> CenterList = new ArrayList<>();
                        // keep only the level 2 centers whose ids appear in the comma separated list
                        String[] s = centerin.split("\\,");
                        // Same nested matching as above; centerin "3,7" with center 7 at level 2
                        // keeps only center 7.
                        for (Integer i = 0; i < s.length; i++) {
                            System.out.println(s[i]);
                            for (int k = 0; k < Centerdata.size(); k++) {
                                if (s[i].equalsIgnoreCase("" + Centerdata.get(k).getCenterid()) && Centerdata.get(k).getLevel_id() == 2) {
                                    Centerdto list = new Centerdto();
                                    list.setCenterid(Centerdata.get(k).getCenterid());
                                    list.setCentername(Centerdata.get(k).getCentername());
                                    list.setStatus(Centerdata.get(k).getStatus());
                                    list.setLevel_id(Centerdata.get(k).getLevel_id());
                                    CenterList.add(list);

                                }
                            }
                        }

                        if (CenterList != null && CenterList.size() != 0) {
                            CenterLists = new ArrayList<>();
                            CenterLists = CenterList;
                        } else {
                            // fall back to the user's own center
                            Centerdto list = new Centerdto();
                            list.setCenterid(user.getCenterid());
                            list.setCentername(user.getCenter_name());
                            CenterList.add(list);
                            CenterLists = new ArrayList<>();
                            CenterLists = CenterList;

                        }

                    }
                    return false;

                }
            });

        } else {
            // Offline, the hub list is left unchanged.
            app.showSnackBar(parentView, "No Internet Connection");

        }
    }
}
