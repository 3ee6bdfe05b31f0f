/*
 * Shows one user's attendance records for a chosen shift and month in a list. onCreate reads the
 * shift id, year and month as string extras, init wires the views and loads the stored user, and
 * then getDistributorAttendanceDetails asks the API helper for the records. On success it fills
 * the RecyclerView with a DistributorDetailsAdapter. init must run before the fetch, because the
 * fetch uses the app, user, mActivity and recycler view fields that init sets.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.DistributorDetailsAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Profiledto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class DistributorDetailsActivity extends AppCompatActivity {
    // Current context
    private Activity mActivity;
    Toolbar toolbar;
    TextView toolbarTitle;
    UserDTO user;
    App app;
    Button mConfirm;
    RecyclerView mPenaltiesRecyclerview;
    DistributorDetailsAdapter mAdapter;
    ArrayList<Profiledto> list,infoDTOS;
    Dialog mainDialog;
    String shiftid,year,month;

    /**
     * Makes the list visible, then fetches only when a stored user exists; with no user no request
     * is sent and the list stays empty. Both callbacks dismiss the progress dialog before doing
     * anything else.
     */
    private void getDistributorAttendanceDetails(int shiftid,int month,int year){
        mPenaltiesRecyclerview.setVisibility(View.VISIBLE);

        if(user!=null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            app.getApiHelpers().getDistributorAttendancedetails(shiftid, month, year, user.getId(), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String msg) {
                    progressDialog.dismiss();
                    // The failure message from the helper is shown in a snackbar anchored to the
                    // recycler view.
                    app.showSnackBar(mPenaltiesRecyclerview, msg);

                }

                @Override
                public boolean onSuccess(Object oData) {
                    progressDialog.dismiss();
                    // The result is cast unchecked to a list of Profiledto; a null result keeps
                    // whatever adapter was set before.
                    list = (ArrayList<Profiledto>) oData;
                    if (list != null) {
                        // Row button clicks go to an empty listener, so they have no effect on
                        // this screen.
                        mAdapter = new DistributorDetailsAdapter(mActivity, list, new DistributorDetailsAdapter.Listener() {
                            @Override
                            public void onShiftButtonClick(Profiledto str, int position) {

                            }
                        });
                        mPenaltiesRecyclerview.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();

                    }
                    return false;
                }
            });
        }
    }

    private void init() {
        // mActivity is assigned here, so the back and home handlers that call
        // overridePendingTransition on it rely on init having run.
        mActivity=this;
        app= (App) getApplication();
        user=app.getPreferences().getUser();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle= (TextView) findViewById(R.id.toolbar_title);
        mConfirm=(Button)findViewById(R.id.confirm_pen);
        // mainDialog is built here, but the fetch creates and dismisses its own separate progress
        // dialog.
        mainDialog= CommonUtils.getCircularProgressDialog(this,R.string.progress_loading,false);
        mPenaltiesRecyclerview=(RecyclerView)findViewById(R.id.penalties_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mPenaltiesRecyclerview.setLayoutManager(layoutManager);
        mPenaltiesRecyclerview.setItemAnimator(new DefaultItemAnimator());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Attendance Details");
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the slide-right transition is applied to the exit.
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_details);
        Intent i=getIntent();
        // All three extras are strings that are parsed in onCreate; a missing or non-numeric value
        // makes Integer.parseInt throw before any request is sent.
        shiftid=i.getStringExtra("shiftid");
        year=i.getStringExtra("serveryear");
        month=i.getStringExtra("servermonth");

        init();
        // The month extra is raised by one before it is sent, e.g. an extra of "0" goes out as
        // month 1 and "11" as month 12.
        int month1= 1+Integer.parseInt(month);
        getDistributorAttendanceDetails(Integer.parseInt(shiftid),month1,Integer.parseInt(year));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow finishes the screen with the same slide-right transition
                // that back uses.
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
