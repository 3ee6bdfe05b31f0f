/*
 * Shows the server's HR distributor records in a list and lets each row be edited, deleted,
 * activated on a chosen shift, or opened in the deduction, shifts and assets screens. getContent
 * checks connectivity and calls getUploadedProducts, which fetches the list and builds an
 * HRAdaptor whose listener sends each row action to a dialog or screen here. Edit, activate and
 * delete each send one API request behind a progress dialog, and on success reload the list
 * through getUploadedProducts. The dialogs and popups share fields, centerid, catid,
 * categoryContent, shiftdetailslist and the two popup windows, which each picker overwrites before
 * the Save handler reads them.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.HRAdaptor;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Activity for the HR list; the views below are bound by ButterKnife in onCreate, so they are null
 * until ButterKnife.bind has run.
 */
public class HRActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.empty_view)
    TextView emptyview;

    /**
     * Last status picked in the edit dialog's status popup; it is static, so the value is shared
     * by every instance and outlives this screen.
     */
    public static String selectedType;

    /**
     * Status choices offered by the edit dialog; a popup position indexes this array, e.g.
     * position 1 gives "INACTIVE", the text later sent by Hredit.
     */
    String[] type = {"ACTIVE", "INACTIVE"};

    private MarketlistAdapter buildingsAdapter;
    private Activity mActivity;
    /**
     * popupWindow backs the center picker and is replaced with a new window on each tap;
     * popupWindow1 is reused by both the status picker and the shift picker, which each reset its
     * anchor, adapter and listener before showing it.
     */
    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;

    /**
     * Rebuilt on every successful list fetch, so it holds the adapter for the latest rows.
     */
    private HRAdaptor mAdapter;
    private UserDTO mUser;
    private App mApp;
    MySubscription MySubscription;
    String a, b;
    /**
     * centerid is seeded by the edit dialog and overwritten by the center picker; catid is written
     * by the shift picker and read by the shift dialog's Save button.
     */
    int userid,catid,centerid;
    /**
     * list holds the last fetched distributors; shiftdetailslist holds the shifts fetched for the
     * distributor being activated.
     */
    ArrayList<HrDto> list, shiftdetailslist;
    /**
     * The edit or shift dialog currently shown; each opening replaces it, and the Save handlers
     * look up views through it.
     */
    Dialog dialog;

    ArrayAdapter<CharSequence> categoryAdapter;
    ArrayAdapter<CharSequence> TypeAdapter1;
    ArrayAdapter<CharSequence> TypeAdapter;
    /**
     * Labels in the open popup, indexed like the source list, so a picked position maps back to
     * the same entry in centerlist or shiftdetailslist.
     */
    private String[] categoryContent;
    SimpleDateFormat simpleDateFormat;
    private int year, month, dayOfMonth;
    private GregorianCalendar mFromDate, mToDate;
    Date d1, d2;
    private Calendar mDateToValidate;

    private String mParamStartDate = "";
    private String mParamEndDate = "";

    private Date mDateFromDate = null;
    private Date mDateToDate = null;

    static String serverHourShow;
    static int serverDay, serverMonth, serverYear;
    ProductDTO productDTO;

    /**
     * Back closes the screen with the same right-side slide used by the toolbar's up button.
     */
    @Override
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr);
        mActivity = this;
        // Must run right after setContentView; every @BindView field is used below, starting with
        // toolbar.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("HR");

        // A null user makes getUploadedProducts and getshiftdata skip their requests, leaving the
        // list empty.
        mUser = mApp.getPreferences().getUser();


        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);
        // Starts the first load; if offline it shows the no-internet view, which re-triggers
        // getContent through the btn_content click.
        getContent();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // Attaches whatever mAdapter holds at this moment; each successful fetch in
        // getUploadedProducts attaches its own new adapter again.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();




    }

    /**
     * Shows the dialog for editing a distributor's name, mobile number, center and status.
     */
    private void AddBillno1(final int id, String mobile, String name, String  centername, final int  centerid, String status) {
        // Replaces the shared dialog field, so the Save handler below always reads this dialog's
        // text fields.
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hredit_item);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();

        Button yesBtn = (Button) dialog.findViewById(R.id.update_permanently1);
        final EditText etname = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText etmobileno = (EditText) dialog.findViewById(R.id.etproductmrp2);
        TextView  tvcenter= (TextView) dialog.findViewById(R.id.centerlist);
        final   TextView tvstatus= (TextView) dialog.findViewById(R.id.statuslist);
        Button noBtn = (Button) dialog.findViewById(R.id.update_permanently);
        // Prefills the fields with the row's values and puts the cursor at the end of each text.
        etname.setText(name);
        etname.setSelection(etname.getText().length());
        etmobileno.setText(mobile);
        etmobileno.setSelection(etmobileno.getText().length());
        tvstatus.setText(status);
        tvcenter.setText(centername);
        // Seeds the shared field with the row's current center, so saving without touching the
        // center picker sends the old one: a row with center id 7 is saved with 7 unless another
        // center is picked.
        this.centerid = centerid;


        // Status picker: a tap builds an adapter over the type array and shows popupWindow1 under
        // the status text.
        tvstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeAdapter1 = new ArrayAdapter<CharSequence>(mActivity,

                        R.layout.item_popup_list, type);
                popupWindow1.setAnchorView(tvstatus);
                popupWindow1.setAdapter(TypeAdapter1);
                popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                        // The status text, not selectedType, is what Save sends, so the picked
                        // value reaches the server through this view.
                        tvstatus.setText("" + type[position]);
                        selectedType = (type[position]);
                        try {
                            popupWindow1.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                popupWindow1.show();
            }
        });
        // Center picker built from the static centerlist in DashboardFragment; when that list is
        // null a tap does nothing and the prefilled center stays.
        tvcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DashboardFragment.centerlist != null) {
                    // Copies only the names so the popup can show them; index i here matches index
                    // i in centerlist.
                    categoryContent = new String[DashboardFragment.centerlist.size()];
                    Log.d("arraylistsize",""+DashboardFragment.centerlist.size());
                    for (int i = 0; i < DashboardFragment.centerlist.size(); i++) {
                        categoryContent[i] = DashboardFragment.centerlist.get(i).getCentername();
                    }
                    Log.d("arraysize",""+categoryContent.length);
                    TypeAdapter = new ArrayAdapter<CharSequence>(mActivity,
                            R.layout.item_popup_list, categoryContent);
                    // A fresh popup per tap replaces the field, so its anchor and listener belong
                    // to this dialog only.
                    popupWindow = new ListPopupWindow(mActivity);
                    popupWindow.setAnchorView(tvcenter);
                    popupWindow.setAdapter(TypeAdapter);
                    popupWindow
                            .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent,
                                                        View view, int position, long id) {
                                    tvcenter.setText("" + categoryContent[position].toString());
                                    // Reads the id from centerlist at the same position as the
                                    // picked label, keeping name and id in step.
                                    HRActivity.this.centerid = DashboardFragment.centerlist.get(position).getCenterid();
                                    try {
                                        popupWindow.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                    popupWindow.show();

                }
            }
        });

        // Save reads the current text of both fields and the status view, then validates before
        // sending.
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText etname = (EditText) dialog.findViewById(R.id.etproductmrp1);
                EditText etmoblenumber= (EditText) dialog.findViewById(R.id.etproductmrp2);


                String name = etname.getText().toString();
                String mobilenumber = etmoblenumber.getText().toString();

                // The dialog closes before validation, so on bad input only the snackbar message
                // remains and the dialog must be opened again from the row.
                dialog.dismiss();



                // Name must be non-empty; the mobile number must be exactly 10 characters, e.g.
                // "98765" is refused and "9876543210" passes.
                if (!TextUtils.isEmpty(etname.getText().toString())) {

                    if (!TextUtils.isEmpty(etmoblenumber.getText()) && etmoblenumber.getText().length()==10) {


                        // Sends the field centerid, which holds either the row's original center
                        // or the last one picked.
                        Hredit(id,name,mobilenumber,tvstatus.getText().toString(), HRActivity.this.centerid);
                    } else
                        mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), "Please Enter valid mobile no");
                } else
                    mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), "Please Enter valid Name");


            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Sends the edited name, mobile number, status and center for one distributor; on failure the
     * error is shown in a snackbar.
     */
    private void Hredit(int id,String name,String mobilenumber,String status,int centerid) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().hredit( id, name,mobilenumber, status,centerid,new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();

                mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), error);
            }

            @Override
            public boolean onSuccess(Object object) {

                progressDialog.dismiss();
                // On success a non-cancelable OK dialog is shown, and its OK button is the only
                // path that reloads the list.
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView textView = (TextView) dialog.findViewById(R.id.title_textview);
                Button noBtn = (Button) dialog.findViewById(R.id.ok_button);
                textView.setText("Updated successfully.");
                noBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        getUploadedProducts();
                    }
                });
                return false;
            }
        });
    }

    /**
     * Shift picker for activating distributor disid; it reuses the edit layout, hiding the name,
     * mobile and status views and using the center text as the shift selector.
     */
    private void Shiftdropdown(final int disid) {

        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hredit_item);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();

        Button yesBtn = (Button) dialog.findViewById(R.id.update_permanently1);
        final EditText etname = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText etmobileno = (EditText) dialog.findViewById(R.id.etproductmrp2);
        TextView  tvcenter= (TextView) dialog.findViewById(R.id.centerlist);
        final   TextView tvstatus= (TextView) dialog.findViewById(R.id.statuslist);
        Button noBtn = (Button) dialog.findViewById(R.id.update_permanently);
        // Hidden rather than removed, so the layout's view ids stay valid for the lookups above.
        etname.setVisibility(View.GONE);
        etmobileno.setVisibility(View.GONE);

        tvcenter.setText("Select Shift");
        tvstatus.setVisibility(View.GONE);
        // A one-element array, because the anonymous listeners can change its contents but not a
        // local variable; it records whether a shift was picked in this dialog.
        final boolean[] shiftPicked = {false};
        tvcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from shiftdetailslist, which getshiftdata fills just before opening this
                // dialog; if it is null the tap does nothing.
                if (shiftdetailslist != null) {
                    categoryContent = new String[shiftdetailslist.size()];
                    for (int i = 0; i < shiftdetailslist.size(); i++) {
                        categoryContent[i] = shiftdetailslist.get(i).getShiftname();
                    }
                    categoryAdapter = new ArrayAdapter<CharSequence>(mActivity,
                            R.layout.item_popup_list, categoryContent);
                    // popupWindow1 is shared with the status picker, so its anchor, adapter and
                    // listener are all set again here.
                    popupWindow1.setAnchorView(tvcenter);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1
                            .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent,
                                                        View view, int position, long id) {

                                    Log.d("posicat", "" + parent);
                                    Log.d("posicatg", "" + position);


                                    tvcenter.setText("" + categoryContent[position].toString());


                                    // catid is a field and is not reset when this dialog opens.
                                    // Save only sends it once a shift is picked in this dialog.
                                    catid = shiftdetailslist.get(position).getShiftid();
                                    shiftPicked[0] = true;

                                    popupWindow1.dismiss();
                                }
                            });
                    popupWindow1.show();

                }
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        // Save sends the activation only after a shift is picked; otherwise the dialog stays open
        // with a prompt.
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText etname = (EditText) findViewById(R.id.etproductmrp1);


                if (!shiftPicked[0]) {
                    mApp.showSnackBar(lvMySubscription, "Please select shift");
                    return;
                }
                // catid was set by this dialog's picker, since shiftPicked is true only after a
                // pick here.
                activate(disid,catid);

                dialog.dismiss();


            }
        });
    }

    /**
     * Packs the distributor id and shift id into an HrDto and sends the activate request; success
     * shows an OK dialog whose button reloads the list.
     */
    private void activate(int disid, int catid) {
       HrDto dto =new HrDto();
        dto.setDisid(disid);
       dto.setShiftid(catid);

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        // The progress dialog is dismissed in both callbacks, so it closes whether the request
        // fails or succeeds.
        mApp.getApiHelpers().activate(dto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();

                mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), error);
            }

            @Override
            public boolean onSuccess(Object object) {

                progressDialog.dismiss();
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView textView = (TextView) dialog.findViewById(R.id.title_textview);
                Button noBtn = (Button) dialog.findViewById(R.id.ok_button);
                textView.setText("Activated successfully.");
                noBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        getUploadedProducts();
                    }
                });
                return false;
            }
        });
    }


    /**
     * Asks for confirmation with a SweetAlertDialog before deleting distributor id.
     */
    private void deleteSubscription(final int id) {
          new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                 .setTitleText("Are you sure?")
                 .setContentText("You want to delete this distributor ?")
                 .setCancelText("No,cancel plz!")
                 .setConfirmText("Yes,delete it!")
                 .showCancelButton(true)
                 .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                     @Override
                     public void onClick(SweetAlertDialog sDialog) {
                         // Cancelling turns the same alert into an error-styled notice with both
                         // listeners cleared, so no request is sent.
                         sDialog
                                 .setTitleText("Cancelled!")
                                 .setContentText("Your data is safe :)")
                                 .setConfirmText("OK")
                                 .showCancelButton(false)
                                 .setCancelClickListener(null)
                                 .setConfirmClickListener(null)
                                 .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                     }
                 })
                 .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                     @Override
                     public void onClick(SweetAlertDialog sDialog) {
                         // Confirming only turns the alert into a "Deleted!" success message. The
                         // delete request is sent only when OK is tapped on that message, so back
                         // and outside taps cannot close it.
                         sDialog.setCancelable(false);
                         sDialog
                                 .setTitleText("Deleted!")
                                 .setContentText("Your data has been deleted!")
                                 .setConfirmText("OK")
                                 .showCancelButton(false)
                                 .setCancelClickListener(null)
                                 .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                     @Override
                                     public void onClick(SweetAlertDialog sweetAlertDialog) {
                                         sDialog.dismiss();

                                         final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_removing_subscription, false);
                                         progressDialog.show();

                                         // The deletion goes out only from the OK on the success
                                         // message; success reloads the list and failure shows the
                                         // error as a toast.
                                         mApp.getAPIHelper().deletedistributor(id, new APIHelper.OnRequestComplete() {
                                             @Override
                                             public void onFailure(String error) {
                                                 progressDialog.dismiss();
                                                 mApp.showToast(error);
                                             }

                                             @Override
                                             public boolean onSuccess(Object object) {
                                                 progressDialog.dismiss();
                                                 getUploadedProducts();
                                                 return false;
                                             }
                                         });


                                     }
                                 })
                                 .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                     }
                 })
                 .show();




    }

    /**
     * Fetches the HR distributor list from the server
     */
    private void getUploadedProducts() {
        // Resets the list to visible and hides the empty and no-internet views before fetching;
        // the callbacks hide the list again on failure or on empty data.
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        // Without a stored user no request is sent and the views stay as just set.
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getHrdistributor(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {

                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, error);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object object) {


                    progressDialog.dismiss();
                    // The API result is cast to the distributor list; a null or empty result takes
                    // the else branch and shows the empty view.
                    list = (ArrayList<HrDto>) object;
                    if (list != null && list.size() != 0) {
                        // Each row action of the adapter is routed through this listener to a flow
                        // in this screen.
                        mAdapter = new HRAdaptor(mActivity, list, new HRAdaptor.Listener() {
                            @Override
                            public void approve(HrDto dto) {

                             // Activation starts by fetching the distributor's shifts, which then
                             // opens the shift picker.
                             getshiftdata(dto.getId());
                            }

                            @Override
                            public void selectfifty(HrDto dto) {
                               // The deduction screen opens only for rows whose approve flag is 1;
                               // other rows get a snackbar asking to activate first.
                               if( dto.getApproveflag()==1) {
                                   Intent aw = new Intent(HRActivity.this, DeductionActivity.class);
                                   // The id is passed as a string extra, e.g. id 12 is sent as
                                   // "12".
                                   aw.putExtra("id", "" + dto.getId());
                                   aw.putExtra("mobile", dto.getMobile());
                                   startActivity(aw);

                               }else
                                   mApp.showSnackBar(lvMySubscription, "Distributor not activated please active first");

                            }

                            @Override
                            public void selectfourty(HrDto dto) {
                                Intent aw = new Intent(HRActivity.this, ShiftsActivity.class);
                                aw.putExtra("id", "" + dto.getId());
                                aw.putExtra("mobile", dto.getMobile());

                                startActivity(aw);

                            }

                            @Override
                            public void selectthirty(HrDto dto) {
                                Intent aw = new Intent(HRActivity.this, HRAssetsActivity.class);
                                aw.putExtra("id", "" + dto.getId());


                                startActivity(aw);
                            }

                            @Override
                            public void selectten(HrDto dto) {

                                    // Opens the edit dialog prefilled with the row's values,
                                    // including the center id used if no new center is picked.
                                    AddBillno1(dto.getId(), dto.getMobile(), dto.getName(), dto.getCentername(), dto.getCenterid(), dto.getStatus());


                            }

                            @Override
                            public void selecttwenty(HrDto dto) {
                                deleteSubscription(dto.getId());

                            }


                        });
                        lvMySubscription.setAdapter(mAdapter);

                    } else {
                        // On an empty result a previously set adapter stays attached but the list
                        // is hidden behind the empty view.
                        lvMySubscription.setVisibility(View.GONE);
                        emptyview.setVisibility(View.VISIBLE);

                    }
                    // Refreshes whichever adapter exists, new or from an earlier load.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }


                    return false;
                }
            });
        }
    }


    /**
     * Fetches the shifts for distributor id and, if the result is not null, opens the shift picker
     * for it.
     */
    private void getshiftdata(final int id){

        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getShiftdata(id, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {

                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, error);
                    // A failed shift fetch hides the distributor list behind the empty view until
                    // the next successful load.
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object object) {


                    progressDialog.dismiss();
                    // Stored in the field so the shift picker in Shiftdropdown can build its
                    // labels and map a position back to a shift id.
                    shiftdetailslist = (ArrayList<HrDto>) object;
                    if (shiftdetailslist != null ) {


                        Shiftdropdown(id);

                    }
                    return false;
                }
            });
        }
    }

    /**
     * Bound to btn_content and also called from onCreate; loads the list when a connection is
     * available, otherwise swaps the list for the no-internet view.
     */
    @OnClick(R.id.btn_content)
    public void getContent() {
        boolean b = CommonUtils.isInternetAvailable(mActivity);
        if (b) {

            listLayout.setVisibility(View.VISIBLE);
            getUploadedProducts();
        } else {
            // Only the list layout is hidden here; getUploadedProducts hides the no-internet view
            // again on the next online attempt.
            listLayout.setVisibility(View.GONE);

            noInternetConnectionView.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the toolbar's up arrow the same way as the back button; other items go to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
