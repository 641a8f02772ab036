package com.valsafen.android.internal.dq0

/** The readable name of the relocated CompositeDisposable. */
typealias CompositeDisposable = c
