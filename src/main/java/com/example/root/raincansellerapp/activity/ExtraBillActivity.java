/*
 * Collects a bill from a vendor, an account head, a bill number, an amount and a date that starts
 * as today. loadLists() fills vendorlist and accheadlist asynchronously. The two picker taps read
 * those lists and set selectedVendor and selectedAcchead, which submit() requires. submit() checks
 * the fields in a fixed order, builds a DataDto and sends it through SubmitExtraBill, closing the
 * screen only on success. Both pickers reuse one ListPopupWindow.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.DataDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * "Add Extra Bill" (purchase menu): a bill that is not a product purchase, e.g. transport or
 * labour, entered with vendor, account head, bill no., amount and date and sent as a purchase
 * transaction.
 */
public class ExtraBillActivity extends AppCompatActivity {

    /**
     * Anchor for every snackbar on this screen. It is assigned by ButterKnife.bind in onCreate, so
     * it is null before that call.
     */
    @BindView(R.id.parent_view)
    RelativeLayout parentView;

    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    private TextView tvVendor, tvAcchead, tvDate;
    private EditText etBillno, etAmount;
    /**
     * Null until getVendorall succeeds. The vendor tap treats null and empty the same way.
     */
    private ArrayList<VendorDto> vendorlist;
    private ArrayList<Category> accheadlist;
    /**
     * Set only by picking a row from the popup. submit() sends nothing while either selection is
     * null.
     */
    private VendorDto selectedVendor;
    private Category selectedAcchead;
    /**
     * One popup serves both pickers. showPopup re-points its anchor, adapter and click listener on
     * each use, so only the latest picker's handler is live.
     */
    private ListPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_bill);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) getApplication();
        mUser = mApp.getPreferences().getUser();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Add Extra Bill");

        tvVendor = (TextView) findViewById(R.id.set_vendor_view);
        tvAcchead = (TextView) findViewById(R.id.set_acchead_view);
        tvDate = (TextView) findViewById(R.id.set_start_date_view);
        etBillno = (EditText) findViewById(R.id.etproductmrp1);
        etAmount = (EditText) findViewById(R.id.ettotalamount);
        // The date label's text is sent as the purchase date in submit(), so it must keep the
        // format CommonUtils.getYMDFormattedDate produces.
        tvDate.setText(CommonUtils.getYMDFormattedDate(new GregorianCalendar().getTime()));
        popupWindow = new ListPopupWindow(mActivity);

        tvVendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the vendor request returns, the list is still null and the tap shows the
                // same message as for an empty result.
                if (vendorlist == null || vendorlist.isEmpty()) {
                    mApp.showSnackBar(parentView, "No vendor assigned to you");
                    return;
                }
                // Rows are the names in list order, so the picked position indexes straight back
                // into vendorlist.
                String[] names = new String[vendorlist.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = vendorlist.get(i).getName();
                }
                showPopup(tvVendor, names, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectedVendor = vendorlist.get(position);
                        tvVendor.setText(selectedVendor.getName());
                    }
                });
            }
        });
        tvAcchead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accheadlist == null || accheadlist.isEmpty()) {
                    mApp.showSnackBar(parentView, "No account head found");
                    return;
                }
                String[] names = new String[accheadlist.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = accheadlist.get(i).getAccheadname();
                }
                showPopup(tvAcchead, names, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectedAcchead = accheadlist.get(position);
                        tvAcchead.setText(selectedAcchead.getAccheadname());
                    }
                });
            }
        });
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today, and setMaxDate blocks later dates. For example, a
                // bill from last week can be chosen but not one for tomorrow.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, and GregorianCalendar expects the same, so
                        // month passes through unchanged.
                        tvDate.setText(CommonUtils.getYMDFormattedDate(new GregorianCalendar(year, month, dayOfMonth).getTime()));
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
                dialog.show();
            }
        });
        findViewById(R.id.update_permanently1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        loadLists();
    }

    private void showPopup(View anchor, String[] items, final AdapterView.OnItemClickListener onPick) {
        // Final local copy, so the anonymous listener can dismiss the popup after forwarding the
        // pick.
        final ListPopupWindow popup = popupWindow;
        popup.setAnchorView(anchor);
        popup.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_popup_list, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hands the position to the picker-specific handler first, then closes the popup.
                onPick.onItemClick(parent, view, position, id);
                popup.dismiss();
            }
        });
        popup.show();
    }

    /**
     * This user's vendors and the account heads, the same lists the purchase bill screens use.
     */
    private void loadLists() {
        // The vendor and account-head requests run independently with no order between them. Each
        // onSuccess only stores its list.
        mApp.getApiHelpers().getVendorall(mUser.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                vendorlist = (ArrayList<VendorDto>) result;
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                mApp.showSnackBar(parentView, errorMessage);
            }
        });
        mApp.getApiHelpers().getacchead(new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                accheadlist = (ArrayList<Category>) result;
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                mApp.showSnackBar(parentView, errorMessage);
            }
        });
    }

    private void submit() {
        String billno = etBillno.getText().toString().trim();
        String amount = etAmount.getText().toString().trim();
        // Checks stop at the first failure, so only one message shows. For example, with no vendor
        // and an empty amount the user sees only "Please Select Vendor". Connectivity is checked
        // only after every field passes.
        if (selectedVendor == null) {
            mApp.showSnackBar(parentView, "Please Select Vendor");
        } else if (selectedAcchead == null) {
            mApp.showSnackBar(parentView, "Please Select Acchead");
        } else if (TextUtils.isEmpty(billno)) {
            mApp.showSnackBar(parentView, "Please Enter Bill No");
        } else if (TextUtils.isEmpty(amount)) {
            mApp.showSnackBar(parentView, "Please Enter Total amount written on the bill");
        } else if (!CommonUtils.isInternetAvailable(mActivity)) {
            mApp.showSnackBar(parentView, R.string.no_internet_connection);
        } else {
            DataDto dto = new DataDto();
            dto.setUid(mUser.getId());
            // The logged-in user is sent as both uid and payby.
            dto.setPayby(mUser.getId());
            dto.setVendorid(selectedVendor.getId());
            dto.setVendorname(selectedVendor.getName());
            dto.setAccheadid(selectedAcchead.getAccheadid());
            dto.setBillNO(billno);
            // The amount is parsed after the other fields are set on the dto. Text such as "12a"
            // shows this message and returns, so nothing is sent and the partly filled dto is
            // dropped.
            try {
                dto.setAmount(Double.parseDouble(amount));
            } catch (NumberFormatException e) {
                mApp.showSnackBar(parentView, "Please Enter a valid amount");
                return;
            }
            // Today's date unless the user picked another one.
            dto.setPurchasedate(tvDate.getText().toString());
            // The dialog stays up until one of the two callbacks dismisses it.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getApiHelpers().SubmitExtraBill(dto, new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object result) {
                    progressDialog.dismiss();
                    mApp.showToast("Extra bill added");
                    // Closes only on success. On failure the form keeps its values so the user can
                    // send again.
                    finish();
                    return false;
                }

                @Override
                public void onFailure(String errorMessage) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, errorMessage);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Set right after finish(), so the closing uses the right_in/right_out slide.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so both ways out share the same animation.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
