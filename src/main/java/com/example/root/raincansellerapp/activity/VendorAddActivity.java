/*
 * Runs one vendor form in two modes, chosen by whether the launching intent carries an "operation"
 * extra: edit an existing vendor when it is present, register a new one when it is absent.
 * onCreate reads the vendor record, the mode and the hub list from the intent. In edit mode it
 * fills the form from the record and locks the mobile and hub fields; in add mode it preselects
 * the logged-in user's hub. The register button runs signup, which calls validate and then sends
 * the form through Vendoredit or Vendorregister to the app's API helper. Both requests read the
 * centerid and status fields set during setup or by the popup lists, and both close the screen
 * once the user confirms the success dialog.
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
import android.widget.LinearLayout;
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

public class VendorAddActivity extends AppCompatActivity {

    /**
     * Submit button. Its click runs signup, and onSignupFailed re-enables it after a failed
     * validation.
     */
    @BindView(R.id.Register_button)
    TypefacedButton btRegisterbutton;

    /**
     * Tag for the debug log line written at the start of signup.
     */
    private static final String TAG = "SignupActivity";

    /**
     * Application object, taken in onCreate. It supplies the API helper, the stored preferences
     * and the snackbar used for request errors.
     */
    private App mApp;
    /**
     * Logged-in user from preferences. Its id is sent as both userId and createdby, and its city
     * id goes with every request.
     */
    private UserDTO mUser;
    /**
     * This activity, assigned first in onCreate. Progress dialogs, result dialogs and the hub
     * popup use it as their context.
     */
    private Activity mActivity;
    @BindView(R.id.etvendorname)
    EditText txtvendorname;

    @BindView(R.id.etvendormobile)
    EditText txtvendormobile;

    /**
     * Status row. onCreate hides it in both modes.
     */
    @BindView(R.id.lvstatus)
    LinearLayout lvstatus;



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

    @BindView(R.id.enter_status)
    TextView tvstatus;

    @BindView(R.id.etvendoremail)
    EditText txtvendoremail;

    @BindView(R.id.etBank)
    EditText txtvendorbank;

    @BindView(R.id.etaccountno)
    EditText txtvendoraccount;

    @BindView(R.id.etifscno)
    EditText txtvendorifsc;

    @BindView(R.id.enter_hub)
    TextView tvhub;


    @BindView(R.id.enter_title)
    TextView tvtitle;

    /**
     * categoryAdapter feeds the hub popup and CommentAdapter feeds the status popup; each is
     * rebuilt on every tap.
     */
    ArrayAdapter<CharSequence> TypeAdapter,categoryAdapter,CommentAdapter;
    /**
     * Support-library popup that anchors to tvhub and lists hub names.
     */
    private ListPopupWindow popupWindow1;
    /**
     * Framework popup that anchors to tvstatus and lists the entries of type. It is created in
     * onCreate before any listener can use it.
     */
    private android.widget.ListPopupWindow popupWindow2;

    private Category selectedCategory = null;
    private ArrayList<Category> categoryList;
    /**
     * Non-null switches the screen to edit mode, both in onCreate and in signup. Only null versus
     * non-null is checked; the text itself is never read.
     */
    String operation;
    /**
     * Vendor being edited, from the "vendordto" extra. It must be non-null whenever operation is
     * set, because onCreate and signup dereference it in that mode.
     */
    VendorDto vendorDto;
    /**
     * Hubs from the "hublist" extra. They are used to preselect the user's hub and to build the
     * hub popup, and they may be null.
     */
    ArrayList<Centerdto> CenterLists;

    /**
     * centerid is the chosen hub id sent with both requests. status is 1 for ACTIVE and 0 for
     * INACTIVE, and only the edit request sends it.
     */
    int centerid,catid,status;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Hub names in the same order as CenterLists, so a popup position maps straight to a list
     * index.
     */
    private String[] categoryContent;

    /**
     * Status choices. The status popup's click handler turns position 0 into status 1 and any
     * other position into 0.
     */
    String[] type = {"ACTIVE","INACTIVE"};

    /**
     * Sends the edited form plus the vendor id and status through the API helper. A progress
     * dialog stays up until one of the two callbacks removes it.
     */
    private void Vendoredit(String name, String mobile, int userId,String description, String address, String panno, String email,
                            int createdby, String bankname, String accountnumber, String ifsccode, String gstno, int
                                    centerid,int cityid,int vendorid,int status){
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().Vendoredit(name, mobile, userId,description,address,panno,email,createdby,bankname,accountnumber,ifsccode,gstno,centerid,cityid,vendorid,status, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                // The error message from the helper is shown in a snackbar anchored to the
                // register button.
                mApp.showSnackBar(findViewById(R.id.Register_button), errorMessage);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                // Builds a titleless, transparent-background confirmation dialog from dialog_ok
                // and sets its text to the update message.
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancellable, so the OK button is the only way out, and the field clearing
                // and finish below always run.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView tvmesagse = (TextView) dialog.findViewById(R.id.title_textview);
                Button btOk = (Button) dialog.findViewById(R.id.ok_button);
                tvmesagse.setText("Vendor Updated Successfully");
                btOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        {
                            // Closes the dialog, empties the form fields and ends the activity,
                            // which returns the user to the previous screen.
                            dialog.dismiss();
                            txtvendorname.setText("");
                            txtaddress1.setText("");
                            Txtaddress2.setText("");
                            txtvendormobile.setText("");
                            txtpanno.setText("");
                            txttanno.setText("");
                            txtvendoraccount.setText("");
                            txtvendorbank.setText("");
                            txtvendorifsc.setText("");
                            txtgstno.setText("");
                            finish();
                        }
                    }
                });
                return false;
            }
        });
    }

    /**
     * Same flow as Vendoredit, but it calls the add endpoint without a vendor id or status, and
     * its success text reports a registration.
     */
    private void Vendorregister(String name, String mobile, int userId,String description, String address, String panno, String email,
                                int createdby, String bankname, String accountnumber, String ifsccode, String gstno, int centerid,
                                int cityid){
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().Vendoradd(name, mobile, userId,description,address,panno,email,createdby,bankname,accountnumber,ifsccode,gstno,centerid,cityid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                // Failure leaves the form as typed, so the user can correct it and tap register
                // again.
                mApp.showSnackBar(findViewById(R.id.Register_button), errorMessage);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView tvmesagse = (TextView) dialog.findViewById(R.id.title_textview);
                Button btOk = (Button) dialog.findViewById(R.id.ok_button);
                tvmesagse.setText("Vendor Registered Successfully");
                btOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        {
                            // On confirmation, clears the form and finishes, exactly like the edit
                            // path.
                            dialog.dismiss();
                            txtvendorname.setText("");
                            txtaddress1.setText("");
                            Txtaddress2.setText("");
                            txtvendormobile.setText("");
                            txtpanno.setText("");
                            txttanno.setText("");
                            txtvendoraccount.setText("");
                            txtvendorbank.setText("");
                            txtvendorifsc.setText("");
                            txtgstno.setText("");
                            finish();
                        }
                    }
                });
                return false;
            }
        });
    }

    /**
     * After the default back handling, plays the right_in/right_out transition on the way out,
     * matching the toolbar up-button path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }



    /**
     * Order matters here: ButterKnife.bind must run before any view field is touched, and mApp
     * must be set before preferences are read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_add);
        mActivity = this;

        ButterKnife.bind(this);
        Intent intent = getIntent();
        // All three extras may be absent. Add mode tolerates a null vendor and hub list, but edit
        // mode needs the vendor.
        vendorDto =(VendorDto) intent.getSerializableExtra("vendordto");
        operation=intent.getStringExtra("operation");
        CenterLists = (ArrayList<Centerdto>)intent.getSerializableExtra("hublist");
        popupWindow2 = new android.widget.ListPopupWindow(VendorAddActivity.this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // Hides the default toolbar title, because toolbarTitle shows the mode text instead, and
        // enables the up arrow handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUser = mApp.getPreferences().getUser();

        btRegisterbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signup();
            }
        });


        popupWindow1 = new ListPopupWindow(mActivity);
        // Edit mode: populate the fields from vendorDto and lock the mobile number and hub, which
        // this screen therefore cannot change.
        if(operation != null){
            lvstatus.setVisibility(View.GONE);
            tvstatus.setVisibility(View.GONE);

            // Maps the stored status to the label and field. For example, getStatus() of 1 gives
            // ACTIVE and 1; 0 or any other value gives INACTIVE and 0.
            if(vendorDto.getStatus()==1) {
                tvstatus.setText("ACTIVE");
                status=1;
            }
            else {
                tvstatus.setText("INACTIVE");
                status=0;
            }
            txtvendorname.setText(vendorDto.getName());
            txtaddress1.setText(vendorDto.getAddress());
            txtvendorbank.setText(vendorDto.getBankname());
            txtvendoraccount.setText(vendorDto.getAccount_number());

            txtvendorifsc.setText(vendorDto.getIfsccode());
            // The second address field carries the vendor's description. signup sends it back as
            // description, not as an address line.
            Txtaddress2.setText(vendorDto.getDescription());
            txtvendormobile.setText(vendorDto.getMobile());

            txtpanno.setText(vendorDto.getPan_number());
            txtvendoremail.setText(vendorDto.getEmail());
            txtgstno.setText(vendorDto.getGstno());
            toolbarTitle.setText("Vendor Edit");
            // Mobile cannot be edited in this mode, although validate still checks it and signup
            // still sends it.
            txtvendormobile.setEnabled(false);
            tvtitle.setText("Hub");
            tvhub.setText("Select Hub");
            // Replaces the placeholder just set with the vendor's hub name, and takes centerid
            // from the vendor so the edit request keeps the same hub.
            tvhub.setText(vendorDto.getCentername());
            centerid=vendorDto.getCid();
            tvhub.setEnabled(false);
        }
        else {
            // Add mode: the hub starts as a placeholder and is disabled, then preselected from
            // CenterLists.
            lvstatus.setVisibility(View.GONE);
            tvstatus.setVisibility(View.GONE);
            toolbarTitle.setText("Vendor Add");

            tvtitle.setText("Hub");
            tvhub.setText("Select Hub");
            tvhub.setEnabled(false);

            // preselect the hub of the logged-in user
            if (CenterLists != null && CenterLists.size() != 0) {
                // Scans every hub without stopping early. If two hubs matched, the later one would
                // set the final text and id.
                for(int i=0;i<CenterLists.size();i++){
                    // Both ids are turned into strings before comparing. For example, hub id 5 and
                    // user centre 5 both become "5" and match. With no match, centerid keeps its
                    // default of 0.
                    if(("" + CenterLists.get(i).getCenterid()+"").equalsIgnoreCase(mUser.getCenterid()+"")) {
                        tvhub.setText(CenterLists.get(i).getCentername());
                        centerid=CenterLists.get(i).getCenterid();
                    }
                }
            }

            // Opens a popup listing every hub by name. Nothing happens when CenterLists is null.
            tvhub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CenterLists != null) {


                        // The array is sized to the list and filled in list order, so popup
                        // position i is hub i.
                        categoryContent = new String[CenterLists.size()];

                        for (int i = 0; i < CenterLists.size(); i++) {
                            categoryContent[i] = CenterLists.get(i).getCentername();
                        }

                        categoryAdapter = new ArrayAdapter(mActivity,
                                R.layout.item_popup_list, categoryContent);

                        popupWindow1.setAnchorView(tvhub);
                        popupWindow1.setAdapter(categoryAdapter);

                        // A tap shows the chosen hub's name, stores its id in centerid, and closes
                        // the popup.
                        popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                Log.d("posicat",""+adapterView);
                                Log.d("posicatg",""+i);
                                tvhub.setText("" + AddUserActivity.CenterLists.get(i).getCentername());
                                centerid=AddUserActivity.CenterLists.get(i).getCenterid();
                                popupWindow1.dismiss();
                            }
                        });
                        popupWindow1.show();
                    }
                }
            });
        }

        // Status popup. It shows the entries of type under tvstatus and writes the choice into the
        // status field used by the edit request.
        tvstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommentAdapter = new ArrayAdapter(VendorAddActivity.this,
                        R.layout.item_popup_list, type);

                popupWindow2.setAnchorView(tvstatus);
                popupWindow2.setAdapter(CommentAdapter);

                popupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        tvstatus.setText("" + type[i]);
                        // For example, choosing INACTIVE at position 1 fails the ACTIVE
                        // comparison, so status becomes 0.
                        if((""+type[i]).equalsIgnoreCase("ACTIVE"))
                            status=1;
                        else
                            status=0;
                        // Any exception from dismissing the popup is printed and ignored, so the
                        // selection made above still stands.
                        try {
                            popupWindow2.dismiss();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                popupWindow2.show();
            }
        });


    }



    /**
     * No menu is inflated here; the toolbar shows only the up arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen with the same slide transition as the back
            // button.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows a generic failure toast and re-enables the register button. Field-level errors have
     * already been set by validate.
     */
    public void onSignupFailed() {

        Toast.makeText(getBaseContext(), "failed", Toast.LENGTH_LONG).show();
        btRegisterbutton.setEnabled(true);
    }

    /**
     * Shows the registration message in the same non-cancellable dialog style. OK re-enables the
     * button, opens DashboardActivity and finishes this screen.
     */
    public void onSignupSuccess() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ok);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
        dialog.show();
        TextView mesage = (TextView) dialog.findViewById(R.id.title_textview);
        Button btok = (Button) dialog.findViewById(R.id.ok_button);
        mesage.setText("Vendor Registered  successfully.");
        btok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                btRegisterbutton.setEnabled(true);
                Intent intent = new Intent(VendorAddActivity.this, DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Validates, reads the form fields, then sends an edit request (with vendor id and status) or
     * an add request, depending on operation. The logged-in user's id fills both userId and
     * createdby.
     */
    public void signup() {
        Log.d(TAG, "Signup");

        if (!validate()) {
            onSignupFailed();
            return;
        }
        btRegisterbutton.setEnabled(true);


        String name = txtvendorname.getText().toString();
        String address1 = txtaddress1.getText().toString();
        String bankname = txtvendorbank.getText().toString();
        String accountnumber = txtvendoraccount.getText().toString();

        String ifsccode = txtvendorifsc.getText().toString();
        String description = Txtaddress2.getText().toString();
        String mobile = txtvendormobile.getText().toString();

        String pano = txtpanno.getText().toString();
        String email = txtvendoremail.getText().toString();
        String gstno = txtgstno.getText().toString();
        // The same operation check as onCreate, so the request type always matches the mode the
        // form was set up for.
        if(operation != null){
            Vendoredit(name,mobile,mUser.getId(),description,address1,pano,email,mUser.getId(),bankname,accountnumber,ifsccode,gstno,centerid,mUser.getCityid(),vendorDto.getId(),status) ;

        }
        else {
            Vendorregister(name,mobile,mUser.getId(),description,address1,pano,email,mUser.getId(),bankname,accountnumber,ifsccode,gstno,centerid,mUser.getCityid());
        }



    }

    /**
     * Checks name, first address, email, mobile and IFSC. Each check sets or clears its own field
     * error, so every failing field is flagged in one pass, and the results are combined in valid.
     */
    public boolean validate() {
        boolean valid = true;
        String name = txtvendorname.getText().toString();
        String address1 = txtaddress1.getText().toString();
        String email = txtvendoremail.getText().toString();
        String address2 = Txtaddress2.getText().toString();
        String mobile = txtvendormobile.getText().toString();
        String panno = txtpanno.getText().toString().trim();
        String tanno = txttanno.getText().toString().trim();
        String gstno = txtgstno.getText().toString();
        String ifsccode = txtvendorifsc.getText().toString();



        // Only emptiness is tested. A name made of spaces passes because it is not trimmed.
        if (name.isEmpty()) {
            txtvendorname.setError("Please Enter Vendor Name");
            valid = false;
        } else {
            txtvendorname.setError(null);
        }
        if (address1.isEmpty() || address1.equals("")) {

            txtaddress1.setError("Please Enter Address");
            valid = false;
        } else {
            txtaddress1.setError(null);

        }

        // Email must be non-empty and match Android's built-in email address pattern.
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            txtvendoremail.setError("enter a valid email address");
            valid = false;
        } else {
            txtvendoremail.setError(null);
        }

        // Only the length is checked, so exactly ten characters passes. For example, "98765"
        // fails, as does any entry longer than ten.
        if (mobile.isEmpty() || mobile.length() != 10) {
            txtvendormobile.setError("Enter Valid Mobile Number");
            valid = false;
        } else {
            txtvendormobile.setError(null);
        }

        // IFSC is optional, but must be 11 characters when given
        if(!(ifsccode.isEmpty()) &&(ifsccode.length()!=11)){
            // An empty IFSC skips both branches. "ABCD0123456" (11 characters) passes, while a
            // 10-character code flags the field and returns false at once. This is the last check,
            // so all earlier field errors are already set.
            txtvendorifsc.setError("Enter Valid IFSC code");
            return false;
        }
        else if(!(ifsccode.isEmpty())){
            txtvendorifsc.setError(null);

        }


        // True only when every check above passed.
        return valid;
    }
}
