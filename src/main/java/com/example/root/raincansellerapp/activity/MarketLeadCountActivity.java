/*
 * Hosts two tab pages in a ViewPager linked to a TabLayout, which takes its tab labels from
 * getPageTitle. The pager adapter creates each fragment when needed. Up closes the screen with a
 * slide animation.
 */
package com.example.root.raincansellerapp.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.Fragments.TabFragment1;
import com.example.root.raincansellerapp.Fragments.TabFragment2;
import com.example.root.raincansellerapp.R;

/**
 * Sales lead counts in two tabs: TabFragment1 loads today's counts, TabFragment2 the month's.
 */
public class MarketLeadCountActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_lead_count);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Lead Count");

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Any position other than 0 yields TabFragment2. The fragment manager keeps pages it has
        // already created, so getItem runs only when a page is first needed.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new TabFragment1() : new TabFragment2();
            }

            @Override
            public int getCount() {
                // Must match the two branches in getItem and getPageTitle. Raising it without new
                // branches would repeat TabFragment2 and "This Month".
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Today" : "This Month";
            }
        });
        ((TabLayout) findViewById(R.id.sliding_tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Called after finish(), so leaving uses the same slide as other screens.
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
