package com.valsafen.android.internal.s8;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** androidx.core DrawableCompat under its relocated name; each member forwards to the real one. */
public final class c {
    private c() {
    }

    /** setTintList */
    public static void o(Drawable drawable, ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    /** wrap */
    public static Drawable r(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
