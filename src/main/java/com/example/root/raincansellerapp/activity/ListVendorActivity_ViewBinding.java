/*
 * Connects the vendor list screen's toolbar, title, parent view, list and search field to the
 * activity's fields and sends taps on the save-address button to onSaveAddressClick. The
 * constructor fills the fields under one root view; unbind clears them and the button listener,
 * and throws if called a second time.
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

public class ListVendorActivity_ViewBinding implements Unbinder {
  private ListVendorActivity target;

  private View view7f0a0272;

  @UiThread
  public ListVendorActivity_ViewBinding(ListVendorActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListVendorActivity_ViewBinding(final ListVendorActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Plain findRequiredView, without a type check, because the field is declared as a generic
    // View.
    target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", RecyclerView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
    view = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    view7f0a0272 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding one to the activity.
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
    ListVendorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast at the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.parentView = null;
    target.listView = null;
    target.etSerarch = null;

    view7f0a0272.setOnClickListener(null);
    view7f0a0272 = null;
  }
}
