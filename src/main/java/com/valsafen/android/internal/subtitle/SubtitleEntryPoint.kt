package com.valsafen.android.internal.subtitle

/** Implemented by the application component that can name events and communities. */
interface SubtitleEntryPoint {
    fun contextNameProvider(): ContextNameProvider
}
