package com.valsafen.android.internal.events

/** The view models' name for the one-shot live event of zu. */
typealias SingleLiveEvent<T> = com.valsafen.android.internal.zu.SingleLiveEvent<T>
