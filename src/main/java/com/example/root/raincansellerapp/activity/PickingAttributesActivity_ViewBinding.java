/*
 * ButterKnife binding: it fills tvCall from the call_label view, found in the given view or in the
 * activity's decor view, and unbind clears both the field and the target.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class PickingAttributesActivity_ViewBinding implements Unbinder {
  private PickingAttributesActivity target;

  @UiThread
  public PickingAttributesActivity_ViewBinding(PickingAttributesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickingAttributesActivity_ViewBinding(PickingAttributesActivity target, View source) {
    this.target = target;

    target.tvCall = Utils.findRequiredViewAsType(source, R.id.call_label, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickingAttributesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCall = null;
  }
}
