/*
 * Stand-in for the parts of the notice-board SDK connector that the committed files call but the
 * tree lacks. Its notice-board server and app can't be had here, so these keep the user's login
 * on the device and report that there is nothing to show.
 */
package tech.seltabex.nbsdkconnector.nbUserActivity;

import android.os.AsyncTask;

import java.net.HttpURLConnection;

/**
 * Looks up the current user's unread notices, executed with the login token and the SDK id. With no
 * notice-board server there are never any: a user who was initialised hears noActivity(), and one
 * who was not (no token or SDK id) hears activityError with 401.
 */
public class UserActivityAsyncTask extends AsyncTask<String, Void, Boolean> {

    private NBUserActivity nbUserActivity;

    public void setup(NBUserActivity nbUserActivity) {
        this.nbUserActivity = nbUserActivity;
    }

    /**
     * @return whether both the login token and the SDK id are known
     */
    @Override
    protected Boolean doInBackground(String... params) {
        return params.length >= 2 && params[0] != null && params[1] != null;
    }

    @Override
    protected void onPostExecute(Boolean initialised) {
        if (nbUserActivity == null) {
            return;
        }
        if (initialised) {
            nbUserActivity.noActivity();
        } else {
            nbUserActivity.activityError(HttpURLConnection.HTTP_UNAUTHORIZED, "The notice board is not initialised for this user.");
        }
    }
}
