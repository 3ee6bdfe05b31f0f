/*
 * Holds one record that Gson maps to and from JSON, with @SerializedName binding every field
 * except selected to a snake_case key. The record carries ids, names, three address fields,
 * contact and bank details, tax numbers, account-head values, a status string and a nested
 * ProductDTO list under "products". Nothing is computed. Each getter returns its field and each
 * setter overwrites it, so callers share whatever list reference they set or read. Only selected
 * has no JSON key of its own and a starting value.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable marks the whole object for Java serialization, and a non-empty products list can
 * only be written if its ProductDTO elements are serializable too.
 */
public class DistriDto implements Serializable {

    /**
     * Integer fields stay null when the JSON omits the key or sends null, so code that unboxes
     * them to int must check first.
     */
    @SerializedName("id")
    private Integer id;

    /**
     * The JSON key and the field name differ here ("user_id" lands in uid, "center_id" in cid), so
     * renaming the field leaves the JSON untouched while changing the annotation string breaks the
     * mapping.
     */
    @SerializedName("user_id")
    private Integer uid;

    @SerializedName("center_id")
    private Integer cid;

    @SerializedName("vendor_id")
    private Integer vendor_id;

    @SerializedName("manager_id")
    private Integer manager_id;

    @SerializedName("city_id")
    private Integer city_id;

    @SerializedName("vendor_name")
    private String vendor_name;

    @SerializedName("center_name")
    private String centername;

    @SerializedName("name")
    private String name;

    /**
     * "address_1", "address_2" and "address" are three independent keys, and none of these fields
     * is built from the others.
     */
    @SerializedName("address_1")
    private String address1;

    @SerializedName("address_2")
    private String address2;

    @SerializedName("address")
    private String address;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("password")
    private String password;

    /**
     * "account_number" and "acc_no" are separate keys kept in separate fields, read through
     * getAccount_number and getAccno respectively.
     */
    @SerializedName("account_number")
    private String account_number;

    @SerializedName("ifsc_code")
    private String ifsccode;

    @SerializedName("bank_name")
    private String bankname;

    /**
     * "pan_number" and "pan_no" are likewise two distinct keys, and reading one never falls back
     * to the other.
     */
    @SerializedName("pan_number")
    private String pan_number;

    @SerializedName("gst_number")
    private String gstno;

    @SerializedName("tan_no")
    private String tanno;

    @SerializedName("pan_no")
    private String panno;

    /**
     * Kept as the raw string from the JSON, with no parsing or format check in this class.
     */
    @SerializedName("create_date_time")
    private String createdatetime;

    /**
     * The blank line after the annotation does not detach it: "acc_head_id" still binds to
     * accheadid, and the same holds for acc_head_name below.
     */
    @SerializedName("acc_head_id")

    private Integer accheadid;

    @SerializedName("acc_head_name")

    private String accheadname;

    @SerializedName("status")
    private String status;

    @SerializedName("bencode")
    private String bencode;

    @SerializedName("description")
    private String description;

    @SerializedName("acc_no")
    private String accno;


    /**
     * Stays null when "products" is missing, so callers must null-check before iterating.
     */
    @SerializedName("products")
    private ArrayList<ProductDTO> vendorproduct;


    public Integer getAccheadid() {
        return accheadid;
    }

    public String getBencode() {
        return bencode;
    }

    public void setBencode(String bencode) {
        this.bencode = bencode;
    }

    public void setAccheadid(Integer accheadid) {
        this.accheadid = accheadid;
    }


    /**
     * Returns the stored list itself, so adding or removing items through it changes this object.
     */
    public ArrayList<ProductDTO> getVendorproduct() {
        return vendorproduct;
    }

    /**
     * Stores the given reference without copying, so later edits to the caller's list show up
     * here.
     */
    public void setVendorproduct(ArrayList<ProductDTO> vendorproduct) {
        this.vendorproduct = vendorproduct;
    }

    public Integer getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(Integer vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public Integer getManager_id() {
        return manager_id;
    }

    public void setManager_id(Integer manager_id) {
        this.manager_id = manager_id;
    }

    public String getAccheadname() {
        return accheadname;
    }

    public void setAccheadname(String accheadname) {
        this.accheadname = accheadname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAccno() {
        return accno;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public String getCentername() {
        return centername;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public String getGstno() {
        return gstno;
    }

    public void setGstno(String gstno) {
        this.gstno = gstno;
    }

    public String getTanno() {
        return tanno;
    }

    public void setTanno(String tanno) {
        this.tanno = tanno;
    }

    public String getPanno() {
        return panno;
    }

    public void setPanno(String panno) {
        this.panno = panno;
    }

    public String getCreatedatetime() {
        return createdatetime;
    }

    public void setCreatedatetime(String createdatetime) {
        this.createdatetime = createdatetime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * With no annotation, Gson reads and writes this under the key "selected". The implicit no-arg
     * constructor runs the initializer, so a JSON object without that key leaves it false.
     */
    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public void setIfsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getPan_number() {
        return pan_number;
    }

    public void setPan_number(String pan_number) {
        this.pan_number = pan_number;
    }
}
