/*
 * Connects CustomerDeliveryActivity's fields to views in its layout and checks each view's type as
 * it is looked up. Unlike the coupon list binding, it attaches no click listeners, so unbind only
 * nulls the fields and marks the binding cleared.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

public class CustomerDeliveryActivity_ViewBinding implements Unbinder {
  private CustomerDeliveryActivity target;

  @UiThread
  public CustomerDeliveryActivity_ViewBinding(CustomerDeliveryActivity target) {
    // Defaults the search root to the window's decor view, which requires the content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDeliveryActivity_ViewBinding(CustomerDeliveryActivity target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife throws if the id is missing from the source or the
    // view is not of the given class, and the message names the field.
    target.tvcustomerName = Utils.findRequiredViewAsType(source, R.id.name_edittext, "field 'tvcustomerName'", TextView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.address_layout8, "field 'relative'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrolls, "field 'scrollView'", NestedScrollView.class);
    // The RecyclerView field is looked up under the id contact_no_textview, so that element in the
    // layout has to be a RecyclerView.
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.contact_no_textview, "field 'lvMySubscription'", RecyclerView.class);
    target.tvbell = Utils.findRequiredViewAsType(source, R.id.address_edittext5, "field 'tvbell'", ImageView.class);
    target.tvcomment = Utils.findRequiredViewAsType(source, R.id.address_edittext8, "field 'tvcomment'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnext = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'btnext'", TypefacedButton.class);
    target.btnprevious = Utils.findRequiredViewAsType(source, R.id.button_save1, "field 'btnprevious'", TypefacedButton.class);
    // imgarrow holds the RelativeLayout with id relatives, while imageViewarrow holds the
    // ImageView with id arrows.
    target.imgarrow = Utils.findRequiredViewAsType(source, R.id.relatives, "field 'imgarrow'", RelativeLayout.class);
    // These two views and btVip are checked against TypefacedTextView, the custom text view from
    // the app's views package.
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TypefacedTextView.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
    target.flattext = Utils.findRequiredViewAsType(source, R.id.headingtext, "field 'flattext'", TypefacedTextView.class);
    target.imageViewarrow = Utils.findRequiredViewAsType(source, R.id.arrows, "field 'imageViewarrow'", ImageView.class);
    target.btVip = Utils.findRequiredViewAsType(source, R.id.button_vip, "field 'btVip'", TypefacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDeliveryActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to these views once it is unbound.
    target.tvcustomerName = null;
    target.relative = null;
    target.scrollView = null;
    target.lvMySubscription = null;
    target.tvbell = null;
    target.tvcomment = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btnext = null;
    target.btnprevious = null;
    target.imgarrow = null;
    target.emptyview = null;
    target.emptyview1 = null;
    target.flattext = null;
    target.imageViewarrow = null;
    target.btVip = null;
  }
}
