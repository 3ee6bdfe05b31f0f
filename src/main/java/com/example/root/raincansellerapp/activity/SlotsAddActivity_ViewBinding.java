/*
 * Binds the layout's views to SlotsAddActivity's fields and releases them again.
 * ButterKnife.bind(this) in the activity's onCreate uses the one-argument constructor, which
 * searches from the window's decor view; each field receives the view with its matching id, cast
 * to the field's type. unbind sets every field back to null so the activity no longer holds its
 * views.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class SlotsAddActivity_ViewBinding implements Unbinder {
  private SlotsAddActivity target;

  @UiThread
  public SlotsAddActivity_ViewBinding(SlotsAddActivity target) {
    // The decor view is the root of the whole window, so ids in both the content layout and the
    // toolbar are reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlotsAddActivity_ViewBinding(SlotsAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so a layout change that drops or retypes a view fails at bind time rather
    // than later.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    target.tvslotname = Utils.findRequiredViewAsType(source, R.id.set_group_view, "field 'tvslotname'", TextView.class);
    target.tvstarttimepick = Utils.findRequiredViewAsType(source, R.id.starttimepick, "field 'tvstarttimepick'", TextView.class);
    target.checkissubscription = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkissubscription'", CheckBox.class);
    target.checkistopup = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkistopup'", CheckBox.class);
    target.txtsubscriptionfactor = Utils.findRequiredViewAsType(source, R.id.subscription_factor, "field 'txtsubscriptionfactor'", EditText.class);
    target.txttopupfactor = Utils.findRequiredViewAsType(source, R.id.topup_factor, "field 'txttopupfactor'", EditText.class);
    target.tvendtimepick = Utils.findRequiredViewAsType(source, R.id.endtimepick, "field 'tvendtimepick'", TextView.class);
    target.ettopupendhrs = Utils.findRequiredViewAsType(source, R.id.topup_end_hours, "field 'ettopupendhrs'", EditText.class);
    target.btadd = Utils.findRequiredViewAsType(source, R.id.add_buttons, "field 'btadd'", Button.class);
    target.lvsubscription = Utils.findRequiredViewAsType(source, R.id.layer_s, "field 'lvsubscription'", LinearLayout.class);
    target.lvtopupfactor = Utils.findRequiredViewAsType(source, R.id.layerstatus, "field 'lvtopupfactor'", LinearLayout.class);
    target.lvtopuphour = Utils.findRequiredViewAsType(source, R.id.layerstatus1, "field 'lvtopuphour'", LinearLayout.class);
    target.btcancel = Utils.findRequiredViewAsType(source, R.id.cancel_buttons, "field 'btcancel'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlotsAddActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared right after this check so
    // the rule holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.tvslotname = null;
    target.tvstarttimepick = null;
    target.checkissubscription = null;
    target.checkistopup = null;
    target.txtsubscriptionfactor = null;
    target.txttopupfactor = null;
    target.tvendtimepick = null;
    target.ettopupendhrs = null;
    target.btadd = null;
    target.lvsubscription = null;
    target.lvtopupfactor = null;
    target.lvtopuphour = null;
    target.btcancel = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
