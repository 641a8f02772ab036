package com.valsafen.android.internal.m51

import timber.log.Timber

/** Timber under its relocated name; [b.a] is the Forest and forwards to [Timber]. */
class b private constructor() {
    companion object a {
        /** Timber.d */
        @JvmStatic
        fun a(message: String, vararg args: Any?) = Timber.d(message, *args)

        /** Timber.w */
        @JvmStatic
        fun d(message: String, vararg args: Any?) = Timber.w(message, *args)

        /** Timber.e(Throwable) */
        @JvmStatic
        fun e(t: Throwable?) = Timber.e(t)

        /** Timber.e(Throwable, String) */
        @JvmStatic
        fun f(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

        /** Timber.i */
        @JvmStatic
        fun x(message: String, vararg args: Any?) = Timber.i(message, *args)
    }
}
