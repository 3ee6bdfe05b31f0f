/*
 * Connects the activity's annotated view fields to views in its layout and later clears them. The
 * constructor looks up each id in the activity's window and writes the result into the matching
 * field. unbind reverses this by nulling those same fields. The binding holds the activity until
 * unbind is called.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedTextView;

public class MilkCenterCountActivity_ViewBinding implements Unbinder {
  private MilkCenterCountActivity target;

  @UiThread
  public MilkCenterCountActivity_ViewBinding(MilkCenterCountActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MilkCenterCountActivity_ViewBinding(MilkCenterCountActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type; the string names the
    // field for that error message.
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
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'tvLabel'", TypefacedTextView.class);
    // The field is a plain View, so no type check or cast is needed.
    target.view = Utils.findRequiredView(source, R.id.line9, "field 'view'");
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MilkCenterCountActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set, so the activity no longer points at views
    // from this layout.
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
    target.tvLabel = null;
    target.view = null;
    target.etSerarch = null;
  }
}
