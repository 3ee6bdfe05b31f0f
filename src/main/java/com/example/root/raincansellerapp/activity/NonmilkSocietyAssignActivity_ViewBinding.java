/*
 * Wires NonmilkSocietyAssignActivity's view fields and its try-again click to the inflated layout,
 * and undoes that wiring in unbind. The one-argument constructor searches the window's decor view,
 * so it must run after the activity's content view is set. The two-argument constructor looks up
 * each id under source, assigns it to the target's field, and keeps the try-again view so that
 * unbind can detach its listener later. unbind clears target first and throws on a second call, so
 * each binding can be released only once.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

/**
 * Binds the layout views, the search field and the try-again click into
 * NonmilkSocietyAssignActivity. A missing or wrongly typed view throws at bind time.
 */
public class NonmilkSocietyAssignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding was already released.
   */
  private NonmilkSocietyAssignActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View tryAgainView;

  @UiThread
  public NonmilkSocietyAssignActivity_ViewBinding(NonmilkSocietyAssignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonmilkSocietyAssignActivity_ViewBinding(final NonmilkSocietyAssignActivity target, View source) {
    this.target = target;

    View view;
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
    // Looked up without a type because it only needs a click listener; the description string
    // names the bound method in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    tryAgainView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has reset it, so a
    // quick burst of taps runs getContent once.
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
    NonmilkSocietyAssignActivity target = this.target;
    // Target is read and nulled before the fields are cleared, so a repeated unbind fails here
    // instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.etSerarch = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
