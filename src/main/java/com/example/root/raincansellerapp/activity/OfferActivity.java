/*
 * Shows the offers for one merchant, whose id comes from the launching intent, in a RecyclerView
 * built with OfferAdaptor, and reloads that list from the app's API helper every time the screen
 * resumes. Each row's callbacks lead to a two-stage delete confirmation, the add/edit offer
 * screen, or a new instance of this activity for the row's merchant. Dialog helpers edit a
 * record's name, mobile, status and center, or pick a shift, post the change, and reload the list
 * once the user taps OK on the result dialog. These helpers share instance state: the centerid and
 * catid fields set by popup picks, the categoryContent labels, and the popupWindow1 created once
 * in onCreate. Before any editor screen opens, static serialized-HTML fields on three other
 * activities are cleared.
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
import com.example.root.raincansellerapp.TermsActivity;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.adapter.OfferAdaptor;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.dto.MarchantDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.github.irshulx.Editor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class OfferActivity extends AppCompatActivity {
    /**
     * Last status picked in the status popup of AddBillno1; static, so the value is shared by
     * every instance of this activity.
     */
    public static String selectedType;
    private Activity mActivity;
    private UserDTO mUser;
    private App mApp;
    /**
     * Popup labels, rebuilt each time a center or shift popup opens, in the same order as the
     * source list, so a clicked position indexes both the array and the list.
     */
    private String[] categoryContent;
    private ListPopupWindow popupWindow,popupWindow1;
    ArrayAdapter<CharSequence> TypeAdapter1, TypeAdapter;
    /**
     * Set by the center and shift popups and read when the dialog is submitted; each keeps its
     * last value, with catid starting at 0 until a shift is picked.
     */
    int centerid, catid;
    /**
     * Status choices offered in the status popup; the picked text is sent to the server as is.
     */
    String[] type = {"ACTIVE", "INACTIVE"};

    ArrayAdapter<CharSequence> categoryAdapter;

    Dialog dialog;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    private OfferAdaptor mAdapter;
    private MarketlistAdapter buildingsAdapter;
    MySubscription MySubscription;
    ProductDTO productDTO;

    ArrayList<MarchantDto> list;

    /**
     * Raw merchant_id extra; every reload parses it with Integer.parseInt, so it must hold a
     * decimal integer, and a missing extra makes parseInt throw NumberFormatException.
     */
    String merchantid;
    static String serverHourShow;
    String merchantname;
    int userid;

    String value1, value2;

    ArrayList<HrDto> shiftdetailslist;

    Editor editor;
    SimpleDateFormat simpleDateFormat;
    private GregorianCalendar mFromDate, mToDate;
    private Calendar mDateToValidate;
    private int dayOfMonth;
    private int month;
    private int year;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null, mDateToDate = null;
    Date date1, date2;

    static int serverYear;
    static int serverMonth;
    static int serverDay;
    /**
     * Opens the edit dialog prefilled with the record's name, number, status and center label;
     * submitting validates the two text fields and then calls Hredit with the record id and the
     * current centerid.
     */
    private void AddBillno1(int id, String name, String number, String status, int mcenterid, final String shopuri) {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hredit_item);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        Button duration = (Button) dialog.findViewById(R.id.update_permanently1);

        final EditText etcannumber = (EditText) dialog.findViewById(R.id.etproductmrp1);

        final EditText etproductmrp = (EditText) dialog.findViewById(R.id.etproductmrp2);

        final TextView tvcenter = (TextView) dialog.findViewById(R.id.centerlist);
        final TextView tvstatus = (TextView) dialog.findViewById(R.id.statuslist);

        Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

        etcannumber.setText(name);
        etcannumber.setSelection(etcannumber.getText().length());
        etproductmrp.setText(number);
        etproductmrp.setSelection(etproductmrp.getText().length());
        tvstatus.setText(status);
        tvcenter.setText(shopuri);
        // Seeds centerid with the record's current center, so a submit without opening the center
        // popup keeps the existing center.
        centerid = mcenterid;

        tvstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is rebuilt on every click, but popupWindow1 comes from onCreate and
                // is shared with Shiftdropdown, so its anchor, adapter and listener must be reset
                // here each time.
                TypeAdapter1 = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, type);
                popupWindow1.setAnchorView(tvstatus);
                popupWindow1.setAdapter(TypeAdapter1);
                popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        tvstatus.setText("" + type[position]);
                        selectedType = type[position];

                        // Failures while dismissing the popup are printed and ignored, so the
                        // chosen status text stays set either way.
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
        tvcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When DashboardFragment.centerlist is null the click does nothing and the popup
                // never opens.
                if (DashboardFragment.centerlist != null) {
                    categoryContent = new String[DashboardFragment.centerlist.size()];
                    Log.d("arraylistsize", "" + DashboardFragment.centerlist.size());
                    for (int i = 0; i < DashboardFragment.centerlist.size(); i++) {
                        categoryContent[i] = DashboardFragment.centerlist.get(i).getCentername();
                    }
                    Log.d("arraysize", "" + categoryContent.length);
                    TypeAdapter = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, categoryContent);

                    // A fresh popup replaces the field on each open, so the one created in
                    // onCreate is not used for centers.
                    popupWindow = new ListPopupWindow(mActivity);
                    popupWindow.setAnchorView(tvcenter);
                    popupWindow.setAdapter(TypeAdapter);
                    popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            tvcenter.setText("" + categoryContent[position].toString());
                            // Reads the id from DashboardFragment.centerlist at click time, so the
                            // list must not change between opening the popup and picking, or the
                            // position may point to another center.
                            centerid = DashboardFragment.centerlist.get(position).getCenterid();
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

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the name field up again inside the dialog; it is the same view as
                // etcannumber.
                EditText etcannumber1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                // The dialog closes before validation, so on invalid input the typed values are
                // gone and only the snackbar message remains.
                dialog.dismiss();
                if (!TextUtils.isEmpty(etcannumber1.getText().toString())) {
                    // Only emptiness and a length of exactly 10 characters are checked:
                    // "9876543210" passes, while "98765 4321" (10 chars with a space) also passes
                    // and "987654321" (9) fails.
                    if (!TextUtils.isEmpty(etproductmrp.getText()) && etproductmrp.getText().length() == 10) {
                        Hredit(id, etcannumber1.getText().toString(), etproductmrp.getText().toString(), tvstatus.getText().toString(), centerid);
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
     * Sends the edited fields for the given id and shows a progress dialog until the reply; on
     * success a non-cancelable OK dialog appears, and tapping OK reloads the offer list.
     */
    private void Hredit(int id, String name, String mobilenumber, String status, int centerid) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().hredit(id, name, mobilenumber, status, centerid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), errorMessage);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();

                // A local dialog that shadows the field, so the success dialog does not replace
                // the edit dialog reference kept in the field.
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
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The reload happens only after the user taps OK, not when the request
                        // completes.
                        getUploadedProducts(Integer.parseInt(merchantid));
                    }
                });
                return false;
            }
        });
    }


    /**
     * Reuses the hredit_item layout as a shift picker by hiding the name, mobile and status views,
     * so only the center TextView (labelled "Select Shift") and the two buttons remain; did is the
     * record id passed on to activate.
     */
    private void Shiftdropdown(final int did) {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hredit_item);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        Button duration = (Button) dialog.findViewById(R.id.update_permanently1);

        final EditText etcannumber = (EditText) dialog.findViewById(R.id.etproductmrp1);

        final EditText etproductmrp = (EditText) dialog.findViewById(R.id.etproductmrp2);

        final TextView tvcenter = (TextView) dialog.findViewById(R.id.centerlist);
        final TextView tvstatus = (TextView) dialog.findViewById(R.id.statuslist);

        Button cancel = (Button) dialog.findViewById(R.id.update_permanently);
        etcannumber.setVisibility(View.GONE);
        etproductmrp.setVisibility(View.GONE);
        tvcenter.setText("Select Shift");
        tvstatus.setVisibility(View.GONE);

        tvcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Needs shiftdetailslist, which getshiftdata fills before it opens this dialog; if
                // the list is null the click does nothing.
                if (shiftdetailslist != null) {
                    categoryContent = new String[shiftdetailslist.size()];
                    for (int i = 0; i < shiftdetailslist.size(); i++) {
                        categoryContent[i] = shiftdetailslist.get(i).getShiftname();
                    }
                    categoryAdapter = new ArrayAdapter<CharSequence>(mActivity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(tvcenter);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + position);

                            tvcenter.setText("" + categoryContent[position].toString());
                            // Stores the picked shift id in the catid field, which the submit
                            // button reads later.
                            catid = shiftdetailslist.get(position).getShiftid();
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText etcannumber1 = (EditText) findViewById(R.id.etproductmrp1);
                // Submits whatever catid holds, so pressing the button without picking sends the
                // previous pick, or 0 if none was made in this activity instance.
                activate(did, catid);
                dialog.dismiss();
            }
        });
    }

    /**
     * Wraps the record id and shift id in an HrDto, posts it, and on success shows an OK dialog
     * whose button reloads the offer list.
     */
    private void activate(int id, int shiftid) {
        HrDto HrDto = new HrDto();
        HrDto.setDisid(id);
        HrDto.setShiftid(shiftid);
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getApiHelpers().activate(HrDto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(findViewById(R.id.confirmpass_edittext), errorMessage);
            }

            @Override
            public boolean onSuccess(Object result) {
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
                    public void onClick(View view) {
                        dialog.dismiss();
                        getUploadedProducts(Integer.parseInt(merchantid));
                    }
                });
                return false;
            }
        });
    }

    /**
     * Two-stage confirmation: Yes turns the same dialog into a success message at once, and the
     * delete request only goes out when the user taps OK on that message; No turns it into an
     * error-type notice and sends nothing.
     */
    private void deleteSubscription(final int id) {
        new SweetAlertDialog(OfferActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to delete this distributor ?")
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
                        // Blocks back-press dismissal of the success state so that closing it
                        // leads through OK, which sends the request.
                        sDialog.setCancelable(false);
                        sDialog.setTitleText("Deleted!")
                                .setContentText("Your data has been deleted!")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // The confirm dialog closes first, then a progress dialog
                                        // covers the request; on success the list reloads, and on
                                        // failure a toast shows the message.
                                        sDialog.dismiss();
                                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_removing_subscription, false);
                                        progressDialog.show();
                                        mApp.getAPIHelper().deleteoffer(id, new APIHelper.OnRequestComplete() {
                                            @Override
                                            public void onFailure(String errorMessage) {
                                                progressDialog.dismiss();
                                                mApp.showToast(errorMessage);
                                            }

                                            @Override
                                            public boolean onSuccess(Object result) {
                                                progressDialog.dismiss();

                                                getUploadedProducts(Integer.parseInt(merchantid));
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
     * Resets the views to the list state, then asks the server for the offers of merchant id;
     * nothing is requested while mUser is null, and in that case the list area stays visible with
     * whatever adapter it already had.
     */
    private void getUploadedProducts(int id) {
        listLayout.setVisibility(View.VISIBLE);
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getOffers(id, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, errorMessage);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    // Unchecked cast: the API helper's result for getOffers is taken to be a list
                    // of MarchantDto.
                    list = (ArrayList<MarchantDto>) result;
                    // A null or empty result shows the empty view instead of the list.
                    if (list != null && list.size() != 0) {
                        // A new adapter is built on every successful load, so row callbacks always
                        // refer to the latest list.
                        mAdapter = new OfferAdaptor(mActivity, list, new OfferAdaptor.Listener() {
                            @Override
                            public void ondeleteButton(MarchantDto position) {
                                deleteSubscription(position.getId());
                            }

                            @Override
                            public void oneditButton(MarchantDto position) {
                                // Clears the static HTML held by the three editor screens so the
                                // edit screen starts without content left from an earlier offer.
                                AddOfferActivity.mSerializedHtml = null;
                                EditorActivity.mSerializedHtmledit = null;
                                TermsActivity.mSerializedHtmlterms = null;
                                    Intent intent = new Intent(OfferActivity.this, OfferAddActivity.class);
                                    intent.putExtra("type", "edit");
                                    intent.putExtra("marchantid",""+position.getMarchantid());
                                    // The whole row DTO goes in as an extra, so MarchantDto must
                                    // be Serializable or Parcelable for this putExtra call to
                                    // compile.
                                    intent.putExtra("marchantdto", position);
                                    startActivity(intent);
                            }

                            @Override
                            public void onofferButton(MarchantDto position) {
                                AddOfferActivity.mSerializedHtml = null;
                                EditorActivity.mSerializedHtmledit = null;
                                TermsActivity.mSerializedHtmlterms = null;
                                // Starts another instance of this same activity on top of the
                                // current one, with only merchant_id set, so merchantname is null
                                // there.
                                Intent intent = new Intent(OfferActivity.this, OfferActivity.class);
                                intent.putExtra("merchant_id", "" + position.getMarchantid());
                                startActivity(intent);
                            }



                        });
                        lvMySubscription.setAdapter(mAdapter);
                    } else {
                        // After an earlier non-empty load, an empty result keeps the old adapter
                        // attached but hides the list.
                        lvMySubscription.setVisibility(View.GONE);
                        emptyview.setVisibility(View.VISIBLE);
                    }
                    // no adapter exists yet when the first load returns an empty list
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Fetches the shift list for id into shiftdetailslist and then opens Shiftdropdown for the
     * same id; a null result opens nothing, and the progress dialog closes either way.
     */
    private void getshiftdata(int id) {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().getShiftdata(id, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String errorMessage) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, errorMessage);
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();

                    shiftdetailslist = (ArrayList<HrDto>) result;
                    if (shiftdetailslist != null) {
                        Shiftdropdown(id);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Bound to the try-again view and also called from onResume; it reloads only when a connection
     * is present, and otherwise swaps the list layout for the no-connection view.
     */
    @OnClick(R.id.try_again_view)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
            getUploadedProducts(Integer.parseInt(merchantid));
        } else {
            // Hiding listLayout here is undone by getUploadedProducts, which makes it visible
            // again on the next successful retry.
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The transition override must follow finish so that the closing animation applies to this
        // exit.
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * ButterKnife.bind must come after setContentView so the bound views exist, and mApp must be
     * set before any API call; the first data load happens in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Offers");
        mUser = mApp.getPreferences().getUser();
        // popupWindow1 lives for the activity's lifetime and is shared by the status and shift
        // popups; popupWindow is replaced whenever the center popup opens.
        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);
        Intent intent = getIntent();
        // merchant_id arrives as a string and is parsed on each reload; merchant_name is stored
        // but nothing shown here reads it.
        merchantid = intent.getStringExtra("merchant_id");
        merchantname = intent.getStringExtra("merchant_name");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null here, so the list starts empty until the first load sets a real
        // adapter.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        editor = (Editor) findViewById(R.id.editor);
    }

    /**
     * Tints every menu icon white; mutate gives each drawable its own state, so the color filter
     * does not spread to other users of the same drawable resource.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            // Opens the add flow with type "add" and the raw merchant_id string, after clearing
            // the three static editor HTML fields as the edit flow does.
            case R.id.add_subscription_menu:
                Intent mIntent = new Intent(this, OfferAddActivity.class);
                AddOfferActivity.mSerializedHtml = null;
                EditorActivity.mSerializedHtmledit = null;
                TermsActivity.mSerializedHtmlterms = null;
                mIntent.putExtra("type", "add");
                mIntent.putExtra("marchantid", merchantid);
                startActivity(mIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs on first start as well as on return from the add/edit screen, so the list is loaded
     * here and refreshed after every change made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getContent();
    }
}
