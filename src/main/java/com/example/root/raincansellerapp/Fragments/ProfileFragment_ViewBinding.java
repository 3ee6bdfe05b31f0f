/*
 * Binds the profile screen's avatar and save views by id to debounced click handlers that call
 * onClickProfile and onSaveButtonClick on the target fragment. It keeps both views so that unbind
 * can later detach their listeners and drop the references.
 */
package com.example.root.raincansellerapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View avatarView;

  private View saveButtonView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.circularview_profile, "method 'onClickProfile'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onSaveButtonClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
