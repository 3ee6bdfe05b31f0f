/*
 * Describes one center by id, name, level and status, each mapped to a JSON key through Gson's
 * @SerializedName. The fields are package-private, so code in this package can read them directly
 * as well as through the getters.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Centerdto implements Serializable
{
    /**
     * Boxed Integer ids stay null when their keys are missing from the JSON.
     */
    @SerializedName("center_id")

    Integer centerid;
    @SerializedName("center_name")

    String centername;
    @SerializedName("level_id")
    Integer level_id;
    @SerializedName("status")

    String status;

    public Integer getCenterid() {
        return centerid;
    }

    public String getCentername() {
        return centername;
    }

    public Integer getLevel_id() {
        return level_id;
    }

    public String getStatus() {
        return status;
    }

    public void setCenterid(Integer centerid) {
        this.centerid = centerid;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public void setLevel_id(Integer level_id) {
        this.level_id = level_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
