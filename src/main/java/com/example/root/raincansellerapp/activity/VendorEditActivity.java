/*
 * Lets the user edit an existing vendor that arrives in the launching Intent as a VendorDto under
 * "vendor". onCreate fills the text fields and three selector labels from that DTO, then starts
 * two async loads (account heads in getacchead, centers in CenterData) whose lists back
 * ListPopupWindow pickers; each pick updates catid, centerid or statusid. Pressing the button runs
 * signup, which calls validate, checks the three selector labels and then calls Vendoredit;
 * Vendoredit sends every value plus the vendor's and user's ids through the API helper. On success
 * an OK dialog leads to AllVendorListActivity, which back and home also open.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;

public class VendorEditActivity extends AppCompatActivity {
    private static final String TAG = "SignupActivity";

    @BindView(R.id.etvendorname)
    EditText txtvendorname;
    @BindView(R.id.etvendormobile)
    EditText txtvendormobile;
    @BindView(R.id.etaddress1)
    EditText txtaddress1;
    @BindView(R.id.etaddress2)
    EditText Txtaddress2;
    @BindView(R.id.etpanno)
    EditText txtpanno;
    @BindView(R.id.ettanno)
    EditText txttanno;
    @BindView(R.id.etgst)
    EditText txtgstno;
    @BindView(R.id.etvendoremail)
    EditText txtvendoremail;
    @BindView(R.id.etBank)
    EditText txtvendorbank;
    @BindView(R.id.etaccountno)
    EditText txtvendoraccount;
    @BindView(R.id.etifscno)
    EditText txtvendorifsc;
    @BindView(R.id.Register_button)
    TypefacedButton btRegisterbutton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Account-head selector; it is found with findViewById in onCreate rather than bound, and
     * CenterData and getacchead also use it as their snackbar anchor.
     */
    TextView spinner;
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<CharSequence> categoryAdapter, categoryAdapter1;

    private Activity mActivity;
    private App mApp;
    /**
     * Label arrays rebuilt from the fetched lists on every selector click, so a popup always shows
     * the latest response.
     */
    private String[] categoryContent,categoryContent1;
    private ListPopupWindow popupWindow1,popupWindow2, popupWindow3;
    private com.example.root.raincansellerapp.dto.Category selectedCategory = null;
    private ArrayList<Category> categoryList;
    TextView spstatus, spcentername;
    /**
     * Ids sent on submit: seeded from the DTO in onCreate, replaced by popup picks or by
     * getacchead's fallback, and left at the int default 0 if nothing sets them.
     */
    int catid, centerid, statusid;
    /**
     * Centers from CenterData; null until that request succeeds, and while null the center
     * selector ignores clicks.
     */
    ArrayList<Centerdto> list;

    /**
     * Status popup labels; the status picker maps the chosen label back to 0 for "INACTIVE" and 1
     * otherwise.
     */
    String[] type = {
            "ACTIVE",
            "INACTIVE"
    };

    /**
     * Read from preferences in onCreate; its id scopes the center request and is sent as userId on
     * update.
     */
    private UserDTO mUser;
    /**
     * Record being edited; onCreate, getacchead and signup all call methods on it, so the activity
     * needs the "vendor" extra.
     */
    VendorDto vendorDto;

    /**
     * Checks connectivity, shows a non-cancelable progress dialog and requests the centers for
     * mUser's id; success stores them in list, failure or no connection only shows a snackbar, and
     * nothing retries.
     */
    private void CenterData() {
        if (CommonUtils.isInternetAvailable(this)) {
            final Dialog progressDialog= CommonUtils.getCircularProgressDialog(mActivity,R.string.progress_loading,false);
            progressDialog.show();

            mApp.getAPIHelper().CenterData(mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.set_timeslot_view), errorMessage);
                    return;
                }

                @Override
                public boolean onSuccess(Object response) {
                    // Unchecked cast: the response is assumed to be an ArrayList<Centerdto>. The
                    // center label is not touched here, so it keeps the DTO's value until the user
                    // picks one.
                    list = (ArrayList<Centerdto>) response;
                    progressDialog.dismiss();
                    return false;
                }
            });
        } else {
            mApp.showSnackBar(findViewById(R.id.set_timeslot_view), "No Internet Connection");
            return;
        }
    }
    /**
     * Arguments go to Vendorregisteredit in the same order; accid receives catid and cid receives
     * centerid, so swapping positions here would send ids to the wrong fields.
     */
    private void Vendoredit(String Name, String Mobile, String Address1, String Address2, String Panno, String Tanno, String Mailid, int userId,
                                  String Bankname, String Accountno, String Ifsc, int accid, String Gstno, int cid, int statusid, int vendorId){
        final Dialog progressDialog= CommonUtils.getCircularProgressDialog(mActivity,R.string.progress_sign_up,false);
        progressDialog.show();
        mApp.getApiHelpers().Vendorregisteredit(Name, Mobile, Address1, Address2, Panno, Tanno, Mailid, userId, Bankname, Accountno, Ifsc, accid, Gstno, cid, statusid, vendorId, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.Register_button), errorMessage);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();

                // The dialog cannot be cancelled, so OK is its only way out, and OK closes this
                // screen and opens the vendor list.
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);

                // The animation style is set on the window attributes before show() so it applies
                // when the dialog appears.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;

                dialog.show();
                TextView tvTitle = (TextView) dialog.findViewById(R.id.title_textview);
                Button okButton = (Button) dialog.findViewById(R.id.ok_button);

                tvTitle.setText("Vendor Updated Successfully");

                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(VendorEditActivity.this, AllVendorListActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });

                return false;
            }
        });

    }

    /**
     * Loads account heads; showProgress controls both the dialog and the failure snackbar, so with
     * false a failure is silent. The dialog object is created either way but shown only when
     * asked.
     */
    private void getacchead(final boolean showProgress) {
        final Dialog progressDialog= CommonUtils.getCircularProgressDialog(mActivity,R.string.progress_loading,false);
        if(showProgress) {
            progressDialog.show();
        }

        mApp.getApiHelpers().getacchead(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                if(showProgress) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(findViewById(R.id.set_timeslot_view), message);
                }
            }

            @Override
            public boolean onSuccess(Object response) {
                if(showProgress) {
                    progressDialog.dismiss();
                }

                categoryList = (ArrayList<Category>) response;
                // The DTO's head name wins; otherwise the first fetched entry becomes the default.
                // If the list is empty and the DTO has no name, the label stays as laid out and
                // catid stays 0.
                if (vendorDto.getAccheadname() != null) {
                    spinner.setText(vendorDto.getAccheadname());
                    catid = vendorDto.getAccheadid();

                } else if (!categoryList.isEmpty()) {
                    // If the vendor has no head name, the first entry of the response becomes
                    // the default.
                    spinner.setText(categoryList.get(0).getAccheadname());
                    catid = categoryList.get(0).getAccheadid();

                }

                return false;
            }
        });
    }

    /**
     * After the default back handling, a fresh AllVendorListActivity is started and this one
     * finished, with the right_in/right_out slide.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(VendorEditActivity.this, AllVendorListActivity.class);

        startActivity(intent);
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_edit);
        // getSerializableExtra returns null when the extra is absent, and the later calls on
        // vendorDto would then throw.
        vendorDto=(VendorDto)getIntent().getSerializableExtra("vendor");
        mActivity = this;
        // Must follow setContentView so the bound ids exist; VendorEditActivity_ViewBinding fills
        // the @BindView fields.
        ButterKnife.bind(this);
        spinner = (TextView)findViewById(R.id.set_timeslot_view);
        spcentername = (TextView)findViewById(R.id.set_center_view);
        spstatus=(TextView)findViewById(R.id.set_status_view);
        // mActivity and mApp must be set before getacchead and CenterData, which use both for
        // dialogs and requests.
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUser = mApp.getPreferences().getUser();
        toolbarTitle.setText("Vendor Registration");
        btRegisterbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signup();
            }
        });
        popupWindow1 = new ListPopupWindow(mActivity);
        popupWindow2 = new ListPopupWindow(mActivity);
        popupWindow3 = new ListPopupWindow(mActivity);

        // Both requests return later, so the DTO prefill below runs first; getacchead's success
        // may then write the same head name again.
        getacchead(true);
    CenterData();

        // Prefill so the labels and ids are ready even if the head or center request fails.
        if (vendorDto.getAccheadname() != null) {
            spinner.setText(vendorDto.getAccheadname());
            catid = vendorDto.getAccheadid();

        }
        if (vendorDto.getCentername() != null) {
            spcentername.setText(vendorDto.getCentername());
            centerid = vendorDto.getCid();

        }
        // Only 0 and 1 are mapped; any other status leaves the label as laid out and statusid at
        // 0.
        if (vendorDto.getStatus() == 0){
            spstatus.setText("INACTIVE");
            statusid = 0;
        }
        else if(vendorDto.getStatus() == 1) {
            spstatus.setText("ACTIVE");
            statusid = 1;
        }
        // Null checks keep the layout's own text for fields the DTO lacks.
        if (vendorDto.getName() != null ){
            txtvendorname.setText(vendorDto.getName());
        }
        if (vendorDto.getMobile() != null){
            txtvendormobile.setText(vendorDto.getMobile());
        }
        if(vendorDto.getEmail() != null){
            txtvendoremail.setText(vendorDto.getEmail());
        }
        if (vendorDto.getAddress1() != null){
            txtaddress1.setText(vendorDto.getAddress1());
        }
        if (vendorDto.getAddress2() != null){
            Txtaddress2.setText(vendorDto.getAddress2());
        }
        if (vendorDto.getPanno() != null){
            txtpanno.setText(vendorDto.getPanno());
        }
        if (vendorDto.getTanno() != null){
            txttanno.setText(vendorDto.getTanno());
        }
        if (vendorDto.getGstno() != null){
            txtgstno.setText(vendorDto.getGstno());
        }
        if (vendorDto.getBankname() != null){
            txtvendorbank.setText(vendorDto.getBankname());
        }
        if (vendorDto.getAccno() != null){
            txtvendoraccount.setText(vendorDto.getAccno());
        }
        if (vendorDto.getIfsccode() != null){
            txtvendorifsc.setText(vendorDto.getIfsccode());
        }



        // Builds the head popup from categoryList on each click; before getacchead succeeds
        // categoryList is null and the click does nothing.
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryList != null) {
                    categoryContent = new String[categoryList.size()];
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryContent[i] = categoryList.get(i).getAccheadname();

                    }

                    categoryAdapter = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spinner);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.d("posicat", adapterView + "");
                            Log.d("posicatg", i + "");
                            // The popup's positions match categoryList's order, so the same index
                            // gives both label and id.
                            spinner.setText(categoryList.get(i).getAccheadname() + "");
                            catid = categoryList.get(i).getAccheadid();
                            selectedCategory = categoryList.get(i);
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();
                }
            }
        });
        spcentername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list != null) {
                    categoryContent1 = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        categoryContent1[i] = list.get(i).getCentername();
                    }

                    categoryAdapter1 = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, categoryContent1);
                    popupWindow2.setAnchorView(spcentername);
                    popupWindow2.setAdapter(categoryAdapter1);
                    popupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Log.d("posicat", adapterView + "");
                            Log.d("posicatg", i + "");
                            // Same index lookup as the head picker, into the center list.
                            spcentername.setText(list.get(i).getCentername() + "");
                            centerid = list.get(i).getCenterid();

                            popupWindow2.dismiss();
                        }
                    });
                    popupWindow2.show();
                }
            }
        });

        // Needs no request: the popup uses the fixed type array. Example: picking position 1 sets
        // "INACTIVE", which compares equal ignoring case, so statusid becomes 0.
        spstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeAdapter = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, type);

                popupWindow3.setAnchorView(spstatus);
                popupWindow3.setAdapter(TypeAdapter);
                popupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        spstatus.setText(type[i] + "");
                        if (spstatus.getText().toString().toString().equalsIgnoreCase("INACTIVE")) {
                            statusid = 0;
                        } else {
                            statusid = 1;
                        }
                        // Any exception thrown while dismissing is printed and ignored, leaving
                        // the chosen status in place.
                        try {
                            popupWindow3.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                popupWindow3.show();
            }
        });
    }
    /**
     * Defers to the default; no menu is inflated here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow, enabled in onCreate, leads to the same list screen as back but without
            // calling super first.
            case android.R.id.home:
                Intent intent = new Intent(VendorEditActivity.this, AllVendorListActivity.class);

                startActivity(intent);
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Shows a toast and re-enables the submit button.
     */
    public void onSignupFailed() {
        Toast.makeText(getBaseContext(), "failed", Toast.LENGTH_LONG).show();

        btRegisterbutton.setEnabled(true);
    }

    /**
     * Runs validate first; if that fails nothing is read or sent. Then each selector label must be
     * non-empty and differ from its placeholder text, checked head, center, status in that order;
     * the first failure shows its snackbar and stops. Example: head label "Select acc head" gives
     * "Please select acc head" and no request.
     */
    public void signup() {
        Log.d(TAG, "Signup");

        if (!validate()) {
            onSignupFailed();
            return;
        }

        btRegisterbutton.setEnabled(true);


        String Name = txtvendorname.getText().toString();
        String Address1 = txtaddress1.getText().toString();
        String Bankname = txtvendorbank.getText().toString();
        String Accountno = txtvendoraccount.getText().toString();
        String Ifsc = txtvendorifsc.getText().toString();
        String Address2 = Txtaddress2.getText().toString();
        String Mobile = txtvendormobile.getText().toString();
        String Panno = txtpanno.getText().toString();
        String Tanno = txttanno.getText().toString();
        String Mailid = txtvendoremail.getText().toString();
        String Gstno = txtgstno.getText().toString();

        if (!TextUtils.isEmpty(spinner.getText().toString()) && !spinner.getText().toString().equals("Select acc head")){
            if (!TextUtils.isEmpty(spcentername.getText().toString()) && !spcentername.getText().toString().equals("Select Center Name")){
                if (!TextUtils.isEmpty(spstatus.getText().toString()) && !spstatus.getText().toString().equals("Select Status")){
                    // catid, centerid and statusid are whatever was last set; vendorDto.getId()
                    // names the record being updated.
                    Vendoredit(Name, Mobile, Address1,Address2,Panno,Tanno,Mailid,mUser.getId(),Bankname,Accountno,Ifsc, catid, Gstno, centerid,statusid, vendorDto.getId());

                }else{
                    mApp.showSnackBar(findViewById(R.id.Register_button), "Please select status");
                }
            }else{
                mApp.showSnackBar(findViewById(R.id.Register_button), "Please select center name");
            }
        }
        else {
            mApp.showSnackBar(findViewById(R.id.Register_button), "Please select acc head");
        }


    }

    /**
     * Checks name, both address lines, GST, email, mobile and IFSC, setting or clearing each
     * field's error. Results gather in valid so every failing field shows its error at once; bank
     * name and account number are not checked here.
     */
    public boolean validate() {



        String Name = txtvendorname.getText().toString();
        String Address1 = txtaddress1.getText().toString();
        String Mailid = txtvendoremail.getText().toString();
        String Address2 = Txtaddress2.getText().toString();
        String Mobile = txtvendormobile.getText().toString();
        String Panno = txtpanno.getText().toString().trim();
        String Tanno = txttanno.getText().toString().trim();
        String Gstno = txtgstno.getText().toString();
        String Ifsc = txtvendorifsc.getText().toString();


        boolean valid = true;

        if (Name.isEmpty()) {
            txtvendorname.setError("Please Enter Vendor Name");
            valid = false;
        } else {
            txtvendorname.setError(null);
        }
        if (Address1.isEmpty() || Address1.equals("")) {
            txtaddress1.setError("Please Enter Address Line1");
            valid = false;
        } else {
            txtaddress1.setError(null);
        }

        if (Address2.isEmpty() || Address2.equals("")) {
            Txtaddress2.setError("Please Enter Address Line2");
            valid = false;
        }else {
            Txtaddress2.setError(null);
        }
        if (Gstno.isEmpty()) {
            txtgstno.setError("Enter Valid GST Number");
            valid = false;
        } else {
            txtgstno.setError(null);
        }
        // Uses the platform's EMAIL_ADDRESS pattern; an empty value also fails.
        if (Mailid.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(Mailid).matches()) {
            txtvendoremail.setError("enter a valid email address");
            valid = false;
        } else {
            txtvendoremail.setError(null);
        }
        // Only the length is checked: exactly 10 characters passes, so "12345" fails with the
        // mobile error.
        if (Mobile.isEmpty() || Mobile.length() != 10) {
            txtvendormobile.setError("Enter Valid Mobile Number");
            valid = false;
        } else {
            txtvendormobile.setError(null);
        }
        // IFSC is optional; only checked when entered
        if (!Ifsc.isEmpty()) {
            // Exactly 11 characters is required. Returning false here gives the same result as
            // setting valid, since this is the last check.
            if (Ifsc.length() != 11){
                txtvendorifsc.setError("Enter Valid IFSC code");
                return false;
            }else{
                txtvendorifsc.setError(null);
            }
        }
        return valid;
    }


}
