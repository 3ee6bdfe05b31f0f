/*
 * Connects DistributorListActivity's annotated fields and its save-address click handler to views
 * found under a root view. The one-argument constructor binds against the activity window's decor
 * view. The two-argument constructor looks up every required view and attaches the click listener.
 * unbind clears the fields and the listener, and it can succeed only once.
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

import com.github.irshulx.R;

public class DistributorListActivity_ViewBinding implements Unbinder {
    private DistributorListActivity target;

    private View layerSaveAddressButton;

    @UiThread
    public DistributorListActivity_ViewBinding(DistributorListActivity target) {
        // Binding against the decor view only finds the views once the activity's layout has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistributorListActivity_ViewBinding(final DistributorListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong type, and the
        // error message names the target field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
        target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", RecyclerView.class);
        target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
        view = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
        layerSaveAddressButton = view;
        // The debouncing listener ignores a click that arrives too soon after the previous one,
        // then forwards the click to onSaveAddressClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveAddressClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributorListActivity target = this.target;
        // A second call to unbind throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.parentView = null;
        target.listView = null;
        target.etSerarch = null;

        // Removing the listener stops the button from keeping a reference back to the activity.
        layerSaveAddressButton.setOnClickListener(null);
        layerSaveAddressButton = null;
    }
}
