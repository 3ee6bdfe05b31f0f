/*
 * Stores and reads tracked positions in the Trackinfo table of the database from DatabaseHelper.
 * The shared database field is set by open(), which asks for a writable handle, or by delete() and
 * deletetracker(), which ask for a readable one. insertinto() and selecttracker() use whatever
 * handle that field already holds, so one of those three must run first. insertinto() closes the
 * handle when it ends, so a later insertinto() or selecttracker() needs open() again.
 */
package com.example.root.raincansellerapp.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.example.root.raincansellerapp.dto.TrackerInfo;
import com.example.root.raincansellerapp.helper.DatabaseHelper;

import java.util.ArrayList;

public class DataSourceRegistration {
    /**
     * Shared handle that every method here works on; it is null until open(), delete() or
     * deletetracker() assigns it.
     */
    public SQLiteDatabase database;
    public DatabaseHelper databaseHelper;

    public DataSourceRegistration(Context context) {
        this.databaseHelper = new DatabaseHelper(context);
    }

    /**
     * Closes the current handle, which needs an earlier call that set the database field.
     */
    public void close() {
        this.database.close();
    }

    /**
     * A null where clause and null arguments remove every row in Trackinfo.
     */
    public void delete() {
        this.database = this.databaseHelper.getReadableDatabase();
        this.database.delete("Trackinfo", null, null);
    }

    /**
     * Removes only rows where latitude, longitude and uid all match. The three values are bound as
     * arguments rather than joined into the SQL text.
     */
    public void deletetracker(String latitude, String longitude, String uid) {
        this.database = this.databaseHelper.getReadableDatabase();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("latitude = ? AND ");
        stringBuilder.append("longitude = ? AND ");
        stringBuilder.append("uid = ? ");
        this.database.delete("Trackinfo", stringBuilder.toString(), new String[]{latitude, longitude, uid});
        Log.d("trackdelte", "Database deleted");
    }

    /**
     * Returns true only when a row was inserted. The duplicate check matches latitude and
     * longitude only, so the same point with another uid or time is refused. For example, an
     * existing row at 12.9,77.6 makes a new 12.9,77.6 call return false and insert nothing.
     */
    public boolean insertinto(String latitude, String longitude, String uid, String local_time) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("latitude", latitude);
        System.out.println("===============" + latitude);
        contentValues.put("longitude", longitude);
        System.out.println("===============" + longitude);
        contentValues.put("uid", uid);
        System.out.println("===============" + uid);
        contentValues.put("local_time", local_time);
        System.out.println("===============" + local_time);
        SQLiteDatabase db = this.database;
        String[] selectionArgs = new String[2];
        selectionArgs[0] = latitude;
        int recordExists = 1;
        selectionArgs[1] = longitude;
        Cursor cursor = db.rawQuery("Select * from Trackinfo where latitude=? and longitude=?", selectionArgs);
        // recordExists becomes 0 when no row matches, and that selects the insert branch below.
        if (cursor.getCount() <= 0) {
            recordExists = 0;
        }
        if (recordExists != 0) {
            Log.i("message", "record already exists");
        } else {
            cursor.close();
            this.database.insert("Trackinfo", null, contentValues);
            Log.i("message", "Insertion succeesful");
        }
        cursor.close();
        // Closes the shared handle on both branches, so callers must call open() before using this
        // object again.
        this.database.close();
        return recordExists == 0;
    }

    public void open() {
        this.database = this.databaseHelper.getWritableDatabase();
    }

    /**
     * Reads every row into a new TrackerInfo in cursor order. An empty table gives an empty list,
     * and any exception gives null instead.
     */
    public ArrayList<TrackerInfo> selecttracker() {
        try {
            ArrayList<TrackerInfo> arrayList = new ArrayList();
            TrackerInfo trackerInfo = TrackerInfo.getInstance();
            // A first argument of true asks for DISTINCT rows over the five listed columns.
            Cursor cursor = this.database.query(true, "Trackinfo", new String[]{"_id", "latitude", "longitude", "uid", "local_time"}, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                while (true) {
                    String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    String uid = cursor.getString(cursor.getColumnIndex("uid"));
                    String localTime = cursor.getString(cursor.getColumnIndex("local_time"));
                    trackerInfo = new TrackerInfo();
                    trackerInfo.setLatitude(latitude);
                    trackerInfo.setLongitude(longitude);
                    trackerInfo.setUid(uid);
                    trackerInfo.setLocaltime(localTime);
                    arrayList.add(trackerInfo);
                    // The loop ends once moveToNext reports that there is no further row.
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
