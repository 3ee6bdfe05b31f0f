/*
 * Holds one record parsed from JSON by Gson that pairs a before distributor with an after
 * distributor, each side with its own label, id, name and mobile. Society, block, slot and area
 * fields place the record. Getters and setters only read or replace a field, with no checks.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentDto implements Serializable {
    @SerializedName("user_id")
    private Integer userid;
    /**
     * The before and after values are independent fields; nothing here checks that afterid differs
     * from beforeid or that a name matches its id.
     */
    @SerializedName("before_distributor")
    private String before;
    @SerializedName("before_name")
    private String beforename;
    @SerializedName("before_mobile")
    private String beforemobile;
    @SerializedName("after_name")
    private String aftername;
    @SerializedName("after_mobile")
    private String aftermobile;
    @SerializedName("after_distributor")
    private String after;
    /**
     * blocks_id is kept as a string rather than a number, so it holds whatever text the server
     * sends and needs parsing before any numeric use.
     */
    @SerializedName("blocks_id")
    private String blocksid;
    @SerializedName("blocks")
    private String block;
    /**
     * slotid and the two distributor ids are Integer and read null when their key is missing, so
     * unbox them only after a null check.
     */
    @SerializedName("slot_id")
    private Integer slotid;
    /**
     * societyid is a primitive long, so a missing key reads 0, which looks the same as a real id
     * of 0.
     */
    @SerializedName("society_id")
    private long societyid;
    @SerializedName("society_name")
    private String societyname;
    @SerializedName("sub_area")
    private String subarea;
    @SerializedName("after_distributor_id")
    private Integer afterid;
    @SerializedName("before_distributor_id")
    private Integer beforeid;
    @SerializedName("area_name")
    private String areaname;

    public String getAfter() {
        return after;
    }

    public Integer getAfterid() {
        return afterid;
    }

    public String getAftermobile() {
        return aftermobile;
    }

    public String getAftername() {
        return aftername;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getBefore() {
        return before;
    }

    public Integer getBeforeid() {
        return beforeid;
    }

    public String getBeforemobile() {
        return beforemobile;
    }

    public String getBeforename() {
        return beforename;
    }

    public String getBlock() {
        return block;
    }

    public String getBlocksid() {
        return blocksid;
    }

    public Integer getSlotid() {
        return slotid;
    }

    public long getSocietyid() {
        return societyid;
    }

    public String getSocietyname() {
        return societyname;
    }

    public String getSubarea() {
        return subarea;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public void setAfterid(Integer afterid) {
        this.afterid = afterid;
    }

    public void setAftermobile(String aftermobile) {
        this.aftermobile = aftermobile;
    }

    public void setAftername(String aftername) {
        this.aftername = aftername;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public void setBeforeid(Integer beforeid) {
        this.beforeid = beforeid;
    }

    public void setBeforemobile(String beforemobile) {
        this.beforemobile = beforemobile;
    }

    public void setBeforename(String beforename) {
        this.beforename = beforename;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBlocksid(String blocksid) {
        this.blocksid = blocksid;
    }

    public void setSlotid(Integer slotid) {
        this.slotid = slotid;
    }

    public void setSocietyid(long societyid) {
        this.societyid = societyid;
    }

    public void setSocietyname(String societyname) {
        this.societyname = societyname;
    }

    public void setSubarea(String subarea) {
        this.subarea = subarea;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
