package com.valsafen.android.internal.q80

import com.opentok.android.Subscriber

/** Another participant's tile, over the subscriber of their stream. */
class g(private val subscriber: Subscriber, private val participant: j, private val hasVideo: Boolean) : h() {
    fun x(): Subscriber = subscriber
    override fun j() = participant
    override fun connection() = subscriber.stream.connection
    override fun video() = subscriber.view.takeIf { hasVideo && subscriber.subscribeToVideo }
}
