/*
 * Connects the views and the save button of SelectPickbydeliveryslotActivity to its fields and
 * click handler, and undoes that on unbind. The one-argument constructor searches from the
 * window's decor view; each lookup uses a required-view call that throws if the id is absent or of
 * the wrong type. The save button gets a debouncing listener that calls onSaveAddressClick, and
 * unbind clears the fields and that listener and may run only once.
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

public class SelectPickbydeliveryslotActivity_ViewBinding implements Unbinder {
  private SelectPickbydeliveryslotActivity target;

  /**
   * Kept so unbind can remove the click listener from the save button.
   */
  private View view7f0a0272;

  @UiThread
  public SelectPickbydeliveryslotActivity_ViewBinding(SelectPickbydeliveryslotActivity target) {
    // The decor view is the root of the whole window, so both the toolbar and the content views
    // are found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPickbydeliveryslotActivity_ViewBinding(final SelectPickbydeliveryslotActivity target,
      View source) {
    this.target = target;

    View view;
    // The ids come from three different R classes; each must resolve to a view of the stated type
    // in the inflated layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", RecyclerView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
    view = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    view7f0a0272 = view;
    // The debouncing listener drops further clicks that arrive before the first has been handled,
    // so a fast double tap starts one screen.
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
    SelectPickbydeliveryslotActivity target = this.target;
    // target is cleared just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.parentView = null;
    target.listView = null;
    target.etSerarch = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    view7f0a0272.setOnClickListener(null);
    view7f0a0272 = null;
  }
}
