/*
 * Binds UpdateActivity's layout views to its fields by resource id and clears them again on
 * unbind(). The constructor looks up each required view under the given root and casts it to the
 * field's type. unbind() nulls the same fields and can run only once per binding. This binding
 * sets up no click handlers.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or has the wrong view class, so a
    // missing id in the layout fails at bind time rather than later.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", ListView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'tvEmptyView'", TextView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    // Guards against a double unbind; target is nulled right after, so any later call ends here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.parentView = null;
    target.lvMySubscription = null;
    target.tvEmptyView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
