/*
 * Holds one customer entry as parsed by Gson, mixing text fields such as status, comment, date and
 * address parts with a numeric block id, society id and balance. The class implements
 * Serializable.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddDatadto implements Serializable {


    @SerializedName("status")
    String status;

    @SerializedName("comment")
    String comment;

    @SerializedName("date")
    String Date;

    /**
     * The last_sub_del key is kept as raw text in lastsub.
     */
    @SerializedName("last_sub_del")
    String lastsub;

    @SerializedName("society_name")
    String societyname;

    /**
     * block_no fills the text field block, which is separate from the numeric blockid further
     * down.
     */
    @SerializedName("block_no")
    String block;

    @SerializedName("flat_no")
    String flat;

    @SerializedName("mobile")
    String mobile;

    @SerializedName("email")
    String email;

    /**
     * The customer_name key fills name, read through getName.
     */
    @SerializedName("customer_name")
    String name;

    /**
     * blockid, balance and societyid are primitives, so a missing key leaves 0, which cannot be
     * told apart from a real 0.
     */
    @SerializedName("block_id")
    long blockid;

    @SerializedName("balance")
    double balance;

    @SerializedName("society_id")
    long societyid;


    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getBlockid() {
        return blockid;
    }

    public void setBlockid(long blockid) {
        this.blockid = blockid;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public long getSocietyid() {
        return societyid;
    }

    public void setSocietyid(long societyid) {
        this.societyid = societyid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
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

    public String getLastsub() {
        return lastsub;
    }

    public void setLastsub(String lastsub) {
        this.lastsub = lastsub;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
