/*
 * Binds SubareaSelectActivity's toolbar, title, parent view, list and search field, and routes
 * clicks on the save button to onSaveAddressClick. Views are searched under the given root or,
 * with one argument, under the window's decor view. Every lookup is required and throws if the id
 * is missing. unbind clears the fields, detaches the click listener and forgets the button, and
 * throws on a second call.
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

public class SubareaSelectActivity_ViewBinding implements Unbinder {
  private SubareaSelectActivity target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View layerSaveAddressButtonView;

  @UiThread
  public SubareaSelectActivity_ViewBinding(SubareaSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubareaSelectActivity_ViewBinding(final SubareaSelectActivity target, View source) {
    this.target = target;

    View view;
    // The unqualified R here is the imported com.github.irshulx class, so the toolbar id comes
    // from that library. The other ids use fully qualified R classes.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Uses findRequiredView with no type check, since the target field is a plain View.
    target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", RecyclerView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
    view = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    layerSaveAddressButtonView = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap does not submit
    // twice.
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
    SubareaSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.parentView = null;
    target.listView = null;
    target.etSerarch = null;

    // Detaching the listener stops the button from calling into the activity after unbind.
    layerSaveAddressButtonView.setOnClickListener(null);
    layerSaveAddressButtonView = null;
  }
}
