/*
 * Holds a delivery message returned as JSON and read by Gson. The object carries message texts,
 * slot and times, distributor and customer names, phone, line id, top-up flag and customer id. The
 * fields have package access, so classes in this package can read them without the accessors.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Deliverymsgdto implements Serializable {

    /**
     * "message" and "delivery_message" are separate keys, read through getMsgs and getDeliverymsg
     * respectively.
     */
    @SerializedName("message")
    String msgs;

    @SerializedName("slot")
    String slot;

    @SerializedName("delivery_message")
    String deliverymsg;

    @SerializedName("distributor_name")
    String distributorname;

    @SerializedName("customer_name")
    String custname;

    @SerializedName("mobile")
    String mobile;

    /**
     * The boxed lineid is null when "line_id" is missing.
     */
    @SerializedName("line_id")
    Integer lineid;

    @SerializedName("start_time")
    String starttime;

    @SerializedName("time")
    String time;

    /**
     * The top-up flag is an Integer here, while DeliveryBoydto reads "is_topup" as a String.
     * Values cannot be copied between the two without conversion.
     */
    @SerializedName("is_topup")
    Integer istopup;

    public Integer getIstopup() {
        return istopup;
    }

    public void setIstopup(Integer istopup) {
        this.istopup = istopup;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    /**
     * The customer id is a primitive long, so an absent key gives 0 rather than null.
     */
    @SerializedName("customer_id")
    long customerid;

    public  long getCustomerid() {
        return customerid;
    }

    public void setCustomerid(long customerid) {
        this.customerid = customerid;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    public String getDeliverymsg() {
        return deliverymsg;
    }

    public void setDeliverymsg(String deliverymsg) {
        this.deliverymsg = deliverymsg;
    }

    public String getDistributorname() {
        return distributorname;
    }

    public void setDistributorname(String distributorname) {
        this.distributorname = distributorname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getLineid() {
        return lineid;
    }

    public void setLineid(Integer lineid) {
        this.lineid = lineid;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsgs() {
        return msgs;
    }

    public void setMsgs(String msgs) {
        this.msgs = msgs;
    }

}
