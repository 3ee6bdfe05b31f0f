/*
 * Maps a JSON payment or customer record onto fields through Gson @SerializedName, with several
 * Java names differing from their keys (id to custid, flat_no to flat, sign_status to statuspay).
 * An instance can also carry a PaymentData list of further PaymentDto rows, so one class serves as
 * both a wrapper and its elements. A static slot holds one shared instance, created lazily by
 * getInstance() and replaceable through setPaymentDto(). getPaymentDto() returns whatever is
 * currently in that slot, which is null until one of the other two has run.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentDto implements Serializable {



    /**
     * The key sign_status binds here. signstatus_pay is a different key with its own field, so the
     * two statuses are parsed separately.
     */
    @SerializedName("sign_status")
    String statuspay;

    /**
     * The keys user_id and userid_pay fill two separate Integer fields, and each stays null when
     * its key is absent.
     */
    @SerializedName("user_id")
    Integer userid;

    @SerializedName("userid_pay")
    Integer useridpay;

    @SerializedName("name")
    String custname;

    /**
     * The JSON key id maps to custid. Being a primitive long, it stays 0 when id is missing.
     */
    @SerializedName("id")
    long custid;

    @SerializedName("receipt_number")
    String reciptno;

    @SerializedName("sub_area")
    String subarea;

    @SerializedName("block")
    String block;

    @SerializedName("flat_no")
    String flat;

    @SerializedName("society_name")
    String societyname;

    @SerializedName("area_name")
    String areaname;

    @SerializedName("address_id")
    long addressid;

    @SerializedName("block_id")
    long blockid;
    /**
     * Boxed Integer, so a missing pin reads back as null, and unboxing it to int would throw
     * NullPointerException.
     */
    @SerializedName("pin")
    Integer pin;

    public String getSignstatus_pay() {
        return signstatus_pay;
    }

    public void setSignstatus_pay(String signstatus_pay) {
        this.signstatus_pay = signstatus_pay;
    }

    @SerializedName("signstatus_pay")
    String signstatus_pay;

    public String getReciptno() {
        return reciptno;
    }

    public void setReciptno(String reciptno) {
        this.reciptno = reciptno;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public long getCustid() {
        return custid;
    }

    public void setCustid(long custid) {
        this.custid = custid;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getSubarea() {
        return subarea;
    }

    public void setSubarea(String subarea) {
        this.subarea = subarea;
    }



    @SerializedName("type")
    String paymenttype;

    @SerializedName("email")
    String email;

    @SerializedName("mobile")
    String mobile;

    /**
     * Declared private, like paymentdata and the static slot. The remaining fields have package
     * access, so classes in this package can reach them without accessors.
     */
    @SerializedName("is_coupon")
    private Integer iscouponcust;

    /**
     * concat and concat1 through concat5 are six independent string keys. concat1 is declared
     * further down, which has no effect on Gson binding.
     */
    @SerializedName("concat")
    String concat;

    @SerializedName("paymentThrough")
    String paymentThrough;

    @SerializedName("concat2")
    String concat2;

    @SerializedName("concat3")
    String concat3;

    @SerializedName("concat4")
    String concat4;

    @SerializedName("concat5")
    String concat5;

    @SerializedName("bag_count")
    Integer bag_count;

    /**
     * The key last_date_bag_delivered maps to last_deliver_bag. It is kept as text with no date
     * parsing.
     */
    @SerializedName("last_date_bag_delivered")
    String last_deliver_bag;

    @SerializedName("isAddBag")
    Integer isAddBag;

    public Integer getIsAddBag() {
        return isAddBag;
    }

    public void setIsAddBag(Integer isAddBag) {
        this.isAddBag = isAddBag;
    }

    public Integer getUseridpay() {
        return useridpay;
    }

    public void setUseridpay(Integer useridpay) {
        this.useridpay = useridpay;
    }

    public String getCommentpay() {
        return commentpay;
    }

    public void setCommentpay(String commentpay) {
        this.commentpay = commentpay;
    }

    public Float getAmountpay() {
        return amountpay;
    }

    public void setAmountpay(Float amountpay) {
        this.amountpay = amountpay;
    }

    @SerializedName("app")
    Integer app;

    /**
     * A boxed Float kept apart from the primitive amount. It is null when amount_pay is absent,
     * whereas amount defaults to 0.0.
     */
    @SerializedName("amount_pay")
    Float amountpay;

    /**
     * The key begins with a capital P. Gson matches keys case-sensitively, so a lowercase
     * preferedtime_pay would not bind here.
     */
    @SerializedName("Preferedtime_pay")
    String preferedtimepay;

    @SerializedName("comment_pay")
    String commentpay;

    @SerializedName("emailstatus")
    String emailstatus;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @SerializedName("amount")
    double amount;

    /**
     * Autoboxes the primitive field, so the result is never null; a missing balance key reads back
     * as 0.0.
     */
    public Double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * This overload takes a Double and unboxes it on assignment, so passing null throws
     * NullPointerException.
     */
    public void setBalance(Double balance) {
        this.balance = balance;
    }

    @SerializedName("balance")
    double balance;

    /**
     * Static, so both Gson and Java serialization skip it. It is shared by every caller of
     * getInstance in the process rather than belonging to any parsed record.
     */
    private static PaymentDto paymentDto;




    public long getBlockid() {
        return blockid;
    }

    public void setBlockid(long blockid) {
        this.blockid = blockid;
    }

    public long getAddressid() {
        return addressid;
    }

    public void setAddressid(long addressid) {
        this.addressid = addressid;
    }

    public String getSocietyname() {
        return societyname;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public Integer getApp() {
        return app;
    }

    public void setApp(Integer app) {
        this.app = app;
    }

    public Integer getBag_count() {
        return bag_count;
    }

    public void setBag_count(Integer bag_count) {
        this.bag_count = bag_count;
    }


    public String getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }



    /**
     * Creates the shared instance on the first call and returns the same object afterwards. Values
     * set through it are therefore seen by every later caller until setPaymentDto replaces it.
     */
    public static PaymentDto getInstance(){
        if (paymentDto==null){
            paymentDto= new PaymentDto();
        }
        return paymentDto;
    }

    public String getPaymentThrough() {
        return paymentThrough;
    }

    public void setPaymentThrough(String paymentThrough) {
        this.paymentThrough = paymentThrough;
    }

    /**
     * Autoboxed from the primitive field, so it never returns null even when the amount key was
     * absent.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public static PaymentDto getPaymentDto() {
        return paymentDto;
    }

    /**
     * Replaces the shared instance. If null is passed, the next getInstance() call builds a fresh,
     * empty object.
     */
    public static void setPaymentDto(PaymentDto paymentDto) {
        PaymentDto.paymentDto = paymentDto;
    }

    public Integer getPin() {
        return pin;
    }

    public void setPin(Integer pin) {
        this.pin = pin;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }


    public Integer getIscouponcust() {
        return iscouponcust;
    }

    public void setIscouponcust(Integer iscouponcust) {
        this.iscouponcust = iscouponcust;
    }

    public String getStatuspay() {
        return statuspay;
    }

    public void setStatuspay(String statuspay) {
        this.statuspay = statuspay;
    }

    public String getEmailstatus() {
        return emailstatus;
    }

    public void setEmailstatus(String emailstatus) {
        this.emailstatus = emailstatus;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getConcat() {
        return concat;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }

    public String getConcat1() {
        return concat1;
    }

    public void setConcat1(String concat1) {
        this.concat1 = concat1;
    }

    public String getConcat2() {
        return concat2;
    }

    public void setConcat2(String concat2) {
        this.concat2 = concat2;
    }

    public String getConcat3() {
        return concat3;
    }

    public void setConcat3(String concat3) {
        this.concat3 = concat3;
    }

    public String getConcat4() {
        return concat4;
    }

    public void setConcat4(String concat4) {
        this.concat4 = concat4;
    }

    public String getConcat5() {
        return concat5;
    }

    public void setConcat5(String concat5) {
        this.concat5 = concat5;
    }

    @SerializedName("concat1")
    String concat1;

    /**
     * Gson parses each element of the PaymentData array as another PaymentDto, so nested rows use
     * the same key mapping. The list is null when the key is absent.
     */
    @SerializedName("PaymentData")
    private ArrayList<PaymentDto> paymentdata;

    public ArrayList<PaymentDto> getPaymentdata() {
        return paymentdata;
    }

    public void setPaymentdata(ArrayList<PaymentDto> paymentdata) {
        this.paymentdata = paymentdata;
    }





    public String getLast_deliver_bag() {
        return last_deliver_bag;
    }

    public void setLast_deliver_bag(String last_deliver_bag) {
        this.last_deliver_bag = last_deliver_bag;
    }



    public String getPreferedtimepay() {
        return preferedtimepay;
    }

    public void setPreferedtimepay(String preferedtimepay) {
        this.preferedtimepay = preferedtimepay;
    }






}
