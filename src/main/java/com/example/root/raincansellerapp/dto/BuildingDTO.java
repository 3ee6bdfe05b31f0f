/*
 * Represents one society record read or written by Gson. It holds location fields (area, sub-area,
 * city, pin code, coordinates), identifiers, and a nested list of Block objects filled from the
 * blocks array. Two flags start with set values: isPrimary begins true and selected begins false.
 * Gson builds instances through the implicit no-argument constructor, which runs these
 * initializers, so each flag keeps its start value when its key is missing.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BuildingDTO implements Serializable
{
    @SerializedName("area_name")
    private String  areaName;
    @SerializedName("area_id")
    private Integer areaid;
    /**
     * Gson builds an ArrayList of Block from the blocks array. If the key is absent the field
     * stays null, so code iterating getBlocks needs a null check. The getter returns the stored
     * list itself, so changes made through it alter this object.
     */
    @SerializedName("blocks")
    private ArrayList<Block> blocks;
    @SerializedName("city_name")
    private String  cityName;
    @SerializedName("id")
    private Integer id;
    /**
     * An Integer, not a boolean, despite the is_ prefix. It holds whatever number the JSON gives
     * and is null when the key is absent.
     */
    @SerializedName("is_alphanumeric")
    private Integer is_alphanumeric;
    /**
     * Starts true: a JSON false overrides it, and an absent key leaves it true. Both setIsPrimary
     * and setPrimary write this same field.
     */
    @SerializedName("is_primary")
    private boolean isPrimary=true;
    /**
     * Primitive doubles, so missing coordinates read as 0.0 rather than null.
     */
    @SerializedName("latitude")
    private double  latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("pin_code")
    private String pinCode;
    @SerializedName("society_name")
    private String societyName;
     /**
      * A long, while id above is an Integer, so an absent society_id reads as 0.
      */
     @SerializedName("society_id")
    private long society_id;
     @SerializedName("status")
    private String status;
    @SerializedName("sub_area")
    private String subarea;
    @SerializedName("sub_area_id")
    private Integer subareaid;
    @SerializedName("user_name")
    private String user_name;

    private boolean selected=false;

    public String getAreaName() {
        return areaName;
    }

    public Integer getAreaid() {
        return areaid;
    }

    public ArrayList<Block> getBlocks() {
        return blocks;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIs_alphanumeric() {
        return is_alphanumeric;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getSocietyName() {
        return societyName;
    }

    public long getSociety_id() {
        return society_id;
    }

    public String getStatus() {
        return status;
    }

    public String getSubarea() {
        return subarea;
    }

    public Integer getSubareaid() {
        return subareaid;
    }

    public String getUser_name() {
        return user_name;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAreaid(Integer areaid) {
        this.areaid = areaid;
    }

    public void setBlocks(ArrayList<Block> blocks) {
        this.blocks = blocks;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    /**
     * Assigns the same isPrimary field as setPrimary below, so either setter has the same effect.
     */
    public void setIsPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }
    public void setIs_alphanumeric(Integer is_alphanumeric) {
        this.is_alphanumeric = is_alphanumeric;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setSociety_id(long society_id) {
        this.society_id = society_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubarea(String subarea) {
        this.subarea = subarea;
    }

    public void setSubareaid(Integer subareaid) {
        this.subareaid = subareaid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
