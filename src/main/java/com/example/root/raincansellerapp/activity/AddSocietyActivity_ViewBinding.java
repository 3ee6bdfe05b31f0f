/*
 * Connects the view fields of AddSocietyActivity to the views of a layout and later clears them.
 * The two-argument constructor looks up each field's view by id inside a source view and casts it
 * to the field's declared type, while the one-argument form uses the activity's window as that
 * source. unbind nulls every bound field and drops the stored target, so bindings can be cleared
 * only once.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;

public class AddSocietyActivity_ViewBinding implements Unbinder {
  private AddSocietyActivity target;

  @UiThread
  public AddSocietyActivity_ViewBinding(AddSocietyActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSocietyActivity_ViewBinding(AddSocietyActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.txtsubarea = Utils.findRequiredViewAsType(source, R.id.set_subarea_view, "field 'txtsubarea'", TextView.class);
    target.txtarea = Utils.findRequiredViewAsType(source, R.id.set_area_view, "field 'txtarea'", TextView.class);
    target.txtsocietyname = Utils.findRequiredViewAsType(source, R.id.society_name, "field 'txtsocietyname'", AutoCompleteTextView.class);
    target.txtcityname = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'txtcityname'", EditText.class);
    target.selectlatlong = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'selectlatlong'", RelativeLayout.class);
    target.tvselect_latlong = Utils.findRequiredViewAsType(source, R.id.etselectlatlong, "field 'tvselect_latlong'", TextView.class);
    target.txtdescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'txtdescription'", EditText.class);
    target.btsociety = Utils.findRequiredViewAsType(source, R.id.confirm_society, "field 'btsociety'", TypefacedButton.class);
    target.btsocietycancel = Utils.findRequiredViewAsType(source, R.id.society_cancel, "field 'btsocietycancel'", TypefacedButton.class);
    target.ck_society = Utils.findRequiredViewAsType(source, R.id.chkSelected, "field 'ck_society'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSocietyActivity target = this.target;
    // A second unbind call, or one made after clearing, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partly finished unbind counts as done.
    this.target = null;

    target.txtsubarea = null;
    target.txtarea = null;
    target.txtsocietyname = null;
    target.txtcityname = null;
    target.selectlatlong = null;
    target.tvselect_latlong = null;
    target.txtdescription = null;
    target.btsociety = null;
    target.btsocietycancel = null;
    target.ck_society = null;
  }
}
