/*
 * A single-method callback: whoever changes the data calls updateAdapterData on the implementer so
 * it redraws its list.
 */
package com.example.root.raincansellerapp;

/**
 * Implemented by a screen or adapter whose list must be refreshed after another part of the app
 * (a dialog, an adapter row, a background upload) has changed its data.
 */
public interface UpdateData {
    void updateAdapterData();
}
