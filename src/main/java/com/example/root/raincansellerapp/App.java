package com.example.root.raincansellerapp;

import android.content.Context;
import android.os.StrictMode;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.api.ApiHelpers;
import com.example.root.raincansellerapp.api.PayUAPIHelper;
import com.example.root.raincansellerapp.utils.Logger;
import com.example.root.raincansellerapp.utils.image_utils.ImageLoader;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.net.MalformedURLException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class App extends MultiDexApplication {
    /**
     * Logger instance with the details of process
     */
    private Logger logger;
    private PayUAPIHelper payUapiHelper;
    private APIHelper apiHelper;
    private ApiHelpers ApiHelp;
    private ImageLoader imageLoader;
    private AppPreferences preferences;
    private boolean isInternetAvailable = false;
    /**
     * Set by callers, not by this class. onCreate resets them to false on every process start.
     */
    public boolean hasBalChecked,hasCustChecked,isVersionChecked;

    /**
     * Overriding {@link MultiDexApplication} to support 64k plus limit
     *
     * @param maseContext base context of the application
     */
    @Override
    protected void attachBaseContext(Context maseContext) {
        // The base context has to be attached before MultiDex.install can read the APK to load the
        // secondary dex files.
        super.attachBaseContext(maseContext);
        MultiDex.install(this);
    }

    /**
     * Getting the APIHelper instance
     *
     * @return {@link APIHelper}
     */
    public synchronized APIHelper getAPIHelper() {
        return apiHelper;
    }

    /**
     * Getting the ApiHelpers instance
     *
     * @return {@link ApiHelpers}
     */
    public synchronized ApiHelpers getApiHelpers() {
        return ApiHelp;
    }

    /**
     * Getting the ImageLoader for this app
     *
     * @return {@link ImageLoader} instance
     */
    public synchronized ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Getting the Logger instance
     *
     * @return {@link Logger} instance
     */
    public synchronized Logger getLogger() {
        return logger;
    }

    /**
     * Getting the app PayUAPIHelper instance
     *
     * @return PayUAPIHelper instance
     */
    public synchronized PayUAPIHelper getPayUAPIHelper() {
        return payUapiHelper;
    }

    /**
     * Getting the AppPreferences instance
     *
     * @return AppPreferences instance
     */
    public synchronized AppPreferences getPreferences() {
        return preferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Security provider update and TLS 1.2 setup. Every failure here is only printed, so
        // startup always carries on without it.
        try {
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments mean the platform default key managers, trust managers and random
            // source.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();

        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();

            // Indicates a non-recoverable error; the ProviderInstaller is not able
            // to install an up-to-date Provider.

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // Each helper has its own try block, so a bad URL in one does not stop the other from
        // starting. If init throws, the field stays null and its getter returns null.
        try {
            apiHelper = APIHelper.init(this);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            ApiHelp= ApiHelpers.init(this);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        payUapiHelper =  PayUAPIHelper.init(this);

        // Initializing Logger instance
        logger = Logger.init();

        // Initializing AppPreferences instance
        preferences = AppPreferences.init(this);

        // Initializing ImageLoader instance
        imageLoader = ImageLoader.init(this);
        hasBalChecked=false;
        hasCustChecked=false;
        isVersionChecked=false;


        // A builder with no detections enabled. This replaces any VM policy set earlier in the
        // process with one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

    }

    /**
     * Showing Snack bar for the given {@link android.support.annotation.StringRes} string
     *
     * @param rootView Root view to show the SnackBar
     * @param msgId    {@link android.support.annotation.StringRes} String id to be shown as message
     */
    public synchronized void showSnackBar(View rootView, int msgId) {
        // getString throws Resources.NotFoundException for an unknown id rather than returning
        // null.
        String strMSg = getString(msgId);
        if (strMSg != null) {
            // Snackbar.make throws IllegalArgumentException if rootView has no suitable parent in
            // its hierarchy.
            Snackbar.make(rootView, strMSg, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Showing Snack bar for the given string
     *
     * @param rootView Root view to show the SnackBar
     * @param strMSg   String to be shown as message
     */
    public synchronized void showSnackBar(View rootView, String strMSg) {
        if (strMSg != null) {
            Snackbar.make(rootView, strMSg, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Showing Toast for the given {@link android.support.annotation.StringRes} string
     *
     * @param msgId {@link android.support.annotation.StringRes} String id to be shown as message
     */
    public synchronized void showToast(int msgId) {
        String strMSg = getString(msgId);
        if (strMSg != null) {
            // Uses the application context, so the toast does not depend on any activity being
            // alive.
            Toast.makeText(this, strMSg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Showing Toast for the given string
     *

     * @param strMSg String to be shown as message
     */
    public synchronized void showToast(String strMSg) {
        if (strMSg != null) {
            Toast.makeText(this, strMSg, Toast.LENGTH_LONG).show();
        }
    }



}
