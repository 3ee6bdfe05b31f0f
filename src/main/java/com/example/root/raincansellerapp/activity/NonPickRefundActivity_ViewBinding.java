/*
 * Assigns NonPickRefundActivity's view fields from its layout, attaches a click handler to the
 * refresh button, and clears them all in unbind(). Each lookup throws if its id is not found,
 * naming the field or method in the message. target stays set between binding and unbind(), and
 * its null check is what refuses a second unbind.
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

/**
 * Binds NonPickRefundActivity's views, and wires the refresh_button view to call
 * target.getContent().
 */
public class NonPickRefundActivity_ViewBinding implements Unbinder {
  private NonPickRefundActivity target;

  /**
   * Kept so unbind() can detach the listener set below.
   */
  private View refreshButtonView;

  @UiThread
  public NonPickRefundActivity_ViewBinding(NonPickRefundActivity target) {
    // Looks views up from the window's decor view, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonPickRefundActivity_ViewBinding(final NonPickRefundActivity target, View source) {
    this.target = target;

    View view;
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    // The description names the method for the error text if the view is absent.
    view = Utils.findRequiredView(source, R.id.refresh_button, "method 'getContent'");
    refreshButtonView = view;
    // The debouncing listener drops repeated taps that arrive together, so a quick double tap
    // calls getContent once.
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
    NonPickRefundActivity target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMySubscription = null;
    target.etSerarch = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.emptyview = null;
    target.listLayout = null;
    target.noInternetConnectionView = null;

    // Removing the listener drops its reference to target.
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
