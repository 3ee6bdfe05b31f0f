/*
 * Builds lists of floor numbers, one object per floor, in ascending order starting at -10.
 */
package com.example.root.raincansellerapp.dto;

import java.util.ArrayList;
import java.util.List;

public class FloorCategoryDto {

    public FloorCategoryDto(int floor) {
        this.floor = floor;
    }

    public int floor;



    /**
     * Returns a new list of 61 entries on every call, and entry k holds floor k - 10. For example,
     * index 10 holds floor 0 and index 60 holds floor 50.
     */
    public static List<FloorCategoryDto> generateMaxFloorList() {
        List<FloorCategoryDto> list = new ArrayList<>();

        // -10 to 50
        for (int i = -10; i < 51; i++) {
            list.add(new FloorCategoryDto(i));
        }
        return list;
    }

    /**
     * Returns 21 entries built the same way, so index 0 holds floor -10 and index 20 holds floor
     * 10.
     */
    public static List<FloorCategoryDto> generateMinFloorList() {
        List<FloorCategoryDto> list = new ArrayList<>();

        // -10 to 10
        for (int i = -10; i < 11; i++) {
            list.add(new FloorCategoryDto(i));
        }
        return list;
    }
}
