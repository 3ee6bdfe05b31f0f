/*
 * Stand-in for the irshulx laser-native-editor library, which no registry serves: only the members
 * this app calls. OfferActivity only finds it in its layout and keeps it, so it is the editor's
 * container view and nothing more.
 */
package com.github.irshulx;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Editor extends LinearLayout {

    public Editor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
