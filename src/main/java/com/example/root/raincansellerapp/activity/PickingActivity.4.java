package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.actionitembadge.library.utils.BadgeStyle;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking products into a numbered basket. uichange() asks for a basket number, checks
 * how full that basket is and what it weighs, then loads the product list for the grouping in
 * option. A tap on a row either removes the product from the basket or asks how much of it to add.
 * Later lookups read fields that must be set before uichange runs: option, slotid, centerid,
 * centername, subareaid, Societyid, blockid, deliveryboyid, mActivity, mApp and pdialogue.
 */
public class PickingActivity extends BaseActivity implements UpdateData {
    /**
     * This view is bound through the R class of another package, raincan.raincanpurchase, while
     * the other views use this app's R.
     */
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Basket weight in the units shown with the "kg" suffix, worked out as the stored value
     * divided by 1000. For example, "2500" gives 2.5. Because the field is static, the value lasts
     * beyond this instance and is reset only where the code below sets it to 0.
     */
    public static double weight;

    @BindView(R.id.layer_save_address_button)
    TypefacedButton btbasket;
    /**
     * Current basket number. It is entered through the prompts as trimmed text, shown in the
     * title, button and toasts, and passed to the basket queries and the add updates.
     */
    public String basketno;
    /**
     * The result of the most recent insert, update or removal call, always "success" or "failed".
     * It is written only in the branches that make such a call.
     */
    String succeed;
    /**
     * option chooses the grouping that the list and the updates are keyed on: subarea, society,
     * block, deliveryboy, deliveryboybyaddressid or deliveryboybylist.
     */
    String option, centername, subareaid, deliveryboyid, blockid, Societyid;
    int slotid, centerid;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    ArrayList<String> data;
    /**
     * mi holds the rows for one product during a partial pick, li the rows used to count how full
     * the basket is, wi the rows the weight is read from, and ci the rows shown in the list.
     */
    ArrayList<DeliveryBoydto> mi, li, wi, ci;

    Intent i;
    List<DeliveryBoydto> movieList;


    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;


    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;

    private PickingAdapter mAdapter;

    private Activity mActivity;
    private App mApp;

    private BadgeStyle style = ActionItemBadge.BadgeStyles.DARK_GREY.getStyle();

    @BindView(R.id.parent_view)
    ViewGroup parentView;

    /**
     * This progress dialog must already exist when uichange runs, because it is dismissed at the
     * end.
     */
    ProgressDialog pdialogue;
    /**
     * One field is shared by every prompt this screen opens. The save and cancel listeners read
     * the field when clicked, not when they were attached, so they act on whichever dialog was
     * opened most recently.
     */
    Dialog dialog;
    FinalDataUploaddto finalDataUploaddto;


    /**
     * Order matters here. The basket prompt comes first, then the button label and listener, then
     * the basket-size and weight checks, then the list load, and last the dismissal of the
     * progress dialog. Each lookup uses basketno as it was on entry.
     */
    public void uichange() {


        // isEmpty() is called on basketno before any null test, so basketno has to be non-null
        // when uichange runs.
        if (basketno.isEmpty()) {


            dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The soft keyboard opens with the prompt so the basket number can be typed at once.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // The window background is made transparent so only the layout's own background shows
            // around the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialoguepicker);
            // The prompt cannot be dismissed with Back or a touch outside it; only the cancel or
            // save button closes it.
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

            dialog.show();
            // The prompt is six-sevenths of the screen width. widthPixels is an int, so the result
            // is truncated: a 1080 px screen gives 1080 * 6 / 7 = 925 px.
            int width1 = (int) (getResources().getDisplayMetrics().widthPixels * 6 / 7);
            // The width is set after show(), and the height follows the content.
            dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The dialoguepicker layout is shared by the basket and quantity prompts.
            // update_permanently1 is the save button and update_permanently is the cancel button.
            final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

            final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
            final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

            final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

            final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
            final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


            final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

            // The basket prompt uses only etproductmrp1, so the image and the second field are
            // hidden.
            refresh.setVisibility(View.GONE);
            ettotalamount.setVisibility(View.GONE);
            selecttext.setText("Enter Basket No.");

            etproductmrp1.setHint("Enter Basket No");

            // A phone-style keypad is shown for the basket number. The value is still kept as text
            // and is never parsed as a number.
            etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

            tv.setVisibility(View.GONE);
            etproductmrp1.requestFocus();

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is looked up through the shared dialog field at click time. If another
                    // prompt has been opened since, the text comes from that prompt.
                    EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                    // The prompt closes before the input is checked. After an empty entry the user
                    // must tap the basket button again to get a new prompt.
                    dialog.dismiss();
                    if (!etproductmrp1.getText().toString().isEmpty()) {
                        // Emptiness is tested on the untrimmed text, so input made only of spaces
                        // passes the check and leaves basketno empty after the trim.
                        basketno = etproductmrp1.getText().toString().trim();
                        // Title format example: basket "12" with weight 2.5 gives "Bskt No:12
                        // wt:2.5kg".
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        btbasket.setText("Is Basket " + basketno + " full ?");

                    } else {
                        // The current basketno is appended to the hint message, so when basketno
                        // is empty the message ends right after "No".
                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // This is the same basket prompt as above, for the case where basketno is null.
        if (basketno == null) {


            dialog = new Dialog(mActivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialoguepicker);
            dialog.setCancelable(false);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

            dialog.show();
            int width1 = (int) (getResources().getDisplayMetrics().widthPixels * 6 / 7);
            dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

            final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

            final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
            final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

            final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

            final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
            final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


            final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

            refresh.setVisibility(View.GONE);
            ettotalamount.setVisibility(View.GONE);
            selecttext.setText("Enter Basket No.");

            etproductmrp1.setHint("Enter Basket No");

            etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

            tv.setVisibility(View.GONE);
            etproductmrp1.requestFocus();

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                    dialog.dismiss();
                    if (!etproductmrp1.getText().toString().isEmpty()) {
                        basketno = etproductmrp1.getText().toString().trim();
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        btbasket.setText("Is Basket " + basketno + " full ?");

                    } else {
                        Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // This label is set before any prompt is answered, so it shows the value basketno had on
        // entry. A null value shows as "Is Basket null full ?".
        btbasket.setText("Is Basket " + basketno + " full ?");
        // This data source is opened with the activity as context. It is replaced below by one
        // opened with the application context.
        dataSourceDeliveryboy = new DataSourceDeliveryboy(this);
        dataSourceDeliveryboy.open();
        data = new ArrayList<String>();
        movieList = new ArrayList<>();
        // The basket button always opens a fresh basket-number prompt, whatever the current number
        // is, so the user can switch baskets at any time.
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
                int width1 = (int) (getResources().getDisplayMetrics().widthPixels * 6 / 7);
                dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

                final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

                final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

                final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

                final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


                final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

                refresh.setVisibility(View.GONE);
                ettotalamount.setVisibility(View.GONE);
                selecttext.setText("Enter Basket No.");

                etproductmrp1.setHint("Enter Basket No");

                etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

                tv.setVisibility(View.GONE);
                etproductmrp1.requestFocus();

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                });
                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                        dialog.dismiss();
                        if (!etproductmrp1.getText().toString().isEmpty()) {
                            basketno = etproductmrp1.getText().toString().trim();
                            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                            btbasket.setText("Is Basket " + basketno + " full ?");


                        } else {
                            Toast.makeText(PickingActivity.this, "Please Enter Basket No" + basketno, Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }
        });
        // Each lookup block creates and opens its own data source. In this method, close() is
        // called only when a lookup comes back empty.
        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
        dataSourceDeliveryboy.open();
        finalDataUploaddto = new FinalDataUploaddto();
        li = new ArrayList<>();
        li.clear();
        // The basket prompt above does not block. This query runs at once with the value basketno
        // held when uichange was called. A number typed into the prompt later updates the labels
        // but does not run this query again.
        li = dataSourceDeliveryboy.selectpickerbagsize(basketno);


        try {

            // isEmpty() is called before the null test. A null result from the query throws here
            // and is caught and printed by the catch below, so the full-basket check is skipped.
            if (li.isEmpty()) {
                dataSourceDeliveryboy.close();
                Log.d("Nodata1", "empty");


            } else if (li != null) {
                // A basket is treated as possibly full once it holds 20 or more rows. The user is
                // only asked to confirm; nothing is blocked, and below 20 no alert appears.
                if (li.size() >= 20) {
                    new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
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
                                    // Confirming that the basket is full opens the basket-number
                                    // prompt so picking can continue in a new basket. Cancelling
                                    // keeps the current basket.
                                    sDialog.dismiss();
                                    dialog = new Dialog(mActivity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.dialoguepicker);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

                                    dialog.show();
                                    int width1 = (int) (getResources().getDisplayMetrics().widthPixels * 6 / 7);
                                    dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

                                    final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

                                    final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

                                    final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

                                    final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                    final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


                                    final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

                                    refresh.setVisibility(View.GONE);
                                    ettotalamount.setVisibility(View.GONE);
                                    selecttext.setText("Enter Basket No.");

                                    etproductmrp1.setHint("Enter Basket No");

                                    etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

                                    etproductmrp1.requestFocus();
                                    tv.setVisibility(View.GONE);

                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            dialog.dismiss();
                                        }
                                    });
                                    save.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                            dialog.dismiss();
                                            if (!etproductmrp1.getText().toString().isEmpty()) {
                                                basketno = etproductmrp1.getText().toString().trim();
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

            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
        dataSourceDeliveryboy.open();
        finalDataUploaddto = new FinalDataUploaddto();
        wi = new ArrayList<>();
        wi.clear();
        // The weight comes from the first row of this result; any other rows are not read.
        wi = dataSourceDeliveryboy.selectpickerbagweight(basketno);


        try {

            if (wi.isEmpty()) {
                // An empty weight result resets the shared weight to 0, so a basket with no rows
                // never keeps the weight of the one picked before.
                weight = 0;
                dataSourceDeliveryboy.close();
                Log.d("Nodata1", "empty");


            } else if (wi != null) {
                try {
                    // This guards against both a Java null and the literal text "null" coming back
                    // from the query. Either one sets weight to 0.
                    if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {
                        // Example: a stored value of "1250" gives 1.25, shown as "wt:1.25kg". A
                        // value that is not a number throws here, and the catch below leaves
                        // weight at its previous value.
                        weight = Double.parseDouble(wi.get(0).getDiscountedmrp()) / 1000;
                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
                        // The options menu is rebuilt after the weight changes, so anything it
                        // shows is created again.
                        invalidateOptionsMenu();

                    } else {
                        weight = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        // option picks both the query used for the list and, in the row listener, the update
        // methods. Here "subarea" and "society" ignore case, but "block", "deliveryboy",
        // "deliveryboybyaddressid" and "deliveryboybylist" must match case exactly. A null option
        // throws here, outside any try, so the progress dialog at the end is never dismissed. An
        // option matching none of the branches leaves ci unassigned by this method.
        if (option.equalsIgnoreCase("subarea")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();

            // The int ids are turned into strings with + "" because the data-source methods take
            // string arguments. For example, slotid 3 is passed as "3".
            ci = dataSourceDeliveryboy.selectProductBySubarea(slotid + "", centerid + "", subareaid);

        } else if (option.equalsIgnoreCase("society")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();

            ci = dataSourceDeliveryboy.selectProductBySociety(slotid + "", centerid + "", subareaid, Societyid);

        } else if (option.equals("block")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();
            ci = dataSourceDeliveryboy.selectProductByBlock(slotid + "", centerid + "", subareaid, Societyid, blockid);

        } else if (option.equals("deliveryboy")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();

            ci = dataSourceDeliveryboy.selectProductByDeliveryBoy(slotid + "", centerid + "", deliveryboyid);

        } else if (option.equals("deliveryboybyaddressid")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();
            // This grouping is keyed on Societyid and deliveryboyid only; no slot or center is
            // passed.
            ci = dataSourceDeliveryboy.selectProductByDeliveryBoybyaddressid(Societyid + "", deliveryboyid);
        } else if (option.equals("deliveryboybylist")) {
            dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
            dataSourceDeliveryboy.open();
            toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");
            ci = new ArrayList<>();

            ci.clear();
            // This grouping is keyed on deliveryboyid alone.
            ci = dataSourceDeliveryboy.selectProductByDeliveryBoybylist(deliveryboyid);

        }

        try {

            // An empty list gets an adapter with a listener that does nothing. That adapter is
            // never passed to setAdapter here; the screen shows the empty view instead. A null ci
            // throws on isEmpty() and ends in the outer catch, so neither view's visibility is
            // changed.
            if (ci.isEmpty()) {
                mAdapter = new PickingAdapter(mActivity, ci, centerid + "", centername, option,
                        new PickingAdapter.Listener() {
                            @Override
                            public void onDelete(DeliveryBoydto h) {


                            }

                            @Override
                            public void onlayoutClick(DeliveryBoydto h) {

                            }


                        });

                // The empty message replaces the list when the grouping has no products.
                emptyview1.setVisibility(View.VISIBLE);
                lvMySubscription.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();

            } else if (ci != null) {
                // The empty view is hidden and the list stays visible with the new adapter.
                emptyview1.setVisibility(View.GONE);
                mAdapter = new PickingAdapter(mActivity, ci, centerid + "", centername, option,
                        new PickingAdapter.Listener() {
                            @Override
                            public void onDelete(DeliveryBoydto h) {


                            }

                            // The row's process flag decides what a tap does. True means the
                            // product is already in a basket, so the tap removes it. False opens
                            // the quantity prompt that adds it.
                            @Override
                            public void onlayoutClick(final DeliveryBoydto h) {

                                if (h.isProcessflag()) {

                                    // This reopens whatever data source the field holds at tap
                                    // time. Later blocks in this method replace the field, so it
                                    // may not be the instance built when the listener was created.
                                    dataSourceDeliveryboy.open();


                                    if (option.equalsIgnoreCase("subarea")) {
                                        // A removal call passes the fixed values "0", "NA" and "0"
                                        // in the positions where the add call further down passes
                                        // "-1", getTime() and basketno.
                                        if (dataSourceDeliveryboy.RemovetoSubareapicker(centerid + "", subareaid, h.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        // The outcome of each update is kept in the string field
                                        // succeed as "success" or "failed" and then compared here.
                                        // Only "success" flips the row flag.
                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            // This makes the toast text larger by reaching into
                                            // the toast's view. It depends on that view being a
                                            // LinearLayout whose first child is the TextView; the
                                            // cast throws if it is not.
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();


                                            // The flag is flipped on the row object itself and the
                                            // adapter is redrawn. The list is not queried again,
                                            // so the row shows as not picked at once.
                                            h.setProcessflag(false);

                                            mAdapter.notifyDataSetChanged();


                                        } else {
                                            // The snackbar is attached to the view with id
                                            // name_edittext, found through this activity's layout.
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }
                                    } else if (option.equalsIgnoreCase("society")) {
                                        // This has the same pattern as the subarea removal, with
                                        // Societyid added to the key.
                                        if (dataSourceDeliveryboy.RemovetoSocietypicker(centerid + "", subareaid, Societyid, h.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();
                                            h.setProcessflag(false);

                                            mAdapter.notifyDataSetChanged();


                                        } else {
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }

                                    } else if (option.equalsIgnoreCase("block")) {
                                        // This has the same pattern again, keyed down to blockid.
                                        if (dataSourceDeliveryboy.RemovetoBlockpicker(centerid + "", subareaid, Societyid, blockid, h.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();
                                            h.setProcessflag(false);

                                            mAdapter.notifyDataSetChanged();

                                        } else {
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }
                                    } else if (option.equals("deliveryboy")) {
                                        // For the deliveryboy grouping, the removal is keyed on
                                        // deliveryboyid in place of the area ids.
                                        if (dataSourceDeliveryboy.RemovetoDeliveryBoypicker(centerid + "", deliveryboyid, h.getProductid() + "", "0", "NA", "0", slotid + "")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();
                                            h.setProcessflag(false);
                                            mAdapter.notifyDataSetChanged();


                                        } else {
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }
                                    } else if (option.equals("deliveryboybyaddressid")) {
                                        // This removal is keyed on Societyid and deliveryboyid and
                                        // passes no slot id.
                                        if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, h.getProductid() + "", "0", "NA", "0")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();
                                            h.setProcessflag(false);

                                            mAdapter.notifyDataSetChanged();

                                        } else {
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }
                                    } else if (option.equals("deliveryboybylist")) {
                                        // This removal is keyed on deliveryboyid only.
                                        if (dataSourceDeliveryboy.RemovetoDeliveryBoypickerbylist(deliveryboyid, h.getProductid() + "", "0", "NA", "0")) {
                                            Log.d("insert", "Database inserted");
                                            succeed = "success";
                                        } else {
                                            Log.d("failed", "Database failed");
                                            succeed = "failed";
                                        }


                                        if (succeed.equals("success")) {
                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully Removed from basket No " + basketno, Toast.LENGTH_SHORT);
                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                            v.setTextSize(25);
                                            toast.show();
                                            h.setProcessflag(false);
                                            mAdapter.notifyDataSetChanged();

                                        } else {
                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                        }
                                    }


                                    // After a removal, the basket's row count and weight are
                                    // checked again so the full-basket warning and the title
                                    // reflect the change.
                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(getApplicationContext());
                                    dataSourceDeliveryboy.open();
                                    finalDataUploaddto = new FinalDataUploaddto();
                                    li = new ArrayList<>();
                                    li.clear();
                                    li = dataSourceDeliveryboy.selectpickerbagsize(basketno);


                                    try {

                                        // An empty result closes the data source, so later calls
                                        // on this instance need it to be opened again. That is why
                                        // the next block creates a new one.
                                        if (li.isEmpty()) {
                                            dataSourceDeliveryboy.close();
                                            Log.d("Nodata1", "empty");


                                        } else if (li != null) {
                                            // This is the same 20-row threshold as when the screen
                                            // loads. Removing rows can still leave the basket at
                                            // or above 20, in which case the warning appears
                                            // again.
                                            if (li.size() >= 20) {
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
                                                                int width1 = (int) (getResources().getDisplayMetrics().widthPixels * 6 / 7);
                                                                dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

                                                                final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

                                                                final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

                                                                final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

                                                                final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                                final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


                                                                final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

                                                                refresh.setVisibility(View.GONE);
                                                                ettotalamount.setVisibility(View.GONE);
                                                                selecttext.setText("Enter Basket No.");

                                                                etproductmrp1.setHint("Enter Basket No");

                                                                etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

                                                                etproductmrp1.requestFocus();
                                                                tv.setVisibility(View.GONE);

                                                                cancel.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {

                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                save.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                        dialog.dismiss();
                                                                        if (!etproductmrp1.getText().toString().isEmpty()) {
                                                                            basketno = etproductmrp1.getText().toString().trim();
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

                                        // When this re-check comes back empty, the weight is left
                                        // as it was; nothing here resets it to 0.
                                        if (wi.isEmpty()) {
                                            dataSourceDeliveryboy.close();
                                            Log.d("Nodata1", "empty");


                                        } else if (wi != null) {

                                            if (wi.get(0).getDiscountedmrp() != null && !"null".equals(wi.get(0).getDiscountedmrp())) {
                                                weight = Double.parseDouble(wi.get(0).getDiscountedmrp()) / 1000;
                                                toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");

                                            } else {
                                                weight = 0;
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }


                                } else {

                                    // The row is not in a basket yet, so the same dialog layout is
                                    // reused to ask for a quantity.
                                    dialog = new Dialog(mActivity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setContentView(R.layout.dialoguepicker);
                                    dialog.setCancelable(false);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;

                                    dialog.show();
                                    int width1 = (int) (getResources().getDisplayMetrics().widthPixels * 6 / 7);
                                    dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

                                    final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

                                    final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                    final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

                                    final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

                                    final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                    final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


                                    final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

                                    refresh.setVisibility(View.GONE);
                                    // The quantity prompt uses ettotalamount and hides the
                                    // basket-number field. This is the reverse of the basket
                                    // prompt, which hides ettotalamount.
                                    etproductmrp1.setVisibility(View.GONE);
                                    selecttext.setText("Enter Quantity");

                                    ettotalamount.setHint("Enter Number Of Quantity");
                                    // The field is pre-filled with the row's full quantity, with
                                    // no decimal part when it is whole. For example, 3.0 shows as
                                    // "3" and 2.5 shows as "2.5".
                                    ettotalamount.setText(h.getLiter() % 1 == 0 ? "" + (int) h.getLiter() : "" + h.getLiter());
                                    // The cursor is placed after the pre-filled text so the user
                                    // can edit from the end.
                                    ettotalamount.setSelection(ettotalamount.getText().length());
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            dialog.dismiss();
                                        }
                                    });

                                    // Focus goes to the quantity field because it is the only
                                    // input left visible.
                                    ettotalamount.requestFocus();
                                    tv.setVisibility(View.GONE);

                                    save.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // The prompt closes before the entry is checked. An
                                            // out-of-range amount shows a snackbar, and the row
                                            // must be tapped again.
                                            dialog.dismiss();


                                            // The entry is read from ettotalamount as a Float and
                                            // compared with the row's quantity below.
                                            Float liter = Float.parseFloat(ettotalamount.getText().toString().trim());

                                            // Only a non-zero amount no larger than the row's
                                            // quantity is accepted. Anything else goes to the
                                            // snackbar at the end of this handler.
                                            if (liter <= h.getLiter() && liter != 0) {


                                                // If the entry equals the row's whole quantity, one
                                                // update marks the entire product with "-1" in the
                                                // current basket. Smaller amounts go to the partial
                                                // branch, which works row by row.
                                                if (liter == h.getLiter()) {//full purchase



                                                    dataSourceDeliveryboy.open();
                                                    if (option.equalsIgnoreCase("subarea")) {

                                                        // For a whole pick, "-1" goes in the quantity
                                                        // position, together with the result of getTime()
                                                        // and the current basketno.
                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker(centerid + "", subareaid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }
                                                    } else if (option.equalsIgnoreCase("society")) {

                                                        // This is the same whole-pick update for the society
                                                        // grouping, with Societyid added to the key.
                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker(centerid + "", subareaid, Societyid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("block")) {

                                                        // This is the whole-pick update for the block
                                                        // grouping, keyed down to blockid.
                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker(centerid + "", subareaid, Societyid, blockid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboy")) {

                                                        // For the deliveryboy grouping, the whole-pick
                                                        // update is keyed on deliveryboyid.
                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypicker(centerid + "", deliveryboyid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "")) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }


                                                    } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {

                                                        // This whole-pick update is keyed on Societyid and
                                                        // deliveryboyid and passes no slot id.
                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbyaddressid(Societyid, deliveryboyid, h.getProductid() + "", "-1", getTime(), basketno)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybylist")) {

                                                        // This whole-pick update is keyed on deliveryboyid
                                                        // only.
                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoypickerbylist(deliveryboyid, h.getProductid() + "", "-1", getTime(), basketno)) {
                                                            Log.d("insert", "Database inserted");
                                                            succeed = "success";
                                                        } else {
                                                            Log.d("failed", "Database failed");
                                                            succeed = "failed";
                                                        }


                                                        if (succeed.equals("success")) {
                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                            v.setTextSize(25);
                                                            toast.show();
                                                            h.setProcessflag(true);
                                                            mAdapter.notifyDataSetChanged();


                                                        } else {
                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                        }

                                                    }

                                                } else {//partial

                                                    // Partial pick. All rows for this product in the
                                                    // chosen grouping are fetched, and the entered
                                                    // amount is shared out over them by the loop.
                                                    if (option.equalsIgnoreCase("subarea")) {

                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        // A new data source is created and opened for this
                                                        // lookup, and the field then keeps pointing to it.
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitysubarea(slotid + "", subareaid, h.getProductid() + "", centerid + "");

                                                        // If no rows come back for this product, nothing is
                                                        // written and the flag stays as it was. Only a log
                                                        // line marks the case, and the bag-size and weight
                                                        // refresh after the partial branch still runs.
                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    // The entered quantity is shared out over the rows
                                                                    // in mi, in the order the query returns them. A row
                                                                    // whose quantity fits in what is left is picked
                                                                    // whole and gets "-1" with the current basket. Once
                                                                    // nothing is left, a row is written with quantity
                                                                    // "0" and basket "0". Otherwise the remainder is
                                                                    // written as a partial quantity for that row.
                                                                    // Example: entering 5 for rows of 2, 2 and 3 picks
                                                                    // the first two whole (5 to 3 to 1) and then writes
                                                                    // "1.0" for the third.
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        // A new data source is opened for each row written
                                                                        // in the loop, and the field keeps the last one.
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        // Zero branch. Quantity "0" and basket "0" are
                                                                        // written in place of the entered amount and
                                                                        // basketno, and the toast names basket 0 to match.
                                                                        // The row's flag is still set to true.
                                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, h.getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // nothing left to pick, so the remaining quantity stays 0
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        // liter is a Float, so its string form always has a
                                                                        // decimal part: 1 is sent as "1.0" and 1.5 as "1.5".
                                                                        // The full-row branch above sends the literal "-1"
                                                                        // instead.
                                                                        if (dataSourceDeliveryboy.UpdatetoSubareapicker1(centerid + "", subareaid, h.getProductid() + "", liter + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    // Only the whole-row and partial branches reach this
                                                                    // subtraction; the zero branch leaves the loop turn
                                                                    // early through continue. Example: entering 4 for
                                                                    // rows of 2, 2 and 3 leaves 0 after the second row,
                                                                    // so the third row takes the zero branch and 0 is
                                                                    // carried on unchanged.
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }
                                                    } else if (option.equalsIgnoreCase("society")) {

                                                        // This is the same share-out over rows as the
                                                        // subarea branch, looked up with Societyid added.
                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        // Rows for the product within this society.
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitysociety(slotid + "", subareaid, h.getProductid() + "", centerid + "", Societyid);

                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, mi.get(i).getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // This skips the subtraction so the remaining amount
                                                                        // stays at 0 for the rows that follow.
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoSocietypicker1(centerid + "", subareaid, Societyid, mi.get(i).getProductid() + "", liter + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }

                                                    } else if (option.equalsIgnoreCase("block")) {

                                                        // This is the same share-out again, looked up down
                                                        // to blockid.
                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantityblock(slotid + "", subareaid, h.getProductid() + "", centerid + "", Societyid, blockid);

                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // This skips the subtraction in the same way for the
                                                                        // block grouping.
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoBlockpicker1(centerid + "", subareaid, Societyid, blockid, mi.get(i).getProductid() + "", liter + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial" + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }
                                                    } else if (option.equalsIgnoreCase("deliveryboy")) {

                                                        // This is the same share-out for the deliveryboy
                                                        // grouping.
                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboy(slotid + "", deliveryboyid, h.getProductid() + "", centerid + "");

                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", subareaid, h.getProductid() + "", "-1", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", deliveryboyid, h.getProductid() + "", "0", getTime(), "0", slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // This skips the subtraction in the same way for the
                                                                        // deliveryboy grouping.
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapicker1(centerid + "", deliveryboyid, h.getProductid() + "", liter + "", getTime(), basketno, slotid + "", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }
                                                    } else if (option.equalsIgnoreCase("deliveryboybyaddressid")) {

                                                        // This is the same share-out for the grouping keyed
                                                        // on Societyid and deliveryboyid. No slot or center
                                                        // is used in the lookup.
                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybyaddressid(Societyid, deliveryboyid, h.getProductid() + "");

                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, subareaid, h.getProductid() + "", "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, h.getProductid() + "", "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // This skips the subtraction in the same way for the
                                                                        // grouping keyed on Societyid and deliveryboyid.
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbyaddressid1(Societyid, deliveryboyid, h.getProductid() + "", liter + "", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }

                                                    } else if (option.equalsIgnoreCase("deliveryboybylist")) {

                                                        // This is the same share-out for the grouping keyed
                                                        // on deliveryboyid alone.
                                                        mi = new ArrayList<>();
                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                        dataSourceDeliveryboy.open();
                                                        mi.clear();
                                                        mi = dataSourceDeliveryboy.selectallPickingquantitydeliveryboybylist(deliveryboyid, h.getProductid() + "");

                                                        if (!mi.isEmpty()) {

                                                            if (mi != null) {
                                                                for (int i = 0; i < mi.size(); i++) {
                                                                    if (mi.get(i).getLiter() <= liter) {


                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(subareaid, h.getProductid() + "", "-1", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }


                                                                    } else if (liter == 0) {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, h.getProductid() + "", "0", getTime(), "0", mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No 0", Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }
                                                                        // This skips the subtraction in the same way for the
                                                                        // grouping keyed on deliveryboyid alone.
                                                                        continue;
                                                                    } else {
                                                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this);
                                                                        dataSourceDeliveryboy.open();

                                                                        if (dataSourceDeliveryboy.UpdatetoDeliveryBoyapickerbylist1(deliveryboyid, h.getProductid() + "", liter + "", getTime(), basketno, mi.get(i).getMainstatus())) {
                                                                            Log.d("insert", "Database inserted");
                                                                            succeed = "success";
                                                                        } else {
                                                                            Log.d("failed", "Database failed");
                                                                            succeed = "failed";
                                                                        }


                                                                        if (succeed.equals("success")) {
                                                                            Toast toast = Toast.makeText(PickingActivity.this, "Successfully added to basket No partial " + basketno, Toast.LENGTH_SHORT);
                                                                            TextView v = (TextView) ((LinearLayout) toast.getView()).getChildAt(0);
                                                                            v.setTextSize(25);
                                                                            toast.show();
                                                                            h.setProcessflag(true);
                                                                            mAdapter.notifyDataSetChanged();


                                                                        } else {
                                                                            mApp.showSnackBar(findViewById(R.id.name_edittext), "No Data To Update");
                                                                        }

                                                                    }
                                                                    liter = liter - mi.get(i).getLiter();

                                                                }


                                                            }
                                                        } else {
                                                            Log.d("emptydata", "Emptydata");
                                                        }
                                                    }
                                                }


                                                // After any accepted add, whole or partial, the
                                                // basket is checked again. An add that brings the
                                                // basket to 20 or more rows raises the full-basket
                                                // warning straight away.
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


                                                    } else if (li != null) {
                                                        // This is the same 20-row threshold as on load and
                                                        // after a removal.
                                                        if (li.size() >= 20) {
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
                                                                            int width1 = (int) (getResources().getDisplayMetrics().widthPixels * 6 / 7);
                                                                            dialog.getWindow().setLayout(width1, ViewGroup.LayoutParams.WRAP_CONTENT);

                                                                            final Button save = (Button) dialog.findViewById(R.id.update_permanently1);

                                                                            final EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                            final EditText ettotalamount = (EditText) dialog.findViewById(R.id.ettotalamount);

                                                                            final TypefacedTextView tv = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);

                                                                            final TypefacedTextView selecttext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
                                                                            final ImageView refresh = (ImageView) dialog.findViewById(R.id.circularview_profile);


                                                                            final Button cancel = (Button) dialog.findViewById(R.id.update_permanently);

                                                                            refresh.setVisibility(View.GONE);
                                                                            ettotalamount.setVisibility(View.GONE);
                                                                            selecttext.setText("Enter Basket No.");

                                                                            etproductmrp1.setHint("Enter Basket No");

                                                                            etproductmrp1.setInputType(InputType.TYPE_CLASS_PHONE);

                                                                            tv.setVisibility(View.GONE);
                                                                            etproductmrp1.requestFocus();

                                                                            cancel.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View v) {

                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                            save.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    EditText etproductmrp1 = (EditText) dialog.findViewById(R.id.etproductmrp1);
                                                                                    dialog.dismiss();
                                                                                    if (!etproductmrp1.getText().toString().isEmpty()) {
                                                                                        basketno = etproductmrp1.getText().toString().trim();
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

                                                    // An empty result here closes the data source and
                                                    // leaves the weight and the title unchanged.
                                                    if (wi.isEmpty()) {
                                                        dataSourceDeliveryboy.close();
                                                        Log.d("Nodata1", "empty");


                                                    } else if (wi != null) {
                                                        try {
                                                            // Unlike the initial load, this step has no check
                                                            // for null or the text "null". A value that does not
                                                            // parse is caught, and weight keeps its previous
                                                            // value.
                                                            weight = Double.parseDouble(wi.get(0).getDiscountedmrp()) / 1000;

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        // The title is refreshed even when parsing failed,
                                                        // so it then shows the weight from before.
                                                        toolbarTitle.setText("Bskt No:" + basketno + "  wt:" + weight + "kg");

                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                }
                                            } else {
                                                // The quantity prompt is already closed, so the user
                                                // has to tap the row again to enter a valid amount.
                                                mApp.showSnackBar(parentView, "Quantity should be less than or equal to given quantity");
                                            }

                                        }
                                    });


                                }
                            }

                        });


                // The adapter is attached only when the list has rows. In the empty case the
                // RecyclerView is hidden and keeps whatever adapter it had.
                lvMySubscription.setAdapter(mAdapter);

                // The adapter has just been attached, so this redraw only repeats what attaching
                // it does.
                mAdapter.notifyDataSetChanged();


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the list block even if it threw, because that block catches every
        // exception. An exception thrown earlier in this method outside a try, such as a null
        // option, skips this call.
        pdialogue.dismiss();


    }

}
