/*
 * Fills AddDistributorActivity's annotated view fields by finding each id under a root view and
 * casting it to the field's type, and sets them back to null on unbind.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;

public class AddDistributorActivity_ViewBinding implements Unbinder {
  private AddDistributorActivity target;

  @UiThread
  public AddDistributorActivity_ViewBinding(AddDistributorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDistributorActivity_ViewBinding(AddDistributorActivity target, View source) {
    this.target = target;

    target.txtvendorname = Utils.findRequiredViewAsType(source, R.id.etvendorname, "field 'txtvendorname'", EditText.class);
    target.txtvendormobile = Utils.findRequiredViewAsType(source, R.id.etvendormobile, "field 'txtvendormobile'", EditText.class);
    target.btRegisterbutton = Utils.findRequiredViewAsType(source, R.id.Register_button, "field 'btRegisterbutton'", TypefacedButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDistributorActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call. The fields are then
    // reset to null so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtvendorname = null;
    target.txtvendormobile = null;
    target.btRegisterbutton = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
