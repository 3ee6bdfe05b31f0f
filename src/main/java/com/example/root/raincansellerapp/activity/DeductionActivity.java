/*
 * Shows the deductions recorded for the record named by the "id" intent extra and hands off to
 * DeductionAssignmentActivity to add or edit one. On start it checks connectivity and loads
 * deduction data through the app's APIHelper into a DeductionAdapter list. Tapping an entry
 * fetches the penalty list for that entry's shift and opens the assignment screen with the entry's
 * values and an "edit" flag. The add menu item fetches the shift list and shows a dialog to pick a
 * shift, then fetches that shift's penalty list and opens the assignment screen without edit
 * values. Each request shows a blocking progress dialog, and on failure a snackbar and the empty
 * view.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.DeductionAdapter;
import com.example.root.raincansellerapp.adapter.MarketlistAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.HrDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DeductionActivity extends AppCompatActivity
{
    @BindView(R.id.parent_view)
    ViewGroup parentView;

    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;

    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;

    @BindView(R.id.list_layout)
    RelativeLayout listLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private Calendar mDateToValidate;

    private App mApp;
    private UserDTO mUser;

    private DeductionAdapter mAdapter;

    private Activity mActivity;

    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;
    private String[] categoryContent;
    ArrayAdapter<CharSequence> categoryAdapter;
    /**
     * These lists are public static, so they outlive this activity instance and other classes can
     * read them; each successful fetch replaces the previous list.
     */
    public static ArrayList<HrDto> shiftdetailslist;
    public static ArrayList<HrDto> penaltylist;
    public static ArrayList<HrDto> penaltydetailslist;
    /**
     * Holds the id of the shift picked in the dialog, with 0 meaning none is picked yet; the
     * confirm button does nothing while it is 0.
     */
    int catid;
    SimpleDateFormat simpleDateFormat;
    Date date1;
    /**
     * Holds the raw "id" extra, which is parsed to an int for the deduction request and forwarded
     * unchanged to DeductionAssignmentActivity.
     */
    String iddis;
    private MarketlistAdapter buildingsAdapter;

    private String mParamStartDate = "";
    private String mParamEndDate = "";

    private int year;
    private int month;
    private int dayOfMonth;
    private Date mDateFromDate = null;
    private Date mDateToDate = null;
    private GregorianCalendar mFromDate,mToDate;
    static int serverYear,serverMonth,serverDay;
    static String serverHourShow;
    Date date2;
    MySubscription MySubscription;
    ArrayAdapter<CharSequence> TypeAdapter, TypeAdapter1;
    int userid;
    String[] type = {"Call and Confirm", "Not interested", "Taking from other Vendor", "Not picking call",
            "Senior Citizen"};

    @Override
    public void onBackPressed() {
        // overridePendingTransition has to follow finish directly to replace the default exit
        // animation.
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction);
        mActivity = DeductionActivity.this;
        // Binding must come after setContentView, because the lookups search the layout it just
        // inflated.
        ButterKnife.bind(DeductionActivity.this);
        mApp = (App) mActivity.getApplication();

        setSupportActionBar(toolbar);
        // The built-in title is hidden, and the toolbar_title TextView shows the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("DeductionActivity");
        getShiftData();
        mUser = mApp.getPreferences().getUser();
        // Both popups are created once and reused; the shift dialog anchors popupWindow1 each time
        // it opens.
        popupWindow = new ListPopupWindow(mActivity);
        popupWindow1 = new ListPopupWindow(mActivity);
        Intent intent = getIntent();
        iddis = intent.getStringExtra("id");
        // The mobile extra is not used here except to be forwarded to the assignment screen on
        // both navigation paths.
        mobile= intent.getStringExtra("mobile");
        getContent();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(layoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();

    }


    /**
     * Builds the shift-picker dialog; it is opened only from getShiftData's success callback, once
     * shiftdetailslist holds the fetched shifts.
     */
    private void Shiftdropdown() {

        // Reset here so a shift picked in an earlier dialog can't be confirmed without a new pick.
        catid = 0;
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hredit_item);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so back or a tap outside closes it without starting a request.
        dialog.setCancelable(true);
        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
        wlp.windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();

        Button button = (Button) dialog.findViewById(R.id.update_permanently1);
        EditText etproductmrp = (EditText) dialog.findViewById(R.id.etproductmrp1);
        EditText etcenter = (EditText) dialog.findViewById(R.id.etproductmrp2);
        // The shared layout's two text inputs and status label are hidden, leaving only the shift
        // selector and the two buttons.
        etproductmrp.setVisibility(View.GONE);
        etcenter.setVisibility(View.GONE);
        TextView tvcenter = (TextView) dialog.findViewById(R.id.centerlist);
        TextView status = (TextView) dialog.findViewById(R.id.statuslist);
        Button cancel = (Button) dialog.findViewById(R.id.update_permanently);
        tvcenter.setText("Select Shift");
        status.setVisibility(View.GONE);


        tvcenter.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // With no shift list loaded, tapping the selector does nothing.
                if(shiftdetailslist!=null)
                {
                    // The labels are built in list order, so a popup position indexes both arrays:
                    // picking position 2 shows categoryContent[2] and stores
                    // shiftdetailslist.get(2).getId().
                    categoryContent = new String[shiftdetailslist.size()];
                    for (int i = 0; i < shiftdetailslist.size(); i++) {
                        categoryContent[i] = shiftdetailslist.get(i).getName();
                    }
                    categoryAdapter = new ArrayAdapter<>(mActivity, R.layout.item_popup_list, categoryContent);

                    // The popup opens under the selector text, which is then overwritten with the
                    // chosen shift's name.
                    popupWindow1.setAnchorView(tvcenter);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + position);
                            tvcenter.setText("" + categoryContent[position].toString());
                            catid = shiftdetailslist.get(position).getId();
                            popupWindow1.dismiss();
                        }
                    });
                    popupWindow1.show();

                }


            }
        });
            // The cancel action is bound to update_permanently and confirm to update_permanently1.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    EditText et1 = (EditText)findViewById(R.id.etproductmrp1);
                    if (catid == 0) {
                        return;
                    }
                    // The dialog closes right after the request starts; navigation happens later,
                    // in the request callback.
                    getPenaltyData(catid);
                    dialog.dismiss();

                }
            });
        }




    /**
     * Fetches the penalty list for the chosen shift and stores it in penaltylist, then opens the
     * assignment screen in add mode with shiftid, id and mobile.
     */
    private void getPenaltyData(int id) {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);

        // Without a user it returns after only resetting visibility, so no progress dialog is
        // shown and no request is made.
        if (mUser == null)
            return;

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        mApp.getAPIHelper().getPenaltylistlist(id, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentView, message);
                lvMySubscription.setVisibility(View.GONE);
                emptyview.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                penaltylist = (ArrayList<HrDto>) result;
                // Only null counts as empty here: an empty list still opens the assignment screen.
                if(penaltylist!=null)
                {
                    Intent indent = new Intent(mActivity, DeductionAssignmentActivity.class);
                    // Ids are sent as strings, so catid 5 becomes "5".
                    indent.putExtra("shiftid", "" + catid);
                    indent.putExtra("id",iddis);
                    indent.putExtra("mobile",mobile);
                    mActivity.startActivity(indent);
                    // Finishing removes this screen from the back stack, so leaving the assignment
                    // screen does not return here.
                    mActivity.finish();
                    mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                }
                else {
                    mApp.showSnackBar(parentView, "Assets List Is Empty");
                }

                return false;
            }
        });
    }

    /**
     * Works like getPenaltyData but takes its shift from a tapped deduction entry and also
     * forwards that entry's values for editing.
     */
    private void getPenaltyData1(int disid,String pnalty,int Penaltyid,double penaltyamt,String date,String comment,int penaltyassid) {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);

        if (mUser == null)
            return;

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        mApp.getAPIHelper().getPenaltylistlist(disid, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentView, message);
                lvMySubscription.setVisibility(View.GONE);
                emptyview.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                penaltylist = (ArrayList<HrDto>) result;
                if(penaltylist!=null)
                {
                    Intent indent = new Intent(mActivity, DeductionAssignmentActivity.class);
                    indent.putExtra("shiftid", "" + disid);
                    indent.putExtra("id",iddis);
                    indent.putExtra("mobile",mobile);
                    indent.putExtra("penalty",pnalty);
                    // Numbers are turned into text by string concatenation: Penaltyid 7 becomes
                    // "7", and penaltyamt 150 becomes "150.0" because it is a double.
                    indent.putExtra("Penaltyid",""+Penaltyid);
                    indent.putExtra("penaltyamt",""+penaltyamt);
                    indent.putExtra("date",date);
                    indent.putExtra("comment",comment);
                    // Only this path sets the "edit" extra; getPenaltyData leaves it out.
                    indent.putExtra("edit","edit");
                    indent.putExtra("penaltyassid",""+penaltyassid);
                    mActivity.startActivity(indent);
                    mActivity.finish();
                    mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                }
                else {
                    mApp.showSnackBar(parentView, "Assets List Is Empty");
                }

                return false;
            }
        });
    }

    ProductDTO productDTO;
    int shiftid;

    /**
     * Fetches the shift list into the static shiftdetailslist and opens the shift dialog when it
     * arrives; the add menu item calls it, and so does onCreate.
     */
    private void getShiftData()  {

        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);

        if (mUser == null)
            return;

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        mApp.getAPIHelper().getShiftlist(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentView, message);
                lvMySubscription.setVisibility(View.GONE);
                emptyview.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                shiftdetailslist = (ArrayList<HrDto>) result;
                if(shiftdetailslist!=null)
                {
                    // The dialog opens only after the list arrives, so its popup has labels to
                    // show.
                    Shiftdropdown();

                }
                else {
                    mApp.showSnackBar(parentView, "Assets List Is Empty");
                }

                return false;
            }

        });
    }

    String mobile;
    /**
     * Besides onCreate, the try_again button in the offline view calls this through the view
     * binding.
     */
    @OnClick(R.id.try_again)
    public void getContent() {
        if (CommonUtils.isInternetAvailable(mActivity)) {
           listLayout.setVisibility(View.VISIBLE);
           // The "id" extra must be a decimal integer string; otherwise Integer.parseInt throws
           // NumberFormatException.
           getUploadedProducts(Integer.parseInt(iddis));
        } else {
            // Offline, the list area is hidden and the no-connection view with its retry button is
            // shown in its place.
            listLayout.setVisibility(View.GONE);
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    ArrayList<HrDto> list;
    /**
     * Loads the deduction data for the given id and builds the list adapter from the penalty list
     * that the response's HrDto carries.
     */
    private void getUploadedProducts(int id) {
        lvMySubscription.setVisibility(View.VISIBLE);
        emptyview.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.GONE);

        if (mUser == null)
            return;

        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();

        mApp.getAPIHelper().getDeductiondata(id, new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                mApp.showSnackBar(parentView, message);
                lvMySubscription.setVisibility(View.GONE);
                emptyview.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                HrDto hrDto = (HrDto) result;
                // Cleared first so that a getter throwing below leaves it null and no adapter is
                // built from stale data.
                penaltydetailslist = null;
                try {
                    penaltydetailslist = ((HrDto) result).getPenaltylist();
                    ((HrDto) result).getAssetList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (penaltydetailslist != null) {
                    // A new adapter is built on every successful load; tapping an entry leads to
                    // getPenaltyData1 with that entry's fields.
                    mAdapter = new DeductionAdapter(mActivity, penaltydetailslist, new DeductionAdapter.Listener() {
                        @Override
                        public void selectBuilding(HrDto HrDto) {

                            getPenaltyData1(HrDto.getShiftid(),HrDto.getPenalty(),HrDto.getPenaltyid(),HrDto.getActualpenaltyamt(),HrDto.getPenaltydate(),HrDto.getComment(),HrDto.getPenaltyassid());
                        }

                        @Override
                        public void deletededuction(HrDto HrDto) {
                        }
                    });
                    lvMySubscription.setAdapter(mAdapter);

                }

                // This runs for a freshly built adapter and also for one left from an earlier
                // load; with no list and no earlier adapter, nothing is set on the list.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                return false;
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_subscription, menu);

        for (int i = 0; i < menu.size(); ++i) {
            MenuItem item = menu.getItem(i);
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                // mutate gives this icon its own drawable state, so the white tint does not change
                // other users of the same resource.
                drawable.mutate();
                // SRC_ATOP paints white only over the icon's non-transparent pixels, keeping its
                // shape.
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }
    Dialog dialog;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation behaves like back: it finishes with the same slide-out animation.
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            case R.id.add_subscription_menu:
                // The add item restarts the shift flow: it fetches shifts, opens the picker dialog
                // and then the assignment screen.
                getShiftData();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
