package com.valsafen.android.internal.logging

/** The product screen's name for the app's log. */
typealias BookmarkLogger = Logger
