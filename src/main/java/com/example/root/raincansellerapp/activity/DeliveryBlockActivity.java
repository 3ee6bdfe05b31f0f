/*
 * Lets the seller pick blocks inside a chosen society for one distributor and queue them as
 * deliveries. onCreate reads the distributor, address, product and order type from the launching
 * intent and sets up the toolbar and the block RecyclerView. When an address id arrived, it
 * fetches that address's blocks through the app's API helper into a BlockAdapter. The Add button
 * validates the society, distributor and selected blocks, appends a DeliveryDto to the static
 * dilevryblock list, and then offers to add another society or go on to DeliveryFinalActivity.
 * Because dilevryblock, Blocks and flag are static, they are shared by every instance of this
 * activity while the process lives.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.BlockAdapter;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.constant.DividerItemDecoration;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.DeliveryDto;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class DeliveryBlockActivity extends AppCompatActivity {
    private View view;
    Toolbar toolbar;

    /**
     * Queued deliveries gathered across visits to this screen. It is created only once, while flag
     * is still true, and each successful Add appends to it. The confirm dialog requires it to be
     * non-empty before it opens the final screen.
     */
    public static ArrayList<DeliveryDto> dilevryblock;



    public static String selectedType=null;
    private EditText etcomment,etcost,etname,etquantity;

    private App app;
    private Activity activity;
    String addressid;
    public static String prid,selectp,seledate,ptypes,pcost,pqauntity;
    public  static ArrayList<AddDatadto> userString1;



    TextView toolbarTitle;
    private int dayOfMonth;
    private String[] categoryContent;
    private ArrayList<Block> categoryList;
    ArrayAdapter<CharSequence> categoryAdapter;
    private BlockAdapter buildingsAdapter;



    private GregorianCalendar currentDate;
    public boolean flagmarket = false;
    private Button btsubmit,btadd;


    private Block selectedCategory = null;
    private ProductDTO selectedProduct = null;
    private Block selectedbuilding = null;

    private int year, month;
    private ListPopupWindow popupWindow;
    UserDTO user;
    TextView etselectproduct;



    TextView spinner,spstatus;
    public static List<String> stringList;
    private int orderType;
    RelativeLayout relative;


    String Addressid,distributorid,pid;
    Block block;


    /**
     * Created fresh in onCreate and filled in by the Add button just before it is appended to
     * dilevryblock.
     */
    DeliveryDto deliveryDto;
    /**
     * Starts true so that the first onCreate creates dilevryblock. onCreate then sets it to false,
     * so later instances reuse the same list instead of clearing it.
     */
    public static boolean flag=true;
    static int serverYear;
     static int serverMonth;
     static int serverDay;
   static String serverHourShow;


    TextView selectdate,stratdate;

    private ListPopupWindow popupWindow1;
    /**
     * Shared list of chosen blocks. Each onCreate replaces it with a new empty list, and Add
     * attaches it to the DeliveryDto only when its size is non-zero.
     */
    public static ArrayList<Block> Blocks;

  String distributorname;



    String[] items;
    RecyclerView listView;

    private EditText tvmrp;



    @BindView(R.id.call_label)
    TextView tvCall;

    @BindView(R.id.email_label)
    TextView tvEmail;
    IntentDto dtodata1,dtodata;
    String imageurl;
    long catid;
    public static boolean flags=true;
    AddDatadto adddtodata;
    ArrayList<String> arrlist;


    /**
     * Shows a progress dialog, requests the blocks for addressid, and on success builds a new
     * BlockAdapter with the address and distributor ids. The dialog is dismissed on both success
     * and failure. A null result leaves whatever adapter the list already had.
     */
    private void getBlock() {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getBlocks(addressid, new ApiHelpers.OnRequestComplete() {
            @Override
            public boolean onSuccess(Object arg) {
                progressDialog.dismiss();
                // The helper hands back a plain Object, and this cast assumes it is an ArrayList
                // of Block. Any other type would throw ClassCastException here.
                final ArrayList<Block> block = (ArrayList<Block>) arg;
                if (block == null) {
                } else {
                    buildingsAdapter = new BlockAdapter(activity, block, addressid, distributorid, new BlockAdapter.Listener() {
                        @Override
                        public void selectBuilding(Block buildings) {
                            // Remembers the tapped block, then notifies the adapter so every row
                            // is rebound.
                            selectedbuilding = buildings;
                            buildingsAdapter.notifyDataSetChanged();
                        }

                    });

                    listView.setAdapter(buildingsAdapter);
                }
                return false;
            }

            @Override
            public void onFailure(String failureMsg) {
                progressDialog.dismiss();
                // The failure text from the API helper is shown in a snackbar anchored to the
                // submit button's view.
                app.showSnackBar(findViewById(R.id.layer_save_address_button), failureMsg);
            }
        });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent productdetailsactivity = new Intent(DeliveryBlockActivity.this, DistributorActivity.class);
        startActivity(productdetailsactivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_block);
        // Kept as a field so the anonymous callbacks below can use it as their Context.
        activity = this;

        app = (App) activity.getApplication();
        etselectproduct = findViewById(R.id.etselectproduct);
        relative=findViewById(R.id.address_layout);
        listView = (RecyclerView) findViewById(R.id.address_listview);
        btsubmit = (Button) findViewById(R.id.layer_save_address_button);
        btadd = (Button) findViewById(R.id.layer_save_address_button1);

        toolbar = (Toolbar)findViewById(com.github.irshulx.R.id.toolbar);

        arrlist=new ArrayList<>();
        user = app.getPreferences().getUser();
        stratdate=findViewById(R.id.set_start_date_view);
        spinner=findViewById(R.id.set_timeslot_view);
        tvmrp=findViewById(R.id.enter_mrp);





        toolbarTitle = (TextView) findViewById(raincan.raincanpurchase.R.id.toolbar_title);

        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(activity);
        listView.setLayoutManager(linearLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_decorator)));
        // buildingsAdapter is still null at this point in a new instance, so the list stays empty
        // until getBlock installs a real adapter.
        listView.setAdapter(buildingsAdapter);
        toolbarTitle.setText("Select Blocks");
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reset on every creation, so the blocks chosen on an earlier visit do not carry over into
        // the next Add.
        Blocks=new ArrayList<>();
        // the delivery list survives across visits and is only created once
        if(flag) {
            dilevryblock = new ArrayList<>();
            flag=false;
        }

        deliveryDto = new DeliveryDto();
        adddtodata=new AddDatadto();



        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Select Blocks");

        // Every value the Add button checks comes from these extras. For example, "disid" must
        // hold digits, because it is later passed to Integer.parseInt.
        Intent intent=getIntent();
        String pname=intent.getStringExtra("SelectedProduct");
        String mrp=intent.getStringExtra("mrp");
        orderType = intent.getIntExtra("orderType",0);
        distributorid=intent.getStringExtra("disid");
        distributorname=intent.getStringExtra("disname");
        addressid=intent.getStringExtra("addid");
        pid=intent.getStringExtra("pid");
        imageurl=intent.getStringExtra("pimage");

        // The name arrives under the "SelectedProduct" key and is shown in the field that the Add
        // button treats as the society name.
        if(pname != null)
        {etselectproduct.setText(pname);
        }

        // Blocks are fetched only when an address id was passed. Without one, the list stays empty
        // and Add reports that no society is selected.
        if(addressid != null) {
            getBlock();
        }

        // Tapping the address area closes this screen and opens DeliverySocietyActivity with the
        // distributor id, name and order type, so the user can choose a society.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dtodata1= new IntentDto();
                Intent intent = new Intent(DeliveryBlockActivity.this, DeliverySocietyActivity.class);
                intent.putExtra("did", distributorid);
                intent.putExtra("distributorname", distributorname);
                intent.putExtra("orderType", orderType);
                startActivity(intent);
                finish();


            }
        });


        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Select Society" is the placeholder written back after a successful Add, so it
                // counts as no society chosen, just as empty text does.
                if (TextUtils.isEmpty(etselectproduct.getText().toString()) || etselectproduct.getText().toString().equals("Select Society")) {
                    app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select at least one Society");

                } else {
                  // The checks run in this order: distributor name, address id, blocks,
                  // distributor id, then a non-zero block count. Each failing check shows its own
                  // snackbar and queues nothing.
                  if (!TextUtils.isEmpty(distributorname)) {
                        if (!TextUtils.isEmpty(addressid)) {
                            if (Blocks != null || Blocks.size() != 0) {
                                {
                                    if (!TextUtils.isEmpty(distributorid)) {
                                        // Add goes ahead only when at least one block is in the
                                        // shared Blocks list.
                                        if (Blocks.size() != 0) {
                                            deliveryDto.setName(distributorname);
                                            deliveryDto.setSocietyname(etselectproduct.getText().toString());
                                            // Integer.parseInt throws NumberFormatException if the
                                            // distributor id from the intent is not a plain
                                            // integer string, such as "12a".
                                            deliveryDto.setId(Integer.parseInt(distributorid));
                                            deliveryDto.setBlock(Blocks);
                                            // The entry is queued before the dialog appears, so it
                                            // stays in dilevryblock whichever dialog button is
                                            // pressed.
                                            dilevryblock.add(deliveryDto);
                                            // Clearing the address id and restoring the
                                            // placeholder means a second Add on this screen fails
                                            // the society checks until a new society is chosen.
                                            addressid = "";
                                            etselectproduct.setText("Select Society");

                                            // Cancel sends the user back to the society picker to
                                            // queue another society. Confirm moves on to the final
                                            // delivery screen. Both pass the same distributor id,
                                            // name and order type.
                                            new SweetAlertDialog(DeliveryBlockActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                    .setTitleText("Are You Sure?")
                                                    .setCancelText("Cancel")
                                                    .setConfirmText("Confirm")
                                                    .showCancelButton(true)
                                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.dismiss();
                                                            Intent intent = new Intent(DeliveryBlockActivity.this, DeliverySocietyActivity.class);
                                                            intent.putExtra("did", distributorid);
                                                            intent.putExtra("distributorname", distributorname);
                                                            intent.putExtra("orderType", orderType);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    })
                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.dismiss();
                                                            // Guard that keeps the final screen from opening
                                                            // with an empty delivery queue.
                                                            if (dilevryblock.size() == 0) {
                                                                app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select at least Single Society or block and first Click On Add Then submit");
                                                            } else {
                                                                Intent intent = new Intent(DeliveryBlockActivity.this, DeliveryFinalActivity.class);
                                                                intent.putExtra("did", distributorid);
                                                                intent.putExtra("distributorname", distributorname);
                                                                intent.putExtra("orderType", orderType);
                                                                startActivity(intent);
                                                                finish();
                                                            }


                                                        }
                                                    })

                                                    .show();
                                        } else {
                                            app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select Blocks");
                                        }
                                    } else {
                                        app.showSnackBar(findViewById(R.id.layer_save_address_button), "distributor id should not be null");
                                    }

                                }


                            } else {
                                app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select Blocks");
                            }
                        } else {
                            app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select Society");
                        }
                    } else {
                        app.showSnackBar(findViewById(R.id.layer_save_address_button), "Distributor Name Not Available");
                    }
                }
            }
        });


        btsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow opens DistributorActivity and closes this screen. Returning true
        // marks the item as handled, and any other item falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, DistributorActivity.class);
                startActivity(intent);
                this.finish();


                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

}
