/*
 * Finds the upload-stock screen's six views inside a source view and stores them in the activity's
 * fields; no click listeners are attached. The one-argument constructor uses the window's decor
 * view as that source. unbind nulls every field, and it throws IllegalStateException if it is
 * called again after the bindings were cleared.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class UploadStockActivity_ViewBinding implements Unbinder {
  private UploadStockActivity target;

  @UiThread
  public UploadStockActivity_ViewBinding(UploadStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadStockActivity_ViewBinding(UploadStockActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the field description if the id is missing or
    // the view has a different type.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", ListView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'tvEmptyView'", TextView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind stops at the guard above.
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.tvEmptyView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
