/*
 * A text view that, in each constructor, replaces its typeface with the regular one from the
 * shared font cache. The text style it already had is kept.
 */
package com.example.root.raincansellerapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view in the app's font, ProximaNova-Regular (assets/fonts/ProximaNova-Regular.otf).
 * The style (bold, italic) set in the layout is kept. Without the font file it keeps the default
 * typeface.
 */
public class TypefacedTextView extends AppCompatTextView {

    public TypefacedTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public TypefacedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public TypefacedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        // Skipped in the layout editor's preview, which then shows the default typeface.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = Fonts.get(getContext(), Fonts.REGULAR);
        if (typeface != null) {
            Typeface current = getTypeface();
            // setTypeface with the old style keeps a layout's bold or italic, simulated when the
            // regular font has no such face.
            setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
        }
    }
}
