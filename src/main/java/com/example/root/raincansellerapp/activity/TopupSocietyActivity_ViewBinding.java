/*
 * Binds the view fields of TopupSocietyActivity by looking up each required view by id under a
 * root view and storing it, cast to the field's type. unbind later clears them. Binding needs the
 * layout already in place, and unbinding works only once per binding.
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
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedTextView;

public class TopupSocietyActivity_ViewBinding implements Unbinder {
  private TopupSocietyActivity target;

  @UiThread
  public TopupSocietyActivity_ViewBinding(TopupSocietyActivity target) {
    // The decor view of the activity's window serves as the root, so the lookups cover the entire
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopupSocietyActivity_ViewBinding(TopupSocietyActivity target, View source) {
    this.target = target;

    // If an id is not found or its view has another class, binding stops with an exception naming
    // the field. The layout must therefore keep these ids and types.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    // These two ids resolve through other packages' R classes, so the toolbar views in the layout
    // must use those ids.
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupSocietyActivity target = this.target;
    // Nulling target just after this check means a second unbind call throws rather than repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.emptyview1 = null;
  }
}
