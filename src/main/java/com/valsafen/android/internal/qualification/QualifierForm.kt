package com.valsafen.android.internal.qualification

/** A qualifier form under the name the scan screen uses. */
typealias QualifierForm = com.valsafen.android.internal.y10.x
