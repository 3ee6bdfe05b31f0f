/*
 * Lets the user pick one product from the shared DashboardFragment.productlist and opens the next
 * screen chosen by the launching intent's extras. onCreate reads the date, server year, month and
 * day, stocks and attributes extras, and builds a filterable ProductAdapter whose callback records
 * the picked product. On save, "purchasestock" in stocks leads to PurchaseStockActivity, otherwise
 * any attributes value other than "attributes" leads to PurchaseRecordActivity, and "attributes"
 * leads to PickingAttributesActivity. Each branch first clears isSelected on every product in the
 * shared list, and the screen finishes after starting the next one.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.Fragments.DashboardFragment;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.ProductAdapter;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;

public class SelectProductActivity extends AppCompatActivity {

  private Activity activity;
  private App app;
  @BindView(com.github.irshulx.R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.search_edittext)
  EditText etSerarch;
  @BindView(R.id.address_listview)
  ListView listView;
  @BindView(R.id.parent_view)
  View parentView;
  @BindView(raincan.raincanpurchase.R.id.toolbar_title)
  TextView toolbarTitle;
  /**
   * Null until the adapter reports a row; save refuses to continue while it is null.
   */
  private ProductDTO selectedProduct = null;
  private boolean isFromRegistration = true;
  String purchasetype;
  private UserDTO user;
  /**
   * stock and attributes together pick which screen the save button opens.
   */
  String stock;
  String attributes;
  String date;
  DataSourceDeliveryboy dataSourceDeliveryboy;
  /**
   * year, month and dayOfMonth stay 0 when their extras are absent and are then forwarded as "0".
   */
  private int year;
  private int month;
  private int dayOfMonth;

  public SelectProductActivity() {
  }

  private ProductAdapter productAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_product);
    activity = this;
    ButterKnife.bind(this);
    app = (App) activity.getApplication();
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbarTitle.setText("Select Product");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
      isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
    }

    Intent i = getIntent();
    date = i.getStringExtra("date");
    // parseInt throws NumberFormatException on non-numeric text; "05" becomes 5.
    if (i.getStringExtra("serveryear") != null) {
      year = Integer.parseInt(i.getStringExtra("serveryear"));
    }

    if (i.getStringExtra("servermonth") != null) {
      month = Integer.parseInt(i.getStringExtra("servermonth"));
    }
    if (i.getStringExtra("serverday") != null) {
      dayOfMonth = Integer.parseInt(i.getStringExtra("serverday"));
    }

    Intent g = getIntent();

    stock = g.getStringExtra("stocks");
    attributes = g.getStringExtra("attributes");
    user = app.getPreferences().getUser();

    // With no shared product list no adapter is made, so the list stays empty, search is ignored
    // and save shows the snackbar.
    if (activity != null && DashboardFragment.productlist != null) {
      productAdapter = new ProductAdapter(activity,DashboardFragment.productlist, new ProductAdapter.Listener() {
        @Override
        public void selectBuilding(ProductDTO dto) {
          selectedProduct = dto;
        }
      });
      listView.setAdapter(productAdapter);
    }

    etSerarch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (productAdapter != null) {
          // Non-empty text filters the products and clearing the box restores the full list;
          // typing before an adapter exists does nothing.
          if (s != null && s.length() >= 1) {
            productAdapter.getFilter().filter(s);
          } else if (s == null || s.length() < 1) {
            productAdapter.resetAdapter();
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }
  /**
   * Applies the right-slide animation as the screen closes.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
  }
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }
  private void backToFlow() {
    app.getPreferences().setAddressContentDTO(null);
    app.getPreferences().setOtherAddressContent(null);
    finish();
    activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
  }

  private void startDashboard() {
    startActivity(new Intent(activity, DashboardActivity.class));
    activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    View view = getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    int id = item.getItemId();
    // Calls the superclass back handling directly, so the animation override in this class's
    // onBackPressed is not applied here.
    if (id == android.R.id.home) {
      super.onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * For example stocks "purchasestock" opens PurchaseStockActivity with "SelectedProduct" built
   * from name and pack size, such as "Can" and 20 giving "Can X20".
   */
  @OnClick(R.id.layer_save_address_button)
  public void onSaveAddressClick() {
    {
      if (selectedProduct != null) {
        Intent intent;
        if (stock != null && stock != "" && stock.equals("purchasestock")) {
            // Clears every selection flag in the shared list so the next screen that uses it
            // starts with nothing selected.
            for (int i = 0; i < DashboardFragment.productlist.size(); i++) {
              if (DashboardFragment.productlist.get(i).isSelected() == true) {
                DashboardFragment.productlist.get(i).setSelected(false);
              }

            }
            intent = new Intent(SelectProductActivity.this, PurchaseStockActivity.class);
            intent.putExtra("SelectedProduct", selectedProduct.getProductname() + " X" + selectedProduct.getPacksize());
            // Appending "" turns each value into a string; a null value becomes the text "null".
            intent.putExtra("pid", selectedProduct.getProductid() + "");
            intent.putExtra("pimage", selectedProduct.getAvatar() + "");
            intent.putExtra("mrp", selectedProduct.getProductmrp() + "");
            intent.putExtra("brand", selectedProduct.getBrand_name());
            intent.putExtra("date",date);
            intent.putExtra("serveryear",year+"");
            intent.putExtra("servermonth",month+"");
            intent.putExtra("serverday",dayOfMonth+"");
          } else if (attributes == null || attributes == "" || !attributes.equals("attributes")) {

            // purchasetype is read only on this path and passed on to PurchaseRecordActivity.
            purchasetype = getIntent().getStringExtra("purchasetype");

            for (int i = 0; i < DashboardFragment.productlist.size(); i++) {
              if (DashboardFragment.productlist.get(i).isSelected() == true) {
                DashboardFragment.productlist.get(i).setSelected(false);
              }

            }
                intent = new Intent(SelectProductActivity.this, PurchaseRecordActivity.class);
                intent.putExtra("SelectedProduct", selectedProduct.getProductname() + " X" + selectedProduct.getPacksize());
                intent.putExtra("pid", selectedProduct.getProductid() + "");
                intent.putExtra("pimage", selectedProduct.getAvatar() + "");
                intent.putExtra("mrp", selectedProduct.getProductmrp() + "");
            intent.putExtra("date",date);
            intent.putExtra("brand", selectedProduct.getBrand_name());
            intent.putExtra("serveryear",year+"");
            intent.putExtra("servermonth",month+"");
            intent.putExtra("serverday",dayOfMonth+"");
                intent.putExtra("purchasetype",purchasetype);
          } else {
              for (int i = 0; i < DashboardFragment.productlist.size(); i++) {
                if (DashboardFragment.productlist.get(i).isSelected() == true) {
                  DashboardFragment.productlist.get(i).setSelected(false);
                }

              }
              // This path passes the extra product details (weight, type, rack, margin, days,
              // stock and packing flags) but no date fields.
              intent = new Intent(SelectProductActivity.this, PickingAttributesActivity.class);
              intent.putExtra("SelectedProduct", selectedProduct.getProductname() + " X" + selectedProduct.getPacksize());
              intent.putExtra("pid", selectedProduct.getProductid() + "");
              intent.putExtra("pimage", selectedProduct.getAvatar() + "");
              intent.putExtra("mrp", selectedProduct.getProductmrp() + "");
              intent.putExtra("weight", selectedProduct.getWeight() + "");
              intent.putExtra("type", selectedProduct.getType() + "");
              intent.putExtra("rackno", selectedProduct.getRackno() + "");
              intent.putExtra("margin", selectedProduct.getMargin() + "");
              intent.putExtra("mindays", selectedProduct.getMindays() + "");
              intent.putExtra("maxdays", selectedProduct.getMaxdays() + "");
              intent.putExtra("isoutofstock", selectedProduct.getIsoutofstock() + "");
              intent.putExtra("ispacking", selectedProduct.getIspacking() + "");
          }

            selectedProduct.getProductid().intValue();

            startActivity(intent);
            // Finishing here means Back from the next screen skips this product list.
            finish();

        }
          else
          {
            app.showSnackBar(parentView, "Please Select product");
          }

        }
    }


    static int serverYear;
    static int serverMonth;
    static int serverDay;
}
