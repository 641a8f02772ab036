package com.valsafen.android.internal.reflect

/** The value a JVM slot of this type holds when nothing is passed: zero for primitives, else null. */
internal val Class<*>.primitiveDefaultValue: Any?
    get() = when (this) {
        java.lang.Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Character.TYPE -> 0.toChar()
        java.lang.Boolean.TYPE -> false
        else -> null
    }
