/*
 * Connects HREditActivity's parentView field to the view with id parent_view, looked up in the
 * given source view or, with the one-argument constructor, in the activity window's decor view.
 * unbind clears both the field and the held target, and a second call throws
 * IllegalStateException.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class HREditActivity_ViewBinding implements Unbinder {
  private HREditActivity target;

  @UiThread
  public HREditActivity_ViewBinding(HREditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HREditActivity_ViewBinding(HREditActivity target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HREditActivity target = this.target;
    // The target is cleared after the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
  }
}
