/*
 * Holds one row of a user search result, with Gson @SerializedName binding each JSON key to a
 * field that has a plain getter and setter.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSearchDto implements Serializable
{

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("area_name")
    private String areaname;
    @SerializedName("society_name")
    private String societyname;
    @SerializedName("flat_no")
    private String flatno;
    @SerializedName("block")
    private String block;
    @SerializedName("mobile")
    private String mobile;
    /**
     * Unlike UserDTO, which reads "balance" as a long, this field is a Float. It keeps fractional
     * amounts, but stays null when the key is absent, so unboxing it then throws a
     * NullPointerException.
     */
    @SerializedName("balance")
    private Float balance;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getSocietyname() {
        return societyname;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public String getFlatno() {
        return flatno;
    }

    public void setFlatno(String flatno) {
        this.flatno = flatno;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Float getBalance() {
        return balance;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }
}
