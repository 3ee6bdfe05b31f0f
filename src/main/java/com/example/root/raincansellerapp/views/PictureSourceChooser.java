/*
 * Builds an alert dialog that lists two sources and routes a tap to whichever listener is set; a
 * listener left null is skipped. The handlers read the listener fields when tapped, so listeners
 * set after show() still take effect. The cancel button and, when cancelable, back or an outside
 * touch all end in the close listener. Each show() builds a new dialog.
 */
package com.example.root.raincansellerapp.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Asks where a picture should come from: the camera or the gallery. The screen sets a listener
 * for each choice and calls show(); closing the chooser without a choice calls the close
 * listener.
 */
public class PictureSourceChooser {

    public interface OnCameraSource {
        void onCameraSelected();
    }

    public interface OnGallerySource {
        void onGallerySelected();
    }

    public interface OnCloseButton {
        void onCloseClick();
    }

    private static final String TITLE = "Select picture";
    private static final String[] SOURCES = {"Take photo", "Choose from gallery"};

    private final Activity activity;
    private final boolean cancelable;
    private OnCameraSource onCameraSource;
    private OnGallerySource onGallerySource;
    private OnCloseButton onCloseButton;

    /**
     * @param cancelable whether back or a touch outside closes the chooser (as the close button
     *                   does)
     */
    public PictureSourceChooser(Activity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    public void setOnCameraSource(OnCameraSource onCameraSource) {
        this.onCameraSource = onCameraSource;
    }

    public void setOnGallerySource(OnGallerySource onGallerySource) {
        this.onGallerySource = onGallerySource;
    }

    public void setOnCloseButton(OnCloseButton onCloseButton) {
        this.onCloseButton = onCloseButton;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(TITLE)
                .setItems(SOURCES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chooser is dismissed before the listener runs, so it is gone before
                        // the camera or gallery is started.
                        dialog.dismiss();
                        // Index 0 is the camera, matching the order of SOURCES; any other index
                        // goes to the gallery.
                        if (which == 0) {
                            if (onCameraSource != null) {
                                onCameraSource.onCameraSelected();
                            }
                        } else if (onGallerySource != null) {
                            onGallerySource.onGallerySelected();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss() does not fire the cancel listener, so close() runs once here,
                        // not twice.
                        dialog.dismiss();
                        close();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Runs only when the dialog is cancelled by back or an outside touch.
                        // setCancelable(false) blocks both, leaving the cancel button as the only
                        // way out.
                        close();
                    }
                })
                .setCancelable(cancelable)
                .show();
    }

    /**
     * Both close paths share this method, so the close listener is null-checked in one place.
     */
    private void close() {
        if (onCloseButton != null) {
            onCloseButton.onCloseClick();
        }
    }
}
