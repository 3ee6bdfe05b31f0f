/*
 * Connects nine view fields of OrderWisePickingActivity to views in a layout by id, and nulls them
 * again in unbind. Each lookup fails at construction if its view is absent or not of the stated
 * type, so the layout must contain all nine ids. No click handlers are set here, so unbind only
 * clears fields.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

public class OrderWisePickingActivity_ViewBinding implements Unbinder {
  private OrderWisePickingActivity target;

  @UiThread
  public OrderWisePickingActivity_ViewBinding(OrderWisePickingActivity target) {
    // Resolves the views from the window's decor view, which holds the layout only after the
    // activity's setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWisePickingActivity_ViewBinding(OrderWisePickingActivity target, View source) {
    this.target = target;

    // Typed as ViewGroup, so any container with this id satisfies the lookup.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The button field is bound to the layer_save_address_button id and the second empty view to
    // empty_view1; renaming either id in the layout makes construction fail.
    target.btbasket = Utils.findRequiredViewAsType(source, R.id.layer_save_address_button, "field 'btbasket'", TypefacedButton.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWisePickingActivity target = this.target;
    // Clearing this.target marks the binding as released; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btbasket = null;
    target.emptyview1 = null;
  }
}
