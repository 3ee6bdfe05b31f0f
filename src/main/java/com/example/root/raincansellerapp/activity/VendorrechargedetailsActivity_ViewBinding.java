/*
 * Connects VendorrechargedetailsActivity's six annotated view fields, and its try_again click
 * handler getContent, to the views under a root view, and reverses that in unbind. Every lookup
 * uses a required-view helper, so a layout missing one of these ids fails at bind time with a
 * message naming the field or method.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class VendorrechargedetailsActivity_ViewBinding implements Unbinder {
    private VendorrechargedetailsActivity target;

    /**
     * Kept so unbind can detach the try-again listener.
     */
    private View view2131363061;

    @UiThread
    public VendorrechargedetailsActivity_ViewBinding(VendorrechargedetailsActivity target) {
        // With only the activity given, lookups run against its window's decor view, which needs
        // setContentView to have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VendorrechargedetailsActivity_ViewBinding(final VendorrechargedetailsActivity target, View source) {
        this.target = target;

        View view;
        target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
        target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
        target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
        view2131363061 = view;
        // Debounced, so quick repeated taps on try again do not each start a request.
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
        VendorrechargedetailsActivity target = this.target;
        // Calling unbind twice throws. The first call drops target, nulls every bound field and
        // removes the click listener so the activity's views can be released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMySubscription = null;
        target.noInternetConnectionView = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.emptyview = null;
        target.etSerarch = null;

        view2131363061.setOnClickListener(null);
        view2131363061 = null;
    }
}
