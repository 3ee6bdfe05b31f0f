/*
 * Lists the delivery societies stored locally for one slot and opens navigation, either to a
 * single society or along a route through many. onCreate reads the slot and mobile extras, loads
 * the societies from DataSourceDeliveryboy and builds an AllDeliverySocietyAdapter whose callback
 * fetches one society's coordinates and starts NavigationActivity. The menu action fetches every
 * waypoint for the slot and passes those not at (0.0, 0.0) to MultipleNavigationActivity. Each
 * onResume reloads the stored notifications and walks through them one dialog at a time: the field
 * counter indexes ni, and each answer sends a reply, advances counter and opens the next dialog
 * through getData until the list runs out.
 */
package com.example.root.raincansellerapp.deliveryseperation;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.activity.MultipleNavigationActivity;
import com.example.root.raincansellerapp.activity.NavigationActivity;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.deliveryseperation.adapter.AllDeliverySocietyAdapter;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.Latlongdto;
import com.example.root.raincansellerapp.dto.NotificationDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.Waypointdto;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class AllDeliverySocietyActivity extends BaseActivity {


    String degree, cllgname, dipl;
    private App mApp;
    private Activity mActivity;
    private Context loCont;
    /**
     * RecyclerView that lists the societies; it is also the anchor view for every snackbar message
     * this screen shows.
     */
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    /**
     * Shown when the slot has no stored societies and hidden once an adapter has been built for a
     * non-empty list.
     */
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    MySubscription MySubscription;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    ArrayAdapter<CharSequence> TypeAdapter;
    /**
     * Assigned in onCreate only when the society list is non-empty; when the slot has no societies
     * onCreate returns before this is built, and it stays null.
     */
    private AllDeliverySocietyAdapter mAdapter;
    Context context;
    private ListPopupWindow popupWindow;
    private int dayOfMonth;
    private int month;
    private Bundle bundle;
    private Calendar mDateToValidate;
    private GregorianCalendar mFromDate;
    private GregorianCalendar mToDate;
    private int year;
    private UserDTO mUser;
    ArrayList<DeliveryBoydto> deliveryBoys;
    String slotname;
    List<DeliveryBoydto> movieList;
    String option;
    ArrayAdapter<String> adapter;
    String succeed;
    SimpleDateFormat simpleDateFormat;
    public static String selectedType;
    /**
     * Index into ni of the notification the announcement dialog is showing. onResume resets it to
     * 0, and every reply attempt, whether it succeeds or fails, moves it on by one before the next
     * dialog is chosen.
     */
    int counter;
    int replyCount;
    int idslot;
    /**
     * The announcement dialog currently on screen. onResume and getData both reassign it, and the
     * reply callbacks dismiss whatever this field holds at the moment the response arrives.
     */
    Dialog dialog;

    /**
     * Local store for societies and notifications. onResume and every successful reply replace it
     * with a freshly opened instance.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;
    /**
     * Pending notifications loaded from the local store in onResume. The dialogs read msg,
     * cust_id, line_id and notification_id from ni.get(counter), so counter must stay below
     * ni.size() whenever a dialog is built.
     */
    ArrayList<NotificationDto> ni;
    private Bundle bundle1;
    ArrayList<String> data;
    ArrayList<String> secondData,thirdData;
    ArrayAdapter arrayAdapter;
    String firstText,secondText;
    ArrayList<DeliveryBoydto>societies;
    private Handler handler=new Handler();

    SweetAlertDialog sDialog;int deliveryboyid;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    ProductDTO productDTO;
    String mobile, signconfirm;
    /**
     * Slot id exactly as passed in the intent: kept as a string for the society query and parsed
     * with Integer.parseInt for the waypoint request.
     */
    String slot_id;
    /**
     * Runs the default back handling, then finish, then sets the slide-out animation;
     * overridePendingTransition has to come right after finish to apply to this exit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in,
                R.anim.right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_society);

        // FLAG_SECURE keeps the window contents out of screenshots and screen recordings and shows
        // them blank on displays that are not secure.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        mActivity = this;
        // Binding must happen before the toolbar and list are used on the following lines; until
        // then those fields are null.
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("All Society Assigned");
        // The logged-in user. Its mobile and name go into every reply request, and its mobile is
        // the default for the waypoint request from the menu.
        mUser = mApp.getPreferences().getUser();
        popupWindow = new ListPopupWindow(mActivity);
LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mActivity);
        lvMySubscription.setLayoutManager(linearLayoutManager);
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // mAdapter is still null at this point, so the list starts out empty; the adapter built
        // further down replaces it once the societies are loaded.
        lvMySubscription.setAdapter(mAdapter);
        productDTO = new ProductDTO();
        dataSourceDeliveryboy= new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data=new ArrayList<>();
        movieList = new ArrayList<>();
        Intent i = getIntent();
        mobile = i.getStringExtra("mobile");
        slotname = i.getStringExtra("slots");
        slot_id = i.getStringExtra("slotid");
      signconfirm=i.getStringExtra("signconfirm");
      option=i.getStringExtra("option");
        // The slotid extra is optional. When present it has to be a decimal integer, or
        // Integer.parseInt throws NumberFormatException; for example "12" gives idslot 12.
        if (slot_id != null) {
            idslot = Integer.parseInt(slot_id);
            Log.d("slot id", "" + idslot);
        }



        dataSourceDeliveryboy.open();
        societies=new ArrayList<>();
        // Replaces the empty list from the line above with the rows the store returns for this
        // slot, queried with the raw string extra.
        societies=dataSourceDeliveryboy.selectAllDeliverySociety(slot_id);
        try {


            // With no societies the empty message is shown and onCreate returns at once, so no
            // adapter is created and nothing below in onCreate runs.
            if (societies.isEmpty()) {
                emptyview1.setVisibility(View.VISIBLE);
                return;
            } else if (societies != null) {
                emptyview1.setVisibility(View.GONE);


                    // The adapter gets the slot id, mobile, signconfirm and slot name extras along
                    // with the list. Its Listener callback is the path into GetCustomerLatlong,
                    // passing the chosen row's society id.
                    mAdapter = new AllDeliverySocietyAdapter(mActivity, societies,slot_id,mobile,signconfirm,slotname, new AllDeliverySocietyAdapter.Listener() {
                        @Override
                        public void selectDirections(final DeliveryBoydto toRequestdto) {
                            GetCustomerLatlong(toRequestdto.getSocietyid());
                        }
                    });
                    lvMySubscription.setAdapter(mAdapter);

            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server for one society's coordinates and, on success, opens NavigationActivity with
     * them. A progress dialog is shown before the request and dismissed in both callbacks, so the
     * user sees the wait.
     */
    private void GetCustomerLatlong(final long socid){
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
        progressDialog.show();
        // socid is the society id from the tapped row; the same value goes on unchanged as the
        // societyid extra when the request succeeds.
        mApp.getApiHelpers().GetCustomerlatlong(socid,new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                try {
                    // The response can arrive after the user has left the screen, so the dismiss
                    // is skipped when the activity is finishing or the dialog is already gone, and
                    // the try catches anything that still throws.
                    if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The server's error text is shown as a snackbar anchored on the society list.
                mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), error);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                // The response is cast straight to Latlongdto; a response of another type throws
                // ClassCastException here, outside the try below.
                Latlongdto latlongdto=(Latlongdto) response;
                // values read before a failing getter are kept, the rest stay at their defaults
                Integer id = null;
                double lat = 0.0, log = 0.0;String soc = null;
                try {
                    id=((Latlongdto) response).getId();
                    lat=((Latlongdto) response).getLatitude();
                    log=((Latlongdto) response).getLongitude();

                    soc=((Latlongdto) response).getSocietyname();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Writing the locals back means the extras below carry 0.0 coordinates or a null
                // name for every field the try block did not reach.
                latlongdto.setId(id);
                latlongdto.setLatitude(lat);
                latlongdto.setLongitude(log);
                latlongdto.setSocietyname(soc);
                  // NavigationActivity receives societyid as a long, latitude and longitude as
                  // doubles and societyname as a string; the receiving side has to use the
                  // matching getters, for example getLongExtra for societyid.
                  Intent intent=new Intent(AllDeliverySocietyActivity.this,NavigationActivity.class);
                      intent.putExtra("societyid",socid);
                      intent.putExtra("latitude",latlongdto.getLatitude());
                      intent.putExtra("longitude",latlongdto.getLongitude());
                      intent.putExtra("societyname",latlongdto.getSocietyname());

                startActivity(intent);

                return false;
            }
        });

    }

    /**
     * Shows the announcement dialog for ni.get(counter) and wires its four reply buttons. Within
     * this class it is called from the reply callbacks after counter has been advanced and checked
     * against ni.size(), so the index is in range when it runs. onResume builds the first dialog
     * the same way for index 0.
     */
    public void getData() {

        // The new dialog overwrites the field, so the callbacks wired below dismiss this dialog
        // and not an earlier one.
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.announcement_item);
        // Not cancelable, so back presses and outside taps leave it open; it closes through a
        // reply or when onResume replaces it.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();

        // The width is set after show to six sevenths of the screen width using integer division:
        // on a 1080 px screen (6 * 1080) / 7 = 6480 / 7 = 925 px. The height wraps the content.
        dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);


        ImageView itemImageView = (ImageView) dialog.findViewById(R.id.item_imageview);
        TextView productName = (TextView) dialog.findViewById(R.id.product_name);
        LinearLayout pauselayout = (LinearLayout) dialog.findViewById(R.id.pause_layout);
        TextView otherText = (TextView) dialog.findViewById(R.id.other_textview);
        ImageView mDeleteTopup = (ImageView) dialog.findViewById(R.id.delete_topup);
        RelativeLayout noProductLayout = (RelativeLayout) dialog.findViewById(R.id.no_product_layout);
        TextView ten = (TextView) dialog.findViewById(R.id.ten);
        TextView twenty = (TextView) dialog.findViewById(R.id.twenty);
        TextView thirty = (TextView) dialog.findViewById(R.id.thitry);
        TextView thirtyplus = (TextView) dialog.findViewById(R.id.thirtyplus);
        // Makes the row holding the reply buttons visible and shows the message text of the
        // current notification.
        pauselayout.setVisibility(View.VISIBLE);
        productName.setText(ni.get(counter).getMsg());
        // Sends a reply carrying 5 for the current notification. cust_id and line_id are stored as
        // strings and parsed with Long.parseLong, so a non-numeric value throws
        // NumberFormatException before the request is made.
        ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                mApp.getAPIHelper().reply(5, Long.parseLong(ni.get(counter).getCust_id()), mUser.getMobile(), Long.parseLong(ni.get(counter).getLine_id()), mUser.getName(), new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String error) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // This dismiss runs before the local dialog below is declared, so it
                        // closes the announcement dialog held in the field. From the next line on,
                        // dialog names the new local OK dialog, and the OK listener dismisses that
                        // one.
                        dialog.dismiss();
                        final Dialog dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();

                        TextView titlePopup = (TextView) dialog.findViewById(R.id.title_textview);
                        Button ok = (Button) dialog.findViewById(R.id.ok_button);

                        // The OK dialog shows the server's error text and cannot be cancelled, so
                        // pressing OK is the way forward.
                        titlePopup.setText(error);

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // A failed reply still advances counter, so this notification is
                                // passed over for now. Its stored row is not deleted, so it is
                                // loaded again on the next onResume.
                                counter++;
                                // Another dialog opens only while counter stays below
                                // ni.size(). With three stored notifications, replying to index 1
                                // makes counter 2 and index 2 is shown. Replying to index 2 makes
                                // counter 3, and since 3 >= 3 no dialog follows.
                                if (counter >= ni.size()) {
                                } else {
                                    getData();

                                }
                            }


                        });
                    }

                    @Override
                    public boolean onSuccess(Object response) {
                        progressDialog.dismiss();
                        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        // The system notification is cancelled using the stored notification_id
                        // parsed as an int; a non-numeric id throws NumberFormatException here,
                        // before the stored row is deleted.
                        notificationManager.cancel(Integer.parseInt(ni.get(counter).getNotification_id()));
                        Log.d("logreply", "succeess");
                        // A new store is opened and assigned to the field, and the stored row is
                        // removed by notification id, line id and customer id together.
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                        dataSourceDeliveryboy.open();
                        dataSourceDeliveryboy.deletenotification(ni.get(counter).getNotification_id(), ni.get(counter).getLine_id(), ni.get(counter).getCust_id());
                        // onSuccess declares no local named dialog, so this dismisses the field:
                        // the announcement dialog for the notification just answered.
                        dialog.dismiss();
                        // counter moves on only after the row is deleted. With two notifications,
                        // answering index 0 sets counter to 1 and getData shows index 1; answering
                        // that sets it to 2 and no dialog follows.
                        counter++;
                        if (counter >= ni.size()) {
                        } else {
                            getData();

                        }

                        return false;
                    }
                });
            }
        });
        // Same flow as the first button, sending 10 instead of 5.
        twenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                mApp.getAPIHelper().reply(10, Long.parseLong(ni.get(counter).getCust_id()), mUser.getMobile(), Long.parseLong(ni.get(counter).getLine_id()), mUser.getName(), new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String error) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // As with the first button, this closes the field's announcement dialog
                        // before the local OK dialog takes over the name.
                        dialog.dismiss();
                        final Dialog dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();

                        TextView titlePopup = (TextView) dialog.findViewById(R.id.title_textview);
                        Button ok = (Button) dialog.findViewById(R.id.ok_button);

                        titlePopup.setText(error);

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                counter++;
                                if (counter >= ni.size()) {
                                } else {
                                    getData();

                                }
                            }


                        });
                    }

                    @Override
                    public boolean onSuccess(Object response) {
                        progressDialog.dismiss();
                        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(Integer.parseInt(ni.get(counter).getNotification_id()));
                        Log.d("logreply", "succeess");
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                        dataSourceDeliveryboy.open();
                        // Deleting the answered notification from the store keeps it out of ni the
                        // next time onResume reloads the list.
                        dataSourceDeliveryboy.deletenotification(ni.get(counter).getNotification_id(), ni.get(counter).getLine_id(), ni.get(counter).getCust_id());
                        dialog.dismiss();
                        counter++;
                        replyCount++;
                        if (counter >= ni.size()) {
                        } else {
                            getData();

                        }
                        return false;
                    }
                });
            }
        });
        // Same request and callback flow, sending 15.
        thirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                mApp.getAPIHelper().reply(15, Long.parseLong(ni.get(counter).getCust_id()), mUser.getMobile(), Long.parseLong(ni.get(counter).getLine_id()), mUser.getName(), new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String error) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                        final Dialog dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();

                        TextView titlePopup = (TextView) dialog.findViewById(R.id.title_textview);
                        Button ok = (Button) dialog.findViewById(R.id.ok_button);

                        titlePopup.setText(error);

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                counter++;
                                if (counter >= ni.size()) {
                                } else {
                                    getData();

                                }
                            }


                        });
                    }

                    @Override
                    public boolean onSuccess(Object response) {
                        progressDialog.dismiss();
                        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(Integer.parseInt(ni.get(counter).getNotification_id()));
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                        dataSourceDeliveryboy.open();
                        dataSourceDeliveryboy.deletenotification(ni.get(counter).getNotification_id(), ni.get(counter).getLine_id(), ni.get(counter).getCust_id());
                        dialog.dismiss();
                        replyCount++;
                        counter++;
                        if (counter >= ni.size()) {
                        } else {
                            getData();

                        }
                        return false;
                    }
                });
            }
        });
        // Same request and callback flow, sending 30, the largest value of the four buttons.
        thirtyplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                progressDialog.show();
                mApp.getAPIHelper().reply(30, Long.parseLong(ni.get(counter).getCust_id()), mUser.getMobile(), Long.parseLong(ni.get(counter).getLine_id()), mUser.getName(), new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String error) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Closes the announcement dialog held in the field before the local OK
                        // dialog shadows the name, as in the other buttons.
                        dialog.dismiss();
                        final Dialog dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();

                        TextView titlePopup = (TextView) dialog.findViewById(R.id.title_textview);
                        Button ok = (Button) dialog.findViewById(R.id.ok_button);

                        titlePopup.setText(error);

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                counter++;
                                if (counter >= ni.size()) {
                                } else {
                                    getData();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onSuccess(Object response) {
                        progressDialog.dismiss();
                        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(Integer.parseInt(ni.get(counter).getNotification_id()));
                        Log.d("logreply", "succeess");
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                        dataSourceDeliveryboy.open();
                        // Row removal uses the current counter, which has not yet been advanced at
                        // this point, so the answered notification's own ids are used.
                        dataSourceDeliveryboy.deletenotification(ni.get(counter).getNotification_id(), ni.get(counter).getLine_id(), ni.get(counter).getCust_id());
                        dialog.dismiss();
                        counter++;
                        if (counter >= ni.size()) {
                        } else {
                            getData();

                        }
                        return false;
                    }
                });
            }
        });


    }

    /**
     * Inflates menu_map and tints each icon white. mutate() gives each icon its own drawable
     * state, so the colour filter does not carry over to other users of the same drawable
     * resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_map, menu);

        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Home finishes with the slide animation; add_subscription_menu starts the multi-stop route
     * request; any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            case R.id.add_subscription_menu:
                // option is read from the intent again at tap time. If it equals storemanager
                // ignoring case, the route is requested for the mobile extra; any other value,
                // empty or null, uses the logged-in user's mobile.
                option = getIntent().getStringExtra("option");
                if (option != null && !option.equalsIgnoreCase("") && option.equalsIgnoreCase("storemanager"))
                    getMultiplelatlong(mobile);
                else
                    getMultiplelatlong(mUser.getMobile());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requests all waypoints for the given mobile and this slot and opens
     * MultipleNavigationActivity with those that have coordinates. Without a connection it shows a
     * snackbar and sends no request.
     */
    private void getMultiplelatlong(String mobile) {
        if (CommonUtils.isInternetAvailable(this)) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressDialog.show();
            // slot_id is parsed on every tap; a null or non-numeric slotid extra makes
            // Integer.parseInt throw NumberFormatException before the request is sent.
            mApp.getAPIHelper().Waypoint(mobile,Integer.parseInt(slot_id), new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String error) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), error);
                }

                @Override
                public boolean onSuccess(Object response) {
                    progressDialog.dismiss();
                    // Unchecked cast into the field; a list holding another element type fails
                    // only later, when an element is read as Waypointdto.
                    waypointlist = (ArrayList<Waypointdto>) response;

                    // The size check runs before filtering and needs at least two points: zero or
                    // one point gives the Lat long not found message. Filtering can still leave
                    // fewer, since of two points with one at (0.0, 0.0) only one is passed on.
                    if (waypointlist != null && waypointlist.size() != 0 && waypointlist.size() != 1) {
                        Log.v("before size", "" + waypointlist.size());
                        ArrayList<Waypointdto> collegeItems = new ArrayList<>();
                        for (int i = 0; i < waypointlist.size(); i++) {
                            // A point is dropped only when both latitude and longitude are exactly
                            // 0.0, so (0.0, 77.5) is kept. Of three points with one at (0.0, 0.0),
                            // two reach the next screen.
                            if (waypointlist.get(i).getLatitude() != 0.0 || waypointlist.get(i).getLongitude() != 0.0) {
                                collegeItems.add(waypointlist.get(i));
                            }
                        }
                        Log.v("after size", "" + collegeItems.size());
                        Intent newintent = new Intent(mActivity, MultipleNavigationActivity.class);
                        // The list travels as a Serializable extra, because ArrayList matches
                        // putExtra(String, Serializable); every Waypointdto in it has to be
                        // serializable when the intent is delivered.
                        newintent.putExtra("waypoint", collegeItems);
                        mActivity.startActivity(newintent);
                        // Sets the push-left animation for the new screen; it has to follow
                        // startActivity directly to apply.
                        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "Lat long not found");
                    }
                    return false;
                }
            });

        } else {
            mApp.showSnackBar(findViewById(R.id.my_subscriptions_listview), "No Internet Connection");
        }
    }

    /**
     * Last waypoint list received; written in the success callback and read there right after.
     */
    ArrayList<Waypointdto> waypointlist;

    /**
     * Runs each time the screen comes to the front, including on return from NavigationActivity or
     * MultipleNavigationActivity, so the notification dialogs restart from the first stored
     * notification every time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With no connection, showAlertAirplane appears if isAirplaneModeOn reports true;
        // otherwise showAlert appears only when isDataEnabled is false. A connected device skips
        // both.
        if (!CommonUtils.isInternetAvailable(this)) {
            if (isAirplaneModeOn(this)) {
                showAlertAirplane(mActivity);
            } else {
                if (!isDataEnabled()) {
                    showAlert(mActivity);
                }
            }
        }
        // counter restarts at 0 because ni is reloaded below; notifications answered successfully
        // earlier were deleted from the store and are no longer in the list.
        counter = 0;
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        ni = new ArrayList<>();
        ni.clear();
        // The list created on the lines above is replaced by the store's result.
        ni = dataSourceDeliveryboy.selectAllNotifications();
        try {


            // isEmpty is evaluated first, so a null result throws a NullPointerException that the
            // catch below prints, and the rest of the block is skipped.
            if (ni.isEmpty() || ni == null || ni.size() == 0) {
            } else {


                // Any dialog still showing from an earlier onResume or getData is closed first, so
                // returning to the screen does not stack a second announcement dialog over the
                // first.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Builds the same dialog as getData, for index 0; after the first answer the
                // callbacks call getData for each later notification.
                dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.announcement_item);
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

                dialog.show();

                // Same sizing as in getData: six sevenths of the screen width after integer
                // division, set after show.
                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);


                ImageView itemImageView = (ImageView) dialog.findViewById(R.id.item_imageview);
                TextView productName = (TextView) dialog.findViewById(R.id.product_name);
                LinearLayout pauselayout = (LinearLayout) dialog.findViewById(R.id.pause_layout);
                TextView otherText = (TextView) dialog.findViewById(R.id.other_textview);
                ImageView mDeleteTopup = (ImageView) dialog.findViewById(R.id.delete_topup);
                RelativeLayout noProductLayout = (RelativeLayout) dialog.findViewById(R.id.no_product_layout);
                TextView ten = (TextView) dialog.findViewById(R.id.ten);
                TextView twenty = (TextView) dialog.findViewById(R.id.twenty);
                TextView thirty = (TextView) dialog.findViewById(R.id.thitry);
                TextView thirtyplus = (TextView) dialog.findViewById(R.id.thirtyplus);
                pauselayout.setVisibility(View.VISIBLE);
                productName.setText(ni.get(counter).getMsg());
                // The four buttons send 5, 10, 15 and 30 using the same request and callback flow
                // as in getData, reading the notification at the current counter.
                ten.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                        progressDialog.show();
                        mApp.getAPIHelper().reply(5, Long.parseLong(ni.get(counter).getCust_id()), mUser.getMobile(), Long.parseLong(ni.get(counter).getLine_id()), mUser.getName(), new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String error) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Closes the field's announcement dialog; the local declared next
                                // shadows the name for the OK dialog and its listener.
                                dialog.dismiss();
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView titlePopup = (TextView) dialog.findViewById(R.id.title_textview);
                                Button ok = (Button) dialog.findViewById(R.id.ok_button);

                                titlePopup.setText(error);

                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        counter++;
                                        // Same stop rule as in getData: with two stored
                                        // notifications, answering index 1 makes counter 2, 2 >=
                                        // 2, and no third dialog opens.
                                        if (counter >= ni.size()) {
                                        } else {
                                            getData();

                                        }
                                    }


                                });
                            }

                            @Override
                            public boolean onSuccess(Object response) {
                                progressDialog.dismiss();
                                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                // A non-numeric stored notification_id throws
                                // NumberFormatException here, before the row is deleted and before
                                // counter moves on.
                                notificationManager.cancel(Integer.parseInt(ni.get(counter).getNotification_id()));
                                Log.d("logreply", "succeess");
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.deletenotification(ni.get(counter).getNotification_id(), ni.get(counter).getLine_id(), ni.get(counter).getCust_id());
                                // Dismisses the field dialog, the one built above in onResume,
                                // before getData replaces it with the next notification.
                                dialog.dismiss();
                                counter++;
                                if (counter >= ni.size()) {
                                } else {
                                    getData();

                                }

                                return false;
                            }
                        });
                    }
                });
                twenty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                        progressDialog.show();
                        mApp.getAPIHelper().reply(10, Long.parseLong(ni.get(counter).getCust_id()), mUser.getMobile(), Long.parseLong(ni.get(counter).getLine_id()), mUser.getName(), new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String error) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView titlePopup = (TextView) dialog.findViewById(R.id.title_textview);
                                Button ok = (Button) dialog.findViewById(R.id.ok_button);

                                titlePopup.setText(error);

                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        counter++;
                                        if (counter >= ni.size()) {
                                        } else {
                                            getData();

                                        }
                                    }


                                });
                            }

                            @Override
                            public boolean onSuccess(Object response) {
                                progressDialog.dismiss();
                                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                notificationManager.cancel(Integer.parseInt(ni.get(counter).getNotification_id()));
                                Log.d("logreply", "succeess");
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.deletenotification(ni.get(counter).getNotification_id(), ni.get(counter).getLine_id(), ni.get(counter).getCust_id());
                                dialog.dismiss();
                                counter++;
                                if (counter >= ni.size()) {
                                } else {
                                    getData();

                                }
                                return false;
                            }
                        });
                    }
                });
                thirty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                        progressDialog.show();
                        mApp.getAPIHelper().reply(15, Long.parseLong(ni.get(counter).getCust_id()), mUser.getMobile(), Long.parseLong(ni.get(counter).getLine_id()), mUser.getName(), new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String error) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView titlePopup = (TextView) dialog.findViewById(R.id.title_textview);
                                Button ok = (Button) dialog.findViewById(R.id.ok_button);

                                titlePopup.setText(error);

                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        counter++;
                                        if (counter >= ni.size()) {
                                        } else {
                                            getData();

                                        }
                                    }


                                });
                            }

                            @Override
                            public boolean onSuccess(Object response) {
                                progressDialog.dismiss();
                                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                notificationManager.cancel(Integer.parseInt(ni.get(counter).getNotification_id()));
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.deletenotification(ni.get(counter).getNotification_id(), ni.get(counter).getLine_id(), ni.get(counter).getCust_id());
                                dialog.dismiss();
                                counter++;
                                if (counter >= ni.size()) {
                                } else {
                                    getData();

                                }
                                return false;
                            }
                        });
                    }
                });
                thirtyplus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                        progressDialog.show();
                        mApp.getAPIHelper().reply(30, Long.parseLong(ni.get(counter).getCust_id()), mUser.getMobile(), Long.parseLong(ni.get(counter).getLine_id()), mUser.getName(), new APIHelper.OnRequestComplete() {
                            @Override
                            public void onFailure(String error) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing() && !mActivity.isFinishing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView titlePopup = (TextView) dialog.findViewById(R.id.title_textview);
                                Button ok = (Button) dialog.findViewById(R.id.ok_button);

                                titlePopup.setText(error);

                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        counter++;
                                        if (counter >= ni.size()) {
                                        } else {
                                            getData();
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onSuccess(Object response) {
                                progressDialog.dismiss();
                                NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                notificationManager.cancel(Integer.parseInt(ni.get(counter).getNotification_id()));
                                Log.d("logreply", "succeess");
                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.deletenotification(ni.get(counter).getNotification_id(), ni.get(counter).getLine_id(), ni.get(counter).getCust_id());
                                dialog.dismiss();
                                counter++;
                                if (counter >= ni.size()) {
                                } else {
                                    getData();

                                }
                                return false;
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            // An exception anywhere in the dialog setup is printed and skipped, so the two calls
            // after the block still run.
            e.printStackTrace();
        }
        // getDateCee and updateDeliveredOrderData run on every resume, whether or not a
        // notification dialog was shown.
        getDateCee();
        updateDeliveredOrderData(mApp, mUser);
    }
}
