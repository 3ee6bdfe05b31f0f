/*
 * Shows the signed-in user's profile, loaded from the app's preferences, and lets the user replace
 * the avatar. onActivityCreated loads the user, fills the views and builds the picture chooser,
 * and tapping the avatar fixes logoFile and opens the chooser. A camera shot is written straight
 * to logoFile, while a gallery pick is copied into it. Either path then opens a 1:1 cropper on
 * that same file, whose result is decoded, shown and saved back. A result for request 1001 instead
 * refreshes the fields or rebuilds the address text from the stored other-address content.
 */
package com.example.root.raincansellerapp.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.OtherAddressContentDTO;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.others.CircleImageView;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.PictureSourceChooser;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class ProfileFragment extends Fragment {

    private View view = null;

    CircleImageView circleImageView;

    EditText etName;

    TextView tvContactNo;


    EditText etEmail;

    TextView tvAddress;


    Button okButton;

    RelativeLayout parentView;
    private App app;
    private PictureSourceChooser logoChooser;
    /**
     * Target file for every avatar step. It is set only in onClickProfile, so the camera, gallery
     * and crop results all assume the avatar was tapped first.
     */
    private File logoFile;
    private Activity activity;
    private UserDTO user;
    private boolean smsFlag = true;
    private boolean emailFlag = true;
    private boolean billFlag = true;


    /**
     * Wires the chooser's buttons: camera asks the capture app to write into logoFile (request
     * 11011), gallery opens the image picker (request 11012), and close does nothing extra. The
     * listeners read logoFile when they are clicked, not now, so it may still be null at this
     * point.
     */
    private void initLogoChooserDialog() {
        logoChooser = new PictureSourceChooser(getActivity(), true);
        logoChooser.setOnCameraSource(new PictureSourceChooser.OnCameraSource() {
            @Override
            public void onCameraSelected() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(logoFile));
                startActivityForResult(intent, 11011);
            }
        });
        logoChooser.setOnGallerySource(new PictureSourceChooser.OnGallerySource() {
            @Override
            public void onGallerySelected() {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(photoPickerIntent, 11012);
            }
        });
        logoChooser.setOnCloseButton(new PictureSourceChooser.OnCloseButton() {
            @Override
            public void onCloseClick() {

            }
        });
    }

    @OnClick(R.id.button_save)
    public void onSaveButtonClick() {
    }

    /**
     * Fills the views from the cached user, putting placeholder text in the name and email boxes
     * when those values are null.
     */
    private void populateData() {

        if (user.getAvatar() != null) {
            // Spaces in the avatar URL are percent-encoded before loading, so "a b.jpg" becomes
            // "a%20b.jpg".
            app.getImageLoader().displayImage(user.getAvatar().replace(" ", "%20"), circleImageView);

        }
        tvContactNo.setText(user.getMobile());
        if (user.getName() != null) {
            etName.setText(user.getName());
        } else {
            etName.setText("NO NAME");
        }
        if (user.getEmail() != null) {
            etEmail.setText(user.getEmail());
        } else etEmail.setText("Email not found");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        // This binding only attaches the avatar and save click handlers; the view fields
        // themselves are looked up by id below.
        ButterKnife.bind(this, view);


        parentView = (RelativeLayout) view.findViewById(R.id.parent_view);
        etName = (EditText) view.findViewById(R.id.name_edittext);
        tvContactNo = (TextView) view.findViewById(R.id.contact_no_textview);


        etEmail = (EditText) view.findViewById(R.id.email_edittext);
        tvAddress = (TextView) view.findViewById(R.id.address_edittext);

        circleImageView = (CircleImageView) view.findViewById(R.id.circularview_profile);
        okButton = (Button) view.findViewById(R.id.ok_button);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        this.app = (App) activity.getApplication();
        user = app.getPreferences().getUser();
        // Without a stored user, neither the views nor logoChooser are set up, and onClickProfile
        // then ignores taps.
        if (user != null) {
            populateData();

            initLogoChooserDialog();

        }

    }


    @OnClick(R.id.circularview_profile)
    public void onClickProfile() {
        if (logoChooser != null) {
            // A fixed file name means each new picture overwrites the previous one in the data
            // directory.
            logoFile = new File(CommonUtils.getDataDir(), "user_pic.jpg");
            logoChooser.show();
        }
    }

    /**
     * Launches the cropper on logoFile with scaling on and a 1:1 aspect, under request 11013. The
     * cropper's output is read back from the same path, and any exception during launch is only
     * printed.
     */
    private void startCropImageProfile() {
        try {
            Intent intent = new Intent(activity, CropImage.class);
            intent.putExtra(CropImage.IMAGE_PATH, logoFile.getPath());
            intent.putExtra(CropImage.SCALE, true);
            intent.putExtra(CropImage.ASPECT_X, 1);
            intent.putExtra(CropImage.ASPECT_Y, 1);
            startActivityForResult(intent, 11013);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user is reloaded from preferences on every result, before any branch runs.
        user = app.getPreferences().getUser();
        if (resultCode == Activity.RESULT_OK && requestCode == 11011) {
            startCropImageProfile();

        }

        // The picked image is resolved to a file path and copied over logoFile, so the cropper
        // always works on one known file. If the copy fails, the crop is skipped.
        if (resultCode == Activity.RESULT_OK && requestCode == 11012) {
            String picturePath = CommonUtils.getPath(getActivity(), data.getData());
            File file1 = new File(picturePath);
            try {
                FileUtils.copyFile(file1, logoFile);
                startCropImageProfile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 11013) {
            data.getExtras();
            // The cropped image is read from logoFile rather than from the returned extras, so a
            // decode failure leaves the old avatar in place.
            Bitmap bitmap = BitmapFactory.decodeFile(logoFile.getPath());
            if (bitmap != null) {
                circleImageView.setImageBitmap(bitmap);
                CommonUtils.saveBitmapToFile(bitmap, logoFile);
            }

        }

        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                data.getBooleanExtra("PICK_ADDRESS", false);

                // With no other-address content saved, only the name, email and avatar are
                // refreshed, and only if a primary address exists.
                if (app.getPreferences().getOtherAddressContent() == null) {
                    if (app.getPreferences().getAddressContent() != null) {

                        populateData();
                    }
                } else {
                    OtherAddressContentDTO addressContent = app.getPreferences().getOtherAddressContent();

                    if (addressContent != null) {

                        // Joins the parts that are present, dropping each null part together with
                        // its separator; flat 12, block B, society S, area A, city C and pincode
                        // 400001 give "12 B," then "S A," then "C 400001" on three lines.
                        String address = (addressContent.getFlatNo() != null ? addressContent.getFlatNo() + " " : "")
                                + (addressContent.getBlockNo() != null ? addressContent.getBlockNo() + ",\n" : "")
                                + (addressContent.getSocietyName() != null ? addressContent.getSocietyName() + " " : "")
                                + (addressContent.getAreaName() != null ? addressContent.getAreaName() + ",\n" : "")
                                + (addressContent.getCityName() != null ? addressContent.getCityName() + " " : "")
                                + (addressContent.getPincode() != null ? addressContent.getPincode() : "");
                        tvAddress.setText(address);
                    }
                }


            }
            // A cancelled 1001 result just refreshes the profile fields.
            if (resultCode == Activity.RESULT_CANCELED) {
                populateData();
            }
        }

    }
}
