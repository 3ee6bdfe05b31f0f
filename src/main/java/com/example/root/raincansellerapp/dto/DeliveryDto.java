/*
 * Describes one distributor's delivery entry as Gson reads it from JSON: distributor name, id and
 * phone; center, subarea and society details; vendor details; and block data. Two lists of Block
 * objects come from the separate keys "blocks" and "cee_mapping". The getters return the stored
 * lists themselves.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DeliveryDto implements Serializable {

    @SerializedName("distributors_name")
    private String name;

    @SerializedName("distributors_id")
    private Integer id;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("center_id")
    private Integer center_id;

    @SerializedName("center_name")
    private String center_name;

    /**
     * Here the CEE id is a boxed Integer that is null when absent, unlike the primitive long ceeId
     * in DeliveryBoydto, which defaults to 0.
     */
    @SerializedName("cee_id")
    private Integer ceeId;

    /**
     * The society id is a String in this class, while DeliveryBoydto holds "society_id" as a long.
     * Passing it between the two classes needs a parse.
     */
    @SerializedName("society_id")
    private String societyid;

    @SerializedName("society_name")
    private String societyname;

    @SerializedName("subarea_id")
    private Integer subarea_id;

    @SerializedName("subarea_name")
    private String subarea_name;

    @SerializedName("vendor_id")
    private Integer vendor_id;

    @SerializedName("vendor_mobile")
    private String vendor_mobile;

    @SerializedName("vendor_name")
    private String vendor_name;

    /**
     * This is the only primitive id here, so a missing "block_id" reads as 0 rather than null.
     */
    @SerializedName("block_id")
    private long blockid;

    /**
     * Both Block lists stay null when their key is missing. "blocks" and "cee_mapping" are read
     * independently, so one can be set while the other is null.
     */
    @SerializedName("blocks")
    private ArrayList<Block> block;

    @SerializedName("cee_mapping")
    private ArrayList<Block> blockMapping;

    /**
     * Returns the list stored under "cee_mapping", not the one under "blocks"; getBlock returns
     * that other list.
     */
    public ArrayList<Block> getBlockMapping() {
        return blockMapping;
    }

    public void setBlockMapping(ArrayList<Block> blockMapping) {
        this.blockMapping = blockMapping;
    }

    public long getBlockid() {
        return blockid;
    }

    public void setBlockid(long blockid) {
        this.blockid = blockid;
    }

    public ArrayList<Block> getBlock() {
        return block;
    }

    public void setBlock(ArrayList<Block> block) {
        this.block = block;
    }

    public String getVendor_mobile() {
        return vendor_mobile;
    }

    public void setVendor_mobile(String vendor_mobile) {
        this.vendor_mobile = vendor_mobile;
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

    public String getSocietyid() {
        return societyid;
    }

    public void setSocietyid(String societyid) {
        this.societyid = societyid;
    }

    public String getSocietyname() {
        return societyname;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public Integer getSubarea_id() {
        return subarea_id;
    }

    public void setSubarea_id(Integer subarea_id) {
        this.subarea_id = subarea_id;
    }

    public String getSubarea_name() {
        return subarea_name;
    }

    public void setSubarea_name(String subarea_name) {
        this.subarea_name = subarea_name;
    }

    public String getName() {
        return name;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public Integer getCeeId() {
        return ceeId;
    }

    public void setCeeId(Integer ceeId) {
        this.ceeId = ceeId;
    }
}
