package com.valsafen.android.internal.program

import com.valsafen.android.internal.injection.ErrorTextProvider

/** What a session's screen shows: its rows, whether it is reloading, and the text of a failure. */
data class ProgramState(
    val items: List<Any> = emptyList(),
    val isRefreshing: Boolean = false,
    val isHintEnabled: Boolean = false,
    val error: String? = null,
) : ErrorTextProvider {
    override fun getErrorText(): String? = error
}
