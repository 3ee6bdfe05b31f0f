/*
 * Shows the sub-blocks of one society for a distributor and submits the selected blocks for a
 * delivery slot. On create it reads the distributor, society and slot from the launching intent,
 * builds a SubblockAdapter over SocietySubActivity.nextblocklist, and filters it as the user types
 * in the search box. The save button needs the static blockidlist to be non-empty, then packs it
 * into a DeliveryData with the user, distributor and slot ids and sends it through
 * APIHelper.updatenonmilk1. On success it opens NonmilkSocietyAssignActivity, and back or up
 * navigation reopens SubareaSelectActivity with the same extras.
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
import com.example.root.raincansellerapp.adapter.SubblockAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DeliveryData;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class BlocksubActivity extends AppCompatActivity
{

    private Activity activity;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.address_listview)
    RecyclerView listView;
    @BindView(R.id.parent_view)
    View parentView;
    private SubblockAdapter buildingsAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ArrayList<Subareadto> list;
    /**
     * Updated by the adapter listener's selectBuilding callback with the last building reported
     * there.
     */
    private Subareadto selectedbuilding = null;
    String distributorname, distributorid,slot_id;
    /**
     * Defaults to true and is replaced only when the launching intent carries IS_FROM_REG_FLOW.
     */
    private boolean isFromRegistration = true;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    Subareadto subarea;
    private App app;
    private UserDTO user;
    /**
     * Static list of chosen blocks, shared across activities. getAllBuildings replaces it with an
     * empty list on each create, and the save handler refuses to submit while it is empty.
     */
    public static ArrayList<Subareadto> blockidlist;
    public static boolean checkflag = false;
    String slotname, societyname, socname;
    /**
     * One request object, created in onCreate and refilled on every submit.
     */
    DeliveryData dto;

    @Override
    public void onBackPressed()
    {
        // After the default back handling, SubareaSelectActivity is started again with the
        // distributor and slot extras so it can rebuild its state; societyname is not passed back.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), SubareaSelectActivity.class);
        intent.putExtra("did", distributorid);
        intent.putExtra("distributorname", distributorname);
        intent.putExtra("slotid",slot_id);
        intent.putExtra("slots",slotname);
        startActivity(intent);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subarea_block);
        activity = BlocksubActivity.this;
        ButterKnife.bind(activity);
        app = (App) activity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        user = app.getPreferences().getUser();
        /**get Indent data from intent**/
        Intent intent = getIntent();
        distributorid = intent.getStringExtra("did");
        distributorname = intent.getStringExtra("distributorname");
        societyname = intent.getStringExtra("societyname");
        slot_id=intent.getStringExtra("slotid");
        slotname = intent.getStringExtra("slots");
        toolbarTitle.setText(distributorname + "(" + societyname + ")");
        getAllBuildings();
        // Created here so a later save click always has a request object to fill.
        dto = new DeliveryData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(linearLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(buildingsAdapter);
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (buildingsAdapter != null) {
                    // An empty query restores the full list. Any text of one or more characters
                    // goes to the adapter's filter, so typing "A" filters and deleting back to ""
                    // resets.
                    if (charSequence == null || charSequence.length() < 1) {
                        buildingsAdapter.resetAdapter();
                    } else if (charSequence != null && charSequence.length() >= 1) {
                        buildingsAdapter.getFilter().filter(charSequence);
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

    }

    /**
     * Builds the adapter from the block list held statically by SocietySubActivity and passes the
     * distributor id and name. Of the three listener callbacks, only selectBuilding does anything.
     */
    private void getAllBuildings() {
        // A fresh list per screen creation keeps selections from an earlier instance out of the
        // next submit.
        blockidlist=new ArrayList<>();
        buildingsAdapter = new SubblockAdapter(activity, SocietySubActivity.nextblocklist,distributorid,distributorname, new SubblockAdapter.Listener() {
            @Override
            public void selectAll(Subareadto building) {

            }

            @Override
            public void selectPartial(Subareadto building) {

            }

            @Override
            public void selectBuilding(Subareadto building) {
                BlocksubActivity.this.selectedbuilding = building;
            }
        });
        listView.setAdapter(buildingsAdapter);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * The distributor extras are re-read from the intent before submitting. A null id makes the
     * click do nothing, with no message.
     */
    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick()
    {
        if (CommonUtils.isInternetAvailable(activity))
        {
            Intent intent = getIntent();
            distributorid = intent.getStringExtra("did");
            distributorname = intent.getStringExtra("distributorname");
            if (distributorid != null)
            {
                if (blockidlist!=null&&blockidlist.size()!=0){
                    // "did" must be a decimal integer string, otherwise Integer.parseInt throws
                    // NumberFormatException.
                    Submitdataproducts(blockidlist, Integer.parseInt(distributorid), distributorname);
                }else {
                    app.showSnackBar(parentView, "Please Select Single block at least");
                }

            }
        } else
        {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }

    /**
     * Fills the shared dto, checks connectivity again and shows a blocking progress dialog while
     * the request runs. Both callbacks dismiss that dialog. slot_id must also parse as an integer.
     */
    private void Submitdataproducts(final ArrayList<Subareadto> blockidlist, final int distributorid, final String distributorname) {
dto.setNondeliverylist(blockidlist);
dto.setUserid(user.getId());
dto.setId(distributorid);
dto.setName(distributorname);
dto.setSlotid(Integer.parseInt(slot_id));
        if (CommonUtils.isInternetAvailable(activity)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            app.getAPIHelper().updatenonmilk1(dto, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMsg) {

                    progressDialog.dismiss();
                    app.showSnackBar(parentView, errorMsg);
                }

                @Override
                public boolean onSuccess(Object data) {
                    progressDialog.dismiss();
                    // The confirmation dialog cannot be cancelled, so its OK button is the only
                    // way on from this screen.
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();
                    TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                    Button selectTimeSlotButton = (Button) dialog.findViewById(R.id.ok_button);
                    title_textview.setText("Data Updated");

                    selectTimeSlotButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            blockidlist.clear();
                            Intent intent = new Intent(activity, NonmilkSocietyAssignActivity.class);
                            intent.putExtra("slotid",slot_id);
                            intent.putExtra("slots",slotname);
                            startActivity(intent);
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

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Hides the soft keyboard if a view still holds focus, so it does not stay open over the
        // next screen.
        View view = getCurrentFocus();
        if(view != null)
        {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            // The toolbar up arrow performs the same navigation as onBackPressed, without calling
            // the default back handling.
            case android.R.id.home:
                Intent intent = new Intent(getApplicationContext(), SubareaSelectActivity.class);
                intent.putExtra("did", distributorid);
                intent.putExtra("distributorname", distributorname);
                intent.putExtra("slotid",slot_id);
                intent.putExtra("slots",slotname);
                startActivity(intent);
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Clears the stored address content in preferences before closing with the right-slide
     * animation.
     */
    private void backToFlow()
    {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    /**
     * The dashboard is started before this activity finishes, and the left-slide animation is set
     * between the two calls.
     */
    private void startDashboard()
    {
        startActivity(new Intent(activity,DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }
}
