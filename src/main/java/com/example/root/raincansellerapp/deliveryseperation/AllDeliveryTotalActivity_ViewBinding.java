/*
 * Links each view field of AllDeliveryTotalActivity to the view with the matching id in its
 * layout, and clears those links again. The one-argument constructor searches from the window's
 * decor view. Each lookup is required, so a missing id or a view of the wrong type throws at once.
 * unbind nulls every field and may run only once.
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

public class AllDeliveryTotalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private AllDeliveryTotalActivity target;

  @UiThread
  public AllDeliveryTotalActivity_ViewBinding(AllDeliveryTotalActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllDeliveryTotalActivity_ViewBinding(AllDeliveryTotalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is of
    // another type; the quoted field name appears in that message.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    // The toolbar and title ids come from R classes other than the app's own, so they must match
    // the ids in the inflated layout.
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btstart = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'btstart'", TypefacedButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.relative, "field 'imageView'", RelativeLayout.class);
    target.imageViewarrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'imageViewarrow'", ImageView.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
    // Bound as a plain View, so no cast is checked for this field.
    target.view = Utils.findRequiredView(source, R.id.line9, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks for a second unbind, then drops the target before clearing its fields.
    AllDeliveryTotalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be garbage-collected after unbind.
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
