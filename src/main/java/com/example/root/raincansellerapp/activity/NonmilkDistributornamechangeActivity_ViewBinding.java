/*
 * Connects NonmilkDistributornamechangeActivity to its layout by looking up each bound view by id
 * under a root view and assigning it to the matching field. It also makes the try-again view call
 * getContent when tapped. unbind reverses all of this and can run only once.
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

public class NonmilkDistributornamechangeActivity_ViewBinding implements Unbinder {
  private NonmilkDistributornamechangeActivity target;

  /**
   * Holds the try-again view so that unbind can remove its click listener.
   */
  private View view2131363061;

  @UiThread
  public NonmilkDistributornamechangeActivity_ViewBinding(NonmilkDistributornamechangeActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonmilkDistributornamechangeActivity_ViewBinding(final NonmilkDistributornamechangeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has the wrong type.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    view2131363061 = view;
    // The debouncing listener ignores extra taps that arrive while a click is still being handled,
    // so getContent runs once per tap.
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
    NonmilkDistributornamechangeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // The listener is removed so the view no longer holds a reference to the activity through it.
    view2131363061.setOnClickListener(null);
    view2131363061 = null;
  }
}
