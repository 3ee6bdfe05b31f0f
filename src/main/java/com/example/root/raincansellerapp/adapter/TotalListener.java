/*
 * Callbacks for a changed total and a group expanding or collapsing.
 */
package com.example.root.raincansellerapp.adapter;

public interface TotalListener {
    void onTotalChanged(int position);
    void expandGroupEvent(int position,boolean expand);
}
