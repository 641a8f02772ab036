/*
 * Builds rectangle GradientDrawable backgrounds whose corners are rounded by a fixed dp radius
 * scaled to the screen's density. Both public builders start from the same rounded shape, so their
 * corner radius always matches. Each call returns a new drawable, so a caller can change one
 * without affecting another.
 */
package com.valsafen.android.internal.ae0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Rounded button backgrounds drawn in a given colour. */
public final class a {
    private static final float CORNER_DP = 4f;
    private static final float STROKE_DP = 1f;

    private a() {
    }

    /** An outlined background: a {@code strokeColor} border over {@code fillColor}. */
    public static Drawable c(Context context, int strokeColor, int fillColor) {
        GradientDrawable drawable = rounded(context);
        drawable.setColor(fillColor);
        // The 1 dp stroke is rounded to whole pixels, e.g. density 2.75 gives a 3 px border.
        drawable.setStroke(Math.round(STROKE_DP * density(context)), strokeColor);
        return drawable;
    }

    /** A solid background in {@code color}. */
    public static Drawable d(Context context, int color) {
        GradientDrawable drawable = rounded(context);
        drawable.setColor(color);
        return drawable;
    }

    private static GradientDrawable rounded(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The radius is in pixels: 4 dp at density 2 gives 8.
        drawable.setCornerRadius(CORNER_DP * density(context));
        return drawable;
    }

    private static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
