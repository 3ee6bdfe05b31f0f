/*
 * Wraps a response read by Gson: a status code, a message, and a results array whose items become
 * PaymentDto objects. If results is missing, customersList stays null rather than empty, so check
 * it before iterating.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerSearchResponseDto implements Serializable
{
    /**
     * The JSON key results fills customersList. The getter returns this stored list itself.
     */
    @SerializedName("results")
    private ArrayList<PaymentDto> customersList;
    @SerializedName("msg")
    private String msg;
    @SerializedName("status")
    private Integer status;

    public ArrayList<PaymentDto> getCustomersList() {
        return customersList;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCustomersList(ArrayList<PaymentDto> customersList) {
        this.customersList = customersList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
