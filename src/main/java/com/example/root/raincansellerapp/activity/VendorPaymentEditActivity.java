/*
 * Lets the user edit a vendor purchase payment record handed in through the launching Intent.
 * onCreate prefills bill number, vendor, account head, amount, date and bill image, and wires the
 * click handlers. Vendors and account heads are picked from static lists held by other activities,
 * and dates from a picker bounded by the server date that getServerDate loads. A new bill photo
 * can come from the camera or the gallery after a runtime permission flow; onActivityResult
 * records the source in the static selection and imageflag fields. The save handler reads those
 * fields to pick one of three upload methods. Each upload, on success, closes this screen and
 * starts the details screen again.
 */
package com.example.root.raincansellerapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dto.DataDto;
import com.example.root.raincansellerapp.dto.ServerDate;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.dto.VendorDto;
import com.example.root.raincansellerapp.dto.VendorPaymentdto;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.PictureSourceChooser;
import com.example.root.raincansellerapp.views.TypefacedTextView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class VendorPaymentEditActivity extends AppCompatActivity {
    /**
     * Requested together under request code 1; onRequestPermissionsResult reads grantResults[0],
     * [1] and [2] in this same order (read storage, write storage, camera).
     */
    private static String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    ArrayAdapter<CharSequence> TypeAdapter;
    public static boolean cameraflag = true;
    public static String selectedType;

    private Activity mActivity;
    /**
     * The signed-in user from the app preferences; its id becomes the uid of every DataDto this
     * screen submits.
     */
    private UserDTO mUser;
    private App mApp;
    /**
     * Shows the record's current bill image, or the newly picked one; tapping it starts the
     * permission check and the image source chooser.
     */
    @BindView(R.id.circularview_profile)
    ImageView billimage;

    /**
     * Holds the bill number: it is filled from getBillno and its text is submitted as billno.
     */
    @BindView(R.id.etproductmrp1)
    EditText quantity;

    /**
     * Amount text; the save handler trims it and parses it with Double.parseDouble before
     * submitting.
     */
    @BindView(R.id.ettotalamount)
    EditText totalamount;
    /**
     * Clickable text that opens a DatePickerDialog and shows the picked date in year-month-day
     * form.
     */
    @BindView(R.id.set_start_date_view)
    TypefacedTextView datepicker;
    /**
     * Text view used as a dropdown: a click opens popupWindow1 listing vendor names.
     */
    @BindView(R.id.set_vendor_view)
    TypefacedTextView spinnervendor;
    /**
     * Text view used as a dropdown: a click opens popupWindow listing account head names.
     */
    @BindView(R.id.set_acchead_view)
    TypefacedTextView spinneracchead;
    /**
     * Bound to update_permanently but only closes the screen without saving.
     */
    @BindView(R.id.update_permanently)
    Button cancel;
    /**
     * Save button; it is disabled while an upload request runs and re-enabled in both the failure
     * and success callbacks, so a second tap cannot send a duplicate request.
     */
    @BindView(R.id.update_permanently1)
    Button btnUpdatePermanently;

    Dialog dialog;
    private App app;
    private Activity activity;
    ArrayAdapter<CharSequence> categoryAdapter;
    ArrayAdapter<CharSequence> categoryAdapter1;

    String smonth,sday,syr;
    String date;

    /**
     * Trimmed amount text captured at save time, then parsed to a double for the request.
     */
    String amounttotal;
    /**
     * Account head popup; created once in onCreate and given a fresh adapter and item listener on
     * each click.
     */
    private ListPopupWindow popupWindow;

    /**
     * The vendor object from the last popup pick; stays null if the user keeps the prefilled
     * vendor.
     */
    private VendorDto selectedCategory = null;
    /**
     * Ids sent with the update; both start from the incoming record and are replaced by popup
     * picks. catid is set back to 0 after a successful upload.
     */
    int catid, accheadid;
    /**
     * Vendor popup; created once in onCreate and refilled on each click.
     */
    private ListPopupWindow popupWindow1;
    /**
     * Extras received in onCreate and passed again when the details screen is restarted after a
     * save.
     */
    String vendorids, days;
    /**
     * The record being edited, read from the purchasepaymentdto extra; its purchase date, purchase
     * id and payby go into every request as they are.
     */
    VendorPaymentdto vendorPaymentdto;
    /**
     * user_pic.jpg in CommonUtils.getDataDir(); it is assigned before the chooser opens, a gallery
     * image is saved into it, and Submitdataproducts1 uploads it.
     */
    private File logoFile;
    private Bitmap mImageBitmap;
    /**
     * Built by initLogoChooserDialog during onCreate; the bill image click returns early when it
     * is null.
     */
    private PictureSourceChooser logoChooser;
    /**
     * Request codes matched in onActivityResult to tell a gallery pick from a camera capture.
     */
    private final int PICK_IMAGE = 1;
    private final int CAPTURE_IMAGE = 2;
    /**
     * mCurrentPhotoPath is the camera output file path, set just before the capture starts and
     * read back when the photo returns.
     */
    private String selectedImagePath = "", mCurrentPhotoPath;
    private GregorianCalendar currentDate;
    /**
     * Server date parts filled by getServerDate, month zero-based; until that call succeeds they
     * hold 0.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    /**
     * Request body; a new one is built on every submit so no values carry over from an earlier
     * attempt.
     */
    DataDto dto;
    /**
     * Display names for the vendor and account head popups, rebuilt on each click from the static
     * lists.
     */
    private String[] categoryContent;
    private String[] categoryContent1;

    /**
     * The launching Intent must carry a VendorPaymentdto under purchasepaymentdto, because its
     * getters are called here without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_payment_edit);
        // Binding has to happen before any field annotated with BindView is touched below.
        ButterKnife.bind(this);
        activity = this;
        // The application object must be an App; it supplies preferences, snackbars and the API
        // helpers.
        app = (App) activity.getApplication();
        mUser = app.getPreferences().getUser();
        // Both popups are created once here and reused, so each click only swaps their adapter and
        // anchor.
        popupWindow1 = new ListPopupWindow(activity);
        popupWindow = new ListPopupWindow(activity);
        Intent intent = getIntent();
        vendorids = intent.getStringExtra("vendorid");
        days = intent.getStringExtra("days");
        dto=new DataDto();
        // imageflag is static and outlives earlier instances; resetting it makes a fresh edit use
        // the update without an image until a new picture is picked.
        imageflag= false;
        vendorPaymentdto = (VendorPaymentdto) getIntent().getSerializableExtra("purchasepaymentdto");
        // Asynchronous; the date picker bounds stay at 0 until the server answers.
        getServerDate(true);
        if (vendorPaymentdto.getImgurl() != null) {
            // Picasso shows the app icon as a placeholder until the stored bill image URL loads.
            Picasso.with(activity).load(vendorPaymentdto.getImgurl()).placeholder(com.example.root.raincansellerapp.R.mipmap.ic_raincan_icon).into(billimage);
        }
        if (vendorPaymentdto.getBillno() != null) {
            quantity.setText(vendorPaymentdto.getBillno());
        }
        if (vendorPaymentdto.getVendorname() != null) {
            spinnervendor.setText(vendorPaymentdto.getVendorname());
            // Keeping the record's vendor id means an unchanged vendor is submitted with its
            // original id.
            catid = vendorPaymentdto.getVendorid();

        }
        if (vendorPaymentdto.getAccheadname() != null) {
            spinneracchead.setText(vendorPaymentdto.getAccheadname());
            // The account head id arrives as a String; Integer.parseInt throws
            // NumberFormatException if it is not a whole number.
            accheadid = Integer.parseInt(vendorPaymentdto.getAccheadid());

        }
        // String concatenation turns the amount into text whatever its numeric type.
        totalamount.setText(vendorPaymentdto.getAmt() + "");
        if (vendorPaymentdto.getPurchasedate() != null) {
            datepicker.setText(vendorPaymentdto.getPurchasedate());
        }
        // Phone input type gives a numeric keypad for the bill number field.
        quantity.setInputType(InputType.TYPE_CLASS_PHONE);
        // Full width and content height make the activity sit like a dialog over the screen behind
        // it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);


        // Must run before the bill image can be tapped, or that click handler returns without
        // opening the chooser.
        initLogoChooserDialog();

        spinnervendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The vendor list is a static field of VendorPaymentDetailsActivity; if it is null
                // or empty, only a snackbar is shown.
                if (VendorPaymentDetailsActivity.vendorlist == null || VendorPaymentDetailsActivity.vendorlist.size() == 0) {
                    app.showSnackBar(findViewById(R.id.lvdialogue), "vendor list not assign to u go back and try again");
                } else {
                    // Names are copied in list order, so a popup position indexes the same entry
                    // in the static list.
                    categoryContent = new String[VendorPaymentDetailsActivity.vendorlist.size()];
                    for (int i = 0; i < VendorPaymentDetailsActivity.vendorlist.size(); i++) {
                        categoryContent[i] = VendorPaymentDetailsActivity.vendorlist.get(i).getName();
                    }
                    categoryAdapter = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, categoryContent);

                    popupWindow1.setAnchorView(spinnervendor);
                    popupWindow1.setAdapter(categoryAdapter);
                    popupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + pos);
                            // pos is used directly on the static list, relying on the list not
                            // changing between building the popup and the tap.
                            spinnervendor.setText("" + VendorPaymentDetailsActivity.vendorlist.get(pos).getName());
                            // catid takes the picked vendor's id, replacing the one copied from
                            // the record.
                            catid = VendorPaymentDetailsActivity.vendorlist.get(pos).getId();
                            selectedCategory = VendorPaymentDetailsActivity.vendorlist.get(pos);
                            popupWindow1.dismiss();

                        }
                    });
                    popupWindow1.show();
                }
            }
        });

        datepicker.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Calendar set to the server date; it becomes the picker's minimum so earlier days
                // are disabled.
                final Calendar millineam=Calendar.getInstance();

                millineam.set(Calendar.YEAR, year);
                millineam.set(Calendar.MONTH, month);
                millineam.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        // The picked date is stored in currentDate and shown as text; the save
                        // handler checks this text is set, but the request carries the record's
                        // original purchase date.
                        currentDate = new GregorianCalendar(year, month, day);
                        datepicker.setText(CommonUtils.getYMDFormattedDate(currentDate.getTime()));

                    }
                };
                // Opens on the server date, using the fields filled by getServerDate.
                DatePickerDialog dpd = new DatePickerDialog(VendorPaymentEditActivity.this, dateListener, year, month, dayOfMonth);
                Calendar c=Calendar.getInstance();
                c.add(Calendar.DATE, -7);

                // Dates before the server date cannot be picked
                dpd.getDatePicker().setMinDate(millineam.getTimeInMillis());
                dpd.show();
            }
        });


        spinneracchead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Account heads come from the static list of PartnerMenuActivity; if it is null or
                // empty, only a snackbar is shown.
                if (PartnerMenuActivity.accheadlist == null || PartnerMenuActivity.accheadlist.size() == 0) {
                    app.showSnackBar(findViewById(R.id.lvdialogue), "acchaed list not assign to u go back and try again");
                } else {
                    categoryContent1 = new String[PartnerMenuActivity.accheadlist.size()];
                    for (int i = 0; i < PartnerMenuActivity.accheadlist.size(); i++) {
                        categoryContent1[i] = PartnerMenuActivity.accheadlist.get(i).getAccheadname();
                    }
                    categoryAdapter1 = new ArrayAdapter<CharSequence>(activity, R.layout.item_popup_list, categoryContent1);

                    popupWindow.setAnchorView(spinneracchead);
                    popupWindow.setAdapter(categoryAdapter1);
                    popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                            Log.d("posicat", "" + parent);
                            Log.d("posicatg", "" + pos);
                            spinneracchead.setText("" + PartnerMenuActivity.accheadlist.get(pos).getAccheadname());
                            // accheadid takes the picked head's id, replacing the one parsed from
                            // the record.
                            accheadid = PartnerMenuActivity.accheadlist.get(pos).getAccheadid();
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow.show();
                }
            }
        });

        billimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Because the three checks are joined with &&, this branch runs only when all
                // three permissions are missing; if, say, camera is granted but storage is not,
                // the outer else runs and the chooser opens.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        ) {

                    // No rationale for read storage means either a first request or a permanent
                    // denial; an explanation dialog is shown, permissions are requested from its
                    // OK button, and the method returns without opening the chooser.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(VendorPaymentEditActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Welcome to RainCan. ");
                        builder.setMessage("We need permission to store product images, read OTP from sms, add and call customer care number on this device.\nPlease allow these permissions to the APP in next step.");
                        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Request permission
                                ActivityCompat.requestPermissions(VendorPaymentEditActivity.this, PERMISSIONS, 1);
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                        return;
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(VendorPaymentEditActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(VendorPaymentEditActivity.this,     Manifest.permission.CAMERA)) {
                        if (logoChooser == null)
                            return;
                        // logoFile must be assigned before the chooser opens, because a gallery
                        // result is saved into it in onActivityResult.
                        logoFile = new File(CommonUtils.getDataDir(), "user_pic.jpg");
                        if (!logoFile.exists()) {
                            logoFile.getParentFile().mkdirs();
                        }
                    } else {
                        // Any other mix of rationale answers leaves the chooser closed.
                        return;
                    }

                } else {
                    if (logoChooser == null)
                        return;
                    logoFile = new File(CommonUtils.getDataDir(), "user_pic.jpg");
                    if (!logoFile.exists()) {
                        logoFile.getParentFile().mkdirs();
                    }
                }

                // Reached only from the two branches that prepared logoFile.
                logoChooser.show();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnUpdatePermanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order: amount, bill number, vendor, account head, date.
                // Only the first failure is reported. The layout placeholder texts Select Vendor,
                // Select Acc Head and Select Date count as empty.
                if (TextUtils.isEmpty(totalamount.getText().toString())) {
                    app.showSnackBar(findViewById(R.id.lvdialogue), "Please Enter Total amount written on the bill");
                } else if (TextUtils.isEmpty(quantity.getText().toString())) {
                    app.showSnackBar(findViewById(R.id.lvdialogue), "Please Enter Bill No");
                } else if (TextUtils.isEmpty(spinnervendor.getText().toString()) || spinnervendor.getText().toString().equals("Select Vendor")) {
                    app.showSnackBar(findViewById(R.id.lvdialogue), "Please Select Vendor");
                } else if (TextUtils.isEmpty(spinneracchead.getText().toString()) || spinneracchead.getText().toString().equals("Select Acc Head")) {
                    app.showSnackBar(findViewById(R.id.lvdialogue), "Please Select Acchead");
                } else if (TextUtils.isEmpty(datepicker.getText().toString()) || datepicker.getText().toString().equals("Select Date")) {
                    app.showSnackBar(findViewById(R.id.lvdialogue), "Please Select date");
                }

                else {
                    try {
                        // Double.parseDouble runs below, outside this try, so a non-numeric amount
                        // such as 12a throws NumberFormatException there.
                        amounttotal = totalamount.getText().toString().trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With a new image, selection picks the upload: gallery goes to
                    // Submitdataproducts1 (logoFile), camera to Submitdataproducts (the capture
                    // path). Without one, Submitdataproductsedit sends no file.
                    if (imageflag) {
                        // == compares references; it matches because onActivityResult assigns this
                        // same string literal, and identical literals share one interned instance.
                        if (selection=="gallary"){
                            Submitdataproducts1(quantity.getText().toString(), logoFile,Double.parseDouble(amounttotal), catid,spinnervendor.getText().toString()
                                   ,vendorPaymentdto.getPurchasedate(),vendorPaymentdto.getPurchaseid(),vendorPaymentdto.getPayby(),  accheadid);
                        } else {
                            Submitdataproducts(quantity.getText().toString(), logoFile,Double.parseDouble(amounttotal), catid,spinnervendor.getText().toString()
                                    ,vendorPaymentdto.getPurchasedate(),vendorPaymentdto.getPurchaseid(),vendorPaymentdto.getPayby(), accheadid);
                        }

                    } else {
                        Submitdataproductsedit(quantity.getText().toString(),Double.parseDouble(amounttotal), catid,spinnervendor.getText().toString()
                                ,vendorPaymentdto.getPurchasedate(),vendorPaymentdto.getPurchaseid(),vendorPaymentdto.getPayby(),  accheadid);
                    }

                }

            }
        });

    }

    /**
     * Checked in each rationale condition of onRequestPermissionsResult; while it is false those
     * conditions can pass.
     */
    public boolean mPermissionRationaleDialogShown = false;
    /**
     * Wires the chooser's camera and gallery callbacks; both start an activity for a result that
     * onActivityResult handles by request code.
     */
    private void initLogoChooserDialog() {
        logoChooser = new PictureSourceChooser(activity, true);
        logoChooser.setOnCameraSource(new PictureSourceChooser.OnCameraSource() {
            @Override
            public void onCameraSelected() {

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // If no app can handle image capture, choosing the camera does nothing.
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // The capture always goes to image.jpg in the external storage root, so each
                    // new photo replaces the last one.
                    File photo = new File(Environment.getExternalStorageDirectory(), "image.jpg");
                    if (!photo.isDirectory()) {
                        photo.getParentFile().mkdirs();
                    }
                    // Kept because, with EXTRA_OUTPUT set, the camera writes the photo to this
                    // file, and onActivityResult decodes it from here.
                    mCurrentPhotoPath = "" + photo.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                    startActivityForResult(takePictureIntent, CAPTURE_IMAGE);
                }
            }
        });

        logoChooser.setOnGallerySource(new PictureSourceChooser.OnGallerySource() {
            @Override
            public void onGallerySelected() {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, ""), PICK_IMAGE);
            }
        });

        logoChooser.setOnCloseButton(new PictureSourceChooser.OnCloseButton() {
            @Override
            public void onCloseClick() {
            }
        });
    }

    /**
     * Decodes in two passes: the first only reads the size, and the second decodes with a
     * power-of-two sample size. Any Throwable, OutOfMemoryError included, yields null.
     */
    public Bitmap decodeFile(String path1) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path1, o);
            // Example: for 1600x1200, scale 1 gives halves of 800 and 600 (both at least 400), so
            // scale becomes 2; then 1600/2/2=400 and 1200/2/2=300, and 300 is below 400, so
            // decoding uses inSampleSize 2 and gives about 800x600.
            final int REQUIRED_SIZE = 400;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            // Halve the size while both sides stay at least REQUIRED_SIZE
            while (true) {
                if ((width_tmp / scale / 2 < REQUIRED_SIZE)
                        || (height_tmp / scale / 2 < REQUIRED_SIZE)) {
                    break;
                }
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            return BitmapFactory.decodeFile(path1, o2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves a content Uri to a file path by reading the MediaStore DATA column of the first
     * row; it returns null when the query yields no cursor.
     */
    public String getAbsolutePath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        @SuppressWarnings("deprecation")
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }


    /**
     * Static, so the values set by the last image result survive into the save handler and into
     * later instances of this screen.
     */
    public static String selection;
    public static boolean imageflag;
    @Override
    protected void onActivityResult(int requestCode,
                                    final int resultCode, Intent data) {
        // A cancelled pick or capture changes nothing.
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == PICK_IMAGE) {
                // The path is decoded twice: once for the preview, and once to write a reduced
                // copy into logoFile, which the gallery upload sends.
                selectedImagePath = getAbsolutePath(data.getData());
                billimage.setImageBitmap(decodeFile(selectedImagePath));
                CommonUtils.saveBitmapToFile(decodeFile(selectedImagePath), logoFile);
                selection="gallary";
                imageflag=true;
            } else if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
                mImageBitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);
                billimage.setImageBitmap(mImageBitmap);
                selection="Camera";
                imageflag=true;
            } else {
                // Other request codes go to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Code 1 matches the requestPermissions call in the bill image handler. The warning dialog and
     * the chooser step below are separate checks, so either, both or neither can run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // The warning shows when any of the three results is not granted (or none came
                // back), and the system still wants a rationale for all three while
                // mPermissionRationaleDialogShown is false.
                if ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED
                        || grantResults[1] != PackageManager.PERMISSION_GRANTED
                        || grantResults[2] != PackageManager.PERMISSION_GRANTED)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && !mPermissionRationaleDialogShown &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && !mPermissionRationaleDialogShown &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                        && !mPermissionRationaleDialogShown) {

                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_normal);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    // Not cancelable, so only OK or Cancel closes it; both just close the dialog
                    // and grant nothing.
                    dialog.setCancelable(false);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                    dialog.show();

                    TextView text = (TextView) dialog.findViewById(R.id.title_textview);
                    Button btok = (Button) dialog.findViewById(R.id.ok_button);
                    Button btcancel = (Button) dialog.findViewById(R.id.cancel_button);

                    text.setText("Denying permissions may cause it to no longer function it as intended.");

                    btok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });

                    btcancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                }

                // Runs whether or not the warning was shown: if a rationale is still wanted for
                // all three permissions and the chooser exists, the target file is prepared and
                // the chooser opens.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && !mPermissionRationaleDialogShown &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && !mPermissionRationaleDialogShown &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                        && !mPermissionRationaleDialogShown &&
                        logoChooser != null) {

                    logoFile = new File(CommonUtils.getDataDir(), "user_pic.jpg");
                    if (!logoFile.isDirectory()) {
                        logoFile.getParentFile().mkdirs();
                    }
                    logoChooser.show();

                }
                break;
        }
    }



    /**
     * Camera upload. It fills a new DataDto from the arguments and sends new
     * File(mCurrentPhotoPath) as the image; the file parameter is not read.
     */
    private void Submitdataproducts(String billno,  File file, double tot, int vendorid, String name, String date, int transactionid, int payby, int accheadid) {
        dto=new DataDto();
        btnUpdatePermanently.setEnabled(false);
        dto.setUid(mUser.getId());
        dto.setBillNO(billno);
        dto.setAmount(tot);
        dto.setVendorname(name);
        dto.setVendorid(vendorid);
        dto.setAccheadid(accheadid);
        dto.setPurchasedate(date);
        dto.setPurchaseid(transactionid);
        dto.setPayby(payby);


        // Non-cancelable progress dialog, dismissed in both callbacks.
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().Submitdatpurchasepayment(dto, new File(mCurrentPhotoPath),new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                btnUpdatePermanently.setEnabled(true);
                app.showSnackBar(findViewById(R.id.lvdialogue), error);

            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                btnUpdatePermanently.setEnabled(true);
                // Clears the vendor id after a successful save.
                catid = 0;
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();

                TextView text = (TextView) dialog.findViewById(R.id.title_textview);
                Button btok = (Button) dialog.findViewById(R.id.ok_button);

                text.setText("Updated successfully.");

                btok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        // This screen closes and the details screen starts again with the extras
                        // received in onCreate (rights, vendorid, days), so it shows the updated
                        // record.
                        finish();
                        Intent intent=new Intent(VendorPaymentEditActivity.this, VendorPaymentDetailsActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra("vendorid", vendorids);
                        intent.putExtra("days", days);
                        startActivity(intent);


                    }
                });

                return false;
            }
        });

    }
    /**
     * Gallery upload: same request body as Submitdataproducts, but it sends logoFile, which holds
     * the reduced copy saved in onActivityResult.
     */
    private void Submitdataproducts1(String billno,  File file, double tot, int vendorid, String name, String date, int transactionid, int payby, int accheadid) {
        dto=new DataDto();
        btnUpdatePermanently.setEnabled(false);
        dto.setUid(mUser.getId());
        dto.setBillNO(billno);
        dto.setAmount(tot);
        dto.setVendorname(name);
        dto.setVendorid(vendorid);
        dto.setAccheadid(accheadid);
        dto.setPurchasedate(date);
        dto.setPurchaseid(transactionid);
        dto.setPayby(payby);


        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().Submitdatpurchasepayment(dto, logoFile,new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                btnUpdatePermanently.setEnabled(true);
                app.showSnackBar(findViewById(R.id.lvdialogue), error);

            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                btnUpdatePermanently.setEnabled(true);
                catid = 0;
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();

                TextView text = (TextView) dialog.findViewById(R.id.title_textview);
                Button btok = (Button) dialog.findViewById(R.id.ok_button);

                text.setText("Updated successfully.");

                btok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        // Closes this screen and restarts the details screen with the original
                        // extras plus vendorid and days.
                        finish();
                        Intent intent=new Intent(VendorPaymentEditActivity.this, VendorPaymentDetailsActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra("vendorid", vendorids);
                        intent.putExtra("days", days);
                        startActivity(intent);


                    }
                });

                return false;
            }
        });

    }
    /**
     * Update without an image: the same fields go through Submitdatpurchasepaymentedit with no
     * file.
     */
    private void Submitdataproductsedit(String billno,  double tot, int vendorid, String name, String date, int transactionid, int payby, int accheadid) {
        dto=new DataDto();
        btnUpdatePermanently.setEnabled(false);
        dto.setUid(mUser.getId());
        dto.setBillNO(billno);
        dto.setAmount(tot);
        dto.setVendorname(name);
        dto.setVendorid(vendorid);
        dto.setAccheadid(accheadid);
        dto.setPurchasedate(date);
        dto.setPurchaseid(transactionid);
        dto.setPayby(payby);


        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        progressDialog.show();
        app.getApiHelpers().Submitdatpurchasepaymentedit(dto,  new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {
                progressDialog.dismiss();
                btnUpdatePermanently.setEnabled(true);
                app.showSnackBar(findViewById(R.id.lvdialogue), error);

            }

            @Override
            public boolean onSuccess(Object response) {
                progressDialog.dismiss();
                btnUpdatePermanently.setEnabled(true);
                catid = 0;
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationLeftInRightOut;
                dialog.show();

                TextView text = (TextView) dialog.findViewById(R.id.title_textview);
                Button btok = (Button) dialog.findViewById(R.id.ok_button);

                text.setText("Updated successfully.");

                btok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        // Same restart of the details screen as after the image uploads.
                        finish();
                        Intent intent=new Intent(VendorPaymentEditActivity.this, VendorPaymentDetailsActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra("vendorid", vendorids);
                        intent.putExtra("days", days);
                        startActivity(intent);


                    }
                });

                return false;
            }
        });

    }
    /**
     * show decides whether a progress dialog and error snackbar appear. Only a non-null response
     * updates the static server fields and the picker's year, month and dayOfMonth.
     */
    private void getServerDate(final boolean show) {
        final Dialog progressDialog = CommonUtils.getCircularProgressDialog(activity, R.string.progress_loading, false);
        if (show)
            progressDialog.show();

        app.getAPIHelper().getServerDate(new APIHelper.OnRequestComplete() {
            @Override
            public void onFailure(String error) {

                progressDialog.dismiss();
                if (show) {
                    progressDialog.dismiss();
                    app.showSnackBar(findViewById(R.id.lvdialogue), error);
                }
            }

            @Override
            public boolean onSuccess(Object response) {
                if (show)
                    progressDialog.dismiss();

                ServerDate serverDate = (ServerDate) response;
                if (serverDate != null) {
                    serverYear = serverDate.getYear();
                    serverMonth = serverDate.getMonth();
                    serverDay = serverDate.getDay();
                    serverHourShow=serverDate.getShow();

                    // The server month goes in unchanged as GregorianCalendar's zero-based month.
                    // The parts are read back from the calendar, so an overflowing value rolls
                    // over: month 12 with day 1 gives month 0 of the next year.
                    currentDate = new GregorianCalendar(serverYear, serverMonth, serverDay);
                    year=currentDate.get(Calendar.YEAR);
                    month=currentDate.get(Calendar.MONTH);
                    dayOfMonth=currentDate.get(Calendar.DAY_OF_MONTH);

                }
                return false;
            }
        });
    }
    /**
     * Static copies of the last server date response, shared by all instances of this activity.
     */
    static String serverHourShow;
    static int serverYear, serverMonth, serverDay;
}
