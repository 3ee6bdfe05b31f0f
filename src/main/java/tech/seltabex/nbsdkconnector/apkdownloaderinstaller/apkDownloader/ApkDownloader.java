/*
 * Downloads a package from a fixed URL into the app's external files directory on a background
 * thread, showing progress in a caller-supplied ProgressDialog and reporting the outcome to an
 * ApkDownloaderListener. setup must be called before execute, because onPreExecute, the progress
 * updates and onPostExecute all use the listener and dialog it stores. onPreExecute takes a
 * partial wake lock and shows the dialog. doInBackground streams the response to disk and
 * publishes percentages. onPostExecute dismisses the dialog and calls onDownloadSuccess or
 * onDownloadFailure.
 */
package tech.seltabex.nbsdkconnector.apkdownloaderinstaller.apkDownloader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader extends AsyncTask<Void, Integer, Boolean> {
    public final static  String DOWNLOAD_URL = "https://downloads.example/app-package.sdk";
    public final static  String FILE_NAME = "nb-app.apk";
    private PowerManager.WakeLock mWakeLock;
    private ApkDownloaderListener callingActivity;
    private ProgressDialog progressDialog;

    /**
     * Returns true only for MEDIA_MOUNTED; every other state, read-only included, counts as
     * unavailable.
     */
    private boolean checkIfExternalStorageAvailable() {
        boolean extStorageAvailable = false;
        String extStorageState = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            // Can read and write the media
            extStorageAvailable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            // Can only read the media, which is not enough to save the file
            extStorageAvailable = false;
        }
        return extStorageAvailable;
    }

    protected Boolean doInBackground(Void... aVoid) {
        HttpURLConnection connection = null;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            // Any early return or exception still passes through the finally block, which closes
            // the streams and disconnects.
            if (!checkIfExternalStorageAvailable()) {
                return false;
            }

            URL url = new URL(DOWNLOAD_URL);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }

            // An existing file of this name is overwritten by the new download.
            File downloadedFile = new File(callingActivity.getContext().getExternalFilesDir(null), FILE_NAME);
            output = new FileOutputStream(downloadedFile);

            // download the file
            input = connection.getInputStream();
            byte data[] = new byte[4096];
            double total = 0;
            int count;
            // getContentLength returns -1 when the server sends no length, which turns off
            // progress reporting below.
            long fileLength = connection.getContentLength();
            while ((count = input.read(data)) > 0) {
                total += count;
                output.write(data, 0, count);
                if (fileLength > 0) {// only if total length is known
                    // For example, 3,000,000 of 8,000,000 bytes gives 37, because the cast drops
                    // the fraction.
                    int progress = (int) (total * 100 / (double)fileLength);
                    Log.d("DownloadStatus", "total: " + total + ", fileLength: " + fileLength + ",  progress: " + progress);
                    publishProgress(progress);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }

            if (connection != null)
                connection.disconnect();
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // The context is cast to Activity, so the listener must supply an Activity; the dialog is
        // only dismissed while that activity is not finishing.
        if (progressDialog != null && progressDialog.isShowing() && callingActivity.getContext() != null &&
                !((Activity)callingActivity.getContext()).isFinishing()) {
            progressDialog.dismiss();
        }
        if (success) {
            super.onPostExecute(true);
            callingActivity.onDownloadSuccess();
        } else {
            callingActivity.onDownloadFailure();
            // The toast is shown for every failure, including unavailable storage and non-200
            // responses.
            Toast.makeText(callingActivity.getContext(), "There seems to be some problem with the connection", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        PowerManager pm = (PowerManager) callingActivity.getContext().getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
        }
        if (mWakeLock != null) {
            // This is a timed lock: the system releases it after 300000 ms, five minutes, even if
            // the download is still running.
            mWakeLock.acquire(300000);// 5 mins
        }
        progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // progress[0] is the percentage computed in doInBackground.
        progressDialog.setProgress(progress[0]);
    }

    public void setup(ApkDownloaderListener apkDownloaderListener, ProgressDialog progressDialog) {
        callingActivity = apkDownloaderListener;
        this.progressDialog = progressDialog;
    }
}
