/*
 * Connects the payment-edit activity's fields to views in its layout, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor searches any root view it is given. Each lookup requires the view to exist and to
 * have the stated class, and the quoted field name appears in the error if it does not. unbind
 * clears the target reference before anything else, so a second call throws IllegalStateException.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedTextView;

public class VendorPaymentEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards means the bindings are already cleared.
   */
  private VendorPaymentEditActivity target;

  @UiThread
  public VendorPaymentEditActivity_ViewBinding(VendorPaymentEditActivity target) {
    // Uses the decor view as the search root so every id in the content layout can be found. The
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VendorPaymentEditActivity_ViewBinding(VendorPaymentEditActivity target, View source) {
    this.target = target;

    target.quantity = Utils.findRequiredViewAsType(source, R.id.etproductmrp1, "field 'quantity'", EditText.class);
    target.totalamount = Utils.findRequiredViewAsType(source, R.id.ettotalamount, "field 'totalamount'", EditText.class);
    // Vendor, start date and account head are bound as TypefacedTextView, so the layout must use
    // that class for these ids.
    target.spinnervendor = Utils.findRequiredViewAsType(source, R.id.set_vendor_view, "field 'spinnervendor'", TypefacedTextView.class);
    target.datepicker = Utils.findRequiredViewAsType(source, R.id.set_start_date_view, "field 'datepicker'", TypefacedTextView.class);
    target.spinneracchead = Utils.findRequiredViewAsType(source, R.id.set_acchead_view, "field 'spinneracchead'", TypefacedTextView.class);
    target.billimage = Utils.findRequiredViewAsType(source, R.id.circularview_profile, "field 'billimage'", ImageView.class);
    // The field cancel takes the update_permanently id and btnUpdatePermanently takes
    // update_permanently1, so renaming either id means changing this pairing.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.update_permanently, "field 'cancel'", Button.class);
    target.btnUpdatePermanently = Utils.findRequiredViewAsType(source, R.id.update_permanently1, "field 'btnUpdatePermanently'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorPaymentEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the guard above rejects any later
    // call.
    this.target = null;

    target.quantity = null;
    target.totalamount = null;
    target.spinnervendor = null;
    target.datepicker = null;
    target.spinneracchead = null;
    target.billimage = null;
    target.cancel = null;
    target.btnUpdatePermanently = null;
  }
}
