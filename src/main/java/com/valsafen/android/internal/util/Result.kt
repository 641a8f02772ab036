package com.valsafen.android.internal.util

/** kotlin.Result under its relocated name. */
typealias Result<T> = kotlin.Result<T>
