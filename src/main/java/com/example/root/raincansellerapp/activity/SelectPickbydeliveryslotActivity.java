/*
 * Shows a searchable list of delivery slots fetched from the server and forwards the chosen slot
 * ids to the pick-delivery list screen. onCreate reads the distributor, society, slot and group
 * extras from the launching intent, sets up the toolbar and RecyclerView, and starts the fetch in
 * TopupData. The fetch callback builds the PickDeliveryAdapter and attaches it, and the search box
 * filters through that adapter once it exists. The public static Slotidlist is shared state: it is
 * recreated empty on each successful fetch with a non-null list, and onSaveAddressClick only moves
 * on when it holds at least one id.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.PickDeliveryAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DeliveryData;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class SelectPickbydeliveryslotActivity extends AppCompatActivity {

    private Activity activity;

    Subareadto subarea;
    @BindView(R.id.address_listview)
    RecyclerView listView;

    @BindView(R.id.search_edittext)
    EditText etSerarch;

    String socname;
    @BindView(R.id.parent_view)
    View parentView;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Holds the last row reported through the adapter's selectBuilding callback; stays null until
     * a row is picked.
     */
    private TopupDto selectedbuilding = null;
    /**
     * Defaults to true and changes only when the launching intent carries the IS_FROM_REG_FLOW
     * extra.
     */
    private boolean isFromRegistration = true;


    private App app;

  private UserDTO user;

    DeliveryData dto;


    private PickDeliveryAdapter buildingsAdapter;
    ArrayList<TopupDto> list;
    ArrayList<Groupdto> grouplist;
    String distributorid,distributorname;

    String slotname;
    String societyname;

    public static   boolean checkflag= false;

    /**
     * Static, so one list is shared by every instance and visible to other classes; null until the
     * first successful fetch, and each later successful fetch replaces it with an empty list,
     * dropping earlier ids.
     */
    public static ArrayList<Integer> Slotidlist;


    public SelectPickbydeliveryslotActivity()
    {

    }
    /**
     * Checks connectivity first; with no connection it only shows a snackbar and sends no request.
     * Otherwise a progress dialog is shown and then dismissed on both the failure and the success
     * path.
     */
    private void TopupData() {
        if (CommonUtils.isInternetAvailable(this)) {
            final Dialog progressDialog = CommonUtils
                    .getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();

            app.getAPIHelper().TopupData( new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {

                    progressDialog.dismiss();
                    app.showSnackBar(parentView, errorMessage);

                }

                @Override
                public boolean onSuccess(Object response) {
                  // The response must be an ArrayList; its element type is not checked by this
                  // cast, so a wrong element type would only fail later where a TopupDto is read.
                  list = (ArrayList<TopupDto>) response;

                    // With a null list no adapter is made, so search input is ignored and
                    // Slotidlist keeps its earlier value.
                    if (list != null) {
                        Slotidlist=new ArrayList<>();
                      // Only selectBuilding records anything; the partial and select-all callbacks
                      // are accepted and ignored.
                      buildingsAdapter = new PickDeliveryAdapter(activity, list, new PickDeliveryAdapter.Listener() {
                            @Override
                            public void selectBuilding(TopupDto dto) {
                                selectedbuilding = dto;
                            }

                            @Override
                            public void selectPartial(TopupDto dto) {

                            }

                            @Override
                            public void selectAll(TopupDto dto) {

                            }
                        });
                        // Replaces the null adapter that onCreate attached to the RecyclerView.
                        listView.setAdapter(buildingsAdapter);
                    }
                    progressDialog.dismiss();
                    return false;
                }
            });
        } else {
            app.showSnackBar(parentView, "No Internet Connection");
        }
    }

    /**
     * Clears both stored address contents in preferences before closing, then plays the
     * right-slide exit animation.
     */
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Finishes after starting the dashboard so Back from the dashboard does not return here.
     */
    private void startDashboard() {
        startActivity(new Intent(activity, DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }


    /**
     * Closes the screen and plays the right-slide animation used by the other exits of this
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Order matters: ButterKnife.bind needs the layout set first, and activity and app must be
     * assigned before TopupData uses them for the dialog and the API helper.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pickbydeliveryslot);
        activity = this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra only swaps in a custom back icon; home-as-up is already enabled just above.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }

        user = app.getPreferences().getUser();
        Intent getIntent = getIntent();
        distributorid = getIntent.getStringExtra("did");
        distributorname= getIntent.getStringExtra("distributorname");
        societyname = getIntent.getStringExtra("societyname");
        // Passed on unchanged to PickDeliveryListActivity on save; null if the extra is absent.
        grouplist= ( ArrayList<Groupdto> ) getIntent.getSerializableExtra("grouplist");

        slot_id = getIntent.getStringExtra("slotid");

        slotname= getIntent.getStringExtra("slots");
        toolbarTitle.setText("Picker Delivery Slot");
        // The layout manager below is set after the fetch starts; the adapter itself is attached
        // from the success callback.
        TopupData();

        dto =new DeliveryData();




        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(mLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        // buildingsAdapter is still null here unless the success callback has already run.
        listView.setAdapter(buildingsAdapter);

        etSerarch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Hides the soft keyboard if a view still holds focus as the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The toolbar up arrow closes the screen with the same right-slide animation as Back.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    String slot_id;
    /**
     * Needs a connection and a non-empty Slotidlist; for example ids [3, 7] are sent as the
     * slotidlist extra with grouplist, while a null or empty list shows a snackbar. This screen is
     * not finished, so Back from the next screen returns here.
     */
    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {


        if ((CommonUtils.isInternetAvailable(activity))) {

        getIntent();

          if(Slotidlist != null && !(Slotidlist.size() == 0))
        {

           Intent intent = new Intent(SelectPickbydeliveryslotActivity.this, PickDeliveryListActivity.class);
            intent.putExtra("slotidlist",Slotidlist);
            intent.putExtra("grouplist", grouplist);
          startActivity(intent);

       }

           else
        {

            app.showSnackBar(parentView, "Please Select Single Slot at least");
        }

       }
        else
        {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }

    }
}
