/*
 * Holds one user or staff account as it travels as JSON, with each field bound to a server key by
 * a Gson @SerializedName annotation and read or written through plain getters and setters. The
 * fields cover identity, location, balance, notification choices and a set of per-area access
 * flags. No method computes anything, and no field is kept in step with another. Some fields carry
 * defaults set by their initializers, and a few flags carry no annotation at all.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDTO implements Serializable {

    public String getRegisteredOn() {
        return registeredOn;
    }

    public void setRegisteredOn(String registeredOn) {
        this.registeredOn = registeredOn;
    }
    /**
     * The "status" key is a String here, while VendorDto reads a key of the same name as an
     * Integer, so the two classes can't share status-handling code as they stand.
     */
    @SerializedName("status")
    private String status;

    public String getIsvendoraccess() {
        return isvendoraccess;
    }

    public void setIsvendoraccess(String isvendoraccess) {
        this.isvendoraccess = isvendoraccess;
    }

    public String getIsmanageraccess() {
        return ismanageraccess;
    }

    public void setIsmanageraccess(String ismanageraccess) {
        this.ismanageraccess = ismanageraccess;
    }

    /**
     * Each access flag is held as the String the server sends. Nothing in this class turns it into
     * a boolean, so every check against it depends on the exact text value.
     */
    @SerializedName("is_admin_access")
    private String isadminaccess;

    /**
     * This field reads the key "is_manager", not "is_manager_access" as its siblings' pattern
     * would suggest. Renaming the key to match the others would leave the field null.
     */
    @SerializedName("is_manager")
    private String ismanageraccess;

    @SerializedName("is_marketing_access")
    private String ismarketingaccess;

    @SerializedName("is_vendor_access")
    private String isvendoraccess;

    public String getIsdeliveryaccess() {
        return isdeliveryaccess;
    }

    public void setIsdeliveryaccess(String isdeliveryaccess) {
        this.isdeliveryaccess = isdeliveryaccess;
    }

    @SerializedName("is_delivery_access")
    private String isdeliveryaccess;

    public String getIspickeraccess() {
        return ispickeraccess;
    }

    public void setIspickeraccess(String ispickeraccess) {
        this.ispickeraccess = ispickeraccess;
    }

    @SerializedName("is_picker_access")
    private String ispickeraccess;

    @SerializedName("is_purchase_access")
    private String ispurchaseaccess;

    @SerializedName("is_payment_access")
    private String ispaymentaccess;

    @SerializedName("is_hr_access")
    private String ishraccess;

    @SerializedName("is_report_access")
    private String isreportaccess;

    /**
     * Returns the same ArrayList the field holds, not a copy, so adding to or clearing the result
     * changes this DTO.
     */
    public ArrayList<String> getPermision() {
        return permision;
    }

    public void setPermision(ArrayList<String> permision) {
        this.permision = permision;
    }

    /**
     * The JSON key is "permission" while the field and its accessors are spelled "permision". A
     * missing or null key leaves this null rather than an empty list.
     */
    @SerializedName("permission")
    private ArrayList<String> permision;

    public String getIsadminaccess() {
        return isadminaccess;
    }

    public void setIsadminaccess(String isadminaccess) {
        this.isadminaccess = isadminaccess;
    }

    public String getIsmarketingaccess() {
        return ismarketingaccess;
    }

    public void setIsmarketingaccess(String ismarketingaccess) {
        this.ismarketingaccess = ismarketingaccess;
    }

    public String getIspurchaseaccess() {
        return ispurchaseaccess;
    }

    public void setIspurchaseaccess(String ispurchaseaccess) {
        this.ispurchaseaccess = ispurchaseaccess;
    }

    public String getIspaymentaccess() {
        return ispaymentaccess;
    }

    public void setIspaymentaccess(String ispaymentaccess) {
        this.ispaymentaccess = ispaymentaccess;
    }

    public String getIshraccess() {
        return ishraccess;
    }

    public void setIshraccess(String ishraccess) {
        this.ishraccess = ishraccess;
    }

    public String getIsreportaccess() {
        return isreportaccess;
    }

    public void setIsreportaccess(String isreportaccess) {
        this.isreportaccess = isreportaccess;
    }

    /**
     * The field is called name but is filled from "firstName", so getName returns only the first
     * name.
     */
    @SerializedName("firstName")
    private String name;

    /**
     * legalname is filled from "lastName", so getLegalname returns the surname, not a separate
     * legal name.
     */
    @SerializedName("lastName")
    private String legalname;

    public Integer getSellerid() {
        return sellerid;
    }

    public void setSellerid(Integer sellerid) {
        this.sellerid = sellerid;
    }

    /**
     * As with every Integer field here, an absent key leaves null, and unboxing that into an int
     * throws a NullPointerException.
     */
    @SerializedName("seller_id")
    private Integer sellerid;

    public Integer getDc_id() {
        return dc_id;
    }

    public void setDc_id(Integer dc_id) {
        this.dc_id = dc_id;
    }

    @SerializedName("dc_id")
    private Integer dc_id;

    public String getCenterin() {
        return centerin;
    }

    public void setCenterin(String centerin) {
        this.centerin = centerin;
    }

    @SerializedName("center_in")
    private String centerin;

    /**
     * gcmToken reads and writes the "gcm_id" key.
     */
    @SerializedName("gcm_id")
    private String gcmToken;

    @SerializedName("registered_on")
    private String registeredOn;

    public long getMinimumBalanceAmount() {
        return MinimumBalanceAmount;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment needs no "this.".
     */
    public void setMinimumBalanceAmount(long minimumBalanceAmount) {
        MinimumBalanceAmount = minimumBalanceAmount;
    }

    /**
     * Primitive long, so an absent "min_amount" key leaves 0 rather than null.
     */
    @SerializedName("min_amount")
    private long MinimumBalanceAmount;

    public Integer getCenterid() {
        return centerid;
    }

    public void setCenterid(Integer centerid) {
        this.centerid = centerid;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    @SerializedName("center_id")
    private Integer centerid;

    public String getCenter_name() {
        return center_name;
    }

    public void setCenter_name(String center_name) {
        this.center_name = center_name;
    }

    @SerializedName("center_name")
    private String center_name;

    /**
     * Unlike center_id and city_id, which are Integer, "block_id" is held as a String.
     */
    @SerializedName("block_id")
    private String blockId;

    public Integer getCityid() {
        return cityid;
    }

    public void setCityid(Integer cityid) {
        this.cityid = cityid;
    }

    @SerializedName("city_id")
    private Integer cityid;

    @SerializedName("city_name")
    private String cityname;

    @SerializedName("userType")
    private String userType;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("otp")
    private String otp;

    /**
     * avatar is filled from the "image" key.
     */
    @SerializedName("image")
    private String avatar;

    @SerializedName("email")
    private String email;

    /**
     * Primitive long, so a missing key gives 0. A fractional value such as 12.5 can't become a
     * long, and Gson then fails the whole parse. UserSearchDto reads the same "balance" key as a
     * Float.
     */
    @SerializedName("balance")
    private long balance;

    @SerializedName("block")
    private String block;

    @SerializedName("msgs")
    private String msgs;

    @SerializedName("area_name")
    private String areaname;

    @SerializedName("society_name")
    private String societyname;

    @SerializedName("emp_code")
    private String empCode;

    @SerializedName("group_name")
    private String groupName;

    @SerializedName("group_description")
    private String groupdescription;

    /**
     * group_id pairs with group_name and group_description to describe the user's group.
     */
    @SerializedName("group_id")
    private Integer groupid;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupdescription() {
        return groupdescription;
    }

    public void setGroupdescription(String groupdescription) {
        this.groupdescription = groupdescription;
    }

    public Integer getGroupid() {
        return groupid;
    }

    public void setGroupid(Integer groupid) {
        this.groupid = groupid;
    }

    /**
     * The accessors for isValidate are named isValidate and setValidate, with the field keyed
     * "isValidate".
     */
    public boolean isValidate() {
        return isValidate;
    }

    public void setValidate(boolean validate) {
        isValidate = validate;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    @SerializedName("isValidate")
    private boolean isValidate;

    @SerializedName("exist")
    private boolean exist;

    /**
     * Gson builds this class through its implicit no-arg constructor, so these initializers run
     * first. An absent "can_sms", "can_email" or "can_ring" key therefore leaves the flag true.
     * billAlert is the field behind "can_ring".
     */
    @SerializedName("can_sms")
    private boolean smsAlert=true;

    @SerializedName("can_email")
    private boolean emailAlert=true;

    @SerializedName("can_ring")
    private boolean billAlert=true;

    @SerializedName("flat_no")
    private String flatNo;

    /**
     * trackid is filled from the "_id" key, which is separate from "id".
     */
    @SerializedName("_id")
    private String trackid;

    @SerializedName("token")
    private String token;

    public boolean isTopupslot() {
        return topupslot;
    }

    public void setTopupslot(boolean topupslot) {
        this.topupslot = topupslot;
    }

    private boolean topupslot=false;

    public boolean isOtpflag() {
        return otpflag;
    }

    public void setOtpflag(boolean otpflag) {
        this.otpflag = otpflag;
    }

    private boolean otpflag=false;

    public boolean isProcessflag() {
        return processflag;
    }

    public void setProcessflag(boolean processflag) {
        this.processflag = processflag;
    }

    public boolean isNonprocessflag() {
        return nonprocessflag;
    }

    public void setNonprocessflag(boolean nonprocessflag) {
        this.nonprocessflag = nonprocessflag;
    }

    /**
     * processflag and nonprocessflag are independent, and nothing here stops both from being true
     * at once.
     */
    private boolean processflag=false;
    private boolean nonprocessflag=false;



    /**
     * id, vendor_id and sellerid are read from three different keys and are never reconciled with
     * one another.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("vendor_id")
    private Integer vendor_id;
    public Integer getVendor_id(){
        return vendor_id;

    }
    public void setVendor_id(Integer vendor_id)
    {
        this.vendor_id=vendor_id;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }



    /**
     * The annotation still binds "address_id" to addressId despite the blank line before the
     * field.
     */
    @SerializedName("address_id")

    private Integer addressId;

    public String getSocietyname() {
        return societyname;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }




    public String getTrackid() {
        return trackid;
    }

    public void setTrackid(String trackid) {
        this.trackid = trackid;
    }
    public boolean isSmsAlert() {
        return smsAlert;
    }

    public void setSmsAlert(boolean smsAlert) {
        this.smsAlert = smsAlert;
    }

    public boolean isEmailAlert() {
        return emailAlert;
    }

    public void setEmailAlert(boolean emailAlert) {
        this.emailAlert = emailAlert;
    }

    public boolean isBillAlert() {
        return billAlert;
    }

    public void setBillAlert(boolean billAlert) {
        this.billAlert = billAlert;
    }



    public String getGcmToken() {

        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    /**
     * isPrimary starts true and isReferred starts false, so an absent key keeps these values.
     */
    @SerializedName("is_primary")
    private boolean isPrimary=true;

    @SerializedName("is_referred")
    private boolean isReferred=false;

    @SerializedName("referral_code")
    private String referralCode;

    public String getEmail() {

        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }



    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    /**
     * setPrimary and setIsPrimary below both write the same isPrimary field, so either one can be
     * called.
     */
    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public void setIsPrimary(boolean primary) {
        isPrimary = primary;
    }

    public boolean isReferred() {
        return isReferred;
    }

    public void setReferred(boolean referred) {
        isReferred = referred;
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

    public String getLegalname() {
        return legalname;
    }

    public void setLegalname(String legalname) {
        this.legalname = legalname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
