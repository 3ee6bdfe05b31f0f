/*
 * Connects AllSlotGroupActivity to its layout for ButterKnife. The constructor finds six required
 * views by id, stores them in the activity's fields, and sets a debounced click listener on
 * try_again that calls getContent. unbind nulls those fields and removes the listener, and throws
 * if bindings were already cleared.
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

public class AllSlotGroupActivity_ViewBinding implements Unbinder {
  private AllSlotGroupActivity target;

  private View tryAgainView;

  @UiThread
  public AllSlotGroupActivity_ViewBinding(AllSlotGroupActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSlotGroupActivity_ViewBinding(final AllSlotGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or has the
    // wrong type.
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    tryAgainView = view;
    // The debouncing listener ignores clicks that arrive too close together, so rapid taps do not
    // start overlapping loads.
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
    AllSlotGroupActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Removing the listener drops its reference to the activity along with the view.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
