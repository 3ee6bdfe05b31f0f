/*
 * Connects the views of a NonmilkRefundActivity to its fields and makes the try-again view call
 * its getContent method. The constructor looks up each required view by id under a source view and
 * assigns it to the matching field on the target. unbind clears those fields and the click
 * listener, and it may run only once per binding.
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

public class NonmilkRefundActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private NonmilkRefundActivity target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View tryAgainView;

    @UiThread
    public NonmilkRefundActivity_ViewBinding(NonmilkRefundActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NonmilkRefundActivity_ViewBinding(final NonmilkRefundActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.lvMySubscription = Utils.findRequiredViewAsType(source, R.id.my_subscriptions_listview, "field 'lvMySubscription'", RecyclerView.class);
        target.emptyview = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyview'", TextView.class);
        target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
        target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.etSerarch = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'etSerarch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.try_again, "method 'getContent'");
        tryAgainView = view;
        // The debouncing listener drops a second click that arrives before the first one is
        // handled, so a quick double tap calls getContent once.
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
        NonmilkRefundActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMySubscription = null;
        target.emptyview = null;
        target.noInternetConnectionView = null;
        target.listLayout = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.etSerarch = null;

        // Detaching the listener stops the view from keeping the activity reachable through the
        // anonymous listener.
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
    }
}
