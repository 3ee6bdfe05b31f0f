/*
 * Connects MultiProductPurchaseEntry's fields to views found in a view tree and routes clicks on
 * the try_again view to the activity's getContent. Each lookup is required and type-checked, so a
 * missing id or a view of another class fails during binding instead of later. Several fields take
 * views whose ids differ from their names, such as Useridbt from promoapply, spinner from
 * set_timeslot_view and btupload from layer_save_address_button. unbind reverses all of this,
 * once.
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

public class MultiProductPurchaseEntry_ViewBinding implements Unbinder {
  private MultiProductPurchaseEntry target;

  /**
   * Held so that unbind can detach the click listener; it is the only view this binding keeps a
   * reference to.
   */
  private View tryAgainView;

  @UiThread
  public MultiProductPurchaseEntry_ViewBinding(MultiProductPurchaseEntry target) {
    // Searches the activity's whole decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiProductPurchaseEntry_ViewBinding(final MultiProductPurchaseEntry target, View source) {
    this.target = target;

    View view;
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.Useridbt = Utils.findRequiredViewAsType(source, R.id.promoapply, "field 'Useridbt'", TypefacedButton.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    // spinner is typed as AutoCompleteTextView, so the set_timeslot_view element must be that
    // class or a subclass of it.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.set_timeslot_view, "field 'spinner'", AutoCompleteTextView.class);
    target.btupload = Utils.findRequiredViewAsType(source, R.id.layer_save_address_button, "field 'btupload'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    tryAgainView = view;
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
    MultiProductPurchaseEntry target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listener stops a later tap from calling getContent on an activity whose fields
    // are now null.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
