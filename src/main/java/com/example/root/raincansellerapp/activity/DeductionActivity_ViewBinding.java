/*
 * Connects DeductionActivity's seven view fields and its try_again button to the activity, and
 * undoes both on unbind. Lookups search the given root, or the whole decor view when the
 * one-argument constructor is used. They throw an error that names the field or method when an id
 * is missing or a view has the wrong type. The button is kept in view7f0a04f5 so unbind can detach
 * its listener.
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

public class DeductionActivity_ViewBinding implements Unbinder {
  private DeductionActivity target;

  private View view7f0a04f5;

  @UiThread
  public DeductionActivity_ViewBinding(DeductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeductionActivity_ViewBinding(final DeductionActivity target, View source) {
    this.target = target;

    View view;
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    view7f0a04f5 = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so a double tap does not run getContent and its request twice.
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
    DeductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the views again.
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Detaching the click listener drops its reference to the activity, so the button no longer
    // holds it.
    view7f0a04f5.setOnClickListener(null);
    view7f0a04f5 = null;
  }
}
