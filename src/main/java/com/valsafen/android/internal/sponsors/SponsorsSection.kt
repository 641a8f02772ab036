package com.valsafen.android.internal.sponsors

/** The sponsors of a session. */
data class SponsorsSection(val names: List<String>)
