package com.valsafen.android.internal.h40

import com.valsafen.android.internal.exhibitors.Exhibitor

/** Turns an exhibitor into its list row (ExhibitorSummaryDomainToUiConverter). */
class f {
    fun a(exhibitor: Exhibitor): com.valsafen.android.internal.h40.a =
        com.valsafen.android.internal.h40.a(exhibitor.id, exhibitor.name, exhibitor.booth, d(exhibitor.isBookmarked))
}
