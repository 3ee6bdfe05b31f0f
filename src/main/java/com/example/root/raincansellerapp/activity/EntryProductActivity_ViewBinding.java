/*
 * Connects EntryProductActivity's annotated view fields and its try_again click to views in the
 * activity's layout, and releases them again. The constructor looks up each view by id, fails if a
 * view is missing or has the wrong type, and wires try_again to getContent. unbind clears every
 * field it set and removes the click listener; after that the instance cannot be unbound again.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;

public class EntryProductActivity_ViewBinding implements Unbinder {
  private EntryProductActivity target;

  /**
   * Kept so that unbind can detach the click listener it installed on the try_again view.
   */
  private View view7f0a04f5;

  @UiThread
  public EntryProductActivity_ViewBinding(EntryProductActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id, so
    // this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryProductActivity_ViewBinding(final EntryProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from the layout or the view is not of the given
    // class, and the message names the field.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.Useridbt = Utils.findRequiredViewAsType(source, R.id.promoapply, "field 'Useridbt'", TypefacedButton.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.set_timeslot_view, "field 'spinner'", AutoCompleteTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    view7f0a04f5 = view;
    // The debouncing listener drops repeat clicks made in quick succession, so rapid taps on
    // try_again call getContent once.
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
    EntryProductActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.Useridbt = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.spinner = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Removing the listener stops the try_again view from holding the activity through the
    // anonymous class.
    view7f0a04f5.setOnClickListener(null);
    view7f0a04f5 = null;
  }
}
