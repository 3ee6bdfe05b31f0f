/*
 * Connects DeliverySocietyActivity's bound fields and its save-button handler to views in the
 * layout. The two-argument constructor looks each view up by id, fails if a required one is
 * missing, and routes save-button clicks to onSaveAddressClick through a debouncing listener. The
 * one-argument form uses the window's decor view as the search root. unbind clears the fields and
 * the listener and may run only once.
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

public class DeliverySocietyActivity_ViewBinding implements Unbinder {
  private DeliverySocietyActivity target;

  private View view2131362418;

  @UiThread
  public DeliverySocietyActivity_ViewBinding(DeliverySocietyActivity target) {
    // Searching from the decor view covers the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverySocietyActivity_ViewBinding(final DeliverySocietyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", ListView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
    // The save button is kept in a field so unbind can later remove its listener.
    view = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    view2131362418 = view;
    // A debouncing listener drops a second tap that arrives right after the first, so a double tap
    // does not run onSaveAddressClick twice.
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
    DeliverySocietyActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.parentView = null;
    target.listView = null;
    target.etSerarch = null;

    view2131362418.setOnClickListener(null);
    view2131362418 = null;
  }
}
