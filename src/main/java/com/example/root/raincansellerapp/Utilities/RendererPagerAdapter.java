/*
 * Feeds a view pager three tabs, each a fragment created from the same content string passed to
 * the constructor. getItem picks the fragment type by position, and getPageTitle takes the tab
 * label from tabTitles at that same position.
 */
package com.example.root.raincansellerapp.Utilities;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.root.raincansellerapp.Fragments.HTMLRenderedFragment;
import com.example.root.raincansellerapp.Fragments.PreviewFragment;
import com.example.root.raincansellerapp.Fragments.SerializedFragment;

public class RendererPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must equal the length of tabTitles, or getPageTitle would index past the end of that array.
     */
    final int PAGE_COUNT = 3;
    final String content;
    private Context context;
    private String tabTitles[] = new String[] { "Rendered", "Serialized", "HTML" };

    public RendererPagerAdapter(FragmentManager fm,Context context,String content) {
        super(fm);
        this.context = context;
        this.content=content;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 yields the preview fragment and 1 the serialized one; any other value, which
        // is 2 in practice, falls through to the HTML fragment.
        if (position ==0 )
        {
            return PreviewFragment.newInstance(content);
        }
        else if (position == 1)
        {
            return SerializedFragment.newInstance(content);
        }
        return HTMLRenderedFragment.newInstance(content);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

}
