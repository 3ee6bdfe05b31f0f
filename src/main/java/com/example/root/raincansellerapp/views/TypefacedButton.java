/*
 * A button that, whichever constructor built it, swaps its typeface for the semibold one from the
 * shared font cache. The style given by the layout or theme is carried over.
 */
package com.example.root.raincansellerapp.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button in the app's font, ProximaNova-Semibold (assets/fonts/ProximaNova-Semibold.otf).
 * The style (bold, italic) set in the layout is kept. Without the font file it keeps the default
 * typeface.
 */
public class TypefacedButton extends AppCompatButton {

    public TypefacedButton(Context context) {
        super(context);
        applyTypeface();
    }

    public TypefacedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public TypefacedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        // In the layout editor's preview the font is not applied, and the default typeface is
        // shown.
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = Fonts.get(getContext(), Fonts.SEMIBOLD);
        if (typeface != null) {
            Typeface current = getTypeface();
            // Passing the old style lets setTypeface fake any bold or italic the font file lacks,
            // for example textStyle italic on this semibold face.
            setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
        }
    }
}
