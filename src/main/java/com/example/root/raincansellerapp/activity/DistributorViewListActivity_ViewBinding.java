/*
 * Connects DistributorViewListActivity's view fields and its save-address click handler to the
 * views in the activity's layout, then releases them in unbind. The one-argument constructor
 * searches from the window's decor view, so the content view must already be set when it runs.
 * unbind clears each field and the click listener and can succeed only once.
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

public class DistributorViewListActivity_ViewBinding implements Unbinder {
  private DistributorViewListActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View layerSaveAddressButton;

  @UiThread
  public DistributorViewListActivity_ViewBinding(DistributorViewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorViewListActivity_ViewBinding(final DistributorViewListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type, so
    // every one of these ids must exist in the inflated layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", RecyclerView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
    view = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    layerSaveAddressButton = view;
    // The debouncing listener drops a click that comes too soon after another, so rapid taps run
    // onSaveAddressClick once.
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
    DistributorViewListActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
