/*
 * Connects EdituserListActivity's annotated fields to views found under a root view, and sends
 * clicks on the save-address button to onSaveAddressClick. unbind reverses this by clearing the
 * fields and detaching the listener.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class EdituserListActivity_ViewBinding implements Unbinder {
    private EdituserListActivity target;
    private View view2131362418;

    @UiThread
    public EdituserListActivity_ViewBinding(EdituserListActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdituserListActivity_ViewBinding(final EdituserListActivity target, View source) {
        this.target = target;
        // The required lookups throw if an id is missing or its view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.near_by_building_title, "field 'tvtitle'", TextView.class);
        target.parentView = Utils.findRequiredView(source, R.id.parent_view, "field 'parentView'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.address_listview, "field 'listView'", RecyclerView.class);
        target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.layer_save_address_button, "method 'onSaveAddressClick'");
        // The button is kept so unbind can remove its listener later.
        this.view2131362418 = view;
        // The debouncing listener drops a repeat click that arrives right after one already
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSaveAddressClick();
            }
        });
    }

    @CallSuper
    public void unbind() {
        EdituserListActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.tvtitle = null;
        target.parentView = null;
        target.listView = null;
        target.etSerarch = null;
        this.view2131362418.setOnClickListener(null);
        this.view2131362418 = null;
    }
}
