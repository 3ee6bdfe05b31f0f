/*
 * Assigns the cancel button and the checkbox of a SocietyEditActivity from views found by id, and
 * clears both fields on unbind. The one-argument constructor uses the window's decor view as the
 * source, and findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;

public class SocietyEditActivity_ViewBinding implements Unbinder {
  private SocietyEditActivity target;

  @UiThread
  public SocietyEditActivity_ViewBinding(SocietyEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocietyEditActivity_ViewBinding(SocietyEditActivity target, View source) {
    this.target = target;

    target.btsocietycancel = Utils.findRequiredViewAsType(source, R.id.area_cancel, "field 'btsocietycancel'", TypefacedButton.class);
    target.ck_society = Utils.findRequiredViewAsType(source, R.id.chkSelected, "field 'ck_society'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocietyEditActivity target = this.target;
    // Nulling target after the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btsocietycancel = null;
    target.ck_society = null;
  }
}
