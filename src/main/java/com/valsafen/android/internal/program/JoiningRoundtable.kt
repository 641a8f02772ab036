package com.valsafen.android.internal.program

/** Joining a session's roundtable call: loading, then the call's details once granted. */
data class JoiningRoundtable(val isLoading: Boolean, val info: Info? = null) {
    data class Info(
        val sessionId: String,
        val token: String,
        val apiKey: String,
        val name: String,
        val userId: String,
        val isHost: Boolean,
        val isAudioOnly: Boolean,
    )
}
