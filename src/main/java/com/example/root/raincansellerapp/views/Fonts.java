/*
 * Caches typefaces by asset path behind one class lock. Each font file is read at most once per
 * process, and every view asking for the same path shares one Typeface object.
 */
package com.example.root.raincansellerapp.views;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces read from the app's assets, each read once. A font file that is missing or
 * unreadable gives null, so the view keeps its default typeface.
 */
final class Fonts {

    static final String REGULAR = "fonts/ProximaNova-Regular.otf";
    static final String SEMIBOLD = "fonts/ProximaNova-Semibold.otf";

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private Fonts() {
    }

    static synchronized Typeface get(Context context, String assetPath) {
        // containsKey, not a null check, is used because a failed load is cached as null. A
        // missing file is therefore tried only once and then always answers null.
        if (CACHE.containsKey(assetPath)) {
            return CACHE.get(assetPath);
        }
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        CACHE.put(assetPath, typeface);
        return typeface;
    }
}
