/*
 * Fills ChangePasswordActivity's form, button and toolbar fields from the layout and clears them
 * again on unbind. The constructor must run after the activity's content view is set. unbind can
 * run only once: it nulls the stored activity, so a second call throws.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches from the window's decor view, which covers the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, throws at this point, before the activity uses
    // the field.
    target.etoldpassword = Utils.findRequiredViewAsType(source, R.id.etoldpass, "field 'etoldpassword'", EditText.class);
    target.etnewpassword = Utils.findRequiredViewAsType(source, R.id.etnewpass, "field 'etnewpassword'", EditText.class);
    target.etconfpassword = Utils.findRequiredViewAsType(source, R.id.etconfirmpass, "field 'etconfpassword'", EditText.class);
    target.btchangePassword = Utils.findRequiredViewAsType(source, R.id.btchangepass, "field 'btchangePassword'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the state check above catches a repeated
    // call.
    this.target = null;

    target.etoldpassword = null;
    target.etnewpassword = null;
    target.etconfpassword = null;
    target.btchangePassword = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
