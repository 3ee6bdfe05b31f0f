/*
 * Adds a new merchant or edits an existing one. onCreate looks up every view by id and reads the
 * intent extras. When the "type" extra is "edit", it prefills the form from the serialized
 * MarchantDto; otherwise the form starts blank under an "Add Merchant" title. The status field
 * opens a popup listing ACTIVE and INACTIVE, and the add button checks code, name, status and
 * merchant mobile in that order before calling Submit or editSubmit. Both send the form through
 * the app's API helper and, on success, show an OK dialog that closes the screen. Several fields
 * are static and so are shared by every instance in the process.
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
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.MarchantDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class AddMarchantActivity extends AppCompatActivity {
    Toolbar toolbar;
    private GregorianCalendar currentDate;
    static String serverHourShow;
    static int serverYear;
    static int serverDay;
    static int serverMonth;
    private Activity activity;
    TextView stratdate, selectdate, spstatus;
    TextView etselectproduct;
    private ListPopupWindow popupWindow;
    /**
     * Static, so values written here, such as selectedType from the status popup, outlive this
     * instance and are seen by any later one.
     */
    public static String prid, pqauntity, pcost, seledate,selectedType,selectedType1,ptypes,selectp;
    /**
     * Starts true and is set to false the first time onCreate runs without a "flag" extra; after
     * that it stays false for the rest of the process.
     */
    public static boolean flag = true;
    UserDTO user;
    String types;
    private EditText etcode, etmarchantname, etmarchant_mobile,etraincan_mobile,etemail,etwebsite;
    /**
     * Created at most once per process, on the first launch without a "flag" extra, so later
     * instances share the same list.
     */
    public static ArrayList<AddDatadto> userString1;
    private Button btadd, btsubmit;
    int day;
        private int month;
    private int dayOfMonth;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.call_label)
    TextView tvCall;
    @BindView(R.id.email_label)
    TextView tvEmail;
    private int year;
  public static   List<String> stringList;
   ArrayList<String> arrlist;
   AddDatadto adddtodata;
    String Addressid;
    IntentDto dtodata;
    IntentDto dtodata1;
    String imageurl;
    private View view;
    int commentid;
    TextView toolbarTitle;
    public boolean iscustomeradded;
    public boolean flagmarket = false;
    private ListPopupWindow popupWindow1, popupWindow2;
    long catid;
    ArrayAdapter<CharSequence> categoryAdapter, CommentAdapter, TypeAdapter;
    String addressid, pid;
    private String[] categoryContent;
    private ArrayList<Block> categoryList;
    private Block selectedCategory = null;
    private ProductDTO selectedProduct = null;
    private App app;
    String[] items;
    MarchantDto marchantDto;
    /**
     * Popup entries; the clicked position indexes this array directly, so the order here is the
     * order shown.
     */
    String[] type = {"ACTIVE","INACTIVE"};
    private String msg = "Hey there";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_marchant);
        activity = this;
        app = (App) activity.getApplication();
        etselectproduct = (TextView) findViewById(R.id.etselectproduct);
        toolbar = (Toolbar) findViewById(com.github.irshulx.R.id.toolbar);
        etcode = (EditText) findViewById(R.id.etcode);
        btsubmit = (Button) findViewById(R.id.confirm_button1);
        spstatus = (TypefacedTextView) findViewById(R.id.enter_status);
        btadd = (Button) findViewById(R.id.add_buttons);
        etmarchantname = (EditText) findViewById(R.id.marchant_name);
        etmarchant_mobile = (EditText) findViewById(R.id.marchant_mobile);
        etraincan_mobile = (EditText) findViewById(R.id.raincan_contact);
        arrlist = new ArrayList<>();
        user = app.getPreferences().getUser();
        stratdate = (TextView) findViewById(R.id.set_start_date_view);
        etemail = (EditText) findViewById(R.id.enter_email);
        etwebsite = (EditText) findViewById(R.id.website);
        toolbarTitle = (TextView) findViewById(raincan.raincanpurchase.R.id.toolbar_title);
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
        popupWindow2 = new ListPopupWindow(activity);
        Intent intent = getIntent();
        String flagadd = intent.getStringExtra("flag");
        String selectedProduct = intent.getStringExtra("SelectedProduct");
        intent.getStringExtra("mrp");
        types = intent.getStringExtra("type");
        // Both conditions must hold. A launch with any "flag" extra, or any launch after the first
        // one that had none, keeps the existing list.
        if (flagadd == null && flag) {
            userString1 = new ArrayList<AddDatadto>();
            flag = false;
        }
        // setSupportActionBar must come before getSupportActionBar, which otherwise has no bar to
        // return.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        addressid = intent.getStringExtra("addid");
        pid = intent.getStringExtra("pid");
        marchantDto = (MarchantDto) intent.getSerializableExtra("marchantdto");
        // Edit mode copies each value from the MarchantDto only when it is non-null, so a missing
        // value leaves whatever text the layout gave that view.
        if (types.equals("edit")) {
            toolbarTitle.setText("Edit Merchant");
            if (marchantDto.getMarchantcode() != null) {
                etcode.setText(marchantDto.getMarchantcode());
            }
            if (marchantDto.getMarchantname() != null) {
                etmarchantname.setText(marchantDto.getMarchantname());
            }
            if (marchantDto.getStatus() != null) {
                spstatus.setText(marchantDto.getStatus());
            }
            if (marchantDto.getRaincancontact() != null) {
                etraincan_mobile.setText(marchantDto.getRaincancontact());
            }
            if (marchantDto.getMarchantcontact() != null) {
                etmarchant_mobile.setText(marchantDto.getMarchantcontact());
            }
            if (marchantDto.getMarchantmail() != null) {
                etemail.setText(marchantDto.getMarchantmail());
            }
            if (marchantDto.getMarchantwebsite() != null) {
                etwebsite.setText(marchantDto.getMarchantwebsite());
            }
        } else {
            toolbarTitle.setText("Add Merchant");
        }

        imageurl = intent.getStringExtra("pimage");
        // When the "SelectedProduct" extra is present it is shown in the product field; the
        // "pimage" extra is kept in imageurl.
        if (selectedProduct != null) {
            etselectproduct.setText(selectedProduct);
        }
        // Each tap rebuilds the adapter and item listener on the shared popup anchored under the
        // status view. Picking position 1 sets the text to "INACTIVE" and stores it in the static
        // selectedType. The add button later reads the view's text, not selectedType.
        spstatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                TypeAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, type);
                popupWindow.setAnchorView(spstatus);
                popupWindow.setAdapter(TypeAdapter);
                popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                        spstatus.setText("" + type[position]);
                        selectedType=type[position] ;
                        // Dismissal is wrapped so that an exception while closing the popup is
                        // only printed; the chosen value has already been set.
                        try {
                            popupWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                popupWindow.show();
            }
        });
        btsubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        // The checks run in order and stop at the first failure, each reported in a snackbar on
        // the add button: code, then name, then status, then merchant mobile. E-mail, website and
        // the second contact number are not checked and may be empty. Example: code "M1", name
        // "Shop", status "ACTIVE" and mobile "12345" pass the first three checks and show the
        // invalid-mobile message.
        btadd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               if (!TextUtils.isEmpty(etcode.getText().toString())) {
                        if (!TextUtils.isEmpty(etmarchantname.getText().toString())) {

                            // An empty status, or the literal text "Select Status", counts as no
                            // choice.
                            if (TextUtils.isEmpty(spstatus.getText().toString()) || spstatus.getText().toString().equals("Select Status")) {
                                app.showSnackBar(findViewById(R.id.add_buttons), "Please Select Status");
                            } else if (!TextUtils.isEmpty(etmarchant_mobile.getText().toString()) && !etmarchant_mobile.getText().toString().equals("") && etmarchant_mobile.getText().toString().length() == 10 && !etmarchant_mobile.getText().toString().equals(null))
                            {
                                // The mode test here ignores case. Edit also passes the merchant
                                // id from the MarchantDto received at launch, while add sends the
                                // same fields without an id; in both, user.getId() supplies the
                                // logged-in user's id.
                                if (types.equalsIgnoreCase("edit")) {
                                    editSubmit(etmarchantname.getText().toString(), etcode.getText().toString(), etmarchant_mobile.getText().toString(), etemail.getText().toString(),
                                            etwebsite.getText().toString(), etraincan_mobile.getText().toString(), user.getId(),spstatus.getText().toString(),marchantDto.getMarchantid());
                                }else {
                                    Submit(etmarchantname.getText().toString(), etcode.getText().toString(), etmarchant_mobile.getText().toString(), etemail.getText().toString(),
                                           etwebsite.getText().toString(), etraincan_mobile.getText().toString(), user.getId(),spstatus.getText().toString());
                                }

                            }
                                else {
                                app.showSnackBar(findViewById(R.id.add_buttons), "Please enter Valid Marchant Mobile no");

                             }
                        } else {
                            app.showSnackBar(findViewById(R.id.add_buttons), "Please Enter Marchant Name");

                        }
                } else {
                    app.showSnackBar(findViewById(R.id.add_buttons), "Please enter Marchant Code");
                }

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar up arrow finishes the screen with a right-slide transition; other items use the
     * default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends a new merchant asynchronously, and the progress dialog is dismissed in both callbacks.
     * A failure shows its cause in a snackbar on the add button and leaves the form as typed for
     * another try. Success shows a non-cancelable OK dialog whose button finishes the activity.
     */
    private void Submit(String marchantname, String marchantcode, String marchantcont, String
            marchantmail, String marchantweb, String rcontact, int id,String status) {
        final Dialog pd = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        pd.show();
        app.getAPIHelper().Submitmarchant(marchantname, marchantcode, marchantcont, marchantmail, marchantweb, rcontact, id,status,new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String cause) {
                pd.dismiss();
                app.showSnackBar(activity.findViewById(R.id.add_buttons), cause);
            }

            @Override
            public boolean onSuccess(Object obj) {
                pd.dismiss();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so only the OK button closes the dialog, and with it the
                // activity.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                Button ok = (Button) dialog.findViewById(R.id.ok_button);
                title.setText("Merchant Added successfully.");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();


                    }
                });
                return false;
            }
        });



    }
    /**
     * Same flow as Submit, but it calls editmarchant with the extra merchant id and reports an
     * update in the OK dialog; the form is not cleared before the activity finishes.
     */
    private void editSubmit(String marchantname, String marchantcode, String marchantcont, String
            marchantmail, String marchantweb, String rcontact, int id, String status, final int marchantid) {
        final Dialog pd = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        pd.show();
        app.getAPIHelper().editmarchant(marchantname, marchantcode, marchantcont, marchantmail, marchantweb, rcontact, id,status, marchantid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String cause) {
                pd.dismiss();
                app.showSnackBar(activity.findViewById(R.id.add_buttons), cause);
            }

            @Override
            public boolean onSuccess(Object obj) {
                pd.dismiss();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                Button ok = (Button) dialog.findViewById(R.id.ok_button);
                title.setText("Merchant Updtaed successfully.");
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();


                    }
                });
                return false;
            }
        });



    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
