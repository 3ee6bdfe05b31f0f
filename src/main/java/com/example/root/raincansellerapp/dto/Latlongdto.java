/*
 * Gson fills the society id, name and coordinates from the reply keys of the same names. latitude
 * and longitude are primitive doubles, so a missing key reads 0.0, which is a real point on the
 * map rather than an absent one, while the boxed id reads null instead. The setters let the same
 * object also be built up by hand.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A customer's society with its map position (addressOnMap).
 */
public class Latlongdto implements Serializable {
    @SerializedName("id")
    private Integer id;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("societyname")
    private String societyname;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getSocietyname() {
        return societyname;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }
}
