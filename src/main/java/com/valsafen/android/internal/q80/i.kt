package com.valsafen.android.internal.q80

import com.opentok.android.Connection
import com.dravono.apps.feature.chat.video.ParticipantComparator

/** Orders the call's tiles: this device's own tile first, the others by their participant. */
class i(private val own: Connection?) : Comparator<h> {
    private val byParticipant = ParticipantComparator()

    override fun compare(o1: h, o2: h): Int {
        val ownFirst = compareValues(o2.connection() == own && own != null, o1.connection() == own && own != null)
        return if (ownFirst != 0) ownFirst else byParticipant.compare(o1, o2)
    }
}
