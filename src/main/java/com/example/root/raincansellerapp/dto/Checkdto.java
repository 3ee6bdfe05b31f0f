/*
 * Holds a check result read from JSON: an exist flag, a message and a status flag, each bound by
 * @SerializedName.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Checkdto implements Serializable
{
    /**
     * Primitive boolean, so an absent key reads as false rather than null.
     */
    @SerializedName("exist")
boolean exist;

    @SerializedName("msg")
String msg;
    @SerializedName("status")
boolean status;

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the same field as isStatus, so either name gives the same value.
     */
    public boolean getStatus() {
        return status;
    }

    public boolean isExist() {
        return exist;
    }

    public boolean isStatus() {
        return status;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
