/*
 * Connects CashRechargeActivity's annotated view fields and its retry handler to views under a
 * given root. Each required lookup fails with an error naming the field if the id is missing or
 * the view has another type. Clicks on the retry view pass through a debouncing listener that
 * calls getContent. unbind clears every bound field and the click listener, and a second call
 * throws IllegalStateException.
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

public class CashRechargeActivity_ViewBinding implements Unbinder {
  private CashRechargeActivity target;

  /**
   * Kept so unbind can detach the click listener from the retry view.
   */
  private View view7f0a04f5;

  @UiThread
  public CashRechargeActivity_ViewBinding(CashRechargeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRechargeActivity_ViewBinding(final CashRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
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
    CashRechargeActivity target = this.target;
    // A null target marks an instance that is already unbound, so unbinding twice fails
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMySubscription = null;
    target.noInternetConnectionView = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.emptyview = null;
    target.etSerarch = null;

    view7f0a04f5.setOnClickListener(null);
    view7f0a04f5 = null;
  }
}
