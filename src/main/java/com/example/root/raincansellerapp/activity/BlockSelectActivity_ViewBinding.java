/*
 * Assigns BlockSelectActivity's toolbar, title, parent view, list and search field from views
 * found under a root view, and routes clicks on the save-address button to onSaveAddressClick.
 * unbind detaches that listener, nulls the fields and throws if called again.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.irshulx.R;

public class BlockSelectActivity_ViewBinding implements Unbinder {
  private BlockSelectActivity target;

  /**
   * Holds the button view so its listener can be removed later in unbind.
   */
  private View layerSaveAddressButton;

  @UiThread
  public BlockSelectActivity_ViewBinding(BlockSelectActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockSelectActivity_ViewBinding(final BlockSelectActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // parentView is fetched as a plain View, with no type cast, unlike the other fields.
    target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", ListView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    layerSaveAddressButton = view;
    // Rapid repeat taps are dropped by the debouncing listener before they reach
    // onSaveAddressClick.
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
    BlockSelectActivity target = this.target;
    // Throws when bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.parentView = null;
    target.listView = null;
    target.etSerarch = null;

    // Detaching the listener stops the button from keeping the activity reachable after unbinding.
    layerSaveAddressButton.setOnClickListener(null);
    layerSaveAddressButton = null;
  }
}
