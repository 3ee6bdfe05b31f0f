/*
 * Keeps the context it was made with and hands each non-blank URL to Picasso, which fetches the
 * picture and sets it on the view.
 */
package com.example.root.raincansellerapp.utils.image_utils;

import android.content.Context;
import android.widget.ImageView;

import com.example.root.raincansellerapp.App;
import com.squareup.picasso.Picasso;

/**
 * Loads pictures from a URL into image views, through Picasso.
 */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        // The App passed to init is stored, not a screen, so the loader can be used for the life
        // of the process.
        this.context = context;
    }

    /**
     * Made once by App.onCreate; screens reach it through App.getImageLoader().
     */
    public static ImageLoader init(App app) {
        return new ImageLoader(app);
    }

    /**
     * Loads the picture at url into the view. A null or blank url leaves the view unchanged.
     */
    public void displayImage(String url, ImageView imageView) {
        if (url == null || url.trim().length() == 0) {
            return;
        }
        Picasso.with(context).load(url).into(imageView);
    }
}
