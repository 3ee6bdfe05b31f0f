/*
 * Shows the products a customer can subscribe to, loaded once in onCreate for the "custid" extra
 * of the launching intent; with no connection only a snackbar appears and the list stays blank.
 * getProducts holds a progress dialog over the request and, on reply, either reveals the empty
 * view or installs a ReProductListAdapter. Both of that adapter's callbacks lead to openProduct.
 * openProduct hands every extra this screen received on to the detail screen, with the chosen
 * product added.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import com.example.root.raincansellerapp.adapter.ReProductListAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Product;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Products a customer can subscribe to (from MySubscriptionsActivity's add menu). A product
 * opens ProductDetailActivityNew with the customer's address extras passed through.
 */
public class ProductListActivity extends AppCompatActivity {

    private Activity mActivity;
    private App mApp;
    /**
     * The product list; it also serves as the anchor view for every snackbar on this screen.
     */
    private RecyclerView lvProducts;
    /**
     * Made visible when the reply is empty or the request fails. Nothing here hides it again,
     * because the list is loaded only once per screen.
     */
    private TextView emptyview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        mActivity = this;
        mApp = (App) getApplication();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_subscribe_product);
        lvProducts = (RecyclerView) findViewById(R.id.my_subscriptions_listview);
        emptyview = (TextView) findViewById(R.id.empty_view);
        // A RecyclerView with no layout manager lays out no rows, so this must be set before an
        // adapter arrives.
        lvProducts.setLayoutManager(new LinearLayoutManager(mActivity));

        if (CommonUtils.isInternetAvailable(mActivity)) {
            // The extra is passed on as it is, so a caller that omits "custid" sends null to the
            // API helper.
            getProducts(getIntent().getStringExtra("custid"));
        } else {
            mApp.showSnackBar(lvProducts, R.string.no_internet_connection);
        }
    }

    private void getProducts(String custid) {
        // Declared final so both callbacks can dismiss it; every reply path dismisses it first.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        mApp.getAPIHelper().getProducts(custid, new APIHelper.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                ArrayList<Product> products = (ArrayList<Product>) result;
                // A null reply and an empty list are handled the same way: no adapter is set and
                // the empty view is shown.
                if (products == null || products.isEmpty()) {
                    emptyview.setVisibility(View.VISIBLE);
                } else {
                    // Tapping the row and tapping its subscribe button both run openProduct, so
                    // both open the same detail screen.
                    lvProducts.setAdapter(new ReProductListAdapter(mActivity, products, new ReProductListAdapter.Listener() {
                        @Override
                        public void onProductClick(Product product) {
                            openProduct(product);
                        }

                        @Override
                        public void onSubcribeClick(Product product) {
                            openProduct(product);
                        }
                    }));
                }
                return false;
            }

            @Override
            public void onFailure(String errorMessage) {
                progressDialog.dismiss();
                mApp.showSnackBar(lvProducts, errorMessage);
                emptyview.setVisibility(View.VISIBLE);
            }
        });
    }

    private void openProduct(Product product) {
        Intent intent = new Intent(mActivity, ProductDetailActivityNew.class);
        // Copies all extras of this screen's intent, including "custid" and the address extras.
        // The copy runs before "PRODUCT" is set, so if the incoming intent already carried a
        // "PRODUCT" key, the product chosen here replaces it.
        intent.putExtras(getIntent());
        intent.putExtra("PRODUCT", product);
        startActivity(intent);
        // Called right after startActivity so that the forward slide applies to this transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen with the reverse slide; returning true stops
        // further menu handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
