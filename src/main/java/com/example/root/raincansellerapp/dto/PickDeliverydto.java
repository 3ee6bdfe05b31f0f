/*
 * Binds a JSON record of pick and delivery counts, with center and distributor details, into boxed
 * Integer and String fields through Gson @SerializedName. It is Serializable for Java
 * serialization. Every field is nullable, so a missing count reads back as null rather than 0, and
 * unboxing it into an int throws NullPointerException.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PickDeliverydto implements Serializable {

    /**
     * The keys pick_count, non_delivered, center_name and center_id drop their underscores in the
     * field names. non_pick, partial_count and the rest keep them.
     */
    @SerializedName("pick_count")
    private Integer pickcount;

    @SerializedName("non_delivered")
    private Integer nondelivered;

    @SerializedName("center_name")
    private String centername;

    @SerializedName("center_id")
    private Integer centerid;

    @SerializedName("non_pick")
    private Integer non_pick;


    @SerializedName("delivery_status")
    private Integer delivery_status;

    @SerializedName("partial_count")
    private Integer partial_count ;
    @SerializedName("mobile")
    private String mobile ;

    @SerializedName("distributor_name")
    private String distributor_name ;

    /**
     * An Integer here rather than a long, so the parsed value must fit in an int for Gson to read
     * it.
     */
    @SerializedName("distributor_id")
    private Integer distributor_id ;

    /**
     * Reads the delivered field declared just below. Its placement after the accessors has no
     * effect on Gson binding.
     */
    public Integer getDelivered() {
        return delivered;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    /**
     * Nullable like the other counts; a response without delivered leaves null, not 0.
     */
    @SerializedName("delivered")
    private Integer delivered ;

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public Integer getDistributor_id() {
        return distributor_id;
    }

    public void setDistributor_id(Integer distributor_id) {
        this.distributor_id = distributor_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getPartial_count() {
        return partial_count;
    }

    public void setPartial_count(Integer partial_count) {
        this.partial_count = partial_count;
    }

    public Integer getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(Integer delivery_status) {
        this.delivery_status = delivery_status;
    }

    public Integer getPickcount() {
        return pickcount;
    }

    public void setPickcount(Integer pickcount) {
        this.pickcount = pickcount;
    }

    public Integer getNondelivered() {
        return nondelivered;
    }

    public void setNondelivered(Integer nondelivered) {
        this.nondelivered = nondelivered;
    }

    public String getCentername() {
        return centername;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public Integer getCenterid() {
        return centerid;
    }

    public void setCenterid(Integer centerid) {
        this.centerid = centerid;
    }

    public Integer getNon_pick() {
        return non_pick;
    }

    public void setNon_pick(Integer non_pick) {
        this.non_pick = non_pick;
    }
}
