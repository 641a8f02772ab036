package com.valsafen.android.internal.e70

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Gives code that only has a context the app's coloring manager. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ColoringEntryPoint {
    fun coloringManager(): com.valsafen.android.internal.b50.b
}
