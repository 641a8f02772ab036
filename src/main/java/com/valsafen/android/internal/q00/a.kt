package com.valsafen.android.internal.q00

/** The app's configuration as the event home reads it. */
typealias a = com.valsafen.android.internal.config.Config
