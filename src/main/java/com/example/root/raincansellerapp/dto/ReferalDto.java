/*
 * Gson fills id and msg from the coupon reply; id is boxed, so a reply without it leaves null
 * rather than 0. The setters allow the same object to be built by hand.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the coupon check: the coupon id and the message to show.
 */
public class ReferalDto implements Serializable {
    @SerializedName("id")
    private Integer id;

    @SerializedName("msg")
    private String msg;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
