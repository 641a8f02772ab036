package com.valsafen.android.internal.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What confirming a branded prompt leads to: logging in, or registering for an event. */
sealed class ConfirmationMode : Parcelable {
    /** The event the prompt was shown for. */
    abstract fun d(): String?

    /** Log in, then come back to the event (if any). */
    @Parcelize
    data class a(val eventId: String?) : ConfirmationMode() {
        override fun d(): String? = eventId
    }

    /** Register for the event. */
    @Parcelize
    data class b(val eventId: String) : ConfirmationMode() {
        override fun d(): String = eventId
    }
}
