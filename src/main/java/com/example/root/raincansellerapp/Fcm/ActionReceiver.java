/*
 * Handles taps on the action buttons of the delivery notifications that MyFirebaseMessagingService
 * posts. It reads the notification id, customer id and line id from the broadcast extras. For TEN,
 * TWENTY or THIRTY it sends a reply through the app's APIHelper with the value 5, 10 or 15, plus
 * the stored user's mobile and name. Only when that reply succeeds does the callback cancel the
 * notification and delete its matching row from the local notification table, so a failed reply
 * leaves both in place. CLOSE cancels the notification without any server call or table change.
 */
package com.example.root.raincansellerapp.Fcm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.UserDTO;

public class ActionReceiver extends BroadcastReceiver {

    /**
     * These fields are overwritten on every onReceive. The success callbacks read them when the
     * reply completes, not when it was sent, so they see the most recently stored values.
     */
    int notificationid;
    Long customerid;
    private UserDTO user;
    Long lineid;
    int istopup;
    App mApplication;
    DataSourceDeliveryboy dataSourceDeliveryboy;

    @Override
    public void onReceive(final Context context, Intent intent) {


        String action = intent.getAction();
        // A missing extra yields 0, and the cancel calls below then target notification id 0. Ids
        // produced by NotificationID start at 1, so 0 matches none of them.
        notificationid = intent.getIntExtra("NotificationId", 0);

        customerid = intent.getLongExtra("custid", 0);

        // The extra was written as a primitive long, so getLongExtra finds it. A missing value
        // autoboxes to 0L.
        lineid = intent.getLongExtra("lineid", 0);
        mApplication=(App)context.getApplicationContext();
        // A user must already be saved in the app preferences, because getMobile and getName are
        // called on it in every reply branch.
        user=mApplication.getPreferences().getUser();



        // These action strings must match exactly the ones MyFirebaseMessagingService sets on each
        // button's Intent, because only the action selects the branch.
        if ("TEN".equals(action)) {
            // Passes 5 as the first reply argument, along with the ids from the tapped
            // notification and the current user's mobile and name.
            mApplication.getAPIHelper().reply(5, customerid, user.getMobile(), lineid, user.getName(), new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object result) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    //remove the notification that has been clicked from the notification bar
                    notificationManager.cancel(notificationid);

                    Log.d("logreply", "succeess");
                    Log.d("notificationdata", "" + notificationid + " " + customerid + " " + lineid);
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mApplication);
                    dataSourceDeliveryboy.open();
                    dataSourceDeliveryboy.deletenotification("" + notificationid,"" + lineid,"" + customerid);
                    return false;
                }

                @Override
                public void onFailure(String errorMessage) {

                }
            });


        } else if ("TWENTY".equals(action)) {

            // Identical to the TEN branch except that it passes 10.
            mApplication.getAPIHelper().reply(10, customerid, user.getMobile(), lineid, user.getName(), new APIHelper.OnRequestComplete() {
                @Override
                //remove the notification that has been clicked from the notification bar
                public boolean onSuccess(Object result) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notificationid);
                    Log.d("notificationdata", "" + notificationid + " " + customerid + " " + lineid);
                    Log.d("logreply", "succeess");
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mApplication);
                    dataSourceDeliveryboy.open();
                    dataSourceDeliveryboy.deletenotification("" + notificationid,"" + lineid,"" + customerid);
                    return false;
                }

                @Override
                public void onFailure(String errorMessage) {

                }
            });

            System.out.println("twenty");
        } else if ("THIRTY".equals(action)) {
            // Identical to the TEN branch except that it passes 15.
            mApplication.getAPIHelper().reply(15, customerid, user.getMobile(), lineid, user.getName(), new APIHelper.OnRequestComplete() {
                @Override
                public boolean onSuccess(Object result) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notificationid);
                    Log.d("notificationdata", "" + notificationid + " " + customerid + " " + lineid);
                    Log.d("logreply", "succeess");
                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mApplication);
                    dataSourceDeliveryboy.open();
                    dataSourceDeliveryboy.deletenotification("" + notificationid,"" + lineid,"" + customerid);
                    return false;
                }

                @Override
                public void onFailure(String errorMessage) {

                }
            });
            System.out.println("THIRTY");
        } else if ("CLOSE".equals(action)) {

            // CLOSE only clears the notification from the bar. Its row stays in the local
            // notification table because no delete is made here.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //remove the notification that has been clicked from the notification bar
            notificationManager.cancel(notificationid);
            Log.d("notificationdata", "" + notificationid + " " + customerid + " " + lineid);

        }


    }

}
