/*
 * A PopupWindow whose only content is a RecyclerView. A CategoryDropdownAdapter over a list of
 * FloorCategoryDto entries fills that list, and the caller's listener is handed on to the adapter.
 * The public constructor uses the max-floor list, and the subclass passes its own list through the
 * protected constructor.
 */
package com.example.root.raincansellerapp.others;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.example.root.raincansellerapp.adapter.CategoryDropdownAdapter;
import com.example.root.raincansellerapp.dto.FloorCategoryDto;

import java.util.List;

/**
 * Drop-down list of floors for the max-floor field of a block, -10 to 50
 * (FloorCategoryDto.generateMaxFloorList). The caller sizes and shows it as a PopupWindow and
 * hears of the tapped floor through the category listener; the menu does not dismiss itself.
 */
public class FloorDropDownMenu extends PopupWindow {

    /**
     * Kept so that a listener set later still reaches the adapter the list already shows.
     */
    private final CategoryDropdownAdapter adapter;

    public FloorDropDownMenu(Context context) {
        this(context, FloorCategoryDto.generateMaxFloorList());
    }

    /**
     * Menu over the given floors, for FloorDropDownMenuMin.
     */
    protected FloorDropDownMenu(Context context, List<FloorCategoryDto> floors) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        // A vertical linear layout gives one floor per row.
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CategoryDropdownAdapter(floors);
        list.setAdapter(adapter);
        setContentView(list);
        // A background lets the window be dismissed by touches outside it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * May be set after the menu is shown: taps made before that are ignored.
     */
    public void setCategorySelectedListener(CategoryDropdownAdapter.CategorySelectedListener listener) {
        adapter.setCategorySelectedListener(listener);
    }
}
