package com.valsafen.android.internal.a70

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The permissions the app explains before asking for them. */
@Parcelize
enum class e : Parcelable {
    POST_NOTIFICATION,
}
