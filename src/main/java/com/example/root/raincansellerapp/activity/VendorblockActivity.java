/*
 * Shows the blocks of one vendor's society in a searchable list, and sends the selected blocks to
 * the server as an update for that vendor. onCreate reads the vendor and navigation extras, builds
 * the adapter over the static VendorSocietyActivity.nextblocklist, and hooks the search box to the
 * adapter's filter. The public static blockidlist is emptied whenever the adapter is built. The
 * save button submits it only when it holds at least one entry, and a confirmed success clears it.
 * Back, the toolbar home button and the success dialog all leave by starting ListVendorActivity
 * with the same vendorid, vendorname, option and menu extras.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.example.root.raincansellerapp.adapter.VendorblockAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DeliveryData;
import com.example.root.raincansellerapp.dto.Subareadto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class VendorblockActivity extends AppCompatActivity {
    String vendorid;
    String vendorname;
    String socname;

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

    private VendorblockAdapter buildingsAdapter;

    private App app;
    private UserDTO user;

    public static boolean checkflag=false;


    private Activity activity;
    private Subareadto selectedbuilding = null;

    /**
     * Static, so the same list is reachable from other classes and outlives this instance.
     * getAllBuildings replaces it with an empty list, onSaveAddressClick sends its contents, and
     * the success dialog clears it.
     */
    public static ArrayList<Subareadto> blockidlist;
    String slotname;
    ArrayList<Subareadto> list;
    String slot_id;
    Subareadto subarea;

    String societyname;
    private boolean  isFromRegistration=true;
    DeliveryData dto;
    String dummy;

    /**
     * Option and menu are taken from the incoming intent only to be handed back unchanged to
     * ListVendorActivity on every way out of this screen.
     */
    String Option,distributorname,distributorid;
    String menu;
    /**
     * super.onBackPressed runs the normal back handling first. A new ListVendorActivity is then
     * started with the vendor identity, option and menu, so that screen opens for the same vendor
     * rather than relying on whatever was beneath this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(getApplicationContext(), ListVendorActivity.class);
        intent.putExtra("vendorid", vendorid);
        intent.putExtra("vendorname",vendorname);
        intent.putExtra("option",Option);
        intent.putExtra("menu",menu);
        startActivity(intent);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_block);
        activity = this;
        ButterKnife.bind(activity);
        app = (App) VendorblockActivity.this.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // Without this extra, isFromRegistration keeps its default of true and the toolbar keeps
        // the standard up arrow. With it, the custom back icon replaces that arrow.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration=getIntent().getBooleanExtra("IS_FROM_REG_FLOW",false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        user = app.getPreferences().getUser();

        Intent intent = getIntent();
        vendorid = intent.getStringExtra("vendorid");
        vendorname = intent.getStringExtra("vendorname");
        societyname = intent.getStringExtra("societyname");
        Option =intent.getStringExtra("option");

        dummy = intent.getStringExtra("dummy");
        menu = intent.getStringExtra("menu");


        // Missing extras come back as null and print as the text "null". For example, vendorname
        // "A" and societyname "B" give the title "A(B)".
        toolbarTitle.setText(vendorname+"("+societyname+")");



        // Creates the adapter and resets blockidlist before the layout manager exists. The adapter
        // is attached again below once the layout manager is set.
        getAllBuildings();
        // Only allocated here. Submitdataproducts fills every field it sends just before each
        // request, so a repeated save overwrites the previous values.
        dto=new DeliveryData();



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
                if (buildingsAdapter != null) {
                    // Any query of one or more characters goes to the adapter's filter. Clearing
                    // the box calls resetAdapter to bring back the full list rather than filtering
                    // on an empty string.
                    if (s != null && s.length() >= 1) {
                        buildingsAdapter.getFilter().filter(s );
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
     * Makes no request. The rows are the static VendorSocietyActivity.nextblocklist as it stands
     * when this runs, passed to the adapter together with the vendor id and name.
     */
    private void getAllBuildings() {
        blockidlist=new ArrayList<>();
        buildingsAdapter = new VendorblockAdapter(activity, VendorSocietyActivity.nextblocklist,vendorid,vendorname, new VendorblockAdapter.Listener() {
            @Override
            public void selectAll(Subareadto address) {

            }

            @Override
            public void selectPartial(Subareadto address) {

            }

            @Override
            public void selectBuilding(Subareadto address) {
                selectedbuilding = address;
            }
        });
        listView.setAdapter(buildingsAdapter);
    }

    private void startDashboard() {
        startActivity(new Intent(activity, DashboardActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    private void backToFlow() {
        app.getPreferences().setAddressContentDTO(null);
        app.getPreferences().setOtherAddressContent(null);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Hides the soft keyboard from whichever view still holds focus, so it does not stay open
     * after this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager  = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Same exit as onBackPressed but without the default back handling: it starts
            // ListVendorActivity with the vendor extras, finishes, and slides out to the right.
            case android.R.id.home:

                Intent intent = new Intent(getApplicationContext(), ListVendorActivity.class);
                intent.putExtra("vendorid", vendorid);
                intent.putExtra("vendorname",vendorname);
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


    /**
     * Rereads vendorid and vendorname from the launching intent before submitting. With no
     * connection it shows the no-internet message, with a null vendorid it does nothing, and with
     * an empty selection it asks for at least one block. vendorid must be a decimal integer
     * string, since Integer.parseInt turns "12" into 12 and throws NumberFormatException on
     * anything else.
     */
    @OnClick(R.id.layer_save_address_button)
    public void onSaveAddressClick() {

        if (CommonUtils.isInternetAvailable(activity)) {
            Intent intent=getIntent();
            vendorid = intent.getStringExtra("vendorid");
            vendorname = intent.getStringExtra("vendorname");
            if(vendorid!=null) {
                if(blockidlist!=null&&blockidlist.size()!=0) {
                    Submitdataproducts(blockidlist,Integer.parseInt(vendorid),vendorname,dummy);
                }else {

                    app.showSnackBar(parentView, "Please Select Single block at least");
                }
            }
        }else {
            app.showSnackBar(parentView, R.string.no_internet_connection);
        }




    }

    /**
     * Copies into dto the selected blocks, the stored user's id, the vendor id parsed again from
     * the vendorid field, the dummy value and the vendor name. It then calls updatevendorblock
     * behind a non-cancelable progress dialog. The connection is checked again here, so a drop
     * since the click shows a message instead of sending a request.
     */
    private  void Submitdataproducts(ArrayList<Subareadto> blocklist1,int vndid,String vendorname,String dummy) {
        dto.setVendor_data(blocklist1);
        dto.setUserid(user.getId());
        dto.setVendor_id(Integer.parseInt(vendorid));
        dto.setDummy_distibutor(dummy);
        dto.setVendor_name(vendorname);
        if (CommonUtils.isInternetAvailable(activity)) {
            final Dialog progressBar = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressBar.show();

            // Both callbacks dismiss the progress dialog first. A failure leaves the selection in
            // place and shows the server's message, so the user can tap save again.
            app.getAPIHelper().updatevendorblock(dto, new APIHelper.OnRequestComplete() {

                @Override
                public void onFailure(String errmsg) {
                    progressBar.dismiss();
                    app.showSnackBar(parentView, errmsg);

                }

                @Override
                public boolean onSuccess(Object object) {
                    progressBar.dismiss();
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // The dialog is not cancelable, so tapping OK is the only way out of it, and
                    // that tap is the step that clears the selection and navigates.
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();
                    TextView msgView = (TextView) dialog.findViewById(R.id.title_textview);
                    Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                    msgView.setText("Data Updated");

                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Clears the shared static selection before leaving, so it does not
                            // carry into a later submit.
                            blockidlist.clear();
                            Intent intent = new Intent(activity,ListVendorActivity.class);
                            intent.putExtra("vendorid", vendorid);
                            intent.putExtra("vendorname",vendorname);
                            intent.putExtra("option",Option);
                            intent.putExtra("menu",menu);
                            startActivity(intent);
                            finish();
                        }
                    });
                    return false;
                }

            });
        }else {
            app.showSnackBar(parentView,"No Internet Connection please try again");
        }

    }

}
