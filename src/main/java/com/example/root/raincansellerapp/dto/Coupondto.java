/*
 * Combines a customer's contact and address fields (name, mobile, society, area, block, flat) with
 * a product, its quantity, balance and total, and a start and end date kept as strings. Everything
 * is mapped from JSON through Gson's @SerializedName. The numeric fields are boxed Integer, so
 * each is null when its key is absent. Nothing here relates balance, quantity and total to one
 * another.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Coupondto implements Serializable
{
    @SerializedName("area_name")
    String areaname;
    @SerializedName("balance")
    Integer balance;
    @SerializedName("block")
    String block;
    /**
     * The JSON keys id and name describe the customer and land in custid and custname.
     */
    @SerializedName("id")
    Integer custid;
    @SerializedName("name")
    String custname;
    /**
     * Dates stay as the raw strings from the JSON, with no parsing or format check.
     */
    @SerializedName("end_date")
    String endDate;
    @SerializedName("flat_no")
    String flatno;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("product_id")
    Integer productid;
    @SerializedName("product_name")
    String productname;
    @SerializedName("quantity")
    Integer quantity;
    @SerializedName("society_name")
    String societyname;
    @SerializedName("start_date")

    String startdate;
    /**
     * The key is the capitalized Total, and Gson matches keys case-sensitively, so a lower-case
     * total key would leave this field null.
     */
    @SerializedName("Total")

    Integer total;
    public String getAreaname() {
        return areaname;
    }

    public Integer getBalance() {
        return balance;
    }

    public String getBlock() {
        return block;
    }

    public Integer getCustid() {
        return custid;
    }

    public String getCustname() {
        return custname;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFlatno() {
        return flatno;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getSocietyname() {
        return societyname;
    }

    public String getStartdate() {
        return startdate;
    }

    public Integer getTotal() {
        return total;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setCustid(Integer custid) {
        this.custid = custid;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFlatno(String flatno) {
        this.flatno = flatno;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProductid(Integer productid) {
        this.productid = productid;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
