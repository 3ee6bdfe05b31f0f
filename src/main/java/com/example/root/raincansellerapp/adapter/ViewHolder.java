package com.example.root.raincansellerapp.adapter;

import android.widget.TextView;

/**
 * Per-row cache for a drop-down list, holding only the country label.
 */
class ViewHolder {
    TextView txtCountry;  // Name of the country in the drop down view

}
