/*
 * Binds the activity's email and call labels by resource id from a view tree, and on unbind clears
 * both fields and drops the activity reference.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class DeliveryBlockActivity_ViewBinding implements Unbinder {
  private DeliveryBlockActivity target;

  @UiThread
  public DeliveryBlockActivity_ViewBinding(DeliveryBlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryBlockActivity_ViewBinding(DeliveryBlockActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception if the id is absent or is not a TextView. The
    // quoted field name is used in that error message.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'tvEmail'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.call_label, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryBlockActivity target = this.target;
    // Unbinding works only once. After target is set to null, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.tvCall = null;
  }
}
