/*
 * Carries the product, customer and date sent in a time-slot query. Gson maps each field to its
 * snake_case key, and the accessors have no checks.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeslotRequest implements Serializable {
    /**
     * A primitive long, so an unset product sends 0, not a missing key.
     */
    @SerializedName("product_id")
    long productID;
    @SerializedName("customer_id")
    String customerID;
    /**
     * A plain string. Its format is whatever the caller sets.
     */
    @SerializedName("date")
    String date;

    public String getCustomerID() {
        return customerID;
    }

    public String getDate() {
        return date;
    }


    public long getProductID() {
        return productID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setProductID(long productID) {
        this.productID = productID;
    }
}
