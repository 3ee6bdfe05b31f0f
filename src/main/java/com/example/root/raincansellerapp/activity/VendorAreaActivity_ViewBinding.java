/*
 * Connects the activity's annotated fields to the views in its layout and routes save-button
 * clicks to onSaveAddressClick. Each lookup throws if its view is missing or of the wrong type.
 * unbind clears every field and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.irshulx.R;

public class VendorAreaActivity_ViewBinding implements Unbinder {
  private VendorAreaActivity target;

  private View layerSaveAddressButton;

  @UiThread
  public VendorAreaActivity_ViewBinding(VendorAreaActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VendorAreaActivity_ViewBinding(final VendorAreaActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", RecyclerView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
    view = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    layerSaveAddressButton = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, which
    // limits duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAddressClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.parentView = null;
    target.listView = null;
    target.etSerarch = null;

    layerSaveAddressButton.setOnClickListener(null);
    layerSaveAddressButton = null;
  }
}
