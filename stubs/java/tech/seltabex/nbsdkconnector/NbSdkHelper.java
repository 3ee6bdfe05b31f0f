/*
 * Stand-in for the parts of the notice-board SDK connector that the committed files call but the
 * tree lacks. Its notice-board server and app can't be had here, so these keep the user's login
 * on the device and report that there is nothing to show.
 */
package tech.seltabex.nbsdkconnector;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * What the connector knows about the current user, kept in the connector's own preferences (the
 * file SharedPreferenceProvider uses). {@link NbSdkConnectorActivity} records the login key when the
 * notice board is initialised or opened, and the SDK id is made on the device at that first time.
 */
class NbSdkHelper {

    private static final String PREFERENCES = "tech.seltabex.nbsdkconnector";
    private static final String KEY_LOGIN = "NB_LOGIN_KEY";
    private static final String KEY_SDK_ID = "NB_SDK_ID";

    /**
     * The host app's key with the notice board, which is its package name.
     */
    static String readSdkKey(Context context) {
        return context.getPackageName();
    }

    /**
     * @return the login key last recorded, or null before the notice board was initialised
     */
    static String getLoginToken(Context context) {
        return preferences(context).getString(KEY_LOGIN, null);
    }

    /**
     * @return this installation's SDK id, or null before the notice board was initialised
     */
    static String readSdkId(Context context) {
        return preferences(context).getString(KEY_SDK_ID, null);
    }

    static void saveLogin(Context context, String loginKey) {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_LOGIN, loginKey);
        if (preferences.getString(KEY_SDK_ID, null) == null) {
            editor.putString(KEY_SDK_ID, UUID.randomUUID().toString());
        }
        editor.apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
