/*
 * Binds ten required views of a MarketListActivity to its fields by id, checking each against its
 * field type, and routes clicks on try_again to getContent. unbind clears those fields, removes
 * the click listener and drops the target. It throws if it is called a second time, so it must run
 * at most once per binding.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.TypefacedButton;
import com.example.root.raincansellerapp.views.TypefacedEditText;

public class MarketListActivity_ViewBinding implements Unbinder {
  private MarketListActivity target;

  private View tryAgainView;

  @UiThread
  public MarketListActivity_ViewBinding(MarketListActivity target) {
    // The single-argument form searches the activity's decor view, so it works only after
    // setContentView has put the layout in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketListActivity_ViewBinding(final MarketListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted string
    // names the field in that error.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
    target.Useridet = Utils.findRequiredViewAsType(source, R.id.enter_promo_code_view, "field 'Useridet'", TypefacedEditText.class);
    target.Useridbt = Utils.findRequiredViewAsType(source, R.id.promoapply, "field 'Useridbt'", TypefacedButton.class);
    target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
    target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    // toolbar and toolbarTitle take their ids from other R classes, so the layout must use those
    // same id values.
    target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // spstatus is not bound here; the activity finds it itself in onCreate.
    target.lvstatus = Utils.findRequiredViewAsType(source, R.id.layerstatus, "field 'lvstatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops repeat taps that arrive before it is re-enabled on the
        // main thread, so they never reach getContent.
        target.getContent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.Useridet = null;
    target.Useridbt = null;
    target.lvMySubscription = null;
    target.emptyview = null;
    target.noInternetConnectionView = null;
    target.listLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.lvstatus = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // activity alive.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
