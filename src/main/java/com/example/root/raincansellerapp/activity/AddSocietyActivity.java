/*
 * A screen for adding a society: the user enters a name, city and description, ticks a flag
 * checkbox, supplies a location and, unless the user's group id is 17, picks a BDE from the
 * serialized bdelist extra. Intent extras (area, subarea, society, lat/long, flag) prefill the
 * form, and choosing a location starts MapsSearchActivity with these values while this screen
 * finishes. The confirm button runs submitarea, which calls validate and then Addsociety1 to post
 * through the App's API helper behind a progress dialog. Existing society names come from the
 * static SocietySelectActivity.buildinglist, which serves both the autocomplete and the
 * duplicate-name check.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ListPopupWindow;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.SocietyAutotextAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.util.ArrayList;

public class AddSocietyActivity extends AppCompatActivity {
    private static final String TAG = "SignupActivity";
    AlertDialog alertDialog1;
    /**
     * This field is static, so all instances share it. onCreate resets it to 0 when no society
     * extra arrives, and the autocomplete listener copies it into catid.
     */
    public static int societyid;
    public static double lat_ready;
    public static double longi_ready;
    SocietyAutotextAdapter adapter;
    private Activity mActivity;
    private UserDTO mUser;
    private App mApp;
    /**
     * Holds "0" or "1" to match the checkbox. submitarea parses it with Integer.parseInt, so it
     * must stay numeric.
     */
    String flag="0";
    /**
     * These are the choice labels: index 0 opens the manual coordinate dialog and index 1 opens
     * MapsSearchActivity.
     */
    CharSequence values[] = {"Manual","By Map"};

    /**
     * The society id forwarded to MapsSearchActivity as a long extra. A value of 0 means no
     * existing society, and validate sets it back to 0 when it rejects a duplicate name.
     */
    long catid;

    @BindView(R.id.society_name)  AutoCompleteTextView txtsocietyname;
    @BindView(R.id.description) EditText txtdescription;
    @BindView(R.id.city_name) EditText txtcityname;
    @BindView(R.id.set_subarea_view) TextView txtsubarea;
    @BindView(R.id.confirm_society)
    TypefacedButton btsociety;
    @BindView(R.id.society_cancel) TypefacedButton btsocietycancel;
    @BindView(R.id.address_layout) RelativeLayout selectlatlong;
    @BindView(R.id.etselectlatlong) TextView tvselect_latlong;
    @BindView(R.id.set_area_view) TextView txtarea;
    String  areaname,areaid,subareaname,subareaid,latlong,flags;
    /**
     * Kept as text and parsed with Double.parseDouble in submitarea, so both must hold numbers
     * before a submit. They are filled from the "lat"/"long" extras or from the manual dialog.
     */
    String lat,longi,societyids,society;
    @BindView(R.id.chkSelected) CheckBox ck_society;
   /**
    * The id of the BDE picked from the popup. For users outside group 17 it is sent as
    * subarea_user_id, and it stays 0 until a pick is made.
    */
   int bdeid;

    ArrayList<BuildingDTO> bdelist;
    ArrayList<Areadto> subarealist;
    ArrayList<Areadto> arealist;
    ArrayList<Areadto> subareaslist;
    ArrayList<String> templist;

    private String[] categoryContent ,categoryContent1;
    ArrayAdapter<CharSequence> categoryAdapter1,categoryAdapter;
    private ArrayList<Category> categoryList;
    private ListPopupWindow popupWindow1,popupWindow,popupWindow2;

    private Category selectedCategory = null;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // After finishing, the right-in/right-out transition replaces the default exit animation.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    private void Addsociety(String areaname, String areaid, String subareaname, String subareaid, String societyname, int society_id ,int posted_by ,int status ,double lat  ,double lng, int flag) {
        btsociety.setEnabled(false);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().Addsociety(areaname, areaid, subareaname, subareaid, societyname, society_id, posted_by, status,lat,lng,flag ,new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object Data) {
                progressDialog.dismiss();

                final Dialog alertdialog = new Dialog(mActivity);
                alertdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertdialog.setContentView(R.layout.dialog_ok);
                alertdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                alertdialog.setCancelable(false);
                alertdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                alertdialog.show();

                TextView successitle = (TextView) alertdialog.findViewById(R.id.title_textview);
                Button confirm = (Button) alertdialog.findViewById(R.id.ok_button);

                successitle.setText("Society Added Successfully");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertdialog.dismiss();
                        finish();
                    }
                });


                return false;
            }

            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                btsociety.setEnabled(true);
                mApp.showSnackBar(btsociety, message);
            }
        });
    }

    /**
     * Confirm is disabled first so a second request cannot start while this one is pending. On
     * failure the button is re-enabled and the message appears in a snackbar. On success a
     * non-cancelable OK dialog is shown, and its button finishes the activity.
     */
    private void Addsociety1(String societyname, String areaname, String cityname, String subareaname, String description, int areaid ,int subareaid ,int posted_by ,double latitude  ,double longitude, int flag , int subarea_user_id) {
        btsociety.setEnabled(false);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().Addsociety1(societyname, areaname, cityname, subareaname, description, areaid, subareaid, posted_by, latitude , longitude ,flag, subarea_user_id,new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object Data) {
                progressDialog.dismiss();

                final Dialog alertdialog = new Dialog(mActivity);
                alertdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertdialog.setContentView(R.layout.dialog_ok);
                alertdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Because the dialog cannot be cancelled, the activity finishes only through the
                // OK button.
                alertdialog.setCancelable(false);
                alertdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                alertdialog.show();

                TextView successitle = (TextView) alertdialog.findViewById(R.id.title_textview);
                Button confirm = (Button) alertdialog.findViewById(R.id.ok_button);

                successitle.setText("Society Added Successfully");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertdialog.dismiss();
                        finish();
                    }
                });


                return false;
            }

            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                btsociety.setEnabled(true);
                mApp.showSnackBar(btsociety, message);
            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_society);
        mActivity = this;
        ButterKnife.bind(this);

        // Any of these extras may be absent and then read as null. Later steps check society,
        // latlong and flags for null, but submitarea parses areaid, subareaid, lat and longi
        // directly.
        Intent intent = getIntent();
        areaname = intent.getStringExtra("Areaname");
        areaid = intent.getStringExtra("areaid");
        subareaname = intent.getStringExtra("subareaname");
        subareaid = intent.getStringExtra("subareaid");
        society = intent.getStringExtra("society");
        societyids = intent.getStringExtra("societyid");
        lat = intent.getStringExtra("lat");
        longi = intent.getStringExtra("long");
        latlong = intent.getStringExtra("latlong");
        flags = intent.getStringExtra("flag");
        bdelist = (ArrayList<BuildingDTO>) intent.getSerializableExtra("bdelist");

        mApp = (App) mActivity.getApplication();
        mUser = mApp.getPreferences().getUser();

        // With a society extra, its id string (when present) is parsed into catid. Without one,
        // both catid and the static societyid are set to 0, so an id left over from an earlier
        // screen is not used.
        if (society!= null) {
            if (societyids!=null){
                catid = Long.parseLong(societyids);
            }
            txtsocietyname.setText(society);
        } else  {
            catid = 0;
            societyid= 0;
        }

       // The preformatted label replaces the text that validate compares against "Select lat
       // long", so the location counts as chosen.
       if (latlong!=null){
            tvselect_latlong.setText(latlong);

       }

        // Only "1" (in any case) checks the box, and every other value unchecks it. A missing
        // extra leaves the checkbox and flag at their defaults.
        if (flags!=null){
            if (flags.equalsIgnoreCase("1")) {
                ck_society.setChecked(true);
                flag = "1";
            } else {
                ck_society.setChecked(false);
                flag = "0";
            }

        }
        // Keeps flag in step with every later toggle, so the value submitted always matches the
        // box.
        ck_society.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ck_society.isChecked()) {
                    flag = "1";
                } else {
                    flag = "0";
                }
            }
        });

        // The autocomplete is attached only when SocietySelectActivity has a list. Picking a
        // suggestion copies the static societyid into catid.
        if (SocietySelectActivity.buildinglist!=null){
            adapter = new SocietyAutotextAdapter(this, SocietySelectActivity.buildinglist, new SocietyAutotextAdapter.Listener() {
                @Override
                public void selectten(BuildingDTO ten) {
                    catid = AddSocietyActivity.societyid;
                    Log.d("catid", "" + catid);

                }
            });
            txtsocietyname.setAdapter(adapter);
        }


        btsociety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitarea();
            }
        });

        popupWindow1 = new ListPopupWindow(mActivity);
        popupWindow2 = new ListPopupWindow(mActivity);

        // Only the society name and these extras reach the map screen. City and description typed
        // here are not carried over, and this screen finishes.
        selectlatlong.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 Intent i1 = new Intent(AddSocietyActivity.this, MapsSearchActivity.class);
                 if (!TextUtils.isEmpty(txtsocietyname.getText().toString())) {
                     i1.putExtra("society_name", txtsocietyname.getText().toString());
                 }

                 // Both branches send the same extras, except that only users outside group 17
                 // also receive bdelist.
                 if (mUser.getGroupid() == 17) {
                     i1.putExtra("Areaname", areaname);
                     i1.putExtra("areaid", areaid);
                     i1.putExtra("subareaid", subareaid);
                     i1.putExtra("subareaname", subareaname);
                     i1.putExtra("societyid", catid);
                     i1.putExtra("flag", flag);
                     startActivity(i1);
                     finish();
                 } else {
                     i1.putExtra("Areaname", areaname);
                     i1.putExtra("areaid", areaid);
                     i1.putExtra("subareaid", subareaid);
                     i1.putExtra("subareaname", subareaname);
                     i1.putExtra("societyid", catid);
                     i1.putExtra("flag", flag);
                     i1.putExtra("bdelist",bdelist);
                     startActivity(i1);
                     finish();
                 }

               }
         });


        btsocietycancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

       // Group 17 users get no BDE picker: the view is hidden and onCreate returns before its
       // click listener is attached. For them, submitarea sends the user's own id instead of
       // bdeid.
       if (mUser.getGroupid() == 17) {
            txtarea.setVisibility(View.GONE);
            return;
        }
        txtarea.setVisibility(View.VISIBLE);

        txtarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bdelist != null) {

                    // Rebuilt on every click with the same indexes as bdelist. An entry whose user
                    // name is null is shown as an empty string.
                    categoryContent = new String[bdelist.size()];

                    for (int i = 0; i < bdelist.size(); i++) {

                        if (bdelist.get(i).getUser_name() != null) {
                            categoryContent[i] = bdelist.get(i).getUser_name();


                            Log.d("areaname", "" + bdelist.get(i).getUser_name());

                        } else {
                            categoryContent[i] = "";
                        }
                    }
                }

                // When bdelist was never supplied, categoryContent stays null and the click does
                // nothing. Otherwise a new popup and adapter are created on each click.
                if (categoryContent != null) {
                    popupWindow = new ListPopupWindow(mActivity);
                    categoryAdapter = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, categoryContent);

                    popupWindow.setAnchorView(txtarea);
                    popupWindow.setAdapter(categoryAdapter);
                    popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            txtarea.setText("" + String.valueOf(categoryAdapter.getItem(i)));

                            // Popup position i indexes bdelist directly. This holds because
                            // categoryContent was filled in bdelist order with one entry per item.
                            bdeid = bdelist.get(i).getId();
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow.show();
                }


            }
        });

    }

    /**
     * Asks whether coordinates are entered by hand or on the map. In the manual dialog, OK checks
     * that both fields parse as doubles, then stores them in lat and longi and updates the label.
     * Any problem shows a snackbar and leaves the stored values unchanged.
     */
    public void CreateAlertDialogWithRadioButtonGroup(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Your Choice");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch(item)
                {
                    case 0:

                        // alertDialog1 is assigned only after builder.create, but this callback
                        // runs after the dialog is shown, so the field is already set here.
                        alertDialog1.dismiss();
                        final Dialog dialogs = new Dialog(mActivity);
                        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogs.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        dialogs.onWindowFocusChanged(true);
                        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialogs.setContentView(R.layout.dialoguepicker);
                        dialogs.setCancelable(false);
                        dialogs.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                        dialogs.show();


                        // The dialog width is six sevenths of the screen width. On a
                        // 1080-pixel-wide screen, 6*1080/7 gives 925 with integer division.
                        dialogs.getWindow().setLayout(6 * getResources().getDisplayMetrics().widthPixels / 7, WindowManager.LayoutParams.WRAP_CONTENT);

                        Button dialogButton = (Button) dialogs.findViewById(R.id.update_permanently1);
                        final EditText latitude = (EditText) dialogs.findViewById(R.id.etproductmrp1);
                        final EditText longitude = (EditText) dialogs.findViewById(R.id.ettotalamount);
                        TypefacedTextView set_vendor_view = (TypefacedTextView) dialogs.findViewById(R.id.set_vendor_view);
                        TypefacedTextView textView1 = (TypefacedTextView) dialogs.findViewById(R.id.selecttext);
                        ImageView imageView = (ImageView) dialogs.findViewById(R.id.circularview_profile);
                        Button Cancel = (Button) dialogs.findViewById(R.id.update_permanently);

                        imageView.setVisibility(View.GONE);
                        longitude.setVisibility(View.VISIBLE);
                        textView1.setText("Enter Latitude and Longitude");
                        latitude.setHint("Enter Latitude");
                        latitude.setInputType(InputType.TYPE_CLASS_PHONE);
                        latitude.requestFocus();
                        longitude.setHint("Enter Longitude");
                        longitude.setInputType(InputType.TYPE_CLASS_PHONE);
                        set_vendor_view.setVisibility(View.GONE);

                        Cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogs.dismiss();
                            }
                        });

                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This looks up the same view as latitude, because it uses the
                                // same id.
                                final EditText price = (EditText) dialogs.findViewById(R.id.etproductmrp1);
                                // The dialog closes before the checks run, so errors appear as a
                                // snackbar on the activity and the user must reopen the choice to
                                // try again.
                                dialogs.dismiss();

                                if (!TextUtils.isEmpty(price.getText().toString())){
                                    if(!TextUtils.isEmpty(longitude.getText().toString())) {
                                        try {
                                            // The parsed values are thrown away; the calls only
                                            // test the format. For example, "12.97" passes, while
                                            // "12,97" throws and stops here. The trimmed text is
                                            // what gets stored.
                                            Double.parseDouble(price.getText().toString().trim());
                                            Double.parseDouble(longitude.getText().toString().trim());
                                        } catch (NumberFormatException e) {
                                            mApp.showSnackBar(btsociety, "Please Enter Valid Latitude and Longitude");
                                            return;
                                        }

                                        lat = price.getText().toString().trim();
                                        longi = longitude.getText().toString().trim();
                                        tvselect_latlong.setText("Latitude:" + lat + "\t" + "Longitude:" + longi);

                                    }else {
                                        mApp.showSnackBar(btsociety, "Please Enter Longitude");
                                        return;
                                    }
                                } else {
                                    mApp.showSnackBar(btsociety, "Please Enter Latitude");
                                    return;
                                }

                            }
                        });

                        break;
                    // This case matches the location-layout click, except that bdelist is not
                    // forwarded.
                    case 1:
                        alertDialog1.dismiss();
                        Intent i1 = new Intent(AddSocietyActivity.this, MapsSearchActivity.class);
                        if (!TextUtils.isEmpty(txtsocietyname.getText().toString())) {
                            i1.putExtra("society_name", txtsocietyname.getText().toString());
                        }

                        i1.putExtra("Areaname", areaname);
                        i1.putExtra("areaid", areaid);
                        i1.putExtra("subareaid", subareaid);
                        i1.putExtra("subareaname", subareaname);
                        i1.putExtra("societyid", catid);
                        i1.putExtra("flag", flag);
                        startActivity(i1);
                        finish();
                        break;
                }
            }
        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when validate fails. It shows a toast and re-enables confirm.
     */
    public void onSignupFailed() {
        Toast.makeText(getBaseContext(), "failed", Toast.LENGTH_LONG).show();

        btsociety.setEnabled(true);
    }

    /**
     * When validation fails, a toast is shown and the method returns. Otherwise the form text is
     * sent together with the intent-provided ids and the lat, longi and flag strings, all parsed
     * first. For example, areaid "4", subareaid "9", lat "18.5", longi "73.8" and flag "1" are
     * sent as 4, 9, 18.5, 73.8 and 1.
     */
    public void submitarea() {
        Log.d(TAG, "Signup");

        if (!validate()) {
            onSignupFailed();
            return;
        }
        btsociety.setEnabled(true);

        String societyname = txtsocietyname.getText().toString();
        String cityname = txtcityname.getText().toString();
        String description = txtdescription.getText().toString();

        // The two calls differ only in the last argument: the user's own id for group 17, and the
        // picked bdeid for everyone else.
        if (mUser.getGroupid() == 17) {
      Addsociety1(societyname,areaname,cityname,subareaname,description,Integer.parseInt(areaid),Integer.parseInt(subareaid),mUser.getId(),Double.parseDouble(lat),Double.parseDouble(longi),Integer.parseInt(flag),mUser.getId());
        } else {

            Addsociety1(societyname,areaname,cityname,subareaname,description,Integer.parseInt(areaid),Integer.parseInt(subareaid),mUser.getId(),Double.parseDouble(lat),Double.parseDouble(longi),Integer.parseInt(flag),bdeid);
        }

    }

    /**
     * Every check runs instead of stopping at the first failure, so all failing fields show their
     * errors together.
     */
    public boolean validate() {
        boolean valid = true;
        // This local variable hides the areaname field. It holds the BDE label text, not the area
        // name from the intent.
        String areaname = txtarea.getText().toString().trim();
        String society = txtsocietyname.getText().toString();


        if (mUser.getGroupid() != 17) {
            // "Select BDE" is the label text before a pick, because a pick overwrites it with the
            // user name.
            if (areaname.equals("Select BDE")) {
                txtarea.setError("Please Select BDE Name");
                valid = false;
            } else {
                txtarea.setError(null);

            }
        }


        if (areaname.equalsIgnoreCase("Select SubArea")) {
            txtsubarea.setError("Please Select Subarea Name");
            valid = false;
        } else {
            txtsubarea.setError(null);

        }

        if (society.isEmpty()) {
            txtsocietyname.setError("Please Enter Society Name");
            valid = false;
        } else {
            // The duplicate check runs only when SocietySelectActivity has a list. Without one,
            // any non-empty name passes and an earlier error on the field stays in place.
            Boolean isNewName = true;
            if (SocietySelectActivity.buildinglist != null) {

                // The loop never breaks, so the outcome is the same wherever a match sits. The
                // comparison ignores case and trims the input, so " Green Park " matches "green
                // park".
                for (int i = 0; i < SocietySelectActivity.buildinglist.size(); i++) {
                    if (SocietySelectActivity.buildinglist.get(i).getSocietyName().equalsIgnoreCase(txtsocietyname.getText().toString().trim())) {
                        isNewName = false;

                    }

                }

                if (isNewName) {
                    txtsocietyname.setError(null);
                } else {
                    txtsocietyname.setError("Society already Exist");
                    // Clearing the text and catid stops a duplicate name, or the id of the society
                    // it matched, from being reused on the next submit.
                    txtsocietyname.setText("");
                    catid=0;
                    valid = false;

                }
            }
        }

        // The label still holds its "Select lat long" prompt until a location is chosen, and then
        // the submit is refused.
        if (tvselect_latlong.getText().toString().equalsIgnoreCase("Select lat long")) {
            tvselect_latlong.setError("Select lat long");
            valid = false;
        } else {
            tvselect_latlong.setError(null);
        }

        return valid;
    }

}
