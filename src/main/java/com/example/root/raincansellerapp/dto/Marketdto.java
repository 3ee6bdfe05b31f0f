/*
 * Only setters exist for what is sent, plus getDistance, so an instance is filled in by the caller
 * and then serialized by Gson. Each setter stores the list reference itself, so a list changed
 * after being set but before serialization goes out with those changes.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Request body of the marketing and distance uploads: the lead rows (datalist), the product
 * attribute rows (attributelist) or the distance rows (distance), with the sending user (uid)
 * and centre (cid). Null lists and ids are left out of the JSON.
 */
public class Marketdto implements Serializable {
    @SerializedName("datalist")
    private ArrayList<AddDatadto> datalist;

    @SerializedName("attributelist")
    private ArrayList<AddProductdto> attributelist;

    @SerializedName("distance")
    private ArrayList<Attendancedto> distance;

    @SerializedName("uid")
    private Integer uid;

    @SerializedName("cid")
    private Integer cid;

    public void setDatalist(ArrayList<AddDatadto> datalist) {
        this.datalist = datalist;
    }

    public void setAttributelist(ArrayList<AddProductdto> attributelist) {
        this.attributelist = attributelist;
    }

    /**
     * The only getter; it returns the same list object that setDistance stored, not a copy.
     */
    public ArrayList<Attendancedto> getDistance() {
        return distance;
    }

    public void setDistance(ArrayList<Attendancedto> distance) {
        this.distance = distance;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }
}
