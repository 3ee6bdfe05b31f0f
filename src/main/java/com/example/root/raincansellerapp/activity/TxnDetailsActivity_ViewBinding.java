/*
 * Binds TxnDetailsActivity's view fields to views looked up by id under a root view and sends
 * clicks on the try-again view to the activity's getContent(). The constructor fills every field
 * and installs the click listener, and unbind() reverses both. A binding can be unbound only once.
 * It must be created after the activity's layout is set, or the required lookups throw.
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

public class TxnDetailsActivity_ViewBinding implements Unbinder {
  private TxnDetailsActivity target;

  private View viewTryAgain;

  @UiThread
  public TxnDetailsActivity_ViewBinding(TxnDetailsActivity target) {
    // The window's decor view is the lookup root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxnDetailsActivity_ViewBinding(final TxnDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyview =  Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.etSerarch =  Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    // The try-again view is kept so unbind() can detach its listener later.
    viewTryAgain = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so rapid taps do not
    // call getContent() repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getContent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TxnDetailsActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lvMySubscription = null;
    target.noInternetConnectionView = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.emptyview=null;
    target.etSerarch=null;

    // Clearing the listener drops the anonymous listener's hold on the activity through target.
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;
  }
}
