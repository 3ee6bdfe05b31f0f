/*
 * Extends the support library FileProvider without adding or overriding any behaviour.
 */
package tech.seltabex.nbsdkconnector.apkdownloaderinstaller;

import android.support.v4.content.FileProvider;

public class NBFileProvider extends FileProvider {
}
