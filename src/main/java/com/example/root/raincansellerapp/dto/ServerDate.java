/*
 * Shared holder for the server's clock. getInstance gives one object to every caller, which the
 * setters fill, while a ServerDate parsed by Gson is a separate object. The int fields read 0 and
 * the strings null until something is stored, so an unset month reads as January.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's current date and time (serverDate and newserverDate). date is "yyyy-MM-dd" and
 * time "HH:mm:ss", so date + " " + time parses as "yyyy-MM-dd HH:mm:ss". year, month and day
 * are the same date in Calendar terms, so month is 0-based (January is 0). show is "true" or
 * "false"; the purchase screens compare it with "false". The local PurchaseDate table
 * (DataSourceDeliveryboy.selectDate) fills the same fields.
 */
public class ServerDate implements Serializable {
    @SerializedName("date")
    private String date;

    /**
     * Has no setter, so only deserialization fills it; on the instance from getInstance it stays
     * null.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("year")
    private int year;

    /**
     * For March, date carries 03 while month holds 2, so add one before printing it.
     */
    @SerializedName("month")
    private int month;

    @SerializedName("day")
    private int day;

    @SerializedName("show")
    private String show;

    /**
     * Static, so Gson and Java serialization both skip it.
     */
    private static ServerDate serverDate;

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static ServerDate getInstance() {
        if (serverDate == null) {
            serverDate = new ServerDate();
        }
        return serverDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
