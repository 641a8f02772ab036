package com.valsafen.android.internal.emptystate

import androidx.annotation.StringRes

/** What an empty list shows: an animation and a title. */
interface EmptyState {
    @get:StringRes
    val animationRes: Int

    @get:StringRes
    val titleRes: Int
}
