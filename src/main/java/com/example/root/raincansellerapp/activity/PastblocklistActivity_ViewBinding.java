/*
 * Connects a PastblocklistActivity to its layout. The constructor finds the toolbar, its title,
 * the parent view, the list and the search box by id and stores them in the activity's fields. It
 * then sends debounced clicks on the save-address button to onSaveAddressClick. The ids come from
 * three different R classes, and each must resolve to a view in this layout. unbind nulls those
 * fields and removes the listener, and it can succeed only once.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.irshulx.R;

public class PastblocklistActivity_ViewBinding implements Unbinder {
  private PastblocklistActivity target;

  /**
   * Kept so that unbind can detach the click listener from this same view.
   */
  private View view2131362418;

  @UiThread
  public PastblocklistActivity_ViewBinding(PastblocklistActivity target) {
    // Searches from the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastblocklistActivity_ViewBinding(final PastblocklistActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a Toolbar; the quoted text names the field in
    // the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, raincan.raincanpurchase.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Bound as a plain View without a class check, because the field's type is View.
    target.parentView = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.parent_view, "field 'parentView'");
    target.listView = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.address_listview, "field 'listView'", ListView.class);
    target.etSerarch = Utils.findRequiredViewAsType(source, com.example.root.raincansellerapp.R.id.search_edittext, "field 'etSerarch'", EditText.class);
    view2131362418 = Utils.findRequiredView(source, com.example.root.raincansellerapp.R.id.layer_save_address_button, "method 'onSaveAddressClick'");
    view2131362418.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAddressClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PastblocklistActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.parentView = null;
    target.listView = null;
    target.etSerarch = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    view2131362418.setOnClickListener(null);
    view2131362418 = null;
  }
}
