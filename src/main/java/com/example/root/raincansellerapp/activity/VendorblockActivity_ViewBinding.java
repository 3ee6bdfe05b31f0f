/*
 * Connects VendorblockActivity's five annotated view fields and its save-button click handler to
 * the views found under a root view, and undoes that in unbind. Each lookup goes through a
 * required-view helper, which fails with the given description naming the field or method when the
 * id is missing.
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

public class VendorblockActivity_ViewBinding implements Unbinder {
    private VendorblockActivity target;

    /**
     * Holds the save button so unbind can remove its click listener.
     */
    private View view2131362418;

    @UiThread
    public VendorblockActivity_ViewBinding(VendorblockActivity target) {
        // With no root given, the lookups search the activity window's decor view, so
        // setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VendorblockActivity_ViewBinding(final VendorblockActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
        target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", RecyclerView.class);
        target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
        view = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
        view2131362418 = view;
        // DebouncingOnClickListener ignores clicks arriving in quick succession, so a rapid double
        // tap starts only one save.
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
        VendorblockActivity target = this.target;
        // A second unbind throws because the first sets target to null. The view fields are then
        // nulled so the activity no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.parentView = null;
        target.listView = null;
        target.etSerarch = null;

        view2131362418.setOnClickListener(null);
        view2131362418 = null;
    }
}
