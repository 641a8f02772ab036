package com.valsafen.android.internal.q80

import com.opentok.android.Publisher

/** This device's own tile: its publisher and whether its stream carries video. */
class f(private val publisher: Publisher?, private val participant: j, private val hasVideo: Boolean) : h() {
    override fun j() = participant
    override fun connection() = publisher?.stream?.connection
    override fun video() = publisher?.view?.takeIf { hasVideo && publisher.publishVideo }
}
