/*
 * Binds the toolbar and its title TextView of a MarketLeadCountActivity, resolving the ids from
 * the imported library R class and from a separate R class, and clears both on unbind.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.irshulx.R;

public class MarketLeadCountActivity_ViewBinding implements Unbinder {
  private MarketLeadCountActivity target;

  @UiThread
  public MarketLeadCountActivity_ViewBinding(MarketLeadCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketLeadCountActivity_ViewBinding(MarketLeadCountActivity target, View source) {
    this.target = target;

    // R here is com.github.irshulx.R from the import, not the app's own R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketLeadCountActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
