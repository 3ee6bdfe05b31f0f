/*
 * Connects three views from the activity's window to its email, search and call fields, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the lookup
 * root, and each lookup throws if the id is missing or the view has another type. unbind may run
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedEditText;

public class VendorMappingActivity_ViewBinding implements Unbinder {
  private VendorMappingActivity target;

  @UiThread
  public VendorMappingActivity_ViewBinding(VendorMappingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VendorMappingActivity_ViewBinding(VendorMappingActivity target, View source) {
    this.target = target;

    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'tvEmail'", TextView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext1, "field 'etSerarch'", TypefacedEditText.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.call_label, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorMappingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.etSerarch = null;
    target.tvCall = null;
  }
}
