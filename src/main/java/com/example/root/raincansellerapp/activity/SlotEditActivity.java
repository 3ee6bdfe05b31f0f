/*
 * Shows the slot edit layout and does nothing more: it looks up no views, sets no listeners and
 * loads no data.
 */
package com.example.root.raincansellerapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.root.raincansellerapp.R;

public class SlotEditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_edit);
    }
}
