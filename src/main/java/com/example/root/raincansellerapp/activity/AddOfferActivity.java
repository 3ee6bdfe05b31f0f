/*
 * Plugs a static slot into the shared editor: getStored returns the saved HTML and store
 * overwrites it.
 */
package com.example.root.raincansellerapp.activity;

/**
 * The long description of a new offer (OfferAddActivity, type "add"), kept in mSerializedHtml.
 */
public class AddOfferActivity extends EditorActivity {

    /**
     * Static, so the value survives this activity finishing. It is null until store runs.
     */
    public static String mSerializedHtml;

    @Override
    protected String getStored() {
        return mSerializedHtml;
    }

    @Override
    protected void store(String html) {
        mSerializedHtml = html;
    }
}
