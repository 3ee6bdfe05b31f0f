/*
 * Lists the delivery slots held in the local DataSourceDeliveryboy store and gives them to
 * RefundSlotAdapter, together with the user's mobile and the "grouplist" extra. onCreate binds the
 * views and sets up the toolbar, then reads the slots. If there are none, it hides the list, shows
 * the empty label and returns before any adapter is created. The listener given to the adapter has
 * empty bodies, so any row action happens inside RefundSlotAdapter.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.RefundSlotAdapter;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.Groupdto;
import com.example.root.raincansellerapp.dto.TopupDto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.util.ArrayList;

/**
 * Slot choice for the non-milk menus: the slots DistributormenuActivity just stored are listed,
 * and a tap opens PartnerMenuActivity (non-milk) for that slot with the passed "grouplist".
 */
public class NonmilkrefundslotActivity extends AppCompatActivity {

    @BindView(R.id.parent_view)
    ViewGroup parentView;
    @BindView(R.id.my_subscriptions_listview)
    RecyclerView lvMySubscription;
    @BindView(R.id.empty_view)
    TextView emptyview;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.empty_view1)
    TypefacedTextView emptyview1;

    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nonmilkrefundslot);
        mActivity = this;
        // Must run before the @BindView fields are used; the toolbar set a few lines below would
        // otherwise be null.
        ButterKnife.bind(this);
        App app = (App) getApplication();
        // Only the user's mobile is used, when the adapter is built below; a null user would throw
        // there.
        UserDTO user = app.getPreferences().getUser();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Select Slot");
        // Unchecked cast; a missing extra yields null, which is passed on to the adapter as is.
        ArrayList<Groupdto> grouplist = (ArrayList<Groupdto>) getIntent().getSerializableExtra("grouplist");

        DataSourceDeliveryboy dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
        // The store is opened before selectTimeSlots reads from it.
        dataSourceDeliveryboy.open();
        ArrayList<TopupDto> slots = dataSourceDeliveryboy.selectTimeSlots();
        // Null and empty results are treated alike: the list area is hidden and the empty label is
        // shown.
        if (slots == null || slots.isEmpty()) {
            listLayout.setVisibility(View.GONE);
            emptyview.setVisibility(View.VISIBLE);
            return;
        }
        // A RecyclerView shows no rows without a layout manager; this one gives a single vertical
        // column.
        lvMySubscription.setLayoutManager(new LinearLayoutManager(mActivity));
        lvMySubscription.setItemAnimator(new DefaultItemAnimator());
        // Every slot row gets the same user mobile and the same group list.
        lvMySubscription.setAdapter(new RefundSlotAdapter(mActivity, slots, user.getMobile(), grouplist, new RefundSlotAdapter.Listener() {
            @Override
            public void onNameText(TopupDto dto) {
            }

            @Override
            public void onMobileText(TopupDto dto) {
            }

            @Override
            public void onAddButton(TopupDto dto) {
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition right after finish applies the right-in/right-out animation to
        // this exit.
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar Up arrow takes the same animated exit as Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
