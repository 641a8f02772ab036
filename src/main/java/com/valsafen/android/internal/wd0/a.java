package com.valsafen.android.internal.wd0;

import android.content.Context;
import android.util.TypedValue;

/** Theme attribute look-ups. */
public final class a {
    /** The shared instance, for callers that go through {@code a.a}. */
    public static final a a = new a();

    private a() {
    }

    /** The colour the context's theme gives {@code attr}; 0 when the theme does not set it. */
    public static int a(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
