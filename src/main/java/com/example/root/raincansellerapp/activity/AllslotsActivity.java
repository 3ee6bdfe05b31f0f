/*
 * Shows the slot groups of the stored user's center as a list fetched from the server, and lets
 * the user open, edit or delete each group. onCreate binds the views, reads the stored user and
 * the slot group id and name from the launching intent, then calls getContent. getContent either
 * shows the no-connection view or calls getUploadedProducts. That method fetches the groups and
 * builds a SlotGroupAdapter whose row callbacks lead to HRAssetsActivity, to AddBillno1 for
 * editing, or to deleteSubscription. After a successful edit or delete the list is fetched again
 * through getUploadedProducts rather than patched in place.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.adapter.SlotGroupAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Slotdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AllslotsActivity extends AppCompatActivity {

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    /**
     * Holds the edit dialog opened by AddBillno1; its cancel and submit handlers dismiss and read
     * through this field, so each new call to AddBillno1 replaces the dialog they act on.
     */
    Dialog dialog;

    /**
     * Most recent result of getAllSlotsGroup; it is replaced on every successful load and handed
     * to a new adapter.
     */
    ArrayList<Slotdto> list;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    int userid;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private SlotGroupAdapter mAdapter;
    private Calendar mDateToValidate;
    private int year, dayOfMonth, month;
    static String serverHourShow;
    static int serverDay, serverYear, serverMonth;
    private GregorianCalendar mFromDate, mToDate;
    MySubscription MySubscription;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    ArrayList<HrDto> shiftdetailslist;
    SimpleDateFormat simpleDateFormat;
    private MarketlistAdapter buildingsAdapter;
    private String[] categoryContent;
    String slotgroupid,  slotgroup;
    /**
     * Choices shown by the status popup in the edit dialog; the clicked position selects the text
     * written into the status field.
     */
    String[] type = {"ACTIVE","INACTIVE"};
    /**
     * popupWindow1 is created once in onCreate and shared by every edit dialog; its anchor,
     * adapter and click listener are set again on each click of a status field.
     */
    private ListPopupWindow popupWindow,popupWindow1;
    /**
     * Static, so one value is shared by all instances; it holds the last status picked in the
     * popup.
     */
    public static String selectedType;
    ArrayAdapter<CharSequence> TypeAdapter,TypeAdapter1;;
    ProductDTO productDTO;
    /**
     * centerid is sent as the center id with every edit request made from the submit button.
     */
    int centerid,catid;
    String a,b;
    Date d1,d2;
    ArrayAdapter<CharSequence> categoryAdapter;


    /**
     * Opens the edit dialog for one slot group, prefilled with its name and current status. The
     * second text field and the center field are hidden, so only the name and the status can be
     * changed, the status through popupWindow1. Submit closes the dialog, checks the name and
     * hands the values to SlotGroupEdit.
     */
    private void AddBillno1(final int id, String slotname, final String status) {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hredit_item);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so back or an outside tap closes the dialog without sending anything.
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();

        Button submitbtn = (Button) dialog.findViewById(R.id.update_permanently1);
        final EditText productnameet = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText quantityies = (EditText) dialog.findViewById(R.id.etproductmrp2);
        final TextView centerlist = (TextView) dialog.findViewById(R.id.centerlist);

        final TextView tvstatus = (TextView) dialog.findViewById(R.id.statuslist);
        Button cancelbtn = (Button) dialog.findViewById(R.id.update_permanently);
        productnameet.setText(slotname);

        // Puts the cursor after the prefilled name so typing continues at its end.
        productnameet.setSelection(productnameet.getText().length());
        // With this field hidden, the 10-character check in the submit handler always passes, and
        // its empty text is what is sent as the mobile value.
        quantityies.setVisibility(View.GONE);
        quantityies.setSelection(quantityies.getText().length());

        tvstatus.setText(status);
        centerlist.setVisibility(View.GONE);
        tvstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is rebuilt on every click, but it always shows the same two entries
                // from type.
                TypeAdapter1 = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, type);
                popupWindow1.setAnchorView(tvstatus);
                popupWindow1.setAdapter(TypeAdapter1);
                popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The status sent on submit is read back from this field's text, not from
                        // selectedType.
                        tvstatus.setText(""+type[position]);
                        selectedType= type[position];

                        // A failing dismiss is only printed, so the chosen status stays in the
                        // field either way.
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
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Reads the name field again through the dialog field at the moment submit is
                // pressed.
                EditText productnameet = (EditText) dialog.findViewById(R.id.etproductmrp1);
                // The dialog closes before the checks run, so when a check fails the user sees
                // only the snackbar and the typed values are no longer on screen.
                dialog.dismiss();
                if (!TextUtils.isEmpty(productnameet.getText().toString())) {
                    // When the number field is shown, exactly 10 characters are required. For
                    // example, "9876543210" passes, while 9 or 11 characters show the snackbar and
                    // send nothing.
                    if (quantityies.getVisibility() == View.GONE || (!TextUtils.isEmpty(quantityies.getText()) && quantityies.getText().length() == 10)) {

                        // Arguments go by position into SlotGroupEdit's name, mobile and status
                        // parameters, so their order must match.
                        SlotGroupEdit(id,productnameet.getText().toString(),quantityies.getText().toString(),tvstatus.getText().toString(),centerid);


                    } else {
                        // The snackbar is anchored on a view looked up in the activity layout, not
                        // in the closed dialog.
                        mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), "Please Enter valid mobile no");

                    }


                } else {
                    mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), "Please Enter valid Name");

                }
            }
        });
    }
    /**
     * Sends the edited values through the API helper while a progress dialog is shown. On failure
     * the server's message goes to a snackbar. On success a confirmation dialog opens, and the
     * list is fetched again only when its OK button is pressed.
     */
    private void SlotGroupEdit(int id, String name, String mobile, String status, final int centerid) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        mApp.getApiHelpers().SlotGroupEdit(id,name,mobile,status,centerid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), message);
            }

            @Override
            public boolean onSuccess(Object object) {

                progressDialog.dismiss();
                // A local dialog that shadows the field, so the edit dialog stored in the field is
                // left as it is.
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so back cannot close it; OK is the only way out, and OK is also
                // what starts the reload.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView text = (TextView) dialog.findViewById(R.id.title_textview);
                Button okbtn = (Button) dialog.findViewById(R.id.ok_button);
                text.setText("Updated successfully.");
                okbtn.setOnClickListener(new View.OnClickListener() {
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
     * deletes the slot group of the listed item
     * @param id
     */
    private void deleteSubscription(final int id, final String status) {
        // Sends the delete only after two presses. Confirm turns the warning into a "Deleted!"
        // success dialog, and only that dialog's OK sends deleteslotGroup with the group's id and
        // current status. Cancel turns the same dialog into a "Cancelled!" error notice with both
        // click listeners cleared, so nothing is sent.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to delete this SlotGroup ?")
                .setCancelText("No,cancel plz!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.setTitleText("Cancelled!")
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
                    public void onClick(final SweetAlertDialog sDialog) {
                        // Back cannot close the success dialog, which leaves its OK button as the
                        // way on, and that button sends the request.
                        sDialog.setCancelable(false);
                        // "Deleted!" is shown before the server is asked; a failure is reported
                        // only afterwards as a toast.
                        sDialog.setTitleText("Deleted!")
                                .setContentText("Your data has been deleted!")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        // A second progress dialog, with its own text, covers the
                                        // request itself.
                                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_removing_subscription, false);
                                        progressDialog.show();
                                        mApp.getAPIHelper().deleteslotGroup(id,status, new APIHelper.OnRequestComplete() {
                                            @Override
                                            public void onFailure(String message) {
                                                progressDialog.dismiss();
                                                mApp.showToast(message);
                                            }

                                            @Override
                                            public boolean onSuccess(Object object) {
                                                progressDialog.dismiss();
                                                // A successful delete fetches the whole list again,
                                                // so the removed row disappears when the new adapter
                                                // is set.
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
     * loads the slot groups if internet is available, otherwise shows the no-connection view
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        // The try-again button also calls this method, so the user can retry once the connection
        // is back. listLayout is shown again here, and getUploadedProducts then hides the
        // no-connection view.
        if(CommonUtils.isInternetAvailable(mActivity)) {
            listLayout.setVisibility(View.VISIBLE);
            getUploadedProducts();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the views to the list state, then, if a user is stored, fetches the slot groups for
     * that user's center id. A non-empty result gets a new SlotGroupAdapter. A null or empty
     * result, or a failure, hides the list and shows the empty view. With no stored user nothing
     * is requested and the views stay in the list state.
     */
    private void getUploadedProducts() {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);

        if(mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // The center id comes from the stored user, not from the slotgroupid extra read in
            // onCreate.
            mApp.getAPIHelper().getAllSlotsGroup(mUser.getCenterid(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, message);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object object) {
                    progressDialog.dismiss();
                    // Unchecked cast: any ArrayList passes here, and a result of another type
                    // throws ClassCastException.
                    list = (ArrayList<Slotdto>) object;

                    if(list != null && list.size() != 0) {


                        // The row callbacks work as follows: selectthirty opens HRAssetsActivity,
                        // selecttwenty asks to delete, selectten opens the edit dialog, and
                        // selectfifty, selectfourty and approve do nothing.
                        mAdapter = new SlotGroupAdapter(mActivity, list, new SlotGroupAdapter.Listener() {

                            @Override
                            public void selectthirty(Slotdto ep) {
                                Intent intent = new Intent(AllslotsActivity.this, HRAssetsActivity.class);
                                // The id is sent as a String extra, so the receiving screen must
                                // read it with getStringExtra.
                                intent.putExtra("id", ""+ep.getId());
                                startActivity(intent);
                            }

                            @Override
                            public void selectfifty(Slotdto ep) {

                            }

                            @Override
                            public void selecttwenty(Slotdto ep) {
                                // The row's current status goes with the id into the delete
                                // request.
                                deleteSubscription(ep.getId(), ep.getStatus());
                            }

                            @Override
                            public void selectfourty(Slotdto ep) {

                            }

                            @Override
                            public void selectten(Slotdto ep) {
                                AddBillno1(ep.getId(), ep.getSlotname(), ep.getStatus());

                            }

                            @Override
                            public void approve(Slotdto ep) {

                            }
                        });

                        lvMySubscription.setAdapter(mAdapter);
                    } else {
                        lvMySubscription.setVisibility(View.GONE);
                        emptyview.setVisibility(View.VISIBLE);
                    }
                    // After a null or empty result mAdapter can still be the adapter from an
                    // earlier load; it is notified even though the list is hidden.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allslots);
        mActivity = this;
        // Binding must follow setContentView so that the annotated views exist; every view field
        // used below depends on it.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle.setText("All Slots");

        // Read before getContent, because getUploadedProducts sends no request while mUser is
        // null.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        // Created before any edit dialog can open, since status clicks use popupWindow1 without
        // checking for null.
        popupWindow1 = new ListPopupWindow(mActivity);
        Intent intent = getIntent();
        // Both extras are passed on unchanged to SlotsAddActivity from the add menu item; either
        // is null if the launching intent did not carry it.
        slotgroupid =intent.getStringExtra("slotgroupid");
        slotgroup =intent.getStringExtra("slotgroupname");
        // The load starts before the layout manager below is attached to the list.
        getContent();

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(mLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // Unless the load has already finished, mAdapter is still null here, and the list gets its
        // adapter in getUploadedProducts' success callback.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
    }

    /**
     * on menu creation
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_center_change, menu);
        // Tints every menu icon white with SRC_ATOP, which keeps each icon's shape and replaces
        // its colors.
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // If we don't mutate the drawable, then all drawable's with this id will have a color filter applied to it.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * on option selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow closes the screen with the same slide animation as the back key.
            case android.R.id.home:
                AllslotsActivity.this.finish();
                // Called right after finish so the exit uses these animations instead of the
                // default transition.
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            case R.id.add_subscription_menu:
                // Opens the add screen for the slot group this screen was started with.
                Intent intent = new Intent(this, SlotsAddActivity.class);
                intent.putExtra("slotgroupid",slotgroupid);
                intent.putExtra("slotgroupname",slotgroup);
                startActivity(intent);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called; the screen is finished directly so the custom slide animation can
        // be applied.
        AllslotsActivity.this.finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
