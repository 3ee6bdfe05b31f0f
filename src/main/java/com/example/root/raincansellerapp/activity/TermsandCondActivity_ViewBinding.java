/*
 * Binds the progress bar, web view, no-connection view and toolbar fields of a
 * TermsandCondActivity. It also attaches a click listener to the try-again view that calls the
 * activity's onClickTryAgain. unbind clears the fields and detaches that listener, and it can run
 * only once.
 */
package com.example.root.raincansellerapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.views.progress_view.ProgressBarCircularIndeterminate;

public class TermsandCondActivity_ViewBinding implements Unbinder {
  private TermsandCondActivity target;

  /**
   * This holds the try-again view so that unbind can remove its click listener later.
   */
  private View view7f0a04f5;

  @UiThread
  public TermsandCondActivity_ViewBinding(TermsandCondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsandCondActivity_ViewBinding(final TermsandCondActivity target, View source) {
    this.target = target;

    View view;
    target.circularProgressbar = Utils.findRequiredViewAsType(source, R.id.circular_progressview, "field 'circularProgressbar'", ProgressBarCircularIndeterminate.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.noInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.no_internet_connection_view, "field 'noInternetConnectionView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Only this view gets a listener; the message names the method, so a missing try_again id is
    // reported against onClickTryAgain.
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onClickTryAgain'");
    view7f0a04f5 = view;
    // DebouncingOnClickListener drops a second tap that comes in right after the first, so a
    // double tap does not call onClickTryAgain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTryAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsandCondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularProgressbar = null;
    target.webView = null;
    target.noInternetConnectionView = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // The anonymous listener holds the activity. Removing it stops the view from keeping the
    // activity after unbind.
    view7f0a04f5.setOnClickListener(null);
    view7f0a04f5 = null;
  }
}
