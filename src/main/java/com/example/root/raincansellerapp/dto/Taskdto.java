/*
 * Maps one JSON task record onto Java fields through Gson's @SerializedName keys, and Serializable
 * lets a whole record be passed along as one object. Each field has a plain getter and setter with
 * no checks, so the object holds whatever was parsed or last set. Numeric keys use mixed types.
 * Integer fields stay null when their key is absent. long and double fields fall back to 0 in the
 * same case.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Taskdto implements Serializable {
    /**
     * Holds the name text the record carries beside distributor_id. Nothing links the two, so they
     * can disagree.
     */
    @SerializedName("distributor_name")
    private String distributorname;
    @SerializedName("name")
    private String name;
    @SerializedName("center_name")
    private String centername;
    @SerializedName("flat_no")
    private String flatno;
    @SerializedName("block")
    private String block;
    /**
     * Kept as the raw string from the JSON. Nothing here parses or checks its format.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("society_name")
    private String societyname;
    @SerializedName("customer_name")
    private String customername;
    /**
     * id, center_id and distributor_id are boxed Integers, so a missing key leaves them null.
     * Unboxing one of them into an int then throws.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("center_id")
    private Integer centerid;
    @SerializedName("distributor_id")
    private Integer disid;
    /**
     * customer_id and society_id are primitive longs. A missing key reads as 0, which cannot be
     * told apart from a real id of 0.
     */
    @SerializedName("customer_id")
    private long custid;
    @SerializedName("society_id")
    private long society_id;
    /**
     * balance and amount are doubles. A missing key gives 0.0, and sums of money in double can
     * show rounding errors such as 0.1 + 0.2 = 0.30000000000000004.
     */
    @SerializedName("balance")
    private double balance;
    /**
     * Kept as a string, not a number, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName("days")
    private String days;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;
    @SerializedName("coupon")
    private String coupon;
    @SerializedName("amount")
    private double amount;
    /**
     * flat is bound to its own key, separate from flat_no. The two may hold different values and
     * are never merged here.
     */
    @SerializedName("flat")
    private String flat;
    @SerializedName("comment")
    private String comment;
    @SerializedName("status")
    private String status;
    @SerializedName("type")
    private String type;

    public String getSociety() {
        return society;
    }

    /**
     * Bound to the key society, separate from society_name. getSociety and getSocietyname can
     * return different values for the same record.
     */
    @SerializedName("society")
    private String society;

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public String getBlock() {
        return block;
    }

    public Integer getCenterid() {
        return centerid;
    }

    public String getCentername() {
        return centername;
    }

    public String getComment() {
        return comment;
    }

    public String getCoupon() {
        return coupon;
    }

    public long getCustid() {
        return custid;
    }

    public String getCustomername() {
        return customername;
    }

    public String getDate() {
        return date;
    }

    public String getDays() {
        return days;
    }

    public Integer getDisid() {
        return disid;
    }

    public String getDistributorname() {
        return distributorname;
    }

    public String getEmail() {
        return email;
    }

    public String getFlat() {
        return flat;
    }

    public String getFlatno() {
        return flatno;
    }

    public Integer getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public long getSociety_id() {
        return society_id;
    }

    public String getSocietyname() {
        return societyname;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setCenterid(Integer centerid) {
        this.centerid = centerid;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCustid(long custid) {
        this.custid = custid;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDisid(Integer disid) {
        this.disid = disid;
    }

    public void setDistributorname(String distributorname) {
        this.distributorname = distributorname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setFlatno(String flatno) {
        this.flatno = flatno;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public void setSociety_id(long society_id) {
        this.society_id = society_id;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
