/*
 * Keeps one install flag in an app-private preferences file; reads return false until a write sets
 * it true, and nothing here clears it.
 */
package tech.seltabex.nbsdkconnector;

import android.content.Context;
import android.content.SharedPreferences;

class SharedPreferenceProvider {

    static boolean readIfAppInstalled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("tech.seltabex.nbsdkconnector", Context.MODE_PRIVATE);
        return preferences.getBoolean("NB_APP_INSTALLED_1", false);
    }

    static void writeIfAppInstalled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("tech.seltabex.nbsdkconnector", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("NB_APP_INSTALLED_1", true);
        // apply saves to disk in the background, but reads in the same process see true at once.
        editor.apply();
    }
}
