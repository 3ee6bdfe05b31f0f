/*
 * Connects a NonmilkDistibutorsListActivity to its layout using the same view ids as the non-milk
 * data screen. The constructor finds each required view, checks its type and stores it in the
 * matching activity field, then makes the try-again view call the activity's getContent on click.
 * unbind reverses this by nulling the fields and removing that listener; it works once and throws
 * after that.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class NonmilkDistibutorsListActivity_ViewBinding implements Unbinder {
  private NonmilkDistibutorsListActivity target;

  private View view7f0a04f5;

  @UiThread
  public NonmilkDistibutorsListActivity_ViewBinding(NonmilkDistibutorsListActivity target) {
    // This form uses the window's decor view as the search root, so it must run after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonmilkDistibutorsListActivity_ViewBinding(final NonmilkDistibutorsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The view is kept in view7f0a04f5 because unbind needs it again to detach the click listener.
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    view7f0a04f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getContent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NonmilkDistibutorsListActivity target = this.target;
    // target doubles as the bound flag: null means bindings were already cleared, so a repeat
    // unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    view7f0a04f5.setOnClickListener(null);
    view7f0a04f5 = null;
  }
}
