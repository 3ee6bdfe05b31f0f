/*
 * Loads the user's uploaded leads from the server and lists only the active ones. onCreate binds
 * the toolbar with Butter Knife and the list by hand, then calls getLeads if a user is stored and
 * the device is online. getLeads shows a progress dialog while APIHelper.getUploadedProducts runs.
 * On success it builds a MarketlistAdapter whose tap handler dials the lead, attaches it, and then
 * applies the ACTIVE filter.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * The leads this user added whose status is ACTIVE; a tap opens the dialer with the lead's number.
 */
public class ActiveLeadsActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private Activity mActivity;
    private App mApp;
    private RecyclerView lvLeads;
    private TextView emptyview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_leads);
        mActivity = this;
        // ButterKnife.bind must come after setContentView so the bound views exist. toolbar and
        // toolbarTitle are null before this call.
        ButterKnife.bind(this);
        mApp = (App) getApplication();
        setSupportActionBar(toolbar);
        // The built-in title is hidden because toolbarTitle shows the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Active Leads");
        lvLeads = (RecyclerView) findViewById(R.id.my_subscriptions_listview);
        emptyview = (TextView) findViewById(R.id.empty_view);
        lvLeads.setLayoutManager(new LinearLayoutManager(mActivity));

        UserDTO user = mApp.getPreferences().getUser();
        if (user != null && CommonUtils.isInternetAvailable(mActivity)) {
            getLeads(user.getId());
        } else {
            mApp.showSnackBar(lvLeads, R.string.no_internet_connection);
        }
    }

    private void getLeads(int userId) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().getUploadedProducts(userId, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // The cast throws if the result is not a list. A null or empty list shows the
                // empty label and sets no adapter.
                ArrayList<AddDatadto> list = (ArrayList<AddDatadto>) result;
                if (list == null || list.isEmpty()) {
                    emptyview.setVisibility(View.VISIBLE);
                    return false;
                }
                // The adapter gets the full list. A tap puts the lead's mobile into a tel: URI, so
                // the dialer opens with the number filled in but doesn't place the call.
                MarketlistAdapter adapter = new MarketlistAdapter(mActivity, list, new MarketlistAdapter.Listener() {
                    @Override
                    public void selectBuilding(AddDatadto lead) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + lead.getMobile())));
                    }
                });
                lvLeads.setAdapter(adapter);
                // The adapter's Filter runs asynchronously, so rows drop out shortly after the
                // adapter is set. How "ACTIVE" is matched is decided inside MarketlistAdapter.
                adapter.getFilter().filter("ACTIVE");
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(lvLeads, errorMessage);
                // On failure the empty label is shown along with the error, so the screen isn't
                // left blank.
                emptyview.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen with the same slide animation used elsewhere.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
