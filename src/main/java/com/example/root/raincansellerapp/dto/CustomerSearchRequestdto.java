/*
 * Collects a society id, block id, flat number, mobile and user id, each bound to a JSON key by
 * @SerializedName. The ids are primitive longs, so an unset id is serialized as 0 rather than left
 * out. An unset flat or mobile is null, which Gson omits by default.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerSearchRequestdto implements Serializable
{
    @SerializedName("block_id")
    private long blockId;
    /**
     * The field flat is sent under the key flat_no.
     */
    @SerializedName("flat_no")
    private String flat;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("society_id")
    private long societyId;
    /**
     * The field uid is sent under the key user_id.
     */
    @SerializedName("user_id")
    private long uid;

    public long getBlockId() {
        return blockId;
    }

    public String getFlat() {
        return flat;
    }

    public String getMobile() {
        return mobile;
    }

    public long getSocietyId() {
        return societyId;
    }

    public long getUid() {
        return uid;
    }

    public void setBlockId(long blockId) {
        this.blockId = blockId;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSocietyId(long societyId) {
        this.societyId = societyId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
