/*
 * Holds four purchase-entry values, all as text, so quantity and cost stay exactly as typed and
 * have to be parsed by whatever does arithmetic on them. Gson writes and reads them under the keys
 * date, purchasetype, quantity and cost, and each field stays null until its setter runs.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Purchase entry values (date, purchase type, quantity, cost) kept in AppPreferences between
 * screens. Stored as JSON through Gson.
 */
public class IntentDto implements Serializable {
    @SerializedName("date")
    private String date;

    @SerializedName("purchasetype")
    private String purchasetype;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("cost")
    private String cost;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPurchasetype() {
        return purchasetype;
    }

    public void setPurchasetype(String purchasetype) {
        this.purchasetype = purchasetype;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
