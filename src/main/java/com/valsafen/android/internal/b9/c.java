package com.valsafen.android.internal.b9;

import android.os.Build;
import android.os.Bundle;

import androidx.core.os.BundleCompat;

import java.io.Serializable;

/** Typed Bundle reads that work on every API level (androidx BundleCompat). */
public final class c {
    private c() {
    }

    /** {@link BundleCompat#getParcelable}: the parcelable under key, or null if absent or of another class. */
    public static <T> T b(Bundle bundle, String key, Class<T> clazz) {
        return BundleCompat.getParcelable(bundle, key, clazz);
    }

    /** The serializable under key, or null if absent or of another class. */
    @SuppressWarnings({"deprecation", "unchecked"})
    public static <T extends Serializable> T e(Bundle bundle, String key, Class<T> clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getSerializable(key, clazz);
        }
        Serializable value = bundle.getSerializable(key);
        return clazz.isInstance(value) ? (T) value : null;
    }
}
