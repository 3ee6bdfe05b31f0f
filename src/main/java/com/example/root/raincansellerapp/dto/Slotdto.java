/*
 * Holds one delivery slot that Gson fills from the JSON keys "id", "name" and "status", with the
 * name going into slotname. Status is kept as a String, and the accessors only read and write
 * these fields.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Slotdto implements Serializable {
    @SerializedName("id")
    private Integer Id;

    @SerializedName("name")
    private String slotname;
    @SerializedName("status")
    private String status;

    public Integer getId() {
        return Id;
    }

    public String getSlotname() {
        return slotname;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setSlotname(String slotname) {
        this.slotname = slotname;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
