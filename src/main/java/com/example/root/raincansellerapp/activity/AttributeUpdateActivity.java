/*
 * Shows the products held in the shared static list PickingAttributesActivity.attributeString,
 * lets the user delete entries through a confirmation dialog, and uploads the whole list. onCreate
 * sets up the toolbar, the user and the Marketdto request holder, then getUploadedProducts1 puts
 * the shared list into an AttributAdapter. The submit view calls Submitdataproducts1 only when the
 * list has entries. On success, an OK dialog clears the shared list and parts of the holder, then
 * returns to PickingAttributesActivity. The fields activity and mActivity, and likewise app and
 * mApp, hold the same instances.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.AttributAdapter;
import com.example.root.raincansellerapp.adapter.MyProductAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.DataDto;
import com.example.root.raincansellerapp.dto.Marketdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.PictureSourceChooser;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AttributeUpdateActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    ImageView billimage;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    ListView lvMySubscription;
    /**
     * Holds the same App instance as app; onCreate reads the user through this one.
     */
    private App mApp;
    String a, b;
    @BindView(R.id.empty_view)
    TextView tvEmptyView;
    private AttributAdapter Adapter;
    private MyProductAdapter mAdapter;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    ProductDTO productDTO;
    MySubscription MySubscription;
    private int year;
    private int month;
    private int dayOfMonth;
    Dialog dialog;
    private Calendar mDateToValidate;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Activity activity;
    private App app;
    ArrayAdapter<CharSequence> categoryAdapter, TypeAdapter;
    private String[] categoryContent;
    private ArrayList<VendorDto> categoryList;
    static int serverDay, serverYear, serverMonth;
    public static boolean imageflag, cameraflag = true, vendorflag;
    private VendorDto selectedCategory = null;

    public static String selectedType;
    String[] twotype = {"subscription", "topup"};
    String[] twotype1 = {"subscription"};
    String[] twotype2 = {"topup"};
    DataDto dto;
    /**
     * Request body for the upload; created in onCreate, filled by Submitdataproducts1 and partly
     * cleared after a successful upload.
     */
    Marketdto dto1;
    private ListPopupWindow popupWindow, popupWindow1;
    private PictureSourceChooser logoChooser;
    private File logoFile;
    int catid;
    RelativeLayout rlsubmit;
    private UserDTO mUser;
    SimpleDateFormat simpleDateFormat;
    String amounttotal;
    static String serverHourShow;
    Date d1, d2;
    private Activity mActivity;

    /**
     * Puts the given list and the user's id into dto1, then sends it; dto1, mUser, activity and
     * app must be set by onCreate first.
     */
    private void Submitdataproducts1(final ArrayList<AddProductdto> productlist) {
        dto1.setAttributelist(productlist);
        dto1.setUid(mUser.getId());
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().Submitattributesproducts(dto1, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                // On failure, resets the static MarketActivity.flag to false and shows the server
                // message anchored on the submit view.
                MarketActivity.flag = false;
                app.showSnackBar(findViewById(R.id.submit_view), message);
            }

            @Override
            public boolean onSuccess(Object data) {
                progressDialog.dismiss();
                // The success dialog cannot be cancelled, so its OK button is the only way to
                // leave it.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView text = (TextView) dialog.findViewById(R.id.title_textview);
                Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
                text.setText("Uploaded successfully.");
                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The shared list is emptied only after the user taps OK; dto1's datalist
                        // and uid are then nulled before the picking screen opens and this one
                        // finishes.
                        PickingAttributesActivity.attributeString.clear();
                        dto1.setDatalist(null);
                        dto1.setUid(null);
                        Intent intent = new Intent(AttributeUpdateActivity.this, PickingAttributesActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                return false;
            }
        });
    }

    /**
     * Opens a two-step confirmation. Cancel turns the same dialog into an error-style notice with
     * no listeners. Confirm removes the entry and turns the dialog into a success notice.
     */
    private void deleteSubscription1(final AddProductdto productdto) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to delete customer?")
                .setCancelText("No,cancel plz!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.setTitleText("Cancelled!")
                                .setContentText("Your Data is safe :)")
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
                                                 // The entry is removed through the adapter as soon
                                                 // as the user confirms, before they tap OK on the
                                                 // success notice.
                                                 Adapter.removeItem(productdto);
                                                 sDialog.setTitleText("Deleted!")
                                                         .setContentText("Your Data has been deleted!")
                                                         .setConfirmText("OK")
                                                         .showCancelButton(false)
                                                         .setCancelClickListener(null)
                                                         .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                             @Override
                                                             public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                 sDialog.dismiss();
                                                                 // OK reopens the picking screen only when the entry
                                                                 // passed in was null; otherwise it just closes the
                                                                 // dialog and stays on this list.
                                                                 if (productdto == null) {
                                                                     Intent intent = new Intent(AttributeUpdateActivity.this, PickingAttributesActivity.class);
                                                                     startActivity(intent);
                                                                     finish();
                                                                 }

                                                             }
                                                         })
                                                         .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                             }
                                         }
                )
                .show();
    }

    /**
     * Resets both date objects to null and both date parameter strings to empty.
     */
    private void emptyDatesParams() {
        mDateFromDate = null;
        mDateToDate = null;
        mParamStartDate = "";
        mParamEndDate = "";
    }

    private void getUploadedProducts1() {
        listLayout.setVisibility(View.VISIBLE);
        // The adapter is given the shared static list itself, the same list the submit check
        // measures and uploads.
        Adapter = new AttributAdapter(mActivity, PickingAttributesActivity.attributeString, new AttributAdapter.Listener() {
            // Only the delete callback acts; the update and add callbacks are left empty.
            @Override
            public void onUpdateButtonClick(AddProductdto productdto) {
            }

            @Override
            public void onAdd(AddProductdto productdto) {

            }

            @Override
            public void onDeleteSubscription(AddProductdto productdto) {
                deleteSubscription1(productdto);

            }
        });

        lvMySubscription.setAdapter(Adapter);
        Adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen; the right-slide animation is then applied to
        // the transition.
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribute_update);
        // Binding happens right after setContentView, so the toolbar and list fields are set
        // before they are used below.
        ButterKnife.bind(this);
        mActivity = this;
        dto = new DataDto();
        dto1 = new Marketdto();
        mApp = (App) mActivity.getApplication();
        // The submit view is looked up by hand; it is both the upload trigger and the anchor for
        // snackbars.
        rlsubmit = (RelativeLayout) findViewById(R.id.submit_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;
        app = (App) activity.getApplication();
        // The user must be read here, because Submitdataproducts1 takes its id for dto1.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(activity);
        toolbarTitle.setText("All Added Products");
        // Must follow the mActivity assignment, since the adapter is built with mActivity.
        getUploadedProducts1();
        productDTO = new ProductDTO();
        MySubscription = new MySubscription();
        rlsubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // An empty shared list shows "No User Added" and sends nothing; with one or more
                // entries the whole list is uploaded.
                if (PickingAttributesActivity.attributeString.size() == 0) {

                    app.showSnackBar(findViewById(R.id.submit_view), "No User Added");
                } else {

                    Submitdataproducts1(PickingAttributesActivity.attributeString);
                }
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the menu that supplies the add_subscription_menu item handled below.
        inflater.inflate(R.menu.menu_add_subscription, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Closes this list and reopens the picking screen with the left-slide animation;
            // entries already added stay in the shared static list.
            case R.id.add_subscription_menu:
                finish();
                Intent intent = new Intent(mActivity, PickingAttributesActivity.class);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                return true;
            // The up arrow only finishes this screen and leaves the shared list as it is.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
