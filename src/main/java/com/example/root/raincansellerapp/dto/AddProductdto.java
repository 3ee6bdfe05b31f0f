/*
 * Describes one product purchase entry mapped to JSON by Gson. It combines purchase data (date,
 * quantity, price, bill number, purchase type, user) with product data such as name, brand, pack
 * size, image path, margin, day values, packing and rack number. Unlike the other DTO classes
 * here, it does not implement Serializable.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

public class AddProductdto {


    @SerializedName("purchase_date")
    String Date;

    @SerializedName("product_id")
    String Productid;

    /**
     * Quantity, price, pack size and MRP are held as strings, so any arithmetic needs parsing
     * first, and a malformed value fails at that point rather than during Gson parsing.
     */
    @SerializedName("purchase_quantity")
    String quantity;

    @SerializedName("purchase_price")
    String cost;

    @SerializedName("pack_size")
    String packsize;

    @SerializedName("time")
    String time;

    @SerializedName("user_id")
    String userid;

    @SerializedName("image_url")
    String imageurl;

    @SerializedName("mrp")
    String mrp;

    /**
     * This key is matched with its capital P exactly, unlike the snake-case keys around it.
     */
    @SerializedName("Productname")
    String Productname;

    /**
     * purchase_type fills Producttype, while the separate type key further down fills type, so the
     * two values are independent.
     */
    @SerializedName("purchase_type")
    String Producttype;

    /**
     * weight, margin, max_days and min_days are doubles that default to 0 when their keys are
     * absent.
     */
    @SerializedName("weight")
    private double weight;

    /**
     * billNo is the one camel-case key among the purchase fields.
     */
    @SerializedName("billNo")
    private String billNO;

    @SerializedName("margin")
    private double margin;

    @SerializedName("max_days")
    private double maxdays;

    @SerializedName("min_days")
    private double mindays;

    @SerializedName("brand_name")
    private String brand_name;

    /**
     * packing, rack_no and is_outofstock are boxed, so an absent key gives null, and unboxing that
     * null throws NullPointerException.
     */
    @SerializedName("packing")
    private Integer packing;

    @SerializedName("rack_no")
    private Integer rackno;

    @SerializedName("type")
    private String type;

    /**
     * user_name fills username, separate from the user_id text in userid.
     */
    @SerializedName("user_name")
    private String username;

    @SerializedName("is_outofstock")
    private Integer isoutofstock;

    public String getBillNO() {
        return billNO;
    }

    public void setBillNO(String billNO) {
        this.billNO = billNO;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public Integer getIsoutofstock() {
        return isoutofstock;
    }

    public void setIsoutofstock(Integer isoutofstock) {
        this.isoutofstock = isoutofstock;
    }

    public double getMargin() {
        return margin;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public double getMaxdays() {
        return maxdays;
    }

    public void setMaxdays(double maxdays) {
        this.maxdays = maxdays;
    }

    public double getMindays() {
        return mindays;
    }

    public void setMindays(double mindays) {
        this.mindays = mindays;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public Integer getPacking() {
        return packing;
    }

    public void setPacking(Integer packing) {
        this.packing = packing;
    }

    public String getPacksize() {
        return packsize;
    }

    public void setPacksize(String packsize) {
        this.packsize = packsize;
    }

    public String getProductid() {
        return Productid;
    }

    public void setProductid(String productid) {
        Productid = productid;
    }

    public String getProductname() {
        return Productname;
    }

    public void setProductname(String productname) {
        Productname = productname;
    }

    public String getProducttype() {
        return Producttype;
    }

    public void setProducttype(String producttype) {
        Producttype = producttype;
    }

    /**
     * Returns the raw purchase_quantity text unparsed.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public Integer getRackno() {
        return rackno;
    }

    public void setRackno(Integer rackno) {
        this.rackno = rackno;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
