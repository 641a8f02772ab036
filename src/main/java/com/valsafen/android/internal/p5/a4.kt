package com.valsafen.android.internal.p5

/** Compiled-form SolidColor constructor: the color as its packed Long, then the marker (null). */
fun a4(value: Long, marker: Any?): SolidColor = SolidColor(Color(value.toULong()))
