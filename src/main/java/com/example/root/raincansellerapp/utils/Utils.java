/*
 * Gives a ListView the full height of its rows. It asks the adapter for each row in turn, measures
 * it, and writes the sum plus the dividers into the list's own layout params, so the list must
 * already have layout params.
 */
package com.example.root.raincansellerapp.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List view helpers.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Sets the list's height to the measured height of all its rows plus the dividers, so a list
     * inside a scrolling parent shows every row. A list with no adapter yet is left as it is.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // A list not yet laid out has width 0, and measuring rows at most 0 px wide would squeeze
        // them; in that case the width is left unbounded instead.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row is passed back as the convert view, so an adapter that recycles can
            // reuse one view for every row.
            view = listAdapter.getView(i, view, listView);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n - 1 dividers between them. Math.max keeps an empty adapter at height 0
        // rather than minus one divider.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
