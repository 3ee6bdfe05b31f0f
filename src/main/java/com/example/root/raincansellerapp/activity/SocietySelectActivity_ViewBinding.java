/*
 * Connects SocietySelectActivity's view fields and its save-button handler to views found under a
 * root view, and releases them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup is a required one, so a missing view id fails
 * during binding rather than leaving a null field. The save button's click goes through a
 * DebouncingOnClickListener before reaching onSaveAddressClick. unbind clears every bound field
 * and the click listener, and a second call throws because target is already null.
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

public class SocietySelectActivity_ViewBinding implements Unbinder {
  private SocietySelectActivity target;

  /**
   * Keeps the save button so unbind can detach its listener.
   */
  private View view2131362418;

  @UiThread
  public SocietySelectActivity_ViewBinding(SocietySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocietySelectActivity_ViewBinding(final SocietySelectActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", ListView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
    view = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    view2131362418 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap calls onSaveAddressClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveAddressClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the IllegalStateException above.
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
