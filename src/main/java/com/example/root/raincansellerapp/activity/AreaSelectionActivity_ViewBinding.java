/*
 * Fills AreaSelectionActivity's view fields from a root view and routes taps on the save-address
 * button to onSaveAddressClick; unbind undoes both. The one-argument constructor uses the window's
 * decor view as the root. The constructor must run before the activity uses its views, and unbind
 * may run only once.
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

import com.example.root.raincansellerapp.R;

public class AreaSelectionActivity_ViewBinding implements Unbinder {
  private AreaSelectionActivity target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View viewLayerSaveAddressButton;

  @UiThread
  public AreaSelectionActivity_ViewBinding(AreaSelectionActivity target) {
    // Looks views up in the window's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSelectionActivity_ViewBinding(final AreaSelectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.parentView = Utils.findRequiredView(source, R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.address_listview, "field 'listView'", ListView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    viewLayerSaveAddressButton = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of clicks starts at most
    // one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveAddressClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.parentView = null;
    target.listView = null;
    target.etSerarch = null;

    // Removes the listener so the button no longer calls into the released activity.
    viewLayerSaveAddressButton.setOnClickListener(null);
    viewLayerSaveAddressButton = null;
  }
}
