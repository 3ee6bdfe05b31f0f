/*
 * Carries a block record with its name, society, floor range, status and user id, each mapped to a
 * JSON key through Gson's @SerializedName. Fields are only stored and returned. Nothing here
 * checks that min_floor is at most max_floor or that any id is set.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlockAddDto implements Serializable
{
    @SerializedName("block")
    private String block;
    /**
     * The JSON key id lands in the field blockId, so getBlockId returns whatever the id key held.
     */
    @SerializedName("id")
    private long blockId;
    /**
     * Boxed Integer, so a missing max_floor or min_floor stays null, and unboxing it into an int
     * throws NullPointerException.
     */
    @SerializedName("max_floor")
    private Integer maxFloor;
    @SerializedName("min_floor")
    private Integer minFloor;
    @SerializedName("society_id")
    private long societyId;

    @SerializedName("status")
    private String status;
    @SerializedName("user_id")
    private Integer userId;

    public String getBlock() {
        return block;
    }

    public long getBlockId() {
        return blockId;
    }

    public Integer getMaxFloor() {
        return maxFloor;
    }

    public Integer getMinFloor() {
        return minFloor;
    }

    public long getSocietyId() {
        return societyId;
    }

    public String getStatus() {
        return status;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setBlockId(long blockId) {
        this.blockId = blockId;
    }

    public void setMaxFloor(Integer maxFloor) {
        this.maxFloor = maxFloor;
    }

    public void setMinFloor(Integer minFloor) {
        this.minFloor = minFloor;
    }

    public void setSocietyId(long societyId) {
        this.societyId = societyId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
