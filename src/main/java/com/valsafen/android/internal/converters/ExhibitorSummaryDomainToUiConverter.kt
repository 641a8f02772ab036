package com.valsafen.android.internal.converters

import com.valsafen.android.internal.exhibitors.ExhibitorSummary
import com.valsafen.android.internal.h40.a
import com.valsafen.android.internal.h40.d
import javax.inject.Inject

/** Gives an exhibitor as an exhibitor row shows it. */
class ExhibitorSummaryDomainToUiConverter @Inject constructor() {
    fun convert(exhibitor: ExhibitorSummary): a = a(exhibitor.id, exhibitor.name, exhibitor.booth, d(exhibitor.isBookmarked, exhibitor.eventId))
}
