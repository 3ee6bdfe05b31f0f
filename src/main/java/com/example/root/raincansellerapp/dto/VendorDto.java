/*
 * Holds a vendor record as JSON, covering contact, address, tax, bank and account-head details
 * plus the vendor's product list. Gson @SerializedName annotations bind each field to a key, and
 * the getters and setters only read and write the fields. Several facts arrive under two keys
 * each, and each key fills its own field with nothing here linking them: PAN, account number, the
 * two IDs and the name and address. One field, selected, carries no annotation and defaults to
 * false.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VendorDto implements Serializable {
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccheadname() {
        return accheadname;
    }

    public void setAccheadname(String accheadname) {
        this.accheadname = accheadname;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getCreatedatetime() {
        return createdatetime;
    }

    public void setCreatedatetime(String createdatetime) {
        this.createdatetime = createdatetime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getCentername() {
        return centername;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    /**
     * id and vendor_id below come from separate keys, and one may be set while the other is null.
     */
    @SerializedName("id")
    private Integer id;

    public String getDummy_distibutor() {
        return dummy_distibutor;
    }

    public void setDummy_distibutor(String dummy_distibutor) {
        this.dummy_distibutor = dummy_distibutor;
    }

    /**
     * The key and field are spelled "dummy_distibutor", and the accessor names follow the same
     * spelling.
     */
    @SerializedName("dummy_distibutor")
    private String dummy_distibutor;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @SerializedName("email")
    private String email;

    @SerializedName("address")
    private String address;

    /**
     * Primitive double, so a missing "maxTCSRate" key leaves 0.0.
     */
    @SerializedName("maxTCSRate")
    private double maxTCSRate;

    @SerializedName("vendor_id")
    private Integer vendor_id;

    @SerializedName("vendor_name")
    private String vendor_name;

    /**
     * address_1 and address_2 sit beside the single "address" key, and each of the three is filled
     * independently.
     */
    @SerializedName("address_1")
    private String address1;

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

    @SerializedName("address_2")
    private String address2;

    @SerializedName("acc_head_name")
    private String accheadname;

    public Integer getAccheadid() {
        return accheadid;
    }

    public void setAccheadid(Integer accheadid) {
        this.accheadid = accheadid;
    }

    /**
     * Integer here, while VendorPaymentdto reads the same "acc_head_id" key as a String.
     */
    @SerializedName("acc_head_id")
    private Integer accheadid;

    /**
     * "account_number" and "acc_no" fill two different fields, so a payload that sends only one
     * leaves the other null.
     */
    @SerializedName("account_number")
    private String account_number;

    @SerializedName("create_date_time")
    private String createdatetime;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("center_name")
    private String centername;

    /**
     * cid holds "center_id".
     */
    @SerializedName("center_id")
    private Integer cid;

    public String getAccno() {
        return accno;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }

    @SerializedName("acc_no")
    private String accno;

    @SerializedName("city_id")
    private Integer city_id;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @SerializedName("description")
    private String description;

    @SerializedName("manager_id")
    private Integer manager_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    private String name;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The password is held as a plain String field and is written out with the rest of the object.
     */
    @SerializedName("password")
    private String password;

    public String getPan_number() {
        return pan_number;
    }

    public void setPan_number(String pan_number) {
        this.pan_number = pan_number;
    }

    /**
     * "pan_number" and "pan_no" map to separate fields, so a response with one key leaves the
     * other null.
     */
    @SerializedName("pan_number")
    private String pan_number;

    public String getPanno() {
        return panno;
    }

    public void setPanno(String panno) {
        this.panno = panno;
    }

    @SerializedName("pan_no")
    private String panno;

    public String getTanno() {
        return tanno;
    }

    public Integer getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(Integer vendor_id) {
        this.vendor_id = vendor_id;
    }

    public void setTanno(String tanno) {
        this.tanno = tanno;
    }

    @SerializedName("tan_no")
    private String tanno;

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    /**
     * uid holds "user_id", which is separate from both id and vendor_id.
     */
    @SerializedName("user_id")
    private Integer uid;

    public String getGstno() {
        return gstno;
    }

    public void setGstno(String gstno) {
        this.gstno = gstno;
    }

    /**
     * The field is named gstno but reads the "gst_number" key.
     */
    @SerializedName("gst_number")
    private String gstno;

    public String getBencode() {
        return bencode;
    }

    public void setBencode(String bencode) {
        this.bencode = bencode;
    }

    @SerializedName("bencode")
    private String bencode;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @SerializedName("status")
    private Integer status;

    public String getIfsccode() {
        return ifsccode;
    }

    public void setIfsccode(String ifsccode) {
        this.ifsccode = ifsccode;
    }

    @SerializedName("ifsc_code")
    private String ifsccode;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    @SerializedName("bank_name")
    private String bankname;

    /**
     * Gson builds each element of "products" as a ProductDTO. A missing key leaves this null, not
     * an empty list.
     */
    @SerializedName("products")
    private ArrayList<ProductDTO> vendorproduct;

    public Integer getManager_id() {
        return manager_id;
    }

    public void setManager_id(Integer manager_id) {
        this.manager_id = manager_id;
    }

    private boolean selected = false;

    public double getMaxTCSRate() {
        return maxTCSRate;
    }

    public void setMaxTCSRate(double maxTCSRate) {
        this.maxTCSRate = maxTCSRate;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this DTO.
     */
    public ArrayList<ProductDTO> getVendorproduct() {
        return vendorproduct;
    }

    public void setVendorproduct(ArrayList<ProductDTO> vendorproduct) {
        this.vendorproduct = vendorproduct;
    }




}
