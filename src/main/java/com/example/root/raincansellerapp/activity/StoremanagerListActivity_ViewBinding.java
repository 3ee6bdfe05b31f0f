/*
 * Binds StoremanagerListActivity's fields to views found under the given root, including an
 * empty_view text view in addition to the list, the no-internet panel and the toolbar views. A tap
 * on try_again calls the activity's getContent. unbind clears every bound field and detaches that
 * listener, and it may run only once per binding.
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

public class StoremanagerListActivity_ViewBinding implements Unbinder {
  private StoremanagerListActivity target;

  private View viewTryAgain;

  @UiThread
  public StoremanagerListActivity_ViewBinding(StoremanagerListActivity target) {
    // The single-argument form searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoremanagerListActivity_ViewBinding(final StoremanagerListActivity target, View source) {
    this.target = target;

    View view;
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    // emptyview must be a TextView under the id empty_view, or binding stops with an error naming
    // this field.
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The try_again view is looked up without a type check because only its click listener is
    // needed.
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    viewTryAgain = view;
    // Rapid repeat taps are filtered, so getContent is not run several times for one burst of
    // taps.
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
    StoremanagerListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer holds the
    // activity.
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Detaching the listener stops the retained button from calling getContent on an activity that
    // has been unbound.
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
  }
}
