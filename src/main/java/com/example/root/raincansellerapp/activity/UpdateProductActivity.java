/*
 * Lets a seller edit an existing product passed in through the "UPDATE_PRODUCT_DATA" intent extra.
 * onCreate fills the form from that MySubscription, starts the pack-size suggestion fetch, and
 * wires the autocomplete popup and the checkboxes. The category and subcategory text views act as
 * spinners: each tap fetches its list from the API and shows it in a shared popup, recording catid
 * or subcatid. A new image goes from camera or gallery into logoFile, is cropped, and is written
 * back to logoFile. Save validates the form, fills a ProductDTO, uploads it with logoFile, and on
 * success shows a dialog that leads to DashboardActivity.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.AutoAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.Auto;
import com.example.root.raincansellerapp.dto.Category;
import com.example.root.raincansellerapp.dto.ProductDTO;
import com.example.root.raincansellerapp.dto.SubCategory;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.MySubscription;
import com.example.root.raincansellerapp.others.CircleImageView;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.PictureSourceChooser;
import com.squareup.picasso.Picasso;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

/**
 * State is shared across asynchronous API callbacks and popup listeners. catid and subcatid hold
 * the current category choice; a subcatid of 0 means no new subcategory was picked in this screen,
 * so save falls back to the product's original subcategory id.
 */
public class UpdateProductActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.parent_view)
    LinearLayout parentView;
    @BindView(R.id.circularview_profile)
    CircleImageView circleImageView;
    @BindView(R.id.etproductname)
    EditText txtpname;
    @BindView(R.id.etproductmrp)
    EditText txtpmrp;
    @BindView(R.id.etproductdiscriptin)
    EditText txtpdisc;
    @BindView(R.id.checkBox1)
    CheckBox checkBoxsub;

    @BindView(R.id.checkBox2)
    CheckBox checkBoxtop;
    /**
     * Label arrays built index-for-index from categoryList and SubcategoryList, so a popup click
     * position maps straight back to the matching list entry.
     */
    private String[] categoryContent,SubcategoryContent;
    ArrayAdapter<CharSequence> categoryAdapter,SubcategoryAdapter;
    @BindView(R.id.spinner_Category_textview)
    TextView spcat;
    @BindView(R.id.spinner_SubCategory_textview)
    TextView spSubcat;
    /**
     * catid is seeded from the intent data in onCreate and replaced when a category is picked;
     * subcatid starts at 0 and is set back to 0 whenever a different category is chosen.
     */
    int catid,subcatid;
    String pname,psize,pdiscr,pmrp,pcategory,psubcategory;
    @BindView(R.id.spinner_Autotextview)
    EditText autotext;
    private AutoAdapter AutoAdapter;
    private String[] AutoContent;
    /**
     * These static strings are set by the pack-size popup and the checkbox click listeners, and
     * are shared by every instance of this activity; save reads the checkbox states directly.
     */
    public static String PackName;
    public static String Subscription;
    public static String Topup;
    public static String productby;
    /**
     * Set by the AutoAdapter listener's selectBuilding callback, unlike selectedAutotext, which
     * the pack-size popup click sets.
     */
    private Auto SelectedAutotext = null;
    private Activity activity;
    /**
     * Used by both the category list and the subcategory list; each fetch re-anchors it and
     * replaces its adapter and click listener before showing it.
     */
    private ListPopupWindow popupWindow;
    /**
     * Holds the pack-size response from getAutoPacksize; the popup item click reads from it by
     * position.
     */
    ArrayList<Auto> list;
    private App app;
    private UserDTO user;
    /**
     * Null until the image view is first tapped, after which it points at user_pic.jpg in the app
     * data directory. If the image view was never tapped, the upload receives null here.
     */
    private File logoFile;
    private PictureSourceChooser logoChooser;
    private ArrayList<Category> categoryList;
    private ArrayList<SubCategory> SubcategoryList;
    private ArrayList<Auto> AutoList;
    /**
     * Separate popup for pack-size suggestions, so it never disturbs the category and subcategory
     * popup's adapter or listener.
     */
    private ListPopupWindow popupWindows;


    private MySubscription mMysubscriptionItem;
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour, mMinute;
    /**
     * Scratch Category created in onCreate; its id is kept equal to catid each time a category is
     * picked.
     */
    Category cat;
    @BindView(R.id.checkBox12)
    CheckBox checkBoxby;
    private Category selectedCategory = null;
    private SubCategory selectedSubCategory = null;
    private Auto selectedAutotext = null;
    private ProductDTO product;

    /**
     * Shows a blocking progress dialog and fetches pack-size suggestions. On success it builds the
     * AutoAdapter. Until then AutoAdapter stays null, so the text watcher in onCreate returns
     * early and opens no popup.
     */
    private void getAutoPacksize(){
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().getAutoPacksize(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                progressDialog.dismiss();
                app.showSnackBar(parentView, message);
            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                // The response is cast unchecked to a list of Auto; if it is null, AutoAdapter is
                // left unset and autocomplete stays inactive.
                list = (ArrayList<Auto>) response;
                if(list!=null){
                    AutoAdapter = new AutoAdapter(activity, list, new AutoAdapter.Listener() {
                        @Override
                        public void selectBuilding(Auto auto){
                            SelectedAutotext = auto;
                        }
                    });
                }
                return false;
            }
        });
    }
    /**
     * Fetches categories again on every tap of the category view. showProgress controls both the
     * progress dialog and the failure snackbar, so with false a failure is silent.
     */
    private void getCategory(final boolean showProgress) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (showProgress) progressDialog.show();
        app.getApiHelpers().getCategory(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String message) {
                if (showProgress) {
                    progressDialog.dismiss();
                    app.showSnackBar(parentView, message);
                }
            }

            @Override
            public boolean onSuccess(Object response) {
                if (showProgress) progressDialog.dismiss();
                categoryList = (ArrayList<Category>) response;
                if (categoryList != null) {
                    // Copies each category name into categoryContent in list order, keeping
                    // positions aligned with categoryList.
                    categoryContent = new String[categoryList.size()];
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryContent[i] = categoryList.get(i).getCategory();
                    }
                    categoryAdapter = new ArrayAdapter<>(activity, R.layout.item_popup_list, categoryContent);
                    // Because popupWindow is shared with the subcategory list, anchor, adapter and
                    // listener are all reset here. Without this, a click could run the subcategory
                    // listener against the category list.
                    popupWindow.setAnchorView(spcat);
                    popupWindow.setAdapter(categoryAdapter);
                    popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            spcat.setText("" + categoryList.get(position).getCategory());
                            // Example: with catid 5, picking category 7 resets the subcategory
                            // label to "select SubCategory", sets subcatid to 0 and clears
                            // selectedSubCategory, so save refuses until a subcategory is chosen
                            // again. Picking category 5 again keeps the current subcategory.
                            if (catid != categoryList.get(position).getId()) {
                                spSubcat.setText("select SubCategory");
                                subcatid = 0;
                                selectedSubCategory = null;
                            }
                            catid = (categoryList.get(position).getId());
                            Log.d("catid",""+catid);
                            cat.setId(catid);
                            selectedCategory = categoryList.get(position);
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow.show();
                }
                return false;
            }
        });
    }
    /**
     * Only proceeds when the category label is not the "select Category" placeholder. In this
     * screen the label is filled from the intent data, so the request normally goes out using
     * either the original catid or a newly picked one.
     */
    private void getSubCategory(final boolean showProgress) {
        if (!spcat.getText().toString().equals("select Category")) {
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            if (showProgress) progressDialog.show();
            app.getApiHelpers().getSubCategory(catid,new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    if (showProgress) {
                        progressDialog.dismiss();
                        app.showSnackBar(parentView, message);
                    }
                }

                @Override
                public boolean onSuccess(Object response) {
                    if (showProgress) progressDialog.dismiss();
                    // Unchecked cast as in getCategory; a null response shows no popup and keeps
                    // the previous subcategory choice.
                    SubcategoryList = (ArrayList<SubCategory>) response;
                    if (SubcategoryList != null) {
                        SubcategoryContent = new String[SubcategoryList.size()];
                        for (int i = 0; i < SubcategoryList.size(); i++) {
                            SubcategoryContent[i] = SubcategoryList.get(i).getSubcategory();
                        }
                        SubcategoryAdapter = new ArrayAdapter<>(activity, R.layout.item_popup_list, SubcategoryContent);
                        // Re-anchors the shared popup under the subcategory view and swaps in the
                        // subcategory adapter and listener, which replace those set by
                        // getCategory.
                        popupWindow.setAnchorView(spSubcat);
                        popupWindow.setAdapter(SubcategoryAdapter);
                        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                spSubcat.setText("" + SubcategoryList.get(position).getSubcategory());
                                // A non-zero subcatid makes save send this id instead of the
                                // product's original subcategory id.
                                subcatid = (SubcategoryList.get(position).getId());
                                Log.d("Subcatid",""+subcatid);
                                selectedSubCategory = SubcategoryList.get(position);
                                popupWindow.dismiss();
                            }
                        });
                        popupWindow.show();
                    }
                    return false;
                }
            });
        } else app.showSnackBar(parentView, "Please Select your Category first");
    }
    /**
     * Builds the picture chooser once. Camera capture writes the full image straight into
     * logoFile; gallery picks return a content Uri that onActivityResult copies into logoFile. It
     * is only built when a user is stored, so onClickProfile does nothing when there is none.
     */
    private void initLogoChooserDialog() {
        logoChooser = new PictureSourceChooser(activity, true);
        logoChooser.setOnCameraSource(new PictureSourceChooser.OnCameraSource() {
            @Override
            public void onCameraSelected() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // logoFile must be non-null here; onClickProfile assigns it before showing the
                // chooser.
                intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(logoFile));
                startActivityForResult(intent, 11011);
            }
        });
        logoChooser.setOnGallerySource(new PictureSourceChooser.OnGallerySource() {
            @Override
            public void onGallerySelected() {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, 11012);
            }
        });
        logoChooser.setOnCloseButton(new PictureSourceChooser.OnCloseButton() {
            @Override
            public void onCloseClick() {
            }
        });
    }
    /**
     * Spaces in the avatar URL are encoded as %20 before loading. This runs in onCreate after the
     * Picasso request for the product image, and both load into circleImageView.
     */
    private void populateData() {
        if (user.getAvatar() != null)
            app.getImageLoader().displayImage(user.getAvatar().replace(" ", "%20"), circleImageView);
    }
    /**
     * Crops logoFile at a fixed 1:1 aspect with scaling enabled. onActivityResult then decodes the
     * cropped result from the same logoFile path.
     */
    private void startCropImageProfile() {
        Intent intent = new Intent(activity, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, logoFile.getPath());
        intent.putExtra(CropImage.SCALE, true);
        intent.putExtra(CropImage.ASPECT_X, 1);
        intent.putExtra(CropImage.ASPECT_Y, 1);
        startActivityForResult(intent, 11013);
    }
    // Request codes: 11011 camera capture, 11012 gallery pick, 11013 crop
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three blocks are independent, and each acts only on RESULT_OK, so a cancelled
        // camera, gallery or crop step leaves logoFile and the image view unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11011) {
                startCropImageProfile();
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11012) {
                // Resolves the picked content Uri to a filesystem path, then copies that file into
                // logoFile so the crop step always works on the same fixed file. An IOException is
                // only printed, and the crop is not started.
                Uri type = data.getData();
                String path = CommonUtils.getPath(activity, type);
                File selectedImage = new File(path);
                try {
                    FileUtils.copyFile(selectedImage, logoFile);
                    startCropImageProfile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11013) {
                Bundle extras2 = data.getExtras();
                // If the cropped file cannot be decoded, the bitmap is null and the view keeps its
                // previous image.
                Bitmap photo = BitmapFactory.decodeFile(logoFile.getPath());
                if (photo != null) {
                    circleImageView.setImageBitmap(photo);
                    // Writes the decoded bitmap back into logoFile, which is the file the save
                    // upload sends.
                    CommonUtils.saveBitmapToFile(photo, logoFile);
                }
            }
        }
    }
    /**
     * On the first tap, when logoFile is still null, any leftover user_pic.jpg from an earlier
     * session is deleted, so a stale image is not reused. Later taps keep the file so it can be
     * cropped again.
     */
    @OnClick(R.id.circularview_profile)
    public void onClickProfile() {
        if (logoChooser != null) {
            if (logoFile == null) new File(CommonUtils.getDataDir(), "user_pic.jpg").delete();
            logoFile = new File(CommonUtils.getDataDir(), "user_pic.jpg");
            logoChooser.show();
        }
    }
    /**
     * ButterKnife.bind must run before any bound view is touched, and both popups are created here
     * before any fetch or text watcher can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_product);
        activity = this;
        ButterKnife.bind(this);
        app = (App) activity.getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Edit Product");
        cat = new Category();
        user = app.getPreferences().getUser();
        popupWindow = new ListPopupWindow(activity);
        popupWindows = new ListPopupWindow(activity);
        mMysubscriptionItem =(MySubscription) getIntent().getSerializableExtra("UPDATE_PRODUCT_DATA");
        if (mMysubscriptionItem == null)
        {
            app.showToast("Something went wrong");
            finish();
        }else {
            txtpname.setText(mMysubscriptionItem.getProductName());
            autotext.setText(mMysubscriptionItem.getPackSize());
            txtpdisc.setText(mMysubscriptionItem.getDescription());
            txtpmrp.setText(String.valueOf(mMysubscriptionItem.getPrice()));
            Log.d("pid",""+mMysubscriptionItem.getId());
            // The category id arrives as a string; Integer.parseInt throws NumberFormatException
            // if it is not numeric.
            catid = Integer.parseInt(mMysubscriptionItem.getCatid());
            Log.d("cid",""+mMysubscriptionItem.getCatid());
            Picasso.with(activity).load(mMysubscriptionItem.getImageUrl()).placeholder(R.mipmap.ic_raincan_icon).into(circleImageView);
            spcat.setText(String.valueOf(mMysubscriptionItem.getCatname()));
            spSubcat.setText(String.valueOf(mMysubscriptionItem.getSubcatname()));

            // Flags come as "1" or "0" strings. Subscription and productby are only ever switched
            // on here, while topup is set explicitly either way.
            if (mMysubscriptionItem.getIsSubscription().equals("1"))
            {
                checkBoxsub.setChecked(true);
            }
            if (mMysubscriptionItem.getIsTopup().equals("1"))
            {
                checkBoxtop.setChecked(true);
            }
            else {
                checkBoxtop.setChecked(false);
            }

            if (mMysubscriptionItem.getIsproductby().equals("1"))
            {
                checkBoxby.setChecked(true);
            }
        }
        product = new ProductDTO();
        if (user != null) {
                populateData();
                initLogoChooserDialog();
        }
        // The watcher is added after autotext was filled from the intent data, so that initial
        // setText does not open the suggestion popup.
        getAutoPacksize();
        autotext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (AutoAdapter == null) return;
                // Non-empty text filters the suggestions and empty text resets the adapter to the
                // full list. Either way the popup is re-anchored under the field and shown on each
                // change.
                if(s!=null && s.length()>=1){
                    AutoAdapter.getFilter().filter(s);
                } else {
                    AutoAdapter.resetAdapter();
                }
                popupWindows.setAnchorView(autotext);
                popupWindows.setAdapter(AutoAdapter);
                popupWindows.show();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        popupWindows.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PackName = AutoAdapter.getItem(position).getAutotext();
                // This setText fires the text watcher, which reopens the popup, so the dismiss
                // below must come after it.
                autotext.setText("" + PackName);
                selectedAutotext = list.get(position);
                // Moves the cursor to the end of the chosen pack name so further typing appends to
                // it.
                autotext.setSelection(autotext.getText().length());
                popupWindows.dismiss();
            }
        });
        // Each checkbox listener stores "1" when checked and "0" otherwise into its static string.
        checkBoxsub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Subscription = checkBoxsub.isChecked() ? "1" : "0";
            }
        });

        checkBoxtop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Topup = checkBoxtop.isChecked() ? "1" : "0";
            }
        });
        checkBoxby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productby = checkBoxby.isChecked() ? "1" : "0";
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
            // The toolbar up arrow closes the screen with a right-side slide animation.
            case android.R.id.home:
                finish();
                activity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.spinner_Category_textview)
    public void selectedCategory() {
        getCategory(true);
    }
    @OnClick(R.id.spinner_SubCategory_textview)
    public void selectedSubCategory() {
        getSubCategory(true);
    }
    /**
     * Checks run in order, and the first failure shows a snackbar anchored to the upload button
     * and returns. Pack size is free text and need not come from the suggestions. At least one of
     * topup or subscription must be checked, while productby is optional. Category and subcategory
     * are rejected while they still show their placeholder labels.
     */
    @OnClick(R.id.button_save)
    public void onSaveButtonClick() {
        if (!CommonUtils.isInternetAvailable(activity)) {
            app.showSnackBar(findViewById(R.id.UPLOAD_button), R.string.no_internet_connection);
            return;
        }
        user.getId();
        pname = txtpname.getText().toString().trim();
        psize = autotext.getText().toString().trim();
        pdiscr = txtpdisc.getText().toString().trim();
        pmrp = txtpmrp.getText().toString().trim();
        pcategory = spcat.getText().toString().trim();
        psubcategory = spSubcat.getText().toString().trim();
        // "NO NAME" is treated the same as an empty product name.
        if (TextUtils.isEmpty(pname)||pname.equals("NO NAME")) {
            app.showSnackBar(findViewById(R.id.UPLOAD_button), "Please Enter Productname");
            return;
        }
        if (TextUtils.isEmpty(psize)) {
            app.showSnackBar(findViewById(R.id.UPLOAD_button), "Please Enter Pack Size");
            return;
        }
        if (TextUtils.isEmpty(pmrp)) {
            app.showSnackBar(findViewById(R.id.UPLOAD_button), "Please Enter Product MRP");
            return;
        }
        if (TextUtils.isEmpty(pdiscr)) {
            app.showSnackBar(findViewById(R.id.UPLOAD_button), "Please Enter Product Discription");
            return;
        }
        if (!checkBoxtop.isChecked() && !checkBoxsub.isChecked()) {
            app.showSnackBar(findViewById(R.id.UPLOAD_button), "Please Select at least one Product type Checkbox");
            return;
        }
        if (TextUtils.isEmpty(pcategory)|| pcategory .equals("select Category")) {
            app.showSnackBar(findViewById(R.id.UPLOAD_button), "Please Select Product category");
            return;
        }
        if (TextUtils.isEmpty(psubcategory)|| psubcategory .equals("select SubCategory")) {
            app.showSnackBar(findViewById(R.id.UPLOAD_button), "Please Select Product SubCategory");
            return;
        }
        // The product id always comes from the intent data, so the update targets the product this
        // screen was opened for.
        final int productId = mMysubscriptionItem.getId(); mMysubscriptionItem.getSubCatId(); Log.d("prid",""+productId);
        product.setProductid(productId); product.setProductname(pname); product.setPacksize(psize); product.setProductdiscri(pdiscr); product.setProductmrp(pmrp);
        // Example: with no subcategory picked, subcatid is 0 and the original getSubCatId() is
        // sent; after picking subcategory 12, 12 is sent.
        product.setIssubscription(checkBoxsub.isChecked() ? 1 : 0); product.setIstopup(checkBoxtop.isChecked() ? 1 : 0); product.setPrimarysubcatid(subcatid != 0 ? subcatid : mMysubscriptionItem.getSubCatId());
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        // logoFile is sent as it stands, whether or not a new image was picked.
        app.getAPIHelper().uploadUpdateproduct(
                logoFile,
                product,  new APIHelper.OnRequestComplete() {
                    @Override
                    public void onFailure(String message) {
                        progressDialog.dismiss();
                        app.showSnackBar(findViewById(R.id.UPLOAD_button), message);
                    }

                    @Override
                    public boolean onSuccess(Object response) {
                        progressDialog.dismiss();

                        // The success dialog cannot be cancelled, so OK is the only way out; it
                        // opens DashboardActivity and finishes this screen.
                        final Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();
                        // set the custom dialog components - text and button
                        TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);

                        Button ok_button = (Button) dialog.findViewById(R.id.ok_button);
                        title_textview.setText("Product updated successfully.");
                        ok_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(UpdateProductActivity.this, DashboardActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        return false;
                    }
                });
    }

}
