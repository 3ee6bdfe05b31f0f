/*
 * Holds one distributor entry decoded by Gson, with its id and name read from the "distributorId"
 * and "distributorName" keys, its product list, and an expanded flag used by the screen that shows
 * it.
 */
package com.example.root.raincansellerapp.ceelist.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CeeDetailsModel {

    @SerializedName("distributorId")
    public int  id;
    @SerializedName("distributorName")
    public String name;

    public ArrayList<ProductModel> productModelList;
    public boolean isExpanded;

    public CeeDetailsModel(int id, String name, ArrayList<ProductModel> productModelList) {
        this.id = id;
        this.name = name;
        this.productModelList = productModelList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ProductModel> getProductModelList() {
        return productModelList;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductModelList(ArrayList<ProductModel> productModelList) {
        this.productModelList = productModelList;
    }
}
