/*
 * Gson fills id and frequency from the reply keys of the same names; both are reference types, so
 * either one is null when its key is missing.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A delivery frequency of a subscription (allfrequency): its id and name.
 */
public class Frequency implements Serializable {
    @SerializedName("id")
    private Integer id;

    @SerializedName("frequency")
    private String frequency;

    public Integer getId() {
        return id;
    }

    public String getFrequency() {
        return frequency;
    }
}
