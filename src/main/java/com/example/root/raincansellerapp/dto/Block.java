/*
 * Describes one block of a society as exchanged in JSON through Gson, with each field bound to its
 * key by @SerializedName and plain getters and setters around it. The id and block_id keys are
 * kept as separate fields with different types.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Block implements Serializable
{
    @SerializedName("block")
    private String block;
    /**
     * A long rather than an Integer, so an absent block_id reads as 0 instead of null, and callers
     * cannot tell a missing value from zero.
     */
    @SerializedName("block_id")
    private long blockid;
    @SerializedName("cee_id")
    private Integer ceeId;
    @SerializedName("id")
    private Integer id;
    /**
     * Bound to is_selected, so a flag set through setSelected is written back out when the object
     * is serialized to JSON. An absent key reads as false.
     */
    @SerializedName("is_selected")
    private boolean selected;
    @SerializedName("society_id")
    private long societyId;
    @SerializedName("status")
    private String status;

    public String getBlock() {
        return block;
    }

    public long getBlockid() {
        return blockid;
    }

    public Integer getCeeId() {
        return ceeId;
    }

    public Integer getId() {
        return id;
    }

    public long getSocietyId() {
        return societyId;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBlockid(long blockid) {
        this.blockid = blockid;
    }

    public void setCeeId(Integer ceeId) {
        this.ceeId = ceeId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSocietyId(long societyId) {
        this.societyId = societyId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
