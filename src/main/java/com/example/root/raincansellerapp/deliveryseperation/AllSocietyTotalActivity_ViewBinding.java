/*
 * Looks up the views of an AllSocietyTotalActivity by resource id and stores each one in a field
 * of that activity, and unbind clears those same fields. Every lookup is required, so the
 * constructor must run after the activity's layout is in place. unbind may run only once per
 * binding.
 */
package com.example.root.raincansellerapp.deliveryseperation;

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

public class AllSocietyTotalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here marks the binding as already cleared.
   */
  private AllSocietyTotalActivity target;

  @UiThread
  public AllSocietyTotalActivity_ViewBinding(AllSocietyTotalActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole content tree can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSocietyTotalActivity_ViewBinding(AllSocietyTotalActivity target, View source) {
    this.target = target;

    // Each required lookup throws if no view has the id or if the view is not of the given class;
    // the quoted text names the field in that error.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btstart = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'btstart'", TypefacedButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.relative, "field 'imageView'", RelativeLayout.class);
    target.imageViewarrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'imageViewarrow'", ImageView.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
    // line9 only needs a plain View, so this lookup does no type check.
    target.view = Utils.findRequiredView(source, R.id.line9, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSocietyTotalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call fails the check above rather than
    // nulling the fields again.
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
