/*
 * Stand-in for the parts of the notice-board SDK connector that the committed files call but the
 * tree lacks. Its notice-board server and app can't be had here, so these keep the user's login
 * on the device and report that there is nothing to show.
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
