/*
 * Connects the payment details activity's list, empty, no-connection, spinner, button, toolbar and
 * search views to its fields, wires the try-again view to getContent, and undoes both on unbind.
 * Each lookup throws if the id is missing or the view has another type. The click target is kept
 * in a field so unbind can remove its listener; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class VendorPaymentDetailsActivity_ViewBinding implements Unbinder {
  private VendorPaymentDetailsActivity target;

  private View view7f0a04f5;

  @UiThread
  public VendorPaymentDetailsActivity_ViewBinding(VendorPaymentDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VendorPaymentDetailsActivity_ViewBinding(final VendorPaymentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.set_timeslot_view, "field 'spinner'", TextView.class);
    target.spinnerdays = Utils.findRequiredViewAsType(source, R.id.set_days_view, "field 'spinnerdays'", TextView.class);
    target.btgetdata = Utils.findRequiredViewAsType(source, R.id.btgetdata, "field 'btgetdata'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    view7f0a04f5 = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // one burst of taps does not start getContent several times.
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
    VendorPaymentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.spinner = null;
    target.spinnerdays = null;
    target.btgetdata = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.etSerarch = null;

    // Removes the listener before dropping the reference, so the view no longer calls into the
    // released activity.
    view7f0a04f5.setOnClickListener(null);
    view7f0a04f5 = null;
  }
}
