package com.valsafen.android.internal.h7

/** A second relocated preview annotation (a multipreview). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
annotation class c
