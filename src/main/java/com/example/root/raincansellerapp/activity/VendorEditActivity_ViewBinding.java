/*
 * Fills VendorEditActivity's @BindView fields from a root view and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as that root; the two-argument
 * one looks up each id as a required view of the stated type, failing when a view is missing or of
 * another type. unbind nulls every field it set and works once; a second call throws
 * IllegalStateException.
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

public class VendorEditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private VendorEditActivity target;

  @UiThread
  public VendorEditActivity_ViewBinding(VendorEditActivity target) {
    // The decor view holds the whole content view, so any id set by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VendorEditActivity_ViewBinding(VendorEditActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view cannot be found or cast.
    target.txtvendorname = Utils.findRequiredViewAsType(source, R.id.etvendorname, "field 'txtvendorname'", EditText.class);
    target.txtvendormobile = Utils.findRequiredViewAsType(source, R.id.etvendormobile, "field 'txtvendormobile'", EditText.class);
    target.txtaddress1 = Utils.findRequiredViewAsType(source, R.id.etaddress1, "field 'txtaddress1'", EditText.class);
    target.Txtaddress2 = Utils.findRequiredViewAsType(source, R.id.etaddress2, "field 'Txtaddress2'", EditText.class);
    target.txtpanno = Utils.findRequiredViewAsType(source, R.id.etpanno, "field 'txtpanno'", EditText.class);
    target.txttanno = Utils.findRequiredViewAsType(source, R.id.ettanno, "field 'txttanno'", EditText.class);
    target.txtgstno = Utils.findRequiredViewAsType(source, R.id.etgst, "field 'txtgstno'", EditText.class);
    target.txtvendoremail = Utils.findRequiredViewAsType(source, R.id.etvendoremail, "field 'txtvendoremail'", EditText.class);
    target.txtvendorbank = Utils.findRequiredViewAsType(source, R.id.etBank, "field 'txtvendorbank'", EditText.class);
    target.txtvendoraccount = Utils.findRequiredViewAsType(source, R.id.etaccountno, "field 'txtvendoraccount'", EditText.class);
    target.txtvendorifsc = Utils.findRequiredViewAsType(source, R.id.etifscno, "field 'txtvendorifsc'", EditText.class);
    target.btRegisterbutton = Utils.findRequiredViewAsType(source, R.id.Register_button, "field 'btRegisterbutton'", TypefacedButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the check above.
    this.target = null;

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
