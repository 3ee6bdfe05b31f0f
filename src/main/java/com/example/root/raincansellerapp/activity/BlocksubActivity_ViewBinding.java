/*
 * Connects BlocksubActivity's package-visible view fields to views found by id under a root view,
 * and routes the save button's clicks to onSaveAddressClick. Each lookup fails with an exception
 * if the view is missing or has the wrong type. unbind reverses this by nulling the fields and
 * removing the click listener, and it may run only once.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.irshulx.R;

public class BlocksubActivity_ViewBinding implements Unbinder
{
  private BlocksubActivity target;

  /**
   * Keeps the save button so unbind can detach its listener.
   */
  private View view7f0a0272;

  @UiThread
  public BlocksubActivity_ViewBinding(BlocksubActivity target)
  {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlocksubActivity_ViewBinding(final BlocksubActivity target, View source)
  {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", RecyclerView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
    view = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    view7f0a0272 = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so one burst of taps triggers
    // onSaveAddressClick only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onSaveAddressClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    BlocksubActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.parentView = null;
    target.listView = null;
    target.etSerarch = null;

    view7f0a0272.setOnClickListener(null);
    view7f0a0272 = null;
  }
}
