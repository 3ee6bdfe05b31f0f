/*
 * Connects the three @BindView fields of PurchaseStockActivity to the views with matching ids, and
 * sets them back to null on unbind. The one-argument constructor searches the window's decor view,
 * and findRequiredViewAsType throws when an id is missing or has the wrong view type.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class PurchaseStockActivity_ViewBinding implements Unbinder {
  private PurchaseStockActivity target;

  @UiThread
  public PurchaseStockActivity_ViewBinding(PurchaseStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseStockActivity_ViewBinding(PurchaseStockActivity target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'tvEmail'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.call_label, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseStockActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.tvEmail = null;
    target.tvCall = null;
  }
}
