package com.valsafen.android.internal.util

/** The app's log. */
typealias Logger = com.valsafen.android.internal.logging.Logger
