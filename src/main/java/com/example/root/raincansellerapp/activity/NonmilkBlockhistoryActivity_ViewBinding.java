/*
 * Copies NonmilkBlockhistoryActivity's view fields from a view hierarchy by id and sends clicks on
 * the try_again view to the activity's getContent. The try_again view is kept so unbind can detach
 * its listener. unbind clears every field, and it throws if the binding was already cleared.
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

public class NonmilkBlockhistoryActivity_ViewBinding implements Unbinder {
  private NonmilkBlockhistoryActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View tryAgainView;

  @UiThread
  public NonmilkBlockhistoryActivity_ViewBinding(NonmilkBlockhistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonmilkBlockhistoryActivity_ViewBinding(final NonmilkBlockhistoryActivity target, View source) {
    this.target = target;

    View view;
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The text "method 'getContent'" only goes into the error message if the try_again view is
    // missing.
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    tryAgainView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass. Rapid taps on try_again therefore start one load, not several.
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
    NonmilkBlockhistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind is caught by the null check above.
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Removing the listener stops the retained view from calling back into the activity after
    // unbind.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
