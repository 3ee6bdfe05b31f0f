/*
 * A class of static helpers with no state of its own. The date helpers all go through parseYMD,
 * which reads only a leading yyyy-MM-dd, and through reformat, which prints the parsed day in
 * another pattern or returns the text unchanged when it cannot be read. getPath turns a picked
 * picture's Uri into a file path, falling back to copyToCache. getDataDir and saveBitmapToFile
 * store pictures on external storage.
 */
package com.example.root.raincansellerapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: the circular progress dialog, the network check, date
 * formatting, keyboard hiding and the picture file helpers.
 */
public class CommonUtils {

    /**
     * Value of getStatus while the start date still lies after the server date.
     */
    private static final String SERVICE_NOT_YET_STARTED = "SERVICE_NOT_YET_STARTED";
    /**
     * Value of getStatus once the start date is on or before the server date, or cannot be
     * compared.
     */
    private static final String SERVICE_STARTED = "SERVICE_STARTED";

    /**
     * All patterns are used with Locale.ENGLISH, so month names stay English whatever the device
     * language.
     */
    private static final String YMD = "yyyy-MM-dd";
    private static final String DMY = "dd-MM-yyyy";
    private static final String ORDER_ITEM_DATE = "dd MMM yyyy";

    /**
     * Name of the folder, under external storage, that holds the picked and cropped pictures.
     */
    private static final String DATA_DIR_NAME = "RaincanSeller";

    /**
     * Private so that no instance is made.
     */
    private CommonUtils() {
    }

    /**
     * id is a string resource id for the title. The dialog is built like
     * BaseActivity.getCircularProgressDialog: the circular_progressbar layout with its
     * upgrade_title_textview. The caller shows and dismisses it.
     */
    public static Dialog getCircularProgressDialog(Activity activity, int id, boolean isCancelable) {
        Dialog progressDialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, or the platform throws.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.circular_progressbar);
        WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimationLeftInLeftOut;
        progressDialog.setCancelable(isCancelable);
        // Looked up after setContentView, which supplies the view; the layout must hold
        // upgrade_title_textview.
        TextView txtTitle = (TextView) progressDialog.findViewById(R.id.upgrade_title_textview);
        txtTitle.setText(activity.getResources().getString(id));
        return progressDialog;
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, for example in airplane mode, gives false. Being connected does not
        // prove the internet can be reached.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Formats the date as "yyyy-MM-dd", e.g. "2019-03-07".
     */
    public static String getYMDFormattedDate(Date date) {
        // A new formatter is made per call, so no SimpleDateFormat instance is shared between
        // calls. The day is taken in the default time zone.
        return new SimpleDateFormat(YMD, Locale.ENGLISH).format(date);
    }

    /**
     * Turns a "yyyy-MM-dd" date (anything after the date part, such as a time, is ignored) into
     * "dd-MM-yyyy". A null date gives "", and text that does not start with such a date is
     * returned unchanged.
     */
    public static String getDMYFormattedDate(String date) {
        return reformat(date, DMY);
    }

    /**
     * Cuts a date that starts with "yyyy-MM-dd" (e.g. "2019-03-07T10:00:00") down to
     * "yyyy-MM-dd". A null date gives "", and other text is returned unchanged.
     */
    public static String getYYYYMMDDFormattedDate(String date) {
        return reformat(date, YMD);
    }

    /**
     * Formats the date of an order line or list row as "dd MMM yyyy", e.g. "07 Mar 2019". The
     * text must start with "yyyy-MM-dd"; anything after it is ignored. A null date gives "", and
     * other text is returned unchanged.
     */
    public static String getOrderItemDateFormat(String date) {
        return reformat(date, ORDER_ITEM_DATE);
    }

    /**
     * Compares a subscription start date with the server date (both starting with
     * "yyyy-MM-dd"). Returns SERVICE_NOT_YET_STARTED while the start date lies after the server
     * date, else SERVICE_STARTED, also when either date is missing or unreadable.
     */
    public static String getStatus(String startDate, String serverDate) {
        Date start = parseYMD(startDate);
        Date server = parseYMD(serverDate);
        // after is strict, so equal dates give SERVICE_STARTED. A start of 2019-03-08 against a
        // server date of 2019-03-07 is not yet started; 2019-03-07 against 2019-03-07 is started.
        if (start != null && server != null && start.after(server)) {
            return SERVICE_NOT_YET_STARTED;
        }
        return SERVICE_STARTED;
    }

    /**
     * The app's picture folder on external storage, created if it is missing.
     */
    public static File getDataDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), DATA_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Writes the bitmap to the file as a JPEG, replacing its contents. A null bitmap or file
     * writes nothing; a write failure is only printed.
     */
    public static void saveBitmapToFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so the old picture is replaced rather
            // than appended to.
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the stream is released whether or not compress or flush throws.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Closes the soft keyboard opened for the given field. Any failure is only printed.
     */
    public static void hideKeyboard(Activity activity, EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is tied to the window the field sits in, so the field's window token is
            // what is passed.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A file path for a picked picture. A file Uri gives its own path. A content Uri gives the
     * media store's file path when it has one; otherwise the content is copied to a file in the
     * app's cache folder and that file's path is returned. Returns null when nothing can be read.
     */
    public static String getPath(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path, so no query is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Asks only for the DATA column, the media store's file path. A provider that lacks it
            // or returns null sends the call on to the copy below.
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = activity.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex gives -1 when the provider has no such column.
                if (columnIndex >= 0) {
                    path = cursor.getString(columnIndex);
                }
            }
        } catch (Exception e) {
            // A failing query is printed and left to the copy below.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached both when the query found nothing and when it threw.
        if (path == null) {
            path = copyToCache(activity, uri);
        }
        return path;
    }

    /**
     * True for a well-formed e-mail address.
     */
    public static boolean validateEmail(String email) {
        // The matcher must match the whole text, so surrounding spaces fail; null gives false.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private static String reformat(String date, String pattern) {
        if (date == null) {
            return "";
        }
        // Example: reformat("2019-03-07T10:00", DMY) gives "07-03-2019", while
        // reformat("07/03/2019", DMY) returns the text unchanged.
        Date parsed = parseYMD(date);
        if (parsed == null) {
            return date;
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(parsed);
    }

    /**
     * Reads the leading "yyyy-MM-dd" of the text; null when absent.
     */
    private static Date parseYMD(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(YMD, Locale.ENGLISH);
        // Non-lenient, so impossible dates such as 2019-02-30 are rejected instead of rolled over
        // into the next month.
        format.setLenient(false);
        try {
            // parse(String) reads from the start and ignores what follows the date, so a time
            // after it is allowed; trim also lets leading spaces through.
            return format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Copies the Uri's content into a new file in the app's cache folder. The name carries the
     * current time in milliseconds, so each call makes a separate file, and nothing here deletes
     * it. Returns null if the stream cannot be opened or any step fails.
     */
    private static String copyToCache(Activity activity, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks; read returns -1 only at the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Returned from inside try; the finally block still closes both streams first.
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
