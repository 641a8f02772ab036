package com.valsafen.android.internal.event

/** An event in which a lead may be qualified, under the qualification section's name. */
typealias EventData = com.valsafen.android.internal.qualification.EventIdentifier
