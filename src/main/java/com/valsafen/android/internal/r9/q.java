/*
 * Static forwarder to TextViewCompat that tints a TextView's compound drawables.
 */
package com.valsafen.android.internal.r9;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/** androidx TextViewCompat under its short name. */
public final class q {
    /**
     * Keeps the class from being instantiated.
     */
    private q() {
    }

    /** {@link TextViewCompat#setCompoundDrawableTintList}. */
    public static void s(TextView textView, ColorStateList tint) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint);
    }
}
