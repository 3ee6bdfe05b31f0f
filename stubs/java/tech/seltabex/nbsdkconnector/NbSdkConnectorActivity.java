/*
 * Stand-in for the parts of the notice-board SDK connector that the committed files call but the
 * tree lacks. Its notice-board server and app can't be had here, so these keep the user's login
 * on the device and report that there is nothing to show.
 */
package tech.seltabex.nbsdkconnector;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Started by NbSdkConnector to initialise or open the notice board. It records the login key and
 * finishes at once, without a screen of its own. Opening the board (INITIALIZE_ONLY false) also
 * says that the notice board can't be reached. It must be registered in the manifest, with a
 * theme that shows nothing (e.g. @android:style/Theme.NoDisplay).
 */
public class NbSdkConnectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String loginKey = getIntent().getStringExtra("NB_LOGIN_KEY");
        if (loginKey != null) {
            NbSdkHelper.saveLogin(this, loginKey);
        }
        if (!getIntent().getBooleanExtra("INITIALIZE_ONLY", false)) {
            Toast.makeText(getApplicationContext(), "The notice board can't be reached.", Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
