/*
 * Looks up the update-product screen's views inside a source view, stores them in the activity's
 * fields, and wires four click listeners that call methods on the activity. The one-argument
 * constructor uses the activity window's decor view as that source. unbind undoes every step: it
 * clears the fields, detaches the listeners and drops the held views. Calling unbind a second time
 * throws IllegalStateException, because target is already null by then.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.others.CircleImageView;

public class UpdateProductActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private UpdateProductActivity target;

  /**
   * The clickable views are kept here, separately from the activity's fields, so unbind can still
   * remove their listeners after the fields are nulled.
   */
  private View profileView;

  private View spCategoryView;

  private View spSubCategoryView;

  private View uploadButtonView;

  @UiThread
  public UpdateProductActivity_ViewBinding(UpdateProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProductActivity_ViewBinding(final UpdateProductActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and used twice: cast into the typed field and kept as a plain View
    // for the listener. The description string goes into the exception message if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.circularview_profile, "field 'circleImageView' and method 'onClickProfile'");
    target.circleImageView = Utils.castView(view, R.id.circularview_profile, "field 'circleImageView'", CircleImageView.class);
    profileView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap calls onClickProfile only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    target.checkBoxsub = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBoxsub'", CheckBox.class);
    target.checkBoxtop = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBoxtop'", CheckBox.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.spinner_Category_textview, "field 'spcat' and method 'selectedCategory'");
    target.spcat = Utils.castView(view, R.id.spinner_Category_textview, "field 'spcat'", TextView.class);
    spCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedCategory();
      }
    });
    target.autotext = Utils.findRequiredViewAsType(source, R.id.spinner_Autotextview, "field 'autotext'", EditText.class);
    target.txtpname = Utils.findRequiredViewAsType(source, R.id.etproductname, "field 'txtpname'", EditText.class);
    target.txtpdisc = Utils.findRequiredViewAsType(source, R.id.etproductdiscriptin, "field 'txtpdisc'", EditText.class);
    target.txtpmrp = Utils.findRequiredViewAsType(source, R.id.etproductmrp, "field 'txtpmrp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spinner_SubCategory_textview, "field 'spSubcat' and method 'selectedSubCategory'");
    target.spSubcat = Utils.castView(view, R.id.spinner_SubCategory_textview, "field 'spSubcat'", TextView.class);
    spSubCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedSubCategory();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.checkBoxby = Utils.findRequiredViewAsType(source, R.id.checkBox12, "field 'checkBoxby'", CheckBox.class);
    // The upload button has no activity field, only a click method, so this local holder is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.UPLOAD_button, "method 'onSaveButtonClick'");
    uploadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a later unbind call fails at the guard above instead
    // of running the reset again.
    this.target = null;

    target.circleImageView = null;
    target.checkBoxsub = null;
    target.checkBoxtop = null;
    target.parentView = null;
    target.spcat = null;
    target.autotext = null;
    target.txtpname = null;
    target.txtpdisc = null;
    target.txtpmrp = null;
    target.spSubcat = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.checkBoxby = null;

    // Removing each listener stops the view from keeping the anonymous listener, and through it
    // the activity, alive.
    profileView.setOnClickListener(null);
    profileView = null;
    spCategoryView.setOnClickListener(null);
    spCategoryView = null;
    spSubCategoryView.setOnClickListener(null);
    spSubCategoryView = null;
    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;
  }
}
