/*
 * Assigns the toolbar, title, parent view, RecyclerView and search field of a BasketActivity from
 * a view tree, and nulls them again on unbind. The toolbar id comes from the imported library R
 * class and the other ids use fully qualified R classes. All of them are looked up in the same
 * source view.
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
import butterknife.internal.Utils;

import com.github.irshulx.R;

public class BasketActivity_ViewBinding implements Unbinder {
    private BasketActivity target;

    @UiThread
    public BasketActivity_ViewBinding(BasketActivity target) {
        // Searches the activity's decor view, so setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasketActivity_ViewBinding(BasketActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // parentView is declared as a plain View, so it is looked up without a type check.
        target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
        target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", RecyclerView.class);
        target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasketActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.parentView = null;
        target.listView = null;
        target.etSerarch = null;
    }
}
