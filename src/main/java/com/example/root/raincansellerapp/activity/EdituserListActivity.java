/*
 * Shows a searchable list of users for one role and lets the user add, edit or delete them.
 * onCreate reads the intent extras and the stored user, then picks one of three loaders based on
 * `selection`. Each loader calls getUserEDits, builds a new EdituserAdapter and installs it on the
 * RecyclerView. The adapter's listener sends delete taps to deleteUser and edit taps to
 * EditUserActivity. The search box filters whichever adapter is current, and a successful delete
 * runs the same loader choice again through reloadUsers. The fields set in onCreate (user, type,
 * selection, CenterLists) are read later by these callbacks and by the options menu, so onCreate
 * must have run first.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.EdituserAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.utils.CommonUtils;

import java.util.ArrayList;

public class EdituserListActivity extends AppCompatActivity {
    /**
     * Comes from the "hublist" extra and is only passed along, unchanged, to the edit and add
     * screens.
     */
    ArrayList<Centerdto> CenterLists;
    private Activity activity;
    AlertDialog alertDialog1;
    private App app;
    private EdituserAdapter buildingsAdapter;
    /**
     * Comes from the "useredit" extra and is read only by the "vendoriduser" add path, which
     * forwards it and its id.
     */
    VendorDto centerdto;
    @BindView(R.id.search_edittext)
    EditText etSerarch;
    @BindView(R.id.address_listview)
    RecyclerView listView;
    @BindView(R.id.parent_view)
    View parentView;
    /**
     * Chooses the loader, compared ignoring case: "vendor" uses getAlluser1, "vendoriduser" uses
     * getAlluser2, and anything else, including null, uses getAlluser.
     */
    String selection;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.near_by_building_title)
    TextView tvtitle;
    /**
     * Role code from the "type" extra, 0 when the extra is absent. Values 17 to 23 set the screen
     * titles, and 19 also changes what the add menu opens.
     */
    int type;
    String typename;
    private UserDTO user;
    /**
     * Must hold a decimal integer whenever selection is "vendoriduser", because that path passes
     * it through Integer.parseInt.
     */
    String vendorid;
    private VendorDto selectedbuilding = null;
    /**
     * Choices for the radio dialog. Index 0 opens the center-based add screen and index 1 opens
     * the vendor list.
     */
    CharSequence[] values = new CharSequence[]{"By Center", "By Vendor"};
    private boolean isFromRegistration = true;

    /**
     * Clears both saved address entries in preferences before closing, so a later screen does not
     * pick up stale address content. It then plays the right-slide exit.
     */
    private void backToFlow() {
        this.app.getPreferences().setAddressContentDTO(null);
        this.app.getPreferences().setOtherAddressContent(null);
        finish();
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    /**
     * Asks for confirmation first. On confirm it shows a progress dialog, calls the delete API
     * with the row's id, and on success reloads the list and shows an OK dialog. On failure it
     * shows the message as a toast.
     */
    private void deleteUser(final AddUserDto areadto, int type) {
        new SweetAlertDialog(this.activity, SweetAlertDialog.WARNING_TYPE).setTitleText("Are you sure?").setContentText(getString(R.string.are_u_sure_u_want_to_delete_user)).setCancelText("No").setConfirmText("Yes").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog sDialog) {
                // The same dialog changes into an error-type notice. Its cancel button is hidden
                // and both listeners are cleared, so its OK button no longer starts a delete.
                sDialog.setTitleText("Cancelled!").setContentText("Your User is safe :)").setConfirmText("OK").showCancelButton(false).setCancelClickListener(null).setConfirmClickListener(null).changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog sDialog) {
                // The confirm dialog closes before the progress dialog appears, so the two are
                // never shown together.
                sDialog.dismiss();
                final Dialog progressDialog = CommonUtils.getCircularProgressDialog(EdituserListActivity.this.activity, R.string.progress_loading, false);
                progressDialog.show();
                EdituserListActivity.this.app.getAPIHelper().deleteUser(areadto.getId(), new APIHelper.OnRequestComplete() {
                    public boolean onSuccess(Object response) {
                        progressDialog.dismiss();
                        // The reload starts before the success dialog opens, so the list is
                        // rebuilt behind it.
                        EdituserListActivity.this.reloadUsers();
                        final Dialog dialog = new Dialog(EdituserListActivity.this.activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Cannot be closed by back or an outside tap; only the OK button below
                        // closes it.
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        TextView tvTitleText = (TextView) dialog.findViewById(R.id.title_textview);
                        ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvTitleText.setText("user deleted Successfully");
                        return false;
                    }

                    public void onFailure(String message) {
                        progressDialog.dismiss();
                        EdituserListActivity.this.app.showToast(message);
                    }
                });
            }
        }).show();
    }

    /**
     * Requests users with the stored user's id and center id, this.type, and the given id. A
     * non-null list replaces the adapter. A null list keeps the previous adapter, and a failure
     * shows a snackbar on parentView.
     */
    private void getAlluser(final int id) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(this.activity, R.string.progress_loading, false);
        progressDialog.show();
        this.app.getApiHelpers().getUserEDits(this.user.getId(), this.user.getCenterid(), this.type, id, new ApiHelpers.OnRequestComplete() {
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                // Unchecked cast; the response is expected to be a list of AddUserDto.
                ArrayList<AddUserDto> addressDTOList = (ArrayList) response;
                if (addressDTOList != null) {
                    // A fresh adapter is built on every load, so it starts unfiltered. Filtering
                    // resumes on the next change to the search text.
                    EdituserListActivity.this.buildingsAdapter = new EdituserAdapter(EdituserListActivity.this.activity, addressDTOList,EdituserListActivity.this.typename, new EdituserAdapter.Listener() {
                        public void onAddButton(AddUserDto area) {
                        }

                        public void onDeleteButton(AddUserDto area) {
                            EdituserListActivity.this.deleteUser(area, EdituserListActivity.this.type);
                        }

                        // Opens the edit screen with selection "vendor", option "edit", the tapped
                        // row, the role type and the hub list.
                        public void oneditButton(AddUserDto area) {
                            Intent i = new Intent(EdituserListActivity.this, EditUserActivity.class);
                            i.putExtra("selection", "vendor");
                            i.putExtra("option", "edit");
                            i.putExtra("userdto", area);
                            i.putExtra("type", EdituserListActivity.this.type);
                            i.putExtra("hublist", EdituserListActivity.this.CenterLists);
                            EdituserListActivity.this.startActivity(i);
                        }
                    });
                    EdituserListActivity.this.listView.setAdapter(EdituserListActivity.this.buildingsAdapter);
                    // Called right after setAdapter so the newly attached list is drawn.
                    EdituserListActivity.this.buildingsAdapter.notifyDataSetChanged();
                }
                return false;
            }

            public void onFailure(String message) {
                progressDialog.dismiss();
                EdituserListActivity.this.app.showSnackBar(EdituserListActivity.this.parentView, message);
            }
        });
    }

    /**
     * Same as getAlluser, except the third argument is the stored user's group id rather than
     * this.type.
     */
    private void getAlluser1(final int vendor_id) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(this.activity, R.string.progress_loading, false);
        progressDialog.show();
        this.app.getApiHelpers().getUserEDits(this.user.getId(), this.user.getCenterid(), this.user.getGroupid(), vendor_id, new ApiHelpers.OnRequestComplete() {
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                ArrayList<AddUserDto> addressDTOList = (ArrayList) response;
                if (addressDTOList != null) {
                    EdituserListActivity.this.buildingsAdapter = new EdituserAdapter(EdituserListActivity.this.activity, addressDTOList,EdituserListActivity.this.typename, new EdituserAdapter.Listener() {
                        public void onAddButton(AddUserDto area) {
                        }

                        public void onDeleteButton(AddUserDto area) {
                            EdituserListActivity.this.deleteUser(area, EdituserListActivity.this.type);
                        }

                        public void oneditButton(AddUserDto area) {
                            Intent i = new Intent(EdituserListActivity.this, EditUserActivity.class);
                            i.putExtra("selection", "vendor");
                            i.putExtra("option", "edit");
                            i.putExtra("type", EdituserListActivity.this.type);
                            i.putExtra("userdto", area);
                            i.putExtra("hublist", EdituserListActivity.this.CenterLists);
                            EdituserListActivity.this.startActivity(i);
                        }
                    });
                    EdituserListActivity.this.listView.setAdapter(EdituserListActivity.this.buildingsAdapter);
                    EdituserListActivity.this.buildingsAdapter.notifyDataSetChanged();
                }
                return false;
            }

            public void onFailure(String message) {
                progressDialog.dismiss();
                EdituserListActivity.this.app.showSnackBar(EdituserListActivity.this.parentView, message);
            }
        });
    }

    /**
     * Uses the vendor id and type passed in by the caller, which come from the intent extras
     * rather than the stored user. Edits from here are tagged with selection "vendorsid".
     */
    private void getAlluser2(int VendorId, final int TypeId) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(this.activity, R.string.progress_loading, false);
        progressDialog.show();
        this.app.getApiHelpers().getUserEDits(this.user.getId(), this.user.getCenterid(), TypeId, VendorId, new ApiHelpers.OnRequestComplete() {
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                ArrayList<AddUserDto> addressDTOList = (ArrayList) response;
                if (addressDTOList != null) {
                    EdituserListActivity.this.buildingsAdapter = new EdituserAdapter(EdituserListActivity.this.activity, addressDTOList,EdituserListActivity.this.typename, new EdituserAdapter.Listener() {
                        public void onAddButton(AddUserDto area) {
                        }

                        public void onDeleteButton(AddUserDto area) {
                            EdituserListActivity.this.deleteUser(area, EdituserListActivity.this.type);
                        }

                        public void oneditButton(AddUserDto area) {
                            Intent i = new Intent(EdituserListActivity.this, EditUserActivity.class);
                            // This is the only loader whose edit intent uses "vendorsid", which
                            // lets EditUserActivity tell this path apart.
                            i.putExtra("selection", "vendorsid");
                            i.putExtra("option", "edit");
                            i.putExtra("type", EdituserListActivity.this.type);
                            i.putExtra("userdto", area);
                            i.putExtra("hublist", EdituserListActivity.this.CenterLists);
                            EdituserListActivity.this.startActivity(i);
                        }
                    });
                    EdituserListActivity.this.listView.setAdapter(EdituserListActivity.this.buildingsAdapter);
                    EdituserListActivity.this.buildingsAdapter.notifyDataSetChanged();
                }
                return false;
            }

            public void onFailure(String message) {
                progressDialog.dismiss();
                EdituserListActivity.this.app.showSnackBar(EdituserListActivity.this.parentView, message);
            }
        });
    }

    /**
     * Repeats onCreate's three-way choice so a reload queries the same data. For example, a
     * selection of "VendorIdUser" matches ignoring case and calls getAlluser2(parseInt(vendorid),
     * type).
     */
    private void reloadUsers() {
        if (this.selection == null || !this.selection.equalsIgnoreCase("vendor")) {
            if (this.selection == null || !this.selection.equalsIgnoreCase("vendoriduser")) {
                getAlluser(this.user.getVendor_id());
            } else {
                getAlluser2(Integer.parseInt(this.vendorid), this.type);
            }
        } else {
            getAlluser1(this.user.getVendor_id());
        }
    }

    /**
     * Opens the dashboard and then finishes this screen, so back does not return here.
     */
    private void startDashboard() {
        startActivity(new Intent(this.activity, DashboardActivity.class));
        this.activity.overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    /**
     * Passing -1 leaves no item preselected. alertDialog1 is assigned before show(), so it is
     * already set by the time the click listener dismisses it.
     */
    public void CreateAlertDialogWithRadioButtonGroup() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Select Your Choice");
        builder.setSingleChoiceItems(this.values, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                Intent intent;
                switch (item) {
                    case 0:
                        EdituserListActivity.this.alertDialog1.dismiss();
                        intent = new Intent(EdituserListActivity.this, AddUserActivity.class);
                        intent.putExtra("selection", "center");
                        intent.putExtra("type",EdituserListActivity.this.type);
                        EdituserListActivity.this.startActivity(intent);
                        return;
                    case 1:
                        EdituserListActivity.this.alertDialog1.dismiss();
                        intent = new Intent(EdituserListActivity.this, ListVendorActivity.class);
                        intent.putExtra("selection", "vendoradd");
                        intent.putExtra("option", "useradd");
                        intent.putExtra("type",EdituserListActivity.this.type);
                        EdituserListActivity.this.startActivity(intent);
                        return;
                    default:
                        return;
                }
            }
        });
        this.alertDialog1 = builder.create();
        this.alertDialog1.show();
    }

    /**
     * Plays the right-slide transition after the default back handling finishes the activity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edituser_list);
        this.activity = this;
        // Must run after setContentView so the annotated views exist to be bound.
        ButterKnife.bind(this);
        this.app = (App) this.activity.getApplication();
        Intent intent = getIntent();
        this.selection = intent.getStringExtra("selection");
        this.vendorid = intent.getStringExtra("vendorid");
        this.centerdto = (VendorDto) intent.getSerializableExtra("useredit");
        // Unchecked cast of the serialized hub list. It stays null if the extra is absent.
        this.CenterLists = (ArrayList) intent.getSerializableExtra("hublist");
        this.typename = intent.getStringExtra("Typename");
        this.type = intent.getIntExtra("type", 0);
        // The loaders below dereference this user, so a user must already be stored in
        // preferences.
        this.user = this.app.getPreferences().getUser();
        if (this.selection == null || !this.selection.equalsIgnoreCase("vendor")) {
            if (this.selection == null || !this.selection.equalsIgnoreCase("vendoriduser")) {
                getAlluser(this.user.getVendor_id());
            } else {
                getAlluser2(Integer.parseInt(this.vendorid), this.type);
            }
        } else {
            getAlluser1(this.user.getVendor_id());
        }
        // Each code from 17 to 23 sets its own toolbar title, search hint and header. For example,
        // type 18 shows "All Hub Incharge". Any other code keeps the layout's default text.
        if (this.type == 17) {
            this.toolbarTitle.setText("All BDE");
            this.etSerarch.setHint("All BDE");
            this.tvtitle.setText("BDE");
        }
        if (this.type == 18) {
            this.toolbarTitle.setText("All Hub Incharge");
            this.etSerarch.setHint("Search By Hub Incharge name");
            this.tvtitle.setText("HUB INCHARGE");
        }
        if (this.type == 19) {
            this.toolbarTitle.setText("All Vendor Incharge");
            this.etSerarch.setHint("Search By Vendor Incharge name");
            this.tvtitle.setText("VENDOR INCHARGE");
        }
        if (this.type == 20) {
            this.toolbarTitle.setText("All SMDS");
            this.etSerarch.setHint("Search By SMDS name");
            this.tvtitle.setText("SMDS");
        }
        if (this.type == 21) {
            this.toolbarTitle.setText("All Segregator");
            this.etSerarch.setHint("Search By Segregator Head name");
            this.tvtitle.setText("SEGREGATOR");
        }
        if (this.type == 22) {
            this.toolbarTitle.setText("All Sales Head");
            this.etSerarch.setHint("Search By Sales Head name");
            this.tvtitle.setText("SALES HEAD");
        }
        if (this.type == 23) {
            this.toolbarTitle.setText("All Ops Head");
            this.etSerarch.setHint("Search By Ops Head name");
            this.tvtitle.setText("OPS HEAD");
        }
        setSupportActionBar(this.toolbar);
        // The built-in title is hidden because toolbarTitle shows it instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The custom back icon is set only when the extra is present; otherwise the default up
        // arrow stays.
        if (getIntent().hasExtra("IS_FROM_REG_FLOW")) {
            this.isFromRegistration = getIntent().getBooleanExtra("IS_FROM_REG_FLOW", false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_back_button);
        }
        // Any non-empty text runs the adapter's filter, and empty text restores the full list.
        // Typing before the first load finishes does nothing, because no adapter exists yet.
        this.etSerarch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EdituserListActivity.this.buildingsAdapter != null) {
                    if (s != null && s.length() >= 1) {
                        EdituserListActivity.this.buildingsAdapter.getFilter().filter(s);
                    } else if (s == null || s.length() < 1) {
                        EdituserListActivity.this.buildingsAdapter.resetAdapter();
                    }
                }
            }

            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        this.listView.setLayoutManager(layoutManager);
        this.listView.setItemAnimator(new DefaultItemAnimator());
        // The field may still be null here. Each loader's success callback later attaches a real
        // adapter.
        this.listView.setAdapter(this.buildingsAdapter);
    }

    /**
     * Only checks connectivity: when offline it shows a snackbar, and when online the click does
     * nothing further here.
     */
    @OnClick({R.id.layer_save_address_button})
    public void onSaveAddressClick() {
        if (!CommonUtils.isInternetAvailable(this.activity)) {
            this.app.showSnackBar(this.parentView, R.string.no_internet_connection);
        }
    }

    /**
     * Each icon is mutated before tinting so the white filter does not spread to other users of
     * the same shared resource drawable.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_subscription, menu);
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
     * Hides the soft keyboard if a view still holds focus as the activity is destroyed.
     */
    protected void onDestroy() {
        super.onDestroy();
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Behaves in two ways depending on selection. Home exits each switch and falls through to the
     * shared finish at the end. For the add item, type 19 opens the vendor list and other types
     * open the center add screen. In "vendoriduser" mode, the add item acts only for type 19; for
     * other types it is consumed with no effect.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (this.selection == null || !this.selection.equalsIgnoreCase("vendoriduser")) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    break;
                case R.id.add_subscription_menu:
                    Intent intent;
                    if (this.type == 19) {
                        intent = new Intent(this, ListVendorActivity.class);
                        intent.putExtra("selection", "vendoradd");
                        intent.putExtra("option", "useradd");
                        intent.putExtra("type", this.type);
                        intent.putExtra("Typename",this.typename);
                    } else {
                        intent = new Intent(this, AddUserActivity.class);
                        intent.putExtra("selection", "center");
                        intent.putExtra("type", this.type);
                    }
                    intent.putExtra("hublist", this.CenterLists);
                    startActivity(intent);
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } else {
            switch (item.getItemId()) {
                case android.R.id.home:
                    break;
                case R.id.add_subscription_menu:
                    if (this.type == 19) {
                        Intent intent1 = new Intent(this, AddUserActivity.class);
                        intent1.putExtra("useredit", this.centerdto);
                        // Requires the "useredit" extra to have been supplied, since its id is
                        // sent as a string extra.
                        intent1.putExtra("vendorid", "" + this.centerdto.getId());
                        intent1.putExtra("selection", "vendoradd");
                        intent1.putExtra("hublist", this.CenterLists);
                        intent1.putExtra("type", this.type);
                        startActivity(intent1);
                        // This screen closes after opening the add screen, so returning does not
                        // show the old list.
                        finish();
                    }
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        }
        // Reached only from the home button; both add and other items return earlier.
        finish();
        this.activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
        return true;
    }
}
