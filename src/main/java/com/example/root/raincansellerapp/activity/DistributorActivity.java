/*
 * Lists the delivery staff (CEE) assignment rows for the logged-in user and lets the user act on
 * each row. GetDetails fetches the rows through the App's APIHelper and installs a
 * DeliveryAdapter. The adapter's three callbacks lead to three actions: opening
 * DeliverySocietyActivity for a chosen order type, moving a CEE's orders to another CEE, or
 * dialling the row's number. The screen keeps shared state in fields that the chained dialogs and
 * callbacks read: option, newid, list, adb, alertDialog and one reused Updatedto. Both Submitdata
 * overloads send the update and then reload the list through GetDetails, so the rows always come
 * back from the server.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.DeliveryAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeAssignmentDetailsDto;
import com.example.root.raincansellerapp.deliveryseperation.model.CeeAssignmentDetailsResponseDto;
import com.example.root.raincansellerapp.dto.DistDTO;
import com.example.root.raincansellerapp.dto.DistributorDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Updatedto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DistributorActivity extends AppCompatActivity {
    public static String selectedType;
    private Date mDateToDate = null;
    MySubscription MySubscription;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    private App mApp;
    /**
     * One request object shared by both Submitdata overloads. It is created in onCreate, and each
     * overload overwrites only its own fields, so values set by one overload are still on it when
     * the other sends its request.
     */
    Updatedto updatedto;
    /**
     * A single builder reused for every choice dialog on this screen. Each new dialog replaces it,
     * and Submitdata later works on whichever builder was made last.
     */
    AlertDialog.Builder adb;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private UserDTO mUser;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    Dialog dialog;
    /**
     * Mobile holds the number passed to AddBillno1 so its update handler can send it as the old
     * number. option holds the last order type tapped in an order-type dialog (Milk, NonMilk or
     * Both), and the confirm handlers read it.
     */
    String Mobile, firstText, secondText, option;
    Date startDate, endDate;
    SimpleDateFormat simpleDateFormat;
    /**
     * The CEE id picked in the reassignment picker, narrowed to int by a cast. Only that picker's
     * choice listener writes it.
     */
    int newid;
    /**
     * Stays null until the first successful GetDetails response, which is why the search watcher
     * checks it before filtering.
     */
    private DeliveryAdapter mAdapter;
    private int year;
    private int month;
    private int dayOfMonth;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Calendar mDateToValidate;
    private ListPopupWindow popupWindow;
    ProductDTO productDTO;
    ArrayAdapter<CharSequence> TypeAdapter;
    private Activity mActivity;

    /**
     * The most recently created choice dialog. Confirm handlers and Submitdata dismiss dialogs
     * through this field, so once the reassignment picker is created, it refers to the picker and
     * no longer to the order-type dialog.
     */
    private AlertDialog alertDialog;

    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    /**
     * The full, unfiltered rows from the last successful response. The reassignment picker builds
     * its choices from this list, not from the adapter's filtered view.
     */
    ArrayList<CeeAssignmentDetailsDto> list;

    /**
     * Loads the list when a connection is present; otherwise it hides the list and shows the
     * offline view. It is bound to taps on the empty view so the user can retry, and onCreate
     * calls it once.
     */
    @OnClick(R.id.empty_view)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            GetDetails();

        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    // Shows a dialog for changing the mobile number of an entry; the name field is read-only
    private void AddBillno1(String mobile, String name) {
        // Kept in a field because the update click listener reads it after this method has
        // returned.
        Mobile = mobile;
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.nameedit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        Button update = (Button) dialog.findViewById(R.id.update_permanently1);
        EditText etName = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText etMobile = (EditText) dialog.findViewById(R.id.etproductmrp2);
        Button cancel = (Button) dialog.findViewById(R.id.update_permanently);
        etName.setText(name);
        etMobile.setText(mobile);
        // The name is shown but cannot be edited, so the update handler sends back the same name
        // it was given.
        etName.setEnabled(false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText etNameField = (EditText) dialog.findViewById(R.id.etproductmrp1);
                // Sends the name, the original number and the edited number. Submitdata checks
                // them and contacts the server only if every check passes.
                Submitdata(etNameField.getText().toString(), Mobile, etMobile.getText().toString());
                // The dialog closes straight away whether or not the checks pass. Any validation
                // message then appears as a snackbar on parentView.
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the assignment rows for the current user's id and installs a fresh DeliveryAdapter
     * whose listener handles the row actions. If mUser is null, no request is made, although the
     * list layout is still made visible. Both Submitdata overloads call this again after a
     * successful update, so the rows are refreshed from the server.
     */
    private void   GetDetails() {

        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);

        if (mUser != null) {
            // Every outcome of the request dismisses this progress dialog first, so it never
            // outlives the call.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().GetDetail(mUser.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorString) {
                    progressDialog.dismiss();
                    // On failure the offline view is made visible and the error text is shown in a
                    // snackbar.
                    noInternetConnectionView.setVisibility(View.VISIBLE);
                    mApp.showSnackBar(parentView, errorString);
                }

                @Override
                public boolean onSuccess(Object responseObject) {
                    progressDialog.dismiss();
                    CeeAssignmentDetailsResponseDto mLogin = (CeeAssignmentDetailsResponseDto) responseObject;
                    // Only status 200 counts as success. For any other status, the server message
                    // is shown if the response carries one.
                    if (mLogin != null && mLogin.getStatus() == 200) {

                        // Stored in the field so the reassignment picker can later build its
                        // choices from every row.
                        list = mLogin.getCeeassignedReportDetailsList();

                        if (list != null) {
                            // Each successful load builds a new adapter that replaces the previous
                            // one. Its listener carries the three row actions below.
                            mAdapter = new DeliveryAdapter(mActivity, list, new DeliveryAdapter.Listener() {
                                @Override
                                public void onAddButton(CeeAssignmentDetailsDto ceeAssignmentDetailsDto) {
                                    final ArrayList<String> arrayListoption = new ArrayList<String>();
                                    arrayListoption.add("Milk");
                                    arrayListoption.add("NonMilk");
                                    arrayListoption.add("Both");
                                    // setSingleChoiceItems needs an array. The indexes match the
                                    // list, so both which and the checked position map straight to
                                    // Milk at 0, NonMilk at 1 and Both at 2.
                                    final String get[] = arrayListoption.toArray(new String[arrayListoption.size()]);
                                    adb = new AlertDialog.Builder(DistributorActivity.this);
                                    adb.setTitle("order assignment");

                                    // Passing -1 means no item starts checked, so Confirm is
                                    // refused until the user picks one.
                                    adb.setSingleChoiceItems(get, -1, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            option = arrayListoption.get(which).toString();
                                        }
                                    });
                                    // The listeners here are null because the real positive
                                    // handler is attached in onShow. A builder button listener
                                    // always closes the dialog, while the onShow handler can keep
                                    // it open when nothing is selected.
                                    adb.setPositiveButton("Confirm", null);
                                    adb.setNegativeButton("Cancel", null);
                                    adb.setCancelable(false);
                                    alertDialog = adb.create();
                                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                                        @Override
                                        public void onShow(final DialogInterface dialog) {
                                            // The dialog's buttons exist only once it is shown, so
                                            // the handler has to be attached inside the show
                                            // listener.
                                            Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                            b.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The dialog's list view reports the checked row,
                                                    // and it returns -1 when nothing is checked.
                                                    int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();

                                                    if (selectedPosition == -1) {
                                                        Toast.makeText(mActivity,"Please select your choice",Toast.LENGTH_SHORT).show();
                                                    } else {

                                                        String selectedItem = get[selectedPosition].toString();

                                                        if (!selectedItem.equalsIgnoreCase("Other")) {
                                                            alertDialog.dismiss();
                                                            Intent intent = new Intent(DistributorActivity.this, DeliverySocietyActivity.class);
                                                            // The CEE id goes as a string extra, so an id of 17
                                                            // becomes "17"; the name is passed unchanged.
                                                            intent.putExtra("did", "" + ceeAssignmentDetailsDto.getCeeId());
                                                            intent.putExtra("distributorname", ceeAssignmentDetailsDto.getCeeName());
                                                            // The order type is sent as an int. Milk gives 0,
                                                            // NonMilk gives 1, and Both gives 2, as does a null
                                                            // option. For example, tapping NonMilk sets option
                                                            // to "NonMilk", the first test fails, and the nested
                                                            // test in the else branch yields 1.
                                                            if(option!=null && option.equalsIgnoreCase("Milk"))
                                                            {
                                                                intent.putExtra("orderType",0);
                                                            }
                                                            else
                                                            {
                                                                intent.putExtra("orderType",option==null?2:option.equalsIgnoreCase("NonMilk")?1:2);
                                                            }
                                                            startActivity(intent);
                                                            // Closing this screen means Back from
                                                            // DeliverySocietyActivity does not return to this
                                                            // list.
                                                            finish();

                                                        }


                                                        else {
                                                            Toast.makeText(mActivity,"Please specify your choice",Toast.LENGTH_SHORT).show();
                                                        }

                                                    }

                                                }

                                            });
                                        }

                                    });

                                    alertDialog.show();

                                }

                                @Override
                                public void onMobileText(final CeeAssignmentDetailsDto ceeAssignmentDetailsDto) {

                                    final ArrayList<String> arrayListoption = new ArrayList<String>();
                                    arrayListoption.add("Milk");
                                    arrayListoption.add("NonMilk");
                                    arrayListoption.add("Both");
                                    final String get[] = arrayListoption.toArray(new String[arrayListoption.size()]);

                                    adb = new AlertDialog.Builder(DistributorActivity.this);
                                    adb.setTitle("order assignment");

                                    adb.setSingleChoiceItems(get, -1, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            option = arrayListoption.get(which).toString();
                                        }
                                    });
                                    adb.setPositiveButton("Confirm", null);
                                    adb.setNegativeButton("Cancel", null);
                                    adb.setCancelable(false);
                                    alertDialog = adb.create();
                                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                                        @Override
                                        public void onShow(final DialogInterface dialog) {
                                            Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                            b.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();

                                                    if (selectedPosition == -1) {
                                                        Toast.makeText(mActivity,"Please select your choice",Toast.LENGTH_SHORT).show();
                                                    } else {

                                                        String selectedItem = get[selectedPosition].toString();

                                                        if (!selectedItem.equalsIgnoreCase("Other")) {

                                                            // The order-type dialog is closed before the picker
                                                            // is created, because alertDialog is about to be
                                                            // reassigned to the picker.
                                                            alertDialog.dismiss();


                                                            // These three lists are built in step: ll records
                                                            // the ids already seen, ceeNames holds the labels,
                                                            // and cl holds the row behind each label at the same
                                                            // index.
                                                            ArrayList<String> ceeNames = new ArrayList<String>();
                                                            final List<CeeAssignmentDetailsDto> cl = new ArrayList<CeeAssignmentDetailsDto>();
                                                            List<Long> ll = new ArrayList<Long>();

                                                            // One entry per distinct CEE id
                                                            for (CeeAssignmentDetailsDto ce : list) {

                                                                // Each distinct CEE id appears once, labelled
                                                                // "name-mobile" from its first row, and the tapped
                                                                // CEE is included too. For example, rows with ids 5,
                                                                // 7 and 5 give two choices, one for 5 and one for 7.
                                                                if (!ll.contains(ce.getCeeId())) {
                                                                    ll.add(ce.getCeeId());
                                                                    ceeNames.add(ce.getCeeName()+"-"+ce.getMobile());
                                                                    cl.add(ce);
                                                                }

                                                            }

                                                            // This array shadows the order-type array of the
                                                            // same name, so the picker's confirm handler checks
                                                            // the CEE labels.
                                                            final String get[] = ceeNames.toArray(new String[ceeNames.size()]);


                                                            adb = new AlertDialog.Builder(DistributorActivity.this);
                                                            // The title shows the source CEE's name and mobile
                                                            // number separated by two spaces.
                                                            adb.setTitle(ceeAssignmentDetailsDto.getCeeName()+"  "+ceeAssignmentDetailsDto.getMobile());

                                                                adb.setSingleChoiceItems(get, -1, new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {

                                                                            CeeAssignmentDetailsDto sme = cl.get(which);
                                                                           // Because cl is index-aligned with the labels, which
                                                                           // picks the matching row. The cast keeps only the
                                                                           // low 32 bits of the long id.
                                                                           newid  =(int) sme.getCeeId();
                                                                        }
                                                                    });
                                                                    adb.setPositiveButton("Confirm", null);
                                                                    adb.setNegativeButton("Cancel", null);
                                                                    adb.setCancelable(false);
                                                                    alertDialog = adb.create();
                                                                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                                                                    @Override
                                                                    public void onShow(final DialogInterface dialog) {
                                                                        Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                                        b.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                // Same guard as the order-type dialog: Confirm with
                                                                                // nothing checked shows a toast and leaves the
                                                                                // picker open.
                                                                                int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();

                                                                                if (selectedPosition == -1) {
                                                                                    Toast.makeText(mActivity,"Please select your choice",Toast.LENGTH_SHORT).show();
                                                                                } else {

                                                                                    String selectedItem = get[selectedPosition].toString();

                                                                                    if (!selectedItem.equalsIgnoreCase("Other")) {
                                                                                        if(option!=null && option.equalsIgnoreCase("Milk"))
                                                                                        {
                                                                       // The source id is converted through its decimal
                                                                       // string. Integer.parseInt throws
                                                                       // NumberFormatException if that id is outside the
                                                                       // int range. The order-type mapping is the same as
                                                                       // in the navigation path, with Milk sent as 0.
                                                                       Submitdata(Integer.parseInt(""+ceeAssignmentDetailsDto.getCeeId()),newid,0);
                                                                                        }
                                                                                            else{
                                                                                            // NonMilk sends 1, and Both or a null option sends
                                                                                            // 2.
                                                                                            Submitdata(Integer.parseInt(""+ceeAssignmentDetailsDto.getCeeId()),newid,option==null?2:option.equalsIgnoreCase("NonMilk")?1:2);

                                                                        }

                                                                                    }

                                                                                    else
                                                                                    {
                                                                                        Toast.makeText(mActivity,"Please specify your choice",Toast.LENGTH_SHORT).show();
                                                                                    }

                                                                                }

                                                                            }

                                                                        });
                                                                    }

                                                                });

                                                                // The picker is shown after the order-type dialog
                                                                // was dismissed.
                                                                alertDialog.show();
                                                                // Echoes the chosen order type. It is not null here,
                                                                // because confirming required a checked item and
                                                                // tapping an item sets option.
                                                                Toast.makeText(mActivity,option,Toast.LENGTH_SHORT).show();

                                                         }



                                                         else {
                                                             Toast.makeText(mActivity,"Please specify your choice",Toast.LENGTH_SHORT).show();
                                                         }


                                                    }

                                                }

                                            });
                                        }

                                    });

                                    alertDialog.show();

                                 }

                                @Override
                                public void onNameText(CeeAssignmentDetailsDto ceeAssignmentDetailsDto) {
                                    try {
                                        String mobileNumber = ceeAssignmentDetailsDto.getMobile();
                                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                        callIntent.setData(Uri.parse("tel:" + mobileNumber));
                                        startActivity(callIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }


                            });

                            // The new adapter is attached here, because the one set in onCreate
                            // was still null at that point.
                            lvMySubscription.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A 200 response whose row list is null leaves the previous adapter in
                            // place and shows "no data".
                            mApp.showSnackBar(parentView, "no data");
                        }
                    } else {
                        if (mLogin.getMsg()!=null)
                            mApp.showSnackBar(parentView, mLogin.getMsg());
                    }
                    return false;
                }
            });
        }
    }




    /**
     * Sends a move of orders from CEE before to CEE after, with mapping type option (0 Milk, 1
     * NonMilk, 2 Both), for the current user. The option parameter shadows the field of the same
     * name. Apart from connectivity, nothing is checked. On status 200 a confirmation dialog
     * appears, and either of its buttons closes the picker and reloads the list.
     */
    private void Submitdata(int before, int after,int option) {
        updatedto.setBeforCeeId(before);
        updatedto.setAfterCeeid(after);
        updatedto.setMappingType(option);
        // mUser is non-null here, because this overload is reached only from rows that GetDetails
        // loaded inside its mUser check.
        updatedto.setUserid(mUser.getId());
        if (CommonUtils.isInternetAvailable(mActivity)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().updateDeliverymilk(updatedto, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorString) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, errorString);
                }

                @Override
                public boolean onSuccess(Object responseObject) {
                    progressDialog.dismiss();
                    CeeAssignmentDetailsResponseDto mrp = (CeeAssignmentDetailsResponseDto) responseObject;
                    if (mrp != null && mrp.getStatus()==200) {

                            adb.setCancelable(true);
                            // Shown only for status 200; any other status falls through to the
                            // message snackbar below.
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog
                                    .setTitleText("Data Updated Successfully")
                                    .setContentText("Data Updated Successfully")
                                    .setConfirmText("Ok")
                                    .showCancelButton(true)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.cancel();
                                            sDialog.dismiss();
                                            // The cancel button also closes the reassignment
                                            // picker that alertDialog now refers to.
                                            alertDialog.dismiss();
                                            alertDialog.cancel();

                                            // Both buttons end the same way: they close the
                                            // dialogs and reload the rows from the server.
                                            GetDetails();
                                        }
                                    })

                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {

                                            alertDialog.dismiss();
                                            alertDialog.cancel();
                                            sDialog.dismiss();
                                            sDialog.cancel();
                                            // Same as the cancel path: the picker and this dialog
                                            // close, and the list reloads.
                                            GetDetails();
                                        }
                                    })
                                    .show();

                        }
                     else {
                        if (mrp.getMsg()!=null)
                            mApp.showSnackBar(parentView, mrp.getMsg());
                    }
                    return false;
                }
            });

        } else {
            mApp.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }

    /**
     * Updates a row's name and mobile number through updateDelivery. The request fields are
     * written to updatedto before any check, so a request that is refused still leaves them set on
     * the shared object.
     */
    private void Submitdata(String name, String oldmobile, String nemobile) {

        updatedto.setName(name);
        updatedto.setOldmobile(oldmobile);
        updatedto.setNemobile(nemobile);
        // This overload fills setId with the user's id, while the other overload uses setUserid.
        updatedto.setId(mUser.getId());

        if (CommonUtils.isInternetAvailable(mActivity)) {

            // The checks run in order: connectivity, name present, name not the placeholder "NO
            // NAME", old number present, new number present. The first failure shows its snackbar
            // and no request is sent. Only emptiness is checked, so any non-empty text passes as a
            // number.
            if (!TextUtils.isEmpty(name)) {

                if (!name.equals("NO NAME")) {
                    if (!TextUtils.isEmpty(oldmobile)) {
                        if (!TextUtils.isEmpty(nemobile)) {
                            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                            progressDialog.show();
                            mApp.getAPIHelper().updateDelivery(updatedto, new APIHelper.OnRequestComplete() {
                                @Override
                                public void onFailure(String errorString) {
                                    progressDialog.dismiss();
                                    mApp.showSnackBar(parentView, errorString);
                                }

                                @Override
                                public boolean onSuccess(Object responseObject) {
                                    progressDialog.dismiss();
                                    // The response is treated as an Updatedto. Reading the message
                                    // inside the try means an exception only leaves retMsg null,
                                    // and the value is written back onto the same object.
                                    Updatedto mrp = (Updatedto) responseObject;
                                    String retMsg = null;
                                    try {
                                        retMsg = ((Updatedto) responseObject).getMsg();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mrp.setMsg(retMsg);
                                    // The message is compared exactly and case-sensitively. Only
                                    // this text opens the duplicate dialog; any other message is
                                    // shown in a snackbar and the list is reloaded.
                                    if ("Mobile number already exists.".equals(retMsg)) {
                                        String name = null, mobile = null;
                                        try {
                                            // The response's name and mobile identify the row that
                                            // already holds the number, and the warning text names
                                            // them.
                                            name = ((Updatedto) responseObject).getName();
                                            mobile = ((Updatedto) responseObject).getMobile();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mrp.setName(name);
                                        mrp.setMobile(mobile);

                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog
                                                .setTitleText("Mobile No. Already Exist")
                                                .setContentText(name + " has already been assigned the no. " + mobile + ". You cannot assign to other.")
                                                .setConfirmText("Ok")
                                                .showCancelButton(true)
                                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sDialog) {
                                                        // The only button listener set just closes the
                                                        // warning. Nothing is resent and the list is not
                                                        // reloaded.
                                                        sDialog.cancel();
                                                        sDialog.dismiss();
                                                    }
                                                })
                                                .show();


                                    } else {

                                        // Any other outcome counts as done: the server message is
                                        // shown and the rows are fetched again.
                                        mApp.showSnackBar(parentView, retMsg);
                                        GetDetails();
                                    }
                                    return false;
                                }
                            });
                        } else {
                            mApp.showSnackBar(parentView, "Please enter Valid Mobile Number");
                        }
                    } else {
                        mApp.showSnackBar(parentView, "Please enter Valid Mobile Number");
                    }
                } else {
                    mApp.showSnackBar(parentView, "Please enter Valid name");
                }

            } else {
                mApp.showSnackBar(parentView, "Please enter Valid name");
            }
        } else {
            mApp.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor);

        // Set first, because getContent, CommonUtils and the dialogs use it as their context.
        mActivity = this;

        // Binding has to come before any use of the annotated views, including in getContent
        // below.
        ButterKnife.bind(this);

        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Block Assignment");
        // The user has to be loaded before getContent, because GetDetails skips the request when
        // mUser is null.
        mUser = mApp.getPreferences().getUser();

        popupWindow = new ListPopupWindow(mActivity);

        // Either starts the load or shows the offline view; tapping the empty view runs it again.
        getContent();

        LinearLayoutManager layoutmanager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutmanager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here. GetDetails sets the adapter itself once data arrives.
        lvMySubscription.setAdapter(mAdapter);

        productDTO = new ProductDTO();
        // Created after the load starts. It is read only by Submitdata, which runs from dialogs
        // the user opens on loaded rows.
        updatedto = new Updatedto();

        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // A non-empty query filters through the adapter's filter, and clearing the box
                // restores the full list through resetAdapter. Typing before the first load does
                // nothing, because mAdapter is still null.
                if (mAdapter != null) {
                    if (charSequence != null && charSequence.length() >= 1) {
                        mAdapter.getFilter().filter(charSequence);
                    } else if (charSequence == null || charSequence.length() < 1) {
                        mAdapter.resetAdapter();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    /**
     * Returns true at the first element whose name matches name regardless of case. It returns
     * false for an empty list or a null name argument.
     */
    boolean contains(ArrayList<DistributorDto> list, String name) {
        for (DistributorDto object : list) {
            if (object.getName().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow, enabled in onCreate, acts like the Back key.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes duplicates while keeping the first occurrence in the original order.
     * LinkedHashSet.add returns false for an element equal to one already seen, with equality
     * taken from DistDTO's equals and hashCode. For example, a list of [a, b, a] with the same a
     * object twice gives [a, b], and an empty list gives an empty list.
     */
    private List<DistDTO> unique(List<DistDTO> list) {
        List<DistDTO> uniqueList = new ArrayList<DistDTO>();
        Set<DistDTO> set = new LinkedHashSet<DistDTO>();

        for (DistDTO row : list) {
            if (set.add(row))
                uniqueList.add(row);
        }
        return uniqueList;
    }

}
