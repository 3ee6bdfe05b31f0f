/*
 * Binds three views of PurchaseRecordActivity's layout to its @BindView fields and clears them
 * again. The one-argument constructor searches the window's decor view; unbind nulls the fields
 * and the stored target, so a second call throws IllegalStateException.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class PurchaseRecordActivity_ViewBinding implements Unbinder {
    private PurchaseRecordActivity target;

    @UiThread
    public PurchaseRecordActivity_ViewBinding(PurchaseRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseRecordActivity_ViewBinding(PurchaseRecordActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or one of another type makes
        // Utils.findRequiredViewAsType throw, naming the field in the message.
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", RelativeLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'tvEmail'", TextView.class);
        target.tvCall = Utils.findRequiredViewAsType(source, R.id.call_label, "field 'tvCall'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentView = null;
        target.tvEmail = null;
        target.tvCall = null;
    }
}
