/*
 * Binds the seventeen view fields of TopupDeliveryActivity. The constructor resolves each field by
 * resource id inside a root view, checks it against the field's declared class and stores it on
 * the activity. unbind reverses this by nulling every field. Binding must run after the activity's
 * layout exists, because each lookup is required. unbind can succeed only once per binding object.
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

public class TopupDeliveryActivity_ViewBinding implements Unbinder {
  private TopupDeliveryActivity target;

  @UiThread
  public TopupDeliveryActivity_ViewBinding(TopupDeliveryActivity target) {
    // The single-argument form searches from the window's decor view, so every view attached to
    // the activity's window is in reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopupDeliveryActivity_ViewBinding(TopupDeliveryActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class stops binding with an exception that names the
    // field. The field types given here, such as RecyclerView for contact_no_textview and
    // ImageView for address_edittext5, have to match what the layout actually declares.
    target.tvcustomerName = Utils.findRequiredViewAsType(source, R.id.name_edittext, "field 'tvcustomerName'", TextView.class);
    target.signlayout = Utils.findRequiredViewAsType(source, R.id.button_signs, "field 'signlayout'", TypefacedButton.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.address_layout8, "field 'relative'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrolls, "field 'scrollView'", NestedScrollView.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.contact_no_textview, "field 'lvMySubscription'", RecyclerView.class);
    target.tvbell = Utils.findRequiredViewAsType(source, R.id.address_edittext5, "field 'tvbell'", ImageView.class);
    target.tvcomment = Utils.findRequiredViewAsType(source, R.id.address_edittext8, "field 'tvcomment'", TextView.class);
    // The toolbar and toolbar title ids are taken from other packages' R classes. The layout's
    // views must carry those exact id values.
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnext = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'btnext'", TypefacedButton.class);
    target.btnprevious = Utils.findRequiredViewAsType(source, R.id.button_save1, "field 'btnprevious'", TypefacedButton.class);
    target.imgarrow = Utils.findRequiredViewAsType(source, R.id.relatives, "field 'imgarrow'", RelativeLayout.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TypefacedTextView.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
    target.flattext = Utils.findRequiredViewAsType(source, R.id.headingtext, "field 'flattext'", TypefacedTextView.class);
    target.imageViewarrow = Utils.findRequiredViewAsType(source, R.id.arrows, "field 'imageViewarrow'", ImageView.class);
    target.btVip = Utils.findRequiredViewAsType(source, R.id.button_vip, "field 'btVip'", TypefacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupDeliveryActivity target = this.target;
    // Reading target into a local and then nulling the field makes a repeated unbind throw
    // "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views. This list
    // must cover the same fields the constructor assigns.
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
