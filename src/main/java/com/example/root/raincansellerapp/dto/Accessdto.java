/*
 * Holds one access or user record as parsed by Gson, with each field bound to a JSON key through
 * @SerializedName, and the class implements Serializable. A record can nest further records of the
 * same type in access_list and can carry plain access names in access. Alongside the parsed data
 * it keeps two selection flags that have no key annotation.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Accessdto implements Serializable {

    @SerializedName("flag")
    private Integer flag;

    @SerializedName("field_name")
    private String fieldname;

    /**
     * The JSON key group_id lands in the field named type and is read and written through getType
     * and setType.
     */
    @SerializedName("group_id")
    private Integer type;

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    /**
     * first_name and last_name fill fname and lname, while the camel-case keys firstName and
     * lastName further down fill the separate firstname and lastname fields; a response that uses
     * one spelling leaves the other pair null.
     */
    @SerializedName("first_name")
    private String fname;

    @SerializedName("last_name")
    private String lname;


    @SerializedName("status")
    private String status;

    /**
     * A nested list of the same type, so one parsed record can hold a tree of records; when the
     * key is absent the field stays null, not empty.
     */
    @SerializedName("access_list")
    private ArrayList<Accessdto> accesslists;

    /**
     * Access entries kept as plain strings, separate from the nested records above.
     */
    @SerializedName("access")
    private ArrayList<String> accesslist;

    @SerializedName("access_name")
    private String accessname;

    @SerializedName("dc_id")
    private Integer dc_id;

    @SerializedName("center_id")
    private Integer centerid;

    @SerializedName("vendor_id")
    private Integer vendor_id;

    @SerializedName("email")
    private String email;

    @SerializedName("firstName")
    private String firstname;

    @SerializedName("lastName")
    private String lastname;

    @SerializedName("mobile")
    private String mobile;

    private boolean selected = false;
    private boolean selectedall = false;

    public ArrayList<String> getAccesslist() {
        return accesslist;
    }

    public ArrayList<Accessdto> getAccesslists() {
        return accesslists;
    }

    public String getAccessname() {
        return accessname;
    }

    public Integer getCenterid() {
        return centerid;
    }

    public Integer getDc_id() {
        return dc_id;
    }

    public String getEmail() {
        return email;
    }

    public String getFieldname() {
        return fieldname;
    }

    public String getFirstname() {
        return firstname;
    }

    /**
     * Boxed Integer getters such as this return null when the key was missing, so unboxing the
     * result into an int throws NullPointerException.
     */
    public Integer getFlag() {
        return flag;
    }

    public String getFname() {
        return fname;
    }

    public Integer getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public String getLname() {
        return lname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }


    public Integer getVendor_id() {
        return vendor_id;
    }


    public void setAccesslist(ArrayList<String> accesslist) {
        this.accesslist = accesslist;
    }

    public void setAccesslists(ArrayList<Accessdto> accesslists) {
        this.accesslists = accesslists;
    }

    public void setAccessname(String accessname) {
        this.accessname = accessname;
    }

    public void setCenterid(Integer centerid) {
        this.centerid = centerid;
    }

    public void setDc_id(Integer dc_id) {
        this.dc_id = dc_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFieldname(String fieldname) {
        this.fieldname = fieldname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }



    public void setVendor_id(Integer vendor_id) {
        this.vendor_id = vendor_id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public boolean isSelectedall() {
        return selectedall;
    }

    public void setSelectedall(boolean selectedall) {
        this.selectedall = selectedall;
    }
}
