/*
 * An AppCompatImageView subclass with the three standard view constructors, each passing straight
 * to the parent so layouts can inflate it; it adds no drawing or state of its own.
 */
package com.example.root.raincansellerapp.others;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view of the full-size picture dialog (custom_fullimage_dialog). It is a plain image view
 * that Picasso loads into.
 */
public class CustomImageVIew extends AppCompatImageView {

    public CustomImageVIew(Context context) {
        super(context);
    }

    public CustomImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
