/*
 * Shows the slot groups fetched from the server in a list and lets the user open, add, edit or
 * delete a group. onCreate binds the views and calls getContent, which checks connectivity and
 * then either loads the list through getUploadedProducts or shows the no-internet panel; the
 * try_again button runs getContent again. After each successful add, edit or delete,
 * getUploadedProducts runs again, so the list is rebuilt from a fresh server response rather than
 * patched locally. The add and edit dialogs share one layout, the dialog field and popupWindow1,
 * and a status picked from that popup is also stored in the static selectedType.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.example.root.raincansellerapp.api.ApiHelpers;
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

/**
 * Activity holding the slot-group list screen; view fields marked with BindView are filled by
 * AllSlotGroupActivity_ViewBinding when ButterKnife.bind runs in onCreate.
 */
public class AllSlotGroupActivity extends AppCompatActivity{

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;

    @BindView(R.id.empty_view)
    TextView emptyview;

    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;
    /**
     * Status choices offered by the status popup; the clicked popup position indexes straight into
     * this array, so the text shown and the value stored always match.
     */
    String[] type = {"ACTIVE","INACTIVE"};
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;

    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    private App mApp;
    private Activity mActivity;
    private UserDTO mUser;
    MySubscription MySubscription;
    private SlotGroupAdapter mAdapter;
    private MarketlistAdapter buildingsAdapter;
    ArrayAdapter<CharSequence> TypeAdapter,TypeAdapter1;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    String valueB;
    String valueA;
    ArrayList<Slotdto> list;
    int catid,centerid;
    Date date1,date2;
    SimpleDateFormat simpleDateFormat;
    ArrayList<HrDto> shiftdetailslist;
    private String[] categoryContent;
    ArrayAdapter<CharSequence> categoryAdapter;
    ProductDTO productDTO;
    int userid;
    Dialog dialog;
    /**
     * Written by either dialog's status popup when an item is picked; being static it is shared by
     * every instance of this activity and survives after one finishes.
     */
    public static String selectedType;
    static int serverDay;
    static String serverHourShow;
    static int serverMonth;
    static int serverYear;




    private String mParamStartDate = "";
    private String mParamEndDate = "";

    private GregorianCalendar mFromDate, mToDate;
    private Date mDateFromDate = null, mDateToDate = null;
    private Calendar mDateToValidate;
    private int dayOfMonth, year, month;

    /**
     * Order matters here: views are bound before the toolbar is installed, and the user is read
     * before getContent, because getUploadedProducts skips the request when mUser is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_slot_group);
        mActivity = this;
        // Fills the BindView fields and wires try_again; before this call toolbar and the list
        // views are null.
        ButterKnife.bind(mActivity);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Slots Group");

        // The logged-in user from stored preferences; if it is null, loading stops after the
        // visibility reset in getUploadedProducts.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);
        getContent();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is only assigned inside the success callback of getUploadedProducts, so here it
        // holds whatever that callback has set so far, usually null; the callback installs its own
        // adapter, so the list fills either way.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();







    }


    /**
     * Resets the views to the list state first so an earlier empty or no-internet state does not
     * linger, then, for a logged-in user, shows a non-cancelable progress dialog and requests all
     * slot groups.
     */
    private void getUploadedProducts() {
        listLayout.setVisibility(View.VISIBLE);
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);

        if (mUser != null) {

            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                    R.string.progress_loading, false);
            progressDialog.show();

            // Both callbacks dismiss the progress dialog first, so it closes on success and on
            // failure alike.
            mApp.getApiHelpers().getAllSlots(new ApiHelpers.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, message);
                    lvMySubscription.setVisibility(View.GONE);
                    // On failure the list is hidden and the empty view shown, so a failed reload
                    // replaces any list shown before.
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();

                    // Unchecked cast of the server result; a result of another type would throw
                    // ClassCastException here.
                    list = (ArrayList<Slotdto>) result;

                    // A null or zero-length result takes the else branch and shows the empty view
                    // instead of the list.
                    if (list != null && list.size() != 0) {

                        // A new adapter is built on every load rather than updating the old one.
                        // Of the six callbacks, selectthirty opens HRAssetsActivity, selecttwenty
                        // starts the delete flow, selectten opens the edit dialog, and the other
                        // three do nothing.
                        mAdapter = new SlotGroupAdapter(mActivity, list, new SlotGroupAdapter.Listener() {
                            @Override
                            public void selectfifty(Slotdto slotdto) {

                            }

                            @Override
                            public void selectfourty(Slotdto slotdto) {

                            }

                            @Override
                            public void selectthirty(Slotdto slotdto) {

                                Intent intent=new Intent(AllSlotGroupActivity.this,HRAssetsActivity.class);
                                // The numeric id is sent as a String extra, e.g. id 7 becomes "7".
                                intent.putExtra("id",""+slotdto.getId());
                                startActivity(intent);
                            }

                            @Override
                            public void selecttwenty(Slotdto slotdto) {

                                // Passes the row's current status along, since the delete request
                                // takes both id and status.
                                deleteSubscription(slotdto.getId(),slotdto.getStatus());



                            }

                            @Override
                            public void selectten(Slotdto slotdto) {

                                // Prefills the edit dialog with this row's id, name and status.
                                AddBillno1(slotdto.getId(),slotdto.getSlotname(),slotdto.getStatus());



                            }

                            @Override
                            public void approve(Slotdto slotdto) {

                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);

                    } else {
                        lvMySubscription.setVisibility(View.GONE);
                        emptyview.setVisibility(View.VISIBLE);
                    }
                    // In the empty branch mAdapter still holds the adapter from an earlier load,
                    // if any, so it is notified even though the list is hidden.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    return false;
                }
            });
        }
    }

    /**
     * Sends an edited group to the server; the list is reloaded only after the user taps OK on the
     * success dialog, not when the response arrives.
     */
    private void SlotGroupEdit(int id, String name, String mobile, String status,int centerid){

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                R.string.progress_loading, false);
        progressDialog.show();

        mApp.getApiHelpers().SlotGroupEdit( id,  name,  mobile,  status,  centerid,new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                // Failure message is shown as a snackbar anchored to the view with id
                // confirmpass_edittext, looked up in this activity's layout.
                mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), message);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Non-cancelable, so the OK button, which triggers the reload, is the only way to
                // close the dialog.
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                title_textview.setText("Updated successfully.");
                ok_button.setOnClickListener(new View.OnClickListener() {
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
     * Creates a slot group with just a name, following the same progress, OK dialog and reload
     * steps as SlotGroupEdit.
     */
    private void AddnewSlotGroup(String name) {

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                R.string.progress_loading, false);
        progressDialog.show();

        mApp.getApiHelpers().AddnewSlotGroup(name, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), message);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                title_textview.setText("Slot Group Added successfully.");
                ok_button.setOnClickListener(new View.OnClickListener() {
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
     * Three-stage confirm flow on one SweetAlertDialog: confirming turns the same dialog into a
     * success-style Deleted! message, and the delete request is sent only when OK is pressed on
     * that message. Cancelling turns it into an error-style message with both listeners cleared.
     */
    private void deleteSubscription(int subscriptionId, String status) {

        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to delete this SlotGroup ?")
                .setCancelText("No,cancel plz!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        // Reuses the open dialog instead of opening a new one; clearing the
                        // listeners stops the cancel path from reaching the delete code.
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

                        // Back press cannot close this stage, so the OK tap that sends the request
                        // is the only way out.
                        sDialog.setCancelable(false);
                        sDialog.setTitleText("Deleted!")
                                .setContentText("Your data has been deleted!")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // The alert is dismissed before the progress dialog is
                                        // shown, so the two are never on screen together.
                                        sDialog.dismiss();

                                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                                                R.string.progress_removing_subscription, false);
                                        progressDialog.show();

                                        // Uses getAPIHelper, a different helper from the
                                        // getApiHelpers used to load, edit and add, and sends the
                                        // id and status captured when the row was tapped.
                                        mApp.getAPIHelper().deleteslotGroup(subscriptionId, status,new APIHelper.OnRequestComplete() {
                                            @Override
                                            public void onFailure(String message) {
                                                progressDialog.dismiss();
                                                // On failure only a toast is shown and the list is
                                                // left as it was.
                                                mApp.showToast(message);
                                            }

                                            @Override
                                            public boolean onSuccess(Object result) {
                                                progressDialog.dismiss();
                                                // Success reloads the whole list from the server so
                                                // the removed group disappears.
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
     * Entry point for loading, called from onCreate and, through the binding class, from the
     * try_again button.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getUploadedProducts();
        }
        else {
            // Without a connection the list layout is hidden and the no-internet panel shown;
            // getUploadedProducts later resets both.
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finishes directly without calling super, so the slide-out transition set just after is the
     * one used.
     */
    @Override
    public void onBackPressed() {
        finish();
        //Slide Animation for the Activity Exit
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Tints every menu icon white; mutate gives each icon its own drawable state so the tint does
     * not spread to other users of the same drawable.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_center_change, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);

    }



    /**
     * The add item opens the add dialog; the toolbar home arrow closes the screen with the same
     * slide animation as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_subscription_menu:
                AddSlotGroupname();

                return true;

            case android.R.id.home:
                finish();
                //Slide Animation for the Activity Exit
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;


        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the shared hredit_item layout as an add dialog: only the name field and the two
     * buttons stay visible, so the status popup cannot be opened from here. update_permanently
     * closes the dialog, update_permanently1 validates and submits.
     */
    private void AddSlotGroupname(){

        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hredit_item);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();

        final Button update_permanently1 = (Button) dialog.findViewById(R.id.update_permanently1);
        final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText etproductmrp2 = (EditText) dialog.findViewById(R.id.etproductmrp2);
        TextView centerlist = (TextView) dialog.findViewById(R.id.centerlist);
        TextView statuslist = (TextView) dialog.findViewById(R.id.statuslist);
        final Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);


        etproductmrp1.setVisibility(View.VISIBLE);
        etproductmrp1.setHint("Enter SlotGroup Name");
        etproductmrp2.setVisibility(View.GONE);
        centerlist.setText("Select Shift");
        statuslist.setVisibility(View.GONE);
        centerlist.setVisibility(View.GONE);
        statuslist.setVisibility(View.GONE);
        // The status view is hidden at this point, so this listener is only reached if that view
        // is shown again.
        statuslist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TypeAdapter1 = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, type);
                popupWindow1.setAnchorView(statuslist);
                popupWindow1.setAdapter(TypeAdapter1);

                popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        statuslist.setText("" + type[position]);
                        selectedType=type[position];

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

        update_permanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        update_permanently1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks the name field up again through the dialog field, which holds the dialog
                // opened most recently by either AddSlotGroupname or AddBillno1.
                EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);

                // An empty name keeps the dialog open and shows an inline error; otherwise the
                // error is cleared, the dialog closed and the name sent.
                if (TextUtils.isEmpty(etproductmrp1.getText().toString())) {
                    etproductmrp1.setError("Please Enter SlotGroup Name");
                    } else {
                    etproductmrp1.setError(null);
                    dialog.dismiss();

                    AddnewSlotGroup(etproductmrp1.getText().toString());




                }
            }
        });
    }
    /**
     * Opens the shared layout as an edit dialog prefilled with the row's name and status; the
     * status can be changed through popupWindow1, and submitting sends name, mobile text, status
     * text and centerid to SlotGroupEdit.
     */
    private void AddBillno1(int id, String slotname, String status){


        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hredit_item);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();

        final Button update_permanently1 = (Button) dialog.findViewById(R.id.update_permanently1);
        final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText etproductmrp2 = (EditText) dialog.findViewById(R.id.etproductmrp2);
        TextView centerlist = (TextView) dialog.findViewById(R.id.centerlist);
        final TextView statuslist = (TextView) dialog.findViewById(R.id.statuslist);
        final Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);

        etproductmrp1.setText(slotname);
        // Places the cursor after the prefilled name so typing appends to it.
        etproductmrp1.setSelection(etproductmrp1.getText().length());
        // Hiding the mobile field means the mobile check in the submit handler never applies here,
        // and its empty text is what gets sent as mobile.
        etproductmrp2.setVisibility(View.GONE);
        etproductmrp2.setSelection(etproductmrp2.getText().length());
        statuslist.setText(status);
        centerlist.setVisibility(View.GONE);
        statuslist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter is rebuilt and the popup re-anchored on every click, since
                // popupWindow1 is shared with the add dialog.
                TypeAdapter1 = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, type);
                popupWindow1.setAnchorView(statuslist);
                popupWindow1.setAdapter(TypeAdapter1);

                popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen status becomes the status view's text, which is what the
                        // submit handler sends.
                        statuslist.setText("" + type[position]);
                        selectedType=type[position];

                        // Dismiss is wrapped so an exception here is only logged and does not
                        // escape the click handler.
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

        update_permanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        update_permanently1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);

                // The dialog closes before validation, so invalid input leaves the dialog closed
                // and shows only a snackbar.
                dialog.dismiss();
                if (TextUtils.isEmpty(etproductmrp1.getText().toString()) ) {
                    mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), "Please Enter valid Name");
                } else if (etproductmrp2.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(etproductmrp2.getText()) ||etproductmrp2.getText().length() != 10)) {
                    mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), "Please Enter valid mobile no");
                } else {


                    // Status is taken from the status view's text: the original status unless the
                    // popup changed it.
                    SlotGroupEdit(id, etproductmrp1.getText().toString(), etproductmrp2.getText().toString(), statuslist.getText().toString(), centerid);




                }
            }
        });
    }

}
