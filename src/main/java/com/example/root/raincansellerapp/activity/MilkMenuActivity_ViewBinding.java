/*
 * Looks up MilkMenuActivity's toolbar and title views in a view tree, stores them in the
 * activity's fields, and nulls those fields on unbind. The toolbar id comes from the
 * com.github.irshulx resource class and the title id from raincan.raincanpurchase, so both ids
 * must exist in the layout the activity inflates.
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

public class MilkMenuActivity_ViewBinding implements Unbinder {
  private MilkMenuActivity target;

  @UiThread
  public MilkMenuActivity_ViewBinding(MilkMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MilkMenuActivity_ViewBinding(MilkMenuActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MilkMenuActivity target = this.target;
    // unbind works only once: target is cleared first, so a second call throws instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
