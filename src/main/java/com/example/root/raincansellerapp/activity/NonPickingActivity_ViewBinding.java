/*
 * Copies views from a view hierarchy into the view fields of a NonPickingActivity, and clears them
 * again on unbind. The one-argument constructor uses the activity's window decor view as the root.
 * The two-argument constructor looks up each view by id. unbind then nulls every field so the
 * activity no longer holds references to its views.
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
import butterknife.internal.Utils;

import com.github.irshulx.R;

public class NonPickingActivity_ViewBinding implements Unbinder {
  private NonPickingActivity target;

  @UiThread
  public NonPickingActivity_ViewBinding(NonPickingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonPickingActivity_ViewBinding(NonPickingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not found under source or
    // the view has another class. The ids here come from three different R classes, so each must
    // exist in the inflated layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", RecyclerView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonPickingActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.parentView = null;
    target.listView = null;
    target.etSerarch = null;
  }
}
