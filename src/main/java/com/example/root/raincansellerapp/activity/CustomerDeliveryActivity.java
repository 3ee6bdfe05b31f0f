package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.adapter.CustomerDeliveryAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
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
 * Shows the customers to deliver to and lets a partial quantity be recorded per product. Selected
 * products are collected in the shared list.
 */
public class CustomerDeliveryActivity extends BaseActivity implements UpdateData {
    private Activity mActivity;
    private UserDTO mUser;
    private App mApp;

    String Block;
    private long societyId;
    String Societyname;
    double latitude, longitude;
    GPSTracker gps;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    ArrayList<DeliveryBoydto> ki;
    ArrayList<DeliveryBoydto> ci;
    ArrayList<DeliveryBoydto> mi;
    ArrayList<DeliveryBoydto> updatelist;
    private long blockId;
    private GregorianCalendar currentDate;
    private int year;
    private int month;
    private int dayOfMonth;

    /**
     * Static, so this list is shared by every instance of the screen and reachable from other
     * classes.
     */
    public static ArrayList<DeliveryBoydto> products;
    public static ArrayList<DeliveryBoydto> temprory;

    @BindView(R.id.button_save)
    TypefacedButton btnext;
    @BindView(R.id.button_save1)
    TypefacedButton btnprevious;
    @BindView(R.id.headingtext)
    TypefacedTextView flattext;
    @BindView(R.id.relatives)
    RelativeLayout imgarrow;
    @BindView(R.id.name_edittext)
    TextView tvcustomerName;
    @BindView(R.id.address_edittext5)

    ImageView tvbell;

    @BindView(R.id.button_vip)
    TypefacedTextView btVip;
    @BindView(R.id.arrows)
    ImageView imageViewarrow;
    @BindView(R.id.address_edittext8)
    TextView tvcomment;
    @BindView(R.id.empty_view)
    TypefacedTextView emptyview;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;

    CustomerDeliveryAdapter mAdapter;
    FinalDataUploaddto finalDataUploaddto;
    public ArrayList<DeliveryBoydto> finalDeliveryData;
    public static Float deliveredLitre;
    public static double deliveredqty;

    @BindView(R.id.contact_no_textview)
    RecyclerView lvMySubscription;
    @BindView(R.id.scrolls)
    NestedScrollView scrollView;
    int j = 0;
    int counter = 0;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.address_layout8)
    RelativeLayout relative;
    static int serverYear, serverMonth, serverDay;
    static String serverHourShow;
    ArrayList<String> data, data2, data3;

    String succeed;





    private void getServerDate(final boolean reload) {
        if (CommonUtils.isInternetAvailable(CustomerDeliveryActivity.this)) {

            mApp.getAPIHelper()
                    .getServerDateNew(new APIHelper.OnRequestComplete() {
                        @Override
                        public void onFailure(String message) {
                            // Without a server date, the date comes from getDateCee instead.
                            getDateCee();
                        }

                        @Override
                        public boolean onSuccess(Object result) {
                            Date date = null;
                            ServerDate serverDate = (ServerDate) result;
                            if(serverDate!=null) {

                                try {
                                    String dateStarts = serverDate.getDate()+" "+serverDate.getTime();
                                    // Locale.ENGLISH keeps the pattern parsing independent of the
                                    // device locale. A parse failure skips saving the server time,
                                    // but the stored-data cleanup below still runs.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
                                    date = simpleDateFormat.parse(dateStarts);
                                    Log.i("TIME TEST", String.valueOf(date.getTime()));
                                    saveServerTime(date.getTime(), CustomerDeliveryActivity.this);
                                } catch (Exception e) {
                                    // Code to Handle Data Exception //
                                }


                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                dataSourceDeliveryboy.open();

                                ki = new ArrayList<DeliveryBoydto>();
                                Intent intent = getIntent();
                                // Reads the stored records for the server's date. If any exist,
                                // they are deleted for that date.
                                ki = dataSourceDeliveryboy.selectCEEStartDate(serverDate.getDate());

                                try {
                                    if (!ki.isEmpty()) {
                                        if (ki != null) {
                                            if (ki.size() != 0) {
                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(CustomerDeliveryActivity.this);
                                                dataSourceDeliveryboy.open();
                                                dataSourceDeliveryboy.delete_yesterday_data(serverDate.getDate());
                                                ki.clear();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            return false;

                        }
                    });
        } else {
        // Offline, no request is made and the same fallback is used.
        getDateCee();
        }




    }


    /**
     * Opens the block list for the society and closes this screen so it is not kept underneath.
     */
    private void updateDeliveryData(String society,long Id) {
        Intent intent = new Intent(CustomerDeliveryActivity.this,
                BlockDeliveredActivity.class);
        intent.putExtra("Society", Societyname);
        intent.putExtra("societyId", Id);
        startActivity(intent);
        finish();
        mActivity.overridePendingTransition(R.anim.right_in,
                R.anim.right_out);
    }



    Dialog dialog;

    /**
     * Dialog for entering how many units of one product were delivered. It updates the item and
     * the shared product list on save.
     */
    public void addPartialQuantity(final DeliveryBoydto item) {
        dialog = new Dialog(mActivity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialogue_partial);
        // Back and outside taps do not close the dialog. Only the cancel button or a valid save
        // does.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        dialog.show();
        // Width is 6/7 of the screen using integer division. For example, 1080 px gives 925 px,
        // and the height wraps the content.
        dialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 6 / 7,
                WindowManager.LayoutParams.WRAP_CONTENT);


        Button btupdatepermanently = (Button) dialog
                .findViewById(R.id.update_permanently1);
        final EditText etNextDeliveryQuntity = (EditText) dialog.findViewById(R.id.etproductmrp1);
        final EditText etTotalAmount = (EditText) dialog
                .findViewById(R.id.ettotalamount);
        TypefacedTextView tfProductName = (TypefacedTextView) dialog.findViewById(R.id.set_vendor_view);
        TypefacedTextView tvtext = (TypefacedTextView) dialog.findViewById(R.id.selecttext);
        ImageView ivimage = (ImageView) dialog.findViewById(R.id.circularview_profile);
        Button btCanplePermanently = (Button) dialog.findViewById(R.id.update_permanently);
        ivimage.setVisibility(View.GONE);
        etNextDeliveryQuntity.setVisibility(View.GONE);
        tvtext.setText("Enter Quantity");
        etTotalAmount.setHint("Enter Number Of Quantity");
        // Prefilled with the full quantity, with the cursor placed after it so the value can be
        // edited directly.
        etTotalAmount.setText(item.getQuantity() + "");
        etTotalAmount.setSelection(etTotalAmount.getText().length());

        btCanplePermanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        etTotalAmount.requestFocus();
        tfProductName.setVisibility(View.GONE);

        btupdatepermanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops entries with this item's product id from the shared list. A valid save
                // adds the item back at the end.
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getProductid() == item.getProductid()) {
                        products.remove(i);

                    }
                }

                // Empty or non-numeric input counts as an invalid quantity
                double enteredQty;
                try {
                    enteredQty = Double.parseDouble(etTotalAmount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // -1 marks input that cannot be parsed, so it is rejected by the range check
                    // below.
                    enteredQty = -1;
                }

                // A quantity is accepted only when it is above zero and no more than the item's
                // ordered quantity. Empty or non-numeric input arrives here as -1 and fails the
                // same check.
                if (enteredQty <= item.getQuantity() && enteredQty > 0) {
                    etTotalAmount.setError(null);
                    // A full delivery copies the stored litres directly instead of recomputing
                    // them through float division.
                    if (item.getQuantity() == Double.parseDouble(etTotalAmount.getText().toString())) {
                        item.setTempDeliveredQty(item.getQuantity());
                        item.setTempDeliveredLtr(item.getLiter());
                    } else {
                        item.setTempDeliveredQty(Double.parseDouble(etTotalAmount.getText().toString().trim()));
                        // Litres per unit, scaled by the entered count. For example, 20 litres
                        // over 10 units gives 2 per unit, so an entry of 4 stores 8 litres.
                        double prevAplQtyPrice = item.getLiter() / Float.parseFloat(item.getQuantity() + "");
                        item.setTempDeliveredLtr((float) (prevAplQtyPrice * Float.parseFloat(etTotalAmount.getText().toString().trim())));
                    }
                    item.setIschecked(true);
                    mAdapter.notifyDataSetChanged();
                    // Re-added only on a valid save, after the item is marked checked and its
                    // delivered amounts are set.
                    products.add(item);




                    if (dialog != null) {
                        dialog.dismiss();

                    }
                }else{

                    etTotalAmount.setError("please enter valid quantity");
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Always reopens the block list with the current society name and id after the default
        // back handling.
        Intent intent = new Intent(this, BlockDeliveredActivity.class);
        intent.putExtra("Society", Societyname);
        intent.putExtra("societyId", societyId);
        startActivity(intent);
        finish();
        // The transition is applied after finish so it animates the switch back to the block list.
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


}
