package com.valsafen.android.internal.dt0;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under its relocated name; each member forwards to the real one. */
public final class k1 {
    private k1() {
    }

    /** getOrCreateKotlinClass */
    public static KClass<?> d(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
