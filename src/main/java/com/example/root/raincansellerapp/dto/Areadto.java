/*
 * Describes one location record from the JSON. Depending on the response it holds area, city,
 * society, block and subarea names and ids, coordinates, floor limits, a center and distributors,
 * and six numbered slot values. Gson fills the fields from the keys in the annotations. A selected
 * flag that no key fills is kept for the caller to mark the record.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Areadto implements Serializable {


    /**
     * Both "area_id" and "id" are mapped, to separate fields, so a response can fill one, both or
     * neither.
     */
    @SerializedName("area_id")
    private Integer area_id;
    /**
     * The key "name" fills areaname, while "area_name" fills the separate area_name field below;
     * getAreaname and getArea_name therefore return different values.
     */
    @SerializedName("name")
    private String areaname;
    @SerializedName("city_name")
    private String city_name;
    @SerializedName("city_id")
    private Integer city_id;
    @SerializedName("area_name")
    private String area_name;
    /**
     * The field name is capitalized, so setPincode assigns it without "this."; the JSON key is
     * "pincode".
     */
    @SerializedName("pincode")
    private String Pincode;


    @SerializedName("id")
    private Integer id;
    /**
     * Primitive doubles, so missing coordinates read as 0.0 rather than null.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    /**
     * A primitive long, unlike the other ids, so a missing "society_id" gives 0.
     */
    @SerializedName("society_id")
    private long societyid;
    /**
     * Nullable Integers; a missing "min_floor" or "max_floor" gives null.
     */
    @SerializedName("min_floor")
    private Integer min_floor;
    @SerializedName("max_floor")
    private Integer max_floor;
    @SerializedName("center_id")
    private Integer center_id;
    @SerializedName("center_name")
    private String center_name;
    /**
     * The slot fields are matched to JSON by key, not by where they are declared, so slot_2 after
     * slot_3 has no effect on parsing.
     */
    @SerializedName("slot_1")
    private Integer slot_1;
    @SerializedName("slot_3")
    private Integer slot_3;
    @SerializedName("distributor_name")
    private String distributor_name;
    @SerializedName("slot_2")
    private Integer slot_2;
    @SerializedName("slot_4")
    private Integer slot_4;
    @SerializedName("slot_5")
    private Integer slot_5;
    @SerializedName("slot_6")
    private Integer slot_6;
    /**
     * "nonmilk_distributor_id" and "distributor_id" are kept apart: the first here, the second in
     * disid.
     */
    @SerializedName("nonmilk_distributor_id")
    private Integer nonmilkdistributorid;
    @SerializedName("society_name")
    private String society_name;
    @SerializedName("status")
    private String status;

    @SerializedName("block")
    private String block;
    @SerializedName("distributor_id")
    private Integer disid;
    @SerializedName("user_id")
    private Integer userid;

    /**
     * The key "is_alphanumeric" fills the generic flag field as a String, so getFlag returns that
     * text or null.
     */
    @SerializedName("is_alphanumeric")
    private String flag;

    @SerializedName("description")
    private String description;

    @SerializedName("subarea_name")
    private String subarea_name;

    @SerializedName("subarea_id")
    private Integer subarea_id;

    /**
     * Not annotated, so Gson reads and writes it under the key "selected"; it starts false on
     * every new instance.
     */
    private boolean selected=false;

    public Integer getArea_id() {
        return area_id;
    }

    public void setArea_id(Integer area_id) {
        this.area_id = area_id;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getSocietyid() {
        return societyid;
    }

    public void setSocietyid(long societyid) {
        this.societyid = societyid;
    }

    public Integer getMin_floor() {
        return min_floor;
    }

    public void setMin_floor(Integer min_floor) {
        this.min_floor = min_floor;
    }

    public Integer getMax_floor() {
        return max_floor;
    }

    public void setMax_floor(Integer max_floor) {
        this.max_floor = max_floor;
    }

    public Integer getCenter_id() {
        return center_id;
    }

    public void setCenter_id(Integer center_id) {
        this.center_id = center_id;
    }

    public String getCenter_name() {
        return center_name;
    }

    public void setCenter_name(String center_name) {
        this.center_name = center_name;
    }

    public Integer getSlot_1() {
        return slot_1;
    }

    public void setSlot_1(Integer slot_1) {
        this.slot_1 = slot_1;
    }

    public Integer getSlot_3() {
        return slot_3;
    }

    public void setSlot_3(Integer slot_3) {
        this.slot_3 = slot_3;
    }

    public Integer getSlot_2() {
        return slot_2;
    }

    public void setSlot_2(Integer slot_2) {
        this.slot_2 = slot_2;
    }

    public Integer getSlot_4() {
        return slot_4;
    }

    public void setSlot_4(Integer slot_4) {
        this.slot_4 = slot_4;
    }

    public Integer getSlot_5() {
        return slot_5;
    }

    public void setSlot_5(Integer slot_5) {
        this.slot_5 = slot_5;
    }

    public Integer getSlot_6() {
        return slot_6;
    }

    public void setSlot_6(Integer slot_6) {
        this.slot_6 = slot_6;
    }

    public Integer getNonmilkdistributorid() {
        return nonmilkdistributorid;
    }

    public void setNonmilkdistributorid(Integer nonmilkdistributorid) {
        this.nonmilkdistributorid = nonmilkdistributorid;
    }

    public String getSociety_name() {
        return society_name;
    }

    public void setSociety_name(String society_name) {
        this.society_name = society_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public Integer getDisid() {
        return disid;
    }

    public void setDisid(Integer disid) {
        this.disid = disid;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    /**
     * The getter and setter for subarea_name are split apart among the other accessors, but they
     * act on the same field.
     */
    public String getSubarea_name() {
        return subarea_name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubarea_name(String subarea_name) {
        this.subarea_name = subarea_name;
    }

    public Integer getSubarea_id() {
        return subarea_id;
    }

    public void setSubarea_id(Integer subarea_id) {
        this.subarea_id = subarea_id;
    }
}
