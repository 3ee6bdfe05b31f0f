/*
 * Collects a purchase bill's details and uploads them with a bill photo: the bill number, the
 * total, an optional PO number, a vendor and an optional TCS amount. The photo comes from the
 * camera or the gallery. The entered total is checked against the costs in
 * PurchaseRecordActivity's static purchase list before anything is sent. onActivityResult records
 * where the image came from in the static selection and imageflag fields. The submit handler reads
 * selection to choose Submitdataproducts (the camera file at mCurrentPhotoPath) or
 * Submitdataproducts1 (the gallery copy in logoFile). Vendors come from
 * UpdateActivity.categoryList, and picking one sets catid, maxTcsRate and whether the TCS field is
 * editable. On a successful upload the shared purchase lists are cleared, PurchaseRecordActivity
 * is started with this activity's date extras, and both this activity and UpdateActivity.fa are
 * finished.
 */
package com.example.root.raincansellerapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.VendorAutoAdapter;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.AddProductdto;
import com.example.root.raincansellerapp.dto.DataDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.helper.PermissionsHelper;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.PictureSourceChooser;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shown as a window that is full width and as tall as its content, because onCreate resizes its
 * window after binding views.
 */
public class CameraActivity extends AppCompatActivity {

    /**
     * Static, so its value is shared across instances; onCreate resets it to false and
     * onActivityResult sets it true once a picture result arrives. The submit handler refuses to
     * upload while it is false.
     */
    public static boolean imageflag;
    static String serverHourShow;
    /**
     * Shows the chosen bill picture; tapping it runs the permission check and then opens the
     * camera/gallery chooser.
     */
    @BindView(R.id.circularview_profile)
    ImageView billimage;
    /**
     * Acts as the vendor selector: clicking it opens popupWindow1, and its text must not be empty
     * or equal "Select Vendor" (ignoring case) for submit to pass.
     */
    @BindView(R.id.set_vendor_view)
    TypefacedTextView spinnervendor;

    /**
     * Read as the bill number: its text is passed as billno to the submit methods, and an empty
     * value gives the "Please Enter Bill No" message.
     */
    @BindView(R.id.etproductmrp1)
    EditText quantity;
    /**
     * Holds the total written on the bill; submit formats it to two decimals into amounttotal and
     * compares it with the summed item costs.
     */
    @BindView(R.id.ettotalamount)
    EditText totalamount;
    /**
     * Optional PO number; it is copied to the DTO, trimmed, only when the field is not empty.
     */
    @BindView(R.id.etponumber)
    EditText etpono;
    /**
     * Enabled only when the selected vendor has a positive max TCS rate; its value is capped at
     * that percentage of the item total.
     */
    @BindView(R.id.etTcsAmount)
    EditText tcsText;
    /**
     * Percentage rate from the selected vendor; 0 means the TCS field is ignored and 0 is sent.
     * With a rate of 1 and items totalling 2500.0, the cap is 25.0.
     */
    double maxTcsRate = 0.0;
    /**
     * Amount actually sent; set to 0 when the field is empty or the rate is not positive,
     * otherwise to the entered value once it passes the cap check.
     */
    double tcsAmount = 0.0;
    /**
     * Submit button; disabled as soon as it is tapped and re-enabled on validation messages, on
     * the total-mismatch confirm and on upload failure.
     */
    @BindView(R.id.update_permanently1)
    Button btnUpdatePermanently;
    /**
     * Closes this screen without submitting anything.
     */
    @BindView(R.id.update_permanently)
    Button cancel;
    ArrayAdapter<CharSequence> TypeAdapter;
    ArrayAdapter<CharSequence> categoryAdapter;
    Dialog dialog;
    /**
     * Bill total formatted as "%.2f", so it can be compared with the two-decimal item sum.
     */
    String amounttotal;
    String other, value;
    public static String selectedType;
    /**
     * Created once in onCreate and filled again by whichever submit method runs; both upload paths
     * share this instance.
     */
    DataDto dto;
    private UserDTO mUser;
    private App app;
    /**
     * Points to "user_pic.jpg" in CommonUtils.getDataDir(); it is reassigned each time the chooser
     * opens. decodeUri writes the gallery image here and Submitdataproducts1 uploads it.
     */
    private File logoFile;
    String syr, smonth, sday, date;
    private String[] categoryContent;
    /**
     * A single popup reused for every vendor click; its adapter and item listener are replaced on
     * each open.
     */
    private ListPopupWindow popupWindow1;
    private App mApp;
    private Activity mActivity;
    /**
     * Built once by initLogoChooserDialog in onCreate; the image click and the permission callback
     * show it only when it is not null.
     */
    private PictureSourceChooser logoChooser;
    /**
     * Set to this in onCreate and used as the Context for dialogs and the progress dialog.
     */
    private Activity activity;
    @BindView(R.id.set_timeslot_view)
    AutoCompleteTextView etvendor;
    /**
     * Vendor entry from UpdateActivity.categoryList last chosen in the popup.
     */
    private VendorDto selectedCategory = null;
    /**
     * Id of the chosen vendor; 0 means none, and submit rejects 0. It is reset to 0 after a
     * successful upload.
     */
    int catid;
    /**
     * Static marker of the image source, set to "gallary" or "Camera" in onActivityResult. Submit
     * compares it with "gallary" exactly, and any other value takes the camera upload path.
     */
    public static String selection;
    public static boolean cameraflag = true;
    /**
     * Absolute path of "image.jpg" at the external storage root, handed to the camera as
     * EXTRA_OUTPUT. It is read after capture and uploaded by Submitdataproducts.
     */
    private String mCurrentPhotoPath;
    private Bitmap mImageBitmap;
    /**
     * Request codes that let onActivityResult tell a gallery pick (1) from a camera capture (2).
     */
    private final int PICK_IMAGE = 1;
    private final int CAPTURE_IMAGE = 2;
    private String selectedImagePath = "";
    VendorAutoAdapter adapter = null;

    /**
     * Copies the arguments into the shared dto and uploads it with the file at mCurrentPhotoPath,
     * which is the camera photo. productList must hold at least one item, because the purchase
     * date is read from index 0.
     */
    private void Submitdataproducts(ArrayList<AddProductdto> productList, String billno, File billpic, double totalamount, int vendorid, String vendorname, double tcsAmount) {
        dto.setProductList(productList);
        dto.setUid(mUser.getId());
        dto.setBillNO(billno);
        dto.setTotalamount(totalamount);
        dto.setVendorname(vendorname);
        dto.setVendorid(vendorid);
        dto.setTcsAmount(tcsAmount);

        // A PO number is set only when one was typed.
        if (!TextUtils.isEmpty(etpono.getText().toString())) {
            dto.setPo_no(etpono.getText().toString().trim());
        }
        // The first product's date stands for the whole bill; if it is null, no upload starts and
        // only a message is shown.
        if (productList.get(0).getDate() != null) {
            dto.setPurchasedate(productList.get(0).getDate());
            // The progress dialog stays up until one of the two callbacks dismisses it.
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            File file = new File(mCurrentPhotoPath);
            // Runs the upload through the app's APIHelper; the result arrives in onFailure or
            // onSuccess.
            app.getApiHelpers().Submitdataproducts(dto, file, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    // On failure the server message is shown and submit is re-enabled, so the user
                    // can retry with the same data.
                    progressDialog.dismiss();
                    app.showSnackBar(findViewById(R.id.lvdialogue), message);
                    btnUpdatePermanently.setEnabled(true);
                }

                @Override
                public boolean onSuccess(Object output) {
                    progressDialog.dismiss();
                    // Clearing catid forces a new vendor choice before any further submit from
                    // this screen.
                    catid = 0;
                    // The confirmation dialog cannot be cancelled, so its OK button is the only
                    // way out, and that button runs the navigation below.
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();

                    TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                    Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                    title.setText("Uploaded successfully.");

                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Empties the shared purchase data that was just uploaded and sets
                            // PurchaseRecordActivity's flag before that screen is started again.
                            PurchaseRecordActivity.userString.clear();
                            PurchaseRecordActivity.purchaseList.clear();
                            PurchaseRecordActivity.flag = true;
                            // The four date extras this activity was started with are read and
                            // passed unchanged to the new PurchaseRecordActivity.
                            Intent intent = getIntent();
                            syr = intent.getStringExtra("serveryear");
                            smonth = intent.getStringExtra("servermonth");
                            sday = intent.getStringExtra("serverday");
                            date = intent.getStringExtra("date");
                            Intent intent1 = new Intent(CameraActivity.this, PurchaseRecordActivity.class);
                            intent1.putExtra("date", date);
                            intent1.putExtra("serveryear", syr);
                            intent1.putExtra("servermonth", smonth);
                            intent1.putExtra("serverday", sday);
                            startActivity(intent1);
                            // Finishes both this screen and the UpdateActivity instance held in
                            // UpdateActivity.fa, which must be set when this runs.
                            finish();
                            UpdateActivity.fa.finish();
                        }
                    });

                    return false;
                }
            });
        } else {
            app.showSnackBar(findViewById(R.id.lvdialogue), "Purchase Date is null");
        }
    }

    /**
     * Same flow as Submitdataproducts, but it uploads logoFile, the scaled gallery copy written by
     * decodeUri, instead of the camera file.
     */
    private void Submitdataproducts1(ArrayList<AddProductdto> productList, String billno, File billpic, double totalamount, int vendorid, String vendorname, double tcsAmount) {
        dto.setProductList(productList);
        dto.setUid(mUser.getId());
        dto.setBillNO(billno);
        dto.setTotalamount(totalamount);
        dto.setVendorname(vendorname);
        dto.setVendorid(vendorid);
        dto.setTcsAmount(tcsAmount);
        if (!TextUtils.isEmpty(etpono.getText().toString())) {
            dto.setPo_no(etpono.getText().toString().trim());
        }
        // The purchase date again comes from the first product; a null date stops before the
        // upload.
        if (productList.get(0).getDate() != null) {
            dto.setPurchasedate(productList.get(0).getDate());
            final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
            progressDialog.show();
            // logoFile holds whatever decodeUri last saved for this chooser session.
            app.getApiHelpers().Submitdataproducts(dto, logoFile, new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    progressDialog.dismiss();
                    btnUpdatePermanently.setEnabled(true);
                    app.showSnackBar(findViewById(R.id.lvdialogue), message);
                }

                @Override
                public boolean onSuccess(Object output) {
                    progressDialog.dismiss();
                    catid = 0;
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();

                    TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                    Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                    title.setText("Uploaded successfully.");

                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            PurchaseRecordActivity.userString.clear();
                            PurchaseRecordActivity.purchaseList.clear();
                            PurchaseRecordActivity.flag = true;
                            Intent intent = getIntent();
                            syr = intent.getStringExtra("serveryear");
                            smonth = intent.getStringExtra("servermonth");
                            sday = intent.getStringExtra("serverday");
                            date = intent.getStringExtra("date");
                            Intent intent1 = new Intent(CameraActivity.this, PurchaseRecordActivity.class);
                            intent1.putExtra("date", date);
                            intent1.putExtra("serveryear", syr);
                            intent1.putExtra("servermonth", smonth);
                            intent1.putExtra("serverday", sday);
                            startActivity(intent1);
                            finish();
                            UpdateActivity.fa.finish();
                        }
                    });

                    return false;
                }
            });
        } else {
            app.showSnackBar(findViewById(R.id.lvdialogue), "Purchase Date is null");
        }
    }

    /**
     * Connects the chooser's camera, gallery and close callbacks; each camera or gallery choice
     * starts an activity whose result returns to onActivityResult.
     */
    private void initLogoChooserDialog() {
        logoChooser = new PictureSourceChooser(activity, true);
        logoChooser.setOnCameraSource(new PictureSourceChooser.OnCameraSource() {
            @Override
            public void onCameraSelected() {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Ensure that there's a camera activity to handle the intent
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

                    // Uses a fixed file name, so each capture overwrites the previous photo at the
                    // same path.
                    File photo = new File(Environment.getExternalStorageDirectory(), "image.jpg");
                    // The path points to a file, so this branch creates its parent directory
                    // unless "image.jpg" already exists as a directory.
                    if (!photo.isDirectory()) {
                        photo.getParentFile().mkdirs();
                    }
                    mCurrentPhotoPath = photo.getAbsolutePath();
                    // The camera writes the full-size photo to this file instead of returning it
                    // in the result intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                    startActivityForResult(takePictureIntent, CAPTURE_IMAGE);
                }
            }
        });
        logoChooser.setOnGallerySource(new PictureSourceChooser.OnGallerySource() {
            @Override
            public void onGallerySelected() {
                // Lets the user pick from the images indexed in external MediaStore; the chosen
                // URI comes back under PICK_IMAGE.
                final Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, PICK_IMAGE);
            }
        });
        // Closing the chooser has no effect here.
        logoChooser.setOnCloseButton(new PictureSourceChooser.OnCloseButton() {
            @Override
            public void onCloseClick() {

            }
        });
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes with a
     * power-of-two sample size. Halving stops as soon as either side would fall below 1024, so a
     * 4000x3000 image gets scale 2 (about 2000x1500), and an 800x600 image keeps scale 1.
     */
    public Bitmap decodeFile(String filePath) {
        Bitmap b = null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // A bounds-only decode allocates no pixels; it only fills outWidth and outHeight.
            o.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(filePath, o);

            // Images whose shorter side is under 2048 are never reduced.
            int REQUIRED_SIZE = 1024;

            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            b = BitmapFactory.decodeFile(filePath, o2);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            return b;
        }

    }

    /**
     * Shows a preview decoded from the content URI, then saves a second decode made from the file
     * path to logoFile. Unlike decodeFile, this loop halves until both sides are under 1024:
     * 4000x3000 becomes 2000x1500 and then 1000x750, giving scale 4.
     */
    public void decodeUri(Uri selectedImage) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            // Opening the URI through the content resolver allows a bounds pass and a pixel pass
            // on the same descriptor.
            parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedImage, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            int width_tmp = options.outWidth, height_tmp = options.outHeight;
            int scale = 1;
            while (true) {
                // Both dimensions must drop below 1024 before the loop stops, so the preview is
                // always smaller than 1024 on each side.
                if (width_tmp < 1024 && height_tmp < 1024) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, o2);


            // Only the preview uses this smaller bitmap; the uploaded copy is decoded again below
            // at the larger decodeFile size.
            billimage.setImageBitmap(bitmap);


            // Looks up the MediaStore DATA column to get a filesystem path, because decodeFile
            // works on paths rather than URIs.
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePath[0]);
            String picturePath = c.getString(columnIndex);
            c.close();
            Bitmap thumbnail = (decodeFile(picturePath));

            // This writes the gallery file that Submitdataproducts1 later uploads.
            CommonUtils.saveBitmapToFile(thumbnail, logoFile);
        } catch (FileNotFoundException e) {
        } finally {
            // The descriptor is closed whatever the outcome, and any error from closing it is
            // ignored.
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Resolves a MediaStore URI to its DATA path through managedQuery; it returns null when the
     * query yields no cursor.
     */
    public String getAbsolutePath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        @SuppressWarnings("deprecation")
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_CANCELED) {
            // A gallery result is accepted for any code other than cancelled; it is decoded and
            // saved before the source is recorded.
            if (requestCode == PICK_IMAGE) {
                decodeUri(data.getData());

                // This string must match the literal compared in the submit handler, or the
                // gallery upload path will not be chosen.
                selection = "gallary";
                imageflag = true;
            } else if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
                mImageBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
                billimage.setImageBitmap(mImageBitmap);
                selection = "Camera";
                imageflag = true;
            } else
                super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Binds the views, loads the user and builds the chooser, then wires the vendor popup, image
     * tap, cancel and submit handlers.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Binding must happen before any bound field is used below.
        ButterKnife.bind(this);
        activity = this;
        app = (App) activity.getApplication();
        // The stored user's id is what the submit methods put on the DTO.
        mUser = app.getPreferences().getUser();
        popupWindow1 = new ListPopupWindow(activity);
        dto = new DataDto();
        // The static flag may still be true from an earlier instance, so it is cleared to require
        // a new picture.
        imageflag = false;
        getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        initLogoChooserDialog();
        spinnervendor.setVisibility(View.VISIBLE);
        spinnervendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null or empty vendor list shows a message and opens no popup.
                if (UpdateActivity.categoryList == null || UpdateActivity.categoryList.size() == 0) {
                    app.showSnackBar(findViewById(R.id.lvdialogue),"vendor list not assign to u go back and try again");
                } else {
                    // The name array is rebuilt on every click, so changes to categoryList since
                    // the last open are picked up.
                    categoryContent = new String[UpdateActivity.categoryList.size()];
                    for (int j = 0; j < UpdateActivity.categoryList.size(); j++) {

                        categoryContent[j] = UpdateActivity.categoryList.get(j).getName();
                    }

                    categoryAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, categoryContent);

                    popupWindow1.setAnchorView(spinnervendor);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.d("posicat", parent + "");
                            Log.d("posicatg", position + "");
                            // position indexes the same categoryList the names were built from, so
                            // that list must not change while the popup is open.
                            spinnervendor.setText(UpdateActivity.categoryList.get(position).getName() + "");
                            catid = UpdateActivity.categoryList.get(position).getId();

                            // A positive rate enables TCS entry; otherwise the field is disabled
                            // and the rate is set to 0, which makes submit send 0 TCS.
                            if (UpdateActivity.categoryList.get(position).getMaxTCSRate() >0){
                                tcsText.setEnabled(true);
                                maxTcsRate= UpdateActivity.categoryList.get(position).getMaxTCSRate();
                            }else {
                                tcsText.setEnabled(false);
                                maxTcsRate= 0;
                            }
                            selectedCategory = UpdateActivity.categoryList.get(position);
                            popupWindow1.dismiss();
                        }
                    });

                    popupWindow1.show();
                }


            }
        });


        billimage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // All three permissions (read storage, write storage, camera) are needed; if any
                // is missing, an explanation dialog appears, and its OK button requests
                // PERMISSIONS with code 1.
                if (!PermissionsHelper.isPermissionGranted(CameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        !PermissionsHelper.isPermissionGranted(CameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        !PermissionsHelper.isPermissionGranted(CameraActivity.this, Manifest.permission.CAMERA)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Welcome to RainCan. ");
                    builder.setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\nPlease allow these permissions to the APP in next step.");
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //Close the dialog
                            dialog.cancel();

                            // The answer arrives in onRequestPermissionsResult under case 1.
                            ActivityCompat.requestPermissions(CameraActivity.this, PERMISSIONS, 1);
                        }
                    });
                    //Show the dialog
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    if (logoChooser != null) {
                        // With all permissions granted, the target file's directory is prepared
                        // before the chooser opens, so decodeUri can write to it.
                        logoFile = new File(CommonUtils.getDataDir(), "user_pic.jpg");
                        if (!logoFile.exists()) {
                            logoFile.getParentFile().mkdirs();
                        }
                        logoChooser.show();
                    }
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        // Validates in a fixed order (total, bill number, image, vendor, total match, TCS cap) and
        // uploads only when every check passes. Each failing check shows one message and falls
        // through to re-enable the button.
        btnUpdatePermanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first stops a second tap from starting a duplicate upload.
                btnUpdatePermanently.setEnabled(false);
                Double cartTotal = 0.0;

                if (PurchaseRecordActivity.purchaseList != null) {
                    for (int i = 0; i < PurchaseRecordActivity.purchaseList.size(); i++) {
                        // Each cost string is trimmed, added and rounded to two decimals by
                        // formatting and parsing again; costs "12.50" and "7.25" give 12.5 and
                        // then 19.75. A cost that does not parse throws NumberFormatException.
                        cartTotal = Double.parseDouble(String.format("%.2f", cartTotal + Double.parseDouble(((PurchaseRecordActivity.purchaseList.get(i).getCost().trim())))));
                    }
                }

                if (!TextUtils.isEmpty(totalamount.getText().toString())) {
                    if (!TextUtils.isEmpty(quantity.getText().toString())) {
                        if (imageflag) {
                            // A vendor counts as chosen only with non-empty text, a nonzero catid
                            // and text other than the placeholder.
                            if (!TextUtils.isEmpty(spinnervendor.getText().toString()) && catid != 0 && catid != 0 && !spinnervendor.getText().toString().equalsIgnoreCase("Select Vendor")) {
                                try {
                                    // Formatting to two decimals lets "19.750" compare equal to a
                                    // summed 19.75.
                                    amounttotal = String.format("%.2f", Double.parseDouble(totalamount.getText().toString().trim()));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // Any difference, even 0.01, shows a warning and stops; confirming
                                // that warning only re-enables submit.
                                if (cartTotal != Double.parseDouble(amounttotal)) {
                                    new SweetAlertDialog(CameraActivity.this, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("Are you sure?")
                                            .setContentText("Sum of individual item is Rs." + cartTotal + " You have entered total as Rs." + Double.parseDouble(amounttotal) + "  Please recheck the total amount.")
                                            .setConfirmText("Ok")
                                            .showCancelButton(false)
                                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sDialog) {
                                                    sDialog.dismiss();
                                                    sDialog.setTitleText("Cancelled!")
                                                            .setContentText("Your Data is safe :)")
                                                            .setConfirmText("OK")
                                                            .showCancelButton(false)
                                                            .setCancelClickListener(null)
                                                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                                    btnUpdatePermanently.setEnabled(true);
                                                }
                                            })
                                            .show();
                                    // The early return leaves the button disabled until the
                                    // warning is confirmed.
                                    return;

                                } else {
                                    // The image source recorded in onActivityResult picks the
                                    // upload method and the file it sends.
                                    if (selection.equals("gallary")) {
                                        // No TCS is sent when the field is empty or the vendor
                                        // allows none.
                                        if (TextUtils.isEmpty(tcsText.getText().toString()) || maxTcsRate <=0) {
                                            tcsAmount = 0;
                                            Submitdataproducts1(PurchaseRecordActivity.purchaseList, quantity.getText().toString(), logoFile, Double.parseDouble(amounttotal), catid, etvendor.getText().toString(),tcsAmount);
                                            return;
                                        } else {
                                            // The cap is maxTcsRate percent of the item total:
                                            // with a total of 2500.0 and a rate of 1, up to 25.0
                                            // passes, and 30 shows the message.
                                            if (Double.parseDouble(tcsText.getText().toString()) <= (cartTotal * (maxTcsRate / 100))) {
                                                tcsAmount = Double.parseDouble(tcsText.getText().toString());
                                                Submitdataproducts1(PurchaseRecordActivity.purchaseList, quantity.getText().toString(), logoFile, Double.parseDouble(amounttotal), catid, etvendor.getText().toString(),tcsAmount);
                                                return;
                                            } else {
                                                // Over the cap nothing is uploaded; control reaches
                                                // the final line and submit is re-enabled.
                                                app.showSnackBar(findViewById(R.id.lvdialogue), " TCS value can not be greater than Rs " + (cartTotal * (maxTcsRate / 100)) + " for this invoice.");
                                            }
                                        }
                                    } else {
                                        if (TextUtils.isEmpty(tcsText.getText().toString()) || maxTcsRate <=0) {
                                            tcsAmount = 0;
                                            // Same checks as the gallery branch, but the upload
                                            // goes through Submitdataproducts, which sends the
                                            // camera file.
                                            Submitdataproducts(PurchaseRecordActivity.purchaseList, quantity.getText().toString(), logoFile,
                                                    Double.parseDouble(amounttotal), catid, etvendor.getText().toString(), tcsAmount);
                                            return;
                                        } else {
                                            if (Double.parseDouble(tcsText.getText().toString()) <= (cartTotal * (maxTcsRate / 100))) {
                                                tcsAmount = Double.parseDouble(tcsText.getText().toString());
                                                Submitdataproducts(PurchaseRecordActivity.purchaseList, quantity.getText().toString(), logoFile, Double.parseDouble(amounttotal), catid, etvendor.getText().toString(),tcsAmount);
                                                return;
                                            } else {
                                                app.showSnackBar(findViewById(R.id.lvdialogue), " TCS value can not be greater than Rs " + (cartTotal * (maxTcsRate / 100)) + " for this invoice.");
                                            }
                                        }
                                    }
                                }
                            } else {
                                app.showSnackBar(findViewById(R.id.lvdialogue), "Please Select Vendor");
                            }
                        } else {
                            app.showSnackBar(findViewById(R.id.lvdialogue), "Please Select Bill Image");
                        }
                    } else {
                        app.showSnackBar(findViewById(R.id.lvdialogue), "Please Enter Bill No");
                    }
                } else {
                    app.showSnackBar(findViewById(R.id.lvdialogue), "Please Enter Total amount written on the bill");
                }
                btnUpdatePermanently.setEnabled(true);
            }
        });

    }

    /**
     * Handles the answer to the request made with code 1 from the image click or from this
     * method's own dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // grantResults is read at indexes 0 to 2 in PERMISSIONS order. The rationale
                // dialog appears only when not all three were granted, the system asks for a
                // rationale for each of the three, and mPermissionRationaleDialogShown is false.
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !mPermissionRationaleDialogShown
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        !mPermissionRationaleDialogShown
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                        !mPermissionRationaleDialogShown) {
                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response!

                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_normal);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();

                    TextView title = (TextView) dialog.findViewById(R.id.title_textview);
                    Button okButton = (Button) dialog.findViewById(R.id.ok_button);
                    Button cancelButton = (Button) dialog.findViewById(R.id.cancel_button);
                    // Both buttons of this dialog only close it; they do not ask for permissions
                    // again.
                    title.setText("Denying permissions may cause it to no longer function it as intended.");

                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });

                    if (cancelButton != null) {
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                            }
                        });
                    }
                }

                // After any answer, the permissions are checked again: if one is still missing,
                // the explanation dialog returns and its OK requests them again. If all are
                // granted, the chooser opens just as a tap on the image would.
                if (!PermissionsHelper.isPermissionGranted(CameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        !PermissionsHelper.isPermissionGranted(CameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        !PermissionsHelper.isPermissionGranted(CameraActivity.this, Manifest.permission.CAMERA)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Welcome to RainCan. ");
                    builder.setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\nPlease allow these permissions to the APP in next step.");
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //Close the dialog
                            dialog.cancel();
                            ActivityCompat.requestPermissions(CameraActivity.this, PERMISSIONS, 1);
                        }
                    });

                    //Show the dialog
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    if (logoChooser != null) {
                        logoFile = new File(CommonUtils.getDataDir(), "user_pic.jpg");
                        if (!logoFile.exists()) {
                            logoFile.getParentFile().mkdirs();
                        }
                        logoChooser.show();
                    }
                }
            }
        }
    }

    /**
     * The order here matters, because onRequestPermissionsResult reads grantResults by these
     * positions.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Guards the rationale dialog in onRequestPermissionsResult, which shows it only while this is
     * false.
     */
    public boolean mPermissionRationaleDialogShown = false;
}
