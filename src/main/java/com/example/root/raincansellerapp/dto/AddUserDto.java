/*
 * Holds one user's profile, address, alert preferences, access flags and session values, as read
 * from or written to JSON by Gson through the key in each field's annotation. A caller fills an
 * instance by deserialization or by the setters and reads it back through the getters. Nothing
 * checks or combines the values, so each getter returns exactly what was last parsed or set. The
 * class is also Serializable, so an instance can be passed whole through Java serialization with
 * every non-static field included.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddUserDto implements Serializable {
    /**
     * The JSON key "lastName" fills legalname, not a field named for a last name; a maintainer
     * renaming either side must keep this pairing or the value is silently dropped on read.
     */
    @SerializedName("lastName")
    private String legalname;
    @SerializedName("image")
    private String avatar;
    /**
     * The key "firstName" lands in name, so getName returns the first name only.
     */
    @SerializedName("firstName")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;

    /**
     * The four alert flags start as true. Gson builds the object through the implicit no-argument
     * constructor, so these initializers run first, and a response without "can_sms" leaves the
     * value true rather than false.
     */
    @SerializedName("can_sms")
    private boolean smsAlert=true;

    @SerializedName("can_email")
    private boolean emailAlert=true;

    @SerializedName("can_ring")
    private boolean billAlert=true;

    /**
     * The getter is isPrimary() and the setter setPrimary(), so bean-style tools see a property
     * called "primary", while Gson still uses the key "is_primary".
     */
    @SerializedName("is_primary")
    private boolean isPrimary=true;

    @SerializedName("block")
    private String block;
    /**
     * Two separate identifiers are kept: "id" as a nullable Integer here and "_id" as a String in
     * trackid. Neither is derived from the other.
     */
    @SerializedName("id")
    private Integer id;

    /**
     * A primitive long, so a response without "balance" leaves 0 rather than null, and 0 cannot be
     * told apart from a missing value.
     */
    @SerializedName("balance")
    private long balance;

    /**
     * The field name starts with a capital letter, which is why the setter assigns it without
     * "this."; Gson reads and writes it only under "min_amount".
     */
    @SerializedName("min_amount")
    private long MinimumBalanceAmount;

    @SerializedName("address_id")
    private Integer addressId;

    @SerializedName("block_id")
    private String blockId;

    @SerializedName("status")
    private String status;

    @SerializedName("flat_no")
    private String flatNo;


    @SerializedName("area_name")
    private String areaname;

    @SerializedName("city_name")
    private String cityname;

    @SerializedName("society_name")
    private String societyname;

    @SerializedName("group_name")
    private String groupName;

    @SerializedName("group_id")
    private Integer groupid;

    @SerializedName("center_id")
    private Integer centerid;

    @SerializedName("center_name")
    private String center_name;

    @SerializedName("seller_id")
    private Integer sellerid;

    @SerializedName("gcm_id")
    private String gcmToken;

    /**
     * A primitive boolean, so a missing "exist" key reads as false.
     */
    @SerializedName("exist")
    private boolean exist;

    @SerializedName("otp")
    private String otp;

    @SerializedName("token")
    private String token;



    @SerializedName("registered_on")
    private String registeredOn;

    @SerializedName("_id")
    private String trackid;

    @SerializedName("userType")
    private String userType;

    /**
     * The access flags are kept as Strings, not booleans, so callers compare text and a missing
     * key gives null.
     */
    @SerializedName("is_marketing_access")
    private String ismarketingaccess;

    @SerializedName("is_hr_access")
    private String ishraccess;

    @SerializedName("is_picker_access")
    private String ispickeraccess;

    @SerializedName("is_admin_access")
    private String isadminaccess;

    @SerializedName("is_vendor_access")
    private String isvendoraccess;

    @SerializedName("is_purchase_access")
    private String ispurchaseaccess;

    @SerializedName("is_delivery_access")
    private String isdeliveryaccess;

    @SerializedName("is_payment_access")
    private String ispaymentaccess;

    @SerializedName("is_manager")
    private String ismanageraccess;

    /**
     * On read, Gson accepts either "is_report_access" or the same key with a trailing space; on
     * write it always emits the first form.
     */
    @SerializedName(value = "is_report_access", alternate = {"is_report_access "})
    private String is_report_access;

    /**
     * Gson fills this with a new ArrayList of the JSON strings, or leaves null when the key is
     * absent.
     */
    @SerializedName("permission")
    private ArrayList<String> permision;

    @SerializedName("msgs")
    private String msgs;

    @SerializedName("center_in")
    private String centerin;

    @SerializedName("vendor_name")
    private String vendor_name;

    @SerializedName("vendor_id")
    private Integer vendor_id;


    /**
     * These four flags have no annotation. Gson still writes and reads them under their Java field
     * names, and they start false on every new instance.
     */
    private boolean topupslot=false;
    private boolean otpflag=false;
    private boolean processflag=false;
    private boolean nonprocessflag=false;
    /**
     * A missing "is_referred" key reads as false because the field is a primitive.
     */
    @SerializedName("is_referred")
    private boolean referred;
    @SerializedName("referral_code")
    private String referralCode;



    public boolean isNonprocessflag() {
        return nonprocessflag;
    }

    public void setNonprocessflag(boolean nonprocessflag) {
        this.nonprocessflag = nonprocessflag;
    }

    public boolean isProcessflag() {
        return processflag;
    }

    public void setProcessflag(boolean processflag) {
        this.processflag = processflag;
    }

    public boolean isOtpflag() {
        return otpflag;
    }

    public void setOtpflag(boolean otpflag) {
        this.otpflag = otpflag;
    }

    public boolean isTopupslot() {
        return topupslot;
    }

    public void setTopupslot(boolean topupslot) {
        this.topupslot = topupslot;
    }

    public String getRegisteredOn() {
        return registeredOn;
    }

    public void setRegisteredOn(String registeredOn) {
        this.registeredOn = registeredOn;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public Integer getSellerid() {
        return sellerid;
    }

    public void setSellerid(Integer sellerid) {
        this.sellerid = sellerid;
    }

    public String getCenterin() {
        return centerin;
    }

    public void setCenterin(String centerin) {
        this.centerin = centerin;
    }

    public long getMinimumBalanceAmount() {
        return MinimumBalanceAmount;
    }

    public void setMinimumBalanceAmount(long minimumBalanceAmount) {
        MinimumBalanceAmount = minimumBalanceAmount;
    }

    public Integer getCenterid() {
        return centerid;
    }

    public void setCenterid(Integer centerid) {
        this.centerid = centerid;
    }

    public String getCenter_name() {
        return center_name;
    }

    public void setCenter_name(String center_name) {
        this.center_name = center_name;
    }

    public Integer getGroupid() {
        return groupid;
    }

    public void setGroupid(Integer groupid) {
        this.groupid = groupid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public boolean isSmsAlert() {
        return smsAlert;
    }

    public void setSmsAlert(boolean smsAlert) {
        this.smsAlert = smsAlert;
    }

    public boolean isBillAlert() {
        return billAlert;
    }

    public void setBillAlert(boolean billAlert) {
        this.billAlert = billAlert;
    }

    public boolean isEmailAlert() {
        return emailAlert;
    }

    public void setEmailAlert(boolean emailAlert) {
        this.emailAlert = emailAlert;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public String getTrackid() {
        return trackid;
    }

    public void setTrackid(String trackid) {
        this.trackid = trackid;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLegalname() {
        return legalname;
    }

    public void setLegalname(String legalname) {
        this.legalname = legalname;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getSocietyname() {
        return societyname;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGcmToken() {
        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsmarketingaccess() {
        return ismarketingaccess;
    }

    public void setIsmarketingaccess(String ismarketingaccess) {
        this.ismarketingaccess = ismarketingaccess;
    }

    public String getIshraccess() {
        return ishraccess;
    }

    public void setIshraccess(String ishraccess) {
        this.ishraccess = ishraccess;
    }

    public String getIspickeraccess() {
        return ispickeraccess;
    }

    public void setIspickeraccess(String ispickeraccess) {
        this.ispickeraccess = ispickeraccess;
    }

    public String getIsadminaccess() {
        return isadminaccess;
    }

    public void setIsadminaccess(String isadminaccess) {
        this.isadminaccess = isadminaccess;
    }

    public String getIsvendoraccess() {
        return isvendoraccess;
    }

    public void setIsvendoraccess(String isvendoraccess) {
        this.isvendoraccess = isvendoraccess;
    }

    public String getIspurchaseaccess() {
        return ispurchaseaccess;
    }

    public void setIspurchaseaccess(String ispurchaseaccess) {
        this.ispurchaseaccess = ispurchaseaccess;
    }

    public String getIsdeliveryaccess() {
        return isdeliveryaccess;
    }

    public void setIsdeliveryaccess(String isdeliveryaccess) {
        this.isdeliveryaccess = isdeliveryaccess;
    }

    public String getIspaymentaccess() {
        return ispaymentaccess;
    }

    public void setIspaymentaccess(String ispaymentaccess) {
        this.ispaymentaccess = ispaymentaccess;
    }

    public String getIsmanageraccess() {
        return ismanageraccess;
    }

    public void setIsmanageraccess(String ismanageraccess) {
        this.ismanageraccess = ismanageraccess;
    }

    public String getIs_report_access() {
        return is_report_access;
    }

    public void setIs_report_access(String is_report_access) {
        this.is_report_access = is_report_access;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * object.
     */
    public ArrayList<String> getPermision() {
        return permision;
    }

    /**
     * Keeps the given list by reference; later changes by the caller also change this object.
     */
    public void setPermision(ArrayList<String> permision) {
        this.permision = permision;
    }

    public boolean isReferred() {
        return referred;
    }

    public void setReferred(boolean referred) {
        this.referred = referred;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getMsgs() {
        return msgs;
    }

    public void setMsgs(String msgs) {
        this.msgs = msgs;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public Integer getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(Integer vendor_id) {
        this.vendor_id = vendor_id;
    }
}
