/*
 * Lists the non-milk distributor blocks for the slot passed in the intent, lets the user move a
 * block from one distributor to another, and reloads the list after each change. onCreate reads
 * the slot extras, binds views and calls getContent, which checks connectivity and calls
 * GetDetails. GetDetails fetches the list and builds a NonblockAdapter whose callbacks open the
 * subarea screen, dial a number, or show a chooser of distributors. Confirming a choice goes
 * through the four-argument Submitdata, and its result dialog calls GetDetails again. The fields
 * updatedto, adb, alertDialog, list and newid carry state between these callbacks, and one
 * Updatedto instance is reused for every request.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.example.root.raincansellerapp.adapter.NonblockAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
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
import java.util.List;

public class NonmilkSocietyAssignActivity extends AppCompatActivity {
    public static String selectedType;
    @BindView(R.id.parent_view)
    ViewGroup parentView;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;

    @BindView(R.id.empty_view)
    TextView emptyview;

    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;

    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_edittext)
    EditText etSerarch;

    private Activity mActivity;
    private UserDTO mUser;
    private App mApp;
    private NonblockAdapter mAdapter;
    private ListPopupWindow popupWindow;
    /**
     * Id of the distributor last tapped in the chooser list; it is read when Confirm is pressed.
     */
    int newid;
    /**
     * Kept as a field because the success handler of the four-argument Submitdata calls it after
     * the chooser was built.
     */
    AlertDialog.Builder adb;
    ProductDTO productDTO;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;

    private String mParamStartDate = "";
    private String mParamEndDate = "";

    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    /**
     * The chooser dialog; both buttons of the success dialog close it before the list is reloaded.
     */
    private AlertDialog alertDialog;
    static String serverHourShow;
    Date d1;
    Date d2;
    private Calendar mDateToValidate;
    String areaid;
    Dialog dialog;
    /**
     * The last fetched distributor list; onNameText builds its choices from it, so the choices
     * follow the most recent load.
     */
    ArrayList<DistributorDto> list;
    ArrayAdapter<CharSequence> TypeAdapter;
    String slotname;

    SimpleDateFormat simpleDateFormat;
    MySubscription MySubscription;
    private int dayOfMonth;
    private int month;
    private int year;
    /**
     * Read from the "slotid" extra and parsed with Integer.parseInt, so it must hold a numeric
     * string or the parse throws NumberFormatException.
     */
    String slot_id;
    /**
     * Created once in onCreate and reused by both Submitdata overloads, so values set by an
     * earlier request stay on it.
     */
    Updatedto updatedto ;
    String Mobile, b, a;

    /**
     * Shows a dialog with the name (read-only) and the mobile number filled in. Its update button
     * sends the name, the stored old number and the edited number to the three-argument
     * Submitdata.
     */
    private void AddBillno1(final String Mobile, final String Name) {
        // Stored on the activity so the click handler sends the number as it was before editing as
        // the old mobile.
        this.Mobile = Mobile;
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.nameedit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();

        final Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently1);
        final EditText etName = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText etMobile = (EditText) dialog.findViewById(R.id.etproductmrp2);
        final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);
        etName.setText(Name);
        etMobile.setText(Mobile);
        etName.setEnabled(false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        update_permanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText etName = (EditText) findViewById(R.id.etproductmrp1);
                // The old mobile comes from the stored field and the new one from the editable
                // field, so the server can tell which number to replace.
                Submitdata(etName.getText().toString(), NonmilkSocietyAssignActivity.this.Mobile, etMobile.getText().toString());
                dialog.dismiss();
            }
        });


    }
    /**
     * The list is made visible before the request and the no-internet view is hidden; with no
     * logged-in user nothing is fetched and the list stays as it was.
     */
    private void GetDetails() {
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // Fetches the blocks for the current user and slot; parseInt runs before the request,
            // so a missing or non-numeric slot id throws here.
            mApp.getAPIHelper().Getnonmilkdistributorblock(mUser.getId(),Integer.parseInt(slot_id), new APIHelper.OnRequestComplete() {
                        @Override
                        public void onFailure(String errorMessage) {
                            progressDialog.dismiss();
                            // On failure the no-internet view is shown with its try-again button,
                            // and the server message appears in a snackbar.
                            noInternetConnectionView.setVisibility(View.VISIBLE);
                            mApp.showSnackBar(parentView, errorMessage);
                        }

                        @Override
                        public boolean onSuccess(Object data) {
                            progressDialog.dismiss();
                            // The untyped result is cast to the distributor list and kept in the
                            // field that onNameText reads.
                            list = (ArrayList<DistributorDto>) data;
                            if (list != null) {
                                // A new adapter is built on every successful load, so after a
                                // reassignment the list and its search filter work on fresh data.
                                mAdapter = new NonblockAdapter(mActivity, list, new NonblockAdapter.Listener() {
                                    @Override
                                    public void onAddButton(DistributorDto dto1) {
                                        // Opens the subarea screen with the distributor id as a
                                        // string plus the slot extras; finish removes this screen,
                                        // so going back does not return to a stale list.
                                        Intent in = new Intent(NonmilkSocietyAssignActivity.this, SubareaSelectActivity.class);
                                        in.putExtra("did", "" + dto1.getId());
                                        in.putExtra("distributorname", dto1.getName());
                                        in.putExtra("slotid", slot_id);
                                        in.putExtra("slots", slotname);
                                        startActivity(in);
                                        finish();
                                    }

                                    @Override
                                    public void onMobileText(DistributorDto dto1) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; the user still places the call.
                                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                        callIntent.setData(Uri.parse("tel:" + dto1.getMobile()));
                                        startActivity(callIntent);

                                    }

                                    @Override
                                    public void onNameText(final DistributorDto dto1) {
                                        ArrayList<String> newList = new ArrayList<String>();
                                        final List<DistributorDto> dto = new ArrayList<>();
                                        List<String> hashlist = new ArrayList<String>();
                                        // one entry per distinct distributor name
                                        for (DistributorDto group : list) {
                                            if (!hashlist.contains(group.getName())) {
                                                hashlist.add(group.getName());
                                                // Labels and dto are appended together, so index i
                                                // in the labels matches dto.get(i). For example, the
                                                // list [A/1, B/2, A/3] gives the labels "A-mobile",
                                                // "B-mobile" and the dto [A/1, B/2].
                                                newList.add("" + group.getName() + "-" + group.getMobile());
                                                dto.add(group);
                                            }
                                        }
                                            final String[] types = newList.toArray(new String[newList.size()]);

                                            adb = new AlertDialog.Builder(NonmilkSocietyAssignActivity.this);
                                            adb.setTitle(dto1.getName() + "  " + dto1.getMobile());
                                            // -1 starts with nothing checked; a tap records the id
                                            // of the dto at the same index as the tapped label.
                                            adb.setSingleChoiceItems(types, -1, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    newid = dto.get(which).getId();


                                                }
                                            });
                                            // The null listeners are replaced in onShow, because a
                                            // button listener passed here would close the dialog
                                            // on every click, even when nothing is selected.
                                            adb.setPositiveButton("Confirm", null);
                                            adb.setNegativeButton("Cancel", null);
                                            // Back and outside taps cannot close the chooser; only
                                            // Cancel or a successful submit closes it.
                                            adb.setCancelable(false);
                                            alertDialog = adb.create();

                                            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                                                @Override
                                                public void onShow(final DialogInterface dialog) {

                                                    Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                    // The Confirm button can be reached only after the
                                                    // dialog is shown, which is why the listener is set
                                                    // in onShow; this keeps the dialog open when
                                                    // validation fails.
                                                    b.setOnClickListener(new View.OnClickListener() {

                                                        @Override
                                                        public void onClick(View view) {
                                                            int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                                                            // getCheckedItemPosition returns -1 when no row is
                                                            // checked, so the user is asked to pick one first.
                                                            if (selectedPosition == -1) {
                                                                Toast.makeText(mActivity, "Please select your choice", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                String strName = types[((AlertDialog) dialog).getListView().getCheckedItemPosition()];

                                                                // A label equal to "Other", ignoring case, is
                                                                // refused.
                                                                if (strName.toString().equalsIgnoreCase("Other")) {
                                                                    Toast.makeText(mActivity, "Please specify your choice", Toast.LENGTH_SHORT).show();
                                                                } else {
                                                                    // Sends the tapped distributor as the old owner and
                                                                    // the chosen one as the new owner for this slot and
                                                                    // user.
                                                                    Submitdata(dto1.getId(), newid, Integer.parseInt(slot_id),mUser.getId());
                                                                }
                                                            }
                                                        }
                                                    });

                                                }
                                            });

                                            alertDialog.show();

                                    }
                                });


                                lvMySubscription.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();

                            }
                            return false;
                        }
                    }
            );

        }
    }

    /**
     * Fills the shared updatedto with old and new distributor ids, slot and user, then posts it.
     * On success, either button of the result dialog closes the chooser and reloads the list.
     */
    private void Submitdata(int did, int aid, int slot_id,int userid) {
        // These fields are set even when offline, so they stay on updatedto until the next call
        // overwrites them.
        updatedto.setOldid(did);
        updatedto.setNewid(aid);
        updatedto.setSlotid(slot_id);
        updatedto.setUserid(userid);

        if (CommonUtils.isInternetAvailable(mActivity)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().updateDeliverynonmilk(updatedto, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, message);
                }

                @Override
                public boolean onSuccess(Object data) {
                    progressDialog.dismiss();
                    adb.setCancelable(true);
                    // The success message is shown in a dialog of warning type, with both Ok and
                    // cancel buttons.
                    SweetAlertDialog sDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);
                    sDialog.setTitleText("Data Updated Successfully")
                            .setContentText("Data Updated Successfully")
                            .setConfirmText("Ok")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                    sDialog.dismiss();
                                    alertDialog.dismiss();
                                    alertDialog.cancel();
                                    // Reloading rebuilds the adapter, so the moved block shows
                                    // under its new distributor.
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
                                    // Does the same as the cancel branch: the chooser closes and
                                    // the list is fetched again.
                                    GetDetails();


                                }
                            })
                            .show();
                    return false;
                }
            });
        } else {
            mApp.showSnackBar(parentView, R.string.no_internet_connection);
        }

    }

    /**
     * Writes name, old and new mobile and the user id into updatedto before checking anything. It
     * then requires a connection, a name that is not empty and not "NO NAME", and two non-empty
     * numbers, in that order, before posting.
     */
    private void Submitdata(final String name, String mobile, String nemobile) {
        updatedto.setName(name);
        updatedto.setOldmobile(mobile);
        updatedto.setNemobile(nemobile);
        updatedto.setId(mUser.getId());
        if (CommonUtils.isInternetAvailable(mActivity)) {
            if (TextUtils.isEmpty(name) || name.equals("NO NAME")) {
                mApp.showSnackBar(parentView, "Please enter Valid name");
            } else if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(nemobile)) {
                mApp.showSnackBar(parentView, "Please enter Valid Mobile Number");
            } else {
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                mApp.getAPIHelper().updateDelivery(updatedto, new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String message) {
                        progressDialog.dismiss();
                        mApp.showSnackBar(parentView, message);
                    }

                    @Override
                    public boolean onSuccess(Object data) {
                        progressDialog.dismiss();

                        // This local variable shadows the shared field; the message read from the
                        // response is written back onto the response object itself.
                        Updatedto updatedto = (Updatedto) data;
                        String msg = null;
                        try {
                            msg = ((Updatedto) data).getMsg();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        updatedto.setMsg(msg);
                        // Only this exact server message selects the duplicate branch. For
                        // example, the msg "Mobile number already exists." shows a warning that
                        // names the current holder; any other msg is shown in a snackbar and the
                        // list is reloaded.
                        if ("Mobile number already exists.".equals(msg)) {
                            String name = null;
                            String mobile = null;
                            try {
                                // In the duplicate case the response's name and mobile describe
                                // whoever already holds the number, and they fill the warning
                                // text.
                                name = ((Updatedto) data).getName();
                                mobile = ((Updatedto) data).getMobile();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            updatedto.setName(name);
                            updatedto.setMobile(mobile);

                            SweetAlertDialog sDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);
                            sDialog.setTitleText("Mobile No. Already Exist")
                                    .setContentText(name + " has already been assigned the no. " + mobile + ". You cannot assign to other.")
                                    .setConfirmText("Ok")
                                    .showCancelButton(true)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.cancel();
                                            sDialog.dismiss();

                                        }
                                    })
                                    .show();
                        } else {
                            mApp.showSnackBar(parentView, msg);
                            GetDetails();
                        }
                        return false;
                    }
                });
            }
        } else {
            mApp.showSnackBar(parentView, R.string.no_internet_connection);
        }
    }

    /**
     * Called at startup and by the try-again button. When offline it hides the list and shows the
     * no-internet view; when online it fetches through GetDetails.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            GetDetails();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nonmilk_society_assign);
        mActivity = NonmilkSocietyAssignActivity.this;
        // Binding must come before any use of the annotated views, including the toolbar set on
        // the next lines and the views GetDetails changes.
        ButterKnife.bind(NonmilkSocietyAssignActivity.this);
        Intent i = getIntent();
        // The slot id and name are forwarded unchanged to the subarea and history screens.
        slot_id = i.getStringExtra("slotid");
        slotname=i.getStringExtra("slots");
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Assign Society");
        // If no user is stored, mUser is null and GetDetails makes no request.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        getContent();
        LinearLayoutManager rcmgr = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(rcmgr);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        final Intent intent = getIntent();
        areaid = intent.getStringExtra("areaid");
        intent.getStringExtra("areaname");
        // Calls getContent a second time, so two fetches start at creation and each one that
        // succeeds replaces the adapter.
        getContent();
        // Submitdata is reached only through dialog clicks, which happen after onCreate returns,
        // so updatedto exists by then.
        updatedto = new Updatedto();
        etSerarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before the first load finishes does nothing, because no adapter exists
                // yet.
                if (mAdapter != null) {
                    // Non-empty text filters the list; clearing the field restores the full list
                    // through resetAdapter.
                    if (s != null && s.length() >= 1)
                        mAdapter.getFilter().filter(s);
                    else if (s == null || s.length() < 1)
                        mAdapter.resetAdapter();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each icon is mutated before tinting, so the white filter changes only this menu's copy
        // of a shared drawable.
        getMenuInflater().inflate(R.menu.menu_revert, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow behaves like the back button.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            case R.id.add_subscription_menu:
                // Opens the block history for the same slot and closes this screen; the left-in
                // and left-out animation plays for the switch.
                Intent i = new Intent(mActivity, NonmilkBlockhistoryActivity.class);
                i.putExtra("slotid",slot_id);
                i.putExtra("slots",slotname);
                startActivity(i);
                finish();
                mActivity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
