/*
 * Generated ButterKnife binding that fills the view fields of AllDeliveryActivity from a view tree
 * and later clears them. The constructor looks up each field by its resource id, checks its type
 * and assigns it. unbind() may run once after that: it drops the activity reference and sets every
 * bound field back to null.
 */
package com.example.root.raincansellerapp.deliveryseperation;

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

public class AllDeliveryActivity_ViewBinding implements Unbinder {
  private AllDeliveryActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set, or the lookups fail.
   */
  @UiThread
  public AllDeliveryActivity_ViewBinding(AllDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so that unbind() can clear the same fields later.
   */
  @UiThread
  public AllDeliveryActivity_ViewBinding(AllDeliveryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field text goes into that error. Each field takes the view of
    // the id written beside it, whatever the field's own name suggests.
    target.tvcustomerName = Utils.findRequiredViewAsType(source, R.id.name_edittext, "field 'tvcustomerName'", TextView.class);
    target.signlayout = Utils.findRequiredViewAsType(source, R.id.button_signs, "field 'signlayout'", TypefacedButton.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.address_layout8, "field 'relative'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrolls, "field 'scrollView'", NestedScrollView.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.contact_no_textview, "field 'lvMySubscription'", RecyclerView.class);
    target.tvbell = Utils.findRequiredViewAsType(source, R.id.address_edittext5, "field 'tvbell'", ImageView.class);
    target.tvcomment = Utils.findRequiredViewAsType(source, R.id.address_edittext8, "field 'tvcomment'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnext = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'btnext'", TypefacedButton.class);
    target.btnprevious = Utils.findRequiredViewAsType(source, R.id.button_save1, "field 'btnprevious'", TypefacedButton.class);
    target.imgarrow = Utils.findRequiredViewAsType(source, R.id.relatives, "field 'imgarrow'", RelativeLayout.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TypefacedTextView.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
    target.flattext = Utils.findRequiredViewAsType(source, R.id.headingtext, "field 'flattext'", TypefacedTextView.class);
    target.imageViewarrow = Utils.findRequiredViewAsType(source, R.id.arrows, "field 'imageViewarrow'", ImageView.class);
    target.btVip = Utils.findRequiredViewAsType(source, R.id.button_vip, "field 'btVip'", TypefacedTextView.class);
  }

  /**
   * Clears the stored target before nulling the fields, so that a repeat call fails at once.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllDeliveryActivity target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvcustomerName = null;
    target.signlayout = null;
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
