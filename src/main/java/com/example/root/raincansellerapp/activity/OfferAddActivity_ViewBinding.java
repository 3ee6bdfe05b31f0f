/*
 * Binds OfferAddActivity's parentView field to the parent_view view and clears it again in unbind,
 * which may run only once.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class OfferAddActivity_ViewBinding implements Unbinder {
  private OfferAddActivity target;

  @UiThread
  public OfferAddActivity_ViewBinding(OfferAddActivity target) {
    // The decor view root means setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferAddActivity_ViewBinding(OfferAddActivity target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferAddActivity target = this.target;
    // Calling unbind again throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
  }
}
