/*
 * Holds one announcement record as parsed by Gson from the keys in the annotations: title,
 * message, dates, image and link, plus the ids it relates to. The fields are package-private, so
 * code in the same package can read them directly as well as through the getters. There is no
 * logic beyond storing and returning the values.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Announcementdto implements Serializable {
    @SerializedName("id")
    Integer id;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("title")
    String title;


    /**
     * The dates and times are kept as the raw strings from the response, so no parsing or
     * time-zone handling happens here.
     */
    @SerializedName("update_date_time")
    String updatetime;
    @SerializedName("date")
    String date;
    /**
     * The JSON key "message" fills msg.
     */
    @SerializedName("message")
    String msg;
    @SerializedName("create_date_time")
    String createdatetime;
    @SerializedName("image_url")
    String imageurl;

    @SerializedName("tag")
    String tag;

    @SerializedName("link_url")
    String linkurl;

    @SerializedName("distributor_id")
    Integer disid;

    /**
     * A primitive long, so a response without "customer_id" gives 0, not null.
     */
    @SerializedName("customer_id")
    long custid;

    @SerializedName("line_id")
    Integer lineid;

    /**
     * Integer rather than boolean, so the caller has to compare the number, and a missing key
     * gives null.
     */
    @SerializedName("is_topup")
    Integer istopup;

    /**
     * The key "delivery_message" maps to an Integer, not to text.
     */
    @SerializedName("delivery_message")
    Integer deliverymsg;

    public Integer getLineid() {
        return lineid;
    }

    public void setLineid(Integer lineid) {
        this.lineid = lineid;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public Integer getDeliverymsg() {
        return deliverymsg;
    }

    public void setDeliverymsg(Integer deliverymsg) {
        this.deliverymsg = deliverymsg;
    }

    public long getCustid() {
        return custid;
    }

    public void setCustid(long custid) {
        this.custid = custid;
    }

    public Integer getIstopup() {
        return istopup;
    }

    public void setIstopup(Integer istopup) {
        this.istopup = istopup;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public Integer getDisid() {
        return disid;
    }

    public void setDisid(Integer disid) {
        this.disid = disid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCreatedatetime() {
        return createdatetime;
    }

    public void setCreatedatetime(String createdatetime) {
        this.createdatetime = createdatetime;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
