/*
 * Holds the one _id value from a tracking response, mapped by Gson into trackid.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Trackdto  implements Serializable {
    /**
     * The JSON key is _id, with its leading underscore.
     */
    @SerializedName("_id")
    private String trackid;

    public String getTrackid() {
        return trackid;
    }

    public void setTrackid(String trackid) {
        this.trackid = trackid;
    }
}
