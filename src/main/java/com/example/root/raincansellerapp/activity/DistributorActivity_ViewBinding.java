/*
 * Connects a DistributorActivity to its list, search, toolbar and status views. It also routes a
 * click on the try_again view to the activity's getContent method. Each field is filled by a
 * required lookup under a source view, which throws when an id is missing or has the wrong type.
 * The clicked view is kept in a field so unbind can remove its listener as well as null the
 * target's fields. unbind may run only once.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class DistributorActivity_ViewBinding implements Unbinder {
  private DistributorActivity target;

  /**
   * Holds the try_again view so unbind can detach its click listener. It is null after unbind.
   */
  private View view7f0a04f5;

  @UiThread
  public DistributorActivity_ViewBinding(DistributorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorActivity_ViewBinding(final DistributorActivity target, View source) {
    this.target = target;

    View view;
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // This view is not stored on the activity; only its click is bound. The message names the
    // method so a missing view can be traced.
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    view7f0a04f5 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a burst of taps
    // on the retry view calls getContent once.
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
    DistributorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.etSerarch = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Removing the listener stops the view from holding the activity through the captured target.
    view7f0a04f5.setOnClickListener(null);
    view7f0a04f5 = null;
  }
}
