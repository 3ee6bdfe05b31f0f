/*
 * Connects a RecentnonmilkHistoryActivity to its layout. The two-argument constructor finds seven
 * views under a root view, assigns them to the activity's package-private fields, and makes a
 * click on try-again call getContent. The one-argument constructor takes the decor view of the
 * activity's window as that root. unbind clears every field and the listener, and a second call
 * throws.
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

public class RecentnonmilkHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a repeated unbind call be rejected.
   */
  private RecentnonmilkHistoryActivity target;

  /**
   * Retained only so unbind can remove the listener that refers back to the activity.
   */
  private View tryAgainView;

  @UiThread
  public RecentnonmilkHistoryActivity_ViewBinding(RecentnonmilkHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentnonmilkHistoryActivity_ViewBinding(final RecentnonmilkHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, and the quoted field name
    // appears in the message.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    tryAgainView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so one reload
    // starts per burst of taps.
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
    RecentnonmilkHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is nulled before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.parentView = null;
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
