package com.valsafen.android.internal.fd0

import com.valsafen.android.internal.factory.o0

/** The summary section's fields under the names [SummarySectionViewHolder] reads them by. */
internal fun o0.C() = displayStartsAt
internal fun o0.D() = endsAt
internal fun o0.E() = hasUserAgendaConflict
internal fun o0.F() = imageUrl
internal fun o0.G() = place
internal fun o0.H() = seatsInfo
internal fun o0.I() = sessionButtons
internal fun o0.J() = showTimeText
internal fun o0.K() = startsAt
internal fun o0.L() = stream
internal fun o0.M() = tags
internal fun o0.N() = type

/** The info button shares the session. */
internal fun o0.O() = isShareButtonVisible
