package com.valsafen.android.internal.k20

/** A day page of the program pager, under the name the program screen's view model takes. */
typealias f = com.valsafen.android.internal.viewmode.DateItem
