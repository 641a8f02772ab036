package com.valsafen.android.internal.collectionutil

/** This list, or null when it is empty. */
fun <T> List<T>.ifNotEmpty(): List<T>? = ifEmpty { null }
