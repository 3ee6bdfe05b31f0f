/*
 * Maps a top-up record from JSON through Gson keys, and Serializable lets it be passed along as
 * one object. The JSON keys id and topup_name land in fields named slotid and slot. Two extra
 * boolean flags carry no @SerializedName and start as false.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopupDto implements Serializable {
    /**
     * Bound to the JSON key id. getSlotid and setSlotid work on that key.
     */
    @SerializedName("id")
    private String slotid;
    /**
     * Bound to the JSON key topup_name.
     */
    @SerializedName("topup_name")
    private String slot;
    @SerializedName("status")
    private String status;
    @SerializedName("create_date_time")
    private String datetime;
    /**
     * A boxed Integer, so a missing sign_confirm key leaves it null instead of 0.
     */
    @SerializedName("sign_confirm")
    private Integer signconfirm;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Starts as false through the field initializer. No JSON key is named for it, so it changes
     * only through setSelected or a key that matches the field name.
     */
    private boolean selected=false;

    public boolean isTopupslot() {
        return topupslot;
    }

    public void setTopupslot(boolean topupslot) {
        this.topupslot = topupslot;
    }

    /**
     * Starts as false, and like selected it has no named JSON key. It changes only through its
     * setter or a key that matches its own name.
     */
    private boolean topupslot=false;

    public String getDatetime() {
        return datetime;
    }

    public Integer getSignconfirm() {
        return signconfirm;
    }

    public String getSlot() {
        return slot;
    }

    public String getSlotid() {
        return slotid;
    }

    public String getStatus() {
        return status;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setSignconfirm(Integer signconfirm) {
        this.signconfirm = signconfirm;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public void setSlotid(String slotid) {
        this.slotid = slotid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
