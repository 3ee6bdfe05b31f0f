/*
 * Connects MultiProductshelfActivity's annotated fields to views found by id under a root view,
 * and routes clicks on the try-again view to the activity's getContent. The one-argument
 * constructor uses the activity window's decor view as that root. unbind nulls every bound field
 * and removes the click listener, and calling it a second time throws IllegalStateException.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;

public class MultiProductshelfActivity_ViewBinding implements Unbinder {
  private MultiProductshelfActivity target;

  /**
   * Holds the try-again view so unbind can remove its click listener.
   */
  private View view7f0a04f5;

  @UiThread
  public MultiProductshelfActivity_ViewBinding(MultiProductshelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiProductshelfActivity_ViewBinding(final MultiProductshelfActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is missing from the
    // layout or the view has another type.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.Useridbt = Utils.findRequiredViewAsType(source, R.id.promoapply, "field 'Useridbt'", TypefacedButton.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.set_timeslot_view, "field 'spinner'", AutoCompleteTextView.class);
    target.btupload = Utils.findRequiredViewAsType(source, R.id.layer_save_address_button, "field 'btupload'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    view7f0a04f5 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps calls
    // getContent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getContent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiProductshelfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // clearing again.
    this.target = null;

    target.parentView = null;
    target.Useridbt = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.spinner = null;
    target.btupload = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    view7f0a04f5.setOnClickListener(null);
    view7f0a04f5 = null;
  }
}
