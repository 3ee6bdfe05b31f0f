/*
 * Carries the parts of an address as plain strings: area, city, block number, block id, flat
 * number and society name. None of the fields are annotated, so Gson, if used, maps each one under
 * its Java field name, and Java serialization carries all six fields.
 */
package com.example.root.raincansellerapp.dto;

import java.io.Serializable;

public class AddressContentDTO implements Serializable {
    /**
     * Declares two of the six fields; the others are declared further down, between the accessors.
     */
    private String areaName,city;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    private String blockNo;


    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    private String flatNo;

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    private String blockId;
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSocietyName() {
        return societyName;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    private  String societyName;
}
