/*
 * Plain BaseAdapter over a list of strings that draws each row as the platform's
 * simple_list_item_1 TextView, with a leading icon picked by isFilterList. updateList swaps the
 * list and the mode together, so the icons always match the list on screen.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the toolbar search dialog. The same list shows either the stored search history
 * (isFilterList false, a history icon before each entry) or the suggestions that match the
 * typed text (isFilterList true, a search icon). getItem returns the entry string itself, which
 * the callers read back through getItemAtPosition.
 */
public class SearchAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater layoutInflater;
    private ArrayList<String> items;
    private boolean isFilterList;

    /**
     * The list is kept by reference, not copied.
     */
    public SearchAdapter(Activity activity, ArrayList<String> items, boolean isFilterList) {
        this.activity = activity;
        this.items = items;
        this.isFilterList = isFilterList;
        layoutInflater = activity.getLayoutInflater();
    }

    /**
     * Swaps in a new list (kept by reference) and the mode it is shown in, then redraws the rows.
     */
    public void updateList(ArrayList<String> items, boolean isFilterList) {
        this.items = items;
        this.isFilterList = isFilterList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change whenever updateList swaps the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 is a single TextView, so the recycled view is cast directly.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = (TextView) layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            // 16 dp converted to pixels, e.g. density 2.0 gives 32 px; it is set only on
            // inflation, so recycled rows keep it.
            row.setCompoundDrawablePadding((int) (16 * activity.getResources().getDisplayMetrics().density));
        }
        row.setText(items.get(position));
        // The icon is set on every bind, since a recycled row may come from the other mode.
        row.setCompoundDrawablesWithIntrinsicBounds(isFilterList
                ? android.R.drawable.ic_menu_search
                : android.R.drawable.ic_menu_recent_history, 0, 0, 0);
        return row;
    }
}
