/*
 * Holds a category record mapped from JSON by Gson, including its account-head id and name,
 * conversion value and status. It also keeps a purchase date that carries no key annotation. A
 * static slot lets one Category be shared: getInstance creates an empty one on first call and
 * returns that same object afterwards, until setCategory replaces it. Both Gson and Java
 * serialization skip static fields by default, so the shared slot is never part of the JSON or the
 * serialized form.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable
{
    /**
     * Backing slot for getInstance and setCategory(Category). It is static, so Gson and
     * ObjectOutputStream both leave it out.
     */
    private static  Category categorydto;
    @SerializedName("acc_head_id")
    private int accheadid;
    @SerializedName("acc_head_name")
    private String accheadname;
    /**
     * The JSON key name lands in the field category, which getCategory returns.
     */
    @SerializedName("name")
    private String category;
    @SerializedName("category_id")
    private long categoryId;
    @SerializedName("conversion_value")
    private String conversionvalue;
    @SerializedName("id")
    private int id;
    private  String purchasedate;
   @SerializedName("is_selected")
    private boolean selected;
    @SerializedName("status")
    private String status;
    /**
     * Creates the shared instance on the first call and returns the same object on later calls.
     * Fields set on it by one caller are therefore seen by every other caller.
     */
    public static Category getInstance()
    {
        if (categorydto==null)
        {
            categorydto=new Category();
        }

        return categorydto;
    }
    /**
     * Replaces the shared instance. Passing null makes the next getInstance create a fresh empty
     * Category. This static setCategory(Category) and the instance setCategory(String) below are
     * overloads, chosen by argument type.
     */
    public static void setCategory(Category categorydto) {
        Category.categorydto = categorydto;
    }

    public int getAccheadid() {
        return accheadid;
    }

    public String getAccheadname() {
        return accheadname;
    }

    public String getCategory() {
        return category;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getConversionvalue() {
        return conversionvalue;
    }

    public int getId() {
        return id;
    }

    public String getPurchasedate() {
        return purchasedate;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAccheadid(int accheadid) {
        this.accheadid = accheadid;
    }

    public void setAccheadname(String accheadname) {
        this.accheadname = accheadname;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setConversionvalue(String conversionvalue) {
        this.conversionvalue = conversionvalue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPurchasedate(String purchasedate) {
        this.purchasedate = purchasedate;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
