/*
 * Wires AllTransactionActivity's annotated view fields and its try_again click handler to the
 * views under a root, and clears them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class AllTransactionActivity_ViewBinding implements Unbinder {
  private AllTransactionActivity target;

  private View tryAgainView;

  @UiThread
  public AllTransactionActivity_ViewBinding(AllTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTransactionActivity_ViewBinding(final AllTransactionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or has
    // another view type. Layout ids and field declarations must therefore stay in step.
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
    // Kept in tryAgainView so unbind can remove the listener. The debouncing listener ignores
    // further clicks until the main thread runs a posted re-enable, so a burst of taps calls
    // getContent once.
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getContent();
      }
    });
  }

  /**
   * Nulls the target first so a second call throws IllegalStateException. It then clears each
   * bound field and detaches the try_again listener, so the views no longer reference the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllTransactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMySubscription = null;
    target.noInternetConnectionView = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.emptyview = null;
    target.etSerarch = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
