package com.valsafen.android.internal.xk0

/** Marks an Android class whose fields Hilt injects (Hilt's AndroidEntryPoint). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class b
