/*
 * Looks up the toolbar and its title text view in an ActiveLeadsActivity's view tree, stores them
 * in the activity's fields, and sets those fields back to null on unbind. The toolbar id comes
 * from com.github.irshulx.R and the title id from raincan.raincanpurchase.R.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.irshulx.R;

public class ActiveLeadsActivity_ViewBinding implements Unbinder {
  private ActiveLeadsActivity target;

  @UiThread
  public ActiveLeadsActivity_ViewBinding(ActiveLeadsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveLeadsActivity_ViewBinding(ActiveLeadsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveLeadsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
