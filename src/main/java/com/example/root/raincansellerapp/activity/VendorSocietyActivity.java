/*
 * Shows one vendor's societies, built from the block rows in `VendorAreaActivity.nextlist`, and
 * lets the user pick blocks for each society before saving them to the server. `getAllBuildings`
 * collapses those rows into society rows. It wires the adapter callbacks: "select all" adds every
 * block of a society to the static `blockidlist`, unselecting removes them, and a partial pick
 * fills the static `nextblocklist` and hands off to `VendorblockActivity`. The search box filters
 * the adapter. The save button sends `blockidlist` inside a `DeliveryData` through
 * `updatevendorblock`. On success a dialog clears the list and moves on to `ListVendorActivity`.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.VendorSocietyAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DeliveryData;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class VendorSocietyActivity extends AppCompatActivity {

    @BindView(R.id.address_listview)
    RecyclerView listView;

    @BindView(R.id.search_edittext)
    EditText etSerarch;

    @BindView(R.id.parent_view)
    View parentView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private VendorSocietyAdapter buildingsAdapter;
    /**
     * Holds the row passed to the most recent adapter callback; `selectPartial` and `selectAll`
     * match rows against its society name.
     */
    private Subareadto selectedbuilding = null;
    private UserDTO user;
    private App app;
    private Activity activity;
    ArrayList<Subareadto> list;
    ArrayList<Subareadto> subsocietylist;
    String vendorname, vendorid,subareatitle;
    private boolean isFromRegistration = true;
    String dummy, slot_id, Option,menu,slotname;
    DeliveryData dto ;
    /**
     * Static and shared across screens: one entry per block picked through "select all", each
     * tagged with its society name and id. It is null until `getAllBuildings` first runs, replaced
     * with an empty list each time this screen is created, and cleared after a successful save.
     */
    public static ArrayList<Subareadto> blockidlist = null;
    /**
     * Static, and replaced with a new list on every partial pick so that it only holds the blocks
     * of the latest society opened.
     */
    public static ArrayList<Subareadto> nextblocklist;
    Subareadto subarea;
    String distributorid, distributorname, socname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor__society);

        activity = this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The extra's value replaces the default of true only when the key is present; the
        // back-arrow icon is swapped in at the same time.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        Intent in = getIntent();
        distributorid = in.getStringExtra("did");
        distributorname = in.getStringExtra("distributorname");
        vendorid = in.getStringExtra("vendorid");
        vendorname = in.getStringExtra("vendorname");
        Option=in.getStringExtra("option");
        menu=in.getStringExtra("menu");
        subareatitle = in.getStringExtra("subarea");
        slot_id = in.getStringExtra("slotid");
        dummy=in.getStringExtra("dummy");
        slotname=in.getStringExtra("slots");
        // Vendor "Shop" in subarea "North" gives the title "Shop(North)"; a missing extra appears
        // as "null" because of string concatenation.
        toolbarTitle.setText(vendorname + "(" + subareatitle + ")");
        user = app.getPreferences().getUser();


        // Must run before the adapter is attached below, since it creates `buildingsAdapter`; it
        // also attaches the adapter itself, so the call at the setAdapter line repeats that.
        getAllBuildings();
        dto = new DeliveryData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(buildingsAdapter);

        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (buildingsAdapter != null) {
                    // Any non-empty text runs the adapter's filter; clearing the box restores the
                    // full list through `resetAdapter` rather than filtering on an empty string.
                    if (s != null && s.length() >= 1) {
                        buildingsAdapter.getFilter().filter(s);
                    } else if (s == null || s.length() < 1) {
                        buildingsAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Requires `VendorAreaActivity.nextlist` to be set; it resets `blockidlist`, builds one row
     * per society and creates the adapter whose callbacks drive the selection.
     */
    private void getAllBuildings() {

        blockidlist = new ArrayList<>();
        subsocietylist = new ArrayList<>();
            // One row per society: consecutive entries with the same society name are collapsed
            for (int i = 0; i < VendorAreaActivity.nextlist.size(); i++) {

                // Only neighbours are compared, ignoring case. Names [A, A, b, B, A] give the rows
                // A, b, A: the second run of A is not adjacent to the first. Each row keeps the
                // name and id of the first entry in its run.
                if(i > 0 && VendorAreaActivity.nextlist.get(i).getSocietyname().equalsIgnoreCase(VendorAreaActivity.nextlist.get(i-1).getSocietyname()))
                {
                }
                else{
                    Subareadto block = new Subareadto();
                    block.setSocietyname(VendorAreaActivity.nextlist.get(i).getSocietyname());
                    block.setSocietyid(VendorAreaActivity.nextlist.get(i).getSocietyid());
                    subsocietylist.add(block);
                }
            }
            int size = subsocietylist.size();

        buildingsAdapter = new VendorSocietyAdapter(activity, subsocietylist, new VendorSocietyAdapter.Listener() {
            @Override
            public void selectPartial(Subareadto block) {
                selectedbuilding = block;
                // Drops earlier picks for this society, matching the whole name and ignoring
                // case. Picking "Park" keeps "Park View".
                for(int i=0; i<blockidlist.size(); i++)
                {
                    if(blockidlist.get(i).getSocietyname().equalsIgnoreCase(selectedbuilding.getSocietyname()))
                    {
                        blockidlist.remove(blockidlist.get(i));
                        // Stepping back re-checks the element that shifted into index i. For [A,
                        // A, B], removing index 0 leaves [A, B]; after i-- and the loop's
                        // increment, index 0 is checked again and the second A is removed too.
                        i--;
                    }
                }

                // Rebuilt on each partial pick to hold the block id and block of every row whose
                // society name is the selected one, ignoring case.
                nextblocklist = new ArrayList<Subareadto>();
                for (int i = 0; i < VendorAreaActivity.nextlist.size(); i++) {

                    subarea = new Subareadto();
                    if(VendorAreaActivity.nextlist.get(i).getSocietyname().equalsIgnoreCase(selectedbuilding.getSocietyname()))
                    {
                        subarea.setBlockid(VendorAreaActivity.nextlist.get(i).getBlockid());
                        subarea.setBlock(VendorAreaActivity.nextlist.get(i).getBlock());
                    nextblocklist.add(subarea);

                }}
                Intent intent = new Intent(getApplicationContext(), VendorblockActivity.class);
                intent.putExtra("vendorid", vendorid);
                intent.putExtra("vendorname", vendorname);
                intent.putExtra("option",Option);
                intent.putExtra("menu",menu);
                intent.putExtra("dummy",dummy);
                intent.putExtra("societyname",block.getSocietyname());
                intent.putExtra("slotid", slot_id);
                intent.putExtra("slots", slotname);
                startActivity(intent);
                finish();
            }

            @Override
            public void selectBuilding(Subareadto block) {
                selectedbuilding = block;

            }

            @Override
            public void selectAll(Subareadto block) {
                selectedbuilding = block;
                 if(block.isSelectedall())
                 {
                     Subareadto block1 = new Subareadto();

                     block1.setVendor_name(vendorname);
                     // Throws NumberFormatException if the "vendorid" extra is missing or not
                     // numeric.
                     block1.setVendor_id(Integer.parseInt(vendorid));
                     block1.setSocietyname(selectedbuilding.getSocietyname());
                     block1.setSocietyid(selectedbuilding.getSocietyid());

                     // Appends one entry per matching row in `nextlist`, carrying the selected
                     // society's name and id and that row's block id. Existing entries for the
                     // society are left in place.
                     for(int i=0;i<VendorAreaActivity.nextlist.size();i++)
                     {
                         if (VendorAreaActivity.nextlist.get(i).getSocietyname().equalsIgnoreCase(selectedbuilding.getSocietyname())) {
                             Subareadto block2 = new Subareadto();
                              block2.setSocietyname(selectedbuilding.getSocietyname());
                             block2.setSocietyid(selectedbuilding.getSocietyid());
                             block2.setBlockid(VendorAreaActivity.nextlist.get(i).getBlockid());
                             blockidlist.add(block2);
                         }
                     }

                 }
                 else{
                     ArrayList<String> list = new ArrayList<>();
                     Log.d("size",""+blockidlist.size());
                     for (Iterator<Subareadto> iterator = blockidlist.iterator(); iterator.hasNext(); ) {
                         Subareadto value = iterator.next();
                         // Only the selected name is trimmed before the case-insensitive
                         // comparison, so a stored name with surrounding spaces does not match.
                         if (value.getSocietyname().equalsIgnoreCase(selectedbuilding.getSocietyname().trim())) {
                             // Remove the current element from the iterator and the list.
                             iterator.remove();
                         }
                     }

                     Log.v("After size", "" + blockidlist.size());
                     int size1 = blockidlist.size();
                 }

            }

        });

        listView.setAdapter(buildingsAdapter);

    }


    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    private void startDashboard() {
        Intent dash = new Intent(activity, DashboardActivity.class);
        startActivity(dash);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar arrow reopens `VendorAreaActivity` with only the vendor id, vendor name,
            // option and menu extras, then finishes with a right-slide transition.
            case android.R.id.home:
                Intent intent = new Intent(getApplicationContext(), VendorAreaActivity.class);
                intent.putExtra("vendorid", vendorid);
                intent.putExtra("vendorname", vendorname);
                intent.putExtra("option",Option);
                intent.putExtra("menu",menu);
                startActivity(intent);

                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard if a view still holds focus when the screen is destroyed.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {

        // Checks the connection, reloads the vendor id and name from the launching intent, and
        // submits only when at least one block has been added by "select all". If the vendor id is
        // null nothing happens and no message is shown.
        if (CommonUtils.isInternetAvailable(activity)) {
            Intent in = getIntent();
            vendorid = in.getStringExtra("vendorid");
            vendorname = in.getStringExtra("vendorname");
            if(vendorid!=null)
            {
                if(blockidlist!=null&&blockidlist.size()!=0)
                {
                    Submitdataproducts(blockidlist,Integer.parseInt(vendorid),vendorname);
                }
                else{
                    app.showSnackBar(parentView, "Please Select Single block at least");
                }
            }
        } else {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }

    }


    @Override
    public void onBackPressed() {
        // The superclass call already finishes this activity; the intent below still starts
        // `VendorAreaActivity` afterwards with the same extras as the toolbar arrow.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), VendorAreaActivity.class);
        intent.putExtra("vendorid", vendorid);
        intent.putExtra("vendorname", vendorname);
        intent.putExtra("option",Option);
        intent.putExtra("menu",menu);
        startActivity(intent);

        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Fills the shared `dto` with the picked blocks, the stored user's id, the vendor id parsed
     * from the field, the dummy distributor and the vendor name. It then checks the connection
     * again and sends the data behind a non-cancelable progress dialog.
     */
    private void Submitdataproducts(ArrayList<Subareadto> dto1, int vendorId, final String vendor_name) {

        dto.setVendor_data(dto1);
        dto.setUserid(user.getId());
        dto.setVendor_id(Integer.parseInt(vendorid));
        dto.setDummy_distibutor(dummy);
        dto.setVendor_name(vendorname);


        if (CommonUtils.isInternetAvailable(activity)) {
            final Dialog progress = CommonUtils.getCircularProgressDialog(activity,
                    R.string.progress_loading,
                    false);
            progress.show();



            app.getAPIHelper().updatevendorblock(dto, new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object object) {
                    // Both callbacks dismiss the progress dialog first so that it never outlives
                    // the request.
                    progress.dismiss();

                    final Dialog dlg = new Dialog(activity);
                    dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dlg.setContentView(R.layout.dialog_ok);
                    dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Not cancelable, so the OK button is the only way out of the success dialog.
                    dlg.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = dlg.getWindow().getAttributes();
                    layoutParams.windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dlg.show();

                    TextView tvTitle = (TextView) dlg.findViewById(R.id.title_textview);
                    Button btnOkSuccess = (Button) dlg.findViewById(R.id.ok_button);
                    tvTitle.setText("Data Updated");
                    btnOkSuccess.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                                dlg.dismiss();
                                // Emptying the shared list keeps these picks out of the next
                                // selection; the screen then opens `ListVendorActivity` with
                                // option and menu and finishes.
                                blockidlist.clear();
                                Intent  intent = new Intent(activity, ListVendorActivity.class);
                                intent.putExtra("option",Option);
                                intent.putExtra("menu",menu);
                                startActivity(intent);
                                finish();


                        }
                    });

                    return false;
                }

                @Override
                public void onFailure(String errorMessage) {
                    progress.dismiss();
                    app.showSnackBar(parentView, errorMessage);
                }
            });

        } else {
            app.showSnackBar(parentView, "No Internet Connection please try again");
        }

    }
}
