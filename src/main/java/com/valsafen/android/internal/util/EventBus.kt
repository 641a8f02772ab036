package com.valsafen.android.internal.util

/** The app's strings for code without a context, under the name the program rows give them. */
typealias EventBus = com.valsafen.android.internal.u00.w
