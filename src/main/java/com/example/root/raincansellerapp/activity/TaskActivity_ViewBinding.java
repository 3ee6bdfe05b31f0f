/*
 * Fills six view fields of a TaskActivity with views looked up by id under a root view, and sets
 * them back to null in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup throws if its id is missing or the view has the wrong type, and the
 * message names the field. unbind works only once per binding.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // The decor view is the top of the window's view tree, so the activity must already have set
    // its content view or the lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // Because target is cleared just below, a second unbind call throws here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMySubscription = null;
    target.noInternetConnectionView = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.emptyview = null;
    target.etSerarch = null;
  }
}
