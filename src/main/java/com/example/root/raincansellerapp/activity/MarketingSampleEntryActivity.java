/*
 * Collects a customer's name, a 10-digit mobile number and a society for a marketing sample entry,
 * then opens MarketSampleEntrystep2Activity with those values as extras. Typing the tenth digit of
 * the mobile number calls getAllMarketing, which sets the static statusmobile flag from the server
 * reply, and the Next button will not continue unless that flag is true. If catid is nonzero and
 * the society text matches a name from DashboardFragment.marketingbuildinglist, getBlock first
 * loads that society's blocks into the static blocklist and passes catid as addid. Otherwise addid
 * is "0". Extras on the launching intent can prefill the three fields.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.SocietyAutotextAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.Checkdto;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class MarketingSampleEntryActivity extends AppCompatActivity {
    private App app;
    private Activity activity;
    String Addressid;
    /**
     * Static, so it outlives this instance. onCreate zeroes it when no addid extra arrives, the
     * Next button zeroes it when the typed society is not in the known list, and the adapter
     * listener copies it into catid.
     */
    public static int societyid;
    public boolean iscustomeradded;
    ArrayList<String> arrlist;
    Toolbar toolbar;
    TextView toolbarTitle;
    private EditText etmobile,etmobiles;
    private String[] categoryContent;
    private int year, month, dayOfMonth;
    UserDTO user;
    private EditText etquantity;
    private ListPopupWindow popupWindow, popupWindow1, popupWindow2;
    private EditText etname,etnames;
    public static String selectedType;
    public static String selectedType1;
    public static ArrayList<AddDatadto> userString1;
    String Societyname;
    String name;
    String mobile;
    /**
     * Gate for the Next button. Only getAllMarketing's onFailure path can set it true, when the
     * message is exactly "Customer Leads Added.". Because it is static, a value from an earlier
     * visit to this screen remains until a new check runs.
     */
    public static boolean statusmobile;
    ImageView societyimg;
    SocietyAutotextAdapter adapter;
    RelativeLayout relative;
    public static String prid,ptypes,pqauntity,pcost,selectp,seledate;
    String imageurl;
    private Button btadd;
    public static List<String> stringList;
    ArrayList<String> templist;

    EditText spinner;
    String[] items;
    String[] type = {"ACTIVE", "INACTIVE"};
    String[] comment = {"Call and Confirm", "Not interested", "Taking from other Vendor", "Not picking call", "Senior Citizen"};
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<CharSequence> CommentAdapter;
    int commentid;
    ArrayAdapter<CharSequence> categoryAdapter;
    @BindView(R.id.hospitalEdt)
    AutoCompleteTextView etSociety;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.email_label)
    TextView tvEmail;
    @BindView(R.id.call_label)
    TextView tvCall;
    AutoCompleteTextView etselectproduct;
    /**
     * Society id used for the block request. It stays 0 for an unknown or newly typed society,
     * which sends the flow straight to step 2 with addid "0".
     */
    long catid;
    TextView selectdate,stratdate;
    private Block selectedCategory = null;
    private ProductDTO selectedProduct = null;
    private String msg = "Hey there";
    Button btnext;
    LinearLayout lvsociety;
    IntentDto dtodata;
    IntentDto dtodata1;
    String addressid;
    String pid,societyids;
    /**
     * Set by getBlock from the server result before step 2 opens. Being static, it can be read
     * without passing it through the intent.
     */
    public static ArrayList<Block> blocklist;
    private GregorianCalendar currentDate;
    int day;
    private View view;
    public static boolean flag = true;
    public boolean flagmarket=false;
    int alpha;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;
    AddDatadto adddtodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_sample_entry);
        activity = this;
        app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        etSociety=(AutoCompleteTextView)findViewById(R.id.hospitalEdt);
        lvsociety=(LinearLayout)findViewById(R.id.societylayout);
        etnames = (EditText) findViewById(R.id.nameEdt);
        etmobiles = (EditText) findViewById(R.id.contactEdt);
        etquantity = (EditText) findViewById(R.id.enter_quantity);
        btnext=(Button)findViewById(R.id.btnNextStepOne);

        // The same keys are read twice from the same intent. Each later read overwrites the
        // earlier one, so Societyname finally comes from the "Societyname" extra, not
        // "SelectedProduct".
        Intent intent1 = getIntent();
        Societyname =  intent1.getStringExtra("SelectedProduct");
        societyids=intent1.getStringExtra("addid");
        name=intent1.getStringExtra("name");
        mobile=intent1.getStringExtra("mobile");
        Intent intent3 = getIntent();
        societyids=intent3.getStringExtra("addid");
         name=intent3.getStringExtra("name");
         mobile=intent3.getStringExtra("mobile");
        Societyname=intent3.getStringExtra("Societyname");
        // An alpha extra of 1 lets the quantity field take free text. Any other value, including a
        // missing extra (default 0), limits it to numeric input.
        alpha = intent1.getIntExtra("alpha", 0);
        if (alpha == 1) {
            etquantity.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            etquantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        }



        // addid must be a decimal integer string. For example "12" gives catid 12, while a
        // non-numeric value makes Integer.parseInt throw NumberFormatException. A missing extra
        // resets both ids to 0.
        if(societyids!=null)
        {
            catid = Integer.parseInt(societyids);
        }
        else
        {
            catid=0;
            societyid=0;

        }

        // Each prefilled field has its cursor moved to the end of the text. The mobile text is set
        // before the TextWatcher is attached further down, so a prefilled number does not start a
        // server check.
        if(Societyname!=null)
        {
            etSociety.setText(Societyname);
            etSociety.setSelection(etSociety.getText().length());
        }
        if(mobile!=null)
        {
            etmobiles.setText(mobile);
            etmobiles.setSelection(etmobiles.getText().length());
        }
        if(name!=null)
        {
            etnames.setText(name);
            etnames.setSelection(etnames.getText().length());
        }
        // Holds the society names used to decide whether the typed society is a known one with
        // blocks. It stays empty when the dashboard list is null, and then getBlock is never
        // reached.
        templist = new ArrayList<>();
        if(DashboardFragment.marketingbuildinglist!=null) {
            for (int i = 0; i < DashboardFragment.marketingbuildinglist.size(); i++) {
                templist.add(DashboardFragment.marketingbuildinglist.get(i).getSocietyName());

            }
        }
        // Checks run in this order: server-verified mobile, non-empty name, mobile of exactly 10
        // characters, non-empty society. Each failure shows its own snackbar and stops.
        btnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusmobile) {
                    if (!etnames.getText().toString().isEmpty()) {
                        if (!etmobiles.getText().toString().isEmpty() && etmobiles.getText().toString().length() == 10) {
                            if(!etSociety.getText().toString().isEmpty()) {

                                Intent img1 = null;
                                // The match is exact and case-sensitive after trimming the society
                                // text. If the user picked "Green Park" and then typed "Green
                                // Parks", catid is cleared and step 2 receives addid "0" instead
                                // of the old id.
                                if (catid!= 0) {

                                    // a known society loads its blocks before moving on
                                    if (templist.contains(etSociety.getText().toString().trim())) {
                                        // getBlock starts step 2 itself once the blocks arrive, so
                                        // this path returns here instead of falling through to the
                                        // intent built below.
                                        getBlock(true);
                                        return;
                                    }
                                    else
                                    {
                                        catid=0;
                                        societyid=0;

                                        img1 = new Intent(MarketingSampleEntryActivity.this, MarketSampleEntrystep2Activity.class);

                                    }

                                } else {
                                    img1 = new Intent(MarketingSampleEntryActivity.this, MarketSampleEntrystep2Activity.class);

                                }
                                // Extras for the unmatched-society path. addid is always "0" here,
                                // and the untrimmed society text is sent.
                                img1.putExtra("name", etnames.getText().toString());
                                img1.putExtra("Societyname", etSociety.getText().toString());
                                img1.putExtra("addid", "0");

                                img1.putExtra("mobile", etmobiles.getText().toString());
                                startActivity(img1);
                                // Finishing removes this screen from the back stack, so going back
                                // from step 2 does not return to it.
                                finish();
                            } else
                            {
                                app.showSnackBar(findViewById(R.id.btnNextStepOne), "Please Select Society");
                            }


                        } else {
                            app.showSnackBar(findViewById(R.id.btnNextStepOne), "Please Enetr Mobile");
                        }

                    } else {
                        app.showSnackBar(findViewById(R.id.btnNextStepOne), "Please Enter name");
                    }
                } else

                {
                    app.showSnackBar(findViewById(R.id.btnNextStepOne), "Please Enetr Valid Mobile Number");
                }

            }
        });

        if (Societyname != null) {
            etSociety.setText(Societyname);
        }
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

        // Selecting a suggestion does not read the chosen BuildingDTO. It copies the current
        // static societyid into catid and logs it.
        adapter = new SocietyAutotextAdapter(this, DashboardFragment.marketingbuildinglist, new SocietyAutotextAdapter.Listener() {
            @Override
            public void selectten(BuildingDTO dto) {

                catid=societyid;
                Log.d("catid",""+catid);
            }


        });
        etSociety.setAdapter(adapter);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Marketing Sample Entry");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etmobiles.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including deletions and pastes. Reaching exactly 10
                // characters starts a server check, so deleting one digit and retyping it sends a
                // new request. Any other length clears the field's error marker.
                if (etmobiles.getText().toString().length() == 10) {
                    getAllMarketing();
                } else {
                    etmobiles.setError(null);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }






    /**
     * Shows a non-cancelable progress dialog, requests the blocks for catid, and on success moves
     * to step 2 with catid as addid. On failure it shows the server message and stays on this
     * screen.
     */
    private void getBlock(boolean status) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getBlocks("" + catid, new ApiHelpers.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.set_timeslot_view), msg);
            }

            @Override
            public boolean onSuccess(Object data) {
                progressDialog.dismiss();
                // Unchecked cast: the result must be an ArrayList of Block, or a
                // ClassCastException is thrown here when it is used as another type.
                blocklist = (ArrayList<Block>) data;

                Intent i = new Intent(MarketingSampleEntryActivity.this, MarketSampleEntrystep2Activity.class);
                i.putExtra("name", etnames.getText().toString());
                i.putExtra("Societyname", etSociety.getText().toString());
                i.putExtra("addid", catid + "");
                i.putExtra("mobile", etmobiles.getText().toString());
                startActivity(i);
                finish();
                return false;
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
                finish();
                // The slide animation is applied after finish so that it governs this screen's
                // closing transition.
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already closes the activity. The extra finish and the transition
        // override keep the same right-slide exit as the toolbar's up button.
        super.onBackPressed();
      finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    /**
     * Asks the server whether the typed mobile number can be used. While the progress dialog is
     * up, statusmobile is not changed, so a Next tap keeps the previous value.
     */
    private void getAllMarketing() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getMobileCheck(etmobiles.getText().toString(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                // The string comparison is exact. Any other failure message, including a network
                // error, sets statusmobile to false and offers a retry dialog.
                if(msg.equals("Customer Leads Added."))
                {
                    statusmobile = true;
                }
                else {
                    statusmobile = false;

                    final Dialog dialog = new Dialog(MarketingSampleEntryActivity.this.activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialoguecheck);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog cannot be dismissed by back or an outside tap, so the user must
                    // choose Retry or Cancel.
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();
                    TextView textView = (TextView) dialog.findViewById(R.id.title_textview);
                    Button btnComplain = (Button) dialog.findViewById(R.id.ok_button);
                    Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
                    textView.setText("It seems there is some problem in retrieving your data or internet issue, please retry....!!");
                    btnComplain.setText("Retry");
                    // Retry checks again only if the field still holds 10 characters. Otherwise it
                    // just clears the error marker.
                    btnComplain.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                            if (etmobiles.getText().toString().length() == 10) {
                                getAllMarketing();
                            } else {
                                etmobiles.setError(null);
                            }
                        }
                    });
                    // Clearing the field triggers the TextWatcher with length 0, which clears the
                    // error. statusmobile stays false until a new 10-digit number is checked.
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                            etmobiles.setText("");

                        }
                    });
                }
            }

            @Override
            public boolean onSuccess(Object data) {
                progressDialog.dismiss();

                // If the getters throw, the exception is only logged, and status stays false with
                // msg null. That case is then handled like a negative reply, with the retry
                // dialog.
                Checkdto checkdto =(Checkdto) data;
                boolean status = false;

                String msg = null;
                try {
                    msg = checkdto.getMsg();
                    status = checkdto.getStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Writes back the value that was read, or false if reading failed, so the DTO's
                // status matches the branch taken below.
                checkdto.setStatus(status);
                Log.d("status", "" + status);
                // A true status shows the server message and still leaves statusmobile false, so
                // Next stays blocked for this number. Only a false status opens the retry dialog.
                if (status)
                {
                    app.showSnackBar(findViewById(R.id.btnNextStepOne),msg);
                    statusmobile = false;
                }
                else

                {
                    statusmobile = false;
                    final Dialog dialog = new Dialog(MarketingSampleEntryActivity.this.activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialoguecheck);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();
                    TextView textView = (TextView) dialog.findViewById(R.id.title_textview);
                    Button btnComplain = (Button) dialog.findViewById(R.id.ok_button);
                    Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
                    textView.setText("It seems there is some problem in retrieving your data or internet issue, please retry....!!");
                    // Unlike the failure dialog, this one does not relabel the OK button, so it
                    // keeps the label from the dialoguecheck layout.
                    btnComplain.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                            if (etmobiles.getText().toString().length() == 10) {
                                getAllMarketing();
                            } else {
                                etmobiles.setError(null);
                            }
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                            etmobiles.setText("");

                        }
                    });
                }

                return false;

            }
        });
    }
}
