/*
 * Binds a TopupTotalActivity's view fields to views looked up by id in a root view, and clears
 * them again. The one-argument constructor passes the window's decor view as that root. The
 * two-argument constructor assigns all twelve fields, and unbind nulls the same fields and drops
 * the target, so a second unbind call throws.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

public class TopupTotalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private TopupTotalActivity target;

  @UiThread
  public TopupTotalActivity_ViewBinding(TopupTotalActivity target) {
    // The decor view covers the whole window, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopupTotalActivity_ViewBinding(TopupTotalActivity target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Typed lookups fail when the id is missing or the view is of another class, e.g. if
    // button_save were not a TypefacedButton.
    target.btstart = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'btstart'", TypefacedButton.class);
    // The field named imageView holds the RelativeLayout around the scroll arrow, not an
    // ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.relative, "field 'imageView'", RelativeLayout.class);
    target.imageViewarrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'imageViewarrow'", ImageView.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
    // This field is declared as a plain View, so no type check is needed and the untyped lookup is
    // used.
    target.view = Utils.findRequiredView(source, R.id.line9, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupTotalActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btstart = null;
    target.imageView = null;
    target.imageViewarrow = null;
    target.emptyview1 = null;
    target.view = null;
  }
}
