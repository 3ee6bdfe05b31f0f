/*
 * Maps one map point from JSON through Gson: a society name, its coordinates and a distributor id.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//waypoint dto

public class Waypointdto implements Serializable {

    @SerializedName("society_name")
    private String societyname;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("distributor_id")
    private Integer distid;

    public Integer getDistid() {
        return distid;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSocietyname() {
        return societyname;
    }

    public void setDistid(Integer distid) {
        this.distid = distid;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }
}
