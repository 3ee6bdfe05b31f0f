/*
 * Describes one entry that can carry distributor, city, area, subarea, society, block, center and
 * vendor IDs with their names; which of them are filled depends on the JSON that Gson reads. Its
 * "block_list" decodes into a nested list of Subareadto, so an entry can carry its blocks as the
 * same type. Two unannotated flags, selected and selectedall, hold selection state next to the
 * decoded data. The accessors only read and write fields.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Subareadto implements Serializable {
    /**
     * The JSON key "distributors_id" fills id and "distributors_name" fills name, so getId()
     * returns the distributor's ID, not the subarea's.
     */
    @SerializedName("distributors_id")
    private Integer id;
    @SerializedName("distributors_name")
    private String name;
    @SerializedName("subarea_id")
    private Integer subareaid;
    @SerializedName("subarea_name")
    private String subareaname;
    @SerializedName("area_id")
    private Integer areaid;
    @SerializedName("area_name")
    private String areaname;
    @SerializedName("city_id")
    private Integer cityid;
    @SerializedName("city_name")
    private String cityname;
    @SerializedName("status")
    private String status;

    /**
     * societyid and blockid are primitive longs, so missing keys read as 0, while the Integer IDs
     * such as subareaid, centerid and vendor_id read as null.
     */
    @SerializedName("society_id")
    private long societyid;

    @SerializedName("society_name")
    private String societyname;

    @SerializedName("block_name")
    private String block;
    @SerializedName("block_id")
    private long blockid;


    @SerializedName("center_id")
    private Integer centerid;
    @SerializedName("center_name")
    private String centername;

    /**
     * Gson decodes each element of "block_list" as another Subareadto, filling its block and
     * blockid. The list is null, not empty, when the key is absent.
     */
    @SerializedName("block_list")
    private ArrayList<Subareadto> blockarray;
    private boolean selected = false;
    private boolean selectedall=false;
    @SerializedName("vendor_id")
    private Integer vendor_id;
    public Integer getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(Integer vendor_id) {
        this.vendor_id = vendor_id;
    }

    @SerializedName("vendor_name")
    private String vendor_name;

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }


    public ArrayList<Subareadto> getBlockarray() {
        return blockarray;
    }

    /**
     * Stores the given list itself, so later changes to that list show up through getBlockarray().
     */
    public void setBlockarray(ArrayList<Subareadto> blockarray) {
        this.blockarray = blockarray;
    }


    public Integer getCenterid() {
        return centerid;
    }

    public String getCentername() {
        return centername;
    }

    public void setCenterid(Integer centerid) {
        this.centerid = centerid;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public boolean isSelectedall() {
        return selectedall;
    }

    public void setSelectedall(boolean selectedall) {
        this.selectedall = selectedall;
    }

    public String getBlock() {
        return block;
    }

    public long getBlockid() {
        return blockid;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBlockid(long blockid) {
        this.blockid = blockid;
    }

    public long getSocietyid() {
        return societyid;
    }

    public String getSocietyname() {
        return societyname;
    }

    public void setSocietyid(long societyid) {
        this.societyid = societyid;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Sets only this entry's flag; it does not touch selectedall or the entries in blockarray.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSubareaid() {
        return subareaid;
    }

    public String getSubareaname() {
        return subareaname;
    }

    public Integer getAreaid() {
        return areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public Integer getCityid() {
        return cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public String getStatus() {
        return status;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubareaid(Integer subareaid) {
        this.subareaid = subareaid;
    }

    public void setSubareaname(String subareaname) {
        this.subareaname = subareaname;
    }

    public void setAreaid(Integer areaid) {
        this.areaid = areaid;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setCityid(Integer cityid) {
        this.cityid = cityid;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
