/*
 * Request body with a single write-only field: the id is set as a string, so Gson sends it quoted
 * under the key "id".
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The subscription to resume, by id.
 */
public class ResumeService implements Serializable {
    @SerializedName("id")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
