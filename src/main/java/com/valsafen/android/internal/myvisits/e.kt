package com.valsafen.android.internal.myvisits

/** What the saved videos list opens. */
typealias e = com.valsafen.android.internal.va0.e
