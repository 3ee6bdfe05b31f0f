/*
 * Binds a TopupStartActivity's view fields to views looked up by id in a root view, and clears
 * them again. The one-argument constructor passes the window's decor view as that root to the
 * two-argument constructor, which assigns every field. unbind nulls the same fields and drops the
 * target, so each binding can be unbound only once.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class TopupStartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private TopupStartActivity target;

  @UiThread
  public TopupStartActivity_ViewBinding(TopupStartActivity target) {
    // Looking up from the decor view covers the whole window, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopupStartActivity_ViewBinding(TopupStartActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the id is missing or has another
    // type; the id here does not match the field name.
    target.bttopupstart = Utils.findRequiredViewAsType(source, R.id.bttopupdeliverystart, "field 'bttopupstart'", Button.class);
    target.allCountLayout = Utils.findRequiredViewAsType(source, R.id.all_count_layout, "field 'allCountLayout'", RelativeLayout.class);
    target.nonmilkCountLayout = Utils.findRequiredViewAsType(source, R.id.nonmilk_count_layout, "field 'nonmilkCountLayout'", RelativeLayout.class);
    target.bttopupsync = Utils.findRequiredViewAsType(source, R.id.btopupsyncdata, "field 'bttopupsync'", Button.class);
    target.btcount = Utils.findRequiredViewAsType(source, R.id.btuploaddata, "field 'btcount'", Button.class);
    target.btAllCount = Utils.findRequiredViewAsType(source, R.id.bt_all_count, "field 'btAllCount'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btbasket = Utils.findRequiredViewAsType(source, R.id.btbasket, "field 'btbasket'", Button.class);
    target.imgDeliveryCount = Utils.findRequiredViewAsType(source, R.id.deliverycount_img, "field 'imgDeliveryCount'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupStartActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bttopupstart = null;
    target.allCountLayout = null;
    target.nonmilkCountLayout = null;
    target.bttopupsync = null;
    target.btcount = null;
    target.btAllCount = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btbasket = null;
    target.imgDeliveryCount = null;
  }
}
