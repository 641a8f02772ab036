package com.valsafen.android.internal.factory

/** The session's summary section, under the name its view holder takes it by. */
typealias o0 = SummarySection
