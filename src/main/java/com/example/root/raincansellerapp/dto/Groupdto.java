/*
 * Holds one Gson-mapped row with a "page_name" string, an "id" and four Integer values keyed
 * group_delete, group_view, group_update and group_add. Accessors only read or overwrite these
 * fields.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Groupdto implements Serializable {

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    /**
     * Fields carry no access modifier, so any class in this package can read or assign them
     * directly, bypassing the getters and setters.
     */
    @SerializedName("page_name")
    String page_name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @SerializedName("id")
    Integer id;

    public Integer getGroup_delete() {
        return group_delete;
    }

    public void setGroup_delete(Integer group_delete) {
        this.group_delete = group_delete;
    }

    /**
     * These Integer values stay null when their key is missing or null in the JSON, so unboxing
     * one to int without a check throws NullPointerException.
     */
    @SerializedName("group_delete")
    Integer group_delete;
    public Integer getGroup_view() {
        return group_view;
    }

    public void setGroup_view(Integer group_view) {
        this.group_view = group_view;
    }

    @SerializedName("group_view")
    Integer group_view;

    public Integer getGroup_update() {
        return group_update;
    }

    public void setGroup_update(Integer group_update) {
        this.group_update = group_update;
    }

    @SerializedName("group_update")
    Integer group_update;

    public Integer getGroup_add() {
        return group_add;
    }

    public void setGroup_add(Integer group_add) {
        this.group_add = group_add;
    }

    @SerializedName("group_add")
    Integer group_add;

}
