/*
 * Groups a "user_id", a "mobile" string and two independent DeliveryBoydto lists for Gson to map.
 * Each accessor only reads or replaces one field, and the lists are stored by reference.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FinalDataUploaddto implements Serializable {
    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    @SerializedName("user_id")
    private Integer uid;

    public ArrayList<DeliveryBoydto> getDelivereddata() {
        return delivereddata;
    }

    public void setDelivereddata(ArrayList<DeliveryBoydto> delivereddata) {
        this.delivereddata = delivereddata;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public ArrayList<DeliveryBoydto> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<DeliveryBoydto> orders) {
        this.orders = orders;
    }

    /**
     * Gson matches keys case-sensitively, so this list binds only to "DeliveryData" with capitals,
     * unlike the lower-case keys beside it.
     */
    @SerializedName("DeliveryData")
    private ArrayList<DeliveryBoydto> delivereddata;

    @SerializedName("orders")
    private ArrayList<DeliveryBoydto> orders;

    @SerializedName("mobile")
    private String mobile;
}
