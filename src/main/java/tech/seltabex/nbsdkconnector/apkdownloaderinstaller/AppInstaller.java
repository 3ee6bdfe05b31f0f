/*
 * Wraps a file in a content URI from the connector's provider and starts the system's package
 * install view for it, with read access granted.
 */
package tech.seltabex.nbsdkconnector.apkdownloaderinstaller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Installs the downloaded notice-board app. The file is handed to the package installer through
 * NBFileProvider (authority: the host app's package + ".nbfileprovider"), since a file: URI can't
 * leave the app from Android 7 on.
 */
public class AppInstaller {

    private final Context context;

    public AppInstaller(Context context) {
        this.context = context;
    }

    public void install(File apkFile) {
        Uri uri = NBFileProvider.getUriForFile(context, context.getPackageName() + ".nbfileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission lets the installer open the content URI. NEW_TASK allows starting from a
        // context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
