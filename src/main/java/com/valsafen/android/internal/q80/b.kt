package com.valsafen.android.internal.q80

import com.opentok.android.Connection

/** The tile of a participant who is connected but publishes no stream. */
class b(private val connection: Connection, private val participant: j) : h() {
    override fun j() = participant
    override fun connection() = connection
    override fun video(): android.view.View? = null
}
