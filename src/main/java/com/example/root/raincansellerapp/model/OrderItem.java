/*
 * Holds one order line as plain values that callers fill through setters, since it has no JSON
 * annotations and no constructor arguments. Every text value, including quantity, price factor and
 * discounted bill, is kept as a String, so any numeric use needs parsing by the caller. Beyond
 * lineId, only the noProduct, showDateHeader, paused and topup flags hold non-text state, and
 * their defaults decide how an item looks before anything is set.
 */
package com.example.root.raincansellerapp.model;

import java.io.Serializable;

public class OrderItem implements Serializable {
    /**
     * Sixteen String fields share one declaration; each stays null until its setter runs.
     */
    private String customercontact, qty, packSize, priceFactor, name, timing, discountedBill, day, date, productUrl, block, flatno, societyname, address,customername,mobile;
    /**
     * Stays 0 until setLineId is called.
     */
    private long lineId;
    /**
     * Starts true, so a new item counts as having no product until setNoProduct(false) is called.
     */
    private boolean noProduct = true;
    /**
     * Starts false, so no date header is flagged for an item unless setShowDateHeader(true) is
     * called.
     */
    private boolean showDateHeader = false;
    /**
     * Both default to false until their setters run.
     */
    private boolean paused,topup;


    public boolean isShowDateHeader() {
        return showDateHeader;
    }

    public void setShowDateHeader(boolean showDateHeader) {
        this.showDateHeader = showDateHeader;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }



    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public String getDiscountedBill() {
        return discountedBill;
    }

    public void setDiscountedBill(String discountedBill) {
        this.discountedBill = discountedBill;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public String getSocietyname() {
        return societyname;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPackSize() {
        return packSize;
    }

    public void setPackSize(String packSize) {
        this.packSize = packSize;
    }

    public String getPriceFactor() {
        return priceFactor;
    }

    public void setPriceFactor(String priceFactor) {
        this.priceFactor = priceFactor;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isNoProduct() {
        return noProduct;
    }

    public void setNoProduct(boolean noProduct) {
        this.noProduct = noProduct;
    }



    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getFlatno() {
        return flatno;
    }

    public void setFlatno(String flatno) {
        this.flatno = flatno;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomercontact(String customercontact) {
        this.customercontact = customercontact;
    }

    public String getCustomercontact() {
        return customercontact;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
    public boolean isTopup() {
        return topup;
    }

    public void setTopup(boolean topup) {
        this.topup = topup;
    }
}
