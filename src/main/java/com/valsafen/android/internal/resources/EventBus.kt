package com.valsafen.android.internal.resources

/** The string provider under the name the "me" screen uses. */
typealias EventBus = StringResourceProvider
