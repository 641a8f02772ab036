package com.valsafen.android.internal.o8;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** androidx ResourcesCompat under its short name. */
public final class i {
    private i() {
    }

    /** {@link ResourcesCompat#getFont(Context, int)}. */
    public static Typeface j(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
