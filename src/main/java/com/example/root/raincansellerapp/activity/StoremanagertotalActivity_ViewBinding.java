/*
 * Looks up StoremanagertotalActivity's fifteen annotated view fields under a root view and assigns
 * them, checking each one's type. It wires no click listeners, so its unbind has only to null each
 * field, once. A missing id or wrong view type stops binding with an error that names the field.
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

public class StoremanagertotalActivity_ViewBinding implements Unbinder {
  private StoremanagertotalActivity target;

  @UiThread
  public StoremanagertotalActivity_ViewBinding(StoremanagertotalActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoremanagertotalActivity_ViewBinding(StoremanagertotalActivity target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // btstart is bound to the view with id button_save and must be a TypefacedButton, not just any
    // button.
    target.btstart = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'btstart'", TypefacedButton.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.count_label, "field 'tvLabel'", TextView.class);
    // Here the field imageView holds a RelativeLayout found under the id relative, while
    // imageViewarrow below is the actual ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.relative, "field 'imageView'", RelativeLayout.class);
    target.imageViewarrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'imageViewarrow'", ImageView.class);
    // emptyview1 must be a TypefacedTextView; emptyview above only needs to be a plain TextView.
    target.emptyview1 = Utils.findRequiredViewAsType(source, R.id.empty_view1, "field 'emptyview1'", TypefacedTextView.class);
    // The field named relative is bound to the id relatives, not to the id relative used for
    // imageView.
    target.relative = Utils.findRequiredViewAsType(source, R.id.relatives, "field 'relative'", RelativeLayout.class);
    // Bound without a type check, so any view kind under line9 is accepted as long as the id
    // exists.
    target.view = Utils.findRequiredView(source, R.id.line9, "field 'view'");
    // etSerarch takes the search_edittext field and must be an EditText.
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoremanagertotalActivity target = this.target;
    // A second unbind call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so none of them keeps a view after
    // unbinding; a field added to binding needs a matching line here.
    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btstart = null;
    target.tvLabel = null;
    target.imageView = null;
    target.imageViewarrow = null;
    target.emptyview1 = null;
    target.relative = null;
    target.view = null;
    target.etSerarch = null;
  }
}
