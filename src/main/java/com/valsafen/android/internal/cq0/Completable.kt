package com.valsafen.android.internal.cq0

/** The readable name of the relocated Completable. */
typealias Completable = c
