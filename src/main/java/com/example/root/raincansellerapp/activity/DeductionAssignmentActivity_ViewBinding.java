/*
 * Binds the activity's parentView field to the parent_view layout view for ButterKnife. The
 * one-argument constructor searches the window's decor view. unbind clears the field and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class DeductionAssignmentActivity_ViewBinding implements Unbinder {
  private DeductionAssignmentActivity target;

  @UiThread
  public DeductionAssignmentActivity_ViewBinding(DeductionAssignmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeductionAssignmentActivity_ViewBinding(DeductionAssignmentActivity target, View source) {
    this.target = target;

    // Throws if parent_view is missing from the source view or is not a RelativeLayout.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductionAssignmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
  }
}
