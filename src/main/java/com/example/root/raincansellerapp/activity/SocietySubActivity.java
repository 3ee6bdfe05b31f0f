/*
 * Shows the societies of the selected subarea and collects which of their blocks the distributor
 * serves for one slot. getAllBuildings turns SubareaSelectActivity.nextlist into society rows for
 * SubSocietyAdapter. Adapter callbacks either add or remove a society's blocks in the static
 * blockidlist, or copy its blocks into nextblocklist and open BlocksubActivity. The save button
 * sends blockidlist through Submitdataproducts and, after a confirmation dialog, opens
 * NonmilkSocietyAssignActivity. The Intent extras read in onCreate (did, distributorname, slotid,
 * slots) are passed on to whichever screen comes next.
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
import com.example.root.raincansellerapp.adapter.SubSocietyAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DeliveryData;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class SocietySubActivity extends AppCompatActivity {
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
       * Filled from the starting Intent in onCreate. slot_id and distributorid are later parsed as
       * integers, so a missing or non-numeric value throws NumberFormatException at that point.
       */
      String distributorid,distributorname,subareatitle,slot_id,slotname,socname;
      Subareadto subarea;
    private Activity activity;
    private App app;
    private SubSocietyAdapter buildingsAdapter;
    private Subareadto selectedbuilding = null;

    private boolean isFromRegistration = true;
    /**
     * Static, so its contents outlive this activity instance. getAllBuildings replaces it with a
     * new empty list on every onCreate, and the success dialog clears it before leaving. Each
     * entry carries one block id plus its society name and id.
     */
    public static ArrayList<Subareadto> blockidlist;
    /**
     * Holds one row per run of consecutive same-named societies in nextlist; the adapter displays
     * and filters this list.
     */
    ArrayList<Subareadto> subsocietylist;
    private UserDTO user;
    /**
     * Filled by selectPartial just before BlocksubActivity starts. It holds the block id and block
     * of every nextlist entry whose society name is the chosen one, ignoring case.
     */
    public static ArrayList<Subareadto> nextblocklist;
    /**
     * Created in onCreate after getAllBuildings; Submitdataproducts fills this object in place, so
     * it must exist before the save button is pressed.
     */
    DeliveryData dto;

    ArrayList<Subareadto> list;

    /**
     * Copies the chosen blocks, the logged-in user's id, the distributor id and name, and the
     * parsed slot id into dto, then posts it with updatenonmilk1. The request runs only when
     * CommonUtils reports a connection; otherwise a snackbar is shown and nothing is sent.
     */
    private void Submitdataproducts(final ArrayList<Subareadto> NondeliveryEmdto, final  int userid, final String name) {
        dto.setNondeliverylist(NondeliveryEmdto);
        dto.setUserid(user.getId());
        dto.setId(userid);
        dto.setName(name);
        dto.setSlotid(Integer.parseInt(slot_id));

        if (CommonUtils.isInternetAvailable(activity)) {
            // The dialog is not cancelable, so the screen stays blocked until one of the callbacks
            // dismisses it.
            final android.app.Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            app.getAPIHelper().updatenonmilk1(dto , new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    // The confirmation dialog cannot be cancelled, so the OK button is the only
                    // way forward.
                    final  android.app.Dialog dialog = new android.app.Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
                    wmlp.windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();
                    TextView titleTextView = (TextView) dialog.findViewById(R.id.title_textview);
                    Button   button=dialog.findViewById(R.id.ok_button);
                    titleTextView.setText("Data Updated");
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Clears the shared selection so the next visit starts empty, then
                            // moves to the assignment screen with the same slot extras.
                            blockidlist.clear();
                            Intent i = new Intent(activity, NonmilkSocietyAssignActivity.class);
                            i.putExtra("slotid",slot_id );
                            i.putExtra("slots",slotname);
                            startActivity(i);
                            finish();
                        }
                    });
                    return false;
                }

                @Override
                public void onFailure(String error) {
                    // The progress dialog is dismissed and the error text is shown as given;
                    // blockidlist keeps its entries, so pressing save again resends the same
                    // selection.
                    progressDialog.dismiss();

                    app.showSnackBar(parentView, error);
                }
            });
        } else {
            app.showSnackBar(parentView, "No Internet Connection please try again");
        }

    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; the explicit start that follows reopens
        // SubareaSelectActivity with the distributor and slot extras, the same as the toolbar Up
        // handling in onOptionsItemSelected.
        super.onBackPressed();
        Intent i=new Intent(getApplicationContext(), SubareaSelectActivity.class);
        i.putExtra("did",distributorid );
        i.putExtra("distributorname",distributorname);
        i.putExtra("slotid",slot_id );
        i.putExtra("slots",slotname);
        startActivity(i);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subarea_society);

        activity = this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // When this extra is present, the Up arrow uses the app's back icon instead of the default
        // one.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }

        Intent intent = getIntent();
        distributorid = intent.getStringExtra("did");
        distributorname=intent.getStringExtra("distributorname");
        subareatitle=intent.getStringExtra("subarea");
        slot_id=intent.getStringExtra("slotid");
        slotname=intent.getStringExtra("slots");

        // The title reads as the distributor name followed by the subarea in brackets, e.g.
        // "North(Sector 5)".
        toolbarTitle.setText(distributorname+"("+subareatitle+")");
        user = app.getPreferences().getUser();
        // getAllBuildings creates buildingsAdapter and already attaches it to listView; the
        // setAdapter below attaches the same instance again after the layout manager is set.
        getAllBuildings();
        dto = new DeliveryData();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(mLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(buildingsAdapter);
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single character, goes to the adapter's filter;
                // clearing the box calls resetAdapter to show the full list again.
                if (buildingsAdapter != null) {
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

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard if a view still has focus while the activity is torn down.
        super.onDestroy();
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Up in the toolbar does the same as the back button: reopen SubareaSelectActivity
            // with the distributor and slot extras, finish, and slide right.
            case android.R.id.home:
                Intent i=new Intent(getApplicationContext(), SubareaSelectActivity.class);
                i.putExtra("did",distributorid );
                i.putExtra("distributorname",distributorname);
                i.putExtra("slotid",slot_id );
                i.putExtra("slots",slotname);
                startActivity(i);
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);


                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the society rows from SubareaSelectActivity.nextlist and creates the adapter whose
     * callbacks edit blockidlist and nextblocklist. Example: societies in the order "A", "a", "B",
     * "A" give three rows (A, B, A). The second entry matches the first when case is ignored and
     * is folded into it. The last A is not next to the first, so it gets its own row.
     */
    private void getAllBuildings() {

        blockidlist = new ArrayList<>();
        subsocietylist=new ArrayList<>();
        // one entry per run of consecutive blocks belonging to the same society
        for (int i=0;i<SubareaSelectActivity.nextlist.size();i++){
            // Compares each entry with the one before it, ignoring case. A match adds nothing, so
            // each row keeps the name and id of the first entry in its run.
            if(i!=0 && SubareaSelectActivity.nextlist.get(i).getSocietyname().equalsIgnoreCase(SubareaSelectActivity.nextlist.get(i-1).getSocietyname())){

            }else{
                Subareadto subareadto=new Subareadto();
                subareadto.setSocietyname(SubareaSelectActivity.nextlist.get(i).getSocietyname());
                subareadto.setSocietyid(SubareaSelectActivity.nextlist.get(i).getSocietyid());
                subsocietylist.add(subareadto);
            }

        }
        int size=subsocietylist.size();

        buildingsAdapter = new SubSocietyAdapter(activity, subsocietylist, new SubSocietyAdapter.Listener() {
            @Override
            public void selectAll(Subareadto subarea) {
                selectedbuilding = subarea;
                if (subarea.isSelectedall()) {

                    subarea = new Subareadto();
                    subarea.setName(distributorname);
                    subarea.setId(Integer.parseInt(distributorid));
                    subarea.setSocietyname(selectedbuilding.getSocietyname());
                    subarea.setSocietyid(selectedbuilding.getSocietyid());
                    // Adds one blockidlist entry for each nextlist block whose society name equals
                    // the selected one, ignoring case. For example, a society with three blocks
                    // adds three entries that share its name and id.
                    for (int i=0;i<SubareaSelectActivity.nextlist.size();i++){
                        if(SubareaSelectActivity.nextlist.get(i).getSocietyname().equalsIgnoreCase(selectedbuilding.getSocietyname())){
                            Subareadto subareadto=new Subareadto();
                            subareadto.setSocietyname(selectedbuilding.getSocietyname());
                            subareadto.setSocietyid(selectedbuilding.getSocietyid());
                            subareadto.setBlockid(SubareaSelectActivity.nextlist.get(i).getBlockid());
                            blockidlist.add(subareadto);
                        }


                    }
                } else {
                    ArrayList<Subareadto> blocktempList = new ArrayList<>();
                    Log.d("size", "" + blockidlist.size());
                    // Removing through the Iterator lets the list shrink during the walk without a
                    // ConcurrentModificationException. The comparison trims the selected name and
                    // ignores case.
                    Iterator<Subareadto> itr = blockidlist.iterator();//using Iterator to remove elements
                    while (itr.hasNext()){
                        if (itr.next().getSocietyname().equalsIgnoreCase(selectedbuilding.getSocietyname().trim())) {
                            itr.remove();
                        }
                    }

                    Log.v("After size","" + blockidlist.size());
                    int afterblocksize=blockidlist.size();

                }

            }

            @Override
            public void selectBuilding(Subareadto building) {

                // Only records the row as selectedbuilding; blockidlist is not changed here.
                selectedbuilding = building;
            }

            @Override
            public void selectPartial(Subareadto building) {
                // Removal here matches the whole society name, ignoring case. Choosing "Park" keeps
                // entries for "Park View".
                selectedbuilding = building;
                // Drops this society's earlier selections from blockidlist before its blocks are
                // chosen one by one on the next screen.
                for (int i=0;i<blockidlist.size();i++){
                    if (blockidlist.get(i).getSocietyname().equalsIgnoreCase(selectedbuilding.getSocietyname())){
                        blockidlist.remove(blockidlist.get(i));
                        // Steps back after a removal because the next element has shifted into
                        // index i. With entries [X, X, Y] and X chosen, index 0 is checked twice
                        // and both X entries are removed.
                        i--;
                    }
                }
                // Rebuilt on every call, so it holds only the blocks of the society just chosen.
                nextblocklist=new ArrayList<Subareadto>();
                for (int i=0;i<SubareaSelectActivity.nextlist.size();i++){
                    subarea=new Subareadto();

                    // Copies only the block id and block name of each matching entry; the society
                    // name goes to the next screen separately, as the societyname extra.
                    if(SubareaSelectActivity.nextlist.get(i).getSocietyname().equalsIgnoreCase(selectedbuilding.getSocietyname())){
                        subarea.setBlockid(SubareaSelectActivity.nextlist.get(i).getBlockid());
                        subarea.setBlock(SubareaSelectActivity.nextlist.get(i).getBlock());
                        nextblocklist.add(subarea);

                    }
                }
                Intent intent = new Intent(getApplicationContext(), BlocksubActivity.class);
                intent.putExtra("did", distributorid);
                intent.putExtra("distributorname",distributorname);
                intent.putExtra("societyname",building.getSocietyname());
                intent.putExtra("slotid",slot_id);
                intent.putExtra("slots",slotname);
                startActivity(intent);
                finish();




            }
        });
        listView.setAdapter(buildingsAdapter);

    }

    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
        if (CommonUtils.isInternetAvailable(activity)) {
            Intent intent = getIntent();
            distributorid = intent.getStringExtra("did");
            distributorname=intent.getStringExtra("distributorname");
            if (distributorid != null) {
                if (blockidlist == null || blockidlist.size() == 0) {
                    app.showSnackBar(parentView, "Please Select Single block at least");
                } else {
                    Submitdataproducts(blockidlist, Integer.parseInt(distributorid),distributorname);
                }
            }
        } else {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }


    /**
     * Opens DashboardActivity with the left-slide animation and finishes this screen.
     */
    private void startDashboard() {
        Intent intent1 = new Intent(activity, DashboardActivity.class);

        startActivity(intent1);
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    /**
     * Clears both stored address entries in preferences, then finishes with the right-slide
     * animation.
     */
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


}
