/*
 * Shows the blocks of one society in a searchable list and opens PastConsumptionList for the block
 * the user taps. onCreate reads the society from a PastConsumption_dto extra or a BuildingDTO
 * extra, chosen by the selection extra, and fetches the blocks through the app's ApiHelpers. The
 * success callback builds the adapter, whose listener forwards the society object, the block id
 * and name, and a selection tag to the next screen. A text watcher on the search box filters that
 * adapter once it exists. Both the up arrow and the back key leave the screen, but only the back
 * key adds a slide-out animation.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.example.root.raincansellerapp.adapter.Past_block_Adapter;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.PastConsumption_dto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class PastblocklistActivity extends AppCompatActivity {

    private Activity activity;
    private App app;
    private UserDTO user;
    /**
     * The block tapped most recently; it is written just before being sent on to
     * PastConsumptionList.
     */
    private Block selectedbuilding = null;
    /**
     * Defaults to true and is overwritten only when the IS_FROM_REG_FLOW extra is present.
     */
    private boolean isFromRegistration = true;
    /**
     * Stays null until a blocks request succeeds with a non-null list; the search watcher checks
     * for this.
     */
    private Past_block_Adapter buildingsAdapter;

    @BindView(R.id.parent_view)
    View parentView;

    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;

    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.address_listview)
    ListView listView;
    /**
     * Blocks from the last successful request, which are also the adapter's data.
     */
    public ArrayList<Block> list;

    @BindView(R.id.search_edittext)
    EditText etSerarch;

    /**
     * Only one of these two is read, depending on selection: the society DTO on the default path,
     * and the building DTO when selection is bde.
     */
    PastConsumption_dto pastConsumption_dto;
    BuildingDTO buildingDTOs;
    public static String actualsociety;
    String selection,identity;

    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {
    }


    /**
     * Clears the two stored address entries in preferences before closing the screen with a
     * right-slide transition.
     */
    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Opens the dashboard and then finishes, so this screen is not left in the back stack.
     */
    private void startDashboard() {
        startActivity(new Intent(activity, DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is set after the default back handling has finished the activity, so it
        // replaces the default exit animation.
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_block_list);
        activity = this;
        // Binding must follow setContentView, because it looks up views in the inflated layout.
        ButterKnife.bind(activity);
        app = (App) activity.getApplication();

        Intent i = getIntent();
        identity = i.getStringExtra("identity");
        selection = i.getStringExtra("selection");
        // Only the extra that matches the selection branch below is used, so the caller must
        // supply that one.
        pastConsumption_dto = (PastConsumption_dto) i.getSerializableExtra("societydto");
        buildingDTOs = (BuildingDTO) i.getSerializableExtra("buildingdto");

        setSupportActionBar(toolbar);
        // The built-in title is hidden so that the custom toolbarTitle view shows the text
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Select Block");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // When the flag extra is present, a custom back icon replaces the default up arrow.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        user = app.getPreferences().getUser();

        // The match ignores case, so "bde" or "BDE" loads by the building DTO; any other value,
        // including a missing extra, loads by the society DTO.
        if(selection != null && selection.equalsIgnoreCase("bde")){
            getAllSociety1();
        }
        else{
            getAllSociety();
        }



        etSerarch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter the block list by the search text, or show all when empty
                if (buildingsAdapter != null) {
                    // Text typed before the blocks arrive is not applied again when the adapter is
                    // created later.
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
     * Fetches the blocks of the society in pastConsumption_dto and shows a progress dialog until
     * one of the callbacks dismisses it.
     */
    private void getAllSociety() {

        Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();

        // The numeric society id is converted to text for the request.
        app.getApiHelpers().getBlocks(pastConsumption_dto.getSociety_id()+"", new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                // On failure the message appears in a snackbar and the list is left as it was.
                app.showSnackBar(parentView, msg);
            }

            @Override
            public boolean onSuccess(Object response) {

                progressDialog.dismiss();
                // The response is cast to a list of blocks without a check; if it is null, the
                // list view keeps whatever adapter it already had.
                list = (ArrayList<Block>) response;
                if (list != null) {
                    buildingsAdapter = new Past_block_Adapter(activity, list, new Past_block_Adapter.Listener() {
                        @Override
                        public void selectBuilding(Block selectedBuilding) {

                            selectedbuilding = selectedBuilding;

                            // The next screen receives the same society DTO plus the chosen
                            // block's id and name, tagged with selection deliveryboy.
                            Intent intent = new Intent(PastblocklistActivity.this, PastConsumptionList.class);
                            intent.putExtra("societydto", pastConsumption_dto);
                            intent.putExtra("block_id",selectedbuilding.getId());
                            intent.putExtra("block",selectedbuilding.getBlock());
                            intent.putExtra("selection","deliveryboy");
                            startActivity(intent);

                        }
                    });
                    listView.setAdapter(buildingsAdapter);
                }

                return false;
            }
        });
    }

    /**
     * Follows the same flow as getAllSociety but is keyed on buildingDTOs, and it sends the tapped
     * block on with the building DTO and selection bde.
     */
    private void getAllSociety1() {

        Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();

        app.getApiHelpers().getBlocks(buildingDTOs.getSociety_id()+"", new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, msg);
            }

            @Override
            public boolean onSuccess(Object response) {

                progressDialog.dismiss();
                list = (ArrayList<Block>) response;
                if (list != null) {
                    buildingsAdapter = new Past_block_Adapter(activity, list, new Past_block_Adapter.Listener() {
                        @Override
                        public void selectBuilding(Block selectedBuilding) {

                            selectedbuilding = selectedBuilding;

                            Intent intent = new Intent(PastblocklistActivity.this, PastConsumptionList.class);
                            intent.putExtra("buildingdto", buildingDTOs);
                            intent.putExtra("block_id",selectedbuilding.getId());
                            intent.putExtra("block",selectedbuilding.getBlock());
                            intent.putExtra("selection","bde");
                            startActivity(intent);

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
        // After the activity is destroyed, hides the soft keyboard if a view still holds focus,
        // using that view's window token.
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

            // The up arrow goes straight to the superclass back handling, so the right-slide
            // transition from onBackPressed is not applied.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
