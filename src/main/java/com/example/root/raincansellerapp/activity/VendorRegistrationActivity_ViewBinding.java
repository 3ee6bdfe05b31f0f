/*
 * Connects the registration activity's fourteen annotated fields to views in its layout, and
 * clears them on unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor searches a given root view. Each lookup requires the id to exist
 * with the stated class, otherwise it fails with the quoted field name. The spinner text view is
 * not covered here; the activity finds it itself. unbind drops the target reference first, so
 * calling it twice throws IllegalStateException.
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

public class VendorRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as cleared.
   */
  private VendorRegistrationActivity target;

  @UiThread
  public VendorRegistrationActivity_ViewBinding(VendorRegistrationActivity target) {
    // The decor view covers the entire window, including the toolbar, so the activity's content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VendorRegistrationActivity_ViewBinding(VendorRegistrationActivity target, View source) {
    this.target = target;

    target.txtvendorname = Utils.findRequiredViewAsType(source, R.id.etvendorname, "field 'txtvendorname'", EditText.class);
    target.txtvendormobile = Utils.findRequiredViewAsType(source, R.id.etvendormobile, "field 'txtvendormobile'", EditText.class);
    target.txtaddress1 = Utils.findRequiredViewAsType(source, R.id.etaddress1, "field 'txtaddress1'", EditText.class);
    // The field keeps its capitalised name Txtaddress2 because the activity declares it that way.
    target.Txtaddress2 = Utils.findRequiredViewAsType(source, R.id.etaddress2, "field 'Txtaddress2'", EditText.class);
    target.txtpanno = Utils.findRequiredViewAsType(source, R.id.etpanno, "field 'txtpanno'", EditText.class);
    target.txttanno = Utils.findRequiredViewAsType(source, R.id.ettanno, "field 'txttanno'", EditText.class);
    target.txtgstno = Utils.findRequiredViewAsType(source, R.id.etgst, "field 'txtgstno'", EditText.class);
    target.txtvendoremail = Utils.findRequiredViewAsType(source, R.id.etvendoremail, "field 'txtvendoremail'", EditText.class);
    target.txtvendorbank = Utils.findRequiredViewAsType(source, R.id.etBank, "field 'txtvendorbank'", EditText.class);
    target.txtvendoraccount = Utils.findRequiredViewAsType(source, R.id.etaccountno, "field 'txtvendoraccount'", EditText.class);
    target.txtvendorifsc = Utils.findRequiredViewAsType(source, R.id.etifscno, "field 'txtvendorifsc'", EditText.class);
    // The register button must be a TypefacedButton in the layout, or the typed lookup fails.
    target.btRegisterbutton = Utils.findRequiredViewAsType(source, R.id.Register_button, "field 'btRegisterbutton'", TypefacedButton.class);
    // Binds the support-library Toolbar, which onCreate then passes to setSupportActionBar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the guard above.
    this.target = null;

    // Every field bound in the constructor is set back to null, so the activity no longer refers
    // to these views once unbind returns.
    target.txtvendorname = null;
    target.txtvendormobile = null;
    target.txtaddress1 = null;
    target.Txtaddress2 = null;
    target.txtpanno = null;
    target.txttanno = null;
    target.txtgstno = null;
    target.txtvendoremail = null;
    target.txtvendorbank = null;
    target.txtvendoraccount = null;
    target.txtvendorifsc = null;
    target.btRegisterbutton = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
