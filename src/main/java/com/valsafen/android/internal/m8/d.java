/*
 * Offers ContextCompat's colour, colour state list, drawable and main executor lookups as static
 * one-letter methods that pass their arguments straight on.
 */
package com.valsafen.android.internal.m8;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/** androidx ContextCompat under its short name. */
public class d extends ContextCompat {
    /**
     * Protected, since the class holds only static methods.
     */
    protected d() {
    }

    /** {@link ContextCompat#getColor}. */
    public static int g(Context context, int id) {
        // An unknown id throws Resources.NotFoundException, as it does in ContextCompat.
        return ContextCompat.getColor(context, id);
    }

    /** {@link ContextCompat#getColorStateList}. */
    public static ColorStateList h(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    /** {@link ContextCompat#getDrawable}. */
    public static Drawable l(Context context, int id) {
        // Can return null, as ContextCompat.getDrawable can.
        return ContextCompat.getDrawable(context, id);
    }

    /** {@link ContextCompat#getMainExecutor}. */
    public static Executor o(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
