/*
 * Supplies drawer menu entries, each an icon with a label, to a list view through BaseAdapter.
 * getView reuses a recycled row when one is offered and keeps the row's ViewHolder in its tag, so
 * view lookups happen only once per inflated row.
 */
package com.example.root.raincansellerapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.model.DrawerMenu;

import java.util.List;

/**
 * Description : Adapter for main drawers
 */
public class DrawerAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<DrawerMenu> menuList;
    private DrawerMenu.Tag selectedMenuTag;

    public DrawerAdapter(Activity activity, List<DrawerMenu> menuList, DrawerMenu.Tag selectedMenuTag) {
        this.menuList = menuList;
        this.selectedMenuTag = selectedMenuTag;
        layoutInflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public DrawerMenu getItem(int i) {
        return menuList.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so an id matches its entry only while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available to reuse, so a row is inflated and its
        // holder stored in the tag. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_drawer, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Icon and text are set on every call because a reused row still shows the previous
        // entry's values.
        viewHolder.ivMenuIcon.setImageResource(getItem(i).getIconId());
        viewHolder.tvMenu.setText(getItem(i).getMenuName());

        return convertView;
    }

    /**
     * Stores the currently selected menu and refreshes the list
     * @param selectedMenuTag current selected Menu
     */
    public void setSelectedMenuTag(DrawerMenu.Tag selectedMenuTag) {
        this.selectedMenuTag = selectedMenuTag;
        notifyDataSetChanged();
    }

    private class ViewHolder {

        final ImageView ivMenuIcon;
        final TextView tvMenu;

        public ViewHolder(final View view) {
            ivMenuIcon = (ImageView) view.findViewById(R.id.menu_icon);
            tvMenu = (TextView) view.findViewById(R.id.menu_text_view);
        }
    }
}
