/*
 * Sets the activity's parentView field to the RelativeLayout with id parent_view, searched under a
 * source view or, by default, the window's decor view. unbind clears that field and the stored
 * target.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class ShiftAssignActivity_ViewBinding implements Unbinder {
  private ShiftAssignActivity target;

  @UiThread
  public ShiftAssignActivity_ViewBinding(ShiftAssignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiftAssignActivity_ViewBinding(ShiftAssignActivity target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftAssignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the null check above.
    this.target = null;

    target.parentView = null;
  }
}
