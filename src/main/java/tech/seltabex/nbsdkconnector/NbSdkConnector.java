package tech.seltabex.nbsdkconnector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Toast;

import tech.seltabex.nbsdkconnector.apkdownloaderinstaller.AppInstaller;
import tech.seltabex.nbsdkconnector.nbUserActivity.NBUserActivity;
import tech.seltabex.nbsdkconnector.nbUserActivity.UserActivityAsyncTask;

/**
 * Every public entry point catches and prints its own exceptions, so callers never get a failure
 * thrown back.
 */
public class NbSdkConnector {


    private static AppInstaller appInstaller;

    /**
     * <p className="note">
     * Registers a receiver that records when the Noticeboard app gets installed.
     * </p>
     * @param context: Context from the activity.
     */
    public static void registerNoticeboard(@NonNull Context context){
        try {
            NbPackageInstallReceiver packageInstallReceiver = new NbPackageInstallReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // Package broadcasts carry a "package:" data URI, so the filter needs that data scheme
            // or it matches nothing.
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            // ACTION_PACKAGE_CHANGED is matched too. The receiver checks only the data URI, so
            // either action can set the install flag.
            intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            intentFilter.addDataScheme("package");
            context.registerReceiver(packageInstallReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p className="note">
     * To open the noticeboard page.
     * </p>
     * @param activity Activity to respond back to the activity.
     * @param loginKey Login key unique to each user.
     */
    public static void openNoticeboard(@NonNull Activity activity, @NonNull String loginKey){
        try {
            Intent intent = new Intent(activity, NbSdkConnectorActivity.class);
            // False makes the activity open the page. The init path passes true to initialise
            // without opening it.
            intent.putExtra("INITIALIZE_ONLY", false);
            intent.putExtra("NB_LOGIN_KEY", loginKey);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p className="note">
     * To open the noticeboard page with metadata.
     * </p>
     * @param activity Activity to respond back to the activity.
     * @param loginKey Login key unique to each user.
     * @param metadata Metadata is any type of data that should be passed which is predefined.
     *                 The data format is {@link android.os.Bundle}.
     */
    public static void openNoticeboardWithMetadata(@NonNull Activity activity, @NonNull String loginKey, Bundle metadata){
        try {
            Intent intent = new Intent(activity, NbSdkConnectorActivity.class);
            intent.putExtra("NB_LOGIN_KEY", loginKey);
            intent.putExtra("NB_METADATA_KEY", metadata);
            intent.putExtra("INITIALIZE_ONLY", false);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p className="note">
     * To initialise the noticeboards for the current user.
     * </p>
     * @param activity: Activity to respond back to the activity.
     * @param loginKey: Login key unique to each user.
     */
    public static void initNoticeboard(@NonNull Activity activity, @NonNull String loginKey){
        initNoticeboardWithMetadata(activity, loginKey,null);
    }

    /**
     * <p className="note">
     * To initialise the noticeboards with data and for the current user.
     * </p>
     * @param activity: Activity to respond back to the activity.
     * @param loginKey: Login key unique to each user.
     * @param metadata: Metadata is any type of data that should be passed which is predefined.
     *                 The data format is {@link android.os.Bundle}.
     */
    public static void initNoticeboardWithMetadata(@NonNull Activity activity, @NonNull String loginKey, Bundle metadata) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            // The broadcast goes straight to the Noticeboard app only when it is installed and is
            // an SDK build. Otherwise this falls back to the connector activity.
            boolean isAlreadyInstalled = isPackageInstalled("tech.seltabex",packageManager);
            boolean isSDK = isPackageSDK("tech.seltabex", packageManager);
            if(!isAlreadyInstalled || !isSDK){
                Intent intent = new Intent(activity, NbSdkConnectorActivity.class);
                intent.putExtra("NB_LOGIN_KEY", loginKey);
                intent.putExtra("NB_METADATA_KEY", metadata);
                intent.putExtra("INITIALIZE_ONLY", true);
                activity.startActivity(intent);
            }else {
                Intent intent = new Intent();
                intent.setAction("tech.seltabex.initialize.HOST");
                intent.setPackage("tech.seltabex");
                intent.putExtra("NB_LOGIN_KEY",loginKey);
                intent.putExtra("NB_SDK_KEY",NbSdkHelper.readSdkKey(activity));
                // Null metadata is left out of the broadcast, whereas the activity path always
                // sets the extra, even to null.
                if (metadata != null)
                    intent.putExtra("NB_METADATA_KEY",metadata);
                activity.sendBroadcast(intent);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(activity,"Invalid key or login credentials.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * <p className="note">
     * To get latest data/message alerts for the current user.
     * </p>
     * @param context: Context used to read the login token and SDK id.
     * @param nbUserActivity: Callback method implemented in the activity and passed here.
     */
    public static void getActivity(@NonNull Context context, @NonNull  NBUserActivity nbUserActivity){
        try {
            UserActivityAsyncTask userActivityAsyncTask = new UserActivityAsyncTask();
            userActivityAsyncTask.setup(nbUserActivity);
            String token = NbSdkHelper.getLoginToken(context);
            String sdk_id = NbSdkHelper.readSdkId(context);
            // If reading the token or SDK id fails, the exception comes before execute, so the
            // task is never started.
            userActivityAsyncTask.execute(token,sdk_id);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * <p className="note">
     * To logout the current user from his app.
     * </p>
     * @param activity: Activity to respond back to the activity.
     */
    public static void logout(@NonNull Activity activity){
        try {
            Intent intent = new Intent();
            // This is delivered only to the tech.seltabex package. If that package is not
            // installed, the broadcast reaches no one and no error is raised.
            intent.setAction("tech.seltabex.logout.HOST");
            intent.setPackage("tech.seltabex");
            activity.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which maps to false.
     */
    static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            return (packageManager.getPackageInfo(packagename, 0) != null);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * This is true only when the installed app's versionName ends with "SDK". For example,
     * "3.2SDK" gives true, while "3.2" or a null name gives false.
     */
    static boolean isPackageSDK(String packageName, PackageManager packageManager) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null){
                String versionName = packageInfo.versionName;
                if(versionName != null) {
                   return versionName.endsWith("SDK");
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * This reports the connector version to the app, but only to an installed SDK build. Otherwise
     * it sends nothing.
     */
    public static void setSdkConnectorVersion(@NonNull Activity activity){
        try {
            PackageManager packageManager = activity.getPackageManager();
            boolean isAlreadyInstalled = isPackageInstalled("tech.seltabex",packageManager);
            boolean isSDK = isPackageSDK("tech.seltabex", packageManager);
            if(isAlreadyInstalled && isSDK){
                Intent intent = new Intent();
                intent.setAction("tech.seltabex.set.SDK_VERSION");
                intent.setPackage("tech.seltabex");
                intent.putExtra("NB_SDK_CONNECTOR_VERSION_KEY", "1.1.9");
                activity.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
