/*
 * Lists the societies with past consumption for one id and lets the seller either open a society's
 * blocks or dial its contact number. onCreate takes the id from the intent extras or the stored
 * user and fetches the societies through ApiHelpers. The success callback builds a searchable
 * adapter whose listener either starts PastblocklistActivity with the tapped society and selection
 * deliveryboy, or launches the phone dialer. The search box filters that adapter once it is
 * loaded. The back key adds a slide-out animation; the up arrow does not.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.Past_Society_Adapter;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.PastConsumption_dto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class PastconsumptionSocietyActivity extends AppCompatActivity {

    private Activity activity;
    private App app;
    private UserDTO user;
    /**
     * The society tapped most recently; it is forwarded as the societydto extra.
     */
    private PastConsumption_dto selectedbuilding = null;
    private boolean isFromRegistration = true;
    /**
     * Stays null until the first fetch that succeeds with a non-null list.
     */
    private Past_Society_Adapter buildingsAdapter;

    @BindView(R.id.parent_view)
    View parentView;

    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;

    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.address_listview)
    ListView listView;
    public ArrayList<PastConsumption_dto> list;

    @BindView(R.id.search_edittext)
    EditText etSerarch;
    /**
     * identify decides which id the fetch uses.
     */
    String identity,identify;
    /**
     * Comes from the delivery_id extra and is 0 when that extra is missing; it is queried only for
     * delivered orders.
     */
    Integer disid;


    public static String actualsociety;
    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
    }


    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    private void startDashboard() {
        startActivity(new Intent(activity, DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pastconsumption__society);
        activity = this;
        ButterKnife.bind(activity);
        app = (App) activity.getApplication();


        Intent i = getIntent();
        identity = i.getStringExtra("identity");
        identify = i.getStringExtra("identify");
        disid = i.getIntExtra("delivery_id",0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Select Society");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        user = app.getPreferences().getUser();

        // Only an identify value equal to "delivered orders", in any case, queries disid; a null
        // or any other value queries the logged-in user's id. For example, identify "Delivered
        // Orders" with delivery_id 42 fetches the societies for id 42.
        if (identify != null){
            if (identify.equalsIgnoreCase("delivered orders")){
                getAllSociety(disid);
            }
            else{
                getAllSociety(user.getId());
            }
        }
        else{
            getAllSociety(user.getId());
        }

        etSerarch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter the society list by the search text, or show all when empty
                if (buildingsAdapter != null) {
                    // Text typed before the societies arrive is not applied again when the adapter
                    // is created.
                    if (s != null && s.length() >= 1)
                        buildingsAdapter.getFilter().filter(s);
                    else if (s == null || s.length() < 1)
                        buildingsAdapter.resetAdapter();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });




    }


    /**
     * Fetches the societies for the given id and shows a progress dialog that either callback
     * dismisses.
     */
    private void getAllSociety(int id) {

        Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();

        app.getApiHelpers().getPastconsumption_society(id, new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                // On failure the message appears in a snackbar and any list already shown stays in
                // place.
                app.showSnackBar(parentView, msg);
            }

            @Override
            public boolean onSuccess(Object response) {

                progressDialog.dismiss();
                // The response is cast without a check; a null response leaves the list view
                // unchanged.
                list = (ArrayList<PastConsumption_dto>) response;
                if (list != null) {
                    buildingsAdapter = new Past_Society_Adapter(activity, list, new Past_Society_Adapter.Listener() {
                        @Override
                        public void selectBuilding(PastConsumption_dto selectedBuilding) {

                            selectedbuilding = selectedBuilding;

                            // Passes the whole society DTO, which PastblocklistActivity reads as
                            // societydto whenever selection is not bde.
                            Intent intent = new Intent(PastconsumptionSocietyActivity.this, PastblocklistActivity.class);
                            intent.putExtra("societydto", selectedbuilding);
                            intent.putExtra("selection","deliveryboy");
                            startActivity(intent);

                        }

                        @Override
                        public void selectmobile(PastConsumption_dto selectedbuilding) {
                            Intent intent = null;
                            String mobileNumber = "";
                            // Any exception while building or starting the dial intent, such as no
                            // app being able to handle it, is printed and otherwise ignored.
                            try {
                                mobileNumber = selectedbuilding.getMobile();
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call, so no call permission is needed.
                                intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + mobileNumber));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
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
        // After destruction, hides the soft keyboard if a view still has focus.
        super.onDestroy();
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow calls the superclass back handling directly, which skips the transition
            // added in onBackPressed.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
