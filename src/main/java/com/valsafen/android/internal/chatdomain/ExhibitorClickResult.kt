package com.valsafen.android.internal.chatdomain

/** What a tap on an exhibitor participant leads to. */
sealed class ExhibitorClickResult {
    data class Success(val exhibitorId: String, val eventId: String?) : ExhibitorClickResult()
    data class Error(val isLoading: Boolean, val errorMessage: String?) : ExhibitorClickResult()
}
