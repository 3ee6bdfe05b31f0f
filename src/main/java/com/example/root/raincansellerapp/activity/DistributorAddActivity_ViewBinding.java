/*
 * Connects a DistributorAddActivity to the eleven views of its form and toolbar;
 * ButterKnife.bind(this) in the activity's onCreate drives this. Each lookup under the source view
 * casts to the declared type. It throws with the field's name if the id is absent or the type does
 * not match. A layout missing any form view therefore fails at bind time, not later in onCreate
 * when the fields are first used. unbind nulls the same fields and throws if it is called twice.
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

public class DistributorAddActivity_ViewBinding implements Unbinder {
  private DistributorAddActivity target;

  @UiThread
  public DistributorAddActivity_ViewBinding(DistributorAddActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorAddActivity_ViewBinding(DistributorAddActivity target, View source) {
    this.target = target;

    // Each id here matches the @BindView annotation on the activity field. Changing a layout id
    // means changing both places.
    target.txtvendorname = Utils.findRequiredViewAsType(source, R.id.etvendorname, "field 'txtvendorname'", EditText.class);
    target.txtvendormobile = Utils.findRequiredViewAsType(source, R.id.etvendormobile, "field 'txtvendormobile'", EditText.class);
    target.lvstatus = Utils.findRequiredViewAsType(source, R.id.lvstatus, "field 'lvstatus'", LinearLayout.class);
    target.txtvendoremail = Utils.findRequiredViewAsType(source, R.id.etvendoremail, "field 'txtvendoremail'", EditText.class);
    target.txtvendorbank = Utils.findRequiredViewAsType(source, R.id.etBank, "field 'txtvendorbank'", EditText.class);
    target.txtvendoraccount = Utils.findRequiredViewAsType(source, R.id.etaccountno, "field 'txtvendoraccount'", EditText.class);
    target.txtvendorifsc = Utils.findRequiredViewAsType(source, R.id.etifscno, "field 'txtvendorifsc'", EditText.class);
    target.btRegisterbutton = Utils.findRequiredViewAsType(source, R.id.Register_button, "field 'btRegisterbutton'", TypefacedButton.class);
    target.tvstatus = Utils.findRequiredViewAsType(source, R.id.enter_status, "field 'tvstatus'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorAddActivity target = this.target;
    // Clearing target first makes any later unbind throw, instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtvendorname = null;
    target.txtvendormobile = null;
    target.lvstatus = null;
    target.txtvendoremail = null;
    target.txtvendorbank = null;
    target.txtvendoraccount = null;
    target.txtvendorifsc = null;
    target.btRegisterbutton = null;
    target.tvstatus = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
