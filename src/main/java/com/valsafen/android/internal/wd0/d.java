package com.valsafen.android.internal.wd0;

import android.graphics.drawable.Drawable;
import android.view.View;

/** View helpers. */
public final class d {
    private d() {
    }

    /** Sets {@code drawable} as the background of {@code view}. */
    public static void c(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
