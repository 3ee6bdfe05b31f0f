/*
 * Finds the search screen's list, empty-state texts, offline view, list container, toolbar, button
 * and input field by id, stores them in a PaymentSearchActivity, and nulls them on unbind. Every
 * lookup is required, so construction fails with an exception if any id is missing or its view has
 * a different class.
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
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class PaymentSearchActivity_ViewBinding implements Unbinder {
  private PaymentSearchActivity target;

  @UiThread
  public PaymentSearchActivity_ViewBinding(PaymentSearchActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSearchActivity_ViewBinding(PaymentSearchActivity target, View source) {
    // Stored so unbind can reach the activity again; the fields are then filled in from source.
    this.target = target;

    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.emptyviewstart = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyviewstart'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    // toolbar and toolbarTitle use ids from other packages' R classes, as in the payment details
    // binding.
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btgetdata = Utils.findRequiredViewAsType(source, R.id.btgetdata, "field 'btgetdata'", Button.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.flatno = Utils.findRequiredViewAsType(source, R.id.enter_flatno, "field 'flatno'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSearchActivity target = this.target;
    // Throws on a repeat call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nine fields set in the constructor, in the same order.
    target.lvMySubscription = null;
    target.emptyview = null;
    target.emptyviewstart = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.btgetdata = null;
    target.toolbarTitle = null;
    target.flatno = null;
  }
}
