/*
 * Lets the user pick the subareas of one area for a distributor and collects each pick as a
 * delivery entry in a static list shared across instances of this screen. onCreate reads the
 * distributor and area values from the launching intent. When an area id is present, getBlock
 * fetches that area's subareas for the logged-in user and shows them in the RecyclerView. The Add
 * button runs a chain of checks, then appends one DistributorDto built from those values and the
 * static subarea list to dilevrysubarea. A confirm dialog then either goes on to
 * NonmilkfinalActivity or returns to AreaSelectionActivity so another area can be added.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.SubselectionAdapter;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.constant.DividerItemDecoration;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class SubareaSelectionActivity extends AppCompatActivity {

    private Activity activity;
    private View view;
    private App app;
    private EditText tvmrp, etcomment, etquantity,etcost,etname;
    /**
     * Only the area id is parsed for the request; the subarea list is whatever the static subarea
     * field holds when Add is pressed.
     */
    private Block selectedCategory = null;
    private ProductDTO selectedProduct = null;
    /**
     * Set from the adapter callback in getBlock when a row is tapped.
     */
    private DistributorDto selectedbuilding = null;
    private GregorianCalendar currentDate;
    private ArrayList<Block> categoryList;
    private int year, month, dayOfMonth;
    private SubselectionAdapter buildingsAdapter;
    TextView stratdate;
    private Button btsubmit, btadd;
    TextView etselectproduct;
    RelativeLayout relative;
    RecyclerView listView;
    String pid, imageurl, Addressid;
    private String[] categoryContent;
    public static List<String> stringList;
    private ListPopupWindow popupWindow, popupWindow1;
    UserDTO user;
    ArrayList<String> arrlist;
    String[] items;
    @BindView(R.id.email_label)
    TextView tvEmail;
    @BindView(R.id.call_label)
    TextView tvCall;
    TextView selectdate, toolbarTitle;
    ArrayAdapter<CharSequence> categoryAdapter;
    String distributorid;
    String areaname;
    String distributorname;
    TextView spinner;
    TextView spstatus;
    android.support.v7.widget.Toolbar toolbar;
    public boolean flagmarket = false;
    String addressid;
    DistributorDto deliverysubDto;
    AddDatadto adddtodata;
    long catid;
    Block block;
    /**
     * Static, so once any instance has run onCreate it stays false for the life of the process and
     * dilevrysubarea is not recreated.
     */
    public static boolean flag = true;
    public static boolean flags = true;
    public static String selectp;

    IntentDto dtodata;
    IntentDto dtodata1;

    public static ArrayList<AddDatadto> userString1;
    /**
     * Replaced with a new empty list on every onCreate; Add records an entry only when this list
     * is non-empty.
     */
    public static ArrayList<DistributorDto> subarea;
    /**
     * Gains one entry per successful Add across all instances of this screen; NonmilkfinalActivity
     * is reached only while it is non-empty.
     */
    public static ArrayList<DistributorDto> dilevrysubarea;
    public static String seledate;

    public static String ptypes;
    public static String pcost;
    public static String pqauntity;
    public static String prid;
    static String serverHourShow;
    static int serverYear;
    static int serverMonth;
    static int serverDay;

    public static String selectedType;

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen; starting NonmilkDataActivity afterwards makes
        // Back land there instead of on whatever launched this screen.
        super.onBackPressed();
        startActivity(new Intent(SubareaSelectionActivity.this, NonmilkDataActivity.class));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subarea_selection);

        activity = this;

        // The cast holds only if the manifest's application class is App; otherwise it throws
        // ClassCastException.
        app = (App) activity.getApplication();

        etselectproduct = (TextView) findViewById(R.id.etselectproduct);
        relative = (RelativeLayout) findViewById(R.id.address_layout);
        listView = (RecyclerView) findViewById(R.id.address_listview);
        btsubmit = (Button) findViewById(R.id.layer_save_address_button);
        btadd = (Button) findViewById(R.id.layer_save_address_button1);
        toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        arrlist = new ArrayList<>();

        // getBlock calls user.getId(), so a stored user must exist whenever an addid extra is
        // passed.
        user = app.getPreferences().getUser();
        stratdate = (TextView) findViewById(R.id.set_start_date_view);
        spinner = (TextView) findViewById(R.id.set_timeslot_view);
        tvmrp = (EditText) findViewById(R.id.enter_mrp);
        toolbarTitle = findViewById(R.id.toolbar_title);
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LinearLayoutManager llm = new LinearLayoutManager(activity);
        listView.setLayoutManager(llm);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_decorator)));
        // buildingsAdapter is still null here, so the list stays empty until getBlock's success
        // callback installs a real adapter.
        listView.setAdapter(buildingsAdapter);

        toolbarTitle.setText("Select Drop Point");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Unlike dilevrysubarea, this is reset on every creation, so subareas chosen in an earlier
        // instance do not carry over.
        subarea = new ArrayList<>();
        // The collected delivery list survives across instances; it is created only once
        if (flag == true) {
            dilevrysubarea = new ArrayList<>();
            flag = false;
        }
        // A single DTO per instance; Add fills it and appends it to the shared list.
        deliverysubDto = new DistributorDto();
        adddtodata = new AddDatadto();

        // Sets the toolbar again and overwrites the "Select Drop Point" title, so "Select Subarea"
        // is what shows.
        setSupportActionBar(toolbar);
        toolbarTitle.setText("Select Subarea");

        Intent in = getIntent();
        String selectedareas = in.getStringExtra("SelectedProduct");
        String selectedget = in.getStringExtra("mrp");
        distributorid = in.getStringExtra("disid");
        distributorname = in.getStringExtra("disname");
        // Same extra as selectedareas, so the area name shown on screen is also the name stored on
        // the delivery entry.
        areaname = in.getStringExtra("SelectedProduct");
        addressid = in.getStringExtra("addid");
        pid = in.getStringExtra("pid");
        imageurl = in.getStringExtra("pimage");

        // With no area name, the view keeps its layout text.
        if (selectedareas != null) {
            etselectproduct.setText(selectedareas);
        }

        // getBlock parses addressid with Integer.parseInt, so this extra must be a decimal integer
        // string.
        if (addressid != null) {
            getBlock();
        }

        // Tapping the area row passes the distributor id and name to AreaSelectionActivity and
        // finishes this screen so a different area can be picked.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dtodata1 = new IntentDto();
                Intent in = new Intent(SubareaSelectionActivity.this, AreaSelectionActivity.class);
                in.putExtra("did", distributorid);
                in.putExtra("distributorname", distributorname);
                startActivity(in);
                finish();
            }
        });

        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "Select Area" is the placeholder written after a successful Add, so it counts as
                // no area chosen. Each failed check shows a snackbar on the save button and
                // changes no state.
                if (!TextUtils.isEmpty(etselectproduct.getText().toString()) && !etselectproduct.getText().toString().equals("Select Area")) {
                    if (!TextUtils.isEmpty(distributorname)) {
                        if (!TextUtils.isEmpty(addressid)) {
                            if (subarea != null || subarea.size() != 0) {
                                if (!TextUtils.isEmpty(distributorid)) {
                                    if (!TextUtils.isEmpty(areaname)) {
                                        // A non-empty subarea list is required here. With an empty
                                        // list the user sees "Please Select Subarea" and nothing
                                        // is recorded.
                                        if(subarea.size()!=0) {
                                            deliverysubDto.setName(distributorname);
                                            // Both ids must parse as decimal integers; a
                                            // non-numeric extra throws NumberFormatException
                                            // inside the click handler.
                                            deliverysubDto.setAreaid(Integer.parseInt(addressid));
                                            deliverysubDto.setAreaname(areaname);
                                            deliverysubDto.setId(Integer.parseInt(distributorid));
                                            deliverysubDto.setSubarealist(subarea);
                                            // The entry is added before the dialog appears, so it
                                            // stays in the list whichever button is pressed.
                                            dilevrysubarea.add(deliverysubDto);
                                            // Clearing addressid and restoring the placeholder
                                            // text makes a second Add on this instance fail the
                                            // area checks. For example, pressing Add twice records
                                            // only one entry.
                                            addressid = "";
                                            etselectproduct.setText("Select Area");
                                            new SweetAlertDialog(SubareaSelectionActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                    .setTitleText("Are You Sure?")
                                                    .setCancelText("Cancel")
                                                    .setConfirmText("Confirm")
                                                    .showCancelButton(true)
                                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog dialog) {
                                                            dialog.dismiss();
                                                            // Cancel keeps the recorded entry and goes back to
                                                            // the area picker so the user can add another area
                                                            // for the same distributor.
                                                            Intent in = new Intent(SubareaSelectionActivity.this, AreaSelectionActivity.class);
                                                            in.putExtra("did", distributorid);
                                                            in.putExtra("distributorname", distributorname);
                                                            startActivity(in);
                                                            finish();
                                                        }
                                                    })
                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog dialog) {
                                                            dialog.dismiss();
                                                            if(dilevrysubarea.size()==0) {
                                                                app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select at least Single area or Subarea and first Click On Add Then submit");
                                                            }
                                                            else {
                                                                // Only the distributor id and name go in the intent;
                                                                // the collected entries reach the next screen
                                                                // through the static dilevrysubarea.
                                                                Intent in = new Intent(SubareaSelectionActivity.this, NonmilkfinalActivity.class);
                                                                in.putExtra("did", distributorid);
                                                                in.putExtra("distributorname", distributorname);
                                                                startActivity(in);
                                                                finish();
                                                            }
                                                        }
                                                    })
                                                    .show();
                                        }
                                        else
                                        {
                                            app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select Subarea");
                                        }
                                    } else {
                                        app.showSnackBar(findViewById(R.id.layer_save_address_button), "areaname should not be null");
                                    }
                                } else {
                                    app.showSnackBar(findViewById(R.id.layer_save_address_button), "distributor id should not be null");
                                }
                            } else {
                                app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select Subarea");
                            }
                        } else {
                            app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select Area");
                        }
                    } else {
                        app.showSnackBar(findViewById(R.id.layer_save_address_button), "Distributor Name Not Available");
                    }
                } else {
                    app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select at least one Area");
                }

            }
        });

        btsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes to NonmilkDataActivity and finishes this screen, the same destination as
                // Back.
                Intent intent = new Intent(SubareaSelectionActivity.this, NonmilkDataActivity.class);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Shows a non-cancelable progress dialog and requests the subareas for the user's id and the
     * parsed area id. On success it installs a new SubselectionAdapter over the result; on failure
     * it shows the error in a snackbar on the time-slot view. The dialog is dismissed on both
     * paths.
     */
    private void getBlock() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getSubarea(user.getId(), Integer.parseInt(addressid), new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.set_timeslot_view), error);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // A null result skips adapter setup, so the list stays empty without any message.
                ArrayList<DistributorDto> buildingList = (ArrayList) result;
                if (buildingList != null) {
                    buildingsAdapter = new SubselectionAdapter(activity, buildingList, new SubselectionAdapter.Listener() {

                        @Override
                        public void selectBuilding(DistributorDto building) {
                            // Records the tapped item and redraws every row so the adapter can
                            // show which one is selected.
                            selectedbuilding = building;
                            buildingsAdapter.notifyDataSetChanged();
                        }
                    });
                    listView.setAdapter(buildingsAdapter);
                }
                return false;
            }
        });
    }

}
