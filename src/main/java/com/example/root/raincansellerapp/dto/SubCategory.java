/*
 * Holds one subcategory decoded by Gson, with both an "id" and a "subcategory_id" and a display
 * name taken from the JSON key "name". The accessors only read and write these fields.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCategory  implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("subcategory_id")
    private long subcategoryId;
    @SerializedName("name")
    private String subcategory;
    @SerializedName("status")
    private String status;
    /**
     * A primitive boolean, so a JSON body without "is_selected" leaves it false. setSelected
     * changes only this in-memory copy.
     */
    @SerializedName("is_selected")
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public long getSubcategoryId() {
        return subcategoryId;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubcategoryId(long subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
