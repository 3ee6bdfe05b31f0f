package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.TopupDeliveryAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.others.GPSTracker;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Delivery screen for one society block and slot. Every exit goes back to TopupBlocksActivity with
 * the same set of extras, so that screen can rebuild its state.
 */
public class TopupDeliveryActivity extends BaseActivity implements UpdateData{
    Dialog dialog;
    public ArrayList<DeliveryBoydto> finalDeliveryData;
    LinearLayout linearv1,linearv2,linearv3,linearv4,linearv5;
    public long societyId;
    public long blockId;
    private GregorianCalendar currentDate;
    private int month;
    private int year;
    private int dayOfMonth;
    @BindView(R.id.button_vip)
    TypefacedTextView btVip;
    @BindView(R.id.button_save)
    TypefacedButton btnext;
    @BindView(R.id.button_save1)
    TypefacedButton btnprevious;
    String Societyname, Block,slot_id,signconfirm,slotname;
    @BindView(R.id.contact_no_textview)
    RecyclerView lvMySubscription;
    ArrayList<DeliveryBoydto> mi, ci, ki;
    /**
     * Static, so the list outlives any one instance of this activity. addPartialQuantity removes
     * and re-adds entries in it directly.
     */
    public static ArrayList<DeliveryBoydto> products;
    @BindView(R.id.empty_view)
    TypefacedTextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;
    @BindView(R.id.button_signs)
    TypefacedButton signlayout;
    @BindView(R.id.address_layout8)
    RelativeLayout relative;
    @BindView(R.id.address_edittext8)
    TextView tvcomment;
    @BindView(R.id.address_edittext5)
    ImageView tvbell;
    @BindView(R.id.scrolls)
    NestedScrollView scrollView;
    @BindView(R.id.name_edittext)
    TextView tvcustomerName;
    String mobile;
    public static ArrayList<DeliveryBoydto> temprory;
    @BindView(R.id.headingtext)
    TypefacedTextView flattext;
    @BindView(R.id.relatives)
    RelativeLayout imgarrow;
    @BindView(R.id.arrows)
    ImageView imageViewarrow;
    private UserDTO mUser;
    static int serverDay, serverMonth, serverYear;
    static String serverHourShow;
    private String code1, code2, code3, code4, code5;
    ArrayList<String> data, data2, data3;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    EditText etpinone, etpintwo, etpinthree, etpinfour, etpinfive;
    GPSTracker gps;
    double latitude, longitude;
    private Activity mActivity;
    TopupDeliveryAdapter mAdapter;
    private App mApp;
    String succeed;
    @BindView(com.github.irshulx.R.id.toolbar)
    Toolbar toolbar;
    @BindView(raincan.raincanpurchase.R.id.toolbar_title)
    TextView toolbarTitle;
    int j = 0;
    int counter = 0;

    /**
     * Gets the server date when online. When offline, or when the request fails, it falls back to
     * getDateCee() instead.
     */
    private void getServerDate(final boolean b) {
        if (CommonUtils.isInternetAvailable(this)) {
            mApp.getAPIHelper().getServerDateNew(new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String str) {
                    getDateCee();
                }

                @Override
                public boolean onSuccess(Object serverResponse) {

                    ServerDate serverDate = (ServerDate) serverResponse;

                    if (serverDate != null) {
                        try {
                            String str = serverDate.getDate() + " " + serverDate.getTime();
                            // The server sends its date and time as separate fields, and they are
                            // joined here. If parsing fails, the exception is swallowed and
                            // saveServerTime is skipped, but the stored-row cleanup below still
                            // runs.
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(str);
                            Log.i("TIME TEST", String.valueOf((date.getTime())));
                            saveServerTime(date.getTime(), TopupDeliveryActivity.this);


                        } catch (Exception e) {
                        }

                        Log.i("calculated_time", getCalculatedTime(TopupDeliveryActivity.this));

                            // Remove stored delivery data when rows exist for the server date
                            dataSourceDeliveryboy = new DataSourceDeliveryboy(TopupDeliveryActivity.this);
                            dataSourceDeliveryboy.open();
                            ki = new ArrayList<>();
                            getIntent();
                            ki = dataSourceDeliveryboy.selectCEEStartDate(serverDate.getDate());
                            try {

                                if (!(ki.isEmpty()) && (ki != null) && (ki.size() != 0)) {
                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(TopupDeliveryActivity.this);
                                    dataSourceDeliveryboy.open();
                                    dataSourceDeliveryboy.delete_yesterday_data(serverDate.getDate());
                                    ki.clear();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }

                    return false;
                }
            });
        } else {
            getDateCee();
        }
    }


    /**
     * The extra keys match those in onBackPressed, so TopupBlocksActivity reads the same keys on
     * both paths. Here the second argument becomes "societyId", the third "Block" and the fourth
     * "slotid".
     */
    private void updateDeliveryData(String id, long imagname, String name,
                                    String boyid, String signconfirm, String slots) {

        Intent intent = new Intent(TopupDeliveryActivity.this, TopupBlocksActivity.class);
        intent.putExtra("Society", Societyname);
        intent.putExtra("societyId", imagname);
        intent.putExtra("Block", name);
        intent.putExtra("slotid", boyid);
        intent.putExtra("signconfirm", signconfirm);
        intent.putExtra("slots", slots);
        // "mobile" is put only when it is set, so the next screen sees the extra as absent rather
        // than null.
        if (this.mobile != null) {
            intent.putExtra("mobile", this.mobile);
        }
        startActivity(intent);
        finish();
        // Called after finish() so this closing activity uses the right-slide animation.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }

    public void addPartialQuantity(final DeliveryBoydto productDTO) {
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogue_partial);

        // The dialog cannot be cancelled, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations =
                R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        int width = getResources().getDisplayMetrics().widthPixels;

        // The size is set after show() so it replaces the layout's own width. For example, a
        // 1080px screen gives (6 * 1080) / 7 = 925px in integer division.
        dialog.getWindow().setLayout((6 * width) / 7, WindowManager.LayoutParams.WRAP_CONTENT);
        final Button btPaid = (Button) dialog.findViewById(R.id.update_permanently1);
        final EditText itemPurchasePrice = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText itemSellingPrice = (EditText) dialog.findViewById(R.id.ettotalamount);
        TypefacedTextView setVendorView = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
        TypefacedTextView selectText = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
        ImageView itemImageView = (ImageView) dialog.findViewById(R.id.circularview_profile);
        final Button btCancel = (Button) dialog.findViewById(R.id.update_permanently);
        itemImageView.setVisibility(View.GONE);
        itemPurchasePrice.setVisibility(View.GONE);

        selectText.setText("Enter Quantity");
        itemSellingPrice.setHint("Enter Number Of Quantity");
        // The field is pre-filled with the full quantity and the cursor is placed at the end, so
        // pressing the button at once means a full delivery.
        itemSellingPrice.setText(productDTO.getQuantity() + "");
        itemSellingPrice.setSelection(itemSellingPrice.getText().length());
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        itemSellingPrice.requestFocus();

        setVendorView.setVisibility(View.GONE);
        btPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes any earlier entry with this product id, so editing the same product
                // again replaces its entry instead of adding a second one.
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getProductid() == productDTO.getProductid()) {
                        products.remove(i);
                    }
                }

                // Empty or non-numeric text throws here and shows the error. No changes are made
                // to productDTO in that case.
                try {
                    Double.parseDouble(itemSellingPrice.getText().toString().trim());
                } catch (NumberFormatException e) {
                    itemSellingPrice.setError("please enter valid quantity");
                    return;
                }

                // Accepted range is 0 < entered <= ordered quantity. Zero, negative values and
                // over-delivery are all rejected.
                if (Double.parseDouble(itemSellingPrice.getText().toString().trim()) <= productDTO.getQuantity()
                        && Double.parseDouble(itemSellingPrice.getText().toString().trim()) > 0) {

                    itemSellingPrice.setError(null);

                  // A full delivery copies the stored litres directly, so float rounding from the
                  // per-unit ratio never applies.
                  if(productDTO.getQuantity()==Double.parseDouble(itemSellingPrice.getText().toString())){
                      productDTO.setTempDeliveredQty(productDTO.getQuantity());
                      productDTO.setTempDeliveredLtr(productDTO.getLiter());

                    } else{

                        productDTO.setTempDeliveredQty(Double.parseDouble(itemSellingPrice.getText().toString().trim()));
                        // Litres per unit, scaled to the entered quantity
                        float ppl =productDTO.getLiter()/Float.parseFloat(productDTO.getQuantity()+"");
                     productDTO.setTempDeliveredLtr(ppl*Float.parseFloat(itemSellingPrice.getText().toString().trim()));

                 }

                    // The item is marked checked before the adapter refreshes, so its row redraws
                    // as delivered.
                    productDTO.setIschecked(true);
                    mAdapter.notifyDataSetChanged();
                    products.add(productDTO);

                    dialog.dismiss();
                } else {
                    itemSellingPrice.setError("please enter valid quantity");
                }


            }
        });


    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes this activity. The intent below then opens the
        // block list in its place.
        super.onBackPressed();

        // Uses the same extras as updateDeliveryData, but takes them from this activity's stored
        // fields.
        Intent intent = new Intent(TopupDeliveryActivity.this, TopupBlocksActivity.class);
        intent.putExtra("Society", Societyname);
        intent.putExtra("societyId", societyId);
        intent.putExtra("Block", Block);
        intent.putExtra("slotid", slot_id);
        intent.putExtra("signconfirm", signconfirm);
        intent.putExtra("slots", slotname);
        if (this.mobile != null) {
            intent.putExtra("mobile", this.mobile);
        }
        startActivity(intent);
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

    }

}
