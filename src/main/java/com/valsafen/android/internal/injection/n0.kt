package com.valsafen.android.internal.injection

/** The obfuscated name of [Identifiable] that list rows implement. */
typealias n0 = Identifiable
