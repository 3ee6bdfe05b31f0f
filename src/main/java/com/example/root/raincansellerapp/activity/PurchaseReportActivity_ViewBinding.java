/*
 * Connects PurchaseReportActivity's annotated fields to views in its layout by id and wires the
 * try-again view to getContent. Construct it once the layout has been inflated; the
 * single-argument constructor searches the window's decor view. unbind reverses each step: it
 * nulls the activity's view fields and removes the click listener, and a second call is rejected.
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

public class PurchaseReportActivity_ViewBinding implements Unbinder {
  private PurchaseReportActivity target;

  /**
   * The try-again view is kept so that unbind can remove its click listener.
   */
  private View viewTryAgain;

  @UiThread
  public PurchaseReportActivity_ViewBinding(PurchaseReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseReportActivity_ViewBinding(final PurchaseReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the layout lacks that id or the
    // view has a different type.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    viewTryAgain = view;
    // The debouncing listener skips clicks that follow too closely on the previous one, so a
    // double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getContent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseReportActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
  }
}
