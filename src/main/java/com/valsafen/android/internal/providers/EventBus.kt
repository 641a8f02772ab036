package com.valsafen.android.internal.providers

/** The string provider under the name the channel uses. */
typealias EventBus = com.valsafen.android.internal.resources.StringResourceProvider
