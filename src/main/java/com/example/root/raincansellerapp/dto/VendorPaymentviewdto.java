/*
 * Holds one vendor payment record as Gson maps it from JSON, and can be written back out the same
 * way. Each field's @SerializedName gives its JSON key, so the Java names can differ freely from
 * the wire format. Gson sets the private fields directly, so the getters and setters matter only
 * to Java callers. Nothing is checked or converted here: dates stay as strings, and ids, status
 * and paid flags are kept exactly as received. Serializable lets a whole instance be passed
 * through Java serialization.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VendorPaymentviewdto implements Serializable {
    @SerializedName("id")
    private Integer paymentid;
    @SerializedName("purchase_id")
    private Integer purchaseid;
    @SerializedName("date")
    private String date;
    @SerializedName("vendor_name")
    private String vendorname;
    @SerializedName("amount")
    private double amt;
    @SerializedName("transaction_type")
    private String txntype;
    @SerializedName("pay_by")
    private String payby;
    @SerializedName("acc_head_id")
    private String accheadid;
    @SerializedName("acc_head_name")
    private String accheadname;
    @SerializedName("vendor_id")
    private Integer vendorid;
    @SerializedName("approved_by")
    private Integer approvedby;
    @SerializedName("bill_status")
    private Integer billstatus;
    @SerializedName("user_name")
    private String username;
    @SerializedName("image_url")
    private String imgurl;
    @SerializedName("create_date_time")
    private String createdate;
    @SerializedName("utr_no")
    private String  utr;
    @SerializedName("paid")
    private Integer paid;
    @SerializedName("bill_no")
    private String billno;
    @SerializedName("purchase_date")
    private String purchasedate;
    @SerializedName("purchase_by")
    private Integer purchaseby;
    @SerializedName("invoice_id")
    private Integer invoiceid;

    public String getAccheadid() {
        return accheadid;
    }

    public String getAccheadname() {
        return accheadname;
    }

    /**
     * Returns the primitive, so a missing amount comes back as 0.0 rather than null.
     */
    public double getAmt() {
        return amt;
    }

    public Integer getApprovedby() {
        return approvedby;
    }

    public String getBillno() {
        return billno;
    }

    public Integer getBillstatus() {
        return billstatus;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getDate() {
        return date;
    }

    public String getImgurl() {
        return imgurl;
    }

    public Integer getInvoiceid() {
        return invoiceid;
    }

    public Integer getPaid() {
        return paid;
    }

    public String getPayby() {
        return payby;
    }

    public Integer getPaymentid() {
        return paymentid;
    }

    public Integer getPurchaseby() {
        return purchaseby;
    }

    public String getPurchasedate() {
        return purchasedate;
    }

    public Integer getPurchaseid() {
        return purchaseid;
    }

    public String getTxntype() {
        return txntype;
    }

    public String getUsername() {
        return username;
    }

    public String getUtr() {
        return utr;
    }

    public Integer getVendorid() {
        return vendorid;
    }

    public String getVendorname() {
        return vendorname;
    }

    public void setAccheadid(String accheadid) {
        this.accheadid = accheadid;
    }

    public void setAccheadname(String accheadname) {
        this.accheadname = accheadname;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public void setApprovedby(Integer approvedby) {
        this.approvedby = approvedby;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public void setBillstatus(Integer billstatus) {
        this.billstatus = billstatus;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setInvoiceid(Integer invoiceid) {
        this.invoiceid = invoiceid;
    }

    public void setPaid(Integer paid) {
        this.paid = paid;
    }

    public void setPayby(String payby) {
        this.payby = payby;
    }

    public void setPaymentid(Integer paymentid) {
        this.paymentid = paymentid;
    }

    public void setPurchaseby(Integer purchaseby) {
        this.purchaseby = purchaseby;
    }

    public void setPurchasedate(String purchasedate) {
        this.purchasedate = purchasedate;
    }

    public void setPurchaseid(Integer purchaseid) {
        this.purchaseid = purchaseid;
    }

    public void setTxntype(String txntype) {
        this.txntype = txntype;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUtr(String utr) {
        this.utr = utr;
    }

    public void setVendorid(Integer vendorid) {
        this.vendorid = vendorid;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }
}
