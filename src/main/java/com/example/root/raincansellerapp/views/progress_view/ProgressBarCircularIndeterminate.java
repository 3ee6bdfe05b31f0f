/*
 * An indeterminate platform progress bar that layouts can name by this class. Each constructor
 * forces indeterminate mode after the superclass has read the layout's attributes.
 */
package com.example.root.raincansellerapp.views.progress_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning circular progress indicator of no fixed length, as a layout declares it. It is the
 * platform's indeterminate progress bar.
 */
public class ProgressBarCircularIndeterminate extends ProgressBar {

    public ProgressBarCircularIndeterminate(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so no layout attribute can leave the bar in determinate mode.
        setIndeterminate(true);
    }
}
