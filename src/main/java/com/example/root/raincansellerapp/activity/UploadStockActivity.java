/*
 * Shows the stock items gathered in PurchaseStockActivity.StockProduct, a static list shared with
 * that screen, in a list. The user can delete entries from it or submit the whole list to the
 * server through APIHelper.Submitstockproducts. A date string and server year, month and day
 * arrive as string extras. Each path back to PurchaseStockActivity passes all four on again. A
 * successful upload clears the shared lists and sets PurchaseStockActivity.flag to true. The
 * toolbar's home and add items set that flag to false before returning.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.MarketAdapter;
import com.example.root.raincansellerapp.adapter.StockAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.DataDto;
import com.example.root.raincansellerapp.dto.Marketdto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class UploadStockActivity extends AppCompatActivity {
    public static String selectedType;
    static String serverHourShow;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    Dialog dialog;
    Date endDate;
    String[] twotype = {"subscription", "topup"};
    String[] twotype1 = {"subscription"};
    String[] twotype2 = {"topup"};
    MySubscription MySubscription;
    ArrayAdapter<CharSequence> TypeAdapter;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    ListView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView tvEmptyView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    ProductDTO productDTO;
    private Activity activity;
    private App app;
    private ListPopupWindow popupWindow;
    private App mApp;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private Activity mActivity;
    private StockAdapter mAdapter;
    private UserDTO mUser;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private Calendar mDateToValidate;
    private MarketAdapter Adapter;
    /**
     * Received in onCreate and only ever passed back unchanged on the "date" extra.
     */
    String date;
    /**
     * year, month and dayOfMonth are parsed from string extras in onCreate and sent back as
     * strings through ""+value, so the next screen gets the same text form.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    RelativeLayout rlsubmit;
    Date startDate;
    String startDateText, endDateText;
    SimpleDateFormat simpleDateFormat;
    static int serverYear, serverMonth, serverDay;
    Marketdto marketDto;
    /**
     * Created once in onCreate and filled again on every submit, so a retry after a failure reuses
     * the same object.
     */
    DataDto dto;
    /**
     * Passes the whole shared StockProduct list to the upload; nothing else is added here.
     */
    private void AddBillno() {
        Submitdataproducts(PurchaseStockActivity.StockProduct);

    }

    /**
     * Puts the list and the current user's id into dto, shows a progress dialog, and sends the
     * request. On failure it dismisses the progress dialog, turns the submit view back on (the
     * click handler in onCreate turned it off) and shows the error in a snackbar. On success it
     * replaces the progress dialog with a confirmation dialog whose OK button resets the shared
     * state and returns to PurchaseStockActivity.
     */
    private void Submitdataproducts(ArrayList<AddProductdto> dataList) {
        dto.setProductList(dataList);
        dto.setUid(mUser.getId());
        Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading,
                false);
        progressDialog.show();
        app.getApiHelpers().Submitstockproducts(dto, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                // Without this the submit view would stay disabled after a failed request, and the
                // user could not retry.
                rlsubmit.setEnabled(true);
                app.showSnackBar(findViewById(R.id.my_subscriptions_listview), error);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the OK button is the only way out, and the reset it performs
                // always runs.
                dialog.setCancelable(false);
                dialog.getWindow()
                        .getAttributes().windowAnimations =
                        R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView titleTextView = (TextView) dialog.findViewById(R.id.title_textview);
                Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                titleTextView.setText("Uploaded successfully.");
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {
                        dialog.dismiss();
                        // Both shared lists are emptied before going back, so the next purchase
                        // starts with no leftover items.
                        PurchaseStockActivity.StockProduct.clear();
                        PurchaseStockActivity.userString.clear();
                        PurchaseStockActivity.flag=true;
                        // Sends back the same four extra keys that onCreate reads, then finishes
                        // this screen so it does not stay on the back stack.
                        Intent intent=new Intent(UploadStockActivity.this,PurchaseStockActivity.class);
                        intent.putExtra("date",date);
                        intent.putExtra("serveryear",""+year);
                        intent.putExtra("servermonth",""+month);
                        intent.putExtra("serverday",""+dayOfMonth);

                        startActivity(intent);
                        finish();
                    }
                });

                return false;
            }
        });
    }

    /**
     * Asks for confirmation in a SweetAlertDialog. Cancel turns the same dialog into an error-type
     * notice with its listeners removed. Confirm removes the item from the adapter and from both
     * shared lists, refreshes the list, and turns the dialog into a success notice.
     */
    private void deleteSubscription(final AddProductdto mySubscription) {

        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText("Are you sure?")
                .setContentText(getString(R.string.are_u_sure_u_want_to_delete_subscription))
                .setCancelText("No")
                .setConfirmText("Yes")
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
                        mAdapter.removeItem(mySubscription);
                        // remove(Object) drops only the first element equal to the item, so
                        // duplicates stay in the list.
                        PurchaseStockActivity.StockProduct.remove(mySubscription);
                        PurchaseStockActivity.userString.remove(mySubscription);
                        mAdapter.notifyDataSetChanged();

                        sDialog.setTitleText("Deleted!")
                                .setContentText("Your data has been deleted!")
                                .setConfirmText("OK")
                                .showCancelButton(false)
                                .setCancelClickListener(null)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sDialog.dismiss();
                                        // Whenever an item was passed in, this returns right after
                                        // the dismiss and the screen stays open. The navigation
                                        // below runs only for a null item.
                                        if (mySubscription != null) {
                                            return;
                                        }
                                        Intent intent=new Intent(UploadStockActivity.this,PurchaseStockActivity.class);
                                        intent.putExtra("date",date);
                                        intent.putExtra("serveryear",""+year);
                                        intent.putExtra("servermonth",""+month);
                                        intent.putExtra("serverday",""+dayOfMonth);

                                        startActivity(intent);
                                        finish();

                                    }
                                })
                                .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    }
                })
                .show();
    }


    /**
     * Shows the list area and builds a StockAdapter over the shared StockProduct list itself.
     * Delete taps go to deleteSubscription; update taps do nothing.
     */
    private void getUploadedProducts() {
        listLayout.setVisibility(View.VISIBLE);
        mAdapter = new StockAdapter(mActivity, PurchaseStockActivity.StockProduct, new StockAdapter.Listener() {
            @Override
            public void onDeleteSubscription(AddProductdto mySubscription) {
            deleteSubscription(mySubscription);
            }

            @Override
            public void onUpdateButtonClick(AddProductdto mySubscription) {

            }
        });

        lvMySubscription.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 1002 returning RESULT_OK, and reloads the list only when no
        // UPDATE_SUBSCRIPTION extra came back.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            MySubscription mySubscription = (MySubscription) data.getSerializableExtra("UPDATE_SUBSCRIPTION");
            if (mySubscription == null) {
                getUploadedProducts();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; PurchaseStockActivity is then
        // started explicitly so it gets the date extras again.
        super.onBackPressed();
        Intent intent=new Intent(UploadStockActivity.this,PurchaseStockActivity.class);
        intent.putExtra("date",date);
        intent.putExtra("serveryear",""+year);
        intent.putExtra("servermonth",""+month);
        intent.putExtra("serverday",""+dayOfMonth);

        startActivity(intent);
        finish();

        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_stock);
        ButterKnife.bind(this);
        // mActivity must be set before getUploadedProducts runs further down, because the adapter
        // is built with it.
        mActivity = this;
        dto = new DataDto();
        marketDto= new Marketdto();
        mApp = (App) mActivity.getApplication();
        rlsubmit = (RelativeLayout) findViewById(R.id.submit_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;
        app = ((App) activity.getApplication());
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        Intent intent1 = getIntent();
        date = intent1.getStringExtra("date");
        // Each of these extras must be present and numeric; a null or non-numeric value makes
        // Integer.parseInt throw, and the activity fails to start.
        year = Integer.parseInt(intent1.getStringExtra("serveryear"));
        month = Integer.parseInt(intent1.getStringExtra("servermonth"));
        dayOfMonth = Integer.parseInt(intent1.getStringExtra("serverday"));

        toolbarTitle.setText("All Uploaded Product");
        getUploadedProducts();
       productDTO=new ProductDTO();
        MySubscription = new MySubscription();
        // An empty list only shows a snackbar. Otherwise the upload starts and the submit view is
        // disabled so repeated taps cannot send duplicates; only the failure callback turns it
        // back on.
        rlsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PurchaseStockActivity.StockProduct.size() == 0) {
                    app.showSnackBar(findViewById(R.id.submit_view), "No Product Selected");
                } else {
                    AddBillno();
                    rlsubmit.setEnabled(false);

                }

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_subscription, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home and add items behave the same: they set flag to false and reopen
     * PurchaseStockActivity with the same extras. They differ only in the transition animation
     * used.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                PurchaseStockActivity.flag=false;
                Intent intent=new Intent(UploadStockActivity.this,PurchaseStockActivity.class);
                intent.putExtra("date",date);
                intent.putExtra("serveryear",""+year);
                intent.putExtra("servermonth",""+month);
                intent.putExtra("serverday",""+dayOfMonth);

                startActivity(intent);
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            case R.id.add_subscription_menu:
                PurchaseStockActivity.flag=false;
                Intent intent1=new Intent(UploadStockActivity.this,PurchaseStockActivity.class);
                intent1.putExtra("date",date);
                intent1.putExtra("date",date);
                intent1.putExtra("serveryear",""+year);
                intent1.putExtra("servermonth",""+month);
                intent1.putExtra("serverday",""+dayOfMonth);

                startActivity(intent1);
                finish();
                mActivity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }

    }
}
