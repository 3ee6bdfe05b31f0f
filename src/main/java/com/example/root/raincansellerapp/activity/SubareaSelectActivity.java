/*
 * Lets the user pick sub-areas of a distributor's region and sends the chosen blocks to the server
 * for one delivery slot. onCreate reads the slot and distributor extras, binds views and starts a
 * fetch. The fetch callback collapses the returned rows into one entry per sub-area and installs
 * the adapter. Adapter callbacks fill the static blockidlist for whole sub-areas, or fill nextlist
 * and open SocietySubActivity for a partial pick. The save button submits blockidlist with the
 * distributor and slot ids. After the success dialog it clears the list and returns to
 * NonmilkSocietyAssignActivity, as back and the up arrow also do.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.SubareaAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.DeliveryData;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class SubareaSelectActivity extends AppCompatActivity {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.parent_view) View parentView;
    @BindView(R.id.address_listview) RecyclerView listView;
    @BindView(R.id.search_edittext) EditText etSerarch;
    private Activity activity;
    private App app;
    // A flag to indicate the User came from a new Registration flow or regular modification flow.
    private boolean isFromRegistration = true;
    /**
     * Stays null until the fetch succeeds with a non-null list, which is why the search watcher
     * checks it before use.
     */
    private SubareaAdapter buildingsAdapter;
    private UserDTO user;
    /**
     * Public static, so both lists are shared with other classes and outlive this activity.
     * blockidlist is replaced with an empty list on every onCreate, and nextlist is rebuilt on
     * each partial selection.
     */
    public static ArrayList<Subareadto> blockidlist ,nextlist;
     /**
      * Created in onCreate and filled only in Submitdataproducts just before it is sent.
      */
     DeliveryData dto;
     /**
      * Values come from intent extras. distributorid and slot_id later go through
      * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
      */
     String distributorid,distributorname,slot_id,slotname,socname;
     /**
      * list holds the raw server rows, one per block. subarealist holds the de-duplicated
      * sub-areas that the adapter shows.
      */
     ArrayList<Subareadto> list,subarealist;
     /**
      * Scratch field that selectPartial reassigns for each matching row.
      */
     Subareadto subarea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subarea_select);
        activity = this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // When the extra is absent, isFromRegistration keeps its default of true.
        if(getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        Intent intent = getIntent();
        slot_id=intent.getStringExtra("slotid");
        slotname=intent.getStringExtra("slots");
        distributorid=intent.getStringExtra("did");
        distributorname=intent.getStringExtra("distributorname");
        toolbarTitle.setText(distributorname);

        // Read before getAllBuildings, because the request needs user.getId().
        user = app.getPreferences().getUser();

        //Selected certain blocks
        blockidlist = new ArrayList<>();

        // Fetch all buildings from the server
        getAllBuildings();
        dto=new DeliveryData();

        // set up the listView
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        listView.setItemAnimator(itemAnimator);
        // buildingsAdapter may still be null here. onSuccess sets the adapter again once data is
        // in.
        listView.setAdapter(buildingsAdapter);

        // add listener to the editText to do local searching on the adapter
        etSerarch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                if(buildingsAdapter != null) {
                    // Empty text restores the full list, and any non-empty text filters it. For
                    // example, typing "n" filters, and deleting back to "" resets. The else-if
                    // test always holds when it is reached.
                    if (cs == null || (cs != null && cs.length() < 1)) {
                        buildingsAdapter.resetAdapter();
                    } else if (cs != null && cs.length() >= 1) {
                        buildingsAdapter.getFilter().filter(cs);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

            @Override
            public void afterTextChanged(Editable arg0) {}
        });
    }

    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in,R.anim.right_out);
    }


    /**
     * Fetch all the buildings from the server.
     */
    private void getAllBuildings(){
        // The dialog is not cancelable, so it blocks the screen until one of the two callbacks
        // dismisses it.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getnonmilsubarea(user.getId(), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, errorMessage);
            }

            @Override
            public boolean onSuccess(Object data) {
                progressDialog.dismiss();
                // If the data is null, no adapter is built and the list view keeps whatever it
                // had.
                list = (ArrayList<Subareadto>) data;
                if (list != null){
                     subarealist = new ArrayList<>();
                    for(int i=0;i<list.size();i++){
                            // Only neighbouring rows are compared, case-insensitively, and the
                            // first row of each run supplies the id. Rows named North, north,
                            // South, North give three entries: North, South, North. So one entry
                            // per sub-area needs the server rows to be grouped by name.
                            if (i == 0 || (i > 0 && !list.get(i).getSubareaname().equalsIgnoreCase(list.get(i-1).getSubareaname()))) {
                                Subareadto info = new Subareadto();
                                info.setSubareaname(list.get(i).getSubareaname());
                                info.setSubareaid(list.get(i).getSubareaid());
                                subarealist.add(info);
                            }
                    }

                    // selectBuilding is left empty, so only the whole and partial selection
                    // callbacks change state.
                    buildingsAdapter = new SubareaAdapter(activity, subarealist,new SubareaAdapter.Listener() {
                        @Override
                        public void selectBuilding(Subareadto model) {
                        }
                        @Override
                        public void selectAll(Subareadto dto) {

                                    // A fully selected sub-area adds one entry per raw row with
                                    // the same name. For example, rows North/block 5 and
                                    // North/block 7 append two entries with block ids 5 and 7.
                                    // Each call appends without checking for entries already
                                    // present.
                                    if (dto.isSelectedall()) {
                                        Subareadto block = new Subareadto();
                                        block.setName(distributorname);
                                        block.setId(Integer.parseInt(distributorid));

                                        for (int j = 0; j < list.size(); j++) {
                                            if (list.get(j).getSubareaname().equalsIgnoreCase(dto.getSubareaname())) {
                                                Subareadto block1 = new Subareadto();
                                                block1.setSubareaname(dto.getSubareaname());
                                                block1.setSubareaid(dto.getSubareaid());
                                                block1.setBlockid(list.get(j).getBlockid());
                                                blockidlist.add(block1);
                                            }
                                        }
                                    } else {
                                        ArrayList<Subareadto> remove;
                                        remove = new ArrayList<>();
                                        Log.d("size",""+blockidlist.size());
                                        // Removal goes through the iterator because removing from
                                        // blockidlist directly while looping would throw
                                        // ConcurrentModificationException. Every entry whose name
                                        // matches the trimmed sub-area name, ignoring case, is
                                        // dropped.
                                        Iterator<Subareadto> itr = blockidlist.iterator();
                                            while (itr.hasNext()) {

                                                Subareadto x = itr.next();

                                                if (x.getSubareaname().equalsIgnoreCase(dto.getSubareaname().trim())) {
                                                    itr.remove();

                                                }
                                            }
                                        Log.v("After size",""+blockidlist.size());
                                            int size = blockidlist.size();
                        }
                    }

                        @Override
                        public void selectPartial(Subareadto dto) {
                            // Clears the whole-area flag and removes dto from blockidlist, which
                            // uses Subareadto's equals.
                            dto.setSelectedall(false);
                            blockidlist.remove(dto);

                                // Rebuilt from scratch on each call. Entries copy block and
                                // society fields but not the sub-area name.
                                nextlist=new ArrayList<>();
                                for (int j = 0; j < list.size(); j++) {
                                    subarea = new Subareadto();
                                    // As elsewhere this is a case-insensitive whole-name match:
                                    // "Area 1" does not match rows named "Area 10".
                                    if (list.get(j).getSubareaname().equalsIgnoreCase(dto.getSubareaname())) {
                                        subarea.setBlockid(list.get(j).getBlockid());
                                        subarea.setSocietyid(list.get(j).getSocietyid());
                                        subarea.setBlock(list.get(j).getBlock());
                                        subarea.setSocietyname(list.get(j).getSocietyname());
                                        nextlist.add(subarea);
                                    }
                                }
                                // Hands the sub-area name, distributor and slot to
                                // SocietySubActivity. finish then removes this screen from the
                                // back stack.
                                Intent intent = new Intent(getApplicationContext(), SocietySubActivity.class);
                                intent.putExtra("did", distributorid);
                                intent.putExtra("distributorname", distributorname);
                                intent.putExtra("subarea", dto.getSubareaname());
                                intent.putExtra("slotid", slot_id);
                                intent.putExtra("slots", slotname);
                                startActivity(intent);
                                finish();


                        }
                    });
                    // Replaces whatever adapter onCreate set, so the list shows the de-duplicated
                    // sub-areas.
                    listView.setAdapter(buildingsAdapter);
                }
                return false;
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard if some view still has focus, so it does not stay open after
        // this screen closes.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. The code still starts
        // NonmilkSocietyAssignActivity with the slot extras and plays the slide-out animation.
        super.onBackPressed();
        Intent intent=new Intent(this,NonmilkSocietyAssignActivity.class);
        intent.putExtra("slotid",slot_id);
        intent.putExtra("slots",slotname);
        startActivity(intent);
        finish();
        activity.overridePendingTransition(R.anim.right_in,R.anim.right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The up arrow mirrors the back button, and returning true marks the event as handled.
            case android.R.id.home:
                Intent intent=new Intent(this,NonmilkSocietyAssignActivity.class);
                intent.putExtra("slotid",slot_id);
                intent.putExtra("slots",slotname);
                startActivity(intent);
                finish();
                activity.overridePendingTransition(R.anim.right_in,R.anim.right_out);
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick(){
        // Connectivity is checked first. The distributor extras are then re-read from the intent,
        // and a null did makes the click do nothing at all.
        if(CommonUtils.isInternetAvailable(activity)) {
            Intent intent = getIntent();
            distributorid = intent.getStringExtra("did");
            distributorname = intent.getStringExtra("distributorname");
            if(distributorid!=null){
                // With nothing selected the user only gets a prompt, and no request is made.
                if (blockidlist == null || blockidlist.size() == 0) {
                    app.showSnackBar(parentView,"Please Select Single block at least");
                }
                else{
                    // Integer.parseInt throws NumberFormatException if the did extra is not a
                    // decimal integer.
                    Submitdataproducts(blockidlist,Integer.parseInt(distributorid),distributorname);
                }
            }

        }
        else{
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }
    private void startDashboard(){
        Intent intent = new Intent(activity, DashboardActivity.class);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.left_in,R.anim.left_out);
        finish();
    }
    /**
     * The shared dto is filled before connectivity is checked again, so it keeps these values even
     * when sending is skipped. parseInt on slot_id throws if the slotid extra was absent or
     * non-numeric.
     */
    private void Submitdataproducts(ArrayList<Subareadto> list,int id,String name){
        dto.setNondeliverylist(list);
        dto.setUserid(user.getId());
        dto.setId(id);
        dto.setName(name);
        dto.setSlotid(Integer.parseInt(slot_id));

        if(CommonUtils.isInternetAvailable(activity)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            // Sends through getAPIHelper, a different helper from the getApiHelpers used for the
            // fetch.
            app.getAPIHelper().updatenonmilk1(dto, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    app.showSnackBar(parentView,message);

                }
                @Override
                public boolean onSuccess(Object data) {
                    progressDialog.dismiss();

                    // The dialog has no title and a transparent background. Being not cancelable,
                    // it can only be closed with its OK button.
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();
                    TextView title_text_view = (TextView) dialog.findViewById(R.id.title_textview);
                    Button dialog_ok_button = (Button) dialog.findViewById(R.id.ok_button);
                    title_text_view.setText("Data Updated");
                    dialog_ok_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            // Empties the static list so the submitted selection is not left for
                            // other readers before leaving.
                            blockidlist.clear();
                            Intent intent=new Intent(activity, NonmilkSocietyAssignActivity.class);

                            intent.putExtra("slotid",slot_id);
                            intent.putExtra("slots",slotname);
                            startActivity(intent);
                            finish();
                        }
                    });
                    return  false;
                }
            });


        }
        else{
            // Reached when connectivity is lost between the check in onSaveAddressClick and this
            // one.
            app.showSnackBar(parentView, "No Internet Connection please try again");
        }



    }
}
