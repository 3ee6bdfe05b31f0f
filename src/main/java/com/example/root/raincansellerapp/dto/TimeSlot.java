/*
 * Describes a delivery time slot as Gson-mapped fields, and Serializable lets it be passed along
 * as one object. The slots key holds a list of the same type, so a slot can carry child slots and
 * the tree can nest to any depth. Accessors work directly on the fields.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TimeSlot implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("name")
    private String name;
    /**
     * A boxed Integer, so a missing id key leaves it null.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("timing")
    private String timing;
    @SerializedName("description")
    private String description;
    /**
     * Kept as text. Callers must parse it before using it as a number.
     */
    @SerializedName("price_factor")
    private String price_factor;
    /**
     * A list of TimeSlot inside a TimeSlot. Each child may hold its own slots list, and each
     * missing level is null rather than an empty list.
     */
    @SerializedName("slots")
    private ArrayList<TimeSlot> prodslots;
    /**
     * Package-private and primitive. A missing product_id reads as 0.
     */
    @SerializedName("product_id")
    long productid;


    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Declared after its accessors but mapped like the others. The key group_id is read into this
     * String.
     */
    @SerializedName("group_id")
    private String group_id;

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice_factor() {
        return price_factor;
    }

    /**
     * Returns the live list, so adding or removing items through it changes this slot's children.
     */
    public ArrayList<TimeSlot> getProdslots() {
        return prodslots;
    }

    public long getProductid() {
        return productid;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTiming() {
        return timing;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice_factor(String price_factor) {
        this.price_factor = price_factor;
    }

    public void setProdslots(ArrayList<TimeSlot> prodslots) {
        this.prodslots = prodslots;
    }

    public void setProductid(long productid) {
        this.productid = productid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }
}
