/*
 * Binds PasswordChangeActivity's two password fields and its continue layout by id, and sets them
 * back to null in unbind. The layout must hold all three ids with the stated types, or
 * construction fails naming the quoted field. unbind may run only once.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class PasswordChangeActivity_ViewBinding implements Unbinder {
  private PasswordChangeActivity target;

  @UiThread
  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
    // Takes the views from the window's decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target, View source) {
    this.target = target;

    target.etnewpassword = Utils.findRequiredViewAsType(source, R.id.password_edittext, "field 'etnewpassword'", EditText.class);
    target.confirmpass_edittext = Utils.findRequiredViewAsType(source, R.id.confirmpass_edittext, "field 'confirmpass_edittext'", EditText.class);
    target.btchangePassword = Utils.findRequiredViewAsType(source, R.id.layer_continue_button, "field 'btchangePassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordChangeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etnewpassword = null;
    target.confirmpass_edittext = null;
    target.btchangePassword = null;
  }
}
