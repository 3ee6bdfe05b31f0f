/*
 * Connects AllVendorListActivity's annotated fields and its save-button handler to the views under
 * a root, using the window decor view when only the activity is given. unbind undoes the wiring.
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

import com.example.root.raincansellerapp.R;

public class AllVendorListActivity_ViewBinding implements Unbinder {
  private AllVendorListActivity target;

  private View saveAddressView;

  @UiThread
  public AllVendorListActivity_ViewBinding(AllVendorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws, naming the field or method, when the id is absent from the layout or the
   * view has the wrong type.
   */
  @UiThread
  public AllVendorListActivity_ViewBinding(final AllVendorListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.parentView = Utils.findRequiredView(source, R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.address_listview, "field 'listView'", RecyclerView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
    // The listener ignores further taps until the main thread runs its posted re-enable, so a
    // quick double tap calls onSaveAddressClick once. The view is stored so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    saveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAddressClick();
      }
    });
  }

  /**
   * The first call clears the target and every bound field and detaches the save listener. A
   * second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllVendorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.parentView = null;
    target.listView = null;
    target.etSerarch = null;

    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
  }
}
