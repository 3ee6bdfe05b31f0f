/*
 * Binds the views of a SubArealistActivity layout to that activity's fields and clears them again.
 * The one-argument constructor searches under the activity window's decor view, and the
 * two-argument constructor searches any root view it is given. Every lookup goes through
 * Utils.findRequiredViewAsType, which throws if an id is missing or its view has the wrong type.
 * unbind may run only once after construction.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedTextView;

public class SubArealistActivity_ViewBinding implements Unbinder {
  private SubArealistActivity target;

  @UiThread
  public SubArealistActivity_ViewBinding(SubArealistActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubArealistActivity_ViewBinding(SubArealistActivity target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    // The toolbar id comes from the com.github.irshulx R class and the title id from
    // raincan.raincanpurchase's R class, not the app's own R. The inflated layout must contain
    // views with exactly those ids.
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
    target.tvlist = Utils.findRequiredViewAsType(source, R.id.near_by_building_title, "field 'tvlist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubArealistActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten before its fields are cleared, so this binding no longer points at
    // the activity even while the field clearing below runs.
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.emptyview1 = null;
    target.etSerarch = null;
    target.tvlist = null;
  }
}
