package com.valsafen.android.internal.resources4

/** A named argument of a route (NamedNavArgument, relocated). */
typealias j = androidx.navigation.NamedNavArgument
