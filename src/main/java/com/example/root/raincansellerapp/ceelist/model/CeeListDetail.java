/*
 * Top-level response wrapper decoded by Gson: a numeric status, the text under "message" kept in
 * msg, and the distributor entries under "ceeDetails".
 */
package com.example.root.raincansellerapp.ceelist.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CeeListDetail {

    /**
     * Primitive int, so a response without "status" decodes as 0.
     */
    @SerializedName("status")
    public int status;
    /**
     * The field is msg but the JSON key is "message"; getMsg returns null when the key is absent.
     */
    @SerializedName("message")
    public String msg;
    /**
     * Check for null before iterating, since an absent "ceeDetails" key leaves this list
     * unset.
     */
    @SerializedName("ceeDetails")
    public ArrayList<CeeDetailsModel> ceeDetailsModels;

    public ArrayList<CeeDetailsModel> getCeeDetailsModels() {
        return ceeDetailsModels;
    }

    public void setCeeDetailsModels(ArrayList<CeeDetailsModel> ceeDetailsModels) {
        this.ceeDetailsModels = ceeDetailsModels;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
