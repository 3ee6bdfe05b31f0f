/*
 * Each instance is one ordered product line parsed by Gson, joining when it was ordered, the
 * product and pack, who fulfilled it, the customer and the full address down to flat and block.
 * All fields are strings with getters only, so quantities and dates stay as sent, and a missing
 * key yields null.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ordered product of the seller's order history, with the customer and the address.
 */
public class OrderProducts implements Serializable {
    @SerializedName("date")
    private String date;

    @SerializedName("timing")
    private String timing;

    @SerializedName("imageurl")
    private String imageurl;

    @SerializedName("name")
    private String name;

    @SerializedName("packsize")
    private String packsize;

    /**
     * Kept as text, so summing quantities means parsing each one.
     */
    @SerializedName("qty")
    private String qty;

    @SerializedName("fullfilledby")
    private String fullfilledby;

    @SerializedName("customername")
    private String customername;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("flatno")
    private String flatno;

    @SerializedName("block")
    private String block;

    @SerializedName("societyname")
    private String societyname;

    @SerializedName("subareaname")
    private String subareaname;

    @SerializedName("areaname")
    private String areaname;

    @SerializedName("cityname")
    private String cityname;

    public String getDate() {
        return date;
    }

    public String getTiming() {
        return timing;
    }

    /**
     * Getter names are camel-cased (getImageUrl, getPackSize) where the keys are not; they still
     * read imageurl and packsize, and nothing here checks the URL's form.
     */
    public String getImageUrl() {
        return imageurl;
    }

    public String getName() {
        return name;
    }

    public String getPackSize() {
        return packsize;
    }

    public String getQty() {
        return qty;
    }

    public String getFullfilledby() {
        return fullfilledby;
    }

    public String getCustomername() {
        return customername;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFlatno() {
        return flatno;
    }

    public String getBlock() {
        return block;
    }

    public String getSocietyname() {
        return societyname;
    }

    public String getSubareaname() {
        return subareaname;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getCityname() {
        return cityname;
    }
}
