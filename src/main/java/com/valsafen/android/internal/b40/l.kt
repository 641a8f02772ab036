package com.valsafen.android.internal.b40

/** The colour of a community's or event's screens, under the name the program screen's view model takes. */
typealias l = com.valsafen.android.internal.colors.ViewColorResolver
