/*
 * Generated ButterKnife binding for AllDeliveryBlocksActivity. The constructor finds the view for
 * each of the eight @BindView fields by id under the given root and assigns it. unbind() drops the
 * activity reference and nulls those same fields.
 */
package com.example.root.raincansellerapp.deliveryseperation;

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

public class AllDeliveryBlocksActivity_ViewBinding implements Unbinder {
  private AllDeliveryBlocksActivity target;

  /**
   * Binds against the decor view, so the activity must already have called setContentView.
   */
  @UiThread
  public AllDeliveryBlocksActivity_ViewBinding(AllDeliveryBlocksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first so that unbind() can reach the same activity later.
   */
  @UiThread
  public AllDeliveryBlocksActivity_ViewBinding(AllDeliveryBlocksActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the named class,
    // so a layout without one of these ids fails here.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDeliveryBlocksActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
