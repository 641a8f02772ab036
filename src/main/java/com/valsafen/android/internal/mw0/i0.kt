package com.valsafen.android.internal.mw0

import kotlinx.collections.immutable.toImmutableList

/** Relocated kotlinx.collections.immutable toImmutableList. */
fun <T> Iterable<T>.i0(): c<T> = toImmutableList()
