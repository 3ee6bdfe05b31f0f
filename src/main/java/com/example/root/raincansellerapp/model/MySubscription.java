/*
 * Holds one subscription record as Gson reads it from JSON, each @SerializedName giving the JSON
 * key for its field. Renaming a Java field keeps the mapping, but changing a key string breaks it.
 * Values are only stored and returned; nothing is checked, parsed or derived. Keys missing from
 * the JSON leave primitive fields at 0 or false and object fields null, and Serializable lets a
 * whole record go through Java serialization as one object.
 */
package com.example.root.raincansellerapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MySubscription implements Serializable {

    @SerializedName("address_id")
    private long addressId;

    @SerializedName("area_name")
    private String areaName;


    @SerializedName("block")
    private String block;

    @SerializedName("cat_id")
    private String catid;

    @SerializedName("cat_name")
    private String catname;

    @SerializedName("city_name")
    private String cityName;

    /**
     * Boxed Integer, like productId, so a missing or null key gives null, and unboxing it into an
     * int throws NullPointerException.
     */
    @SerializedName("customer_id")
    private Integer customerId;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("description")
    private String description;

    @SerializedName("flat_no")
    private String flatNo;

    /**
     * A primitive int, so a missing key reads as 0 and can't be told apart from a real id of 0;
     * MySubscription1 maps the same key to a boxed Long.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Both setIsPaused and setPaused write this one field, so either setter leaves the same state.
     */
    @SerializedName("is_paused")
    private boolean isPaused;

    /**
     * Unlike is_paused, is_subscription and is_topup are kept as raw strings, so callers must
     * compare text rather than test a boolean.
     */
    @SerializedName("is_subscription")
    private String isSubscription;

    @SerializedName("is_topup")
    private String isTopup;

    /**
     * The Java name differs from the JSON key is_raincan_fulfilled; search by the key when tracing
     * where this value comes from.
     */
    @SerializedName("is_raincan_fulfilled")
    private String isproductby;

    @SerializedName("pack_size")
    private String packSize;

    @SerializedName("pin_code")
    private String pincode;

    /**
     * Stored next to priceFactor; no total or scaled price is computed from the two here.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("price_factor")
    private long priceFactor;

    @SerializedName("product_id")
    private Integer productId;

    /**
     * Read from the key name, while MySubscription1 reads product_name, so the same JSON fills
     * productName in only one of the two classes.
     */
    @SerializedName("name")
    private String productName;

    @SerializedName("seller_id")
    private String sellerId;

    @SerializedName("seller_name")
    private String sellerName;

    @SerializedName("society_name")
    private String societyName;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("status")
    private String status;

    /**
     * An int here but a long in MySubscription1, so copying between them needs a narrowing cast.
     */
    @SerializedName("sub_cat_id")
    private int subCatId;

    @SerializedName("sub_name")
    private String subcatname;

    public String getIsproductby() {
        return isproductby;
    }

    public void setIsproductby(String isproductby) {
        this.isproductby = isproductby;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getIsSubscription() {
        return isSubscription;
    }

    public void setIsSubscription(String isSubscription) {
        this.isSubscription = isSubscription;
    }

    public String getIsTopup() {
        return isTopup;
    }

    public void setIsTopup(String isTopup) {
        this.isTopup = isTopup;
    }

    /**
     * Declared after the first accessors but mapped like every other field, because Gson finds
     * fields by reflection, not by their place in the class.
     */
    @SerializedName("timing")
    private String timing;



    public long getAddressId() {
        return addressId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBlock() {
        return block;
    }

    public String getCatname() {
        return catname;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDescription() {
        return description;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Named isPaused() rather than getIsPaused(), following the boolean getter convention.
     */
    public boolean isPaused() {
        return isPaused;
    }

    public String getPackSize() {
        return packSize;
    }

    public String getPincode() {
        return pincode;
    }

    public double getPrice() {
        return price;
    }

    public long getPriceFactor() {
        return priceFactor;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public int getSubCatId() {
        return subCatId;
    }

    public String getTiming() {
        return timing;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Matches the field name, while setPaused matches the isPaused() getter; both assign the same
     * field.
     */
    public void setIsPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public void setPackSize(String packSize) {
        this.packSize = packSize;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceFactor(long priceFactor) {
        this.priceFactor = priceFactor;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCatId(int subCatId) {
        this.subCatId = subCatId;
    }

    public String getSubcatname() {
        return subcatname;
    }

    public void setSubcatname(String subcatname) {
        this.subcatname = subcatname;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }
}
