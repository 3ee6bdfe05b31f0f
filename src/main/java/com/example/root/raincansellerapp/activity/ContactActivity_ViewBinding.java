/*
 * Binds ContactActivity's layout. It stores the parent, toolbar and three label views in the
 * activity's fields, and it routes taps on the WhatsApp, email and call labels to the activity's
 * matching handler. The label views are also kept in this object so that unbind can detach their
 * listeners after nulling the activity's fields. unbind works once; a second call throws because
 * the stored activity is already null.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  /**
   * These are kept only so that unbind can remove the click listeners from the same views.
   */
  private View whatsappLabelView;
  private View emailLabelView;
  private View callLabelView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
    View view;
    // The view is looked up once and used both as the tvWhatsapp field and as the click source, so
    // the field and the tapped view are the same object.
    view = Utils.findRequiredView(source, R.id.whatsapp_label, "field 'tvWhatsapp' and method 'onWhatsappClick'");
    target.tvWhatsapp = Utils.castView(view, R.id.whatsapp_label, "field 'tvWhatsapp'", TextView.class);
    whatsappLabelView = view;
    // After a click, the debouncing listener ignores further clicks until a re-enable posted to
    // the main thread runs. A rapid double tap therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatsappClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_label, "field 'tvEmail' and method 'onEmailClick'");
    target.tvEmail = Utils.castView(view, R.id.email_label, "field 'tvEmail'", TextView.class);
    emailLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_label, "field 'tvCall' and method 'onCallClick'");
    target.tvCall = Utils.castView(view, R.id.call_label, "field 'tvCall'", TextView.class);
    callLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.tvWhatsapp = null;
    target.tvEmail = null;
    target.tvCall = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Detaching the listeners stops a later tap from calling a handler on an activity whose fields
    // are now null.
    whatsappLabelView.setOnClickListener(null);
    whatsappLabelView = null;
    emailLabelView.setOnClickListener(null);
    emailLabelView = null;
    callLabelView.setOnClickListener(null);
    callLabelView = null;
  }
}
