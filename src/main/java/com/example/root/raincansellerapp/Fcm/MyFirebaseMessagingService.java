/*
 * Turns incoming FCM data messages into notifications. onMessageReceived stores the message fields
 * in instance fields and picks a path by title. A title equal, ignoring case, to the delivery
 * title literal goes to sendNotification. That method records the notification in the local table
 * through DataSourceDeliveryboy and posts it with four action buttons, whose broadcasts
 * ActionReceiver handles using the same id extras. Every other message goes to showNotification,
 * which posts a text or picture notification that opens NotificationsActivity. NotificationID
 * supplies the increasing ints used both as notification ids and as PendingIntent request codes.
 * app must be set in onCreate before any message arrives.
 */
package com.example.root.raincansellerapp.Fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.RingtoneManager;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.activity.AnnouncementActivity;
import com.example.root.raincansellerapp.activity.DashboardActivity;
import com.example.root.raincansellerapp.activity.NotificationsActivity;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.Logger;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

//Class Extending FirebaseMessagingService
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    String imgurl;
    Bitmap Images;
    String title;
    /**
     * The id most recently drawn from NotificationID. It serves as the notification's id, its
     * table key and its NotificationId extra.
     */
    Integer id;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    String msg;
    String tag;
    Integer is_topup;
    /**
     * Holds the parsed link_url value, or 0 when the message has none.
     */
    long lineid;
    long customerId;
    private static final String TAG = "MyFirebaseMsgService";
    private UserDTO mUser;
    private App app;

    /**
     * Downloads and decodes an image on the calling thread. It returns null when the URL is
     * malformed, because MalformedURLException is an IOException, or when the connection fails.
     * BitmapFactory.decodeStream also returns null when the bytes are not an image.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores a delivery notification in the local table and then posts it with four buttons. The
     * buttons broadcast TEN, TWENTY, THIRTY and CLOSE, each carrying the same id, customer id and
     * line id.
     */
    private void sendNotification(String messageBody,long customerid,long lineid) {
        // The id is drawn once so that the table row, the Intent extras and notify all share it.
        // ActionReceiver can then cancel and delete the same entry.
        id = NotificationID.getID();
        String msg;

        dataSourceDeliveryboy = new DataSourceDeliveryboy(app);
        dataSourceDeliveryboy.open();
        // NotificationID restarts at 1 whenever the process restarts, so a row from an earlier run
        // can carry the same key. Deleting first leaves at most one row per id, line and customer.
        dataSourceDeliveryboy.deletenotification("" + id,"" + lineid,"" + customerid);

        dataSourceDeliveryboy = new DataSourceDeliveryboy(app);
        dataSourceDeliveryboy.open();
        // The stored timestamp is day-month-year text with no time of day.
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        Boolean inserted = dataSourceDeliveryboy.insertintonotification("" + id,"" + lineid,"" + customerid, messageBody, timeStamp);
        if (inserted) {
            msg = "Database inserted";
            Log.d("insert", msg);
        } else {
            msg = "Database failed";
            Log.d("failed", msg);
        }

        // All four Intents carry the same three extras under the names ActionReceiver reads. Only
        // the action differs between them.
        Intent intent= new Intent();
        intent.putExtra("NotificationId",id);
        intent.putExtra("custid",customerid);
        intent.putExtra("lineid",lineid);

        intent.setAction("TEN");
        // Each button gets a fresh request code from NotificationID, which also advances the
        // shared counter. For example, the first call uses id 1 and request codes 2 to 5, so the
        // next notification gets id 6. FLAG_ONE_SHOT lets each PendingIntent fire only once.
        PendingIntent broadcast1 = PendingIntent.getBroadcast(this, NotificationID.getID(), intent, PendingIntent.FLAG_ONE_SHOT);

        Intent intent1= new Intent();
        intent1.setAction("TWENTY");
        intent1.putExtra("custid",customerid);
        intent1.putExtra("lineid",lineid);
        intent1.putExtra("NotificationId",id);
        PendingIntent broadcast2 = PendingIntent.getBroadcast(this, NotificationID.getID(), intent1, PendingIntent.FLAG_ONE_SHOT);

        Intent intent2= new Intent();
        intent2.setAction("THIRTY");
        intent2.putExtra("custid",customerid);
        intent2.putExtra("lineid",lineid);
        intent2.putExtra("NotificationId",id);
        PendingIntent broadcast3 = PendingIntent.getBroadcast(this, NotificationID.getID(), intent2, PendingIntent.FLAG_ONE_SHOT);


        Intent intent3= new Intent();
        intent3.setAction("CLOSE");
        intent3.putExtra("custid",customerid);
        intent3.putExtra("lineid",lineid);
        intent3.putExtra("NotificationId",id);
        PendingIntent broadcast4 = PendingIntent.getBroadcast(this, NotificationID.getID(), intent3, PendingIntent.FLAG_ONE_SHOT);

        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_raincan_icon);
        Notification not=null;

            // setOngoing keeps the user from swiping the notification away, so it leaves the bar
            // only through a button or the cancel in ActionReceiver. MediaStyle with
            // setShowActionsInCompactView(1) shows only the second action, TWENTY, in the
            // collapsed view.
            not=new NotificationCompat.Builder(this.getApplicationContext())
                    .setOngoing(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setSmallIcon(R.mipmap.ic_raincan_icon)
                    .setLargeIcon(icon)
                    .setAutoCancel(true).addAction(R.drawable.five,
                            "ten", broadcast1
                    ).addAction(R.drawable.ten,
                            "twenty", broadcast2).addAction(R.drawable.fifteen, "thirty+", broadcast3  )
                    .addAction(R.drawable.ic_close_black_24dp, "40", broadcast4  )
                    .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(1)
                    )
                    .setContentTitle("bbdaily Delivery")
                    .setContentText(messageBody + " : \n" + "Q] How long to deliver?")
                    .build();
            NotificationManager notificationManager1 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting under id matches the NotificationId extra, so ActionReceiver's cancel
            // removes exactly this notification.
            notificationManager1.notify(id,not);

    }

    /**
     * Posts a general notification with null title or message replaced by defaults. When imageUrl
     * is "NA" it uses a big-text style; otherwise it uses a big-picture style. Both open
     * NotificationsActivity.
     */
    private void showNotification(String title, String msg, String imageUrl) {


        if (title == null) {
            title = "bbdaily";
        }
        if (msg == null) {
            msg = "New notification from bbdaily";
        }
        // The download runs before the "NA" check. For "NA" the URL constructor fails and Images
        // becomes null, which the text branch never uses.
        Images = getBitmapFromURL(imageUrl);
        Log.d("imgurl",imageUrl);
        // onMessageReceived always sets imgurl to the img_url value or "NA". Any other string,
        // including one that failed to download, takes the picture branch.
        if (imageUrl.equalsIgnoreCase("NA")) {
            NotificationCompat.Builder mnotification = null;
            mnotification = new NotificationCompat.Builder(MyFirebaseMessagingService.this)
                    .setSmallIcon(R.drawable.new_noti_icon)
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setContentTitle(Html.fromHtml(title))
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(msg)));

            Intent resultIntent = new Intent(MyFirebaseMessagingService.this, NotificationsActivity.class);
            resultIntent.putExtra("from", "noti");
            // NotificationsActivity is placed on top of a back stack built from the parent chain
            // declared for DashboardActivity, so Back leads into the app rather than out of it.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
            stackBuilder.addParentStack(DashboardActivity.class);
            stackBuilder.addNextIntent(resultIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras on each call.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            mnotification.setContentIntent(resultPendingIntent);
            // Every general notification is posted under the fixed id 11221, so each one replaces
            // the previous one. Delivery notifications get distinct ids instead.
            NotificationManager NM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mnotification.setAutoCancel(true);
            //Here 11221 is the notification ID
            NM.notify(11221, mnotification.build());
        } else {

            NotificationCompat.Builder mnotification = new NotificationCompat.Builder(MyFirebaseMessagingService.this);
            mnotification.setSmallIcon(R.drawable.new_noti_icon);
            mnotification.setContentTitle(Html.fromHtml(title));
            mnotification.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
            mnotification.setDefaults(Notification.DEFAULT_SOUND);
            // If the download failed, Images is null and the picture area is empty; the summary
            // still shows the message.
            NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle().bigPicture(Images);
            s.setSummaryText(Html.fromHtml(msg));
            mnotification.setStyle(s);
            Intent resultIntent = new Intent(MyFirebaseMessagingService.this, NotificationsActivity.class);
            resultIntent.putExtra("from", "noti");

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
            stackBuilder.addParentStack(DashboardActivity.class);
            stackBuilder.addNextIntent(resultIntent);
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            mnotification.setContentIntent(resultPendingIntent);
            mnotification.setAutoCancel(true);
            NotificationManager NM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            //Here 11221 is the notification ID
            NM.notify(11221, mnotification.build());


        }
    }

    /**
     * Builds a text notification that opens AnnouncementActivity, with null title or message
     * replaced by defaults. It shares id 11221 with showNotification, so each replaces the other.
     */
    private void showViewOrdersNotification(String title, String msg) {


        if (title == null) {
            title = "RainCan";
        }
        if (msg == null) {
            msg = "New notification from Raincan";
        }

        NotificationCompat.Builder mnotification = new NotificationCompat.Builder(MyFirebaseMessagingService.this);
        mnotification.setSmallIcon(R.drawable.new_noti_icon);
        mnotification.setContentTitle(Html.fromHtml(title));
        mnotification.setContentText(Html.fromHtml(msg.trim()));
        mnotification.setDefaults(Notification.DEFAULT_SOUND);
        mnotification.setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(title)));
        // A second setStyle replaces the first, so the expanded view shows the trimmed message,
        // not the title.
        mnotification.setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(msg.trim())));
        mnotification.setColor(ContextCompat.getColor(this, R.color.colorPrimary));

        Intent resultIntent = new Intent(MyFirebaseMessagingService.this, AnnouncementActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
        // The back stack comes from AnnouncementActivity's own declared parents.
        stackBuilder.addParentStack(AnnouncementActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mnotification.setContentIntent(resultPendingIntent);
        mnotification.setAutoCancel(true);
        NotificationManager NM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        //Here 11221 is the notification ID
        NM.notify(11221, mnotification.build());


    }

    /**
     * Renders text in the given color onto a bitmap sized to fit it, with 20 extra pixels below.
     * The context argument is not used. For example, with an ascent of -12, a descent of 3 and a
     * measured width of 40.6, the bitmap is 41 by 35 and the text baseline sits at y 12.
     */
    public static Bitmap textAsBitmap(Context context, String text, int color){
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = - paint.ascent(); // ascent() is negative
        // An empty string measures 0 wide, and Bitmap.createBitmap rejects a width of 0 with an
        // IllegalArgumentException.
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 20.0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * A counter shared by every caller in the process. The AtomicInteger gives distinct values
     * even when messages are handled on several threads. It starts at 0, so the first id is 1, and
     * it resets when the process restarts.
     */
    public static class NotificationID {
        private final static AtomicInteger c = new AtomicInteger(0);


        public static int getID() {
            /**
             * use this method to generate incrementals notification id
             * */
            return c.incrementAndGet();
        }
    }

    /**
     * Builds a delivery notification with a custom layout and the same four button broadcasts as
     * sendNotification. Unlike sendNotification, it writes nothing to the local table.
     */
    public void CreateCustomNotification(String messageBody, long customerId, long lineid) {
        id = NotificationID.getID();

        Intent pendingIntent= new Intent();
        pendingIntent.putExtra("NotificationId",id);
        pendingIntent.putExtra("custid",customerId);
        pendingIntent.putExtra("lineid",lineid);
        pendingIntent.setAction("TEN");
        // All four PendingIntents use request code 1 but differ by action, so they stay distinct.
        // FLAG_UPDATE_CURRENT makes each later call overwrite their extras, so buttons on an
        // earlier notification from this method then carry the newest ids.
        PendingIntent broadcast1 = PendingIntent.getBroadcast(this, 1, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent1= new Intent();
        intent1.setAction("TWENTY");
        intent1.putExtra("custid",customerId);
        intent1.putExtra("lineid",lineid);
        intent1.putExtra("NotificationId",id);
        PendingIntent broadcast2 = PendingIntent.getBroadcast(this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent2= new Intent();
        intent2.setAction("THIRTY");
        intent2.putExtra("custid",customerId);
        intent2.putExtra("lineid",lineid);
        intent2.putExtra("NotificationId",id);
        PendingIntent broadcast3 = PendingIntent.getBroadcast(this, 1, intent2, PendingIntent.FLAG_UPDATE_CURRENT);


        Intent intent3= new Intent();
        intent3.setAction("CLOSE");
        intent3.putExtra("custid",customerId);
        intent3.putExtra("lineid",lineid);
        intent3.putExtra("NotificationId",id);
        PendingIntent broadcast4 = PendingIntent.getBroadcast(this, 1, intent3, PendingIntent.FLAG_UPDATE_CURRENT);

        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_raincan_icon);
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Notification notification = null;
        // setContentIntent uses broadcast2, so tapping the notification body sends TWENTY just
        // like the second button.
        notification = new android.support.v4.app.NotificationCompat.Builder(MyFirebaseMessagingService.this)
                .setLargeIcon(bm)
                .setTicker(getResources().getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentIntent(broadcast2)
                .setContent(contentView).setLargeIcon(icon)
                .addAction(R.drawable.five,
                        "", broadcast1
                ).addAction(R.drawable.ten,
                        "", broadcast2).addAction(R.drawable.fifteen, "", broadcast3  )
                .addAction(R.drawable.delete, "", broadcast4  )

                .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(1)
                )
                .setContentTitle("bbdaily Delivery")
                .setContentText(messageBody + " : \n" + "Q] How long to deliver?")
                .build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The notification is posted under a random id from 0 to 99, independent of the
        // NotificationId placed in the extras.
        notificationManager.notify(new Random().nextInt(100), notification);


    }

    @Override
    public void onCreate() {
        super.onCreate();
        // app must be set before onMessageReceived runs, because sendNotification passes it to
        // DataSourceDeliveryboy.
        app = (App) getApplication();
        Log.v("FCMReceiver", "onCreate");
    }

    /**
     * Both branches below parse the same fields and differ only in how tag is read. Long.valueOf
     * throws NumberFormatException if link_url or tag is not a whole number, for example "abc".
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //If the application is in the foreground handle both data and notification messages here.
        //Also if you intent on generating your own notifications as a result of a received FCM
        //message, here is where that should be initiated. See sendNotification method below.
        msg = remoteMessage.getData().get("message");//gets the message sent from the server
        title = remoteMessage.getData().get("title");
        Logger.init().debug("Message---" + remoteMessage.getData().get("message"));
        Logger.init().debug("title---" + remoteMessage.getData().get("title"));
        if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("tag")) {

            // A delivery-title message returns right after sendNotification, so it never reaches
            // showNotification.
            if (remoteMessage.getData() != null && "bbdaily Delivery".equalsIgnoreCase(title)) {//chekcs whether the notification is personal or bbdaily, we need to create custom notification only for bbdaily
                if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("link_url")) {
                    // For example, a link_url of "42" gives lineid 42. A message without link_url
                    // keeps lineid at 0.
                    lineid = Long.valueOf(remoteMessage.getData().get("link_url"));
                } else {
                    lineid = 0;
                }

                // In this branch tag is known to be present, so it is parsed directly as the
                // customer id.
                customerId = Long.valueOf(remoteMessage.getData().get("tag"));
                sendNotification(msg,customerId,lineid);
                return;
            } else {
                tag = remoteMessage.getData().get("tag");
            }

            // imgurl defaults to "NA" so that showNotification takes its text branch.
            if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("img_url")) {
                imgurl = remoteMessage.getData().get("img_url");
            } else {
                imgurl = "NA";
            }


        } else {
            // Resets the customer id so a value left from an earlier message does not carry over.
            customerId = 0;
            if (remoteMessage.getData() != null && "bbdaily Delivery".equalsIgnoreCase(title)) {//chekcs whether the notification is personal or bbdaily, we need to create custom notification only for bbdaily
                if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("link_url")) {
                    lineid = Long.valueOf(remoteMessage.getData().get("link_url"));
                } else {
                    lineid = 0;
                }

                // Here the tag key is absent, so this always takes the 0 branch.
                customerId = remoteMessage.getData().get("tag") != null ? Long.valueOf(remoteMessage.getData().get("tag")) : 0;
                sendNotification(msg,customerId,lineid);
                return;
            } else {
                tag = remoteMessage.getData().get("tag");
            }

            if (remoteMessage.getData() != null && remoteMessage.getData().containsKey("img_url")) {
                imgurl = remoteMessage.getData().get("img_url");
            } else {
                imgurl = "NA";
            }

        }
        // Reached only for titles other than the delivery title. title and msg may still be null;
        // showNotification substitutes defaults for them.
        showNotification(title,msg, imgurl);
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Sets app again in case onStart runs, although onCreate has already assigned it.
        app = (App) getApplication();
        Log.v("FCMReceiver", "onStart");
    }
}
