/*
 * Fills the view fields of an AttributeUpdateActivity from its layout and clears them again. The
 * constructor looks up each view by id in a source view tree and assigns it to the matching field.
 * unbind nulls the same fields and can run only once per binding, because a second call finds no
 * target and throws.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class AttributeUpdateActivity_ViewBinding implements Unbinder {
    private AttributeUpdateActivity target;

    @UiThread
    public AttributeUpdateActivity_ViewBinding(AttributeUpdateActivity target) {
        // With no explicit source, the window's decor view is searched, so the layout must already
        // be set on the activity or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttributeUpdateActivity_ViewBinding(AttributeUpdateActivity target, View source) {
        this.target = target;

        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ViewGroup.class);
        target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", ListView.class);
        target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'tvEmptyView'", TextView.class);
        target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
        // The toolbar and title ids come from other packages' R classes, but the search still runs
        // in the same source view tree.
        target.toolbar = Utils.findRequiredViewAsType(source, com.github.irshulx.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttributeUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentView = null;
        target.lvMySubscription = null;
        target.tvEmptyView = null;
        target.listLayout = null;
        target.toolbar = null;
        target.toolbarTitle = null;
    }
}
