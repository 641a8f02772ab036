package com.valsafen.android.internal.models

/** What the viewer can do with a meeting's video call. */
sealed class RoundtableAction {
    object None : RoundtableAction()
    data class Join(val url: String) : RoundtableAction()
}
