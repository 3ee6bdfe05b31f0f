/*
 * Lets a seller add a time slot to a slot group: the screen collects a group, start and end times,
 * and which pricing modes apply, then sends them through the app's API helper. onCreate reads the
 * group id from the launching intent, loads the center's slot groups in the background for the
 * picker, and wires every listener. The two check boxes drive both the visible input rows and the
 * 1/0 flags kept in subscriptionid and topupid, which the add button reads along with slotgroupid.
 * Addslot runs the request and, on success, resets the form once the user confirms.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Slotdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class SlotsAddActivity extends AppCompatActivity {
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.set_group_view)
    TextView tvslotname;
    @BindView(R.id.starttimepick)
    TextView tvstarttimepick;
    @BindView(R.id.checkBox1)
    CheckBox checkissubscription;
    @BindView(R.id.checkBox2)
    CheckBox checkistopup;
    @BindView(R.id.subscription_factor)
    EditText txtsubscriptionfactor;
    @BindView(R.id.topup_factor)
    EditText txttopupfactor;
    @BindView(R.id.endtimepick)
    TextView tvendtimepick;
    @BindView(R.id.topup_end_hours)
    EditText ettopupendhrs;
    @BindView(R.id.add_buttons)
    Button btadd;
    @BindView(R.id.layer_s)
    LinearLayout lvsubscription;
    @BindView(R.id.layerstatus)
    LinearLayout lvtopupfactor;
    @BindView(R.id.layerstatus1)
    LinearLayout lvtopuphour;
    @BindView(R.id.cancel_buttons)
            Button btcancel;
    /**
     * Rebuilt from allslotgrouplist on every tap of the group label, so it always mirrors the
     * latest loaded list.
     */
    ArrayAdapter<CharSequence> categoryAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Stays null until the group request succeeds; the group picker ignores taps while it is null.
     */
    ArrayList<Slotdto> allslotgrouplist;
    private Activity activity;
    private String[] categoryContent;
    private App app;
    private ListPopupWindow popupWindow1;
    /**
     * slotgroupid starts as the intent's group id, is replaced by a picker choice, and is the
     * value Addslot sends.
     */
    int slotgroupid,slotid;
    /**
     * Each is 1 while its check box is checked and 0 otherwise, and is sent to the server as it
     * stands.
     */
    int subscriptionid,topupid;
    String slotgroup;
    UserDTO user;
    /**
     * Sends one slot using values the add button has already checked; callers pass 0 for the
     * factor and hours of a mode that is off. The add button stays disabled from this call until a
     * failure or the success dialog's OK, so no second request can start while one is pending.
     */
    private void Addslot(int slotgroupid, String starttimepick, String endtimepick, double topupfactor, double subscriptionfactor, int subscriptionid, int topupid, int topupendhrs) {


        btadd.setEnabled(false); //Disable button to prevent double tap

        final Dialog progress = CommonUtils.getCircularProgressDialog(activity, R.string.progress_sign_up, false);
        progress.show();
        // Arguments go in the same order as this method's own parameters; the progress dialog is
        // dismissed in both callbacks before anything else.
        app.getApiHelpers().Addslot(slotgroupid, starttimepick, endtimepick, topupfactor, subscriptionfactor,subscriptionid, topupid,  topupendhrs,new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progress.dismiss();
                // Re-enabled so the user can correct input and retry; the form keeps every value
                // already entered.
                btadd.setEnabled(true);
                app.showSnackBar(btadd,error );
            }

            @Override
            public boolean onSuccess(Object data) {
                progress.dismiss();

                // The confirmation cannot be cancelled, so the form is reset only through its OK
                // button, and the add button stays disabled until then.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();
                TextView tvtitle = (TextView) dialog.findViewById(R.id.title_textview);
                Button btok = (Button) dialog.findViewById(R.id.ok_button);
                tvtitle.setText("Slot Added Successfully");
                btok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Reset the form for the next slot
                        tvslotname.setText("Select Slot Group Name");
                        // Restored to the group passed in the launching intent, as when the
                        // screen opened.
                        SlotsAddActivity.this.slotgroupid=Integer.parseInt(getIntent().getStringExtra("slotgroupid"));
                        // These placeholders are the exact strings the add button compares
                        // against, so after the reset both times count as not picked.
                        tvstarttimepick.setText("Select Start time");
                        tvendtimepick.setText("Select End time");
                        txtsubscriptionfactor.setText("");
                        txttopupfactor.setText("");
                        ettopupendhrs.setText("");
                        btadd.setEnabled(true);

                    }
                });

                return false;
            }
        });


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Plays the same slide-out animation as the toolbar's up arrow.
        activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slots_add);
        activity = this;
        ButterKnife.bind(this);
        // The stored user's center id is what the group request below is sent with.
        app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("Slots Add");
        Intent i = getIntent();
        // The launching intent must carry slotgroupid as a string holding a decimal integer, such
        // as "12"; it is the group used until the picker selects another.
        slotgroupid = Integer.parseInt(i.getStringExtra("slotgroupid"));
        slotgroup = i.getStringExtra("slotgroupname");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // One popup is reused for the whole screen; each tap on the group label gives it a fresh
        // adapter, anchor and click listener.
        popupWindow1 = new ListPopupWindow(activity);
        // The groups the picker offers: those of the user's center, as the screen that opens this
        // one lists them.
        app.getAPIHelper().getAllSlotsGroup(user.getCenterid(), new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                app.showSnackBar(parentView, error);
            }

            @Override
            public boolean onSuccess(Object data) {
                // Only stored for later taps; the popup is not opened here.
                allslotgrouplist = (ArrayList<Slotdto>) data;
                return false;
            }
        });
        // Syncs the flags and rows with the check boxes' starting state, because the listeners
        // below only react to later changes.
        if(checkissubscription.isChecked())
        {
            subscriptionid=1;
            lvsubscription.setVisibility(View.VISIBLE);
        }
        else
        {
            subscriptionid=0;
            lvsubscription.setVisibility(View.GONE);
        }
        // Top-up owns two rows, its price factor and its end hours, so both are shown or hidden
        // together.
        if(checkistopup.isChecked())
        {
            topupid=1;
            lvtopupfactor.setVisibility(View.VISIBLE);
            lvtopuphour.setVisibility(View.VISIBLE);
        }
        else
        {
            topupid=0;
            lvtopupfactor.setVisibility(View.GONE);
            lvtopuphour.setVisibility(View.GONE);
        }
        checkissubscription.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(checkissubscription.isChecked())
                {
                    subscriptionid=1;
                    lvsubscription.setVisibility(View.VISIBLE);
                }
                else
                {
                    subscriptionid=0;
                    lvsubscription.setVisibility(View.GONE);
                }
            }
        });
        checkistopup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(checkistopup.isChecked())
                {
                    topupid=1;
                    lvtopupfactor.setVisibility(View.VISIBLE);
                    lvtopuphour.setVisibility(View.VISIBLE);
                }
                else
                {
                    topupid=0;
                    lvtopupfactor.setVisibility(View.GONE);
                    lvtopuphour.setVisibility(View.GONE);
                }
            }
        });

        tvslotname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the group list arrives, or after its request failed, the tap does
                // nothing.
                if(allslotgrouplist!=null)
                {
                    // Names are copied in list order, so a popup position maps straight back to
                    // the same index: position 2 selects allslotgrouplist.get(2).
                    categoryContent = new String[allslotgrouplist.size()];
                    for (int j = 0; j < allslotgrouplist.size(); j++) {
                        categoryContent[j] = allslotgrouplist.get(j).getSlotname();

                    }
                    categoryAdapter = new ArrayAdapter<>(activity, R.layout.item_popup_list, categoryContent);
                    popupWindow1.setAnchorView(tvslotname);
                    popupWindow1.setAdapter(categoryAdapter);

                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            Log.d("posicat", "" + parent);

                            Log.d("posicatg", "" + position);

                            tvslotname.setText(""+allslotgrouplist.get(position).getSlotname());

                            // The group's id, not the displayed name, is what Addslot later sends.
                            slotgroupid = allslotgrouplist.get(position).getId();



                            popupWindow1.dismiss();


                        }
                    });
                    // Opens anchored under the group label.
                    popupWindow1.show();

                }
            }
        });

        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: start time, end time, then the fields of the checked modes;
                // the first gap found is reported and nothing is sent. A time counts as picked
                // only if its label is non-empty and differs, ignoring case, from its placeholder.
                if (!TextUtils.isEmpty(tvstarttimepick.getText().toString()) && !tvstarttimepick.getText().toString().equalsIgnoreCase("Select Start time")) {
                    if (!TextUtils.isEmpty(tvendtimepick.getText().toString()) && !tvendtimepick.getText().toString().equalsIgnoreCase("Select End time")) {
                        // One of three branches applies when at least one mode is checked; with
                        // both boxes unchecked none matches, so the tap neither sends nor shows a
                        // message.
                        if (checkissubscription.isChecked() && checkistopup.isChecked()) {
                            if (!TextUtils.isEmpty(txtsubscriptionfactor.getText().toString())) {
                                if (!TextUtils.isEmpty(txttopupfactor.getText().toString())) {
                                    if (!TextUtils.isEmpty(ettopupendhrs.getText().toString())) {
                                        // Both modes on, so all three fields are required; for
                                        // example subscription factor 1.5, top-up factor 2 and 6
                                        // hours send topupfactor 2.0, subscriptionfactor 1.5 and
                                        // topupendhrs 6.
                                        Addslot(slotgroupid, tvstarttimepick.getText().toString(), tvendtimepick.getText().toString(),Double.parseDouble( txttopupfactor.getText().toString()), Double.parseDouble(txtsubscriptionfactor.getText().toString()), subscriptionid, topupid, Integer.parseInt( ettopupendhrs.getText().toString()));
                                    } else {
                                        app.showSnackBar(parentView, "Please Enter Topup End hours");
                                    }
                                } else {
                                    app.showSnackBar(parentView, "Please Enter Topup Price Factor");
                                }

                            } else {
                                app.showSnackBar(parentView, "Please Enter Subscription Price Factor");
                            }
                        } else if (!checkissubscription.isChecked() && checkistopup.isChecked()) {
                            if (!TextUtils.isEmpty(txttopupfactor.getText().toString())) {
                                if (!TextUtils.isEmpty(ettopupendhrs.getText().toString())) {
                                    // Subscription is off here, so its factor goes as 0 while
                                    // subscriptionid is also 0.
                                    Addslot(slotgroupid, tvstarttimepick.getText().toString(), tvendtimepick.getText().toString(),Double.parseDouble( txttopupfactor.getText().toString()), 0, subscriptionid, topupid, Integer.parseInt( ettopupendhrs.getText().toString()));
                                } else {
                                    app.showSnackBar(parentView, "Please Enter Topup End Hours");
                                }
                            } else {
                                app.showSnackBar(parentView, "Please Enter Topup Price Factor");
                            }
                        } else if (checkissubscription.isChecked() && !checkistopup.isChecked()) {
                            if (!TextUtils.isEmpty(txtsubscriptionfactor.getText().toString())) {
                                // Top-up is off, so both its factor and its end hours go as 0.
                                Addslot(slotgroupid, tvstarttimepick.getText().toString(), tvendtimepick.getText().toString(), 0, Double.parseDouble( txtsubscriptionfactor.getText().toString()), subscriptionid, topupid,0);
                            } else {
                                app.showSnackBar(parentView, "Please Enter Subscription Price Factor");
                            }
                        }
                    } else {
                        app.showSnackBar(parentView, "Please Select End Time");
                    }
                } else {
                    app.showSnackBar(parentView, "Please Select Start Time");
                }
            }
        });

        tvstarttimepick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens at the current time of day and runs in 24-hour mode.
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(SlotsAddActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                // Minutes are not zero-padded: a pick of 9:05 is shown and later
                                // sent as "9:5".
                                tvstarttimepick.setText(hourOfDay + ":" + minute);
                            }
                        }, mHour, mMinute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });

        tvendtimepick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(SlotsAddActivity.this,
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                // Same unpadded hour:minute format as the start time, for example
                                // "14:0" for 14:00.
                                tvendtimepick.setText(hourOfDay + ":" + minute);
                            }
                        }, mHour, mMinute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No menu items of its own are inflated, so the toolbar shows only its up arrow.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            // The up arrow enabled in onCreate closes the screen with the same animation as the
            // back button.
            case android.R.id.home:
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

        }

        return super.onOptionsItemSelected(item);
    }
}
