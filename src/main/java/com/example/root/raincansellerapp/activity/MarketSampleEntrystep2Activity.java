/*
 * Second step of a customer sample-entry flow. It receives the name, mobile, society name and
 * society id as intent extras from MarketingSampleEntryActivity and collects a block and a flat
 * number. It then asks whether the customer wants Milk and/or Coconut and sends everything through
 * the app's API helper. The block comes from a popup list built from the static
 * MarketingSampleEntryActivity.blocklist when that list is non-empty and the society id is
 * nonzero; otherwise it comes from a free-text field. The catid field carries the picked block id
 * into registerCustomer. The milk and coocnut flags are reset whenever the service dialog is built
 * and are set by its checkboxes.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class MarketSampleEntrystep2Activity extends AppCompatActivity {
    EditText etflat,etblcok;
    Button btSubmit;
    private Activity activity;
    private App app;
    /**
     * Id of the chosen block; 0 means no block has been picked from the popup, or the free-text
     * block field is in use.
     */
    int catid;
    private ListPopupWindow popupWindow1;

    private Block selectedCategory = null;
    ArrayAdapter<CharSequence> categoryAdapter ;
    private String[] categoryContent;

    /**
     * Service interest flags sent to the server: 1 when Milk (coocnut: Coconut) is checked in the
     * service dialog, 0 otherwise.
     */
    int milk,coocnut;

    UserDTO user;

    LinearLayout splv,etlv;
    /**
     * Extras from the first step, kept as strings; societyids is passed to Integer.parseInt, so it
     * must hold an integer string.
     */
    String mobile,name,Societyname,societyids;


    Toolbar toolbar;
    TextView toolbarTitle;


    /**
     * Read-only-style field that opens the block popup on click; its text holds the picked block's
     * label.
     */
    EditText spblock;

    /**
     * The user id comes from the stored preferences user, so the user loaded in onCreate must be
     * non-null. The progress dialog stays up until the request answers, on either path.
     */
    private void registerCustomer(String name, String mobile, int societyid, String societyname, int blockid, String flatnum, int flatid, int milk,int coconut) {
        final Dialog dialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_up, false);
        dialog.show();
        app.getApiHelpers().registerCustomer(user.getId(), name,mobile,societyid,societyname,blockid,
                flatnum,flatid,milk,coconut, new APIHelper.OnRequestComplete() {
                    @Override
                    public boolean onSuccess(Object data) {
                        dialog.dismiss();
                        // On success, a success alert is shown, and its confirm button starts the
                        // first step again with no extras, so that screen opens blank for the next
                        // entry.
                        new SweetAlertDialog(MarketSampleEntrystep2Activity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Thank You!")
                                .setContentText("Click ok to continue!")
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {


                                        sDialog.dismiss();
                                        Intent intent = new Intent(MarketSampleEntrystep2Activity.this, MarketingSampleEntryActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }
                                })
                                .show();

                        return false;
                    }

                    @Override
                    public void onFailure(String error) {
                        dialog.dismiss();
                        // Failures leave this screen open with its fields intact, so the user can
                        // tap submit again after reading the error.
                        app.showSnackBar(findViewById(R.id.btnSubmit), error);
                    }
                });
    }

    /**
     * Instead of only popping back, the first step is started again with the same four extras so
     * its fields are refilled, and this screen is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(MarketSampleEntrystep2Activity.this,MarketingSampleEntryActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("Societyname",Societyname);
        intent.putExtra("addid",societyids);
        intent.putExtra("mobile",mobile);
        startActivity(intent);
        finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);



    }

    /**
     * Binds the views, reads the first step's extras, decides which block input to show, and wires
     * the block picker and the submit validation.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_sample_entrystep2);
        activity=this;
        app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        popupWindow1 = new ListPopupWindow(activity);
        // Flags start at 0 so that a customer who checks nothing is sent as interested in neither
        // service.
        milk=0;
        coocnut=0;
        spblock=(EditText)findViewById(R.id.spblock);
        etblcok=(EditText)findViewById(R.id.etblock);
        etflat=(EditText)findViewById(R.id.etflat);
        btSubmit=(Button)findViewById(R.id.btnSubmit);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        splv=(LinearLayout)findViewById(R.id.spblocklinear)  ;
        etlv=(LinearLayout)findViewById(R.id.blocketlinear)  ;
        //Get the intent and data sent from previous intent
        Intent intent = getIntent();
        societyids = intent.getStringExtra("addid");
        name = intent.getStringExtra("name");
        mobile=intent.getStringExtra("mobile");
        Societyname=intent.getStringExtra("Societyname");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Step 2");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Picks the block input. For example, a blocklist of 3 blocks with addid "12" shows the
        // popup picker, while addid "0" or an empty list shows the free-text field. The parse runs
        // only when the list check passes, because && short-circuits.
        if ((MarketingSampleEntryActivity.blocklist != null &&  MarketingSampleEntryActivity.blocklist.size() != 0)&& Integer.parseInt(societyids)!=0) {
            splv.setVisibility(View.VISIBLE);
            spblock.setVisibility(View.VISIBLE);
            etlv.setVisibility(View.GONE);
            etblcok.setVisibility(View.GONE);

        }
        else {

            spblock.setVisibility(View.GONE);
            splv.setVisibility(View.GONE);
            etlv.setVisibility(View.VISIBLE);

            etblcok.setVisibility(View.VISIBLE);
            // The free-text path has no block id, so 0 is sent as the block id.
            catid = 0;
        }
        spblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels are rebuilt from blocklist on every tap, so the popup shows the list's
                // current contents; the single popup window is reused each time.
                int i = 0;
                if (MarketingSampleEntryActivity.blocklist != null) {
                    categoryContent = new String[MarketingSampleEntryActivity.blocklist.size()];

                    for (Block category : MarketingSampleEntryActivity.blocklist) {
                        categoryContent[i++] = category.getBlock();
                    }

                    categoryAdapter = new ArrayAdapter<>(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(spblock);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int posi, long l) {
                            Log.d("posicat",""+adapterView);
                            Log.d("posicatg",""+posi);

                            // posi indexes the same blocklist the labels were built from, so label
                            // and id match as long as the list does not change while the popup is
                            // open.
                            spblock.setText(MarketingSampleEntryActivity.blocklist.get(posi).getBlock() + "");

                            catid = MarketingSampleEntryActivity.blocklist.get(posi).getId();
                            selectedCategory = MarketingSampleEntryActivity.blocklist.get(posi);
                            // Dismissing here ends the pick. catid and selectedCategory keep the
                            // last choice until another block is picked.
                            popupWindow1.dismiss();

                        }
                    });

                    popupWindow1.show();
                }
            }
        });

        // Validation is nested: all four extras must be non-null, and each missing one gives its
        // own snackbar. After that, the society id decides between the picked-block path and the
        // typed-block path.
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (name != null) {
                    if (mobile != null) {
                        if (Societyname != null) {
                            if (societyids != null) {

                                // A nonzero society id means the popup picker was shown, so a
                                // picked block is required.
                                if (Integer.parseInt(societyids) != 0) {
                                    // Both checks are needed: catid proves a pick happened, and
                                    // the text check guards against an empty label.
                                    if (catid != 0 && !(spblock.getText().toString().isEmpty())) {

                                        if (!(etflat.getText().toString().isEmpty())) {
                                            String[] listItems =  {"Milk","Coconut"};
                                            // Holds the checked positions as boxed Integers; it
                                            // mirrors the dialog's check state and is used only to
                                            // know whether an unchecked item had been checked.
                                            final ArrayList itemsSelected = new ArrayList();
                                            AlertDialog.Builder mBuilder = new AlertDialog.Builder(MarketSampleEntrystep2Activity.this);

                                            mBuilder.setTitle("Are You Interested In Our Services....?");
                                            // Reset before each dialog, so choices from an
                                            // earlier, cancelled dialog do not carry over into
                                            // this submission.
                                            milk=0;
                                            coocnut=0;
                                            // A null checked-items array means both options start
                                            // unchecked. Position 0 is Milk and position 1 is
                                            // Coconut, matching listItems.
                                            mBuilder.setMultiChoiceItems(listItems, null, new DialogInterface.OnMultiChoiceClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int position, boolean isChecked) {

                                                    if (isChecked) {
                                                        itemsSelected.add(position);
                                                        if (position == 0)
                                                        {
                                                            milk=1;
                                                        }
                                                        if (position == 1)
                                                        {
                                                            coocnut=1;
                                                        }



                                                    } else if (itemsSelected.contains(position)) {
                                                        // Integer.valueOf makes remove take the object
                                                        // overload. With only Coconut checked the list is
                                                        // [1]; remove(Integer 1) drops that element, whereas
                                                        // remove(1) would treat 1 as an index past the end.
                                                        itemsSelected.remove(Integer.valueOf(position));

                                                        if (position == 0)
                                                        {
                                                            milk=0;
                                                        }
                                                        if (position == 1)
                                                        {
                                                            coocnut=0;
                                                        }



                                                    }
                                                }
                                            });



                                            // Pressing Ok registers the customer even when nothing
                                            // is checked, and both flags are then sent as 0.
                                            mBuilder.setPositiveButton("Ok!", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int which) {

                                                    // The picked block's label is passed in the flatnum
                                                    // position, and the trimmed flat text is parsed as
                                                    // the flat id. A flat entry that is not an integer
                                                    // makes parseInt throw.
                                                    registerCustomer(name,mobile,Integer.parseInt(societyids),Societyname,catid,spblock.getText().toString(),Integer.parseInt(etflat.getText().toString().trim()),milk,coocnut);


                                                }
                                            });

                                            AlertDialog mDialog = mBuilder.create();
                                            mDialog.show();


                                        }
                                        else
                                        {
                                            app.showSnackBar(findViewById(R.id.btnSubmit), "Please Enter Flat No");
                                        }
                                    }
                                    else
                                    {
                                        app.showSnackBar(findViewById(R.id.btnSubmit), "Please Select Block");
                                    }

                                } else {

                                    // Reached when the society id is 0, where only the typed block
                                    // field is visible, so the typed text is what gets validated.
                                    if (!(etblcok.getText().toString().isEmpty())) {

                                        if (!(etflat.getText().toString().isEmpty())) {
                                            String[] listItems =  {"Milk","Coconut"};
                                            final ArrayList itemsSelected = new ArrayList();
                                            AlertDialog.Builder mBuilder = new AlertDialog.Builder(MarketSampleEntrystep2Activity.this);

                                            mBuilder.setTitle("Are You Interested In Our Services....?");
                                            // Same reset as in the picker path, so each dialog
                                            // starts from no services selected.
                                            milk=0;
                                            coocnut=0;
                                            mBuilder.setMultiChoiceItems(listItems, null, new DialogInterface.OnMultiChoiceClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int position, boolean isChecked) {

                                                    if (isChecked) {
                                                        itemsSelected.add(position);
                                                        if (position == 0)
                                                        {
                                                            milk=1;
                                                        }
                                                        if (position == 1)
                                                        {
                                                            coocnut=1;
                                                        }



                                                    } else if (itemsSelected.contains(position)) {
                                                        // Removes by value, not by index, for the same
                                                        // reason as in the picker path.
                                                        itemsSelected.remove(Integer.valueOf(position));

                                                        if (position == 0)
                                                        {
                                                            milk=0;
                                                        }
                                                        if (position == 1)
                                                        {
                                                            coocnut=0;
                                                        }



                                                    }
                                                }
                                            });



                                            mBuilder.setPositiveButton("Ok!", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int which) {

                                                    // catid is still 0 here, as set in onCreate for the
                                                    // free-text layout, and the typed block text takes
                                                    // the picked label's place.
                                                    registerCustomer(name,mobile,Integer.parseInt(societyids),Societyname,catid,etblcok.getText().toString(),Integer.parseInt(etflat.getText().toString().trim()),milk,coocnut);


                                                }
                                            });

                                            AlertDialog mDialog = mBuilder.create();
                                            mDialog.show();


                                        }
                                        else
                                        {
                                            app.showSnackBar(findViewById(R.id.btnSubmit), "Please Enter Flat No");
                                        }
                                    }
                                    else
                                    {
                                        app.showSnackBar(findViewById(R.id.btnSubmit), "Please Enter Block");
                                    }
                                }
                            } else {
                                // These messages only appear if the first step started this screen
                                // without one of its extras.
                                app.showSnackBar(findViewById(R.id.btnSubmit), "Society id is null");
                            }
                        } else {
                            app.showSnackBar(findViewById(R.id.btnSubmit), "Society is null");
                        }
                    } else {
                        app.showSnackBar(findViewById(R.id.btnSubmit), "Mobile is null");
                    }
                } else {
                    app.showSnackBar(findViewById(R.id.btnSubmit), "name is null");
                }
            }
        });



    }




    /**
     * The toolbar's up arrow does the same as back, restarting the first step with the extras and
     * finishing this screen. Any other menu item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                Intent intent=new Intent(MarketSampleEntrystep2Activity.this,MarketingSampleEntryActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("Societyname",Societyname);
                intent.putExtra("addid",societyids);
                intent.putExtra("mobile",mobile);
                startActivity(intent);
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);

                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
