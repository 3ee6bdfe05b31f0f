/*
 * Lets the user pick products for a vendor and then hands the vendor on to VendorFinalActivity.
 * onCreate wires the views, reads the vendor name and id from the launching intent, and starts
 * getAllProduct. The product list only fills once the success callback of getAllProduct builds the
 * adapter and attaches it; the search box filters that adapter from then on. The add button checks
 * the vendor data and the static Blocks and Products lists, asks for confirmation, and then opens
 * the final screen. Static fields belong to the class, so they outlive any one instance within the
 * process.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.example.root.raincansellerapp.adapter.VendorProductAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.constant.DividerItemDecoration;
import com.example.root.raincansellerapp.dto.AddDatadto;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.DeliveryDto;
import com.example.root.raincansellerapp.dto.IntentDto;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedEditText;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class VendorMappingActivity extends AppCompatActivity {
    private Activity activity;
    private App app;
    private View view;
    public static String pcost;
    public static String pqauntity;
    private ListPopupWindow popupWindow,popupWindow1;
    private int dayOfMonth;
    private GregorianCalendar currentDate ;
    private int month;

    private int year;
    private ArrayList<Block> categoryList;
    public static boolean flags=true;
    private String[] categoryContent;
    TextView etselectproduct,stratdate,selectdate,spinner;
    private Block selectedCategory = null;
    private ProductDTO selectedProduct=null;
    private ProductDTO selectedbuilding=null;
    private Button btadd,btsubmit;
    public static ArrayList<AddDatadto> userString1;
    public  static List<String> stringList;
    private EditText etname,etquantity,tvmrp,etcost,etcomment;
    String[] items;
    long catid;
    AddDatadto adddtodata;
    RecyclerView listView;
    ArrayAdapter<CharSequence> categoryAdapter;
    private VendorProductAdapter vendorProductAdapter;
    /**
     * Numeric vendor id parsed from the "vid" extra; stays 0 when that extra is absent.
     */
    int vid;
    RelativeLayout relative;
    /**
     * Static selection lists read by the add button; both must be non-empty before the
     * confirmation dialog appears, and onCreate replaces them with empty lists each time the
     * screen is created.
     */
    public static ArrayList<Integer> Blocks;
    public static ArrayList<ProductDTO> Products;
    String pid,distributorid,addressid,distributorname;
   IntentDto dtodata,dtodata1;
   public static String prid;
   TextView spstatus,toolbarTitle;
    public static String seledate;
    static  int serverMonth, serverYear, serverDay;
    static  String serverHourShow;
    public static String ptypes,selectedType,selectp;
    /**
     * Starts true; the first onCreate in the process clears it, so the guarded reset in onCreate
     * runs once per process.
     */
    public static boolean flag = true;
    String vendorid,Vendorname;
    UserDTO user;
    public boolean flagmarket= false;
    public static ArrayList<DeliveryDto> dilevryblock;
    Toolbar toolbar;
    Block block;
    String imageurl;
     ArrayList<String>arrlist;
    String Addressid;
    /**
     * Annotated for Butter Knife binding; onCreate also looks it up directly, so it is set even
     * without a bind call.
     */
    @BindView(R.id.search_edittext1)
    TypefacedEditText etSerarch;
    VendorDto deliveryDto;

    /**
     * Set only through the annotation binding; onCreate does not look up this view or tvCall
     * itself.
     */
    @BindView(R.id.email_label)
    TextView tvEmail;

    @BindView(R.id.call_label)
    TextView tvCall;


    /**
     * Lets the default back handling close this screen, then starts VendorListActivity, so back
     * from here opens the vendor list.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this,VendorListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_mapping);
        activity=this;
        app = (App) activity.getApplication();
        etselectproduct=(TextView) findViewById(R.id.etselectproduct);
        relative = (RelativeLayout) findViewById(R.id.address_layout);
        listView = (RecyclerView) findViewById(R.id.address_listview);
        btsubmit = (Button) findViewById(R.id.layer_save_address_button);
        btadd=(Button)findViewById(R.id.layer_save_address_button1);
        etSerarch = (TypefacedEditText) findViewById(R.id.search_edittext1);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        arrlist= new ArrayList<String>();
        user=app.getPreferences().getUser();
        stratdate=(TextView)findViewById(R.id.set_start_date_view);
        spinner =(TextView)findViewById(R.id.set_timeslot_view);
        tvmrp=(EditText) findViewById(R.id.enter_mrp);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        popupWindow = new ListPopupWindow(activity);
        popupWindow1 = new ListPopupWindow(activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(mLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_decorator)));
        // vendorProductAdapter is still null here; the real adapter is attached in the success
        // callback of getAllProduct, so the list stays empty until the request returns.
        listView.setAdapter(vendorProductAdapter);
        toolbarTitle.setText("Select Products");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Fresh lists on every creation, so selections left in these static fields by an earlier
        // instance are dropped.
        Blocks = new ArrayList<Integer>();
        Products = new ArrayList<ProductDTO>();

        // flag is static, so this block runs only for the first instance created in the process.
        if (flag) {
            Blocks = new ArrayList<>();
            Products = new ArrayList<>();
            flag = false;
        }

        // Asynchronous: returns before the products arrive, with a progress dialog shown until
        // either callback runs.
        getAllProduct();

        etSerarch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher can fire before the products load; with no adapter yet, typing is
                // ignored.
                if(vendorProductAdapter != null){
                    // Any non-empty text filters the adapter, so typing "a" filters on "a";
                    // clearing the field restores the full list through resetAdapter.
                    if(s != null && s.length() >= 1)
                        vendorProductAdapter.getFilter().filter(s);
                    else if(s == null || s.length() < 1)
                        vendorProductAdapter.resetAdapter();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        deliveryDto= new VendorDto();
        adddtodata=new AddDatadto();
        setSupportActionBar(toolbar);

        toolbarTitle.setText("Select Products");
        // Vendor name and id arrive as string extras; the add handler checks both again before
        // using them.
        Intent intent=getIntent();
        Vendorname=intent.getStringExtra("vendorname");
        vendorid=intent.getStringExtra("vid");
        // Integer.parseInt throws NumberFormatException on a non-numeric id, so callers must pass
        // digits; a missing id leaves vid at 0.
        if(vendorid!=null){
            vid = Integer.parseInt(vendorid);
        }

        // Opens DeliverySocietyActivity with the current distributor id and name as extras and
        // finishes this screen, so back from there does not return here.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dtodata1 = new IntentDto();
                Intent intent = new Intent(VendorMappingActivity.this, DeliverySocietyActivity.class);
                intent.putExtra("did", distributorid);
                intent.putExtra("distributorname", distributorname);
                startActivity(intent);
                finish();


            }
        });


        // Checks run in order (vendor name, vendor id, then both selection lists); the first
        // failure shows its snackbar and stops.
        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               if (! TextUtils.isEmpty(Vendorname)) {
                if (! TextUtils.isEmpty(vendorid)) {
                // A null or empty Blocks or Products list ends here, so this one message covers
                // both lists.
                if(Blocks==null || Blocks.size()==0 || Products==null || Products.size()==0){
                                app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select Products");
                            }
                            else if (Blocks.size()==0 && Products.size()==0){
                                app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select Blocks");
                            }
                            else {
                                // Copies the vendor into deliveryDto before confirmation; the
                                // intent below carries only the id and name, not this object.
                                deliveryDto.setId(vid);
                                deliveryDto.setName(Vendorname);
                                       SweetAlertDialog dialog = new SweetAlertDialog(VendorMappingActivity.this, SweetAlertDialog.WARNING_TYPE);
                                       dialog.setTitleText("Are You Sure?")
                                               .setCancelText("Cancel")
                                               .setConfirmText("Confirm")
                                               .showCancelButton(true)
                                               .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                   @Override
                                                   public void onClick(SweetAlertDialog sDialog) {
                                                       sDialog.dismiss();
                                                   }
                                               })
                                               .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                                               {
                                                   @Override
                                                   public void onClick(SweetAlertDialog sDialog) {
                                                       sDialog.dismiss();



                                                       // The static lists are read again when Confirm is
                                                       // pressed, not taken from the earlier check.
                                                       if (Blocks.size() == 0 && Products.size() == 0) {
                                                           app.showSnackBar(findViewById(R.id.layer_save_address_button), "Please Select at least Single Product");

                                                       } else  {
                                                           // vid goes out as a string, so 12 becomes "12", the
                                                           // same string form this screen reads from its own
                                                           // "vid" extra; finish then removes this screen from
                                                           // the back stack.
                                                           Intent intent = new Intent(VendorMappingActivity.this, VendorFinalActivity.class);
                                                           intent.putExtra("vid", "" + vid);
                                                           intent.putExtra("vendorname", Vendorname);
                                                           startActivity(intent);
                                                           finish();
                                                       }
                                                   }
                                               })
                                               .show();
                                   }

                        } else {
                            app.showSnackBar(findViewById(R.id.layer_save_address_button),"Vendor id should not null");
                        }
                    } else {
                        app.showSnackBar(findViewById(R.id.layer_save_address_button),"Vendor Name should not null");
                    }
            }
        });

        btsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               }
        });
    }

    /**
     * Fetches the products for the user's dc id, dismissing the progress dialog in both the
     * failure and the success callback before doing anything else.
     */
    private void getAllProduct(){
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getAllProducts(user.getDc_id(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                app.showSnackBar(findViewById(R.id.layer_save_address_button), error);
            }

            @Override
            public boolean onSuccess(Object result) {
                progressDialog.dismiss();
                // The result is cast unchecked to a product list; a null result leaves the list
                // without an adapter and the search box inactive.
                ArrayList<ProductDTO> productDTOs = (ArrayList<ProductDTO>) result;
                if(productDTOs != null) {
                    // Each successful load builds a new adapter and replaces any previous one.
                    vendorProductAdapter = new VendorProductAdapter(activity, productDTOs, new VendorProductAdapter.Listener() {
                        @Override
                        public void selectBuilding(ProductDTO value) {
                            // Keeps the tapped product in selectedbuilding and redraws all rows.
                            selectedbuilding = value;
                            vendorProductAdapter.notifyDataSetChanged();
                        }
                    });
                    listView.setAdapter(vendorProductAdapter);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow starts VendorListActivity and finishes this screen, so it is not
        // left underneath the list.
        switch (item.getItemId()){
            case android.R.id.home:
                Intent intent = new Intent(this,VendorListActivity.class);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
