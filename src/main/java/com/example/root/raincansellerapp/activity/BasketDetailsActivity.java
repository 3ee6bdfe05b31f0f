/*
 * Shows the contents of one basket from data already carried in the launching Intent, without any
 * request. onCreate reads the Basketdto list and basket number from extras, builds a
 * BasketdataAdapter through GetDetails and sets it on the RecyclerView. A search box filters that
 * adapter, or resets it when emptied. Title, back handling and keyboard hiding follow the same
 * pattern as BasketActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.BasketdataAdapter;
import com.example.root.raincansellerapp.adapter.ProductAdapter;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.Basketdto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;

import java.util.ArrayList;

public class BasketDetailsActivity extends AppCompatActivity {
    private Activity activity;
    ArrayList<DeliveryBoydto> list;

    @BindView(R.id.parent_view)
    View parentView;
    String syr,smonth,sday;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_edittext)
    EditText etSerarch;

    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Parsed from the slotid extra when present, otherwise 0.
     */
    int slotsid;
    BasketdataAdapter mAdapter;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    private App app;
    /**
     * basketno comes from the Basketno extra and prefixes the toolbar title.
     */
    String date,basketno;
    @BindView(R.id.address_listview)
    RecyclerView listView;
    private ProductDTO selectedProduct = null;
    String stock;
    private UserDTO user;
    private ProductAdapter productAdapter;
    String centerid;
    String slot;
    String attributes,slotid,centername;
    private boolean isFromRegistration = true;



    /**
     * Builds a new adapter over the given rows and installs it. A null list leaves mAdapter as it
     * was, and notifyDataSetChanged then acts on that existing adapter.
     */
    private void GetDetails(ArrayList<Basketdto> basketdto) {
        listView.setVisibility(View.VISIBLE);

        if(basketdto!=null)
        {
            // Both listener methods are empty, so delete and row clicks do nothing on this screen.
            mAdapter = new BasketdataAdapter(activity, basketdto, new BasketdataAdapter.Listener() {
                @Override
                public void onDelete(DeliveryBoydto Address) {

                }

                @Override
                public void onlayoutClick(DeliveryBoydto deliveryBoydto) {

                }

            });
            listView.setAdapter(mAdapter);



        }
        mAdapter.notifyDataSetChanged();


        }


    /**
     * Default back handling, then finish and the right_in/right_out transition for the exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Binding happens right after setContentView because the toolbar and title fields it fills are
     * used on the next lines.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket_details);
        activity = this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // This title is replaced a few lines later once the basket number has been read.
        toolbarTitle.setText("Basket Content");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        Intent intent =getIntent();
        syr=intent.getStringExtra("serveryear");
        smonth=intent.getStringExtra("servermonth");
        sday=intent.getStringExtra("serverday");
        date=intent.getStringExtra("date");
        Intent intent3 =getIntent();
        stock=intent3.getStringExtra("stocks");
        basketno=intent3.getStringExtra("Basketno");

        // The list extra is read as a Serializable and cast unchecked to a Basketdto list; a
        // missing extra gives null.
        ArrayList<Basketdto>basketdto=(ArrayList<Basketdto>) intent3.getSerializableExtra("list");
        // String concatenation puts the number before the suffix, so Basketno 12 gives 12-Basket
        // Content; a missing extra prints null in its place.
        toolbarTitle.setText(basketno+"-Basket Content");
        user = app.getPreferences().getUser();
        Intent intent2 = getIntent();
        centerid = intent2.getStringExtra("centerid");
        centername=intent2.getStringExtra("centername");
        slot=intent2.getStringExtra("slot");
        slotid=intent2.getStringExtra("slotid");
        // A non-numeric slotid throws NumberFormatException here.
        if(slotid!=null)
            slotsid=Integer.parseInt(slotid);
        user = app.getPreferences().getUser();

        // The adapter is created before the layout manager and animator are attached, then set
        // again with the same instance, which is null when no list was passed.
        GetDetails(basketdto);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(mAdapter);
        etSerarch.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            // One or more characters filter the adapter, and an empty box restores it through
            // resetAdapter; with no adapter the text is ignored.
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {
                if (mAdapter != null) {
                    if ((cs != null) && (cs.length() >= 1)) {
                        mAdapter.getFilter().filter(cs);
                    } else if ((cs == null) || (cs.length() < 1)) {
                        mAdapter.resetAdapter();
                    }
                }

            }
        });


    }

    /**
     * Hides the soft keyboard from the focused view's window, if any view has focus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button calls the superclass back handler directly, skipping this class's
                // finish and transition.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
