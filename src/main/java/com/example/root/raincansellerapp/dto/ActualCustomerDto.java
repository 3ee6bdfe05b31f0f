/*
 * Carries one customer's address record as parsed by Gson, with each field tied to a JSON key and
 * every value, the ids included, kept as a String; the class implements Serializable.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActualCustomerDto implements Serializable {
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The field for the date key is capitalised as Date, and setDate assigns it directly because
     * the parameter name differs only in case.
     */
    @SerializedName("date")
    String Date;
    /**
     * block_id, address_id and user_id are held as strings, so callers compare and pass these ids
     * as text rather than numbers.
     */
    @SerializedName("block_id")
    String blockid;

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getBlockid() {
        return blockid;
    }

    public void setBlockid(String blockid) {
        this.blockid = blockid;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    @SerializedName("address_id")
    String addressid;
    @SerializedName("user_id")
    String uid;
    @SerializedName("name")
    String name;
    @SerializedName("block_no")
    String block_no;
    @SerializedName("society_name")
    String societyname;
    @SerializedName("email")
    String email;
    @SerializedName("mobile")
    String mobile;
    /**
     * flat_no fills flat, which sits next to block_no and society_name as the other parts of the
     * address.
     */
    @SerializedName("flat_no")
    String flat;


    public String getBlock_no() {
        return block_no;
    }

    public void setBlock_no(String block_no) {
        this.block_no = block_no;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSocietyname() {
        return societyname;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }
}
