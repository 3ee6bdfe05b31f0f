/*
 * Shows a report list for one society and opens a task list for a chosen status. onCreate reads
 * the launching intent: when the "option" extra is "cash" in any letter case, the society comes
 * from a Taskdto extra; otherwise it comes from a BuildingDTO extra. The society's name becomes
 * the toolbar title. getreportbysociety then fetches that society's tasks through the app's API
 * helper and, on success, builds a ContentAdapter over them and attaches it to the RecyclerView.
 * Tapping an item's button gathers every fetched task with the same status and passes them to
 * TaskActivity.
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
import com.example.root.raincansellerapp.adapter.ContentAdapter;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.BuildingDTO;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.Taskdto;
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

public class ContentListActivity extends AppCompatActivity {
    private Bundle bundle, bundle1;
    MySubscription MySubscription;

    String cllgname, a, b, degree, dipl, mobile,option;
    ArrayAdapter arrayAdapter;
    private RecyclerView recyclerView;
    ProductDTO productDTO;
    ArrayList<DeliveryBoydto> mi;
    JSONObject jsonObject;
    private ListPopupWindow popupWindow;
    ArrayList<String> data, data2, data3;
    private Context loCont;
    Dialog dialog;
    Intent i;

    BuildingDTO buildingdto;
    private ContentAdapter mAdapter;
    private Activity mActivity;
    private App mApp;
    private UserDTO mUser;
    public static String selectedType;
    Context context;
    Taskdto taskdto;
    SimpleDateFormat simpleDateFormat;
    @BindView(R.id.parent_view)
    ViewGroup parentView;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    ArrayAdapter<CharSequence> TypeAdapter;

    ArrayList<Taskdto> list;
    List<DeliveryBoydto> movieList;
    ArrayList<DeliveryBoydto> ci;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    private String mParamStartDate = "";
    private String mParamEndDate = "";
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    ArrayAdapter<String> adapter;

    Date d1;
    Date d2;
    static int serverYear;
    static int serverMonth;
    static int serverDay;
    static String serverHourShow;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private GregorianCalendar currentDate;
    private int year;
    private int month;
    private int dayOfMonth;
    private Handler handler = new Handler();
    private Calendar mDateToValidate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content__list);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // The branch below dereferences only the extra that matches option. A caller sending
        // "cash" must supply "societydtos", and any other caller, including one with no option,
        // must supply "societydto".
        mobile = intent.getStringExtra("mobile");
        option = intent.getStringExtra("option");
        buildingdto = (BuildingDTO) intent.getSerializableExtra("societydto");
        taskdto = (Taskdto) intent.getSerializableExtra("societydtos");
        // Example: option "CASH" takes the first branch; a null option or any other value takes
        // the second.
        if(option!=null&&option.equalsIgnoreCase("cash"))
        {
            toolbarTitle.setText(taskdto.getSociety());
            getreportbysociety(taskdto.getSociety_id());
        }else {
            toolbarTitle.setText(buildingdto.getSocietyName());
            getreportbysociety(buildingdto.getSociety_id());
        }

        mUser = mApp.getPreferences().getUser();
        // The layout manager and animator are set up here, while the list's contents come from the
        // adapter built in the fetch callback.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
    }

    /**
     * When CommonUtils reports no connection, this only shows a snackbar and sends no request.
     * Otherwise it shows a progress dialog, which both callbacks dismiss, and requests the tasks
     * of the society with this id.
     */
    private void getreportbysociety(long id) {
        if (CommonUtils.isInternetAvailable(this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity,
                    R.string.progress_loading, false);
            progressDialog.show();
            // The anonymous callback captures this call's progressDialog, so each request
            // dismisses only its own dialog.
            mApp.getApiHelpers().getreportbysociety(id, new ApiHelpers.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object objectReturned) {
                    progressDialog.dismiss();
                    // The helper's result is cast unchecked to a task list and kept in the field,
                    // because the item listener below filters this same list.
                    list = (ArrayList<Taskdto>) objectReturned;
                    // A null or empty result shows a snackbar and returns before any adapter is
                    // built, leaving whatever the RecyclerView already has unchanged.
                    if (list == null || list.size() == 0) {
                        mApp.showSnackBar(lvMySubscription, "Societies not found");
                        return false;
                    }
                    // A new adapter is built for each successful fetch and set directly on the
                    // RecyclerView, so the rows shown are the ones from this result.
                    mAdapter = new ContentAdapter(mActivity, list, new ContentAdapter.Listener() {
                        @Override
                        public void onAddButton(Taskdto taskdto) {
                            // Open the tasks that share the tapped item's status
                            ArrayList<Taskdto> al=new ArrayList<Taskdto>();
                            // The status match ignores case. With statuses Delivered, pending and
                            // DELIVERED, tapping an item whose status is delivered collects the
                            // first and third tasks, in list order.
                            for(int i=0;i<list.size();i++){
                                if (list.get(i).getStatus().equalsIgnoreCase(taskdto.getStatus())){
                                    al.add(list.get(i));
                                }
                            }
                            Intent intent=new Intent(mActivity,TaskActivity.class);
                            // The filtered list goes to TaskActivity under the "tasklist" key.
                            intent.putExtra("tasklist",al);
                            startActivity(intent);
                        }
                    });
                    lvMySubscription.setAdapter(mAdapter);
                    return false;
                }

                @Override
                public void onFailure(String errorResponse) {
                    progressDialog.dismiss();
                    mApp.showSnackBar(lvMySubscription, errorResponse);
                }
            });
        } else {
            mApp.showSnackBar(lvMySubscription, "No Internet Connection");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes the screen with the slide-right transition.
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

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
