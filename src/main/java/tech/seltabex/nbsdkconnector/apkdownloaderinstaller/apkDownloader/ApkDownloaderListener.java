/*
 * Callback pair for a download: the downloader takes its context here and reports one outcome.
 */
package tech.seltabex.nbsdkconnector.apkdownloaderinstaller.apkDownloader;

import android.content.Context;

/**
 * Hears how an {@link ApkDownloader} did; its context must be an Activity.
 */
public interface ApkDownloaderListener {

    Context getContext();

    void onDownloadSuccess();

    void onDownloadFailure();
}
