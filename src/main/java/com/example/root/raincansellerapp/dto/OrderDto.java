/*
 * Gson fills the four fields from their keys; quantity stays text, so totals have to parse it
 * first. With no setters or constructor arguments, only deserialization fills the fields.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line of a centre's morning or evening order sheet: the quantity of a product ordered in
 * a society of a sub-area.
 */
public class OrderDto implements Serializable {
    @SerializedName("productname")
    private String productname;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("societyname")
    private String societyname;

    @SerializedName("subarea")
    private String subarea;

    public String getProductname() {
        return productname;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Camel-cased unlike the field, but it reads the "societyname" key.
     */
    public String getSocietyName() {
        return societyname;
    }

    public String getSubarea() {
        return subarea;
    }
}
