/*
 * Wraps a DeliveryBoydto list under the key "delivery_data", exposed as blocks, together with a
 * "mobile" string. Accessors only read or replace these two fields.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Fianldelivereddto implements Serializable {
    public ArrayList<DeliveryBoydto> getBlocks() {
        return blocks;
    }

    public void setBlocks(ArrayList<DeliveryBoydto> blocks) {
        this.blocks = blocks;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The accessors say blocks, but the JSON key is "delivery_data". The list stays null if that
     * key is absent.
     */
    @SerializedName("delivery_data")
    private ArrayList<DeliveryBoydto> blocks;

    @SerializedName("mobile")
    private String mobile;
}
