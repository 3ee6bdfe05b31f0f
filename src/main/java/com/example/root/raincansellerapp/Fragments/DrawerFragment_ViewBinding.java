/*
 * Connects DrawerFragment's annotated fields and handlers to its inflated layout. The constructor
 * looks up each view by id, stores it in the fragment and installs listeners that call the
 * fragment's methods, and unbind undoes all of it. Each instance can be unbound once.
 */
package com.example.root.raincansellerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.others.CircleImageView;

public class DrawerFragment_ViewBinding implements Unbinder {
  private DrawerFragment target;

  /**
   * Kept only so unbind can detach the listeners set on these views.
   */
  private View lvDrawerView;

  private View profileStuffView;

  @UiThread
  public DrawerFragment_ViewBinding(final DrawerFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field or method when the layout
    // lacks the id or holds a view of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drawer_list, "field 'lvDrawer' and method 'onDrawerListItemClick'");
    target.lvDrawer = Utils.castView(view, R.id.drawer_list, "field 'lvDrawer'", ListView.class);
    lvDrawerView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The row view and position are passed on; the adapter view and the row id are dropped.
        target.onDrawerListItemClick(p1, p2);
      }
    });
    target.cvProfile = Utils.findRequiredViewAsType(source, R.id.circularview_profile, "field 'cvProfile'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.profile_stuff, "method 'onClickProfile'");
    profileStuffView = view;
    // The debouncing listener collapses rapid repeat clicks, so a quick double tap gives one
    // onClickProfile call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view tree.
    target.tvName = null;
    target.lvDrawer = null;
    target.cvProfile = null;

    ((AdapterView<?>) lvDrawerView).setOnItemClickListener(null);
    lvDrawerView = null;

    profileStuffView.setOnClickListener(null);
    profileStuffView = null;
  }
}
