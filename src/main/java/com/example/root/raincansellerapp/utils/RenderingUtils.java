/*
 * Colours list rows as cards. A row's position picks one of six fixed light colours, cycling
 * through them, and the colour is applied either as a rounded shape or as a plain background. The
 * only state is the constant colour table and corner radius.
 */
package com.example.root.raincansellerapp.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Card colouring for list rows.
 */
public class RenderingUtils {

    /**
     * Light card colours, used in this order for consecutive rows.
     */
    private static final int[] CARD_COLORS = {
            Color.parseColor("#E3F2FD"),
            Color.parseColor("#E8F5E9"),
            Color.parseColor("#FFF8E1"),
            Color.parseColor("#FCE4EC"),
            Color.parseColor("#EDE7F6"),
            Color.parseColor("#E0F7FA")
    };

    /**
     * Corner radius, in dp, of rounded backgrounds.
     */
    private static final float CORNER_RADIUS_DP = 6f;

    private RenderingUtils() {
    }

    /**
     * Gives view the background colour of its row: rows cycle through colorCount colours (at most
     * the six defined here), so row position and row position + colorCount look the same. With
     * rounded the background is a shape with rounded corners, otherwise a plain colour. It is set
     * on every call, so a recycled view never keeps an earlier row's colour.
     */
    public static void setCardBackgroundAsPerPosition(int position, int colorCount, View view, boolean rounded) {
        // Clamps the cycle length to 1..6: a colorCount of 0 or less becomes 1, so every row gets
        // the first colour, and 10 becomes 6. With colorCount 3 and position 7, 7 % 3 = 1 picks
        // the second colour.
        int count = Math.max(1, Math.min(colorCount, CARD_COLORS.length));
        int color = CARD_COLORS[Math.abs(position) % count];
        if (rounded) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(color);
            // The radius is set in pixels, so the dp value is scaled by screen density: 6 dp at
            // density 3 gives 18 px.
            background.setCornerRadius(CORNER_RADIUS_DP * view.getResources().getDisplayMetrics().density);
            view.setBackground(background);
        } else {
            view.setBackgroundColor(color);
        }
    }
}
