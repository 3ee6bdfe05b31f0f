/*
 * Binds the view fields of TopupSocietyTotalActivity: the list, empty views, toolbar, start
 * button, scroll arrow and divider. The constructor looks up each view by id under a root view,
 * casts it and assigns it. unbind nulls the same fields. Binding must come after setContentView,
 * since every view is required, and a binding can be unbound only once.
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

public class TopupSocietyTotalActivity_ViewBinding implements Unbinder {
  private TopupSocietyTotalActivity target;

  @UiThread
  public TopupSocietyTotalActivity_ViewBinding(TopupSocietyTotalActivity target) {
    // Searching from the window's decor view lets the toolbar and all content views be found from
    // one root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopupSocietyTotalActivity_ViewBinding(TopupSocietyTotalActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws an exception naming the field, so the layout
    // must keep these ids with these types.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The button, the arrow container, the arrow image and the divider are bound here because the
    // activity toggles their visibility and attaches click listeners to them.
    target.btstart = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'btstart'", TypefacedButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.relative, "field 'imageView'", RelativeLayout.class);
    target.imageViewarrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'imageViewarrow'", ImageView.class);
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
    // Uses the untyped lookup because the field is declared as a plain View, so any kind of view
    // with id line9 fits.
    target.view = Utils.findRequiredView(source, R.id.line9, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopupSocietyTotalActivity target = this.target;
    // The target is nulled right after this check, so calling unbind a second time throws instead
    // of clearing again.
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
