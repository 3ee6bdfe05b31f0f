/*
 * Fills MarketingSampleEntryActivity's four annotated view fields by looking up their ids in a
 * source view, and clears them again on unbind. Utils.findRequiredViewAsType throws when a view is
 * missing or has the wrong type, naming the field in its message. The one-argument constructor
 * uses the activity window's decor view as the source.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class MarketingSampleEntryActivity_ViewBinding implements Unbinder {
    private MarketingSampleEntryActivity target;

    @UiThread
    public MarketingSampleEntryActivity_ViewBinding(MarketingSampleEntryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketingSampleEntryActivity_ViewBinding(MarketingSampleEntryActivity target, View source) {
        this.target = target;

        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'tvEmail'", TextView.class);
        target.etSociety = Utils.findRequiredViewAsType(source, R.id.hospitalEdt, "field 'etSociety'", AutoCompleteTextView.class);
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.call_label, "field 'tvCall'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketingSampleEntryActivity target = this.target;
        // The target reference is nulled before the fields are, so a second unbind call fails here
        // instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentView = null;
        target.tvEmail = null;
        target.etSociety = null;
        target.tvCall = null;
    }
}
