/*
 * Connects AddBlockActivity's annotated fields to the views of its layout: the block name field,
 * the two floor fields, their error lines, and the add and cancel buttons. Each view is found by
 * id under a root view and assigned to the activity's package-private field, and unbind later
 * clears all of them.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;

public class AddBlockActivity_ViewBinding implements Unbinder {
  private AddBlockActivity target;

  @UiThread
  public AddBlockActivity_ViewBinding(AddBlockActivity target) {
    // Uses the window's decor view as the root, so it needs the content layout to be set already;
    // AddBlockActivity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBlockActivity_ViewBinding(AddBlockActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error that findRequiredViewAsType raises when the id is
    // missing or the view is of another type.
    target.txtblock = Utils.findRequiredViewAsType(source, R.id.block_name, "field 'txtblock'", EditText.class);
    target.txtMinFloor = Utils.findRequiredViewAsType(source, R.id.min_floor, "field 'txtMinFloor'", TextView.class);
    target.txtMaxFloor = Utils.findRequiredViewAsType(source, R.id.max_floor, "field 'txtMaxFloor'", TextView.class);
    target.txtMaxFloorError = Utils.findRequiredViewAsType(source, R.id.txt_max_error, "field 'txtMaxFloorError'", TextView.class);
    target.txtMinFloorError = Utils.findRequiredViewAsType(source, R.id.txt_min_error, "field 'txtMinFloorError'", TextView.class);
    target.btcancel = Utils.findRequiredViewAsType(source, R.id.block_cancel, "field 'btcancel'", TypefacedButton.class);
    target.btadd = Utils.findRequiredViewAsType(source, R.id.block_add, "field 'btadd'", TypefacedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBlockActivity target = this.target;
    // A second unbind throws, because the target reference is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets the activity's view fields are null, so no handler may use them once
    // unbinding has happened.
    target.txtblock = null;
    target.txtMinFloor = null;
    target.txtMaxFloor = null;
    target.txtMaxFloorError = null;
    target.txtMinFloorError = null;
    target.btcancel = null;
    target.btadd = null;
  }
}
