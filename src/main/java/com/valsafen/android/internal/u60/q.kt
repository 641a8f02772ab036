package com.valsafen.android.internal.u60

/** A person of a people row (common connections) that a carousel opens on. */
typealias q = com.valsafen.android.internal.domain.Person
