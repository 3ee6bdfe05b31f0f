/*
 * Connects PaymentViewActivity's annotated view fields to views in a layout and wires the
 * try-again button to getContent. The one-argument constructor looks everything up in the activity
 * window's decor view. Each lookup is required, so a missing id or a view of the wrong type fails
 * inside the constructor instead of leaving a null field. unbind clears the fields and the click
 * listener and may run only once.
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

public class PaymentViewActivity_ViewBinding implements Unbinder {
  private PaymentViewActivity target;

  /**
   * Holds the try-again view so that unbind can remove its click listener later.
   */
  private View view2131363061;

  @UiThread
  public PaymentViewActivity_ViewBinding(PaymentViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentViewActivity_ViewBinding(final PaymentViewActivity target, View source) {
    this.target = target;

    View view;
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    view2131363061 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a rapid
    // double tap calls getContent once.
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
    PaymentViewActivity target = this.target;
    // target is set to null right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    view2131363061.setOnClickListener(null);
    view2131363061 = null;
  }
}
