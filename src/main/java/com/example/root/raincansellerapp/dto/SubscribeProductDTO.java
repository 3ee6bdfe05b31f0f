/*
 * Assembles a product subscription that Gson writes as JSON. It carries customer, block, address
 * and flat, slot, start date, frequency, product, quantity, coupon, promotion, seller and offer,
 * plus monthly and weekday lists. The setters fill the fields one by one, and Gson writes them
 * under the annotated keys. By default Gson leaves null fields out of its output, so unset boxed
 * fields and lists are omitted rather than sent as null, unless the Gson instance turns on
 * serializeNulls.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubscribeProductDTO implements Serializable {
    /**
     * A primitive long, so it is always written, as 0 when never set.
     */
    @SerializedName("customer_id")
    private long customerId;
    /**
     * blockId and addressId are Strings, not numbers, so Gson writes them as JSON strings, for
     * example "12" rather than 12.
     */
    @SerializedName("block_id")
    private String blockId;
    @SerializedName("address_id")
    private String addressId;
    @SerializedName("flat")
    private String flat;
    @SerializedName("slot_id")
    private Integer slotId;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("frequency_id")
    private Integer frequencyId;
    /**
     * The message text goes out under the key "comment", and marketuid below goes out under
     * "user_id".
     */
    @SerializedName("comment")
    private String msg;
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("user_id")
    private Integer marketuid;

    @SerializedName("coupon_id")
    private Integer coupid;

    /**
     * qty goes out under "quantity", and coupid above goes out under "coupon_id".
     */
    @SerializedName("quantity")
    private Integer qty;

    @SerializedName("promotion_id")
    private Integer promotionId;

    /**
     * Boxed Long, so an unset seller is left out of the output instead of being written as 0.
     */
    @SerializedName("seller_id")
    private Long sellerId;

    public Integer getMarketuid() {
        return marketuid;
    }

    public void setMarketuid(Integer marketuid) {
        this.marketuid = marketuid;
    }

    public Integer getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Integer promotionId) {
        this.promotionId = promotionId;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Integer getCoupid() {
        return coupid;
    }

    public void setCoupid(Integer coupid) {
        this.coupid = coupid;
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getBlockId() {
        return blockId;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getFlat() {
        return flat;
    }

    public Integer getSlotId() {
        return slotId;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getFrequencyId() {
        return frequencyId;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setFrequencyId(Integer frequencyId) {
        this.frequencyId = frequencyId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * Both lists are written as JSON arrays of integers. The setters keep the caller's list
     * itself, so edits made to it before serialization are included.
     */
    @SerializedName("monthly")
    ArrayList<Integer> monthly;
    @SerializedName("week_days")
    ArrayList<Integer> week_days;
    /**
     * Unlike the Integer IDs, offerID is a String, so Gson writes it quoted.
     */
    @SerializedName("offer_id")
    String offerID;

    public ArrayList<Integer> getMonthly() {
        return monthly;
    }

    public void setMonthly(ArrayList<Integer> monthly) {
        this.monthly = monthly;
    }

    public ArrayList<Integer> getWeek_days() {
        return week_days;
    }

    public void setWeek_days(ArrayList<Integer> week_days) {
        this.week_days = week_days;
    }

    public String getOfferID() {
        return offerID;
    }

    public void setOfferID(String offerID) {
        this.offerID = offerID;
    }
}
