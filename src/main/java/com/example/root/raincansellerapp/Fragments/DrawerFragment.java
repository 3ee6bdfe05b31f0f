/*
 * Builds the navigation drawer: a header with the signed-in user's avatar and name, and a list of
 * menu rows that depends on the login flag in app preferences. onCreateView binds the views.
 * onActivityCreated reads the user from preferences and either reattaches an existing adapter or
 * builds the menu, and onResume refreshes the header. Taps on rows and on the header go to the
 * DrawerMenuClickListener set by the host. setSelectedMenuTag moves the checked row by mapping a
 * tag to a list position through positionOf.
 */
package com.example.root.raincansellerapp.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.DrawerAdapter;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.model.DrawerMenu;
import com.example.root.raincansellerapp.others.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation drawer with a profile header and a menu list. The checked row is always the list
 * position of selectedMenuTag.
 */
public class DrawerFragment extends Fragment {

    private App app;
    private Activity activity;
    private UserDTO user;
    /**
     * Backing list handed to DrawerAdapter; onCreateView creates it and loadDrawerData refills it.
     */
    private List<DrawerMenu> drawerMenuList;
    private DrawerAdapter drawerAdapter;
    /**
     * Defaults to HOME. Its position in the menu list is the row that gets checked.
     */
    private DrawerMenu.Tag selectedMenuTag = DrawerMenu.Tag.HOME;

    @BindView(R.id.drawer_list)
    ListView lvDrawer;

    @BindView(R.id.name_textview)
    TextView tvName;

    @BindView(R.id.circularview_profile)
    CircleImageView cvProfile;
    /**
     * Stays null until the host calls setDrawerMenuClickListener; while it is null, a tap only
     * redraws the rows.
     */
    private DrawerMenuClickListener drawerMenuClickListener;

    public DrawerFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        // Binding must come before anything touches lvDrawer, tvName or cvProfile, which stay null
        // until then.
        ButterKnife.bind(this, view);
        drawerMenuList = new ArrayList<>();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // user is read here and not in onCreateView, so onResume and loadDrawerData rely on
        // onActivityCreated having run first.
        app = ((App) activity.getApplication());
        user = app.getPreferences().getUser();

        // When the view is recreated, the adapter field survives, so the adapter is reattached
        // instead of the menu being rebuilt.
        if (drawerAdapter != null) {
            lvDrawer.setAdapter(drawerAdapter);
        } else {
            loadDrawerData();
        }
    }

    private void loadDrawerData() {
        String avatarUrl = user.getAvatar() != null ? user.getAvatar() : null;
        String name = user.getName() != null ? user.getName() : "No Name";
        setNameAndProfile(avatarUrl, name);

        // Clearing first keeps a repeated call from appending duplicate rows.
        clearMenus();
        /**
         * Don't change order of this. The list position is checked using positionOf, which follows this order.
         */

        drawerMenuList.add(new DrawerMenu(R.mipmap.ic_home, activity.getResources().getString(R.string.drawer_menu_home), DrawerMenu.Tag.HOME));
        drawerMenuList.add(new DrawerMenu(R.mipmap.ic_rate_card, activity.getResources().getString(R.string.drawer_menu_rate_card), DrawerMenu.Tag.TERMS_AND_CONDITIONS));
        drawerMenuList.add(new DrawerMenu(R.mipmap.ic_contact_us, activity.getResources().getString(R.string.drawer_menu_contact_us), DrawerMenu.Tag.CONTACT_US));

        // Logged-in users get the two announcement rows; otherwise one change-password row takes
        // that slot, so SHARE and LOGOUT sit one position earlier.
        if(app.getPreferences().islogin())
        {
            drawerMenuList.add(new DrawerMenu(R.mipmap.announce, activity.getResources().getString(R.string.drawer_menu_announcement), DrawerMenu.Tag.ANNOUNCEMENT));
            drawerMenuList.add(new DrawerMenu(R.mipmap.announce, activity.getResources().getString(R.string.drawer_menu_announcement1), DrawerMenu.Tag.NOTIFICATION));

        }
        else
        {

            drawerMenuList.add(new DrawerMenu(R.mipmap.password, activity.getResources().getString(R.string.drawer_menu_passwordchange), DrawerMenu.Tag.CHANGE_PASSWORD));

        }

        drawerMenuList.add(new DrawerMenu(R.drawable.ic_share_black_24dp, activity.getResources().getString(R.string.share), DrawerMenu.Tag.SHARE));
       drawerMenuList.add(new DrawerMenu(R.mipmap.logout, activity.getResources().getString(R.string.drawer_menu_logout), DrawerMenu.Tag.LOGOUT));

        if (activity != null) {
            drawerAdapter = new DrawerAdapter(activity, drawerMenuList, this.selectedMenuTag);
            lvDrawer.setAdapter(drawerAdapter);

            // The check is posted to the list's message queue so it runs after setAdapter has been
            // handled; a tag missing from the current menu gives -1 and no row is checked.
            lvDrawer.post(new Runnable() {
                @Override
                public void run() {
                    int position = positionOf(selectedMenuTag);
                    if (position >= 0) {
                        lvDrawer.setItemChecked(position, true);
                    }
                }
            });
        }
    }

    public void clearMenus() {
        drawerMenuList.clear();
    }

    /**
     * Rebuilds the tag order of loadDrawerData from the same login flag instead of reading
     * drawerMenuList, so the two must change together. When logged in, SHARE maps to 5 (HOME,
     * TERMS_AND_CONDITIONS, CONTACT_US, ANNOUNCEMENT, NOTIFICATION, SHARE); when logged out it
     * maps to 4. indexOf gives -1 for an absent tag.
     */
    private int positionOf(DrawerMenu.Tag tag) {
        List<DrawerMenu.Tag> tags = new ArrayList<>();
        tags.add(DrawerMenu.Tag.HOME);
        tags.add(DrawerMenu.Tag.TERMS_AND_CONDITIONS);
        tags.add(DrawerMenu.Tag.CONTACT_US);
        if (app.getPreferences().islogin()) {
            tags.add(DrawerMenu.Tag.ANNOUNCEMENT);
            tags.add(DrawerMenu.Tag.NOTIFICATION);
        } else {
            tags.add(DrawerMenu.Tag.CHANGE_PASSWORD);
        }
        tags.add(DrawerMenu.Tag.SHARE);
        tags.add(DrawerMenu.Tag.LOGOUT);
        return tags.indexOf(tag);
    }

    /**
     * Reached through the list's item click listener. Rows are redrawn, then the listener gets the
     * tapped position and its menu and is asked to close the drawer.
     */
    @OnItemClick(R.id.drawer_list)
    public void onDrawerListItemClick(View view, int position) {
        DrawerMenu menu = drawerAdapter.getItem(position);
        drawerAdapter.notifyDataSetChanged();

        if (drawerMenuClickListener != null) {
            drawerMenuClickListener.onDrawerMenuClick(position, menu);
            drawerMenuClickListener.closeDrawer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the user cached in onActivityCreated, not a fresh preferences read.
        String avatarUrl = user.getAvatar() != null ? user.getAvatar() : null;
        String name = user.getName() != null ? user.getName() : "No Name";
        setNameAndProfile(avatarUrl, name);
    }

    public void setDrawerMenuClickListener(DrawerMenuClickListener drawerMenuClickListener) {
        this.drawerMenuClickListener = drawerMenuClickListener;
    }

    /**
     * Header taps send position -1 and a null menu so the listener can tell them apart from list
     * rows.
     */
    @OnClick(R.id.profile_stuff)
    public void onClickProfile() {
        if (drawerMenuClickListener != null) {
            drawerMenuClickListener.onDrawerMenuClick(-1, null);
            drawerMenuClickListener.closeDrawer();
        }
    }

    /*---- Listener Interface for Drawer Click ---*/
    public interface DrawerMenuClickListener {
        void onDrawerMenuClick(int position, DrawerMenu menu);

        void closeDrawer();
    }

    /**
     * A null URL leaves the current avatar as it is; spaces in the URL become %20 before the image
     * loader fetches it.
     */
    public void setNameAndProfile(String def_nav_profile, String name) {
        app.getLogger().warn("Updating data");

        if (def_nav_profile != null) {
            app.getImageLoader().displayImage(def_nav_profile.replace(" ", "%20"), cvProfile);
        }

        tvName.setText(name);
    }

    /**
     * Before onActivityCreated, activity is null and only the field is stored; loadDrawerData
     * later passes it to the new adapter and checks its row. After that, the adapter gets the new
     * tag and the checked row moves through the UI queue.
     */
    public void setSelectedMenuTag(final DrawerMenu.Tag selectedMenuTag) {
        this.selectedMenuTag = selectedMenuTag;
        if (activity != null) {
            drawerAdapter.setSelectedMenuTag(selectedMenuTag);
            if (lvDrawer != null) {
                lvDrawer.post(new Runnable() {
                    @Override
                    public void run() {
                        int position = positionOf(selectedMenuTag);
                        if (position >= 0) {
                            lvDrawer.setItemChecked(position, true);
                        }
                    }
                });
            }
        }

    }
}
