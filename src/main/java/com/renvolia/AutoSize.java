package com.renvolia;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Adapts the display metrics so that the screen's width measures DESIGN_WIDTH_DP on every device.
 */
public final class AutoSize {
    private static final float DESIGN_WIDTH_DP = 375f;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: a screen 1080 px wide gives 1080 / 375 = 2.88.
        float density = metrics.widthPixels / DESIGN_WIDTH_DP;
        // Runs before density changes, so the ratio of font scale to density is kept.
        metrics.scaledDensity = metrics.scaledDensity * density / metrics.density;
        metrics.density = density;
        metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
