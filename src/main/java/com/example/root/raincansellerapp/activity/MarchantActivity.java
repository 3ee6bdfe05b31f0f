/*
 * Lists the merchants fetched from the server in a RecyclerView and lets the user add, edit or
 * delete a merchant, or open its offers. onResume calls getContent, which checks connectivity and
 * then calls getUploadedProducts; each successful load builds a new adapter and switches between
 * the list, empty and no-connection views. Deleting goes through a two-step SweetAlert dialog
 * before the API call and then reloads the list. Two dialog paths also exist: AddBillno1 feeds
 * Hredit with an edited name, mobile, status and center, and getshiftdata leads to Shiftdropdown
 * and then activate with a chosen shift. These paths share the dialog, popup, categoryContent,
 * centerid and catid fields.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.example.root.raincansellerapp.adapter.MarchantAdaptor;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.dto.MarchantDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MarchantActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    /**
     * Holds the dialog most recently built by AddBillno1 or Shiftdropdown. Their cancel and update
     * listeners dismiss through this field, so opening another such dialog reassigns it.
     */
    Dialog dialog;
    ProductDTO productDTO;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private MarchantAdaptor mAdapter;
    private MarketlistAdapter buildingsAdapter;
    MySubscription MySubscription;
    /**
     * Static, so the last status picked in the edit dialog's popup is stored on the class and not
     * on one activity instance.
     */
    public static String selectedType;
    ArrayAdapter<CharSequence> categoryAdapter, TypeAdapter,TypeAdapter1;
    private int year;
    private int month;
    private int dayOfMonth;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate, mToDate;
    /**
     * Options for the status popup. Its click handler writes type[position] into both the status
     * TextView and selectedType, so the order here is the row order in the popup.
     */
    String[] type = { "ACTIVE", "INACTIVE" };

    /**
     * Both are created in onCreate. popupWindow is replaced by a fresh instance each time the
     * center list opens. popupWindow1 is shared by the status and shift popups, which reset its
     * anchor, adapter and listener before each show.
     */
    private ListPopupWindow popupWindow,popupWindow1;
    /**
     * Rebuilt each time the center or shift popup opens. Click handlers index into it by position,
     * so it must match the list that popup is showing.
     */
    private String[] categoryContent;

    private String mParamStartDate = "", mParamEndDate = "";
    ArrayList<MarchantDto>list;
    /**
     * Shift id chosen in the shift popup. It keeps Java's default 0, or an earlier pick, if the
     * user taps update without choosing, and that value goes to activate.
     */
    int catid;
    /**
     * Filled by getshiftdata before Shiftdropdown opens. Its indices match categoryContent so a
     * popup position maps back to a shift.
     */
    ArrayList<HrDto>shiftdetailslist;

    private Date mDateFromDate = null,mDateToDate = null;
    static String serverHourShow;
    SimpleDateFormat simpleDateFormat;
    Date fromDate,toDate;
    static int serverYear;
    static int serverMonth;
    static int serverDay;

    /**
     * Seeded from AddBillno1's argument and overwritten when a center is picked from the center
     * popup.
     */
    int centerid,userid;
    String startDate, endDate;
    /**
     * Same exit as the toolbar home arrow: finish, then the right_in/right_out transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Only sets up views here; no data is loaded. Loading happens in onResume, so the list also
     * refreshes on return from AddMarchantActivity or OfferActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marchant);
        mActivity = this;
        // Must run after setContentView, since ButterKnife looks the @BindView fields up in the
        // inflated layout.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The built-in title is hidden so that only the custom toolbarTitle text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Merchants");
        // If no user is stored, getUploadedProducts and getshiftdata only reset view visibility
        // and send no request.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null at this point. The real adapter is attached by
        // getUploadedProducts once data arrives.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu and tint its icons white.
        getMenuInflater().inflate(R.menu.menu_center_change, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() gives this icon its own drawable state, so the white tint does not leak
                // into other users of the same drawable resource.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white),
                        PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // Opens the shared add/edit screen in "add" mode. The edit path in getUploadedProducts
            // uses the same activity with "edit" and the chosen DTO.
            case R.id.add_subscription_menu:
                Intent addIntent = new Intent(MarchantActivity.this,AddMarchantActivity.class);
                addIntent.putExtra("type","add");
                startActivity(addIntent);
                return true;
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                // Returning true marks the item as handled; other ids fall through to the
                // superclass.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Bound as the click handler of the no-connection view, so tapping it retries; onResume calls
     * it too. When online, getUploadedProducts hides that view again.
     */
    @OnClick(R.id.no_internet_connection_view)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            listLayout.setVisibility(View.VISIBLE);
            getUploadedProducts();
        } else {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getContent();
    }

    /**
     * Flow: a warning dialog appears first. Cancel turns the same dialog into an error-styled
     * "Cancelled!" message and clears both listeners. Confirm turns it into a success-styled
     * "Deleted!" message. The deletemerchant request is sent only when OK is tapped on that
     * success step, after which a progress dialog runs. Success reloads the list; failure shows
     * the server message in a toast.
     */
    private void deleteSubscription(final int merid) {

        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to delete this merchant ?")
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
                        // Non-cancelable so the user cannot back out of the success step, because
                        // the delete request is sent only from its OK button.
                        sDialog.setCancelable(false);
                        sDialog.setTitleText("Deleted!")
                                .setContentText("Your data has been deleted!")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        // sDialog is the dialog captured from the outer listener.
                                        // It is dismissed before the progress dialog is shown so
                                        // the two don't overlap.
                                        sDialog.dismiss();
                                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                                                R.string.progress_removing_subscription, false);
                                        progressDialog.show();
                                        mApp.getAPIHelper().deletemerchant(merid, new APIHelper.OnRequestComplete() {
                                            @Override
                                            public void onFailure(String message) {
                                                progressDialog.dismiss();
                                                mApp.showToast(message);
                                            }

                                            @Override
                                            public boolean onSuccess(Object response) {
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
     * Visibility is reset to "list shown" before the request, so an earlier empty or no-connection
     * state is cleared even if the call later fails.
     */
    private void getUploadedProducts() {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                    R.string.progress_loading, false);
            progressDialog.show();
            // A progress dialog stays up until one of the callbacks dismisses it. On failure the
            // message goes to a snackbar and the empty view replaces the list.
            mApp.getAPIHelper().getMarchant(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, message);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    // Unchecked cast: a response that is not an ArrayList throws
                    // ClassCastException here.
                    list = (ArrayList<MarchantDto>) response;
                    // Example: three merchants yield a new adapter over those three rows. A null
                    // or empty list hides the RecyclerView, shows the empty view and leaves
                    // mAdapter as it was.
                    if(list != null && list.size() !=0){
                        mAdapter = new MarchantAdaptor(mActivity, list, new MarchantAdaptor.Listener() {
                            @Override
                            public void ondeleteButton(MarchantDto merchantDto) {
                                // The merchant's id becomes merid, which the delete flow sends to
                                // the server only after both confirmation steps.
                                deleteSubscription(merchantDto.getMarchantid());
                            }

                            @Override
                            public void oneditButton(MarchantDto merchantDto) {
                                Intent editIntent = new Intent(MarchantActivity.this,AddMarchantActivity.class);
                                editIntent.putExtra("type" ,"edit");
                                editIntent.putExtra("marchantdto",merchantDto);
                                startActivity(editIntent);
                            }

                            @Override
                            public void onofferButton(MarchantDto merchantDto) {
                                Intent addIntent = new Intent(MarchantActivity.this,OfferActivity.class);
                                addIntent.putExtra("type" ,"add");
                                // The id is sent as a String through concatenation, for example 42
                                // becomes "42", so the receiving screen has to read a string
                                // extra.
                                addIntent.putExtra("merchant_id" ,""+merchantDto.getMarchantid());
                                addIntent.putExtra("merchant_name" ,merchantDto.getMarchantname());
                                startActivity(addIntent);
                            }
                        });
                        lvMySubscription.setAdapter(mAdapter);
                    }else {
                        lvMySubscription.setVisibility(View.GONE);
                        emptyview.setVisibility(View.VISIBLE);
                    }

                    // mAdapter can still be null here when no load has returned data yet, hence
                    // the check.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Builds the edit dialog from hredit_item, prefilled with name, mobile, status and center. The
     * cancel button (update_permanently1) just closes it. The update button closes it, validates
     * the name and mobile, and then calls Hredit.
     */
    private void AddBillno1(final int reg,String mobile,String name,String center,final int centerid,String status) {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hredit_item);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        final Button update_permanently1 = (Button) dialog.findViewById(R.id.update_permanently1);
        final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText etproductmrp2 = (EditText) dialog.findViewById(R.id.etproductmrp2);
        final TextView centerlist = dialog.findViewById(R.id.centerlist);
        final TextView statuslist = dialog.findViewById(R.id.statuslist);
        Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
        etproductmrp1.setText(name);
        // Placing the cursor at the end of the prefilled text lets the user append or delete from
        // the end.
        etproductmrp1.setSelection(etproductmrp1.getText().length());
        etproductmrp2.setText(mobile);
        etproductmrp2.setSelection(etproductmrp2.getText().length());
        statuslist.setText(status);
        centerlist.setText(center);


        // The parameter shadows the field, so this. is needed to store the starting center on the
        // activity.
        this.centerid = centerid;
        statuslist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is rebuilt on each tap, then popupWindow1 is re-anchored to this
                // dialog's status view.
                TypeAdapter1 = new ArrayAdapter<>(mActivity, R.layout.item_popup_list, type);
                popupWindow1.setAnchorView(statuslist);
                popupWindow1.setAdapter(TypeAdapter1);
                popupWindow1.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        statuslist.setText("" + type[position]);
                        selectedType=type[position];

                        // A failure to dismiss is only printed; the status has already been
                        // written by then.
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
        centerlist.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // Centers come from DashboardFragment's static list. If that list is null, tapping
                // does nothing.
                if (DashboardFragment.centerlist != null) {
                    categoryContent = new String[DashboardFragment.centerlist.size()];
                    Log.d("arraylistsize",""+DashboardFragment.centerlist.size());
                    // categoryContent[i] is taken from centerlist index i, so the clicked position
                    // maps straight back to a center at the id lookup below.
                    for (int i = 0; i < DashboardFragment.centerlist.size(); i++) {
                        categoryContent[i] = DashboardFragment.centerlist.get(i).getCentername();
                    }
                    Log.d("arraysize",""+categoryContent.length);
                    TypeAdapter = new ArrayAdapter<>(mActivity, R.layout.item_popup_list, categoryContent);
                    popupWindow = new ListPopupWindow(mActivity);
                    popupWindow.setAnchorView(centerlist);
                    popupWindow.setAdapter(TypeAdapter);
                    popupWindow.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            centerlist.setText("" + categoryContent[position].toString());

                            // The qualifier is required. Inside this anonymous class, a bare
                            // centerid names the enclosing method's final parameter, and assigning
                            // to it would not compile.
                            MarchantActivity.this.centerid = DashboardFragment.centerlist.get(position).getCenterid();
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

        update_permanently1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Cancel only closes the dialog; nothing typed or picked is sent.
                dialog.dismiss();

            }
        });

        update_permanently.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                EditText confirmpass_edittext = (EditText) dialog.findViewById(R.id.etproductmrp1);
                // The dialog closes before validation, so a validation error shows its snackbar
                // after the form is already gone.
                dialog.dismiss();

                if (!TextUtils.isEmpty(confirmpass_edittext.getText().toString())) {
                    // Only length is tested: "9876543210" (10 characters) passes, while "98765"
                    // shows the mobile error. The name is checked first, so an empty name reports
                    // the name error whatever the mobile holds.
                    if (!TextUtils.isEmpty(etproductmrp2.getText()) && etproductmrp2.getText().length() == 10) {
                        Hredit(reg, confirmpass_edittext.getText().toString(), etproductmrp2.getText().toString(),statuslist.getText().toString(),centerid);
                    } else {
                        mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), "Please Enter valid mobile no");
                    }
                } else {
                    mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), "Please Enter valid Name");
                }
            }
        });
    }

    /**
     * Sends the edit through getApiHelpers. On success a non-cancelable OK dialog appears, and its
     * button reloads the merchant list. On failure the server message goes to a snackbar.
     */
    private void Hredit(int hrreg,String name,String mobile,String status,int centerid){
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().hredit(hrreg,name, mobile,status,centerid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), message);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                // This local dialog shadows the field, so showing the confirmation leaves the
                // field's reference to the edit dialog unchanged.
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                title_textview.setText("Updated successfully.");
                ok_button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                        getUploadedProducts();
                    }
                });
                return false;
            }
        });
    }

    /**
     * Reuses the hredit_item layout as a shift picker: the name, mobile and status views are
     * hidden and the center TextView becomes the shift selector. Update sends disid and the chosen
     * catid to activate.
     */
    private void Shiftdropdown(final int disid) {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hredit_item);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        final Button update_permanently1 = (Button) dialog.findViewById(R.id.update_permanently1);
        final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText etproductmrp2 = (EditText) dialog.findViewById(R.id.etproductmrp2);
        final TextView centerlist = dialog.findViewById(R.id.centerlist);
        final TextView statuslist = dialog.findViewById(R.id.statuslist);
        Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
        etproductmrp1.setVisibility(View.GONE);
        etproductmrp2.setVisibility(View.GONE);
        centerlist.setText("Select Shift");
        statuslist.setVisibility(View.GONE);
        centerlist.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // With no shift data loaded, tapping the selector does nothing.
                if (shiftdetailslist != null) {
                    categoryContent = new String[shiftdetailslist.size()];
                    for (int i = 0; i < shiftdetailslist.size(); i++) {
                        categoryContent[i] = shiftdetailslist.get(i).getShiftname();
                    }
                    categoryAdapter = new ArrayAdapter<>(mActivity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(centerlist);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat",""+parent);
                            Log.d("posicatg",""+position);
                            centerlist.setText("" + categoryContent[position].toString());
                            // The same index into shiftdetailslist gives the id. For example,
                            // picking row 1 sets catid to shiftdetailslist.get(1).getShiftid().
                            catid = shiftdetailslist.get(position).getShiftid();
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();

                }
            }
        });

        update_permanently1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });

        update_permanently.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                EditText confirmpass_edittext = (EditText) findViewById(R.id.etproductmrp1);
                // activate is called before the dialog closes. catid is a field, so it may still
                // hold a shift picked in an earlier dialog.
                activate(disid,catid);
                dialog.dismiss();

            }
        });
    }

    /**
     * Packs disid and the shift id into an HrDto and sends it. Success shows a non-cancelable OK
     * dialog whose button reloads the merchant list; failure shows the message in a snackbar.
     */
    private void activate(int disid,int shiftId){
        HrDto dto = new HrDto();
        dto.setDisid(disid);
        dto.setShiftid(shiftId);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().activate(dto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), message);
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
                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                title_textview.setText("Activated successfully.");
                ok_button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                        getUploadedProducts();
                    }
                });
                return false;
            }
        });
    }

    /**
     * Resets view visibility as getUploadedProducts does, then fetches the shifts for disid. A
     * non-null result opens Shiftdropdown. An empty list still opens the dialog, but its popup has
     * no rows.
     */
    private void getshiftdata(int disid){
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                    R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getShiftdata(disid, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, message);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    // Unchecked cast like the merchant load: any non-ArrayList response throws
                    // ClassCastException.
                    shiftdetailslist = (ArrayList<HrDto>) response;
                    if(shiftdetailslist != null){
                        Shiftdropdown(disid);
                    }

                    return false;
                }
            });
        }
    }
}
