package com.valsafen.android.internal.z30

import com.valsafen.android.internal.wg.n1

/** Optional.presentIfNotNull. */
fun <T> T?.f(): n1<T> = if (this == null) n1.a else n1.c(this)
