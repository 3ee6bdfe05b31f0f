/*
 * Connects MorningOrderActivity's annotated fields to views found in a view tree and routes clicks
 * on the try_again view to getContent. Every lookup is required, so a layout missing any of these
 * ids fails at bind time rather than leaving a null field. unbind nulls the same fields, detaches
 * the click listener and may run only once.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class MorningOrderActivity_ViewBinding implements Unbinder {
  private MorningOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View tryAgainView;

  @UiThread
  public MorningOrderActivity_ViewBinding(MorningOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningOrderActivity_ViewBinding(final MorningOrderActivity target, View source) {
    this.target = target;

    View view;
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    // The toolbar and title ids come from other modules' resource classes, while the rest come
    // from the app's own R.
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    tryAgainView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous click is
    // handled, so a quick double tap does not call getContent twice in a row.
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
    MorningOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
