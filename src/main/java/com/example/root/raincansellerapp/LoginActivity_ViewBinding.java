/*
 * Binds the login screen's views to fields of a LoginActivity and clears them again, in the form
 * the Butter Knife Unbinder interface expects. The constructors look up each view by id under a
 * root view, which by default is the window's decor view. unbind sets the same fields back to null
 * once.
 */
package com.example.root.raincansellerapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view is not of the given
    // class. The quoted field name goes into that error message.
    target._emailText = Utils.findRequiredViewAsType(source, R.id.input_email, "field '_emailText'", EditText.class);
    target.tvforgettxt = Utils.findRequiredViewAsType(source, R.id.forgettext, "field 'tvforgettxt'", TextView.class);
    target._passwordText = Utils.findRequiredViewAsType(source, R.id.input_password, "field '_passwordText'", EditText.class);
    target._loginButton = Utils.findRequiredViewAsType(source, R.id.btn_login, "field '_loginButton'", Button.class);
    target._signupLink = Utils.findRequiredViewAsType(source, R.id.link_signup, "field '_signupLink'", TextView.class);
    target.DeliveryBoyLogin = Utils.findRequiredViewAsType(source, R.id.LogindeliveryBoy, "field 'DeliveryBoyLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._emailText = null;
    target.tvforgettxt = null;
    target._passwordText = null;
    target._loginButton = null;
    target._signupLink = null;
    target.DeliveryBoyLogin = null;
  }
}
