/*
 * Binds six view fields of ActualUpdateActivity to views looked up by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. unbind may run only once per binding.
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

public class ActualUpdateActivity_ViewBinding implements Unbinder {
  private ActualUpdateActivity target;

  @UiThread
  public ActualUpdateActivity_ViewBinding(ActualUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActualUpdateActivity_ViewBinding(ActualUpdateActivity target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field description is used in the error Butter Knife
    // raises when the id is missing under source or the view has another type.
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
    ActualUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind call fail the check above
    // and throw.
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.tvEmptyView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
