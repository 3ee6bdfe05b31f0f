/*
 * Binds SubareaSelectionActivity's email and call labels from a view tree and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the tree.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class SubareaSelectionActivity_ViewBinding implements Unbinder {
  private SubareaSelectionActivity target;

  @UiThread
  public SubareaSelectionActivity_ViewBinding(SubareaSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubareaSelectionActivity_ViewBinding(SubareaSelectionActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or is not a TextView, so the layout must contain both ids.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'tvEmail'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.call_label, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubareaSelectionActivity target = this.target;
    // Unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.tvCall = null;
  }
}
