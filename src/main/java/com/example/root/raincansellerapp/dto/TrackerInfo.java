/*
 * Holds one location reading as latitude, longitude, a uid and a local time, all stored as
 * strings. getInstance lazily makes one shared instance and returns it on every later call, but
 * the public constructors can still make separate instances. Every field starts as an empty
 * string, so the getters return null only after a setter or constructor stores null.
 */
package com.example.root.raincansellerapp.dto;

public class TrackerInfo {
    /**
     * The shared instance. It stays null until the first getInstance call creates it.
     */
    private static TrackerInfo trackerInfo;

    public static TrackerInfo getInstance() {
        if (trackerInfo == null)
            trackerInfo = new TrackerInfo();
        return trackerInfo;
    }

    public TrackerInfo() { }

    /**
     * Stores the third argument into uid. The local time keeps its empty-string default.
     */
    public TrackerInfo(String latitude,String longitude,String _id) {

        this.latitude = latitude;

        this.longitude = longitude;

        this.uid = _id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Latitude and longitude are text, so callers must parse them before doing any coordinate
     * math.
     */
    private String latitude="";

    private String longitude="";

    private String uid="";

    public String getLocaltime() {
        return localtime;
    }

    public void setLocaltime(String localtime) {
        this.localtime = localtime;
    }

    private String localtime="";

    public void setLatitude(String latitude){

        this.latitude = latitude;
    }

    public void setLongitude(String longitude){

        this.longitude = longitude;
    }

    public void setUid(String Uid){

        this.uid = Uid;
    }



}
