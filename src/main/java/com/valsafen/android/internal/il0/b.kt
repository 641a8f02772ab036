package com.valsafen.android.internal.il0

/** Marks a view model that Hilt provides (Hilt's HiltViewModel). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class b
