package com.valsafen.android.internal.routing

import com.quadarix.core.errors.MIError

/** A route the venue map could not compute, with the map's error. */
class RouteException(val error: MIError) : Exception(error.message)
