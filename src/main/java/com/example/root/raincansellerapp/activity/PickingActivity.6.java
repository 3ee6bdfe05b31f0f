package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.PickingAdapter;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.actionitembadge.library.utils.BadgeStyle;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the products to pick for the selected option and lets each row be added to or removed from
 * the current basket. The basket number and the basket's weight in kilograms are kept in the
 * toolbar title.
 */
public class PickingActivity extends BaseActivity  implements UpdateData {

    FinalDataUploaddto finalDataUploaddto;
    /**
     * li holds the current basket's rows and is checked against 20. wi holds the weight rows.
     */
    ArrayList<DeliveryBoydto> li;
    ArrayList<DeliveryBoydto> wi;
    private Activity mActivity;
    private App mApp;
    /**
     * basketno is set only by the prompt confirm handlers. The size and weight queries and every
     * add call use its value at the time they run.
     */
    public String basketno;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.layer_save_address_button)
    TypefacedButton btbasket;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    private PickingAdapter mAdapter;
    /**
     * ci holds the rows shown in the list. The adapter is built on this same list, so processflag
     * changes on its rows appear after notifyDataSetChanged.
     */
    ArrayList<DeliveryBoydto> ci;
    Dialog dialog;
    /**
     * slotid and centerid are ints passed to the data source as decimal strings.
     */
    int slotid, centerid;
    /**
     * deliveryboyid is used by the three delivery-boy options. centername is passed to the
     * adapter.
     */
    String centername, deliveryboyid;
    /**
     * weight is static, so every instance of this activity shares it and the value outlives a
     * single instance. It holds kilograms, set from the weight query divided by 1000, and 0.0 when
     * that query is empty or its value is null or "null".
     */
    public static double weight;
    /**
     * option is one of "subarea", "society", "block", "deliveryboy", "deliveryboybyaddressid" or
     * "deliveryboybylist". It picks both the list query and the add/remove calls.
     */
    String option, succeed;
    /**
     * subareaid is used by the subarea, society and block options. Societyid is used by society,
     * block and deliveryboybyaddressid. blockid is used only by block.
     */
    String subareaid, Societyid, blockid;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    Intent i;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    List<DeliveryBoydto> movieList;
    /**
     * mi holds the separate pending entries of one product while an entered quantity is split over
     * them.
     */
    ArrayList<DeliveryBoydto> mi;
    ArrayList<TopupDto> list;
    ArrayList<String> data;

    private BadgeStyle style = ActionItemBadge.BadgeStyles.DARK_GREY.getStyle();


    // Asks for the basket number, loads the picking list for the selected option and
    // applies add or remove actions on the listed items.
    public class UiUpdater extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // All of the work is posted to the UI thread because it changes views and shows
            // dialogs.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The progress dialog is shown while the basket and list queries run.
                    final Dialog bar = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);

                    bar.show();

                    // An empty basket number closes the progress dialog and asks for one before
                    // the lists load. The lists below still load with the empty number.
                    if (basketno.isEmpty()) {
                        bar.dismiss();
                        dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // The soft keyboard opens together with the dialog, so the basket number
                        // can be typed at once.
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialoguepicker);
                        // The dialog is not cancelable, so the back key and touches outside leave
                        // it open. Only its two buttons close it.
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                        dialog.show();
                        // The dialog is sized after show() to 6/7 of the screen width. On a 1080
                        // px wide screen, 6 * 1080 / 7 = 925 px after integer division; the height
                        // wraps the content.
                        dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                        final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                        final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                        EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                        TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                        TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                        ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                        Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                        circularview.setVisibility(View.GONE);
                        ettotalamount.setVisibility(View.GONE);
                        seladdtext.setText("Enter Basket No.");
                        editText.setHint("Enter Basket No");
                        // The phone input class brings up a dialer-style keypad for the basket
                        // number.
                        editText.setInputType(InputType.TYPE_CLASS_PHONE);
                        setvendor.setVisibility(View.GONE);
                        editText.requestFocus();
                        update_permanently.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // This button closes the prompt without touching basketno.
                                dialog.dismiss();
                            }
                        });
                        confirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The text field is looked up through the dialog field, not the
                                // captured local. It therefore reads from whichever dialog was
                                // last stored in dialog.
                                EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                // The dialog's views can still be read after dismiss(), so
                                // dismissing before reading the text loses nothing.
                                dialog.dismiss();
                                // The emptiness check runs on the untrimmed text. Input made only
                                // of spaces passes, and after trim it is stored as an empty basket
                                // number.
                                if (!editText.getText().toString().isEmpty()) {
                                    basketno = editText.getText().toString().trim();
                                    // Title format, for example: basketno "12" with weight 2.5
                                    // gives "Bskt No:12  wt:2.5kg".
                                    toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                    btbasket.setText("Is Basket " + basketno + " full ?");

                                } else {
                                    // The toast appends the basket number still held, which is the
                                    // value from before this prompt.
                                    Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                    // With a basket number set, this only closes the progress dialog. The prompt
                    // in the other branch is the same dialog as the one above.
                    if (basketno != null) {
                        bar.dismiss();

                    } else {
                        dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.dialoguepicker);
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                        dialog.show();
                        dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                        final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                        final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                        EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                        TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                        TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                        ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                        Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                        circularview.setVisibility(View.GONE);
                        ettotalamount.setVisibility(View.GONE);
                        seladdtext.setText("Enter Basket No.");
                        editText.setHint("Enter Basket No");
                        editText.setInputType(InputType.TYPE_CLASS_PHONE);
                        setvendor.setVisibility(View.GONE);
                        editText.requestFocus();
                        update_permanently.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        confirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                dialog.dismiss();
                                if (!editText.getText().toString().isEmpty()) {
                                    basketno = editText.getText().toString().trim();
                                    toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                    btbasket.setText("Is Basket " + basketno + " full ?");

                                } else {
                                    Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                    // The basket-number prompts above do not block. This label, and every size,
                    // weight and list query below, still use the basket number held before any
                    // prompt is confirmed. A newly entered number reaches the title and this
                    // button only when its prompt's confirm button is pressed.
                    btbasket.setText("Is Basket " + basketno + " full ?");

                    dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                    dataSourceDeliveryboy.open();
                    data = new ArrayList<>();

                    movieList = new ArrayList<>();


                    // The basket button only asks for a new basket number. It does not reload the
                    // list, the basket size or the weight; the next add or remove does that.
                    btbasket.setOnClickListener(new View.OnClickListener() {
                        @Override

                        public void onClick(View view) {

                            dialog = new Dialog(mActivity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setContentView(R.layout.dialoguepicker);
                            dialog.setCancelable(false);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                            dialog.show();
                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                            final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                            final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                            EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                            TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                            TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                            ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                            Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                            circularview.setVisibility(View.GONE);
                            ettotalamount.setVisibility(View.GONE);
                            seladdtext.setText("Enter Basket No.");
                            editText.setHint("Enter Basket No");
                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                            setvendor.setVisibility(View.GONE);
                            editText.requestFocus();
                            update_permanently.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    dialog.dismiss();
                                    if (!editText.getText().toString().isEmpty()) {
                                        basketno = editText.getText().toString().trim();
                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                        btbasket.setText("Is Basket " + basketno + " full ?");

                                    } else {
                                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        }
                    });


                    // Each step builds and opens its own data source on the application context.
                    // open() is called again before every query because the empty-result branches
                    // close it.
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();

                    finalDataUploaddto = new FinalDataUploaddto();
                    li = new ArrayList<>();
                    li.clear();
                    // Twenty or more rows in the current basket bring up the question whether it
                    // is full; 19 rows do not. An empty result closes the data source and shows
                    // nothing.
                    li = dataSourceDeliveryboy.selectpickerbagsize(basketno);
                    try {
                        if (li.isEmpty()) {


                            dataSourceDeliveryboy.close();
                            Log.d("Nodata1", "empty");


                        } else if (li != null && li.size() >= 20) {

                            // The full-basket question can be cancelled; cancelling only closes it
                            // and keeps the current basket number.
                            new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Are you sure?")
                                    .setContentText("Is Basket " + basketno + " is full?" )

                                    .setCancelText("No,cancel plz!")
                                    .setConfirmText("Yes!")
                                    .showCancelButton(true)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // Confirming changes no stored row. It only asks for
                                            // the basket number to use from now on, and every
                                            // later add goes into that number.
                                            sDialog.dismiss();
                                            dialog = new Dialog(mActivity);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            dialog.setContentView(R.layout.dialoguepicker);
                                            dialog.setCancelable(false);
                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                            dialog.show();
                                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                            final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                            TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                            TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                            ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                            Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                                            circularview.setVisibility(View.GONE);
                                            ettotalamount.setVisibility(View.GONE);
                                            seladdtext.setText("Enter Basket No.");
                                            editText.setHint("Enter Basket No");
                                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                            editText.requestFocus();
                                            setvendor.setVisibility(View.GONE);
                                            update_permanently.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            confirmButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                    dialog.dismiss();
                                                    if (!editText.getText().toString().isEmpty()) {
                                                        basketno = editText.getText().toString().trim();
                                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                        btbasket.setText("Is Basket " + basketno + " full ?");

                                                    } else {
                                                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                                    }

                                                }
                                            });


                                        }
                                    })
                                    .show();


                        }



                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The weight is loaded after the size check and before the list query, so the
                    // title set in each option branch shows the new weight.
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                    dataSourceDeliveryboy.open();

                    finalDataUploaddto = new FinalDataUploaddto();
                    wi = new ArrayList<>();
                    wi.clear();

                    wi = dataSourceDeliveryboy.selectpickerbagweight(basketno);

                    try {
                        if (wi.isEmpty()) {

                            // An empty weight result counts as an empty basket: weight is reset to
                            // 0.0 and the data source is closed.
                            weight = 0.0;
                            dataSourceDeliveryboy.close();
                            Log.d("Nodata1", "empty");

                        } else if (wi != null) {
                            // A null value or the text "null" sets weight to 0.0. A value that
                            // does not parse throws in parseDouble, and the catch below leaves
                            // weight and the title unchanged.
                            if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {


                                // The first weight row's getDiscountedmrp is divided by 1000 for
                                // the "kg" label, so "2500" becomes 2.5 and the title reads
                                // "wt:2.5kg".
                                weight = (Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000;

                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                // The options menu is rebuilt after the weight changes here. The
                                // weight refreshes inside the click handlers only rewrite the
                                // title.
                                invalidateOptionsMenu();



                            } else {

                                weight = 0.0;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }




                    // option selects the list query. "subarea" and "society" are matched ignoring
                    // case; the other options must match exactly. When no option matches, ci keeps
                    // whatever it held before.
                    if (option.equalsIgnoreCase("subarea")) {

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        // The title is rewritten here with the weight just loaded, even when the
                        // weight query was empty and weight was reset to 0.0.
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();
                        // The int ids are passed as decimal strings through concatenation, so
                        // slotid 7 becomes "7".
                        ci = dataSourceDeliveryboy.selectProductBySubarea(slotid + "", centerid + "", subareaid);
                    } else if (option.equalsIgnoreCase("society")) {

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();
                        ci = dataSourceDeliveryboy.selectProductBySociety(slotid + "", centerid + "", subareaid, Societyid);
                    } else if (option.equals("block")) {
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();

                        ci = dataSourceDeliveryboy.selectProductByBlock(slotid + "", centerid + "", subareaid, Societyid, blockid);
                    } else if (option.equals("deliveryboy")) {

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();
                        ci = dataSourceDeliveryboy.selectProductByDeliveryBoy(slotid + "", centerid + "", deliveryboyid);
                    } else if (option.equals("deliveryboybyaddressid")) {

                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();
                        // This option filters only by Societyid and deliveryboyid, without slot or
                        // center.
                        ci = dataSourceDeliveryboy.selectProductByDeliveryBoybyaddressid(Societyid + "", deliveryboyid);
                    } else if (option.equals("deliveryboybylist")) {
                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                        dataSourceDeliveryboy.open();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        ci = new ArrayList<DeliveryBoydto>();
                        ci.clear();
                        // This option filters only by deliveryboyid.
                        ci = dataSourceDeliveryboy.selectProductByDeliveryBoybylist(deliveryboyid);


                    }

                    try {

                        // For an empty list, the empty view is shown, the RecyclerView is hidden,
                        // and the method returns before setAdapter. The adapter built in this
                        // branch is never attached.
                        if (ci.isEmpty()) {



                            mAdapter = new PickingAdapter(mActivity, ci, centerid + "", centername, option, new PickingAdapter.Listener() {
                                @Override
                                public void onDelete(DeliveryBoydto mySubscription) {
                                }

                                @Override
                                public void onlayoutClick(DeliveryBoydto mySubscription) {


                                }
                            });

                            // Only the empty view is visible after this; notifyDataSetChanged acts
                            // on an adapter that no RecyclerView holds.
                            emptyview1.setVisibility(View.VISIBLE);
                            lvMySubscription.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                            return;


                        } else if (ci != null) {
                            // The empty view is hidden here, but the RecyclerView is not made
                            // visible again in this method.
                            emptyview1.setVisibility(View.GONE);

                            mAdapter = new PickingAdapter(mActivity, ci, centerid + "", centername, option, new PickingAdapter.Listener() {
                                @Override
                                public void onDelete(DeliveryBoydto mySubscription) {


                                }

                                // The tapped row is final because the quantity dialog's confirm
                                // handler reads it later.
                                @Override
                                public void onlayoutClick(final DeliveryBoydto mySubscription) {

                                    // processflag marks a row that is already placed in a basket.
                                    // Tapping such a row removes it. Tapping any other row opens
                                    // the quantity dialog to add it.
                                    if (mySubscription.isProcessflag() == true) {




                                        // The data source is reopened here because the basket size
                                        // and weight queries close it when the basket has no rows.
                                        dataSourceDeliveryboy.open();

                                        if (option.equalsIgnoreCase("subarea")) {
                                            // The remove calls pass "0", "NA" and "0" in the same
                                            // positions where the add calls pass "-1", the time
                                            // and the basket number.
                                            if (dataSourceDeliveryboy.RemovetoSubareapicker(centerid + "", subareaid, mySubscription.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                                Log.d("insert", "Database inserted");
                                                // succeed is a field holding "success" or "failed"
                                                // from the most recent database call. Each branch
                                                // sets it before reading it.
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                // This shows when the data source call returns
                                                // false. The row's flag and the list stay unchanged.
                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {

                                                Toast toast=Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                // The larger toast text relies on the toast's
                                                // default view being a LinearLayout whose first
                                                // child is its TextView.
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                // Only the row object in ci is flipped before the
                                                // adapter is refreshed. The list is not queried
                                                // again.
                                                mySubscription.setProcessflag(false);

                                                mAdapter.notifyDataSetChanged();


                                            }


                                        } else if (option.equalsIgnoreCase("society")) {
                                            if (dataSourceDeliveryboy.RemovetoSocietypicker(centerid + "", subareaid, Societyid, mySubscription.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {
                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                mySubscription.setProcessflag(false);
                                                mAdapter.notifyDataSetChanged();


                                            }
                                        } else if (option.equalsIgnoreCase("block")) {
                                            if (dataSourceDeliveryboy.RemovetoBlockpicker(centerid + "", subareaid, Societyid, blockid, mySubscription.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {
                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                mySubscription.setProcessflag(false);
                                                mAdapter.notifyDataSetChanged();


                                            }

                                        } else if (option.equals("deliveryboy")) {
                                            if (dataSourceDeliveryboy.RemovetoDeliveryBoypicker(centerid + "", deliveryboyid, mySubscription.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {
                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                mySubscription.setProcessflag(false);
                                                mAdapter.notifyDataSetChanged();


                                            }
                                        } else if (option.equals("deliveryboybyaddressid")) {
                                            // The byaddressid and bylist remove calls take no
                                            // center or slot, matching the list queries for those
                                            // options.
                                            if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, mySubscription.getProductid() + "", "0", "NA", "0")) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {
                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                mySubscription.setProcessflag(false);
                                                mAdapter.notifyDataSetChanged();

                                            }
                                        } else if (option.equals("deliveryboybylist")) {
                                            if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbylist(deliveryboyid, mySubscription.getProductid() + "", "0", "NA", "0")) {
                                                Log.d("insert", "Database inserted");
                                                succeed = "success";
                                            } else {
                                                succeed = "failed";
                                                Log.d("failed", "Database failed");
                                            }

                                            if (!succeed.equals("success")) {

                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                            } else {
                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                v.setTextSize(25);
                                                toast.show();
                                                mySubscription.setProcessflag(false);
                                                mAdapter.notifyDataSetChanged();


                                            }
                                        }


                                        // After a removal, the basket size and weight are queried
                                        // again, so the full-basket question can come up again at
                                        // 20 rows.
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                        dataSourceDeliveryboy.open();

                                        finalDataUploaddto = new FinalDataUploaddto();
                                        li = new ArrayList<>();
                                        li.clear();
                                        li = dataSourceDeliveryboy.selectpickerbagsize(basketno);
                                        try {
                                            if (li.isEmpty()) {


                                                dataSourceDeliveryboy.close();
                                                Log.d("Nodata1", "empty");


                                            } else if (li != null && li.size() >= 20) {

                                                new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                        .setTitleText("Are you sure?")
                                                        .setContentText("Is Basket " + basketno + " is full?" )

                                                        .setCancelText("No,cancel plz!")
                                                        .setConfirmText("Yes!")
                                                        .showCancelButton(true)
                                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismiss();
                                                            }
                                                        })
                                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sDialog) {
                                                                sDialog.dismiss();
                                                                dialog = new Dialog(mActivity);
                                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                dialog.setContentView(R.layout.dialoguepicker);
                                                                dialog.setCancelable(false);
                                                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                                                dialog.show();
                                                                dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                                                final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                                                TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                                                TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                                ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                                                Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                                                                circularview.setVisibility(View.GONE);
                                                                ettotalamount.setVisibility(View.GONE);
                                                                seladdtext.setText("Enter Basket No.");
                                                                editText.setHint("Enter Basket No");
                                                                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                                                editText.requestFocus();
                                                                setvendor.setVisibility(View.GONE);
                                                                update_permanently.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                confirmButton.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                        dialog.dismiss();
                                                                        if (!editText.getText().toString().isEmpty()) {
                                                                            basketno = editText.getText().toString().trim();
                                                                            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                                            btbasket.setText("Is Basket " + basketno + " full ?");

                                                                        } else {
                                                                            Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                                                        }

                                                                    }
                                                                });


                                                            }
                                                        })
                                                        .show();


                                            }



                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                        dataSourceDeliveryboy.open();

                                        finalDataUploaddto = new FinalDataUploaddto();
                                        wi = new ArrayList<>();
                                        wi.clear();

                                        wi = dataSourceDeliveryboy.selectpickerbagsize(basketno);

                                        try {
                                            if (wi.isEmpty()) {


                                                // Unlike the first load in onReceive, an empty
                                                // result here leaves weight at its previous value.
                                                dataSourceDeliveryboy.close();
                                                Log.d("Nodata1", "empty");

                                            } else if (wi != null) {
                                                if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {


                                                    weight = (Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000;

                                                    toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");

                                                } else {

                                                    weight = 0.0;
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }




                                    } else {

                                        // The basket-number layout is reused for the quantity. The
                                        // basket field is hidden and the amount field is shown and
                                        // prefilled with the row's quantity.
                                        dialog = new Dialog(mActivity);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setContentView(R.layout.dialoguepicker);
                                        dialog.setCancelable(false);
                                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                        dialog.show();
                                        dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                        EditText edit = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                        final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                        TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                        TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                        ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                        Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                                        circularview.setVisibility(View.GONE);
                                        edit.setVisibility(View.GONE);
                                        seladdtext.setText("Enter Quantity");
                                        ettotalamount.setHint("Enter Number Of Quantity");
                                        float value = mySubscription.getLiter();
                                        // Whole quantities are shown without a decimal part and
                                        // others as the float prints. For example, 2.0 shows as
                                        // "2" and 1.5 shows as "1.5".
                                        ettotalamount.setText((value % 1 == 0) ? "" + (int) (value) : ""+mySubscription.getLiter());
                                        int length = ettotalamount.getText().length();
                                        // The cursor is placed after the prefilled text, so typing
                                        // extends it and backspace edits it.
                                        ettotalamount.setSelection(length);
                                        update_permanently.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        ettotalamount.requestFocus();
                                        setvendor.setVisibility(View.GONE);
                                        confirmButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                                // The text is trimmed before parsing. The prefill
                                                // shows whole numbers without a decimal part, and
                                                // decimals are parsed as typed.
                                                Float num = Float.parseFloat(ettotalamount.getText().toString().trim());
                                                // Accepts an amount no larger than the row's
                                                // quantity. Zero, or anything above the row's
                                                // quantity, gets the snackbar at the end of this
                                                // handler and writes nothing.
                                                if (num <= mySubscription.getLiter() && num != 0) {

                                                    // Entering the row's full quantity places all of the
                                                    // product's entries with one call and no split. Any
                                                    // smaller amount goes through the entry-by-entry
                                                    // split below.
                                                    if (num == mySubscription.getLiter()) {

                                                        dataSourceDeliveryboy.open();

                                                        if (option.equalsIgnoreCase("subarea")) {
                                                            // Taking the full quantity marks the product with
                                                            // "-1", the current time and the current basket
                                                            // number.
                                                            if (dataSourceDeliveryboy.UpdatetoSubareapicker(centerid + "", subareaid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }


                                                        } else if (option.equalsIgnoreCase("society")) {
                                                            if (dataSourceDeliveryboy.UpdatetoSocietypicker(centerid + "", subareaid, Societyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }
                                                        } else if (option.equalsIgnoreCase("block")) {
                                                            if (dataSourceDeliveryboy.UpdatetoBlockpicker(centerid + "", subareaid, Societyid, blockid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }

                                                        } else if (option.equalsIgnoreCase("deliveryboy")) {
                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoypicker(centerid + "", deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }
                                                        } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {
                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno)) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }
                                                        } else if (option.equalsIgnoreCase("deliveryboybylist")) {
                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbylist(deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno)) {
                                                                Log.d("insert", "Database inserted");
                                                                succeed = "success";
                                                            } else {
                                                                succeed = "failed";
                                                                Log.d("failed", "Database failed");
                                                            }

                                                            if (!succeed.equals("success")) {

                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                            } else {
                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                v.setTextSize(25);
                                                                toast.show();
                                                                mySubscription.setProcessflag(true);
                                                                mAdapter.notifyDataSetChanged();


                                                            }
                                                        }


                                                    } else {
                                                        // Spread the entered quantity over the pending entries in order; once it
                                                        // is used up, the remaining entries go to basket 0.
                                                        if (option.equalsIgnoreCase("subarea")) {

                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // Loads the separate pending entries of the tapped
                                                            // product for this slot, subarea and center. The
                                                            // split walks them in the order this query returns
                                                            // them.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantitysubarea(slotid + "", subareaid, mySubscription.getProductid() + "", centerid + "");
                                                            if (!mi.isEmpty()) {

                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        // An entry that fits in what is left of the entered
                                                                        // quantity goes wholly into the current basket with
                                                                        // "-1". For example, with 4 entered and entries of
                                                                        // 2, 2 and 3, the first two fit (4 → 2 → 0) and the
                                                                        // third goes to basket "0" below. With 5 entered,
                                                                        // the first two fit (5 → 3 → 1), and the third (3 >
                                                                        // 1) is stored with the remainder "1.0" in the
                                                                        // current basket.
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            // The tapped row's product id is the same for every
                                                                            // entry, so getMainstatus is the only argument that
                                                                            // differs from one entry's update to the next.
                                                                            if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            if (!succeed.equals("success")) {

                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            } else {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            }


                                                                        } else {
                                                                            // num is exactly 0 only when the earlier entries
                                                                            // used up the entered quantity with nothing left
                                                                            // over. Each entry still pending then gets "0" and
                                                                            // basket "0" instead of the current basket.
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                // Entries past the used-up quantity are written with
                                                                                // "0" in place of "-1" and basket "0". The toast
                                                                                // reports basket 0.
                                                                                if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, mySubscription.getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    // A row whose remaining entries all went to basket 0
                                                                                    // is still flagged as processed.
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                                // continue skips the subtraction at the end of the
                                                                                // loop body, so num stays at 0 and every later entry
                                                                                // also goes to basket "0".
                                                                                continue;
                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                // num + "" formats the Float with a decimal point,
                                                                                // so a remainder of 1 is stored as "1.0".
                                                                                if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, mySubscription.getProductid() + "", num + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    // A partial entry keeps its leftover amount and is
                                                                                    // placed in the current basket. The toast says
                                                                                    // "partial".
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                            }

                                                                        }
                                                                        // Runs after a full or partial entry; the basket "0"
                                                                        // branch skips it with continue.
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d("emptydata", "Emptydata");
                                                            }

                                                        } else if (option.equalsIgnoreCase("society")) {
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // This is the same split as for subarea, keyed by
                                                            // slot, subarea, product, center and society. The
                                                            // per-entry updates here take the product id from
                                                            // each entry rather than from the tapped row.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantitysociety(slotid + "", subareaid, mySubscription.getProductid() + "", centerid + "", Societyid);

                                                            if (!mi.isEmpty()) {
                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            if (!succeed.equals("success")) {

                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            } else {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            }


                                                                        } else {
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                // With basket "0", the "0" written here stands in
                                                                                // for the "-1" of a full entry.
                                                                                if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, mi.get(i).getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                                continue;
                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, mi.get(i).getProductid() + "", num + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                            }

                                                                        }
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d("emptydata", "Emptydata");
                                                            }
                                                        } else if (option.equalsIgnoreCase("block")) {
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // This is the same split as for subarea, keyed by
                                                            // slot, subarea, product, center, society and block.
                                                            // The product id comes from each entry.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantityblock(slotid + "", subareaid, mySubscription.getProductid() + "", centerid + "", Societyid, blockid);
                                                            if (!mi.isEmpty()) {

                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            if (!succeed.equals("success")) {

                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            } else {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            }


                                                                        } else {
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                                continue;
                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", num + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                            }

                                                                        }
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d("emptydata", "Emptydata");
                                                            }


                                                        } else if (option.equalsIgnoreCase("deliveryboy")) {
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // This is the same split as for subarea, keyed by
                                                            // slot, delivery boy, product and center. The
                                                            // product id comes from the tapped row.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboy(slotid + "", deliveryboyid, mySubscription.getProductid() + "", centerid + "");
                                                            if (!mi.isEmpty()) {
                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            if (!succeed.equals("success")) {

                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            } else {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            }


                                                                        } else {
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", deliveryboyid, mySubscription.getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                                continue;
                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", deliveryboyid, mySubscription.getProductid() + "", num + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                            }

                                                                        }
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d("emptydata", "Emptydata");
                                                            }

                                                        } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // This is the same split as for subarea, keyed by
                                                            // society, delivery boy and product, without slot or
                                                            // center.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybyaddressid(Societyid, deliveryboyid, mySubscription.getProductid() + "");
                                                            if (!mi.isEmpty()) {
                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            if (!succeed.equals("success")) {

                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            } else {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            }


                                                                        } else {
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, mySubscription.getProductid() + "", "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                                continue;
                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, mySubscription.getProductid() + "", num + "", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (!succeed.equals("success")) {

                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                } else {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                }
                                                                            }

                                                                        }
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {


                                                                Log.d("emptydata", "Emptydata");
                                                            }

                                                        } else if (option.equalsIgnoreCase("deliveryboybylist")) {
                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                            dataSourceDeliveryboy.open();

                                                            mi = new ArrayList<>();
                                                            mi.clear();

                                                            // This is the same split as for subarea, keyed only
                                                            // by delivery boy and product.
                                                            mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybylist(deliveryboyid, mySubscription.getProductid() + "");
                                                            if (!mi.isEmpty()) {
                                                                if (mi != null) {
                                                                    for (int i = 0; i < mi.size(); i++) {
                                                                        if (mi.get(i).getLiter() <= num) {


                                                                            dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                            dataSourceDeliveryboy.open();

                                                                            if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, mySubscription.getProductid() + "", "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                Log.d("insert", "Database inserted");
                                                                                succeed = "success";
                                                                            } else {
                                                                                succeed = "failed";
                                                                                Log.d("failed", "Database failed");
                                                                            }

                                                                            // The outcome check is written in the opposite order
                                                                            // from the other options, but the toast, flag and
                                                                            // snackbar results are the same.
                                                                            if (succeed.equals("success")) {
                                                                                Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                                TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                v.setTextSize(25);
                                                                                toast.show();
                                                                                mySubscription.setProcessflag(true);
                                                                                mAdapter.notifyDataSetChanged();


                                                                            } else {


                                                                                mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                            }


                                                                        } else {
                                                                            if (num == 0) {
                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, mySubscription.getProductid() + "", "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (succeed.equals("success")) {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                } else {


                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                }
                                                                                continue;

                                                                            } else {

                                                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                                dataSourceDeliveryboy.open();

                                                                                if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, mySubscription.getProductid() + "", num + "", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                                    Log.d("insert", "Database inserted");
                                                                                    succeed = "success";
                                                                                } else {
                                                                                    succeed = "failed";
                                                                                    Log.d("failed", "Database failed");
                                                                                }

                                                                                if (succeed.equals("success")) {
                                                                                    Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                                    TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                                    v.setTextSize(25);
                                                                                    toast.show();
                                                                                    mySubscription.setProcessflag(true);
                                                                                    mAdapter.notifyDataSetChanged();


                                                                                } else {


                                                                                    mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");

                                                                                }


                                                                            }

                                                                        }
                                                                        num = num - mi.get(i).getLiter();
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d("emptydata", "Emptydata");
                                                            }

                                                        }
                                                    }
                                                    // After any add, full or split, the basket size is
                                                    // queried again. Reaching 20 rows asks whether the
                                                    // basket is full and, if so, asks for the next
                                                    // basket number.
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                                    dataSourceDeliveryboy.open();

                                                    finalDataUploaddto = new FinalDataUploaddto();
                                                    li = new ArrayList<>();
                                                    li.clear();
                                                    li = dataSourceDeliveryboy.selectpickerbagsize(basketno);
                                                    try {
                                                        if (li.isEmpty()) {


                                                            dataSourceDeliveryboy.close();
                                                            Log.d("Nodata1", "empty");


                                                        } else if (li != null && li.size() >= 20) {

                                                            new SweetAlertDialog(PickingActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                                    .setTitleText("Are you sure?")
                                                                    .setContentText("Is Basket " + basketno + " is full?")

                                                                    .setCancelText("No,cancel plz!")
                                                                    .setConfirmText("Yes!")
                                                                    .showCancelButton(true)
                                                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(SweetAlertDialog sDialog) {
                                                                            sDialog.dismiss();
                                                                        }
                                                                    })
                                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                        @Override
                                                                        public void onClick(SweetAlertDialog sDialog) {
                                                                            sDialog.dismiss();
                                                                            dialog = new Dialog(mActivity);
                                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                            dialog.setContentView(R.layout.dialoguepicker);
                                                                            dialog.setCancelable(false);
                                                                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
                                                                            dialog.show();
                                                                            dialog.getWindow().setLayout((6 * getResources().getDisplayMetrics().widthPixels) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
                                                                            final Button confirmButton = (Button) dialog.findViewById(R.id.update_permanently1);
                                                                            final EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                            EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);
                                                                            TypefacedTextView setvendor = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
                                                                            TypefacedTextView seladdtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                                            ImageView circularview = (ImageView) dialog.findViewById(R.id.circularview_profile);
                                                                            Button update_permanently = (Button) dialog.findViewById(R.id.update_permanently);
                                                                            circularview.setVisibility(View.GONE);
                                                                            ettotalamount.setVisibility(View.GONE);
                                                                            seladdtext.setText("Enter Basket No.");
                                                                            editText.setHint("Enter Basket No");
                                                                            editText.setInputType(InputType.TYPE_CLASS_PHONE);
                                                                            setvendor.setVisibility(View.GONE);
                                                                            editText.requestFocus();
                                                                            update_permanently.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                            confirmButton.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    EditText editText = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                                    dialog.dismiss();
                                                                                    if (!editText.getText().toString().isEmpty()) {
                                                                                        basketno = editText.getText().toString().trim();
                                                                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                                                                                        btbasket.setText("Is Basket " + basketno + " full ?");

                                                                                    } else {
                                                                                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                                                                                    }

                                                                                }
                                                                            });


                                                                        }
                                                                    })
                                                                    .show();


                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                                    dataSourceDeliveryboy.open();

                                                    finalDataUploaddto = new FinalDataUploaddto();
                                                    wi = new ArrayList<>();
                                                    wi.clear();

                                                    wi = dataSourceDeliveryboy.selectpickerbagweight(basketno);


                                                    try {
                                                        if (wi.isEmpty()) {


                                                            dataSourceDeliveryboy.close();
                                                            Log.d("Nodata1", "empty");

                                                        } else if (wi != null) {

                                                            // This refresh has no null or "null" check. A value
                                                            // that does not parse is caught here, weight keeps
                                                            // its previous value, and the title is still
                                                            // rewritten with that value.
                                                            try {
                                                                weight = (Double.parseDouble(wi.get(0).getDiscountedmrp())) / 1000;
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");

                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }



                                                } else {
                                                    // This snackbar is anchored on parentView. The
                                                    // database-failure snackbars use the view found by
                                                    // R.id.name_edittext.
                                                    mApp.showSnackBar(parentView, "Quantity should be less than or equal to given quantity");


                                                }


                                            }
                                        });


                                    }

                                }
                            });
                        }

                        // Reached only when ci has rows. The new adapter replaces any earlier one
                        // on the RecyclerView.
                        lvMySubscription.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        // The progress dialog is closed here on the list path. The empty-list path
                        // returns earlier, after the progress dialog was already dismissed when
                        // basketno was checked.
                        bar.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

}
