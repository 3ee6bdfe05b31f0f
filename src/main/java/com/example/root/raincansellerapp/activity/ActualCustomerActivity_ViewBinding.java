/*
 * Fills an ActualCustomerActivity's parentView, tvEmail and tvCall fields from its view tree and
 * clears them again on unbind.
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

public class ActualCustomerActivity_ViewBinding implements Unbinder {
  private ActualCustomerActivity target;

  @UiThread
  public ActualCustomerActivity_ViewBinding(ActualCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActualCustomerActivity_ViewBinding(ActualCustomerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // message names the field.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'tvEmail'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.call_label, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActualCustomerActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call hits this check and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.tvEmail = null;
    target.tvCall = null;
  }
}
