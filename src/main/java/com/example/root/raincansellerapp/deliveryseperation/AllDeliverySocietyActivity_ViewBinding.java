/*
 * Generated ButterKnife binding for AllDeliverySocietyActivity. It assigns the activity's eight
 * bound view fields from the ids in a view tree, and unbind() releases the activity and sets those
 * fields back to null.
 */
package com.example.root.raincansellerapp.deliveryseperation;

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

public class AllDeliverySocietyActivity_ViewBinding implements Unbinder {
  private AllDeliverySocietyActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view has to be set before this
   * runs.
   */
  @UiThread
  public AllDeliverySocietyActivity_ViewBinding(AllDeliverySocietyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first so that unbind() can clear the same activity later.
   */
  @UiThread
  public AllDeliverySocietyActivity_ViewBinding(AllDeliverySocietyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has a different type, and the
    // quoted field text goes into that error.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
  }

  /**
   * Unbinding clears the stored target before nulling the fields, so a repeat call is caught by
   * the check below.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllDeliverySocietyActivity target = this.target;
    // Rejects a second unbind, since the target reference is already null.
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
