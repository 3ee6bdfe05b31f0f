/*
 * Pairs a day label with an index and a selected flag, held in package-private fields with plain
 * accessors. It carries no JSON key annotations.
 */
package com.example.root.raincansellerapp.dto;

import java.io.Serializable;

public class Days  implements Serializable
{
    int index;
    String day;
    boolean selected;

    public String getDay() {
        return day;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
