/*
 * Binds the four option cards, the toolbar and its title in PickerOptionActivity's layout to the
 * activity's fields, and nulls them in unbind. Every lookup is required, so the binding must be
 * built after the layout is set.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class PickerOptionActivity_ViewBinding implements Unbinder {
  private PickerOptionActivity target;

  @UiThread
  public PickerOptionActivity_ViewBinding(PickerOptionActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickerOptionActivity_ViewBinding(PickerOptionActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view is not a CardView; the quoted text
    // labels the field in that error.
    target.cardsubarea = Utils.findRequiredViewAsType(source, R.id.cardviewsubarea, "field 'cardsubarea'", CardView.class);
    target.cardsociety = Utils.findRequiredViewAsType(source, R.id.cardviewsociety, "field 'cardsociety'", CardView.class);
    target.cardviewblock = Utils.findRequiredViewAsType(source, R.id.cardviewblock, "field 'cardviewblock'", CardView.class);
    target.cardviewdeliveryboy = Utils.findRequiredViewAsType(source, R.id.cardviewdelivery, "field 'cardviewdeliveryboy'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerOptionActivity target = this.target;
    // Guards against a second unbind, so clearing twice fails with a clear message rather than a
    // null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsubarea = null;
    target.cardsociety = null;
    target.cardviewblock = null;
    target.cardviewdeliveryboy = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
