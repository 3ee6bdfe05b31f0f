/*
 * The single field is a primitive boolean filled by Gson, so there is no third state that tells an
 * absent key apart from an explicit false.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the version check: status is false when the installed version is outdated, and the
 * screens then ask the user to update. A missing "status" reads false.
 */
public class CheckVersion implements Serializable {
    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
