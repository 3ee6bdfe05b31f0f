/*
 * Holds one vendor payment or purchase-bill record, with Gson @SerializedName binding each JSON
 * key to a field that has a plain getter and setter. It carries invoice, bill and purchase
 * references, the amount, account head, vendor, approver and transaction details, and the class
 * does no checks or conversions of its own.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VendorPaymentdto implements Serializable {
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @SerializedName("date")
    private String date;

    public Integer getInvoiceid() {
        return invoiceid;
    }

    public void setInvoiceid(Integer invoiceid) {
        this.invoiceid = invoiceid;
    }

    public Integer getPayby() {
        return payby;
    }

    public void setPayby(Integer payby) {
        this.payby = payby;
    }

    /**
     * invoice_id, purchase_id and the record's own "id" stored in paymentid are separate
     * references, each null when absent.
     */
    @SerializedName("invoice_id")
    private Integer invoiceid;

    @SerializedName("pay_by")
    private Integer payby;

    /**
     * Primitive double, so a missing "amount" key leaves 0.0.
     */
    @SerializedName("amount")
    private double amt;

    public String getAccheadid() {
        return accheadid;
    }

    public void setAccheadid(String accheadid) {
        this.accheadid = accheadid;
    }

    /**
     * Held as a String here, whereas VendorDto reads "acc_head_id" as an Integer.
     */
    @SerializedName("acc_head_id")
    private String accheadid;

    public Integer getVendorid() {
        return vendorid;
    }

    public void setVendorid(Integer vendorid) {
        this.vendorid = vendorid;
    }

    @SerializedName("vendor_id")
    private Integer vendorid;

    public String getPurchasedate() {
        return purchasedate;
    }

    public void setPurchasedate(String purchasedate) {
        this.purchasedate = purchasedate;
    }

    @SerializedName("purchase_date")
    private String purchasedate;

    public Integer getBillstatus() {
        return billstatus;
    }

    public void setBillstatus(Integer billstatus) {
        this.billstatus = billstatus;
    }

    /**
     * bill_status and paid are Integers kept as sent, and nothing here gives their values a
     * meaning.
     */
    @SerializedName("bill_status")
    private Integer billstatus;

    public Integer getPurchaseby() {
        return purchaseby;
    }

    public void setPurchaseby(Integer purchaseby) {
        this.purchaseby = purchaseby;
    }

    @SerializedName("purchase_by")
    private Integer purchaseby;

    public Integer getPaymentid() {
        return paymentid;
    }

    public void setPaymentid(Integer paymentid) {
        this.paymentid = paymentid;
    }

    /**
     * paymentid is filled from the plain "id" key.
     */
    @SerializedName("id")
    private Integer paymentid;

    public String getAccheadname() {
        return accheadname;
    }

    public void setAccheadname(String accheadname) {
        this.accheadname = accheadname;
    }

    @SerializedName("acc_head_name")
    private String accheadname;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    @SerializedName("image_url")
    private String imgurl;

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    /**
     * "date", "purchase_date" and "create_date_time" are three independent String fields, and none
     * of them is parsed into a date type.
     */
    @SerializedName("create_date_time")
    private String createdate;

    public String getTxntype() {
        return txntype;
    }

    public void setTxntype(String txntype) {
        this.txntype = txntype;
    }

    @SerializedName("transaction_type")
    private String txntype;

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public Integer getPurchaseid() {
        return purchaseid;
    }

    public void setPurchaseid(Integer purchaseid) {
        this.purchaseid = purchaseid;
    }

    @SerializedName("purchase_id")
    private Integer purchaseid;

    public Integer getPaid() {
        return paid;
    }

    public void setPaid(Integer paid) {
        this.paid = paid;
    }

    @SerializedName("paid")
    private Integer paid;

    @SerializedName("approved_by")
    private Integer approvedby;

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    @SerializedName("bill_no")
    private String billno;

    public String getVendorname() {
        return vendorname;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    @SerializedName("vendor_name")
    private String vendorname;

    public String getUtr() {
        return utr;
    }

    public void setUtr(String utr) {
        this.utr = utr;
    }

    /**
     * utr holds the "utr_no" key.
     */
    @SerializedName("utr_no")
    private String utr;

    public Integer getApprovedby() {
        return approvedby;
    }

    public void setApprovedby(Integer approvedby) {
        this.approvedby = approvedby;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * username holds "user_name", while the Integer fields pay_by, purchase_by and approved_by
     * carry their own IDs.
     */
    @SerializedName("user_name")
    private String username;

}
