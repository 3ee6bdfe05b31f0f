/*
 * Holds one refundable delivery record that Gson maps to and from JSON. Every field except
 * refundflag has a @SerializedName giving its JSON key, and the getters and setters only read and
 * write those fields. Boxed Integer fields come back null when a key is absent, while the
 * primitive long, double and float fields fall back to zero, so callers must check the boxed ones
 * before unboxing. Two ID setters are overloaded to take either a long or an Integer. Being
 * Serializable lets whole instances pass through Java serialization.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Refunddto  implements Serializable {
    /**
     * Boxed, like productid, basketno, istopup and error: a response without "delivery_status"
     * leaves this null, and assigning getDeliverystatus() to an int then throws
     * NullPointerException.
     */
    @SerializedName("delivery_status")
    Integer deliverystatus;
    /**
     * Primitive, so a missing "society_id" reads as 0 rather than null; the same holds for the
     * other long IDs in this class.
     */
    @SerializedName("society_id")
    private long Societyid;
    @SerializedName("subarea_id")
    private long subareaid;
    @SerializedName("block_id")
    private long blockid;
    @SerializedName("customer_id")
    long custid;
    @SerializedName("product_id")
    Integer productid;
    @SerializedName("name")
    String productname;
    /**
     * quantity, refundedquantity and remainrefund are doubles, so fractional amounts such as 1.5
     * survive decoding; a missing key leaves 0.0.
     */
    @SerializedName("quantity")
    double quantity;
    @SerializedName("refunded_quantity")
    double refundedquantity;
    /**
     * Gson matches JSON keys letter for letter, so this key must stay spelled exactly as the JSON
     * spells it; the same applies to "remaning_quantity" below.
     */
    @SerializedName("remaning_refund_quantity")
    double remainrefund;
    @SerializedName("mrp")
    float mrp;
    @SerializedName("litre")
    float litre;
    @SerializedName("comment")
    String comment;
    @SerializedName("pick_status")
    private String pickstatus;
    @SerializedName("start_date")
    String startdate;
    @SerializedName("basket_no")
    Integer basketno;
    /**
     * The short JSON key "pid" lands in pconsumptionid, so the two names differ between the JSON
     * and the Java code.
     */
    @SerializedName("pid")
    Integer pconsumptionid;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("distributor")
    String distributor;
    @SerializedName("society")
    String societyname;
    @SerializedName("center_id")
    private long centerid;
    @SerializedName("center_name")
    String centername;
    @SerializedName("sub_area")
    String subarea;
    @SerializedName("block")
    String block;
    @SerializedName("flat")
    String flat;
    @SerializedName("bell")
    String bell;
    @SerializedName("image_url")
    String imageurl;
    @SerializedName("pack_size")
    String packsize;
    /**
     * discountedbill and tmepdiscountedbill are floats, so a missing key leaves them 0.0f rather
     * than null.
     */
    @SerializedName("discounted_bill")
    float discountedbill;
    @SerializedName("is_topup")
    Integer istopup;
    @SerializedName("timing")
    String timing;
    @SerializedName("sub_cat_id")
    Integer subcatid;
    @SerializedName("remaning_quantity")
    double remainingqty;
    @SerializedName("time")
    String time;
    @SerializedName("error")
    Integer error;
    @SerializedName("temp_discounted_bill")
    float tmepdiscountedbill;

    public Integer getDeliverystatus() {
        return deliverystatus;
    }

    public long getSocietyid() {
        return Societyid;
    }

    public long getSubareaid() {
        return subareaid;
    }

    public long getBlockid() {
        return blockid;
    }

    public long getCustid() {
        return custid;
    }

    public Integer getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getRefundedquantity() {
        return refundedquantity;
    }

    public double getRemainrefund() {
        return remainrefund;
    }

    public float getMrp() {
        return mrp;
    }

    public float getLitre() {
        return litre;
    }

    public String getComment() {
        return comment;
    }

    public String getPickstatus() {
        return pickstatus;
    }

    public String getStartdate() {
        return startdate;
    }

    public Integer getBasketno() {
        return basketno;
    }

    public Integer getPconsumptionid() {
        return pconsumptionid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDistributor() {
        return distributor;
    }

    public String getSocietyname() {
        return societyname;
    }

    public long getCenterid() {
        return centerid;
    }

    public String getCentername() {
        return centername;
    }

    public String getSubarea() {
        return subarea;
    }

    public String getBlock() {
        return block;
    }

    public String getFlat() {
        return flat;
    }

    public String getBell() {
        return bell;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getPacksize() {
        return packsize;
    }

    public float getDiscountedbill() {
        return discountedbill;
    }

    public Integer getIstopup() {
        return istopup;
    }

    public String getTiming() {
        return timing;
    }

    public Integer getSubcatid() {
        return subcatid;
    }

    public double getRemainingqty() {
        return remainingqty;
    }

    public String getTime() {
        return time;
    }

    public Integer getError() {
        return error;
    }

    public float getTmepdiscountedbill() {
        return tmepdiscountedbill;
    }

    public void setDeliverystatus(Integer deliverystatus) {
        this.deliverystatus = deliverystatus;
    }

    public void setSocietyid(long societyid) {
        Societyid = societyid;
    }

    /**
     * Chosen for primitive arguments: setSubareaid(5) binds here, because Java prefers widening an
     * int to long over boxing it to Integer.
     */
    public void setSubareaid(long subareaid) {
        this.subareaid = subareaid;
    }

    /**
     * Chosen only when the argument's static type is Integer; intValue() is widened to long, and a
     * null argument throws NullPointerException.
     */
    public void setSubareaid(Integer subareaid) {
        this.subareaid = subareaid.intValue();
    }

    public void setBlockid(long blockid) {
        this.blockid = blockid;
    }

    public void setCustid(long custid) {
        this.custid = custid;
    }

    public void setProductid(Integer productid) {
        this.productid = productid;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRefundedquantity(double refundedquantity) {
        this.refundedquantity = refundedquantity;
    }

    public void setRemainrefund(double remainrefund) {
        this.remainrefund = remainrefund;
    }

    public void setMrp(float mrp) {
        this.mrp = mrp;
    }

    public void setLitre(float litre) {
        this.litre = litre;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPickstatus(String pickstatus) {
        this.pickstatus = pickstatus;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setBasketno(Integer basketno) {
        this.basketno = basketno;
    }

    public void setPconsumptionid(Integer pconsumptionid) {
        this.pconsumptionid = pconsumptionid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public void setCenterid(long centerid) {
        this.centerid = centerid;
    }

    /**
     * Same pairing as setSubareaid: an Integer argument lands here and is widened to long, and a
     * null one throws NullPointerException.
     */
    public void setCenterid(Integer centerid) {
        this.centerid = centerid.intValue();
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public void setSubarea(String subarea) {
        this.subarea = subarea;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setBell(String bell) {
        this.bell = bell;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setPacksize(String packsize) {
        this.packsize = packsize;
    }

    public void setDiscountedbill(float discountedbill) {
        this.discountedbill = discountedbill;
    }

    public void setIstopup(Integer istopup) {
        this.istopup = istopup;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public void setSubcatid(Integer subcatid) {
        this.subcatid = subcatid;
    }

    public void setRemainingqty(double remainingqty) {
        this.remainingqty = remainingqty;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setTmepdiscountedbill(float tmepdiscountedbill) {
        this.tmepdiscountedbill = tmepdiscountedbill;
    }

    private boolean refundflag=false;

    public boolean isRefundflag() {
        return refundflag;
    }

    public void setRefundflag(boolean refundflag) {
        this.refundflag = refundflag;
    }

}
