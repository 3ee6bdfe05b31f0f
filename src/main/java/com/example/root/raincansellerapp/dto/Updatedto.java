/*
 * Gathers the fields for several kinds of update in one Gson-mapped object, and Serializable lets
 * it be passed along as one. These cover an old and new mobile number, old and new distributor
 * ids, and before and after ids with a mapping type. Every numeric field is a boxed Integer, so
 * any key not present stays null. Accessors read and write the fields directly.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Updatedto implements Serializable {
    /**
     * Keys here mix camelCase (oldMobile, newMobile) with snake_case (after_cee_id). Each Java
     * name must keep its exact key string.
     */
    @SerializedName("oldMobile")
    private String oldmobile;
    @SerializedName("msg")
    private String msg;
    /**
     * The key newMobile is stored in a field named nemobile, and getNemobile and setNemobile are
     * its accessors.
     */
    @SerializedName("newMobile")
    private String nemobile;
    /**
     * mobile is a separate key from oldMobile and newMobile. All three can be set on one object.
     */
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private  String name;

    /**
     * after_cee_id and before_cee_id are paired ids around a change. The Java name of the second
     * is beforCeeId.
     */
    @SerializedName("after_cee_id")
    private Integer  afterCeeid;
    /**
     * An Integer code sent as is. Its values are not defined in this class.
     */
    @SerializedName("mapping_type")
    private Integer  mappingType;
    @SerializedName("before_cee_id")
    private Integer  beforCeeId;
    @SerializedName("user_id")
    private Integer  userid;
    @SerializedName("id")
    private Integer  id;
    @SerializedName("slot_id")
    private Integer  slotid;

    /**
     * new_distributor and old_distributor land in newid and oldid. Both are null when absent.
     */
    @SerializedName("new_distributor")
    private Integer  newid;

    @SerializedName("old_distributor")
    private Integer  oldid;

    public Integer getAfterCeeid() {
        return afterCeeid;
    }

    public Integer getBeforCeeId() {
        return beforCeeId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMappingType() {
        return mappingType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getNemobile() {
        return nemobile;
    }

    public Integer getNewid() {
        return newid;
    }

    public Integer getOldid() {
        return oldid;
    }

    public String getOldmobile() {
        return oldmobile;
    }

    public Integer getSlotid() {
        return slotid;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setAfterCeeid(Integer afterCeeid) {
        this.afterCeeid = afterCeeid;
    }

    public void setBeforCeeId(Integer beforCeeId) {
        this.beforCeeId = beforCeeId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMappingType(Integer mappingType) {
        this.mappingType = mappingType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNemobile(String nemobile) {
        this.nemobile = nemobile;
    }

    public void setNewid(Integer newid) {
        this.newid = newid;
    }

    public void setOldid(Integer oldid) {
        this.oldid = oldid;
    }

    public void setOldmobile(String oldmobile) {
        this.oldmobile = oldmobile;
    }

    public void setSlotid(Integer slotid) {
        this.slotid = slotid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
