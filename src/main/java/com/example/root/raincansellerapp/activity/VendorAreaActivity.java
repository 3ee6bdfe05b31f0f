/*
 * Shows the current user's subareas, fetched from the server, as a searchable list, and lets the
 * user pick blocks to assign to a vendor before saving them. Both loaders ask for the same data
 * and add one list entry per run of rows with the same subarea name. Choosing "select all" on an
 * entry adds a row to the static blockidlist for every raw row with that name, and clearing it
 * removes those rows again. Choosing a partial selection fills the static nextlist with that
 * subarea's rows and moves on to VendorSocietyActivity. Saving sends blockidlist together with the
 * vendor fields to updatevendorblock, then returns to ListVendorActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.VendorareaAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.DeliveryData;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class VendorAreaActivity extends AppCompatActivity {


    private Activity activity;
    private App app;
    private boolean isFromRegistration = true;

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
    private UserDTO user;
    /**
     * list holds the raw server rows, one per block; subarealist holds one entry per run of equal
     * subarea names and backs the adapter.
     */
    ArrayList<Subareadto> list,subarealist;
    /**
     * Public static, so both lists outlive this instance. blockidlist is emptied in onCreate and
     * after a successful save, and nextlist is rebuilt on each partial selection.
     */
    static public ArrayList<Subareadto> blockidlist,nextlist;
    DeliveryData dto;
    /**
     * Copied from intent extras in onCreate; any of them is null if its extra is missing.
     */
    String slot_id,Option,menu,slotname,dummy,distributorid,distributorname,vendorid,vendorname,socname;
    private VendorareaAdapter buildingsAdapter;
    Subareadto subarea;
    /**
     * Views are bound before the toolbar is used. The data request is started before the list is
     * set up, and the adapter is only built in its success callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor__area);
        this.activity = VendorAreaActivity.this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The back indicator is swapped only when the caller passes this extra; without it the
        // default up arrow stays.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            Boolean isFromReg = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            this.isFromRegistration = isFromReg;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
Intent intent=getIntent();
        slot_id=intent.getStringExtra("slotid");
        Option=intent.getStringExtra("option");
        menu=intent.getStringExtra("menu");
        slotname=intent.getStringExtra("slots");
        dummy=intent.getStringExtra("dummy");
        distributorid=intent.getStringExtra("did");
        vendorid=intent.getStringExtra("vendorid");
        vendorname=intent.getStringExtra("vendorname");
        distributorname=intent.getStringExtra("distributorname");
        // A null distributorname leaves the title empty.
        toolbarTitle.setText(distributorname);

        this.user = app.getPreferences().getUser();
        // Starts each screen instance with no blocks selected, dropping selections left in the
        // static list.
        blockidlist=new ArrayList<>();
        // Only the exact value "manager" takes the first loader; null or any other value takes
        // getAllBuildings1.
        if(menu!=null && menu.equals("manager")) {
            getAllBuildings();
        } else {
            getAllBuildings1();
        }
        dto = new DeliveryData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(linearLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        // buildingsAdapter may still be null here; the success callbacks set the adapter again
        // once data arrives.
        listView.setAdapter(buildingsAdapter);
        this.etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text typed before the data has loaded is not applied; the filter only runs once
                // an adapter exists.
                if (VendorAreaActivity.this.buildingsAdapter != null) {
                    if (s != null && s.length() >= 1) {
                        VendorAreaActivity.this.buildingsAdapter.getFilter().filter(s);
                    } else if (s == null || s.length() < 1) {
                        VendorAreaActivity.this.buildingsAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Loads subareas for the user id and builds the adapter. In this variant selectAll reads the
     * vendor id and name extras. The progress dialog is dismissed on both outcomes.
     */
    private void getAllBuildings() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getnonmilsubarea(user.getId(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                // The server's error text is shown as is, and the list stays empty.
                app.showSnackBar(parentView, errorMessage);
            }

            @Override
            public boolean onSuccess(Object successContent) {
                progressDialog.dismiss();
                // A null result skips building the adapter, so the list stays as it was.
                list = (ArrayList<Subareadto>) successContent;
                if (list != null)
                {
                    subarealist = new ArrayList<>();
                    // Only neighbouring duplicates are merged, ignoring case. For example, names
                    // A, a, B, A give three entries: A, B, A. The server order therefore decides
                    // the grouping.
                    for (int i = 0; i < list.size(); i++) {
                        if (!((i > 0 && list.get(i).getSubareaname().equalsIgnoreCase(list.get(i - 1).getSubareaname())))) {
                            Subareadto subarea = new Subareadto();
                            subarea.setSubareaname(list.get(i).getSubareaname());
                            subarea.setSubareaid(list.get(i).getSubareaid());
                            subarealist.add(subarea);
                        }
                    }

                    buildingsAdapter = new VendorareaAdapter(activity, subarealist, new VendorareaAdapter.Listener() {
                        @Override
                        public void selectAll(Subareadto item) {

                            // When the item is now selected, one row is appended per raw row with
                            // the same subarea name, carrying that row's block id and the item's
                            // subarea id and name.
                            if (item.isSelectedall()) {
                                Subareadto subdo=new Subareadto();
                                subdo.setVendor_name(vendorname);
                                // Integer.parseInt throws NumberFormatException if the vendorid
                                // extra is null or not numeric.
                                subdo.setVendor_id(Integer.parseInt(vendorid));
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getSubareaname().equalsIgnoreCase(item.getSubareaname())) {
                                        Subareadto blc=new Subareadto();
                                        blc.setSubareaname(item.getSubareaname());
                                        blc.setSubareaid(item.getSubareaid());
                                        blc.setBlockid(list.get(i).getBlockid());
                                        blockidlist.add(blc);


                                    }
                                }


                            } else {
                                ArrayList<Subareadto> al = new ArrayList<>();
                                Log.d("size", "" + blockidlist.size());
                                // Removing through the iterator avoids the
                                // ConcurrentModificationException that list.remove would cause
                                // during the loop.
                                for (Iterator<Subareadto> iterator1 = blockidlist.iterator(); iterator1.hasNext(); ) {

                                    Subareadto block = iterator1.next();

                                    // Only the item's name is trimmed; stored names are compared
                                    // as they are, ignoring case.
                                    if (block.getSubareaname().equalsIgnoreCase(item.getSubareaname().trim())) {

                                        iterator1.remove();

                                    }
                                }
                                Log.v("After size", "" + blockidlist.size());
                                if (blockidlist.size() == 0) {
                                }
                            }


                        }

                        @Override
                        public void selectPartial(Subareadto item) {



                            // The item is marked not fully selected before the user narrows the
                            // choice on the next screen.
                            item.setSelectedall(false);
                            // ArrayList.remove(Object) drops only the first element that equals
                            // the item, using Subareadto.equals.
                            blockidlist.remove(item);

                            // Rebuilt from the raw rows so the next screen gets block id, society
                            // id, block and society name for this subarea only.
                            nextlist=new ArrayList<Subareadto>();
                            for(int i=0; i<list.size();i++)
                            {
                                subarea = new Subareadto();
                                // Whole-name test ignoring case, so "North" does not pick rows
                                // of "North East".
                                if(list.get(i).getSubareaname().equalsIgnoreCase(item.getSubareaname()))
                                {
                                    subarea.setBlockid(list.get(i).getBlockid());
                                    subarea.setSocietyid(list.get(i).getSocietyid());
                                    subarea.setBlock(list.get(i).getBlock());
                                    subarea.setSocietyname(list.get(i).getSocietyname());
                                    nextlist.add(subarea);

                                }
                            }
                            // The next screen gets the same context extras plus the chosen subarea
                            // name. finish() closes this screen, while blockidlist, being static,
                            // keeps the selections made so far.
                            Intent in=new Intent(getApplicationContext(),VendorSocietyActivity.class);
                            in.putExtra("vendorid",vendorid);
                            in.putExtra("vendorname",vendorname);
                            in.putExtra("option",Option);
                            in.putExtra("dummy",dummy);
                            in.putExtra("menu",menu);
                            in.putExtra("subarea",item.getSubareaname());
                            in.putExtra("slotid",slot_id);
                            in.putExtra("slots",slotname);
                            startActivity(in);
                            finish();
                        }

                        @Override
                        public void selectBuilding(Subareadto item) {

                        }
                    });
                    listView.setAdapter(buildingsAdapter);

                }
                return false;
            }
        });
    }
    /**
     * Same load as getAllBuildings, except that selectAll parses the distributor id extra and
     * reads the distributor name instead of the vendor's.
     */
    private void getAllBuildings1() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getnonmilsubarea(user.getId(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, errorMessage);
            }

            @Override
            public boolean onSuccess(Object successContent) {
                progressDialog.dismiss();
                list = (ArrayList<Subareadto>) successContent;
                if (list != null)
                {
                    subarealist = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (!((i > 0 && list.get(i).getSubareaname().equalsIgnoreCase(list.get(i - 1).getSubareaname())))) {
                            Subareadto subarea = new Subareadto();
                            subarea.setSubareaname(list.get(i).getSubareaname());
                            subarea.setSubareaid(list.get(i).getSubareaid());
                            subarealist.add(subarea);
                        }
                    }

                    buildingsAdapter = new VendorareaAdapter(activity, subarealist, new VendorareaAdapter.Listener() {
                        @Override
                        public void selectAll(Subareadto item) {

                            if (item.isSelectedall()) {
                                Subareadto subdo=new Subareadto();
                                subdo.setName(distributorname);
                                // Integer.parseInt throws NumberFormatException if the did extra
                                // is null or not numeric.
                                subdo.setId(Integer.parseInt(distributorid));
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getSubareaname().equalsIgnoreCase(item.getSubareaname())) {
                                        Subareadto blc=new Subareadto();
                                        blc.setSubareaname(item.getSubareaname());
                                        blc.setSubareaid(item.getSubareaid());
                                        blc.setBlockid(list.get(i).getBlockid());
                                        blockidlist.add(blc);


                                    }
                                }


                            } else {
                                ArrayList<Subareadto> al = new ArrayList<>();
                                Log.d("size", "" + blockidlist.size());
                                for (Iterator<Subareadto> iterator1 = blockidlist.iterator(); iterator1.hasNext(); ) {

                                    Subareadto block = iterator1.next();

                                    if (block.getSubareaname().equalsIgnoreCase(item.getSubareaname().trim())) {

                                        iterator1.remove();

                                    }
                                }
                                Log.v("After size", "" + blockidlist.size());
                                if (blockidlist.size() == 0) {
                                }
                            }


                        }

                        @Override
                        public void selectPartial(Subareadto item) {



                            item.setSelectedall(false);
                            blockidlist.remove(item);

                            nextlist=new ArrayList<Subareadto>();
                            for(int i=0; i<list.size();i++)
                            {
                                subarea = new Subareadto();
                                // Whole name ignoring case, like the manager path.
                                if(list.get(i).getSubareaname().equalsIgnoreCase(item.getSubareaname()))
                                {
                                    subarea.setBlockid(list.get(i).getBlockid());
                                    subarea.setSocietyid(list.get(i).getSocietyid());
                                    subarea.setBlock(list.get(i).getBlock());
                                    subarea.setSocietyname(list.get(i).getSocietyname());
                                    nextlist.add(subarea);

                                }
                            }
                            Intent in=new Intent(getApplicationContext(),VendorSocietyActivity.class);
                            in.putExtra("vendorid",vendorid);
                            in.putExtra("vendorname",vendorname);
                            in.putExtra("option",Option);
                            in.putExtra("dummy",dummy);
                            in.putExtra("menu",menu);
                            in.putExtra("subarea",item.getSubareaname());
                            in.putExtra("slotid",slot_id);
                            in.putExtra("slots",slotname);
                            startActivity(in);
                            finish();
                        }

                        @Override
                        public void selectBuilding(Subareadto item) {

                        }
                    });
                    listView.setAdapter(buildingsAdapter);

                }
                return false;
            }
        });
    }

    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
        // The connection is checked here and again inside submitvendorblock.
        if (CommonUtils.isInternetAvailable(activity)) {
            Intent intent = getIntent();
            // The vendor extras are read again from the launching intent, replacing the field
            // values.
            vendorid = intent.getStringExtra("vendorid");
            vendorname = intent.getStringExtra("vendorname");
            // With no vendorid extra, the click does nothing and shows no message. With an empty
            // block list, it shows a prompt instead.
            if(vendorid!=null) {
                if(!(blockidlist==null) && !(blockidlist.size()==0))
                submitvendorblock(blockidlist, Integer.parseInt(vendorid), vendorname);
                else
                    app.showSnackBar(parentView, "Please Select Single block at least");
            }
        } else {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }
    /**
     * Fills the shared DeliveryData from blocks, the user id and the vendorid, dummy and
     * vendorname fields, then posts it. Parsing vendorid throws if it is not numeric.
     */
    private void submitvendorblock(final ArrayList<Subareadto> blocks,int vendor_id,String vendor_name) {




        dto.setVendor_data(blocks);
        dto.setUserid(user.getId());
        dto.setVendor_id(Integer.parseInt(vendorid));
        dto.setDummy_distibutor(dummy);
        dto.setVendor_name(vendorname);



            if (CommonUtils.isInternetAvailable(activity)) {

                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
                progressDialog.show();
                app.getAPIHelper().updatevendorblock(dto, new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String errorMessage) {
                        progressDialog.dismiss();
                        app.showSnackBar(parentView,errorMessage);
                    }
                    @Override
                    public boolean onSuccess(Object successContent) {
                        progressDialog.dismiss();
                        final Dialog dialog = new Dialog(activity);

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        // The dialog cannot be cancelled, so the OK button is the only way to
                        // leave it.
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        TextView message = dialog.findViewById(R.id.title_textview);
                        Button okBtn = dialog.findViewById(R.id.ok_button);
                        message.setText("Data Updated");
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The static selection is cleared before leaving, so the next
                                // screen instance starts empty even without onCreate's reset.
                                blockidlist.clear();
                                Intent in=new Intent(activity,ListVendorActivity.class);
                                in.putExtra("option",Option);
                                in.putExtra("menu",menu);
                                startActivity(in);
                                finish();
                            }
                        });

                        return false;
                    }
                });

            } else {

                app.showSnackBar(parentView, "No Internet Connection please try again");

            }



    }
    /**
     * Clears both stored address entries in preferences, then closes the screen with the
     * right-slide animation.
     */
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    /**
     * Opens DashboardActivity with the left-slide animation and closes this screen.
     */
    private void startDashboard() {
        startActivity(new Intent(activity, DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }
    /**
     * After the default back handling, ListVendorActivity is opened again with the option and menu
     * extras, so it is rebuilt with the same context.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(this,ListVendorActivity.class);
        intent.putExtra("option",Option);
        intent.putExtra("menu",menu);
        startActivity(intent);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Hides the soft keyboard if a view still has focus while the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow does the same navigation as the back button.
            case android.R.id.home:
                Intent intent=new Intent(this,ListVendorActivity.class);
                intent.putExtra("option",Option);
                intent.putExtra("menu",menu);
                startActivity(intent);
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
