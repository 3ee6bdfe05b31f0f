/*
 * Records that the tech.seltabex package was added: a matching package broadcast sets the stored
 * install flag, then the receiver unregisters itself and ignores later broadcasts.
 */
package tech.seltabex.nbsdkconnector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NbPackageInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent == null || intent.getData() == null) {
                return;
            }
            String packageAdded = intent.getData().toString();
            // The data URI must match exactly, so a package whose name only starts with
            // tech.seltabex does not count.
            if (packageAdded.equals("package:tech.seltabex")) {
                SharedPreferenceProvider.writeIfAppInstalled(context);
                context.unregisterReceiver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
