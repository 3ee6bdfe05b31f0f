/*
 * Carries lead counts (active, inactive, total) alongside a month number and name, a flat number
 * and a user name, as read from JSON through Gson. The counts are separate fields: nothing
 * computes the total from active plus inactive, so each holds exactly what the JSON sent. Each
 * count is null when its key is missing.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Countdto implements Serializable
{
    @SerializedName("active_leads")

    Integer activeleads;
    @SerializedName("flat_no")

    String flatno;
    @SerializedName("inactive_leads")

    Integer inactiveleads;
    @SerializedName("month")

    Integer month;
    /**
     * The key is the camel-case monthName, unlike the snake-case keys around it, and the field is
     * spelled Monthname.
     */
    @SerializedName("monthName")

    String Monthname;
    @SerializedName("total_leads")

    Integer totalleads;
    @SerializedName("user_name")
    String username;

    public Integer getActiveleads() {
        return activeleads;
    }

    public String getFlatno() {
        return flatno;
    }

    public Integer getInactiveleads() {
        return inactiveleads;
    }

    public Integer getMonth() {
        return month;
    }

    public String getMonthname() {
        return Monthname;
    }

    public Integer getTotalleads() {
        return totalleads;
    }

    public String getUsername() {
        return username;
    }

    public void setActiveleads(Integer activeleads) {
        this.activeleads = activeleads;
    }

    public void setFlatno(String flatno) {
        this.flatno = flatno;
    }

    public void setInactiveleads(Integer inactiveleads) {
        this.inactiveleads = inactiveleads;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    /**
     * Assigns Monthname without this., because the parameter monthname differs from the field in
     * case.
     */
    public void setMonthname(String monthname) {
        Monthname = monthname;
    }

    public void setTotalleads(Integer totalleads) {
        this.totalleads = totalleads;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
