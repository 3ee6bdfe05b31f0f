/*
 * Only the floor list differs from FloorDropDownMenu; the adapter, background and listener
 * handling all come from the parent's protected constructor.
 */
package com.example.root.raincansellerapp.others;

import android.content.Context;

import com.example.root.raincansellerapp.dto.FloorCategoryDto;

/**
 * Drop-down list of floors for the min-floor field of a block, -10 to 10
 * (FloorCategoryDto.generateMinFloorList). Used like FloorDropDownMenu.
 */
public class FloorDropDownMenuMin extends FloorDropDownMenu {

    public FloorDropDownMenuMin(Context context) {
        super(context, FloorCategoryDto.generateMinFloorList());
    }
}
