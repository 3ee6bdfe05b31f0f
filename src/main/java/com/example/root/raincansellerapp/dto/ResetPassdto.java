/*
 * Holds a password reset response that Gson fills from the JSON keys "id", "user_id" and "msg",
 * with "msg" landing in resetotp and "user_id" in uid. The getters and setters only read and write
 * these three fields.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResetPassdto implements Serializable {
    public Integer getId() {
        return id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    @SerializedName("id")
    private Integer id;
    @SerializedName("user_id")
    private Integer uid;
    @SerializedName("msg")
    private String resetotp;

    public String getResetotp() {
        return resetotp;
    }

    public void setResetotp(String resetotp) {
        this.resetotp = resetotp;
    }
}
