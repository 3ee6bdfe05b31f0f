/*
 * Holds a purchase record as Gson maps it from JSON. It covers the vendor, bill and purchase-order
 * numbers, purchase date and id, and payment details (paid amount, pay_by, transaction type, UTR
 * number, account head). It also holds tcs_amount, the total, and a nested list of AddProductdto
 * items from purchase_data. The amounts mix types: amount, paidamount and tcsAmount are primitive
 * doubles that read as 0.0 when absent, while totalamount is a boxed Double that stays null. No
 * amount is computed from another here.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DataDto  implements Serializable
{
    @SerializedName("acc_head_id")
        private Integer accheadid;
    @SerializedName("amount")
    private double amount;
    /**
     * Two fields take bill numbers under separate keys: billNo fills billNO and bill_no fills
     * billno. Gson fills whichever key the JSON carries and leaves the other null.
     */
    @SerializedName("billNo")
    private String billNO;
    @SerializedName("bill_no")
    private String billno;
    @SerializedName("paid_amount")
    private double paidamount;
    @SerializedName("pay_by")
    private Integer payby;
    /**
     * The key po_number lands in po_no.
     */
    @SerializedName("po_number")
    private String  po_no;
    /**
     * Gson builds each element as an AddProductdto. If purchase_data is absent the list is null,
     * and the getter returns the stored list itself.
     */
    @SerializedName("purchase_data")
    private ArrayList<AddProductdto> productList;
    @SerializedName("purchase_date")
    private String purchasedate;
    @SerializedName("purchase_id")
    private Integer purchaseid;
    @SerializedName("tcs_amount")
    private double tcsAmount;
    /**
     * Boxed Double, so assigning a null total to a double throws NullPointerException, unlike
     * amount or tcsAmount, which fall back to 0.0.
     */
    @SerializedName("total_amount")
    private Double totalamount;
    @SerializedName("transaction_type")
    private String trxntype;
    /**
     * The key user_id fills uid. Further down, vendor_id fills vendorid and utr_no fills utrno.
     */
    @SerializedName("user_id")
    private Integer uid;
    @SerializedName("utr_no")
    private String utrno;
    @SerializedName("vendor_id")
    private Integer vendorid;
    @SerializedName("vendor_name")
    private String vendorname;

    public Integer getAccheadid() {
        return accheadid;
    }

    public double getAmount() {
        return amount;
    }

    public String getBillNO() {
        return billNO;
    }

    public String getBillno() {
        return billno;
    }

    public double getPaidamount() {
        return paidamount;
    }

    public Integer getPayby() {
        return payby;
    }

    public String getPo_no() {
        return po_no;
    }

    public ArrayList<AddProductdto> getProductList() {
        return productList;
    }

    public String getPurchasedate() {
        return purchasedate;
    }

    public Integer getPurchaseid() {
        return purchaseid;
    }

    public double getTcsAmount() {
        return tcsAmount;
    }

    public Double getTotalamount() {
        return totalamount;
    }

    public String getTrxntype() {
        return trxntype;
    }

    public Integer getUid() {
        return uid;
    }

    public String getUtrno() {
        return utrno;
    }

    public Integer getVendorid() {
        return vendorid;
    }

    public String getVendorname() {
        return vendorname;
    }

    public void setAccheadid(Integer accheadid) {
        this.accheadid = accheadid;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBillNO(String billNO) {
        this.billNO = billNO;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public void setPaidamount(double paidamount) {
        this.paidamount = paidamount;
    }

    public void setPayby(Integer payby) {
        this.payby = payby;
    }

    public void setPo_no(String po_no) {
        this.po_no = po_no;
    }

    public void setProductList(ArrayList<AddProductdto> productList) {
        this.productList = productList;
    }

    public void setPurchasedate(String purchasedate) {
        this.purchasedate = purchasedate;
    }

    public void setPurchaseid(Integer purchaseid) {
        this.purchaseid = purchaseid;
    }

    public void setTcsAmount(double tcsAmount) {
        this.tcsAmount = tcsAmount;
    }

    public void setTotalamount(Double totalamount) {
        this.totalamount = totalamount;
    }

    public void setTrxntype(String trxntype) {
        this.trxntype = trxntype;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setUtrno(String utrno) {
        this.utrno = utrno;
    }

    public void setVendorid(Integer vendorid) {
        this.vendorid = vendorid;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }
}
