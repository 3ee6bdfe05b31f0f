/*
 * Connects the view fields of AddSubareaActivity to the views of a layout and later clears them.
 * The constructor finds each required view by id and casts it to the field's type, using the
 * activity's window as the source when no view is given. unbind nulls each field and the stored
 * target.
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

public class AddSubareaActivity_ViewBinding implements Unbinder {
  private AddSubareaActivity target;

  @UiThread
  public AddSubareaActivity_ViewBinding(AddSubareaActivity target) {
    // The decor view is the search root, so all ids must exist in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubareaActivity_ViewBinding(AddSubareaActivity target, View source) {
    this.target = target;

    // Throws at once if an id is missing or has the wrong view type, naming the field in the
    // message.
    target.txtarea = Utils.findRequiredViewAsType(source, R.id.set_subarea_view, "field 'txtarea'", TextView.class);
    target.txtsubareaname = Utils.findRequiredViewAsType(source, R.id.subarea_name, "field 'txtsubareaname'", EditText.class);
    target.tvdescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'tvdescription'", EditText.class);
    target.txtpin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'txtpin'", EditText.class);
    target.btsubareasubmit = Utils.findRequiredViewAsType(source, R.id.subarea_submit, "field 'btsubareasubmit'", TypefacedButton.class);
    target.btsubareacancel = Utils.findRequiredViewAsType(source, R.id.subarea_cancel, "field 'btsubareacancel'", TypefacedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubareaActivity target = this.target;
    // Clearing twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtarea = null;
    target.txtsubareaname = null;
    target.tvdescription = null;
    target.txtpin = null;
    target.btsubareasubmit = null;
    target.btsubareacancel = null;
  }
}
