/*
 * Shows a seller's baskets in a vertical RecyclerView and opens BasketDetailsActivity for the
 * basket that a tapped row belongs to. onCreate binds the views, sets up the toolbar and reads its
 * inputs from the launching Intent. The identify extra then picks the data source: when it equals
 * "distributor" in any case, the list passed in the Intent is shown; otherwise BasketData fetches
 * the slot's baskets from the server. In both paths a BasketListAdapter is built over the list,
 * and its listener gathers every row that shares the tapped basket number and passes them on as
 * the "list" extra. Leaving by back or by the up arrow plays the right_in/right_out animation.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.BasketListAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.Basketdto;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;

public class BasketListActivity extends AppCompatActivity {
    public static String selectedType;
    static int serverDay;
    static String serverHourShow;
    static int serverMonth;
    static int serverYear;
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<String> adapter;
    ArrayAdapter arrayAdapter;
    ArrayList<Basketdto> list;
    private Activity mActivity;
    private App mApp;
    Date d1, d2;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    private UserDTO mUser;
    private BasketListAdapter mAdapter;
    private ListPopupWindow popupWindow;
    Dialog dialog;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    private RecyclerView recyclerView;
    private Context appContext;
    private int year, month, dayOfMonth;
    private GregorianCalendar mFromDate, mToDate;
    private Bundle bundleCopy;
    private Calendar mDateToValidate;
    private Bundle bundle;
    Intent launchIntent;
    String tag;
    SimpleDateFormat simpleDateFormat;
    private Handler handler = new Handler();
    private String mParamStartDate = "", mParamEndDate = "";
    MySubscription MySubscription;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private TopupDto topupDto;

    /**
     * Ends the screen with the same slide animation used by the up-arrow path in
     * onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket_list);
        mActivity = this;
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set; the toolbar and title fields used below are null until this runs.
        ButterKnife.bind(this);
        mApp=(App)mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Baskets");
        // The stored user's mobile number is sent with the basket request in BasketData.
        mUser=mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO=new ProductDTO();
        // Extras are copied into fields here: identify chooses between the passed list and a
        // server load, slotid names the slot to load, and listofbasket is the ready-made list. The
        // remaining extras are only stored.
        Intent intent=getIntent();
         slot=intent.getStringExtra("slot");
         signcnfirm=intent.getStringExtra("signconfirm");
         identify=intent.getStringExtra("identify");
         slotid=intent.getStringExtra("slotid");
         myList=(ArrayList<Basketdto>)intent.getSerializableExtra("listofbasket");
         distributorid=intent.getStringExtra("distributorid");
         distributorname=intent.getStringExtra("Distributorname");
        mobile=intent.getStringExtra("mobile");

        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data=new ArrayList<>();
        movieList = new ArrayList<DeliveryBoydto>();
        // A null identify, or any value other than "distributor", falls through to the server
        // load.
        if(identify!=null && identify.equalsIgnoreCase("distributor")){
            mAdapter = new BasketListAdapter(mActivity, myList, new BasketListAdapter.Listener() {
                @Override
                public void onAddButton(Basketdto basketdto) {
                    // Collects every entry whose basket number matches the tapped one after
                    // trimming and ignoring case. For example, with numbers "12", "12 " and "7",
                    // tapping "12" yields the first two, so the details screen gets all rows of
                    // that basket.
                    ArrayList<Basketdto> arrayList=new ArrayList<>();
                    for (int i=0;i<myList.size();i++){
                        if(myList.get(i).getBasketno().toString().trim().equalsIgnoreCase(basketdto.getBasketno().toString().trim())){
                            arrayList.add(myList.get(i));
                        }
                    }
                    Intent i=new Intent(mActivity,BasketDetailsActivity.class);
                    i.putExtra("Basketno",""+basketdto.getBasketno());
                    i.putExtra("list",arrayList);
                    startActivity(i);
                }
            });
            lvMySubscription.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        }else{
            BasketData();
        }



        }

    // Loads the baskets of the selected slot from the server and shows them in the list.
    public void BasketData(){
        if (CommonUtils.isInternetAvailable(this)) {
            if(mUser.getMobile()!=null && slotid!=null) {

                // The dialog is dismissed in both the failure and the success callback, so it does
                // not stay on screen after the request ends.
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                // slotid must be a decimal integer once trimmed, for example " 5 " becomes 5; any
                // other text makes parseInt throw before the request is sent.
                mApp.getAPIHelper().BasketData(Integer.parseInt(slotid.trim()),mUser.getMobile(),0,new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String message) {
                        progressDialog.dismiss();
                        mApp.showSnackBar(parentView, message);
                    }

                    @Override
                    public boolean onSuccess(Object result) {
                        // A null result leaves the list on screen unchanged, but the dialog is
                        // still closed below.
                        list = (ArrayList<Basketdto>) result;
                        if(list!=null) {
                            // Each successful load builds a new adapter over the fresh list and
                            // replaces the previous one. The listener reads the list field when
                            // tapped, so it matches against the latest load.
                            mAdapter = new BasketListAdapter(mActivity, list, new BasketListAdapter.Listener() {
                                @Override
                                public void onAddButton(Basketdto basketdto) {
                                    ArrayList<Basketdto> arrayList=new ArrayList<>();
                                    for (int i=0;i<list.size();i++){
                                        if(list.get(i).getBasketno().toString().trim().equalsIgnoreCase(basketdto.getBasketno().toString().trim())){
                                            arrayList.add(list.get(i));
                                        }
                                    }
                                    Intent i=new Intent(mActivity,BasketDetailsActivity.class);
                                    i.putExtra("Basketno",""+basketdto.getBasketno());
                                    i.putExtra("list",arrayList);
                                    startActivity(i);
                                }
                            });
                            lvMySubscription.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }
                        progressDialog.dismiss();
                        return false;
                    }

                });
            }


        } else {
            mApp.showSnackBar(parentView, "No Internet Connection");

        }

    }

    /**
     * Adds no items of its own and returns whatever the superclass decides.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            // The toolbar's up arrow closes the screen with the same animation as the back key.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }
    /**
     * The fields below are filled in onCreate: data and movieList start as empty lists, and the
     * strings come from the launching Intent.
     */
    ArrayList<String> data;
     String mobile;
    Context context;
     DataSourceDeliveryboy dataSourceDeliveryboy;
    List<DeliveryBoydto> movieList;
    ProductDTO productDTO;
     String succeed,message,degree,cllgname,dipl,signcnfirm,slot,slotid,identify,distributorid,distributorname;
    JSONObject jsonObject;
    ArrayList<TopupDto>topups;
    ArrayList<String> data2;
    ArrayList<String> data3;
    ArrayList<Basketdto>myList;
    ArrayList<TopupDto>pendingTopups;




}
