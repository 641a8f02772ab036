package com.valsafen.android.internal.h40

/** A row that is still loading. */
class n private constructor() : m {
    companion object {
        @JvmField
        val s = n()
    }
}
