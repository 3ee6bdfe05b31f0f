/*
 * Assigns BlockDeliveredActivity's layout containers, list, empty-state texts, toolbar and title
 * from views found under a root view. unbind clears those same fields and refuses to run twice.
 * There are no click handlers, so unbinding only resets fields.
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
import com.example.root.raincansellerapp.views.TypefacedTextView;

public class BlockDeliveredActivity_ViewBinding implements Unbinder {
  private BlockDeliveredActivity target;

  @UiThread
  public BlockDeliveredActivity_ViewBinding(BlockDeliveredActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockDeliveredActivity_ViewBinding(BlockDeliveredActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view cannot be cast to the
    // requested class, and the quoted label identifies the field.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // emptyview1 is requested as TypefacedTextView, so the layout must use that class for this id.
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockDeliveredActivity target = this.target;
    // Clearing target before nulling fields makes any later unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every bound field on the activity is null, so code that touches them must run
    // before this point.
    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.emptyview1 = null;
  }
}
