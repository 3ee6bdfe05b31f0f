/*
 * Looks up CameraActivity's bill-entry views under a root view and assigns them to nine of its
 * package-visible fields. Each required lookup throws if the id is missing or the view has a
 * different type. No click listeners are set here, so unbind only clears target and those same
 * nine fields, throwing if it is called a second time.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedTextView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Binds against the window's decor view, which requires the activity's layout to be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    target.quantity = Utils.findRequiredViewAsType(source, R.id.etproductmrp1, "field 'quantity'", EditText.class);
    target.totalamount = Utils.findRequiredViewAsType(source, R.id.ettotalamount, "field 'totalamount'", EditText.class);
    target.etpono = Utils.findRequiredViewAsType(source, R.id.etponumber, "field 'etpono'", EditText.class);
    // The vendor field is typed as a TypefacedTextView, so the view at this id must be one or a
    // subclass of it.
    target.spinnervendor = Utils.findRequiredViewAsType(source, R.id.set_vendor_view, "field 'spinnervendor'", TypefacedTextView.class);
    target.billimage = Utils.findRequiredViewAsType(source, R.id.circularview_profile, "field 'billimage'", ImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.update_permanently, "field 'cancel'", Button.class);
    target.etvendor = Utils.findRequiredViewAsType(source, R.id.set_timeslot_view, "field 'etvendor'", AutoCompleteTextView.class);
    target.tcsText = Utils.findRequiredViewAsType(source, R.id.etTcsAmount, "field 'tcsText'", EditText.class);
    target.btnUpdatePermanently = Utils.findRequiredViewAsType(source, R.id.update_permanently1, "field 'btnUpdatePermanently'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // A repeat call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quantity = null;
    target.totalamount = null;
    target.etpono = null;
    target.spinnervendor = null;
    target.billimage = null;
    target.cancel = null;
    target.etvendor = null;
    target.tcsText = null;
    target.btnUpdatePermanently = null;
  }
}
