/*
 * Connects VendorAddActivity's annotated view fields to views in its layout and detaches them
 * again, under ButterKnife's Unbinder contract. ButterKnife.bind(this) in the activity's onCreate
 * builds an instance, which looks each field's id up in the window's view tree and assigns the
 * typed view. unbind later clears the fields, and a second call is rejected.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;

public class VendorAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which marks the binding as
   * released.
   */
  private VendorAddActivity target;

  /**
   * Uses the window's decor view as the root, so every id anywhere in the activity's layout can be
   * found.
   */
  @UiThread
  public VendorAddActivity_ViewBinding(VendorAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each required id under source and casts it to the field's type. ButterKnife throws if
   * an id is missing or has the wrong type, so every field holds a view after construction.
   */
  @UiThread
  public VendorAddActivity_ViewBinding(VendorAddActivity target, View source) {
    this.target = target;

    // The quoted field names appear in ButterKnife's error message when a lookup fails.
    target.txtvendorname = Utils.findRequiredViewAsType(source, R.id.etvendorname, "field 'txtvendorname'", EditText.class);
    target.txtvendormobile = Utils.findRequiredViewAsType(source, R.id.etvendormobile, "field 'txtvendormobile'", EditText.class);
    target.txtaddress1 = Utils.findRequiredViewAsType(source, R.id.etaddress1, "field 'txtaddress1'", EditText.class);
    target.Txtaddress2 = Utils.findRequiredViewAsType(source, R.id.etaddress2, "field 'Txtaddress2'", EditText.class);
    target.txtpanno = Utils.findRequiredViewAsType(source, R.id.etpanno, "field 'txtpanno'", EditText.class);
    target.txttanno = Utils.findRequiredViewAsType(source, R.id.ettanno, "field 'txttanno'", EditText.class);
    target.lvstatus = Utils.findRequiredViewAsType(source, R.id.lvstatus, "field 'lvstatus'", LinearLayout.class);
    target.txtgstno = Utils.findRequiredViewAsType(source, R.id.etgst, "field 'txtgstno'", EditText.class);
    target.tvstatus = Utils.findRequiredViewAsType(source, R.id.enter_status, "field 'tvstatus'", TextView.class);
    target.txtvendoremail = Utils.findRequiredViewAsType(source, R.id.etvendoremail, "field 'txtvendoremail'", EditText.class);
    target.txtvendorbank = Utils.findRequiredViewAsType(source, R.id.etBank, "field 'txtvendorbank'", EditText.class);
    target.txtvendoraccount = Utils.findRequiredViewAsType(source, R.id.etaccountno, "field 'txtvendoraccount'", EditText.class);
    target.txtvendorifsc = Utils.findRequiredViewAsType(source, R.id.etifscno, "field 'txtvendorifsc'", EditText.class);
    target.btRegisterbutton = Utils.findRequiredViewAsType(source, R.id.Register_button, "field 'btRegisterbutton'", TypefacedButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvhub = Utils.findRequiredViewAsType(source, R.id.enter_hub, "field 'tvhub'", TextView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.enter_title, "field 'tvtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorAddActivity target = this.target;
    // Unbinding twice is an error, because the target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field bound by the constructor, so the activity no longer holds references
    // to the released layout.
    target.txtvendorname = null;
    target.txtvendormobile = null;
    target.txtaddress1 = null;
    target.Txtaddress2 = null;
    target.txtpanno = null;
    target.txttanno = null;
    target.lvstatus = null;
    target.txtgstno = null;
    target.tvstatus = null;
    target.txtvendoremail = null;
    target.txtvendorbank = null;
    target.txtvendoraccount = null;
    target.txtvendorifsc = null;
    target.btRegisterbutton = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvhub = null;
    target.tvtitle = null;
  }
}
