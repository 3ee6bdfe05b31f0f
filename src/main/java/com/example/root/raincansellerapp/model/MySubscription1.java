/*
 * Holds one scheduled subscription record as Gson reads it from JSON, sharing most keys with
 * MySubscription but adding start and end dates, frequency, delivery slot, quantity and week_days.
 * Each @SerializedName gives the JSON key, so changing a key string breaks the mapping while
 * renaming the Java field does not. Values are stored and returned as received, with no parsing of
 * the date, time or week-day text. Missing keys leave primitives at 0 or false and boxed or String
 * fields null.
 */
package com.example.root.raincansellerapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MySubscription1 implements Serializable {
    @SerializedName("address_id")
    private long addressId;

    @SerializedName("area_name")
    private String areaName;

    @SerializedName("block")
    private String block;

    @SerializedName("city_name")
    private String cityName;

    /**
     * Boxed Integer, so it is null when the key is absent; unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("customer_id")
    private Integer customerId;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("description")
    private String description;

    /**
     * end_date and end_time, like start_date and start_time, stay strings; any comparison or
     * arithmetic on them needs parsing first, and no format is fixed here.
     */
    @SerializedName("end_date")
    private String endDate;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("flat_no")
    private String flatNo;

    /**
     * frequencyId and frequencyName arrive as separate keys; nothing here keeps them consistent,
     * and the same holds for slotId and slotName.
     */
    @SerializedName("frequency_id")
    private Integer frequencyId;

    @SerializedName("frequency_name")
    private String frequencyName;

    /**
     * Boxed Long: a missing id stays null instead of 0, so check for null before unboxing and
     * compare with equals, because == on Long compares references.
     */
    @SerializedName("id")
    private Long id;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Written through setIsPaused and read through isPaused(); a missing key leaves it false.
     */
    @SerializedName("is_paused")
    private boolean isPaused;

    @SerializedName("pack_size")
    private String packSize;

    @SerializedName("pin_code")
    private String pincode;

    /**
     * Stored apart from priceFactor and quantity; no line total is computed from them here.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("price_factor")
    private long priceFactor;

    @SerializedName("product_id")
    private Integer productId;

    /**
     * Read from product_name, while MySubscription reads its product name from the key name.
     */
    @SerializedName("product_name")
    private String productName;

    /**
     * Boxed, so an absent quantity is null rather than 0.
     */
    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("seller_id")
    private String sellerId;

    @SerializedName("seller_name")
    private String sellerName;

    @SerializedName("slot_id")
    private Integer slotId;

    @SerializedName("slot_name")
    private String slotName;

    @SerializedName("society_name")
    private String societyName;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("status")
    private String status;

    /**
     * A long here but an int in MySubscription, so code copying between the two must narrow it.
     */
    @SerializedName("sub_cat_id")
    private long subCatId;

    @SerializedName("timing")
    private String timing;

    /**
     * Keeps the JSON key as its Java name, hence getWeek_days and setWeek_days; it is held as one
     * string and never split into separate days here.
     */
    @SerializedName("week_days")
    private String week_days;

    public long getAddressId() {
        return addressId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBlock() {
        return block;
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

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public Integer getFrequencyId() {
        return frequencyId;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public Integer getQuantity() {
        return quantity;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public Integer getSlotId() {
        return slotId;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public long getSubCatId() {
        return subCatId;
    }

    public String getTiming() {
        return timing;
    }

    public String getWeek_days() {
        return week_days;
    }

    public boolean isPaused() {
        return isPaused;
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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public void setFrequencyId(Integer frequencyId) {
        this.frequencyId = frequencyId;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsPaused(boolean isPaused) {
        this.isPaused = isPaused;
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

    /**
     * The parameter carries the JSON key's name but is simply assigned to productName.
     */
    public void setProductName(String product_name) {
        this.productName = product_name;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCatId(long subCatId) {
        this.subCatId = subCatId;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public void setWeek_days(String week_days) {
        this.week_days = week_days;
    }
}
