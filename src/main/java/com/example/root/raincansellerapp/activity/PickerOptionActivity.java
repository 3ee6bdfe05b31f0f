/*
 * Shows a screen of four cards, each opening SubArealistActivity for a different grouping:
 * subarea, society, block or delivery boy. onCreate binds the views, sets the toolbar title and
 * back arrow, and reads the slot id, slot text, signconfirm, center id and center name from the
 * launching intent. Every card passes those five values on unchanged, plus an option string that
 * names its grouping. The back key and the toolbar home arrow both finish the activity with the
 * same right-slide transition.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.PickerTimeSlotAdapter;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;

public class PickerOptionActivity extends AppCompatActivity {

    /**
     * The four cards are bound by view id in onCreate; their click handlers differ only in the
     * option extra they send.
     */
    @BindView(R.id.cardviewsubarea)
    CardView cardsubarea;
    @BindView(R.id.cardviewsociety)
    CardView cardsociety;
    @BindView(R.id.cardviewblock)
    CardView cardviewblock;
    @BindView(R.id.cardviewdelivery)
    CardView cardviewdeliveryboy;
    ProductDTO productDTO;
    ArrayList<TopupDto> list;
    Intent intent;
    private UserDTO mUser;
    private App mApp;
    private Activity mActivity;
    Dialog dialog;
    private Context loCont;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Static, so any value stored here is shared by every instance and outlives the activity.
     */
    public static String selectedType;
    ArrayAdapter<String> adapter;
    ArrayAdapter<CharSequence> TypeAdapter;
    Integer cid;
    String selectedId;
    String selectedName;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;
    ArrayList<String> data;
    ArrayList<String> data2;
    ArrayList<String> data3;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    MySubscription MySubscription;
    private GregorianCalendar mToDate;
    private GregorianCalendar mFromDate;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    Date d1, d2;
    SimpleDateFormat simpleDateFormat;
    private Calendar mDateToValidate;
    private Handler handler = new Handler();
    private TopupDto topupDto;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    ArrayAdapter arrayAdapter;
    private Bundle bundle, bundle1;
    Context context;
    List<DeliveryBoydto> movieList;
    JSONObject jsonObject;
    private PickerTimeSlotAdapter mAdapter;
    private RecyclerView recyclerView;
    ArrayList<TopupDto> ci, mi;
    private ListPopupWindow popupWindow;
    /**
     * slot, signconfirm and centername, along with slotid and centerid below, are copied from the
     * launching intent in onCreate and passed on by each card click.
     */
    String slot,signconfirm,centername;
    int slotid,centerid;
    String cllgname, degree, dipl, succeed;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since the bound views are looked up in the
        // layout that was just set.
        setContentView(R.layout.activity_picker_option);
        mActivity = this;
        ButterKnife.bind(this);

        // The application object supplies the stored preferences from which the signed-in user is
        // read.
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        // The built-in title is hidden so that only the custom toolbarTitle text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Segregator Option");
        mUser = mApp.getPreferences().getUser();

        // A missing int extra becomes 0 and a missing string extra becomes null; these defaults
        // are passed to the next screen as they are.
        Intent intent = getIntent();
        slotid = intent.getIntExtra("slotid", 0);
        slot = intent.getStringExtra("slots");
        signconfirm = intent.getStringExtra("signconfirm");
        centerid = intent.getIntExtra("centerid", 0);
        centername = intent.getStringExtra("centername");

        // Each listener reads the fields at click time, so it sends whatever the intent held when
        // onCreate ran.
        cardsubarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PickerOptionActivity.this,SubArealistActivity.class);
                // The option value tells the next screen which grouping this card stands for; the
                // other cards send society, block and deliveryboy.
                i.putExtra("option", "subarea");
                i.putExtra("slotid", slotid);
                i.putExtra("slots", slot);
                i.putExtra("signconfirm", signconfirm);
                i.putExtra("centerid", centerid);
                i.putExtra("centername", centername);
                startActivity(i);
            }
        });

        cardsociety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ii = new Intent(PickerOptionActivity.this,SubArealistActivity.class);
                ii.putExtra("option", "society");
                ii.putExtra("slotid", slotid);
                ii.putExtra("slots", slot);
                ii.putExtra("signconfirm", signconfirm);
                ii.putExtra("centerid", centerid);
                ii.putExtra("centername", centername);
                startActivity(ii);
            }
        });

        cardviewblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PickerOptionActivity.this,SubArealistActivity.class);
                i.putExtra("option", "block");
                i.putExtra("slotid", slotid);
                i.putExtra("slots", slot);
                i.putExtra("signconfirm", signconfirm);
                i.putExtra("centerid", centerid);
                i.putExtra("centername", centername);
                startActivity(i);
            }
        });

        cardviewdeliveryboy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PickerOptionActivity.this,SubArealistActivity.class);
                i.putExtra("option", "deliveryboy");
                i.putExtra("slotid", slotid);
                i.putExtra("slots", slot);
                i.putExtra("signconfirm", signconfirm);
                i.putExtra("centerid", centerid);
                i.putExtra("centername", centername);
                startActivity(i);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates no menu here; the result of the superclass call decides whether a menu is
        // shown.
        return super.onCreateOptionsMenu(menu);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow, enabled in onCreate, arrives under this id and closes the
            // screen the same way the back key does.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                // Any other item is left to the superclass to handle.
                return super.onOptionsItemSelected(item);
        }
    }


}
