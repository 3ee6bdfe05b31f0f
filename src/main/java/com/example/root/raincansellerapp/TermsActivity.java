/*
 * Points the shared editor at a static slot for offer terms: heading supplies the title, getStored
 * returns the saved HTML and store replaces it.
 */
package com.example.root.raincansellerapp;

import com.example.root.raincansellerapp.activity.EditorActivity;

/**
 * The terms and conditions of an offer (OfferAddActivity), kept in mSerializedHtmlterms.
 */
public class TermsActivity extends EditorActivity {

    /**
     * Static, so the text outlives this activity and stays readable elsewhere. It is null until
     * store first runs.
     */
    public static String mSerializedHtmlterms;

    @Override
    protected String heading() {
        return "Terms & Conditions";
    }

    @Override
    protected String getStored() {
        return mSerializedHtmlterms;
    }

    @Override
    protected void store(String html) {
        mSerializedHtmlterms = html;
    }
}
