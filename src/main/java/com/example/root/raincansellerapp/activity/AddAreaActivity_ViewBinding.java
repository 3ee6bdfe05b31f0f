/*
 * Connects AddAreaActivity's annotated fields to the views of its layout. Each view is found by id
 * under a root view and assigned to the activity's package-private field. unbind later clears
 * those fields.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;

public class AddAreaActivity_ViewBinding implements Unbinder {
  private AddAreaActivity target;

  @UiThread
  public AddAreaActivity_ViewBinding(AddAreaActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAreaActivity_ViewBinding(AddAreaActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error that findRequiredViewAsType raises when the id is
    // missing or the view is of another type.
    target.txtareaname = Utils.findRequiredViewAsType(source, R.id.Area_name, "field 'txtareaname'", EditText.class);
    target.txtpin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'txtpin'", EditText.class);
    target.btareasubmit = Utils.findRequiredViewAsType(source, R.id.confirm_area, "field 'btareasubmit'", TypefacedButton.class);
    target.btareacancel = Utils.findRequiredViewAsType(source, R.id.area_cancel, "field 'btareacancel'", TypefacedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAreaActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields are reset; after
    // unbind the activity must not touch these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtareaname = null;
    target.txtpin = null;
    target.btareasubmit = null;
    target.btareacancel = null;
  }
}
