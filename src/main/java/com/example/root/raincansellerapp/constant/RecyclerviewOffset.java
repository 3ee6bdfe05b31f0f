/*
 * Reads one dimension resource as whole pixels at construction and applies that inset to all four
 * sides of every item, so two neighbouring items sit two insets apart.
 */
package com.example.root.raincansellerapp.constant;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same gap, read from a dimension resource, on every side of each item.
 */
public class RecyclerviewOffset extends RecyclerView.ItemDecoration {

    private final int offset;

    public RecyclerviewOffset(Context context, @DimenRes int offsetDimen) {
        // getDimensionPixelSize rounds to whole pixels, so the same inset is used on every pass
        // without recomputing.
        offset = context.getResources().getDimensionPixelSize(offsetDimen);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(offset, offset, offset, offset);
    }
}
