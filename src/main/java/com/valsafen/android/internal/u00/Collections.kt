package com.valsafen.android.internal.u00

/** This collection, or null when it is empty. */
fun <C : Collection<*>> C.orNullIfEmpty(): C? = takeIf { it.isNotEmpty() }
