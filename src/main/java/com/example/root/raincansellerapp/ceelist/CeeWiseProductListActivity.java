/*
 * Shows the current user's CEE entries in a searchable RecyclerView, and when an entry's arrow is
 * tapped it loads that entry's products and expands the entry in place. onCreate reads intent
 * extras to pick productType, builds the adapter and wires the search box to filter, and onResume
 * fetches the CEE list through APIHelper. Two lists are shared state: ceeList holds the full
 * server result and filteredCEEList holds the latest search result. While filteredCEEList is
 * non-empty, tap positions and product responses are resolved against it, otherwise against
 * ceeList. onClickedPosition carries the tapped position from the arrow callback to the product
 * response.
 */
package com.example.root.raincansellerapp.ceelist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.ceelist.model.CeeDetailsModel;
import com.example.root.raincansellerapp.ceelist.model.CeeListDetail;
import com.example.root.raincansellerapp.ceelist.model.CeeWiseProductList;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class CeeWiseProductListActivity extends BaseActivity{
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    public CeeListAdapter ceeListAdapter;

    /**
     * Raw intent extras; milkcount holds the "identify" extra, which only steers the productType
     * choice in onCreate.
     */
    String slot_id, menu, mobile, milkcount, distributorid, distributorname;
    /**
     * 0, 1 or 2, later sent as the menu argument of ceeWiseProductList; it stays 0 unless both the
     * menu extra and the user id are non-null.
     */
    public int productType = 0;
    /**
     * Starts at -1, meaning no tap yet; after a tap it indexes whichever list was showing, and the
     * product response reuses it to pick the row to expand.
     */
    private int onClickedPosition = -1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ceeDetails)
    RecyclerView ceeListView;
    @BindView(R.id.search_edittext)
    TextView searchText;
    /**
     * Replaced wholesale by each successful load rather than appended to, so stale entries never
     * linger.
     */
    ArrayList<CeeDetailsModel> ceeList = new ArrayList<>();
    /**
     * Reset to an empty list by each reload, which sends later taps back to ceeList until the user
     * types again.
     */
    ArrayList<CeeDetailsModel> filteredCEEList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cee_wise_product_list_activity);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("CEE Product Count");
        // The stored user's id is what getCeeList sends to the server.
        mUser = mApp.getPreferences().getUser();

        Intent intent = getIntent();
        slot_id = intent.getStringExtra("slotid");
        menu = intent.getStringExtra("menu");
        mobile = intent.getStringExtra("mobile");
        milkcount = intent.getStringExtra("identify");

        // Example: menu "both" gives 2; menu "daily" with no identify gives 0; identify
        // "NonMilkCount" gives 1 because the match ignores case; any other identify value gives 0.
        if (menu != null && mUser.getId() != null) {
            if (menu != null && menu.equalsIgnoreCase("both")) {
                productType = 2;
            } else {
                if ((milkcount != null && milkcount.equalsIgnoreCase("milkcount")) || milkcount == null) {
                    productType = 0;
                } else {
                    if ((milkcount != null && milkcount.equalsIgnoreCase("nonmilkcount"))) {
                        productType = 1;
                    } else {
                        productType = 0;
                    }
                }
            }
        }

        // Must run before the watcher is added and before onResume, since both filter and
        // getCeeList call into ceeListAdapter.
        setAdapter();

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                if (s.equals("")) {
                    return;
                }
                filter(s.toString());//method which will be invoked on text changing

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Case-insensitive substring match on each name in the full ceeList; typing "ram" keeps
     * "Ramesh" and "Sriram". The result replaces filteredCEEList and is shown with -1 as the
     * clicked position. When nothing matches, filteredCEEList is empty, so a later tap resolves
     * its position against ceeList.
     */
    private void filter(String text) {
        ArrayList<CeeDetailsModel> filteredList = new ArrayList<>();
        for (CeeDetailsModel item : ceeList) {
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        filteredCEEList = filteredList;
        ceeListAdapter.setCeeDetailsList(filteredList, -1);
        ceeListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private void setAdapter() {
        ceeListAdapter = new CeeListAdapter(this);
        // Taps are ignored while ceeList is empty; otherwise the position is saved and the tapped
        // entry's id is requested from the filtered list if it has rows, else from the full list.
        ceeListAdapter.setArrowClick(new CeeListAdapter.ArrowClick() {
            @Override
            public void onArrowClick(int position) {
                if (ceeList.size() > 0) {
                    onClickedPosition = position;
                    if (filteredCEEList != null && filteredCEEList.size() > 0) {
                        getCeeWiseProductList(productType, filteredCEEList.get(position).id);
                    } else {
                        getCeeWiseProductList(productType, ceeList.get(position).id);
                    }
                }
            }
        });
        // On first call ceeList is still empty and onClickedPosition is -1, so the list starts
        // blank until getCeeList returns.
        ceeListAdapter.setCeeDetailsList(ceeList, onClickedPosition);
        ceeListView.setLayoutManager(new LinearLayoutManager(this));
        ceeListView.setAdapter(ceeListAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen with the right_in/right_out animation.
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
        // Reloads on every resume, including the first, so the list is refreshed whenever the
        // screen comes back. A successful load replaces ceeList and clears filteredCEEList.
        getCeeList();
    }

    /**
     * Does nothing when there is no stored user. Status 200 with entries swaps in the new list and
     * clears the filter, but the text already in the search box is not reapplied, so the full list
     * shows until the next keystroke. An empty list shows "No data found", and a null or non-200
     * result only closes the dialog.
     */
    private void getCeeList() {
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // Every path of both callbacks dismisses the progress dialog, so it cannot stay on
            // screen after a response.
            mApp.getAPIHelper().getCeeList(mUser.getId(),new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String s) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, s);
                }
                @Override
                public boolean onSuccess(Object object) {
                    CeeListDetail ceeListDetail = (CeeListDetail) object;
                    if (ceeListDetail != null && ceeListDetail.getStatus() == 200) {
                        if (ceeListDetail.getCeeDetailsModels().size() > 0) {
                            ceeList = ceeListDetail.getCeeDetailsModels();
                            filteredCEEList = new ArrayList<>();
                            ceeListAdapter.setCeeDetailsList(ceeList, onClickedPosition);
                            ceeListAdapter.notifyDataSetChanged();
                        } else {
                            progressDialog.dismiss();
                            mApp.showSnackBar(parentView, "No data found");
                            return false;
                        }
                    }
                    progressDialog.dismiss();
                    return false;
                }
            });
        }
    }

    /**
     * The menu parameter shadows the menu field and carries productType, not the intent's menu
     * extra.
     */
    private void getCeeWiseProductList(final int menu, final int cee_id) {
        if (mUser != null) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            mApp.getAPIHelper().ceeWiseProductList(menu, cee_id, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String s) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(parentView, s);
                }
                @Override
                public boolean onSuccess(Object object) {
                    if (object != null) {
                        CeeWiseProductList ceeWiseProductList = (CeeWiseProductList) object;
                        if (ceeWiseProductList.getProductModel() != null && ceeWiseProductList.getProductModel().size() > 0) {
                            // Uses filteredCEEList when it has rows, else ceeList;
                            // onClickedPosition is applied to whichever list is non-empty when the
                            // response arrives. The entry gets its products and is marked
                            // expanded, then the list is re-sent with the clicked position so the
                            // adapter can show that row open.
                            if (filteredCEEList.size() > 0) {
                                filteredCEEList.get(onClickedPosition).setProductModelList(ceeWiseProductList.getProductModel());
                                filteredCEEList.get(onClickedPosition).setExpanded(true);
                                ceeListAdapter.setCeeDetailsList(filteredCEEList, onClickedPosition);
                            } else {
                                ceeList.get(onClickedPosition).setProductModelList(ceeWiseProductList.getProductModel());
                                ceeList.get(onClickedPosition).setExpanded(true);
                                ceeListAdapter.setCeeDetailsList(ceeList, onClickedPosition);
                            }
                            ceeListAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or null product list leaves the entry collapsed and only
                            // shows "No data found".
                            progressDialog.dismiss();
                            mApp.showSnackBar(parentView, "No data found");
                            return false;
                        }
                    }
                    progressDialog.dismiss();
                    return false;
                }
            });
        }
    }

    /**
     * Plain back closes the screen without the custom animation the toolbar up arrow uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
