/*
 * Works without a layout and decides everything in onCreate. It saves any login key, then checks
 * that the notice-board package is installed and is an SDK build. If so, it either initialises the
 * board or launches that app with the keys and metadata, then finishes. Otherwise an open request
 * shows the decision dialog. Yes starts a download with a progress dialog, and the downloader
 * calls back here to install or finish.
 */
package tech.seltabex.nbsdkconnector;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;

import tech.seltabex.nbsdkconnector.apkdownloaderinstaller.AppInstaller;
import tech.seltabex.nbsdkconnector.apkdownloaderinstaller.DecisionDialog;
import tech.seltabex.nbsdkconnector.apkdownloaderinstaller.apkDownloader.ApkDownloader;
import tech.seltabex.nbsdkconnector.apkdownloaderinstaller.apkDownloader.ApkDownloaderListener;

/**
 * Started by NbSdkConnector to initialise or open the notice board. It records the login key. When
 * the notice-board app (an SDK build) is on the phone, it hands the login key, SDK key and metadata
 * to it and finishes. Otherwise opening the board asks whether to download and install that app;
 * initialising only finishes without a word.
 */
public class NbSdkConnectorActivity extends Activity implements DecisionDialog.DecisionListener, ApkDownloaderListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String loginKey = getIntent().getStringExtra("NB_LOGIN_KEY");
        // A missing key leaves the saved login as it was rather than clearing it.
        if (loginKey != null) {
            NbSdkHelper.saveLogin(this, loginKey);
        }
        PackageManager packageManager = getPackageManager();
        boolean initializeOnly = getIntent().getBooleanExtra("INITIALIZE_ONLY", false);
        if (NbSdkConnector.isPackageInstalled("tech.seltabex", packageManager)
                && NbSdkConnector.isPackageSDK("tech.seltabex", packageManager)) {
            Bundle metadata = getIntent().getBundleExtra("NB_METADATA_KEY");
            if (initializeOnly) {
                // with the app there, this sends the app its init broadcast
                NbSdkConnector.initNoticeboardWithMetadata(this, loginKey, metadata);
            } else {
                Intent intent = packageManager.getLaunchIntentForPackage("tech.seltabex");
                // A null launch intent (a package with no launcher activity) skips the launch, but
                // the activity still finishes below.
                if (intent != null) {
                    intent.putExtra("NB_LOGIN_KEY", loginKey);
                    intent.putExtra("NB_SDK_KEY", NbSdkHelper.readSdkKey(this));
                    intent.putExtra("NB_METADATA_KEY", metadata);
                    startActivity(intent);
                }
            }
            finish();
        } else if (initializeOnly) {
            // Without the app, an initialise request ends silently. For an open request the dialog
            // is shown only on a fresh start: after a rotation the fragment manager brings back
            // the dialog already showing.
            finish();
        } else if (savedInstanceState == null) {
            // an app installed through this connector before is offered again in its own words
            DecisionDialog.newInstance(this, SharedPreferenceProvider.readIfAppInstalled(this))
                    .show(getFragmentManager(), "nb_decision");
        }
    }

    @Override
    public void yes() {
        // Registration is done before the download begins, so it happens whatever the download's
        // outcome.
        NbSdkConnector.registerNoticeboard(getApplicationContext());
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading the notice board");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // Not cancelable, so the user can't dismiss the progress while the download runs.
        progressDialog.setCancelable(false);
        ApkDownloader apkDownloader = new ApkDownloader();
        // The activity is passed as the downloader's listener. The downloader takes its context
        // from getContext and reports back through onDownloadSuccess or onDownloadFailure.
        apkDownloader.setup(this, progressDialog);
        apkDownloader.execute();
    }

    @Override
    public void no() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDownloadSuccess() {
        // The path must match where the downloader saves: FILE_NAME in the app's external files
        // directory. The installer is started before finish() and runs in a new task.
        new AppInstaller(this).install(new File(getExternalFilesDir(null), ApkDownloader.FILE_NAME));
        finish();
    }

    @Override
    public void onDownloadFailure() {
        finish();
    }
}
