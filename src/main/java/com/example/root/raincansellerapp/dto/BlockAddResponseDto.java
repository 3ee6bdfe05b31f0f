/*
 * Gson fills both fields from the reply; status is a boxed Integer, so getStatus returns null when
 * the key is absent and unboxing it would throw.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the block add and edit requests: status 200 on success, and the message to show.
 */
public class BlockAddResponseDto implements Serializable {
    @SerializedName("status")
    private Integer status;

    @SerializedName("msg")
    private String msg;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
