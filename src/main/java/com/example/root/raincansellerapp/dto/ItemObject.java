/*
 * The label and drawable never change after construction, since there are no setters; photo is an
 * int resource id, not an image, so it must be resolved through resources.
 */
package com.example.root.raincansellerapp.dto;

/**
 * One tile of a dashboard menu grid: its label and its drawable resource.
 */
public class ItemObject {
    private String name;

    private int photo;

    public ItemObject(String name, int photo) {
        this.name = name;
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public int getPhoto() {
        return photo;
    }
}
