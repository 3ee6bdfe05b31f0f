/*
 * Finds the five views that CeeWiseProductListActivity marks with @BindView and stores each in the
 * matching activity field; unbind clears them again. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root view.
 */
package com.example.root.raincansellerapp.ceelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.irshulx.R;

public class CeeWiseProductListActivity_ViewBinding implements Unbinder {
  private CeeWiseProductListActivity target;

  @UiThread
  public CeeWiseProductListActivity_ViewBinding(CeeWiseProductListActivity target) {
    // The decor view only holds these views after setContentView, which is why onCreate calls
    // ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CeeWiseProductListActivity_ViewBinding(CeeWiseProductListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parentView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.parentView, "field 'parentView'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ceeListView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.ceeDetails, "field 'ceeListView'", RecyclerView.class);
    target.searchText = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'searchText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CeeWiseProductListActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.parentView = null;
    target.toolbarTitle = null;
    target.ceeListView = null;
    target.searchText = null;
  }
}
