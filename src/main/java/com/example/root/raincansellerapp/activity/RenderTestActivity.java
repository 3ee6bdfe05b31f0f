/*
 * Hosts a tabbed pager. It inflates the layout, installs the toolbar as the action bar, and reads
 * the "content" string extra from the launching intent. That string and the fragment manager go to
 * a RendererPagerAdapter, and the TabLayout is then linked to the pager so its tabs follow the
 * adapter's pages.
 */
package com.example.root.raincansellerapp.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.Utilities.RendererPagerAdapter;

public class RenderTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_render_test);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This is null when the intent carries no "content" extra, and it is passed to the adapter
        // unchecked.
        String raw = getIntent().getStringExtra("content");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new RendererPagerAdapter(getSupportFragmentManager(), this, raw));

        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
