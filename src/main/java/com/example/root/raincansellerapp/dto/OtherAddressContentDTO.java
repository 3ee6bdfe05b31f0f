/*
 * Carries the parts of an address as free text with no annotations, so Gson uses the field names
 * themselves as JSON keys. A stored copy only reads back while those names stay unchanged. Nothing
 * here validates any part, and pincode is a string, so leading zeros survive. Unset parts stay
 * null.
 */
package com.example.root.raincansellerapp.dto;

import java.io.Serializable;

/**
 * A free-text delivery address typed in by the user, kept in AppPreferences (as JSON through
 * Gson) until the subscription for that address is sent.
 */
public class OtherAddressContentDTO implements Serializable {
    private String flatNo;

    private String blockNo;

    private String societyName;

    private String areaName;

    private String cityName;

    private String pincode;

    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public String getSocietyName() {
        return societyName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}
