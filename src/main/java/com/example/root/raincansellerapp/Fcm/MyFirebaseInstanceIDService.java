/*
 * Saves the Firebase registration token each time it is refreshed, under "regId" in the private
 * "ah_firebase" preferences, where the rest of the app can read the latest value.
 */
package com.example.root.raincansellerapp.Fcm;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG="MyFirebaseInstanceIDService";
    @Override
    public void onTokenRefresh() {
        String refreshToken="";
        refreshToken= FirebaseInstanceId.getInstance().getToken();

        // getToken can return null while no token is available yet. Skipping the write keeps any
        // previously saved token.
        if (refreshToken!=null)
        {
            SharedPreferences pref=getApplicationContext().getSharedPreferences("ah_firebase",MODE_PRIVATE);
            SharedPreferences.Editor editor=pref.edit();
            editor.putString("regId",refreshToken);
            // commit writes the preference to disk before returning.
            editor.commit();
        }
        Log.v("firebasetoken",String.valueOf(refreshToken));

    }
}
