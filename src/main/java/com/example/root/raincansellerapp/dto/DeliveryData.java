/*
 * Holds one JSON response group for deliveries, with Gson filling each field from its
 * @SerializedName key. Alongside distributor, user, slot and vendor ids, it carries four lists of
 * other DTOs: delivery records, subarea records for vendor and non-milk data, distributor records
 * and block mappings. The getters return the stored lists themselves, so changes a caller makes to
 * a returned list show up in this object.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DeliveryData implements Serializable{

    @SerializedName("distributors_name")
    private String name;

    /**
     * All the id fields here are boxed Integers, so any key missing from the response leaves the
     * value null rather than 0.
     */
    @SerializedName("distributors_id")
    private Integer id;

    @SerializedName("user_id")
    private Integer userid;

    @SerializedName("is_nonmilk")
    private Integer nonmilk;

    @SerializedName("slot_id")
    private Integer slotid;

    /**
     * This list is null, not empty, when "delivery_data" is absent, so it needs a null check
     * before iteration.
     */
    @SerializedName("delivery_data")
    private ArrayList<DeliveryDto> deliverylist;

    @SerializedName("vendor_id")
    private Integer vendor_id;

    /**
     * This Subareadto list and nondeliverylist share an element type but are filled from different
     * keys, "vendor_data" and "nonmilkdelivery_data".
     */
    @SerializedName("vendor_data")
    private ArrayList<Subareadto> vendor_data;

    @SerializedName("vendor_name")
    private String vendor_name;

    public Integer getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(Integer vendor_id) {
        this.vendor_id = vendor_id;
    }

    public ArrayList<Subareadto> getVendor_data() {
        return vendor_data;
    }

    public void setVendor_data(ArrayList<Subareadto> vendor_data) {
        this.vendor_data = vendor_data;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    @SerializedName("nonmilkdelivery_data")
    private ArrayList<Subareadto> nondeliverylist;

    /**
     * The key "delivery_datas" differs from "delivery_data" only by its final "s". It holds
     * DistributorDto elements, not DeliveryDto, so the two lists must not be mixed.
     */
    @SerializedName("delivery_datas")
    private ArrayList<DistributorDto> nonmilkdeliverylist;

    /**
     * Reads the "cee_mapping" list of Block objects. The companion mappingType is a boxed Integer
     * that is null when absent.
     */
    @SerializedName("cee_mapping")
    private ArrayList<Block> ceeMapping;

    @SerializedName("mapping_type")
    private Integer mappingType;

    public ArrayList<Block> getCeeMapping() {
        return ceeMapping;
    }

    public void setCeeMapping(ArrayList<Block> ceeMapping) {
        this.ceeMapping = ceeMapping;
    }

    public Integer getMappingType() {
        return mappingType;
    }

    public void setMappingType(Integer mappingType) {
        this.mappingType = mappingType;
    }

    public String getDummy_distibutor() {
        return dummy_distibutor;
    }

    public void setDummy_distibutor(String dummy_distibutor) {
        this.dummy_distibutor = dummy_distibutor;
    }

    /**
     * The field name and the JSON key share the same spelling, so both must be changed together.
     */
    @SerializedName("dummy_distibutor")
    private String dummy_distibutor;

    public Integer getNonmilk() {
        return nonmilk;
    }

    public void setNonmilk(Integer nonmilk) {
        this.nonmilk = nonmilk;
    }

    public String getName() {
        return name;
    }

    public Integer getSlotid() {
        return slotid;
    }

    public void setSlotid(Integer slotid) {
        this.slotid = slotid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public ArrayList<DeliveryDto> getDeliverylist() {
        return deliverylist;
    }

    public void setDeliverylist(ArrayList<DeliveryDto> deliverylist) {
        this.deliverylist = deliverylist;
    }

    public ArrayList<Subareadto> getNondeliverylist() {
        return nondeliverylist;
    }

    public void setNondeliverylist(ArrayList<Subareadto> nondeliverylist) {
        this.nondeliverylist = nondeliverylist;
    }

    public ArrayList<DistributorDto> getNonmilkdeliverylist() {
        return nonmilkdeliverylist;
    }

    public void setNonmilkdeliverylist(ArrayList<DistributorDto> nonmilkdeliverylist) {
        this.nonmilkdeliverylist = nonmilkdeliverylist;
    }

}
