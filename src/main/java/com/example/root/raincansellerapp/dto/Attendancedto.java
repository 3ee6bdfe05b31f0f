/*
 * Holds one attendance entry, with the user, date, start and end times, a distance and a submit
 * flag, as parsed by Gson from the annotated keys. A class-wide shared instance is also kept:
 * getInstance creates it on first use, setAttendancedto replaces it, and getAttendancedto returns
 * it as it is. Because that field is static, neither Gson nor Java serialization carries it with
 * an instance, so the shared value lives only as long as the loaded class.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attendancedto implements Serializable {
    /**
     * Unlike the other record types, "id" is read as a String here.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("name")
    private String name;

    @SerializedName("_id")
    private String trackid;

    @SerializedName("date")
    private String date;

    @SerializedName("start_time")
    private String starttime;

    @SerializedName("end_time")
    private String endtime;

    @SerializedName("user_id")
    private String userid;

    /**
     * A primitive double, so a missing "distance" reads as 0.0.
     */
    @SerializedName("distance")
    private double distance;

    @SerializedName("submitflag")
    private String submitflag;

    /**
     * Not annotated, so Gson uses the key "processflag"; it starts false.
     */
    private boolean processflag =false;

    private static Attendancedto attendancedto;

    /**
     * Returns the shared instance without creating it, so it gives null until getInstance or
     * setAttendancedto has run.
     */
    public static Attendancedto getAttendancedto() {
        return attendancedto;
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static  Attendancedto getInstance() {
        if(attendancedto == null) {
            attendancedto = new Attendancedto();
        }
        return  attendancedto;
    }
    /**
     * Replaces the shared instance. Passing null makes the next getInstance call build a fresh,
     * empty object.
     */
    public static void setAttendancedto(Attendancedto attendancedto) {
        Attendancedto.attendancedto = attendancedto;
    }

    public String getSubmitflag() {
        return submitflag;
    }

    public void setSubmitflag(String submitflag) {
        this.submitflag = submitflag;
    }

    public boolean isProcessflag() {
        return processflag;
    }

    public void setProcessflag(boolean processflag) {
        this.processflag = processflag;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    public String getTrackid() {
        return trackid;
    }

    public void setTrackid(String trackid) {
        this.trackid = trackid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
