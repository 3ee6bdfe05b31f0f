/*
 * Binds UpdateMarketActivity's parent view, list, empty-state text, list layout, toolbar and
 * toolbar title fields to views found by id. These are the views that the activity's onCreate and
 * getUploadedProducts1 use. The constructor runs from ButterKnife.bind right after setContentView.
 * unbind() nulls the same fields and throws if called a second time.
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

public class UpdateMarketActivity_ViewBinding implements Unbinder {
  private UpdateMarketActivity target;

  @UiThread
  public UpdateMarketActivity_ViewBinding(UpdateMarketActivity target) {
    // Looks views up under the window's decor view, which holds the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMarketActivity_ViewBinding(UpdateMarketActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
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
    UpdateMarketActivity target = this.target;
    if (target == null) {
      // Unbinding twice is an error; target is cleared next, so a later call ends here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Releases the activity's view references.
    target.parentView = null;
    target.lvMySubscription = null;
    target.tvEmptyView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
