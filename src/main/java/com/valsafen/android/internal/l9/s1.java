/*
 * Extends ViewCompat to expose two of its static helpers under short names; each method forwards
 * its arguments unchanged.
 */
package com.valsafen.android.internal.l9;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.core.view.ViewCompat;

/** androidx ViewCompat under its short name. */
public class s1 extends ViewCompat {
    /**
     * Protected, so s1 can be extended but not created from outside its package or subclasses.
     */
    protected s1() {
    }

    /** {@link ViewCompat#setBackground}. */
    public static void P1(View view, Drawable background) {
        ViewCompat.setBackground(view, background);
    }

    /** {@link ViewCompat#setElevation}. */
    public static void V1(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
