/*
 * Fetches the late-delivery messages for the stored user's center and lists them. onCreate sets up
 * the toolbar and a vertical RecyclerView, then calls getMessages with the user's center id when
 * online. getMessages shows a progress dialog during APIHelper.getDeliverymsgs. On success it
 * shows either the empty label or a DeliverymsgsAdapter. The rows are display-only, because the
 * adapter's tap callback does nothing.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.DeliverymsgsAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Deliverymsgdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Late-delivery messages of the user's hub (DistributormenuActivity "late delivery"): which CEE
 * is late for which customer and what was said.
 */
public class DeliveryMsgsActivity extends AppCompatActivity {

    private Activity mActivity;
    private App mApp;
    private RecyclerView lvMessages;
    private TextView emptyview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_msgs);
        mActivity = this;
        mApp = (App) getApplication();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Late Delivery Messages");
        lvMessages = (RecyclerView) findViewById(R.id.my_subscriptions_listview);
        emptyview = (TextView) findViewById(R.id.empty_view);
        // A RecyclerView draws nothing without a layout manager; this one stacks the rows
        // vertically.
        lvMessages.setLayoutManager(new LinearLayoutManager(mActivity));

        UserDTO user = mApp.getPreferences().getUser();
        if (CommonUtils.isInternetAvailable(mActivity)) {
            // Messages are requested by the user's center id, not the user id.
            getMessages(user.getCenterid());
        } else {
            mApp.showSnackBar(lvMessages, R.string.no_internet_connection);
        }
    }

    private void getMessages(int centerId) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().getDeliverymsgs(centerId, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // The cast throws if the result is not a list. A null or empty list leaves the
                // view without an adapter and shows the empty label.
                ArrayList<Deliverymsgdto> list = (ArrayList<Deliverymsgdto>) result;
                if (list == null || list.isEmpty()) {
                    emptyview.setVisibility(View.VISIBLE);
                } else {
                    // A new adapter is created for each load. Its constructor takes a listener,
                    // and this one ignores taps.
                    lvMessages.setAdapter(new DeliverymsgsAdapter(mActivity, list, new DeliverymsgsAdapter.Listener() {
                        @Override
                        public void selectBuilding(Deliverymsgdto message) {
                        }
                    }));
                }
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(lvMessages, errorMessage);
                // The empty label also shows after a failed load, so the screen isn't blank under
                // the error.
                emptyview.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish comes first so the slide animation replaces the default closing transition.
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
