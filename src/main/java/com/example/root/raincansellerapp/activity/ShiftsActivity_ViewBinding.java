/*
 * Binds ShiftsActivity's views and its try-again click. The constructor looks up each view id in
 * the source view and stores the result in the matching activity field, failing with a message
 * that names the field when a view is missing. It also routes try_again clicks through a
 * debouncing listener to getContent. unbind clears those fields and the listener, and a second
 * unbind throws.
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

public class ShiftsActivity_ViewBinding implements Unbinder {
  private ShiftsActivity target;

  private View viewTryAgain;

  @UiThread
  public ShiftsActivity_ViewBinding(ShiftsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiftsActivity_ViewBinding(final ShiftsActivity target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    viewTryAgain = view;
    // DebouncingOnClickListener drops taps that arrive before the previous tap has been handled,
    // so fast double taps do not start two loads.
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
    ShiftsActivity target = this.target;
    // Clearing target first makes a second call fail here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Removing the listener stops the try-again button from reaching the released activity.
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
  }
}
