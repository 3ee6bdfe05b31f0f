/*
 * Looks up eleven views of DistributormenuActivity and stores them in its fields: nine
 * TypefacedTextView items plus the toolbar and its title. unbind sets all of them back to null. No
 * click listeners are attached, so unbind has only fields to clear. The one-argument constructor
 * searches from the window's decor view, which needs the content view to be set first.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedTextView;

public class DistributormenuActivity_ViewBinding implements Unbinder {
  private DistributormenuActivity target;

  @UiThread
  public DistributormenuActivity_ViewBinding(DistributormenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributormenuActivity_ViewBinding(DistributormenuActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not of the requested
    // type, so no field is left null once binding succeeds.
    target.tvpurchase = Utils.findRequiredViewAsType(source, R.id.price_frequency_textview1, "field 'tvpurchase'", TypefacedTextView.class);
    target.tvmarket = Utils.findRequiredViewAsType(source, R.id.price_frequency_textview2, "field 'tvmarket'", TypefacedTextView.class);
    target.tvmorningorder = Utils.findRequiredViewAsType(source, R.id.ordermorning, "field 'tvmorningorder'", TypefacedTextView.class);
    target.tveveningorder = Utils.findRequiredViewAsType(source, R.id.orderevening, "field 'tveveningorder'", TypefacedTextView.class);
    target.tvdistributor = Utils.findRequiredViewAsType(source, R.id.adddistributor, "field 'tvdistributor'", TypefacedTextView.class);
    target.tvlatedelivery = Utils.findRequiredViewAsType(source, R.id.latedelivery, "field 'tvlatedelivery'", TypefacedTextView.class);
    target.tvCeeEarningProfile = Utils.findRequiredViewAsType(source, R.id.cee_earning_profile, "field 'tvCeeEarningProfile'", TypefacedTextView.class);
    target.tvboth = Utils.findRequiredViewAsType(source, R.id.both_text, "field 'tvboth'", TypefacedTextView.class);
    target.tvattendance = Utils.findRequiredViewAsType(source, R.id.attendance, "field 'tvattendance'", TypefacedTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributormenuActivity target = this.target;
    // Blocks a second unbind. target is cleared before the fields, so a repeated call fails here
    // and does not touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvpurchase = null;
    target.tvmarket = null;
    target.tvmorningorder = null;
    target.tveveningorder = null;
    target.tvdistributor = null;
    target.tvlatedelivery = null;
    target.tvCeeEarningProfile = null;
    target.tvboth = null;
    target.tvattendance = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
