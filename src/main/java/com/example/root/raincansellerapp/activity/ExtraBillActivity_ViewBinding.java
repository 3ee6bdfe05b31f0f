/*
 * Binds ExtraBillActivity's parentView to the view with id parent_view, which must be a
 * RelativeLayout, and clears it again in unbind.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class ExtraBillActivity_ViewBinding implements Unbinder {
  private ExtraBillActivity target;

  @UiThread
  public ExtraBillActivity_ViewBinding(ExtraBillActivity target) {
    // The activity's decor view is searched, so its content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtraBillActivity_ViewBinding(ExtraBillActivity target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraBillActivity target = this.target;
    // Calling unbind twice throws instead of clearing a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
  }
}
