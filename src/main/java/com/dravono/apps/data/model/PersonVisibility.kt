package com.dravono.apps.data.model

import com.valsafen.android.internal.eventpeople.Visibility

/** Whether the user sees a person's full profile. */
enum class PersonVisibility {
    FULL,
    LIMITED,
}

fun Visibility.toPersonVisibility(): PersonVisibility =
    if (this == Visibility.CONNECTED) PersonVisibility.FULL else PersonVisibility.LIMITED
