/*
 * onCreate binds the views, installs a WebViewClient and then calls onClickTryAgain directly, so
 * the first load and the retry button follow one path. That path either switches to the
 * no-connection view or shows the WebView with the spinner and loads the "terms" page. The client
 * then hides the spinner when the page finishes, or switches to the no-connection view on a load
 * error.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.example.root.raincansellerapp.views.progress_view.ProgressBarCircularIndeterminate;

/**
 * Terms and conditions from the drawer: the "terms" page of the app's server (the same base URL
 * as the API) in a WebView, with a spinner while it loads and the no-connection view with
 * try_again when it cannot.
 */
public class TermsandCondActivity extends AppCompatActivity {

    @BindView(R.id.circular_progressview)
    ProgressBarCircularIndeterminate circularProgressbar;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.no_internet_connection_view)
    RelativeLayout noInternetConnectionView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private Activity mActivity;
    private App mApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termsand_cond);
        mActivity = this;
        // Must run before the bound fields are used; the toolbar, title and WebView below would
        // all be null otherwise.
        ButterKnife.bind(this);
        mApp = (App) getApplication();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Terms & Conditions");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                circularProgressbar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showNoConnection();
            }
        });
        // The retry handler doubles as the first load, so both start from the same visibility
        // state.
        onClickTryAgain();
    }

    @OnClick(R.id.try_again)
    public void onClickTryAgain() {
        if (!CommonUtils.isInternetAvailable(mActivity)) {
            showNoConnection();
            return;
        }
        noInternetConnectionView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        circularProgressbar.setVisibility(View.VISIBLE);
        // A stored base URL takes priority; an empty or null one falls back to the built-in
        // base_url string.
        String baseUrl = mApp.getPreferences().getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = getString(R.string.base_url);
        }
        // A slash is added only when it is missing, so a base ending in "/api" and one ending in
        // "/api/" both load ".../api/terms".
        webView.loadUrl(baseUrl + (baseUrl.endsWith("/") ? "" : "/") + "terms");
    }

    private void showNoConnection() {
        circularProgressbar.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        noInternetConnectionView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back and the up arrow both close the screen with the reverse slide.
        finish();
        mActivity.overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
