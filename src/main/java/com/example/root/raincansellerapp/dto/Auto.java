/*
 * Holds a pack size string read from the JSON key "pack_size", together with a selected flag that
 * starts false and is set by the caller.
 */
package com.example.root.raincansellerapp.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Auto implements Serializable {
   @SerializedName("pack_size")
    private String Autotext;
   /**
    * Not annotated, so Gson writes it under the key "selected".
    */
   private boolean selected=false;

    public String getAutotext() {
        return Autotext;
    }

    public void setAutotext(String autotext) {
        Autotext = autotext;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
