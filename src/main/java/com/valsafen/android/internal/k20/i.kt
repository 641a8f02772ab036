package com.valsafen.android.internal.k20

/** A page of the program pager, under the name the program screen's view model takes. */
typealias i = com.valsafen.android.internal.viewmode.ProgramListItem
