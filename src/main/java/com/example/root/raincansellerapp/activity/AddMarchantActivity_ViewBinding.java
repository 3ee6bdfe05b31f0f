/*
 * Butter Knife binding for AddMarchantActivity: the constructor finds three required views under
 * the source view (by default the window's decor view) and stores them in the activity's fields,
 * and unbind clears those fields again.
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

public class AddMarchantActivity_ViewBinding implements Unbinder {
  private AddMarchantActivity target;

  @UiThread
  public AddMarchantActivity_ViewBinding(AddMarchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMarchantActivity_ViewBinding(AddMarchantActivity target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'tvEmail'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.call_label, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMarchantActivity target = this.target;
    // The target reference is cleared first, so a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.tvEmail = null;
    target.tvCall = null;
  }
}
