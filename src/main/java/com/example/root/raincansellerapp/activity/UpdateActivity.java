/*
 * Binds the views and builds MyProductAdapter over the static PurchaseRecordActivity.userString.
 * It starts the vendor request at once, so categoryList is ready for CameraActivity's picker. A
 * deletion goes through the adapter and then reruns showList, which reads the same static list to
 * choose between the list and the empty view. Submit and Back both pass the date extras through
 * withDate: Submit to CameraActivity, Back to PurchaseRecordActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.MyProductAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Review step of the purchase/damage entry: lists the entries queued in
 * PurchaseRecordActivity.userString (they can be deleted here), loads this user's vendors for
 * CameraActivity's vendor picker, and Submit goes on to CameraActivity for bill no., photo and
 * upload. CameraActivity closes this screen through fa after a successful upload.
 */
public class UpdateActivity extends AppCompatActivity {

    /**
     * Set first thing in onCreate, so it always refers to the newest instance of this screen.
     */
    public static Activity fa;
    /**
     * Replaced on every successful vendor request. It keeps its earlier value, null at first,
     * while the request is pending or if it fails.
     */
    public static ArrayList<VendorDto> categoryList;

    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    ListView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView tvEmptyView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private App mApp;
    private UserDTO mUser;
    private MyProductAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // fa is set before the layout is bound, so it is in place even before the vendor request
        // starts.
        fa = this;
        ButterKnife.bind(this);
        mApp = (App) getApplication();
        mUser = mApp.getPreferences().getUser();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Added Products");

        // The adapter receives the static list itself rather than a copy.
        mAdapter = new MyProductAdapter(this, PurchaseRecordActivity.userString, new MyProductAdapter.Listener() {
            @Override
            public void onUpdateButtonClick(AddProductdto item) {
            }

            @Override
            public void onDeleteSubscription(AddProductdto item) {
                mAdapter.removeItem(item);
                // showList reads the static list again rather than the adapter, so the empty view
                // appears only once removeItem has emptied that list.
                showList();
            }

            @Override
            public void onAdd(AddProductdto item) {
            }
        });
        lvMySubscription.setAdapter(mAdapter);
        showList();
        getVendors();

        findViewById(R.id.submit_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty queue blocks the upload step; it can be emptied by deleting
                // every entry on this screen.
                if (PurchaseRecordActivity.userString == null || PurchaseRecordActivity.userString.isEmpty()) {
                    mApp.showSnackBar(parentView, "Please add at least one product");
                } else {
                    // CameraActivity receives the same date extras this screen received.
                    startActivity(withDate(new Intent(UpdateActivity.this, CameraActivity.class)));
                }
            }
        });
    }

    private void showList() {
        // A null list counts as empty, so the screen shows the empty view rather than the list.
        boolean empty = PurchaseRecordActivity.userString == null || PurchaseRecordActivity.userString.isEmpty();
        listLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void getVendors() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(this, R.string.progress_loading, false);
        progressDialog.show();
        // Runs once per onCreate. On failure only a snackbar appears, and categoryList keeps
        // whatever value it held before.
        mApp.getApiHelpers().getVendorall(mUser.getId(), new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                categoryList = (ArrayList<VendorDto>) result;
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentView, errorMessage);
            }
        });
    }

    /**
     * The purchase date extras PurchaseRecordActivity passed, handed on unchanged.
     */
    private Intent withDate(Intent intent) {
        Intent in = getIntent();
        // Each extra is read as a String, so a missing one is forwarded as null under the same
        // key; a missing "date", for example, arrives as null.
        intent.putExtra("date", in.getStringExtra("date"));
        intent.putExtra("serveryear", in.getStringExtra("serveryear"));
        intent.putExtra("servermonth", in.getStringExtra("servermonth"));
        intent.putExtra("serverday", in.getStringExtra("serverday"));
        return intent;
    }

    /**
     * PurchaseRecordActivity finished itself when it opened this screen, so Back reopens it; the
     * queued entries stay in its static list.
     */
    @Override
    public void onBackPressed() {
        // withDate gives the reopened PurchaseRecordActivity the purchase date it had before.
        startActivity(withDate(new Intent(this, PurchaseRecordActivity.class)));
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow reuses onBackPressed, so it also reopens PurchaseRecordActivity instead
            // of just finishing.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
