package com.valsafen.android.internal.directions

/** A directions field's text, with the location it resolves to once one is picked. */
data class LocationWithText(val text: String = "", val location: RouteLocation? = null)
