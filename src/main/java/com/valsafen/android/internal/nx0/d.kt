package com.valsafen.android.internal.nx0

/** Marks a class that is written to a Parcel; the class brings its own CREATOR. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class d
