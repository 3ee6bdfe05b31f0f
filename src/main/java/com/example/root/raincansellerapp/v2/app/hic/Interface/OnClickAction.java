package com.example.root.raincansellerapp.v2.app.hic.Interface;

/**
 * Callback of a paged list adapter.
 */
public interface OnClickAction {

    /**
     * Called when the last row of the list is bound; size is the number of rows the adapter holds,
     * so the listener can request the next page.
     */
    void bottomReached(int size);
}
