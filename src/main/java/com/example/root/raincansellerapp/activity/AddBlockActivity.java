/*
 * Adds a block to a society chosen on an earlier screen. The society id and names arrive as intent
 * string extras, the block name is typed in, and the minimum and maximum floors are picked from
 * two drop-down menus that write the chosen floor into their text views. On submit, validate
 * checks the name and requires both floors to lie from -10 to 50, with min not above max. The form
 * is then parsed into a BlockAddDto and posted through the App's API helper; only a reply with
 * status 200 counts as success.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.CategoryDropdownAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Areadto;
import com.example.root.raincansellerapp.dto.BlockAddDto;
import com.example.root.raincansellerapp.dto.BlockAddResponseDto;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.FloorCategoryDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.others.FloorDropDownMenu;
import com.example.root.raincansellerapp.others.FloorDropDownMenuMin;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.TypefacedButton;

import java.util.ArrayList;

public class AddBlockActivity extends AppCompatActivity {
    private static final String TAG = "SignupActivity";

    private Activity mActivity;
    private App mApp;
    /**
     * Signed-in user from the app preferences; its id is sent as the block's user id.
     */
    private UserDTO mUser;
    @BindView(R.id.block_name)
    EditText txtblock;
    @BindView(R.id.min_floor)
    TextView txtMinFloor;
    @BindView(R.id.max_floor)
    TextView txtMaxFloor;
    @BindView(R.id.txt_max_error)
    TextView txtMaxFloorError;
    @BindView(R.id.txt_min_error)
    TextView txtMinFloorError;
    @BindView(R.id.block_cancel)
    TypefacedButton btcancel;
    ArrayAdapter<CharSequence> categoryAdapter;
    private ArrayList<Category> categoryList;
    private String[] floorContent;
    private ListPopupWindow popupWindow;
    private ListPopupWindow popupWindow1;
    private Category selectedCategory = null;
    @BindView(R.id.block_add)
    TypefacedButton btadd;
    private ArrayList<Integer> floorList;

    ArrayList<Areadto> arealist;
    /**
     * Intent extras read in onCreate; only societyid is used when sending, where it is parsed as a
     * long.
     */
    String areaid, areaname, subareaid, subareaname, societyid, societyname;

    /**
     * Builds the request body from the parsed form values plus the signed-in user's id, and sends
     * it. Without a network connection it only shows the network_error snackbar and sends nothing.
     * The add button is disabled while the request runs. It is turned back on in every path except
     * a status-200 success, where the OK dialog closes the screen instead.
     */
    private void Addblock(long SocietyId, String Block, int MinFloor, int MaxFloor, String status) {
        if (CommonUtils.isInternetAvailable(this)) {
            BlockAddDto blockAddDto = new BlockAddDto();
            blockAddDto.setSocietyId(SocietyId);
            blockAddDto.setBlock(Block);
            blockAddDto.setMinFloor(MinFloor);
            blockAddDto.setMaxFloor(MaxFloor);
            blockAddDto.setStatus(status);
            blockAddDto.setUserId(mUser.getId());
            btadd.setEnabled(false);
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.LOADING, false);
            progressDialog.show();
            mApp.getApiHelpers().AddBlock(blockAddDto, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(final String error) {
                    progressDialog.dismiss();
                    btadd.setEnabled(true);
                    mApp.showSnackBar(btadd, error);
                }

                @Override
                public boolean onSuccess(Object object) {
                    progressDialog.dismiss();
                    BlockAddResponseDto addResponseDto = (BlockAddResponseDto) object;

                    // msg and status start as null, so a reply whose getters throw falls through
                    // to the error branch instead of the success dialog.
                    String msg = null;
                    Integer status = null;

                    try {
                        msg = ((BlockAddResponseDto) object).getMsg();
                        status = ((BlockAddResponseDto) object).getStatus();
                    } catch (Exception error) {
                        error.printStackTrace();
                    }



                    // The null check comes first because comparing a null Integer with 200 unboxes
                    // it and throws NullPointerException. Only exactly 200 is success; a reply
                    // with, e.g., 409 shows its msg in a snackbar.
                    if (status != null && status == 200) {

                        final Dialog alertdlg = new Dialog(mActivity);
                        alertdlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        alertdlg.setContentView(R.layout.dialog_ok);
                        alertdlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Not cancellable, so only the OK button dismisses it, and that button
                        // also finishes the activity.
                        alertdlg.setCancelable(false);
                        WindowManager.LayoutParams wmlp = alertdlg.getWindow().getAttributes();
                        wmlp.windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        alertdlg.show();

                        TextView txt_title = (TextView) alertdlg.findViewById(R.id.title_textview);
                        Button btnOk = (Button) alertdlg.findViewById(R.id.ok_button);
                        txt_title.setText("Block Added Successfully");
                        btnOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertdlg.dismiss();
                                finish();

                            }
                        });
                    } else {
                        btadd.setEnabled(true);
                        mApp.showSnackBar(btadd, msg);
                    }
                    return false;
                }
            });
        } else
            mApp.showSnackBar(btadd, R.string.network_error);
    }

    /**
     * Converts dp to pixels with the screen density, dropping the fraction: 235 dp at density 1.5
     * gives 352.5, stored as 352; at density 2.0 it gives 470.
     */
    private int getPxFromDp(int size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        return px;
    }

    /**
     * Opens a FloorDropDownMenu under the max-floor field, 235 dp wide and as tall as its content.
     * Picking an entry closes the menu and writes that floor into the field as text; validate and
     * submitarea later parse this text back into an int.
     */
    private void showCategoryMenu(TextView tvmenu) {
        final FloorDropDownMenu menu = new FloorDropDownMenu(this);
        menu.setHeight(ListPopupWindow.WRAP_CONTENT);
        menu.setWidth(getPxFromDp(235));
        menu.setOutsideTouchable(true);
        menu.setFocusable(true);

        menu.showAsDropDown(tvmenu);
        menu.setCategorySelectedListener(new CategoryDropdownAdapter.CategorySelectedListener() {
            @Override
            public void onCategorySelected(int position, FloorCategoryDto category) {
                menu.dismiss();
                // Concatenating with an empty string turns the floor value into the text that
                // validate parses.
                tvmenu.setText("" + category.floor);

            }

        });

    }

    /**
     * Works like showCategoryMenu but uses a FloorDropDownMenuMin, and is used for the min-floor
     * field.
     */
    private void showFloorMenuMin(TextView tvmenu) {
        final FloorDropDownMenuMin menu = new FloorDropDownMenuMin(this);
        menu.setHeight(ListPopupWindow.WRAP_CONTENT);
        menu.setWidth(getPxFromDp(235));
        menu.setOutsideTouchable(true);
        menu.setFocusable(true);

        menu.showAsDropDown(tvmenu);
        menu.setCategorySelectedListener(new CategoryDropdownAdapter.CategorySelectedListener() {
            @Override
            public void onCategorySelected(int position, FloorCategoryDto category) {
                menu.dismiss();
                tvmenu.setText("" + category.floor);

            }

        });


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_block);
        mActivity = this;
        ButterKnife.bind(this);
        // Every extra is read as a string; a missing extra leaves its field null.
        Intent intent = getIntent();
        areaname = intent.getStringExtra("Areaname");
        areaid = intent.getStringExtra("areaid");
        subareaname = intent.getStringExtra("subareaname");
        subareaid = intent.getStringExtra("subareaid");
        societyid = intent.getStringExtra("societyid");
        societyname = intent.getStringExtra("societyname");
        mApp = (App) mActivity.getApplication();
        mUser = mApp.getPreferences().getUser();
        btadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitarea();
            }
        });
        popupWindow1 = new ListPopupWindow(mActivity);
        btcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each floor field opens its own menu and receives only that menu's choice.
        txtMaxFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCategoryMenu(txtMaxFloor);
            }
        });


        txtMinFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFloorMenuMin(txtMinFloor);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onSignupFailed() {
        Toast.makeText(getBaseContext(), "failed", Toast.LENGTH_LONG).show();
        btadd.setEnabled(true);
    }

    /**
     * Sends the block only after validate passes; otherwise onSignupFailed shows a toast and
     * leaves the field errors in place.
     */
    public void submitarea() {
        Log.d(TAG, "Signup");
        if (!validate()) {
            onSignupFailed();
            return;
        }

        btadd.setEnabled(true);

        String block = txtblock.getText().toString();
        // These parses succeed on a form that passed, because validate has already parsed both
        // floor texts in its range checks.
        int minfloor = Integer.parseInt(txtMinFloor.getText().toString());
        int maxfloor = Integer.parseInt(txtMaxFloor.getText().toString());


        // The societyid extra must hold a number, since Long.parseLong throws
        // NumberFormatException on null or non-numeric text. Each block is sent with the status
        // "Active".
        Addblock(Long.parseLong(societyid), block, minfloor, maxfloor, "Active");
    }

    /**
     * Runs all three checks without returning early, so every field shows its own error at once;
     * it returns true only when all of them pass.
     */
    public boolean validate() {
        boolean valid = true;


        String block = txtblock.getText().toString();
        if (block.isEmpty()) {
            txtblock.setError("Please Enter Block");
            valid = false;
        } else {
            txtblock.setError(null);
        }

        // An empty min shows the select message. Otherwise min passes only when max is also
        // filled, min lies from -10 to 50, and min is at most max. E.g. min 3 with max 1 fails
        // both this check and the max check; min 2 with an empty max fails here with the range
        // message, while max shows its select message.
        if (TextUtils.isEmpty(txtMinFloor.getText().toString().trim())) {
            txtMinFloorError.setVisibility(View.VISIBLE);
            txtMinFloorError.setText("Please Select Min Floor");
            valid = false;
        } else if (!TextUtils.isEmpty(txtMinFloor.getText().toString().trim()) && !TextUtils.isEmpty(txtMaxFloor.getText().toString().trim())
                && Integer.parseInt(txtMinFloor.getText().toString().trim()) >= -10 && Integer.parseInt(txtMinFloor.getText().toString().trim()) <= 50 &&
                Integer.parseInt(txtMinFloor.getText().toString().trim()) <= Integer.parseInt(txtMaxFloor.getText().toString().trim())) {
            txtMinFloorError.setText("");
            // INVISIBLE rather than GONE keeps the error line's space, so the layout does not
            // shift as errors come and go.
            txtMinFloorError.setVisibility(View.INVISIBLE);

        } else {
            valid = false;
            txtMinFloorError.setText("Min Floor Should be less than or equal to max floor and should be greater than -11");
            txtMinFloorError.setVisibility(View.VISIBLE);
        }


        // Mirrors the min check for max: max must lie from -10 to 50 and be at least min. E.g. min
        // 0 with max 50 passes; max 51 fails with the less-than-51 message.
        if (TextUtils.isEmpty(txtMaxFloor.getText().toString().trim())) {
            txtMaxFloorError.setVisibility(View.VISIBLE);
            txtMaxFloorError.setText("Please Select Max Floor");
            valid = false;

        } else if (!TextUtils.isEmpty(txtMaxFloor.getText().toString().trim()) && !TextUtils.isEmpty(txtMinFloor.getText().toString().trim())
                && Integer.parseInt(txtMaxFloor.getText().toString().trim()) >= -10 && Integer.parseInt(txtMaxFloor.getText().toString().trim()) <= 50
                && Integer.parseInt(txtMaxFloor.getText().toString().trim()) >= Integer.parseInt(txtMinFloor.getText().toString().trim())) {
            txtMaxFloorError.setText("");
            txtMaxFloorError.setVisibility(View.INVISIBLE);
        } else {
            {
                txtMaxFloorError.setVisibility(View.VISIBLE);
                txtMaxFloorError.setText("Max Floor Should be greater than or equal to min floor and should be less than 51");
                valid = false;
            }

        }

        return valid;
    }

}
