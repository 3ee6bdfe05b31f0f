/*
 * Wraps one reason string, sent or read under the JSON key comment.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnSubscribe implements Serializable {
    /**
     * The Java name is mReason, but the JSON key is comment.
     */
    @SerializedName("comment")
    String mReason;

    public String getmReason() {
        return mReason;
    }

    public void setmReason(String mReason) {
        this.mReason = mReason;
    }
}
