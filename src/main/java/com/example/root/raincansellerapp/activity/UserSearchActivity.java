/*
 * Looks up customers by a ten-digit mobile number and lists the matching PaymentDto rows, each
 * card leading to the customer's subscriptions, to adding a bag, or to the transaction list.
 * search() is the one path to the server: it validates the field, checks connectivity, posts a
 * CustomerSearchRequestdto tagged with the logged-in user's id and rebuilds the list from the
 * reply. Three views share the result area: emptyviewstart before any reply, then either the list
 * or emptyview with a message. addBag calls search() again on success so the cards show the
 * server's new state.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.CustomerSubscriptAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.CustomerSearchRequestdto;
import com.example.root.raincansellerapp.dto.CustomerSearchResponseDto;
import com.example.root.raincansellerapp.dto.PaymentDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * "Customer Subscription": finds customers by mobile number (the "mobile" extra fills the field
 * and searches at once, as after adding a customer). A card opens the customer's subscriptions,
 * its buttons add a bag or show the transactions.
 */
public class UserSearchActivity extends AppCompatActivity {

    /**
     * search() reads the number from this field, and the "mobile" extra is written into it before
     * the automatic search.
     */
    @BindView(R.id.enter_flatno)
    EditText flatno;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    /**
     * Shown before the first reply; both callbacks of search() set it GONE and nothing here shows
     * it again.
     */
    @BindView(R.id.empty_view1)
    TextView emptyviewstart;
    /**
     * Swapped with listLayout: search() shows this one when offline and hides it again once a
     * request is sent.
     */
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    /**
     * Also the anchor view for every snackbar on this screen.
     */
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btgetdata)
    Button btgetdata;

    private Activity mActivity;
    private App mApp;
    /**
     * The logged-in seller from the app preferences, read once here; its id goes into every search
     * request and into the "uid" extra of openSubscriptions, so search needs it non-null.
     */
    private UserDTO mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_search);
        mActivity = this;
        // Binding must follow setContentView, since it looks up the views of the layout just set,
        // and must come before the first use of any @BindView field below.
        ButterKnife.bind(this);
        mApp = (App) getApplication();
        mUser = mApp.getPreferences().getUser();
        setSupportActionBar(toolbar);
        // The title is drawn by toolbarTitle, so the action bar's own title is hidden; the home
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Customer Subscription");
        // Without a layout manager the RecyclerView lays out no rows, so it is set once here,
        // before any adapter arrives.
        lvMySubscription.setLayoutManager(new LinearLayoutManager(mActivity));
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());

        btgetdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // A launch with the extra fills the field and searches at once; a null extra is a plain
        // launch that waits for the button. An extra that is not ten characters long only shows
        // the snackbar.
        String mobile = getIntent().getStringExtra("mobile");
        if (mobile != null) {
            flatno.setText(mobile);
            search();
        }
    }

    private void search() {
        String mobile = flatno.getText().toString().trim();
        // Only the length of the trimmed text is checked: a number typed with spaces around it
        // passes, while nine or eleven characters show the snackbar and send nothing.
        if (mobile.length() != 10) {
            mApp.showSnackBar(listLayout, R.string.plz_ent_10_digit_mobile_no);
            return;
        }
        // When offline no request is sent and no dialog opens; the list area is replaced by the
        // no-internet view.
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
            return;
        }
        // Undoes what an earlier offline attempt may have hidden, before the request starts.
        listLayout.setVisibility(View.VISIBLE);
        noInternetConnectionView.setVisibility(View.GONE);
        CustomerSearchRequestdto request = new CustomerSearchRequestdto();
        request.setMobile(mobile);
        // The user id is narrowed to int for the request.
        request.setUid(mUser.getId().intValue());
        // Not cancelable (false), so the user cannot dismiss it while the request runs; each
        // callback dismisses it before touching any view.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_searching, false);
        progressDialog.show();
        mApp.getAPIHelper().getCustomerBySearch(request, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                CustomerSearchResponseDto response = (CustomerSearchResponseDto) result;
                // Comparing through Integer.valueOf(200).equals treats a null status as not found
                // instead of throwing. Example: status 404 with msg "No customer" leaves customers
                // null and shows that msg.
                boolean found = Integer.valueOf(200).equals(response.getStatus());
                ArrayList<PaymentDto> customers = found ? response.getCustomersList() : null;
                emptyviewstart.setVisibility(View.GONE);
                // An empty list from a 200 reply lands here too.
                if (customers == null || customers.isEmpty()) {
                    lvMySubscription.setVisibility(View.GONE);
                    emptyview.setVisibility(View.VISIBLE);
                    // The server's msg is used only when the status was not 200; a 200 with no
                    // rows, or a failed status without msg, shows "No Data found".
                    emptyview.setText(!found && response.getMsg() != null ? response.getMsg() : "No Data found");
                } else {
                    emptyview.setVisibility(View.GONE);
                    lvMySubscription.setVisibility(View.VISIBLE);
                    // A new adapter for every reply, so the list is replaced rather than appended
                    // to; the three listener methods route a card's taps.
                    lvMySubscription.setAdapter(new CustomerSubscriptAdapter(mActivity, customers, new CustomerSubscriptAdapter.Listener() {
                        @Override
                        public void selectcustomer(PaymentDto item) {
                            openSubscriptions(item);
                        }

                        @Override
                        public void selectaddbag(PaymentDto item) {
                            addBag(item);
                        }

                        @Override
                        public void selecttxn(PaymentDto item) {
                            Intent i = new Intent(mActivity, AllTransactionActivity.class);
                            // custid goes with its own numeric type here, unlike
                            // openSubscriptions, which sends it as text.
                            i.putExtra("custid", item.getCustid());
                            startActivity(i);
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }));
                }
                // APIHelper does not read this return value.
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                // APIHelper always passes a non-null message here: the server's error text, the
                // generic apology or the slow-connection text.
                mApp.showSnackBar(listLayout, errorMessage);
                lvMySubscription.setVisibility(View.GONE);
                emptyviewstart.setVisibility(View.GONE);
                emptyview.setVisibility(View.VISIBLE);
                emptyview.setText("No Data found");
            }
        });
    }

    /**
     * MySubscriptionsActivity reads every value as a String except "balance"; uid equal to the
     * logged-in user and option "true" let this user change the subscriptions and add new ones.
     */
    private void openSubscriptions(PaymentDto item) {
        Intent intent = new Intent(mActivity, MySubscriptionsActivity.class);
        intent.putExtra("custid", "" + item.getCustid());
        intent.putExtra("Block", item.getBlock());
        intent.putExtra("areaname", item.getAreaname());
        intent.putExtra("subareaname", item.getSubarea());
        intent.putExtra("flat", item.getFlat());
        intent.putExtra("society", item.getSocietyname());
        intent.putExtra("blockid", "" + item.getBlockid());
        intent.putExtra("addressid", "" + item.getAddressid());
        intent.putExtra("mobile", item.getMobile());
        intent.putExtra("uid", "" + mUser.getId());
        intent.putExtra("option", "true");
        // A null balance is sent as 0.0, so the "balance" extra is always a double.
        intent.putExtra("balance", item.getBalance() != null ? item.getBalance() : 0.0);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void addBag(PaymentDto item) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        // getCustid is passed as the long that addbag takes.
        mApp.getAPIHelper().addbag(item.getCustid(), new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                mApp.showSnackBar(listLayout, "Bag added");
                // Refreshes the cards from the server; search() reads the field again, so it
                // searches whatever the field holds now and may stop at the length check.
                search();
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(listLayout, errorMessage);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish() comes first and the transition call second, so the right-slide animation
        // replaces the default one for this exit.
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same exit as the Back key, animation included.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
