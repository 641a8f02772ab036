package com.valsafen.android.internal.f20

/** How an exhibitor list is sorted. */
enum class r {
    NAME,
    RANK,
}
