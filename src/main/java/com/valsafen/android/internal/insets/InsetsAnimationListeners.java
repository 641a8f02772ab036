/*
 * Casts any object to WindowInsetsAnimationControlListener; null passes through, and any other
 * non-listener throws ClassCastException.
 */
package com.valsafen.android.internal.insets;

import android.view.WindowInsetsAnimationControlListener;

public final class InsetsAnimationListeners {

    public static WindowInsetsAnimationControlListener asInsetsAnimationListener(Object listener) {
        return (WindowInsetsAnimationControlListener) listener;
    }
}
