/*
 * Draws a horizontal divider under each visible RecyclerView child with a supplied Drawable,
 * spanning the list's width inside its padding.
 */
package com.example.root.raincansellerapp.constant;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    public DividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    /**
     * Runs after the children are drawn, so each divider paints over them; no offset is reserved,
     * so it lies on whatever sits below.
     */
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child bottom of 200, a bottomMargin of 4 and an intrinsic height of 2
            // give bounds from 204 to 206.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
