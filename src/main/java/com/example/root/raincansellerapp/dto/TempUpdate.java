/*
 * Describes a subscription update as Gson-mapped fields, and Serializable lets it be passed along
 * as one object. Most ids, quantity and price factor are strings. frequency_id is a long and
 * week_days is an Integer array. Each accessor reads or writes its field directly, with no
 * validation.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TempUpdate implements Serializable {
    /**
     * The customer, seller, product and promotion ids are strings. Numeric ids sent through them
     * go out as JSON strings, such as "12" rather than 12.
     */
    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("seller_id")
    private String sellerId;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("promotion_id")
    private String promotionId;

    /**
     * Held as text, so a factor such as 1.5 is written as "1.5" and is never parsed here.
     */
    @SerializedName("price_factor")
    private String priceFactor;

    /**
     * The Java name is qty, but Gson reads and writes it under the key quantity.
     */
    @SerializedName("quantity")
    private String qty;

    /**
     * The dates and times are free-form strings. Nothing checks that the start comes before the
     * end.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    /**
     * A primitive long, so a missing key leaves 0 and the value is never null.
     */
    @SerializedName("frequency_id")
    private long frequencyId;

    @SerializedName("slot_id")
    private String slotId;

    /**
     * Package-private, unlike the other fields, so code in the same package can change it without
     * the setter.
     */
    @SerializedName("week_days")
    Integer[] week_days;

    @SerializedName("timing")
    private String timing;

    /**
     * The JSON key is sub_id, so getId and setId work on that key, not on a key named id.
     */
    @SerializedName("sub_id")
    private String id;

    public String getCustomerId() {
        return customerId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getFrequencyId() {
        return frequencyId;
    }

    public String getId() {
        return id;
    }

    public String getPriceFactor() {
        return priceFactor;
    }

    public String getProductId() {
        return productId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getQty() {
        return qty;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTiming() {
        return timing;
    }

    /**
     * Returns the stored array itself, not a copy. Changes made through it show up in this object.
     */
    public Integer[] getWeek_days() {
        return week_days;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFrequencyId(long frequencyId) {
        this.frequencyId = frequencyId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPriceFactor(String priceFactor) {
        this.priceFactor = priceFactor;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    /**
     * Stores the caller's array as given. Later changes to that array change this object, and null
     * is accepted.
     */
    public void setWeek_days(Integer[] week_days) {
        this.week_days = week_days;
    }
}
