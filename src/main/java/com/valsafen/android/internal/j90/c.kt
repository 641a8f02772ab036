package com.valsafen.android.internal.j90

import android.os.Parcelable

/** An event's full-screen ad: its image, and the page a tap on it opens (if any). */
sealed class c : Parcelable {
    abstract val id: String
    abstract val eventId: String
    abstract val imageUrl: String
    abstract val linkUrl: String?
}
